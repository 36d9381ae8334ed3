/*
 * Replays stored onboardings through RxJava chains. synchronize defers to syncAll, which runs one
 * onboarding at a time through syncOnboarding: findOnboarding supplies the record pair,
 * startSession and a SessionListener turn the session callback into a result, pending entities are
 * synced in priority order, and forceSync runs last. The companion counters evenGuard and oddGuard
 * are shared mutable state kept modulo 128. Almost every method updates them, and their parity
 * picks a branch, so the order of calls changes later outcomes. Log text is built at runtime by
 * decodeString and SessionListener.decodeTableString, which call helper methods through reflection
 * cached in ReflectionCache.methods.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.CipherState
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isRecoverableError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingResult
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.PendingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncEntityType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records.OnboardingRecord
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records.SessionRecord
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Replays delayed onboardings: opens a session for each one and syncs its pending entities.
 */
class WelcomeSdk {

    private var repository: IncodeWelcomeRepository? = null
    private var components: DelayedOnboardingRepositoryComponent? = null
    /**
     * Read by openSession each time a session is opened for a replayed onboarding.
     */
    private var incodeWelcome: IncodeWelcome? = null
    private var localRepository: DelayedOnboardingRepository? = null
    /**
     * Created eagerly because SessionListener.onOnboardingSessionCreated dereferences it with !!
     * to save the interview id together with its session config; syncAll also reads it.
     */
    private var sessionStore: OnboardingSessionStore? = OnboardingSessionStore()

    /**
     * shouldCompleteOnError calls this with blockingGet and compares the size of the returned list
     * with the number of onboardings submitted to syncAll.
     */
    fun getPendingOnboardings(): Single<List<DelayedOnboarding>> {
        throw NullPointerException()
    }

    /**
     * Nothing runs until subscription, because Single.fromCallable only invokes passThrough when
     * subscribed; flatMap then hands the same list to syncAll. Example with evenGuard 0: oddGuard
     * becomes 83, guard is 160, evenGuard becomes 32, and 160 is even, so the Single is returned.
     */
    fun synchronize(onboardings: List<DelayedOnboarding>): Single<Pair<Int, Int>> {
        oddGuard = (evenGuard + 83) % 128
        val single = Single.fromCallable { passThrough(onboardings) }.flatMap { syncAll(this, it) }
        val guard = oddGuard + 77
        evenGuard = guard % 128
        if (guard % 2 == 0) {
            return single
        }
        throw NullPointerException()
    }

    /**
     * syncOnboarding expects this Maybe to emit the (OnboardingRecord, SessionRecord) pair that
     * createSession passes on to startSession; an empty Maybe skips session creation for that
     * onboarding.
     */
    private fun findOnboarding(onboarding: DelayedOnboarding): Maybe<Pair<OnboardingRecord, SessionRecord>> {
        onboarding.onboardingRecord
        onboarding.sessionRecord
        throw NullPointerException()
    }

    /**
     * syncEntities flatMaps the emitted list into syncSorted, so this list is the full set of
     * entities synced after each session is created.
     */
    private fun pendingEntities(): Maybe<List<PendingEntity>> {
        throw NullPointerException()
    }

    /**
     * Picks a synchronizer by comparing entity.type with the keys of SyncEntityType FIRST to
     * FIFTH, in that order, and stops at the first match. The comparisons run only when evenGuard
     * + 115 is odd. Example: evenGuard 32 gives 147, which is odd, so that branch is taken.
     */
    private fun synchronizerFor(entity: PendingEntity): Maybe<EntitySynchronizer<*>> {
        val guard = evenGuard + 115
        oddGuard = guard % 128
        if (guard % 2 != 0) {
            val type = entity.type
            if (type == SyncEntityType.FIRST.key) {
                throw NullPointerException()
            }
            if (type == SyncEntityType.SECOND.key) {
                throw NullPointerException()
            }
            if (type == SyncEntityType.THIRD.key) {
                throw NullPointerException()
            }
            if (type == SyncEntityType.FOURTH.key) {
                throw NullPointerException()
            }
            if (type == SyncEntityType.FIFTH.key) {
                throw NullPointerException()
            }
            // A type that matches none of the five keys gives an empty Maybe. flatMapCompletable
            // in syncEntity then completes at once, so that entity is skipped and the run does not
            // fail.
            val maybe = Maybe.empty<EntitySynchronizer<*>>()
            oddGuard = (evenGuard + 9) % 128
            return maybe
        }
        entity.type == SyncEntityType.FIRST.key
        throw NullPointerException()
    }

