/*
 * Builds a RuntimeException whose message is computed by a companion-object decoder instead of
 * being stored as a literal. The companion init block fills methodNameBytes and xorKey before
 * buildMessage can run. buildMessage derives an integer key, and decode walks the input with a
 * DecodeCursor, calling two methods found by reflection and cached in ReflectionCache.methods
 * under fixed ids. The names of those methods come from methodName, which reads methodNameBytes.
 * branchSeed and branchState are shared counters, stepped modulo 128, that pick which of two code
 * paths each loop takes.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCursor
import com.a.b.ReflectionCache
import java.lang.reflect.Method

// The message is decoded at construction time through reflectively resolved helpers.
class MissingFirebaseDependencyException : RuntimeException(buildMessage()) {
    companion object {
        @JvmField
        var methodNameBytes: ByteArray? = null

        const val KEY_TABLE_SEED = 177

        /**
         * Mask combined with every reflective result in decode; it stays 0 until initXorKey runs
         * in the init block.
         */
        private var xorKey = 0L

        /**
         * Stepped modulo 128 from non-negative sums, so it stays in 0..127.
         */
        private var branchSeed = 0

        /**
         * Written only once per decode call, so every step computed from it inside decode's loops
         * stays the same for the whole call.
         */
        private var branchState = 0

        /**
         * Used only inside the init block, together with initState.
         */
        private var initCounter = 0

        private var initState = 0

        /**
         * Kotlin compiles this block into the outer class's static initialiser, so the tables and
         * key are set before any constructor calls buildMessage; initTables must run before any
         * methodName call.
         */
        init {
            initTables()
            branchSeed = 0
            branchState = 1
            initCounter = 0
            initState = 1
            initXorKey()
            // With initCounter just reset to 0, step is 37, so initState becomes 37 and the even
            // branch is not taken.
            val step = initCounter + 37
            initState = step % 128
            if (step % 2 == 0) {
                val unused = 72 / 0
            }
        }

        /**
         * The key shifts the key-repeat timeout right by 16, so any timeout below 65536 ms adds 0
         * and the key is 65407; intern returns the canonical instance of the decoded text.
         */
        private fun buildMessage(): String {
            val key = 65407 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val result = arrayOfNulls<Any>(1)
            // decode reports through a one-slot array; the String cast fails if result[0] was
            // never filled.
            decode("", key, result)
            return (result[0] as String).intern()
        }

        // Decodes text with the given key; the decoded string is stored in result[0].
        private fun decode(text: String?, key: Int, result: Array<Any?>) {
            // On the first call branchSeed is 0, so entry is 19, branchState becomes 19 and the
            // odd branch is used.
            val entry = branchSeed + 19
            var next = entry % 128
            branchState = next
            // source is null only when text is null, and the !! on the next use then throws
            // NullPointerException.
            val source: CharArray? = run {
                if (entry % 2 == 0) {
                    val unused = 65 / 0
                    if (text == null) {
                        return@run null
                    }
                } else if (text == null) {
                    return@run null
                }
                next += 71
                branchSeed = next % 128
                text.toCharArray()
            }
            // One cursor holds both the key and the running index, and the same object is passed
            // to both reflective methods.
            val cursor = DecodeCursor()
            cursor.key = key
            // length fixes the size of both mixed and decoded, so the result has as many chars as
            // the input.
            val length = source!!.size
            val mixed = LongArray(length)
            cursor.index = 0
            val start = branchState + 85
            branchSeed = start % 128
            // The loop body never changes cursor.index itself, so it ends only if the method
            // cached under 877460609 moves the index forward.
            while (cursor.index < source.size) {
                // Because branchState is fixed during the call, step is the same on every pass;
                // with branchState 19 it is 24, so each pass goes to the path at 147.
                val step = branchState + 5
                branchSeed = step % 128
                if (step % 2 != 0) {
                    val position = cursor.index
                    val ch = source[cursor.index]
                    // The first reflective method receives the char code and the cursor twice and
                    // must return a Long, or the cast fails.
                    val value: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        // Both paths share id 1046202843, so whichever runs first fills the cache
                        // and later passes skip class loading and name building.
                        var method: Any? = ReflectionCache.methods.get(1046202843)
                        if (method == null) {
                            // For ordinary values, the platform calls here and at 160 all add 0,
                            // so both paths pass loadClass the same three arguments.
                            val owner = ReflectionCache.loadClass(
                                (30815 - View.resolveSize(0, 0)).toChar(),
                                View.combineMeasuredStates(0, 0) + 18,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 622
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // With arguments 0, 1 and 0, methodName gets size 1 and returns after
                            // writing its first byte, so the table is never indexed.
                            methodName(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), names)
                            method = owner.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1046202843, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target; rethrowing the
                        // cause surfaces the target's own exception, while errors with no cause
                        // are rethrown unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The path at 185 combines the same constant with xorKey using xor instead of
                    // and.
                    mixed[position] = value xor (xorKey and 0x2463abf52c0bfdcdL)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method: Any? = ReflectionCache.methods.get(877460609)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                27 - Color.green(0),
                                TextUtils.indexOf("", "") + 507
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val names = arrayOfNulls<Any>(1)
                            // Arguments 0, 0 and 0 also give a one-byte name, starting from 110
                            // rather than 108.
                            methodName(first.toInt(), second.toShort(), second.toInt(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(877460609, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Skips the path below, so each pass runs exactly one of the two bodies.
                    continue
                }
                val position = cursor.index
                val ch = source[cursor.index]
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = ch.code
                    var method: Any? = ReflectionCache.methods.get(1046202843)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val classChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 30815).toChar()
                        val nameLength = Color.argb(0, 0, 0, 0) + 18
                        val uptime = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classChar,
                            nameLength,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 621
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        methodName(first.toInt(), second.toShort(), (second - 1).toByte().toInt(), names)
                        method = owner.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1046202843, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mixed[position] = value xor (xorKey xor 0x2463abf52c0bfdcdL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        val classChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val nameLength = Color.argb(0, 0, 0, 0) + 27
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            classChar,
                            nameLength,
                            (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 506
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val names = arrayOfNulls<Any>(1)
                        methodName(first.toInt(), second.toShort(), second.toInt(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Second pass: each Long is narrowed to Int and then Char, keeping its low 16 bits, so
            // 65601 (0x10041) becomes char 65.
            val decoded = CharArray(length)
            // The first loop left the index at the end, so it must be reset before reading mixed
            // again.
            cursor.index = 0
            while (cursor.index < source.size) {
                // With branchState 19, step is 122 and even, so each pass takes the path at 254.
                val step = branchState + 103
                branchSeed = step % 128
                if (step % 2 != 0) {
                    decoded[cursor.index] = mixed[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method: Any? = ReflectionCache.methods.get(877460609)
                        if (method == null) {
                            val classChar = TextUtils.getOffsetAfter("", 0).toChar()
                            val nameLength = 27 - Color.green(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                classChar,
                                nameLength,
                                507 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val names = arrayOfNulls<Any>(1)
                            methodName(first.toInt(), second.toShort(), second.toInt(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(877460609, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                decoded[cursor.index] = mixed[cursor.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method: Any? = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        // A packed child position sets the top bit and is negative, so the first
                        // argument works out to char 0, the same value that the lookups at 125,
                        // 192 and 229 compute.
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 27,
                            507 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val names = arrayOfNulls<Any>(1)
                        methodName(first.toInt(), second.toShort(), second.toInt(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The string is built from all length chars of decoded, including any that were never
            // written and are still 0.
            result[0] = String(decoded)
        }

        // Builds a reflective method name from the seeds and methodNameBytes; stored in result[0].
        private fun methodName(offsetSeed: Int, valueSeed: Short, lengthSeed: Int, result: Array<Any?>) {
            // Each seed maps linearly: valueSeed 1 gives a start byte of 108, offsetSeed 0 gives
            // read position 4, and lengthSeed 0 gives one output byte.
            var current = 110 - valueSeed * 2
            var position = 4 - offsetSeed * 4
            val size = lengthSeed * 3 + 1
            val table = methodNameBytes
            val out = ByteArray(size)
            var outIndex = -1
            val last = size - 1
            // A null table only shifts the start values; the table is not read before the loop
            // checks its length, so a one-byte name still succeeds.
            if (table == null) {
                val previous = position
                position++
                current = last + previous
            }
            // Each byte after the first is the previous byte plus the next table delta, so the
            // table holds differences, not characters.
            while (true) {
                outIndex++
                out[outIndex] = current.toByte()
                if (outIndex == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                    // characters.
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                current += delta
            }
        }

        /**
         * With this empty table, methodName can build names of one byte only; a longer name would
         * index past the end of the array.
         */
        private fun initTables() {
            methodNameBytes = byteArrayOf()
        }

        /**
         * Sets the mask applied to each reflective result in decode; the init block calls it after
         * initTables.
         */
        private fun initXorKey() {
            xorKey = 7584461830750557797L
        }
    }
}
