/*
 * Sends a finished workout to the user's diary on a remote fitness service. share stores the
 * exercise and listener, checks that the companion app is installed and the network is available,
 * logs an analytics event and opens the authorization dialog. The returned code is exchanged for
 * an access token and a user id, which authorize a diary request built from the stored exercise.
 * The callbacks read the stored fields when they run, so they see whatever the latest share call
 * stored.
 */
package com.c25k.reboot.share.myfitnesspal

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.c25k.reboot.R
import com.c25k.reboot.database.models.Exercise
import com.c25k.reboot.firebase.FirebaseEventTracking
import com.c25k.reboot.share.myfitnesspal.callback.MyFitnessPalAuthorizationListener
import com.c25k.reboot.share.myfitnesspal.callback.MyFitnessPalShareListener
import com.c25k.reboot.share.myfitnesspal.data.MyFitnessPalDataSource
import com.c25k.reboot.share.myfitnesspal.data.MyFitnessPalExerciseMapper
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalDiaryRequest
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalExercise
import timber.log.Timber

class MyFitnessPalSharing(private val activity: FragmentActivity) {

    private var exercise: Exercise? = null
    private var mpfShareListener: MyFitnessPalShareListener? = null
    private val dataSource = MyFitnessPalDataSource()

    fun share(
        exercise: Exercise,
        mpfShareListener: MyFitnessPalShareListener? = null
    ) {
        init(exercise, mpfShareListener)
        if (isAppInstalled()) {
            checkNetworkConnection(activity) {
                trackShareEvent()
                displayAuthorizationDialog()
            }
        } else {
            // If the app is not installed, only a toast appears and no listener is called.
            Toast.makeText(activity, activity.getString(R.string.share_my_fitness_pal), Toast.LENGTH_LONG).show()
        }
    }

    private fun init(exercise: Exercise, mpfShareListener: MyFitnessPalShareListener?) {
        this.exercise = exercise
        this.mpfShareListener = mpfShareListener
    }

    private fun trackShareEvent() {
        FirebaseEventTracking.trackEvent(activity, "category_share", "mfp_share", " ")
    }

    private fun displayAuthorizationDialog() {
        // The dialog is shown only while the activity is alive; otherwise the share ends silently.
        if (!activity.isDestroyed && !activity.isFinishing) {
            MyFitnessPalAuthDialog { authorizationCode ->
                authorizationCode?.let {
                    getAccessToken(authorizationCode)
                }
            }.show(activity.supportFragmentManager, null)
        }
    }

    private fun getAccessToken(authorizationCode: String) {
        dataSource.getAccessToken(
            authorizationCode,
            object : MyFitnessPalAuthorizationListener {
                override fun onAccessTokenFetched(accessToken: String, userId: String) {
                    if (accessToken == null || userId == null) {
                        val message =
                            "Error occurred while sharing on MyFitnessPal: accessToken or userId was not fetched"
                        Timber.e(message)
                        return
                    }
                    sendShareRequest(accessToken, userId)
                }

                override fun onError(message: String) {
                    Timber.e("Error occurred while sharing on MyFitnessPal: $message")
                }
            }
        )
    }

    private fun sendShareRequest(accessToken: String, userId: String) {
        val walkExercise = getExercise("133476475891181")
        val runExercise = getExercise("134028375027565")
        // Walk and run portions are mapped under separate type ids, and any portion with zero
        // duration is dropped, so the request may hold two, one or no entries.
        val diaryRequest = MyFitnessPalDiaryRequest(listOfNotNull(walkExercise, runExercise))

        dataSource.share(
            "Bearer $accessToken",
            userId,
            diaryRequest,
            mpfShareListener
        )
    }

    private fun getExercise(type: String): MyFitnessPalExercise? {
        // This returns null when no exercise has been stored.
        exercise?.let {
            val mfpExercise = with(MyFitnessPalExerciseMapper) { it.toMyFitnessPalExercise(type) }
            return if (mfpExercise.duration == 0) {
                null
            } else {
                mfpExercise
            }
        }
        return null
    }

    private fun isAppInstalled(): Boolean {
        val packageManager: PackageManager = activity.packageManager
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // exception is the not-installed signal here.
            packageManager.getPackageInfo("com.myfitnesspal.android", PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }
}
