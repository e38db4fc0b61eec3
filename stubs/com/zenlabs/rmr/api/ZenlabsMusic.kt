// Stand-in for the maker's music player library entry point (com.zenlabs.rmr.api.ZenlabsMusic); not the
// library itself. The music service is not rebuilt: this keeps the theme and the player's visibility.
package com.zenlabs.rmr.api

import android.app.Activity

object ZenlabsMusic {

    /** The player's theme; Java sets it with setTheme. */
    var theme: MusicTheme.Theme = MusicTheme.Theme.LIGHT

    val mixPlayerApi: MixPlayerApi = MixPlayerApi()

    /**
     * Whether the app should act on the player for this action: hide it when a menu or tips screen opens
     * over a visible player, show it again when that screen closes, open it when the music button is
     * clicked while it is hidden (when it is visible, the app hides it instead).
     */
    fun checkPlayerVisibilityAction(action: ZenlabsMusicPlayerAction): Boolean {
        val visible = mixPlayerApi.currentVisibility != MixPlayerVisibility.HIDDEN
        return when (action) {
            ZenlabsMusicPlayerAction.MENU_OPENED,
            ZenlabsMusicPlayerAction.TIPS_SCREEN_OPENED -> {
                mixPlayerApi.nextHideIsTemporary = visible
                visible
            }
            ZenlabsMusicPlayerAction.MENU_CLOSED,
            ZenlabsMusicPlayerAction.TIPS_SCREEN_CLOSED -> mixPlayerApi.canBeShownAgain
            ZenlabsMusicPlayerAction.MUSIC_BUTTON_CLICKED -> {
                mixPlayerApi.nextHideIsTemporary = false
                !visible
            }
        }
    }

    fun openMusic(activity: Activity, theme: MusicTheme.Theme, descriptionHeight: Int, toolbarHeight: Int) {
        this.theme = theme
        mixPlayerApi.open()
    }
}
