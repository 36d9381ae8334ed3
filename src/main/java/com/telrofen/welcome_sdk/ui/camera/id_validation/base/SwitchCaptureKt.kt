/*
 * Builds the manual-capture switch details for an ID scan: it picks an event from the validation
 * phase, an instruction text from the ID category and, for a front scan, an extra text from the ID
 * type, and packs them into a SwitchCapture. Every text comes from decodeString, which maps the
 * shared encodedChars table through methods looked up by reflection and cached in ReflectionCache.
 * It then slices the result and can transform it per character, rotate it, reverse it and shift it
 * down. decodeMethodName builds a helper's method name from nameTable using running sums. The
 * private counters hold shared state: reads of opaqueSeed and phaseSeed pick branches by parity,
 * and results are written modulo 128.
 */
@file:JvmName("SwitchCaptureKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.a.b.DecodeCounter
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import java.lang.reflect.Method

/**
 * Byte table read only by decodeMethodName, where entries are added one after another onto a
 * running byte value.
 */
@JvmField
var nameTable: ByteArray? = byteArrayOf()

@JvmField
val nameSeed: Int = 45

/**
 * The counters below are written only as (other counter + constant) % 128, so written values stay
 * in 0..127, and the parity of each sum picks a branch.
 */
private var opaqueResult = 0
private var opaqueSeed = 1
/**
 * phaseSeed is only read in this file, so it stays 1: the sum at the FIRST-category check is 80,
 * which is even, and the sum in the null-idType branch is 76, which is also even.
 */
private var phaseResult = 0
private var phaseSeed = 1
/**
 * Source table for decodeString; every call maps each character through a reflected one-argument
 * method before any slice is taken.
 */
private var encodedChars: CharArray? = charArrayOf()

fun switchCaptureOf(
    validationPhase: ValidationPhase,
    idCategory: IdCategory,
    idType: IdScan.IdType?
): SwitchCapture {
    // Front-ID and passport phases share the front event; any other phase except the back scan
    // throws IllegalArgumentException with a decoded message.
    val switchMessage = when (validationPhase) {
        ValidationPhase.SCAN_ID_FRONT, ValidationPhase.SCAN_PASSPORT -> {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        }
        ValidationPhase.SCAN_ID_BACK -> Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        else -> {
            val result = arrayOfNulls<Any>(1)
            decodeString("", false, intArrayOf(), result)
            throw IllegalArgumentException((result[0] as String).intern())
        }
    }
    val switchMessageInstruction: String
    // The two FIRST-category decodings differ only in the reverse flag; with phaseSeed at 1 the
    // sum is 80, so the reversed branch runs.
    if (idCategory == IdCategory.FIRST) {
        val step = phaseSeed + 79
        phaseResult = step % 128
        if (step % 2 != 0) {
            val result = arrayOfNulls<Any>(1)
            decodeString(null, false, intArrayOf(), result)
            switchMessageInstruction = (result[0] as String).intern()
        } else {
            val result = arrayOfNulls<Any>(1)
            decodeString(null, true, intArrayOf(), result)
            switchMessageInstruction = (result[0] as String).intern()
        }
    } else {
        val result = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), result)
        switchMessageInstruction = (result[0] as String).intern()
    }
    // Stays null unless the phase is SCAN_ID_FRONT and the type maps to 1 or 2.
    var powerCapture: String? = null
    if (validationPhase == ValidationPhase.SCAN_ID_FRONT) {
        val switchInstructionForIdTypePassport: Int
        if (idType != null) {
            // ID maps to 1 and PASSPORT maps to 2; any other type maps to 0, which adds no extra
            // text.
            switchInstructionForIdTypePassport = when (idType) {
                IdScan.IdType.ID -> 1
                IdScan.IdType.PASSPORT -> 2
                else -> 0
            }
        } else {
            val step = phaseSeed + 75
            phaseResult = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // -1 matches neither 1 nor 2, so a null idType leaves powerCapture null.
            switchInstructionForIdTypePassport = -1
        }
        if (switchInstructionForIdTypePassport != 1) {
            if (switchInstructionForIdTypePassport == 2) {
                val result = arrayOfNulls<Any>(1)
                decodeString("", false, intArrayOf(), result)
                powerCapture = (result[0] as String).intern()
            }
        } else {
            val result = arrayOfNulls<Any>(1)
            decodeString("", false, intArrayOf(), result)
            powerCapture = (result[0] as String).intern()
        }
    }
    return SwitchCapture(switchMessage, switchMessageInstruction, powerCapture)
}

/**
 * Decodes a string from the embedded character table and writes it to result[0].
 * params holds the start offset, length, character shift and rotation.
 */
