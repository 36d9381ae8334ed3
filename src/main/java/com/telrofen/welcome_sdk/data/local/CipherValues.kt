/*
 * Stores one string in SharedPreferences in two ways: writeValue and readValue encrypt it with
 * CipherUtils and keep the text of the encrypted byte array under an encodeKey-wrapped key, while
 * writeRaw and readRaw keep plain text under a key taken straight from decode. Every key comes
 * from decode, which looks up characters through methods loaded by reflection and cached in
 * ReflectionCache under fixed ids; decodeName builds those method names from cipherBytes.
 * setPreferences must run before any read or write. Each public call moves the flow counters, and
 * their parity decides whether the call works or throws.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.CipherUtils
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import timber.log.Timber

object CipherValues {

    /**
     * Delta table read by decodeName; initCipherBytes sets it to an empty array when the object is
     * created.
     */
    @JvmField
    var cipherBytes: ByteArray? = null

    /**
     * Set to 96 by initCipherBytes and exposed as a static field.
     */
    @JvmField
    var cipherSeed: Int = 0

    /**
     * Lateinit, so any access before setPreferences throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Pick decode's path: maskFirst reads the encoded bytes, maskSecond reads the mask string, and
     * otherwise the codes array is read; initState sets both to true, so the maskFirst path runs
     * first.
     */
    private var maskFirst: Boolean = false
    private var maskSecond: Boolean = false

    /**
     * Passed to a reflective method whose Int result is subtracted from every decoded character.
     */
    private var keySeed = 0
    /**
     * Lookup table for decode; each entry is mapped through a reflective method before use.
     */
    private var alphabet: CharArray? = null

    // Branch counters: the parity of each step decides which path runs
    private var decodeFlowState = 0
    /**
     * Both pairs stay in 0..127; each step adds a constant to one counter and stores the result,
     * modulo 128, in the other.
     */
    private var decodeFlowStep = 1
    private var flowState = 0
    private var flowStep = 1

    /**
     * Runs once on first access, so cipherBytes, the mask flags and alphabet are set before any
     * decode call.
     */
    init {
        initCipherBytes()
        initState()
        // For example, flowState 0 plus 33 leaves flowStep at 33.
        val step = flowState + 33
        flowStep = step % 128
    }

    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        // With flowStep at 33 after init, flowState becomes (33 + 57) % 128 = 90.
        val step = flowStep + 57
        flowState = step % 128
        this.preferences = preferences
        val next = flowStep + 17
        flowState = next % 128
        // With flowStep 33, next is 50, which is even, so the preferences are kept and nothing is
        // thrown.
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    fun readValue(): String? {
        // An even step reads the stored value and an odd step only logs an exception and returns
        // null; with flowStep 33 the step is 68, so the read happens.
        val step = flowStep + 35
        flowState = step % 128
        var value: String? = null
        if (step % 2 == 0) {
            try {
                val stored = preferences.getString(
                        CipherUtils.encodeKey(decode(127 - Color.green(0), null, null, "").intern()),
                        null
                )
                if (stored != null) {
                    // Stored as the text of a byte array, e.g. "[1, 2, 3]"
                    val trimmed = stored.substring(1, stored.length - 1)
                    val parts = trimmed.split(decode(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern())
                    // Each part is parsed with toByte; a part that is not a number in -128..127
                    // throws NumberFormatException, which is logged, and value stays null.
                    value = CipherUtils.decrypt(parts.map { it.toByte() }.toByteArray(), CipherUtils.secretKey())
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            Timber.e(NullPointerException())
        }
        val next = flowState + 103
        flowStep = next % 128
        // An even result throws after the read has finished, so the decrypted value is discarded.
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    @JvmStatic
    fun writeValue(body: String) {
        // A non-empty body is encrypted and stored as the contentToString text that readValue
        // parses; an empty body is stored unencrypted.
        val step = flowStep + 43
        flowState = step % 128
        // Every Exception, including uninitialized preferences and encryption failures, is logged
        // here and not passed to the caller.
        try {
            if (body.isNotEmpty()) {
                val lengthStep = flowStep + 125
                flowState = lengthStep % 128
                val encryptStep = flowStep + 113
                flowState = encryptStep % 128
                val encrypted = CipherUtils.encrypt(body, CipherUtils.secretKey()).contentToString()
                // This branch only moves the counter; the access below still throws if preferences
                // is unset, and the handler catches it.
                if (!::preferences.isInitialized) {
                    val missingStep = flowStep + 71
                    flowState = missingStep % 128
                }
                // apply saves in the background, so a read straight after sees the new value in
                // memory.
                preferences.edit()
                        .putString(
                                CipherUtils.encodeKey(decode(127 - (ViewConfiguration.getTapTimeout() shr 16), null, null, "").intern()),
                                encrypted
                        )
                        .apply()
                val doneStep = flowState + 45
                flowStep = doneStep % 128
                return
            }
            preferences.edit()
                    .putString(
                            CipherUtils.encodeKey(decode(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern()),
                            body
                    )
                    .apply()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JvmStatic
    fun readRaw(): String? {
        // An odd step throws before anything is read; the key is not passed through encodeKey,
        // unlike in readValue.
        val step = flowStep + 47
        flowState = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (!::preferences.isInitialized) {
            val missingStep = flowStep + 57
            flowState = missingStep % 128
        }
        // Not wrapped in try, so an unset preferences field throws to the caller.
        return preferences.getString(decode(126 - MotionEvent.axisFromString(""), null, null, "").intern(), null)
    }

    @JvmStatic
    fun writeRaw(body: String) {
        // The parity comes from flowState here; an even step throws NullPointerException before
        // the body is written unencrypted.
        val step = flowState + 75
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        preferences.edit()
                .putString(decode((ViewConfiguration.getScrollBarSize() shr 8) + 127, null, null, "").intern(), body)
                .apply()
        val doneStep = flowState + 33
        flowStep = doneStep % 128
    }

    /**
     * Builds the string in reverse: output character i comes from input element length-1-i, is
     * offset by shift, looked up in the mapped alphabet, and has maskCode subtracted. For a length
     * of 3, indexes 0, 1 and 2 read elements 2, 1 and 0.
     */
    private fun decode(shift: Int, codes: IntArray?, maskKey: String?, encoded: String?): String {
        val byteValues: ByteArray? = encoded?.toByteArray(charset(""))
        val maskString: CharArray?
        if (maskKey == null) {
            maskString = null
        } else {
            // With a mask key present, an even step throws before the key is used.
            val step = decodeFlowState + 75
            decodeFlowStep = step % 128
            if (step % 2 == 0) {
                maskKey.toCharArray()
                throw NullPointerException()
            }
            maskString = maskKey.toCharArray()
        }
        val state = DecodeState()
        val original = alphabet
        var maskChars = original
        if (original != null) {
            val mapped = CharArray(original.size)
            for (index in original.indices) {
                try {
                    // The method is cached under a fixed id, so the class load and getMethod
                    // happen only on the first lookup.
                    var method = ReflectionCache.methodCache.get(2002622378)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 25,
                                430 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(2002622378, method)
                    }
                    mapped[index] = (method as Method).invoke(null, original[index].code) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective invocation wrapper so callers see the invoked
                    // method's own exception.
                    throw e.cause ?: e
                }
            }
            maskChars = mapped
        }
        val maskCode: Int
        try {
            var method = ReflectionCache.methodCache.get(809606240)
            if (method == null) {
                val deadChar = KeyEvent.getDeadChar(0, 0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val type = ReflectionCache.loadClass(
                        deadChar,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 26,
                        View.resolveSizeAndState(0, 0, 0) + 507
                ) as Class<*>
                method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(809606240, method)
            }
            // Computed once per decode call and applied to every output character.
            maskCode = (method as Method).invoke(null, keySeed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (maskFirst) {
            // Requires non-null encoded input; null would throw NullPointerException here.
            state.length = byteValues!!.size
            val outrr = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = decodeFlowStep + 71
                decodeFlowState = step % 128
                // Here shift is added to the byte; the maskSecond path subtracts it from the
                // character code instead.
                outrr[state.index] = (maskChars!![byteValues[state.length - 1 - state.index] + shift].code - maskCode).toChar()
                // Steps the decode state forward
                try {
                    var method = ReflectionCache.methodCache.get(1617590677)
                    if (method == null) {
                        val pressedChar = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val measured = View.combineMeasuredStates(0, 0) + 36
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                                pressedChar,
                                measured,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 755
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 5), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1617590677, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(outrr)
        }
        if (maskSecond) {
            state.length = maskString!!.size
            val outrr = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Same lookup as the maskFirst path, but over the mask string's character codes,
                // with shift subtracted.
                outrr[state.index] = (maskChars!![maskString[state.length - 1 - state.index].code - shift].code - maskCode).toChar()
                // Steps the decode state forward
                try {
                    var method = ReflectionCache.methodCache.get(1617590677)
                    if (method == null) {
                        val opacityChar = Drawable.resolveOpacity(0, 0).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(
                                opacityChar,
                                37 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 756
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 5), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1617590677, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(outrr)
        }
        // Unlike the two masked paths, this loop advances the index itself and needs a non-null
        // codes array.
        var position = 0
        state.length = codes!!.size
        val outrr = CharArray(state.length)
        while (true) {
            state.index = position
            if (state.index >= state.length) {
                break
            }
            outrr[state.index] = (maskChars!![codes[state.length - 1 - state.index] - shift].code - maskCode).toChar()
            position = state.index + 1
        }
        return String(outrr)
    }

    /**
     * Emits size = 1 - 3*first bytes: the first byte is third + 114, and each later byte adds the
     * next delta from cipherBytes, starting at position 4 - 2*second. Every call here passes first
     * = 0, so size is 1 and the method returns before it reads cipherBytes.
     */
    private fun decodeName(first: Int, second: Int, third: Int): String {
        var position = 4 - second * 2
        val source = cipherBytes
        var value = third + 114
        val size = 1 - first * 3
        val result = ByteArray(size)
        var index: Int
        // With no table, position and value are shifted so the first byte is size + start instead.
        if (source == null) {
            val start = position
            position++
            index = 0
            value = size + start
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            result[index] = value.toByte()
            if (next == size) {
                // Each byte becomes the char with the same low eight bits
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            val delta = source!![position]
            position++
            index = next
            value += delta
        }
    }

    /**
     * Sets both mask flags, the seed passed to the maskCode method, and an empty alphabet.
     */
    private fun initState() {
        maskSecond = true
        maskFirst = true
        keySeed = 1205533401
        alphabet = charArrayOf()
    }

    /**
     * Gives cipherBytes an empty table and cipherSeed the value 96.
     */
    private fun initCipherBytes() {
        cipherBytes = byteArrayOf()
        cipherSeed = 96
    }
}
