/*
 * Retrofit declarations of the onboarding API, each returning an RxJava Observable of the raw
 * response body, so callers parse the JSON themselves, as the parse methods of the beans do. Most
 * calls post a caller-built RequestBody to a path under onboarding/, resolved against the Retrofit
 * base URL. The GET calls carry their inputs as query parameters or carry none. The two id-scan
 * uploads attach an Integer progress id to the OkHttp request as its tag, as
 * LibraryService.getLibraryFile does.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/** The onboarding API: the session, the data the user adds and the captures it checks. */
public interface SmileToOnboardService {

    /**
     * Same path as NetworkService.startOnboarding, declared here as an Observable for RxJava
     * callers instead of a suspend function.
     */
    @POST("onboarding/start")
    Observable<ResponseBody> startOnboarding(@Body RequestBody body);

    @POST("onboarding/finish")
    Observable<ResponseBody> finishOnboarding(@Body RequestBody body);

    @GET("onboarding/workflow/next")
    Observable<ResponseBody> getNextWorkflowNode();

    @POST("onboarding/event")
    Observable<ResponseBody> sendEvent(@Body RequestBody body);

    @POST("onboarding/name")
    Observable<ResponseBody> addName(@Body RequestBody body);

    @POST("onboarding/phone")
    Observable<ResponseBody> addPhone(@Body RequestBody body);

    @POST("onboarding/email")
    Observable<ResponseBody> addEmail(@Body RequestBody body);

    /**
     * Retrofit leaves a null query argument out of the URL, so any of these three can be omitted
     * by passing null.
     */
    @GET("onboarding/consent/machine-learning")
    Observable<ResponseBody> getMachineLearningConsent(@Query("regulationType") String regulationType,
            @Query("language") String language, @Query("type") String type);

    /**
     * Shares its path with getMachineLearningConsent; only the HTTP method, GET or POST, tells the
     * two calls apart.
     */
    @POST("onboarding/consent/machine-learning")
    Observable<ResponseBody> addMachineLearningConsent(@Body RequestBody body);

    @POST("onboarding/consent/user")
    Observable<ResponseBody> addUserConsent(@Body RequestBody body);

    @POST("onboarding/geolocation")
    Observable<ResponseBody> sendGeolocation(@Body RequestBody body);

    @POST("onboarding/id/front")
    Observable<ResponseBody> sendFrontIdScan(@Body RequestBody body, @Tag Integer progressId);

    @POST("onboarding/id/back")
    Observable<ResponseBody> sendBackIdScan(@Body RequestBody body, @Tag Integer progressId);

    @POST("onboarding/id/process")
    Observable<ResponseBody> processId(@Body RequestBody body);

    @POST("onboarding/id/manual-check")
    Observable<ResponseBody> setManualIdCheckNeeded(@Body RequestBody body);

    /**
     * Despite its name this is a POST, so what to return is chosen by the request body, not by
     * query parameters.
     */
    @POST("onboarding/images")
    Observable<ResponseBody> getImages(@Body RequestBody body);

    /**
     * The token travels in the URL as a query parameter, not in a header or the body.
     */
    @GET("onboarding/ocr")
    Observable<ResponseBody> fetchOCRData(@Query("token") String token);

    @POST("onboarding/document")
    Observable<ResponseBody> sendDocumentScan(@Body RequestBody body);

    @POST("onboarding/document/address-statement")
    Observable<ResponseBody> processAddressStatement(@Body RequestBody body);

    @POST("onboarding/document/medical")
    Observable<ResponseBody> processMedicalDoc(@Body RequestBody body);

    @POST("onboarding/government-validation")
    Observable<ResponseBody> processGovernmentValidation(@Body RequestBody body);

    @POST("onboarding/antifraud")
    Observable<ResponseBody> processAntifraud(@Body RequestBody body);

    @POST("onboarding/ekyb")
    Observable<ResponseBody> processEKYBChecks(@Body RequestBody body);

    @POST("onboarding/face/video-selfie")
    Observable<ResponseBody> addFaceVideoSelfie(@Body RequestBody body);

    @POST("onboarding/face/video-selfie/process")
    Observable<ResponseBody> processFaceVideoSelfie(@Body RequestBody body);

    @POST("onboarding/face/process")
    Observable<ResponseBody> processFace(@Body RequestBody body);

    @POST("onboarding/curp")
    Observable<ResponseBody> addCurp(@Body RequestBody body);

    @POST("onboarding/curp/generate")
    Observable<ResponseBody> addCurpV2(@Body RequestBody body);

    @POST("onboarding/qr-code")
    Observable<ResponseBody> setQrCode(@Body RequestBody body);

    /**
     * The boolean is written into the query as the text true or false.
     */
    @GET("onboarding/score")
    Observable<ResponseBody> getScore(@Query("accurate") boolean accurate);

    @GET("onboarding/events/report")
    Observable<ResponseBody> getEventReport(@Query("type") String type);

    @POST("onboarding/face")
    Observable<ResponseBody> addFace(@Body RequestBody body);

    @POST("onboarding/approve")
    Observable<ResponseBody> approve(@Body RequestBody body);

    /**
     * Also a POST despite its get name, so the request body carries the input.
     */
    @POST("onboarding/face/template")
    Observable<ResponseBody> getFaceTemplate(@Body RequestBody body);

    @POST("onboarding/rfc")
    Observable<ResponseBody> validateRfc(@Body RequestBody body);

    @POST("onboarding/conference/start")
    Observable<ResponseBody> startVideoConference(@Body RequestBody body);

    @POST("onboarding/conference/recording/start")
    Observable<ResponseBody> startStreamRecording(@Body RequestBody body);

    @POST("onboarding/conference/recording/stop")
    Observable<ResponseBody> stopStreamRecording(@Body RequestBody body);

    @GET("onboarding/recording/download-url")
    Observable<ResponseBody> generateRecordingDownloadUrl(@Query("type") String type);

    @POST("onboarding/selfie")
    Observable<ResponseBody> uploadSelfie(@Body RequestBody body);

    @GET("onboarding/video-selfie/url")
    Observable<ResponseBody> generateVideoSelfieUrl(@Query("type") String type);

    @retrofit2.http.PUT
    Observable<ResponseBody> uploadVideo(@Url String url, @Body RequestBody video);
}
