/*
 * Shows the final step of an in-store return: the order and return type arrive as serializable
 * intent extras, and the settings LiveData from the view model shows a loading dialog and then
 * fills the title, body and expiry time from one settings entry. The bar code is taken from the
 * return type's salesCheck and shown as text and as a Glide-loaded image. Every back path leads to
 * the orders home screen instead of simply finishing.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityFinishReturnProcessCodeStoreBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaImportant
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelAyudaDinamicaValueSettings
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class FinishReturnProcessCodeStoreActivity : Hilt_FinishReturnProcessCodeStoreActivity() {

    private val binding by lazy { ActivityFinishReturnProcessCodeStoreBinding.inflate(layoutInflater) }
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    private lateinit var loading: AlertDialog
    /* Variables de intents */
    private var modelOrder: ModelPedidosV2? = null
    private var modelReturnType: ModelAyudaDinamicaReturnType? = null

    /**
     * The order of calls matters: loading is created in initUi before initObservers, because
     * observer callbacks show and dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
        initObservers()
    }

    /**
     * If an extra is missing, the pre-Tiramisu cast throws. The exception is recorded, and any
     * field not yet assigned stays null, so later uses fall back to "null" strings or hide views.
     */
    private fun getExtras() {
        try {
            modelOrder= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){       intent.getSerializableExtra("order",ModelPedidosV2::class.java)}else{ intent.getSerializableExtra("order") as ModelPedidosV2  }
            modelReturnType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){       intent.getSerializableExtra("returnType",ModelAyudaDinamicaReturnType::class.java)}else{ intent.getSerializableExtra("returnType") as ModelAyudaDinamicaReturnType  }
        } catch (e: Exception) { e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() { loading = Dialogos.showLoading(this) }

    private fun initListeners() {
        // With a null return type, toString() yields the text "null", and that is passed on as the
        // file to download.
        binding.btnDownloadBarCode.setOnClickListener { Utils.descargarArchivo(this, modelReturnType?.labelRefundStore.toString()) }
        // This goes through the dispatcher, so it runs the callback registered below and leads to
        // the orders home screen, the same as system back.
        binding.btnGoPedidos.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnGoStores.setOnClickListener { RouterPedidos.goToStoresLocation(this, "${modelOrder?.productoSingle?.idTienda}") }
        // The callback is always enabled, so system back never finishes this activity directly.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() { RouterPedidos.goToHomePedidos(this@FinishReturnProcessCodeStoreActivity) }
        })
    }

    private fun initObservers() {
        vmPedidosv2.settingsApp.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        // A null body makes fromJson return null, so json.success throws and the
                        // catch block handles it.
                        val json = gson.fromJson(it.data?.string(), ModelAyudaDinamicaImportant::class.java)
                        if(json.success == true){
                            if (json.values != null){
                                if (orZero(json.values?.settings?.size) > 0){
                                    // Takes the first entry whose id is 9 or whose type string is
                                    // "terminated_v2" in any letter case. Whether a match has
                                    // values or there is no match at all decides between setDatas
                                    // and the error route.
                                    val setting = json.values?.settings?.firstOrNull { item -> item.id == 9 || item.typeString.toString().lowercase() == "terminated_v2" }
                                    if (setting?.values != null) { setDatas(setting.values)}
                                    else { Router.goGeneralError(this, true, true)}
                                }else { Router.goGeneralError(this, true, true)}
                            }else { Router.goGeneralError(this, true, true)}
                        }else { Router.goGeneralError(this, true, true)}
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    } }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                } } }
    }

    private fun setDatas(values: ModelAyudaDinamicaValueSettings){
        binding.tvTitle.text = values.title
        // body keeps whatever was built before a missing detail entry
        var body = ""
        // The index reads stop at the first missing entry. With three detail entries the body is
        // "A<br><br>B</br></br>" and time is the third text. With one entry the body is just "A"
        // and time is "". With none, both are "".
        var time = try {
            body = values.detail[0].textString.toString()
            body = "$body<br><br>${values.detail[1].textString}</br></br>"
            values.detail[2].textString.toString()
        }catch (e: Exception) {""}
        // toString() on a null text gives the word "null", so that value is treated as empty here.
        if (body.isNotEmpty() && body.lowercase() != "null"){ binding.tvBody.text = Utils.toHtmlSpan(body)
        }else { binding.tvBody.text = "" }
        if (time.isNotEmpty() && time.lowercase() != "null") { binding.tvTimeExpiration.text =time
        }else { binding.tvTimeExpiration.text = "" }
        // A null salesCheck becomes "", so getCode hides the bar code views.
        getCode(modelReturnType?.salesCheck?.toString() ?: "")
    }

    private fun getCode(code: String = "") {
        if (code.isNotEmpty()) {
            binding.tvBarCode.text = code
            // The code is URL-encoded, so characters such as spaces or '&' cannot break the query
            // string.
            Glide.with(this).load("https://www.store.example/barcodeGen.php?code=${Uri.encode(code)}").into(binding.imvBarCode)
        } else {
            // Only the hide path is taken here. Nothing makes these views visible again in this
            // class.
            show(binding.tvBarCode, false); show(binding.imvBarCode, false) } }
}
