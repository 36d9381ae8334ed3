/*
 * Connects an OpenTok Publisher and the current session to a VideoStreamingManager, so that stream
 * events from the publisher start and stop recording. A caller sets publisher, and optionally
 * openTokSession, then calls initPublisherListener to attach the shared listener. When a stream is
 * created, recording starts for the session's videoRecordingId. When it is destroyed, recording
 * stops and a download URL is requested for the session's type. Log text is built at run time by
 * the companion's decodeShifted and decodeIndexed, which pass character data through methods found
 * by reflection and cached in ReflectionCache. Accessors and callbacks also step companion
 * counters that are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.strings.decoder.DecodeState
import com.a.b.ReflectionCache
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Stream
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Holds mutable, nullable references to the publisher and the session. Each callback or method
 * that needs one of them returns early or skips its work when it is missing.
 */
class OpenTokPublisher(
        videoStreamingManager: VideoStreamingManager,
        publisher: Publisher? = null,
        openTokSession: OpenTokSession? = null
) {

    /**
     * Fixed for the life of the object and returned unchanged by the videoStreamingManager getter.
     */
    private val manager: VideoStreamingManager = videoStreamingManager
    private var currentPublisher: Publisher? = publisher
    private var currentSession: OpenTokSession? = openTokSession

    /**
     * One listener instance is built per object. Its callbacks read currentSession each time they
     * fire, so a session set through openTokSession after the listener is attached is still used.
     */
    private val publisherListener = object : PublisherKit.PublisherListener {
        override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
            // Builds one debug line from a decoded prefix, the stream id and a decoded suffix.
            // decodeShifted writes its string into slot 0 of a one-element array, which is then
            // cast and interned.
            val builder = StringBuilder()
            val length1 = TextUtils.indexOf("", '0', 0, 0) + 8
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val rotation1 = java.lang.Long.signum(packedPositionForChild) + 5
            val shift1 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 172
            val out1 = arrayOfNulls<Any>(1)
            decodeShifted(length1, "", true, rotation1, shift1, out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(stream.streamId)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length2 = 9 - java.lang.Long.signum(zoomControlsTimeout)
            val rotation2 = TextUtils.lastIndexOf("", '0') + 7
            val shift2 = 174 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val out2 = arrayOfNulls<Any>(1)
            decodeShifted(length2, "", true, rotation2, shift2, out2)
            Timber.d(builder1.append((out2[0] as String).intern()).toString())

            // Builds a second debug line from decoded text, the video width, more decoded text,
            // the video height and a trailing space.
            val builder2 = StringBuilder()
            val length3 = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val rotation3 = (ViewConfiguration.getTapTimeout() shr 16) + 1
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val shift3 = 174 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val out3 = arrayOfNulls<Any>(1)
            decodeShifted(length3, "", true, rotation3, shift3, out3)
            val builder3 = builder2.append((out3[0] as String).intern()).append(stream.videoWidth)
            val params = intArrayOf()
            val out4 = arrayOfNulls<Any>(1)
            decodeIndexed("", params, false, out4)
            Timber.d(builder3.append((out4[0] as String).intern()).append(stream.videoHeight).append(' ')
                    .toString())

            // Recording starts only when a session is set. Without one, the callback returns after
            // logging.
            val session = currentSession ?: return
            val step = callbackTickB + 45
            callbackTickA = step % 128
            // Uses the manager passed to the constructor, which is the same object the manager
            // field holds.
            videoStreamingManager.startOpenTokStreamRecording(session.videoRecordingId)
            val nextStep = callbackTickB + 91
            callbackTickA = nextStep % 128
            if (nextStep % 2 == 0) {
                return
            }
            throw NullPointerException()
        }

        override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
            val builder = StringBuilder()
            val params = intArrayOf()
            val out1 = arrayOfNulls<Any>(1)
            decodeIndexed("", params, false, out1)
            val builder1 = builder.append((out1[0] as String).intern()).append(stream.streamId)
            val params1 = intArrayOf()
            val out2 = arrayOfNulls<Any>(1)
            decodeIndexed(null, params1, true, out2)
            Timber.d(builder1.append((out2[0] as String).intern()).toString())

            // The session is read once into a local variable, so stopping the recording and
            // requesting the URL both use the same session. The stop call comes before the URL
            // request.
            val session = currentSession
            if (session != null) {
                val step = callbackTickA + 43
                callbackTickB = step % 128
                videoStreamingManager.stopOpenTokStreamRecording(session.videoRecordingId)
                // The download URL is requested by session type, not by recording id.
                videoStreamingManager.generateSessionRecordingDownloadUrl(session.type)
                return
            }
            val step = callbackTickA + 23
            callbackTickB = step % 128
        }

        // Logs the OpenTok error code at error level. Recording state is not changed here.
        override fun onError(publisherKit: PublisherKit, opentokError: OpentokError) {
            val builder = StringBuilder()
            val length = 20 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val rotation = (KeyEvent.getMaxKeyCode() shr 16) + 6
            val shift = TextUtils.indexOf("", '0', 0, 0) + 175
            val out = arrayOfNulls<Any>(1)
            decodeShifted(length, "", true, rotation, shift, out)
            Timber.e(builder.append((out[0] as String).intern()).append(opentokError.errorCode).toString())
            val step = callbackTickA + 113
            callbackTickB = step % 128
        }
    }

    /**
     * The counter updates around the read do not affect the result. The getter always returns the
     * constructor-supplied manager.
     */
    val videoStreamingManager: VideoStreamingManager
        get() {
            val step = accessTickA + 81
            val tick = step % 128
            accessTickB = tick
            val current = manager
            val next = tick + 83
            accessTickA = next % 128
            return current
        }

    /**
     * Backed by currentPublisher. Assigning a new publisher does not attach the listener to it, so
     * initPublisherListener must be called again after each assignment.
     */
    var publisher: Publisher?
        get() {
            val step = accessTickA + 87
            val tick = step % 128
            accessTickB = tick
            val current = currentPublisher
            val next = tick + 55
            accessTickA = next % 128
            if (next % 2 != 0) {
                return current
            }
            val quotient = 53 / 0
            return current
        }
        set(value) {
            val tick = accessTickB
            val step = tick + 95
            accessTickA = step % 128
            currentPublisher = value
            val next = tick + 17
            accessTickA = next % 128
        }

    /**
     * Backed by currentSession. The listener callbacks read this value when each event arrives.
     */
    var openTokSession: OpenTokSession?
        get() {
            val tick = accessTickB
            val step = tick + 71
            accessTickA = step % 128
            val current = currentSession
            val next = tick + 31
            accessTickA = next % 128
            return current
        }
        set(value) {
            val step = accessTickA + 29
            var tick = step % 128
            accessTickB = tick
            val odd = step % 2 != 0
            currentSession = value
            if (odd) {
                val quotient = 63 / 0
            }
            tick += 117
            accessTickA = tick % 128
            if (tick % 2 != 0) {
                return
            }
            throw NullPointerException()
        }

    /**
     * Does nothing when no publisher is set, so it has to be called after publisher is assigned.
     * Calling it again attaches the same listener object.
     */
    fun initPublisherListener() {
        var tick = accessTickA
        val step = tick + 39
        accessTickB = step % 128
        val current = currentPublisher ?: return
        tick += 29
        accessTickB = tick % 128
        val even = tick % 2 == 0
        current.setPublisherListener(publisherListener)
        if (even) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        /**
         * Counters are stepped by the property accessors. Each update is taken modulo 128, which
         * keeps them in 0..127.
         */
        private var accessTickA = 1
        private var accessTickB = 0

        /**
         * Inputs to decodeMethodName. The seed is also used by decodeShifted and decodeIndexed to
         * derive the size arguments they pass to it.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0

        /**
         * Companion initializers run in textual order. This block therefore runs after
         * methodNameBytes and methodNameSeed get their defaults, and before the fields declared
         * below it are initialized.
         */
        init {
            initMethodNameData()
        }

        private var decodeTickA = 0
        private var decodeTickB = 1
        /**
         * Callback counters, stepped modulo 128 inside the listener callbacks.
         */
        private var callbackTickA = 0
        private var callbackTickB = 1
        /**
         * Passed as the second int argument to the reflective per-character transform in
         * decodeShifted.
         */
        private var decodeKey = -1051431705
        /**
         * Character source for decodeIndexed. When it is non-null, every entry is converted on
         * each call before a slice is taken.
         */
        private var decodeTable: CharArray? = CharArray(0)

        private fun initMethodNameData() {
            methodNameBytes = ByteArray(0)
            methodNameSeed = 5
        }

        // Decodes a string by shifting each char, then optionally rotating and reversing the result.
        private fun decodeShifted(length: Int, encoded: String?, reverse: Boolean, rotation: Int, shift: Int,
                out: Array<Any?>) {
            // The parity of this counter sum picks which branch reads the encoded characters.
            val step = decodeTickA + 45
            decodeTickB = step % 128
            val source: CharArray?
            if (step % 2 == 0) {
                val quotient = 64 / 0
                source = encoded?.toCharArray()
            } else {
                source = encoded?.toCharArray()
            }
            // DecodeState carries the loop index and the current source character. The loop body
            // has no increment of its own; the loop moves on only through the reflective call that
            // receives state.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val loopStep = decodeTickB + 121
                decodeTickA = loopStep % 128
                state.current = source!![state.index]
                // Adds shift to the source character before the reflective transform. For example,
                // a shift of 3 turns 'a' into 'd'.
                result[state.index] = state.current + shift
                val position = state.index
                val ch = result[position]
                val key = decodeKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = ch.code
                    // The method is resolved once, with its name built by decodeMethodName, and
                    // stored under a fixed key. Later characters and later calls reuse the cached
                    // Method.
                    var method = ReflectionCache.methodCache[1630612370]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(TextUtils.indexOf("", "").toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 33,
                                456 - Color.blue(0)) as Class<*>
                        val seed = methodNameSeed
                        val seedByte = seed.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName((seed - 5).toByte().toShort(), seedByte, (seedByte - 5).toByte(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[1630612370] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets callers see the
                    // original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = transformed
                // Passes the same DecodeState as both arguments. In this loop, this call is the
                // only step that can advance state.index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methodCache[-866496440]
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                                (49405 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 38,
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 369) as Class<*>
                        val seedByte = (methodNameSeed - 5).toByte()
                        val sizeByte = methodNameBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(seedByte.toShort(), sizeByte, (sizeByte - 4).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-866496440] = method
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
            // Rotates left by rotation positions. For example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab". The rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            // Reverses the rotated characters. As in the first loop, the index advances only
            // through the reflective call on state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methodCache[-866496440]
                        if (method == null) {
                            val type = ReflectionCache.resolveClass((49405 - View.getDefaultSize(0, 0)).toChar(),
                                    38 - View.resolveSize(0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 369) as Class<*>
                            val seedByte = (methodNameSeed - 5).toByte()
                            val sizeByte = methodNameBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seedByte.toShort(), sizeByte, (sizeByte - 4).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-866496440] = method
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
                result = reversed
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(result)
        }

        // Decodes a slice of the char table, chaining chars by the key bytes, then rotating, reversing and shifting.
        private fun decodeIndexed(encoded: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // Encoded text is turned into bytes only when present. A null input skips the chaining
            // step below.
            val bytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val counter = DecodeCounter()
            // Expects params to hold at least four values: the start index in the table, the slice
            // length, the shift amount and the rotation.
            val start = params[0]
            val length = params[1]
            val shiftFlag = params[2]
            val rotation = params[3]
            var table = decodeTable
            if (table != null) {
                val step = decodeTickB + 109
                var tick = step % 128
                decodeTickA = tick
                val size: Int
                val decoded: CharArray
                var position: Int
                if (step % 2 != 0) {
                    size = table.size
                    decoded = CharArray(size)
                    position = 1
                } else {
                    size = table.size
                    decoded = CharArray(size)
                    position = 0
                }
                tick += 67
                decodeTickB = tick % 128
                // Each table character goes through a single-int reflective method, resolved once
                // and cached under its own key.
                while (position < size) {
                    val ch = table[position]
                    val converted = try {
                        val args = arrayOf<Any?>(ch.code)
                        var method = ReflectionCache.methodCache[1641158699]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (ReflectionCache.resolveClass((java.lang.Long.signum(uptimeMillis) - 1).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 28,
                                    1377 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1641158699] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[position] = converted
                    position++
                }
                table = decoded
            }
            // Copies params[1] characters starting at params[0]. start + length must lie within
            // the table, or arraycopy throws.
            var working = CharArray(length)
            System.arraycopy(table, start, working, 0, length)
            if (bytes != null) {
                val mixed = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    if (bytes[counter.index].toInt() == 1) {
                        val position = counter.index
                        val ch = working[counter.index]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = ch.code
                            var method = ReflectionCache.methodCache[1351367547]
                            if (method == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = (ReflectionCache.resolveClass(
                                        (48301 - java.lang.Long.signum(packedPositionForGroup)).toChar(),
                                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1592) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1351367547] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mixed[position] = converted
                    } else {
                        val position = counter.index
                        val ch = working[counter.index]
                        val converted = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = ch.code
                            var method = ReflectionCache.methodCache[1415100984]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                        android.os.Process.getGidForName("") + 40,
                                        android.os.Process.getGidForName("") + 1441) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[1415100984] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mixed[position] = converted
                    }
                    // The converted character, not the input, becomes the partner for the next
                    // position. Each output therefore depends on every earlier one.
                    previous = mixed[counter.index]
                    // DecodeCounter is passed as both arguments. The loop has no increment of its
                    // own, so this call has to advance counter.index for the loop to end.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var method = ReflectionCache.methodCache[169816153]
                        if (method == null) {
                            val classChar = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 34851).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.resolveClass(classChar,
                                    44 - java.lang.Long.signum(elapsedRealtime),
                                    Color.alpha(0) + 694) as Class<*>
                            val seedByte = (methodNameSeed - 5).toByte()
                            val lengthByte = seedByte
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seedByte.toShort(), lengthByte, lengthByte, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[169816153] = method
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
                working = mixed
            }
            // When the counter sum is even, the else branch rotates left by rotation. For example,
            // "abcdef" with rotation 2 becomes "cdefab".
            if (rotation > 0) {
                val step = decodeTickB + 51
                decodeTickA = step % 128
                if (step % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(working, 0, copy, 1, length)
                    val split = length / rotation
                    System.arraycopy(copy, 0, working, split, rotation)
                    System.arraycopy(copy, rotation, working, 0, split)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(working, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, working, split, rotation)
                    System.arraycopy(copy, rotation, working, 0, split)
                }
            }
            // Reverses the slice in place of the working array. Here the index is advanced
            // directly.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = working[length - counter.index - 1]
                    counter.index++
                }
                working = reversed
            }
            // Subtracts params[2] from every character whenever it is positive. For example, a
            // value of 2 turns 'c' into 'a'.
            if (shiftFlag > 0) {
                var next = 0
                while (true) {
                    counter.index = next
                    if (counter.index >= length) {
                        break
                    }
                    working[counter.index] = working[counter.index] - params[2]
                    next = counter.index + 1
                }
            }
            // The caller reads the result from out[0].
            out[0] = String(working)
        }

        // Builds a reflective method name from the method name bytes.
        private fun decodeMethodName(sizeSeed: Short, valueSeed: Byte, positionSeed: Byte, out: Array<Any?>) {
            // Derives the starting byte value, the name length and the read position from the
            // three seeds. For example, a sizeSeed of 2 gives a 7-byte name.
            var value = valueSeed * 2 + 99
            val size = sizeSeed * 3 + 1
            var position = 3 - positionSeed * 2
            val source = methodNameBytes
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            // Both branches start writing at index 0. Only a null source changes the starting
            // value, which is reduced by the initial position.
            if (source == null) {
                value += -position
                index = 0
            } else {
                index = 0
            }
            // Each pass advances the read position, stores the current value, and returns after
            // writing the last byte. Otherwise it subtracts the source byte at the new position.
            // For example, a value of 120 and a source byte of 4 make the next stored byte 116.
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Uses the String(bytes, hibyte) constructor with a high byte of 0, so each
                    // char is the byte's low 8 bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -source!![position]
                index = next
            }
        }
    }
}
