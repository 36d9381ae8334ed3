package com.telrofen.welcome_sdk.commons.interceptors;

import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the download progress of each response whose request carries an Integer tag (the id the
 * listener tells the downloads apart by); other responses pass unchanged.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressResponseBody.DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Integer progressId = request.tag(Integer.class);
        if (progressId == null || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new DownloadProgressResponseBody(response.body(), progressId, listener))
                .build();
    }
}
