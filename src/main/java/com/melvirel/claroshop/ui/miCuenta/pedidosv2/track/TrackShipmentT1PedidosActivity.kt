/*
 * Shows the tracking screen for one order. It reads the order from the launching intent and fills
 * the guide number, delivery date, carrier link, address and product list from it. It then asks
 * the view model for the tracking history of that guide and lists the entries. onCreate's order
 * matters: modelOrder must be read before initUi and initObservers use it, and the loading dialog
 * built in initUi must exist before the observer shows it. Errors while reading extras or parsing
 * the response are sent to Crashlytics and do not stop the screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.track

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityTrackShipmentT1PedidosBinding
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelTrackShipmentPedidoV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ProductsAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.TrackShipmentAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.models.ModelTrackDetailPedidosV2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class TrackShipmentT1PedidosActivity : Hilt_TrackShipmentT1PedidosActivity() {

    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    private val binding: ActivityTrackShipmentT1PedidosBinding by lazy { ActivityTrackShipmentT1PedidosBinding.inflate(layoutInflater) }
    private var adapterProducts: ProductsAdapter? = null
    private var adapterTrack: TrackShipmentAdapter? = null
    private var modelOrder: ModelPedidosV2? = null
    /**
     * Holds the last parsed tracking response. It stays null until a SUCCESS response parses.
     */
    private var modelTrack: ModelTrackShipmentPedidoV2? = null
    /**
     * False means the address is collapsed to one line. Only showAddress flips it.
     */
    private var showAllAddress = false
    private lateinit var loading: AlertDialog

    //================//
    // On Create func //
    //================//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.getExtras()
        this.initUi()
        this.initListeners()
        this.initObservers()
    }

    //===========================//
    // Methods onCreate lifecycle //
    //===========================//
    private fun getExtras() {
        // If the extra is absent on older APIs, casting null to ModelPedidosV2 throws and is
        // caught here. modelOrder then stays null and every later step reads null values.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and newer, the typed overload returns null for a missing or mismatched
                // extra instead of throwing.
                modelOrder = intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                modelOrder = intent.getSerializableExtra("order") as ModelPedidosV2
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        // The dialog is only created here. It is shown later, when the tracking request reports
        // LOADING.
        loading = Dialogos.showLoading(this)
        this.initToolbar()
        this.setDatas()
    }

    private fun initToolbar() {
        binding.imvBack.setOnClickListener {
            // Routes through the dispatcher, so the toolbar arrow reaches the same callback as
            // system back.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setDatas() {
        binding.tvGuide.text = modelOrder?.productoSingle?.guia
        this.setDateDeliveredEstimated()
        this.setTrackingInfo()
        this.setAddressInfo()
        this.initRecyclerProducts()
    }

    private fun setTrackingInfo(): Unit = binding.run {
        // Calling toString on a null value gives the text "null", so both empty and "null" are
        // checked. For example, a null mensajeria becomes "null" and the link is hidden.
        if (modelOrder?.productoSingle?.urlTracking.toString().isEmpty() || modelOrder?.productoSingle?.urlTracking.toString().lowercase() == "null"
            || modelOrder?.productoSingle?.mensajeria.toString().isEmpty() || modelOrder?.productoSingle?.mensajeria.toString().lowercase() == "null"){
            tvUrlTracking.show(false)
            return
        }
        tvUrlTracking.text = "Ver detalles en ${modelOrder?.productoSingle?.mensajeria}"
    }

    private fun setDateDeliveredEstimated() = binding.run {
        // The comparison ignores case, so "Entregado" also counts as delivered. Delivered orders
        // show the arrival text; all others show the estimated date.
        val areEqual = modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() == "entregado"
        if (areEqual) {
            if (modelOrder?.productoSingle?.fechaEntregaTexto.toString().isNotEmpty()) {
                if (modelOrder?.productoSingle?.fechaEntregaTexto.toString().lowercase() != "null") {
                    tvDeliveryDateEstimated.text = "LLegó el ${modelOrder?.productoSingle?.fechaEntregaTexto}"
                } else {
                    tvDeliveryDateEstimated.show(false)
                }
            } else {
                tvDeliveryDateEstimated.show(false)
            }
        } else {
            if (modelOrder?.productoSingle?.fechaEstimadaEntrega.toString().isNotEmpty()) {
                if (modelOrder?.productoSingle?.fechaEstimadaEntrega.toString().lowercase() != "null") {
                    // The estimated date goes through toHtmlSpan, so markup in it is rendered
                    // rather than shown literally.
                    tvDeliveryDateEstimated.text = Utils.toHtmlSpan(modelOrder?.productoSingle?.fechaEstimadaEntrega.toString())
                    tvDeliveryDateEstimated.show()
                } else {
                    tvDeliveryDateEstimated.show(false)
                }
            } else {
                tvDeliveryDateEstimated.show(false)
            }
        }
    }

    private fun setAddressInfo() {
        // Only the first character is upper-cased, so "calle 5" becomes "Calle 5". If direccion is
        // null, address is null.
        val address = modelOrder?.direccion?.let { direccion ->
            direccion.replaceFirstChar { char ->
                char.uppercase()
            }
        }
        binding.lyProductsDir.tvAddress.text = "Enviado a: ${modelOrder?.entregar}, $address"
    }

    private fun initRecyclerProducts() = binding.run {
        adapterProducts = ProductsAdapter()
        // The list comes from productGroupingBy, so the products appear as that property groups
        // them.
        adapterProducts?.submitList(modelOrder?.productGroupingBy)
        lyProductsDir.rvProducts.adapter = adapterProducts
    }

    //==========================//
    // Methods for user actions //
    //==========================//
    private fun initListeners() = binding.run {
        lyProductsDir.imvShowInfo.setOnClickListener {
            this@TrackShipmentT1PedidosActivity.showAddress()
        }

        lyProductsDir.lyAddress.setOnClickListener {
            this@TrackShipmentT1PedidosActivity.showAddress()
        }

        imvCopyGuide.setOnClickListener {
            Utils.copyClipboard(this@TrackShipmentT1PedidosActivity, modelOrder?.productoSingle?.guia.toString(), "Número de guía copiado")
        }

        tvUrlTracking.setOnClickListener {
            Router.openBrowser(this@TrackShipmentT1PedidosActivity, modelOrder?.productoSingle?.urlTracking.toString())
        }

        // The callback is created enabled, so every back action simply closes this screen.
        onBackPressedDispatcher.addCallback(this@TrackShipmentT1PedidosActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun initObservers() {
        // The request is keyed by the guide text. The observer is bound to this activity's
        // lifecycle, so it stops delivering updates once the activity is destroyed.
        vmPedidosv2.trackOrder(modelOrder?.productoSingle?.guia.toString()).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The body is read as a string and parsed with Gson. A null body makes
                        // fromJson return null, so modelTrack becomes null and the error branch
                        // runs.
                        modelTrack = Gson().fromJson(response.data?.string(), ModelTrackShipmentPedidoV2::class.java)
                        // Only an explicit success of true lists the details. A false or missing
                        // flag hides the details card and shows the error dialog.
                        if (modelTrack?.success == true) {
                            this.initRecyclerTrack(modelTrack?.details)
                        } else {
                            binding.cvDetails.show(false)
                            Dialogos.showError(this, "No fue posible obtener los detalles del rastreo, intenta nuevamente.")
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    binding.cvDetails.show(false)
                    Dialogos.showError(this, "No fue posible obtener los detalles del rastreo, intenta nuevamente.")
                }
                else -> {}
            }
        }
    }

    private fun initRecyclerTrack(listTrackDetail: ArrayList<ModelTrackDetailPedidosV2>?)  = binding.run {
        // Makes the card visible again, because both error paths hide it.
        binding.cvDetails.show()
        adapterTrack = TrackShipmentAdapter()
        adapterTrack?.submitList(listTrackDetail)
        rvTrackShipment.adapter = adapterTrack
    }

    /**
     * Toggles between collapsed (one line, arrow at 0°) and expanded (unlimited lines, arrow at
     * 180°). The screen starts collapsed because showAllAddress starts false.
     */
    private fun showAddress() = binding.run {
        if (showAllAddress) {
            showAllAddress = false
            lyProductsDir.imvShowInfo.rotation = 0F
            lyProductsDir.tvAddress.maxLines = 1
        } else {
            showAllAddress = true
            lyProductsDir.imvShowInfo.rotation = 180F
            lyProductsDir.tvAddress.maxLines = Integer.MAX_VALUE
        }
    }

}
