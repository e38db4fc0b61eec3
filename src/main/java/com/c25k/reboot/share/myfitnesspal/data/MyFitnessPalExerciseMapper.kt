/*
 * Converts an Exercise into a diary exercise entry stamped with the current date and time. The id
 * passed in picks the branch: only RUNNING_ID yields running figures, and any other id yields
 * walking ones. Duration sums the matching task durations. Calories come from halving a stored
 * total or, when that is absent, from an estimate based on duration.
 */
package com.c25k.reboot.share.myfitnesspal.data

import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.share.myfitnesspal.model.MfpExerciseDetails
import com.c25k.reboot.share.myfitnesspal.model.MpfExerciseEnergy
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalExercise
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object MyFitnessPalExerciseMapper {
    // Define constants for exercise IDs
    const val WALKING_ID = "133476475891181"
    const val RUNNING_ID = "134028375027565"

    // Define constants for calculations
    private const val WALKING_SPEED = 3.0
    private const val RUNNING_SPEED = 5.2
    private const val CALORIES_PER_MILE = 80.0

    fun Exercise.toMyFitnessPalExercise(id: String): MyFitnessPalExercise {
        val time = getCurrentDate("yyMMdd HH:mm:ss")
        val date = getCurrentDate("yy-MM-dd")
        val duration = getDuration(id)
        val energy = MpfExerciseEnergy("calories", getCalories(id))
        val exercise = MfpExerciseDetails(id)

        return MyFitnessPalExercise(
            type = "exercise",
            date = date,
            start_time = time,
            duration = duration,
            energy = energy,
            exercise = exercise
        )
    }

    private fun Exercise.getDuration(exerciseId: String): Int {
        return if (exerciseId == RUNNING_ID) {
            getRunTime()
        } else {
            getWalkTime()
        }
    }

    private fun Exercise.getCalories(exerciseId: String): Int {
        return if (exerciseId == RUNNING_ID) {
            getCaloriesForRunning().toInt()
        } else {
            getCaloriesForWalking().toInt()
        }
    }

    /**
     * Sums durations of tasks named "jogging" in any letter case; no match gives 0.
     */
    private fun Exercise.getRunTime(): Int {
        return task.filter {
            return@filter it.name.lowercase() == "jogging"
        }.map {
            return@map it.duration
        }.sum()
    }

    private fun Exercise.getWalkTime(): Int {
        return task.filter {
            return@filter it.name.lowercase() == "walking"
        }.map {
            return@map it.duration
        }.sum()
    }

    private fun Exercise.getCaloriesForRunning(): Double {
        return if (calories != null) {
            // A stored total is split between the two entries; for 101, running gets 50.5,
            // truncated to 50.
            calories.toDouble() / 2
        } else {
            getRunTime() * RUNNING_SPEED / 3600 * CALORIES_PER_MILE
        }
    }

    private fun Exercise.getCaloriesForWalking(): Double {
        return if (calories != null) {
            // Walking adds the remainder, so 101 gives 50.5 + 1 = 51.5, truncated to 51, and both
            // parts sum to 101.
            calories.toDouble() / 2 + calories.toDouble() % 2
        } else {
            getWalkTime() * WALKING_SPEED / 3600 * CALORIES_PER_MILE
        }
    }

    private fun getCurrentDate(format: String): String {
        // Formats in the default locale and time zone at call time.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val calendar = Calendar.getInstance(Locale.getDefault())
        return sdf.format(calendar.time)
    }
}
