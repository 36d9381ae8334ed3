/*
 * One credential-free GET that returns the raw body from the passed URL and sends only a JSON
 * Content-Type header.
 */
package com.melvirel.claroshop.connectivity.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ConnectionYotpoModel {

    @GET
    @Headers("Content-Type: application/json; charset=UTF-8")
    suspend fun simpleGet(
        @Url url: String,
    ): Response<ResponseBody>
}
