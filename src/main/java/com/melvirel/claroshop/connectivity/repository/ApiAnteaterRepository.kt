/*
 * Forwards search and results requests to the injected ConnectionAnteaterModel, passing each call
 * through the inherited getResult to return a NetworkResponse of the raw body.
 */
package com.melvirel.claroshop.connectivity.repository

import com.melvirel.claroshop.connectivity.api.ApiResponse
import com.melvirel.claroshop.connectivity.api.ConnectionAnteaterModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import javax.inject.Inject
import okhttp3.ResponseBody

class ApiAnteaterRepository @Inject constructor(private val connectionAnteaterModel: ConnectionAnteaterModel) :
    ApiResponse() {

    /**
     * The model call is put in a lambda and handed to getResult.
     */
    suspend fun getBuscador(url: String, search: String): NetworkResponse<ResponseBody> =
        getResult { connectionAnteaterModel.getBuscador(url, search) }

    /**
     * Same pattern as getBuscador, with only the url.
     */
    suspend fun getResultados(url: String): NetworkResponse<ResponseBody> = getResult {
        connectionAnteaterModel.getResultados(url)
    }

}
