/*
 * Loads the checkout payment methods and turns them into list items. At construction a GET to the
 * payment-methods endpoint starts, and its result is exposed in formasPago_2. Each JSONObject set
 * on selectFormaPago sends a POST to the same endpoint. Both requests take the csc-key and the
 * bearer access token from shared preferences. createFormasPagoModel converts a JSON array of
 * methods into SimpleListModel entries appended to formasPago.
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.SimpleListModel
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class CajaFormasPagoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    val selectFormaPago = MutableLiveData<JSONObject>()

    var formasPago: ArrayList<SimpleListModel> = arrayListOf()

    /**
     * switchMap starts a new POST for each value set on selectFormaPago, and observers see only
     * the response for the latest value.
     */
    val responseSelectFormaPago = selectFormaPago.switchMap {
        dataAccess {
            val body = it.createRequestBody()
            api.postCscKey(
                "caja/api/formas-de-pago", body,
                tokenCsc = sharedPreferencesManager.getStringPrefVal("csc-key"),
                accessToken = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    val formasPago_2: androidx.lifecycle.LiveData<com.melvirel.claroshop.connectivity.api.NetworkResponse<okhttp3.ResponseBody>>

    init {
        formasPago_2 = loadFormasPago()
    }

    fun loadFormasPago() = dataAccess {
        api.getCscKey(
            "caja/api/formas-de-pago",
            tokenCsc = sharedPreferencesManager.getStringPrefVal("csc-key"),
            accessToken = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }

    /**
     * Appends without clearing formasPago, so calling it twice with the same array duplicates
     * entries. Each object needs idFormadePago, formadePago and logo, and the id must parse as an
     * integer, or the loop throws partway.
     */
    fun createFormasPagoModel(array: JSONArray) {
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)

            val id = json.getString("idFormadePago")
            var formaPago = json.getString("formadePago")
            val logo = json.getString("logo")

            // Id 1389 gets a fixed display label in place of the server's name.
            if (id.toInt() == 1389) {
                formaPago = "Pago en oxxo"
            }

            val type: String
            // Only id 4478 gets type credito_cs, and every other id gets the fallback type.
            if (id == "4478") {
                type = "credito_cs"
            } else type = "dafault"

            val urlLogo = "https://resources.shop.example/$logo"

            // An item with id 4 is built here but is not added to formasPago.
            val item = SimpleListModel(id, formaPago, urlLogo, type)

            //Arreglo para formas de pago
            if (id.toInt() == 4) {
                //SkipId
            } else {
                formasPago.add(item)
            }

        }
    }

}
