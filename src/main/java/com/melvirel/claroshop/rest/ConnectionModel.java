/*
 * A Retrofit interface: each method only builds a Call for the raw body and sends nothing until
 * the caller enqueues or executes it. ServiceApi.startConnection picks the method from its verb
 * string, and the target arrives whole through @Url on every call.
 */
package com.melvirel.claroshop.rest;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The requests of the old screens, each answered as raw body. SingleTon builds one per base URL;
 * a path given in url resolves against that base.
 */
public interface ConnectionModel {

    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postForm(@Url String url, @FieldMap Map<String, String> fields, @HeaderMap Map<String, String> headers);

    @PUT
    Call<ResponseBody> put(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResponseBody> delete(@Url String url, @Body RequestBody body, @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> simpleGet(@Url String url);

    @POST
    Call<ResponseBody> simplePost(@Url String url, @Body RequestBody body);

    /**
     * The auth string goes into the authorization header exactly as given, so the caller must
     * include any scheme such as Bearer.
     */
    @GET
    Call<ResponseBody> get_T1_KEY(@Url String url, @Header("authorization") String auth);

    @POST
    Call<ResponseBody> post_T1(@Url String url, @Body RequestBody body, @Header("authorization") String auth);
}
