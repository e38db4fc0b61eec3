package com.c25k.reboot.achievements.client

import com.c25k.reboot.utils.Utils
import com.zenlabs.achievements.api.AppSource

/**
 * Which programme this build is, as the achievements library names it.
 */
object AchievementsInfo {

    /**
     * Follows the flavour checks in Utils; a build that is none of the four named programmes
     * counts as the 5K programme, which the shared code is built around.
     */
    @JvmStatic
    fun getAppSource(): AppSource = when {
        Utils.isC10KApp() -> AppSource.C10K
        Utils.is13KApp() -> AppSource.C13K
        Utils.is26KApp() -> AppSource.C26K
        else -> AppSource.C25K
    }
}
