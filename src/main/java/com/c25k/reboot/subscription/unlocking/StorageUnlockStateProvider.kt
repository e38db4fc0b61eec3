/*
 * Persists a SubscriptionUnlockState as eight integer preferences, one per field, using the State
 * codes 1, 0 and -1. update writes 1 or 0 for every field, and clearState writes -1 to all of
 * them. provideCurrentState rebuilds the state only while every key holds something other than -1.
 * Otherwise it returns null, so DefaultAppUnlockStateFactory falls back to a freshly built state.
 */
package com.c25k.reboot.subscription.unlocking

import com.c25k.reboot.utils.SharedPreferencesUtils

import timber.log.Timber

object StorageUnlockStateProvider {

    private const val HAS_ADS = "unlock_state_has_ads"
    private const val HAS_WORKOUT_STATS = "unlock_state_has_workouts_stats"
    private const val HAS_HEIGHT_AND_WEIGHT = "unlock_state_has_height_and_weight"
    private const val HAS_WORKOUTS_UNLOCKED = "unlock_state_has_workouts_unlocked"
    private const val HAS_MUSIC = "unlock_state_has_music"
    private const val HAS_ACHIEVEMENTS_STATS = "unlock_state_has_achievements_stats"
    private const val HAS_MENU_BUY_PRODUCT_ITEM = "unlock_state_has_menu_buy_product_item"
    private const val HAS_SETTINGS_MENU_UNSUBSCRIBE_OPTION = "unlock_state_has_settings_menu_unsubscribe_option"

    /**
     * Null means at least one key is missing or cleared; a partial set is never merged with
     * defaults.
     */
    fun provideCurrentState(): SubscriptionUnlockState? {
        if (!isStateDefined()) {
            Timber.i("Storage unlocking state is not defined.")
            return null
        }
        // Each field is true only if its key holds exactly 1. isStateDefined has already ruled out
        // -1, so 0 or any other value reads as false.
        val appUnlockState = SubscriptionUnlockState(
            ads = isEnabled(HAS_ADS),
            workoutStats = isEnabled(HAS_WORKOUT_STATS),
            heightAndWeight = isEnabled(HAS_HEIGHT_AND_WEIGHT),
            workoutsUnlocked = isEnabled(HAS_WORKOUTS_UNLOCKED),
            music = isEnabled(HAS_MUSIC),
            achievementsStats = isEnabled(HAS_ACHIEVEMENTS_STATS),
            menuBuyProductItem = isEnabled(HAS_MENU_BUY_PRODUCT_ITEM),
            settingsMenuUnsubscribeOption = isEnabled(HAS_SETTINGS_MENU_UNSUBSCRIBE_OPTION)
        )
        Timber.i("Storage unlocking state is defined: $appUnlockState")
        return appUnlockState
    }

    /**
     * Marks every key undefined rather than removing it, which is enough to make isStateDefined
     * false.
     */
    fun clearState() {
        Timber.i("Clearing Storage unlocking state..")
        clear(HAS_ADS)
        clear(HAS_WORKOUT_STATS)
        clear(HAS_HEIGHT_AND_WEIGHT)
        clear(HAS_WORKOUTS_UNLOCKED)
        clear(HAS_MUSIC)
        clear(HAS_ACHIEVEMENTS_STATS)
        clear(HAS_MENU_BUY_PRODUCT_ITEM)
        clear(HAS_SETTINGS_MENU_UNSUBSCRIBE_OPTION)
    }

    /**
     * After this call every key holds 1 or 0, so isStateDefined turns true.
     */
    fun update(unlockState: SubscriptionUnlockState) {
        Timber.i("Updating Storage unlocking state.. $unlockState")
        update(HAS_ADS, unlockState.ads)
        update(HAS_WORKOUT_STATS, unlockState.workoutStats)
        update(HAS_HEIGHT_AND_WEIGHT, unlockState.heightAndWeight)
        update(HAS_WORKOUTS_UNLOCKED, unlockState.workoutsUnlocked)
        update(HAS_MUSIC, unlockState.music)
        update(HAS_ACHIEVEMENTS_STATS, unlockState.achievementsStats)
        update(HAS_MENU_BUY_PRODUCT_ITEM, unlockState.menuBuyProductItem)
        update(HAS_SETTINGS_MENU_UNSUBSCRIBE_OPTION, unlockState.settingsMenuUnsubscribeOption)
    }

    fun isStateDefined(): Boolean {
        if (!isDefined(HAS_ADS)) return false
        if (!isDefined(HAS_WORKOUT_STATS)) return false
        if (!isDefined(HAS_HEIGHT_AND_WEIGHT)) return false
        if (!isDefined(HAS_WORKOUTS_UNLOCKED)) return false
        if (!isDefined(HAS_MUSIC)) return false
        if (!isDefined(HAS_ACHIEVEMENTS_STATS)) return false
        if (!isDefined(HAS_MENU_BUY_PRODUCT_ITEM)) return false
        if (!isDefined(HAS_SETTINGS_MENU_UNSUBSCRIBE_OPTION)) return false
        return true
    }

    /**
     * Reads with -1 as the fallback, so a key never written and a cleared key both count as
     * undefined.
     */
    private fun isDefined(key: String): Boolean =
        SharedPreferencesUtils.getInstance().get(key, State.NOT_DEFINED.value) != State.NOT_DEFINED.value

    /**
     * Falls back to 0, so an absent key reads as disabled.
     */
    private fun isEnabled(key: String): Boolean =
        SharedPreferencesUtils.getInstance()[key, State.DISABLED.value] == State.ENABLED.value

    private fun clear(key: String) {
        SharedPreferencesUtils.getInstance()[key] = State.NOT_DEFINED.value
    }

    private fun update(key: String, isEnabled: Boolean) {
        val value = if (isEnabled) State.ENABLED.value else State.DISABLED.value
        SharedPreferencesUtils.getInstance()[key] = value
    }

    /**
     * Integer codes kept in preferences, where NOT_DEFINED marks a cleared key.
     */
    enum class State(val value: Int) {
        ENABLED(1),
        DISABLED(0),
        NOT_DEFINED(-1);
    }
}
