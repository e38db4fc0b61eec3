// Stand-in for the maker's music player library screen actions (com.zenlabs.rmr.api.ZenlabsMusicPlayerAction);
// not the library itself.
package com.zenlabs.rmr.api

enum class ZenlabsMusicPlayerAction {
    MENU_OPENED,
    MENU_CLOSED,
    TIPS_SCREEN_OPENED,
    TIPS_SCREEN_CLOSED,
    MUSIC_BUTTON_CLICKED
}
