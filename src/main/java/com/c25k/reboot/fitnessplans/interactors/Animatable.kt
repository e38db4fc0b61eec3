package com.c25k.reboot.fitnessplans.interactors

/**
 * A page that either plays its entry animation or shows the state the animation ends in.
 */
interface Animatable {

    enum class AnimationState {
        PLAY,
        CONSUMED
    }

    fun loadAnimationState(animationState: AnimationState)
}
