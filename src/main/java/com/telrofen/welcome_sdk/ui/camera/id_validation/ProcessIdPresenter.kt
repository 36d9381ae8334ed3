/*
 * Runs the ID-processing step. In test mode, processId waits two seconds and posts a success with
 * dummy OCR data. Otherwise it asks the repository on an IO thread, stores the response, and
 * loadIdResults judges the repository's front and back scan results. A failed check with the
 * summary screen enabled opens ReferredToExecutiveActivity; anything else posts the stored result
 * to the SDK's idProcessBus. The companion holds char and byte tables and two helpers that rebuild
 * strings from them through methods resolved by reflection.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.util.Pair
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.extensions.NetworkUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.IdProcessInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class ProcessIdPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: ProcessIdContract.View) : BaseModulePresenter(view), ProcessIdContract.Presenter {

    /**
     * Holds the repository subscription made in processId, so onDestroy can cancel a request that
     * is still running.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only by onIdProcessed; while it is null, currentResult falls back to an ERROR result.
     */
    private var idProcessResult: IdProcessResult? = null
    /**
     * Release info from the same response; when it is null, isFrontOnly is treated as false and
     * the back side is checked too.
     */
    private var release: IdProcessInfo? = null
    /**
     * When false, a failed ID check is published directly instead of opening the referral screen.
     */
    private var enableIdSummaryScreen = true

    override fun onDestroy() {
        // clear() disposes the tracked subscriptions but leaves the container usable, so a later
        // processId can still add to it.
        disposables.clear()
    }

    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }

    override fun processId(isSecondId: Boolean) {
        // Test mode never calls the repository and resolves after a fixed delay.
        if (IncodeWelcome.getInstance().isTestMode) {
            startTimer()
        } else {
            // Work runs on the IO scheduler and callbacks run on the main thread, because the
            // handlers reach the view.
            disposables.add(repository.processId(isSecondId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    onIdProcessed(this, response)
                }, { throwable ->
                    onProcessError(this, throwable)
                })
            )
        }
    }

    /**
     * Both halves of the pair must be stored before loadIdResults reads release, so the order of
     * these steps matters.
     */
    private fun onIdProcessed(presenter: ProcessIdPresenter, response: Pair<IdProcessResult, IdProcessInfo?>) {
        presenter.idProcessResult = response.first
        presenter.release = response.second
        presenter.loadIdResults()
    }

    private fun onProcessError(presenter: ProcessIdPresenter, throwable: Throwable) {
        presenter.apply {
            // A network failure only shows a message and posts no result; any other error is
            // logged and posted as ERROR.
            if (NetworkUtils.isNetworkError(throwable)) {
                mView.showNoNetworkMessage()
            } else {
                // decode writes its string into slot 0 of this array, and that string becomes the
                // log message.
                val message = arrayOfNulls<Any>(1)
                decode("", intArrayOf(), true, message)
                Timber.e(throwable, (message[0] as String).intern())
                postResult(IdProcessResult(ResultCode.ERROR))
            }
        }
    }

    private fun startTimer() {
        // Observable.timer emits 0L once after two seconds on RxJava's computation scheduler; the
        // emitted value is ignored.
        Observable.timer(2, TimeUnit.SECONDS).subscribe({ response ->
            onTimerFinished(this, response)
        }, { throwable ->
            onTimerError(this, throwable)
        })
    }

    private fun onTimerFinished(presenter: ProcessIdPresenter, response: Long) {
        presenter.postResult(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createDummy()))
    }

    private fun onTimerError(presenter: ProcessIdPresenter, throwable: Throwable) {
        presenter.postResult(IdProcessResult(ResultCode.ERROR, IncodeWelcome.OCRData.createDummy()))
    }

    /**
     * Decides pass or fail from the repository's cached scan results rather than from
     * idProcessResult. Example: front OK, not a passport, not front-only, back failing and
     * skipBackIdCapture true gives success; the same case with skipBackIdCapture false gives
     * failure. No front result at all counts as success.
     */
    private fun loadIdResults() {
        val idFrontResult = repository.idFrontResult
        val idBackResult = repository.idBackResult
        val releaseModel = release

        // Determine if ID result is success
        var isIdSuccess = when {
            idFrontResult != null -> {
                when {
                    // Passports are judged on the front result alone, whatever the release info
                    // says.
                    idFrontResult.chosenIdType == IdScan.IdType.PASSPORT -> idFrontResult.isScanStatusOk()
                    else -> {
                        val isFrontOnly = releaseModel?.isFrontOnly() ?: false
                        if (isFrontOnly) {
                            // Skip back ID verification for this scenario
                            idFrontResult.isScanStatusOk()
                        } else {
                            // Back ID validation
                            val skipBackIdCapture = repository.idFrontResult?.skipBackIdCapture ?: false
                            // A missing back result counts as unsuccessful, but skipBackIdCapture
                            // on the front result can still make the back side valid.
                            val isBackIdResultSuccess = idBackResult?.isScanStatusOk() ?: false
                            val isBackIdValid = when {
                                isBackIdResultSuccess -> isBackIdResultSuccess
                                else -> skipBackIdCapture
                            }
                            idFrontResult.isScanStatusOk() && isBackIdValid
                        }
                    }
                }
            }
            else -> true
        }

        // If the ID check failed and the ID summary screen is enabled,
        // go to the `Referred To Executive` screen, otherwise publish the result.
        when {
            // The cast requires the view's context to be an Activity; that screen is started for a
            // result instead of publishing here.
            !isIdSuccess && enableIdSummaryScreen -> {
                ReferredToExecutiveActivity.startForResult(mView.getContext() as Activity)
            }
            else -> publishResult()
        }
    }

    /**
     * Posts whatever result is stored, or ERROR if no processing response was ever received.
     */
    override fun publishResult() {
        postResult(currentResult())
    }

    private fun postResult(idResult: IdProcessResult) {
        // Every outcome reaches IncodeWelcome's idProcessBus through the base presenter's
        // publishResult.
        publishResult(IncodeWelcome.getInstance().idProcessBus, idResult)
    }

    private fun currentResult(): IdProcessResult {
        return idProcessResult ?: IdProcessResult(ResultCode.ERROR)
    }

    companion object {
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()
        @JvmField
        val encodedInt: Int = 13
        /**
         * Source table for decode; each call maps the whole table before it takes a slice.
         */
        private var encodedChars: CharArray = charArrayOf()

        // Rebuilds an obfuscated string from the shared char table.
        private fun decode(mask: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val counter = DecodeCounter()
            // params must hold at least four entries (offset, length, shift, rotation), read by
            // position.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            val transformedTable = CharArray(table.size)
            var tableIndex = 0
            while (tableIndex < table.size) {
                val original = table[tableIndex]
                val converted: Char
                try {
                    val args = arrayOf<Any?>(original.code)
                    // Methods resolved by reflection are cached in ReflectionCache.methodCache
                    // under a fixed key, so later calls skip the lookup.
                    var method = ReflectionCache.methodCache[1641158699]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.resolveClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 26,
                            1377 - TextUtils.lastIndexOf("", '0')) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[1641158699] = method
                    }
                    converted = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper exception, so the invoked method's own
                    // exception propagates.
                    throw e.cause ?: e
                }
                transformedTable[tableIndex] = converted
                tableIndex++
            }
            table = transformedTable

            var chars = CharArray(length)
            // offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    val current = chars[counter.index]
                    val value: Char
                    // A mask byte of 1 picks the first helper and any other value picks the
                    // second. Both helpers also take the previous output char, which starts as
                    // U+0000.
                    if (maskBytes[counter.index].toInt() == 1) {
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methodCache[1351367547]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    (48301 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    33 - View.combineMeasuredStates(0, 0),
                                    ImageFormat.getBitsPerPixel(0) + 1593) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1351367547] = method
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.methodCache[1415100984]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 39,
                                    1440 - TextUtils.indexOf("", "", 0)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1415100984] = method
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded[position] = value
                    // Each output char feeds into the next char's transform, so the chars must be
                    // processed in order.
                    previous = decoded[counter.index]
                    // Advances the counter through a reflectively resolved helper
                    try {
                        // The same counter object is passed as both arguments; the loop ends only
                        // once counter.index reaches length.
                        val args = arrayOf<Any?>(counter, counter)
                        var method = ReflectionCache.methodCache[169816153]
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                (34851 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                -16777173 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getTapTimeout() shr 16) + 694) as Class<*>
                            val seed: Byte = 0
                            val lengthSeed: Byte = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            // With seed and lengthSeed both 0, decodeName builds a one-byte name
                            // and never reads encodedBytes.
                            decodeName(seed.toInt(), lengthSeed, (lengthSeed - 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[169816153] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end: length 5 with rotation 2 turns abcde into
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, and the two steps do not commute, so their order
            // matters.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    // Lowers each char by params[2], the same value as shift; with shift 3, 'd'
                    // becomes 'a'.
                    chars[counter.index] = chars[counter.index] - params[2]
                    counter.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a method name from the encoded byte table.
        private fun decodeName(seed: Int, lengthSeed: Byte, offsetSeed: Byte, out: Array<Any?>) {
            // Builds lengthSeed*2+1 bytes. The first byte is 99 - seed*4, and each later byte adds
            // encodedBytes at an index that starts at offsetSeed+5 and rises by one. Example:
            // lengthSeed 1 and offsetSeed 0 give three bytes, using encodedBytes[5] and [6]. Sums
            // wrap when they are narrowed by toByte.
            val data = encodedBytes
            var value = 99 - seed * 4
            var index = offsetSeed + 4
            val size = lengthSeed * 2 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                // Returns before reading the table for the last byte, so only size-1 entries are
                // consumed.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = data[index]
                position++
                value += next
            }
        }
    }
}
