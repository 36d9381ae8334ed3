/*
 * Sends the gift-table creation requests: two GETs load event types and guest ranges, and one POST
 * creates the table. Each call goes through dataAccess and returns LiveData of a NetworkResponse
 * wrapping the raw ResponseBody. createMesa builds its body with createObjectMesa, which merges
 * the form data with the user id and email stored in preferences.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class CrearMesaRegalosViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    fun getEventos(): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
        api.simpleGet("gift-table/v1/event")
    }
    fun getNumInvitados(): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
        api.simpleGet("gift-table/v1/guest-range")
    }

    fun createMesa(mesa: CrearMesaRegalos): LiveData<NetworkResponse<ResponseBody>> {
        // The JSON is built here, before the dataAccess block, so the preferences are read when
        // createMesa is called.
        val parametros = createObjectMesa(mesa)
        return dataAccess{
            val requestBody = createRequestBody(parametros)
            api.simplePost("gift-table/v1/gift-table", requestBody)
        }
    }

    fun createObjectMesa(mesa: CrearMesaRegalos): JSONObject{
        val gson = Gson()
        val param = JSONObject()

        val customer = JSONObject()
        customer.put("id", sharedPreferencesManager.getStringPrefVal("idUser"))
        customer.put("email", sharedPreferencesManager.getStringPrefVal("email"))

        val event = JSONObject()
        event.put("id", mesa.idEvento)
        // An empty nameOther sends other_event as JSON null, and the same test below decides
        // whether responsable_name fields are added.
        event.put("other_event", if(mesa.nameOther == "") JSONObject.NULL else mesa.nameOther)

        val gifttable = JSONObject()
        // For example, "Boda" with responsible "Ana" gives "Te invito a mi Boda - Ana". With no
        // responsible found, the title ends in " - ".
        gifttable.put("name", "Te invito a mi ${mesa.nameEventSelected} - ${responsableMesa(mesa)}" )

        val mensajeField = JSONObject()
        mensajeField.put("type_id", 2)

        // Gson writes the list as a JSON string, and JSONArray parses it back so it nests as an
        // array, not a quoted string.
        val arrayCelebratePersons = JSONArray(gson.toJson(mesa.celebratePersons))

        param.put("customer", customer)
        param.put("event", event)
        param.put("plan_id", mesa.idPlan)
        param.put("sso_id", JSONObject.NULL)
        param.put("celebrate_labels", arrayCelebratePersons)
        if (mesa.nameOther != "") {
            param.put("responsable_name", mesa.nameOther)
            param.put("responsable_last_name", mesa.lastNameOther)
        }
        // A blank address_id sends null. Otherwise the whole address is serialized.
        param.put("address", if (mesa.address.address_id == "") JSONObject.NULL else JSONObject(gson.toJson(mesa.address)))
        param.put("event_date", mesa.eventDate)
        param.put("guest_range_id", mesa.guestRange)
        param.put("showing_purchased_products", true)
        param.put("gift_table", gifttable)
        param.put("thanks_message", mensajeField)


        return param

    }

    /**
     * With no nameOther, this returns the first person flagged is_responsable, or "" if none is
     * flagged. Otherwise it takes the first person, which throws on an empty list.
     */
    fun responsableMesa(mesa: CrearMesaRegalos): String{
        var responsable = ""
        if (mesa.nameOther == ""){
            for (i in mesa.celebratePersons){
                if (i.is_responsable){
                    responsable = i.name
                    break
                }
            }
        }
        else{
            responsable = mesa.celebratePersons[0].name
        }
        return responsable
    }


}
