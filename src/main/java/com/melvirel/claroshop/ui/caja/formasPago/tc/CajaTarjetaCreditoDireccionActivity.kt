/*
 * Runs the last step of adding or editing a credit card at checkout. It loads the order's shipping
 * address, shows it as the billing address, and then runs a fixed chain of network calls once
 * setDirCajaFacturacion saves that address. The value of viewComing picks one of two branches. One
 * edits an existing card (updateTC, linkT1ToCaja, getIdTCValidation); the other creates a new card
 * (getClientT1, createTarjeta, addTarjetaToCaja). Both branches end in setEstatus, which opens
 * goCajaMensualdiades with the card. Each step starts the next only from its success callback, so
 * the order is strict. A single loading dialog stays up across the steps until a final or failing
 * step dismisses it.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTarjetaCreditoDireccionBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CreditCardModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditCardAddress
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaTarjetaCreditoViewModel
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Screen that confirms the card's billing address. It implements the simple dialog callback so the
 * error dialogs shown by createTarjeta can be closed without leaving the screen.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaTarjetaCreditoDireccionActivity : Hilt_CajaTarjetaCreditoDireccionActivity(), InterfaceDialog.InterfaceDialogSimple {

    //view binding
    private lateinit var binding : ActivityCajaTarjetaCreditoDireccionBinding
    /**
     * Single loading dialog built in init and shared by every step of the save chain. The first
     * steps show it; setEstatus or a failure branch dismisses it.
     */
    private lateinit var loading : AlertDialog

    //snack
    private var customSnack: CustomSnack? = null

    //fb
    lateinit var logger : AppEventsLogger

    /**
     * Supplies the order and address lookups made when the screen opens.
     */
    private val vmCajaMain : CajaMainViewModel by viewModels()
    /**
     * Supplies every card request in the save chain.
     */
    private val vmTC : CajaTarjetaCreditoViewModel by viewModels()
    /**
     * Card received through the intent. createTarjeta and addTarjetaToCaja write cliente_id,
     * direccion and tokenTC into it before it is handed to the next screen.
     */
    private var card : ModelCreditCard = ModelCreditCard()
    /**
     * Read from the intent with a default of 0. Only the value 1 sends the save through the edit
     * branch; any other value creates a new card.
     */
    private var viewComing : Int = 0
    /**
     * Holds an empty model until datosDireccion succeeds and setEnvio stores the loaded address.
     * It is the address both shown and sent as billing address.
     */
    var direccionFacturacion : CajaDireccionModel = CajaDireccionModel()

    /**
     * getDataIntent runs before init so card and viewComing are set before any request in the
     * chain can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaTarjetaCreditoDireccionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        initToolbar()
        init()
    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        // A missing or differently typed "card" extra makes this cast throw, because the target
        // type is not nullable.
        card = intent.getSerializableExtra("card") as ModelCreditCard
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Dirección de la tarjeta"
        binding.toolbar.imgBack.setOnClickListener {
            this.finish()
        }
    }

    fun init() {
        // The dialog is only created here; the LOADING branches of the save chain show it later.
        loading = Dialogos.showLoading(this)
        logger = AppEventsLogger.newLogger(this)
        customSnack = CustomSnack(this, binding.root)
        initListeners()
        // Starts the address lookup as soon as the screen opens; setEnvio hides lyLoading and
        // shows lyMain once the address arrives.
        multipedido()
    }

    fun initListeners() {
        // The button is visible only while the checkbox is checked, and hidden again when it is
        // unchecked.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) binding.btn.visibility = View.VISIBLE else binding.btn.visibility = View.GONE
        }
    }

    /**
     * Fetches the current order and passes its idDireccion to datosDireccion. A 200 with null data
     * stops here. A non-200 success, or any error other than 401, opens the general error screen
     * and finishes this one; 401 opens the session-closed screen.
     */
    fun multipedido() {
        vmCajaMain.multipedido().observe(this) {
            when(it.status) {
                // Nothing is done while loading, so the loading layout stays visible until
                // setEnvio runs.
                NetworkResponse.Status.LOADING -> {

                }
                NetworkResponse.Status.SUCCESS -> {
                    if(it.code == 200) {
                        it.data?.let { datos ->
                            datosDireccion(datos.idDireccion)
                        }
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Loads the full address for the given id and hands it to setEnvio, with the same status
     * handling as multipedido.
     */
    fun datosDireccion(idDir: String) {
        vmCajaMain.datosDireccion(idDir).observe(this) {
            when(it.status) {
                NetworkResponse.Status.LOADING -> {

                }
                NetworkResponse.Status.SUCCESS -> {
                    if(it.code == 200) {
                        it.data?.let { direccion ->
                            setEnvio(direccion)
                        }
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Stores the address for the later save calls and renders it as one multiline text.
     */
    fun setEnvio(model : CajaDireccionModel) {
        direccionFacturacion = model

        binding.lyLoading.visibility = View.GONE
        binding.lyMain.visibility = View.VISIBLE

        val estado          = model.estado
        val ciudad          = model.ciudad
        val colonia         = model.colonia
        val calle           = model.calle
        val codigoPostal    = model.codigoPostal
        val noExt           = model.numeroExterior
        val direccionStr    = model.direccion

        // Example: direccion "D", calle "C", numeroExterior "12", colonia "L", codigoPostal
        // "45000", ciudad "X", estado "Y" give four lines, "D, C 12, ", "L, ", "C.P. 45000, X, "
        // and "Y. ".
        val direccionCompleta = String.format(
            "%s, %s %s, \n%s, \nC.P. %s, %s, \n%s. ",
            direccionStr, calle, noExt, colonia, codigoPostal, ciudad, estado
        )
        binding.txtDir.text = direccionCompleta
    }

    /**
     * Starts the save chain with whatever address setEnvio last stored. The View argument is not
     * used.
     */
    fun createTC(view: View){
        setDirCajaFacturacion()
    }

    /**
     * Opens the add-address screen, forwarding viewComing and the card unchanged.
     */
    fun addDir(view: View) {
        Router.goTarjetaCreditoDireccionAdd(this, viewComing, card)
    }

    /**
     * Edit branch. It sends the card's expiry, name and billing address as the new data for
     * card.tokenTC, then continues to linkT1ToCaja on a 200.
     */
    fun updateTC(){
        val gson = Gson()
        val direccion = ModelCreditCardAddress()
        direccion.apply {
            estado = direccionFacturacion.estado
            ciudad = direccionFacturacion.ciudad
            cp     = direccionFacturacion.codigoPostal
            municipio  = direccionFacturacion.municipio
            linea1 = direccionFacturacion.direccion
            // Exterior and interior numbers share one line joined by a comma, so "12" and "3" give
            // "12,3". An empty interior number leaves a trailing comma, "12,".
            linea2 = direccionFacturacion.numeroExterior+","+direccionFacturacion.numeroInterior
            linea3 = direccionFacturacion.colonia
            // Country is fixed to "MEX" for every address sent.
            pais =  "MEX"
        }
        // Serializing with Gson and parsing again yields a JSONObject that can be nested in the
        // payload. Its keys follow Gson's naming of the ModelCreditCardAddress fields.
        val direccionJSON = JSONObject(gson.toJson(direccion).toString())

        val payloadTC = JSONObject().apply {
            // The edited card is always sent as the default card.
            put("default", true)
            put("expiracion_anio", card.expiracion_anio)
            put("expiracion_mes", card.expiracion_mes)
            put("nombre", card.nombre)
            put("direccion", direccionJSON)
        }

        vmTC.editTC(payloadTC, card.tokenTC).observe(this){ status ->
            when(status.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    if(status.code == 200){
                        linkT1ToCaja()
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    if(status.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Fetches the list of cards and reads its "data" array to find the edited card's id. Failures
     * here pass finish = false, so this activity stays in the back stack.
     */
    fun linkT1ToCaja(){
        vmTC.linkT1ToCaja().observe(this){ status ->
            when(status.status){
                NetworkResponse.Status.LOADING ->{

                }
                NetworkResponse.Status.SUCCESS ->{
                    if(status.code == 200){
                        status.data?.let{ data ->
                            val listJSON = convertToObject(data.string())
                            // The response must be an object holding a "data" array; otherwise
                            // getJSONArray throws.
                            val arrayList = listJSON.getJSONArray("data")
                            getIdTCValidation(arrayList)
                        }
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = false)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    if(status.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = false)
                    }
                }
            }
        }
    }

    /**
     * Scans for the first entry whose "token" equals card.tokenTC and takes its "id". Entries
     * without a "token" key are skipped, and the loop stops at the first match.
     */
    fun getIdTCValidation(data: JSONArray) {
        var id = ""
        for (i in 0 until data.length()) {
            val item = data.getJSONObject(i)
            if(item.has("token")){
                if(item.getString("token") == card.tokenTC){
                    id = item.getString("id")
                    break
                }
            }
        }
        // setEstatus is called even when no entry matched; it then receives id's initial value.
        setEstatus(id)
    }

    /**
     * Saves direccionFacturacion as the billing address and then branches on viewComing. The
     * loading dialog is shown here and stays up while the later steps run.
     */
    fun setDirCajaFacturacion() {
       vmTC.setDirCajaFacturacion(direccionFacturacion).observe(this){ status ->
            when(status.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    if(status.code == 200){
                        status.data?.let{
                            // viewComing == 1: the card already exists, only its address is updated
                            if(viewComing == 1){
                                updateTC()
                            } else {
                                getClientT1()
                            }
                        }
                    }else{
                        loading.dismiss()
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    if(status.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Create branch. It reads "clienteT1" from the response's "data" object and passes it to
     * createTarjeta; if either is absent, the org.json getters throw.
     */
    fun getClientT1(){
        vmTC.getClientT1().observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    if(it.code == 200){
                        it.data?.let{json->
                            val data = convertToObject(json.string())
                            createTarjeta(data.getJSONObject("data").getString("clienteT1"))
                        }
                    }else{
                        loading.dismiss()
                        Router.goGeneralError(this, doNotClearStack =  true, finish =  true)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    if(it.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack =  true, finish =  true)
                    }
                }
            }
        }
    }

    /**
     * Builds the same address shape as updateTC, attaches it and the client id to card, and sends
     * the card to be created.
     */
    fun createTarjeta(clienteT1: String) {

        val dir = ModelCreditCardAddress()

        dir.apply {
            estado = direccionFacturacion.estado
            ciudad = direccionFacturacion.ciudad
            cp = direccionFacturacion.codigoPostal
            municipio = direccionFacturacion.municipio
            linea1 = direccionFacturacion.direccion
            linea2 = direccionFacturacion.numeroExterior+","+direccionFacturacion.numeroInterior
            linea3 = direccionFacturacion.colonia
            pais = "MEX"
        }

        // These writes change the shared card, so the card later passed to goCajaMensualdiades
        // also carries the client id and address.
        this.card.cliente_id = clienteT1
        this.card.direccion = dir

        vmTC.createCardT1(this.card).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {

                }
                NetworkResponse.Status.SUCCESS ->{
                    if(it.code == 200){
                        it.data?.let{ data ->
                           addTarjetaToCaja(data.data.tarjeta)
                        }
                    }else{
                        loading.dismiss()
                        // This call omits finish, so goGeneralError's default for that flag
                        // applies.
                        Router.goGeneralError(this, doNotClearStack =  true)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    when(it.code){
                        // For 409 and 412, the message inside an "error" object is shown in a
                        // dialog, so "X" becomes "Error: X". Closing it leaves the user on this
                        // screen. Without an "error" key the general error screen opens, and a
                        // null error body does nothing.
                        409, 412 -> {
                            it.error?.let { error ->
                                if(error.has("error")){
                                    val errorMessage = "Error: " + error.getJSONObject("error")["message"]
                                    Dialogos.showGeneralDialog(this, message = errorMessage, btn_positive = "Enterado", listener = this)
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true, finish = true)
                                }
                            }
                        }
                        // For 400, a "codMen" value is shown as "Código de error: " plus the code,
                        // with the same fallbacks as above.
                        400 ->{
                            it.error?.let { error ->
                                if(error.has("codMen")){
                                    val codigoError = error["codMen"] as String
                                    val errorMessage = "Código de error: " + codigoError
                                    Dialogos.showGeneralDialog(this, message = errorMessage, btn_positive = "Enterado", listener = this)
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true, finish = true)
                                }
                            }
                        }
                        else ->{
                            Router.goGeneralError(this, doNotClearStack =  true, finish =  true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the created card, then ends the create branch in setEstatus with the "id" from
     * this response instead of a token search.
     */
    fun addTarjetaToCaja(tarjeta: CreditCardModel) {
        // The new token is copied onto card before the request, so it is set on card whichever way
        // this call ends.
        card.tokenTC = tarjeta.token
        vmTC.addTarjetaToCaja(tarjeta).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{

                }
                NetworkResponse.Status.SUCCESS ->{
                    if(it.code == 200){
                        // The add-payment event is logged as successful only on a 200. Non-200 and
                        // error outcomes log it as failed.
                        TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", true)
                        it.data?.let{data ->
                            val respuesta = convertToObject(data.string())
                            setEstatus(respuesta.getString("id"))
                        }
                    }else{
                        loading.dismiss()
                        TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", false)
                        Router.goGeneralError(this, doNotClearStack =  true, finish =  true)
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", false)
                    if(it.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack =  true, finish =  true)
                    }
                }
            }
        }
    }

    /**
     * Final step of both branches. It sends the status change for the card with the given id and
     * dismisses the loading dialog on success or error. Only a 200 with non-null data opens
     * goCajaMensualdiades with the updated card.
     */
    fun setEstatus(idTarjeta: String) {
        vmTC.setEstatus(idTarjeta, "4468", 2).observe(this){ status ->
            when(status.status){
                NetworkResponse.Status.LOADING -> {

                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if(status.code == 200){
                        status.data?.let{
                            Router.goCajaMensualdiades(this, card = card)
                        }
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if(status.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Only closes the dialog. No step is retried or resumed, and obj, type and view are ignored.
     */
    override fun clickViewDialog(
        dialog: Dialog,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        dialog.dismiss()
    }

}
