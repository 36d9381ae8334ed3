/*
 * Turns a configuration HTTP response body into a list of Configuration objects. fromResponse
 * reads the whole body as JSON and walks one array of item objects, filling id, active, apiKey,
 * description, liveness, modules, name, numberOfSessions and platforms on each Configuration.
 * Every JSON key it looks up is built at runtime by decodeString. decodeString gets a length and a
 * start index from static methods it finds by reflection and caches in MethodCache, then builds
 * each character from the previous one plus a masked value from the companion's byte or short
 * table; buildMethodName supplies those method names. All decode tables, cursors and flow counters
 * are mutable companion fields shared by every call, and getConfigurations also writes the
 * counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.extensions.JsonExtensions
import com.protection.strings.DecodeState
import com.protection.strings.reflect.MethodCache
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Method

/**
 * Only fromResponse can create an instance, so the list always comes from a parsed response, even
 * when parsing stopped early.
 */
class ConfigurationsResponse private constructor(private val configurations: List<Configuration>) {

    /**
     * Every field here is static and shared by all parses on all threads; decodeString and
     * getConfigurations read and overwrite them with no locking.
     */
    companion object {
        // 0xc09fd19b9000f616 as a signed Long
        private const val XOR_KEY = -0x3f602e646fff09eaL

        /**
         * Read by buildMethodName, which subtracts successive entries from a running value to form
         * each name character after the first.
         */
        @JvmField val decodeKeyBytes: ByteArray = byteArrayOf()
        @JvmField val decodeSeed: Int = 97
        /**
         * Character source for decodeString when decodeBytes is null; entries are XORed with
         * XOR_KEY and truncated to 16 bits before use.
         */
        private var decodeShorts: ShortArray? = null
        /**
         * cursorA and cursorB are advanced modulo 128 inside decodeString; the parity of cursorA +
         * 99 chooses which of two start-index formulas is used.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        // Counters that only drive opaque branch predicates
        private var flowCounter: Int = 0
        /**
         * Written only by getConfigurations and read by the parse loops to recompute flowCounter,
         * so parse state depends on earlier calls to getConfigurations.
         */
        private var flowState: Int = 1
        /**
         * decodeOffset, decodeBase and decodeKey are either passed as arguments to the reflective
         * decoder methods or XORed with XOR_KEY to recover an index offset or an additive base.
         */
        private var decodeOffset: Int = -2076440472
        private var decodeBase: Int = -1878985199
        private var decodeKey: Int = -324634551
        /**
         * When non-null, decodeString reads characters and the length byte from this table rather
         * than from decodeShorts.
         */
        private var decodeBytes: ByteArray? = byteArrayOf()

        /**
         * Reads the entire body into memory with string(), which also consumes the body so it
         * cannot be read again; an IOException from that read propagates to the caller.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fromResponse(responseBody: ResponseBody): ConfigurationsResponse =
                responseBody.string().let { raw ->
                    mutableListOf<Configuration>().apply {
                        // A JSONException anywhere in the loop ends parsing, but the items already
                        // added stay in the list and are returned.
                        try {
                            // Malformed or non-object text throws here, before any item is added,
                            // so the result holds an empty list.
                            val root = JSONObject(raw)
                            // decodeString has no return value; it writes its string into slot 0
                            // of a one-element array, and the same out-parameter pattern repeats
                            // for every key below.
                            val itemsKey = arrayOfNulls<Any>(1)
                            decodeString(
                                    (java.lang.Long.signum(Process.getElapsedCpuTime()) - 64).toShort(),
                                    -339541629 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                                    TextUtils.getCapsMode("", 0, 0) - 2091290108,
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) - 114).toByte(),
                                    -9 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    itemsKey)
                            // getJSONArray throws JSONException when the key is missing or not an
                            // array, which yields an empty configuration list.
                            val items = root.getJSONArray((itemsKey[0] as String).intern())
                            var index = 0
                            while (index < items.length()) {
                                // get returns Object; an element that is not a JSON object fails
                                // this cast with ClassCastException, which the catch below does
                                // not handle.
                                val item = items.get(index) as JSONObject
                                // Every field is assigned before the item is added, so each stored
                                // Configuration is fully filled from one JSON object.
                                val configuration = Configuration()

                                val idKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        (4 - AndroidCharacter.getMirror('0').code).toShort(),
                                        -339541617 + java.lang.Long.signum(SystemClock.uptimeMillis()),
                                        -2091290113 + java.lang.Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
                                        (View.combineMeasuredStates(0, 0) + 13).toByte(),
                                        KeyEvent.getDeadChar(0, 0) - 8,
                                        idKey)
                                // optString gives an empty string when the key is absent, so a
                                // missing id never throws.
                                configuration.id = item.optString((idKey[0] as String).intern())

                                val activeKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        (TextUtils.getCapsMode("", 0, 0) - 4).toShort(),
                                        -339541613 - ((Process.getThreadPriority(0) + 20) shr 6),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 2091290110,
                                        (-20 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                                        -8 - java.lang.Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
                                        activeKey)
                                // optBoolean falls back to false when the key is absent or not
                                // convertible to a boolean.
                                configuration.active = item.optBoolean((activeKey[0] as String).intern())

                                val apiKeyKey = arrayOfNulls<Any>(1)
                                // The friction value is reduced by hand to -1, 0 or 1 below, the
                                // same way Math.signum would, before it feeds the last
                                // decodeString argument.
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                decodeString(
                                        (-119 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
                                        -339541607 + Drawable.resolveOpacity(0, 0),
                                        -2091290110 - Color.alpha(0),
                                        (-85 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 9,
                                        apiKeyKey)
                                // Like id, a missing apiKey becomes an empty string rather than
                                // null.
                                configuration.apiKey = item.optString((apiKeyKey[0] as String).intern())

                                val descriptionKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        (KeyEvent.normalizeMetaState(0) - 33).toShort(),
                                        -339541601 + Drawable.resolveOpacity(0, 0),
                                        -2091290107 - TextUtils.indexOf("", ""),
                                        (-60 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                                        java.lang.Long.signum(SystemClock.uptimeMillis()) - 9,
                                        descriptionKey)
                                // A missing description becomes an empty string.
                                configuration.description = item.optString((descriptionKey[0] as String).intern())

                                val livenessKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        (KeyEvent.getDeadChar(0, 0) - 67).toShort(),
                                        -339541590 - (ViewConfiguration.getTouchSlop() shr 8),
                                        -2091290098 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                                        (-11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                                        MotionEvent.axisFromString("") - 7,
                                        livenessKey)
                                // liveness is read as a plain string; a missing key yields an
                                // empty string.
                                configuration.liveness = item.optString((livenessKey[0] as String).intern())

                                val modulesKey = arrayOfNulls<Any>(1)
                                // The converted degree value is reduced to -1, 0 or 1 in the next
                                // call, like the friction value above.
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                decodeString(
                                        (-45 - Color.blue(0)).toShort(),
                                        -339541582 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                        -2091290099 + java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                                        (62 - (Process.myPid() shr 22)).toByte(),
                                        (ViewConfiguration.getPressedStateDuration() shr 16) - 8,
                                        modulesKey)
                                // The array comes from JsonExtensions rather than getJSONArray;
                                // the loop below only relies on it having length() and get().
                                val moduleValues = JsonExtensions.extractJsonArray(item, (modulesKey[0] as String).intern())
                                val modules = ArrayList<String>()
                                var moduleIndex = 0
                                // Only String elements are kept, so a modules array such as ["a",
                                // 3, "b"] produces the list [a, b].
                                while (moduleIndex < moduleValues.length()) {
                                    // flowCounter is rewritten on every pass from flowState;
                                    // neither value changes which elements are collected here.
                                    flowCounter = (flowState + 33) % 128
                                    val value = moduleValues.get(moduleIndex)
                                    if (value is String) {
                                        val step = flowState + 89
                                        flowCounter = step % 128
                                        modules.add(value)
                                        if (step % 2 != 0) {
                                            throw NullPointerException()
                                        }
                                    }
                                    moduleIndex++
                                }
                                // A fresh ArrayList is assigned for each item, so no two
                                // configurations share a module list.
                                configuration.modules = modules

                                val nameKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        ((ViewConfiguration.getFadingEdgeLength() shr 16) - 25).toShort(),
                                        -339541576 - TextUtils.indexOf("", '0', 0),
                                        -2091290098 - TextUtils.indexOf("", '0'),
                                        (-18 - View.getDefaultSize(0, 0)).toByte(),
                                        -8 - (ViewConfiguration.getTouchSlop() shr 8),
                                        nameKey)
                                configuration.name = item.optString((nameKey[0] as String).intern())

                                val sessionsKey = arrayOfNulls<Any>(1)
                                // complexToFraction is reduced to a sign below and used as part of
                                // the shift argument.
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                decodeString(
                                        (-113 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort(),
                                        -339541572 - TextUtils.indexOf("", '0', 0, 0),
                                        -2091290097 + (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        (AndroidCharacter.getMirror('0').code - 113).toByte(),
                                        -8 - Drawable.resolveOpacity(0, 0),
                                        sessionsKey)
                                // optInt returns 0 when the key is absent or its value cannot be
                                // converted to a number.
                                configuration.numberOfSessions = item.optInt((sessionsKey[0] as String).intern())

                                val platformsKey = arrayOfNulls<Any>(1)
                                decodeString(
                                        (Color.argb(0, 0, 0, 0) - 45).toShort(),
                                        View.combineMeasuredStates(0, 0) - 339541582,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) - 2091290098,
                                        (TextUtils.lastIndexOf("", '0', 0) + 63).toByte(),
                                        -8 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                        platformsKey)
                                val platformValues = JsonExtensions.extractJsonArray(item, (platformsKey[0] as String).intern())
                                val platforms = ArrayList<String>()
                                // Same filtering as modules: only String elements survive, in
                                // their original order.
                                for (platformIndex in 0 until platformValues.length()) {
                                    val value = platformValues.get(platformIndex)
                                    if (value is String) {
                                        platforms.add(value)
                                    }
                                }
                                configuration.platforms = platforms
                                // An item is added only after all nine fields are set; a failure
                                // part-way through an item drops that item and every later one.
                                add(configuration)

                                // index advances before the loop test, so items.length() is read
                                // again on each pass.
                                index++
                                flowCounter = (flowState + 7) % 128
                            }
                        } catch (exception: JSONException) {
                            // The exception is logged and not rethrown, so callers cannot tell a
                            // partial list from a complete one.
                            Timber.e(exception)
                        }
                    }
                }.let { list: MutableList<Configuration> ->
                    ConfigurationsResponse(list)
                }

        // Decodes an obfuscated string into out[0]
        private fun decodeString(shift: Short, offset: Int, seed: Int, mask: Byte, lengthKey: Int, out: Array<Any?>) {
            // state carries index, current, previous and count through the reflective call and the
            // character loop, so both sides work on the same cursor.
            val state = DecodeState()
            val builder = StringBuilder()
            // decodeBase is copied once here; the later length formulas read the field again.
            val base = decodeBase
            var length: Int
            try {
                // The reflective target takes two ints, (lengthKey, decodeBase), in that order.
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lengthKey
                // Cache id -958453006 is also used for the table-index lookup below, so both steps
                // share one resolved method after the first lookup.
                var method: Any? = MethodCache.cache.get(-958453006)
                if (method == null) {
                    // The class is found through three computed arguments to
                    // MethodCache.loadClass, and the result is cast to Class so getMethod can be
                    // called on it.
                    val owner = MethodCache.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1830).toChar(),
                            18 - Color.red(0),
                            Drawable.resolveOpacity(0, 0) + 998) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // offset and length are 0 here and base picks the name; bases 0, 1 and 3
                    // select the three different decoder methods.
                    buildMethodName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-958453006, method)
                }
                // The method is static, so invoke takes null as the receiver; its Int result is
                // the first estimate of the output length.
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // gives callers the decoder's own exception instead.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // A length of -1 means the real length must be read from a table; isNegative also adds
            // 1 to the start index later.
            val isNegative = if (length == -1) 1 else 0
            if (isNegative != 0) {
                // Each byte is passed through a one-argument reflective method into a copy; only
                // the local variable is replaced, and decodeBytes itself stays unchanged.
                var bytes: ByteArray? = decodeBytes
                if (bytes != null) {
                    cursorA = (cursorB + 23) % 128
                    val copy = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val value = bytes[index]
                        val decoded: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method: Any? = MethodCache.cache.get(-1542514937)
                            if (method == null) {
                                val owner = MethodCache.loadClass(
                                        (1 - java.lang.Long.signum(SystemClock.elapsedRealtime())).toChar(),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 19,
                                        141 - KeyEvent.normalizeMetaState(0)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(0, 0, 3, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(-1542514937, method)
                            }
                            decoded = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        copy[index] = decoded
                        index++
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    // tableIndex comes from the same two-int method, fed (offset, decodeOffset),
                    // and selects which entry of decodeBytes holds the length.
                    val table = decodeBytes
                    val offsetKey = decodeOffset
                    val tableIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = offset
                        var method: Any? = MethodCache.cache.get(-958453006)
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                    (1829 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    18 - TextUtils.indexOf("", "", 0, 0),
                                    View.resolveSize(0, 0) + 998) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-958453006, method)
                        }
                        tableIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Both the table byte and the sum are truncated to a byte, so the length lies
                    // in -128..127; for example a byte part of 100 plus a base part of 50 wraps to
                    // -106, and no characters are produced.
                    length = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (decodeBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short path adds the recovered decodeOffset to offset to index
                    // decodeShorts and truncates to 16 bits, so the length range grows to
                    // -32768..32767.
                    length = ((decodeShorts!![offset + (decodeOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                            .toInt().toShort() + (decodeBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out[0] receives an empty string.
            if (length > 0) {
                val step = cursorA + 99
                cursorB = step % 128
                val start: Int
                val extra: Int
                // The parity of cursorA + 99 picks the formula; cursorB is updated either way,
                // which affects later calls.
                if (step % 2 == 0) {
                    // The shift amount comes from decodeOffset modulo a negative Long; Kotlin's
                    // remainder keeps the sign of decodeOffset.
                    start = (offset / length - 4) shr (decodeOffset.toLong() % -4566701031064275434L).toInt()
                    extra = if (isNegative == 0) 0 else 1
                } else {
                    start = offset + length - 2 + (decodeOffset.toLong() xor XOR_KEY).toInt()
                    extra = if (isNegative == 0) 0 else 1
                }
                // start plus extra is the first table index read; the loop below walks the table
                // downward from here.
                state.index = start + extra
                val key = decodeKey
                val result: Any
                try {
                    // The four-argument target receives (state, seed, decodeKey, builder) and is
                    // expected to set state.current to the first character.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = seed
                    args[0] = state
                    var method: Any? = MethodCache.cache.get(-1750584537)
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 34,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1242) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        MethodCache.cache.put(-1750584537, method)
                    }
                    // The returned object is cast to StringBuilder and gets the first character;
                    // later characters go into the local builder.
                    result = (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (result as StringBuilder).append(state.current)
                // previous anchors the running sum; each later character is built relative to it.
                state.previous = state.current
                // The XORed copy only replaces the local reference; the loop below still reads
                // decodeBytes directly and applies the XOR itself.
                var bytes: ByteArray? = decodeBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        copy[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = copy
                }
                val useBytes: Int
                if (bytes != null) {
                    cursorA = (cursorB + 123) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the first character is already appended, so a length
                // of 4 adds three more characters in the loop.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        // The index is post-decremented, so characters come from descending table
                        // positions; with previous 97, value 5, shift -3 and mask 1, (5 - 3) XOR 1
                        // = 3 and the new character code is 100.
                        val value = (decodeBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step on decodeShorts, with the sum truncated to 16 bits rather than
                        // 8 before the mask is XORed in.
                        val value = (decodeShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] is always written, so callers can cast slot 0 to String without a null check.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved decoder method into out[0]
        private fun buildMethodName(offset: Short, length: Int, base: Byte, out: Array<Any?>) {
            // The name is built byte by byte: the first value is 68 - base, and each later value
            // subtracts the next keyBytes entry starting at 4 - offset * 4.
            val keyBytes: ByteArray? = decodeKeyBytes
            var position = 4 - offset * 4
            var value = 68 - base
            // Four characters per unit of length plus one; every caller passes length 0, giving a
            // single-byte name.
            val size = length * 4 + 1
            val chars = ByteArray(size)
            val last = size - 1
            var index: Int
            // Without a key table the start value is mirrored to last - value and the read
            // position shifts by one.
            if (keyBytes == null) {
                index = 0
                position++
                value = last + -value
            } else {
                index = 0
            }
            while (true) {
                chars[index] = value.toByte()
                // The check comes before any keyBytes read, so a one-byte name returns without
                // touching the key table.
                if (index == last) {
                    // ISO_8859_1 maps each byte straight to the char with the same unsigned code,
                    // so negative bytes become codes 128 to 255.
                    out[0] = String(chars, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = keyBytes!![position]
                position++
                value += -delta
            }
        }
    }

    /**
     * Returns the stored list itself; each call also advances flowState and flowCounter, which
     * later parses read.
     */
    fun getConfigurations(): List<Configuration> = configurations.also { _ ->
        flowState = (flowCounter + 99) % 128
        flowCounter = (flowState + 37) % 128
    }

}
