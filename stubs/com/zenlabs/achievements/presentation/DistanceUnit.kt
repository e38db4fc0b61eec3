// Stand-in for the maker's achievements library distance unit (com.zenlabs.achievements.presentation.DistanceUnit);
// not the library itself.
package com.zenlabs.achievements.presentation

enum class DistanceUnit {
    MILES,
    KILOMETERS
}
