// Stands in for the managed accessor class that Realm Java's annotation processor generates for the
// Task model (not the Realm library itself). RealmStore makes its stored Task objects of this
// class: once built, their setters refuse to write outside a write transaction, as in Realm, and tell
// the store that its data changed; the getters are the model's own.
package io.realm;

import com.c25k.reboot.database.models.Task;

import io.realm.internal.RealmObjectProxy;

public class com_c25k_reboot_database_models_TaskRealmProxy extends Task implements RealmObjectProxy {

    /** The owning store; null while the model's constructor runs, when setters write freely. */
    private final RealmStore realm$store;

    public com_c25k_reboot_database_models_TaskRealmProxy() {
        realm$store = RealmStore.constructingStore();
    }

    /**
     * Called by the model's constructor; the store is taken by this class's constructor instead.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public void realmSet$name(String name) {
        RealmStore.write(realm$store, () -> super.realmSet$name(name));
    }

    @Override
    public void realmSet$duration(int duration) {
        RealmStore.write(realm$store, () -> super.realmSet$duration(duration));
    }

    @Override
    public void realmSet$count(String count) {
        RealmStore.write(realm$store, () -> super.realmSet$count(count));
    }

    @Override
    public void realmSet$id(int id) {
        if (realm$store == null) {
            super.realmSet$id(id);
            return;
        }
        realm$store.checkWrite();
        throw new IllegalStateException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$exercise_id(int exercise_id) {
        RealmStore.write(realm$store, () -> super.realmSet$exercise_id(exercise_id));
    }
}
