/*
 * Manages a user's saved payment cards through two backends, and turns a JSON array of cards into
 * an ordered model list. Calls through api send the "csc-key" preference and a bearer built from
 * "access_token". Calls through apiT1 send a bearer from getTokenT1. Each request runs inside
 * dataAccess and comes back as LiveData of NetworkResponse for the caller to observe.
 * createFormasPagoModel adds to the existing formasPago list rather than replacing it, and
 * createObjectSetFormaPago records the chosen idFormaPago as a side effect.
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
import com.melvirel.claroshop.models.TarjetasCreditoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class CajaFormasPagoGuardadasViewModel @Inject constructor(
    private val api: ApiRepository,
    private val apiT1: ApiT1Repository,
    private val sharedPreferencesManager: SharedPreferencesManager,


) : ViewModel() {
    /**
     * Set only by createObjectSetFormaPago and stays empty until that runs.
     */
    var idFormaPagoSelected: String = ""
    /**
     * After createFormasPagoModel, default cards come first and the first entry is activated.
     */
    var formasPago = ArrayList<TarjetasCreditoModel>()

    fun getFormasPago_2(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey(
                "caja/api/tarjetas",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }


    fun getTcInfo(tokenTc: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            apiT1.getT1("v1/tarjeta/$tokenTc", "Bearer ${sharedPreferencesManager.getTokenT1()}")
        }
    }

    fun getTcSearsInfo(tokenTc: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey(
                "caja/api/tarjetas/$tokenTc",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }

    fun deleteTC(tokenTc: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            apiT1.deleteT1(
                "v1/tarjeta/" + tokenTc,
                "Bearer ${sharedPreferencesManager.getTokenT1()}"
            )
        }
    }
    fun deleteTCSears(tokenTc: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.deleteCscKey(
                "caja/api/tarjetas/" + tokenTc,
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }

    fun linkT1ToCaja(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.getCscKey(
                "caja/api/tarjetas?autorizacion=1",
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }

    /**
     * Adds "action" to the caller's own object before posting, so reusing that object carries the
     * last action forward.
     */
    fun setFormadePagoCaja(obj: JSONObject,  action: Int): LiveData<NetworkResponse<ResponseBody>> {
        obj.put("action", action)
        return dataAccess {
            api.postCscKey(
                "caja/api/tarjetas/estatus",
                createRequestBody(obj),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }
    /**
     * Same endpoint, body handling and headers as setFormadePagoCaja.
     */
    fun setFormadePagoCajaCredito(obj: JSONObject,  action: Int): LiveData<NetworkResponse<ResponseBody>> {
        obj.put("action", action)
        return dataAccess {
            api.postCscKey(
                "caja/api/tarjetas/estatus",
                createRequestBody(obj),
                sharedPreferencesManager.getStringPrefVal("csc-key"),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            )
        }
    }

    /**
     * Sends a PUT with body {"default": true} to this card's T1 path.
     */
    fun setPredetermiandaTC(tokenTc: String): LiveData<NetworkResponse<ResponseBody>> {
        val obj = JSONObject()
        obj.put("default", true)
        return dataAccess {
            apiT1.putT1(
                "v1/tarjeta/" + tokenTc,
                createRequestBody(obj),
                "Bearer ${sharedPreferencesManager.getTokenT1()}"
            )

        }
    }

    fun createFormasPagoModel(array: JSONArray) {
        // getJSONObject sits outside the try, so an element that is not an object throws out of
        // the whole method.
        for (i in  0 until array.length()){
            val jsonObject = array.getJSONObject(i)
            try {
                val model = createFormaPagoModel(jsonObject)
                formasPago.add(model)
            }catch (e : Throwable) {
                // A card that fails to parse is recorded and skipped, and the remaining cards are
                // still added.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // sortedByDescending is stable and puts true before false. For example, [A(false),
        // B(true), C(true)] becomes [B, C, A], and then B is activated.
        if(formasPago.isNotEmpty()){
            formasPago = ArrayList(sortedByPredeterminada(formasPago))
            formasPago[0].activate = true
        }
    }

    /**
     * getString and getInt throw JSONException when a required key is absent, and
     * createFormasPagoModel catches that per card.
     */
    fun createFormaPagoModel(obj: JSONObject): TarjetasCreditoModel {
        var tipoTarjeta: String
        val id = obj.getString("id")
        val idFormaPago = obj.getString("idFormaPago")
        val apellido = if (obj.has("apellido")) obj.getString("apellido") else ""
        var nombre = obj.getString("nombre") + " " + apellido
        val tipo = obj.getString("tipo")
        // For "sanborns" cards the id doubles as the token. Other cards use "token", or "" when
        // that key is absent.
        val token = if (tipo == "sanborns") obj.getString("id") else if (obj.has("token")) obj.getString("token") else ""
        val digitos = obj.getString("digitos")
        var anio :Int = 0
        val mes :Int
        // Cards with idFormaPago "4478" take their name from "credito", get zero month and year,
        // and are typed "credito_cs".
        if(idFormaPago == "4478") {
            nombre = obj.getString("credito")
            mes = 0
            anio = 0
            tipoTarjeta = "credito_cs"
            val last4Digits = sharedPreferencesManager.getStringPrefVal("card_ending")
            // Writes digitos only when no ending is stored yet and digitos is not empty, so an
            // existing value is never overwritten here.
            if (last4Digits == "" && last4Digits != digitos)
                sharedPreferencesManager.setStringPrefVal("card_ending", digitos)
        }else {
            // "sanborns" cards get month 1 and year 0. Other cards need "mes", while an absent or
            // null "anio" becomes 0.
            mes = if (tipo == "sanborns") 1
            else {
                anio = if (obj.isNull("anio")) 0
                else obj.getInt("anio")
                obj.getInt("mes")
            }
            tipoTarjeta = "card"
        }
        // Only the text "1" marks a card as default; any other value means false.
        val predeterminada = obj.getString("predet") == "1"

        // activate always starts false, and only createFormasPagoModel turns it on, for the first
        // card after sorting.
        return TarjetasCreditoModel(
            id,
            idFormaPago,
            anio,
            mes,
            nombre,
            tipo,
            token,
            digitos,
            predeterminada,
            false,
            tipoTarjeta
        )
    }

    fun createObjectSetFormaPago(id: String, idFormaPago: String): JSONObject {
        val obj = JSONObject()
        obj.put("id", id)
        obj.put("idFormaPago", idFormaPago)
        idFormaPagoSelected = idFormaPago
        return obj

    }
    /**
     * Returns a new list and leaves the argument untouched, keeping the original order among cards
     * with equal flags.
     */
    fun sortedByPredeterminada(model: ArrayList<TarjetasCreditoModel>):List<TarjetasCreditoModel> {
        return model.sortedByDescending { it.predeterminada }
    }
}
