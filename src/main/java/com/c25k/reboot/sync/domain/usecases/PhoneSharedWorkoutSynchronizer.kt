/*
 * Phone-side sync. initSync packs every local workout with the current time into a SharedData byte
 * array and publishes it as an urgent Wearable data item. sync merges a list received from the
 * other device into the local database. sync returns false only when the remote side still needs
 * updates.
 */
package com.c25k.reboot.sync.domain.usecases

import android.content.Context

import com.c25k.reboot.sync.domain.entities.SharedData
import com.c25k.reboot.sync.domain.entities.SharedWorkoutData

import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

object PhoneSharedWorkoutSynchronizer : SharedWorkoutSynchronizer() {

    const val PATH = "/update-workouts"

    fun initSync(context: Context): Boolean {
        Timber.d("Starting to initiate sync..")
        try {
            val currentList = getWorkouts()
            val currentTime = System.currentTimeMillis()
            Timber.d("CurrentList: ${currentList}, currentTime: $currentTime")
            // Serialize data object to a byte array
            val rawData = SharedData(currentList, currentTime).serializeToByteArray()
            // If serialization gives null nothing is sent, yet true is still returned.
            rawData?.let {
                // The send runs on an IO coroutine, so true means it was started, not delivered.
                updateDataItem(context, it)
            }
            return true
        } catch (e: Exception) {
            Timber.e("Error occurred while trying to init sync workouts. Exception: $e")
        }
        return false
    }

    fun sync(remoteList: List<SharedWorkoutData>): Boolean {
        try {
            val diffLists = syncLists(getWorkouts(), remoteList)
            Timber.d("Updates needed for Local list ${diffLists.localList.size}, Remote list: ${diffLists.remoteList.size} ")
            // For example, 0 local and 2 remote updates returns false without touching the
            // database.
            if (diffLists.localList.size == 0 && diffLists.remoteList.size != 0) {
                // Only the remote side needs updates
                return false
            }
            // Update local
            if (diffLists.localList.size == 0) {
                return true
            } else {
                // Remote updates make the result false only after a successful local save; other
                // outcomes reach true.
                if (saveWorkouts(diffLists.localList)) {
                    // Sync is incomplete while the remote side still needs updates
                    if (diffLists.remoteList.size != 0) return false
                }
            }
        } catch (e: Exception) {
            Timber.e("Error occurred while trying to sync workouts. Exception: $e")
        }
        return true
    }

    private fun updateDataItem(
        context: Context,
        byteArray: ByteArray,
        path: String = PATH
    ) = CoroutineScope(Dispatchers.IO).launch {
        Timber.d("Starting to send update data item request..")
        val request = PutDataMapRequest.create(path).apply {
            // The path also serves as the key of the byte array inside the data map.
            dataMap.putByteArray(path, byteArray)
        }.asPutDataRequest().setUrgent()
        executeTask(Wearable.getDataClient(context).putDataItem(request))
    }
}
