// Stand-in for the maker's achievements library entry point (com.zenlabs.achievements.api.Achievements);
// not the library itself. It records the runs it is given (in memory) and shows them, with the runs the
// app's client reports, in a plain dialog. No server and no Google account are used.
package com.zenlabs.achievements.api

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zenlabs.achievements.domain.entities.runs.RunWorkout
import com.zenlabs.achievements.presentation.AchievementsDialogFragment

object Achievements {

    private const val TAG = "Achievements"

    /** Set by the app when it starts: its AppSource and its client. */
    lateinit var config: AchievementsConfig

    private val recordedRuns = mutableListOf<RunWorkout>()

    /** Records the run and answers success on the calling thread. */
    fun createAchievement(run: RunWorkout, listener: AchievementsListener<Boolean>) {
        synchronized(recordedRuns) {
            recordedRuns.add(run)
        }
        Log.i(TAG, "Recorded run: $run")
        listener.onSuccess(true)
    }

    fun startAchievementsScreen(activity: FragmentActivity) {
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        AchievementsDialogFragment().show(activity.supportFragmentManager, AchievementsDialogFragment.TAG)
    }

    fun googleLogout() {
        Log.i(TAG, "googleLogout: no account is kept here")
    }

    fun setupGoogleLogin(idToken: String) {
        Log.i(TAG, "setupGoogleLogin: no account is kept here")
    }

    internal fun isConfigured(): Boolean = ::config.isInitialized

    /**
     * The recorded runs plus those the app's client reports, each run once (same app, id and completion
     * date), oldest first.
     */
    internal fun allRuns(): List<RunWorkout> {
        val recorded = synchronized(recordedRuns) { recordedRuns.toList() }
        val fetched = if (isConfigured()) config.client.fetchAchievements() else emptyList()
        return (recorded + fetched)
            .distinctBy { Triple(it.appSource, it.id, it.completedDateMillis) }
            .sortedBy { it.completedDateMillis }
    }
}
