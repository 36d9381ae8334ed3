/*
 * Blurs images for Glide with RenderScript's intrinsic blur and writes the disk cache key for its
 * output. transform copies the source into a mutable ARGB_8888 bitmap, blurs it in place through
 * two allocations and returns that copy. updateDiskCacheKey derives three integers from
 * ViewConfiguration and passes them to decryptString, which rebuilds the key string from
 * cipherChars and cipherKey. The companion's init block assigns methodNameKey and cipherChars
 * before any decoding, and both decoders read them.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.app.runtime.LoopCounter
import com.a.b.ReflectionCache
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.lang.reflect.Method
import java.security.MessageDigest

import kotlin.text.Charsets

class BlurTransformation(context: Context) : BitmapTransformation() {

    /**
     * Created once per transformation from the given context and reused by every transform call.
     */
    private val renderScript: RenderScript = RenderScript.create(context)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Copying leaves Glide's source bitmap untouched and yields a mutable 8-bit RGBA buffer,
        // which matches the U8_4 element used below; this copy, not a pool bitmap, is what gets
        // returned.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        // USAGE_SHARED lets the allocation share the bitmap's memory, and output reuses input's
        // type so the blur writes an image of the same size.
        val input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setInput(input)
        // The radius is a constant, so every call blurs by the same amount whatever the image
        // size.
        val radius = 25f
        script.setRadius(radius) // entre 0 y 25
        // forEach runs the blur from input into output; copyTo then overwrites the copied bitmap
        // with the blurred pixels.
        script.forEach(output)
        output.copyTo(bitmap)
        return bitmap
    }

    /**
     * The bytes written here are what Glide uses to tell this transformation's cached results
     * apart, so they must come out the same on every call.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The shifted ViewConfiguration values give the seed character, the count of characters to
        // decode and the start position in cipherChars.
        val seed = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 62138).toChar()
        val length = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val offset = ViewConfiguration.getScrollDefaultDelay() shr 16
        // The single-slot array serves as an out parameter for decryptString; intern then returns
        // the canonical String for that text.
        val result = arrayOfNulls<Any>(1)
        decryptString(seed, length, offset, result)
        messageDigest.update((result[0] as String).intern().toByteArray(Charsets.UTF_8))
    }

    companion object {
        @JvmField
        var methodNameKey: ByteArray? = null

        @JvmField
        var methodNameKeyTag = 0

        private var cipherKey = 0L
        private var cipherChars: CharArray? = null

        init {
            initMethodNameKey()
            initCipher()
        }

        /**
         * Assigns the key table and tag that decodeMethodName reads.
         */
        private fun initMethodNameKey() {
            methodNameKey = byteArrayOf()
            methodNameKeyTag = 13
        }

        /**
         * Assigns the character table and 64-bit key that decryptString combines per character.
         */
        private fun initCipher() {
            cipherChars = charArrayOf()
            cipherKey = 9097256050098245936L
        }

        // Rebuilds an obfuscated string from the cipher table through reflectively resolved helpers.
        private fun decryptString(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loops below never increment counter.index themselves, so each ends only because
            // the reflected call receiving the counter advances it.
            val counter = LoopCounter()
            val values = LongArray(length)
            counter.index = 0
            // First pass: each character from cipherChars goes through two reflected calls, the
            // first on its code and the second combining that result with the position, cipherKey
            // and seed; the outcome is stored in values.
            while (counter.index < length) {
                val position = counter.index
                val source = cipherChars!![offset + counter.index]
                val mixed = try {
                    val args = arrayOf<Any?>(source.code)
                    // Resolved methods are cached under fixed integer ids, so class loading and
                    // name decoding happen only on the first miss.
                    var method = ReflectionCache.methodCache.get(809665822)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 28,
                            507 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, names)
                        method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(809665822, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps the invoked method's failure in an
                    // InvocationTargetException; rethrowing its cause surfaces the original
                    // exception, and a throwable without a cause is rethrown as is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val step = counter.index.toLong()
                val key = cipherKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = seed.code
                    args[2] = key
                    args[1] = step
                    args[0] = mixed
                    var method = ReflectionCache.methodCache.get(-477442310)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 26,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 431
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, names)
                        method = type.getMethod(
                            names[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-477442310, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // position was captured before the reflected calls, so the value lands at the
                // index this iteration started with.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    // This id is also used by the second pass, so whichever pass resolves the
                    // method first fills the cache for both.
                    var method = ReflectionCache.methodCache.get(1575965699)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val typeSeed = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar()
                        val typeIndex = TextUtils.lastIndexOf("", '0') + 43
                        val pointLength = PointF.length(0f, 0f)
                        method = (ReflectionCache.loadClass(
                            typeSeed,
                            typeIndex,
                            1550 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1575965699, method)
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
            // Second pass: each long keeps only its low 16 bits as a char, again stepping through
            // the shared reflected call.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = ReflectionCache.methodCache.get(1575965699)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            42 - TextUtils.getOffsetAfter("", 0),
                            1550 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1575965699, method)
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
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        // Rebuilds a reflected method name from the method name key.
        private fun decodeMethodName(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            // size is 1 - 3 * s and the starting value is 113 + 3 * i; with s = 0, the calls here
            // build one byte each, starting at 113 for i = 0 and 116 for i = 1.
            val size = 1 - s * 3
            var value = i * 3 + 113
            var keyIndex = 4 - b * 4
            val key = methodNameKey
            val bytes = ByteArray(size)
            var position = 0
            // Without a key table the starting value becomes size - keyIndex and the index moves
            // up one; for s = 0 and b = 0 that gives 1 - 4 = -3 and index 5.
            if (key == null) {
                value = size + -keyIndex
                keyIndex++
            }
            // Each step stores value, then subtracts the next key byte; the loop returns as soon
            // as size bytes are written, so with size 1 no key byte is ever read.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // The two-argument byte constructor with high byte 0 maps each byte to one
                    // char, which is then copied into a Kotlin String.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -key!![keyIndex]
                keyIndex++
                position = next
            }
        }
    }
}
