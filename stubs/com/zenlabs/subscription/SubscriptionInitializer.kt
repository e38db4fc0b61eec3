// Stand-in for the maker's subscription library start-up class (com.zenlabs.subscription.SubscriptionInitializer);
// not the library itself.
package com.zenlabs.subscription

import android.content.Context

abstract class SubscriptionInitializer {

    /**
     * Asks the app for its config and hands it to SubscriptionManager once the app calls back.
     */
    fun initialize() {
        provideSubscriptionConfig { _, config -> SubscriptionManager.setup(config) }
    }

    protected abstract fun provideSubscriptionConfig(callback: (Context, SubscriptionConfig) -> Unit)
}
