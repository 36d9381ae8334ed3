/*
 * Suspend Retrofit declarations of the signing service, each returning the raw body for the caller
 * to parse, as RemoteRepository and RemoteApi do. Documents are addressed by id in the path, and
 * signing sends the session token as the X-Session-Token header.
 */
package com.telrofen.welcome_sdk.data.remote.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The document-signing service (AES), called from coroutines. */
interface NetworkService {

    @POST("onboarding/start")
    suspend fun startOnboarding(@Body body: RequestBody): ResponseBody

    @GET("signature/documents/{id}/unsigned")
    suspend fun getUnsignedDocuments(@Path("id") documentsId: String): ResponseBody

    @GET("signature/documents/{id}/signed")
    suspend fun getSignedDocuments(@Path("id") documentsId: String): ResponseBody

    @POST("signature/sign")
    suspend fun signDocument(@Header("X-Session-Token") token: String, @Body body: RequestBody): ResponseBody
}
