/*
 * Builds a SpannableString from a string resource and attaches a clickable span for each LinkSpan
 * whose text is found inside it; a link text that is not found is logged as an error instead. The
 * error message is put together from fragments produced by decodeString. decodeString first
 * converts the shared table and a table width through static methods loaded by reflection and kept
 * in MethodCache, then rebuilds characters two at a time with row and column rules, then XORs
 * every character. decodeBytes supplies the names of those reflective methods as a running sum
 * over keyBytes. Every decoder reads the fields set once in init.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.StringRes
import com.a.b.CipherState
import com.protect.text.lookup.MethodCache
import timber.log.Timber
import java.lang.reflect.Method

object LinkedTextUtils {

    /**
     * decodeString subtracts one from keyIndex to get its name seed; with the init value of 1,
     * every such nameSeed is 0.
     */
    var keyIndex = 0
        private set
    /**
     * decodeBytes reads these bytes as steps, adding each one to a running value to make the next
     * output byte; it can be read from outside but is only assigned in init.
     */
    var keyBytes: ByteArray? = null
        private set
    /**
     * Substitution table for the pair rules in decodeString; when it is non-null, each entry is
     * converted through a reflective method before use.
     */
    private var encodedChars: CharArray? = null
    /**
     * Converted through the same reflective method as the table entries to give the table width.
     */
    private var seedChar: Char = Char.MIN_VALUE

    /**
     * Runs once when the object is first used, so every field is set before buildLinkedText or the
     * decoders run.
     */
    init {
        keyBytes = byteArrayOf()
        keyIndex = 1
        encodedChars = charArrayOf()
        seedChar = '\u2679'
    }

    /**
     * Loads the resource string once and passes it to every LinkSpan, so each span finds its own
     * text in the same full string; spans are applied in argument order.
     */
    @JvmStatic
    fun buildLinkedText(context: Context, @StringRes resId: Int, vararg linkSpans: LinkSpan): SpannableString {
        val str = context.getString(resId)
        val linkedText = SpannableString(str)
        linkSpans.forEach { span ->
            span.bindText(context, str).takeIf { span.spanStart >= 0 }?.also {
                linkedText.setSpan(span.span, span.spanStart, span.spanEnd, span.flags)
            } ?: run {
                val message = StringBuilder()
                val prefix = arrayOfNulls<Any>(1)
                // decodeString returns nothing, so each fragment comes back through a one-element
                // array that is read right after the call.
                decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 19, (45 - Color.blue(0)).toByte(), "", prefix)
                message.append((prefix[0] as String).intern()).append(span.text)
                val maxVolume = AudioTrack.getMaxVolume()
                val middle = arrayOfNulls<Any>(1)
                decodeString(
                    14 - TextUtils.lastIndexOf("", '0'),
                    (81 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
                    "",
                    middle
                )
                message.append((middle[0] as String).intern()).append(span.spanStart)
                val suffix = arrayOfNulls<Any>(1)
                decodeString(ExpandableListView.getPackedPositionChild(0L) + 8, (120 - Color.green(0)).toByte(), "", suffix)
                message.append((suffix[0] as String).intern()).append(span.spanEnd).append(']')
                // The error is logged, not thrown, so only the missing span is skipped and the
                // remaining spans are still applied.
                Timber.e(message.toString())
            }
        }
        return linkedText
    }

    /**
     * Writes a string of exactly length characters into out[0]; whenever length is positive,
     * encoded must be non-null and hold at least length characters.
     */
    private fun decodeString(length: Int, seed: Byte, encoded: String?, out: Array<Any?>) {
        val chars = encoded?.toCharArray()
        // The pair index and both characters are stored here, and the helpers receive it; its row
        // and column fields are read after those helper calls.
        val state = CipherState()
        var table = encodedChars
        // Converts into a new array, so the shared encodedChars field is never modified.
        if (table != null) {
            val decodedTable = CharArray(table.size)
            for (idx in table.indices) {
                decodedTable[idx] = try {
                    val args = arrayOf<Any?>(table[idx].code)
                    // Looks up a Method cached under a fixed key; on a miss, it loads the class,
                    // builds the method name with decodeBytes and stores the Method under the same
                    // key.
                    var method = MethodCache.cache.get(-1665934710)
                    if (method == null) {
                        val cls = MethodCache.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            19 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1294
                        ) as Class<*>
                        val nameSeed = (keyIndex - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameSeed.toInt(), nameSeed.toInt(), nameSeed, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.cache.put(-1665934710, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException, so the
                    // cause is rethrown to pass on the original failure.
                    throw e.cause ?: e
                }
            }
            table = decodedTable
        }

        // tableWidth is the row length of the table: a table position is row * tableWidth +
        // column.
        val tableWidth: Char = try {
            val args = arrayOf<Any?>(seedChar.code)
            // Uses the same cache key and method name as the table conversion above, so whichever
            // lookup runs first resolves the method that the other reuses.
            var method = MethodCache.cache.get(-1665934710)
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val cls = MethodCache.loadClass(
                    (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                    19 - Color.green(0),
                    1293 - MotionEvent.axisFromString("")
                ) as Class<*>
                val nameSeed = (keyIndex - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeBytes(nameSeed.toInt(), nameSeed.toInt(), nameSeed, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                MethodCache.cache.put(-1665934710, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val decrypted = CharArray(length)
        val len: Int
        // An odd length leaves one final character with no partner, and that character is only
        // shifted back by seed; for example, length 5 pairs indices 0-1 and 2-3 and shifts index
        // 4.
        if (length % 2 != 0) {
            len = length - 1
            decrypted[len] = (chars!![len].code - seed).toChar()
        } else {
            len = length
        }
        // len is even at this point, so state.index + 1 always stays below len.
        if (len > 1) {
            state.index = 0
            while (state.index < len) {
                state.first = chars!![state.index]
                state.second = chars[state.index + 1]
                if (state.first == state.second) {
                    // Pairs of equal characters are only shifted by the seed
                    decrypted[state.index] = (state.first.code - seed).toChar()
                    decrypted[state.index + 1] = (state.second.code - seed).toChar()
                } else {
                    // For an unequal pair, a helper computes a column; comparing it with
                    // state.secondColumn chooses one of three rules.
                    val column = try {
                        val args = arrayOf<Any?>(
                            state, state, tableWidth.code, state, state, tableWidth.code,
                            state, state, tableWidth.code, state, state, tableWidth.code, state
                        )
                        var method = MethodCache.cache.get(378437852)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                Color.green(0) + 19,
                                1091 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            val nameSeed = (keyIndex - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(nameSeed.toInt(), nameSeed.toInt(), keyIndex.toByte(), name)
                            method = cls.getMethod(
                                name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            MethodCache.cache.put(378437852, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same-column rule: the first character comes from a position that a second
                    // helper computes, and the second comes from secondRow and secondColumn.
                    if (column == state.secondColumn) {
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, tableWidth.code, tableWidth.code, state, state,
                                tableWidth.code, tableWidth.code, state, tableWidth.code, state
                            )
                            var method = MethodCache.cache.get(1198302090)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = MethodCache.loadClass(
                                    Color.alpha(0).toChar(),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 456
                                ) as Class<*>
                                val nameSeed = (keyIndex - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(nameSeed.toInt(), nameSeed.toInt(), (nameSeed + 3).toByte(), name)
                                method = cls.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                MethodCache.cache.put(1198302090, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // For example, with tableWidth 5, secondRow 2 and secondColumn 3, the
                        // second character is table[13].
                        val secondPosition = state.secondRow * tableWidth.code + state.secondColumn
                        decrypted[state.index] = table!![position]
                        decrypted[state.index + 1] = table[secondPosition]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                        state.secondColumn = (state.secondColumn + tableWidth.code - 1) % tableWidth.code
                        val firstPosition = state.firstRow * tableWidth.code + state.firstColumn
                        val secondPosition = state.secondRow * tableWidth.code + state.secondColumn
                        decrypted[state.index] = table!![firstPosition]
                        decrypted[state.index + 1] = table[secondPosition]
                    } else {
                        val firstPosition = state.firstRow * tableWidth.code + state.secondColumn
                        val secondPosition = state.secondRow * tableWidth.code + state.firstColumn
                        decrypted[state.index] = table!![firstPosition]
                        decrypted[state.index + 1] = table[secondPosition]
                    }
                }
                state.index = state.index + 2
            }
        }
        // Every output character is XORed here, the unpaired last one included.
        for (idx in 0 until length) {
            decrypted[idx] = (decrypted[idx].code xor 0x359a).toChar()
        }
        out[0] = String(decrypted)
    }

    /**
     * Builds length * 3 + 1 bytes as a running sum that starts at 121 - seed and adds keyBytes
     * entries from position offset * 3 + 4 onward; with length 0, only the first byte is written
     * and keyBytes is never indexed.
     */
    private fun decodeBytes(length: Int, offset: Int, seed: Byte, out: Array<Any?>) {
        var value = 121 - seed
        val key = keyBytes
        var keyPos = offset * 3 + 4
        val size = length * 3 + 1
        val result = ByteArray(size)
        val last = size - 1
        var pos = 0
        if (key == null) {
            value += keyPos
            keyPos++
        }
        while (true) {
            result[pos] = value.toByte()
            if (pos == last) {
                // ISO-8859-1 maps each byte to the character of the same unsigned value, so the
                // string has one character per byte.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Bytes are signed, so a negative step lowers the running value; value.toByte() keeps
            // only the low 8 bits.
            val step = key!![keyPos]
            pos++
            keyPos++
            value += step
        }
    }

    /**
     * One clickable part of the text: the string resource to find, a click handler, an optional
     * paint override and the span flags; the public constructor gives no override and
     * SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    class LinkSpan private constructor(
        @StringRes private val stringResId: Int,
        val onClick: (View) -> Unit,
        val overrideDrawState: ((TextPaint) -> Unit)?,
        val flags: Int
    ) {

        /**
         * Stays -1 until bindText runs, and stays -1 after it when the link text is not in the
         * full string.
         */
        var spanStart = -1
            private set
        var spanEnd = -1
            private set
        var text: String = ""
            private set

        constructor(@StringRes stringResId: Int, onClick: (View) -> Unit) :
            this(stringResId, onClick, null, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        /**
         * indexOf finds only the first match, so a repeated link text is linked once; for example,
         * text of length 5 found at 10 gives start 10 and an exclusive end of 15.
         */
        fun bindText(context: Context, str: String) {
            text = context.getString(stringResId)
            spanEnd = text.length
            spanStart = str.indexOf(text)
            spanEnd += spanStart
        }

        /**
         * Created once per LinkSpan, forwarding clicks to onClick and using default ClickableSpan
         * styling unless an override is given.
         */
        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = this@LinkSpan.onClick(widget)
            override fun updateDrawState(ds: TextPaint) {
                // The elvis falls back only when overrideDrawState is null, because invoke returns
                // Unit, not null.
                overrideDrawState?.invoke(ds) ?: super.updateDrawState(ds)
            }
        }
    }
}
