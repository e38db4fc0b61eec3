/*
 * Logs an analytics event to Firebase only when a context is given and analytics consent has been
 * granted. The category becomes the event name, and the action becomes the key of its single
 * parameter.
 */
package com.c25k.reboot.rateme

import android.content.Context
import android.os.Bundle
import com.c25k.reboot.consentmanagement.ConsentManagementSDKState
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

object FirebaseEventTracker {
    const val CATEGORY_RATE_DIALOG = "category_rate_dialog"
    const val EVENT_FEEDBACK_ACTION = "app_feedback_action"
    const val EVENT_RATE_ACTION = "app_rate_action"

    fun trackEvent(context: Context?, category: String, action: String, label: String = " ") {
        // If either check fails, the method returns without logging anything.
        if (context == null || !ConsentManagementSDKState.isFirebaseAnalyticsAccepted()) {
            return
        }
        Timber.i("trackEvent() called with: context = [$context], category = [$category], action = [$action], label = [$label]")
        // The label defaults to a single space, so the parameter's value is never empty.
        val params = Bundle().apply { putString(action, label) }

        FirebaseAnalytics.getInstance(context).logEvent(category, params)

        Timber.i("$action-$label : $category")
    }
}
