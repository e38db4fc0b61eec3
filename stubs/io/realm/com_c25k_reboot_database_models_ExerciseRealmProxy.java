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
        if (realm$store == null) {
            super.realmSet$week(week);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$week(week);
        realm$store.changed();
    }

    @Override
    public void realmSet$day(int day) {
        if (realm$store == null) {
            super.realmSet$day(day);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$day(day);
        realm$store.changed();
    }

    @Override
    public void realmSet$description(String description) {
        if (realm$store == null) {
            super.realmSet$description(description);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$description(description);
        realm$store.changed();
    }

    @Override
    public void realmSet$duration(double duration) {
        if (realm$store == null) {
            super.realmSet$duration(duration);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$duration(duration);
        realm$store.changed();
    }

    @Override
    public void realmSet$isFinished(int isFinished) {
        if (realm$store == null) {
            super.realmSet$isFinished(isFinished);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$isFinished(isFinished);
        realm$store.changed();
    }

    @Override
    public void realmSet$completionDate(long completionDate) {
        if (realm$store == null) {
            super.realmSet$completionDate(completionDate);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$completionDate(completionDate);
        realm$store.changed();
    }

    @Override
    public void realmSet$steps(int steps) {
        if (realm$store == null) {
            super.realmSet$steps(steps);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$steps(steps);
        realm$store.changed();
    }

    @Override
    public void realmSet$calories(String calories) {
        if (realm$store == null) {
            super.realmSet$calories(calories);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$calories(calories);
        realm$store.changed();
    }

    @Override
    public void realmSet$isUnlocked(int isUnlocked) {
        if (realm$store == null) {
            super.realmSet$isUnlocked(isUnlocked);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$isUnlocked(isUnlocked);
        realm$store.changed();
    }

    @Override
    public void realmSet$route(String route) {
        if (realm$store == null) {
            super.realmSet$route(route);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$route(route);
        realm$store.changed();
    }

    @Override
    public void realmSet$lastExercise(int lastExercise) {
        if (realm$store == null) {
            super.realmSet$lastExercise(lastExercise);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$lastExercise(lastExercise);
        realm$store.changed();
    }

    @Override
    public void realmSet$lastWorkout(int lastWorkout) {
        if (realm$store == null) {
            super.realmSet$lastWorkout(lastWorkout);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$lastWorkout(lastWorkout);
        realm$store.changed();
    }

    @Override
    public void realmSet$customDuration(int customDuration) {
        if (realm$store == null) {
            super.realmSet$customDuration(customDuration);
            return;
        }
        realm$store.checkWrite();
        super.realmSet$customDuration(customDuration);
        realm$store.changed();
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
