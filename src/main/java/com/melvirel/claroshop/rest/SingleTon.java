/*
 * Builds and caches one Retrofit instance per backend base URL and hands out ConnectionModel
 * proxies bound to that URL. Each setSingleton method lazily creates its Retrofit on first call,
 * stores it in a private static field, and reuses it afterwards. Most of them share the static
 * okHttpClientTime. That client has one-minute timeouts and adds a User-Agent header to every
 * request. The Anteater and F12 Studio builders are the exceptions in how their client is set up.
 */
package com.melvirel.claroshop.rest;

import android.os.Build;

import com.melvirel.claroshop.myFunctions.MySettings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class SingleTon {
    /**
     * Retrofit rejects a base URL whose path does not end in '/', so every constant here keeps its
     * trailing slash.
     */
    public static final String URL_F12STUDIO = "https://games.example/";
    public static final String URL_T1 = "https://api.payments.example/";
    public static final String URL_DEV_CLARO = "https://api.shop.example/";
    public static final String URL_RELEASE_CLARO = "https://api.shop.example/";
    public static final String URL_BETA_DEV_CLARO = "https://api.shop.example/";
    public static final String URL_GAMMA_DEV_CLARO = "https://api.shop.example/";
    public static final String URL_CSAPI = "https://api.shop.example/";
    /**
     * The widget key is part of the path. Relative endpoint paths in ConnectionModel are therefore
     * resolved beneath it.
     */
    public static final String URL_YOTPO = "https://api.shop.example/yotpo/v1/widget/YOUR_YOTPO_APP_KEY/";         //Servicio Rest Yotpo
    public static final String URL_YOTPO_REVIEW = "https://api.yotpo.com/";         //Servicio Rest Yotpo
    public static final String URL_ANTEATER = "https://www.shop.example/anteater/";         //Servicio Rest Anteater
    public static final String URL_CLARO = "https://www.shop.example/";

    /**
     * Backs setSingleton(), which uses BASE_URL rather than one of the constants above.
     */
    private static Retrofit retrofit;

    /**
     * One cache field per setter. A field stays null until its setter is first called, then holds
     * that Retrofit for the life of the process.
     */
    private static Retrofit retrofit_f12;
    private static Retrofit retrofit_claro;
    private static Retrofit retrofit_CSAPI;
    private static Retrofit retrofit_dev_claro;
    private static Retrofit retrofit_release_claro;
    private static Retrofit retrofit_yotpo;
    private static Retrofit retrofit_yotpo_review;
    private static Retrofit retrofit_anteater;
    private static Retrofit retrofit_T1;
    private static Retrofit retrofit_CSAPI_BETA;
    private static Retrofit retrofit_CSAPI_GAMMA;


    /**
     * No converter factory is added here or in any other builder, so ConnectionModel methods are
     * limited to Retrofit's built-in body conversions.
     */
    public static ConnectionModel setSingletonCSAPI() {
        if (retrofit_CSAPI == null) {
            retrofit_CSAPI = new Retrofit.Builder()
                    .baseUrl(URL_CSAPI)
                    .client(okHttpClientTime)
                    .build();
        }
        // create() returns a fresh proxy on every call. The proxies share the cached Retrofit and
        // its OkHttpClient.
        return retrofit_CSAPI.create(ConnectionModel.class);
    }
    public static ConnectionModel setSingletonT1() {
        if (retrofit_T1 == null) {
            retrofit_T1 = new Retrofit.Builder()
                    .baseUrl(URL_T1)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_T1.create(ConnectionModel.class);
    }
    /**
     * No client is passed, so Retrofit supplies its own default OkHttpClient. Calls through this
     * proxy get neither the one-minute timeouts nor the User-Agent interceptor.
     */
    public static ConnectionModel setSingletonF12STUDIO() {
        if (retrofit_f12 == null) {
            retrofit_f12 = new Retrofit.Builder()
                    .baseUrl(URL_F12STUDIO)
                    .build();
        }
        return retrofit_f12.create(ConnectionModel.class);
    }

    /**
     * Read once from MySettings when the class initialises. Later changes to the main URL do not
     * reach an already built retrofit.
     */
    public final static String BASE_URL = MySettings.getUrlMain();
    /**
     * Static fields initialise in textual order before any static method can run, so the setters
     * above always see this client built.
     */
    public final static OkHttpClient okHttpClientTime = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // header() replaces any User-Agent the request already carries rather than
                    // adding a second one. The value is the fixed app string plus the device model
                    // from Build.MODEL, for example "GS Store App/v8.4 (Pixel 7)".
                    Request request = original.newBuilder()
                            .header("User-Agent", "GS Store App/v8.4 (" + Build.MODEL + ")")
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            })
            .build();

    /**
     * Same lazy pattern as the other setters. The first call fixes BASE_URL and okHttpClientTime
     * into the cached instance.
     */
    public static ConnectionModel setSingleton() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit.create(ConnectionModel.class);
    }

    public static ConnectionModel setSingletonDevClaro() {
        if (retrofit_dev_claro == null) {
            retrofit_dev_claro = new Retrofit.Builder()
                    .baseUrl(URL_DEV_CLARO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_dev_claro.create(ConnectionModel.class);
    }
    public static ConnectionModel setSingletonYotpo() {
        if (retrofit_yotpo == null) {
            retrofit_yotpo = new Retrofit.Builder()
                    .baseUrl(URL_YOTPO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_yotpo.create(ConnectionModel.class);
    }

    public static ConnectionModel setSingletonYotpoReview() {
        if (retrofit_yotpo_review == null) {
            retrofit_yotpo_review = new Retrofit.Builder()
                    .baseUrl(URL_YOTPO_REVIEW)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_yotpo_review.create(ConnectionModel.class);
    }


    public static ConnectionModel setSingletonClaro() {
        if (retrofit_claro == null) {
            retrofit_claro = new Retrofit.Builder()
                    .baseUrl(URL_CLARO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_claro.create(ConnectionModel.class);
    }


    public static ConnectionModel setSingletonReleaseClaro() {
        if (retrofit_release_claro == null) {
            retrofit_release_claro = new Retrofit.Builder()
                    .baseUrl(URL_RELEASE_CLARO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_release_claro.create(ConnectionModel.class);
    }



    public static ConnectionModel setSingletonAnteater() {
        // Anteater's read and write timeouts are shorter, 30 and 15 seconds, while it keeps the
        // one-minute connect timeout and the same User-Agent interceptor.
        OkHttpClient okHttpClientTimeAnteater = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request original = chain.request();
                        Request request = original.newBuilder()
                                .header("User-Agent", "GS Store App/v8.4 (" + Build.MODEL + ")")
                                .method(original.method(), original.body())
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // A new client is built on every call, but it only takes effect on the call that finds
        // retrofit_anteater null. Later calls reuse the client captured then.
        if (retrofit_anteater == null) {
            retrofit_anteater = new Retrofit.Builder()
                    .baseUrl(URL_ANTEATER)
                    .client(okHttpClientTimeAnteater)
                    .build();
        }
        return retrofit_anteater.create(ConnectionModel.class);
    }
    /**
     * Cached in retrofit_CSAPI_BETA, separately from retrofit_CSAPI, so it is a distinct Retrofit
     * instance even though the URL strings match.
     */
    public static ConnectionModel setSingletonBetaDevClaro() {
        if (retrofit_CSAPI_BETA == null) {
            retrofit_CSAPI_BETA = new Retrofit.Builder()
                    .baseUrl(URL_BETA_DEV_CLARO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_CSAPI_BETA.create(ConnectionModel.class);
    }
    /**
     * Follows the beta setter's pattern with its own cache field, retrofit_CSAPI_GAMMA, and the
     * shared okHttpClientTime.
     */
    public static ConnectionModel setSingletonGammaDevClaro() {
        if (retrofit_CSAPI_GAMMA == null) {
            retrofit_CSAPI_GAMMA = new Retrofit.Builder()
                    .baseUrl(URL_GAMMA_DEV_CLARO)
                    .client(okHttpClientTime)
                    .build();
        }
        return retrofit_CSAPI_GAMMA.create(ConnectionModel.class);
    }
}
