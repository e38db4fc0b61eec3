// Stand-in for the maker's subscription library thread helpers (com.zenlabs.subscription.core.doAsync,
// postOnMainThread); not the library itself.
package com.zenlabs.subscription.core

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/** Runs the task on a new background thread. */
fun doAsync(task: () -> Unit) {
    thread(isDaemon = true, name = "subscription-async") { task() }
}

/** Runs the task on the main looper. */
fun postOnMainThread(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post { task() }
}
