/*
 * Blocks until a Play services Task completes and returns its result, or logs and returns null on
 * failure or cancellation. Tasks.await throws on the main thread, so callers need a background
 * thread.
 */
package com.c25k.reboot.sync.domain.usecases

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import timber.log.Timber

fun <T> executeTask(task: Task<T>): T? {
    return try {
        val result = Tasks.await(task)
        Timber.d("Task executed: result $result")
        task.addOnSuccessListener {
            Timber.d("Task executed: success")
        }
        task.addOnCanceledListener {
            Timber.d("Task executed: cancel")
        }
        task.addOnFailureListener {
            Timber.d("Task executed: fail")
        }
        result
    } catch (e: Exception) {
        Timber.d("Error: ${e.message}")
        null
    }
}
