// Stand-in for the maker's achievements library run record (com.zenlabs.achievements.domain.entities.runs.RunWorkout);
// not the library itself.
package com.zenlabs.achievements.domain.entities.runs

import com.zenlabs.achievements.api.AppSource

data class RunWorkout(
    val appSource: AppSource,
    val id: Int,
    val completedDateMillis: Long,
    val saveDateMillis: Long,
    val week: Int,
    val day: Int,
    val distanceInMiles: Double,
    val caloriesBurned: Double
)
