/*
 * Wraps the outcome of a network call as an immutable value holding the HTTP code, Status,
 * payload, message, JSON error and headers. The companion factories fill in the fields that fit
 * each Status, so only success keeps headers and loading always has code 0.
 */
package com.melvirel.claroshop.connectivity.api

import okhttp3.Headers
import org.json.JSONObject

data class NetworkResponse<T>
    (val code: Int, val status: Status, val data: T, val message: String?, val error: JSONObject?, val headers: Headers?) {

    enum class Status { SUCCESS, ERROR, LOADING }
    enum class MetadataError { SUCCESS, ERROR, STOP }

    companion object {

        fun <T> success(code: Int, data: T, headers: Headers?): NetworkResponse<T> {
            return NetworkResponse(code, Status.SUCCESS, data, null, null, headers)
        }

        // Errors and loading usually carry no data (null), whatever the type the caller expects.
        @Suppress("UNCHECKED_CAST")
        fun <T> error(code: Int, msg: String, data: T?, error: JSONObject?): NetworkResponse<T> {
            // T is erased at runtime, so the cast never throws; a null passes through as data even
            // when T is non-null.
            return NetworkResponse(code, Status.ERROR, data as T, msg, error, null)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> loading(data: T?): NetworkResponse<T> {
            return NetworkResponse(0, Status.LOADING, data as T, null, null, null)
        }
    }
}
