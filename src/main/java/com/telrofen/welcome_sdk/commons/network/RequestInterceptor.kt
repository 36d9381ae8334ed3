/*
 * Attaches the session token to each request of the document-signing service, reading
 * SessionStorage on every call.
 */
package com.telrofen.welcome_sdk.commons.network

import com.telrofen.welcome_sdk.data.local.SessionStorage
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the running session's token to the requests of the document-signing service. */
open class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = SessionStorage.token()
        if (token.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        // header() replaces any token header the request already carries, unlike
        // AuthenticationInterceptor, which leaves such a request alone.
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build())
    }

    companion object {
        const val TOKEN_HEADER = "X-Session-Token"
    }
}
