/*
 * Retrofit declarations for library downloads: a query for the set by ABI and names, then a
 * streamed, unbuffered fetch of a file by absolute URL, tagged with a progress id.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/** Where the recognition libraries are downloaded from. */
public interface LibraryService {

    @GET("libraries")
    Observable<ResponseBody> getLibraryDownloadSet(@Query("abi") String abi, @Query("names") String names);

    @Streaming
    @GET
    Observable<ResponseBody> getLibraryFile(@Url String url, @Tag Integer progressId);
}
