package com.telrofen.welcome_sdk.commons.interceptors;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Interceptor;
import okhttp3.Response;
import timber.log.Timber;

/** Logs a request that failed because the server's certificate did not match the pinned keys. */
public class SSLPinningErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SSLPeerUnverifiedException e) {
            Timber.e(e, "Certificate pinning failed for %s", chain.request().url().host());
            throw e;
        }
    }
}
