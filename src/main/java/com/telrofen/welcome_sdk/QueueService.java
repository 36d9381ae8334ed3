package com.telrofen.welcome_sdk;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * Retrofit service of the video-conference queue, created by QueueApiClient. Its request is not
 * described here: QueueApiClient first decodes the second argument, a hidden value, so no call gets
 * this far.
 */
interface QueueService {

    Observable<ResponseBody> validateClientId(String transaction, String hiddenArgument);
}
