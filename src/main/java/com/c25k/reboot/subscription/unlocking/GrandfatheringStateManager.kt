/*
 * Decides whether grandfathered unlocks apply, using two SharedPreferences keys: a boolean flag
 * and a version number stored when the flag is first evaluated. isActive is the read path, and on
 * first evaluation it may write both keys. setup writes an inactive flag and version 214, after
 * which isActive returns false, because 214 is above the 192 cutoff.
 */
package com.c25k.reboot.subscription.unlocking

import com.c25k.reboot.utils.SharedPreferencesUtils
import com.c25k.reboot.utils.Utils

import timber.log.Timber

object GrandfatheringStateManager {

    private const val IS_GRANDFATHERING_ACTIVE = "is_grandfathering_active"
    private const val PREVIOUS_VERSION = "previous_app_locking_version"

    fun setup() {
        SharedPreferencesUtils.getInstance()[IS_GRANDFATHERING_ACTIVE] = false
        SharedPreferencesUtils.getInstance()[PREVIOUS_VERSION] = 214
        Timber.i("Setup Grandfathering State - is grandfathering enabled: false")
        Timber.i("Setup Grandfathering State - storing current version as previous version: 214")
    }

    fun isActive(): Boolean {
        // Without a stored grandfathering flag the state is treated as active
        val isActive =
            if (SharedPreferencesUtils.getInstance().contains(IS_GRANDFATHERING_ACTIVE)) {
                getStateBasedOnPreviousVersionStored()
            } else {
                true
            }
        Timber.i("Current Grandfathering State - is grandfathering enabled: $isActive")
        return isActive
    }

    /**
     * A stored true flag short-circuits the check. Otherwise the result depends on whether a
     * previous version was recorded.
     */
    private fun getStateBasedOnPreviousVersionStored(): Boolean {
        var isActive = SharedPreferencesUtils.getInstance()[IS_GRANDFATHERING_ACTIVE, false]
        if (isActive)
            return isActive
        // On first evaluation this records 214. Only in the isC25KApp case does it persist the
        // flag, so later calls there return true from the flag check.
        if (!SharedPreferencesUtils.getInstance().contains(PREVIOUS_VERSION)) {
            Timber.i("Setup Current Grandfathering State - storing current version as previous version: 214")
            SharedPreferencesUtils.getInstance()[PREVIOUS_VERSION] = 214
            if (Utils.isC25KApp()) {
                SharedPreferencesUtils.getInstance()[IS_GRANDFATHERING_ACTIVE] = true
                isActive = true
            }
        } else {
            val previousVersion = SharedPreferencesUtils.getInstance()[PREVIOUS_VERSION, -1]
            Timber.i("Grandfathering State - check the previous version code: $previousVersion")
            // A stored 180 gives active, and the 214 written by this code gives inactive.
            isActive = previousVersion <= 192
        }
        return isActive
    }
}