private fun decodeString(data: String?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
    // Per-position mask bytes: a byte equal to 1 selects one two-argument transform, and any other
    // value selects the second one.
    val mask = data?.toByteArray(charset(""))
    val counter = DecodeCounter()
    val start = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var source = encodedChars
    if (source != null) {
        val size = source.size
        val copy = CharArray(size)
        val chars: CharArray = source
        var index = 0
        while (true) {
            if (index >= size) {
                source = copy
                break
            }
            val current = chars[index]
            val decoded: Char
            try {
                val args = arrayOf<Any?>(current.code)
                // Each reflected method is resolved only on a cache miss and is then stored under
                // the same integer key, so later calls skip the class and method lookup.
                var method = ReflectionCache.methods.get(1641158699)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.resolveClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 28,
                        1377 - TextUtils.lastIndexOf("", '0')
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1641158699, method)
                }
                decoded = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the exception thrown by the
                // invoked method rather than the reflection wrapper.
                throw e.cause ?: e
            }
            copy[index] = decoded
            index++
        }
    }
    var buffer = CharArray(length)
    // Takes length characters starting at start from the mapped table; an out-of-range slice makes
    // System.arraycopy throw.
    System.arraycopy(source, start, buffer, 0, length)
    if (mask != null) {
        val tempBuffer = CharArray(length)
        counter.position = 0
        var prev = '\u0000'
        // Chained decoding: each position receives its own character and the previous output
        // character, so changing one output changes how the next one decodes.
        while (counter.position < length) {
            if (mask[counter.position] == 1.toByte()) {
                val index = counter.position
                val current = buffer[counter.position]
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = prev.code
                    args[0] = current.code
                    var method = ReflectionCache.methods.get(1351367547)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (TextUtils.getOffsetAfter("", 0) + 48301).toChar(),
                            81 - AndroidCharacter.getMirror('0').code,
                            1591 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1351367547, method)
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tempBuffer[index] = decoded
            } else {
                val index = counter.position
                val current = buffer[counter.position]
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = prev.code
                    args[0] = current.code
                    var method = ReflectionCache.methods.get(1415100984)
                    if (method == null) {
                        val classKey = TextUtils.getCapsMode("", 0, 0).toChar()
                        val classLength = 39 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionCache.resolveClass(
                            classKey, classLength,
                            1441 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1415100984, method)
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tempBuffer[index] = decoded
                val step = opaqueSeed + 87
                opaqueResult = step % 128
                val parity = step % 2
            }
            // Stores this position's output as the chain input for the next position.
            prev = tempBuffer[counter.position]
            // Advances the counter through a reflectively resolved helper
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = counter
                args[0] = counter
                var method = ReflectionCache.methods.get(169816153)
                if (method == null) {
                    val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 34851).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val helperClass = ReflectionCache.resolveClass(
                        classKey,
                        43 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 694
                    ) as Class<*>
                    val seed: Byte = 0
                    val lengthByte: Byte = seed
                    val nameResult = arrayOfNulls<Any>(1)
                    // decodeMethodName supplies the helper's method name; the resolved method
                    // takes two Object arguments, and the counter is passed as both.
                    decodeMethodName(seed.toInt(), lengthByte, lengthByte, nameResult)
                    method = helperClass.getMethod(nameResult[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(169816153, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        buffer = tempBuffer
    }
    // Rotates left by rotation; with length 5 and rotation 2, "abcde" becomes "cdeab" (the tail
    // cde moves to the front and ab goes to the end).
    if (rotation > 0) {
        val tempBuffer = CharArray(length)
        System.arraycopy(buffer, 0, tempBuffer, 0, length)
        val remaining = length - rotation
        System.arraycopy(tempBuffer, 0, buffer, remaining, rotation)
        System.arraycopy(tempBuffer, rotation, buffer, 0, remaining)
    }
    // Writes a reversed copy, so "abc" becomes "cba"; the parity of opaqueSeed + 27 chooses
    // whether filling starts at index 0 or 1.
    if (reverse) {
        val step = opaqueSeed + 27
        opaqueResult = step % 128
        val reversedBuffer: CharArray
        var next: Int
        if (step % 2 != 0) {
            reversedBuffer = CharArray(length)
            next = 1
        } else {
            reversedBuffer = CharArray(length)
            next = 0
        }
        while (true) {
            counter.position = next
            if (counter.position >= length) {
                break
            }
            val innerStep = opaqueSeed + 103
            opaqueResult = innerStep % 128
            val parity = innerStep % 2
            reversedBuffer[counter.position] = buffer[length - counter.position - 1]
            next = counter.position + 1
        }
        buffer = reversedBuffer
    }
    // Subtracts the shift from every character code; a shift of 3 turns 'd' (100) into 'a' (97).
    if (shift > 0) {
        val step = opaqueResult + 111
        opaqueSeed = step % 128
        val parity = step % 2
        var next = 0
        while (true) {
            counter.position = next
            if (counter.position >= length) {
                break
            }
            val innerStep = opaqueResult + 11
            opaqueSeed = innerStep % 128
            val innerParity = innerStep % 2
            buffer[counter.position] = (buffer[counter.position].code - params[2]).toChar()
            next = counter.position + 1
        }
    }
    // The result goes out through result[0], and every caller casts it to String and interns it.
    result[0] = String(buffer)
}

/**
 * Builds a method name from the byte table; each byte is a running sum of table entries.
 */
private fun decodeMethodName(offset: Int, seedByte: Byte, lengthByte: Byte, result: Array<Any?>) {
    // The loop pre-increments index, so the first table entry added is at 4 - 2*offset. The length
    // is 1 - 4*lengthByte, so a lengthByte of -2 gives 9 bytes. The starting byte value is
    // 3*seedByte + 99.
    var index = 3 - offset * 2
    val length = 1 - lengthByte * 4
    val table = nameTable
    var value = seedByte * 3 + 99
    val bytes = ByteArray(length)
    var pos: Int
    if (table == null) {
        // With no table, the starting value is index + length instead of the seed-based value.
        value = index + length
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        index++
        bytes[pos] = value.toByte()
        // Each byte is written before the next table entry is added, so byte n equals the start
        // value plus the sum of n consecutive entries, truncated to 8 bits.
        if (++pos == length) {
            // This String constructor with a high byte of 0 turns each byte into the char with
            // code (byte & 0xff), so all chars fall in 0..255.
            result[0] = java.lang.String(bytes, 0).toString()
            return
        }
        value += table!![index]
    }
}
