/*
 * Loads the documents to sign as cold flows that start with Loading, and owns the NetworkService
 * that RemoteApi also calls. By the default lazy, the service is created once, on first access,
 * and shared after that. Unsigned documents end in one Success or Error; for signed ones, what
 * follows Loading is left to SignedDocumentsCollector.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceFactory
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The documents the user is asked to sign, loaded from the document-signing service. */
object RemoteRepository {

    val networkService: NetworkService by lazy { NetworkServiceFactory.createService() }

    fun getUnsignedDocuments(documentsId: String?): Flow<NetworkResult> = flow {
        emit(NetworkResult.Loading)
        val result = try {
            val id = documentsId ?: throw IllegalStateException("No documents to sign in this session")
            NetworkResult.Success(LocalizationDocuments.Mapper.map(networkService.getUnsignedDocuments(id)))
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
        emit(result)
    }

    fun getSignedDocuments(documentsId: String?): Flow<NetworkResult> = flow {
        emit(NetworkResult.Loading)
        // A null id ends the flow with one Error and never builds the collector.
        if (documentsId == null) {
            emit(NetworkResult.Error(IllegalStateException("No documents signed in this session")))
            return@flow
        }
        SignedDocumentsCollector(LocalizationDocuments.Mapper, documentsId).collect(this)
    }
}
