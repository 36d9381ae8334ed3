/*
 * Shows the last step of a dynamic help flow: it reads a product and a return-type object from the
 * intent, asks vmHelp for settings and fills the title, body, expiry text and barcode from the
 * step marked as terminated. The two intent models and the loading dialog are shared by all
 * handlers, so onCreate fills them before any observer can fire. A 401 on settings starts a token
 * refresh that saves the new token and observes settings again. Failed or incomplete settings
 * responses route to the general error screen. Buttons open the return label, show stores for the
 * product or go back through Router.goPedidos.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaFinishBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaImportant
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelAyudaDinamicaValueSettings
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaFinishActivity : Hilt_AyudaDinamicaFinishActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityAyudaDinamicaFinishBinding.inflate(layoutInflater) }
    /**
     * Set in initUi; the observers call show and dismiss on it, so initUi must run before
     * initObservers or the first LOADING status would hit an uninitialized property.
     */
    private lateinit var loading: AlertDialog
    /**
     * Both models stay null when the extras are missing or unreadable; every later use goes
     * through a null-safe call.
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null
    private var modelReturnType: ModelAyudaDinamicaReturnType? = null

    /**
     * Filled by Hilt during super.onCreate; refreshTokenAyuda writes the renewed token here under
     * "tokenAyudaDinamica".
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private val vmHelp: ViewModelAyuda by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: extras and the dialog must exist before observers can show results that
        // depend on them.
        getExtras()
        initUi()
        initListeners()
        initObservers()
    }

    private fun getExtras() {
        try {
            // On API 33 and up the typed overload returns null for a missing extra; below that the
            // cast to a non-null type throws, the catch logs it, and returnType is then never
            // read.
            modelProduct =
                if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                    "product", ModelAyudaDinamicaProducts::class.java
                )
                else intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
            modelReturnType =
                if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                    "returnType", ModelAyudaDinamicaReturnType::class.java
                )
                else intent.getSerializableExtra("returnType") as ModelAyudaDinamicaReturnType
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
    }

    private fun initListeners() {
        binding.btnDownloadBarCode.setOnClickListener { descargarArchivo(modelReturnType?.labelRefundStore.toString()) }

        // Sent through the dispatcher so the callback below treats it the same as the system back
        // gesture.
        binding.btnGoPedidos.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnGoStores.setOnClickListener {
            // Does nothing when no product extra was read.
            modelProduct?.let {
                val intentStores = Intent(this, AyudaDinamicaStoresActivity::class.java)
                intentStores.putExtra("product", it)
                startActivity(intentStores)
            }
        }

        // This enabled callback replaces the default finish, so back always goes through
        // Router.goPedidos.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Router.goPedidos(
                    this@AyudaDinamicaFinishActivity,
                    true,
                    true
                )
            }
        })
    }

    private fun initObservers() {
        // SUCCESS parses the body, requires success == true, a non-empty settings list and a
        // matching step with values; a missing step, missing values or a parse exception each
        // routes to the general error screen.
        vmHelp.getSettings().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val jsonSettings = Gson()
                        val getSettings = jsonSettings.fromJson(
                            it.data?.string(), ModelAyudaDinamicaImportant::class.java
                        )
                        // When success is not true nothing else happens: the dialog is already
                        // dismissed and no error route is taken.
                        if (getSettings.success == true) {
                            getSettings.values?.let { values ->
                                if (values.settings?.size.orZero() > 0) {
                                    // The final step is identified by id 6 or by the "terminated" type
                                    values.settings?.firstOrNull { valSettings ->
                                        valSettings.id == 6 || valSettings.typeString.toString()
                                            .lowercase() == "terminated"
                                    }?.let { modelValSettings ->
                                        modelValSettings.values?.let { fin ->
                                            setDatas(fin)
                                        } ?: Router.goGeneralError(this, true, true)
                                    } ?: Router.goGeneralError(this, true, true)
                                } else Router.goGeneralError(this, true, true)
                            } ?: Router.goGeneralError(this, true, true)
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // HTTP 401 (unauthorized) starts a token refresh; any other error code goes to
                    // the general error screen.
                    if (it.code == 401) refreshTokenAyuda()
                    else Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }
    }

    /**
     * Example: details ["A", "B", "C"] gives body "A. B" and time "C"; with only two entries the
     * index exception is swallowed, keeping body "A. B" and time "".
     */
    private fun setDatas(values: ModelAyudaDinamicaValueSettings) {
        binding.tvTitle.text = values.title
        var body = ""
        var time = ""
        try {
            values.detail?.let { details ->
                body = details[0].textString.toString()
                body += ". ${details[1].textString}"
                time = details[2].textString.toString()
            }
        } catch (ignored: Exception) {}
        binding.tvBody.text =
            if (body.isNotEmpty() && body.lowercase() != "null") body else ""
        binding.tvTimeExpiration.text =
            if (time.isNotEmpty() && time.lowercase() != "null") time else ""
        // The barcode comes from salesCheck on the return type, not from the settings response.
        getCode(modelReturnType?.salesCheck?.toString() ?: "")
    }

    private fun getCode(code: String = "") {
        // An empty code hides both barcode views; otherwise the code is shown as text and a
        // barcode image built from it is loaded with Glide.
        if (code.isNotEmpty()) {
            binding.tvBarCode.text = code
            Glide.with(this).load("https://www.shop.example/barcodeGen.php?code=$code")
                .into(binding.imvBarCode)
        } else {
            binding.tvBarCode.show(false)
            binding.imvBarCode.show(false)
        }
    }

    private fun refreshTokenAyuda() {
        // Observes a separate token request; the loading dialog is still dismissed on each result.
        vmHelp.getAccessToken().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val newToken = JSONObject(it.data?.string())
                        // A response without access_token counts as a failure and goes to the
                        // general error screen.
                        if (newToken.has("access_token")) {
                            // The token is kept both in preferences and in vmHelp before settings
                            // are requested again.
                            preferencesManager.setStringPrefVal(
                                "tokenAyudaDinamica",
                                newToken.getString("access_token")
                            )
                            vmHelp.saveTokenAyudaDinamica(
                                newToken.getString(
                                    "access_token"
                                )
                            )
                            // Runs initObservers again, so vmHelp is asked for settings again
                            // after the new token is saved.
                            initObservers()
                        } else Router.goGeneralError(this, true, true)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW for it, such as a browser.
     */
    fun descargarArchivo(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // If no app can open the URI, the exception is only printed and the screen stays as it is.
        try { startActivity(intent)
        } catch (e: Exception) { e.printStackTrace() } }
}
