// Stands in for the managed accessor class that Realm Java's annotation processor generates for the
// Exercise model (not the Realm library itself). RealmStore makes its stored Exercise objects of this
// class: once built, their setters refuse to write outside a write transaction, as in Realm, and tell
// the store that its data changed; the getters are the model's own.
package io.realm;

import com.c25k.reboot.database.models.Exercise;

import io.realm.internal.RealmObjectProxy;

public class com_c25k_reboot_database_models_ExerciseRealmProxy extends Exercise implements RealmObjectProxy {

    /** The owning store; null while the model's constructor runs, when setters write freely. */
    private final RealmStore realm$store;

    public com_c25k_reboot_database_models_ExerciseRealmProxy() {
        realm$store = RealmStore.constructingStore();
    }

    /**
     * Called by the model's constructor; the store is taken by this class's constructor instead.
     */
    @Override
    public void realm$injectObjectContext() {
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
    public void realmSet$week(int week) {
        RealmStore.write(realm$store, () -> super.realmSet$week(week));
    }

    @Override
    public void realmSet$day(int day) {
        RealmStore.write(realm$store, () -> super.realmSet$day(day));
    }

    @Override
    public void realmSet$description(String description) {
        RealmStore.write(realm$store, () -> super.realmSet$description(description));
    }

    @Override
    public void realmSet$duration(double duration) {
        RealmStore.write(realm$store, () -> super.realmSet$duration(duration));
    }

    @Override
    public void realmSet$isFinished(int isFinished) {
        RealmStore.write(realm$store, () -> super.realmSet$isFinished(isFinished));
    }

    @Override
    public void realmSet$completionDate(long completionDate) {
        RealmStore.write(realm$store, () -> super.realmSet$completionDate(completionDate));
    }

    @Override
    public void realmSet$steps(int steps) {
        RealmStore.write(realm$store, () -> super.realmSet$steps(steps));
    }

    @Override
    public void realmSet$calories(String calories) {
        RealmStore.write(realm$store, () -> super.realmSet$calories(calories));
    }

    @Override
    public void realmSet$isUnlocked(int isUnlocked) {
        RealmStore.write(realm$store, () -> super.realmSet$isUnlocked(isUnlocked));
    }

    @Override
    public void realmSet$route(String route) {
        RealmStore.write(realm$store, () -> super.realmSet$route(route));
    }

    @Override
    public void realmSet$lastExercise(int lastExercise) {
        RealmStore.write(realm$store, () -> super.realmSet$lastExercise(lastExercise));
    }

    @Override
    public void realmSet$lastWorkout(int lastWorkout) {
        RealmStore.write(realm$store, () -> super.realmSet$lastWorkout(lastWorkout));
    }

    @Override
    public void realmSet$customDuration(int customDuration) {
        RealmStore.write(realm$store, () -> super.realmSet$customDuration(customDuration));
    }

    @Override
    public void realmSet$task(RealmList task) {
        if (realm$store == null) {
            super.realmSet$task(task);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$task(realm$store.managedList(task));
        realm$store.changed();
    }
}
