/*
 * Converts between the database Exercise, the shared SharedWorkoutData and RemoteExerciseData,
 * using MapManager to turn route strings into coordinate lists and back. Calories and distance are
 * not read from Exercise but estimated from the step count and the height and weight held in
 * SharedPreferencesUtils.
 */
package com.c25k.reboot.sync.domain.usecases

import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.map.MapManager
import com.c25k.reboot.sync.domain.entities.RemoteExerciseData
import com.c25k.reboot.sync.domain.entities.SharedLatLng
import com.c25k.reboot.sync.domain.entities.SharedWorkoutData
import com.c25k.reboot.utils.SharedPreferencesUtils
import com.google.android.gms.maps.model.LatLng

import java.math.BigDecimal

object SyncWorkoutParser {

    fun parse(list: List<SharedWorkoutData>): List<RemoteExerciseData> =
        list.map { parse(it) }

    fun parse(shared: SharedWorkoutData): RemoteExerciseData =
        RemoteExerciseData(
            shared.id,
            shared.calories.toString(),
            shared.madeSteps,
            getLocationsString(parseToLatLng(shared.coordinates)),
            shared.completedDateMillis
        )

    fun parse(exercise: Exercise): SharedWorkoutData {
        val steps = getSteps(exercise.steps)
        return SharedWorkoutData(
            exercise.id,
            steps,
            getCalories(steps.toDouble()),
            getDistance(steps.toDouble()),
            0,
            parseToSharedLatLng(getRoute(exercise.route)),
            exercise.completionDate
        )
    }

    private fun getSteps(steps: Int?): Int = steps ?: 0

    @JvmStatic
    fun parseToSharedLatLng(locationsList: List<LatLng>): List<SharedLatLng> =
        locationsList.map { parse(it) }

    @JvmStatic
    fun parseToLatLng(locationsList: List<SharedLatLng>): List<LatLng> =
        locationsList.map { parse(it) }

    fun parse(sharedLatLng: SharedLatLng): LatLng =
        LatLng(sharedLatLng.latitude, sharedLatLng.longitude)

    fun parse(it: LatLng): SharedLatLng =
        SharedLatLng(it.latitude, it.longitude)

    fun getRoute(routeString: String): List<LatLng> =
        parse(routeString)

    fun parse(routeString: String): List<LatLng> =
        MapManager.getRouteLocations(routeString)

    /**
     * The cast needs an ArrayList at runtime, and a null from MapManager becomes an empty string.
     */
    private fun getLocationsString(list: List<LatLng>): String =
        MapManager.prepareRouteLocations(list as ArrayList<LatLng>) ?: ""

    /**
     * upgradeId and downgradeId shift the id by one in opposite directions, so applying one after
     * the other restores the id.
     */
    fun upgradeId(shared: SharedWorkoutData): SharedWorkoutData =
        shared.copy(id = shared.id + 1)

    fun downgradeId(shared: SharedWorkoutData): SharedWorkoutData =
        shared.copy(id = shared.id - 1)

    /**
     * The steps times height times 0.499 is divided by 100. For example, 1000 steps at height 170
     * gives 1000 × 84.83 = 84830, then 848.3.
     */
    fun getDistance(steps: Double): Double =
        calculateDistance(steps) / 100.0

    /**
     * The same product is divided by 100000, then scaled by weight and a fixed factor. With 84830
     * and weight 70 this gives 0.8483 × 70 × 1.2346 ≈ 73.3.
     */
    fun getCalories(steps: Double): Double =
        calculateDistance(steps) / 100000 * SharedPreferencesUtils.getInstance().heightWeightSettings.weight * 1.2345679012345678

    // Step length is estimated from the user's height
    private fun calculateDistance(steps: Double): Float {
        val height = SharedPreferencesUtils.getInstance().heightWeightSettings.height
        return BigDecimal.valueOf(steps).multiply(BigDecimal.valueOf(height * 0.499f)).toFloat()
    }

}
