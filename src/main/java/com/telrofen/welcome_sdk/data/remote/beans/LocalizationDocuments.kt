/*
 * Maps an HTTP response body to a LocalizationDocuments that holds a list of AesDocument pairs.
 * The companion Mapper reads the body as JSON, takes one array out of it by key, and builds one
 * AesDocument from two string fields of each array element, keeping array order. The JSON keys and
 * the toString prefix are not literals: decodeChars and decodeString rebuild them at run time.
 * Both call helper methods that they find by reflection and cache in ReflectionCache.methods under
 * fixed integer ids, and unpackString and unpackMethodName build the names for some of those
 * lookups.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.a.b.DecodeCursor
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds the mapped pages in the same order as the response array lists them.
 */
class LocalizationDocuments(
    val pages: List<AesDocument>
) {
    /**
     * The result is a decoded prefix, then the list's own toString, then a closing parenthesis.
     * The decode key is a fixed constant plus a value derived from ViewConfiguration.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // A one-slot array serves as an out parameter. decodeString writes its result into slot 0,
        // so the cast on the return line needs that write to have happened.
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 1399, prefix)
        return builder.append((prefix[0] as String).intern()).append(pages).append(')').toString()
    }

    /**
     * map is the only entry point, and it reads the whole body in one call. The private constants
     * and fields below feed the arithmetic in decodeString, decodeChars, unpackString and
     * unpackMethodName.
     */
    companion object Mapper : ResponseMapper<LocalizationDocuments> {
        private const val STRING_KEY: Long = 8551614954212075982L

        // 0xa5be68c8147d1368 as a signed long
        private const val KEY_MASK: Long = -0x5a419737eb82ec98L

        /**
         * Read by unpackString when it builds a name longer than one byte.
         */
        private val nameBytes: ByteArray? = ByteArray(0)
        /**
         * Read by unpackMethodName when it builds a name longer than one byte.
         */
        private val tableBytes: ByteArray? = ByteArray(0)
        private val tableOffset: Int = 343741288
        private val keyB: Char = '\u29ad'
        private val tableKey: Long = -6503645603329928344L

        override fun map(body: ResponseBody): LocalizationDocuments {
            return decodeDocuments(body)
        }

        private fun decodeDocuments(body: ResponseBody): LocalizationDocuments {
            // ResponseBody.string() consumes the body, so the same body cannot be mapped a second
            // time.
            val json = body.string()
            // Throws JSONException if the text is not a JSON object.
            val obj = JSONObject(json)

            // Only the sign of the uptime is used, and it adds -1, 0 or 1 to the seed. With any
            // positive uptime, the seed becomes 956535218 + 1 = 956535219.
            val uptime = SystemClock.uptimeMillis()
            val arrayName = arrayOfNulls<Any>(1)
            decodeChars(
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                "",
                "\u0000\u0000\u0000\u0000",
                956535218 + (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                "",
                arrayName
            )
            // Throws JSONException if the decoded key is missing or does not name an array.
            val documentsArr: JSONArray = obj.getJSONArray((arrayName[0] as String).intern())
            val length = documentsArr.length()
            // Capacity is set to the array length, so adding every element never grows the list.
            val documentsList = ArrayList<AesDocument>(length)
            // An empty array yields a LocalizationDocuments with an empty list. Both field keys
            // are decoded again on every pass.
            for (i in 0 until length) {
                val documentJson = documentsArr.getJSONObject(i)

                val firstName = arrayOfNulls<Any>(1)
                decodeChars(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                    "",
                    "\u0000\u0000\u0000\u0000",
                    1434931125 + (ViewConfiguration.getFadingEdgeLength() shr 16),
                    "",
                    firstName
                )
                // getString throws JSONException when the element has no value under this key,
                // which aborts the whole mapping.
                val first = documentJson.getString((firstName[0] as String).intern())

                val secondSeparator = TextUtils.getOffsetAfter("", 0).toChar()
                // Only whether the thread time is below, at or above -1 matters. Any nonnegative
                // time, such as 5 ms, gives -157373428 + 1 = -157373427.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val secondName = arrayOfNulls<Any>(1)
                decodeChars(
                    secondSeparator,
                    "",
                    "\u0000\u0000\u0000\u0000",
                    -157373428 + (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                    "",
                    secondName
                )
                val second = documentJson.getString((secondName[0] as String).intern())

                // The first decoded field becomes the first constructor argument and the second
                // becomes the second, so swapping the decode calls would swap the fields.
                documentsList.add(AesDocument(first, second))
            }

            return LocalizationDocuments(documentsList)
        }

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> rethrowingCause(block: () -> T): T {
            // Because the function is inline, the block's value is returned directly. Only one
            // level of cause is stripped, and a throwable with no cause is rethrown unchanged.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a protected string of this class into values1[0].
        private fun decodeString(encoded: String, key: Int, values1: Array<Any?>) {
            // Works in two passes over the input. Pass one turns each char into a long through a
            // reflective call and then calls a second reflective method to move on. Pass two keeps
            // the low 16 bits of each long as a char. The output has as many chars as the input.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val decodedValues = LongArray(length)
            state.index = 0
            // The loop stops only when the advancing reflective call raises state.index to the
            // input length, since nothing else in the loop changes it.
            while (state.index < chars.size) {
                // The index is captured before the advancing call, so the decoded value goes into
                // the slot of the char that was read.
                val index = state.index
                val current = chars[state.index]
                val decoded = rethrowingCause {
                    // On the first lookup the method is resolved through loadClass and a name from
                    // unpackString, then cached under this id, so later chars skip the lookup.
                    var method = ReflectionCache.methods[1046202843]
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 30814).toChar(),
                            18 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 622
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackString(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        ReflectionCache.methods[1046202843] = method
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                }
                // The reflective result is combined with STRING_KEY and a second constant before
                // it is stored.
                decodedValues[index] = decoded xor (STRING_KEY xor 0x2463abf52c0bfdcdL)
                rethrowingCause {
                    // This id is shared with the second pass. Whichever pass resolves it first
                    // fills the cache, and the other pass reuses that entry.
                    var method = ReflectionCache.methods[877460609]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 28,
                            TextUtils.lastIndexOf("", '0', 0) + 508
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackString(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[877460609] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            val decodedChars = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps the low 16 bits of the stored value. For example,
                // 0x10041L becomes 0x0041.
                decodedChars[state.index] = decodedValues[state.index].toInt().toChar()
                rethrowingCause {
                    var method = ReflectionCache.methods[877460609]
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                            27 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 507
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackString(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[877460609] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            values1[0] = String(decodedChars)
        }

        // Builds a reflective method name for decodeString into values1[0].
        private fun unpackString(
            lookupSeed: Short,
            passOffset: Byte,
            lookupOffset: Short,
            values1: Array<Any?>
        ) {
            // The first cursor is incremented before each read of nameBytes, so the first byte
            // read is at index 4 - passOffset * 4.
            var lookupCursor1 = 3 - passOffset * 4
            var lookupCursor2 = lookupOffset * 2 + 108
            val bytes = nameBytes
            // The output has lookupSeed * 3 + 1 bytes. With lookupSeed 0 it has one byte, and the
            // loop returns on its first pass without reading nameBytes.
            val size = lookupSeed * 3 + 1
            val decodedLookup = ByteArray(size)
            val expectedLookupSize = size - 1
            var decodedCursor = 0
            if (bytes == null) {
                lookupCursor2 = -expectedLookupSize + lookupCursor1
            }
            while (true) {
                // toByte() keeps only the low 8 bits of the running value.
                decodedLookup[decodedCursor] = lookupCursor2.toByte()
                lookupCursor1++
                if (decodedCursor == expectedLookupSize) {
                    // ISO-8859-1 maps every byte to the char with the same low byte
                    values1[0] = String(decodedLookup, Charsets.ISO_8859_1)
                    return
                }
                decodedCursor++
                lookupCursor2 = -bytes!![lookupCursor1] + lookupCursor2
            }
        }

        // Decodes a protected string of the mapper into values1[0].
        private fun decodeChars(
            singlePassOffset: Char,
            lookupProvider: String,
            lookupItem: String,
            lookupSeed: Int,
            byteLookupName: String,
            values1: Array<Any?>
        ) {
            // Works on copies of the two table strings, so the caller's strings are never changed.
            val seedString = byteLookupName.toCharArray()
            val itemString = lookupItem.toCharArray()
            val providerString = lookupProvider.toCharArray()
            val passCursor = DecodeCursor()
            val decodedTable1 = CharArray(seedString.size)
            val decodedTable2 = CharArray(itemString.size)
            seedString.copyInto(decodedTable1)
            itemString.copyInto(decodedTable2)
            decodedTable1[0] = (decodedTable1[0].code xor singlePassOffset.code).toChar()
            // lookupSeed.toChar() keeps the low 16 bits, so a seed of 0x10005 adds 5 to this
            // entry.
            decodedTable2[2] = (decodedTable2[2].code + lookupSeed.toChar().code).toChar()
            // The output has exactly one char per char of lookupProvider.
            val decodedString = CharArray(providerString.size)
            passCursor.index = 0
            // This loop advances passCursor itself at the end of each pass, unlike decodeString,
            // which relies on a reflective call to do so.
            while (passCursor.index < providerString.size) {
                // Both indexes come from reflective calls on passCursor. Both must stay inside the
                // two tables, because they index them directly.
                val swapIndex = rethrowingCause {
                    var method = ReflectionCache.methods[1316517256]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val typeChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        val nameLength = 33 - TextUtils.lastIndexOf("", '0', 0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            typeChar,
                            nameLength,
                            1517 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods[1316517256] = method
                    }
                    (method as Method).invoke(null, passCursor) as Int
                }
                val nextIndex = rethrowingCause {
                    var method = ReflectionCache.methods[1642433185]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (31960 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            32 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            TextUtils.getTrimmedLength("") + 184
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1642433185] = method
                    }
                    (method as Method).invoke(null, passCursor) as Int
                }
                // index % 4 cycles through the first four entries of the first table as passes
                // advance. For example, pass 6 uses entry 2.
                val mixedSeed = decodedTable1[passCursor.index % 4].code * 32718
                val swapChar = decodedTable2[swapIndex]
                // This call returns nothing used here. It is given the cursor, the mixed seed and
                // the swap char, and its effect can only reach this loop through passCursor.
                rethrowingCause {
                    var method = ReflectionCache.methods[1306760380]
                    if (method == null) {
                        val typeChar = (29755 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            typeChar,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 36,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 286
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        unpackMethodName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods[1306760380] = method
                    }
                    (method as Method).invoke(null, passCursor, mixedSeed, swapChar.code)
                }
                val nextSeed = decodedTable1[nextIndex].code * 32718
                val nextChar = decodedTable2[swapIndex]
                val charValue = rethrowingCause {
                    var method = ReflectionCache.methods[2118546050]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            41 - KeyEvent.getModifierMetaStateMask().toByte(),
                            1550 - View.MeasureSpec.getSize(0)
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        ReflectionCache.methods[2118546050] = method
                    }
                    (method as Method).invoke(null, nextSeed, nextChar.code) as Char
                }
                // Both tables are updated at nextIndex before the output char is formed, so the
                // next line reads the cursor's current value rather than the old table entry.
                decodedTable2[nextIndex] = charValue
                decodedTable1[nextIndex] = passCursor.current
                val outIndex = passCursor.index
                val providerChar = providerString[passCursor.index]
                // The output char depends on the updated table entry, the matching provider char
                // and the masked tableKey.
                val mixed = decodedTable1[nextIndex].code.toLong() xor providerChar.code.toLong() xor (tableKey xor KEY_MASK)
                // The tableOffset term keeps its low 32 bits, the keyB term keeps its low 16 bits,
                // and the final toInt().toChar() keeps the low 16 bits of the whole mix.
                decodedString[outIndex] = ((tableOffset.toLong() xor KEY_MASK).toInt().toLong() xor mixed
                        xor (keyB.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                passCursor.index++
            }
            values1[0] = String(decodedString)
        }

        // Builds a reflective method name for decodeChars into values1[0].
        private fun unpackMethodName(
            passIndex: Int,
            sizeSeed: Short,
            valueSeed: Byte,
            values1: Array<Any?>
        ) {
            val bytes = tableBytes
            // If tableBytes were null, this branch would replace the start value with one based on
            // the cursor. Otherwise the start value depends only on valueSeed.
            var value = 105 - valueSeed * 2
            var cursor = 3 - passIndex * 3
            // With sizeSeed 0 the output has one byte, and the loop returns right after storing it
            // without reading tableBytes.
            val size = 1 - sizeSeed * 3
            val decoded = ByteArray(size)
            var decodedCursor = 0
            if (bytes == null) {
                value = cursor + -value
            }
            while (true) {
                decoded[decodedCursor] = value.toByte()
                if (++decodedCursor == size) {
                    // ISO-8859-1 maps every byte to the char with the same low byte
                    values1[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // The cursor is incremented before each read, so the first entry read is at index
                // 4 - passIndex * 3. Each byte subtracts that entry from the running value.
                cursor++
                value += -bytes!![cursor]
            }
        }
    }
}
