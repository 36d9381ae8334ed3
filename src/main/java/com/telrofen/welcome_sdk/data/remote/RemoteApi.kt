/*
 * Wraps the signing call in a cold flow. Each collection emits Loading, then exactly one Success
 * holding the parsed confirmation or one Error holding what was thrown.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.beans.ExitConfirmationBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody

/** Sends the user's signature of the documents. */
object RemoteApi {

    fun submitSignature(token: String?, body: RequestBody): Flow<NetworkResult> = flow {
        emit(NetworkResult.Loading)
        val result = try {
            // A null token fails here, before any request is sent, and ends as that Error.
            val sessionToken = token ?: throw IllegalStateException("No session to sign in")
            NetworkResult.Success(ExitConfirmationBean.fromResponse(RemoteRepository.networkService.signDocument(sessionToken, body)))
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
        emit(result)
    }
}
