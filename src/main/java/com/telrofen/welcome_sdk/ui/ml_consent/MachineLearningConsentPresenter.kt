/*
 * Fetches machine-learning consent text from the repository, shows it on the view, then submits
 * the user's signed or unsigned choice and publishes the outcome on the bus held by the
 * IncodeWelcome singleton. getConsent stores the consentId that submitConsent later sends, so a
 * fetch must succeed before a submit can carry a non-null id. Both requests run on the io
 * scheduler and deliver on the Android main thread, and their subscriptions live in one
 * CompositeDisposable that onDestroy clears. The companion holds counters shared by every instance
 * and updated on each call, plus a routine that builds log messages from a character table through
 * reflectively resolved, cached helper methods.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.a.b.DecodeCounter
import com.a.b.ReflectionCache.Loader
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.math.sign

import timber.log.Timber

class MachineLearningConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: MachineLearningConsentContract.View
) : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    /**
     * Set only from a getConsent response and passed unchanged to addMachineLearningConsent; it
     * stays null until a fetch succeeds.
     */
    private var consentId: String? = null
    /**
     * Holds the subscriptions of both requests so onDestroy can cancel any still in flight
     * together.
     */
    private val disposables = CompositeDisposable()

    override fun getConsent(regulationType: String, language: String, type: String) {
        // Each method advances the shared counters modulo 128; for example, with maskThreshold at
        // 1 after the companion init, seed is 26 and spoofThreshold becomes 26.
        val seed = maskThreshold + 25
        spoofThreshold = seed % 128
        disposables.add(
            repository.getMachineLearningConsent(regulationType, language, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val state = maskThreshold + 77
                        spoofThreshold = state % 128
                        // The id is stored before the content is shown, so a submit triggered from
                        // the shown consent sends this id.
                        consentId = it.consentId
                        view.showConsent(it.content)
                        if (state % 2 == 0) {
                            val next = spoofThreshold + 43
                            maskThreshold = next % 128
                            if (next % 2 != 0) {
                                return@subscribe
                            }
                        }
                        throw NullPointerException()
                    },
                    ::onError
                )
        )
        val next = maskThreshold + 97
        spoofThreshold = next % 128
    }

    /**
     * Sends the choice with the stored consentId; a response goes to handleSubmitSuccess and a
     * failure to handleSubmitError, both on the main thread.
     */
    override fun submitConsent(isSigned: Boolean) {
        val seed = spoofThreshold + 103
        maskThreshold = seed % 128
        disposables.add(
            repository.addMachineLearningConsent(isSigned, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleSubmitSuccess(it) },
                    { handleSubmitError(it) }
                )
        )
        val next = maskThreshold + 71
        spoofThreshold = next % 128
    }

    /**
     * Looks up the bus on each call and hands it to the two-argument publishResult overload
     * together with the result.
     */
    override fun publishResult(machineLearningConsentResult: MachineLearningConsentResult) {
        val seed = spoofThreshold + 117
        maskThreshold = seed % 128
        val machineLearningConsentBus: PublishSubject<MachineLearningConsentResult> =
            IncodeWelcome.getInstance().machineLearningConsentBus
        publishResult(machineLearningConsentBus, machineLearningConsentResult)
        val next = spoofThreshold + 63
        maskThreshold = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so later calls
     * can still add new ones.
     */
    override fun onDestroy() {
        val seed = spoofThreshold + 13
        maskThreshold = seed % 128
        disposables.clear()
        val next = maskThreshold + 25
        spoofThreshold = next % 128
    }

    /**
     * Error path for getConsent: it only logs and publishes no result.
     */
    private fun onError(throwable: Throwable) {
        val seed = spoofThreshold + 79
        maskThreshold = seed % 128
        // The log message comes from decodeString rather than a literal; intern() returns the
        // canonical instance of that text.
        val message = decodeString("", intArrayOf(), false)
        Timber.e(throwable, message.intern())
        val next = spoofThreshold + 61
        maskThreshold = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Publishes SUCCESS with no throwable, carrying the response's isSuccess flag as the signed
     * outcome.
     */
    private fun handleSubmitSuccess(it: ResponseSuccess) {
        publishResult(MachineLearningConsentResult(ResultCode.SUCCESS, null, it.isSuccess))
        val seed = maskThreshold + 115
        spoofThreshold = seed % 128
        if (seed % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Logs first, then publishes an ERROR result that carries the throwable to the bus
     * subscribers.
     */
    private fun handleSubmitError(it: Throwable) {
        val message = decodeString("", intArrayOf(), true)
        Timber.e(it, message.intern())
        publishResult(MachineLearningConsentResult(ResultCode.ERROR, it))
        val seed = spoofThreshold + 111
        maskThreshold = seed % 128
    }

    /**
     * State here is shared by all presenter instances because it lives on the companion.
     */
    companion object {
        @JvmField
        var keyBytes: ByteArray? = null
        @JvmField
        var keySize: Int = 0
        /**
         * Source characters for decodeString; set by initChars during the companion init.
         */
        private var charTable: CharArray? = null

        // Rolling state consulted by the opaque branch checks.
        private var seedA: Int = 0
        private var seedB: Int = 1
        private var spoofThreshold: Int = 0
        private var maskThreshold: Int = 1

        /**
         * initKeys runs before the counters are reset and initChars runs after, so keyBytes and
         * charTable are both set once this block finishes.
         */
        init {
            initKeys()
            seedA = 0
            seedB = 1
            spoofThreshold = 0
            maskThreshold = 1
            initChars()
            val seed = maskThreshold + 19
            spoofThreshold = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rethrows the underlying cause of a failed reflective lookup or call.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // Reflective invoke wraps a helper's exception in another throwable; rethrowing
                // the cause surfaces the helper's own exception instead.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Rebuilds a string constant from the character table using reflectively resolved helpers.
        private fun decodeString(value: String?, params: IntArray, flag: Boolean): String {
            // When present, one byte per output position selects which of two helpers decodes that
            // position.
            val rawBytes: ByteArray? = if (value != null) (value as java.lang.String).getBytes("") else null
            val counter = DecodeCounter()
            // params layout: start offset in the table, output length, subtraction amount,
            // rotation amount.
            val offset = params[0]
            val length = params[1]
            val decryptFlag = params[2]
            val shift = params[3]

            var baseChars = charTable
            // Every table character is first mapped through a one-argument helper; Loader.cache
            // keeps the resolved Method under a fixed key, so the reflective lookup happens only
            // once.
            if (baseChars != null) {
                seedA = (seedB + 125) % 128
                val source = baseChars
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val code = source[i].code
                    mapped[i] = unwrapCause {
                        var cached = Loader.cache.get(1641158699)
                        if (cached == null) {
                            cached = (Loader.resolveClass(
                                TextUtils.indexOf("", "", 0).toChar(),
                                27 - View.getDefaultSize(0, 0),
                                android.os.Process.getGidForName("") + 1379
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            Loader.cache.put(1641158699, cached)
                        }
                        (cached as Method).invoke(null, code) as Char
                    }
                }
                baseChars = mapped
            }

            var workChars = CharArray(length)
            // Takes length characters starting at offset; offset plus length must lie within the
            // table, or arraycopy throws.
            System.arraycopy(baseChars, offset, workChars, 0, length)

            // Chained pass: each output character is derived from the current character and the
            // previously decoded one, so position i depends on every earlier position; rawBytes
            // must have at least length entries.
            if (rawBytes != null) {
                val decoded = CharArray(length)
                counter.value = 0
                var previous = '\u0000'
                while (counter.value < length) {
                    val index = counter.value
                    val current = workChars[counter.value]
                    val previousCode = previous.code
                    // A byte equal to 1 picks the first helper; any other byte value picks the
                    // second.
                    if (rawBytes[counter.value] == 1.toByte()) {
                        seedA = (seedB + 113) % 128
                        decoded[index] = unwrapCause {
                            var cached = Loader.cache.get(1351367547)
                            if (cached == null) {
                                val key = (48301 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                cached = (Loader.resolveClass(
                                    key,
                                    elapsedCpuTime.sign + 32,
                                    1593 - zoomControlsTimeout.sign
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                Loader.cache.put(1351367547, cached)
                            }
                            (cached as Method).invoke(null, current.code, previousCode) as Char
                        }
                    } else {
                        decoded[index] = unwrapCause {
                            var cached = Loader.cache.get(1415100984)
                            if (cached == null) {
                                val key = View.MeasureSpec.getMode(0).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                cached = (Loader.resolveClass(
                                    key,
                                    39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    Drawable.resolveOpacity(0, 0) + 1440
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                Loader.cache.put(1415100984, cached)
                            }
                            (cached as Method).invoke(null, current.code, previousCode) as Char
                        }
                    }
                    // Feeds the decoded character, not the source one, into the next step of the
                    // chain.
                    previous = decoded[counter.value]
                    // Advances the counter through a reflectively resolved helper.
                    unwrapCause {
                        var cached = Loader.cache.get(169816153)
                        if (cached == null) {
                            val type = Loader.resolveClass(
                                (34851 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                43 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                693 - KeyEvent.getModifierMetaStateMask().toByte()
                            ) as Class<*>
                            cached = type.getMethod(buildKeyName(0, 0, 0), Any::class.java, Any::class.java)
                            Loader.cache.put(169816153, cached)
                        }
                        (cached as Method).invoke(null, counter, counter)
                    }
                }
                workChars = decoded
            }

            // Rotates left by shift: with length 5 and shift 2, split is 3, tmp[0..1] move to
            // positions 3 and 4, and tmp[2..4] move to 0..2, so "abcde" becomes "cdeab"; shift
            // must not exceed length.
            if (shift > 0) {
                val tmp = CharArray(length)
                System.arraycopy(workChars, 0, tmp, 0, length)
                val split = length - shift
                System.arraycopy(tmp, 0, workChars, split, shift)
                System.arraycopy(tmp, shift, workChars, 0, split)
            }

            if (flag) {
                val tmp = CharArray(length)
                var next = 0
                while (true) {
                    counter.value = next
                    if (counter.value >= length) {
                        break
                    }
                    val seed = seedB + 13
                    seedA = seed % 128
                    if (seed % 2 != 0) {
                        tmp[counter.value] = workChars[length % counter.value % 0]
                        next = counter.value shr 1
                        continue
                    }
                    // Reverses order; with length 4, position 0 takes workChars[3] and position 3
                    // takes workChars[0].
                    tmp[counter.value] = workChars[length - counter.value - 1]
                    next = counter.value + 1
                }
                workChars = tmp
            }

            // Shifts each character code down by params[2]; for example, 'd' (100) with 3 becomes
            // 'a' (97).
            if (decryptFlag > 0) {
                counter.value = 0
                while (counter.value < length) {
                    workChars[counter.value] = (workChars[counter.value].code - params[2]).toChar()
                    counter.value++
                }
            }

            val result = String(workChars)
            val seed = seedB + 91
            seedA = seed % 128
            if (seed % 2 == 0) {
                return result
            }
            throw NullPointerException()
        }

        /**
         * Builds a string of length*2+1 bytes read as ISO-8859-1: the first byte is id*4+99, and
         * each later byte adds the next keyBytes entry, starting at index 4-shift*2; with length 0
         * the loop writes a single byte and returns without reading keyBytes.
         */
        private fun buildKeyName(id: Short, length: Byte, shift: Byte): String {
            val base = keyBytes
            var valueIndex = 3 - shift * 2
            var valueChar = id * 4 + 99
            val size = length * 2 + 1
            val buffer = ByteArray(size)
            val last = size - 1
            var i = 0
            // Without keyBytes, the first byte is offset by the last index, which is 0 when length
            // is 0.
            if (base == null) {
                valueChar += last
            }
            while (true) {
                buffer[i] = valueChar.toByte()
                if (i == last) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                i++
                valueIndex++
                valueChar += base!![valueIndex]
            }
        }

        /**
         * Called first in the companion init, before the counters and charTable are set.
         */
        private fun initKeys() {
            keyBytes = ByteArray(0)
            keySize = 44
        }

        /**
         * decodeString copies its slice from this table after mapping it, so the offset and length
         * it receives must fit within this array.
         */
        private fun initChars() {
            charTable = charArrayOf()
        }
    }
}
