/*
 * Runs a tax ID check through the repository and turns the outcome into a TaxIdValidationResult
 * posted on bus. validateTaxId does the lookup on ioScheduler and shows validity on uiScheduler.
 * After a two-second pause it sends the response to handleResult, or any error to handleError.
 * Both handlers share retryCount, so invalid responses and validation-failure errors count toward
 * one limit of three. Until that limit is reached the view goes back to the input step. A
 * no-network error instead offers a retry that does not count, and destroy disposes any pending
 * work.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecoderState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.isNoNetworkError
import com.telrofen.welcome_sdk.commons.extensions.isValidationFailure
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.RfcValidationResponse
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * ioScheduler and uiScheduler default to the Rx io scheduler and the Android main thread, and can
 * be replaced to run the chain on other threads.
 */
class ValidatingTaxIdPresenter(
    view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
) : BaseModulePresenter(view) {

    /**
     * Each validateTaxId call adds its subscription here, and destroy clears them all.
     */
    private val disposables = CompositeDisposable()
    private val taxIdView: ValidatingTaxIdContract.ValidatingTaxIdView = view
    /**
     * Counted failed attempts shared by handleResult and handleError; this class never resets it,
     * so the count carries across repeated validateTaxId calls.
     */
    private var retryCount = 0

    /**
     * Counts 0 to 2 leave retries, so the third counted attempt ends the loop.
     */
    private fun hasRetriesLeft(): Boolean {
        return retryCount < 3
    }

    /**
     * The response is passed to updateUi on the UI thread and then held back PROCESS_DELAY before
     * the handlers run. Errors take retryOnError, which shows the failure and re-emits the same
     * error after RETRY_TIMES, so they reach handleError through onError. The final observeOn puts
     * both handlers back on uiScheduler after the delays.
     */
    fun validateTaxId(taxId: String) {
        disposables.add(incodeWelcomeRepository
            .validateRfc(taxId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { updateUi(it) }
            .delay(PROCESS_DELAY, PROCESS_DELAY_UNIT)
            .onErrorResumeNext(this::retryOnError)
            .observeOn(uiScheduler)
            .subscribe({ x -> handleResult(taxId, x) }, { x -> handleError(taxId, x) }))
    }

    /**
     * Because this runs before the delay, the view shows the valid or invalid state during the
     * two-second pause.
     */
    private fun updateUi(x: RfcValidationResponse) {
        taxIdView.updateUiState(x.isValid)
    }

    // Updates the UI on the main thread, then re-emits the error after a delay
    private fun retryOnError(x: Throwable): Single<RfcValidationResponse> =
        Single.fromCallable { notifyError(x) }
                .subscribeOn(uiScheduler)
                .flatMap { delayError(x, it) }

    /**
     * A no-network error leaves the UI state unchanged, because handleError shows a dedicated
     * message for it.
     */
    private fun notifyError(x: Throwable): Unit {
        if (!x.isNoNetworkError()) {
            taxIdView.updateUiState(false)
        }
    }

    /**
     * The Unit parameter only lets this method fit flatMap after notifyError. Subscription to the
     * error is deferred RETRY_TIMES, so the error reaches handleError two seconds after the UI
     * update.
     */
    private fun delayError(x: Throwable, c: Unit): Single<RfcValidationResponse> {
        return Single.error<RfcValidationResponse>(x).delaySubscription(RETRY_TIMES, RETRY_TIMES_UNIT)
    }

    /**
     * The count rises on every response, valid or not. For example, invalid, invalid, invalid
     * gives counts 1 and 2, which send the view back to input. At 3 a result with isValid false is
     * published. A valid response is always published at once.
     */
    private fun handleResult(taxId: String, x: RfcValidationResponse) {

        retryCount++
        return if (!x.isValid && hasRetriesLeft()) {
            taxIdView.goBackToTaxInputFragment()
        } else {
            publishResult(
                bus,
                TaxIdValidationResult(
                    ResultCode.SUCCESS,
                    taxId,
                    x.isValid
                )
            )
        }
    }

    /**
     * Runs for errors that retryOnError re-emitted, so the UI has already been updated unless the
     * error is a no-network one.
     */
    private fun handleError(taxId: String, x: Throwable) {
        // The log message text comes from decodeString.
        Timber.e(
            x,
            decodeString(
                30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                "",
                (105 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte()
            ).intern()
        )
        // The retry lambda starts a fresh validateTaxId call without touching retryCount, so
        // network drops never use up attempts.
        if (x.isNoNetworkError()) {
            taxIdView.showNoNetworkMessage { validateTaxId(taxId) }
            return
        }

        // Only validation failures count. Once the third one is reached the result is still
        // published with ResultCode.SUCCESS and isValid false, not as an error code.
        if (x.isValidationFailure()) {
            retryCount++
            if (!hasRetriesLeft()) {
                return publishResult(
                    bus,
                    TaxIdValidationResult(
                        ResultCode.SUCCESS,
                        taxId,
                        false
                    )
                )
            }
        }
        // Reached by errors that are not validation failures and by validation failures that still
        // have retries left.
        taxIdView.goBackToTaxInputFragment()
    }

    /**
     * clear disposes current subscriptions while leaving the container usable for later
     * validateTaxId calls.
     */
    fun destroy() {
        disposables.clear()
    }

    companion object {
        /**
         * Both delays are two seconds: RETRY_TIMES is the wait before an error is re-emitted, and
         * PROCESS_DELAY is the wait after a successful response.
         */
        private val RETRY_TIMES = 2L
        private val RETRY_TIMES_UNIT = TimeUnit.SECONDS
        private val PROCESS_DELAY = 2L
        private val PROCESS_DELAY_UNIT = TimeUnit.SECONDS

        const val DECODER_SEED = 137

        @JvmField
        val nameData: ByteArray? = byteArrayOf()

        /**
         * Character grid read by decodeString; each entry is passed through the reflective helper
         * before use, and the stored array itself is not changed.
         */
        private var decoderTable: CharArray? = charArrayOf()
        private var decoderWidth = '\u2679'

        // Decodes an obfuscated string: the character table and its width are first mapped through
        // a reflectively loaded helper, then the input is decoded two characters at a time.
        private fun decodeString(length: Int, source: String, key: Byte): String {
            // The source is read by index up to length, so source must hold at least length
            // characters.
            val chars = source.toCharArray()
            val state = DecoderState()
            var table = decoderTable
            // Builds a mapped copy of the grid, one reflective call per character; with a null
            // table this step is skipped.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    val value = try {
                        // The helper Method is looked up once and cached in
                        // ReflectionCache.methodCache. The table and width lookups share one cache
                        // key, so whichever runs first stores it.
                        var method = ReflectionCache.methodCache[-1665934710]
                        if (method == null) {
                            val helper = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "").toChar(),
                                MotionEvent.axisFromString("") + 20,
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1294
                            ) as Class<*>
                            method = helper.getMethod(decodeName(0, 0, 0), Int::class.java)
                            ReflectionCache.methodCache[-1665934710] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so the helper's own exception propagates,
                        // or rethrows the original if it has no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            // The grid's row width comes from the same helper applied to decoderWidth, and every
            // index below is row * width + column.
            val width = try {
                var method = ReflectionCache.methodCache[-1665934710]
                if (method == null) {
                    val helper = ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 19,
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1294
                    ) as Class<*>
                    method = helper.getMethod(decodeName(0, 0, 0), Int::class.java)
                    ReflectionCache.methodCache[-1665934710] = method
                }
                ((method as Method).invoke(null, decoderWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val out = CharArray(length)
            val limit: Int
            // An odd length leaves one trailing character outside the pairs; it is only shifted
            // back by key.
            if (length % 2 != 0) {
                limit = length - 1
                out[limit] = chars[limit] - key.toInt()
            } else {
                limit = length
            }
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical characters skips the grid and is shifted by key
                    // character by character.
                    if (state.firstChar == state.secondChar) {
                        out[state.index] = state.firstChar - key.toInt()
                        out[state.index + 1] = state.secondChar - key.toInt()
                    } else {
                        // A second helper receives the shared state and width and returns a column
                        // compared with state.secondColumn. The row and column fields read
                        // afterwards are those left in state at that point.
                        val column = try {
                            var method = ReflectionCache.methodCache[378437852]
                            if (method == null) {
                                val helper = ReflectionCache.loadClass(
                                    (-1 - MotionEvent.axisFromString("")).toChar(),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 20,
                                    AudioTrack.getMinVolume().compareTo(0.0f) + 1091
                                ) as Class<*>
                                method = helper.getMethod(
                                    decodeName(0, 1, 0),
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache[378437852] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the columns match, the first index comes from a third helper, while
                        // the second uses the plain row * width + column formula.
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                var method = ReflectionCache.methodCache[1198302090]
                                if (method == null) {
                                    val helper = ReflectionCache.loadClass(
                                        Color.blue(0).toChar(),
                                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 34,
                                        456 - View.MeasureSpec.getSize(0)
                                    ) as Class<*>
                                    method = helper.getMethod(
                                        decodeName(0, 3, 0),
                                        Any::class.java, Any::class.java, Int::class.java,
                                        Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Int::class.java, Any::class.java,
                                        Int::class.java, Any::class.java
                                    )
                                    ReflectionCache.methodCache[1198302090] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width,
                                    width, state, state,
                                    width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table!![secondIndex]
                        } else {
                            // Different rows and columns: the columns are swapped. For example,
                            // with rows 1 and 3, columns 0 and 2 and width 5, the indexes are
                            // 1*5+2 = 7 and 3*5+0 = 15.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table!![secondIndex]
                        }
                    }
                    // Pairs are handled two characters at a time, so limit is always even and
                    // index + 1 stays in range.
                    state.index += 2
                }
            }
            // Runs over every output character, including the odd trailing one and the key-shifted
            // pairs.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        // Builds a reflective method name from the running sums of nameData
        private fun decodeName(offset: Int, base: Byte, count: Int): String {
            // Bytes build up as running sums: the first is 121 - base, and each next one adds
            // data[position], starting at position offset * 4 + 4.
            val data = nameData
            var value = 121 - base
            // count 0 yields a single byte, so the loop returns before reading nameData at all.
            val size = count * 3 + 1
            var position = offset * 4 + 4
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            // With no data, the start value is raised by position and the read position moves one
            // step.
            if (data == null) {
                value += position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // High byte 0: each byte becomes the char with the same unsigned value
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Reads one entry per extra byte, so nameData needs entries up to offset * 4 + 4 +
                // count * 3 - 1.
                value += data!![position]
                position++
            }
        }
    }
}
