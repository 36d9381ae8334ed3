/*
 * Wraps a nullable video session with a recording id and a type, logs its lifecycle events and
 * emits the wrapper through a BehaviorSubject once the session reports it is connected.
 * connectionSubject only ever emits if initSessionListener was called while session was non-null.
 * publishToStream stores the publisher and sends it out. disconnectSession unpublishes,
 * disconnects and drops the session. Log texts are built at runtime from encoded tables. The
 * decoders get their helper static methods by reflection through invokeCached, which keeps
 * resolved Method objects in a shared registry keyed by integer.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import com.a.b.CipherState
import com.a.b.ReflectionCache.Registry
import com.guard.runtime.StreamState
import com.opentok.android.OpentokError
import com.opentok.android.Session
import com.opentok.android.Stream
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Method
import timber.log.Timber

/*
 * Wrapper for opentok Session;
 */
class OpenTokSession(session: Session? = null,
                     videoRecordingId: String = "",
                     type: String = "") {
    var session: Session? = session
    var videoRecordingId: String = videoRecordingId
    var type: String = type
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after the
     * connection still receives this wrapper; nothing here completes or errors it.
     */
    val connectionSubject = BehaviorSubject.create<OpenTokSession>()
    var openTokPublisher : OpenTokPublisher? = null
        /**
         * Only publishToStream and disconnectSession change it, so it always reflects the
         * publisher last handed to the session.
         */
        private set

    fun initSessionListener() {
        session?.setSessionListener(object : Session.SessionListener {
            override fun onConnected(session: Session) {
                Timber.d(ListenerStrings.decodeString(21, 102, "").intern() + session.sessionId)
                // Emits the wrapper rather than the raw Session, so subscribers also get
                // videoRecordingId and type.
                connectionSubject.onNext(this@OpenTokSession)
            }

            override fun onDisconnected(session: Session) {
                Timber.d(ListenerStrings.decodeStream(17, -93, -2078887555, -593070028, 3).intern() + session.sessionId)
            }

            override fun onStreamReceived(session: Session, stream: Stream) {
                Timber.d(ListenerStrings.decodeStream(-117, -93, -2078887545, -593070002, 68).intern() + stream.streamId +
                        ListenerStrings.decodeStream(-63, -93, -2078887591, -593069991, -95).intern() + session.sessionId)
            }

            override fun onStreamDropped(session: Session, stream: Stream) {
                Timber.d(ListenerStrings.decodeString(7, 71, "").intern() + stream.streamId +
                        ListenerStrings.decodeString(22, 39, "").intern() + session.sessionId)
            }

            // Failures are only logged; connectionSubject is not notified, so a subscriber waiting
            // for a connection sees nothing on error.
            override fun onError(session: Session, opentokError: OpentokError) {
                Timber.e(ListenerStrings.decodeString(14, 50, "").intern() + opentokError.errorCode)
            }
        })
    }

    /**
     * The publisher is stored even when session is null; in that case the publish call is skipped
     * by the safe call.
     */
    fun publishToStream(openTokPublisher: OpenTokPublisher) {
        this.openTokPublisher = openTokPublisher
        session?.publish(openTokPublisher.publisher)
    }

    fun disconnectSession() {
        // The log runs before the null check, so it also appears when the session is already gone.
        Timber.d(decodeString(19, 118, "").intern() + session?.sessionId)
        if (session == null) {
            // After a first disconnect session is null, so repeated calls return here and do
            // nothing further.
            return
        }
        val publisher = openTokPublisher?.publisher

        if (publisher != null) {
            // Unpublishing happens before disconnect so the publisher is detached while the
            // session is still open.
            session?.unpublish(publisher)
            openTokPublisher = null
        }
        session?.disconnect()
        session = null
    }

    // Obfuscated strings used by the session listener.
    private object ListenerStrings {
        /**
         * Table entries and seeds are xored with this key to recover the values the decoder works
         * with.
         */
        private const val KEY = -0x3f602e646fff09eaL
        private val methodNameData: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val cipherTable: CharArray? = charArrayOf()
        private const val encodedTableWidth = '\u2678'
        private const val indexSeed = -1285983782
        private const val lengthKey = -1878985142
        private const val charSeed = -337004335
        private val byteTable: ByteArray? = byteArrayOf()

        /**
         * Delegates to the shared pair decoder with this object's table, width and name builders.
         */
        fun decodeString(length: Int, shift: Byte, data: String?): String =
            decodePairs(length, shift, data, cipherTable, encodedTableWidth,
                { listenerMethodName(-1, 0, 0) },
                { listenerMethodName(-1, 0, 1) },
                { listenerMethodName(-1, 0, 3) })

        // Builds a string char by char from the encoded byte or short tables.
        fun decodeStream(mask: Byte, lengthSeed: Int, prefixSeed: Int, start: Int, offset: Short): String {
            val state = StreamState()
            val builder = StringBuilder()
            // A result of -1 means the length is not returned by the helper but read from
            // byteTable or shortTable at start.
            var count = invokeCached(-958453006, 1829.toChar(), 18, 998,
                { listenerMethodName(-1, 0, methodNameData!![0]) },
                arrayOf(INT_TYPE, INT_TYPE), lengthSeed, lengthKey) as Int
            val fromTable = count == -1
            if (fromTable) {
                val source = byteTable
                // Stays null when byteTable is null; the length then comes from shortTable
                // instead.
                val decoded = source?.let { bytes -> ByteArray(bytes.size) { decodeByte(bytes[it]) } }
                count = if (decoded == null) {
                    ((shortTable!![start + (indexSeed.toLong() xor KEY).toInt()].toLong() xor KEY).toShort() +
                            (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                } else {
                    val index = invokeCached(-958453006, 1829.toChar(), 18, 998,
                        { listenerMethodName(-1, 0, methodNameData!![0]) },
                        arrayOf(INT_TYPE, INT_TYPE), start, indexSeed) as Int
                    ((byteTable!![index].toLong() xor KEY).toByte() +
                            (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                }
            }
            if (count > 0) {
                // Points at the end of the run; the loop reads backwards through state.index--
                // until count chars exist.
                state.index = start + count - 2 + (indexSeed.toLong() xor KEY).toInt() + (if (fromTable) 1 else 0)
                // The helper receives state and the builder and returns a StringBuilder; the first
                // char in state.current is appended to that result, and later chars go to builder.
                val prefix = invokeCached(-1750584537, '\u0000', 35, 1242, { listenerMethodName(-1, 0, 0x36) },
                    arrayOf(OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE),
                    state, prefixSeed, charSeed, builder) as StringBuilder
                prefix.append(state.current)
                state.previous = state.current
                val useBytes = byteTable != null
                state.count = 1
                // Each char is the previous char's code plus the truncated table value plus
                // offset, xored with mask; e.g. previous 65, (value+offset) giving 3 and mask 0
                // yields 68.
                while (state.count < count) {
                    if (useBytes) {
                        // toByte wraps the sum into -128..127, so a step can also lower the char
                        // code.
                        val value = (byteTable!![state.index--].toLong() xor KEY).toByte()
                        state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor KEY).toShort()
                        state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        private fun decodeByte(value: Byte): Byte =
            invokeCached(-1542514937, '\u0000', 19, 141, { listenerMethodName(-1, 0, 0x38) },
                arrayOf(INT_TYPE), value.toInt()) as Byte

        /**
         * Builds an ASCII name of length*4+1 bytes: the first byte is 121 - base and each later
         * byte adds the next methodNameData entry. Every call here passes length 0, so the name is
         * one byte and the source is never read.
         */
        private fun listenerMethodName(indexStart: Int, length: Short, base: Byte): String {
            val source = methodNameData
            var value = 121 - base
            val size = length * 4 + 1
            var index = indexStart + 4
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (source == null) {
                value = index + value
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                value += source!![index]
            }
        }
    }

    companion object {
        private val methodNameData: ByteArray? = byteArrayOf()
        private const val methodNameKey = 190
        private val cipherTable: CharArray? = charArrayOf()
        private const val encodedTableWidth = '\u267f'
        /**
         * javaPrimitiveType gives the int class, so getMethod matches int parameters rather than
         * Integer.
         */
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!
        private val OBJECT_TYPE: Class<*> = Any::class.java

        private fun decodeString(length: Int, shift: Byte, data: String?): String {
            // methodNameKey is 190, so key is 190 and 3 = 2 and low is 0.
            val key = (methodNameKey and 3).toByte()
            val low = (key - 2).toByte()
            return decodePairs(length, shift, data, cipherTable, encodedTableWidth,
                { methodName(3, 0, 0) },
                { methodName(key.toInt(), low.toShort(), low) },
                { methodName(0, 0, 0) })
        }

        // Pairwise table substitution followed by a fixed xor on every char.
        private fun decodePairs(length: Int, shift: Byte, data: String?, sourceTable: CharArray?, encodedWidth: Char,
                                charName: () -> String, columnName: () -> String, indexName: () -> String): String {
            // Assumes data has at least length chars; shorter input throws in the indexing below.
            val chars = data?.toCharArray()
            val state = CipherState()
            // The whole table is decoded char by char through a reflective call on every
            // decodeString call; nothing is cached.
            val table = sourceTable?.let { source -> CharArray(source.size) { decodeChar(source[it], charName) } }
            val width = decodeChar(encodedWidth, charName).code
            val result = CharArray(length)
            val pairedLength: Int
            // For odd lengths the last char is handled alone by subtracting shift; e.g. length 5
            // gives pairedLength 4, result[4] from chars[4], and pairs at 0 and 2.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (chars!![pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = chars!![state.position]
                    state.second = chars[state.position + 1]
                    // Equal pairs are not looked up in the table; both chars are only shifted
                    // down.
                    if (state.first == state.second) {
                        result[state.position] = (state.first.code - shift).toChar()
                        result[state.position + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The helper receives state and width; its result is compared with
                        // state.secondColumn to choose one of the three table rules below.
                        val column = invokeCached(378437852, '\u0000', 19, 1091, columnName,
                            arrayOf(OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                                OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE),
                            state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        // Same column: the first index comes from a second helper call and the
                        // second from secondRow * width + secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(1198302090, '\u0000', 33, 456, indexName,
                                arrayOf(OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                    INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE),
                                state, state, width, width, state, state, width, width, state, width, state) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the two rows keep their positions and the columns are
                            // swapped.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = table!![firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            for (i in 0 until length) {
                // The xor applies to every char, including the odd tail and equal pairs, after all
                // substitution is done.
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        private fun decodeChar(encoded: Char, charName: () -> String): Char =
            invokeCached(-1665934710, '\u0000', 19, 1294, charName, arrayOf(INT_TYPE), encoded.code) as Char

        // Looks up a static method through the shared cache and invokes it, rethrowing the underlying cause.
        private fun invokeCached(key: Int, classSeed: Char, classLength: Int, classOffset: Int,
                                 nameOf: () -> String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
            // On a cache miss the owner class is resolved from the three seeds, the public method
            // is found by name and parameter types, and it is stored under key for later calls.
            try {
                var method: Any? = Registry.cache.get(key)
                if (method == null) {
                    val owner = Registry.resolveClass(classSeed, classLength, classOffset) as Class<*>
                    method = owner.getMethod(nameOf(), *parameterTypes)
                    Registry.cache.put(key, method)
                }
                // A null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception in InvocationTargetException;
                // rethrowing the cause shows callers the original, while lookup failures without a
                // cause are rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * First byte is seed + 118, and each later byte subtracts a methodNameData entry starting
         * after index 3 - offset*3. Every call passes length 0, so the name is a single byte.
         */
        private fun methodName(seed: Int, offset: Short, length: Byte): String {
            val size = length * 4 + 1
            var value = seed + 118
            var index = 3 - offset * 3
            val source = methodNameData
            val bytes = ByteArray(size)
            val last = size - 1
            if (source == null) {
                // With no source the start value is lowered by last, which is 0 for the
                // single-byte names built here.
                value += -last
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                value -= source!![index]
            }
        }

        /**
         * Each byte is read as unsigned 0..255 before becoming a char, so negative bytes map to
         * 128..255 instead of wrapping.
         */
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
