/*
 * Sends a GET to the pixel-tracking path, authorized with a bearer token read from shared
 * preferences, and returns the raw response body as LiveData of NetworkResponse built by
 * dataAccess.
 */
package com.melvirel.claroshop.ui.miCuenta.historial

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
class HistorialUltimoVistoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val preference: SharedPreferencesManager
): ViewModel() {

    fun getLastSeen(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        // The token is read when this block runs, not when the view model is created.
        api.get("pixel-tracking/api/v1", "Bearer ${preference.getStringPrefVal("access_token")}")
    }

}
