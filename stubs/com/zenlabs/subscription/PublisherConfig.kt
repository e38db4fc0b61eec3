// Stand-in for the maker's subscription library sharing config (com.zenlabs.subscription.PublisherConfig);
// not the library itself. Kept only as given; this stand-in checks no shared subscription with it.
package com.zenlabs.subscription

data class PublisherConfig(val emailAddress: String, val keyFilePath: String)
