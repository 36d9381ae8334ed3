/*
 * Wraps an event's value together with an id category and an optional id type, and turns the
 * category and type into a HashMap whose keys are built at runtime. toMap gets each key from
 * decodeString. For each char, decodeString calls four static helper methods that are looked up by
 * reflection through ReflectionCache and cached under fixed integer ids. The names of two of those
 * helpers are themselves built by decodeName from keyBytes. The getter, toMap and decodeString all
 * step shared companion counters modulo 128, and the parity of these counters selects branches.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method

/**
 * event is read only once, in init, for its value. idCategory always goes into the map, and idType
 * only when it is non-null.
 */
class SwitchCapture(event: Event, private val idCategory: String, private val idType: String?) {
    /**
     * Returns the value captured from the event at construction. Before returning, it advances
     * cursorA and cursorB, so reading it can change which branch a later toMap call takes.
     */
    val eventValue: String
        get() {
            val step = cursorB + 11
            cursorA = step % 128
            val current = cursorA
            val data = field
            val next = current + 97
            cursorB = next % 128
            return data
        }

    init {
        eventValue = event.value
    }

    /**
     * Builds a new map on each call. The category goes under the first decoded key. When a type is
     * present, it goes under a second key, decoded with a mask and shift chosen by branch parity.
     */
    fun toMap(): HashMap<String, Any> {
        val step = cursorA + 61
        cursorB = step % 128

        // The mask is the sign of the fraction (1, 0 or -1) converted to a Char. The shift is the
        // dead-char result, passed unchanged.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val keyMask = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(keyMask, "", "\u0000\u0000\u0000\u0000", deadChar, "", keyOut)
        // decodeString writes its result into slot 0 of the one-element out array. Interning makes
        // equal decoded keys share one String instance.
        val result = hashMapOf<String, Any>(Pair((keyOut[0] as String).intern(), idCategory))
        if (idType != null) {
            val branch = cursorA + 43
            cursorB = branch % 128
            val decoded: Any?
            if (branch % 2 != 0) {
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val nameMask = (10723 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val shift = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(nameMask, "", "\u0000\u0000\u0000\u0000", shift, "", nameOut)
                decoded = nameOut[0]
            } else {
                val packed = ExpandableListView.getPackedPositionForChild(1, 1)
                val nameMask = ((if (packed < 1L) -1 else if (packed == 1L) 0 else 1) * 12892).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val shift = 0 % (if (maxVolume > 2.0f) 1 else if (maxVolume == 2.0f) 0 else -1)
                val nameOut = arrayOfNulls<Any>(1)
                decodeString(nameMask, "", "\u0000\u0000\u0000\u0000", shift, "", nameOut)
                decoded = nameOut[0]
            }
            // If this decoded key equals the first one, the category entry is replaced by the
            // type.
            result[(decoded as String).intern()] = idType
        }
        val tail = cursorA + 45
        cursorB = tail % 128
        return result
    }

    companion object {
        @JvmField
        var keyBytes: ByteArray? = null

        @JvmField
        var keyOffset = 0

        // Flow counters; their parity decides which branch runs.
        private var decodeCursorA = 0
        private var decodeCursorB = 1
        private var cursorA = 0
        private var cursorB = 1

        /**
         * keyInt, keyChar and keyLong are each XORed in decodeString with the same 64-bit constant
         * to form the masks applied to every decoded char.
         */
        private var keyInt = 0
        private var keyChar = '\u0000'
        private var keyLong = 0L

        init {
            keyBytes = byteArrayOf()
            keyOffset = 218
            keyInt = 343741288
            keyChar = '\u010e'
            keyLong = -6_503_645_603_329_928_344L
        }

        // Decodes a string with the given key material, resolving its helper methods by reflection.
        private fun decodeString(mask: Char, encoded: String?, state: String?, shift: Int, key: String?, out: Array<Any?>) {
            // On the first call decodeCursorA is 0, so entry is 51, which is odd, and decoding
            // goes ahead. An even entry throws before any work is done.
            val entry = decodeCursorA + 51
            decodeCursorB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val keyChars = key?.toCharArray()
            val stateChars = state?.toCharArray()
            val encodedChars: CharArray?
            if (encoded != null) {
                val check = decodeCursorB + 21
                decodeCursorA = check % 128
                if (check % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                encodedChars = encoded.toCharArray()
            } else {
                encodedChars = null
            }
            val decodeState = DecodeState()
            // key, state and encoded must all be non-null by this point, because the !! assertions
            // throw NullPointerException otherwise.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val stateLength = stateChars!!.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            // Only the first key char is masked and only the third state char is shifted, so the
            // key needs at least one char and the state at least three.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + shift).toChar()
            val encodedLength = encodedChars!!.size
            val decoded = CharArray(encodedLength)
            // decodeState.position drives the loop. It indexes encodedChars and decoded directly,
            // and keyCopy modulo 4. decodeState itself is passed to three of the four reflected
            // helpers.
            decodeState.position = 0
            while (decodeState.position < encodedLength) {
                val loop = decodeCursorB + 3
                decodeCursorA = loop % 128

                // firstIndex comes from a static helper that takes decodeState. Its Method is
                // resolved once, stored in ReflectionCache.methodCache under its integer id, and
                // reused by later iterations and calls.
                val firstIndex = try {
                    val args = arrayOf<Any?>(decodeState)
                    var cached = ReflectionCache.methodCache.get(1316517256)
                    if (cached == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        cached = (ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 34,
                            Drawable.resolveOpacity(0, 0) + 1516
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache.put(1316517256, cached)
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the original exception. Otherwise the caught exception is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                val secondIndex = try {
                    val args = arrayOf<Any?>(decodeState)
                    var cached = ReflectionCache.methodCache.get(1642433185)
                    if (cached == null) {
                        // Unlike the first helper, this method's name comes from decodeName rather
                        // than from a literal.
                        val owner = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 31961).toChar(),
                            32 - TextUtils.indexOf("", "", 0, 0),
                            Gravity.getAbsoluteGravity(0, 0) + 184
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val nameOut = arrayOfNulls<Any>(1)
                        // With count 0, decodeName builds a one-byte name and never reads
                        // keyBytes.
                        decodeName(first.toInt(), second, second.toInt(), nameOut)
                        cached = owner.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1642433185, cached)
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // keyCopy is indexed at position % 4, so a key shorter than four chars fails once
                // position reaches its length.
                val scaled = keyCopy[decodeState.position % 4].code * 32718
                val stateChar = stateCopy[firstIndex]
                // The return value of this helper is ignored; only the call is needed before the
                // next step.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = stateChar.code
                    args[1] = scaled
                    args[0] = decodeState
                    var cached = ReflectionCache.methodCache.get(1306760380)
                    if (cached == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 29754).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 37,
                            AndroidCharacter.getMirror('0').code + 238
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // first is 1 while count and offset are 0, so decodeName again returns a
                        // single byte, this time 2 less than the byte from the call with first 0.
                        decodeName(first.toInt(), second, second.toInt(), nameOut)
                        cached = owner.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1306760380, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // scaledNext and nextStateChar, the latter read at firstIndex, feed the fourth
                // helper. That helper returns the Char that is stored back into stateCopy at
                // secondIndex.
                val scaledNext = keyCopy[secondIndex].code * 32718
                val nextStateChar = stateCopy[firstIndex]
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextStateChar.code
                    args[0] = scaledNext
                    var cached = ReflectionCache.methodCache.get(2118546050)
                    if (cached == null) {
                        cached = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            View.MeasureSpec.getMode(0) + 42,
                            1550 - View.getDefaultSize(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(2118546050, cached)
                    }
                    (cached as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // Both arrays are updated at secondIndex before the output char is computed, so
                // the output uses the freshly stored decodeState.current.
                stateCopy[secondIndex] = mixed
                keyCopy[secondIndex] = decodeState.current
                val index = decodeState.position
                val encodedChar = encodedChars[decodeState.position]
                // Each output char is keyCopy[secondIndex] XOR the encoded char XOR three masks.
                // toChar keeps only the low 16 bits of the Long result.
                val combined = (keyCopy[secondIndex].code xor encodedChar.code).toLong() xor (keyLong xor -0x5a419737eb82ec98L)
                val intMask = (keyInt.toLong() xor -0x5a419737eb82ec98L).toInt()
                val charMask = (keyChar.code.toLong() xor -0x5a419737eb82ec98L).toInt().toChar()
                decoded[index] = (intMask.toLong() xor combined xor charMask.code.toLong()).toInt().toChar()
                decodeState.position++
            }
            // The result always has exactly as many chars as encoded.
            out[0] = String(decoded)
        }

        // Builds a short name from the key bytes.
        private fun decodeName(first: Int, count: Byte, offset: Int, out: Array<Any?>) {
            // length is 1 - count * 3, so count 0 gives 1 byte and count -1 gives 4. last is the
            // index at which the loop stops.
            val length = 1 - count * 3
            val source = keyBytes
            var current = 105 - first * 2
            // index starts at offset * 3 + 4, so successive offsets move through keyBytes in steps
            // of three.
            var index = offset * 3 + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (source == null) {
                var next = index
                next++
                current = last + -index
                index = next
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Each stored byte is the running value. After storing it, the loop subtracts the
                // next keyBytes entry, so a length of 4 reads three entries starting at index.
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly
                    // length chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // position advances only after the check above, so the loop reads length - 1
                // source bytes in all.
                position++
                val step = source!![index]
                index++
                current += -step
            }
        }
    }
}
