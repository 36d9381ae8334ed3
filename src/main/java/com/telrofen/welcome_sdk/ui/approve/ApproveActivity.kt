/*
 * Runs a user-approval step. Launch flags come in as intent extras; the user may first go through
 * a face check, then the repository approves the user, a face template for the approved image is
 * stored, and the outcome is posted on the approve bus before the screen closes. The companion's
 * start writes the extras with keys from decodeExtraKey, while onCreate reads them back with keys
 * from decodeBlockString and decodeIndexedString, so both sides must yield equal strings for any
 * flag to arrive. All Rx subscriptions share one CompositeDisposable, which is cleared in
 * onDestroy. When showUi is false, no layout is set and every outcome goes straight to
 * finishApproval.
 */
package com.telrofen.welcome_sdk.ui.approve

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.ApproveBinding
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.data.CameraFacing
import com.telrofen.welcome_sdk.data.FaceTemplateTypes
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.CustomerApproval
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.a.b.BlockState
import com.stringguard.runtime.IndexHolder
import com.a.b.ReflectionCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Relies on repo and handleExit, which are not declared in this class and are supplied by its
 * superclass scope.
 */
class ApproveActivity : BaseActivity() {

    /**
     * Holds the launcher plus the string-decoding helpers and the constant tables they read.
     * Helper Methods are cached in ReflectionCache.methods under fixed int ids.
     */
    companion object {

        /**
         * XORed with each round key before truncation to Char, so only the low 16 bits of the
         * result take part in a round.
         */
        private const val ROUND_KEY_MASK = -0x224442e52edf1597L

        /**
         * Bytes that decodeMethodName walks. Its size also feeds the name lookup for the helper
         * cached under -477442310.
         */
        private val activityNameBytes = byteArrayOf()
        /**
         * The first key/seed pair drives the step that replaces the right char of a block. The
         * second pair drives the step that replaces the left char.
         */
        private val firstRoundKey = '\u4c0c'
        private val firstRoundSeed = '\ue508'
        private val secondRoundKey = '\u4921'
        private val secondRoundSeed = '\u1615'
        /**
         * Read from offset start by decodeIndexedString. indexedKey is passed unchanged as the key
         * argument of its second helper.
         */
        private val indexedData = charArrayOf()
        private val indexedKey = -779409950029588606L

        /**
         * Byte 2 of this array sets the seed, start and count for decodeExtraMethodName. The low
         * bit of companionNameFlags seeds the second helper's name.
         */
        private val companionNameBytes = byteArrayOf()
        private val companionNameFlags = 15
        private val extraKeyData = charArrayOf()
        private val extraKeyMask = 3268254456735815728L

        /**
         * Launches the approval screen. Each extra key is decoded at call time and interned. The
         * selfie path is added only when selfieScanResult is non-null; otherwise onCreate reads a
         * null path and loadPhoto shows no image.
         */
        @JvmStatic
        fun start(
            context: Context,
            showUi: Boolean,
            silentFaceMatch: Boolean,
            forceApproval: Boolean,
            selfieScanResult: SelfieScanResult?,
        ) {
            val intent = Intent(context, ApproveActivity::class.java)
            // The mask, length and start arguments are built from platform calls and pick the
            // slice of extraKeyData that becomes the showUi key.
            intent.putExtra(
                decodeExtraKey(
                    (SystemClock.uptimeMillis().compareTo(0L) + 52600).toChar(),
                    12 - SystemClock.elapsedRealtime().compareTo(0L),
                    48 - AndroidCharacter.getMirror('0').code
                ).intern(),
                showUi
            )
            intent.putExtra(
                decodeExtraKey(
                    Color.green(0).toChar(),
                    20 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 11
                ).intern(),
                silentFaceMatch
            )
            intent.putExtra(
                decodeExtraKey(
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    66 - AndroidCharacter.getMirror('0').code,
                    31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ).intern(),
                forceApproval
            )
            selfieScanResult?.let {
                intent.putExtra(
                    decodeExtraKey(
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 27633).toChar(),
                        View.MeasureSpec.getMode(0) + 15,
                        SystemClock.elapsedRealtime().compareTo(0L) + 48
                    ).intern(),
                    it.croppedSelfieImgPath
                )
            }
            context.startActivity(intent)
        }

