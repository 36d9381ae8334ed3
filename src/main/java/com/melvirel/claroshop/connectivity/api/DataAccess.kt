package com.melvirel.claroshop.connectivity.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Runs a repository call off the main thread: observers get LOADING first, then the call's
 * SUCCESS or ERROR result.
 */
fun <T> dataAccess(networkCall: suspend () -> NetworkResponse<out T>): LiveData<NetworkResponse<T>> =
    liveData(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        emit(NetworkResponse.loading(null) as NetworkResponse<T>)
        @Suppress("UNCHECKED_CAST")
        emit(networkCall() as NetworkResponse<T>)
    }

/** A response text as JSON; an empty or missing text is an empty object. */
fun String?.convertToObject(): JSONObject =
    if (this.isNullOrBlank()) JSONObject() else JSONObject(this)

/** The object as a JSON request body. */
fun JSONObject.createRequestBody(): RequestBody =
    toString().toRequestBody("application/json; charset=utf-8".toMediaType())

@JvmName("createRequestBodyOf")
fun createRequestBody(json: JSONObject): RequestBody = json.createRequestBody()

@JvmName("convertToObjectOf")
fun convertToObject(text: String?): JSONObject = text.convertToObject()
