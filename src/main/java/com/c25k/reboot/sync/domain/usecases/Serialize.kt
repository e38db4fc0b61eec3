/*
 * Turns any value into bytes with Java object serialization and reads bytes back as a reified type
 * T. Reading returns null, or calls onFail, when the object is not a T, and the callback variant
 * also turns any thrown exception into onFail.
 */
package com.c25k.reboot.sync.domain.usecases

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import timber.log.Timber

fun Any?.serializeToByteArray() : ByteArray {
    val bos = ByteArrayOutputStream()
    val oos = ObjectOutputStream(bos)
    oos.writeObject(this)
    val data: ByteArray = bos.toByteArray()
    bos.close()
    oos.close()
    return data
}

/**
 * A null or malformed array throws from here, because only the callback variant below catches
 * exceptions.
 */
inline fun <reified T : Any> ByteArray?.deserializeFromByteArray() : T? {
    val bis = ByteArrayInputStream(this)
    val ois = ObjectInputStream(bis)
    val res = ois.readObject()
    bis.close()
    ois.close()
    return if (res is T) res else null
}

inline fun <reified T : Any> ByteArray?.deserializeFromByteArray(onSuccess: (T) -> Unit, onFail: () -> Unit) {
    try {
        val bis = ByteArrayInputStream(this)
        val ois = ObjectInputStream(bis)
        val res = ois.readObject()
        bis.close()
        ois.close()
        (if (res is T) res else null)?.let(onSuccess) ?: onFail()
    } catch (e: Exception) {
        Timber.e("Error while deserializing from byte array. Exception: $e")
        onFail()
    }
}
