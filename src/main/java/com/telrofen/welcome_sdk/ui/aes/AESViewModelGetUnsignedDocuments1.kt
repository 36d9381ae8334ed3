/*
 * Provides a suspend function that hands the stored local value to the repository's
 * unsigned-documents request, together with helpers that rebuild string literals at run time.
 * decodeChars shifts each source character by offset and passes it, with keyValue, through one
 * reflective helper. A second helper advances a CharCursor. The result can then be rotated and
 * reversed. reflectCall resolves both helpers once per key through ReflectionCache and names them
 * with decodeLiteral.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.decode.CharCursor
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.local.LocalValues
import com.telrofen.welcome_sdk.data.remote.NetworkResult
import com.telrofen.welcome_sdk.data.remote.RemoteRepository
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow

private var labelCounter: Int = 0

private var keyValue: Int = -1051431706

private var stateCounter: Int = 1

private var cursorA: Int = 0

private var cursorB: Int = 1

private var cipherBytes: ByteArray? = byteArrayOf()
private var cipherSeed: Int = 5

internal suspend fun aesViewModelGetUnsignedDocuments1(): Flow<NetworkResult> =
    RemoteRepository.getUnsignedDocuments(LocalValues.storedValue())

// Builds a short method name from the seed values and the cipher bytes.
private fun decodeLiteral(shift: Int, count: Short, seed: Int): String {
    // Seed 0 starts the value at 109 and seed 1 at 107; shift 0 gives size 1.
    var value = 109 - seed * 2
    val size = shift * 2 + 1
    val encoded = cipherBytes
    var index = 4 - count * 3
    val out = ByteArray(size)
    var written: Int
    // With null bytes the read index moves forward and the output size is added to the start
    // value.
    if (encoded == null) {
        index++
        written = 0
        value = size + value
    } else {
        written = 0
    }
    while (true) {
        val next = written + 1
        out[written] = value.toByte()
        // The length check precedes the read, so a size-1 name needs no cipher bytes.
        if (next == size) {
            return String(out, Charsets.ISO_8859_1)
        }
        val step = encoded!![index]
        index++
        written = next
        value += step
    }
}

// Invokes a cached reflective helper, resolving and caching it on first use.
private fun reflectCall(key: Int, arg: Any, second: Any, intArg: Boolean, holder: () -> Any?): Any? {
    try {
        var method = ReflectionCache.recognitionCache[key]
        if (method == null) {
            val cls = holder() as Class<*>
            // cipherSeed is 5 and is never changed here, so seedByte is 0 and both names are one
            // character long.
            val seedByte = (cipherSeed - 5).toByte()
            method =
                if (intArg) {
                    val name = decodeLiteral(seedByte.toInt(), seedByte.toShort(), seedByte.toInt())
                    cls.getMethod(
                        name,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } else {
                    val name = decodeLiteral(seedByte.toInt(), seedByte.toShort(), (seedByte + 1).toByte().toInt())
                    cls.getMethod(name, Any::class.java, Any::class.java)
                }
            ReflectionCache.recognitionCache[key] = method
        }
        // Both variants are invoked statically with two arguments. The catch also covers holder
        // and getMethod, so any failure rethrows its cause when it has one.
        return (method as Method).invoke(null, arg, second)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Decodes an obfuscated string literal, optionally rotating and reversing it.
private fun decodeChars(
    sizes: Int,
    s: String?,
    reverse: Boolean,
    shift: Int,
    offset: Int
): String {
    val source = s?.toCharArray()
    val button = CharCursor()

    // sizes sets the output length and must not exceed the length of s, because each step reads
    // source at the cursor index.
    val encoded = CharArray(sizes)
    button.index = 0
    val start = stateCounter + 5
    labelCounter = start % 128
    while (button.index < sizes) {
        button.current = source!![button.index]
        // offset is added to the raw code before the helper sees it; the helper gets the shifted
        // code and keyValue and must return a Char.
        encoded[button.index] = (offset + button.current.code).toChar()
        val i = button.index
        val c = encoded[i]
        val key = keyValue
        encoded[i] = reflectCall(
            1630612370,
            c.code,
            key,
            intArg = true
        ) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            ReflectionCache.resolveClass(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                33 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                457 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            )
        } as Char
        // This call must advance button.index, since nothing else in the loop does.
        reflectCall(-866496440, button, button, intArg = false) {
            ReflectionCache.resolveClass(
                (ExpandableListView.getPackedPositionGroup(0L) + 49405).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 39,
                TextUtils.getOffsetAfter("", 0) + 369
            )
        }
    }

    // The array is rotated left by shift: with sizes 5 and shift 2, ABCDE becomes CDEAB. shift
    // must stay at or below sizes so the copy lengths are not negative.
    if (shift > 0) {
        button.rotation = shift
        val temp = CharArray(sizes)
        java.lang.System.arraycopy(encoded, 0, temp, 0, sizes)
        java.lang.System.arraycopy(temp, 0, encoded, sizes - button.rotation, button.rotation)
        java.lang.System.arraycopy(temp, button.rotation, encoded, 0, sizes - button.rotation)
    }

    if (reverse) {
        val step = stateCounter + 115
        labelCounter = step % 128
        val flipped: CharArray
        // The start index depends on the parity of stateCounter + 115; with stateCounter at 1 the
        // sum is 116, so copying starts at 0.
        if (step % 2 != 0) {
            flipped = CharArray(sizes)
            button.index = 1
        } else {
            flipped = CharArray(sizes)
            button.index = 0
        }
        while (button.index < sizes) {
            val before = labelCounter + 63
            stateCounter = before % 128
            // This mirrors the already rotated array, so CDEAB becomes BAEDC; rotation always
            // comes first.
            flipped[button.index] = encoded[sizes - button.index - 1]
            reflectCall(-866496440, button, button, intArg = false) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                ReflectionCache.resolveClass(
                    (TextUtils.lastIndexOf("", '0') + 49406).toChar(),
                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 37,
                    369 - View.getDefaultSize(0, 0)
                )
            }
            // Each pass reassigns stateCounter from labelCounter, and the modulo keeps it in the
            // range 0..127.
            val after = labelCounter + 99
            stateCounter = after % 128
        }
        return String(flipped)
    }
    return String(encoded)
}
