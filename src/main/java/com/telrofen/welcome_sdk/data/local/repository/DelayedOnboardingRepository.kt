/*
 * Stores delayed-onboarding sessions through the DAOs of DelayedOnboardingDatabase and manages a
 * private working directory for files. saveSession inserts a session-config row and a flow-tag row
 * together, then uses both returned ids to insert the DelayedOnboarding row that links them.
 * refreshDelayedOnboarding loads that row, marks it completed and writes it back. deleteAll
 * empties each table in turn and then the working directory that getFile names files in. The
 * directory name comes from a companion routine that decodes two chars at a time and looks up its
 * round step and its position step through ReflectionCache.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.a.b.BlockState
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CommonConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig as StoredFlowConfig
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject

import kotlin.Lazy

/**
 * Serves as LocalFileStorage by handing out paths under filesDir, and holds no state of its own
 * besides the lazily resolved directory.
 */
class DelayedOnboardingRepository @Inject constructor(
        private val db: DelayedOnboardingDatabase,
        private val application: Application
) : LocalFileStorage {

    // Working directory inside the app files dir, created on first access.
    private val filesDirLazy: Lazy<File> = lazy {
        // The length passed to decode is 23 minus the window touch slop shifted right by eight
        // bits, so any slop below 256 gives 23; the decoded name is interned before use.
        val dir = File(application.filesDir,
                decode("", 23 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern())
        // mkdirs also creates missing parents, and runs only on the first access because lazy
        // caches the resulting File.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        dir
    }
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first accesses still run the
     * initializer once.
     */
    private val filesDir: File get() = filesDirLazy.value

    /**
     * fromCallable defers the clearing until subscription, so in deleteAll the files are cleared
     * only after every table deletion before it has completed.
     */
    private fun clearFilesDir(): Completable = Completable.fromCallable { FileUtils.clearDirectory(filesDir) }

    /**
     * Appends the current time in milliseconds, so name "selfie" at 1234 ms gives "selfie-1234";
     * two calls in the same millisecond get the same path, and no file is created here.
     */
    override fun getFile(name: String): File = File(filesDir, "$name-${System.currentTimeMillis()}")

    fun insertCommonConfigs(configs: Array<CommonConfig>) {
        // The spread operator passes each array element to the DAO as a separate vararg.
        db.moduleTypeDao().insertAll(*configs)
    }

    /**
     * Both entities are built with id 0L and an empty session tag; later steps use only the ids
     * the inserts return.
     */
    fun saveSession(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> = with(db) {
        val flowTagEntity = StoredFlowConfig(0L, flowConfig.flowTag)
        val sessionConfigEntity = sessionConfig.run {
            SessionConfigEntity(0L, interviewId, configurationId, validationModuleList, regionIsoCode,
                    queueName, externalId, externalToken, "")
        }

        // zip emits only after both inserts succeed; if either fails, the Single errors and no
        // DelayedOnboarding row is written. For example, ids 7 and 3 produce DelayedOnboarding(0,
        // 7, 3, false, false, null), and the Long emitted is whatever that last insert returns.
        Single.zip(sessionConfigDao().insert(sessionConfigEntity), flowConfigDao().insert(flowTagEntity),
                BiFunction<Long, Long, Pair<Long, Long>> { sessionConfigEntityId, flowTagEntityId ->
                    sessionConfigEntityId to flowTagEntityId
                }
        ).flatMap { (sessionConfigId, flowTagId) ->
            delayedOnboardingDao().insert(
                    DelayedOnboarding(0L, sessionConfigId, flowTagId, false, false, null)
            )
        }
    }

    fun refreshDelayedOnboarding(id: Long): Completable = with(db) {
        delayedOnboardingDao().getDelayedOnboardingById(id).flatMapCompletable { delayedOnboarding ->
            val dao = delayedOnboardingDao()
            // The loaded object is changed in memory first, and the update then persists that
            // change; if the lookup errors, the Completable errors and nothing is updated.
            delayedOnboarding.markCompleted()
            dao.updateDelayedOnboarding(delayedOnboarding)
        }
    }

    fun updateSessionConfig(newSessionTag: String, sessionConfigEntity: SessionConfigEntity): Completable =
            db.sessionConfigDao().updateSessionConfig(sessionConfigEntity.apply { sessionTag = newSessionTag })

    fun deleteAll(): Completable = with(db) {
        // concatArray runs each Completable only after the one before it completes, and an error
        // stops the rest. A failure in idScanDao, for instance, leaves the later tables and the
        // directory untouched.
        Completable.concatArray(
                delayedOnboardingDao().deleteAll(),
                sessionConfigDao().deleteAll(),
                flowConfigDao().deleteAll(),
                flowModuleDao().deleteAll(),
                idScanDao().deleteAll(),
                processIdDao().deleteAll(),
                processIdResultDao().deleteAll(),
                documentScanDao().deleteAll(),
                selfieScanDao().deleteAll(),
                selfieScanResultDao().deleteAll(),
                faceMatchDao().deleteAll(),
                faceMatchResultDao().deleteAll(),
                clearFilesDir()
        )
    }

    private companion object {
        private val NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * The two MIX keys are XORed with a 64-bit constant and cut down to a Char inside each
         * round; the two ARG keys go to the reflective round step unchanged.
         */
        private const val LEFT_MIX_KEY = '\ub6b7'
        private const val LEFT_ARG_KEY = '\ub8d5'
        private const val RIGHT_MIX_KEY = '\u296d'
        private const val RIGHT_ARG_KEY = '\u5300'

        // Decodes an obfuscated name with a 16-round block cipher whose round step is looked up reflectively.
        private fun decode(encrypted: String, length: Int): String {
            // Input is read in pairs at state.position. The loop never increments position itself,
            // so it moves forward only through the reflective call made on state after each pair.
            val chars = encrypted.toCharArray()
            val state = BlockState()
            val decoded = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            while (state.position < chars.size) {
                // sum restarts at 58224 for every pair and falls by 40503 per round, giving 17721
                // after the first round.
                var sum = 58224
                block[0] = chars[state.position]
                // Each pass reads two chars, so the input must have an even length.
                block[1] = chars[state.position + 1]
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMixed = (left.code + sum) xor ((left.code shl 4) +
                            (LEFT_MIX_KEY.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val leftShifted = left.code ushr 5
                    // The new right half is returned by a cached static method called with the old
                    // right half, leftMixed, leftShifted and LEFT_ARG_KEY.
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = LEFT_ARG_KEY.code
                        args[2] = leftShifted
                        args[1] = leftMixed
                        args[0] = right.code
                        // Both halves use the same cache key, so whichever half resolves the
                        // method first supplies it to the other.
                        var method = ReflectionCache.cache[1653212730]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass((29755 - TextUtils.getTrimmedLength("")).toChar(),
                                    Color.blue(0) + 37,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 286) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            ReflectionCache.cache[1653212730] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause of a reflective failure, so the invoked method's own
                        // exception propagates; a Throwable with no cause is rethrown as it is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The right half is replaced first, and the left half is then derived from
                    // that new right half, so swapping these steps changes every result.
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMixed = (newRight.code + sum) xor ((newRight.code shl 4) +
                            (RIGHT_MIX_KEY.code.toLong() xor 0xddbbbd1ad120ea69uL.toLong()).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = RIGHT_ARG_KEY.code
                        args[2] = rightShifted
                        args[1] = rightMixed
                        args[0] = oldLeft.code
                        var method = ReflectionCache.cache[1653212730]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                    (TextUtils.lastIndexOf("", '0', 0) + 29756).toChar(),
                                    36 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    View.combineMeasuredStates(0, 0) + 286) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                            ReflectionCache.cache[1653212730] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The left half is computed from the old left half, rightMixed, rightShifted
                    // and RIGHT_ARG_KEY.
                    block[0] = newLeft
                    sum -= 40503
                }
                // The finished pair is written at the current position before the step below moves
                // past it.
                decoded[state.position] = block[0]
                decoded[state.position + 1] = block[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // This second cached method receives state as both of its arguments and its
                    // return value is discarded. Its effect on state.position is what lets the
                    // while loop end.
                    var method = ReflectionCache.cache[-721912793]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8459).toChar(),
                                TextUtils.lastIndexOf("", '0') + 23,
                                ViewConfiguration.getPressedStateDuration() shr 16) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[-721912793] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars are returned, so length must not exceed the number of
            // chars decoded.
            return String(decoded, 0, length)
        }

        // Builds the reflective method name from the byte table.
        private fun methodName(count: Int, offset: Int, start: Int): String {
            // Both callers pass zeros, which makes length 1, so the loop writes the single byte
            // 117 and returns before reading NAME_BYTES.
            var index = 4 - start * 3
            val length = count * 4 + 1
            val source = NAME_BYTES
            var value = 117 - offset * 3
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The hibyte constructor sets each char's high byte to 0, so every byte maps
                    // straight to a char in the range 0x00 to 0xFF.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous byte plus the table entry at index, which starts
                // at 4 minus three times start.
                value += source[index]
                position = next
                index++
            }
        }
    }
}