    /**
     * Single.create defers openSession until subscription, and the emitter it receives is
     * completed later by SessionListener callbacks, not by this method. Example: oddGuard 83 gives
     * guard 90, which is even, so the created Single is returned.
     */
    private fun startSession(records: Pair<OnboardingRecord, SessionRecord>): Single<DelayedOnboardingResult> {
        val guard = oddGuard + 7
        evenGuard = guard % 128
        if (guard % 2 == 0) {
            val single = Single.create<DelayedOnboardingResult> { openSession(records, this, it) }
            return single
        }
        Single.create<DelayedOnboardingResult> { openSession(records, this, it) }
        throw NullPointerException()
    }

    /**
     * deferredForceSync runs this once per onboarding, after every pending entity of that
     * onboarding has been handled.
     */
    private fun forceSync(): Completable {
        throw NullPointerException()
    }

    /**
     * Forwards the created session to the store and completes the emitter with the onboarding result.
     */
    private class SessionListener(
        private val records: Pair<OnboardingRecord, SessionRecord>,
        private val owner: WelcomeSdk,
        private val emitter: SingleEmitter<DelayedOnboardingResult>,
        private val sessionData: SessionConfigEntity
    ) : OnboardingSessionListener {

        /**
         * Logs a message and then completes the emitter with the stored onboarding result. When
         * interviewId is null it emits without touching the session store. The two branches differ
         * only in the length and shift passed to decodeTableString and in the Timber call form.
         * Example: callbackEven 0 gives guard 95, which is odd, so the first branch runs with
         * length 26, because Color.blue(0) is 0.
         */
        override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
            val guard = callbackEven + 95
            callbackOdd = guard % 128
            if (guard % 2 != 0) {
                val length = Color.blue(0) + 26
                val shift = (Color.green(0) + 112).toByte()
                val message = arrayOfNulls<Any>(1)
                // message is a one-slot out array; decodeTableString writes the decoded String
                // into message[0], and intern() returns the pooled instance of that text.
                decodeTableString(length, shift, "", message)
                Timber.d((message[0] as String).intern())
                // A missing interview id means there is no key to save the session under, so the
                // result is emitted straight away.
                if (interviewId == null) {
                    emitter.onSuccess(records.first.result)
                    return
                }
            } else {
                val length = Color.blue(0) + 32
                val shift = (120 - Color.green(1)).toByte()
                val message = arrayOfNulls<Any>(1)
                decodeTableString(length, shift, "", message)
                Timber.d((message[0] as String).intern(), *arrayOfNulls<Any>(1))
                if (interviewId == null) {
                    emitter.onSuccess(records.first.result)
                    return
                }
            }
            callbackEven = (callbackOdd + 69) % 128
            // The session is saved before onSuccess, so it is already in the store when downstream
            // stages such as entity syncing run after the Single succeeds.
            owner.sessionStore!!.saveSession(interviewId, sessionData)
            callbackEven = (callbackOdd + 23) % 128
            emitter.onSuccess(records.first.result)
        }

        /**
         * Logs the failure, then forwards it to the emitter. The Single from startSession
         * therefore fails, and so does that onboarding's chain in syncOnboarding, which hands the
         * error on to concatMapCompletable in syncAll.
         */
        override fun onError(error: Throwable) {
            callbackEven = (callbackOdd + 33) % 128
            val length = (ViewConfiguration.getTouchSlop() shr 8) + 52
            val shift = (37 - TextUtils.lastIndexOf("", '0')).toByte()
            val message = arrayOfNulls<Any>(1)
            decodeTableString(length, shift, "", message)
            Timber.e(error, (message[0] as String).intern())
            emitter.onError(error)
            val guard = callbackEven + 3
            callbackOdd = guard % 128
            if (guard % 2 != 0) {
                return
            }
            throw NullPointerException()
        }

        /**
         * Cancellation is reported as an IllegalStateException carrying the decoded text, so the
         * Rx chain treats it like any other session error.
         */
        override fun onUserCancelled() {
            val length = 43 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val shift = (4 - TextUtils.indexOf("", '0', 0)).toByte()
            val message = arrayOfNulls<Any>(1)
            decodeTableString(length, shift, "", message)
            val text = (message[0] as String).intern()
            emitter.onError(IllegalStateException(text))
            val guard = callbackEven + 113
            callbackOdd = guard % 128
            if (guard % 2 != 0) {
                return
            }
            throw NullPointerException()
        }

