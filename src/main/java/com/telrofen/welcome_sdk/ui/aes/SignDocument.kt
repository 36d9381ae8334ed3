package com.telrofen.welcome_sdk.ui.aes

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.data.local.CipherKeys
import com.telrofen.welcome_sdk.data.remote.NetworkResult
import com.telrofen.welcome_sdk.data.remote.RemoteApi
import com.telrofen.welcome_sdk.data.remote.beans.ExitConfirmationBean
import com.strings.cipher.CipherState
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private var segments: IntArray? = intArrayOf()
private var keyBytes: ByteArray? = byteArrayOf()
private var keyHashInit: Int = 164


internal suspend fun signDocument(value: String): Flow<NetworkResult> {
    val obj = JSONObject()
    obj.putOpt(decrypt(intArrayOf(), 11), value)
    obj.putOpt(decrypt(intArrayOf(), 13), true)
    val body = obj.toString()
    val mediaType = decrypt(intArrayOf(), 16)
        .toMediaType()
    val requestBody = body.toRequestBody(mediaType)

    val token = CipherKeys.getToken()
    return RemoteApi
        .submitSignature(
            token,
            requestBody
        )
}

/**
 * Decodes a string packed as pairs of 32-bit words, running each pair through a
 * 16-round Feistel network keyed by [segments].
 */
private fun decrypt(e: IntArray, len: Int): String {
    val cipherState = CipherState()
    val temp = CharArray(4)
    val res = CharArray(e.size * 2)

    // Key words are mapped through a reflectively resolved method; the shared table stays unchanged.
    var keyShort = segments
    if (keyShort != null) {
        val converted = IntArray(keyShort.size)
        for (i in converted.indices) {
            converted[i] = try {
                ((ReflectionCache.methodCache[1723873356]
                    ?: (ReflectionCache.loadClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        SystemClock.currentThreadTimeMillis()
                            .let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 49,
                        792 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>)
                        .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType).also {
                            ReflectionCache.methodCache[1723873356] = it
                        }) as Method).invoke(null, keyShort[i]) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        keyShort = converted
    }
    val k = IntArray(keyShort!!.size)
    var keyCopy = segments
    if (keyCopy != null) {
        val converted = IntArray(keyCopy.size)
        for (i in converted.indices) {
            converted[i] = try {
                ((ReflectionCache.methodCache[1723873356]
                    ?: (ReflectionCache.loadClass(
                        View.getDefaultSize(0, 0).toChar(),
                        51 - ViewConfiguration.getScrollFriction()
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        792 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>)
                        .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType).also {
                            ReflectionCache.methodCache[1723873356] = it
                        }) as Method).invoke(null, keyCopy[i]) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        keyCopy = converted
    }
    System.arraycopy(keyCopy, 0, k, 0, k.size)
    cipherState.position = 0
    // two words per block; the position is advanced by the reflectively resolved step method
    while (cipherState.position < e.size) {
        temp[0] = (e[cipherState.position] shr 16).toChar()                       // upper 16 bits of first word
        temp[1] = e[cipherState.position].toChar()                                // lower 16 bits of first word
        temp[2] = (e[cipherState.position + 1] shr 16).toChar()                   // upper 16 bits of second word
        temp[3] = e[cipherState.position + 1].toChar()                            // lower 16 bits of second word
        cipherState.left = (temp[0].code shl 16) + temp[1].code
        cipherState.right = (temp[2].code shl 16) + temp[3].code
        CipherState.keySchedule(k)
        var i = 0
        while (i < 16) {
            cipherState.left = cipherState.left xor k[i]
            val mixed = CipherState.sBox(cipherState.left)
            val value = try {
                ((ReflectionCache.methodCache[-629051312]
                    ?: (ReflectionCache.loadClass(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        35 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        1405 - TextUtils.indexOf("", "", 0, 0)
                    ) as Class<*>)
                        .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        .also {
                            ReflectionCache.methodCache[-629051312] = it
                        }) as Method).invoke(null, cipherState, mixed, cipherState, cipherState) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            cipherState.left = cipherState.right
            cipherState.right = value
            i += 1
        }
        val swap = cipherState.left
        cipherState.left = cipherState.right
        cipherState.right = swap

        cipherState.right = cipherState.right xor k[16]
        cipherState.left = cipherState.left xor k[17]
        temp[0] = (cipherState.left ushr 16).toChar()
        temp[1] = (cipherState.left).toChar()
        temp[2] = (cipherState.right ushr 16).toChar()
        temp[3] = (cipherState.right).toChar()
        CipherState.keySchedule(k)
        res[cipherState.position * 2] = temp[0]
        res[cipherState.position * 2 + 1] = temp[1]
        res[cipherState.position * 2 + 2] = temp[2]
        res[cipherState.position * 2 + 3] = temp[3]
        try {
            ((ReflectionCache.methodCache[1011421517]
                ?: (ReflectionCache.loadClass(
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 29755).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37,
                    287 - ViewConfiguration.getGlobalActionKeyTimeout()
                        .let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }
                ) as Class<*>)
                    .getMethod(
                        decodeName(0, 1, 0), Any::class.java, Any::class.java
                    ).also {
                        ReflectionCache.methodCache[1011421517] = it
                    }) as Method).invoke(null, cipherState, cipherState)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    return String(res, 0, len)
}

private fun decodeName(length: Short, current: Int, offset: Int): String {
    val bytes = keyBytes
    val size = length * 2 + 1
    var cmc = current * 3 + 101
    var index = offset * 2 + 4
    val d = ByteArray(size)
    val start = 0
    var pos = start
    if (bytes == null) {
        index++
        cmc = -size + cmc
    }
    while (true) {
        d[pos] = cmc.toByte()
        pos++
        if (pos == size) break
        cmc = -bytes!![index] + cmc
        index++
    }
    // each byte maps to the char with the same low 8 bits
    val value = String(d, Charsets.ISO_8859_1)
    return value
}
