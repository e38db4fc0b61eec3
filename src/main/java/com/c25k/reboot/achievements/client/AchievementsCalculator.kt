package com.c25k.reboot.achievements.client

import com.c25k.reboot.utils.SharedPreferencesUtils
import java.math.BigDecimal

/**
 * Distance and calories of a workout from its step count, with the user's height and weight, in
 * the same way as WorkoutUtils; the distance is always in miles, whatever the units setting.
 */
object AchievementsCalculator {

    private const val CENTIMETRES_PER_METRE = 100.0
    private const val MILES_PER_METRE = 0.000621371
    private const val CENTIMETRES_PER_KILOMETRE = 100000.0
    private const val CALORIES_FACTOR = 1.2345679012345678

    /**
     * Example: 1000 steps at height 170 give about 84830 cm, that is about 0.527 miles.
     */
    fun getDistance(steps: Int): Double =
        calculateDistance(steps) / CENTIMETRES_PER_METRE * MILES_PER_METRE

    /**
     * Kilometres times weight times a fixed factor: 0.8483 km at weight 70 gives about 73.3.
     */
    fun getCalories(steps: Int): Double {
        val weight = SharedPreferencesUtils.getInstance().heightWeightSettings.weight
        return calculateDistance(steps) / CENTIMETRES_PER_KILOMETRE * weight * CALORIES_FACTOR
    }

    /**
     * Step length is height times 0.499; the result is in centimetres when height is.
     */
    private fun calculateDistance(steps: Int): Double {
        val height = SharedPreferencesUtils.getInstance().heightWeightSettings.height
        return BigDecimal.valueOf(steps.toLong())
            .multiply(BigDecimal.valueOf(height * 0.499f))
            .toFloat()
            .toDouble()
    }
}
