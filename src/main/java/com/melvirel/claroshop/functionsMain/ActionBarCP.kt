/*
 * Keeps a toolbar delivery label and its stored delivery address in step with what the user picks
 * in two bottom sheets. showBottomDialogDirecciones is the entry point. A logged-in user gets a
 * sheet of saved addresses, loaded after an SSO token refresh when one is needed. A guest gets a
 * sheet for typing a postal code, which is checked against the zoning service. Both sheets report
 * back through viewClick with action strings. Every choice writes the same four preference keys,
 * updates tvDirCp and notifies the optional listener.
 */
package com.melvirel.claroshop.functionsMain

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.BottomSheetAddCP
import com.melvirel.claroshop.utils.BottomSheetCP
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.android.material.textfield.TextInputLayout
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The activity is cast to FragmentActivity whenever a sheet is shown. viewComing is passed to the
 * login routes, and onresult picks whether login goes through activityResult.
 */
class ActionBarCP(val activity: Activity,
                  val viewComing: Int,
                  val tvDirCp: TextView,
                  val preferencesManager: SharedPreferencesManager,
                  val api: ApiRepository,
                  val listener: InterfaceItems? = null,
                  val onresult: Boolean = false,
                  val activityResult: ActivityResultLauncher<Intent>? = null):
                  InterfaceBottomSheetDialog{

    /**
     * Assigned only when the address list loads. setdireccionPredeterminada and addDireccion
     * dismiss it without an isInitialized check, so they rely on getDireccionesAfterValidateToken
     * having run first.
     */
    private lateinit var bottomSheetCP: BottomSheetCP
    /**
     * A new instance is created on each showBottmAdCP call. validateCp dismisses it unguarded, so
     * a successful validation assumes this sheet was shown.
     */
    private lateinit var bottomSheetAddCP: BottomSheetAddCP
    /**
     * One loading dialog is built at construction and shared by all three requests. It is shown on
     * LOADING and dismissed on SUCCESS or ERROR.
     */
    private var loading            = Dialogos.showLoading(activity)
    /**
     * Holds the postal code from the latest "validateCp" action. It builds the zoning path and is
     * stored on success.
     */
    private var barcp              = ""
    private lateinit var viewErrorBarCp: TextInputLayout

    /**
     * The address request runs only after a successful refresh, so a failed refresh just closes
     * the loader and shows no sheet.
     */
    private fun getDirecciones()
    {
        if(SSOUtils.validateTokenAccessGenerateNew(preferencesManager)){
            getNewAccessToken()
        }else{
            getDireccionesAfterValidateToken()
        }
    }

    /**
     * Login state decides which sheet opens: saved addresses for a logged-in user, postal code
     * entry for a guest.
     */
    fun showBottomDialogDirecciones(){
        if(Router.stateLogin(preferencesManager))
        {
            getDirecciones()
        }else{
            showBottmAdCP()
        }
    }

    // Refreshes the SSO tokens and then loads the saved addresses
    private fun getNewAccessToken()
    {
        val urlServices = "https://login.store-auth.example/auth/realms/store/protocol/openid-connect/token"
        dataAccess { api.postGetTokenRefreshSSO(urlServices, preferencesManager.getStringPrefVal("refresh_token"), "refresh_token", "YOUR_SSO_CLIENT_ID", "storeapp://www.store.example/authenticated") }.observe(MyLifecycleOwner()){ (_, status: NetworkResponse.Status?, data: ResponseBody?) ->
            when(status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    val tokens = data?.string().convertToObject()
                    // Both tokens are saved before the follow-up call, which reads access_token
                    // back from preferences for its Bearer header.
                    preferencesManager.saveTokensSSO(tokens.getString("access_token"),
                        tokens.getString("refresh_token"))
                    getDireccionesAfterValidateToken()
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                }
                else -> {}
            }
        }
    }

    private fun getDireccionesAfterValidateToken()
    {
        dataAccess { api.get("app/v1/address", "Bearer ".plus(preferencesManager.getStringPrefVal("access_token"))) }.observe(MyLifecycleOwner()){ (_, status: NetworkResponse.Status?, data: ResponseBody?) ->
            when(status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    val response = data?.string().convertToObject()
                    val objectData = response.getJSONObject("data")
                    // A response without "address" only dismisses the loader. The stored default
                    // id goes to the sheet along with the array.
                    if(objectData.has("address")){
                        val idDireccion = preferencesManager.getStringPrefVal("idDireccionPredeterminada")
                        val address = objectData.getJSONArray("address")
                        bottomSheetCP = BottomSheetCP(this, address, idDireccion)
                        bottomSheetCP.show((activity as FragmentActivity).supportFragmentManager, "bottom_cp")
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * Unknown actions are ignored. For "validateCp" the JSON carries "cp" and the field to mark,
     * and both are kept in fields before the request starts.
     */
    override fun viewClick(action: String, json: JSONObject) {
        when (action) {
            "addDireccion" -> addDireccion()
            "direccion" -> setdireccionPredeterminada(json)
            "validateCp" -> {
                barcp = json.getString("cp")
                viewErrorBarCp = json["view"] as TextInputLayout
                validateCp()
            }
            "addCp" -> showBottmAdCP()
            "goLoginCP" -> goLoginCp()
        }
    }

    private fun validateCp() {
        // The code is put straight into the path, so barcp "06600" requests
        // "shipping/v1/zoning/06600".
        dataAccess { api.getCpZoning("shipping/v1/zoning/$barcp") }.observe(MyLifecycleOwner()){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    // Null data or a false status both count as an invalid code.
                    if(response.data?.status == true){
                        // Guarded because a guest reaches validation without the address sheet ever
                        // being created. A code that is not valid leaves both sheets open, with its
                        // error on the field.
                        if(::bottomSheetCP.isInitialized && bottomSheetCP.isAdded){ bottomSheetCP.dismiss() }
                        bottomSheetAddCP.dismiss()
                        setBarCp(tvDirCp, response.data, barcp)
                    } else{
                        noValidCp(viewErrorBarCp)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    // Only a 404 whose body has an "error" key shows the server message on the
                    // field. Other errors leave the field unchanged.
                    if(response.code == 404){
                        response.error?.let { jsonObject ->
                            if (jsonObject.has("error")) {
                                viewErrorBarCp.isErrorEnabled = true
                                viewErrorBarCp.error = jsonObject.getString("error")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showBottmAdCP() {
        bottomSheetAddCP   = BottomSheetAddCP(Router.stateLogin(preferencesManager),this)
        bottomSheetAddCP.show((activity as FragmentActivity).supportFragmentManager, "bottom_add_cp")
    }

    /**
     * The list sheet is closed before parsing. For nombre "Ana López" and codigoPostal "06600",
     * the label becomes "Enviar a Ana - CP 06600". An empty "calle" falls back to "direccion" for
     * the stored street.
     */
    private fun setdireccionPredeterminada(obj: JSONObject) {
        bottomSheetCP.dismiss()
        val id = obj.getString("id")
        val nombre = obj.getString("nombre")
        val street = obj.getString("calle")
        val cp = obj.getString("codigoPostal")
        val  result = nombre.split(" ").toTypedArray()
        val dir = if (street == "") {
            obj.getString("direccion")
        } else street
        val dirCp = String.format("Enviar a %s - CP %s", result[0], cp)
        preferencesManager.setStringPrefVal("idDireccionPredeterminada", id)
        preferencesManager.setStringPrefVal("direccionPredeterminada", dirCp)
        preferencesManager.setStringPrefVal("cp", cp)
        preferencesManager.setStringPrefVal("calle", dir)
        tvDirCp.text = dirCp
        // The listener receives "changeDelivery" with an empty JSON object. Consumers must read
        // the new values from preferences.
        listener?.itemClick("changeDelivery", JSONObject())
    }

    private fun noValidCp(cpError: TextInputLayout) {
        cpError.isErrorEnabled =  true
        cpError.error =  "Ingresa un código postal válido"
    }

    /**
     * Sets a delivery target by postal code alone. For cp "06600" and municipio "Cuauhtémoc", the
     * label becomes "Enviar a CP 06600, Cuauhtémoc".
     */
    private fun setBarCp(tvDirCp: TextView, model: CpZoningResponse?, cp: String) {
        var municipio = model?.municipio
        val ciudad = model?.ciudad
        if (municipio == ciudad) {
            municipio = ciudad
        }
        val dirVal = String.format("Enviar a CP %s, %s", cp, municipio)
        // The id and street are cleared to "" so the stored state no longer points to a saved
        // address. The listener then gets "changeDeliveryCp" rather than "changeDelivery".
        preferencesManager.setStringPrefVal("idDireccionPredeterminada", "")
        preferencesManager.setStringPrefVal("direccionPredeterminada", dirVal)
        preferencesManager.setStringPrefVal("cp", cp)
        preferencesManager.setStringPrefVal("calle", "")
        tvDirCp.text = dirVal
        listener?.itemClick("changeDeliveryCp", JSONObject())
    }

    /**
     * Closes the list sheet, then opens the address screen with 0 as its second argument.
     */
    private fun addDireccion() {
        bottomSheetCP.dismiss()
        Router.goDireccionesCaja(activity, 0)
    }

    private fun goLoginCp() {
        // With onresult set, the add-code sheet is closed if visible and login goes through the
        // launcher. If activityResult is null, nothing is launched.
        if(onresult){
            if (::bottomSheetAddCP.isInitialized && bottomSheetAddCP.isVisible)
                bottomSheetAddCP.dismiss()
            activityResult?.let { Router.goSSOLoginViewComingResultActivity(activity, it, viewComing) }
        }else{
            Router.goSSOLoginViewComing(activity, viewComing)
        }
    }

    companion object{

        /**
         * Values callers pass as viewComing. This class only forwards them to the login routes.
         */
        val VIEW_COMING_CP_HOME = 1
        val VIEW_COMING_CP_DETALLE = 2
        val VIEW_COMING_CP_BUSCADOR = 3

        /**
         * Restores the saved label without touching the network. An empty stored value leaves the
         * TextView's current text as it is.
         */
        fun validateToolbarCP(preferencesManager: SharedPreferencesManager, tvDir:TextView){
            val dir = preferencesManager.getStringPrefVal("direccionPredeterminada")
            if (dir != "") {
                tvDir.text = dir
            }
        }
    }
}
