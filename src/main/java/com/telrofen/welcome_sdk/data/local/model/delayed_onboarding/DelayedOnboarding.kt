package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.runtime.strings.IndexHolder
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records.OnboardingRecord
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records.SessionRecord
import com.a.b.ReflectionCache
import java.lang.reflect.Method

/**
 * With autoGenerate set, Room treats an id of 0 on insert as unset and assigns the next key
 * itself.
 */
@Entity(tableName = "delayed_onboarding")
class DelayedOnboarding(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val sessionConfigId: Long,
    val flowConfigId: Long,
    isCompleted: Boolean,
    val isSynced: Boolean,
    val resultCode: String?,
) {

    /**
     * The constructor parameter is copied into this property so the setter can be private; code
     * outside the class can change the flag only by calling markCompleted.
     */
    var isCompleted: Boolean = isCompleted
        private set

    /** This onboarding as a record to replay (not a column). */
    val onboardingRecord: OnboardingRecord
        get() = OnboardingRecord(this)

    /** The session settings it was started with, once read from their own table (not a column). */
    @Ignore
    var sessionRecord: SessionRecord? = null

    /**
     * Sets the flag one way only, since nothing resets it to false; it changes this object in
     * memory and writes nothing to the table itself.
     */
    fun markCompleted() {
        isCompleted = true
    }

    /**
     * Compares the six constructor values one field at a time and ignores sessionRecord and
     * onboardingRecord, so a row loaded with or without its session settings still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        if (other !is DelayedOnboarding) {
            return false
        }
        if (id != other.id || sessionConfigId != other.sessionConfigId || flowConfigId != other.flowConfigId) {
            return false
        }
        if (isCompleted != other.isCompleted) return false
        if (isSynced != other.isSynced) return false
        if (resultCode != other.resultCode) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; booleans add 1 or 0 and a null
     * resultCode adds 0. Example: id 1, both config ids 0, both flags false, resultCode null gives
     * 1, 31, 961, 29791, 923521, 28629151.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sessionConfigId.hashCode()
        result = 31 * result + flowConfigId.hashCode()
        result = 31 * result + (if (isCompleted) 1 else 0)
        result = 31 * result + (if (isSynced) 1 else 0)
        result = 31 * result + (resultCode?.hashCode() ?: 0)
        return result
    }
    /**
     * Appends a decoded label before each column value and ends with ')'; a null resultCode is
     * appended as "null". Interning makes repeated calls share one String instance per label text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        // The key, length and offset for each label are computed from platform calls at the time
        // of the call, then passed to decodeString.
        builder.append(
            decodeString(
                (Process.getGidForName("") + 1).toChar(),
                27 - signOf(AudioTrack.getMinVolume()),
                -1 - TextUtils.indexOf("", '0', 0),
            ).intern()
        ).append(id)
        builder.append(
            decodeString(
                TextUtils.indexOf("", "", 0, 0).toChar(),
                18 - View.MeasureSpec.getMode(0),
                27 - Gravity.getAbsoluteGravity(0, 0),
            ).intern()
        ).append(sessionConfigId)
        builder.append(
            decodeString(
                (59926 - signOf(PointF.length(0.0f, 0.0f))).toChar(),
                15 - View.resolveSize(0, 0),
                ExpandableListView.getPackedPositionChild(0L) + 46,
            ).intern()
        ).append(flowConfigId)
        builder.append(
            decodeString(
                signOf(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                14 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                60 - TextUtils.getOffsetBefore("", 0),
            ).intern()
        ).append(isCompleted)
        builder.append(
            decodeString(
                Drawable.resolveOpacity(0, 0).toChar(),
                Color.blue(0) + 11,
                signOf(TypedValue.complexToFloat(0)) + 74,
            ).intern()
        ).append(isSynced)
        return builder.append(
            decodeString(
                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 13,
                TextUtils.lastIndexOf("", '0', 0, 0) + 86,
            ).intern()
        ).append(resultCode).append(')').toString()
    }

    companion object {
        @JvmField
        val methodNameData: ByteArray? = byteArrayOf()

        @JvmField
        val methodNameMarker: Int = 44

        // Encrypted characters read by decodeString
        private val encryptedChars = charArrayOf()
        /**
         * Passed unchanged as the third argument of the mixing method for every character that
         * decodeString handles.
         */
        private const val STRING_KEY = 41004835055249277L

        /**
         * Returns -1, 0 or 1; -0.0f counts as zero because -0.0f == 0.0f, and NaN fails both
         * tests, so it gives -1.
         */
        private fun signOf(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * The Long counterpart, used for uptime and packed list positions: for example,
         * signOf(-5L) is -1 and signOf(0L) is 0.
         */
        private fun signOf(value: Long): Int =
            if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes an encrypted string with the help of reflectively resolved methods
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // Works in two passes: the first expands and mixes each character into a Long, and the
            // second narrows each Long to a Char. The counter is only changed by the reflected
            // call 1575965699, so each loop ends only because that call moves counter.index
            // forward.
            val counter = IndexHolder()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                // Requires offset + length to stay within encryptedChars, or the read throws
                // ArrayIndexOutOfBoundsException.
                val encrypted = encryptedChars[offset + counter.index]
                val charValue: Long
                try {
                    // On a cache miss, the class is loaded from three computed arguments and the
                    // method is looked up by decodeName's result with one int parameter. put
                    // stores it under the same key, so later characters and later calls skip the
                    // reflection.
                    var method = ReflectionCache.methodCache.get(809665822)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 27,
                            507 - Drawable.resolveOpacity(0, 0),
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(809665822, method)
                    }
                    // Invoking with a null receiver means a static method, whose boxed result is
                    // cast to Long.
                    charValue = (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // the cause shows callers the original error, and e itself is rethrown when
                    // there is no cause.
                    throw e.cause ?: e
                }
                // The character's position is passed to the mixer, so the same encrypted char can
                // give a different result at a different index.
                val index = counter.index.toLong()
                val decodedValue: Long
                try {
                    var method = ReflectionCache.methodCache.get(-477442310)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 25,
                            431 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache.put(-477442310, method)
                    }
                    // Arguments are passed in this order: the expanded value, the position,
                    // STRING_KEY, and the key's char code.
                    decodedValue = (method as Method).invoke(null, charValue, index, STRING_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedValue
                try {
                    var method = ReflectionCache.methodCache.get(1575965699)
                    if (method == null) {
                        // The uptime value is used only through signOf to form the third loadClass
                        // argument.
                        val uptime = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            View.getDefaultSize(0, 0) + 42,
                            1551 - signOf(uptime),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1575965699, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the counter and steps it with the same cached method that the
            // first pass used.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits: 0x10041 becomes 65601 and then 'A'
                // (0x41).
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(1575965699)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            42 - TextUtils.getCapsMode("", 0, 0),
                            1598 - AndroidCharacter.getMirror('0').code,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1575965699, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a method name from methodNameData
        private fun decodeName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // The name length is 2*lengthSeed+1, the first byte is 3*valueSeed+113, and the data
            // read starts at 4-2*offsetSeed. Both callers pass lengthSeed 0, so they get a single
            // character and the loop body never runs.
            val length = lengthSeed * 2 + 1
            val data = methodNameData
            var value = valueSeed * 3 + 113
            var position = 4 - offsetSeed * 2
            val bytes = ByteArray(length)
            if (data == null) {
                value -= position
                position++
            }
            bytes[0] = value.toByte()
            var index = 1
            while (index < length) {
                // Each later byte is the running value minus the next data byte; toByte keeps the
                // low 8 bits, so the subtraction wraps instead of failing.
                value -= data!![position]
                position++
                bytes[index] = value.toByte()
                index++
            }
            // each byte becomes one char with a zero high byte
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
