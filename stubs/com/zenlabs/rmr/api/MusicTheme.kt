// Stand-in for the maker's music player library theme (com.zenlabs.rmr.api.MusicTheme); not the library itself.
package com.zenlabs.rmr.api

object MusicTheme {
    enum class Theme {
        DARK,
        LIGHT
    }
}
