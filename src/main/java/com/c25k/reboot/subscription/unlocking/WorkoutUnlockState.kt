package com.c25k.reboot.subscription.unlocking

/**
 * The four flags that decide what a workout shows: ads, stats, height and weight, and which
 * workouts are open.
 */
abstract class WorkoutUnlockState {
    abstract val ads: Boolean
    abstract val workoutStats: Boolean
    abstract val heightAndWeight: Boolean
    abstract val workoutsUnlocked: Boolean
}
