package com.telrofen.welcome_sdk.commons.extensions

import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.remote.errors.ValidationFailedException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The device has no connection, or the server could not be reached. */
fun Throwable.isNoInternetConnection(): Boolean =
    this is NoConnectivityException || this is UnknownHostException || this is ConnectException ||
        cause?.isNoInternetConnection() == true

fun Throwable.isNoNetworkError(): Boolean = isNoInternetConnection()

fun Throwable.isConnectionException(): Boolean = isNoInternetConnection()

/** No connection, or the server did not answer in time. */
val Throwable.isNetworkOrTimeoutError: Boolean
    get() = isNoInternetConnection() || this is SocketTimeoutException

/** The server refused what was sent as invalid (a 4xx answer), not for a network reason. */
fun Throwable.isValidationFailure(): Boolean =
    this is ValidationFailedException || (this is HttpException && code() in 400..499)

/** An error worth trying again later: the network failed, not the data. */
fun isRecoverableError(error: Throwable): Boolean = error.isNetworkOrTimeoutError

object NetworkUtils {
    @JvmStatic
    fun isNetworkError(throwable: Throwable): Boolean = throwable.isNoInternetConnection()
}
