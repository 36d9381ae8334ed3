/*
 * Holds the checkout's payment-promotion state and makes its promotion requests. Each request
 * reads "csc-key" and "access_token" from shared preferences at call time, and dataAccess wraps it
 * into LiveData. promociones_2 fetches the promotions and setPromotion posts a chosen one as a
 * JSON body. createPromotions turns JSON entries into PromocionModel rows and appends them to
 * promociones; nothing here clears that list, so repeated calls add up.
 */
package com.melvirel.claroshop.ui.caja.promocionesSears

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.PromocionModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class CajaPromocionesSearsViewModel @Inject constructor(
	private val api: ApiRepository,
	private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {

	var titleFormaPago = ""
	var email = ""
	var mobile = ""
	var mesesSelected = 0
	val promociones = arrayListOf<PromocionModel>()

	/**
	 * This is a getter, so each read starts a new request and returns a new LiveData instead of a
	 * cached one.
	 */
	val promociones_2: LiveData<NetworkResponse<ResponseBody>> get() {
		return dataAccess { api.getCscKey("caja/api/promociones",
			sharedPreferencesManager.getStringPrefVal("csc-key"),
			"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }
	}

	fun setPromotion(obj : JSONObject) : LiveData<NetworkResponse<ResponseBody>> {
		return dataAccess { api.postCscKey("caja/api/promociones",
			createRequestBody(obj),
			sharedPreferencesManager.getStringPrefVal("csc-key"),
			"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}") }
	}

	//Creates promotion models from the JSON array and appends them to the list
	@Throws(JSONException::class)
	fun createPromotions(array: JSONArray, nombrePromocion: String, idFormaPago: String) {
		// An empty array adds nothing. A missing or non-numeric key throws JSONException partway,
		// and the items before it stay in the list.
		for (i in 0 until array.length()) {
			val item = array.getJSONObject(i)
			// The last argument, 1, equals the adapter's TYPE_PRODUCT, so these rows show as
			// product rows.
			val model = PromocionModel(
				idFormaPago,
				nombrePromocion,
				item.getInt("pp"),
				item.getInt("sec"),
				item.getInt("meses"),
				item.getDouble("mensualidad"),
				1
			)
			promociones.add(model)
		}
	}

}
