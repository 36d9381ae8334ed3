/*
 * Turns the JSON body of an HTTP response into a thirteen-field result object and gives it
 * value-based equality, hashing and a labelled text form. The factory reads one string per
 * constructor field. The key for each field comes from a companion decoder, as do the labels used
 * by toString. Those decoders push most per-character work through static helper methods. Each
 * helper is loaded by reflection the first time it is needed and is then reused from
 * ReflectionCache.Loader.cache under a fixed integer id. The shared companion state (keyBytes,
 * nameBytes, charTable and the key constants) is only read, and the name-building functions run
 * only on a cache miss.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.ByteCursor
import com.guard.runtime.KeyedCursor
import com.guard.runtime.PairCursor
import com.a.b.ReflectionCache
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * A plain class, not a data class, so equals, hashCode and toString are written out below. Every
 * field is a nullable String, although fromResponseBody always supplies non-null values.
 */
class CfdiValidationResult(
    val rfcIssuer: String?,
    val issuerName: String?,
    val rfcReceiver: String?,
    val receiverName: String?,
    val fiscalInvoice: String?,
    val issueDate: String?,
    val certificationDate: String?,
    val rfcPac: String?,
    val totalCfdi: String?,
    val voucherEffect: String?,
    val cancellationStatus: String?,
    val validationCode: String?,
    val status: String?
) {

    /**
     * Identity match short-circuits. Because the class is final, the `is` check accepts only this
     * exact type. Kotlin's `!=` is null-aware, so two null fields count as equal and a null
     * against a non-null value does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CfdiValidationResult) return false
        if (rfcIssuer != other.rfcIssuer) return false
        if (issuerName != other.issuerName) return false
        if (rfcReceiver != other.rfcReceiver) return false
        if (receiverName != other.receiverName) return false
        if (fiscalInvoice != other.fiscalInvoice) return false
        if (issueDate != other.issueDate) return false
        if (certificationDate != other.certificationDate) return false
        if (rfcPac != other.rfcPac) return false
        if (totalCfdi != other.totalCfdi) return false
        if (voucherEffect != other.voucherEffect) return false
        if (cancellationStatus != other.cancellationStatus) return false
        if (validationCode != other.validationCode) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Builds a 31-based polynomial over the same thirteen fields, in the same order equals
     * compares them, with null contributing 0, so equal objects always hash alike. Int overflow
     * wraps silently. For example, if only rfcIssuer is non-null with hash h, the result is h
     * multiplied by 31 twelve times, modulo 2^32.
     */
    override fun hashCode(): Int {
        var result = rfcIssuer?.hashCode() ?: 0
        result = result * 31 + (issuerName?.hashCode() ?: 0)
        result = result * 31 + (rfcReceiver?.hashCode() ?: 0)
        result = result * 31 + (receiverName?.hashCode() ?: 0)
        result = result * 31 + (fiscalInvoice?.hashCode() ?: 0)
        result = result * 31 + (issueDate?.hashCode() ?: 0)
        result = result * 31 + (certificationDate?.hashCode() ?: 0)
        result = result * 31 + (rfcPac?.hashCode() ?: 0)
        result = result * 31 + (totalCfdi?.hashCode() ?: 0)
        result = result * 31 + (voucherEffect?.hashCode() ?: 0)
        result = result * 31 + (cancellationStatus?.hashCode() ?: 0)
        result = result * 31 + (validationCode?.hashCode() ?: 0)
        result = result * 31 + (status?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes a decoded label before each field and closes with ')'. Each decoder writes its output
     * into slot 0 of a one-element array, which is then cast to String and interned.
     * StringBuilder.append prints a null field as the text "null", so a null value never throws
     * here.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val rfcIssuerLabel = arrayOfNulls<Any>(1)
        // The second argument is computed from a platform call at run time. For decryptString it
        // is the number of characters kept from the decrypted buffer.
        decryptString("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 35, rfcIssuerLabel)
        builder.append((rfcIssuerLabel[0] as String).intern()).append(rfcIssuer)
        val issuerNameLabel = arrayOfNulls<Any>(1)
        decryptString("", 13 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), issuerNameLabel)
        builder.append((issuerNameLabel[0] as String).intern()).append(issuerName)
        val rfcReceiverLabel = arrayOfNulls<Any>(1)
        decryptString("", 14 - Color.green(0), rfcReceiverLabel)
        builder.append((rfcReceiverLabel[0] as String).intern()).append(rfcReceiver)
        val receiverNameLabel = arrayOfNulls<Any>(1)
        decryptString("", signum(SystemClock.elapsedRealtimeNanos()) + 14, receiverNameLabel)
        builder.append((receiverNameLabel[0] as String).intern()).append(receiverName)
        val fiscalInvoiceLabel = arrayOfNulls<Any>(1)
        // For decryptLongKeyed the second argument is not a length but a key, copied into
        // KeyedCursor.key before any character is processed.
        decryptLongKeyed("", AndroidCharacter.getMirror('0').code + 50021, fiscalInvoiceLabel)
        builder.append((fiscalInvoiceLabel[0] as String).intern()).append(fiscalInvoice)
        val issueDateLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", KeyEvent.getDeadChar(0, 0) + 33287, issueDateLabel)
        builder.append((issueDateLabel[0] as String).intern()).append(issueDate)
        val certificationDateLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", 37871 - signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)), certificationDateLabel)
        builder.append((certificationDateLabel[0] as String).intern()).append(certificationDate)
        val rfcPacLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", 38219 - (ViewConfiguration.getPressedStateDuration() shr 16), rfcPacLabel)
        builder.append((rfcPacLabel[0] as String).intern()).append(rfcPac)
        val totalCfdiLabel = arrayOfNulls<Any>(1)
        decryptString("", TextUtils.getOffsetAfter("", 0) + 12, totalCfdiLabel)
        builder.append((totalCfdiLabel[0] as String).intern()).append(totalCfdi)
        val voucherEffectLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", 10061 - View.resolveSizeAndState(0, 0, 0), voucherEffectLabel)
        builder.append((voucherEffectLabel[0] as String).intern()).append(voucherEffect)
        val cancellationStatusLabel = arrayOfNulls<Any>(1)
        decryptString("", 22 - signum(SystemClock.elapsedRealtimeNanos()), cancellationStatusLabel)
        builder.append((cancellationStatusLabel[0] as String).intern()).append(cancellationStatus)
        val validationCodeLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", 38592 - TextUtils.lastIndexOf("", '0'), validationCodeLabel)
        // The label and the value are appended in two statements, which gives the same output as
        // the chained form used for the other fields.
        builder.append((validationCodeLabel[0] as String).intern())
        builder.append(validationCode)
        val statusLabel = arrayOfNulls<Any>(1)
        decryptLongKeyed("", View.combineMeasuredStates(0, 0) + 49991, statusLabel)
        builder.append((statusLabel[0] as String).intern()).append(status).append(')')
        return builder.toString()
    }

    /**
     * All decoding state and helpers live here. They are shared by every instance and by the
     * factory.
     */
    companion object {
        @JvmField
        val keyBytes: ByteArray? = byteArrayOf()

        /**
         * A mutable static read by decodeNameBytes on every call. Reassigning it changes only
         * names built afterwards, not methods already cached by id.
         */
        @JvmField
        var nameBytes: ByteArray? = byteArrayOf()

        /**
         * recognitionKey and autoCaptureKey are handed unchanged to the helper in decryptString.
         * spoofKey and selfieKey are first XORed with a 64-bit constant and truncated to 16 bits
         * inside the mixing expressions.
         */
        private val recognitionKey: Char = '\u9803'
        private val spoofKey: Char = '\ud95c'
        private val autoCaptureKey: Char = '\u3e50'
        private val selfieKey: Char = '\ubc61'
        /**
         * themeKey masks the helper output in decryptLongKeyed, and jsonKey does the same in
         * decryptKeyString. Both are XORed with the same shared constant before use.
         */
        private val themeKey: Long = -1031592896883597996L
        private val jsonKey: Long = 7947161830869722107L
        /**
         * The source table for decryptIntKeyed. When it is non-null, every character is remapped
         * through a helper before the requested slice is copied out.
         */
        private val charTable: CharArray? = charArrayOf()

        /**
         * Fields are read in constructor order, so the n-th decoded key fills the n-th constructor
         * parameter. Reordering these lines would swap field values.
         */
        @JvmStatic
        fun fromResponseBody(body: ResponseBody): CfdiValidationResult {
            // OkHttp's string() reads the whole body and closes it, so the body cannot be consumed
            // again. A malformed payload makes the JSONObject constructor throw JSONException.
            val s = body.string()
            val json = JSONObject(s)
            // JSONObject.optString returns an empty string for a missing key, so every field of
            // the result is non-null even when the response omits it.
            return CfdiValidationResult(
                json.optString(decryptKeyString("", 4663 - (KeyEvent.getMaxKeyCode() shr 16)).intern()),
                json.optString(decryptKeyString("", 12239 - (KeyEvent.getMaxKeyCode() shr 16)).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), true).intern()),
                json.optString(decryptKeyString("", signum(ExpandableListView.getPackedPositionForGroup(0)) + 38371).intern()),
                json.optString(decryptIntKeyed(null, intArrayOf(), true).intern()),
                json.optString(decryptKeyString("", View.getDefaultSize(0, 0) + 13681).intern()),
                json.optString(decryptKeyString("", TextUtils.indexOf("", '0', 0, 0) + 56250).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), true).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), false).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), true).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), true).intern()),
                json.optString(decryptIntKeyed("", intArrayOf(), true).intern()),
                json.optString(decryptKeyString("", signum(AudioTrack.getMaxVolume()) + 38148).intern())
            )
        }

        // Looks up a runtime helper method once, caches it by id and invokes it statically;
        // a reflective failure is rethrown as its underlying cause when there is one.
        private inline fun invokeCached(id: Int, args: Array<out Any?>, resolve: () -> Method): Any? {
            // On a cache hit, resolve never runs. Two threads missing at the same moment may both
            // resolve and store a Method, and the later put wins.
            try {
                val method = (ReflectionCache.Loader.cache.get(id) as Method?)
                    ?: resolve().also { ReflectionCache.Loader.cache.put(id, it) }
                // A null receiver is passed because every helper is called as a static method.
                // Boxed Int and Char arguments are unboxed by reflection.
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException. Unwrapping
                // it lets callers see the helper's own exception, while an exception without a
                // cause, such as a lookup failure in resolve, is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Returns the sign of value relative to pivot. Example: signum(5, -1) is 1, so 30816 -
         * signum(threadTime, -1L) gives 30815 whenever the thread clock is non-negative.
         */
        private fun signum(value: Long, pivot: Long = 0L): Int =
            if (value < pivot) -1 else if (value == pivot) 0 else 1

        /**
         * A NaN input fails both comparisons and yields -1.
         */
        private fun signum(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same rule as the Float overload: NaN maps to -1 and both zeros map to 0.
         */
        private fun signum(value: Double): Int =
            if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Same as the deprecated String(byte[], hibyte = 0): every byte becomes one char.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Decrypts character pairs with 16 TEA-like rounds and keeps the first `length` chars.
        private fun decryptString(s: String, length: Int, out: Array<Any?>) {
            // Input is taken as 16-bit chars and consumed two at a time, so the result array has
            // the same size as the input.
            val chars = s.toCharArray()
            val cursor = PairCursor()
            val result = CharArray(chars.size)
            cursor.index = 0
            val block = CharArray(2)
            // Nothing inside this loop changes cursor.index except the helper invoked at the end
            // of each pass.
            while (cursor.index < chars.size) {
                block[0] = chars[cursor.index]
                block[1] = chars[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it is
                // -589824 when the rounds finish. Int arithmetic keeps this exact.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    // The left term adds the running sum. The right term adds the 16-bit masked
                    // spoofKey to the low char shifted left by 4, and the two terms are XORed
                    // before being passed on.
                    val mixedLow = (low.code + sum) xor
                        ((low.code shl 4) + (spoofKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    block[1] = invokeCached(1653212730, arrayOf(high.code, mixedLow, shiftedLow, recognitionKey.code)) {
                        val helperClass = ReflectionCache.Loader.loadClass(
                            (TextUtils.indexOf("", "") + 29755).toChar(),
                            37 - View.MeasureSpec.getMode(0),
                            KeyEvent.keyCodeFromString("") + 286
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 9, name)
                        helperClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    // This reads block[1] after it was replaced. The second half-round must see
                    // the first one's output, so the two steps cannot be swapped.
                    val newHigh = block[1]
                    val oldLow = block[0]
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (selfieKey.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    block[0] = invokeCached(1653212730, arrayOf(oldLow.code, mixedHigh, shiftedHigh, autoCaptureKey.code)) {
                        val helperClass = ReflectionCache.Loader.loadClass(
                            (AndroidCharacter.getMirror('0').code + 29707).toChar(),
                            37 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            MotionEvent.axisFromString("") + 287
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 9, name)
                        helperClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    } as Char
                    // Runs once per round, after both halves are updated, so each round mixes with
                    // a different sum.
                    sum -= 40503
                    round++
                }
                // The pair is written back at the same positions it was read from, which keeps
                // output order equal to input order.
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                // Passes the same cursor as both arguments. Its effect on cursor.index is what
                // ends the while loop.
                invokeCached(-721912793, arrayOf(cursor, cursor)) {
                    val classKey = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8460).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    (ReflectionCache.Loader.loadClass(classKey, signum(degrees) + 22, Color.alpha(0)) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                }
            }
            // length must lie between 0 and the input length, or the String constructor throws an
            // index exception.
            out[0] = String(result, 0, length)
        }

        // Decodes each char through a keyed runtime helper, masked with themeKey.
        private fun decryptLongKeyed(s: String, key: Int, out: Array<Any?>) {
            // Works in two passes: first every char is turned into a masked Long, then each Long
            // is narrowed to a char.
            val chars = s.toCharArray()
            val cursor = KeyedCursor()
            // The key is set once and stays on the cursor, so every helper call in both passes
            // sees the same key.
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            // As in decryptString, only the helper call at the end of each pass moves cursor.index
            // forward.
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[cursor.index]
                // The helper gets the char code and the cursor twice and returns a Long, so the
                // outcome can depend on both the key and the position.
                val value = invokeCached(1046202843, arrayOf(c.code, cursor, cursor)) {
                    val helperClass = ReflectionCache.Loader.loadClass(
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30815).toChar(),
                        Color.blue(0) + 18,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 622
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                } as Long
                // XOR with the combined mask. decryptKeyString differs only in using jsonKey, so
                // the same helper output yields a different char there.
                decoded[index] = value xor (themeKey xor 0x2463abf52c0bfdcdL)
                invokeCached(877460609, arrayOf(cursor, cursor)) {
                    val helperClass = ReflectionCache.Loader.loadClass(
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        Color.alpha(0) + 27,
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 507
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 2, name)
                    helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            // The second pass starts again from index 0 and depends on the same advancing helper
            // as the first.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of the masked Long.
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                invokeCached(877460609, arrayOf(cursor, cursor)) {
                    val classKey = (Process.myPid() shr 22).toChar()
                    val classSize = 27 - View.combineMeasuredStates(0, 0)
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val helperClass = ReflectionCache.Loader.loadClass(classKey, classSize, signum(packed) + 508) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 2, name)
                    helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            out[0] = String(result)
        }

        // Builds a helper method name from keyBytes.
        private fun decodeBytes(offsetSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            // Every call in this file passes lengthSeed 0. Each produced name is therefore one
            // byte long, and data is never indexed.
            val data = keyBytes
            // offset is 3 - 2 * offsetSeed. It is incremented before any read, so the first delta
            // used comes from index offset + 1.
            var offset = 3 - offsetSeed * 2
            var value = valueSeed + 108
            val length = lengthSeed * 2 + 1
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // With no data, the starting byte becomes offset minus value instead of valueSeed +
            // 108.
            if (data == null) {
                value = offset + -value
            }
            // Writes the current byte, stops after the last position, and otherwise subtracts the
            // next data byte. Each stored value is truncated to 8 bits.
            while (true) {
                offset++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // asciiString maps each byte to the char with the same unsigned value (0 to
                    // 255), with no charset decoding.
                    out[0] = asciiString(bytes)
                    return
                }
                val delta = data!![offset]
                position = next
                value += -delta
            }
        }

        // Decodes each char through a keyed runtime helper, masked with jsonKey.
        private fun decryptKeyString(s: String, key: Int): String {
            // Mirrors decryptLongKeyed but returns its result directly and builds helper names
            // through decodeNameBytes.
            val chars = s.toCharArray()
            val cursor = KeyedCursor()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val index = cursor.index
                val c = chars[cursor.index]
                val value = invokeCached(1046202843, arrayOf(c.code, cursor, cursor)) {
                    // The thread CPU clock is non-negative, so signum against -1 gives 1 and the
                    // class argument is 30815.
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val helperClass = ReflectionCache.Loader.loadClass(
                        (30816 - signum(threadTime, -1L)).toChar(),
                        17 - TextUtils.lastIndexOf("", '0', 0),
                        621 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeNameBytes(0, 2, -1, name)
                    helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                } as Long
                // Uses jsonKey, so each char's mask differs from the one in decryptLongKeyed even
                // when the helper returns the same Long.
                decoded[index] = value xor (jsonKey xor 0x2463abf52c0bfdcdL)
                invokeCached(877460609, arrayOf(cursor, cursor)) {
                    val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val helperClass = ReflectionCache.Loader.loadClass(
                        classKey,
                        28 - signum(threadTime, -1L),
                        507 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeNameBytes(0, 0, -1, name)
                    helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            // Narrows each Long to its low 16 bits, in input order.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                invokeCached(877460609, arrayOf(cursor, cursor)) {
                    val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    val elapsed = SystemClock.elapsedRealtime()
                    val helperClass = ReflectionCache.Loader.loadClass(
                        classKey,
                        signum(elapsed) + 26,
                        Color.alpha(0) + 507
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeNameBytes(0, 0, -1, name)
                    helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            return String(result)
        }

        // Takes a slice of charTable and undoes chaining, rotation, reversal and shift as keyed.
        private fun decryptIntKeyed(s: String?, keys: IntArray, reverse: Boolean): String {
            // keys must hold at least four entries: start, count, shift and rotation, in that
            // order. When s is non-null, its bytes act as one flag per output position and must
            // number at least count.
            val bytes = s?.toByteArray(charset(""))
            val cursor = ByteCursor()
            val start = keys[0]
            val count = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            // Remaps every table char through a helper before slicing, so start and count refer to
            // positions in the remapped table.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val c = table[position]
                    mapped[position] = invokeCached(1641158699, arrayOf(c.code)) {
                        val classKey = Color.green(0).toChar()
                        val complex = TypedValue.complexToFloat(0)
                        (ReflectionCache.Loader.loadClass(
                            classKey,
                            signum(complex) + 27,
                            1378 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                table = mapped
            }
            var result = CharArray(count)
            // Throws if the table is null or if start + count runs past its end.
            System.arraycopy(table, start, result, 0, count)
            if (bytes != null) {
                val chained = CharArray(count)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < count) {
                    // A flag byte of 1 selects one two-argument helper. Any other value selects a
                    // different one.
                    if (bytes[cursor.index].toInt() == 1) {
                        val index = cursor.index
                        val c = result[cursor.index]
                        chained[index] = invokeCached(1351367547, arrayOf(c.code, previous.code)) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            (ReflectionCache.Loader.loadClass(
                                (signum(nanos) + 48300).toChar(),
                                signum(packed) + 33,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1592
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        val index = cursor.index
                        val c = result[cursor.index]
                        chained[index] = invokeCached(1415100984, arrayOf(c.code, previous.code)) {
                            val classKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            (ReflectionCache.Loader.loadClass(
                                classKey,
                                signum(nanos) + 38,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1440
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // Stores the new output as the chaining input for the next position. This must
                    // happen before the cursor advances.
                    previous = chained[cursor.index]
                    // Only this helper moves cursor.index in the chaining loop.
                    invokeCached(169816153, arrayOf(cursor, cursor)) {
                        val classKey = (-16742365 - Color.rgb(0, 0, 0)).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val helperClass = ReflectionCache.Loader.loadClass(
                            classKey,
                            signum(elapsed) + 42,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 694
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeNameBytes(0, 11, -1, name)
                        helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                result = chained
            }
            // A left rotation by rotation places. Example: count 5, rotation 2, "abcde" gives rest
            // 3; copy[0..2) goes to result[3..5) and copy[2..5) to result[0..3), producing
            // "cdeab". rotation must not exceed count.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                val rest = count - rotation
                System.arraycopy(copy, 0, result, rest, rotation)
                System.arraycopy(copy, rotation, result, 0, rest)
            }
            // Reversal runs after rotation. Changing the order of these steps changes the output
            // for any rotation that is neither zero nor count.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    reversed[cursor.index] = result[count - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // Runs last, after chaining, rotation and reversal. It subtracts keys[2] from each
            // char code and wraps to 16 bits through toChar().
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < count) {
                    result[cursor.index] = (result[cursor.index].code - keys[2]).toChar()
                    cursor.index++
                }
            }
            return String(result)
        }

        // Builds a helper method name from nameBytes.
        private fun decodeNameBytes(lengthSeed: Short, valueSeed: Byte, offsetSeed: Short, out: Array<Any?>) {
            // value is 110 - valueSeed and offset is offsetSeed + 4. Every caller passes
            // lengthSeed 0, so the name is one byte long and data is never read.
            var value = 110 - valueSeed
            var offset = offsetSeed + 4
            val length = 1 - lengthSeed * 2
            val data = nameBytes
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            // When data is null, value gains last, which is 0 for every caller here, so the byte
            // is unchanged.
            if (data == null) {
                value = last + value
            }
            // Unlike decodeBytes, each data byte is added to value, and offset is advanced before
            // the read. With offsetSeed -1, the first index read would be 4.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = asciiString(bytes)
                    return
                }
                offset++
                position++
                value = data!![offset] + value
            }
        }
    }
}
