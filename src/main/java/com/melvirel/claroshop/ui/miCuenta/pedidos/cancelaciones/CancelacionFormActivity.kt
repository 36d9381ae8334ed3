/*
 * Collects the bank details for a cancellation refund (CLABE, account holder, RFC or CURP, bank
 * name) and submits them through ViewModelCancel along with the relation ids passed in the
 * launching intent. onCreate reads the extras, builds the loading dialog and listeners, then
 * subscribes to the view model's bank list, which fills the bank selection dialog. The finish
 * button validates the form and sends it. A successful reply shows a confirmation that leads to
 * the orders screen. A 401 from either request goes to refreshTokenAyuda, which stores a new token
 * and repeats the failed step; other failures open the general error screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCancelacionFormBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaBanks
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels.ViewModelCancel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CancelacionFormActivity : Hilt_CancelacionFormActivity(), InterfaceDialog.InterfaceDialogSimple {

    private val vmCancel: ViewModelCancel by viewModels()
    private val binding by lazy { ActivityCancelacionFormBinding.inflate(layoutInflater) }
    /**
     * Hilt injects this inside super.onCreate, so it can only be used from the point where
     * onCreate has called super.
     */
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Assigned in initUi. Every observer calls show or dismiss on it, so initUi has to run before
     * initObservers and before any request is sent.
     */
    private lateinit var loading: AlertDialog

    /**
     * Sent unchanged with the refund data. If the extra is absent, toString on the null result
     * stores the text "null" instead of leaving this empty.
     */
    private var idsRelationToSend = ""
    /**
     * Stays empty until the bank list response arrives. showBankList uses whatever this holds when
     * it is opened, so an early tap shows an empty list.
     */
    private var arrayBancos = arrayListOf<SimpleListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The order matters: the ids must be read before anything can be sent, and loading must
        // exist before the observers fire.
        getExtras()
        initUi()
        initObservers()
    }

    private fun getExtras() {
        try {
            idsRelationToSend = intent.getStringExtra("idsRelationToSend").toString()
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
        toolbarCancelRefound.toolbar.title = "Información para tu reembolso"
        toolbarCancelRefound.toolbar.setTitleTextAppearance(this@CancelacionFormActivity, R.style.Toolbar_TitleBold)
        // Leaves the form without sending anything.
        toolbarCancelRefound.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListeners() = with(binding) {
        btnFinalizar.setOnClickListener {
            if (validateForm()) {
                sendInfoToServer()
            }
        }

        lySelectBank.setOnClickListener {
            showBankList("Selecciona tu banco")
        }

        // Errors are cleared only when the text is non-empty, so deleting a field's contents does
        // not bring its error back until the next validation.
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
     * Checks run in order and stop at the first failure, so at most one field error appears per
     * press. Example: CLABE "12345" with a bank chosen fails the 18-digit check, and the holder
     * and RFC are never checked.
     */
    private fun validateForm(): Boolean = with(binding) {

        if (edClabe.text.isNullOrEmpty()) {
            tilClabe.isErrorEnabled = true
            tilClabe.error = "Campo requerido"
            return false
        }

        // A null length counts as 0 through orZero. Only a minimum length is enforced here.
        if (edClabe.text?.length.orZero() < 18) {
            tilClabe.isErrorEnabled = true
            tilClabe.error = "La CLABE debe de ser de 18 dígitos"
            return false
        }

        // A bank counts as chosen when the label is neither the placeholder nor "otro" in any
        // letter case. Otherwise only the bank error label is shown, even if other fields are also
        // empty.
        if (tvNameBank.text != "Selecciona tu banco" && tvNameBank.text.toString().lowercase() != "otro") {
            if (edTitular.text.isNullOrEmpty()) {
                tilTitular.isErrorEnabled = true
                tilTitular.error = "Campo requerido"
                return false
            }

            if (edRFC.text.isNullOrEmpty()) {
                tilRFC.isErrorEnabled = true
                tilRFC.error = "Campo requerido"
                return false
            }

            return true
        } else {
            tvErrorBank.show()
            return false
        }
    }

    /**
     * Called again by refreshTokenAyuda with code 1 after a 401, which re-subscribes to the same
     * bank list.
     */
    private fun initObservers() {
        vmCancel.banksInfo.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // If the body is null, Gson returns null and reading success throws. The
                        // catch below turns that into the general error screen.
                        val gson = Gson().fromJson(response.data?.string(), ModelAyudaDinamicaBanks::class.java)
                        // The reply is accepted only when success is true, values exist and at
                        // least one bank is listed. An empty list is treated as an error.
                        if (gson.success == true && gson.values != null && gson.values.banks.size.orZero() > 0) {
                            setBancos(gson.values.banks)
                        } else {
                            Router.goGeneralError(this, doNotClearStack = true, finish = true)
                        }
                    } catch (e: Exception){
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        refreshTokenAyuda(1)
                    } else {
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * One input holds either an RFC or a CURP, decided by length. More than 13 characters is sent
     * as the CURP with an empty RFC. Example: a 13-character RFC goes in rfcSend, and an
     * 18-character CURP goes in curpToSend. The length is measured before trimming.
     */
    private fun sendInfoToServer() = with(binding) {
        var rfcSend = ""
        var curpToSend = ""

        if (edRFC.text?.length.orZero() > 13) {
            curpToSend = edRFC.text.toString().trim()
        } else {
            rfcSend = edRFC.text.toString().trim()
        }

        // Each call starts a new request and a new observation. A retry after a token refresh
        // calls this method again from the start.
        vmCancel.sendInfoRefound(
            idsRelationToSend,
            edTitular.text.toString().trim(),
            edClabe.text.toString().trim(),
            tvNameBank.text.toString().trim(),
            rfcSend,
            curpToSend
        ).observe(this@CancelacionFormActivity) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson().fromJson(response.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                        if (gson.success == true) {
                            checkDecisionToGo()
                        } else {
                            Dialogos.showError(this@CancelacionFormActivity, error = "Inténtalo más tarde")
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showError(this@CancelacionFormActivity, error = "Inténtalo más tarde")
                    }

                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Code 2 tells refreshTokenAyuda to resend this form once the new token is
                        // stored.
                        refreshTokenAyuda(2)
                    } else {
                        Router.goGeneralError(this@CancelacionFormActivity, doNotClearStack = true, finish = true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Both the button and back navigation open the orders screen with the stack cleared and this
     * activity finished, so the user cannot return to the submitted form.
     */
    private fun checkDecisionToGo() {
        val titulo = "¡Listo! Tu cancelación ha finalizado"
        val body = "Tu reembolso debería verse reflejado en 5 días habiles, si no es asi contacta a tu banco directamente."
        Dialogos.showDialogAyudaDinamica(
            activity = this,
            actionToShow = 1,
            title = titulo,
            body = body,
            buttonText = "Regresar a mis pedidos",
            onButtonAction = { Router.goPedidos(this@CancelacionFormActivity, finish = true, clearStack = true) },
            onBackAction = { Router.goPedidos(this@CancelacionFormActivity, finish = true, clearStack = true) },
            centerText = true
        )
    }

    /**
     * requestToMade 2 resends the form, and any other value re-subscribes to the bank list. The
     * new token is written to preferences and to the view model before either retry. A reply
     * without access_token, or one that cannot be parsed, opens the general error screen.
     */
    private fun refreshTokenAyuda(requestToMade: Int) {
        vmCancel.getAccessToken().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val json = JSONObject(it.data?.string())
                        if (json.has("access_token")) {
                            preferencesManager.setStringPrefVal("tokenAyudaDinamica", json.getString("access_token"))
                            vmCancel.saveTokenAyudaDinamica(json.getString("access_token"))
                            if (requestToMade == 2) {
                                sendInfoToServer()
                            } else {
                                initObservers()
                            }
                        } else {
                            Router.goGeneralError(this, doNotClearStack = true, finish = true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, doNotClearStack = true, finish = true)
                }

                else -> {}
            }
        }
    }

    /**
     * Converts the bank names into list rows through Utils. The result replaces the previous list.
     */
    private fun setBancos(bancosName: ArrayList<String>) {
        arrayBancos = Utils.getListSimpleFromArray(bancosName)
    }

    private fun showBankList(title: String) = with(binding) {
        // This is the same list object, not a copy, so it shows the banks loaded at the moment the
        // dialog opens.
        val arrayBancoAux = arrayBancos
        val (dialog, dialogBinding) = Dialogos.showDialogLikeList(this@CancelacionFormActivity)
        dialogBinding.txtTitle.text = title
        dialogBinding.listView.adapter =
            SimpleListAdapter(dialogBinding.root.context, R.layout.widget_list_item, arrayBancoAux)
        dialogBinding.listView.setOnItemClickListener { _, _, i, _ ->
            if (arrayBancoAux[i].title.lowercase() == "otro") {
                dialog.dismiss()
                Dialogos.showEditTexDialog(this@CancelacionFormActivity, "", "", "Introduce el nombre del banco", cancelable = false, "Aceptar", "Cancelar", listener = this@CancelacionFormActivity)
            } else {
                if (i >= 0) {
                    // A real choice hides the bank error, clears the placeholder's bold style and
                    // closes the dialog.
                    tvErrorBank.show(false)
                    tvNameBank.typeface = Typeface.DEFAULT
                    val model = arrayBancoAux[i]
                    tvNameBank.text = model.title
                    dialog.dismiss()
                } else {
                    tvNameBank.typeface = Typeface.DEFAULT_BOLD
                    tvNameBank.text = "Selecciona tu banco"
                }
            }
        }
        dialog.show()
    }

    /**
     * The dialog is closed for every button. Only view 1 applies the typed name, read from the
     * "val" key and uppercased. Example: typing "otro" stores "OTRO", which validateForm
     * lowercases and still treats as no bank chosen.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (view == 1) {
            binding.tvErrorBank.show(false)
            binding.tvNameBank.typeface = Typeface.DEFAULT
            binding.tvNameBank.text = obj.getString("val").toString().uppercase()
        }
    }

}
