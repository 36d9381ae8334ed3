/*
 * Turns a suspend Retrofit call into a NetworkResponse, so callers never see a raw Response or a
 * thrown exception. Subclasses pass the call to getResult. getResult maps an HTTP success, an HTTP
 * error or an exception to a success or error result, carrying the status code and any parsed
 * error JSON.
 */
package com.melvirel.claroshop.connectivity.api

import com.melvirel.claroshop.connectivity.api.convertToObject
import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Abstract class responsible to handle network calls.
 * Catches the exceptions from the calls, returns them as [NetworkResponse.error] results.
 * When the call succeeded, it wraps it into [NetworkResponse.success].
 */
abstract class ApiResponse {

    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): NetworkResponse<T> {
        try {
            val response = call()
            val headers: Headers = response.headers()
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body gets an empty JSONObject, and the unchecked
                // cast does not check T at runtime.
                return when {
                    body != null -> NetworkResponse.success(response.code(), body, headers)
                    else -> NetworkResponse.success(response.code(), JSONObject(), headers) as NetworkResponse<T>
                }
            } else {
                // The error body is read once as text and converted to JSON, and a missing body
                // becomes an empty object.
                val errorJson : JSONObject = if(response.errorBody() == null) JSONObject() else response.errorBody()?.string().convertToObject()
                return error(response.code(), " ${response.code()} ${response.message()}", errorJson)
            }
        } catch (e: Exception) {
            // Code -1 marks a failure with no HTTP status, and toString stands in when the
            // exception has no message.
            return error(-1, e.message ?: e.toString(), JSONObject())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> error(code: Int, message: String, error: JSONObject): NetworkResponse<T> {
        // A 404 "Not Found" yields "…reason:  404 Not Found", with two spaces from the leading
        // space added in getResult.
        return NetworkResponse.error(code, "Network call has failed for a following reason: " + message,null, error) as NetworkResponse<T>
    }
}
