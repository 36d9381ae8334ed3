/*
 * Shows the tracking screen for one order product, which it reads from the launching intent's
 * "order" extra. On create it fills the header (delivery date, address, product list) from that
 * order, then starts one of two view-model requests depending on the product's status text. The
 * order-detail request feeds a status-history list into TrackSimpleAdapter, and the
 * manual-tracking request feeds shipment details into TrackShipmentAdapter. Both share the loading
 * dialog and the cvDetails card, and both parse the raw response body with Gson. The call order in
 * onCreate matters: the order must be read first, and the loading dialog must exist before the
 * observers fire.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.track

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityTrackStatusBinding
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Detail
import com.melvirel.claroshop.models.ModelPedidosV2HistorialStatus
import com.melvirel.claroshop.models.ModelTrackDetailPedidosV2
import com.melvirel.claroshop.models.ModelTrackShipmentInternoPedidoV2
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ProductsAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.TrackShipmentAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.TrackSimpleAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils.Companion.toHtmlSpan
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class TrackStatusActivity : Hilt_TrackStatusActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later view
     * lookup uses that same inflated tree.
     */
    private val binding by lazy { ActivityTrackStatusBinding.inflate(layoutInflater) }

    private var adapterTrack: TrackSimpleAdapter? = null

    private var adapterProducts: ProductsAdapter? = null

    private var adapterTrackIntern: TrackShipmentAdapter? = null

    /**
     * Parsed manual-tracking response; it is set only in the non-"preparando" branch of
     * initObservers.
     */
    private var modelTrack: ModelTrackShipmentInternoPedidoV2? = null

    /**
     * Stays null when the extra is missing or reading it throws; readers use safe calls, so absent
     * fields turn into the text "null" through toString.
     */
    private var modelOrder: ModelPedidosV2? = null

    private val vmPedidosv2 by viewModels<Pedidosv2ViewModel>()

    /**
     * Assigned in initUi; initObservers must run after that, because LOADING, SUCCESS and ERROR
     * callbacks show or dismiss this dialog.
     */
    private lateinit var loading: AlertDialog

    /**
     * Tracks whether the address is expanded; false means the address is clamped to one line. Only
     * showAddress flips it.
     */
    private var showAllAddress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Runs first because the UI setup and the request choice in the following calls all read
        // modelOrder.
        getExtras()
        initUi()
        initObservers()
        initListeners()
    }

    /**
     * API 33+ uses the typed overload, and older versions cast the untyped result. A failed read
     * or cast is caught and sent to Crashlytics, leaving modelOrder null.
     */
    private fun getExtras() {
        try {
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                intent.getSerializableExtra("order") as ModelPedidosV2
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        // Only created here; the observers decide when it is shown or dismissed.
        loading = Dialogos.showLoading(this)

        initToolbar()
        setDatas()
    }

    private fun initToolbar(){
        binding.toolbarTrack.toolbar.title = "Rastrear envío"
        binding.toolbarTrack.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        binding.toolbarTrack.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Compares the lowercased status text, so a null status becomes "null" and takes the
     * manual-tracking branch.
     */
    private fun initObservers() {
        // Orders still being prepared use the order's status history; the rest use the shipment tracking
        if (modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() == "preparando tu producto") {
            // Both values must parse as Long; these conversions sit outside the try blocks below.
            val order = modelOrder?.numPedido.toString().toLong()
            val idRelPed = modelOrder?.productoSingle?.idRelacionPedidos.toString().toLong()
            val orderDetail = vmPedidosv2.getOrderDetail(order, idRelPed)
            // Observed with this activity as lifecycle owner, so callbacks arrive only while it is
            // active. Each terminal status (SUCCESS or ERROR) dismisses the loading dialog.
            orderDetail.observe(this) { networkResponse ->
                when (networkResponse?.status) {
                    NetworkResponse.Status.LOADING -> loading.show()
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            // The body is read as a string and parsed here, so malformed JSON
                            // lands in the catch and shows the same error dialog.
                            val aux = gson.fromJson(
                                networkResponse.data?.string(),
                                ModelPedidosV2Detail::class.java
                            )
                            // A state other than true (false or absent) is treated as a failed
                            // lookup.
                            if (aux.state == true) {
                                // Only the history of the first product of the first data entry is
                                // shown. An empty list makes elementAt throw, and the catch below
                                // handles it.
                                initRecyclerTrack(
                                    aux.data?.elementAt(0)?.productos?.elementAt(0)?.historialStatus
                                )
                            } else {
                                Dialogos.showError(
                                    this,
                                    "No fue posible obtener los detalles del rastreo, intenta nuevamente."
                                )
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                            Dialogos.showError(
                                this,
                                "No fue posible obtener los detalles del rastreo, intenta nuevamente."
                            )
                        }

                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Dialogos.showError(
                            this,
                            "No fue posible obtener los detalles del rastreo, intenta nuevamente."
                        )
                    }
                    else -> Unit
                }
            }
        } else {
            val id = modelOrder?.productoSingle?.idCompania.toString()
            val guia = modelOrder?.productoSingle?.guia.toString()
            // Keyed by company id and guide number; a missing value is sent as the string "null".
            val trackingManual = vmPedidosv2.getTrackingManual(id, guia)
            trackingManual.observe(this) { networkResponse ->
                when (networkResponse?.status) {
                    NetworkResponse.Status.LOADING -> loading.show()
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val gson = Gson()
                            modelTrack = gson.fromJson(
                                networkResponse.data?.string(),
                                ModelTrackShipmentInternoPedidoV2::class.java
                            )
                            // A non-null original section is the success signal; without it the
                            // details card is hidden.
                            if (modelTrack?.original != null) {
                                initRecyclerTrackIntern(modelTrack?.original?.details)
                            } else {
                                binding.cvDetails.show(false)
                                Dialogos.showError(
                                    this,
                                    "No fue posible obtener los detalles del rastreo, intenta nuevamente."
                                )
                            }
                        } catch (e: Exception) {
                            // Unlike the order-detail branch, a parse failure here is only logged
                            // and shows no dialog.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        binding.cvDetails.show(false)
                        Dialogos.showError(
                            this,
                            "No fue posible obtener los detalles del rastreo, intenta nuevamente."
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun initListeners() {
        binding.lyProductsDir.imvShowInfo.setOnClickListener { showAddress() }
        binding.lyProductsDir.lyAddress.setOnClickListener { showAddress() }

        // Enabled from the start, so back always just finishes the activity. The toolbar's
        // navigation click (set in initToolbar) routes into this same callback.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Each of these reads only modelOrder, so they do not depend on the network responses.
     */
    private fun setDatas() {
        with(binding){
            setDateDeliveredEstimated()
            setAddressInfo()
            initRecyclerProducts()
        }
    }

    /**
     * Delivered items show the actual delivery text; all others show the estimate. For example,
     * status "Entregado" with fechaEntregaTexto X gives "LLegó el X". A null field becomes "null"
     * through toString, so it is rejected like an empty one and the view is hidden.
     */
    private fun setDateDeliveredEstimated() {
        with(binding) {
            if (modelOrder?.productoSingle?.nuevoStatus.toString()
                    .lowercase() == "entregado"
            ) {
                if (modelOrder?.productoSingle?.fechaEntregaTexto.toString()
                        .isNotEmpty() &&
                    modelOrder?.productoSingle?.fechaEntregaTexto.toString()
                        .lowercase() != "null"
                ) {
                    tvDeliveryDateEstimated.text =
                        "LLegó el " + modelOrder?.productoSingle?.fechaEntregaTexto
                } else {
                    tvDeliveryDateEstimated.show(false)
                }
            } else {
                if (modelOrder?.productoSingle?.fechaEstimadaEntrega.toString()
                        .isNotEmpty() &&
                    modelOrder?.productoSingle?.fechaEstimadaEntrega.toString()
                        .lowercase() != "null"
                ) {
                    // The estimate goes through toHtmlSpan, so any markup in it is rendered rather
                    // than shown as text.
                    tvDeliveryDateEstimated.text =
                        modelOrder?.productoSingle?.fechaEstimadaEntrega.toString().toHtmlSpan()
                    tvDeliveryDateEstimated.show()
                } else {
                    tvDeliveryDateEstimated.show(false)
                }
            }
        }
    }

    private fun setAddressInfo() {
        // Built by plain concatenation, so a null entregar or direccion prints "null". Only the
        // address's first character is uppercased; for example, entregar "Casa" and direccion
        // "calle 5" give "Enviado a: Casa, Calle 5".
        binding.lyProductsDir.tvAddress.text = "Enviado a: " +
                (modelOrder?.entregar + ", " + modelOrder?.direccion?.replaceFirstChar { it.uppercase() })
    }

    private fun initRecyclerProducts() {
        with(binding) {
            adapterProducts = ProductsAdapter().apply {
                // Lists the order's grouped products, independent of which tracking request runs.
                submitList(modelOrder?.productGroupingBy)
            }
            lyProductsDir.rvProducts.adapter = adapterProducts
        }
    }

    /**
     * Used only by the "preparando tu producto" branch; it reveals the details card that failure
     * paths may hide.
     */
    private fun initRecyclerTrack(listTrackDetail: ArrayList<ModelPedidosV2HistorialStatus>?) {
        with(binding) {
            cvDetails.show()
            cvDetails.show()
            adapterTrack = TrackSimpleAdapter().apply {
                submitList(listTrackDetail)
            }
            rvTrackShipment.adapter = adapterTrack
        }
    }

    /**
     * Used only by the manual-tracking branch and shares rvTrackShipment, so only one of the two
     * adapters is ever attached.
     */
    private fun initRecyclerTrackIntern(listTrackDetail: ArrayList<ModelTrackDetailPedidosV2>?) {
        with(binding) {
            cvDetails.show()
            cvDetails.show()
            adapterTrackIntern = TrackShipmentAdapter().apply {
                submitList(listTrackDetail)
            }
            rvTrackShipment.adapter = adapterTrackIntern
        }
    }

    /**
     * Toggles between one line and unlimited lines. The arrow is rotated 180 degrees while
     * expanded, and both the icon and the address row trigger it.
     */
    private fun showAddress() {
        with(binding) {
            if (showAllAddress) {
                showAllAddress = false
                lyProductsDir.imvShowInfo.rotation = 0f
                lyProductsDir.tvAddress.maxLines = 1
            } else {
                showAllAddress = true
                lyProductsDir.imvShowInfo.rotation = 180f
                lyProductsDir.tvAddress.maxLines = Int.MAX_VALUE
            }
        }
    }
            
}
