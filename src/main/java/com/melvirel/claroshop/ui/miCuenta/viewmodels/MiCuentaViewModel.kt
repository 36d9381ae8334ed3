/*
 * Exposes one request, a GET to the shop endpoint. It is authorised with the access_token from
 * SharedPreferencesManager as a Bearer header and wrapped by dataAccess into LiveData for the
 * screen to observe.
 */
package com.melvirel.claroshop.ui.miCuenta.viewmodels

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
class MiCuentaViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    fun getStores(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.get(url = "app/v1/shop",accessToken="Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }
}