        companion object {
            @JvmField
            var tableBytes: ByteArray? = null

            @JvmField
            var tableSeed = 0

            // Control-flow guard counters; their parity decides which branch runs.
            private var tableGuard = 0
            private var tableStep = 0
            private var callbackEven = 0
            private var callbackOdd = 0
            /**
             * Character grid used by decodeTableString. Each entry is first mapped through a
             * reflected char helper; init sets it to an empty array, so the mapping loop then runs
             * zero times.
             */
            private var alphabet: CharArray? = null
            /**
             * Passed through the same reflected char helper, and the code of the result becomes
             * the grid width used in every row * width + col index.
             */
            private var tableWidth = '\u0000'

            /**
             * initTable runs first, so tableBytes is set before any decode can read it. The
             * counters then start at tableGuard 0, tableStep 1, callbackEven 0 and callbackOdd 1.
             */
            init {
                initTable()
                tableGuard = 0
                tableStep = 1
                callbackEven = 0
                callbackOdd = 1
                alphabet = charArrayOf()
                tableWidth = '\u267a'
            }

            /**
             * Decodes a string encoded with a character table into out[0].
             */
            private fun decodeTableString(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
                // With tableGuard 0, guard is 53, which is odd, so decoding goes ahead; an even
                // guard throws ArithmeticException instead. tableStep keeps guard % 128 for the
                // parity checks below.
                val guard = tableGuard + 53
                tableStep = guard % 128
                if (guard % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val chars = encoded?.toCharArray()
                // DecodeState carries the pair index, the two characters, and their rows and
                // columns between this method and the reflected helpers.
                val state = DecodeState()
                // The grid is rebuilt into a new array, so alphabet itself is never changed and
                // each call starts again from the same table.
                var table = alphabet
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val source = table[index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(source.code)
                            // ReflectionCache.methods is a shared cache keyed by fixed ints. The
                            // first call resolves the class and method name and stores the Method,
                            // and later iterations and calls reuse it.
                            var method = ReflectionCache.methods[-1665934710]
                            if (method == null) {
                                // The platform results are folded to -1, 0 or 1 by sign before
                                // they are used as class-lookup arguments.
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val classKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                val nameLength = KeyEvent.getDeadChar(0, 0) + 19
                                val maxVolume = AudioTrack.getMaxVolume()
                                val target = ReflectionCache.loadClass(classKey, nameLength,
                                    1295 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeTableName(0, 0, 0, name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-1665934710] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException,
                            // so the cause is rethrown and callers see the helper's own exception;
                            // errors with no cause are rethrown unchanged.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mapped[index] = mappedChar
                    }
                    table = mapped
                }
                val widthChar = try {
                    val args = arrayOf<Any?>(tableWidth.code)
                    var method = ReflectionCache.methods[-1665934710]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(View.combineMeasuredStates(0, 0).toChar(),
                            KeyEvent.keyCodeFromString("") + 19, MotionEvent.axisFromString("") + 1295) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeTableName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1665934710] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // width is the row length of the grid. A cell at row r and column c is at index r
                // * width + c.
                val width = widthChar.code
                val result = CharArray(length)
                val pairLimit: Int
                // The characters are handled in pairs. For an odd length the last character is
                // decoded alone by subtracting shift. Example: length 5 gives pairLimit 4,
                // result[4] = chars[4] - shift, and the pairs are (0,1) and (2,3).
                if (length % 2 != 0) {
                    pairLimit = length - 1
                    result[pairLimit] = (chars!![pairLimit].code - shift).toChar()
                } else {
                    pairLimit = length
                }
                if (pairLimit > 1) {
                    state.index = 0
                    while (state.index < pairLimit) {
                        val step = tableGuard + 81
                        tableStep = step % 128
                        if (step % 2 == 0) {
                            state.first = chars!![state.index]
                            state.second = chars[state.index / 0]
                        } else {
                            // On the odd-step branch the pair is the two neighbouring characters
                            // at index and index + 1.
                            state.first = chars!![state.index]
                            state.second = chars[state.index + 1]
                        }
                        // Two equal characters are not looked up in the grid; both are shifted
                        // down. Example: 'e','e' with shift 4 become 'a','a' (101 - 4 = 97).
                        if (state.first == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // The reflected helper receives state and width and returns an int,
                            // which is compared with state.secondCol. The row and column fields
                            // read below are taken from state after this call.
                            val firstLookup = try {
                                val args = arrayOf<Any?>(state, state, width, state, state, width, state,
                                    state, width, state, state, width, state)
                                var method = ReflectionCache.methods[378437852]
                                if (method == null) {
                                    val target = ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L).toChar(),
                                        TextUtils.indexOf("", '0') + 20, 1091 - KeyEvent.keyCodeFromString("")) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeTableName(0, 1, 0, name)
                                    method = target.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods[378437852] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // When the lookup equals the second column, the first index comes from
                            // another reflected helper and the second is computed directly.
                            // Example: width 5, secondRow 2, secondCol 3 gives index 13.
                            if (firstLookup == state.secondCol) {
                                tableGuard = (tableStep + 65) % 128
                                val firstIndex = try {
                                    val args = arrayOf<Any?>(state, state, width, width, state, state, width,
                                        width, state, width, state)
                                    var method = ReflectionCache.methods[1198302090]
                                    if (method == null) {
                                        val target = ReflectionCache.loadClass((TextUtils.indexOf("", '0') + 1).toChar(),
                                            (ViewConfiguration.getPressedStateDuration() shr 16) + 33,
                                            456 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                                        val name = arrayOfNulls<Any>(1)
                                        decodeTableName(0, 3, 0, name)
                                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                        ReflectionCache.methods[1198302090] = method
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                val secondIndex = state.secondRow * width + state.secondCol
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                state.firstCol = (state.firstCol + width - 1) % width
                                state.secondCol = (state.secondCol + width - 1) % width
                                val firstIndex = state.firstRow * width + state.firstCol
                                val secondIndex = state.secondRow * width + state.secondCol
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.firstRow * width + state.secondCol
                                val secondIndex = state.secondRow * width + state.firstCol
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Moves past the pair just written. Because pairLimit is even, the loop
                        // never reads past it.
                        state.index += 2
                    }
                }
                // The post-pass never changes tableStep, so the parity of tableStep + 125 is the
                // same on every iteration and one mode applies to the whole pass. Example:
                // tableStep 53 gives 178, which is even, so every character is XORed with 0x359a
                // one by one. An odd value instead ANDs with 0x234b and jumps 25 positions.
                var position = 0
                while (true) {
                    if (position >= length) {
                        val decoded = String(result)
                        // out[0] is written only when tableStep + 85 is even. Callers cast
                        // message[0] to String, so they depend on this write.
                        val last = tableStep + 85
                        tableGuard = last % 128
                        if (last % 2 == 0) {
                            out[0] = decoded
                            return
                        }
                        throw NullPointerException()
                    }
                    val step = tableStep + 125
                    tableGuard = step % 128
                    if (step % 2 != 0) {
                        result[position] = (result[position].code and 0x234b).toChar()
                        position += 25
                        continue
                    }
                    result[position] = (result[position].code xor 0x359a).toChar()
                    position++
                }
            }

            /**
             * Decodes a reflected method name from [tableBytes] into out[0].
             */
            private fun decodeTableName(shift: Short, offset: Int, count: Int, out: Array<Any?>) {
                // Builds count * 4 + 1 bytes as a running sum. The first byte is 121 - offset, and
                // each later byte adds the next byte of tableBytes, read from position 4 - shift *
                // 3 onward. With count 0 only the first byte is written and tableBytes is never
                // read.
                val bytes = tableBytes
                var value = 121 - offset
                val size = count * 4 + 1
                var position = 4 - shift * 3
                val decoded = ByteArray(size)
                val last = size - 1
                var index: Int
                // When tableBytes is null, the start value is raised by the start position and the
                // position advances by one. With a single output byte no array read happens on
                // this path.
                if (bytes == null) {
                    var next = position
                    next++
                    index = 0
                    value = position + value
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    decoded[index] = value.toByte()
                    if (index == last) {
                        // This String constructor takes each byte as the low 8 bits of a char,
                        // with a high byte of 0, so no charset decoding takes place.
                        out[0] = java.lang.String(decoded, 0).toString()
                        return
                    }
                    index++
                    val b = bytes!![position]
                    position++
                    value = b + value
                }
            }

            /**
             * Called only from the companion init, before the counters are reset.
             */
            private fun initTable() {
                tableBytes = byteArrayOf()
                tableSeed = 29
            }
        }
    }

    companion object {
        /**
         * XORed with cipherSeed, cipherKey and cipherSalt inside decodeString, so those stored
         * constants are used only after being combined with this mask.
         */
        private const val KEY_MASK = -0x5a419737eb82ec98L

        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed = 0

        /**
         * cipherSeed, cipherSalt and cipherKey are set once by initCipherKeys and are only read
         * afterwards, in the last mixing step of decodeString.
         */
        private var cipherSeed = 0L
        private var cipherSalt = '\u0000'
        private var cipherKey = 0

        // Control-flow guard counters; their parity decides which branch runs.
        private var decodeGuard = 0
        private var decodeStep = 0
        private var evenGuard = 0
        private var oddGuard = 0

        /**
         * initNameTable runs before any decode needs nameBytes, and initCipherKeys sets the cipher
         * constants before decodeString can use them. Example: evenGuard 0 gives guard 83, which
         * is odd, so oddGuard becomes 83 and init finishes normally.
         */
        init {
            initNameTable()
            decodeGuard = 0
            decodeStep = 1
            evenGuard = 0
            oddGuard = 1
            initCipherKeys()
            val guard = evenGuard + 83
            oddGuard = guard % 128
            if (guard % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Returns the same list instance it was given. Example: after synchronize leaves evenGuard
         * at 32, guard is 83, which is odd, so the list is returned.
         */
        private fun passThrough(onboardings: List<DelayedOnboarding>): List<DelayedOnboarding> {
            val guard = evenGuard + 51
            oddGuard = guard % 128
            if (guard % 2 != 0) {
                return onboardings
            }
            throw NullPointerException()
        }

        /**
         * onboardingCount is taken before any sync runs, so shouldCompleteOnError compares the
         * pending count against the size submitted and not against a changing list.
         */
        private fun syncAll(owner: WelcomeSdk, onboardings: List<DelayedOnboarding>): SingleSource<Pair<Int, Int>> {
            val onboardingCount = onboardings.size
            // concatMapCompletable subscribes to the next onboarding only after the previous one
            // completes, so onboardings are replayed strictly in list order. An error ends the
            // sequence and is passed to shouldCompleteOnError.
            Observable.fromIterable(onboardings)
                .concatMapCompletable { syncOnboarding(owner, it) }
                .onErrorComplete { shouldCompleteOnError(onboardingCount, owner, it) }
            val sessionStore = owner.sessionStore
            throw NullPointerException()
        }

        /**
         * Builds the chain for one onboarding: lookup, session, entities, then forceSync. An empty
         * lookup completes the entity stage at once, and andThen still runs forceSync for that
         * onboarding.
         */
        private fun syncOnboarding(owner: WelcomeSdk, onboarding: DelayedOnboarding): CompletableSource {
            evenGuard = (oddGuard + 51) % 128
            // concatMap on the Maybe feeds the record pair into createSession, and
            // flatMapCompletable runs the entity sync with the session result.
            val source: CompletableSource = owner.findOnboarding(onboarding)
                .concatMap { createSession(owner, it) }
                .flatMapCompletable { syncEntities(owner, it) }
                .andThen(Completable.defer { deferredForceSync(owner, onboarding) })
            evenGuard = (oddGuard + 93) % 128
            return source
        }

        /**
         * Turns the session Single into a Maybe and moves downstream work to Schedulers.io().
         * Entity syncing therefore does not run on the thread that delivers the listener callback.
         */
        private fun createSession(
            owner: WelcomeSdk,
            records: Pair<OnboardingRecord, SessionRecord>
        ): MaybeSource<DelayedOnboardingResult> {
            evenGuard = (oddGuard + 15) % 128
            val source: MaybeSource<DelayedOnboardingResult> = owner.startSession(records)
                .toMaybe().observeOn(Schedulers.io())
            // Example: oddGuard 83 gives evenGuard (83 + 15) % 128 = 98; guard is then 169, which
            // is odd, so the source is returned.
            val guard = evenGuard + 71
            oddGuard = guard % 128
            if (guard % 2 != 0) {
                return source
            }
            throw NullPointerException()
        }

        /**
         * Connects the session result to the pending-entity list. Only the branch where oddGuard +
         * 55 is even returns the stream.
         */
        private fun syncEntities(owner: WelcomeSdk, result: DelayedOnboardingResult): CompletableSource {
            val guard = oddGuard + 55
            evenGuard = guard % 128
            val source: CompletableSource
            if (guard % 2 != 0) {
                result.id
                source = owner.pendingEntities().flatMapCompletable { syncSorted(owner, it) }
                throw ArithmeticException("/ by zero")
            } else {
                result.id
                source = owner.pendingEntities().flatMapCompletable { syncSorted(owner, it) }
            }
            return source
        }

        /**
         * sortedBy is stable and ascending, so lower priorities sync first and equal priorities
         * keep repository order. Example: priorities [3, 1, 2] sync as 1, 2, 3. An empty list
         * completes at once.
         */
        private fun syncSorted(owner: WelcomeSdk, entities: List<PendingEntity>): CompletableSource {
            // Entities are synced one after another. A non-ignorable error stops the rest of this
            // onboarding's entities.
            val source: CompletableSource = Observable.fromIterable(entities.sortedBy { it.priority })
                .concatMapCompletable { syncEntity(owner, it) }
            evenGuard = (oddGuard + 77) % 128
            return source
        }

        /**
         * Applies completeIgnoringErrors to the chosen synchronizer, so that entity's ignorable
         * failures do not end the chain.
         */
        private fun syncWith(owner: WelcomeSdk, synchronizer: EntitySynchronizer<*>): CompletableSource {
            val guard = evenGuard + 57
            oddGuard = guard % 128
            if (guard % 2 != 0) {
                return completeIgnoringErrors(synchronizer)
            }
            val source = completeIgnoringErrors(synchronizer)
            throw NullPointerException()
        }

        /**
         * synchronizerFor decides which synchronizer handles the entity. An empty result means the
         * entity is skipped with no sync call.
         */
        private fun syncEntity(owner: WelcomeSdk, entity: PendingEntity): CompletableSource {
            oddGuard = (evenGuard + 39) % 128
            val source: CompletableSource = owner.synchronizerFor(entity)
                .flatMapCompletable { syncWith(owner, it) }
            val guard = evenGuard + 13
            oddGuard = guard % 128
            if (guard % 2 != 0) {
                return source
            }
            throw NullPointerException()
        }

        /**
         * Wrapped in Completable.defer by syncOnboarding, so forceSync is called only at
         * subscription, after the entity stage has completed.
         */
        private fun deferredForceSync(owner: WelcomeSdk, onboarding: DelayedOnboarding): CompletableSource {
            val guard = evenGuard + 45
            oddGuard = guard % 128
            if (guard % 2 != 0) {
                return owner.forceSync()
            }
            val source = owner.forceSync()
            throw NullPointerException()
        }

        // Swallows the error only while fewer onboardings remain pending than were submitted.
        private fun shouldCompleteOnError(onboardingCount: Int, owner: WelcomeSdk, error: Throwable): Boolean {
            evenGuard = (oddGuard + 97) % 128
            val keyMask = ((ViewConfiguration.getEdgeSlop() shr 16) + 25805).toChar()
            val seedShift = TextUtils.getOffsetBefore("", 0) - 1319071221
            val message = arrayOfNulls<Any>(1)
            decodeString(keyMask, "", "\u0000\u0000\u0000\u0000", seedShift, "", message)
            Timber.e(error, (message[0] as String).intern())
            // blockingGet blocks the calling thread until the pending list is loaded. Example: 3
            // onboardings submitted and 2 still pending gives 3 > 2, so the error is swallowed; 3
            // still pending gives false, so the error propagates.
            if (onboardingCount > owner.getPendingOnboardings().blockingGet().size) {
                evenGuard = (oddGuard + 99) % 128
                return true
            }
            return false
        }

        /**
         * Wraps a single entity's sync so that errors passing isIgnorableError complete normally.
         * The following entities and onboardings then still run.
         */
        private fun completeIgnoringErrors(synchronizer: EntitySynchronizer<*>): Completable {
            oddGuard = (evenGuard + 41) % 128
            // onErrorComplete only affects errors from this synchronizer's sync(), not errors
            // raised elsewhere in the onboarding chain.
            val completable = synchronizer.sync().onErrorComplete { isIgnorableError(it) }
            val guard = oddGuard + 13
            evenGuard = guard % 128
            if (guard % 2 == 0) {
                return completable
            }
            throw NullPointerException()
        }

        /**
         * Returns true for errors that isRecoverableError accepts, and otherwise only for
         * MissingFileException.
         */
        private fun isIgnorableError(error: Throwable): Boolean {
            val guard = oddGuard + 15
            evenGuard = guard % 128
            if (guard % 2 != 0) {
                isRecoverableError(error)
                throw ArithmeticException("/ by zero")
            } else {
                if (isRecoverableError(error)) {
                    return true
                }
            }
            oddGuard = (evenGuard + 55) % 128
            // A MissingFileException counts as ignorable even when isRecoverableError rejects it.
            return error is MissingFileException
        }

        /**
         * Runs inside Single.create for each subscription. It logs, reads the stored session
         * config, builds a SessionConfig, and creates a SessionListener that holds the emitter, so
         * the listener callbacks decide how the Single ends.
         */
        private fun openSession(
            records: Pair<OnboardingRecord, SessionRecord>,
            owner: WelcomeSdk,
            emitter: SingleEmitter<DelayedOnboardingResult>
        ) {
            val keyMask = (Color.green(0) + 12222).toChar()
            val seedShift = View.resolveSize(0, 0)
            val message = arrayOfNulls<Any>(1)
            decodeString(keyMask, "", "", seedShift, "", message)
            Timber.d((message[0] as String).intern())
            // The session config comes from the SessionRecord, the second element of the pair,
            // while the emitted result comes from the OnboardingRecord.
            val sessionData = records.second.sessionConfig
            val incodeWelcome = owner.incodeWelcome
            buildSessionConfig(sessionData)
            // The listener keeps sessionData so that onOnboardingSessionCreated can store it under
            // the new interview id.
            val listener = SessionListener(records, owner, emitter, sessionData)
            throw NullPointerException()
        }

        /**
         * Copies seven stored fields one to one into SessionConfig.Builder; no value is changed or
         * defaulted here.
         */
        private fun buildSessionConfig(sessionData: SessionConfigEntity): SessionConfig {
            val builder = SessionConfig.Builder()
            builder.setInterviewId(sessionData.interviewId)
            builder.setConfigurationId(sessionData.configurationId)
            builder.setValidationModuleList(sessionData.validationModuleList)
            builder.setRegionIsoCode(sessionData.regionIsoCode)
            builder.setQueueName(sessionData.queueName)
            builder.setExternalId(sessionData.externalId)
            builder.setExternalToken(sessionData.externalToken)
            val config = builder.build()
            oddGuard = (evenGuard + 35) % 128
            return config
        }

        /**
         * Decodes an obfuscated string into out[0].
         */
        private fun decodeString(
            keyMask: Char,
            encoded: String?,
            seed: String?,
            seedShift: Int,
            key: String?,
            out: Array<Any?>
        ) {
            // With decodeStep 1, guard is 82, which is even, so decoding proceeds; an odd guard
            // throws NullPointerException. The nested check on encoded needs decodeStep + 83 to be
            // even as well.
            val guard = decodeStep + 81
            decodeGuard = guard % 128
            if (guard % 2 == 0) {
                val keyChars = key?.toCharArray()
                val seedChars = seed?.toCharArray()
                val input: CharArray?
                if (encoded != null) {
                    val step = decodeStep + 83
                    decodeGuard = step % 128
                    if (step % 2 != 0) {
                        encoded.toCharArray()
                        throw NullPointerException()
                    }
                    input = encoded.toCharArray()
                } else {
                    input = null
                }
                // CipherState holds the loop position and the current character that the reflected
                // helpers read and update between steps.
                val state = CipherState()
                val keyLength = keyChars!!.size
                val keyCopy = CharArray(keyLength)
                val seedLength = seedChars!!.size
                val seedCopy = CharArray(seedLength)
                // Working copies are mutated on every step, so each call starts from the caller's
                // key and seed.
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
                // Only key character 0 is XORed with keyMask, and only seed character 2 is offset
                // by the low 16 bits of seedShift, before the loop starts.
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                seedCopy[2] = (seedCopy[2].code + seedShift.toChar().code).toChar()
                val inputLength = input!!.size
                val output = CharArray(inputLength)
                state.position = 0
                while (state.position < inputLength) {
                    // Each loop step makes four reflected calls in a fixed order: the seed index,
                    // the key index, a state update, and a character mix. The state update must
                    // come before state.current is read below.
                    val seedIndex = try {
                        val args = arrayOf<Any?>(state)
                        var method = ReflectionCache.methods[1316517256]
                        if (method == null) {
                            method = (ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.getTrimmedLength("") + 34,
                                1516 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>)
                                .getMethod("", Any::class.java)
                            ReflectionCache.methods[1316517256] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val keyIndex = try {
                        val args = arrayOf<Any?>(state)
                        var method = ReflectionCache.methods[1642433185]
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val target = ReflectionCache.loadClass(
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 31959).toChar(),
                                TextUtils.indexOf("", "") + 32,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 184) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods[1642433185] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The first four key characters are used in turn. Example: position 5 uses
                    // keyCopy[1], scaled by 32718.
                    val scaled = keyCopy[state.position % 4].code * 32718
                    val seedChar = seedCopy[seedIndex]
                    try {
                        val args = arrayOf<Any?>(state, scaled, seedChar.code)
                        var method = ReflectionCache.methods[1306760380]
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            val target = ReflectionCache.loadClass(
                                ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 29754).toChar(),
                                MotionEvent.axisFromString("") + 38, TextUtils.indexOf("", "") + 286) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = target.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1306760380] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The key character at the reflected key index is scaled the same way, and
                    // together with the seed character it is passed to the mixing helper.
                    val rescaled = keyCopy[keyIndex].code * 32718
                    val nextSeedChar = seedCopy[seedIndex]
                    val mixedChar = try {
                        val args = arrayOf<Any?>(rescaled, nextSeedChar.code)
                        var method = ReflectionCache.methods[2118546050]
                        if (method == null) {
                            val classKey = TextUtils.indexOf("", "", 0, 0).toChar()
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(classKey,
                                42 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                TextUtils.getOffsetAfter("", 0) + 1550) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[2118546050] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The mixed character replaces the seed entry at keyIndex, and state.current
                    // replaces the key entry there. Later positions therefore see a key and seed
                    // changed by earlier characters.
                    seedCopy[keyIndex] = mixedChar
                    keyCopy[keyIndex] = state.current
                    val position = state.position
                    val inputChar = input[state.position]
                    // Each output character is the updated key character XOR the input character,
                    // combined with cipherSeed, cipherKey and cipherSalt, each first XORed with
                    // KEY_MASK. The final toInt().toChar() keeps only the low 16 bits.
                    val mixed = (keyCopy[keyIndex].code xor inputChar.code).toLong() xor (cipherSeed xor KEY_MASK)
                    output[position] = ((cipherKey.toLong() xor KEY_MASK).toInt().toLong() xor mixed xor
                        (cipherSalt.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position++
                }
                // out[0] is written only on this path, which callers rely on when they cast
                // message[0] to String.
                out[0] = String(output)
                return
            }
            throw NullPointerException()
        }

        /**
         * Decodes a reflected method name from [nameBytes] into out[0].
         */
        private fun decodeName(shift: Short, offset: Byte, count: Byte, out: Array<Any?>) {
            // Builds 1 - shift * 3 bytes as a running difference. The first byte is offset * 2 +
            // 103, and each later byte subtracts the next byte of nameBytes, read from count * 4 +
            // 4 onward. With shift 0 the size is 1 and nameBytes is never read.
            val size = 1 - shift * 3
            val bytes = nameBytes
            var value = offset * 2 + 103
            var position = count * 4 + 4
            val decoded = ByteArray(size)
            var index = -1
            val last = size - 1
            // When nameBytes is null, the start value becomes position minus value and the
            // position moves forward by one.
            if (bytes == null) {
                value = -value + position
                position++
                index = -1
            }
            // index starts at -1 and is increased before each write, so the first write goes to
            // decoded[0].
            while (true) {
                index++
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                // Subtracts the next stored byte from the running value. The result is truncated
                // to a byte when it is written on the next pass.
                value = -bytes!![position] + value
                position++
            }
        }

        /**
         * Called only from the companion init, after the counters are reset and before the final
         * guard check.
         */
        private fun initCipherKeys() {
            cipherKey = 343741288
            cipherSalt = '\u8a30'
            cipherSeed = -6503645603329928344L
        }

        /**
         * Called first in the companion init, so nameBytes is in place before decodeName can run.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 174
        }
    }
}
