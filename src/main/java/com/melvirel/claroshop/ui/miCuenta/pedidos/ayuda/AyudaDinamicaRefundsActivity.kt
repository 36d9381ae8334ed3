/*
 * Collects the bank details for a product refund (CLABE, bank, account holder, RFC or CURP) for
 * the product passed in the intent. It then runs a chain of help-service calls: sendInfoToServer,
 * then checkDecisionToGo, which picks a closing message and usually starts initCancel; initCancel
 * may lead to updateCancel, and then returnType shows that message. messageToShow carries the
 * chosen message from checkDecisionToGo to returnType, and modelProduct feeds every request. Any
 * 401 response goes to refreshTokenAyuda, which fetches and stores a new token and then replays
 * the failed step, chosen by an integer request code. loading must exist before any observer
 * fires, which is why onCreate runs initUi before initObservers.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaRefundsBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaBanks
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt-injected screen that also acts as the InterfaceDialogSimple callback for the free-text
 * bank-name dialog opened from showBankList.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaRefundsActivity : Hilt_AyudaDinamicaRefundsActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Injected by Hilt before onCreate; only used to persist the refreshed help token.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Assigned in initUi; every network observer shows or dismisses it, so it must be set before
     * initObservers runs.
     */
    private lateinit var loading: AlertDialog
    private val vmHelp: ViewModelAyuda by viewModels()
    private val binding by lazy { ActivityAyudaDinamicaRefundsBinding.inflate(layoutInflater) }
    /**
     * Stays null if the "product" extra is missing or cannot be read. Every request then builds
     * its arguments through safe calls on it.
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null
    /**
     * Bank names shown by showBankList; stays empty until the banksInfo observer succeeds.
     */
    private var arrayBancos: ArrayList<SimpleListModel> = arrayListOf()

    /**
     * Request codes that tell refreshTokenAyuda which call to replay. BANK_INFO is 0, SEND_FORM 1,
     * INIT_CANCEL_SERVIE 3, RETURN_TYPE_SERVICE 4 and UPDATE_CANCEL 5, so no two of them collide.
     */
    private val SEND_FORM = 1
    private var BANK_INFO = 0
    private val INIT_CANCEL_SERVIE = 3
    private val RETURN_TYPE_SERVICE = 4
    private val UPDATE_CANCEL = 5
    /**
     * Message codes stored in messageToShow and read by returnType. They are compared in a
     * separate when from the request codes, so sharing values such as 1 or 3 with them has no
     * effect.
     */
    private val GUIDE_NOT_OWN = 1
    private val BIGTICKET = 2
    private val MARKETPLACE_WITH_PHOTOS = 3
    private val MARKETPLACE_WITHOUT_PHOTOS = 4
    private var PRICE_MINUS_TARGET = 0
    /**
     * The starting value -1 matches no message code, so returnType shows nothing unless
     * checkDecisionToGo has set a code first.
     */
    private var messageToShow: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before initUi and initObservers so modelProduct is filled before any request
        // reads it.
        getExtras()
        initUi()
        initObservers()
    }

    private fun getExtras() {
        try {
            // From API 33 the typed overload is used; older versions cast the untyped result. A
            // missing extra throws on the cast, and the catch below leaves modelProduct null.
            modelProduct = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    "product",
                    ModelAyudaDinamicaProducts::class.java
                )
            } else {
                intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar()
        initListeners()
    }

    private fun initToolbar() = with(binding) {
        toolbarAyudaRefound.toolbar.title = "Información para tu reembolso"
        toolbarAyudaRefound.toolbar.setTitleTextAppearance(this@AyudaDinamicaRefundsActivity,
            R.style.Toolbar_TitleBold
        )
        // The back arrow just closes the screen without sending anything.
        toolbarAyudaRefound.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initListeners() = with(binding) {
        // A request is sent only when every check in validateForm passes.
        btnFinalizar.setOnClickListener {
            if (validateForm()) {
                sendInfoToServer()
            }
        }

        lySelectBank.setOnClickListener {
            showBankList("Selecciona tu banco")
        }

        // Each field clears its own error once it has text again. Errors are set only by
        // validateForm.
        edClabe.onChange {
            if (it.isNotEmpty()) {
                tilClabe.isErrorEnabled = false
                tilClabe.error = null
            }
        }

        edTitular.onChange {
            if (it.isNotEmpty()) {
                tilTitular.isErrorEnabled = false
                tilTitular.error = null
            }
        }

        edRFC.onChange {
            if (it.isNotEmpty()) {
                tilRFC.isErrorEnabled = false
                tilRFC.error = null
            }
        }
    }

    /**
     * Checks run in a fixed order and return at the first failure, so only one field shows an
     * error at a time. For example, an empty CLABE stops here even if the RFC is empty too.
     */
    private fun validateForm(): Boolean = with(binding) {
        if (edClabe.text.isNullOrEmpty()) {
            tilClabe.isErrorEnabled = true
            tilClabe.error = "Campo requerido"
            return false
        } else if (edClabe.text?.length.orZero() < 18) {
            tilClabe.isErrorEnabled = true
            tilClabe.error = "La CLABE debe de ser de 18 dígitos"
            return false
        } else if (tvNameBank.text == "Selecciona tu banco" || tvNameBank.text.toString()
                .lowercase() == "otro"
        ) {
            tvErrorBank.show()
            return false
        } else if (edTitular.text.isNullOrEmpty()) {
            tilTitular.isErrorEnabled = true
            tilTitular.error = "Campo requerido"
            return false
        } else if (edRFC.text.isNullOrEmpty()) {
            tilRFC.isErrorEnabled = true
            tilRFC.error = "Campo requerido"
            return false
        } else {
            return true
        }
    }

    private fun initObservers() {
        // Only the observer is set up here; the request that fills banksInfo is made by the view
        // model. A parse failure, success=false, null values or an empty bank list all send the
        // user to the general error screen.
        vmHelp.banksInfo.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val banks = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaBanks::class.java
                        )
                        if (banks.success == true) {
                            if (banks.values != null) {
                                if (banks.values.banks.size.orZero() > 0) {
                                    setBancos(banks.values.banks)
                                } else {
                                    Router.goGeneralError(this, true,true)
                                }
                            } else {
                                Router.goGeneralError(this, true,true)
                            }
                        } else {
                            Router.goGeneralError(this, true,true)
                        }
                    } catch (e: Exception) {
                        Router.goGeneralError(this, true,true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 401 refreshes the token and then calls initObservers again, which observes
                    // banksInfo once more.
                    if (response.code == 401) {
                        refreshTokenAyuda(BANK_INFO)
                    } else {
                        Router.goGeneralError(this, true,true)
                    }
                }

                else -> {}
            }
        }
    }

    private fun sendInfoToServer() {
        // The identity field goes to exactly one of rfc or curp, and the other is sent as an empty
        // string.
        var rfc = ""
        var curp = ""
        // Length decides the field: a value longer than 13 characters, such as an 18-character
        // CURP, goes to curp. A 13-character RFC goes to rfc.
        if (binding.edRFC.text?.length.orZero() > 13) {
            curp = binding.edRFC.text.toString().trim()
        } else {
            rfc = binding.edRFC.text.toString().trim()
        }
        // Each call observes a new LiveData returned by the view model, so a replay after a token
        // refresh sets up a fresh observer.
        vmHelp.sendInfoRefound(
            modelProduct?.relationId.toString().trim(),
            binding.edTitular.text.toString().trim(),
            binding.edClabe.text.toString().trim(),
            binding.tvNameBank.text.toString().trim(),
            rfc,
            curp,
        ).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val generic = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaGenericResponse::class.java
                        )
                        if (generic.success == true) {
                            // A successful save moves on to the decision step, which picks the
                            // closing message and usually starts the cancellation.
                            checkDecisionToGo()
                        } else {
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        refreshTokenAyuda(SEND_FORM)
                    } else {
                        Router.goGeneralError(this, true,true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Sends the product's cancellation reason (0 when absent), relation id and order number. On
     * success the reasons the server returns are compared in handleResponseInitCancel.
     */
    private fun initCancel() {
        vmHelp.initCancel(
            modelProduct?.reasonCancelattionID.orZero(),
            modelProduct?.relationId.toString(),
            modelProduct?.orderNumber.toString()
        ).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val responseCancel = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaInitCancel::class.java
                        )
                        if (responseCancel.success == true) {
                            handleResponseInitCancel(responseCancel)
                        } else {
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true,true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        refreshTokenAyuda(INIT_CANCEL_SERVIE)
                    } else {
                        Router.goGeneralError(this, true,true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Keeps only the returned entries whose idMotivo differs from the product's reason. For
     * example, with entries [3, 5] and reason 5, only entry 3 is kept and must be updated. If
     * nothing is kept, the flow goes straight to returnType.
     */
    private fun handleResponseInitCancel(responseReturnType: ModelAyudaDinamicaInitCancel?) {
        val arraylistToUpdate = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.forEach { item ->
            if (item.idMotivo != modelProduct?.reasonCancelattionID) {
                arraylistToUpdate.add(item)
            }
        }
        if (arraylistToUpdate.size > 0) {
            // The update always goes through a token refresh first, which then calls updateCancel
            // with the kept entries.
            refreshTokenAyuda(UPDATE_CANCEL, arraylistToUpdate)
        } else {
            returnType()
        }
    }

    private fun updateCancel(arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>) {
        // The response data is used as a list directly rather than parsed from JSON. A failed cast
        // lands in the catch and opens the general error screen.
        vmHelp.updateCancel(arraylistToUpdate, modelProduct?.reasonCancelattionID.orZero())
            .observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val responseUpdate = response.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>
                            // Success requires the server to echo as many entries as were sent: 2
                            // sent and 2 returned continues to returnType.
                            if (arraylistToUpdate.size == responseUpdate.size) {
                                returnType()
                            } else {
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this, true,true)
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (response.code == 401) {
                            refreshTokenAyuda(UPDATE_CANCEL, arraylistToUpdate)
                        } else {
                            Router.goGeneralError(this, true,true)
                        }
                    }

                    else -> {}
                }
            }
    }

    /**
     * Last step of the chain. Its response decides between the closing message chosen earlier and
     * an error dialog.
     */
    private fun returnType() {
        vmHelp.checkReturnType(
            2,
            modelProduct?.relationId.toString(),
            modelProduct?.orderNumber.toString(),
            if (modelProduct?.externalStore.toString()
                    .isNotEmpty() && modelProduct?.externalStore.toString()
                    .lowercase() != "null"
            ) modelProduct?.externalStore.toString() else "",
            modelProduct?.originStore.toString()
        ).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val responseReturnType = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaReturnType::class.java
                        )
                        if (responseReturnType.success == true) {
                            // Shows the closing message stored by checkDecisionToGo. Every message
                            // dialog leads back to the orders screen.
                            when (messageToShow) {
                                PRICE_MINUS_TARGET -> showScreenMessage(
                                    "¡Listo! Tu solicitud de devolución está en proceso",
                                    "No te preocupes, puedes quedarte con el producto y te reembolsaremos a tu forma de pago original.<br><br>Tu reembolso debería verse reflejado en 5 días habiles, si no es asi contacta a tu banco directamente.</br></br>"
                                )

                                GUIDE_NOT_OWN -> showScreenMessage(
                                    "Casi hemos terminado",
                                    "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                                )

                                BIGTICKET -> showScreenMessage(
                                    "Casi hemos terminado",
                                    "Nos pondremos en contacto para coordinar la recolección del producto."
                                )

                                MARKETPLACE_WITH_PHOTOS -> showScreenMessage(
                                    "¡En proceso!",
                                    "<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte."
                                )

                                MARKETPLACE_WITHOUT_PHOTOS -> showScreenMessage(
                                    "Casi hemos terminado",
                                    "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                                )
                            }

                        } else if (responseReturnType.message != null && responseReturnType.message.isNotEmpty() && responseReturnType.message.lowercase() != "null") {
                            Dialogos.showError(this, responseReturnType.message)
                        } else {
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // Unlike the other steps, a non-401 error here keeps the user on this screen
                    // with a retry dialog instead of the general error screen.
                    if (response.code == 401) {
                        refreshTokenAyuda(RETURN_TYPE_SERVICE)
                    } else {
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * arraylistToUpdate matters only for UPDATE_CANCEL; every other caller takes the empty
     * default.
     */
    private fun refreshTokenAyuda(
        requestType: Int,
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = arrayListOf()
    ) {
        // LOADING is not handled here, so the spinner is not shown while the token is fetched.
        vmHelp.getAccessToken().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val objTemp = JSONObject(response.data?.string())
                        if (objTemp.has("access_token")) {
                            // The new token is stored both in preferences and in the view model
                            // before the replay, so the replayed request can use it.
                            preferencesManager.setStringPrefVal(
                                "tokenAyudaDinamica",
                                objTemp.getString("access_token")
                            )
                            vmHelp.saveTokenAyudaDinamica(objTemp.getString("access_token"))
                            // Runs the step that failed, or for UPDATE_CANCEL the step that was
                            // waiting on the refresh. An unknown code matches no branch and
                            // nothing runs.
                            when (requestType) {
                                BANK_INFO -> initObservers()
                                SEND_FORM -> sendInfoToServer()
                                INIT_CANCEL_SERVIE -> initCancel()
                                UPDATE_CANCEL -> updateCancel(arraylistToUpdate)
                                RETURN_TYPE_SERVICE -> returnType()
                            }

                        } else {
                            // A response without access_token ends the flow on the general error
                            // screen.
                            Router.goGeneralError(this, true,true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true,true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true,true)
                }

                else -> {}
            }
        }
    }

    private fun setBancos(bancosName: ArrayList<String>) {
        // Converts the plain names into the list items used by the bank picker adapter.
        arrayBancos = Utils.getListSimpleFromArray(bancosName)
    }

    private fun showBankList(title: String) {
        // Holds the list reference from when the dialog opens, so clicks read the same items the
        // adapter shows.
        val array = arrayBancos
        val dialogList = Dialogos.showDialogLikeList(this)
        val dialog = dialogList.first
        // This local binding belongs to the list dialog and shadows the activity's binding, which
        // is why the screen's views are reached through this.binding below.
        val binding = dialogList.second
        binding.txtTitle.text = title
        binding.listView.adapter = SimpleListAdapter(
            binding.root.context,
            R.layout.widget_list_item,
            arrayBancos
        )
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            if (array[position].title.lowercase() == "otro") {
                dialog.dismiss()
                Dialogos.showEditTexDialog(
                    this,
                    "",
                    "",
                    "Introduce el nombre del banco",
                    false,
                    "Aceptar",
                    "Cancelar",
                    0,
                    this
                )
            } else if (position >= 0) {
                this.binding.tvErrorBank.show(false)
                // A chosen bank is shown in the regular typeface; the placeholder is shown in
                // bold.
                this.binding.tvNameBank.typeface = Typeface.DEFAULT
                this.binding.tvNameBank.text = array[position].title
                dialog.dismiss()
            } else {
                this.binding.tvNameBank.typeface = Typeface.DEFAULT_BOLD
                this.binding.tvNameBank.text = "Selecciona tu banco"
            }
        }
        dialog.show()
    }

    /**
     * Does nothing when modelProduct is null. Otherwise the first matching rule wins. Example:
     * price 150 with minPriceRequired 200 picks PRICE_MINUS_TARGET, whatever the other fields
     * hold.
     */
    private fun checkDecisionToGo() {
        modelProduct?.let { product ->
            if (product.price.orZero() < vmHelp.minPriceRequired.value.orZero()) {
                messageToShow = PRICE_MINUS_TARGET
                initCancel()
            } else if (product.validations?.shippingLabelType.toString()
                    .lowercase() != "automatica"
            ) {
                messageToShow = GUIDE_NOT_OWN
                initCancel()
            } else if (product.validations?.productType.toString()
                    .lowercase() != "smallticket"
            ) {
                messageToShow = BIGTICKET
                initCancel()
            } else if (product.originStore.orZero() == 2430 || product.originStore.orZero() == 3496) {
                if (product.originStore.orZero() == 2430 || product.originStore.orZero() == 3496) {
                    showScreenMessage(
                        "Casi hemos terminado",
                        "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                    )
                } else {
                    Router.goPedidos(this, true,true)
                }

            } else if (product.reasonCancelattionID == 5 || product.reasonCancelattionID == 3) {
                if (product.uploadedPhoto == true) {
                    messageToShow = MARKETPLACE_WITH_PHOTOS
                    initCancel()
                } else {
                    messageToShow = MARKETPLACE_WITHOUT_PHOTOS
                    initCancel()
                }
            } else {
                messageToShow = MARKETPLACE_WITHOUT_PHOTOS
                initCancel()
            }
        }
    }

    /**
     * Both dialog callbacks open the orders screen, so any way of closing the message leaves this
     * flow.
     */
    private fun showScreenMessage(title: String, body: String) {
        Dialogos.showDialogAyudaDinamica(
            this,
            1,
            title,
            body,
            "Regresar a mis pedidos",
            {
                Router.goPedidos(this, true,true)
            },
            {
                Router.goPedidos(this, true,true)
            })

    }

    /**
     * Callback from the bank-name text dialog. The dialog is dismissed for any view, but only view
     * 1 takes the typed name.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (view == 1) {
            binding.tvErrorBank.show(false)
            binding.tvNameBank.typeface = Typeface.DEFAULT
            // The typed name is stored in upper case ("banco x" becomes "BANCO X"), so it never
            // equals the placeholder and passes the bank check in validateForm.
            binding.tvNameBank.text = obj.getString("val").toString().uppercase()
        }
    }
}
