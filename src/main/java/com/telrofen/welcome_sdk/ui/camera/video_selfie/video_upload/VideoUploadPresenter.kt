/*
 * Uploads a recorded video selfie and moves the capture flow on when the upload finishes.
 * uploadVideo runs one Rx chain: it joins the recorded clips into a file, requests an upload URL,
 * uploads the file, and sends an analytics event after each of the last two steps. On success the
 * view shows success and a two-second timer advances the flow. On failure the presenter logs,
 * counts the failure, shows an error, and advances with false on the third failure. The companion
 * object builds the log message text from static tables and helper methods resolved by reflection.
 * onDestroy cancels pending work through the shared CompositeDisposable.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.util.Pair

import com.a.b.MethodCache
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventKeys
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrlResponse
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class VideoUploadPresenter @Inject constructor(private val repository: IncodeWelcomeRepository,
                                               private val view: VideoUploadContract.View) : VideoUploadContract.Presenter {

    /**
     * Holds both the upload chain and the delay timer, so clearing it in onDestroy stops both and
     * no view callback runs after the screen is gone.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Counts failed uploads across calls to uploadVideo on this presenter, so retries driven by
     * the view build up toward maxRetries.
     */
    private var failureCount = 0
    private val maxRetries = 3

    /**
     * The chain runs on the io scheduler and delivers to the main thread, so the view methods in
     * both subscribe callbacks run on the UI thread. The clip file from concatVideos travels in a
     * Pair with the URL response, so the later upload step can use both.
     */
    override fun uploadVideo() {
        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        // The subscription is registered immediately so that onDestroy can cancel an upload still
        // in flight.
        disposables.add(
                AudioVideoUtils.concatVideos(repository)
                        .flatMap {
                            /** We also need to generate upload url here **/
                            repository.generateVideoSelfieUrl().map { data -> Pair(it, data) }
                        }
                        .doOnNext{ sendLinkGenerated(Pair(it.first,it.second)) }
                        .flatMap {
                            /** Upload the video **/
                            repository.uploadVideo(it.second?.url(), it.first)
                        }
                        .doOnNext{ sendUploaded(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The view shows success before the timer starts, so the success state
                            // stays on screen for the full delay before the flow moves on.
                            view.showSuccess()
                            scheduleNextStep()
                        }, {
                            // The error callback handles a failure at any stage: joining clips,
                            // generating the URL, or uploading.
                            failureCount += 1
                            // The five values below are computed at runtime from platform calls
                            // and passed unchanged to decodeString, which produces the log message
                            // text.
                            val shift = TextUtils.getTrimmedLength("").toShort()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val offset = -356112928 + (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val step = -1004623440 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val cpuTime = Process.getElapsedCpuTime()
                            val xorKey = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toByte()
                            val lengthSeed = -73 - TextUtils.indexOf("", '0', 0)
                            // The decoded message is interned before it is logged, and the
                            // throwable is attached so its stack trace is kept.
                            Timber.e(it, decodeString(shift, offset, step, xorKey, lengthSeed).intern())
                            // The check uses equality, so startNextStep(false) fires once, on the
                            // third failure. A fourth or later failure only shows the error again.
                            if (failureCount == maxRetries) view.startNextStep(false)
                            // The error is shown on every failure, including the one that also
                            // calls startNextStep(false).
                            view.showError()
                        }))
    }

    override fun onDestroy() {
        // clear() disposes the current subscriptions but leaves the composite usable, so a later
        // uploadVideo call could still add new work.
        disposables.clear()
    }

    /**
     * Sends the screen-closed event first, then pushes the result onto the SDK-wide videoSelfieBus
     * so subscribers of the flow receive it.
     */
    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
    }

    /**
     * The event carries only the repository's current screen name, read at the time the event is
     * sent.
     */
    private fun sendLinkGenerated(pair: Pair<File, VideoSelfieUrlResponse>){
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_VIDEO_LINK_GENERATED, Modules.VIDEO_ONBOARDING, hashMapOf(EventKeys.SCREEN_NAME.getKey() to repository.getCurrentScreenName()))
    }

    /**
     * Runs as a side effect after the upload emits and before the success callback, so the
     * uploaded event is sent before the view changes.
     */
    private fun sendUploaded(result: Any){
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_VIDEO_UPLOADED, Modules.VIDEO_ONBOARDING, hashMapOf(EventKeys.SCREEN_NAME.getKey() to repository.getCurrentScreenName()))
    }

    /**
     * Waits 2000 ms, then advances with true. The timer sits in the shared disposables, so
     * destroying the screen within those two seconds stops the advance.
     */
    private fun scheduleNextStep() {
        disposables.add(
                Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            view.startNextStep(true)
                        }, {
                            Timber.e(it)
                        }))
    }

    /**
     * Static, mutable state shared by every presenter instance. roundCounter and roundState are
     * rewritten during each decode, so concurrent calls would interleave these updates.
     */
    private companion object {
        /**
         * Table entries and the mask fields are XORed with this constant before use. Only the low
         * 8 or 16 bits survive the later narrowing casts.
         */
        private const val TABLE_MASK = -0x3F602E646FFF09EAL

        private var nameTable: ByteArray? = byteArrayOf()
        private var indexMask = -2059850743
        private var lengthMask = -1878985141
        private var charMask = -1411276669
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null
        private var roundCounter = 0
        private var roundState = 1

        /** Rebuilds an encoded string from the lookup tables, resolving helper methods by reflection. */
        private fun decodeString(charShift: Short, offset: Int, step: Int, charXor: Byte, lengthSeed: Int): String {
            // state carries index, position, current and previous across the loop and the
            // reflective helper, which reads and writes it in place.
            val state = MethodCache()
            val builder = StringBuilder()
            val lengthTag = lengthMask
            // Each reflective lookup is cached in ReflectionCache.methods under a fixed key, so
            // the class is loaded and the method resolved only on first use.
            var length: Int = try {
                var method = ReflectionCache.methods.get(-958453006)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1828).toChar(),
                            MotionEvent.axisFromString("") + 19, TextUtils.getOffsetAfter("", 0) + 998) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 3), Int::class.java, Int::class.java)
                    ReflectionCache.methods.put(-958453006, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthTag) as Int
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to let the helper's own exception propagate.
                throw e.cause ?: e
            }
            val packed: Boolean
            // A length of -1 selects the packed path, which recomputes the real length from the
            // tables.
            if (length == -1) {
                val round = roundCounter + 31
                roundState = round % 128
                packed = true
            } else {
                packed = false
            }
            if (packed) {
                val round = roundCounter + 33
                roundState = round % 128
                var table = byteTable
                if (table != null) {
                    // Each byte is mapped through the reflected single-argument helper into a
                    // fresh array. The byteTable field itself is never replaced.
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        val tick = roundState + 45
                        roundCounter = tick % 128
                        val raw = table[position]
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(-1542514937)
                            if (method == null) {
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val cls = ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0).toChar(),
                                        (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 18,
                                        141 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                                method = cls.getMethod(decodeName(0, 0, 0), Int::class.java)
                                ReflectionCache.methods.put(-1542514937, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // If byteTable is null, the length is read from shortTable instead, indexed by
                // offset plus the unmasked indexMask.
                if (table != null) {
                    val source = byteTable
                    val indexTag = indexMask
                    val index = try {
                        var method = ReflectionCache.methods.get(-958453006)
                        if (method == null) {
                            val keyChar = ((KeyEvent.getMaxKeyCode() shr 16) + 1829).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = ReflectionCache.loadClass(keyChar,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 18,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 998) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 3), Int::class.java, Int::class.java)
                            ReflectionCache.methods.put(-958453006, method)
                        }
                        (method as Method).invoke(null, offset, indexTag) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthMask.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexMask.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                            (lengthMask.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and the method returns an empty
            // string.
            if (length > 0) {
                state.index = offset + length - 2 + (indexMask.toLong() xor TABLE_MASK).toInt() + (if (packed) 1 else 0)
                val charSeed = charMask
                // The reflected four-argument helper sets state.current to the first character and
                // returns the builder, which is then appended to.
                val target = try {
                    var method = ReflectionCache.methods.get(-1750584537)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass((-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                View.resolveSize(0, 0) + 35, 1241 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                        method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1750584537, method)
                    }
                    (method as Method).invoke(null, state, step, charSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // Another XOR-masked local copy, used only to test whether byteTable is non-null.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (position in table.indices) {
                        val tick = roundState + 55
                        roundCounter = tick % 128
                        decoded[position] = (table[position].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes: Boolean
                // The parity of roundState + 3 chooses between reading bytes and reading shorts
                // for every remaining character.
                if (table != null) {
                    val tick = roundState + 3
                    roundCounter = tick % 128
                    useBytes = tick % 2 == 0
                } else {
                    useBytes = false
                }
                state.position = 1
                // Each character is the previous character's code plus (entry + charShift) XOR
                // charXor. For example, a previous 'A' (65) with a masked entry of 3, charShift 0
                // and charXor 0 gives 'D' (68).
                while (state.position < length) {
                    if (useBytes) {
                        val tick = roundState + 105
                        roundCounter = tick % 128
                        val value: Long
                        if (tick % 2 != 0) {
                            val source = byteTable
                            val current = state.index
                            // When the tick is odd, the next index is halved with an unsigned
                            // shift instead of decremented. The current entry is still read at the
                            // old index.
                            state.index = current ushr 1
                            value = source!![current].toLong() % -4566701031064275434L
                        } else {
                            // On the even branch the index steps backwards one entry at a time, so
                            // the table is read in reverse order.
                            value = byteTable!![state.index--].toLong() xor TABLE_MASK
                        }
                        val code = value.toInt().toByte()
                        state.current = (state.previous.code + ((code + charShift).toByte().toInt() xor charXor.toInt())).toChar()
                    } else {
                        val code = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((code + charShift).toShort().toInt() xor charXor.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            return builder.toString()
        }

        /** Builds a reflective member name from the name table. */
        private fun decodeName(first: Byte, start: Short, base: Int): String {
            // start selects a block of three entries after the first four. For example, start 0
            // begins at index 4.
            val tableOffset = start * 3 + 4
            val size = first * 2 + 1
            var value = base + 65
            val table = nameTable
            val out = ByteArray(size)
            val last = size - 1
            var position: Int
            var index: Int
            // With no table, the starting index and first value are both derived from the size and
            // offset instead of from base.
            if (table == null) {
                index = tableOffset + 1
                position = 0
                value = last + tableOffset
            } else {
                position = 0
                index = tableOffset
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked with 0xff, so the characters are the unsigned values 0
                    // to 255 rather than negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = table!![index]
                index++
                value = next + value
            }
        }
    }

}
