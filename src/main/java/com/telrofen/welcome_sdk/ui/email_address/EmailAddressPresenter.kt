/*
 * Handles submitting an email address. In capture-only mode the address is reported as a success
 * right away. Otherwise it is sent through the repository on an IO thread, and the reply is
 * handled on the main thread. A success either hands off to the OTP listener or publishes a result
 * on resultBus; a connection failure offers a retry, and any other failure is logged and published
 * as an error. Log messages come from decodeString, which reads the decodeKey that the companion's
 * init sets.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.stringprotect.core.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.isConnectionException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.lang.reflect.Method

/**
 * captureOnlyMode skips the network entirely, and otpVerificationEnabled is both sent to the
 * repository and used to choose what happens after a success.
 */
class EmailAddressPresenter(
    private val repository: IncodeWelcomeRepository,
    private val resultBus: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val captureOnlyMode: Boolean,
    private val otpVerificationEnabled: Boolean,
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds each in-flight request, including retries, so onDestroy can drop them all at once.
     */
    private val disposables = CompositeDisposable()

    fun submitEmail(email: String) {
        // Disabling the button first keeps the user from starting a second request while one is
        // running.
        view.enableContinueButton(false)
        if (captureOnlyMode) {
            emitResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
            return
        }
        disposables.add(repository.addEmail(email, otpVerificationEnabled)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onFinished() }
            .subscribe(
                { onEmailSubmitted(email, it) },
                { onEmailError(email, it) },
            ))
    }

    override fun onDestroy() {
        // clear disposes the current subscriptions but leaves the container usable for later adds.
        disposables.clear()
    }

    private fun onFinished() {
        view.enableContinueButton(true)
    }

    /**
     * A reply with isSuccess false becomes an ERROR result with no throwable attached. With OTP
     * enabled, the email goes to the listener instead of being published.
     */
    private fun onEmailSubmitted(email: String, successResponse: ResponseSuccess) {
        if (successResponse.isSuccess) {
            if (otpVerificationEnabled) {
                listener.onEmailProvidedOtpRequired(email)
            } else {
                emitResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
            }
        } else {
            emitResult(EmailAddressResult(ResultCode.ERROR))
        }
    }

    private fun onEmailError(email: String, ex: Throwable) {
        // The retry action resubmits the same email, which disables the button again and adds a
        // new subscription.
        if (ex.isConnectionException()) {
            // decodeString returns its text in slot 0 of this one-element array.
            val message = arrayOfNulls<Any>(1)
            decodeString("", Gravity.getAbsoluteGravity(0, 0), message)
            Timber.e(ex, (message[0] as String).intern())
            view.showNoNetworkMessage { submitEmail(email) }
            return
        }
        val message = arrayOfNulls<Any>(1)
        decodeString("", Drawable.resolveOpacity(0, 0), message)
        Timber.e(ex, (message[0] as String).intern())
        // Non-connection failures carry the throwable in the published result.
        emitResult(EmailAddressResult(ResultCode.ERROR, error = ex))
    }

    private fun emitResult(result: EmailAddressResult) {
        // Every result, success or error, goes through publishResult to the same resultBus.
        publishResult(resultBus, result)
    }

    companion object {
        /**
         * Read by decodeString both when preparing the buffer and for each character, so it must
         * already be set before any decode runs.
         */
        private var decodeKey: Long = 0L

        init {
            initDecodeKey()
        }

        private fun initDecodeKey() {
            decodeKey = 213442584831760599L
        }

        // Decodes an embedded string; the first four chars of the buffer are a header and are skipped in the result.
        private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            val buffer = DecodeState.prepare(decodeKey xor 0x9c08b85e60e493d3uL.toLong(), chars, seed)
            // Decoding starts after the header, so header chars 0 to 3 are never overwritten and
            // stay readable for the xor below.
            state.index = 4
            while (state.index < buffer.size) {
                // position is the zero-based output index; for example, index 4 gives position 0.
                state.position = state.index - 4
                val target = state.index
                // Each char is xored with the header char at index mod 4; for example, index 6
                // uses header char 2.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.position.toLong()
                val key = decodeKey
                val charValue: Char
                try {
                    // The reflected method is looked up once, cached under this integer key, and
                    // then invoked statically with the mixed value, offset and key.
                    var method = ReflectionCache.methodCache[1302932073]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 48302).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33,
                            1592 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache[1302932073] = method
                    }
                    charValue = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the underlying exception, or
                    // the wrapper itself if it has no cause.
                    throw e.cause ?: e
                }
                // The decoded char replaces the encoded one in place.
                buffer[target] = charValue
                try {
                    // The loop body never changes state.index itself, so the loop advances only
                    // through this cached call on state.
                    var method = ReflectionCache.methodCache[1298052070]
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val second = View.MeasureSpec.getMode(0) + 39
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            first,
                            second,
                            73 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1298052070] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars, giving a string of buffer.size minus 4 chars.
            out[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
