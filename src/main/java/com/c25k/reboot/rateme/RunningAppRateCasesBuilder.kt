/*
 * Builds the cases for the rate dialog, each made of a key and the events that trigger it.
 * buildRateCases always includes five fixed cases and appends case4 only when an exercise can be
 * read from the database, because case4 is tied to the last stored exercise.
 */
package com.c25k.reboot.rateme

import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.utils.Utils
import com.zenlabs.rateme.RateCase
import io.realm.Realm

class RunningAppRateCasesBuilder {

    fun buildRateCases() = mutableListOf(
        buildCase1(),
        buildCase2(),
        buildCase3(),
        buildCase5(),
        buildCase6()
    ).apply { buildCase4()?.let { add(it) } }

    private fun buildCase1(): RateCase = RateCase(
        key = "case1",
        eventTriggers = listOf(
            RunningAppRateEvent.FinishWorkout(
                if (Utils.is13KApp() || Utils.is26KApp()) {
                    ExerciseEventWrapper(week = 2, day = 1)
                } else {
                    ExerciseEventWrapper(week = 2, day = 2)
                }
            ),
            RunningAppRateEvent.CloseShareScreen
        )
    )

    private fun buildCase2(): RateCase = RateCase(
        key = "case2",
        eventTriggers = listOf(
            RunningAppRateEvent.AppOpening(),
            RunningAppRateEvent.SelectedExercise(exercise = ExerciseEventWrapper(week = 3, day = 1))
        )
    )

    private fun buildCase3(): RateCase = RateCase(
        key = "case3",
        eventTriggers = listOf(
            RunningAppRateEvent.AppOpening(),
            RunningAppRateEvent.SelectedExercise(exercise = ExerciseEventWrapper(week = 5, day = 1))
        )
    )

    /**
     * Returns null when no last exercise can be read, so case4 is left out. showEvenIfRated lets
     * this case show even after the user has rated.
     */
    private fun buildCase4(): RateCase? = getLastExercise()?.let { lastExercise ->
        RateCase(
            key = "case4",
            eventTriggers = listOf(
                RunningAppRateEvent.FinishWorkout(lastExercise),
                RunningAppRateEvent.CloseShareScreen
            ),
            showEvenIfRated = true
        )
    }

    private fun buildCase5(): RateCase = RateCase(
        key = "case5",
        eventTriggers = listOf(
            RunningAppRateEvent.FinishWorkout(
                ExerciseEventWrapper(
                    week = 1,
                    day = 1
                )
            ),
            RunningAppRateEvent.CloseShareScreen
        )
    )

    private fun buildCase6(): RateCase = RateCase(
        key = "case6",
        eventTriggers = listOf(
            RunningAppRateEvent.AppOpening(appOpeningNumber = 2)
        ),
        showEvenIfRated = true
    )

    private fun getLastExercise(): Exercise? {
        return try {
            Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(realm.where(Exercise::class.java).findAll().last())
            }
        } catch (e: Exception) {
            null
        }
    }
}
