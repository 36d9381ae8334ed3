/*
 * Wraps the address endpoints of two backends: "app/v1" paths that send only a Bearer access
 * token, and "caja/api" paths that also send the stored "csc-key". Each request method reads its
 * credentials from SharedPreferencesManager. It then returns the LiveData that dataAccess builds
 * from a block calling ApiRepository, with raw ResponseBody results except the zoning lookup.
 * createDireccionesModel turns a JSONArray of address objects into DireccionesModel entries. It
 * appends them to direcciones, the only state the class keeps between calls.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.DireccionesModel
import dagger.hilt.android.lifecycle.HiltViewModel
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class DireccionesViewModel @Inject constructor(private val api: ApiRepository,
                                               private val sharedPreferencesManager: SharedPreferencesManager) : ViewModel() {
    /**
     * Filled only by createDireccionesModel, which appends and never clears it, so mapping a
     * second response without clearing first leaves the earlier entries in front of the new ones.
     */
    var direcciones: ArrayList<DireccionesModel> = arrayListOf()


    /**
     * A custom getter, so every read of this property runs dataAccess again and yields a new
     * LiveData and a new request.
     */
    val direcciones_2: LiveData<NetworkResponse<ResponseBody>> get() {
        return dataAccess {
            // The preference is read inside the block, so the token used is whatever is stored
            // when the block runs.
            val tkn = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.get("app/v1/address" ,tkn)
        }
    }



    /**
     * The caja backend's address list, which needs the csc-key alongside the Bearer token; like
     * direcciones_2, each read starts a fresh request.
     */
    val direccionesCaja: LiveData<NetworkResponse<ResponseBody>> get() {
        return dataAccess {
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val tkn = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.getCscKey("caja/api/direcciones", cscToken ,tkn)
        }
    }



    /**
     * Caja counterpart of deleteDireccion: the id is appended to the path the same way, plus the
     * csc-key value.
     */
    fun deleteDireccionCaja(idDir: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess{
            val url = "caja/api/direcciones/" + idDir
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val tkn = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.deleteCscKey(url, cscToken ,tkn)
        }
    }

    fun deleteDireccion(idDir: String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess{
            val url = "app/v1/address/" + idDir
            val tkn = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.delete(url, tkn)
        }
    }


    fun updateDireccionCaja(idDir: String, dir: JSONObject) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            // Unlike updateDireccion, the caja update passes the id as a query parameter, e.g.
            // idDir "42" gives caja/api/direcciones?id=42.
            val url = "caja/api/direcciones?id=$idDir"
            val body = dir.createRequestBody()
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.putCscKey(url,body, cscToken, token)
        }
    }
    fun updateDireccion(idDir: String, dir: JSONObject) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val url = "app/v1/address/$idDir"
            val body = dir.createRequestBody()
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.put(url,body, token)
        }
    }


    fun createDireccionCaja(dir: JSONObject) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val body = dir.createRequestBody()
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.postCscKey("caja/api/direcciones", body, cscToken, token)
        }
    }
    /**
     * The caller's JSON is posted as given; the account endpoint takes no csc-key.
     */
    fun createDireccion(dir: JSONObject) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val body = dir.createRequestBody()
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.post("app/v1/address", body, token)
        }
    }


    fun getDireccionCaja(idDir: String) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val url = "caja/api/direcciones/" + idDir
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")

            api.getCscKey(url, cscToken, token)
        }
    }
    fun getDireccion(idDir: String) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val url = "app/v1/address/" + idDir
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")


            api.get(url,  token)
        }
    }

    /**
     * The token goes into the JSON body here, when the method is called, while the header copy is
     * read later inside the block; both come from access_token, so the body is {"token":
     * <access_token>}.
     */
    fun setDefaultAdress(idDir: String) : LiveData<NetworkResponse<ResponseBody>>{
        val obj = JSONObject().apply {
            put("token", sharedPreferencesManager.getStringPrefVal("access_token"))
        }
        return dataAccess {
            val url = "app/v1/default-address/$idDir"
            val body = obj.createRequestBody()
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.put(url, body, token)
        }
    }
    /**
     * No id parameter here: the caja default is set by posting dir to a fixed path, so the address
     * is identified only by what dir contains.
     */
    fun setDefaultAdressCaja(dir: JSONObject) : LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val body = dir.createRequestBody()
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.postCscKey("caja/api/direccion/predeterminada", body, cscToken, token)
        }
    }




    /**
     * The only request here sent without any token; the postal code goes straight into the path,
     * e.g. cp "06700" requests shipping/v1/zoning/06700, and the result is typed as
     * CpZoningResponse instead of a raw body.
     */
    fun validateCp(cp: String) : LiveData<NetworkResponse<CpZoningResponse>>{
        return dataAccess {
            api.getCpZoning("shipping/v1/zoning/$cp")
        }
    }

    /**
     * Posts json unchanged to the caja envio endpoint with both the csc-key and the Bearer token.
     */
    fun setDirEntrega(json: JSONObject): LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val body = json.createRequestBody()
            val cscToken = sharedPreferencesManager.getStringPrefVal("csc-key")
            val token = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.postCscKey("caja/api/direccion/envio", body, cscToken, token)
        }
    }



    // Mapeo de los objetos de direcciones
    fun createDireccionesModel(array: JSONArray, viewComing: Int){
        // viewComing 1 or 2 tags every mapped entry as "direccionCaja", and any other value, e.g.
        // 0 or 3, as "direccion"; the tag is stored in the model's widget field.
        val tipo: String = if(viewComing == 2 || viewComing == 1){
            "direccionCaja"
        }else{
            "direccion"
        }
        for (shippping in 0 until array.length()) {
            val shippingInfo = array.getJSONObject(shippping)
            // org.json getString throws JSONException when a key is missing, so one incomplete
            // object stops the loop and leaves the entries already appended in direcciones.
            val id = shippingInfo.getString("id")
            val nombre = shippingInfo.getString("nombre")
            val pais = shippingInfo.getString("pais")
            val estado = shippingInfo.getString("estado")
            val ciudad = shippingInfo.getString("ciudad")
            val colonia = shippingInfo.getString("colonia")
            var calle = shippingInfo.getString("calle")
            val codigoPostal = shippingInfo.getString("codigoPostal")
            val numeroExterior = shippingInfo.getString("numeroExterior")
            val numeroInterior = shippingInfo.getString("numeroInterior")
            val telefono = shippingInfo.getString("telefono")
            val entreCalles = shippingInfo.getString("entreCalles")
            val referencias = shippingInfo.getString("referencias")
            val municipio = shippingInfo.getString("municipio")
            var accesibilidad = shippingInfo.getString("accesibilidad")
            val direccion = shippingInfo.getString("direccion")
            // An empty calle is replaced by the direccion string, e.g. calle "" and direccion "Av.
            // Juárez 10" gives calle "Av. Juárez 10".
            if(calle == "") {
                calle = direccion
            }

            // La primera dirección se marca como predeterminada
            val default: Boolean = shippping == 0
            // Normalizes the flag to "1" or "0": "1" and "true" give "1"; anything else, such as
            // "false", "0", "" or "TRUE", gives "0", since the comparison is case sensitive.
            accesibilidad = if (accesibilidad == "1" || accesibilidad == "true") {
                "1"
            } else {
                "0"
            }
            // activate is true only for index 0, so the order the server returns decides which
            // address is the default.
            val tmp = DireccionesModel(
                id = id, nombre =  nombre,
                pais = pais,
                estado = estado,
                ciudad = ciudad,
                colonia =  colonia,
                calle =  calle,
                codigoPostal = codigoPostal,
                numeroExterior = numeroExterior,
                numeroInterior =  numeroInterior,
                telefono =  telefono,
                entreCalles =  entreCalles,
                referencias =  referencias,
                municipio =  municipio,
                accesibilidad = accesibilidad,
                direccion = direccion,
                activate = default,
                widget = tipo
            )
            // Entries keep the array's order, so index 0 of direcciones is the one marked active
            // when the list started empty.
            direcciones.add(tmp)
        }
    }



    /**
     * Requests the same app/v1/address list as direcciones_2, but the token is captured when the
     * getter runs, not when the block passed to dataAccess executes.
     */
    val direccionesMiCuenta: LiveData<NetworkResponse<ResponseBody>> get() {
        // The token is read once and sent in the Bearer header.
        val token = sharedPreferencesManager.getStringPrefVal("access_token")

        return dataAccess {
            api.get("app/v1/address",
                "Bearer $token")
        }
    }

}
