/*
 * Adapts the Huawei fused location client to ILocationFetcher: last-location queries come back
 * through a Task, and continuous updates go through Huawei callbacks that wrap the caller's
 * callbacks. Each wrapper is stored in a map keyed by the caller's callback, so
 * removeLocationUpdates and stopAllLocationUpdates can unregister the exact object that was
 * registered with the client. Before unregistering, both methods build a verbose log message with
 * decodeLookupKey. That method runs a 16-round Feistel network over pairs of ints, using round
 * keys derived from lookupKeys through methods resolved by reflection and cached in
 * ReflectionCache. decodeName builds those method names from keyBytes, so the companion init must
 * run initKeys and initLookupKeys before any decode.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.location.Location
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lorrivel.runtime.CipherState
import com.a.b.ReflectionCache
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import timber.log.Timber
import java.lang.reflect.Method
import com.huawei.hms.location.LocationCallback as HuaweiLocationCallback

/**
 *  Huawei Fused Location implementation of [ILocationFetcher] using Huawei mobile services.
 */
class HuaweiLocationFetcherImpl(
    context: Context
) : ILocationFetcher {

    /**
     * One client is created per instance, and every registration and removal goes through it.
     */
    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Keyed by the caller's callback, so removal can find the Huawei wrapper that was actually
     * registered; registering the same callback again replaces its entry, and only the newest
     * wrapper stays reachable here.
     */
    private val callbacks: MutableMap<LocationCallback, HuaweiLocationCallback> = HashMap()

    override fun getLastLocation(): Task<Location> {
        val task = Task<Location>()
        // The task is returned before the lookup finishes, and only a success listener is
        // attached, so the task gets a value only if the lookup succeeds; that value may be a null
        // Location.
        client.lastLocation.addOnSuccessListener { location -> deliverLocation(task, location) }
        val next = phase + 23
        state = next % 128
        return task
    }

    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        // Requests high-accuracy fixes with an interval of 2000 ms, so updates arrive about every
        // two seconds.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 2000L

        // Huawei callback wrapper implementation
        val huaweiLocationCallback: HuaweiLocationCallback = object : HuaweiLocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result or a result with no last location is dropped, so the caller only
                // ever receives non-null locations.
                locationResult?.lastLocation?.let { locationCallback.onLocationResult(it) }
            }
        }
        callbacks[locationCallback] = huaweiLocationCallback

        // Huawei delivers results on the given looper's thread, so the caller's onLocationResult
        // runs there.
        client.requestLocationUpdates(locationRequest, huaweiLocationCallback, looper)
        val next = phase + 15
        state = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        val next = phase + 99
        state = next % 128
        // An unknown callback yields null, and the method then does nothing.
        val huaweiCallback = callbacks[locationCallback]

        if (huaweiCallback != null) {
            val text = intArrayOf()
            // For any pid below 2^22 the shift gives 0, so 43 characters of the decoded text are
            // kept.
            val length = 43 - (Process.myPid() shr 22)
            val result = arrayOfNulls<Any>(1)
            decodeLookupKey(text, length, result)
            // The decoded message is logged at verbose level just before the wrapper is
            // unregistered.
            Timber.v((result[0] as String).intern())
            client.removeLocationUpdates(huaweiCallback)

            // The entry is removed only after the client call, so a failure in
            // removeLocationUpdates leaves the mapping in place.
            callbacks.remove(locationCallback)
            val next2 = phase + 91
            state = next2 % 128
        }
    }

    override fun stopAllLocationUpdates() {
        val next = state + 75
        phase = next % 128
        val text = intArrayOf()
        // getPackedPositionGroup(0L) gives 0 here, so 44 decoded characters are kept.
        val length = 44 - ExpandableListView.getPackedPositionGroup(0L)
        val result = arrayOfNulls<Any>(1)
        decodeLookupKey(text, length, result)
        Timber.v((result[0] as String).intern())

        // Unregisters every wrapper but leaves the map entries in place, so a later
        // removeLocationUpdates for the same callback still finds its wrapper.
        callbacks.forEach { (_, huaweiCallback) ->
            client.removeLocationUpdates(huaweiCallback)
        }
        val next2 = state + 41
        phase = next2 % 128
        if (next2 % 2 != 0) {
            return
        }
        throw NullPointerException()
    }

    companion object {

        /**
         * Public and static for Java callers; decodeName reads this array as the table it
         * subtracts from.
         */
        @JvmField
        var keyBytes: ByteArray? = null

        /**
         * Only its lowest bit is used, as the seed passed to decodeName; initKeys sets it to 143,
         * so that bit is 1.
         */
        @JvmField
        var keySeed: Int = 0

        /**
         * Source values for the round keys; decodeLookupKey maps each entry through a reflected
         * int-to-int method before use.
         */
        private var lookupKeys: IntArray? = null
        private var scratchPhase: Int = 0
        private var cyclePhase: Int = 1
        private var state: Int = 0
        private var phase: Int = 1

        /**
         * initKeys runs before initLookupKeys, so keyBytes and keySeed are ready before any lookup
         * key is decoded.
         */
        init {
            keySeed = 0
            initKeys()
            scratchPhase = 0
            cyclePhase = 1
            state = 0
            phase = 1
            initLookupKeys()
            val next = state + 61
            phase = next % 128
        }

        /**
         * Send location to [ILocationFetcher.getLastLocation] task
         *
         * @param[task] location receiver
         * @param[location] target data
         */
        private fun deliverLocation(task: Task<Location>, location: Location?) {
            val next = state + 69
            phase = next % 128
            // Completes the task from getLastLocation with whatever Huawei returned, null
            // included.
            task.onSuccess(location)
            val next2 = phase + 99
            state = next2 % 128
        }

        /**
         * Decodes the encrypted [text] block by block with the lookup key table and stores the
         * first [length] characters of the result in [result].
         */
        private fun decodeLookupKey(text: IntArray, length: Int, result: Array<Any?>) {
            // Holds the block index and the left and right 32-bit halves shared by the rounds and
            // the reflected calls.
            val cipher = CipherState()
            val packed = CharArray(4)
            // Each input int unpacks into two 16-bit chars, so the output holds twice as many
            // chars as text has ints.
            val unpacked = CharArray(text.size * 2)

            // If lookupKeys is null this block is skipped, and keys!! below then throws.
            var keys = lookupKeys
            if (keys != null) {
                val sourceKeys = keys
                var next = cyclePhase + 1
                scratchPhase = next % 128
                val size = sourceKeys.size
                // Each entry is replaced by the reflected method's result for it, in the same
                // position.
                val decodedKeys = IntArray(size)
                var i = 0
                while (true) {
                    if (i >= size) {
                        next = cyclePhase + 19
                        scratchPhase = next % 128
                        keys = decodedKeys
                        break
                    }
                    next = cyclePhase + 23
                    scratchPhase = next % 128
                    if (next % 2 != 0) {
                        decodedKeys[i] = try {
                            val args = arrayOf<Any?>(sourceKeys[i])
                            // The Method is resolved once under this cache key and reused for
                            // later entries and calls.
                            var method = ReflectionCache.methods.get(1723873356)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    View.resolveSize(0, 0).toChar(),
                                    Color.alpha(0) + 50,
                                    792 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                // With keySeed 143 the seed is 1, offset is -1, and count is 0,
                                // which makes decodeName produce a one-character name.
                                val seed = (keySeed and 1).toByte()
                                val offset = (-seed).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(seed, offset.toShort(), (offset + 1).toByte(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1723873356, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps errors in InvocationTargetException; rethrowing the
                            // cause surfaces the method's own exception.
                            throw e.cause ?: e
                        }
                        i *= 1
                        continue
                    }
                    decodedKeys[i] = try {
                        val args = arrayOf<Any?>(sourceKeys[i])
                        var method = ReflectionCache.methods.get(1723873356)
                        if (method == null) {
                            val first = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionCache.loadClass(
                                first,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 49,
                                791 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            val seed = (keySeed and 1).toByte()
                            val offset = (-seed).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), (offset + 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1723873356, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    i++
                }
            }

            // Only the length of the first derived array is used, as the number of round keys to
            // copy.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The same per-entry mapping is applied again to lookupKeys, and the result becomes
            // the round keys.
            var copySource = lookupKeys
            if (copySource != null) {
                val next = scratchPhase + 77
                cyclePhase = next % 128
                val copySize = copySource.size
                val decodedKeys = IntArray(copySize)
                for (i in 0 until copySize) {
                    val key = copySource[i]
                    decodedKeys[i] = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methods.get(1723873356)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                50 - KeyEvent.normalizeMetaState(0),
                                792 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val seed = (keySeed and 1).toByte()
                            val offset = (-seed).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, offset.toShort(), (offset + 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1723873356, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                copySource = decodedKeys
            }
            // The round-key loop reads indices 0 to 17, so at least 18 keys must be copied.
            System.arraycopy(copySource, 0, roundKeys, 0, size)

            cipher.index = 0
            // Each block uses text[index] and text[index + 1], so text needs an even length;
            // nothing here advances index except calls that receive cipher.
            while (cipher.index < text.size) {
                packed[0] = (text[cipher.index] shr 16).toChar()
                packed[1] = text[cipher.index].toChar()
                packed[2] = (text[cipher.index + 1] shr 16).toChar()
                packed[3] = text[cipher.index + 1].toChar()
                // Joins two 16-bit chars into a 32-bit half: the high half is shifted left by 16
                // and the low half is added.
                cipher.left = (packed[0].code shl 16) + packed[1].code
                cipher.right = (packed[2].code shl 16) + packed[3].code
                CipherState.swapKeyOrder(roundKeys)
                var round = 0
                // Sixteen rounds use round keys 0 to 15; keys 16 and 17 are applied after the
                // loop.
                while (round < 16) {
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(cipher.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = cipher
                        args[2] = cipher
                        args[1] = mixed
                        args[0] = cipher
                        // This reflected call combines the round-function output with cipher state
                        // into the new right half.
                        var method = ReflectionCache.methods.get(-629051312)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                34 - TextUtils.lastIndexOf("", '0', 0, 0),
                                TextUtils.indexOf("", '0', 0, 0) + 1406
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-629051312, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel step: the old right half becomes left, and the mixed value becomes
                    // right.
                    cipher.left = cipher.right
                    cipher.right = value
                    round++
                    val next = scratchPhase + 61
                    cyclePhase = next % 128
                }
                // swap the halves and apply the last two round keys
                val tmp = cipher.left
                cipher.left = cipher.right
                cipher.right = tmp
                cipher.right = cipher.right xor roundKeys[16]
                cipher.left = cipher.left xor roundKeys[17]
                // ushr keeps the high 16 bits free of sign extension before each half is split
                // back into two chars.
                packed[0] = (cipher.left ushr 16).toChar()
                packed[1] = cipher.left.toChar()
                packed[2] = (cipher.right ushr 16).toChar()
                packed[3] = cipher.right.toChar()
                CipherState.swapKeyOrder(roundKeys)
                // The four chars of a block are stored at index*2 onward, matching the two ints
                // read at index.
                unpacked[cipher.index * 2] = packed[0]
                unpacked[cipher.index * 2 + 1] = packed[1]
                unpacked[cipher.index * 2 + 2] = packed[2]
                unpacked[cipher.index * 2 + 3] = packed[3]
                // cipher is passed in both argument slots; this call is the only step in the block
                // loop that can change cipher.index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cipher
                    args[0] = cipher
                    var method = ReflectionCache.methods.get(1011421517)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ExpandableListView.getPackedPositionType(0L) + 29755).toChar(),
                            36 - TextUtils.indexOf("", '0', 0),
                            TextUtils.getOffsetBefore("", 0) + 286
                        ) as Class<*>
                        val seed = 0.toByte()
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toShort(), (offset + 1).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1011421517, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which requires length to be at most twice
            // text.size.
            val s = String(unpacked, 0, length)
            val next = cyclePhase + 31
            scratchPhase = next % 128
            if (next % 2 == 0) {
                // The string is returned through result[0] rather than as a return value.
                result[0] = s
                return
            }
            throw NullPointerException()
        }

        /**
         * Builds a method name from [keyBytes] and stores it in [result].
         */
        private fun decodeName(seed: Byte, offset: Short, count: Byte, result: Array<Any?>) {
            val key = keyBytes
            // With seed 1 the first byte value is 101, and keyIndex starts at 3.
            var value = 104 - seed * 3
            var keyIndex = offset + 4
            // The output length is 1 - 2 * count, so count 0 gives a single byte.
            val size = 1 - count * 2
            val bytes = ByteArray(size)
            var written = 0
            if (key == null) {
                // With no key table, the first value comes from keyIndex and size instead of the
                // seed.
                value = keyIndex + -size
            }
            while (true) {
                keyIndex++
                bytes[written] = value.toByte()
                // The bytes are turned into chars by masking with 255, so each byte maps to a code
                // point from 0 to 255.
                if (++written == size) {
                    result[0] = String(CharArray(size) { (bytes[it].toInt() and 255).toChar() })
                    return
                }
                // Each later byte is the previous value minus the next key byte, with keyIndex
                // moving forward one step per byte.
                value += -key!![keyIndex]
            }
        }

        internal fun initKeys() {
            // Sets the table and seed that decodeName depends on, so this must run before any name
            // is decoded.
            keyBytes = ByteArray(0)
            keySeed = 143
        }

        internal fun initLookupKeys() {
            // Must run before decodeLookupKey, which reads lookupKeys to build its round keys.
            lookupKeys = IntArray(0)
        }
    }
}
