// Stands in for the managed accessor class that Realm Java's annotation processor generates for the
// Workout model (not the Realm library itself). RealmStore makes its stored Workout objects of this
// class: once built, their setters refuse to write outside a write transaction, as in Realm, and tell
// the store that its data changed; the getters are the model's own.
package io.realm;

import com.c25k.reboot.database.models.Workout;

import io.realm.internal.RealmObjectProxy;

public class com_c25k_reboot_database_models_WorkoutRealmProxy extends Workout implements RealmObjectProxy {

    /** The owning store; null while the model's constructor runs, when setters write freely. */
    private final RealmStore realm$store;

    public com_c25k_reboot_database_models_WorkoutRealmProxy() {
        realm$store = RealmStore.constructingStore();
    }

    /**
     * Called by the model's constructor; the store is taken by this class's constructor instead.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public void realmSet$exercises(RealmList exercises) {
        if (realm$store == null) {
            super.realmSet$exercises(exercises);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$exercises(realm$store.managedList(exercises));
        realm$store.changed();
    }
}
