package com.telrofen.welcome_sdk.commons.network

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import javax.net.ssl.SSLPeerUnverifiedException

/** Logs a request of the document-signing service refused by certificate pinning. */
class SecurityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: SSLPeerUnverifiedException) {
            Timber.e(e, "Certificate pinning failed for %s", chain.request().url.host)
            throw e
        }
}
