package com.telrofen.welcome_sdk.data.remote

/** The state of a call of the document-signing service, as its flow emits it. */
sealed class NetworkResult {

    object Loading : NetworkResult()

    class Success(val data: Any?) : NetworkResult()

    class Error(val error: Throwable) : NetworkResult()
}
