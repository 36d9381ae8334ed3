/*
 * Runs the store-pickup checkout requests as LiveData chains. Setting initCaja, tiendaInfo or
 * selectTienda triggers a switchMap that starts a dataAccess call to the matching caja/api
 * endpoint, and the UI observes the paired response LiveData. Store lookups and selection read the
 * saved csc-key and access_token preferences each time a request is built, so both must be saved
 * before triggering them.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.SimpleTiendaModel
import dagger.hilt.android.lifecycle.HiltViewModel
import okhttp3.ResponseBody
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class CajaRecogeTiendaViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    var tiendaSelected: String = ""

    val initCaja = MutableLiveData<JSONObject>()
    /**
     * switchMap drops the earlier source when initCaja changes, so observers only get the response
     * for the latest JSON body.
     */
    val responseInitCaja = initCaja.switchMap {
        dataAccess { api.simplePost("caja/api/click-recoge", it.createRequestBody()) }
    }

    val tiendaInfo = MutableLiveData<String>()
    /**
     * The value becomes a path segment: "42" requests caja/api/sucursales/42.
     */
    val responseTiendaInfo = tiendaInfo.switchMap {
        dataAccess {
            api.getCscKey(
                "caja/api/sucursales/$it",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    val selectTienda = MutableLiveData<JSONObject>()
    val responseSelectTienda = selectTienda.switchMap {
        dataAccess {
            // Unlike the click-recoge post, this post also carries the csc-key and a Bearer token.
            api.postCscKey(
                "caja/api/sucursales",
                it.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * This getter has no backing field, so each read calls dataAccess again and returns a separate
     * LiveData. Keep one result and observe that.
     */
    val tiendas: LiveData<NetworkResponse<ResponseBody>> get() {
        return dataAccess {
            api.getCscKey(
                "caja/api/sucursales",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    // Keeps the stores whose lowercased name equals nombre
    fun filterByTienda(model: ArrayList<SimpleTiendaModel>, nombre: String) =
        model.filter { it.nombre.lowercase() == nombre }

}
