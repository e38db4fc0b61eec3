/*
 * Compares local and remote workout lists position by position and records in a ListDiffer which
 * side holds the newer copy of each workout.
 */
package com.c25k.reboot.sync.domain.usecases

import com.c25k.reboot.sync.domain.entities.ListDiffer
import com.c25k.reboot.sync.domain.entities.SharedWorkoutData

open class SharedWorkoutSynchronizer : DatabaseSynchronizer() {

    open fun syncLists(localList: List<SharedWorkoutData>, remoteList: List<SharedWorkoutData>): ListDiffer {
        val diff = ListDiffer()
        // Lists of different lengths are not compared at all, so the returned diff is empty.
        if (localList.size == remoteList.size) {
            for (i in 0 until localList.size) {
                val localElement = localList[i]
                val otherElement = remoteList[i]

                // A pair counts only when the ids match and the completion times differ. For
                // example, remote 2000 against local 1000 adds the remote copy to diff.localList,
                // and the reverse adds the local copy to diff.remoteList.
                if (otherElement != localElement && otherElement.id == localElement.id &&
                    otherElement.completedDateMillis != localElement.completedDateMillis) {
                    if (otherElement.completedDateMillis > localElement.completedDateMillis) {
                        diff.localList.add(otherElement)
                    }
                    if (otherElement.completedDateMillis < localElement.completedDateMillis) {
                        diff.remoteList.add(localElement)
                    }
                }
            }
        }
        return diff
    }
}
