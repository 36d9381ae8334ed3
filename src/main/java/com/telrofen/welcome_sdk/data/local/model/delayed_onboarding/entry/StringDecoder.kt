package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entry

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCursor
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import java.lang.reflect.Method

class StringDecoder(
    private val owner: DelayedOnboarding,
    private val step: OnboardingStep,
) {

    companion object {

        @JvmField
        var keyBytes: ByteArray? = null

        @JvmField
        var keyBase: Int = 0
        private var mask: Long = 0L

        // Counters that alternate the branch taken on each call.
        private var rotorA: Int = 0
        private var rotorB: Int = 0
        private var seqA: Int = 0
        private var seqB: Int = 0

        init {
            initKeys()
            initMask()
            rotorA = 0
            rotorB = 1
            seqA = 0
            seqB = 1
            val turn = seqA + 61
            seqB = turn % 128
            if (turn % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyBase = 142
        }

        @JvmStatic
        private fun initMask() {
            mask = 1272715112034614934L
        }

        @JvmStatic
        private fun decodeString(
            encoded: String?,
            value: Int,
            out: Array<Any?>,
        ) {
            val start = rotorA + 75
            rotorB = start % 128
            val chars: CharArray? = encoded?.toCharArray()
            val cursor = DecodeCursor()
            cursor.value = value
            val length = chars!!.size
            val ls = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val turn = rotorB + 99
                rotorA = turn % 128
                if (turn % 2 != 0) {
                    val index = cursor.index
                    val c = chars[cursor.index]
                    val decoded = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = c.code
                        var method = ReflectionCache.methods.get(1046202843)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val classKey = (30816 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                            val classOffset = 17 - ImageFormat.getBitsPerPixel(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                classOffset,
                                623 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 1, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1046202843, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ls[index] = decoded / (mask or 0x2463abf52c0bfdcdL)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(877460609)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val classKey = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val classOffset = 27 - Color.alpha(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                classOffset,
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 507,
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(877460609, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    continue
                }
                val index = cursor.index
                val c = chars[cursor.index]
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = cursor
                    args[1] = cursor
                    args[0] = c.code
                    var method = ReflectionCache.methods.get(1046202843)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.resolveClass(
                            (30815 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                            19 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 622,
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1046202843, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                ls[index] = decoded xor (mask xor 0x2463abf52c0bfdcdL)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val classOffset = 27 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.resolveClass(
                            classKey,
                            classOffset,
                            508 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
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
            val cs = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val turn = rotorA + 3
                rotorB = turn % 128
                if (turn % 2 == 0) {
                    cs[cursor.index] = ls[cursor.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methods.get(877460609)
                        if (method == null) {
                            val classKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                28 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                506 - MotionEvent.axisFromString(""),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(877460609, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                cs[cursor.index] = ls[cursor.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.methods.get(877460609)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            28 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            506 - MotionEvent.axisFromString(""),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(877460609, method)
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
            out[0] = String(cs)
        }

        // Builds the name of a reflectively resolved method from the key bytes.
        @JvmStatic
        private fun decodeBytes(
            lengthSeed: Int,
            offsetSeed: Int,
            valueSeed: Int,
            out: Array<Any?>,
        ) {
            val key = keyBytes
            var value = 110 - valueSeed * 2
            val length = lengthSeed * 2 + 1
            var offset = offsetSeed * 4 + 4
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                value = offset + last
                position = -1
                offset++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte widened to a char with a zero high byte.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += key!![offset]
                offset++
            }
        }
    }

    fun owner(): DelayedOnboarding {
        val turn = seqB + 43
        seqA = turn % 128
        val result = owner
        if (turn % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        var counter = seqA
        val turn = counter + 101
        seqB = turn % 128
        if (turn % 2 != 0) {
            if (this === other) return true
            if (other !is StringDecoder) {
                seqB = (counter + 73) % 128
                counter += 61
                seqB = counter % 128
                if (counter % 2 != 0) {
                    return false
                }
                throw NullPointerException()
            }
            if (owner == other.owner) {
                return step == other.step
            }
            val next = seqB + 85
            seqA = next % 128
            if (next % 2 == 0) {
                return false
            }
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        val turn = seqA + 25
        seqB = turn % 128
        return if (turn % 2 != 0) {
            owner.hashCode() * 31 + step.hashCode()
        } else {
            (owner.hashCode() shr 60) * step.hashCode()
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val prefixKey = 20398 - ImageFormat.getBitsPerPixel(0)
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", prefixKey, prefix)
        val withOwner = builder.append((prefix[0] as String).intern()).append(owner)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val separatorKey = 58152 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val separator = arrayOfNulls<Any>(1)
        decodeString("", separatorKey, separator)
        val text = withOwner.append((separator[0] as String).intern()).append(step).append(')').toString()
        val turn = seqB + 83
        seqA = turn % 128
        if (turn % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return text
    }
}
