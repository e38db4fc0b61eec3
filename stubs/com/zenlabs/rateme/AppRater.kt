// Stand-in for the maker's rate-me library set-up and screen state (com.zenlabs.rateme.AppRater); not the
// library itself. It keeps the cases, whether the app is in front, and the asked cases and "rated" flag
// (in shared preferences), and asks in a plain AlertDialog.
package com.zenlabs.rateme

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import java.lang.ref.WeakReference

object AppRater {

    private const val TAG = "AppRater"
    private const val PREFS_NAME = "rateme"
    private const val KEY_RATED = "rated"
    private const val KEY_ASKED_CASES = "asked_cases"

    private var preferences: SharedPreferences? = null
    internal var rateCases: List<RateCase> = emptyList()
        private set

    private var isResumed = false
    private var waitingCase: RateCase? = null
    private var waitingActivity: WeakReference<Activity>? = null

    fun setup(context: Context, rateCases: List<RateCase>) {
        preferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        this.rateCases = rateCases
    }

    /** Asks now if a case completed while the screen was not in front. */
    fun onResume() {
        isResumed = true
        val case = waitingCase ?: return
        val activity = waitingActivity?.get()
        dropWaiting()
        if (activity != null) {
            ask(activity, case)
        }
    }

    fun onPause() {
        isResumed = false
    }

    /** True when the case has not been asked yet, and the user has not rated or the case asks anyway. */
    internal fun canAsk(case: RateCase): Boolean {
        val prefs = preferences ?: return false
        if (waitingCase != null) return false
        if (prefs.getStringSet(KEY_ASKED_CASES, emptySet())!!.contains(case.key)) return false
        return case.showEvenIfRated || !prefs.getBoolean(KEY_RATED, false)
    }

    /** Asks at once when the screen is in front, else when it next resumes. */
    internal fun requestAsk(activity: Activity, case: RateCase) {
        if (isResumed) {
            ask(activity, case)
        } else {
            waitingCase = case
            waitingActivity = WeakReference(activity)
        }
    }

    /** Drops a request that is still waiting for the screen to resume. */
    internal fun dropWaiting() {
        waitingCase = null
        waitingActivity = null
    }

    private fun ask(activity: Activity, case: RateCase) {
        if (activity.isFinishing || activity.isDestroyed) return
        val prefs = preferences ?: return
        val asked = prefs.getStringSet(KEY_ASKED_CASES, emptySet())!!.toMutableSet()
        asked.add(case.key)
        prefs.edit().putStringSet(KEY_ASKED_CASES, asked).apply()
        Log.i(TAG, "Asking to rate for ${case.key}")

        AlertDialog.Builder(activity)
            .setTitle("Rate this app")
            .setMessage("If you enjoy this app, would you take a moment to rate it?")
            .setPositiveButton("Rate now") { _, _ ->
                prefs.edit().putBoolean(KEY_RATED, true).apply()
                openStorePage(activity)
            }
            .setNegativeButton("Not now", null)
            .show()
    }

    private fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            val webPage = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            if (webPage.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(webPage)
            }
        }
    }
}
