/*
 * Fetches the first page of gift tables for the stored user and hands the request's progress to
 * the middleware activity as LiveData built by dataAccess.
 */
package com.melvirel.claroshop.ui.mesaRegalos

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody

@HiltViewModel
class MesaRegalosMiddlewareViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    fun getMesas(): LiveData<NetworkResponse<ResponseBody>> {
        // Read on every call, so the query uses whatever user id is saved at that moment.
        val idUser = sharedPreferencesManager.getStringPrefVal("idUser")
        return dataAccess {
            return@dataAccess api.simpleGet("gift-table/v1/gift-table?customer_sears_id=$idUser&page=1")
        }
    }
}
