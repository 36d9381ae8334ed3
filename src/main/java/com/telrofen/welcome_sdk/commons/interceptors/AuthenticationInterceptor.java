/*
 * Attaches the session token from SessionStorage to each OkHttp request, reading it afresh every
 * time so a token stored later applies to the next call.
 */
package com.telrofen.welcome_sdk.commons.interceptors;

import com.telrofen.welcome_sdk.data.local.SessionStorage;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the running session's token to each request once the session has one. */
public class AuthenticationInterceptor implements Interceptor {

    static final String TOKEN_HEADER = "X-Session-Token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SessionStorage.token();
        // A request that already carries the token header keeps its own value, and with no token
        // or an empty one the request goes out unchanged.
        if (token == null || token.isEmpty() || request.header(TOKEN_HEADER) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(TOKEN_HEADER, token).build());
    }
}
