/*
 * Receives Wearable data-layer changes and handles only items at the update-workouts path. It
 * unpacks the byte array stored under that same key, deserializes it to SharedData and passes its
 * workout list to PhoneSharedWorkoutSynchronizer. If that sync reports failure, a new sync is
 * started from this service; items at other paths are ignored.
 */
package com.c25k.reboot.sync.presentation

import com.c25k.reboot.sync.domain.entities.SharedData
import com.c25k.reboot.sync.domain.usecases.PhoneSharedWorkoutSynchronizer
import com.c25k.reboot.sync.domain.usecases.deserializeFromByteArray
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService

import timber.log.Timber

class DataLayerListenerService : WearableListenerService() {

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        super.onDataChanged(dataEvents)
        Timber.d("Received Data Item Changed: $dataEvents")
        dataEvents.forEach { event ->
            Timber.d("Path ${event.dataItem.uri.path}")
            when (event.dataItem.uri.path) {
                /* Update workouts data */
                "/update-workouts" -> {
                    // The path itself is the DataMap key. If the key is missing, the null array
                    // fails deserialization, which only logs an error.
                    sync(DataMapItem.fromDataItem(event.dataItem).dataMap.getByteArray("/update-workouts"))
                }
            }
        }
    }

    private fun sync(byteArray: ByteArray?) {
        byteArray.deserializeFromByteArray<SharedData>(
            onSuccess = {
                Timber.d("List size: ${it.list.size} Start syncing..")
                val syncDone = PhoneSharedWorkoutSynchronizer.sync(it.list)
                if (!syncDone) {
                    // Try to sync again from phone
                    PhoneSharedWorkoutSynchronizer.initSync(this)
                }
                Timber.d("Sync done $syncDone")
            },
            onFail = {
                Timber.e("Error: Not expected type")
            }
        )
    }
}
