/*
 * Builds the Retrofit NetworkService from the settings that configure stores. configure must run
 * first: createService reads the lateinit requestInterceptor and throws
 * UninitializedPropertyAccessException if it was never set. Each createService call assembles a
 * new OkHttp client with an optional security interceptor and pinning, optional body logging and
 * an optional custom SSL setup, then the request and default interceptors, with 30-second
 * timeouts.
 */
package com.telrofen.welcome_sdk.data.remote.api

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ApiConfig
import com.telrofen.welcome_sdk.commons.network.DefaultInterceptor
import com.telrofen.welcome_sdk.commons.network.RequestInterceptor
import com.telrofen.welcome_sdk.commons.network.SecurityInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object NetworkServiceFactory {
    private lateinit var requestInterceptor: RequestInterceptor
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    private var logging: Boolean = false

    /**
     * Only createService calls made after this one see the new values; services created earlier
     * keep the client they were built with.
     */
    @JvmStatic
    fun configure(
        interceptor: RequestInterceptor,
        config: IncodeWelcome.SSLConfig?, logging: Boolean
    ) {
        requestInterceptor = interceptor
        sslConfig = config
        this.logging = logging
    }

    @JvmStatic
    fun createService(): NetworkService {
        val builder = OkHttpClient().newBuilder()

        if (NetworkUtils.hasToUseSecuredNetwork()) {
            builder.addInterceptor(SecurityInterceptor())
            NetworkUtils.enableSSLPinning(builder, ApiConfig.baseUrl)
        }

        if (logging) {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }

        // A supplied config replaces the socket factory and trust manager, and its connection
        // specs replace the builder's list.
        sslConfig?.let { sslConfig ->
            builder.sslSocketFactory(
                sslConfig.sslSocketFactory,
                sslConfig.trustManager,
            ).connectionSpecs(sslConfig.connectionSpecs)
        }

        // Application interceptors run in the order they are added, so the security and logging
        // interceptors above see each request before requestInterceptor and DefaultInterceptor run
        // on it.
        val client = builder
            .addInterceptor(requestInterceptor)
            .addInterceptor(DefaultInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(client)
            .build()

        return retrofit.create(NetworkService::class.java)
    }
}
