/*
 * Wraps the single Yotpo call, simpleGet, in getResult from ApiResponse; unlike the T1 methods it
 * takes only a URL and no token.
 */
package com.melvirel.claroshop.connectivity.repository

import com.melvirel.claroshop.connectivity.api.ApiResponse
import com.melvirel.claroshop.connectivity.api.ConnectionYotpoModel
import javax.inject.Inject

class ApiYotpoRepository @Inject constructor(private val connectionYotpoModel: ConnectionYotpoModel):ApiResponse() {
    suspend fun simpleGet(url:String) = getResult {
        connectionYotpoModel.simpleGet(url)
    }

}
