/*
 * Sends the user's consent decision to the repository and turns the reply into a UserConsentResult
 * published on the SDK's userConsentBus. The request runs on the IO scheduler and its reply comes
 * back on the main thread, where an AddDataListener built in submitUserConsent maps it to a
 * result. All methods share static counters in the companion object, stepped modulo 128, and the
 * parity of those counters chooses which branch runs. onDestroy clears pending subscriptions. The
 * error path logs through Timber with a message built by decodeString.
 */
package com.telrofen.welcome_sdk.ui.user_consent

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter for the user consent screen; the view goes to BaseModulePresenter and the repository
 * is used only for the addUserConsent request.
 */
class UserConsentPresenter @Inject
constructor(private val repository: IncodeWelcomeRepository, view: UserConsentContract.View) : BaseModulePresenter(view), UserConsentContract.Presenter {
    // Holds each addUserConsent subscription so onDestroy can cancel requests that are still
    // pending.
    private val disposables = CompositeDisposable()

    // Picks a branch from the parity of flowState + 13 and stores that sum modulo 128 in
    // flowCounter. On a first request after class init, flowState is 77, so next is 90, which is
    // even, and the first branch runs.
    private fun sendConsent(title: String, content: String, status: Boolean, listener: IncodeWelcome.AddDataListener) {
        val next = flowState + 13
        flowCounter = next % 128
        if (next % 2 == 0) {
            // subscribeOn moves the repository call off the main thread, and observeOn returns
            // both callbacks to the main thread so the listener can publish results for the UI.
            disposables.add(repository.addUserConsent(title,
                    content,
                    status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success -> onConsentSuccess(listener, success) },
                            { throwable ->
                                onConsentError(listener, throwable)
                            }))
        } else {
            disposables.add(repository.addUserConsent(title,
                    content,
                    status)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ success -> onConsentSuccess(listener, success) },
                            { throwable ->
                                onConsentError(listener, throwable)
                            }))
            throw NullPointerException()
        }
    }

    // Wraps status in a listener and passes it to sendConsent. The server reply decides which
    // callback runs, and status decides which result onSuccess publishes. If the reply has
    // isSuccess false, onConsentSuccess calls neither callback, so no result is published.
    override fun submitUserConsent(title: String, content: String, status: Boolean) {
        sendConsent(title,
                content,
                status,
                object : IncodeWelcome.AddDataListener {
                    override fun onSuccess() {
                        // listenerCounter starts at 0, so the first call gives 115, which is odd,
                        // and execution goes on to publish a result.
                        val next = listenerCounter + 115
                        listenerState = next % 128
                        if (next % 2 == 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        // A true status gives SUCCESS with the third argument true. A false status
                        // means the user declined, and it is reported as USER_CANCELLED even
                        // though the request itself succeeded.
                        if (status) {
                            publishResult(UserConsentResult(ResultCode.SUCCESS, null, true))
                            return
                        }
                        publishResult(UserConsentResult(ResultCode.USER_CANCELLED))
                        val after = listenerState + 87
                        listenerCounter = after % 128
                    }

                    override fun onError(error: Throwable) {
                        // The ERROR result carries the throwable from the request, so subscribers
                        // of the bus can see the cause.
                        publishResult(UserConsentResult(ResultCode.ERROR, error))
                        val next = listenerState + 53
                        listenerCounter = next % 128
                        if (next % 2 != 0) {
                            throw NullPointerException()
                        }
                    }
                })
        // sendConsent returns as soon as it has subscribed, so this update runs before either
        // listener callback fires.
        val next = flowCounter + 29
        flowState = next % 128
    }

    // Casts the bus to Subject<BaseResult> and hands it to the two-argument publishResult, which
    // is not declared in this class. This private one-argument overload only fixes the bus and
    // result types.
    private fun publishResult(result: UserConsentResult) {
        val next = flowCounter + 41
        flowState = next % 128
        publishResult(IncodeWelcome.getInstance().userConsentBus as Subject<BaseResult>,
                result as BaseResult)
        val after = flowState + 35
        flowCounter = after % 128
    }

    // CompositeDisposable.clear disposes every held subscription but leaves the container usable.
    // Consent replies that arrive after this point reach no listener.
    override fun onDestroy() {
        val next = flowState + 125
        flowCounter = next % 128
        if (next % 2 == 0) {
            disposables.clear()
            val after = flowCounter + 9
            flowState = after % 128
            return
        }
        disposables.clear()
        throw NullPointerException()
    }

    // These fields are static, so every presenter instance shares the same counters and tables.
    companion object {

        @JvmField
        var nameTable: ByteArray? = null
        @JvmField
        var nameTableKey = 0

        /**
         * Source characters that decodeString maps and then slices. initEncodedChars sets this
         * field.
         */
        private var encodedChars: CharArray? = null

        // Branch counters; their parity keeps the alternate branches from being taken.
        private var decodeCounter = 0
        private var decodeState = 1
        private var flowCounter = 0
        private var flowState = 1
        private var listenerCounter = 0
        private var listenerState = 1

        /**
         * Fills both tables before any decode can run. Then flowState becomes 0 + 77 = 77, which
         * is odd, so class initialization finishes normally.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeState = 1
            flowCounter = 0
            flowState = 1
            initEncodedChars()
            val next = flowCounter + 77
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Continuing the first-request trace: sendConsent leaves flowCounter at 90, so next = 99,
         * which is odd, and inner = 101, also odd. The plain listener.onSuccess call therefore
         * runs, but only when success.isSuccess is true.
         */
        private fun onConsentSuccess(listener: IncodeWelcome.AddDataListener, success: ResponseSuccess) {
            val next = flowCounter + 9
            flowState = next % 128
            if (next % 2 != 0) {
                if (success.isSuccess) {
                    val inner = flowCounter + 11
                    flowState = inner % 128
                    if (inner % 2 == 0) {
                        listener.onSuccess()
                        throw NullPointerException()
                    }
                    listener.onSuccess()
                }
                return
            }
            success.isSuccess
            throw NullPointerException()
        }

        /**
         * Both branches log the throwable with a message from decodeString and differ only in the
         * extra vararg they pass. After logging, the error is forwarded to listener.onError, which
         * publishes an ERROR result.
         */
        private fun onConsentError(listener: IncodeWelcome.AddDataListener, throwable: Throwable) {
            val next = flowState + 41
            flowCounter = next % 128
            if (next % 2 != 0) {
                val out = arrayOfNulls<Any>(1)
                decodeString(null, intArrayOf(), true, out)
                Timber.e(throwable, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeString(null, intArrayOf(), true, out)
                Timber.e(throwable, (out[0] as String).intern())
            }
            listener.onError(throwable)
        }

        // Decodes a string from the character table; the result is stored in out[0].
        private fun decodeString(text: String?, keys: IntArray, reverse: Boolean, out: Array<Any?>) {
            // When text is given, its ISO-8859-1 bytes become a mask with one entry per character.
            // A byte of 1 selects one reflected transform for that character, and any other value
            // selects the other.
            var raw: Any? = text
            if (text != null) {
                val step = decodeState + 9
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    text.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                raw = text.toByteArray(charset("ISO-8859-1"))
            }
            val mask = raw as ByteArray?
            val cursor = DecodeCounter()
            // keys must hold at least four entries: a start offset into the table, the output
            // length, a value subtracted from every character, and a rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            // Each table character is first passed through a reflected static method. The Method
            // is cached in ReflectionCache under a fixed key, so the class lookup happens only
            // once per process.
            var table = encodedChars
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val current = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        var method: Any? = ReflectionCache.methods.get(1641158699)
                        if (method == null) {
                            method = (ReflectionCache.loadClass((-1
                                    - ExpandableListView.getPackedPositionChild(0L)).toChar(), Color.alpha(0) + 27,
                                    View.combineMeasuredStates(0, 0) + 1378) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1641158699, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to surface the exception raised by the target method itself.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset. offset + length must not exceed the
            // table size, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                // Each character is combined with the previously decoded character, so every
                // output depends on the outputs before it.
                while (cursor.position < length) {
                    if (mask[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods.get(1351367547)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((48300 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 33,
                                        ImageFormat.getBitsPerPixel(0) + 1593) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1351367547, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = charValue
                    } else {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods.get(1415100984)
                            if (method == null) {
                                method = (ReflectionCache.loadClass((-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 39,
                                        TextUtils.lastIndexOf("", '0', 0) + 1441) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1415100984, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = charValue
                    }
                    // The chain uses the decoded character, not the input, as the next previous
                    // value.
                    previous = decoded[cursor.position]
                    // No other statement in this loop moves cursor.position, so the loop relies on
                    // this reflected call, which receives the cursor as both arguments, to advance
                    // it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method: Any? = ReflectionCache.methods.get(169816153)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass((34851
                                    - (android.os.Process.myTid() shr 22)).toChar(), 43 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 694) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            // The method name for this lookup is built by decodeName rather than
                            // written out.
                            decodeName(seed, seed, seed, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(169816153, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val step = decodeState + 55
                    decodeCounter = step % 128
                }
                chars = decoded
            }
            // Rotates left by rotation places. With length 5, rotation 2 and input "abcde": split
            // is 3, "ab" moves to positions 3 and 4, "cde" moves to 0 to 2, giving "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                val step = decodeState + 11
                decodeCounter = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses in place order, so "cdeab" becomes "baedc".
            if (reverse) {
                val step = decodeCounter + 37
                decodeState = step % 128
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                val after = decodeCounter + 33
                decodeState = after % 128
                chars = reversed
            }
            // Subtracts keys[2] from every character code. For example, 'd' with a shift of 3
            // becomes 'a'.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - keys[2]
                    cursor.position++
                    val step = decodeCounter + 37
                    decodeState = step % 128
                }
            }
            // The method returns Unit, so callers read the string from out[0].
            out[0] = String(chars)
        }

        /**
         * Resets the source table to an empty array; called from the companion init.
         */
        fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        // Builds a method name from the name table; the result is stored in out[0].
        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // The first byte comes from second, the starting table index from first, and the
            // output length from 1 - third * 3. Every later byte is the previous one plus the next
            // table delta. If the length is 1, the loop writes one byte and returns without
            // reading the table.
            var value = 99 - second * 3
            var index = 4 - first * 3
            val table = nameTable
            val size = 1 - third * 3
            val result = ByteArray(size)
            val last = size - 1
            var position: Int
            // With no table, the starting value is offset by index and index moves on by one.
            if (table == null) {
                position = 0
                var next = index
                next++
                value = index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = table!![index]
                position++
                index++
                value += delta
            }
        }

        /**
         * Runs first in the companion init, so nameTable is set before decodeName can be reached.
         */
        fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableKey = 22
        }
    }
}
