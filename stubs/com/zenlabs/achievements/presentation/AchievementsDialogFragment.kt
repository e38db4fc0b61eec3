// Stand-in for the maker's achievements library screen; not the library itself. A plain dialog listing
// the recorded runs.
package com.zenlabs.achievements.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zenlabs.achievements.api.Achievements
import com.zenlabs.achievements.domain.entities.runs.RunWorkout
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class AchievementsDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val runs = Achievements.allRuns()
        val unit = if (Achievements.isConfigured()) Achievements.config.client.getDistanceUnit() else DistanceUnit.MILES
        val lines = mutableListOf<String>()
        if (Achievements.isConfigured()) {
            // A day done more than once counts once.
            val days = runs.distinctBy { it.week to it.day }.size
            lines.add("Completed runs: $days of ${Achievements.config.client.getProgramSize()}")
        }
        if (runs.isEmpty()) {
            lines.add("No runs recorded yet.")
        } else {
            runs.forEach { lines.add(describe(it, unit)) }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Achievements")
            .setMessage(lines.joinToString("\n"))
            .setPositiveButton("Close", null)
            .create()
    }

    private fun describe(run: RunWorkout, unit: DistanceUnit): String {
        val date = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(run.completedDateMillis))
        val distance = if (unit == DistanceUnit.KILOMETERS) {
            String.format(Locale.US, "%.2f km", run.distanceInMiles * KILOMETERS_PER_MILE)
        } else {
            String.format(Locale.US, "%.2f mi", run.distanceInMiles)
        }
        val calories = String.format(Locale.US, "%.0f kcal", run.caloriesBurned)
        return "Week ${run.week} Day ${run.day}: $date, $distance, $calories"
    }

    companion object {
        const val TAG = "AchievementsDialog"
        private const val KILOMETERS_PER_MILE = 1.609344
    }
}
