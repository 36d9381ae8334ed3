/*
 * Acts as a no-argument callback whose only effect is logging one debug line through Timber, with
 * the text rebuilt at run time instead of stored as a literal. The logging step derives five
 * parameters from platform configuration and clock values and hands them to the string builder.
 * The builder looks up helper methods by reflection, caches them in ReflectionCache, and combines
 * their results with the key fields and byte or short tables held here. The object initializer
 * sets those fields before any call can read them, and the name helper supplies the method names
 * used for each reflective lookup.
 */
package com.telrofen.welcome_sdk.ui

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.app.decoder.MethodCache
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import timber.log.Timber

internal object NoNetworkSnackbarRetryAction : () -> Unit {
    override fun invoke() {
        logDecodedMessage()
    }

    private fun logDecodedMessage() {
        // Platform values are shifted right by 16 before use, so only their high bits change a
        // parameter; each result is narrowed to the width the builder takes, Short for the shift
        // and Byte for the mask.
        val shift = (-15 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toShort()
        val start = -2010284760 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The sign of the elapsed-time reading adds -1, 0 or 1 to the base offset.
        val charOffset = 665528495 + (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val mask = (KeyEvent.getModifierMetaStateMask().toByte() + 126).toByte()
        val encodedLength = TextUtils.indexOf("", '0') + 25
        // intern() returns the pooled canonical instance of the built text, and that instance is
        // what gets logged.
        Timber.d(decodeString(shift, start, charOffset, mask, encodedLength).intern())
    }

    /**
     * Applied by XOR to every table entry and to keyA and keyB; since each result passes through
     * toInt(), only the low 32 bits of this constant ever take effect.
     */
    private const val XOR_KEY = -0x3F602E646FFF09EAL

    var encodedBytes: ByteArray? = null
    var encodedOffset = 0
    private var keyB = 0
    private var keyA = 0
    private var seed = 0
    private var cipherBytes: ByteArray? = null
    private var shortTable: ShortArray? = null

    /**
     * Runs once, on first access to the object, setting the encoded fields and then the keys, so
     * decodeString always sees them assigned.
     */
    init {
        initEncodedFields()
        initKeys()
    }

    private fun initKeys() {
        keyB = -405637938
        keyA = -1878985193
        seed = 1213473204
        cipherBytes = byteArrayOf()
    }

    private fun initEncodedFields() {
        encodedBytes = byteArrayOf()
        encodedOffset = 40
    }

    // Rebuilds a string from the encoded tables with the help of reflectively loaded methods.
    private fun decodeString(shift: Short, start: Int, charOffset: Int, mask: Byte, encodedLength: Int): String {
        // Carries decodePos, index, current and previous between the reflective helper and the
        // character loop below.
        val state = MethodCache()
        val builder = StringBuilder()
        // count is the number of characters to build, returned by the reflected two-int method; a
        // result of -1 means the count must instead be read from a table.
        var count: Int = try {
            val args = arrayOf<Any?>(encodedLength, keyA)
            // Reflected methods are cached under fixed integer keys, so the class load and name
            // lookup happen only the first time each key is missing.
            var method = ReflectionCache.methods.get(-958453006)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val cls = ReflectionCache.loadClass(
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1829).toChar(),
                    18 - KeyEvent.normalizeMetaState(0),
                    998 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                ) as Class<*>
                val nameSeed: Byte = 3
                val nameOffset = (nameSeed - 3).toByte()
                method = cls.getMethod(
                    decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                ReflectionCache.methods.put(-958453006, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Reflection wraps an error thrown by the target method in an exception whose cause is
            // that error, so rethrowing the cause surfaces the real failure.
            throw e.cause ?: e
        }
        // The flag also adds one to decodePos further down, so it must be computed before count is
        // overwritten.
        val byteKeyed = count == -1
        if (byteKeyed) {
            var bytes = cipherBytes
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                var index = 0
                while (index < length) {
                    val value = bytes[index]
                    // Each byte is mapped through a reflected single-int method returning Byte;
                    // that method is cached under its own key.
                    decoded[index] = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = ReflectionCache.methods.get(-1542514937)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                KeyEvent.keyCodeFromString("").toChar(),
                                20 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                KeyEvent.getModifierMetaStateMask().toByte() + 142,
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset = nameSeed
                            method = cls.getMethod(
                                decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1542514937, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    index++
                }
                bytes = decoded
            }
            if (bytes != null) {
                val table = cipherBytes
                val tableIndex: Int = try {
                    val args = arrayOf<Any?>(start, keyB)
                    var method = ReflectionCache.methods.get(-958453006)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 1829).toChar(),
                            18 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            998 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ) as Class<*>
                        val nameSeed: Byte = 3
                        val nameOffset = (nameSeed - 3).toByte()
                        method = cls.getMethod(
                            decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(-958453006, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table entry XOR the key, narrowed to a byte, plus keyA XOR the key, is
                // narrowed to a byte again, so count lands in -128..127; for example a sum of 130
                // becomes -126, which skips the build entirely.
                count = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                    (keyA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // With no byte table, the entry index is start offset by keyB XOR the key, and the
                // value is narrowed to a short instead of a byte.
                count = ((shortTable!![start + (keyB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                    (keyA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A zero or negative count leaves the builder empty, and that is the returned result.
        if (count > 0) {
            // decodePos marks the last table entry to read; the loop below moves it downward by
            // one for every character after the first.
            state.decodePos = start + count - 2 + (keyB.toLong() xor XOR_KEY).toInt() + (if (byteKeyed) 1 else 0)
            // The four-argument helper receives the shared state and the builder; the builder it
            // returns gets state.current appended as the first character.
            val target = try {
                val args = arrayOf<Any?>(state, charOffset, seed, builder)
                var method = ReflectionCache.methods.get(-1750584537)
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        35 - Drawable.resolveOpacity(0, 0),
                        1242 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    method = cls.getMethod(
                        decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                    ReflectionCache.methods.put(-1750584537, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = cipherBytes
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                var index = 0
                while (index < length) {
                    decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    index++
                }
                bytes = decoded
            }
            // A non-null cipherBytes selects the byte table for the loop; otherwise shortTable is
            // read.
            val useBytes = bytes != null
            state.index = 1
            // Each later character is the previous character's code plus ((entry + shift)
            // narrowed, XOR mask), so characters chain as deltas; the loop runs count-1 times, so
            // count 3 yields the helper's character plus two more.
            while (state.index < count) {
                if (useBytes) {
                    val value = (cipherBytes!![state.decodePos--].toLong() xor XOR_KEY).toInt().toByte()
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.decodePos--].toLong() xor XOR_KEY).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.index++
            }
        }
        return builder.toString()
    }

    /**
     * Produces size*3+1 characters: the first is seedValue+65, or its negation plus the start
     * index when there is no data, and each later one is the previous value minus the next data
     * byte. Every caller here passes size 0, so the length is 1 and the loop returns after writing
     * that first value without reading data.
     */
    private fun decodeMethodName(seedValue: Int, offset: Short, size: Int): String {
        var current = seedValue + 65
        val data = encodedBytes
        // The read position starts at 4 - offset*3; offset 0 starts it at index 4.
        var dataIndex = 4 - offset * 3
        val length = size * 3 + 1
        val result = ByteArray(length)
        val last = length - 1
        var index: Int
        if (data == null) {
            current = -current + dataIndex
            dataIndex++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = current.toByte()
            if (index == last) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            index++
            current = -data!![dataIndex] + current
            dataIndex++
        }
    }
}
