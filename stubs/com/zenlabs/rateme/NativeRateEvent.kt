// Stand-in for the maker's rate-me library native-review marker (com.zenlabs.rateme.NativeRateEvent);
// not the library itself. There is no store review flow here: a case completed by such an event asks in
// the same plain dialog as any other.
package com.zenlabs.rateme

interface NativeRateEvent : RateEvent
