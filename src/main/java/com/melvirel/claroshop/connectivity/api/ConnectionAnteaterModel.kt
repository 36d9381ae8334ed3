/*
 * Retrofit service in which each call takes its full URL through @Url, sends a fixed isApp header
 * and returns the raw body unparsed.
 */
package com.melvirel.claroshop.connectivity.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ConnectionAnteaterModel {

    /**
     * Sends search as a form field named "search".
     */
    @Headers("isApp:android|14.6")
    @FormUrlEncoded
    @POST
    suspend fun getBuscador(@Url url: String, @Field("search") search : String) : Response<ResponseBody>

    @Headers("isApp:android|14.6")
    @GET
    suspend fun getResultados(@Url url: String) : Response<ResponseBody>
}
