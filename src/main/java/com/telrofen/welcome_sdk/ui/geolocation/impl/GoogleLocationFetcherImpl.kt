/*
 * Adapts the Google Play services fused location client to the ILocationFetcher interface.
 * getLastLocation wraps the client's last-location result in a Task. requestLocationUpdates wraps
 * each caller's LocationCallback in a Google callback and records the pair in a map, so
 * removeLocationUpdates can find the Google callback to unregister. stopAllLocationUpdates
 * unregisters every recorded Google callback. Both removal paths log a verbose message whose text
 * is built at runtime by decode, which passes a character table and key through static methods
 * looked up by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback as GoogleLocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import com.a.b.DecodeState
import com.a.b.ReflectionCache
import java.lang.reflect.Method
import java.util.HashMap
import timber.log.Timber

internal class GoogleLocationFetcherImpl(context: Context) : ILocationFetcher {

    /**
     * Obtained once per instance from the constructor's context; every request and removal goes
     * through this one client.
     */
    private val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Keyed by the caller's callback object, so registering the same caller callback again
     * overwrites its entry with the newer Google callback.
     */
    private val callbacks = HashMap<LocationCallback, GoogleLocationCallback>()

    override fun getLastLocation(): Task<Location> {
        val task = Task<Location>()
        // Only success is forwarded, and no failure listener is attached here. The client may
        // deliver a null location when none is cached, and it is passed on as is.
        client.lastLocation.addOnSuccessListener { location -> task.onSuccess(location) }
        return task
    }

    /**
     * The suppression means no permission check happens here, so callers must already hold
     * location permission.
     */
    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The interval is in milliseconds, so updates are requested about every two seconds.
            interval = 2000
        }
        val googleLocationCallback = object : GoogleLocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the newest fix in each batch is forwarded to the caller.
                locationCallback.onLocationResult(locationResult.lastLocation)
            }
        }
        // Recorded before registering so that a later removal can map the caller's callback back
        // to this wrapper.
        callbacks[locationCallback] = googleLocationCallback
        // Results are delivered on the thread of the given looper.
        client.requestLocationUpdates(locationRequest, googleLocationCallback, looper)
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        // A callback that was never registered, or was already removed, is ignored: nothing is
        // logged or unregistered.
        callbacks[locationCallback]?.let {
            Timber.v(decode(TextUtils.getOffsetBefore("", 0) + 127, null, null, "").intern())
            client.removeLocationUpdates(it)
            // Dropping the entry after unregistering makes a repeated removal call a no-op.
            callbacks.remove(locationCallback)
        }
    }

    override fun stopAllLocationUpdates() {
        val big = decode(127 - (ViewConfiguration.getJumpTapTimeout() shr 16), null, null, "")

        Timber.v(big.intern())

        // Only the client registrations are removed here; the map itself is left unchanged.
        for ((_, callback) in callbacks) {
            client.removeLocationUpdates(callback)
        }
    }

    companion object {
        const val NAME_TABLE_SEED = 216

        private val nameTable: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val charKey = 1205533237
        /**
         * These flags select which input decode reads: the bytes argument first, then the chars
         * argument, and otherwise the index array.
         */
        private val useBytes = true
        private val useChars = true

        /**
         * Decodes an encoded log message. The character table and key are first passed
         * through methods that are looked up by reflection and cached.
         */
        private fun decode(offset: Int, indices: IntArray?, chars: String?, bytes: String?): String {
            val encoded = bytes?.toByteArray(charset(""))
            val encodedChars = chars?.toCharArray()
            val state = DecodeState()
            // When a character table exists, each entry is replaced by the result of a reflected
            // static method taking an int, giving a mapped table of the same length.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val mappedChar: Char
                    try {
                        // The method is looked up once under this cache key; later calls reuse it
                        // and skip loading the owner class.
                        var method = ReflectionCache.methodCache.get(2002622378)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                25 - Color.blue(0),
                                432 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            ) as Class<*>
                            method = owner.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(2002622378, method)
                        }
                        mappedChar = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper exception so that the invoked method's
                        // own exception propagates to the caller.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }

            val keyValue: Int
            try {
                var method = ReflectionCache.methodCache.get(809606240)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 27,
                        507 - View.MeasureSpec.getMode(0)
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(809606240, method)
                }
                // The key is passed through a second reflected method, and the result is
                // subtracted from every output character below.
                keyValue = (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useBytes) {
                state.length = encoded!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output is filled in reverse. Position i reads input position length-1-i,
                    // adds the offset, looks the value up in the table and subtracts the key. For
                    // example, with length 3, position 0 reads encoded[2].
                    out[state.index] = table!![encoded[state.length - 1 - state.index] + offset] - keyValue
                    // The looked-up method advances the decode position
                    try {
                        var method = ReflectionCache.methodCache.get(1617590677)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                36 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.getTrimmedLength("") + 756
                            ) as Class<*>
                            // The looked-up method takes two Object parameters, and the same state
                            // object is passed for both.
                            method = owner.getMethod(decodeName(5, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }

            if (useChars) {
                state.length = encodedChars!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Unlike the byte path, this path subtracts the offset from the character code
                    // before the table lookup.
                    out[state.index] = table!![encodedChars[state.length - 1 - state.index].code - offset] - keyValue
                    // The looked-up method advances the decode position
                    try {
                        var method = ReflectionCache.methodCache.get(1617590677)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 36,
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 757
                            ) as Class<*>
                            method = owner.getMethod(decodeName(5, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1617590677, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }

            state.length = indices!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // This path advances the index itself instead of calling a reflected method.
                out[state.index] = table!![indices[state.length - 1 - state.index] - offset] - keyValue
                state.index++
            }
            return String(out)
        }

        /** Builds a reflective method name from the name table. */
        private fun decodeName(start: Int, sizeSeed: Int, indexSeed: Int): String {
            // With sizeSeed 0 the size is 1 and last is 0. The loop then stores the first byte and
            // returns before ever reading the source; every call in this file passes zero seeds.
            var index = 4 - indexSeed * 4
            var value = start + 114
            val size = 1 - sizeSeed * 3
            val source = nameTable
            val out = ByteArray(size)
            val last = size - 1
            var position: Int
            if (source == null) {
                // With no table, the first value is shifted down by last and the read index starts
                // one further on.
                value += -last
                position = 0
                index++
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte maps to the char with the same low byte and a zero high byte
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table entry, so the table
                // holds differences between consecutive bytes.
                value += -source!![index]
                position = next
                index++
            }
        }
    }
}
