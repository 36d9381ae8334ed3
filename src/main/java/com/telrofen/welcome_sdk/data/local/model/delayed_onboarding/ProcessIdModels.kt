package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * Room maps each instance to a process_id row, and an id of 0 lets Room generate the key on
 * insert.
 */
@Entity(tableName = "process_id")
class ProcessIdModels(id: Long, isCompleted: Boolean, isSynced: Boolean) {
    @PrimaryKey(autoGenerate = true)
    val id: Long
    /**
     * Only markCompleted can change this flag, and only from false to true.
     */
    var isCompleted: Boolean
        private set
    /**
     * No method changes this flag, so a different synced state needs a new instance.
     */
    val isSynced: Boolean

    init {
        this.id = id
        this.isCompleted = isCompleted
        this.isSynced = isSynced
    }

    /**
     * Calling this again has no further effect, but the first call changes equals and hashCode, so
     * the object should not be inside a hash-based collection when it is marked.
     */
    fun markCompleted() {
        isCompleted = true
    }

    /**
     * Two rows are equal only when id and both flags all match, so id 5 completed and id 5 not
     * completed are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessIdModels) return false
        val dbProcess = other
        if (id != dbProcess.id) return false
        return if (isCompleted != dbProcess.isCompleted) false else isSynced == dbProcess.isSynced
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together; for example, id 1, completed and
        // not synced gives 1, then 31*1+1=32, then 31*32+0=992.
        var result = java.lang.Long.hashCode(id)
        result = 31 * result + if (isCompleted) 1 else 0
        result = 31 * result + if (isSynced) 1 else 0
        return result
    }

    /**
     * Builds the three labels, places id, isCompleted and isSynced after them, and ends with ')'.
     * The first two labels are decoded with reversal and the third without.
     */
    override fun toString(): String {
        val firstPart = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), firstPart)
        val secondPart = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), secondPart)
        val thirdPart = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), thirdPart)
        return StringBuilder()
            .append((firstPart[0] as String).intern()).append(id)
            .append((secondPart[0] as String).intern()).append(isCompleted)
            .append((thirdPart[0] as String).intern()).append(isSynced)
            .append(')').toString()
    }

    /**
     * This state is shared by every instance and is filled once by the init block below.
     */
    companion object {
        @JvmField
        var decodeKey: ByteArray? = null
        @JvmField
        var decodeMask = 0
        private var keyChars: CharArray? = null

        /**
         * Keys are set before key characters, and both are ready before any decodeString call.
         */
        init {
            initKeys()
            initChars()
        }

        // Decodes an obfuscated string into output[0]
        @JvmStatic
        private fun decodeString(str: String?, reverse: Boolean, params: IntArray, output: Array<Any?>) {
            // A null str skips the mixing pass below, so the characters are only copied, rotated,
            // reversed and shifted.
            val bytes = str?.toByteArray(charset(""))
            val counter = DecodeCounter()
            // params[0] is used as the start offset into the key characters, params[1] as the
            // output length, params[2] as the amount subtracted from each char and params[3] as
            // the rotation.
            val length = params[0]
            val cursor = params[1]
            val shift = params[2]
            val xorMask = params[3]

            // When key characters exist, each one is mapped through a static int-to-char method.
            // Its lookup is cached under 1641158699, so reflection resolves it once per process.
            var cset = keyChars
            if (cset != null) {
                val dict = CharArray(cset.size)
                for (i in cset.indices) {
                    val mapped = try {
                        var method = ReflectionCache.methodCache.get(1641158699)
                        if (method == null) {
                            val keyChar = View.MeasureSpec.getSize(0).toChar()
                            val classId = 27 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.resolveClass(keyChar, classId,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1377) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1641158699, method)
                        }
                        (method as Method).invoke(null, cset[i].code) as Char
                    } catch (e: Throwable) {
                        // This unwraps the reflective wrapper, so callers see the exception the
                        // invoked method threw.
                        throw e.cause ?: e
                    }
                    dict[i] = mapped
                }
                cset = dict
            }

            var buffer = CharArray(cursor)
            // Copies cursor characters starting at offset length and throws if that range exceeds
            // the array.
            System.arraycopy(cset, length, buffer, 0, cursor)
            if (bytes != null) {
                val table = CharArray(cursor)
                counter.index = 0
                var prevChar = '\u0000'
                while (counter.index < cursor) {
                    val curr = buffer[counter.index]

                    val mixed = try {
                        if (bytes[counter.index] == 1.toByte()) {
                            var method = ReflectionCache.methodCache.get(1351367547)
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    (48301 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    33 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    TextUtils.indexOf("", '0') + 1593) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1351367547, method)
                            }
                            (method as Method).invoke(null, curr.code, prevChar.code) as Char
                        } else {
                            var method = ReflectionCache.methodCache.get(1415100984)
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    TextUtils.indexOf("", "").toChar(),
                                    Drawable.resolveOpacity(0, 0) + 39,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1440) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1415100984, method)
                            }
                            (method as Method).invoke(null, curr.code, prevChar.code) as Char
                        }
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    table[counter.index] = mixed
                    // Feeding the new output forward makes the pass strictly sequential, so
                    // positions cannot be decoded independently.
                    prevChar = table[counter.index]

                    // reflective step of the shared counter
                    try {
                        // The loop has no increment of its own and depends on this reflective call
                        // to advance counter.index. The method name is produced by decodeName with
                        // all seeds zero.
                        var method = ReflectionCache.methodCache.get(169816153)
                        if (method == null) {
                            val counterClass = ReflectionCache.resolveClass(
                                (34850 - android.os.Process.getGidForName("")).toChar(),
                                43 - View.resolveSize(0, 0),
                                ExpandableListView.getPackedPositionType(0L) + 694) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero, nameOut)
                            method = counterClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(169816153, method)
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Later steps work on the mixed characters instead of the copied ones.
                buffer = table
            }
            // Rotates left by xorMask: with cursor 5 and xorMask 2, "abcde" becomes "cdeab". This
            // needs xorMask no larger than cursor.
            if (xorMask > 0) {
                val temp = CharArray(cursor)
                System.arraycopy(buffer, 0, temp, 0, cursor)
                System.arraycopy(temp, 0, buffer, cursor - xorMask, xorMask)
                System.arraycopy(temp, xorMask, buffer, 0, cursor - xorMask)
            }

            // Reverses the buffer, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(cursor)
                counter.index = 0
                while (counter.index < cursor) {
                    reversed[counter.index] = buffer[cursor - counter.index - 1]
                    counter.index++
                }
                buffer = reversed
            }

            // Subtracts from every char code, so 'd' (100) with a shift of 3 becomes 'a'.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < cursor) {
                    buffer[counter.index] = buffer[counter.index] - params[2]
                    counter.index++
                }
            }
            // The method returns nothing, so the caller reads the text from output[0].
            output[0] = String(buffer)
        }

        // Decodes a reflected method name into out[0]
        @JvmStatic
        private fun decodeName(lengthSeed: Byte, indexSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            // The array size is 1 - 2*lengthSeed, and each byte is a running total. It starts at k
            // and adds the next key byte at index j for every later position.
            val size = 1 - lengthSeed * 2
            var j = 4 - indexSeed * 3
            var k = 99 - valueSeed * 4
            val key = decodeKey
            val dec = ByteArray(size)
            val last = size - 1

            var i = 0
            if (key == null) {
                j++
                k = last + k
            }
            while (true) {
                dec[i] = k.toByte()
                if (i == last) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // becomes the char with the same low eight bits.
                    out[0] = java.lang.String(dec, 0).toString()
                    return
                }
                i++
                val next = key!![j]
                j++
                k = next + k
            }
        }

        /**
         * Sets decodeKey to a non-null array and decodeMask to 127, the low seven bits.
         */
        private fun initKeys() {
            decodeKey = ByteArray(0)
            decodeMask = (1 shl 7) - 1
        }

        /**
         * keyChars is non-null after this, so decodeString always takes its remapping branch over
         * however many characters it holds.
         */
        private fun initChars() {
            keyChars = CharArray(0)
        }
    }

    /** The two results of a processed id and their texts, kept for a stored flow. */
    @Entity(tableName = "process_id_result")
    @TypeConverters(Converters::class)
    data class ProcessIdResult(
        @PrimaryKey(autoGenerate = true)
        val id: Long,
        val timestamp: Long,
        val firstResult: Map<String, String>?,
        val secondResult: Map<String, String>?,
        val firstText: String?,
        val secondText: String?
    )
}
