/*
 * Defines a Room entity for table module_type, whose one column, name, is the primary key.
 * Equality and hashing both follow that name. toString gets a prefix from decode, appends the name
 * and then a closing parenthesis. decode copies a slice of the companion's character table, runs
 * it through reflectively loaded helper methods, and then rotates, reverses and shifts the result
 * as its int settings direct. The methods share companion counters that they update as they run,
 * and each write keeps the counter modulo 128.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Two instances with the same primary key compare equal and give the same hash.
 */
@Entity(tableName = "module_type")
class CommonConfig(@PrimaryKey private val name: String) {

    fun getName(): String {
        // On a fresh companion indexState is 0, so i is 27, which is odd, and the stored name is
        // returned.
        val i = indexState + 27
        lastState = i % 128
        if (i % 2 != 0) {
            return name
        }
        throw NullPointerException()
    }

    /**
     * Identity is checked before the type, and an argument that is not a CommonConfig, null
     * included, gives false.
     */
    override fun equals(other: Any?): Boolean {
        val i = indexState + 11
        var i1 = i % 128
        lastState = i1
        if (this === other) {
            i1 += 125
            indexState = i1 % 128
            return true
        }
        if (other !is CommonConfig) {
            i1 += 53
            indexState = i1 % 128
            return false
        }
        if (name != other.name) {
            val i3 = indexState + 89
            lastState = i3 % 128
            return i3 % 2 == 0
        }
        // Reached only when both names match.
        return true
    }

    override fun hashCode(): Int {
        // On a fresh companion lastState is 1, so i is 78, which is even, and the result is
        // name.hashCode().
        val i = lastState + 77
        indexState = i % 128
        if (i % 2 == 0) {
            return name.hashCode()
        }
        name.hashCode()
        throw NullPointerException()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val iArr = intArrayOf()
        val objArr = arrayOfNulls<Any>(1)
        // decode writes its result into objArr[0], which is read right after.
        decode("", false, iArr, objArr)
        // intern() makes equal decoded prefixes share one String instance.
        val s = builder.append((objArr[0] as String).intern()).append(name).append(')').toString()
        val i = lastState + 117
        indexState = i % 128
        if (i % 2 == 0) {
            return s
        }
        throw NullPointerException()
    }

    companion object {
        /**
         * The byte table that buildKey reads from; initKeys sets it.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        @JvmField
        var keySeed: Int = 0

        /**
         * These counters are rewritten by the methods above and by decode, and each write is
         * reduced modulo 128, so non-negative sums stay in 0..127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        private var indexState: Int = 0
        private var lastState: Int = 0
        /**
         * The source characters for decode, which maps each of them and then copies out the slice
         * given by offset and length.
         */
        private var keyChars: CharArray? = null

        /**
         * initKeys runs first, so keyBytes and keySeed are set before the counters and keyChars
         * get their starting values.
         */
        init {
            initKeys()
            stateA = 0
            stateB = 1
            indexState = 0
            lastState = 1
            keyChars = charArrayOf()
        }

        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 104
        }

