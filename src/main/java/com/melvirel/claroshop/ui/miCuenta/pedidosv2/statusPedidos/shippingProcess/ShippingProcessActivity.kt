/*
 * Shows the shipping progress of one order, received as the serializable "order" extra. onCreate
 * reads that extra into modelOrder, then fills the toolbar, order number, purchase date, estimated
 * delivery, grouped product list and total, and finally wires click handlers that route to the
 * product list or order detail or copy identifiers. Every UI step reads the shared modelOrder
 * through safe calls, so getExtras must run before them. Failures while reading the extra or
 * filling data are recorded to Crashlytics and printed, which can leave the screen partly filled.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.shippingProcess

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityShippingProcessBinding
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ProductsAdapter
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ShippingProcessActivity : Hilt_ShippingProcessActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityShippingProcessBinding by lazy {
        ActivityShippingProcessBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the extra is missing or unreadable.
     */
    private var modelOrder: ModelPedidosV2? = null
    private var adapterProducts: ProductsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must precede initUi and initListeners, because both read modelOrder.
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras(){
        try {
            // API 33 and later use the typed overload, which returns null for a missing extra.
            // Older versions cast the untyped result, and casting null to the non-null type
            // throws, which the catch below absorbs.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order",
                    ModelPedidosV2::class.java)
            } else {
                intent.getSerializableExtra("order" ) as ModelPedidosV2
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi(){
        initToolbar()
        setDatas()
    }

    private fun initListeners(){
        binding.run {

            // The click does nothing while modelOrder is null.
            lyProductsInfo.lyGoProducts.setOnClickListener {
                modelOrder?.apply {
                    RouterPedidos.goToListProducts(this@ShippingProcessActivity, this)
                }
            }

            lyProductsDetail.cvGoDetailOrder.setOnClickListener {
                modelOrder?.apply {
                    RouterPedidos.goToDetailOrder(this@ShippingProcessActivity, this)
                }
            }

            lyProductsInfo.btnCancelProducts.setOnClickListener {

            }

            imvCopyOrderId.setOnClickListener {
                Utils.copyClipboard(this@ShippingProcessActivity,
                    modelOrder?.numPedido.toString(), "Número de pedido copiado")
            }

            imvCopyGuide.setOnClickListener {
                Utils.copyClipboard(this@ShippingProcessActivity,
                    modelOrder?.productoSingle?.guia.toString(), "Número de guía copiado")
            }
        }
    }

    private fun initToolbar(){
        binding.run {
            toolbarShippingProcess.toolbar.apply {
                title = "Proceso de envío"
                setTitleTextAppearance(
                    this@ShippingProcessActivity,
                    R.style.Toolbar_TitleBold
                )
                // Delegates to the back dispatcher so any registered back callbacks run before the
                // activity finishes.
                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun setDatas(){
        try {
            binding.run {
                tvOrderID.text = Utils.toHtmlSpan("Pedido No. <b>${modelOrder?.numPedido}</b>")
                lyProductsInfo.btnCancelProducts.text = "Cancelar"
                // The date, delivery and list steps run inside this try, so a malformed purchase
                // date that throws here also skips the steps after it.
                setOrderDate()
                setDateDeliveredEstimated()
                initRecyclerProducts()
                // The singular form is used only for a count of exactly 1, giving "1 producto:
                // $<total>". Any other count, such as 3, gives "3 productos: $<total>".
                lyProductsDetail.tvTotalProduct.text =
                    if (UtilsFunctions.orZero(modelOrder?.totalProducts) == 1)
                        Utils.toHtmlSpan("${UtilsFunctions.orZero(modelOrder?.totalProducts)} producto: "+
                                "<b>$${modelOrder?.total}</b>")
                    else
                        Utils.toHtmlSpan("${UtilsFunctions.orZero(modelOrder?.totalProducts)} productos: "+
                                "<b>$${modelOrder?.total}</b>")
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun setOrderDate() {
        binding.run {
            // Expects a date part and a time part separated by a space, with the date written as
            // year-month-day. Parts [Y, M, D] become "D <month text for M, uppercased> Y". A month
            // that does not parse as an integer throws.
            val dateOrder = modelOrder?.fechaCompra?.split(" ")
            val dateAndTime = dateOrder?.get(0)?.split("-")
            tvDateOrder.text = dateAndTime?.get(2) +" "+
                    Utils.getMonthString(
                        dateAndTime?.get(1)
                            .toString().toInt()
                    ).uppercase() +" "+
                    dateAndTime?.get(0)
        }
    }

    private fun setDateDeliveredEstimated(){
        binding.run {
            // With no products, the estimated-delivery view keeps its layout visibility.
            if(UtilsFunctions.orZero(modelOrder?.productos?.size) > 0){
                tvDeliveryEstimated.run {
                    // The text is checked against "null" because toString on a null date yields
                    // that literal. Only the first product's estimate is shown.
                    when(modelOrder?.productos?.get(0)?.fechaEstimadaEntrega.toString().isNotEmpty()
                            && modelOrder?.productos?.get(0)?.fechaEstimadaEntrega.toString().lowercase() != "null"){
                        true -> {
                            text = Utils.toHtmlSpan(
                                modelOrder?.productos?.get(0)?.fechaEstimadaEntrega.toString())
                            UtilsFunctions.show(binding.tvDeliveryEstimated)
                        }
                        false -> UtilsFunctions.show(binding.tvDeliveryEstimated, false)
                    }
                }
            }
        }
    }

    private fun initRecyclerProducts(){
        binding.run {
            // The count comes from productGroupingBy, not productos. A size of 1 reads "1 Producto
            // en tu paquete", and any other size uses the plural.
            lyProductsInfo.tvCountProducts.text = "${modelOrder?.productGroupingBy?.size}" +
                    " ${when(modelOrder?.productGroupingBy?.size == 1){
                        true -> "Producto en tu paquete"
                        false -> "Productos en tu paquete"
                    }}"
            // A new adapter is created and attached on each call, replacing any previous one.
            adapterProducts = ProductsAdapter()
            adapterProducts?.submitList(modelOrder?.productGroupingBy)
            lyProductsInfo.rvProducts.adapter = adapterProducts
        }
    }

}
