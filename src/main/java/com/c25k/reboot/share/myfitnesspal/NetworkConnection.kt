/*
 * Gate for network work. When connected, the callback runs at once on the calling thread.
 * Otherwise the user gets an OK-only dialog and the callback is never run.
 */
package com.c25k.reboot.share.myfitnesspal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.c25k.reboot.R

/**
 * Runs onConnected when the device has an internet connection; otherwise tells the user to check
 * the connection and runs nothing.
 */
fun checkNetworkConnection(activity: FragmentActivity, onConnected: () -> Unit) {
    if (hasInternetConnection(activity)) {
        onConnected()
        return
    }

    // A finishing or destroyed activity can't show the dialog, so in that case nothing at all is
    // shown.
    if (!activity.isFinishing && !activity.isDestroyed) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.alert_check_internet_connection)
            .setPositiveButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

private fun hasInternetConnection(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // A missing connectivity service, no active network, or no capabilities for it all count as
    // offline.
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
