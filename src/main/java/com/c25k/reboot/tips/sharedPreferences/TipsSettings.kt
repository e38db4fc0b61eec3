package com.c25k.reboot.tips.sharedPreferences

import com.c25k.reboot.tips.facebookimages.ListItem

/**
 * Storage for the Facebook images shown on the tips screen.
 */
interface TipsSettings {
    fun saveImageList(list: List<ListItem>)

    /**
     * Null when nothing usable is stored.
     */
    fun getImageList(): List<ListItem>?

    /**
     * True when the stored images are old enough to be fetched again.
     */
    fun getImages(): Boolean
}
