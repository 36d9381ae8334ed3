/*
 * Runs a government identity validation request and reports its outcome to the view. validate
 * subscribes to the repository call on an IO thread and maps the result to an integer code. On the
 * main thread it first records the in-progress screen as closed and reports verified, not verified
 * or a coded error, then asks the view to move on after a two second delay. Failures are logged
 * and passed to the view. All subscriptions share one CompositeDisposable that onDestroy clears,
 * and the companion builds the log message at runtime through methods loaded by reflection and
 * cached by numeric key.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import com.guard.core.IndexHolder
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResult
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class GovernmentValidationPresenter
@Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: GovernmentValidationContract.View
) : GovernmentValidationContract.Presenter {

    // Holds every subscription made by validate, so onDestroy can cancel them together, including
    // one still waiting on the delay.
    private val disposables = CompositeDisposable()

    override fun validate() {
        disposables.add(repository.processGovernmentValidation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result: GovernmentValidationResult -> result.resultCode() }
            .doOnNext {
                // Runs on the main thread because of the preceding observeOn, so the view hears
                // the verdict at once and the screen change follows two seconds later.
                handleNext(it)
            }
            .delay(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleResult(it) }, { handleError(it) }))
    }

    override fun onDestroy() {
        // clear disposes pending subscriptions but keeps the container usable, so validate can
        // still add new ones afterwards.
        disposables.clear()
    }

    private fun handleNext(code: Int?) {
        // The close event is sent for every code, before the view is told anything.
        EventUtils.sendScreenClosed(repository, ScreenName.GOVERNMENT_VALIDATION_IN_PROGRESS, Modules.GOVT_VALIDATION)
        when (code) {
            0 -> {
                view.onIdentityVerified()
            }
            1 -> {
                view.onIdentityNotVerified()
            }
            else -> {
                // Any code other than 0 or 1 lands here, and the non-null assertion requires the
                // repository to have produced a code.
                view.onGovernmentValidationError(code!!)
            }
        }
    }

    private fun handleResult(code: Int?) {
        // Only code 0 counts as success; 1, any error code and null all pass false.
        view.showNextScreen(code == 0)
    }

    private fun handleError(throwable: Throwable) {
        // The log message is built by decode at call time rather than held as a literal.
        Timber.e(throwable, decode(0.toChar(), 25, 0).intern())
        view.onError(throwable)
    }

    companion object {
        private val charTable = charArrayOf()
        private const val CIPHER_SEED = -8128171573183244493L
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Decodes an obfuscated message through reflectively loaded helper methods.
        private fun decode(seed: Char, length: Int, offset: Int): String {
            // The holder's index drives both loops, and only advance changes it inside them, so
            // each loop ends only if advance moves the index forward.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val source = charTable[offset + holder.index]
                val mixed = try {
                    // Each reflective method is looked up once and then reused from the cache
                    // under a fixed integer key.
                    var method = ReflectionCache.methodCache.get(809665822)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(0.toChar(), 27, 507) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(809665822, method)
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                    // surfaces the original error to the caller.
                    throw e.cause ?: e
                }
                val index = holder.index.toLong()
                val decoded = try {
                    var method = ReflectionCache.methodCache.get(-477442310)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(0.toChar(), 25, 431) as Class<*>
                        method = type.getMethod(
                            methodName(0, 1, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-477442310, method)
                    }
                    (method as Method).invoke(null, mixed, index, CIPHER_SEED, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                advance(holder)
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Each long is narrowed to Int and then to a 16-bit char, so only its low 16 bits
                // survive.
                chars[holder.index] = values[holder.index].toInt().toChar()
                advance(holder)
            }
            return String(chars)
        }

        // Moves the holder to the next position through the reflective helper.
        private fun advance(holder: IndexHolder) {
            try {
                var method = ReflectionCache.methodCache.get(1575965699)
                if (method == null) {
                    method = (ReflectionCache.loadClass(0.toChar(), 42, 1550) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(1575965699, method)
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun methodName(first: Byte, second: Short, third: Short): String {
            // With all three arguments 0, index starts at 3, current at 116 and length at 1;
            // passing second as 1 starts current at 113 instead.
            var index = 3 - first * 3
            var current = 116 - second * 3
            val length = 1 - third * 4
            val data = methodNameBytes
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (data == null) {
                current = index + -current
            }
            while (true) {
                index++
                bytes[position] = current.toByte()
                // When length is 1, last is 0, so the first pass returns after storing one byte
                // and never reads from data.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                current += -data!![index]
            }
        }
    }
}
