/*
 * Drives a phone-number entry screen: it checks typed input against the configured region with
 * libphonenumber, strips separators on submit and either publishes the number at once in
 * capture-only mode or sends it to the repository. The repository call runs through RxJava on the
 * io scheduler and is observed on the main thread. On success it hands off to the listener for OTP
 * or publishes a result, and on failure it shows a retry prompt or publishes an error. Each
 * request is held in a CompositeDisposable, which onDestroy clears. The companion's helpers build
 * log text by calling methods found through reflection and cached by integer key.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.NetworkUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method
import timber.log.Timber

/**
 * countryCode is a region code, not a dialing prefix, and it is passed as the default region to
 * every parse. isCaptureOnlyMode skips the repository entirely.
 */
class PhoneNumberPresenter(
    private val repository: IncodeWelcomeRepository,
    private val phoneUtil: PhoneNumberUtil,
    private val phoneNumberBus: PublishSubject<PhoneNumberResult>,
    private val listener: PhoneNumberFragment.Listener,
    private val view: PhoneNumberContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean,
    private val countryCode: String
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Computed again on each read. For region "US" libphonenumber returns 1, and for a region it
     * does not know it returns 0.
     */
    val phonePrefix: Int
        get() = phoneUtil.getCountryCodeForRegion(countryCode)

    /**
     * Holds in-flight repository requests so that onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns a color resource ID, not a resolved color int. The input gets one extra '0' appended
     * before parsing. If that string parses to a number with a national part, the default text
     * color is used. Otherwise, including on any parse failure, the placeholder color is used.
     */
    fun getColorBasedOnPhoneNumber(phoneNumber: CharSequence): Int {
        return try {
            if (phoneUtil.parse(phoneNumber.toString() + '0', countryCode).hasNationalNumber())
                R.color.onboard_sdk_TextColorDefault
            else
                R.color.onboard_sdk_TextColorPlaceholder
        } catch (e: NumberParseException) {
            R.color.onboard_sdk_TextColorPlaceholder
        }

    }

    /**
     * Parsing uses countryCode as the region for numbers without a leading '+'. isValidNumber then
     * checks the parsed number against libphonenumber metadata. A parse failure is reported as
     * invalid rather than thrown.
     */
    fun isPhoneValid(phoneNumber: CharSequence): Boolean {
        return try {
            val number = phoneUtil.parse(phoneNumber, countryCode)
            phoneUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            false
        }

    }

    /**
     * Disables the button before any work so repeated taps cannot start a second request while one
     * is pending.
     */
    fun submitPhone(phoneNumber: CharSequence) {
        view.enableContinueButton(false)
        // PhoneNumberUtils.isNonSeparator keeps digits and dialable symbols such as '+', '*' and
        // '#'. For example, "(555) 123-4567" becomes "5551234567".
        val numericStringPhone = filterSeparators(phoneNumber)

        // This branch publishes and returns without re-enabling the continue button, and it makes
        // no repository call.
        if (isCaptureOnlyMode) {
            publish(PhoneNumberResult(ResultCode.SUCCESS, phone = numericStringPhone))
            return
        }

        // doFinally runs after success, after error and on disposal, so the button comes back in
        // each case. The error handler gets the raw, unfiltered input, so a retry filters it
        // again.
        disposables.add(
            repository.addPhone(numericStringPhone, isOtpVerificationEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { setContinueEnabled(this) }
                .subscribe(
                    { handleSuccess(this, numericStringPhone, it) },
                    { handleError(this, phoneNumber, it) })
        )
    }

    /**
     * Takes the presenter as a parameter and is called with this, so it only ever touches this
     * instance's view.
     */
    private fun setContinueEnabled(presenter: PhoneNumberPresenter) {
        presenter.view.enableContinueButton(true)
    }

    /**
     * Has three outcomes: the server accepts and OTP is on, it accepts and OTP is off, or it
     * rejects.
     */
    private fun handleSuccess(
        presenter: PhoneNumberPresenter,
        numericStringPhone: String,
        responseSuccess: ResponseSuccess
    ) {
        if (responseSuccess.isSuccess) {
            if (presenter.isOtpVerificationEnabled) {
                // Only the listener is notified here; no result goes onto the bus until the OTP
                // step reports one.
                presenter.listener.onPhoneNumberProvidedOtpRequired(
                    numericStringPhone
                )
            } else {
                publish(PhoneNumberResult(ResultCode.SUCCESS, phone = numericStringPhone))
            }
        } else {
            // A rejected response publishes ERROR with no phone number and no exception attached.
            publish(PhoneNumberResult(ResultCode.ERROR))
        }
    }

    /**
     * Network errors are not published. The user gets a retry action instead, while every other
     * failure ends the flow with an ERROR result.
     */
    private fun handleError(
        presenter: PhoneNumberPresenter,
        phoneNumber: CharSequence,
        throwable: Throwable
    ) {
        if (NetworkUtils.isNetworkError(throwable)) {
            // The values computed here are the arguments decodeString needs to produce the logged
            // message.
            val seed = (ViewConfiguration.getLongPressTimeout() shr 16) + 137068248
            val mask = Color.red(0).toChar()
            val message = arrayOfNulls<Any>(1)
            decodeString(seed, "", "\u0000\u0000\u0000\u0000", "", mask, message)
            Timber.e(throwable, (message[0] as String).intern())

            // The retry lambda calls submitPhone again, which disables the button and starts a new
            // request.
            presenter.view.showNoNetworkMessage { presenter.submitPhone(phoneNumber) }
        } else {
            // The sign comparisons below reduce platform readings to -1, 0 or 1 before they are
            // used as decode arguments.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val seed = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
            val threadTime = SystemClock.currentThreadTimeMillis()
            val mask = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 12815).toChar()
            val message = arrayOfNulls<Any>(1)
            decodeString(seed, "", "\u0000\u0000\u0000\u0000", "", mask, message)
            Timber.e(throwable, (message[0] as String).intern())
            // The throwable is attached so that whoever receives the error result can inspect the
            // cause.
            publish(PhoneNumberResult(ResultCode.ERROR, exception = throwable))
        }
    }

    /**
     * Removes separator characters, keeping digits and the other dialable characters.
     */
    private fun filterSeparators(phone: CharSequence): String {
        // The capacity is the input length, which is an upper bound because characters are only
        // ever dropped.
        val result = StringBuilder(phone.length)
        for (i in phone.indices) {
            val c = phone[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                result.append(c)
            }
        }
        return result.toString()
    }

    /**
     * Clearing disposes any pending request so that its handlers never reach the view after
     * destruction. Unlike dispose, it leaves the container usable for later adds.
     */
    override fun onDestroy() {
        disposables.clear()
    }

    /**
     * Goes through the base presenter's publishResult, so every result reaches phoneNumberBus by
     * the same path.
     */
    private fun publish(result: PhoneNumberResult) {
        publishResult(phoneNumberBus, result)
    }

    /**
     * The constants here are read only by decodeString and decodeName.
     */
    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed: Int = 243
        private val cipherIntKey: Int = 343741288
        private val cipherCharKey: Char = '\uabd8'
        private val cipherLongKey: Long = -6503645603329928344L

        /**
         * Decodes an embedded string; the cipher steps are resolved through reflection.
         */
        private fun decodeString(
            seed: Int,
            keySource: String?,
            tableSource: String?,
            cipherSource: String?,
            mask: Char,
            out: Array<Any?>
        ) {
            // A null source would fail at the !! checks below, so every caller must pass non-null
            // strings.
            val cipher = cipherSource?.toCharArray()
            val tableChars = tableSource?.toCharArray()
            val keyChars = keySource?.toCharArray()
            val state = DecodeState()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val table = CharArray(tableLength)
            // Works on copies, so the source strings and their arrays are never changed while the
            // key and table are updated in place.
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(tableChars, 0, table, 0, tableLength)
            key[0] = (key[0].code xor mask.code).toChar()
            table[2] = (table[2].code + seed).toChar()
            val length = cipher!!.size
            val result = CharArray(length)
            // The shared DecodeState carries the position. It is passed to each reflected call so
            // they all see the same index.
            state.index = 0
            while (state.index < length) {
                val firstIndex = try {
                    val args = arrayOf<Any?>(state)
                    // Each reflected method is looked up once and then cached under a fixed
                    // integer key, so the lookup arithmetic below runs only on a cache miss.
                    var method = ReflectionCache.methodCache.get(1316517256)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                            35 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            1515 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache.put(1316517256, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // unwrapping it rethrows the underlying exception to the caller.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val secondIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method = ReflectionCache.methodCache.get(1642433185)
                    if (method == null) {
                        val classSeed = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 31960).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            classSeed,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 32,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 184
                        ) as Class<*>
                        val nameSeed = (methodNameSeed and 5).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, (nameOffset + 1).toByte().toShort(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1642433185, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Uses the current position modulo 4 to choose a key character, and the product
                // goes to the third reflected call.
                val keyProduct = key[state.index % 4].code * 32718
                val tableChar = table[firstIndex]
                // This call returns nothing and is run for its effect on state, because
                // state.current is read further down.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyProduct
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(1306760380)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (View.MeasureSpec.getSize(0) + 29755).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 37,
                            285 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameOffset, (nameOffset + 1).toByte().toShort(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(1306760380, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val swapProduct = key[secondIndex].code * 32718
                val swapChar = table[firstIndex]
                // The reflected char returned here overwrites the table entry at secondIndex.
                val swapped = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapProduct
                    var method = ReflectionCache.methodCache.get(2118546050)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            KeyEvent.keyCodeFromString("") + 42,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1550
                        ) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(2118546050, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                table[secondIndex] = swapped
                // Copies the value that the reflected calls left in state into the key, so later
                // iterations read an updated key.
                key[secondIndex] = state.current
                val index = state.index
                val cipherChar = cipher[state.index]
                // -0x5a419737eb82ec98L is the 64-bit pattern 0xa5be68c8147d1368
                val mixed = (key[secondIndex].code xor cipherChar.code).toLong() xor
                        (cipherLongKey xor -0x5a419737eb82ec98L)
                // Combines the mixed value with the int and char constants, each first XORed with
                // the same 64-bit pattern. Only the low 16 bits survive the final toChar.
                result[index] = ((cipherIntKey.toLong() xor -0x5a419737eb82ec98L).toInt().toLong() xor mixed xor
                        (cipherCharKey.code.toLong() xor -0x5a419737eb82ec98L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advanced last, because every call in this iteration must see the same index.
                state.index++
            }
            // The result goes out through the array slot because the function returns Unit.
            out[0] = String(result)
        }

        /**
         * Decodes a reflected method name from the embedded byte table.
         */
        private fun decodeName(seed: Int, offset: Byte, length: Short, out: Array<Any?>) {
            // Each output byte is built from a running value. The value starts from the seed, and
            // each later value subtracts one byte read from methodNameBytes.
            var value = seed * 2 + 103
            val source = methodNameBytes
            var position = offset + 4
            // Output length is length * 4 + 1 bytes, and the loop ends once index last has been
            // written.
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            if (source == null) {
                value = position + -last
            }
            while (true) {
                bytes[i] = value.toByte()
                // The position moves before each read, so the first byte read from the table is at
                // offset + 5.
                position++
                if (i == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                i++
                value += -source!![position]
            }
        }
    }

}
