// Stand-in for the maker's rate-me library event type (com.zenlabs.rateme.RateEvent); not the library itself.
package com.zenlabs.rateme

/** Something that happened in the app; triggers match recorded events by equals. */
interface RateEvent
