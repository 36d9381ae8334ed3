/*
 * Exposes the app's remote configuration to the screen layer as an injected ViewModel.
 * getConfigInfo passes a GET of a fixed configuration URL through dataAccess and hands back the
 * LiveData of NetworkResponse that dataAccess produces.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad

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
class ViewModelRetrocompatibilidad @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * The body comes back as a raw ResponseBody, so whoever observes this LiveData has to read and
     * parse it.
     */
    fun getConfigInfo(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simpleGet("https://api.tienda.example/management/configuration?front=true")
    }

}
