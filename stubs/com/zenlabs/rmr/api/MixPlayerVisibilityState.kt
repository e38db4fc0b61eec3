// Stand-in for the maker's music player library visibility state (com.zenlabs.rmr.api); not the library itself.
package com.zenlabs.rmr.api

enum class MixPlayerVisibility {
    HIDDEN,
    EXPANDED,
    MINIMIZED
}

data class MixPlayerVisibilityState(val currentVisibility: MixPlayerVisibility)
