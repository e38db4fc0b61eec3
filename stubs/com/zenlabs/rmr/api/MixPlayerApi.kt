// Stand-in for the maker's music player library player controls (com.zenlabs.rmr.api); not the library
// itself. No player is drawn or played: it only keeps the player's visibility as the calls change it.
package com.zenlabs.rmr.api

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MixPlayerApi internal constructor() {

    private val visibilityState = MutableLiveData(MixPlayerVisibilityState(MixPlayerVisibility.HIDDEN))

    /** The visibility the player had before a menu or tips screen hid it; null when nothing hid it. */
    private var hiddenVisibility: MixPlayerVisibility? = null

    internal val currentVisibility: MixPlayerVisibility
        get() = visibilityState.value?.currentVisibility ?: MixPlayerVisibility.HIDDEN

    internal val canBeShownAgain: Boolean
        get() = currentVisibility == MixPlayerVisibility.HIDDEN && hiddenVisibility != null

    /** Set by ZenlabsMusic before each hide: whether a later show may bring the player back. */
    internal var nextHideIsTemporary = false

    fun getMixPlayerVisibilityState(): LiveData<MixPlayerVisibilityState> = visibilityState

    internal fun open() {
        hiddenVisibility = null
        setVisibility(MixPlayerVisibility.EXPANDED)
    }

    fun closeMixPlayer() {
        hiddenVisibility = null
        setVisibility(MixPlayerVisibility.HIDDEN)
    }

    fun hideMixPlayerWithAnimation(translation: Float) {
        val current = currentVisibility
        if (current != MixPlayerVisibility.HIDDEN) {
            hiddenVisibility = if (nextHideIsTemporary) current else null
            setVisibility(MixPlayerVisibility.HIDDEN)
        }
        nextHideIsTemporary = false
    }

    fun showMixPlayerWithAnimation(translation: Float) {
        val previous = hiddenVisibility ?: return
        hiddenVisibility = null
        setVisibility(previous)
    }

    private fun setVisibility(visibility: MixPlayerVisibility) {
        val state = MixPlayerVisibilityState(visibility)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            visibilityState.value = state
        } else {
            visibilityState.postValue(state)
        }
    }
}
