/*
 * Handles the name-entry step: submitName disables the continue button and then either publishes
 * success at once in capture-only mode or sends the name through the repository. The request runs
 * on an IO thread and is observed on the main thread. Its outcome reaches an AddDataListener
 * through the companion's invoke operators, and the listener publishes a NameResult to the
 * nameBus. doFinally re-enables the button, and onDestroy clears the pending subscription. The
 * companion also builds the error log text at runtime through decodeString, which calls helper
 * methods found reflectively and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.name

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IncodeWelcome.AddDataListener
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class NamePresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        private val view: NameContract.View
) : BaseModulePresenter(view), NameContract.Presenter {

    /**
     * Holds the subscription made by addName; clear() cancels it but leaves the container reusable
     * for a later submit.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Clearing here stops a pending request from calling back into a destroyed view.
        disposables.clear()
    }

    private fun addName(name: String, listener: AddDataListener) {
        // doFinally runs after success, error or disposal and re-enables the button; the success
        // path calls onSuccess only when response.isSuccess is true, so a false flag triggers no
        // listener callback and only the button comes back.
        disposables.add(repository.addName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { invoke(this) }
                .subscribe({ invoke(listener, it) }, { invoke(listener, it) }))
    }

    override fun submitName(name: String) {
        // Disabled before any work so repeated taps cannot start a second submit while one is
        // pending.
        view.enableContinueButton(false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            // Capture-only mode skips the repository entirely and reports the entered name as Uid;
            // the button is not re-enabled on this path here.
            publishResult(NameResult(ResultCode.SUCCESS, Uid = name))
        } else {
            addName(name, object : AddDataListener {
                override fun onSuccess() {
                    // Success carries the submitted name, the same shape as the capture-only
                    // result.
                    publishResult(NameResult(ResultCode.SUCCESS, Uid = name))
                }

                override fun onError(error: Throwable) {
                    // Errors carry the Throwable rather than the name.
                    publishResult(NameResult(ResultCode.ERROR, error))
                }
            })
        }
    }

    override fun publishResult(result: NameResult) {
        // Every result from this presenter goes to the nameBus of the IncodeWelcome singleton.
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    companion object {

        /**
         * Read by decodeName as the table of byte differences between consecutive name characters.
         */
        private val encodedNames = byteArrayOf()
        private const val NAME_SEED = 1
        /**
         * These keys feed only the last XOR in decodeString; being fixed, that combined term is
         * the same for every decoded character.
         */
        private const val KEY_INT = 343741288
        private const val KEY_CHAR = '\u1368'
        private const val KEY_LONG = 5372261356773837115L
        private const val KEY_MASK = -0x5a419737eb82ec98L

        private operator fun invoke(presenter: NamePresenter) {
            // Called from doFinally, so it runs once per finished or disposed request.
            presenter.view.enableContinueButton(true)
        }

        private operator fun invoke(listener: AddDataListener?, response: ResponseSuccess) {
            // A null listener or an unsuccessful response produces no callback at all.
            if (listener != null && response.isSuccess) {
                listener.onSuccess()
            }
        }

        private operator fun invoke(listener: AddDataListener?, error: Throwable) {
            // The log message is built at runtime by decodeString from thread id and key-code
            // lookups, then interned.
            Timber.e(error, decodeString(-2054071492 - (android.os.Process.myTid() shr 22), "", "", "",
                    (24655 - KeyEvent.keyCodeFromString("")).toChar()).intern())
            // The error is logged before the listener is told, and a null listener only gets the
            // log.
            listener?.onError(error)
        }

        // Decodes an obfuscated string with helper methods that are resolved reflectively and cached.
        private fun decodeString(key: Int, seedText: String, keyText: String, data: String, mask: Char): String {
            // seed and keys are copied and then changed per character, so the input strings stay
            // untouched.
            val dataChars = data.toCharArray()
            val keyChars = keyText.toCharArray()
            val seedChars = seedText.toCharArray()
            val state = DecodeState()
            val seed = seedChars.copyOf()
            val keys = keyChars.copyOf()
            // Before the loop, the mask is XORed into the first seed character and the key is
            // added to the third key character.
            seed[0] = (seed[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + key).toChar()
            val result = CharArray(dataChars.size)
            // state.position is the loop index and is also passed into every helper, which may
            // read or update state.
            state.position = 0
            while (state.position < dataChars.size) {
                val keyIndex = try {
                    // A cached Method is looked up by a fixed int; on a miss the class is loaded
                    // from three computed arguments, the method is fetched and stored, so the
                    // lookup happens once per process.
                    var method: Any? = ReflectionCache.methods[1316517256]
                    if (method == null) {
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ReflectionCache.loadClass(
                                (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toChar(),
                                KeyEvent.keyCodeFromString("") + 34,
                                1516 - View.combineMeasuredStates(0, 0)) as Class<*>)
                                .getMethod("", Any::class.java)
                        ReflectionCache.methods[1316517256] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface
                    // the helper's own exception.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var method: Any? = ReflectionCache.methods[1642433185]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                                (31960 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                32 - Color.alpha(0),
                                Color.rgb(0, 0, 0) + 16777400) as Class<*>
                        val nameSeed = (NAME_SEED - 1).toByte().toInt()
                        method = helperClass.getMethod(decodeName(nameSeed, nameSeed, nameSeed), Any::class.java)
                        ReflectionCache.methods[1642433185] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Seed character at position mod 4 times 32718; for example, a character code of 2
                // gives 65436.
                val mixedSeed = seed[state.position % 4].code * 32718
                val keyChar = keys[keyIndex]
                try {
                    var method: Any? = ReflectionCache.methods[1306760380]
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val helperClass = ReflectionCache.loadClass(
                                (29754 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37,
                                287 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)) as Class<*>
                        val nameSeed = NAME_SEED.toByte()
                        val lengthSeed = (nameSeed - 1).toByte().toInt()
                        method = helperClass.getMethod(decodeName(nameSeed.toInt(), lengthSeed, lengthSeed),
                                Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[1306760380] = method
                    }
                    (method as Method).invoke(null, state, mixedSeed, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike mixedSeed, this uses the seed at the index the second helper returned.
                val mixedSeedAtIndex = seed[seedIndex].code * 32718
                val currentKey = keys[keyIndex]
                val decodedKey = try {
                    var method: Any? = ReflectionCache.methods[2118546050]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                41 - TextUtils.indexOf("", '0', 0, 0),
                                1549 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[2118546050] = method
                    }
                    (method as Method).invoke(null, mixedSeedAtIndex, currentKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keys[seedIndex] = decodedKey
                // seed[seedIndex] is updated before the XOR below reads it, so each output
                // character uses the value from this step.
                seed[seedIndex] = state.current
                // Output is data XOR updated seed XOR the constant key term; the final
                // toInt().toChar() keeps the low 16 bits.
                result[state.position] = ((dataChars[state.position].code xor seed[seedIndex].code).toLong()
                        xor (KEY_LONG xor KEY_MASK)
                        xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            return String(result)
        }

        // Rebuilds a helper method name from the encoded name bytes.
        private fun decodeName(seed: Int, lengthSeed: Int, offsetSeed: Int): String {
            val source = encodedNames
            // With seed 0 the start is 105; each seed step lowers it by 2.
            var current = 105 - seed * 2
            // Length is 1 minus four times lengthSeed, so lengthSeed 0 gives a one-byte name.
            val length = 1 - lengthSeed * 4
            // Start offset into source: 4 for offsetSeed 0, moving back 3 per step.
            var offset = 4 - offsetSeed * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                // The byte is written before the last-index check, so a length of 1 returns after
                // one byte without reading source.
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, keeping the name the same
                    // length as the array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val next = source[offset]
                offset++
                current = -next + current
            }
        }
    }
}
