/*
 * Lets the user pick a reason for cancelling an order and then runs the cancellation against the
 * backend through ViewModelCancel. onCreate reads the order data from the intent, builds the
 * loading dialog and toolbar, then observes the reason list. Tapping a reason starts initCancel,
 * whose result decides whether an update step is needed before either sendCancelComplete or
 * sendCancelSingle, and a successful send ends in checkDecisionToGo. Each of the five request
 * observers maps a 401 to refreshTokenAyuda, which stores a new token and re-runs the step named
 * by one of the four request-type fields. One shared loading dialog is shown and dismissed by
 * every observer.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCancelacionReasonDetailBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSon
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCancelacion
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter.AdapterAyudaReason
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels.ViewModelCancel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CancelacionReasonDetailActivity : Hilt_CancelacionReasonDetailActivity() {

    private val vmCancel: ViewModelCancel by viewModels()
    /**
     * Inflated lazily on first access, which happens in setContentView(binding.root) in onCreate,
     * so every later use sees the same view tree.
     */
    private val binding by lazy { ActivityCancelacionReasonDetailBinding.inflate(layoutInflater) }
    /**
     * Created in initUi; every observer calls show or dismiss on it, so initUi must run before
     * initObservers or the lateinit access throws.
     */
    private lateinit var loading: AlertDialog
    /**
     * Stays null until the reason list arrives with at least one entry.
     */
    private var adapterReasons: AdapterAyudaReason? = null
    /**
     * Injected by Hilt during super.onCreate; refreshTokenAyuda writes each new token into it
     * under "tokenAyudaDinamica".
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Request-type code: refreshTokenAyuda compares its requestType against this field and the
     * three below to pick which call to retry, so the four values (0, 1, 2, 3 here) must stay
     * distinct.
     */
    private var REASON_CANCELLATION = 0

    private var orderNumber = ""
    private var orderStatus = ""
    /**
     * Stays -1 when the extra is absent; only checkDecisionToGo reads it, through
     * RouterCancelacion.verifyCashPay.
     */
    private var paymentMethod = -1
    /**
     * Its content picks the send path: a value containing "|" selects sendCancelComplete,
     * otherwise sendCancelSingle, which also sends this value; it is also handed to the refund
     * screen.
     */
    private var idsRelationToSend = ""

    private var INIT_CANCEL = 1
    private var SEND_CANCEL = 2
    private var UPDATE_CANCEL = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: extras are read first so later requests have the order data, and initUi
        // creates the loading dialog that the observers in initObservers use right away.
        getExtras()
        initUi()
        initObservers()
    }

    /**
     * Reads the four extras; any exception is printed and reported to Crashlytics, leaving the
     * defaults ("" and -1) in place.
     */
    private fun getExtras() {
        try {
            // getStringExtra returns null for a missing key, and toString on that null gives the
            // text "null" rather than an empty string.
            orderNumber = this.intent.getStringExtra("orderNumber").toString()
            orderStatus = this.intent.getStringExtra("orderStatus").toString()
            // The key is spelled "pyamentMethod"; the sender must use the same spelling or the
            // default -1 is read.
            paymentMethod = this.intent.getIntExtra("pyamentMethod", -1)
            idsRelationToSend = this.intent.getStringExtra("idsRelationToSend").toString()
        } catch (e : Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar()
    }

    private fun initToolbar() {
        binding.run {
            toolbarCancelReasonDetail.toolbar.title = "Cuéntanos tu problema"
            toolbarCancelReasonDetail.toolbar.setTitleTextAppearance(
                this@CancelacionReasonDetailActivity,
                R.style.Toolbar_TitleBold
            )
            toolbarCancelReasonDetail.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Loads the cancellation reasons. SUCCESS fills the list only when success is true, json is
     * present and it holds at least one reason; every other outcome except a 401 routes to the
     * general error screen.
     */
    private fun initObservers() {
        vmCancel.getReasonCancellation().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        // If the body is null, fromJson yields null and reading cancel.success
                        // throws; that and malformed JSON both land in the catch below.
                        val cancel = gson.fromJson(response.data?.string(), ModelAyudaDinamicaReasonCancel::class.java)

                        if (cancel.success == true) {
                            if (cancel.json != null) {
                                // Only a count above zero shows the list; for example three
                                // reasons are handed to initAdapter, while an empty array routes
                                // to the general error screen.
                                val size = UtilsFunctions.orZero(cancel.json?.reasons?.size)

                                if (size > 0)
                                    initAdapter(cancel.json!!.reasons)
                                else
                                    Router.goGeneralError(this, true, true)
                            } else
                                Router.goGeneralError(this, true, true)
                        } else
                            Router.goGeneralError(this, true, true)

                    } catch (e: Exception) {
                        Router.goGeneralError(this, true, true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    // A 401 refreshes the token and then calls initObservers again to reload the
                    // reasons; any other error code goes to the general error screen.
                    if (response.code == 401)
                        refreshTokenAyuda(REASON_CANCELLATION)
                    else
                        Router.goGeneralError(this, true, true)
                }

                else -> {}
            }
        }
    }

    /**
     * Starts the cancellation for the tapped reason, sending the reason id with idsRelationToSend
     * and orderNumber. Unlike the reason load, every failure here shows a retry-later dialog
     * through Dialogos.showError instead of routing to the general error screen.
     */
    private fun initCancel(reasonCancellation: Int) {
        vmCancel.initCancel(reasonCancellation, idsRelationToSend, orderNumber).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            val cancel = gson.fromJson(response.data?.string(), ModelAyudaDinamicaInitCancel::class.java)

                            // The parsed response goes to handleResponseInitCancel, which decides
                            // between the update step and a direct send.
                            if (cancel.success == true)
                                handleResponseInitCancel(reasonCancellation, cancel)
                            else
                                Dialogos.showError(this, "Inténtalo más tarde")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()

                        if (response.code == 401)
                            // The reason is passed along so the retry after the token refresh
                            // repeats initCancel with the same id.
                            refreshTokenAyuda(INIT_CANCEL, reasonCancellation)
                        else
                            Dialogos.showError(this, "Inténtalo más tarde")
                    }
                    else -> {}
                }
            }
    }

    // Entries whose reason differs from the selected one are updated before the cancellation is sent
    private fun handleResponseInitCancel(reasonCancellation: Int, responseReturnType: ModelAyudaDinamicaInitCancel?) {
        // Example: with reasonCancellation 5 and entries whose idMotivo are 5, 3 and null, the
        // last two are collected and the update step runs; if all three were 5 the list stays
        // empty and the send runs directly.
        val arraylistToUpdate = ArrayList<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.let { list ->
            list.forEachIndexed { _, responseReturnType ->
                if (responseReturnType.idMotivo == null || responseReturnType.idMotivo != reasonCancellation)
                    arraylistToUpdate.add(responseReturnType)
            }
        }

        // The update always goes through a token refresh first, so it never runs with the token
        // used by initCancel. Once the update succeeds, the send follows the same "|" rule as
        // below.
        if(arraylistToUpdate.size > 0)
            refreshTokenAyuda(
                requestType = UPDATE_CANCEL,
                reasonCancellation = reasonCancellation,
                arraylistToUpdate = arraylistToUpdate)
        else {
            // For example "123|456" goes to sendCancelComplete and "123" to sendCancelSingle.
            if (idsRelationToSend.contains("|"))
                sendCancelComplete(reasonCancellation)
            else
                sendCancelSingle(reasonCancellation)
        }
    }

    /**
     * Sends the collected entries with the chosen reason. On success the response list must hold
     * as many items as were sent (for example two sent, two returned) before the send step runs; a
     * count mismatch shows an error dialog, while a null body throws at the !! and reaches the
     * general error route.
     */
    private fun updateCancel(arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>, reasonCancellation: Int) {
        vmCancel.updateCancel(arraylistToUpdate, reasonCancellation).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            if(arraylistToUpdate.size == response.data!!.size) {
                                if (idsRelationToSend.contains("|"))
                                    sendCancelComplete(reasonCancellation)
                                else
                                    sendCancelSingle(reasonCancellation)
                            } else
                                Dialogos.showError(this, "Inténtalo más tarde")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this, true, true)
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()

                        if (response.code == 401)
                            // The same list and reason are kept so the retry after the token
                            // refresh updates the same entries.
                            refreshTokenAyuda(UPDATE_CANCEL, reasonCancellation, arraylistToUpdate)
                        else
                            Router.goGeneralError(this, true, true)
                    }

                    else -> {}
                }
            }
    }

    /**
     * Sends the cancellation for the whole order using only the reason and orderNumber; chosen
     * when idsRelationToSend contains "|". A body whose success is true leads to
     * checkDecisionToGo, while false, unparsable bodies or non-401 errors show a retry-later
     * dialog.
     */
    private fun sendCancelComplete(reasonCancellation: Int) {
        vmCancel.sendCancel(reasonCancellation, orderNumber).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            val cancel = gson.fromJson(response.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)

                            if (cancel.success == true)
                                checkDecisionToGo()
                            else
                                Dialogos.showError(this, "Inténtalo más tarde")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()

                        if (response.code == 401)
                            // The retry goes through SEND_CANCEL, which repeats the "|" check in
                            // refreshTokenAyuda, so the same send variant is picked again.
                            refreshTokenAyuda(SEND_CANCEL, reasonCancellation)
                        else
                            Dialogos.showError(this, "Inténtalo más tarde")
                    }

                    else -> {}
                }
            }
    }

    /**
     * Same handling as sendCancelComplete, but it also sends idsRelationToSend; used when that
     * value has no "|".
     */
    private fun sendCancelSingle(reasonCancellation: Int) {
        vmCancel.sendCancelSingle(reasonCancellation, orderNumber, idsRelationToSend).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            val cancel = gson.fromJson(response.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)

                            if (cancel.success == true)
                                checkDecisionToGo()
                            else
                                Dialogos.showError(this, "Inténtalo más tarde")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()

                        if (response.code == 401)
                            refreshTokenAyuda(SEND_CANCEL, reasonCancellation)
                        else
                            Dialogos.showError(this, "Inténtalo más tarde")
                    }

                    else -> {}
                }
            }
    }



    // Gets a new token and retries the request identified by requestType
    private fun refreshTokenAyuda(requestType: Int,
        reasonCancellation: Int = -1,
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = ArrayList()) {
        // This observer has no LOADING branch, so the dialog is not shown for the token request
        // itself; it only dismisses. The token is written to the preferences and to the view model
        // before the retried call starts.
        vmCancel.getAccessToken().observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            // A body without "access_token", or one that is not JSON, ends on the
                            // general error screen instead of retrying.
                            val jsonObject = JSONObject(response.data?.string())

                            if (jsonObject.has("access_token")) {
                                preferencesManager.setStringPrefVal("tokenAyudaDinamica", jsonObject.getString("access_token"))
                                vmCancel.saveTokenAyudaDinamica(jsonObject.getString("access_token"))

                                when (requestType) {
                                    REASON_CANCELLATION -> initObservers()
                                    INIT_CANCEL -> initCancel(reasonCancellation)
                                    // idsRelationToSend does not change after getExtras, so this
                                    // check picks the same variant as the first attempt.
                                    SEND_CANCEL -> if (idsRelationToSend.contains("|")) sendCancelComplete(reasonCancellation) else sendCancelSingle(reasonCancellation)
                                    UPDATE_CANCEL -> updateCancel(arraylistToUpdate, reasonCancellation)
                                }
                            } else
                                Router.goGeneralError(this, true, true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this, true, true)
                        }
                    }

                    // Any token failure, including another 401, goes to the general error screen,
                    // so refreshing never retries itself.
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Router.goGeneralError(this, true, true)
                    }
                    else -> {}
                }
            }
    }

    /**
     * Shows the reasons and wires taps to initCancel; the list is copied into a new ArrayList
     * before submitList.
     */
    private fun initAdapter(reasons: ArrayList<ModelAyudaDinamicaReasonSon>) {
        adapterReasons = AdapterAyudaReason()
        adapterReasons?.submitList(ArrayList(reasons))
        binding.rvReasons.adapter = adapterReasons

        adapterReasons?.setOnItemClickListener {
            try {
                // The tapped item's id is passed through UtilsFunctions.orZero before becoming the
                // reason sent to initCancel; exceptions are only printed and reported, with no
                // dialog.
                initCancel(UtilsFunctions.orZero(it.id))
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Picks the end screen after a successful send. orderStatus is lowercased before comparing, so
     * for example "Pendiente de Pago" matches "pendiente de pago"; those two statuses get the
     * order-cancelled dialog.
     */
    private fun checkDecisionToGo() {
        if ((orderStatus.lowercase() == "pendiente de autorizar") || (orderStatus.lowercase() == "pendiente de pago")) {
            Dialogos.showDialogAyudaDinamica(
                this,
                1,
                "¡Listo! Pedido Cancelado",
                "Lamentamos cualquier inconveniente, que hayas experimentado. Estamos comprometidos en mejorar continuamente nuestro servicio para ofrecerte la mejor experiencia posible.<br><b>¡Regresa pronto!</b></br>",
                "Regresar a mis pedidos",
                { Router.goPedidos(this, true, true) },
                { Router.goPedidos(this, true, true) },
                true
            )
        } else {
            // For every other status, payment methods accepted by verifyCashPay open the refund
            // screen with idsRelationToSend; the rest get the dialog about the refund reaching the
            // bank, and both of its callbacks return to the orders list.
            if (RouterCancelacion.verifyCashPay(paymentMethod))
                RouterCancelacion.goToRefound(this, idsRelationToSend)
            else
                Dialogos.showDialogAyudaDinamica(
                    this,
                    1,
                    "¡Listo! Tu cancelación ha finalizado",
                    "Tu reembolso debería verse reflejado en 5 días habiles, si no es asi contacta a tu banco directamente.",
                    "Regresar a mis pedidos",
                    { Router.goPedidos(this, true, true) },
                    { Router.goPedidos(this, true, true) },
                    true
                )
        }
    }
}
