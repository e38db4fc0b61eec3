/*
 * Caches a list of ListItem in shared preferences as Gson JSON, along with the time it was saved,
 * and uses that timestamp to decide when the list is stale. saveImageList writes both values,
 * getImageList parses the JSON back, and getImages compares the stored time with now.
 */
package com.c25k.reboot.tips.sharedPreferences

import android.content.Context
import com.c25k.reboot.tips.facebookimages.ListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import timber.log.Timber

class TipsSettingSharedPref(context: Context) : TipsSettings {
    private val sharedPrefHelper = SharedPrefHelper(context)
    private val FACEBOOK_IMAGES_LIST = "list"
    private val FACEBOOK_IMAGES_SAVE_TIME = "facebook_images_saved_time"

    override fun saveImageList(list: List<ListItem>) {
        val gson = Gson()
        val jsonString = gson.toJson(list)

        sharedPrefHelper.setStringAsync(FACEBOOK_IMAGES_LIST, jsonString)
        sharedPrefHelper.setLongAsync(FACEBOOK_IMAGES_SAVE_TIME, System.currentTimeMillis())
    }

    override fun getImageList(): List<ListItem>? {
        return try {
            val jsonString = sharedPrefHelper.getString(FACEBOOK_IMAGES_LIST)
            // The TypeToken subclass keeps the generic List<ListItem> type, so Gson builds
            // ListItem objects rather than plain maps.
            val type: Type = object : TypeToken<List<ListItem>>() {}.type
            Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            Timber.d("Error occurred during getting image list: $e")
            null
        }
    }

    /**
     * Both times are cut to whole epoch days before subtracting, so this counts UTC day changes,
     * not 24-hour spans: saved on day 100, it returns false on day 101 and true from day 102, even
     * if that is only just over 24 hours later.
     */
    override fun getImages(): Boolean {
        val savedTime = sharedPrefHelper.getLong(FACEBOOK_IMAGES_SAVE_TIME)
        val daysPassed =
            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toDays(
                savedTime
            )

        return daysPassed > 1
    }
}
