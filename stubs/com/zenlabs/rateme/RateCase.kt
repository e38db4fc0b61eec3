// Stand-in for the maker's rate-me library case (com.zenlabs.rateme.RateCase); not the library itself.
package com.zenlabs.rateme

/**
 * Asks to rate once all eventTriggers have happened. A case is asked at most once; after the user has
 * rated, only cases with showEvenIfRated are still asked.
 */
data class RateCase(
    val key: String,
    val eventTriggers: List<RateEvent>,
    val showEvenIfRated: Boolean = false
)
