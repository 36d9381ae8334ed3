/*
 * Wraps a boolean outcome read from an HTTP response body and renders it back as text. The Mapper
 * companion reads the body once as JSON and takes the boolean under a key that decodeString builds
 * at run time, while toString puts text built by length in front of the flag. Both builders hand
 * their string back through a one-element array, and both resolve their worker methods by
 * reflection through ClassRegistry. Each Method is cached under a fixed integer id and is only
 * resolved when the cache has no entry for that id. The file-level tables and flags are read only
 * by length and decodeMethodName.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.protection.strings.IndexCursor
import com.protection.strings.PairCursor
import com.protection.strings.loader.ClassRegistry
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

// Source bytes for the reflective method names used by length()
private val methodNameBytes: ByteArray? = byteArrayOf()

// Substitution table and mode switches for length()
private val charTable: CharArray? = charArrayOf()
/**
 * While this is true, length decodes from the encoded bytes and returns before the codes or text
 * branches can run.
 */
private val decodeFromBytes = true
/**
 * Read only when decodeFromBytes is false; true selects the text branch of length, false the codes
 * branch.
 */
private val decodeFromChars = true
/**
 * Passed to a reflectively resolved method whose Int result is subtracted from every table
 * character in length.
 */
private val charShift = 1205533484

/**
 * The flag is fixed at construction; parse creates instances with the value read from JSON.
 */
