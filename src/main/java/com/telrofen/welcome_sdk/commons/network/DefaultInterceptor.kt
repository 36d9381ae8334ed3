/*
 * Sets Accept to application/json on every request, replacing any Accept value the request already
 * had.
 */
package com.telrofen.welcome_sdk.commons.network

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the API for JSON answers. */
class DefaultInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
