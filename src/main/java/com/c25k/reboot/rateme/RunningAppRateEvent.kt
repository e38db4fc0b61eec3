/*
 * Defines the events that rate cases are built from. FinishWorkout and SelectedExercise compare by
 * week and day, and AppOpening relaxes its equality so that a missing opening number matches any
 * number.
 */
package com.c25k.reboot.rateme

import com.c25k.reboot.database.models.Exercise
import com.zenlabs.rateme.NativeRateEvent
import com.zenlabs.rateme.RateEvent

sealed class RunningAppRateEvent : RateEvent {

    data class FinishWorkout(val exercise: ExerciseEventWrapper) : RunningAppRateEvent() {
        /**
         * Lets callers pass a stored Exercise, which is reduced to its week and day.
         */
        constructor(exercise: Exercise) : this(ExerciseEventWrapper.fromExercise(exercise))
    }

    data class SelectedExercise(val exercise: ExerciseEventWrapper) : RunningAppRateEvent() {
        constructor(exercise: Exercise) : this(ExerciseEventWrapper.fromExercise(exercise))
    }


    data class AppOpening(val appOpeningNumber: Int? = null) : RunningAppRateEvent() {
        // A null opening number on either side matches any app opening.
        override fun equals(other: Any?): Boolean {
            if (other !is AppOpening) return false
            if (appOpeningNumber != null && other.appOpeningNumber != null) {
                return appOpeningNumber == other.appOpeningNumber
            }
            return true
        }

        override fun hashCode(): Int {
            // A constant hash keeps equal objects hash-equal. This is needed because AppOpening(2)
            // equals AppOpening() even though their fields differ.
            return 0
        }
    }


    /**
     * Unlike CancelRate, this event is also a NativeRateEvent.
     */
    object CloseShareScreen : RunningAppRateEvent(), NativeRateEvent

    object CancelRate : RunningAppRateEvent()
}
