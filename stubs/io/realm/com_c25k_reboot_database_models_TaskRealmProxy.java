// Stands in for the managed accessor class that Realm Java's annotation processor generates for the
// Task model (not the Realm library itself). RealmStore makes stored Task objects of this class:
// its setters refuse to write outside a write transaction, as in Realm, and tell the store that its
// data changed; getters are the model's own.
package io.realm;

import com.c25k.reboot.database.models.Task;

import io.realm.internal.RealmObjectProxy;

public class com_c25k_reboot_database_models_TaskRealmProxy extends Task implements RealmObjectProxy {

    // Set while the model's constructor runs (realm$injectObjectContext), so it has no initializer.
    private RealmStore realm$store;

    @Override
    public void realm$injectObjectContext() {
        realm$store = RealmStore.constructingStore();
    }

    @Override
    public void realmSet$name(String name) {
        realm$store.checkWrite();
        super.realmSet$name(name);
        realm$store.changed();
    }

    @Override
    public void realmSet$duration(int duration) {
        realm$store.checkWrite();
        super.realmSet$duration(duration);
        realm$store.changed();
    }

    @Override
    public void realmSet$count(String count) {
        realm$store.checkWrite();
        super.realmSet$count(count);
        realm$store.changed();
    }

    @Override
    public void realmSet$id(int id) {
        realm$store.checkWrite();
        throw new IllegalStateException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public void realmSet$exercise_id(int exercise_id) {
        realm$store.checkWrite();
        super.realmSet$exercise_id(exercise_id);
        realm$store.changed();
    }
}
