/*
 * Declares a second Retrofit endpoint set in which every method sends the fixed isApp header and a
 * per-call authorization header, passed in a parameter named token. The @Url argument carries the
 * target. The raw get, put and deleteT1 calls return the undecoded body for the caller to parse,
 * while the card and payment calls decode into models through the Retrofit instance's converter.
 * No method sets Content-Type, so each body uses the media type of its RequestBody or the one the
 * converter assigns.
 */
package com.melvirel.claroshop.connectivity.api

import com.melvirel.claroshop.models.ModelCardCvv
import com.melvirel.claroshop.models.ModelCardInfoResponse
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditoEditCard
import com.melvirel.claroshop.models.ModelCreditoListCardsResponse
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ConnectionT1Model {

    @Headers("isApp:android|14.6")
    @GET
    suspend fun get(@Url url: String, @Header("authorization") token: String): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun put(@Url url: String, @Body body: RequestBody, @Header("authorization") token: String): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @DELETE
    suspend fun deleteT1(@Url url: String, @Header("authorization") token: String): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getCreditoListCardsT1(
        @Url url: String,
        @Header("authorization") token: String
    ): Response<ModelCreditoListCardsResponse>

    /**
     * createCardT1 and putCreditoInfoCardT1 both decode into ModelCardInfoResponse.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun createCardT1(
        @Url url:String,
        @Body requestBody: ModelCreditCard,
        @Header("authorization") token: String
    ):Response<ModelCardInfoResponse>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun putCreditoEditCardT1(
        @Url url: String,
        @Body requestBody: ModelCreditoEditCard,
        @Header("authorization") token: String
    ): Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @PUT
    suspend fun putCreditoInfoCardT1(
        @Url url: String,
        @Body requestBody: ModelCardCvv,
        @Header("authorization") token: String
    ): Response<ModelCardInfoResponse>

    /**
     * Only the payment call also needs csc-key, placed before authorization; both are Strings, so
     * their order must be kept.
     */
    @Headers("isApp:android|14.6")
    @POST
    suspend fun postCreditoPaymentT1(
        @Url url:String,
        @Body requestBody: ModelCreditoPayment,
        @Header("csc-key") cscKey: String,
        @Header("authorization") token: String
    ):Response<ModelCreditoPaymentResponse>


}
