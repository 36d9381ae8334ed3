/*
 * Loads store branch listings through the injected repository, turns a JSON array of stores into
 * LocalizadorTiendaModel items and lets the UI narrow them by state, province, name or zip code.
 * Each getTiendas overload wraps a GET in dataAccess, which returns a LiveData of the network
 * response. The caller must assign the parsed response to arrayTiendas before calling
 * createLocalizadorTiendasModel, which fills modelData and arrayEstados. The filters take a list,
 * usually modelData, and filterByState also collects the provinces it meets into arrayMunicipios.
 */
package com.melvirel.claroshop.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.models.LocalizadorTiendaModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException

@HiltViewModel
class LocalizadorTiendasViewModel
@Inject
constructor(private val api: ApiRepository) : ViewModel() {

    // Every store parsed by createLocalizadorTiendasModel, sorted by name; it is only appended to
    // here, so a second build adds the same stores again.
    var modelData = ArrayList<LocalizadorTiendaModel>()
    var modelDataState = ArrayList<LocalizadorTiendaModel>()
    var modelDataProvince = ArrayList<LocalizadorTiendaModel>()

    // Each element must hold every key read in createLocalizadorTiendasModel, including a nested
    // phone object with lada and number.
    var arrayTiendas : JSONArray = JSONArray()
    // Distinct state names in alphabetical order, rebuilt as a side effect of
    // createLocalizadorTiendasModel.
    var arrayEstados = ArrayList<String>()
    // Distinct provinces collected by filterByState; entries persist across calls.
    var arrayMunicipios = ArrayList<String>()

    // Asks for the subsidiaries that carry one SKU for a fixed seller id, using a path relative to
    // the repository's base URL.
    fun getTiendas(sku : String) : LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simpleGet("sellers/v1/subsidiaries?sku=$sku&seller_id=3496")
    }

    // Builds an absolute URL, so the request goes to the host chosen by isSears and not to the
    // repository's base URL.
    fun getTiendas(isSears: Boolean = true) : LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        val hostName : String = if (isSears) "https://stores-a.example/" else "https://stores-b.example/"
        api.simpleGet("${hostName}sellers/v1/subsidiaries")
    }

    // Builds the store models from arrayTiendas, marking the one at position as selected when condition is set
    @Throws(JSONException::class)
    fun createLocalizadorTiendasModel(condition: Boolean = false, position : Int = 0, viewType : Int = 1){
        // Any missing key or wrong type throws JSONException and stops the loop, and models added
        // before that point stay in modelData.
        for (i in 0 until arrayTiendas.length()) {
            val jsonObject = arrayTiendas.getJSONObject(i)
            val id = jsonObject.getString("id")
            val name = jsonObject.getString("name")
            val number = jsonObject.getString("number")
            val street = jsonObject.getString("street")
            val zipCode = jsonObject.getString("zip_code")
            val suburb = jsonObject.getString("suburb")
            val province = jsonObject.getString("province")
            val state = jsonObject.getString("state")
            val lada = jsonObject.getJSONObject("phone").getString("lada")
            val phoneNumber = jsonObject.getJSONObject("phone").getString("number")
            val latitude = jsonObject.getString("latitude")
            val longitude = jsonObject.getString("longitude")
            val status = jsonObject.getBoolean("status")
            val schedule = jsonObject.getString("schedule")

            // A linear lookup keeps each state once, in its first-seen spelling.
            if(!arrayEstados.contains(state)){
                arrayEstados.add(state)
            }

            // isActive follows JSON order, not the later name sort: with condition true and
            // position 2, only the third JSON element is active.
            val model = LocalizadorTiendaModel(
                id = id,
                name = name,
                number = number,
                street = street,
                zipCode = zipCode,
                suburb = suburb,
                province = province,
                state = state,
                ladaPhone = lada,
                numberPhone = phoneNumber,
                latitude = latitude,
                longitude = longitude,
                status = status,
                schedule = schedule,
                isActive = condition && (i == position),
                viwType = viewType
            )
            modelData.add(model)
        }
        if(modelData.size > 1){
            modelData.sortWith(compareBy { it.name })
        }
        // Strings compare case-sensitively, so every uppercase initial sorts before any lowercase
        // one.
        arrayEstados.sortWith(compareBy{ it } )
    }

    fun filterByState(model: ArrayList<LocalizadorTiendaModel>, state : String) : List<LocalizadorTiendaModel> {
        return model.filter {
            // Only the stored state is lowercased, so the caller must pass state in lowercase;
            // "Jalisco" matches nothing, while "jalisco" matches every casing.
            if(it.state.lowercase() == state && !arrayMunicipios.contains(it.province)){
                arrayMunicipios.add(it.province)
            }
            (it.state.lowercase() == state)
        }
    }

    fun filterByProvince(model: ArrayList<LocalizadorTiendaModel>, province : String) : List<LocalizadorTiendaModel>{
        return model.filter {
            (it.province.lowercase() == province)
        }
    }

    // The stored name is lowercased and matched as a substring, so an empty name returns every
    // store.
    fun filterByName(model: ArrayList<LocalizadorTiendaModel>, name : String) : List<LocalizadorTiendaModel>{
        return model.filter {
            (it.name.lowercase().contains(name))
        }
    }

    // The match is exact, with no trimming or case folding.
    fun filterByCP(model: ArrayList<LocalizadorTiendaModel>, cp : String) : List<LocalizadorTiendaModel>{
        return model.filter {
            (it.zipCode == cp)
        }
    }

}
