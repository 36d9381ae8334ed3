/*
 * Provides a suspend function that passes the stored local value to the repository's
 * signed-documents request and returns its flow of NetworkResult. The remaining functions rebuild
 * string literals at run time. decodeChars walks the characters with a DecodeCursor and calls two
 * reflective helpers for each one. reflectMethod resolves those helpers once and caches them in
 * ReflectionCache by integer key, taking their names from decodeBytes.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.a.b.DecodeCursor
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.local.LocalValues
import com.telrofen.welcome_sdk.data.remote.NetworkResult
import com.telrofen.welcome_sdk.data.remote.RemoteRepository
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow

private var labelCounter = 0
private var keyValue: Long = 4110929813808078974L
private var stateCounter = 1

private var cursorA = 0

private var cursorB = 1

private var cipherBytes: ByteArray? = byteArrayOf()
private var cipherSeed = 28

internal suspend fun aesViewModelGetSignedDocuments1(): Flow<NetworkResult> =
    RemoteRepository.getSignedDocuments(LocalValues.storedValue())

// Builds a short method name from the seed values and the cipher bytes.
private fun decodeBytes(indexSeed: Short, lengthSeed: Short, valueSeed: Short): String {
    // Start value, output length and read index all come from the seeds; valueSeed 1 with the
    // others 0 gives value 108 and size 1.
    var value = 110 - valueSeed * 2
    val size = lengthSeed * 2 + 1
    var index = 4 - indexSeed * 2
    val data = cipherBytes
    val out = ByteArray(size)
    var written: Int
    // With null cipherBytes the read index moves one step and its old value is added to the start
    // value.
    if (data == null) {
        written = 0
        var next = index
        next++
        value = index + value
        index = next
    } else {
        written = 0
    }
    while (true) {
        out[written] = value.toByte()
        // The length check comes before any read, so a size-1 name never touches cipherBytes and
        // the empty array is enough.
        if (++written == size) {
            return String(out, Charsets.ISO_8859_1)
        }
        // Each further byte is a delta added to the running value, and only its low 8 bits are
        // written.
        val step = data!![index]
        index++
        value += step
    }
}

// Looks up a cached reflective helper, resolving and caching it on first use.
private fun reflectMethod(key: Int, int: Boolean, holder: () -> Any?): Method {
    // On a cache hit holder is never evaluated, so a later holder passed with the same key is
    // ignored.
    ReflectionCache.recognitionCache[key]?.let { return it as Method }

    val cls = holder() as Class<*>

    // The flag selects a static helper taking an int and two objects or one taking two objects;
    // the two names differ only in valueSeed.
    val method = if (int) {
        val name = decodeBytes(0, 0, 1)
        cls.getMethod(
            name,
            Int::class.javaPrimitiveType,
            Any::class.java,
            Any::class.java
        )
    } else {
        val name = decodeBytes(0, 0, 0)
        cls.getMethod(name, Any::class.java, Any::class.java)
    }
    ReflectionCache.recognitionCache[key] = method
    return method
}

// Decodes an obfuscated string literal.
private fun decodeChars(s: String?, seed: Int): String {
    val source: CharArray?
    if (s != null) {
        // labelCounter is never written in this file, so step is 107, which is odd, and the
        // throwing branch is skipped.
        val step = labelCounter + 107
        stateCounter = step % 128
        if (step % 2 == 0) {
            s.toCharArray()
            throw NullPointerException()
        }
        source = s.toCharArray()
    } else {
        source = null
    }
    val cursor = DecodeCursor()
    cursor.seed = seed
    // A null s fails at this assertion.
    val cipherBytesSize = source!!.size

    val encoded = LongArray(cipherBytesSize)
    cursor.index = 0

    // Nothing in this loop changes cursor.index directly, so the loop ends only because the second
    // helper call advances the cursor.
    while (cursor.index < source.size) {
        val step = labelCounter + 23
        stateCounter = step % 128
        val j = cursor.index
        val code = source[cursor.index].code
        val value = try {
            reflectMethod(1046202843, int = true) {
                val c = (30815 - KeyEvent.normalizeMetaState(0)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                ReflectionCache.resolveClass(
                    c,
                    18 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 622
                )
            }.invoke(null, code, cursor, cursor) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's exception, so the cause is rethrown instead of the
            // wrapper.
            throw e.cause ?: e
        }
        encoded[j] = value xor (keyValue xor 0x2463abf52c0bfdcdL)
        try {
            reflectMethod(877460609, int = false) {
                ReflectionCache.resolveClass(
                    Color.alpha(0).toChar(),
                    26 - TextUtils.indexOf("", '0'),
                    506 - TextUtils.indexOf("", '0', 0)
                )
            }.invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val out = CharArray(cipherBytesSize)
    cursor.index = 0

    while (cursor.index < source.size) {
        // toInt().toChar() keeps only the low 16 bits of each long.
        out[cursor.index] = encoded[cursor.index].toInt().toChar()
        try {
            // This uses the same key as the first loop's step call, so it reuses that cached
            // method.
            reflectMethod(877460609, int = false) {
                val length = PointF.length(0.0f, 0.0f)
                ReflectionCache.resolveClass(
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    27 - TextUtils.getOffsetBefore("", 0),
                    TextUtils.indexOf("", '0', 0, 0) + 508
                )
            }.invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    return String(out)
}
