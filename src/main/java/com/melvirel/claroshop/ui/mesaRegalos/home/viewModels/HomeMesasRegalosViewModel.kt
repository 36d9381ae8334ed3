/*
 * Serves the gift-table screens: each request method hands a repository call to dataAccess and
 * returns the LiveData it produces, which callers observe. The user id and access token come from
 * SharedPreferencesManager. The public var fields hold the selected table and event for screens to
 * set and read. No method here reads them; every id arrives as an argument.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ResponseNewApiProduct

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class HomeMesasRegalosViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    var idFestejado = ""
    var nameEvent = ""
    var idEvent = ""
    /**
     * Stays -1 until a screen assigns an index.
     */
    var itemSelected = -1
    var idMesa = ""
    var nombremesa = ""
    var welcomeMessage = ""
    var link = ""

    fun getDataMesa(id: String): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simpleGet("gift-table/v1/gift-table/$id?is_guest=false")
    }

    fun getMesas(): LiveData<NetworkResponse<ResponseBody>> {
        // The user id is read once, when the request is set up
        val idUser = sharedPreferencesManager.getStringPrefVal("idUser")
        return dataAccess {
            // Only the first page of the user's tables is requested.
            api.simpleGet("gift-table/v1/gift-table?customer_sears_id=$idUser&page=1")
        }
    }

    /**
     * The idMesa parameter shadows the field of the same name, so the path uses the argument.
     */
    fun updateMessage(idMesa: String, obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> =
        dataAccess {
            val requestBody = obj.createRequestBody()
            api.patch("gift-table/v1/gift-table/${idMesa}", requestBody,
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token"))
        }

    fun getProductsDetail(list: String): LiveData<NetworkResponse<ResponseNewApiProduct>> = dataAccess {
        // The list is inserted verbatim into filter_by[id], so the caller must pass it already
        // formatted.
        api.getProductsNewApi("products/v1/products?filter_by[id]=${list}")
    }

    fun addMessageRegalo(idCarrito: String, obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        val requestBody = obj.createRequestBody()
        api.put(
            "gift-table/v1/gift-table-cart/${idCarrito}", requestBody,
            sharedPreferencesManager.getStringPrefVal("access_token")
        )
    }
}
