/*
 * Posts a caller-built JSON object to the cart endpoint and returns the raw network result as
 * LiveData, building the request body only when the block given to dataAccess runs.
 */
package com.melvirel.claroshop.ui.actionsActivity.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel

    class ActionsActivityViewModel @Inject constructor(private val api: ApiRepository, private  val sharedPreferencesManager: SharedPreferencesManager): ViewModel() {

        /**
         * The caller owns the whole payload: obj is sent unchanged, and the observer must parse
         * the returned ResponseBody itself.
         */
        fun setReferidoTagueo (obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
            return dataAccess(
                {
                    val request = createRequestBody(obj)
                    // No bearer token argument is passed here, unlike the affiliate tag request.
                    api.simplePost("live/v1/carrito" , request)
                }
            )
        }
    }
