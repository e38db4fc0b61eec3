package com.c25k.reboot.fitnessplans

import com.c25k.reboot.fitnessplans.interactors.Animatable

/**
 * Whether the pages play their animations (first visit after the home screen starts) or show their
 * final state (after the fitness plans screen was closed once).
 */
object AnimationStateHolder {

    var animationState: Animatable.AnimationState = Animatable.AnimationState.PLAY

    fun markAsInitialState() {
        animationState = Animatable.AnimationState.PLAY
    }
}
