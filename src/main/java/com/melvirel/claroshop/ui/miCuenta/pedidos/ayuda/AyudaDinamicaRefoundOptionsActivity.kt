/*
 * Lets the user choose between home pickup and in-store return for a product passed in the
 * launching intent, then drives a chain of help-service requests before moving to the next screen.
 * A tap starts `initCancel`. Its reply may cause `updateCancel` to run first, and then
 * `returnType` runs; a success there leads to `checkDecisionToGo`, which picks the destination.
 * Each request is observed as LiveData moving through LOADING, SUCCESS and ERROR, which show and
 * dismiss one shared loading dialog. A 401 reply sends the flow to `refreshTokenAyuda`, which
 * saves a new token and re-runs the step named by a request-type code.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaRefoundOptionsBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAyudaDinamica
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt generates the `Hilt_` base class, which injects fields during `super.onCreate`, so
 * `preferencesManager` is set before any listener can fire.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaRefoundOptionsActivity : Hilt_AyudaDinamicaRefoundOptionsActivity() {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val binding by lazy {
        ActivityAyudaDinamicaRefoundOptionsBinding.inflate(layoutInflater)
    }
    /**
     * The view model is scoped to this activity, so every request below goes through the same
     * `ViewModelAyuda` instance.
     */
    private val vmHelp by viewModels<ViewModelAyuda>()
    /**
     * Assigned in `initUi`; every response callback dismisses it, so `initUi` must run before any
     * request can start.
     */
    private lateinit var loading: AlertDialog
    /**
     * Stays null if the extra is missing or cannot be cast. Later calls then send the text "null"
     * for ids, because Kotlin's `toString` on a null value yields "null".
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null

    /**
     * Request-type codes read by `refreshTokenAyuda`: 0 means `initCancel`, 2 means
     * `updateCancel`, and 1 falls to its `else` branch, which is `returnType`.
     */
    private val RETURN_TYPE_SERVICE = 1
    private var INIT_CANCEL_SERVIE = 0
    private val UPDATE_CANCEL = 2
    /**
     * Option codes passed to `checkDecisionToGo` and `checkReturnType`. `DOMICILIO` shares the
     * value 0 with `INIT_CANCEL_SERVIE`, but the two belong to separate parameters.
     */
    private var DOMICILIO = 0
    private val TIENDA = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before `initListeners`, so `modelProduct` is already filled when a click can reach
        // `initCancel`.
        getExtras()
        initUi()
        initListeners()
    }

    private fun initUi() {
        this.loading = Dialogos.showLoading(this)
        initToolbar()
    }

    private fun initToolbar() = with(binding) {
        toolbarAyudaRefoundOption.tvTitle.text = "¿Cómo quieres proceder con la devolución?"
        toolbarAyudaRefoundOption.tvTitle.typeface = Typeface.DEFAULT_BOLD
        toolbarAyudaRefoundOption.imvBack.setOnClickListener {
            finish()
        }
    }

    private fun getExtras() {
        try {
            // From Android 13 on, the typed overload is used. Before that, a missing extra makes
            // the cast of null to a non-null type throw, which the catch records.
            this.modelProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("product", ModelAyudaDinamicaProducts::class.java)
            } else {
                intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
            }
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initListeners() = with(binding) {
        lyHome.setOnClickListener {
            initCancel(DOMICILIO)
        }

        lyStore.setOnClickListener {
            initCancel(TIENDA)
        }
    }

    /**
     * First step of the chain; `option` is carried unchanged through every later step and retry.
     */
    private fun initCancel(option: Int) {
        this.vmHelp.initCancel(
            UtilsFunctions.orZero(this.modelProduct?.reasonCancelattionID),
            this.modelProduct?.relationId.toString(), this.modelProduct?.orderNumber.toString()
        )
            .observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        this.loading.dismiss()

                        try {
                            val gson = Gson()
                            // If the body is null, Gson returns null for a null string, so reading
                            // `success` throws and the catch opens the general error screen.
                            val responseReturnType = gson.fromJson(
                                response.data?.string(),
                                ModelAyudaDinamicaInitCancel::class.java
                            )

                            if (responseReturnType.success == true) {
                                handleResponseInitCancel(option, responseReturnType)
                            } else {
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            FirebaseCrashlytics.getInstance().recordException(e)

                            Router.goGeneralError(this, true, true)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        this.loading.dismiss()

                        // An expired token triggers a refresh, and `initCancel` is then repeated
                        // with the same option.
                        if (response.code == 401) {
                            refreshTokenAyuda(option, this.INIT_CANCEL_SERVIE)
                        } else {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                    NetworkResponse.Status.LOADING -> {
                        this.loading.show()
                    }
                }
            }
    }

    private fun handleResponseInitCancel(
        option: Int,
        responseReturnType: ModelAyudaDinamicaInitCancel?
    ) {
        // Collects the cancellation rows whose reason differs from the product's reason. For
        // example, with product reason 5 and rows with reasons 5, 7 and 9, the list holds 7 and 9,
        // so an update is needed; if every row has reason 5, the flow goes straight to
        // `returnType`.
        val arraylistToUpdate = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()

        responseReturnType?.datosInitCancel?.forEach {
            if (it.idMotivo != this.modelProduct?.reasonCancelattionID) {
                arraylistToUpdate.add(it)
            }
        }

        if (arraylistToUpdate.size > 0) {
            // The update always fetches a fresh token first; `refreshTokenAyuda` then calls
            // `updateCancel` with this list.
            refreshTokenAyuda(option, this.UPDATE_CANCEL, arraylistToUpdate)
        } else {
            returnType(option)
        }
    }

    private fun updateCancel(
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        option: Int
    ) {
        this.vmHelp.updateCancel(
            arraylistToUpdate,
            UtilsFunctions.orZero(this.modelProduct?.reasonCancelattionID)
        )
            .observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        this.loading.dismiss()

                        try {
                            // A null body throws at `!!`, and the catch opens the general error
                            // screen.
                            val responseReturnType = response.data!!

                            // Proceeds only when the server returns as many items as were sent.
                            // For example, 2 sent and 2 returned leads on to `returnType`, while 2
                            // sent and 1 returned shows the retry message.
                            if (arraylistToUpdate.size == responseReturnType.size) {
                                returnType(option)
                            } else {
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            FirebaseCrashlytics.getInstance().recordException(e)

                            Router.goGeneralError(this, true, true)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        this.loading.dismiss()

                        if (response.code == 401) {
                            refreshTokenAyuda(option, this.UPDATE_CANCEL, arraylistToUpdate)
                        } else {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                    NetworkResponse.Status.LOADING -> {
                        this.loading.show()
                    }
                }
            }
    }

    private fun returnType(option: Int) {
        val externalStore = this.modelProduct?.externalStore.toString()

        // A missing store turns into the text "null" and is sent as empty
        val optionCorrect = if (externalStore.isNotEmpty() &&
            externalStore.lowercase(Locale.ROOT) != "null") {
            externalStore
        } else {
            ""
        }

        // `originStore`, `relationId` and `orderNumber` are sent as text even when null, unlike
        // the store value cleaned above.
        this.vmHelp.checkReturnType(
            option,
            this.modelProduct?.relationId.toString(),
            this.modelProduct?.orderNumber.toString(),
            optionCorrect,
            this.modelProduct?.originStore.toString()
        )
            .observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        this.loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        this.loading.dismiss()

                        try {
                            val gson = Gson()
                            val responseReturnType = gson.fromJson(
                                response.data?.string(),
                                ModelAyudaDinamicaReturnType::class.java
                            )

                            if (responseReturnType.success == true) {
                                checkDecisionToGo(option, responseReturnType)
                            } else {
                                val message = responseReturnType.message

                                // A server message is shown only when it is present and is not the
                                // literal text "null"; otherwise the generic message is used.
                                if (!message.isNullOrEmpty() && message.lowercase(Locale.ROOT) != "null") {
                                    Dialogos.showError(this, message)
                                } else {
                                    Dialogos.showError(this, "Inténtalo más tarde")
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                            FirebaseCrashlytics.getInstance().recordException(e)

                            // A parse failure at this step shows a dialog and leaves the user on
                            // this screen, unlike the earlier steps, which open the general error
                            // screen.
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        this.loading.dismiss()

                        if (response.code == 401) {
                            // After the refresh, code 1 reaches the `else` branch in
                            // `refreshTokenAyuda` and re-runs `returnType`.
                            refreshTokenAyuda(option, this.RETURN_TYPE_SERVICE)
                        } else {
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }
                }
            }
    }

    /**
     * Fetches a new access token, stores it both in preferences and in the view model, and then
     * re-issues the step that failed. The default empty list matters only when `typeRequest` is
     * `UPDATE_CANCEL`. A failed refresh shows a dialog and does not retry, so a rejected refresh
     * cannot loop.
     */
    private fun refreshTokenAyuda(
        option: Int,
        typeRequest: Int,
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = arrayListOf()
    ) = this.vmHelp.getAccessToken().observe(this) { response ->
        when (response.status) {
            NetworkResponse.Status.SUCCESS -> {
                this.loading.dismiss()

                try {
                    val jsonObject = JSONObject(response.data?.string())

                    // A reply without `access_token` ends the flow on the general error screen,
                    // without retrying.
                    if (jsonObject.has("access_token")) {
                        this.preferencesManager.setStringPrefVal(
                            "tokenAyudaDinamica",
                            jsonObject.getString("access_token")
                        )
                        this.vmHelp.saveTokenAyudaDinamica(jsonObject.getString("access_token"))

                        // Dispatch on the request type: 0 goes to `initCancel`, 2 goes to
                        // `updateCancel`, and any other value goes to `returnType`.
                        when (typeRequest) {
                            this.INIT_CANCEL_SERVIE -> {
                                initCancel(option)
                            }
                            this.UPDATE_CANCEL -> {
                                updateCancel(arraylistToUpdate, option)
                            }
                            else -> {
                                returnType(option)
                            }
                        }
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                    FirebaseCrashlytics.getInstance().recordException(e)

                    Dialogos.showError(this, "Inténtalo más tarde")
                }
            }
            NetworkResponse.Status.ERROR -> {
                this.loading.dismiss()

                Dialogos.showError(this, "Inténtalo más tarde")
            }
            else -> {}
        }
    }

    private fun checkDecisionToGo(
        option: Int,
        responseReturnType: ModelAyudaDinamicaReturnType
    ) {
        // With no product, a successful return-type reply leads nowhere and the user stays on this
        // screen.
        this.modelProduct?.let { refOrder ->
            if (option == DOMICILIO) {
                if (RouterAyudaDinamica.verifyCashPay(refOrder)) {
                    RouterAyudaDinamica.goToRefound(this, refOrder)
                } else {
                    this.showScreenMessage(
                        "Casi hemos terminado",
                        "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                    )
                }
            } else {
                RouterAyudaDinamica.goToFinishDinamicHelp(this, refOrder, responseReturnType)
            }
        }
    }

    private fun showScreenMessage(title: String, body: String) {
        // Both dialog actions lead back to the orders list.
        Dialogos.showDialogAyudaDinamica(
            this,
            1,
            title,
            body,
            "Regresar a mis pedidos",
            { Router.goPedidos(this, true, true) },
            { Router.goPedidos(this, true, true) })
    }
}