class SuccessResponse(private val success: Boolean) {
    fun isSuccess(): Boolean {
        return success
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // A zero complex value scaled by zero bases gives 0.0, so the sign test below yields 0 and
        // length receives an offset of 127.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val objArr = arrayOfNulls<Any>(1)
        // The sign of fraction becomes -1, 0 or 1 and is added to 127 to form the table offset;
        // length stores its result in objArr[0].
        length((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 127, null, null, "", objArr)
        // The text is the decoded prefix, then the flag, then a closing parenthesis.
        return sb.append((objArr[0] as String?)!!.intern()).append(success).append(')').toString()
    }

    /**
     * The companion object itself is the ResponseMapper, so the class name can be passed wherever
     * a mapper for this type is expected.
     */
    companion object Mapper : ResponseMapper<SuccessResponse?> {
        // Key parts of the pair cipher in decodeString()
        private const val KEY_A = '\u4616'
        private const val KEY_B = '\u9569'
        private const val KEY_C = '\u7568'
        /**
         * KEY_D and KEY_C are never added as they stand; each is widened, XORed with a 64-bit
         * constant and narrowed back to a Char first.
         */
        private const val KEY_D = '\uadbe'

        // Source bytes for the reflective method names used by decodeString()
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * The whole body is read as a string, so it is consumed and cannot be read again; a
         * JSONException follows on malformed text, or when the key is absent or its value cannot
         * be read as a boolean.
         */
        private fun parse(body: ResponseBody): SuccessResponse {
            val jSONObject = JSONObject(body.string())
            val objArr = arrayOfNulls<Any>(1)
            // Gravity 0 carries no relative-direction flag, so getAbsoluteGravity returns 0 and
            // decodeString is asked for 7 characters.
            decodeString("", (7 - Gravity.getAbsoluteGravity(0, 0)) as Int, objArr)
            return SuccessResponse(jSONObject.getBoolean((objArr[0] as String?)!!.intern()))
        }

        /**
         * Exceptions from reading or parsing the body reach the caller unchanged.
         */
        override fun map(responseBody: ResponseBody): SuccessResponse {
            return parse(responseBody)
        }

        // Decodes an obfuscated literal in 16-round character pairs and stores the first size chars in out[0]
        private fun decodeString(text: String, size: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            // The method's own code never changes cursor.index; the loop moves on only through the
            // reflective call at the bottom, which receives the cursor.
            val cursor = PairCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Characters are read two at a time, so the input needs an even length; an odd length
            // would make chars[index + 1] read past the end.
            while (cursor.index < chars.size) {
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // sum falls by 40503 each round, so over 16 rounds it goes from 58224 to 58224 -
                // 16 * 40503 = -589824, within Int range.
                var sum = 58224
                var round = 0
                // Each round first updates pair[1] from pair[0], then pair[0] from the new
                // pair[1], so the second half always works on the value just computed.
                while (round < 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // mixed joins first plus the running sum with first shifted left by 4 plus a
                    // key part; the helper receives it together with first shifted right by 5 and
                    // KEY_B.
                    val mixed = (first.code + sum) xor
                            ((first.code shl 4) + (KEY_D.code.toLong() xor -0x224442E52EDF1597L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val newSecond: Char
                    try {
                        val args = arrayOf<Any?>(second.code, mixed, shifted, KEY_B.code)
                        // The same id serves both halves of the round, so once either half has
                        // cached the Method the other skips the lookup.
                        var method = ClassRegistry.methodCache.get(1653212730)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // Each loadClass argument is a fixed number adjusted by a platform
                            // value or a -1/0/1 sign test; the result is cast to Class, so any
                            // other return type fails with ClassCastException.
                            val cls = ClassRegistry.loadClass(
                                (29756 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                38 - zoomTimeout.compareTo(0L),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 286
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // With count 0, decodeName builds a one-byte name (size 0 * 3 + 1).
                            decodeName(0, -1, 0, name)
                            // The four Int parameters match the four boxed Int arguments; the
                            // method is called with a null receiver, so it must be static.
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(1653212730, method)
                        }
                        newSecond = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, while lookup errors without a cause are thrown as they are.
                        throw e.cause ?: e
                    }
                    pair[1] = newSecond
                    val firstAgain = pair[0]
                    val mixedAgain = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (KEY_C.code.toLong() xor -0x224442E52EDF1597L).toInt().toChar().code)
                    val shiftedAgain = newSecond.code ushr 5
                    val newFirst: Char
                    try {
                        val args = arrayOf<Any?>(firstAgain.code, mixedAgain, shiftedAgain, KEY_A.code)
                        var method = ClassRegistry.methodCache.get(1653212730)
                        if (method == null) {
                            val cls = ClassRegistry.loadClass(
                                (29755 - View.resolveSize(0, 0)).toChar(),
                                36 - TextUtils.indexOf("", '0', 0),
                                Color.alpha(0) + 286
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, -1, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassRegistry.methodCache.put(1653212730, method)
                        }
                        newFirst = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    sum -= 40503
                    round++
                }
                // Each pair goes back to the positions it came from, so decoded has the same
                // length as the input.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // This method takes the cursor as both Object arguments and its return value
                    // is ignored.
                    var method = ClassRegistry.methodCache.get(-721912793)
                    if (method == null) {
                        method = (ClassRegistry.loadClass(
                            ((ViewConfiguration.getTouchSlop() shr 8) + 8460).toChar(),
                            (android.os.Process.myTid() shr 22) + 22,
                            ViewConfiguration.getScrollDefaultDelay() shr 16
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassRegistry.methodCache.put(-721912793, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first size characters are kept; a size larger than the input length makes
            // the String constructor throw StringIndexOutOfBoundsException.
            out[0] = String(decoded, 0, size)
        }

        // Builds a method name of count * 3 + 1 bytes from nameBytes
        private fun decodeName(count: Int, start: Int, base: Int, out: Array<Any?>) {
            val source = nameBytes
            // count 0 gives a one-byte name; with start -1 and base 0, position starts at 3 and
            // value at 117.
            val size = count * 3 + 1
            var position = start + 4
            var value = base * 2 + 117
            val result = ByteArray(size)
            // i starts at -1 because it is incremented at the top of the loop, before the first
            // store.
            var i = -1
            val last = size - 1
            // With a null source the first byte is value plus position; source is read only after
            // the first byte, so a one-byte name never touches it.
            if (source == null) {
                i = -1
                value = position + value
            }
            while (true) {
                i++
                result[i] = value.toByte()
                position++
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name has exactly size characters.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value plus the source byte at the advanced
                // position, a running sum over source.
                value = source!![position] + value
            }
        }
    }
}

// Decodes an obfuscated literal through charTable and stores the result in out[0]
private fun length(offset: Int, codes: IntArray?, text: String?, encoded: String?, out: Array<Any?>) {
    // bytes is null when encoded is null and chars is null when text is null; each branch below
    // dereferences only its own source.
    val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
    val chars = text?.toCharArray()
    val cursor = IndexCursor()
    var table = charTable
    // When charTable is present, every entry first passes through a reflective Int-to-Char method;
    // the result replaces the local table for this call only and charTable is left unchanged.
    if (table != null) {
        val size = table.size
        val decoded = CharArray(size)
        var i = 0
        while (i < size) {
            val charValue: Char
            try {
                val args = arrayOf<Any?>(table[i].code)
                var method = ClassRegistry.methodCache.get(2002622378)
                if (method == null) {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = ClassRegistry.loadClass(
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        26 - cpuTime.compareTo(0L),
                        431 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // With count 0 the name is one byte; base 1 starts it at 115, against 114 for
                    // the key method (base 0) and 119 for the cursor method (base 5).
                    decodeMethodName(0, 0, 1, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassRegistry.methodCache.put(2002622378, method)
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[i] = charValue
            i++
        }
        table = decoded
    }
    val key: Int
    try {
        // key is subtracted from every table character picked in the loops below.
        val args = arrayOf<Any?>(charShift)
        var method = ClassRegistry.methodCache.get(809606240)
        if (method == null) {
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val cls = ClassRegistry.loadClass(
                Drawable.resolveOpacity(0, 0).toChar(),
                28 - zoomTimeout.compareTo(0L),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 507
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(0, 0, 0, name)
            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ClassRegistry.methodCache.put(809606240, method)
        }
        key = (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    if (decodeFromBytes) {
        cursor.length = bytes!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // Bytes are read from the end, so the output is reversed; the signed byte plus offset
            // picks the table entry, e.g. offset 127 and byte -1 give index 126.
            decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
            try {
                // This loop never changes cursor.index itself; it moves on only through this call,
                // which receives the cursor as both arguments.
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ClassRegistry.methodCache.get(1617590677)
                if (method == null) {
                    val pressedDuration = 36 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    val realtime = SystemClock.elapsedRealtime()
                    val cls = ClassRegistry.loadClass(
                        Color.argb(0, 0, 0, 0).toChar(),
                        pressedDuration,
                        realtime.compareTo(0L) + 755
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 5, name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ClassRegistry.methodCache.put(1617590677, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
        return
    }
    // Since decodeFromChars is true, the codes branch is skipped and the text branch runs whenever
    // the bytes branch does not.
    if (!decodeFromChars) {
        cursor.length = codes!!.size
        val decoded = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // Here offset is subtracted rather than added, and the index is advanced directly
            // instead of through a reflective call.
            decoded[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
            cursor.index++
        }
        out[0] = String(decoded)
        return
    }
    cursor.length = chars!!.size
    val decoded = CharArray(cursor.length)
    cursor.index = 0
    while (cursor.index < cursor.length) {
        // Same reversed order as the byte branch, but each char code minus offset picks the table
        // entry.
        decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
        try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = ClassRegistry.methodCache.get(1617590677)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = ClassRegistry.loadClass(
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 36,
                    ImageFormat.getBitsPerPixel(0) + 757
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 5, name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ClassRegistry.methodCache.put(1617590677, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    out[0] = String(decoded)
}

// Builds a method name of count * 2 + 1 bytes from methodNameBytes
private fun decodeMethodName(count: Int, start: Int, base: Int, out: Array<Any?>) {
    // base 0 gives a first byte of 114 and base 5 gives 119.
    var value = base + 114
    // With start 0, position begins at 3 and is advanced before each store, so the first read of
    // source, if any, is at index 4.
    var position = 3 - start * 3
    val size = count * 2 + 1
    val source = methodNameBytes
    val result = ByteArray(size)
    val last = size - 1
    var i = 0
    // With a null source, value is raised by position, 3 when start is 0.
    if (source == null) {
        value = position + value
    }
    while (true) {
        position++
        result[i] = value.toByte()
        // With count 0, last is 0 and the name is the single starting byte, so source is never
        // read.
        if (i == last) {
            out[0] = String(result, Charsets.ISO_8859_1)
            return
        }
        i++
        value += source!![position]
    }
}
