/*
 * Bridges the Realm exercise table and the sync format. Reading converts every Exercise row
 * through SyncWorkoutParser and upgrades unversioned ids. Writing downgrades each incoming id
 * before updating the matching exercise. For run days, writing also posts an achievement. Failures
 * are logged and come back as an empty list or false rather than being thrown.
 */
package com.c25k.reboot.sync.domain.usecases

import com.c25k.reboot.database.DatabaseHelper
import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.map.MapManager
import com.c25k.reboot.sync.domain.entities.SharedWorkoutData
import com.zenlabs.achievements.api.Achievements
import com.zenlabs.achievements.api.AchievementsListener
import com.zenlabs.achievements.domain.entities.runs.RunWorkout

import io.realm.Realm

import java.util.Date

import timber.log.Timber

open class DatabaseSynchronizer {

    fun getWorkouts(): List<SharedWorkoutData> {
        return try {
            // `use` closes the instance after the eager map, so every row is converted while Realm
            // is still open.
            val res = Realm.getDefaultInstance().use { realm ->
                val result = realm
                    .where(Exercise::class.java)
                    .findAll()
                /** Convert DB data to syncable format */
                result.map { SyncWorkoutParser.parse(it) }
            }
            // Only the first row is checked: an id of 0 marks the whole table as unversioned, and
            // an empty table skips the check.
            if (res.isNotEmpty() && res[0].id == 0) {
                // DB data is versionless, we'll have to version them
                res.map { SyncWorkoutParser.upgradeId(it) }
            } else {
                // DB data is versioned, use them unchanged
                res
            }
        } catch (e: Exception) {
            Timber.e("Error occurred while getting workouts. Exception: $e")
            emptyList()
        }
    }

    /**
     * Stops at the first record that fails, so earlier records stay saved and later ones are never
     * tried.
     */
    fun saveWorkouts(list: List<SharedWorkoutData>): Boolean {
        try {
            list.forEach {
                val data = SyncWorkoutParser.downgradeId(it)
                if (!saveWorkout(data)) {
                    Timber.e("Could not save workout with id: ${data.id}")
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            Timber.e("Error occurred while saving workouts. Exception: $e")
        }
        return false
    }

    fun saveWorkout(sharedWorkoutData: SharedWorkoutData): Boolean {
        var realm: Realm? = null
        try {
            val exercise = SyncWorkoutParser.parse(sharedWorkoutData)
            realm = Realm.getDefaultInstance()
            // Updates the existing row with the parsed id, and takes route locations from that
            // stored row.
            val obj = DatabaseHelper.getExerciseById(realm, exercise.id)
            val route = MapManager.getRouteLocations(obj.route)
            // If date is present, workout was performed
            val completed = if (exercise.date != 0L) 1 else 0
            DatabaseHelper.setExerciseCompleted(
                realm,
                obj,
                exercise.date,
                exercise.calories,
                route,
                exercise.steps,
                completed
            )
            // As with a workout finished on the phone, only a run day (not a rest day) makes an
            // achievement.
            if (!isRestDay(obj)) {
                createNewAchievement(sharedWorkoutData, obj.day, obj.week)
            }
            return true
        } catch (e: Exception) {
            Timber.e("Error occurred while saving workout. Exception: $e")
            return false
        } finally {
            // Closing here releases the instance on both the success path and the exception path.
            realm?.close()
        }
    }

    private fun createNewAchievement(workout: SharedWorkoutData, day: Int, week: Int) {

        Achievements.createAchievement(
            RunWorkout(
                appSource = Achievements.config.appSource,
                id = workout.id,
                completedDateMillis = workout.completedDateMillis,
                saveDateMillis = Date().time,
                week = week,
                day = day,
                distanceInMiles = metersToMiles(workout.distance),
                caloriesBurned = workout.calories
            ),
            object : AchievementsListener<Boolean> {
                override fun onSuccess(response: Boolean) = Timber.i("Achievement created successfully: %s", response)
                override fun onFailure(error: Throwable) = Timber.e("Failed to create achievement! Exception: $error")
            })
    }

    private fun isRestDay(exercise: Exercise?): Boolean {
        // A missing exercise or a non-positive duration counts as a rest day.
        return exercise == null || exercise.duration <= 0.0
    }

    private fun metersToMiles(meters: Double): Double {
        // For example, 5000 meters gives about 3.107 miles.
        return meters * 0.000621371192
    }
}
