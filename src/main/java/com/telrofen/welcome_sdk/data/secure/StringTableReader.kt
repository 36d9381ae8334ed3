/*
 * Loads a string table from an app asset and builds strings from a character table. readStrings
 * opens the asset through a method found by reflection, and readText reads every byte and decodes
 * it with a charset whose name comes from decode. decode maps the shared charTable one character
 * at a time, takes a slice, then may transform each character, rotate, reverse and shift it;
 * decodeName builds a method name from keyBytes. Resolved methods are kept in methodCache under
 * fixed keys, so each lookup runs only while its key is absent.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.guard.runtime.ReflectionLoader
import com.guard.runtime.chars.CharClassLoader
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Reads string tables from assets and decodes obfuscated strings.
 */
object StringTableReader {

    /**
     * Read by decodeName: after the first output byte, each byte is the previous one minus the
     * next entry of this array.
     */
    @JvmField
    var keyBytes: ByteArray? = byteArrayOf()

    @JvmField
    val keySize: Int = 254
    /**
     * Source characters for decode; each call maps every entry into a new array and leaves this
     * field unchanged.
     */
    private var charTable: CharArray? = charArrayOf()
    private var nextA = 0
    private var nextB = 1
    private var counter = 0
    private var stateIndex = 1

    init {
        counter = (stateIndex + 79) % 128
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readStrings(context: Context, s: String): Array<String> {
        val first = stateIndex + 57
        counter = first % 128
        val assets = context.assets
        // The asset stream is opened through a method resolved at runtime and cached by key.
        val stream: InputStream = try {
            // The cached entry is a Method taking an AssetManager and a String; it is invoked
            // statically with the app's assets and the asset name, and its result is cast to
            // InputStream.
            var method = ReflectionLoader.methodCache.get(-905722279)
            if (method == null) {
                val pressedState = ViewConfiguration.getPressedStateDuration() shr 16
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                method = (ReflectionLoader.loadClass(
                    pressedState,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                    26 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>).getMethod("CameraFacing", AssetManager::class.java, String::class.java)
                ReflectionLoader.methodCache.put(-905722279, method)
            }
            (method as Method).invoke(null, assets, s) as InputStream
        } catch (e: Throwable) {
            // Reflection wraps errors thrown inside the invoked method; rethrowing the cause
            // surfaces the original exception, such as an IOException, instead of the wrapper.
            throw e.cause ?: e
        }
        val strings = readText(stream).split(*charArrayOf()).toTypedArray()
        val second = stateIndex + 33
        counter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return strings
    }

    @Throws(IOException::class)
    private fun readText(stream: InputStream): String {
        val bytes: ByteArray = FileUtils.readBytes(stream)
        val charsetName = arrayOfNulls<Any>(1)
        decode("", true, intArrayOf(), charsetName)
        // decode writes its result into slot 0 of the one-element array; the name is interned and
        // handed to Charset.forName, which throws if the name is not a supported charset.
        val charset: Charset = Charset.forName((charsetName[0] as String).intern())
        val text = String(bytes, charset)
        stateIndex = (counter + 105) % 128
        return text
    }

    /**
     * Decodes a string from the character table: [params] holds offset, length, shift and rotation.
     */
    private fun decode(
        s: String?,
        reverse: Boolean,
        params: IntArray,
        result: Array<kotlin.Any?>
    ) {
        // Each byte of s, read one per character in ISO-8859-1, flags how the character at the
        // same position is transformed, so s needs at least length bytes; a null s skips that
        // step.
        val bytes = s?.toByteArray(Charsets.ISO_8859_1)
        val holder = IndexHolder()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = charTable
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (position in 0 until size) {
                val c = table[position]
                // Each character code goes through a static one-int method resolved under key
                // 1641158699, and the mapped copy is rebuilt on every decode call.
                val mappedChar: Char = try {
                    var method = CharClassLoader.methodCache.get(1641158699)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        method = (CharClassLoader.loadClass(
                            (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 27,
                            1378 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        CharClassLoader.methodCache.put(1641158699, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[position] = mappedChar
            }
            table = mapped
        }
        var chars = CharArray(length)
        // Copies length characters starting at offset, so offset + length must not exceed the
        // table size, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(table, offset, chars, 0, length)
        if (bytes != null) {
            val decoded = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            while (holder.index < length) {
                // A flag byte of 1 selects one resolved two-int method and any other value selects
                // a second; both receive the current character and the previously decoded one, so
                // each output depends on the one before it, starting from char zero.
                if (bytes[holder.index].toInt() == 1) {
                    val position = holder.index
                    val current = chars[holder.index]
                    val decodedChar: Char = try {
                        var method = CharClassLoader.methodCache.get(1351367547)
                        if (method == null) {
                            val first = (48301 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (CharClassLoader.loadClass(
                                first,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 33,
                                TextUtils.getTrimmedLength("") + 1592
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            CharClassLoader.methodCache.put(1351367547, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                } else {
                    val position = holder.index
                    val current = chars[holder.index]
                    val decodedChar: Char = try {
                        var method = CharClassLoader.methodCache.get(1415100984)
                        if (method == null) {
                            method = (CharClassLoader.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                38 - ImageFormat.getBitsPerPixel(0),
                                1439 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            CharClassLoader.methodCache.put(1415100984, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = decodedChar
                    nextB = (nextA + 75) % 128
                }
                previous = decoded[holder.index]
                // Advances the holder's index through a method resolved at runtime.
                try {
                    var method = CharClassLoader.methodCache.get(169816153)
                    if (method == null) {
                        val first = (TextUtils.indexOf("", "") + 34851).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val loadedClass = CharClassLoader.loadClass(
                            first,
                            43 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            KeyEvent.keyCodeFromString("") + 694
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        // All three arguments are zero, so decodeName produces a one-byte name and
                        // returns before reading keyBytes.
                        decodeName(zero.toShort(), zero.toShort(), zero.toShort(), methodName)
                        method = loadedClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        CharClassLoader.methodCache.put(169816153, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // Rotates left by rotation: with length 5 and rotation 2, split is 3, so "abcde" becomes
        // "cdeab"; a rotation larger than length makes split negative and arraycopy throws.
        if (rotation > 0) {
            val cs = CharArray(length)
            System.arraycopy(chars, 0, cs, 0, length)
            val split = length - rotation
            System.arraycopy(cs, 0, chars, split, rotation)
            System.arraycopy(cs, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, so the rotated "cdeab" becomes "baedc".
        if (reverse) {
            nextA = (nextB + 89) % 128
            val cs = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                cs[holder.index] = chars[length - holder.index - 1]
                holder.index++
            }
            chars = cs
        }
        // Subtracts the shift from every character; for example, 'd' with shift 3 becomes 'a'. The
        // test uses shift and the subtraction reads params[2], which hold the same value.
        if (shift > 0) {
            holder.index = 0
            while (holder.index < length) {
                nextB = (nextA + 57) % 128
                chars[holder.index] = chars[holder.index] - params[2]
                holder.index++
            }
        }
        result[0] = String(chars)
    }

    private fun decodeName(s: Short, s1: Short, s2: Short, result: Array<kotlin.Any?>) {
        // Produces 2 * s + 1 bytes; the first is value, and each later byte subtracts the keyBytes
        // entry at an index that starts at 4 - 4 * s2 and rises by one per byte.
        val size = (s * 2) + 1
        val key = keyBytes
        var keyIndex = 3 - (s2 * 4)
        var value = 99 - (s1 * 3)
        val out = ByteArray(size)
        val last = size - 1
        var position: Int
        // When keyBytes is null the starting value is lowered by keyIndex; for size 1 the loop
        // returns before key is read.
        if (key == null) {
            value += -keyIndex
            position = 0
        } else {
            position = 0
        }
        while (true) {
            keyIndex++
            out[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                // ISO-8859-1 maps each byte to the char with the same code, so the string has
                // exactly size characters.
                result[0] = String(out, Charsets.ISO_8859_1)
                return
            }
            value += -key!![keyIndex]
            position = next
        }
    }
}
