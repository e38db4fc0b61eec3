/*
 * Supplies the achievements library with the app's completed runs from the local Realm database,
 * plus the distance unit preference, the program size and the subscription state.
 * fetchAchievements opens the default Realm, loads all exercises, drops those with a completion
 * date of 0 and turns each remaining one into a RunWorkout through parse. getProgramSize counts
 * the same exercise set without that filter. syncSubscription hands verification to
 * SubscriptionSharingManager and reports back through the callback. showPromoScreen opens the
 * subscription screen for a result.
 */
package com.c25k.reboot.achievements.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.c25k.reboot.billing.SubscriptionSharingManager
import com.c25k.reboot.database.ExerciseManager
import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.subscription.SubscriptionActivity
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider
import com.c25k.reboot.utils.SharedPreferencesUtils
import com.zenlabs.achievements.api.BaseAchievementClient
import com.zenlabs.achievements.domain.entities.runs.RunWorkout
import com.zenlabs.achievements.presentation.DistanceUnit
import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import timber.log.Timber

class RunAchievementClient(private val provideContext: () -> Context) : BaseAchievementClient<RunWorkout>() {

    /**
     * The filter and map run inside use, while the Realm instance is still open; the plain list is
     * returned only after the instance is closed.
     */
    override fun fetchAchievements(): List<RunWorkout> = try {
        Realm.getDefaultInstance().use { realm ->
            fetchAllAchievements(realm)
                .filter {
                    // Exercises whose completion date is 0 are skipped, so only the rest become
                    // workouts.
                    it.completionDate != 0L
                }
                .map { parse(it) }
        }
    } catch (ex: Exception) {
        Timber.e("Error occurred while getting achievements from local db. Exception: $ex")
        // Any exception, including one thrown by parse, gives an empty list instead of
        // propagating.
        emptyList()
    }

    /**
     * The "units" preference defaults to true when unset, so that case reports miles.
     */
    override fun getDistanceUnit(): DistanceUnit =
        if (SharedPreferencesUtils.getInstance().get("units", true)) DistanceUnit.MILES else DistanceUnit.KILOMETERS

    /**
     * Counts every stored exercise, so with 10 stored and 3 completed this returns 10 while
     * fetchAchievements returns 3.
     */
    override fun getProgramSize(): Int = Realm.getDefaultInstance().use { fetchAllAchievements(it).size }

    override fun hasSubscription(): Boolean = AppUnlockStateProvider.provideState().achievementsStats

    /**
     * The callback receives true only from the valid-subscription branch; the no-subscription
     * branch just logs and never calls it.
     */
    override fun syncSubscription(completedListener: (Boolean) -> Unit) {
        SubscriptionSharingManager().startVerification(provideContext(),
            object : SubscriptionSharingManager.SubscriptionDetectionListener {
                override fun noSubscriptionDetected() {
                    Timber.i("Not exist valid purchase.")
                }

                override fun validSubscriptionDetected(showAlert: Boolean) {
                    Timber.i("Exist valid purchase.")
                    completedListener(true)
                }
            })
    }

    /**
     * A null activity launches nothing; the result returns to that activity with the given request
     * code.
     */
    override fun showPromoScreen(activity: Activity?, subscriptionRequestCode: Int) {
        activity?.startActivityForResult(Intent(activity, SubscriptionActivity::class.java), subscriptionRequestCode)
    }

    private fun fetchAllAchievements(realm: Realm): RealmResults<Exercise> {
        return ExerciseManager.getAllExercises(realm)
    }

    /**
     * Distance and calories both come from the exercise's steps, and the fourth argument is the
     * current time, so parsing the same exercise twice gives different values there.
     */
    fun parse(exercise: Exercise): RunWorkout {
            val appSource = AchievementsInfo.getAppSource()
            val calories = AchievementsCalculator.getCalories(exercise.steps)
            val distance = AchievementsCalculator.getDistance(exercise.steps)
            return RunWorkout(
                appSource,
                exercise.id,
                exercise.completionDate,
                Date().time,
                exercise.week,
                exercise.day,
                distance,
                calories
            )
    }

}
