/*
 * Uploads a recorded session video as a scheduled job. onStartJob reads a file path and a
 * recording type from the job extras, asks the repository for an upload URL for that type, uploads
 * the file, reports events along the way and deletes the local recording on success. Failures are
 * counted per recording type in the companion, and the job asks to be rescheduled until the limit
 * is reached. The companion's decode helpers build the extras keys, log text and file names at run
 * time through reflected methods kept in a shared method cache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobParameters
import android.app.job.JobService
import androidx.core.util.Pair
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventKeys
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import com.protect.runtime.ShiftState
import com.protect.runtime.TableState
import com.protect.runtime.reflect.ReflectionLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import timber.log.Timber

class VideoUploadJobService : JobService() {

    /**
     * Held so onStopJob can cancel the running upload chain; each onStartJob call replaces it.
     */
    private var jobSubscription: Disposable? = null

    override fun onStartJob(params: JobParameters): Boolean {
        var shouldRetry = false
        // Both extras keys are produced at run time by the decode helpers rather than written as
        // literals.
        val filePath = params.extras.getString(decodeShifted(8, "", false, 5, 203))
        val recordingType = params.extras.getString(decodeTable(-103, -9, 1696375604, 913131156, 116))

        val file = File(filePath)

        // The chain runs on the io scheduler and delivers results on the main thread. The steps
        // are: get an upload URL, pair it with the file, report that the link was made, upload,
        // then report the upload.
        jobSubscription = incodeRepository
            .generateSessionRecordingUploadUrl(recordingType)
            .map { Pair(file, it) }
            .doOnNext {
                EventUtils.sendEvent(
                    incodeRepository,
                    EventUtils.getLinkGeneratedEvent(recordingType),
                    null,
                    hashMapOf(EventKeys.SCREEN_NAME.getKey() to incodeRepository.currentScreenName)
                )
            }
            .flatMap {
                // it.second holds the URL response and it.first the local file; a null response
                // passes a null URL on to uploadVideo.
                incodeRepository.uploadVideo(
                    it.second?.getUrl(),
                    it.first
                )
            }
            .doOnNext {
                EventUtils.sendEvent(
                    incodeRepository,
                    EventUtils.getVideoUploadedEvent(recordingType),
                    null,
                    hashMapOf(EventKeys.SCREEN_NAME.getKey() to incodeRepository.currentScreenName)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { clearRecording(recordingType) },
                {
                    // Ask for a reschedule on the first three failures; after that the recording is dropped.
                    val retryCount = retryCounts[recordingType] ?: 0
                    // Worked example: failures with stored counts 0, 1 and 2 each bump the count
                    // and request a retry. A fourth failure finds 3, deletes the file and stops,
                    // so there are at most three reschedules.
                    if (retryCount < 3) {
                        retryCounts[recordingType] = retryCount + 1
                        shouldRetry = true
                    } else {
                        clearRecording(recordingType)
                        shouldRetry = false
                    }

                    // The log message is built by decodeShifted, so it costs a reflected call per
                    // character.
                    Timber.e(it, decodeShifted(39, "", false, 30, 197))
                    EventUtils.sendEvent(
                        incodeRepository,
                        Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR,
                        null,
                        hashMapOf(EventKeys.SCREEN_NAME.getKey() to incodeRepository.currentScreenName)
                    )
                    // An error ends the stream, so this is the only jobFinished call on the
                    // failure path.
                    jobFinished(params, shouldRetry)
                },
                {
                    // Runs only after a successful stream, where shouldRetry is still false, so
                    // the job is not rescheduled.
                    jobFinished(params, shouldRetry)
                }
            )

        // True tells the system the work continues on another thread and that jobFinished will be
        // called later.
        return true
    }

    /**
     * Disposing cancels the upload so neither success nor error handlers run after the system
     * stops the job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        jobSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // False means a job stopped by the system is not rescheduled, whatever its retry count.
        return false
    }

    companion object {
        // Low 32 bits of the 64-bit mask 0xc09fd19b9000f616.
        private const val TABLE_MASK = -0x6fff09ea

        private val shiftKey = -1051431730
        private val tableOffset = 1502760826
        private val tableKey = -1878985214
        private val tableSeed = 182692649
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val nameBytes: ByteArray = byteArrayOf()

        // Failed runs per recording type, kept across the runs of the job (each run gets a new onStartJob call).
        private val retryCounts = HashMap<String?, Int>()

        /**
         * Looked up from the IncodeWelcome singleton on every access instead of being stored.
         */
        private val incodeRepository: IncodeWelcomeRepository
            get() = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

        // Deletes the stored file that belongs to the given recording type, if the type is known, and forgets its
        // failed runs.
        private fun clearRecording(recordingType: String?) {
            retryCounts.remove(recordingType)
            var prefix: String? = null
            if (recordingType != null) {
                // The hash only narrows the case. The equals check that follows keeps a different
                // string with the same hash from picking a prefix.
                when (recordingType.hashCode()) {
                    -594280156 -> if (recordingType == decodeShifted(7, "", false, 3, 205)) {
                        prefix = decodeShifted(28, "", false, 10, 202)
                    }
                    -906020504 -> if (recordingType == decodeTable(-43, -14, 1696375604, 913131171, -20)) {
                        prefix = decodeTable(-82, 7, 1696375572, 913131202, 15)
                    }
                    -1396674462 -> if (recordingType == decodeTable(42, -14, 1696375587, 913131166, 79)) {
                        prefix = decodeTable(66, 7, 1696375555, 913131176, -59)
                    }
                }
            }
            // A null or unrecognised type deletes nothing, though its retry count was already
            // removed above.
            if (prefix != null) {
                AudioVideoUtils.clearFile(incodeRepository, prefix + decodeShifted(4, "", false, 4, 181))
            }
        }

        // Looks up a reflected method in the shared cache, loading and storing it on a miss.
        private fun cachedMethod(key: Int, load: () -> Method): Method {
            // The cache is shared across the program and keyed by the int given here, so each call
            // site must use its own key.
            var method = ReflectionLoader.methodCache[key] as Method?
            if (method == null) {
                method = load()
                ReflectionLoader.methodCache[key] = method
            }
            return method
        }

        /**
         * Calls a reflected static two-argument method with the same state twice. The decode loops
         * depend on it to move state.index forward.
         */
        private fun advanceShift(state: ShiftState) {
            try {
                cachedMethod(-866496440) {
                    val target = ReflectionLoader.loadClass(49405.toChar(), 38, 369) as Class<*>
                    // The name's delta comes from negating the third entry of nameBytes.
                    val delta = (-nameBytes[2]).toByte()
                    target.getMethod(
                        decodeMethodName(0, delta, (delta - 2).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                }.invoke(null, state, state)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in an
                // InvocationTargetException. Rethrowing the cause lets the original exception
                // through.
                throw e.cause ?: e
            }
        }

        /**
         * Reflected two-int method used by decodeTable both to get the string length and to map a
         * position to a table index.
         */
        private fun indexMethod(): Method = cachedMethod(-958453006) {
            (ReflectionLoader.loadClass(1829.toChar(), 18, 998) as Class<*>)
                .getMethod(decodeMethodName(0, 41, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        }

        // Decodes a string by offsetting and converting each char, then rotating and optionally reversing.
        private fun decodeShifted(length: Int, text: String, reverse: Boolean, rotation: Int, offset: Int): String {
            val source = text.toCharArray()
            val state = ShiftState()
            var chars = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it ends only because advanceShift
            // changes it.
            while (state.index < length) {
                state.current = source[state.index]
                // Each char is first offset, then replaced by the reflected method's result for
                // that code and shiftKey.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = try {
                    cachedMethod(1630612370) {
                        (ReflectionLoader.loadClass(0.toChar(), 33, 456) as Class<*>)
                            .getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    }.invoke(null, chars[position].code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                advanceShift(state)
            }
            // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
            // "cdeab": the first two chars move to the end.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal happens after the rotation, so the two steps do not commute.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    advanceShift(state)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Decodes a string from the byte or short table, each char relative to the previous one.
        private fun decodeTable(mask: Byte, lengthKey: Int, startKey: Int, position: Int, delta: Short): String {
            val state = TableState()
            val builder = StringBuilder()
            // The reflected call maps lengthKey and tableKey to the string length; -1 means the
            // length must be read from a table.
            var count = try {
                indexMethod().invoke(null, lengthKey, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val useTable = count == -1
            if (useTable) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (k in table.indices) {
                        decoded[k] = try {
                            cachedMethod(-1542514937) {
                                (ReflectionLoader.loadClass(0.toChar(), 19, 141) as Class<*>)
                                    .getMethod(decodeMethodName(0, 44, 0), Int::class.javaPrimitiveType)
                            }.invoke(null, table[k].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                // Without a byte table the length comes from shortTable. Otherwise the position is
                // mapped through the index method into byteTable, and the entry is unmasked and
                // shifted by the unmasked tableKey.
                count = if (table == null) {
                    ((shortTable!![position + (tableOffset xor TABLE_MASK)].toInt() xor TABLE_MASK).toShort() +
                        (tableKey xor TABLE_MASK)).toShort().toInt()
                } else {
                    val index = try {
                        indexMethod().invoke(null, position, tableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![index].toInt() xor TABLE_MASK).toByte() + (tableKey xor TABLE_MASK)).toByte().toInt()
                }
            }
            // A count of zero or less returns an empty string.
            if (count > 0) {
                // Start offset into the table. The chars are read backwards from here, one step
                // per char after the first.
                state.offset = position + count - 2 + (tableOffset xor TABLE_MASK) + (if (useTable) 1 else 0)
                val result = try {
                    cachedMethod(-1750584537) {
                        (ReflectionLoader.loadClass(0.toChar(), 35, 1242) as Class<*>).getMethod(
                            decodeMethodName(0, 42, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    }.invoke(null, state, startKey, tableSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each later char is the previous char plus the next masked table value adjusted
                // by delta and xored with mask.
                state.previous = state.current
                val useBytes = byteTable != null
                state.index = 1
                while (state.index < count) {
                    if (useBytes) {
                        // The post-decrement reads the current entry, then moves the offset one
                        // slot back for the next char.
                        val value = (byteTable!![state.offset--].toInt() xor TABLE_MASK).toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.offset--].toInt() xor TABLE_MASK).toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds a reflected method name from running byte sums; each byte becomes one char.
        private fun decodeMethodName(count: Short, delta: Byte, start: Int): String {
            // The first byte is 109 minus delta. Each following byte adds the next nameBytes
            // entry, starting at index 4 minus 4 times start.
            var value = 109 - delta
            var index = 3 - start * 4
            // Holds count * 2 + 1 bytes, so a count of 0 gives a one-character name made of just
            // the first byte.
            val bytes = ByteArray(count * 2 + 1)
            val last = bytes.size - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    break
                }
                index++
                position++
                value += nameBytes[index]
            }
            // Masking with 0xff turns each signed byte into a char code from 0 to 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
