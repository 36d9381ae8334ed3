package com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.MesaRegalosMonederoTransactions
import com.melvirel.claroshop.models.MesaRegalosOrders
import com.melvirel.claroshop.models.SimpleListModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * The request methods never write these fields. Callers fill them from the responses.
 */
@HiltViewModel
class MesaRegalosMisMesasViewModel @Inject constructor(private val api: ApiRepository, private val sharedPreferencesManager: SharedPreferencesManager): ViewModel() {

    /**
     * Starts at -1 until a selection is stored.
     */
    var itemSelected: Int = -1
    var idMesa = ""
    var nombremesa = ""
    var mesas = ArrayList<SimpleListModel>()
    var wallet = 0
    var orders = ArrayList<MesaRegalosOrders>()
    var transactions = ArrayList<MesaRegalosMonederoTransactions>()
    var link = ""

    /**
     * Función asíncrona para obtener las mesas de regalos del usuario
     * @return [ResponseBody] con las mesas de regalos
     */
    val mesas_2: LiveData<NetworkResponse<ResponseBody>> get() {
        // The user id is read on every call. Only page 1 is requested, so any tables beyond the
        // first page are never fetched.
        val idUser = sharedPreferencesManager.getStringPrefVal("idUser")
        return dataAccess{
            api.simpleGet("gift-table/v1/gift-table?customer_sears_id=$idUser&page=1")
        }
    }

    /**
     * Función asíncrona para obtener la info de una mesa de regalos
     * @param id Id de la mesa de regalos
     * @return [ResponseBody] con la info de la mesa
     */
    fun getDataMesa(id: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess{
            api.simpleGet("gift-table/v1/gift-table/$id?is_guest=false")
        }
    }

    /**
     * Función asíncrona para obtener las ordenes de una mesa de regalos
     * @param idTable Id de la mesa de regalos
     * @return [ResponseBody] con las ordenes
     */
    fun getMesaOrders(idTable: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess{
            api.simpleGet("gift-table/v1/gift-table/$idTable/orders?all_orders=false")
        }
    }

    /**
     * Función asíncrona para cancelar una mesa de regalos
     * @param idTable Id de la mesa de regalos
     * @param obj [JSONObject] con la info de la solicitud
     * @return [ResponseBody]
     */
    fun cancelarMesa(idTable: String, obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        // Cancelling sends a PATCH with a bearer token. The token is read from preferences when
        // the block runs.
        return dataAccess{
            api.patch(
                url = "gift-table/v1/gift-table/$idTable/cancel",
                requestBody = obj.createRequestBody(),
                accessToken = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * Función asíncrona para obtener la info del monedero / cupón
     * @return [ResponseBody] data response
     */
    fun getMonedero(): LiveData<NetworkResponse<ResponseBody>> {
        // Uses the `wallet` property rather than a parameter, so callers must set it first. It is
        // read when the block runs, and while it is still 0 the request goes to wallet 0.
        return dataAccess{
            api.get(
                url = "gift-table/v1/electronic-wallet/${wallet}",
                accessToken = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}",
            )
        }
    }


}
