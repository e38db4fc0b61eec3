package com.c25k.reboot.tips.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The tips screen's own preferences file. The async setters write with apply().
 */
class SharedPrefHelper(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setStringAsync(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun setLongAsync(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    /**
     * A missing key reads as 0.
     */
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    companion object {
        private const val PREFERENCES_NAME = "tips_settings"
    }
}
