/*
 * Warms Glide's caches with drawables from this app and from the achievements module, so later
 * screens can show them without decoding from resources first. preloadMoreAppsImages issues one
 * request per drawable through preloadImage, and nothing waits on or cancels those requests.
 */
package com.c25k.reboot.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.c25k.reboot.R

object ImagePreloader {

    /**
     * Each call only queues work in Glide and returns at once, so this method does not wait for
     * any image to load. The images reach the cache later.
     */
    fun preloadMoreAppsImages(context: Context) {
        preloadImage(context, R.drawable.intro_main_screen)
        preloadImage(context, R.drawable.page_runspace_screen_2)
        preloadImage(context, R.drawable.page_runspace_screen_1)

        preloadImage(context, R.drawable.intro_screen_3)
        preloadImage(context, R.drawable.intro_screen_4)
        preloadImage(context, R.drawable.intro_screen_5)
        preloadImage(context, R.drawable.intro_screen_6)
        preloadImage(context, R.drawable.intro_screen_7)
        preloadImage(context, R.drawable.intro_screen_8)

        preloadImage(context, R.drawable.page_music_background)
        preloadImage(context, R.drawable.page_music_screen_1)
        preloadImage(context, R.drawable.page_music_screen_2)

        preloadImage(context, R.drawable.page_running_apps_background)
        preloadImage(context, R.drawable.page_running_apps_screen_1)
        preloadImage(context, R.drawable.page_running_apps_screen_2)

        // These four icons come from the achievements module's R class rather than this app's, so
        // they are referenced by their full package name.
        preloadImage(context, com.zenlabs.achievements.R.drawable.c25k_icon)
        preloadImage(context, com.zenlabs.achievements.R.drawable.c10k_icon)
        preloadImage(context, com.zenlabs.achievements.R.drawable.c13k_icon)
        preloadImage(context, com.zenlabs.achievements.R.drawable.c26k_icon)

        preloadImage(context, R.drawable.page_runspace_background)
        preloadImage(context, R.drawable.runspace_icon)
        preloadImage(context, R.drawable.page_runspace_screen_1)
        preloadImage(context, R.drawable.page_runspace_screen_2)

        preloadImage(context, R.drawable.page_challenge)
        preloadImage(context, R.drawable.page_challenge_100_pushups)
        preloadImage(context, R.drawable.page_challenge_20_pullups)
        preloadImage(context, R.drawable.page_challenge_200_situps)
        preloadImage(context, R.drawable.page_challenge_200_squats)
        preloadImage(context, R.drawable.page_challenge_7_minutes)
    }

    private fun preloadImage(context: Context, drawableId: Int) {
        // submit() with no size loads the image at its original dimensions, and the returned
        // FutureTarget is dropped, so the result lives only in Glide's caches.
        // DiskCacheStrategy.ALL stores both the source data and the decoded resource on disk.
        Glide.with(context)
            .load(drawableId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()
    }
}
