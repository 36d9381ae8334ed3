/*
 * Shows the ID details read from a document (face crop, full name, birth date, sex and address)
 * and lets the user accept or reject them, publishing an IdInfoResult to IncodeWelcome's idInfoBus
 * and then closing. start puts an IdInfoModel into the launching intent, and the model getter
 * reads it back under a key string that is built at run time rather than written as a literal. The
 * date pattern and time zone ID used by formatDate are built the same way. The companion's
 * decoders transform their input one character at a time through static helper methods found by
 * reflection, cached in ReflectionCache under fixed integer ids and reused on later calls.
 * decodeString walks a seeded DecodeCursor over the characters, while decodePairString decodes
 * character pairs against a grid built from the alphabet field.
 */
package com.telrofen.welcome_sdk.ui.id_info

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.a.b.DecodeCursor
import com.a.b.CipherState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.IdInfoBinding
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.io.File
import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class IdInfoActivity : BaseActivity() {

    override val screenName = ScreenName.ID_INFO

    override val module = Modules.ID_OCR

    /**
     * Assigned in onCreate before anything reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IdInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before the listeners and text below are
        // attached to its views.
        binding = IdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /** Variables */
        val idInfoBus = IncodeWelcome.getInstance().idInfoBus

        /** Setup listeners */
        binding.correctButton.setOnClickListener {
            // The result is published before finish, so bus subscribers get the answer while the
            // activity is still alive; each button sends exactly one result.
            idInfoBus.onNext(IdInfoResult(isCorrect = true))
            finish()
        }
        binding.incorrectButton.setOnClickListener {
            idInfoBus.onNext(IdInfoResult(isCorrect = false))
            finish()
        }

        /** Populate the ui */
        binding.faceImage.setImageBitmap(BitmapUtils.getBitmapFromFile(File(repo.frontIdFaceCropPath)))
        // Each read of model runs the getter again, decoding the extra key and unparcelling the
        // extra; this block reads it four times.
        binding.fullNameText.text = model.fullName
        // An empty dateOfBirth leaves the text blank without calling formatDate; a non-empty value
        // must parse as a Long of epoch milliseconds, or toLong throws NumberFormatException and
        // onCreate fails.
        binding.dateOfBirthText.text = model.dateOfBirth.takeIf { it.isNotEmpty() }?.let { formatDate(it) } ?: ""
        binding.sexText.text = model.sex
        binding.addressText.text = model.address
    }

    /** Publishes a USER_CANCELLED result to the id info bus */
    override fun publishUserCancelled() {
        // The base behaviour runs first, then this screen's bus gets a USER_CANCELLED result with
        // false as its second argument.
        super.publishUserCancelled()
        IncodeWelcome.getInstance().idInfoBus.onNext(IdInfoResult(ResultCode.USER_CANCELLED, false))
    }

    private val model: IdInfoModel
        get() {
            val keyHolder = arrayOfNulls<Any>(1)
            // getPackedPositionGroup(0L) is 0, so the seed passed here is 35267.
            decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 35267, keyHolder)
            // Throws NullPointerException if the activity was started without this extra; start is
            // the only code here that puts an IdInfoModel into the intent.
            return intent.getParcelableExtra<IdInfoModel>((keyHolder[0] as String).intern())!!
        }

    companion object {

        /**
         * Never used directly; decodeString XORs it with a second constant and applies the
         * combined mask to every helper result.
         */
        private val stringKey = 2570604100206600116L

        private val methodNameBytes = byteArrayOf()

        private val tableMethodNameBytes = byteArrayOf()

        private val alphabet = charArrayOf()

        /**
         * Not used as a character itself; decodePairString passes its code through the same
         * reflected char helper to get the grid width.
         */
        private val gridSeed = '\u2678'

        @JvmStatic
        fun start(context: Context, model: IdInfoModel) {
            val intent = Intent(context, IdInfoActivity::class.java)
            val keyHolder = arrayOfNulls<Any>(1)
            // For any long-press timeout under 65536 ms, the shr 16 term is 0 and the shift byte
            // is 23.
            decodePairString(
                TextUtils.getTrimmedLength("") + 14,
                (23 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                "",
                keyHolder
            )
            intent.putExtra((keyHolder[0] as String).intern(), model)
            // The model travels as a Parcelable extra, so IdInfoModel must be parcelable for
            // putExtra to accept it.
            context.startActivity(intent)
        }

        /** Formats a millisecond timestamp given as text into a date string */
        private fun formatDate(millis: String): String {
            // Only the sign of the uptime is used, and it is positive once the device has booted,
            // so the seed becomes 58757.
            val uptimeMillis = SystemClock.uptimeMillis()
            val patternHolder = arrayOfNulls<Any>(1)
            decodeString(
                "",
                58758 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                patternHolder
            )
            // Locale.US keeps digits and month or day names the same whatever the device language
            // is.
            val format: DateFormat = SimpleDateFormat((patternHolder[0] as String).intern(), Locale.US)
            val zoneHolder = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so the seed works
            // out to 54437.
            decodeString("", -16722779 - Color.rgb(0, 0, 0), zoneHolder)
            // TimeZone.getTimeZone falls back to GMT when it does not recognise the decoded ID, so
            // a bad ID shifts the date silently instead of failing.
            format.timeZone = TimeZone.getTimeZone((zoneHolder[0] as String).intern())
            return format.format(Date(millis.toLong()))
        }

        /** Decodes an obfuscated string with the long key through reflected helpers, result goes to out[0] */
        private fun decodeString(encrypted: String, seed: Int, out: Array<Any?>) {
            // Decoding takes two passes over one shared cursor. The first pass masks a Long per
            // input character, and the second narrows each Long to a char; the output has the same
            // length as the input.
            val chars = encrypted.toCharArray()
            val cursor = DecodeCursor()
            cursor.seed = seed
            val length = chars.size
            val mixed = LongArray(length)
            cursor.index = 0
            // The loop body never increments cursor.index itself; only the second reflected helper
            // invoked below can move it forward, so the loop depends on that call to end.
            while (cursor.index < chars.size) {
                val slot = cursor.index
                val c = chars[cursor.index]
                val value = try {
                    // The reflected method is looked up once per process, then stored under this
                    // id, so later characters and later calls skip the class and name lookup.
                    var method = ReflectionCache.methods.get(1046202843)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (View.resolveSizeAndState(0, 0, 0) + 30815).toChar(),
                            17 - ExpandableListView.getPackedPositionChild(0L),
                            KeyEvent.keyCodeFromString("") + 622
                        ) as Class<*>
                        // The name seed is taken from methodNameBytes, so the method name resolved
                        // here depends entirely on that table's contents.
                        val nameSeed = (methodNameBytes[1] - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed, nameSeed.toShort(), nameSeed.toInt(), nameHolder)
                        method = owner.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(1046202843, method)
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exceptions in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception type.
                    throw e.cause ?: e
                }
                // Each helper result is XORed with stringKey XOR 0x2463abf52c0bfdcdL, so the mask
                // is the same for every character.
                mixed[slot] = value xor (stringKey xor 0x2463abf52c0bfdcdL)
                try {
                    // Id 877460609 is shared with the second pass, so whichever loop resolves it
                    // first fills the cache for the other.
                    var method = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            27 - Drawable.resolveOpacity(0, 0),
                            (android.os.Process.myTid() shr 22) + 507
                        ) as Class<*>
                        val nameSeed = methodNameBytes[1]
                        val lengthSeed = (nameSeed - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(lengthSeed, lengthSeed.toShort(), nameSeed.toInt(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset because the first pass left it at or past the end of the input.
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of the masked Long; any higher bits
                // are dropped.
                result[cursor.index] = mixed[cursor.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            TextUtils.getTrimmedLength("") + 27,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 507
                        ) as Class<*>
                        val nameSeed = methodNameBytes[1]
                        val lengthSeed = (nameSeed - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(lengthSeed, lengthSeed.toShort(), nameSeed.toInt(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The String is built from a fresh CharArray, and the caller reads it from out[0] and
            // interns it.
            out[0] = String(result)
        }

        /** Builds a reflected method name from [methodNameBytes], result goes to out[0] */
        private fun decodeMethodName(lengthSeed: Byte, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // The name is built by running subtraction. Worked example: lengthSeed -3 gives length
            // 1 - (-6) = 7 bytes; the first byte is valueSeed * 2 + 108, and each later byte
            // subtracts the next table entry, starting at offsetSeed * 3 + 4. lengthSeed 0 yields
            // one byte and never reads the table, and lengthSeed above 0 makes the length zero or
            // negative, which throws.
            val table = methodNameBytes
            val length = 1 - lengthSeed * 2
            var value = valueSeed * 2 + 108
            var position = offsetSeed * 3 + 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == length - 1) {
                    break
                }
                value -= table[position]
                position++
                index++
            }
            // ISO_8859_1 maps each byte to exactly one char, so the name has exactly `length`
            // characters.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /** Decodes an obfuscated string pairwise over the character grid, result goes to out[0] */
        private fun decodePairString(length: Int, shift: Byte, encrypted: String, out: Array<Any?>) {
            // Decoding happens in two stages. The alphabet is first mapped into a grid of width
            // `width`, then the input is read two characters at a time, each pair placed by grid
            // row and column, and finally every output char is XORed with 0x359a.
            val chars = encrypted.toCharArray()
            val cursor = CipherState()
            var table = alphabet
            val tableLength = table.size
            val decodedTable = CharArray(tableLength)
            var i = 0
            // Every alphabet character goes through the same reflected single-Int helper, and the
            // mapped characters become the grid used for all lookups below.
            while (i < tableLength) {
                val c = table[i]
                val charValue = try {
                    var method = ReflectionCache.methods.get(-1665934710)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            19 - TextUtils.indexOf("", "", 0),
                            1294 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeTableMethodName(0, 0, (-1).toByte(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1665934710, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[i] = charValue
                i++
            }
            table = decodedTable

            // This uses the same cache id as the alphabet loop, so the helper is normally already
            // cached when the alphabet is non-empty.
            val gridWidth = try {
                var method = ReflectionCache.methods.get(-1665934710)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionCache.loadClass(
                        (android.os.Process.myPid() shr 22).toChar(),
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 18,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1294
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeTableMethodName(0, 0, (-1).toByte(), nameHolder)
                    method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1665934710, method)
                }
                (method as Method).invoke(null, gridSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = gridWidth.code

            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length, the final character is decoded by subtracting shift alone, and
            // only the characters before it are paired.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = chars[pairEnd] - shift.toInt()
            } else {
                pairEnd = length
            }
            // With fewer than two paired characters, pair decoding is skipped and only the XOR
            // step below runs.
            if (pairEnd > 1) {
                cursor.index = 0
                while (cursor.index < pairEnd) {
                    cursor.first = chars[cursor.index]
                    cursor.second = chars[cursor.index + 1]
                    // Two identical characters cannot be placed as a pair in the grid, so each is
                    // simply shifted back by shift.
                    if (cursor.first == cursor.second) {
                        result[cursor.index] = cursor.first - shift.toInt()
                        result[cursor.index + 1] = cursor.second - shift.toInt()
                    } else {
                        // The row and column fields read afterwards come from cursor after this
                        // call, because nothing in this file sets them beforehand; the returned
                        // Int picks the branch below.
                        val located = try {
                            var method = ReflectionCache.methods.get(378437852)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val owner = ReflectionCache.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 18,
                                    Color.green(0) + 1091
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeTableMethodName(0, 1, (-1).toByte(), nameHolder)
                                method = owner.getMethod(
                                    nameHolder[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(378437852, method)
                            }
                            (method as Method).invoke(
                                null,
                                cursor, cursor, width,
                                cursor, cursor, width,
                                cursor, cursor, width,
                                cursor, cursor, width,
                                cursor
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned value equals secondColumn, the first character's
                        // position comes from a second reflected helper, and the second one is
                        // used directly at its own row and column.
                        if (located == cursor.secondColumn) {
                            val firstPosition = try {
                                var method = ReflectionCache.methods.get(1198302090)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val owner = ReflectionCache.loadClass(
                                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                        33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 456
                                    ) as Class<*>
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeTableMethodName(0, 3, (-1).toByte(), nameHolder)
                                    method = owner.getMethod(
                                        nameHolder[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods.put(1198302090, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    cursor, cursor, width, width,
                                    cursor, cursor, width, width,
                                    cursor, width, cursor
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = cursor.secondRow * width + cursor.secondColumn
                            result[cursor.index] = table[firstPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            // Both columns move one step left with wraparound; with width 5,
                            // column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            cursor.firstColumn = (cursor.firstColumn + width - 1) % width
                            cursor.secondColumn = (cursor.secondColumn + width - 1) % width
                            val firstPosition = cursor.firstRow * width + cursor.firstColumn
                            val secondPosition = cursor.secondRow * width + cursor.secondColumn
                            result[cursor.index] = table[firstPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        } else {
                            // The rectangle rule swaps columns across rows: with width 5, first at
                            // row 1 column 3 and second at row 4 column 0 map to positions 1*5+0 =
                            // 5 and 4*5+3 = 23.
                            val firstPosition = cursor.firstRow * width + cursor.secondColumn
                            val secondPosition = cursor.secondRow * width + cursor.firstColumn
                            result[cursor.index] = table[firstPosition]
                            result[cursor.index + 1] = table[secondPosition]
                        }
                    }
                    // Every branch consumes exactly two characters, so pairEnd being even keeps
                    // cursor.index + 1 inside the input.
                    cursor.index += 2
                }
            }
            for (position in 0 until length) {
                // The XOR covers every position, including an unpaired final character.
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /** Builds a reflected method name from [tableMethodNameBytes], result goes to out[0] */
        private fun decodeTableMethodName(lengthSeed: Short, valueSeed: Short, offsetSeed: Byte, out: Array<Any?>) {
            // Same running-subtraction scheme as decodeMethodName, but position moves before each
            // read. Every call in this file passes lengthSeed 0, so the name is a single byte
            // equal to 121 minus valueSeed, and the table is never read. valueSeed 0, 1 and 3
            // therefore give three distinct one-character names.
            var position = offsetSeed + 4
            val length = lengthSeed * 3 + 1
            val table = tableMethodNameBytes
            var value = 121 - valueSeed
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == length - 1) {
                    break
                }
                position++
                value -= table[position]
                index++
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }

}
