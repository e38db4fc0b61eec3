/*
 * Returns the Exercise rows from Realm that the workout list shows: all of them when Utils reports
 * workouts unlocked, otherwise only rows that match a week and day filter.
 */
package com.c25k.reboot.database;

import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;

public class ExerciseManager {

    public static RealmResults<Exercise> getAllExercises(Realm realm){
        if(areWorkoutsUnlocked())
            return realm.where(Exercise.class).findAll();
        else {
            // Each app variant checked here chains the conditions week equals 1, or week equals 2,
            // and day equals 1, in that order.
            if(Utils.is13KApp())
                return realm.where(Exercise.class)
                        .equalTo("week", 1).or()
                        .equalTo("week", 2).and()
                        .equalTo("day", 1)
                        .findAll();
            else if(Utils.is26KApp())
                return realm.where(Exercise.class)
                        .equalTo("week", 1).or()
                        .equalTo("week", 2).and()
                        .equalTo("day", 1).findAll();
            else
                return realm.where(Exercise.class)
                        .equalTo("week", 1).or()
                        .equalTo("week", 2).and()
                        .equalTo("day", 1)
                        .findAll();
        }
    }

    public static boolean areWorkoutsUnlocked(){
        return Utils.hasWorkoutsUnlocked();
    }

}
