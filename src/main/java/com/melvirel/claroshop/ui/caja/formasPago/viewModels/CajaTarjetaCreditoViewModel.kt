/*
 * Wraps each checkout ("caja") request for cards, installments and billing address in dataAccess,
 * which gives screens a LiveData of NetworkResponse around the raw ResponseBody. It talks to two
 * backends. Calls through api send the stored "csc-key" and a Bearer header built from the stored
 * "access_token". Calls through apiT1 send only a Bearer header from getTokenT1(). Request bodies
 * are either models passed in or JSONObjects built before dataAccess is called, and the ViewModel
 * keeps no state of its own between calls.
 */
package com.melvirel.claroshop.ui.caja.formasPago.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CreditCardModel
import com.melvirel.claroshop.models.ModelCreditCard

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class CajaTarjetaCreditoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val apiT1: ApiT1Repository,
    private val sharedPreferencesManager: SharedPreferencesManager,
) : ViewModel() {
    fun setDirCajaFacturacion(
        dir: CajaDireccionModel,
    ) = dataAccess {
        api.setDirCajaFacturacion(
            "caja/api/direccion/facturacion",
            dir,
            sharedPreferencesManager.getStringPrefVal("csc-key"),
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }
    /**
     * Posts an empty JSON object as the body, so the request carries nothing but the csc-key and
     * access-token headers.
     */
    fun getClientT1() : LiveData<NetworkResponse<ResponseBody>> {
        val obj = JSONObject()
        return dataAccess {
            api.postCscKey(
                "caja/api/cliente",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
    /**
     * Goes to the T1 backend and authenticates with the T1 token instead of the csc-key and access
     * token used by the caja endpoints.
     */
    fun createCardT1(
        model : ModelCreditCard
    )= dataAccess {
        apiT1.createCardT1(
            "v1/tarjeta",
            model,
            "Bearer ${sharedPreferencesManager.getTokenT1()}",
        )
    }
    fun addTarjetaToCaja (
        model: CreditCardModel
    ) : LiveData<NetworkResponse<ResponseBody>> = dataAccess {
              api.addTarjetaToCaja(
                  "caja/api/tarjetaPagos",
                  model,
                  sharedPreferencesManager.getStringPrefVal("csc-key"),
                  "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
              )
    }
    /**
     * Unlike addTarjetaToCaja, which sends a CreditCardModel, this posts a JSONObject built by the
     * caller to the plural "tarjetas" path.
     */
    fun addTarjetaSearsToCaja(
        obj : JSONObject
    ): LiveData<NetworkResponse<ResponseBody>> =  dataAccess {
        api.postCscKey(
            "caja/api/tarjetas",
            obj.createRequestBody(),
            sharedPreferencesManager.getStringPrefVal("csc-key"),
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }
    /**
     * The body is built eagerly, outside dataAccess. For example, idTarjeta "12", idFormaPago "3"
     * and action 1 give a body with keys id, idFormaPago and action holding those values.
     */
    @Throws(JSONException::class)
    fun setEstatus(
        idTarjeta : String,
        idFormaPago : String,
        action : Int
    ): LiveData<NetworkResponse<ResponseBody>>{
        val obj = JSONObject()
        obj.put("id", idTarjeta)
        obj.put("idFormaPago", idFormaPago)
        obj.put("action", action)
        return dataAccess {
            api.postCscKey(
                "caja/api/tarjetas/estatus",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
    /**
     * Reads the installment options with a GET on the same path that setMensualidadTC posts the
     * chosen option to.
     */
    fun getMensualidadesTC () = dataAccess {
        api.getCscKey("caja/api/mensualidades",
            sharedPreferencesManager.getStringPrefVal("csc-key"),
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }
    /**
     * pago is sent as a number under "montomensual". org.json rejects a NaN or infinite double
     * with a JSONException, which is thrown from this call before dataAccess runs.
     */
    fun setMensualidadTC(mensualidad : String, pago : Double): LiveData<NetworkResponse<ResponseBody>>{
        val obj = JSONObject()
        obj.put("id", mensualidad)
        obj.put("montomensual", pago)
        return dataAccess {
            api.postCscKey(
                "caja/api/mensualidades",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
    fun setMensualidadTelmex(mensualidad : String): LiveData<NetworkResponse<ResponseBody>>{
        val obj = JSONObject()
        obj.put("id", mensualidad)
        return dataAccess {
            api.postCscKey(
                "caja/api/telmex-mensualidades",
                obj.createRequestBody(),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
    /**
     * The card token becomes the last path segment, so the PUT applies the fields in obj to the T1
     * card it identifies.
     */
    fun editTC(obj: JSONObject, cardToken: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            apiT1.putT1(
                "v1/tarjeta/$cardToken",
                obj.createRequestBody(),
                "Bearer ${sharedPreferencesManager.getTokenT1()}",
            )
        }
    }

    /**
     * A GET on the caja cards path with autorizacion=1 in the query string. It sends no body, only
     * the caja headers.
     */
    fun linkT1ToCaja(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.getCscKey(
            "caja/api/tarjetas?autorizacion=1",
            sharedPreferencesManager.getStringPrefVal("csc-key"),
            "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
        )
    }
}
