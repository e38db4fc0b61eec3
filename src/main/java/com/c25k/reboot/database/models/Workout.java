/*
 * Realm-persisted holder for one list of Exercise objects, read and written through the
 * realmGet$/realmSet$ pair so a managed proxy can supply its database-backed list.
 */
package com.c25k.reboot.database.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_c25k_reboot_database_models_WorkoutRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Workout extends RealmObject implements com_c25k_reboot_database_models_WorkoutRealmProxyInterface {
    private RealmList<Exercise> exercises;

    public Workout() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Exercise> getExercises() {
        return realmGet$exercises();
    }

    public void setExercises(RealmList<Exercise> exercises) {
        realmSet$exercises(exercises);
    }

    @Override
    public RealmList realmGet$exercises() {
        // On an unmanaged Workout this is null until setExercises is called.
        return exercises;
    }

    @Override
    public void realmSet$exercises(RealmList exercises) {
        this.exercises = exercises;
    }
}