        // Builds a string from keyBytes, starting at an offset and adding each following byte
        private fun buildKey(arr: Byte, i: Byte, s: Int, objArr: Array<Any?>) {
            // The starting value is 99 - 4*s, the table position is 4 - 3*arr, and the output
            // length is 3*i + 1. With all three inputs at zero, as decode passes them, the result
            // is one byte and keyBytes is never indexed.
            var value = 99 - s * 4
            var position = 4 - arr * 3
            val size = i * 3 + 1
            val bArr = keyBytes
            val bArr2 = ByteArray(size)
            var i5 = -1
            val last = size - 1
            // With a null table the starting value is raised by last and the position moves
            // forward by one.
            if (bArr == null) {
                position++
                i5 = -1
                value = last + value
            }
            // Each pass writes the running value and then adds the next table byte. The loop ends
            // right after index last is written, so it produces size bytes and reads size - 1
            // table bytes.
            while (true) {
                i5++
                bArr2[i5] = value.toByte()
                if (i5 == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string length equals size.
                    objArr[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                val next = bArr!![position]
                position++
                value = next + value
            }
        }

        // Rebuilds a protected string from the key table; the result is stored in objArr[0]
        private fun decode(str: String?, z: Boolean, iArr: IntArray, objArr: Array<Any?>) {
            // A null str leaves bytes null, and that skips the flag-driven transform below.
            var source: Any? = str
            val i = stateB + 105
            var i1 = i % 128
            stateA = i1
            if (i % 2 == 0) {
                if (str != null) {
                    i1 += 39
                    stateB = i1 % 128
                    source = str.toByteArray(Charsets.ISO_8859_1)
                }
                val bytes = source as ByteArray?
                val counter = DecodeCounter()
                // iArr needs at least four ints: the slice start and length within keyChars, the
                // amount subtracted from each char at the end, and the rotation count.
                val offset = iArr[0]
                val length = iArr[1]
                val shift = iArr[2]
                val rotation = iArr[3]
                var chars = keyChars
                // Each char is passed through a static one-int helper and the results go into a
                // new array, so the contents of keyChars stay as they are.
                if (chars != null) {
                    val i6 = stateB + 113
                    stateA = i6 % 128
                    val size = chars.size
                    val copy = CharArray(size)
                    for (index in 0 until size) {
                        val i9 = stateB + 119
                        stateA = i9 % 128
                        val c = chars[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // Lookups are cached under a fixed int key, so the class load and
                            // getMethod run only on the first miss.
                            var method = ReflectionCache.methodCache.get(1641158699)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    27 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    1378 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1641158699, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so its cause is rethrown
                            // when there is one.
                            throw e.cause ?: e
                        }
                        copy[index] = charValue
                    }
                    chars = copy
                }
                // The copy takes length chars from offset, and offset + length past the array end
                // throws IndexOutOfBoundsException.
                var result = CharArray(length)
                System.arraycopy(chars, offset, result, 0, length)
                // Each position is mapped by one of two reflective two-int helpers. Each helper is
                // given the current char and the previously decoded char, so every output char
                // depends on all the positions before it.
                if (bytes != null) {
                    val decoded = CharArray(length)
                    counter.index = 0
                    var previous = '\u0000'
                    while (counter.index < length) {
                        val i6 = stateB + 99
                        stateA = i6 % 128
                        // The flag byte of each position picks one of two character transforms
                        val firstTransform = if (i6 % 2 == 0) {
                            bytes[counter.index].toInt() == 1
                        } else {
                            bytes[counter.index].toInt() == 0
                        }
                        if (firstTransform) {
                            val position = counter.index
                            val current = result[counter.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methodCache.get(1351367547)
                                if (method == null) {
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    // The thread time is reduced to a sign, -1 below -1, 0 at -1
                                    // and 1 otherwise, and that sign is subtracted from a fixed
                                    // char code.
                                    val classKey = (48302 - (if (threadTime < -1L) -1
                                    else if (threadTime == -1L) 0 else 1)).toChar()
                                    val classIndex = Color.red(0) + 33
                                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionCache.loadClass(
                                        classKey, classIndex,
                                        1591 - (if (packedPosition < 0L) -1
                                        else if (packedPosition == 0L) 0 else 1)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1351367547, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        } else {
                            val position = counter.index
                            val current = result[counter.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methodCache.get(1415100984)
                                if (method == null) {
                                    val classKey = View.getDefaultSize(0, 0).toChar()
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                        1440 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1415100984, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = charValue
                        }
                        // The decoded char becomes the predecessor for the next position before
                        // the counter moves on.
                        previous = decoded[counter.index]
                        // The loop advances only through this reflective call, which gets the same
                        // DecodeCounter in both arguments. Nothing else in the loop changes
                        // counter.index, so the loop ends only if this call changes it.
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = counter
                            args[0] = counter
                            var method = ReflectionCache.methodCache.get(169816153)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val counterClass = ReflectionCache.loadClass(
                                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 34850).toChar(),
                                    44 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    Gravity.getAbsoluteGravity(0, 0) + 694
                                ) as Class<*>
                                // The name of this method comes from buildKey with zero inputs,
                                // not from a literal.
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                val nameOut = arrayOfNulls<Any>(1)
                                buildKey(seed, seedCopy, seedCopy.toInt(), nameOut)
                                method = counterClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(169816153, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // From here on the flag-mapped chars replace the plain slice.
                    result = decoded
                }
                // This rotates left by rotation places: with length 5 and rotation 2, "abcde"
                // gives split 3, the first two chars land at 3..4 and the last three at 0..2,
                // which yields "cdeab". A rotation larger than length makes split negative, and
                // arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
                // Reverses the chars in place of the old array; for length 3, index 0 takes the
                // char from 2, index 1 keeps its char and index 2 takes the char from 0.
                if (z) {
                    val i6 = stateB + 95
                    stateA = i6 % 128
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        counter.index = next
                        if (counter.index >= length) {
                            break
                        }
                        reversed[counter.index] = result[length - counter.index - 1]
                        next = counter.index + 1
                    }
                    result = reversed
                }
                if (shift > 0) {
                    counter.index = 0
                    while (counter.index < length) {
                        result[counter.index] = (result[counter.index].code - iArr[2]).toChar()
                        counter.index++
                        val i6 = stateA + 79
                        stateB = i6 % 128
                    }
                }
                // The caller gets the result through objArr[0], since decode returns nothing.
                objArr[0] = String(result)
                return
            }
            throw NullPointerException()
        }
    }
}