        // Decodes a protected string in two-char blocks, running 16 rounds through reflective helpers.
        private fun decodeBlockString(encoded: String, length: Int): String {
            // Input is consumed two chars at a time, so an odd length makes source[state.index +
            // 1] throw ArrayIndexOutOfBoundsException on the last block.
            val source = encoded.toCharArray()
            // The while loop never increments state.index itself. The helper invoked with state at
            // the end of each block is the only code that moves it, so the loop only ends if that
            // call advances the index.
            val state = BlockState()
            val decoded = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < source.size) {
                block[0] = source[state.index]
                block[1] = source[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds in plain Int
                // arithmetic: 17721 after the first round, then -22782. The negative values are
                // used as they are.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // leftMix is (left + sum) XOR ((left shl 4) + the low 16 bits of the masked
                    // key). Together with left ushr 5 and the seed, it goes to the helper that
                    // returns the new right char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        // Looked up once per process: the class is loaded and getMethod runs only
                        // while the cache slot is empty. Both round steps share id 1653212730, so
                        // whichever step runs first fills the slot for the other.
                        var method = ReflectionCache.methods[1653212730]
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                (29755 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                38 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 285
                            ) as Class<*>
                            method = helperClass.getMethod(
                                decodeMethodName(0, 0, 0),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods[1653212730] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundSeed.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original exception; the Throwable
                        // itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first, and the left half is then computed from
                    // that new right char. Swapping the order would yield a different result.
                    block[1] = newRight
                    val other = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var method = ReflectionCache.methods[1653212730]
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 29755).toChar(),
                                37 - TextUtils.getOffsetAfter("", 0),
                                286 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>
                            method = helperClass.getMethod(
                                decodeMethodName(0, 0, 0),
                                Int::class.java,
                                Int::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods[1653212730] = method
                        }
                        (method as Method).invoke(null, other.code, rightMix, rightShift, secondRoundSeed.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // After 16 rounds the block is written back to the same two positions it was read
                // from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    var method = ReflectionCache.methods[-721912793]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (Color.argb(0, 0, 0, 0) + 8460).toChar(),
                            22 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[-721912793] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned. A length greater than the input size makes
            // the String constructor throw IndexOutOfBoundsException.
            return String(decoded, 0, length)
        }

        // Decodes a protected string from the indexed data table through reflective helpers.
        private fun decodeIndexedString(length: Int, mask: Char, start: Int): String {
            // Runs two passes. The first turns each source char into a Long through two helpers;
            // the second narrows each Long to a Char. As in decodeBlockString, only the helper
            // cached under 1575965699 advances holder.index.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val slot = holder.index
                // start + length must stay within indexedData, or this read throws
                // ArrayIndexOutOfBoundsException.
                val source = indexedData[start + holder.index]
                val raw = try {
                    // Ids 809665822 and -477442310 are shared with decodeExtraKey. Whichever
                    // function loads one first fixes the Method that both of them use afterwards.
                    var method = ReflectionCache.methods[809665822]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 27,
                            508 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                        ) as Class<*>
                        method = helperClass.getMethod(decodeMethodName(0, 1, 0), Int::class.java)
                        ReflectionCache.methods[809665822] = method
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = holder.index.toLong()
                val key = indexedKey
                val value = try {
                    var method = ReflectionCache.methods[-477442310]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 24,
                            432 - SystemClock.elapsedRealtime().compareTo(0L)
                        ) as Class<*>
                        // The helper's name depends on the size of activityNameBytes, used both as
                        // the base and, minus 4, as the start offset.
                        val sizeByte = activityNameBytes.size.toByte()
                        method = helperClass.getMethod(
                            decodeMethodName(0, sizeByte.toShort(), (sizeByte - 4).toByte().toShort()),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods[-477442310] = method
                    }
                    (method as Method).invoke(null, raw, position, key, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[slot] = value
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            42 - Color.blue(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1551
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The index is reset because the first pass leaves it at length. Without the reset,
            // the second loop would not run and every char would stay zero.
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                            42 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1550
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a helper method name from the activity's name bytes.
        private fun decodeMethodName(count: Int, base: Short, start: Short): String {
            // Produces count * 2 + 1 bytes. The first byte is 117 - base, and each later byte
            // subtracts the next source byte, read from offset start * 4 + 4. With count 0, as in
            // each call here, the result is one character and source is never read.
            var value = 117 - base
            val source = activityNameBytes
            val size = count * 2 + 1
            var position = start * 4 + 4
            val out = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                    // negative bytes become chars 128 to 255.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val b = source[position]
                position++
                value = -b + value
            }
        }

        // Decodes a protected intent extra key through reflective helpers.
        private fun decodeExtraKey(mask: Char, length: Int, start: Int): String {
            // Mirrors decodeIndexedString, but reads extraKeyData, passes extraKeyMask as the key,
            // and builds the helper names with decodeExtraMethodName.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val slot = holder.index
                val source = extraKeyData[start + holder.index]
                val raw = try {
                    var method = ReflectionCache.methods[809665822]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            27 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            508 - Process.getElapsedCpuTime().compareTo(0L)
                        ) as Class<*>
                        // One byte serves as seed, start and count at once. A value b gives a name
                        // of 2b + 1 bytes read from offset 4b + 4, and a negative b makes the
                        // ByteArray size negative, which throws.
                        val nameByte = companionNameBytes[2]
                        method = helperClass.getMethod(
                            decodeExtraMethodName(nameByte.toInt(), nameByte.toShort(), nameByte.toShort()),
                            Int::class.java
                        )
                        ReflectionCache.methods[809665822] = method
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = holder.index.toLong()
                val key = extraKeyMask
                val value = try {
                    var method = ReflectionCache.methods[-477442310]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            26 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            430 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        // The seed here is the low bit of companionNameFlags, so it is 0 or 1. The
                        // start and count come from the same byte as the first helper's name.
                        val flagByte = (companionNameFlags and 1).toByte()
                        val nameByte = companionNameBytes[2]
                        method = helperClass.getMethod(
                            decodeExtraMethodName(flagByte.toInt(), nameByte.toShort(), nameByte.toShort()),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods[-477442310] = method
                    }
                    (method as Method).invoke(null, raw, position, key, mask.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[slot] = value
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.alpha(0).toChar(),
                            42 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            1550 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methods[1575965699]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.red(0).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 42,
                            TextUtils.lastIndexOf("", '0') + 1551
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[1575965699] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds a helper method name from the companion's name bytes.
        private fun decodeExtraMethodName(seed: Int, start: Short, count: Short): String {
            // value starts at 116 - seed * 3, so seed 1 starts at 113, and each later byte
            // subtracts a source byte. index starts at -1 and is incremented before the write,
            // which gives the same write order as decodeMethodName.
            val source = companionNameBytes
            var value = 116 - seed * 3
            val size = count * 2 + 1
            var position = start * 4 + 4
            val out = ByteArray(size)
            var index = -1
            val last = size - 1
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source[position]
                position++
                value = -b + value
            }
        }
    }

    override val screenName get() = ScreenName.APPROVE
    override val module get() = Modules.USER_APPROVAL

    /**
     * Lazy, so the container is created on first use. onDestroy creates it if no subscription was
     * ever added.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }

    private lateinit var binding: ApproveBinding

    /**
     * These fields are set once in onCreate from the intent and only read afterwards.
     */
    private var showUi = false
    private var silentFaceMatch = false
    private var forceApproval = false
    private var croppedSelfiePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Always inflated, but set as content only when showUi is true. showResult returns before
        // touching the views when there is no UI.
        binding = ApproveBinding.inflate(layoutInflater)

        // This key must decode to the same string that start used for showUi, or the flag falls
        // back to false.
        showUi = intent.getBooleanExtra(
            decodeBlockString("", AudioTrack.getMinVolume().compareTo(0.0f) + 11).intern(),
            false
        )
        if (showUi) {
            setContentView(binding.root)
        }

        silentFaceMatch = intent.getBooleanExtra(
            decodeIndexedString(
                20 - TextUtils.indexOf("", "", 0),
                Color.red(0).toChar(),
                TextUtils.getTrimmedLength("")
            ).intern(),
            false
        )
        forceApproval = intent.getBooleanExtra(
            decodeBlockString("", 19 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).intern(),
            false
        )
        croppedSelfiePath = intent.getStringExtra(
            decodeBlockString("", TypedValue.complexToFloat(0).compareTo(0.0f) + 15).intern()
        )

        // A face check that succeeds leads on to approve(), so the approval call always runs,
        // either at once or after the check.
        if (silentFaceMatch) {
            verifyFace()
        } else {
            approve()
        }

        // Runs after the Rx chain has been started. Results are observed on the main thread, so
        // they cannot run before onCreate returns.
        if (showUi) {
            loadPhoto()
        }
    }

    /**
     * BitmapFactory.decodeFile returns null for a missing or undecodable file, which leaves the
     * image empty. The catch covers thrown exceptions only, and the close listener is wired
     * whether or not decoding succeeds.
     */
    private fun loadPhoto() {
        try {
            if (croppedSelfiePath != null) {
                val bitmap = BitmapFactory.decodeFile(croppedSelfiePath)
                binding.photo.setImageBitmap(bitmap)
            }
        } catch (exception: Exception) {
            Timber.w(decodeBlockString("", (Process.myTid() shr 22) + 25).intern())
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }
    }

    /**
     * Reports the user as not approved, with no image path or template id.
     */
    private fun onCloseClicked() {
        binding.closeButton.preventDoubleClick()
        finishApproval(false, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every pending subscription, including the one-second finish timer, so
        // no callback reaches a destroyed activity. Unlike dispose(), it leaves the container
        // usable.
        mCompositeDisposable.clear()
    }

    /**
     * The emitted value is ignored: any onNext counts as a match, and only an error leads to the
     * failure path.
     */
    private fun verifyFace() {
        mCompositeDisposable.add(
            repo.processFace(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onFaceChecked(true) },
                    { error -> onFaceCheckFailed(error) }
                )
        )
    }

    private fun onFaceChecked(success: Boolean) {
        if (success) {
            approve()
        } else {
            showResult(false, null, null)
        }
    }

    /**
     * The failure result is shown before the error is logged.
     */
    private fun onFaceCheckFailed(error: Throwable) {
        onFaceChecked(false)
        Timber.e(error)
    }

    /**
     * An interview id is passed only when forceApproval is set; otherwise approve gets null. The
     * flatMap result selector pairs each approval with its template, but only the approval is
     * used, so the template fetch matters for its saveFace side effect. If that fetch fails, the
     * whole chain errors and the user is reported as not approved.
     */
    private fun approve() {
        val interview = if (forceApproval) repo.getInterviewId() else null
        mCompositeDisposable.add(
            repo
                .approve(interview)
                .flatMap(
                    { result ->
                        fetchFaceTemplate(
                            result.imagePath,
                            result.templateId
                        )
                    },
                    { result, template -> Pair(result, template) }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onApproveResult(result.first) },
                    { error -> onApproveError(error) }
                )
        )
    }

    /**
     * The template is requested with the default camera facing and template type. doOnNext sits
     * upstream of observeOn(mainThread), so saveFace runs on whatever thread getFaceTemplate emits
     * on, not on the main thread.
     */
    private fun fetchFaceTemplate(
        path: String?,
        templateId: String?
    ): Observable<FaceTemplateResponse> {
        return repo
            .getFaceTemplate(
                templateId,
                CameraFacing.DEFAULT.value,
                FaceTemplateTypes.DEFAULT.value,
                null
            )
            .doOnNext { saveFace(path, this, it) }
    }

    private fun onApproveResult(result: CustomerApproval) {
        showResult(
            result.approved,
            result.imagePath,
            result.templateId
        )
    }

    /**
     * Logs the error with a decoded message, then reports failure with no image path or template
     * id.
     */
    private fun onApproveError(error: Throwable) {
        Timber.e(
            error,
            decodeIndexedString(
                20 - Process.getGidForName(""),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 40681).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 20
            ).intern()
        )
        showResult(false, null, null)
    }

    /**
     * Combines the template's facing and id with the image path from the approval, and stores the
     * result through the given activity's repo.
     */
    private fun saveFace(path: String?, activity: ApproveActivity, result: FaceTemplateResponse) {
        val faceInfo = FaceInfo(
            cameraFacing = result.facing,
            templateId = result.id,
            imgPath = path
        )
        activity.repo.addFace(faceInfo)
    }

    /**
     * Without UI, the result is final at once. With UI, a status banner is shown. A failure
     * reveals the close button and waits for the user to tap close or press back. A success
     * finishes by itself after one second, and an error from the timer is reported as not
     * approved.
     */
    private fun showResult(approved: Boolean, imagePath: String?, templateId: String?) {
        if (!showUi) {
            finishApproval(approved, imagePath, templateId)
            return
        }
        binding.statusContainer.isVisible = true
        binding.statusIcon.isVisible = true
        if (approved) {
            binding.statusContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.onboard_sdk_state_success
                )
            )
            binding.statusIcon.setImageResource(R.drawable.onboard_sdk_check)
            binding.statusText.setText(R.string.onboard_sdk_approve_success)
        } else {
            binding.closeButton.isVisible = true
            binding.statusContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.onboard_sdk_BackgroundDark
                )
            )
            binding.statusIcon.setImageResource(R.drawable.onboard_sdk_denied)
            binding.statusText.setText(R.string.onboard_sdk_approve_fail)
        }
        if (approved) {
            mCompositeDisposable.add(
                Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                        { finishApproval(approved, imagePath, templateId) },
                        { finishApproval(false, null, null) }
                    )
            )
        }
    }

    /**
     * resultCode is always SUCCESS, so it means the flow completed. Whether the user passed is
     * carried only in didPassApproval.
     */
    private fun finishApproval(approved: Boolean, imagePath: String?, templateId: String?) {
        IncodeWelcome
            .getInstance()
            .approveBus
            .onNext(
                ApproveResult(
                    resultCode = ResultCode.SUCCESS,
                    didPassApproval = approved,
                    imagePath = imagePath,
                    templateId = templateId
                )
            )
        finish()
    }

    /**
     * super is not called, so back leaves only through the handleExit callback, which ignores both
     * arguments and reports not approved.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> finishApproval(false, null, null) }
    }
}
