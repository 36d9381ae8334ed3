/*
 * Collects the billing address of a payment card, fills the locality fields from a postal-code
 * lookup, validates the form and then runs a chain of network calls chosen by the "viewComing"
 * extra. Before any call, the text fields are copied into the shared card model and into
 * direccionFacturacion, and later steps read or extend them, for example with cliente_id and
 * tokenTC. With viewComing 1 the chain is setDirCajaFacturacion, updateTC, linkT1ToCaja,
 * getIdTCValidation and setEstatus; with 6 it is setDirCajaFacturacion, getClientT1,
 * createTarjeta, addTarjetaToCaja and setEstatus. Any other value goes through checkIfExistUserT1,
 * then createUserT1 if needed, then createTarjeta, which ends on the card list when viewComing is
 * 0 and otherwise continues to addTarjetaToCaja. Each step observes a LiveData of NetworkResponse
 * and calls the next one only on a success status with code 200 (createUserT1 also accepts 201),
 * while a single loading dialog stays up across the steps.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityCajaTarjetaCreditoDireccionAddBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CpZoningResponse
import com.melvirel.claroshop.models.CreditCardModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditClient
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaTarjetaCreditoViewModel
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.Utils.Companion.afterTextChanged
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaTarjetaCreditoDireccionAddActivity : Hilt_CajaTarjetaCreditoDireccionAddActivity(),InterfaceDialog.InterfaceDialogSimple {

    /**
     * Both view models are scoped to this activity, and each network step gets a fresh LiveData
     * from one of them, observed with the activity as lifecycle owner.
     */
    private val vmTC: CajaTarjetaCreditoViewModel by  viewModels()
    private val vmCredito: CreditoViewModel by  viewModels()

    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var preferencesManager: SharedPreferencesManager

    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    private lateinit var binding: ActivityCajaTarjetaCreditoDireccionAddBinding

    /**
     * Selects the branch in validateForm and setDirCajaFacturacion and the ending in
     * createTarjeta; screen tags are sent only when it is 0, and it defaults to 0 when the extra
     * is absent.
     */
    private var viewComing:Int = 0
    /**
     * Read from the intent and only passed on to Router.goCajaMensualdiades after setEstatus
     * succeeds.
     */
    private var viewComingCurretActivity:Int = 0
    /**
     * Replaced by the "card" extra in initData, then filled with the address in getDataEd, the
     * client id in getClientT1, checkIfExistUserT1 or createUserT1, and the token in
     * addTarjetaToCaja; this object is what createCardT1 and the final route receive.
     */
    private var card: ModelCreditCard = ModelCreditCard()
    /**
     * Keeps this default instance if reading the extra throws, but becomes null when the typed API
     * 33+ lookup finds no "payment" extra; it is only used in createTarjeta when viewComing is 0.
     */
    private var payment: ModelCreditoPayment? = ModelCreditoPayment()

    /**
     * Empty until a postal-code lookup succeeds; setCP rebuilds it with the "Agregar colonia"
     * entry appended last, and showError clears it, in which case the colony picker shows an empty
     * list.
     */
    private var arrayColonias:ArrayList<SimpleListModel> = arrayListOf()

    /**
     * Interior number captured by getDataEd; validateForm appends it to linea2 only when it is not
     * blank.
     */
    private var numIntOptional:String = ""

    /**
     * While true, every CP text change is validated; a change that finds it false is skipped and
     * the flag is set back to true.
     */
    private var justOneTime:Boolean = true

    /**
     * Dialog type passed to the free-text colony dialog and returned as "type" in clickViewDialog,
     * where 2 selects the colony branch.
     */
    private var dialogActive:Int = 0

    /**
     * Public billing-address model filled by getDataEd and sent as-is by setDirCajaFacturacion.
     */
    var direccionFacturacion: CajaDireccionModel = CajaDireccionModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaTarjetaCreditoDireccionAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be inflated and set before init(), because every init step reads views
        // from it.
        init()

    }

    /**
     * initToolbar creates the loading dialog and the snack helper that the listeners' network
     * callbacks use, so it has to run before any user action can start a lookup.
     */
    fun init(){
        initData()
        initToolbar()
        initListeners()
    }

    fun initData(){
        // The missing-extra default of 0 counts as the flow that sends the "ec_ccs_16" tag and
        // ends in RouterCredito.
        viewComing = intent.getIntExtra("viewComing",0)
        if(viewComing == 0)TagueoKeys.tagueoScreen(binding.root.context,"ec_ccs_16")
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity",0)
        // The cast expects the caller to always supply a "card" extra of this type.
        card = intent.getSerializableExtra("card") as ModelCreditCard
        try{
            // API 33 and later use the typed overload, which returns null on a missing or
            // mismatched extra; older versions use the untyped call and a cast, which throws
            // instead, and that exception is recorded to Crashlytics below.
            payment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "payment",
                    ModelCreditoPayment::class.java
                )
            } else {
                intent.getSerializableExtra("payment") as ModelCreditoPayment
            }
        }catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun initToolbar(){
        binding.toolbar.tvTitle.text = "Dirección de la tarjeta"
        binding.toolbar.imgBack.setOnClickListener {
            if(viewComing==0)TagueoKeys.tagueoScreen(binding.root.context,"ec_ccs_16_2")
            finish()
        }

        // The loading dialog is created once here and then shown and dismissed by every network
        // step, so a chain of calls keeps the same dialog visible until a step dismisses it.
        this.loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)
    }

    fun initListeners(){
        binding.edColonia.setOnClickListener {
            showColoniasList("Elige tu colonia")
        }
        binding.btnPay.setOnClickListener {
            validateForm()
        }
        // For example, typing "0" shows the missing-digits error, clearing the field removes the
        // error, and typing the fifth digit stores the CP and starts a lookup; each later change
        // that still leaves five or more characters starts another lookup.
        binding.edCp.afterTextChanged {
            if(justOneTime){
                if (it.length<5){
                    if (it.isEmpty()){
                        binding.txtInputCp.isErrorEnabled = false
                        binding.txtInputCp.error = null
                    }else{
                        binding.txtInputCp.isErrorEnabled = true
                        binding.txtInputCp.error = "Faltan dígitos. El código postal debe tener cinco dígitos"
                    }
                }else{
                    // The CP is stored on the card right away because getColoniasByCp reads it
                    // from there, not from the field.
                    card.direccion.cp = it
                    binding.txtInputCp.isErrorEnabled = false
                    binding.txtInputCp.error = null
                    getColoniasByCp()
                }
            }else{
                justOneTime = true
            }

        }
    }

        /**
         * Builds a list dialog over the current arrayColonias; choosing an entry fills the colony
         * field and card.direccion.linea3, while the trailing "Agregar colonia" entry opens a
         * free-text dialog instead.
         */
        private fun showColoniasList(title:String){
        val listColonias = arrayColonias
        val (dialog,binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = title
        binding.listView.adapter = SimpleListAdapter(binding.root.context, R.layout.widget_list_item, listColonias)
        // Inside this lambda, "binding" is the dialog's binding from the destructuring above, so
        // the activity's own views are reached through this.binding.
        binding.listView.setOnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->

            var colonia = listColonias[i]

            // The sentinel appended in setCP is recognised by its id; the free-text result comes
            // back through clickViewDialog with type dialogActive (2).
            if(colonia.id == "Agregar colonia"){
                dialogActive=2
                dialog.dismiss()
                Dialogos.showEditTexDialog(this,"","","Introduce tu colonia",false,"Aplicar","Cancelar",dialogActive,this)
            }else{
                colonia = listColonias[i]
                this.binding.edColonia.setText(colonia.title)
                // The list entry's id, not its title, goes into linea3; a typed-in colony stores
                // its text there instead.
                card.direccion.linea3 = colonia.id

                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Each call observes a new lookup for the CP already stored on the card, showing the loading
     * dialog until a success or error status arrives.
     */
    private fun getColoniasByCp(){
        vmCredito.getColoniasByCp(card.direccion.cp).observe(this) {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A success with no data dismisses the loading dialog but leaves the locality
                    // fields unchanged.
                    it.data?.let {
                         setCP(it)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    showError()
                }
            }
        }
    }

    /**
     * Hides the keyboard, wipes the previous locality data, then fills the colony list and the
     * municipio, estado and ciudad fields from the lookup response.
     */
    private fun setCP(data:CpZoningResponse){
        val inputMethodManager : InputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        this.currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }

        // This must run before the fields are filled, because resetErrorAddress also blanks these
        // same fields and the card's locality values.
        resetErrorAddress()

        arrayColonias  = Utils.getListSimpleFromArray(data.colonias)
        // Appended after the server colonies so that the manual-entry option is always last in the
        // picker.
        arrayColonias.add(SimpleListModel("Agregar colonia","Agregar colonia"))

        binding.edMunicipio.setText(data.municipio)
        binding.edEstado.setText(data.estado)
        binding.edCiudad.setText(data.ciudad)
    }

    /**
     * Handles a failed lookup by resetting the locality data and clearing the stored CP, so a
     * later validateForm flags the CP as empty even though the field still shows the digits.
     */
    fun showError(){
        loading.dismiss()
        arrayColonias.clear()
        resetErrorAddress()
        card.direccion.cp = ""
        binding.txtInputCp.isErrorEnabled = true
        binding.txtInputCp.error = "Ingresa un código postal válido"
        customSnack.showMessage("Código postal inválido", 0)

    }

    /**
     * Copies the form into card.direccion and direccionFacturacion; it runs at the start of every
     * validateForm, so linea2 is reset to the exterior number each time and a repeated tap does
     * not append the interior number twice.
     */
    private fun getDataEd(){
        card.direccion.estado =  binding.edEstado.text.toString().trim()
        card.direccion.ciudad =  binding.edCiudad.text.toString().trim()
        card.direccion.municipio =  binding.edMunicipio.text.toString().trim()
        card.direccion.linea1 =  binding.edCalle.text.toString().trim()
        card.direccion.linea2 =  binding.edNumeroExterior.text.toString().trim()
        numIntOptional =  binding.edNumeroInterior.text.toString().trim()
        // The country code is fixed and is not read from any field.
        card.direccion.pais = "MEX"
        // The billing model takes the visible colony text, while card.direccion.linea3 keeps the
        // id chosen from the list.
        direccionFacturacion.colonia = binding.edColonia.text.toString().trim()
        direccionFacturacion.numeroExterior = binding.edNumeroExterior.text.toString().trim()
        direccionFacturacion.numeroInterior = binding.edNumeroInterior.text.toString().trim()
        direccionFacturacion.ciudad = card.direccion.ciudad
        direccionFacturacion.estado = card.direccion.estado
        direccionFacturacion.municipio = card.direccion.municipio
        direccionFacturacion.direccion = card.direccion.linea1
        direccionFacturacion.codigoPostal = card.direccion.cp
    }

    /**
     * Validates the required fields, then the CP length, then merges the interior number into
     * linea2 and starts the chain of calls that matches viewComing.
     */
    private fun validateForm(){

        Utils.hideKeyBoard(this,this.binding.root)

        getDataEd()

        // Values and input layouts are paired by position, so both arrays must keep the same
        // order: street, exterior number, CP, colony, municipio, estado, city.
        val ed  = arrayOf(
            card.direccion.linea1,
            card.direccion.linea2,
            card.direccion.cp,
            card.direccion.linea3,
            card.direccion.municipio,
            card.direccion.estado,
            card.direccion.ciudad
        ) as Array<String>

        val inputs = arrayOf(
            binding.txtInputCalle,
            binding.txtInputNumeroExterior,
            binding.txtInputCp,
            binding.txtInputColonia,
            binding.txtInputMunicipio,
            binding.txtInputEstado,
            binding.txtInputCiudad
        )

        // A true result counts as a failed check here; the helper also receives the scroll view so
        // it can bring a failing field into view.
        var error = Utils.validateEmptyTextInputEditTextScrollToView(ed,inputs,false,binding.scrollView)
        if(!error){

            // A CP that passes the empty check can still be too short, for example "123", which
            // shows the five-digit error here.
            if(card.direccion.cp.length<5){
                binding.txtInputCp.isErrorEnabled = true
                binding.txtInputCp.error = "Faltan dígitos. El código postal debe tener cinco dígitos"
                error = true
            }else{
                binding.txtInputCp.isErrorEnabled = false
                binding.txtInputCp.error = null
            }

            if(!error){
                // With exterior "12" and interior "3B", linea2 becomes "12,3B"; the merge happens
                // only after validation, so it never reaches the empty-field check.
                if(numIntOptional.isNotEmpty()){
                    card.direccion.linea2 = card.direccion.linea2+","+numIntOptional
                }
                // Values 1 and 6 first save the billing address; every other value tags the screen
                // and looks up the client.
                when(viewComing){
                    1,6 -> {
                        setDirCajaFacturacion()
                    }
                    else -> {
                        TagueoKeys.tagueoScreen(binding.root.context,"ec_ccs_16_1")

                        checkIfExistUserT1()
                    }
                }

            }
        }
    }

    /**
     * Sends the card's expiry, name and address with default set to true as an edit of the card
     * identified by card.tokenTC, then continues to linkT1ToCaja on a 200.
     */
    fun updateTC(){
        val g = Gson()
        // The address is serialised with Gson and parsed again into a JSONObject so that it nests
        // as an object in the request rather than as a quoted string.
        val jobj_cdx = JSONObject(g.toJson(card.direccion).toString())
        val jsonObject = JSONObject()
        jsonObject.put("default",true)
        jsonObject.put("expiracion_anio",card.expiracion_anio)
        jsonObject.put("expiracion_mes",card.expiracion_mes)
        jsonObject.put("nombre",card.nombre)
        jsonObject.put("direccion",jobj_cdx)

        vmTC.editTC(jsonObject,card.tokenTC).observe(this){
            when(it!!.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    // The loading dialog is left open on success because linkT1ToCaja and
                    // setEstatus continue the same visible operation.
                    if(it!!.code == 200){
                        linkT1ToCaja()
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Fetches the list of cards and passes its "data" array to getIdTCValidation; this observer
     * has no loading branch, since the dialog is already shown from updateTC.
     */
    fun linkT1ToCaja(){
       vmTC.linkT1ToCaja().observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    if(it!!.code == 200){
                        // OkHttp's ResponseBody.string() consumes the body, so it is read a single
                        // time here and parsed straight away.
                        it.data?.let { body: ResponseBody ->
                            convertToObject(body.string()).getJSONArray("data").also {
                                getIdTCValidation(it)
                            }
                        }
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = false)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Linear search for the entry whose "token" equals card.tokenTC; for example, with entries
     * {token "a", id "1"} and {token "b", id "2"} and tokenTC "b", idTarjeta becomes "2". Entries
     * without "token" are skipped, and when nothing matches, the initial value is passed on
     * unchanged.
     */
    fun getIdTCValidation(data: JSONArray){
        var idTarjeta = ""
        for(i in 0 until data.length()){
            val tc = data.getJSONObject(i)
            if(tc.has("token")){

                if(tc.getString("token") == card.tokenTC){
                    idTarjeta  = tc.getString("id")
                    break
                }
            }
        }
        setEstatus(idTarjeta)
    }

    /**
     * Last step of the viewComing 1 and 6 chains and of the other non-zero chains; it dismisses
     * the loading dialog on either outcome and routes onward with the card and
     * viewComingCurretActivity.
     */
    fun setEstatus(idTarjeta:String){
        vmTC.setEstatus(idTarjeta,"4468",2).observe(this){
            when(it!!.status){
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if(it!!.code == 200){
                        // A 200 with no data dismisses the dialog and stays on this screen with no
                        // further action.
                        if(it!!.data !=null){
                            Router.goCajaMensualdiades(this,viewComingCurretActivity,card)
                        }
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Saves direccionFacturacion; on a 200 with data, viewComing 1 continues to updateTC and every
     * other value, which here can only be 6, continues to getClientT1.
     */
    fun setDirCajaFacturacion(){
        vmTC.setDirCajaFacturacion(this.direccionFacturacion).observe(this){
            when(it!!.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    if(it!!.code == 200){
                        if (it!!.data != null) {
                            if(viewComing == 1){
                                updateTC()
                            }else{
                                getClientT1()
                            }
                        }
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
            }
        }
    }

    /**
     * Reads the client id from the response's data.clienteT1 into card.cliente_id and then creates
     * the card with it.
     */
    fun getClientT1(){
        vmTC.getClientT1().observe(this){
            when(it!!.status){
                NetworkResponse.Status.SUCCESS -> {
                    if(it!!.code == 200){
                        if (it!!.data != null) {
                            convertToObject(it!!.data!!.string()).also {

                                // getJSONObject and getString throw if "data" or "clienteT1" is
                                // missing in the parsed body.
                                var clienteT1 = it.getJSONObject("data").getString("clienteT1")
                                card.cliente_id = clienteT1

                                createTarjeta()

                            }
                        }
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                else -> {}
            }
        }
    }



    /**
     * Looks up the client for the stored "idUser" preference; on success it reuses that client id,
     * and on 404 it builds a new client from the card holder's name and creates it first.
     */
    fun checkIfExistUserT1(){
        vmCredito.checkIfExistUserT1(preferencesManager.getStringPrefVal("idUser")).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    if(it.code == 200){
                        if (it.data != null) {
                            card.cliente_id = it.data.data.id
                            createTarjeta()

                        }
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when(it!!.code){
                        404->{
                            var client = ModelCreditClient(preferencesManager.getStringPrefVal("idUser"))

                            // The name is split on single spaces; with more than two parts, every
                            // part except the last two is appended to nombre with a trailing
                            // space, for example "A B C D" adds "A B " and sets apellido_paterno
                            // "C" and apellido_materno "D"; with two or fewer parts, these fields
                            // keep the constructor's values.
                            var namessplit = card.nombre.split(" ")

                            if(namessplit.size > 2){
                                for(i in 0..namessplit.size-3){
                                    client.nombre = client.nombre + namessplit[i]+" "
                                }
                                client.apellido_paterno = namessplit[namessplit.size - 2]
                                client.apellido_materno = namessplit[namessplit.size - 1]
                            }
                            client.email = preferencesManager.getStringPrefVal("email")

                            createUserT1(client)

                        }
                        // A 400 with "codMen" shows the code in a dialog of type 0, and pressing
                        // its button reported as view 1 closes this screen through
                        // clickViewDialog.
                        400-> {
                            if(it.error!=null){
                                if(it.error.has("codMen")){
                                    val errorCode = it.error.get("codMen") as String
                                    Dialogos.showGeneralDialog(
                                        this,
                                        "",
                                        "Código de error: ${errorCode}",
                                        false,
                                        "Enterado",
                                        "",0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true)
                                }
                            }else{
                                Router.goGeneralError(this, doNotClearStack = true)
                            }
                        }
                        else -> {
                            loading.dismiss()
                            Router.goGeneralError(this, doNotClearStack = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every dialog is dismissed first; only view 1 acts, applying the typed colony for type 2 and
     * finishing the activity for any other type, including the type 0 error dialogs.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if(view == 1 ){
            if(type == 2){
                binding.edColonia.setText(obj.getString("val").toString())
                // The typed colony text is stored as linea3, in place of the list id used in
                // showColoniasList.
                card.direccion.linea3 = binding.edColonia.text.toString()
            }else{
                finish()
            }
        }
    }

    /**
     * Creates the card for card.cliente_id; with viewComing 0 it copies the new client id and
     * token into payment and opens the card list, and otherwise it registers the new card through
     * addTarjetaToCaja.
     */
    fun createTarjeta(){
        vmCredito.createCardT1(card).observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {

                    if(it.code == 200){
                        if(it.data != null){
                            if(viewComing == 0){
                                loading.dismiss()
                                payment?.client_id = it.data.data.tarjeta.cliente_id
                                payment?.token_card = it.data.data.tarjeta.token
                                // When payment is null, the ids are not set and no navigation
                                // happens, although the loading dialog is already dismissed.
                                payment?.let { cardPayment ->
                                    RouterCredito.goToCreditoTarjetas(this,viewComing = RouterCredito.VIEW_COMING_ADD_CARD,cardPayment)
                                }
                            }else{
                                addTarjetaToCaja(it.data.data.tarjeta)
                            }
                        }
                    }else{
                        Router.goGeneralError(this, doNotClearStack = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 400 shows "codMen" if present, otherwise error.message; 409 and 412 show
                    // only error.message; any other code, or a body without these keys, goes to
                    // the general error screen.
                    when(it.code){
                        400->{
                            if(it.error!=null){
                                if(it.error.has("codMen")){
                                    val errorCode = it.error.get("codMen") as String
                                    Dialogos.showGeneralDialog(
                                        this,
                                        "",
                                        "Código de error: ${errorCode}",
                                        false,
                                        "Enterado",
                                        "",0, this
                                    )
                                }else if(it.error.has("error")){
                                    val errorObj = it.error.getJSONObject("error")
                                    Dialogos.showGeneralDialog(
                                        this,
                                        "",
                                        "Error: ${errorObj.get("message")}",
                                        false,
                                        "Enterado",
                                        "",0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true)
                                }
                            }
                        }
                        409,412->{
                            if(it.error!=null){
                                if(it.error.has("error")){
                                    val errorObj = it.error.getJSONObject("error")
                                    Dialogos.showGeneralDialog(
                                        this,
                                        "",
                                        "Error: ${errorObj.get("message")}",
                                        false,
                                        "Enterado",
                                        "",0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true)
                                }
                            }
                        }
                        else -> {
                            Router.goGeneralError(this, doNotClearStack = true)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The new card's token is stored on card before the request so that the card passed on from
     * setEstatus carries it; the response's "id" then becomes the id given to setEstatus.
     */
    fun addTarjetaToCaja(tarjeta:CreditCardModel){
        card.tokenTC = tarjeta.token
       vmTC.addTarjetaToCaja(tarjeta).observe(this){
            when(it!!.status){
                NetworkResponse.Status.SUCCESS -> {
                    if(it!!.code == 200){
                        if(it!!.data != null){
                            var cajaTokenTarjeta = convertToObject(it!!.data!!.string()).getString("id")
                            setEstatus(cajaTokenTarjeta)
                        }
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    if(it!!.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,doNotClearStack = true, finish = true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Creates the client built in checkIfExistUserT1 and, once an id comes back, stores it on the
     * card and continues to createTarjeta.
     */
    fun createUserT1(requestBody: ModelCreditClient){
        vmCredito.createUserT1(requestBody).observe(this){
            when(it.status){

                NetworkResponse.Status.SUCCESS -> {
                    // Both 200 and 201 count as success here, and the error branch below also
                    // accepts a 201, so the next step runs whichever status a 201 is reported
                    // with.
                    if(it.code == 200 || it.code == 201){
                        if(it.data != null){
                          card.cliente_id = it.data.data.id
                            createTarjeta()
                        }
                    }else{
                        loading.dismiss()
                        Router.goGeneralError(this, doNotClearStack = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when(it!!.code){
                        201->{
                            if (it.data != null) {
                                card.cliente_id = it.data.data.id
                                createTarjeta()

                            }
                        }
                        400-> {
                            loading.dismiss()
                            if(it.error!=null){
                                if(it.error.has("codMen")){
                                    val errorCode = it.error.get("codMen") as String
                                    Dialogos.showGeneralDialog(
                                        this,
                                        "",
                                        "Código de error: ${errorCode}",
                                        false,
                                        "Enterado",
                                        "",0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, doNotClearStack = true)
                                }
                            }
                        }
                        else -> {
                            loading.dismiss()
                            Router.goGeneralError(this, doNotClearStack = true)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears the error state of the four locality inputs, blanks their text, and empties the
     * matching card fields, while leaving the CP untouched.
     */
    private fun resetErrorAddress(){
        binding.txtInputColonia.isErrorEnabled = false
        binding.edColonia.error = null
        binding.txtInputMunicipio.isErrorEnabled = false
        binding.edMunicipio.error = null
        binding.txtInputEstado.isErrorEnabled = false
        binding.edEstado.error = null
        binding.txtInputCiudad.isErrorEnabled = false
        binding.edCiudad.error = null
        // These card values are cleared so that a stale locality cannot pass validation after the
        // CP changes or its lookup fails.
        card.direccion.ciudad = ""
        card.direccion.estado = ""
        card.direccion.municipio = ""
        card.direccion.linea3 = ""
        binding.edMunicipio.text = "".toEditable()
        binding.edCiudad.text = "".toEditable()
        binding.edEstado.text = "".toEditable()
        binding.edColonia.text = "".toEditable()
    }

}
