/*
 * Shows billing addresses so one can be picked for a new credit card, or a new address added
 * instead. The intent supplies an address list as JSON, plus a serialized card and payment model.
 * The first address flagged as accessible is preselected. Tapping a row either moves it to the top
 * or copies its fields into the card and starts a chain of calls: look up the user, create the
 * user if the lookup returns 404, then create the card. The card object carries the address and
 * client id through that chain, and one loading dialog spans all of it.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCreditoDireccionesListBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditCardAddress
import com.melvirel.claroshop.models.ModelCreditClient
import com.melvirel.claroshop.models.ModelCreditoIdUserResponse
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelDirecciones
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.adapter.CreditoAddressAdapter
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

/**
 * Lista de direcciones de facturación para escoger la de una tarjeta nueva
 * o agregar una dirección nueva
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CreditoDireccionesListActivity : Hilt_CreditoDireccionesListActivity(),
    InterfaceDialog.InterfaceDialogSimple {

    /**
     * Supplies the "idUser" and "email" values read during the user lookup and user creation.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val vmCredito: CreditoViewModel by viewModels()

    /**
     * Lazy, so inflation happens on first access in onCreate, after super.onCreate has run.
     */
    private val binding: ActivityCreditoDireccionesListBinding by lazy {
        ActivityCreditoDireccionesListBinding.inflate(layoutInflater)
    }

    /**
     * The list handed to the adapter; the click listener reorders it and changes selection flags
     * in place after it has been submitted.
     */
    private var arrayAddress = arrayListOf<ModelDirecciones>()
    private var adpaterDirecciones: CreditoAddressAdapter? = null
    /**
     * Receives the chosen address and then the client id before it is sent for creation; stays
     * null if reading the extras failed.
     */
    private var card: ModelCreditCard? = null
    /**
     * Assigned in initUi and shared by the three network callbacks; it is shown on the lookup's
     * LOADING state and dismissed on most outcomes.
     */
    private lateinit var loading: Dialog
    /**
     * Only passed on to the add-address screen and the card list screen, never read here.
     */
    private var modelPaymentCredit: ModelCreditoPayment? = null

    /**
     * Compared against the action value the adapter passes with each item click.
     */
    companion object {
        val ACTION_UPDATE_ORDER = 0
        val ACTION_ADD_CARD = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_15")

        //Obtener los extras
        getExtras()

        //Iniciar todos los componentes
        initUi()
    }

    /**
     * Any exception here, such as a missing extra or bad JSON, is recorded and swallowed, so later
     * assignments are skipped. For example, if address parsing fails, card and modelPaymentCredit
     * stay null.
     */
    private fun getExtras() {
        try {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic list type so Gson can build
            // ModelDirecciones items.
            val type = object : TypeToken<ArrayList<ModelDirecciones?>?>() {}.type
            // Gson returns null for a null string, and assigning that to this non-null property
            // throws, which the catch below absorbs.
            arrayAddress = gson.fromJson(intent.getStringExtra("addressArray"), type)

            // Only the first accessible address is preselected; if none is flagged, nothing starts
            // selected.
            val direccionFija = arrayAddress.firstOrNull {
                it.accesibilidad
            }
            direccionFija?.dirSelected = true

            // API 33 and later use the typed overload; older versions use the untyped one with a
            // cast, which throws when the extra is absent.
            card = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("card", ModelCreditCard::class.java)
            }else{
                intent.getSerializableExtra("card") as ModelCreditCard
            }
            modelPaymentCredit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("modelPaymentCredit", ModelCreditoPayment::class.java)
            }else{
                intent.getSerializableExtra("modelPaymentCredit") as ModelCreditoPayment
            }
        }catch (ex: Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    private fun initUi() {
        // Created here, but not shown until the lookup reports LOADING.
        loading = Dialogos.showLoadingCredit(this)

        initToolbar()
        setDatas()
    }

    private fun setDatas() {
        // Built after getExtras, so the adapter receives the decoded addresses.
        adpaterDirecciones = CreditoAddressAdapter()
        adpaterDirecciones?.submitList(arrayAddress)
        binding.rvAddress.adapter = adpaterDirecciones

        initListeners()
    }

    private fun initListeners() {
        binding.lyNewAddress.setOnClickListener {
            // The click does nothing unless both the card and the payment model were read from the
            // intent.
            card?.let {
                modelPaymentCredit?.let { modelPayment ->
                    TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_15_2")
                    Router.goTarjetaCreditoDireccionAdd(this, 0, it, modelPayment)
                }
            }
        }

        // Selection is updated before either action, so the tapped row is the one marked selected
        // in both cases.
        adpaterDirecciones?.setOnItemClickListener {item, action ->
            updateSelectionItem(item)

            when(action){
                ACTION_UPDATE_ORDER -> {
                    // Removing and reinserting at index 0 moves the tapped address to the top of
                    // the list.
                    arrayAddress.remove(item)
                    arrayAddress.add(0, item)

                    adpaterDirecciones?.notifyDataSetChanged()
                    // Scrolls the outer scroll view up so the moved address is visible.
                    binding.ncvScroll.smoothScrollTo(0, 0)
                }

                ACTION_ADD_CARD -> {
                    TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_15_1")
                    // Builds the card address from the chosen row, with the country fixed to
                    // "MEX".
                    card?.direccion = ModelCreditCardAddress(item.ciudad,item.codigoPostal,
                        item.estado, item.municipio, "MEX", item.calle, item.numeroExterior,
                        item.colonia)
                    Log.d("cardInfo", card.toString())
                    // Starts the chain that ends in createTarjeta.
                    checkIfExistUserT1()
                }
            }
        }
    }

    /**
     * Se valida que todos esten false, exepto el item que se escogio
     */
    private fun updateSelectionItem(item: ModelDirecciones) {
        // Each flag is set by comparison with the tapped item. For three addresses with the second
        // tapped, the flags become false, true, false.
        arrayAddress.forEach { direccion ->
            direccion.dirSelected = direccion == item
        }
    }

    private fun initToolbar() {
        binding.toolbarDirList.toolbar.title = "Dirección de facturación"
        binding.toolbarDirList.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_15_3")
            finish()
        }
    }

    // PAGOS CREDITO

    fun checkIfExistUserT1(){
        // Looks up the user id stored in preferences; each call observes a new LiveData bound to
        // this activity.
        vmCredito.checkIfExistUserT1(preferencesManager.getStringPrefVal("idUser")).observe(this
        ) { response : NetworkResponse<ModelCreditoIdUserResponse> ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    // Only 200 counts as found; the returned id becomes the card's cliente_id
                    // before card creation.
                    if (response.code == 200) {
                        response.data?.let { data ->
                            card?.cliente_id = data.data.id
                            createTarjeta();
                        }
                    } else {
                        Router.goGeneralError(this, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {

                    when(response.code){
                        // A 404 from the lookup leads to building a new client from the stored
                        // user id, the card holder's name and the stored email.
                        404 -> {
                            val body = ModelCreditClient(preferencesManager.getStringPrefVal("idUser"))
                            // If card is null, this is the string "null", a single word, so no
                            // names are set.
                            val name = card?.nombre.toString()
                            // Splits on single spaces. With more than two words, the last two
                            // become the surnames and the rest are appended to nombre, each
                            // followed by a space. "Ana María López Pérez" adds "Ana María " with
                            // surnames "López" and "Pérez". Two words or fewer leave the names
                            // unchanged.
                            val parts: List<String> = name.split(" ")
                            if(parts.size > 2) {
                                for (i in 0 until parts.size - 2) {
                                    body.nombre += (parts[i]).toString() + " "
                                }
                                body.apellido_paterno = parts[parts.size - 2]
                                body.apellido_materno = parts[parts.size - 1]
                            }
                            body.email = preferencesManager.getStringPrefVal("email")
                            // The loading dialog stays up; createUserT1 or createTarjeta dismisses
                            // it.
                            createUserT1(body)
                        }
                        400 -> {
                            loading.dismiss()
                            // With a 400, the server's codMen value is shown in a dialog when
                            // present, otherwise the general error screen opens.
                            if(response.error != null){
                                if (response.error!!.has("codMen")){
                                    Dialogos.showGeneralDialog(
                                        this, "", "Código de error: " + response.error!!.get("codMen")  as String, false, "Enterado", "", 0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, true)
                                }
                            }
                        }
                        else -> {
                            loading.dismiss()
                            Router.goGeneralError(this, true)
                        }
                    }
                }else ->{

            }
            }
        }
    }

    /**
     * Creates the client. Success with 200 or 201 moves straight on to card creation using the new
     * id.
     */
    fun createUserT1(requestBody : ModelCreditClient){
        vmCredito.createUserT1(requestBody).observe(this){ response ->
            when (response.status) {
                // LOADING needs nothing, because the lookup already showed the dialog.
                NetworkResponse.Status.LOADING -> { }
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200 || response.code == 201) {
                        response.data?.let { data ->
                            card?.cliente_id = data.data.id
                            createTarjeta();
                        }
                    } else {
                        loading.dismiss()
                        Router.goGeneralError(this, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when(response.code){
                        // A 201 that arrives with ERROR status is handled the same as a success.
                        201 -> {
                            response.data?.let { data ->
                                card?.cliente_id = data.data.id
                                createTarjeta();
                            }
                        }
                        400 -> {
                            loading.dismiss()
                            if(response.error != null){
                                if (response.error!!.has("codMen")){
                                    Dialogos.showGeneralDialog(
                                        this, "", "Código de error: " + response.error!!.get("codMen") as String, false, "Enterado", "", 0, this
                                    )
                                }else{
                                    Router.goGeneralError(this, true)
                                }
                            }
                        }
                        else -> {
                            loading.dismiss()
                            Router.goGeneralError(this, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the card, now holding the address and client id, for creation. Nothing happens if card
     * is null.
     */
    fun createTarjeta(){
        card?.let { card ->
            vmCredito.createCardT1(card).observe(this){ response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> { }
                    NetworkResponse.Status.SUCCESS -> {
                        // Dismissed before branching, so every success result closes the loader.
                        loading.dismiss()
                        if (response.code == 200) {
                            if(response.data != null){
                                // The lambda parameter named card here is the payment model,
                                // passed to the card list along with the code for coming from
                                // adding a card.
                                modelPaymentCredit?.let { card ->
                                    RouterCredito.goToCreditoTarjetas(this, RouterCredito.VIEW_COMING_ADD_CARD, card)
                                }
                            }
                        } else {
                            Router.goGeneralError(this, true)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        // Dismissed first, so every error branch below leaves the list screen
                        // usable.
                        loading.dismiss()
                        when(response.code) {
                            // For 412 and 409 the message comes from the nested error object.
                            412, 409 -> {
                                if(response.error != null){
                                    if (response.error!!.has("error")){
                                        Dialogos.showGeneralDialog(
                                            this, "", "Error: " + response.error!!.getJSONObject("error").get("message"), false, "Enterado", "", 0, this
                                        )
                                    }else{
                                        Router.goGeneralError(this, true)
                                    }
                                }
                            }
                            // A 400 prefers the codMen value and falls back to the nested error
                            // message, then to the general error screen.
                            400 -> {
                                if(response.error != null){
                                    if (response.error!!.has("codMen")){
                                        Dialogos.showGeneralDialog(
                                            this, "", "Código de error: " + response.error!!.get("codMen") as String, false, "Enterado", "", 0, this
                                        )
                                    }else if (response.error!!.has("error")){
                                        Dialogos.showGeneralDialog(
                                            this, "", "Error: " + response.error!!.getJSONObject("error").get("message"), false, "Enterado", "", 0, this
                                        )
                                    }else{
                                        Router.goGeneralError(this, true)
                                    }
                                }
                            }
                            else -> {
                                Router.goGeneralError(this, true)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Any dialog button just closes the dialog, leaving the user on the address list.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
    }
}
