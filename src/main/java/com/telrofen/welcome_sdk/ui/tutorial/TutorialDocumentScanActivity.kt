/*
 * Shows the document-capture tutorial screen and then hands the user off to a document validation
 * activity. The companion start() puts the document type and the validation activity class into
 * the launching intent under keys built at runtime by decodeKey; onCreate reads the class back
 * with a key built by decodeChars. The continue button appears in onStart, either at once or after
 * two seconds when the SDK config asks to wait for tutorials, and tapping it disables the button
 * and starts validation. The screen listens on the SDK's document validation bus and finishes on
 * any result or error. A confirmed back-press emits a user-cancelled result on that bus and then
 * finishes.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.protection.runtime.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.binding.TutorialBinding
import com.telrofen.welcome_sdk.commons.extensions.start
import com.telrofen.welcome_sdk.commons.utils.DocumentTypeUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class TutorialDocumentScanActivity : BaseActivity() {

    /**
     * Overrides a BaseActivity member so this screen reports itself as the document-capture
     * tutorial; module below does the same for the capture module.
     */
    override val screenName: ScreenName = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    override val module: Modules = Modules.DOCUMENT_CAPTURE

    companion object {
        /**
         * Byte table read by decodeName, which subtracts each entry it reads from a running value
         * to form the next character of a method name.
         */
        @JvmField
        val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Only the low two bits are used: 133 and 3 gives 1, the seed for the second decodeName
         * call in decodeChars.
         */
        @JvmField
        val methodNameBase = 133

        /**
         * Plays the same role for decodeKeyName that methodNameBytes plays for decodeName, but it
         * is a var, so it can be replaced at runtime.
         */
        @JvmField
        var companionNameBytes: ByteArray? = byteArrayOf()

        /**
         * decodeKey subtracts 2 from this value and passes the result as all three arguments of
         * decodeKeyName.
         */
        @JvmField
        var companionNameBase = 2

        /**
         * Source characters for decodeChars, read from the caller's offset onward, one per output
         * character.
         */
        private val encodedChars = charArrayOf()

        /**
         * Passed unchanged, together with each character's position, to the second reflected call
         * in decodeChars.
         */
        private const val CHAR_KEY = -8678125368663134716L

        /**
         * Character table for decodeKey: each call maps every entry through a reflected call and
         * then copies a slice of the mapped table.
         */
        private val keyTable: CharArray? = charArrayOf()

        @JvmStatic
        fun start(context: Context, documentValidationActivityClass: Class<out BaseValidationActivity>?, documentType : DocumentType) {
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
            val typeKey = arrayOfNulls<Any>(1)
            // The document type is cast to Serializable, so DocumentType must implement it or the
            // cast throws before the activity starts.
            decodeKey("", true, intArrayOf(), typeKey)
            intent.putExtra((typeKey[0] as String).intern(), documentType as Serializable)
            val classKey = arrayOfNulls<Any>(1)
            // onCreate looks up this extra with a key from decodeChars, so both decoders must
            // produce the same string or validationActivityClass will read back as null.
            decodeKey("", false, intArrayOf(), classKey)
            intent.putExtra((classKey[0] as String).intern(), documentValidationActivityClass as Serializable?)
            context.start(intent)
        }

        // Looks up a reflected method once, caches it and invokes it statically, rethrowing the underlying cause
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The cache is keyed by the caller's numeric id, so call sites that share an id,
                // such as the two counter-advancing calls in decodeChars, share one looked-up
                // Method.
                var method = ReflectionCache.methodCache[key]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache[key] = method
                }
                // The method is invoked with a null receiver, so every looked-up method must be
                // static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException; rethrowing the
                // cause surfaces the method's own exception, and a failure with no cause
                // propagates unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string into out[0]
        private fun decodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Neither loop below advances counter.index itself; the reflected call at the end of
            // each pass does, so both loops depend on that call to terminate.
            val counter = DecodeCounter()
            // The first pass fills one long per character, and the second pass narrows each long
            // to a Char.
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val position = counter.index
                val encoded = encodedChars[offset + counter.index]
                // The first reflected call turns the source character's code into a long.
                val mixed = invokeCached(809665822, arrayOf<Any?>(encoded.code)) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        27 - (ViewConfiguration.getTapTimeout() shr 16),
                        508 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
                    ) as Class<*>
                    // A seed of 0 gives decodeName a size of 0, so the name is one byte long and
                    // no table entry is read.
                    val seed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed, seed.toShort(), (seed - 1).toByte(), name)
                    owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                } as Long
                val index = counter.index.toLong()
                // The second call mixes the first call's result with the character's position,
                // CHAR_KEY and the key character, so the same source character can decode
                // differently at different positions.
                val decoded = invokeCached(-477442310, arrayOf<Any?>(mixed, index, CHAR_KEY, key.code)) {
                    val uptime = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                        24 - ExpandableListView.getPackedPositionChild(0L),
                        431 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    // 133 and 3 is 1, so seed is 1, start is 0 and size is 0, which again yields a
                    // one-byte name.
                    val seed = (methodNameBase and 3).toByte()
                    val start = (seed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(seed, start.toShort(), (start - 1).toByte(), name)
                    owner.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                // The position is captured before the reflected call advances the counter, so the
                // value lands in the slot for the character just processed.
                values[position] = decoded
                invokeCached(1575965699, arrayOf<Any?>(counter, counter)) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 42,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1550
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                chars[counter.index] = values[counter.index].toInt().toChar()
                // This call uses the same id as the first loop's advancing call, so it reuses that
                // cached Method.
                invokeCached(1575965699, arrayOf<Any?>(counter, counter)) {
                    (ReflectionCache.loadClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        42 - (ViewConfiguration.getTouchSlop() shr 8),
                        1549 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflected method name into out[0]
        private fun decodeName(seed: Byte, size: Short, start: Byte, out: Array<Any?>) {
            // The name length is 1 - size * 3, so size must be zero or negative: 0 gives 1 byte
            // and -2 gives 7.
            val length = 1 - size * 3
            val data = methodNameBytes
            // index is incremented before each read, so with start -1 the first table entry read
            // is data[4].
            var index = start + 4
            var value = 116 - seed * 3
            val bytes = ByteArray(length)
            val position0 = 0
            var position = position0
            if (data == null) {
                value += -index
            }
            while (true) {
                val next = position + 1
                // Each byte is the running value truncated to 8 bits, and the next value subtracts
                // the following table entry.
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length characters.
                    out[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -data!![index]
                position = next
            }
        }

        // Decodes an obfuscated intent key into out[0]
        private fun decodeKey(source: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // When present, the bytes of source decide for each position which of the two
            // reflected transforms below applies.
            val bytes = if (source != null) (source as java.lang.String).getBytes("") else null
            val state = DecodeState()
            // params holds four values: the start offset into the table, the character count, a
            // shift and a rotation.
            val start = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = keyTable
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    decodedTable[i] = invokeCached(1641158699, arrayOf<Any?>(c.code)) {
                        (ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            27 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1379
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                // The mapped copy is used from here on, so keyTable itself is never modified.
                table = decodedTable
            }
            var chars = CharArray(count)
            // start + count must lie within the table, or arraycopy throws.
            System.arraycopy(table, start, chars, 0, count)
            // With a null source, the per-character transform step is skipped and the copied slice
            // passes through unchanged.
            if (bytes != null) {
                val result = CharArray(count)
                state.index = 0
                // Both transforms take the previous output character, so each output depends on
                // the one before it, starting from NUL.
                var previous = '\u0000'
                while (state.index < count) {
                    // A source byte equal to 1 selects the second transform; any other value
                    // selects the first.
                    if (bytes[state.index].toInt() != 1) {
                        val position = state.index
                        val current = chars[state.index]
                        result[position] = invokeCached(1415100984, arrayOf<Any?>(current.code, previous.code)) {
                            val length = PointF.length(0f, 0f)
                            (ReflectionCache.loadClass(
                                Color.red(0).toChar(),
                                39 - (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                                1440 - View.resolveSizeAndState(0, 0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        result[position] = invokeCached(1351367547, arrayOf<Any?>(current.code, previous.code)) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            (ReflectionCache.loadClass(
                                ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 48300).toChar(),
                                Color.red(0) + 33,
                                1592 - Color.green(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    previous = result[state.index]
                    // As in decodeChars, this reflected call advances state.index, and the loop
                    // relies on it to finish.
                    invokeCached(169816153, arrayOf<Any?>(state, state)) {
                        val owner = ReflectionCache.loadClass(
                            (34851 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            TextUtils.indexOf("", "", 0) + 43,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 694
                        ) as Class<*>
                        // With companionNameBase at 2 the seed is 0, so decodeKeyName(0, 0, 0)
                        // builds a one-byte name.
                        val seed = (companionNameBase - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeKeyName(seed.toInt(), seed.toInt(), seed.toInt(), name)
                        owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                chars = result
            }
            // Rotates the characters left by rotation, which must not exceed count: with count 5
            // and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    state.index = state.index + 1
                }
                chars = reversed
            }
            // Subtracts params[2] from every character; params[2] is the same value as shift.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index = state.index + 1
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflected method name for the key decoder into out[0]
        private fun decodeKeyName(seed: Int, offset: Int, size: Int, out: Array<Any?>) {
            // Unlike decodeName, the table is read at index before index is incremented, and the
            // name length is size * 4 + 1.
            var index = offset * 4 + 4
            val data = companionNameBytes
            val length = size * 4 + 1
            var value = 99 - seed * 4
            val bytes = ByteArray(length)
            var position = 0
            // Without a table, the starting value becomes length - index and index moves one step
            // forward.
            if (data == null) {
                val nextIndex = index + 1
                value = -index + length
                index = nextIndex
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    return
                }
                val b = data!![index]
                index++
                position = next
                // Each later byte equals the previous value minus the table entry just read.
                value = -b + value
            }
        }
    }

    private lateinit var binding : TutorialBinding

    private lateinit var documentType  : DocumentType

    /**
     * Loaded in onCreate and stays null until then; showButton passes it to startAnimation.
     */
    private var slideUpAnimation : Animation? = null

    /**
     * May be null; it is passed unchanged to startDocumentValidation.
     */
    private var validationActivityClass : Class<out BaseValidationActivity>? = null

    /**
     * Read from the SDK's internal config in onCreate; scheduleShow uses it to choose between the
     * delayed and the immediate button.
     */
    private var waitForTutorials = false

    /**
     * Set once validation has been launched, so that onResume re-enables the button when the user
     * comes back.
     */
    private var documentSaved = false

    /**
     * Holds the validation bus subscription, which onDestroy clears.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // documentType is lateinit and is read by continueToValidation and emitResult, so it must
        // be set here before those can run.
        documentType = DocumentTypeUtils.fromIntent(intent)

        val length = PointF.length(0f, 0f)
        val classKey = arrayOfNulls<Any>(1)
        decodeChars(
            (if (length > 0f) 1 else if (length == 0f) 0 else -1).toChar(),
            20 - KeyEvent.normalizeMetaState(0),
            ViewConfiguration.getTouchSlop() shr 8,
            classKey
        )
        // The cast is unchecked; a missing extra yields null rather than an exception.
        validationActivityClass = intent.getSerializableExtra((classKey[0] as String).intern()) as Class<out BaseValidationActivity>?

        EventUtils.sendTutorialShownEvent(repo,this)
        waitForTutorials = IncodeWelcome.getInstance().internalConfig.isWaitForDocumentScanTutorials

        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Results are observed on the main thread because the handlers call finish; results from
        // the launched validation activity also arrive here and close this screen.
        disposables.add(IncodeWelcome.getInstance().documentValidationBus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onValidationResult, ::onValidationError))


        binding.continueButton.setOnClickListener { onTutorialClick(it) }
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, but showButton's visibility check keeps the slide-up animation from
        // replaying.
        scheduleShow()
    }

    override fun onResume() {
        super.onResume()

        // continueToValidation disables the button, so returning from validation re-enables it
        // here.
        if(documentSaved) {
            binding.continueButton.isEnabled = true
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun scheduleShow() {
        if (waitForTutorials) {
            // The timer runs on the io scheduler but is observed on the main thread, because
            // showButton touches views.
            Completable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {showButton() }
        } else {
            showButton()
        }
    }

    private fun showButton() {
        // Only a hidden button is animated and shown, which makes repeated calls harmless.
        if (binding.continueButton.visibility != View.VISIBLE) {
            binding.continueButton.startAnimation(slideUpAnimation)
            binding.continueButton.visibility = View.VISIBLE
        }
    }

    private fun continueToValidation() {
        // The button is disabled first, so a second tap cannot launch a second validation.
        binding.continueButton.isEnabled = false
        EventUtils.sendContinueEvent(repo, this)
        BaseValidationActivity.startDocumentValidation(this,validationActivityClass,documentType, null)
        // Marked only after the launch call, so onResume re-enables the button only once
        // validation has been started.
        documentSaved = true
    }

    private fun onValidationResult(it: DocumentValidationResult) {
        // Any validation result, success or otherwise, closes the tutorial.
        finish()
    }

    private fun onValidationError(it: Throwable?) {
        finish()
    }

    private fun onTutorialClick(v: View?) {
        continueToValidation()
    }

    override fun onBackPressed() {
        // In a chained flow the screen closes without asking and emits no result; otherwise
        // handleExit asks first and calls onExitConfirmed on confirmation.
        if(isChained()) {
            finish()
        } else {
            handleExit{_,_ -> onExitConfirmed()}
        }
    }

    private fun onExitConfirmed() {
        // The cancellation is emitted before finishing so that subscribers on the bus receive it.
        emitResult(DocumentValidationResult(ResultCode.USER_CANCELLED))
        finish()
    }

    private fun emitResult(documentValidationResult: DocumentValidationResult) {
        // Every result goes to the document validation bus, including the user-cancelled result
        // from onExitConfirmed.
        IncodeWelcome.getInstance().documentValidationBus.onNext(documentValidationResult)
        if (documentType == DocumentType.ADDRESS_STATEMENT) {
            // Address statements also emit an empty OCR result
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }
}
