/*
 * Resolves an uppercase country code for the device, preferring the SIM's ISO country and falling
 * back to the country of the first configured locale. getCountryCode gets the system service under
 * a name built at runtime by decodeB. decodeB maps the shared salt table through methods loaded by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys. It then slices,
 * mixes, rotates, reverses and shifts the result. decodeMethodName turns the sbyte table into a
 * method name by running sums, and decodeB uses that name to look up the method that advances its
 * counter.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.ImageFormat
import android.telephony.TelephonyManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

object CountryResolver {

    @JvmStatic
    fun getCountryCode(context: Context): String {
        // simCountryIso is uppercased with the default locale, and the cast assumes the service
        // returned for the decoded name is a TelephonyManager; any other type makes the cast
        // throw.
        var countryCode = (context.getSystemService(decodeB(null, true, intArrayOf()).intern()) as TelephonyManager).simCountryIso.uppercase(Locale.getDefault())
        // An empty SIM country falls back to the first locale of the current configuration, whose
        // country may itself be an empty string.
        if (countryCode.isEmpty()) {
            countryCode = context.resources.configuration
                .locales[0]
                .country
        }
        return countryCode
    }

    // Builds a string from a slice of the shared character table: each table char is mapped,
    // then optionally mixed with the key bytes, rotated, reversed and shifted.
    private fun decodeB(key: String?, reverse: Boolean, params: IntArray): String {
        // ISO-8859-1 gives one byte per char, so keyBytes positions line up with result positions;
        // a null key skips the whole mixing stage.
        val keyBytes = key?.toByteArray(charset("ISO-8859-1"))
        val counter = DecodeCounter()
        // params is read as offset, size, shift and rotation in that order, and offset plus size
        // must fit inside salt or the arraycopy below throws.
        val offset = params[0]
        val size = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = salt
        val mapped = CharArray(table.size)
        // Every salt char is first passed through a one-argument reflected method, giving a full
        // mapped table before the slice is taken.
        for (i in table.indices) {
            mapped[i] = try {
                // The Method is resolved once and stored under a fixed key, so later calls skip
                // both the class load and getMethod.
                var method = ReflectionCache.methodCache[1641158699]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        27 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1378
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[1641158699] = method
                }
                (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                // Rethrows the cause so callers see the exception raised inside the reflected
                // method instead of its InvocationTargetException wrapper.
                throw e.cause ?: e
            }
        }
        table = mapped

        var result = CharArray(size)
        System.arraycopy(table, offset, result, 0, size)
        if (keyBytes != null) {
            val mixed = CharArray(size)
            counter.index = 0
            var previous = '\u0000'
            while (counter.index < size) {
                // A key byte equal to 1 picks one two-argument method and any other value picks
                // another; both take the current char and the previous mixed char, and keyBytes
                // must be at least size long.
                if (keyBytes[counter.index].toInt() == 1) {
                    val position = counter.index
                    val current = result[counter.index]
                    mixed[position] = try {
                        var method = ReflectionCache.methodCache[1351367547]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (48300 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                33 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                ExpandableListView.getPackedPositionChild(0L) + 1593
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1351367547] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val position = counter.index
                    val current = result[counter.index]
                    mixed[position] = try {
                        var method = ReflectionCache.methodCache[1415100984]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                40 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                TextUtils.indexOf("", "", 0, 0) + 1440
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1415100984] = method
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The chain feeds the mixed output, not the input char, into the next step, so
                // each output depends on all earlier ones.
                previous = mixed[counter.index]
                // Advances the counter
                try {
                    // Nothing else in this loop changes counter.index, so the loop ends only if
                    // this reflected call, given the counter twice, increases it.
                    var method = ReflectionCache.methodCache[169816153]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (34899 - AndroidCharacter.getMirror('0').code).toChar(),
                            42 - TextUtils.indexOf("", '0'),
                            693 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        method = loaded.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[169816153] = method
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = mixed
        }
        // Rotates left by rotation places: with size 5 and rotation 2, abcde becomes cdeab;
        // rotation must not exceed size.
        if (rotation > 0) {
            val copy = CharArray(size)
            System.arraycopy(result, 0, copy, 0, size)
            val split = size - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reversal runs after rotation, so swapping the two steps would give a different string.
        if (reverse) {
            val reversed = CharArray(size)
            counter.index = 0
            while (counter.index < size) {
                reversed[counter.index] = result[size - counter.index - 1]
                counter.index++
            }
            result = reversed
        }
        // Each char is lowered by shift; Char minus Int truncates to 16 bits, so values below zero
        // wrap around.
        if (shift > 0) {
            counter.index = 0
            while (counter.index < size) {
                result[counter.index] = result[counter.index] - shift
                counter.index++
            }
        }
        return String(result)
    }

    /**
     * sbyte supplies the step values read by decodeMethodName, and salt is the source table that
     * decodeB maps and slices.
     */
    private var sbyte = byteArrayOf()
    private var salt = charArrayOf()

    // Builds a method name from the byte table, starting at the given seeds.
    private fun decodeMethodName(indexSeed: Byte, lengthSeed: Byte, valueSeed: Byte): String {
        // The output has 2*lengthSeed+1 bytes. The first byte is 99-2*valueSeed, and each later
        // byte adds the next sbyte entry, starting at index 4*indexSeed+4. With all seeds 0, one
        // byte of value 99 comes out and sbyte is never read.
        var value = 99 - valueSeed * 2
        var index = indexSeed * 4 + 4
        val data = sbyte
        val length = lengthSeed * 2 + 1
        val out = ByteArray(length)
        val last = length - 1
        var position = 0
        while (true) {
            out[position] = value.toByte()
            if (position == last) {
                // The hibyte constructor with 0 turns each byte into a char from its low eight
                // bits only.
                return java.lang.String(out, 0).toString()
            }
            // value is summed as an Int and cut to a byte when stored, so totals past 127 wrap.
            val step = data[index]
            position++
            index++
            value += step
        }
    }
}
