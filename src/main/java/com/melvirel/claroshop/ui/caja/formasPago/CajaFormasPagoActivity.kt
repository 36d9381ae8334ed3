/*
 * Runs the checkout step where the shopper picks a payment method, and shows the order summary of
 * subtotal, shipping, coupon and total. The order detail from vmCajaMain fills the summary and the
 * analytics bundles, and the payment-method list from vmFormas fills the adapter. A tapped item is
 * posted to vmFormas, and the responseSelectFormaPago observer dispatches on the returned id,
 * either to another screen or to a setMultipedido request. The shared loading dialog,
 * viewComingAction, modelCaja and bundleProducts tie these steps together. The cupon field is
 * refreshed in onResume and drives the coupon label.
 */
package com.melvirel.claroshop.ui.caja.formasPago

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListImgAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaFormasPagoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoViewModel
import com.melvirel.claroshop.ui.caja.monedero.CajaMonederoActivity
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexActivity
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Activity that implements InterfaceItems so it receives list taps through itemClick, and
 * InterfaceDialogSimple so it receives coupon-dialog buttons through clickViewDialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaFormasPagoActivity: Hilt_CajaFormasPagoActivity(), InterfaceItems, InterfaceDialog.InterfaceDialogSimple {

    private lateinit var binding: ActivityCajaFormasPagoBinding
    @Inject
    lateinit var creditUtils: ICreditUtils
    /**
     * Holds one analytics Bundle per cart product. It is filled only by setViewDetalleCompra, and
     * goActivityFormaPago reads it, so the order detail must arrive before a payment method is
     * dispatched.
     */
    lateinit var bundleProducts: Array<Bundle>

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val vmCajaMain by viewModels<CajaMainViewModel>()
    private val vmFormas by viewModels<CajaFormasPagoViewModel>()
    /**
     * A single loader is shared by every request. It is created in init, and each observer shows
     * or dismisses this same dialog.
     */
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    private lateinit var formasPagoAdapter: SimpleListImgAdapter
    /**
     * Read from the "viewComing" intent extra. The value 9 sends both back paths to the cart
     * instead of finishing.
     */
    private var viewComing: Int = 0
    /**
     * Forwarded to every Router call as the origin screen. It starts at 0, becomes 10 when
     * viewComing is 10, and is overwritten to 3 or 5 by setOxxo and setTiendaDepartamental.
     */
    private var viewComingAction: Int = 0
    private var isClickYRecoge: Boolean = false
    /**
     * Last coupon code read from preferences in onResume. It is used to redraw the coupon label
     * after a refresh or after a cancelled delete.
     */
    private var cupon = ""
    /**
     * Type tag passed to Dialogos.showDialogCupon and matched again in clickViewDialog.
     */
    private val DIALOG_DELETE_CUPON = 1
    /**
     * Starts empty and is replaced by each order-detail response. goActivityFormaPago reads its
     * total for analytics.
     */
    private var modelCaja = CajaDetalleCompraModel()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. Result codes other than RESULT_OK are ignored.
     */
    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val cupon = result.data?.getStringExtra("cupon")
            if (!cupon.isNullOrEmpty()) {
                setCupon(cupon)
            }
            // Reloads the order detail so the new coupon discount and total appear, even when no
            // code came back.
            getDetallePago()
        }
    }

    /**
     * Payment-method ids that are compared with the "id" in the selection response inside
     * goActivityFormaPago.
     */
    companion object {
        // ID DE FORMAS DE PAGO
        const val FORMA_PAGO_TC_SEARS = 3912
        const val FORMA_PAGO_TC_DEPARTAMENTAL = 4384
        const val FORMA_PAGO_CREDITO_CLAROSHOP = 4478
        const val FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS = 4450
        const val FORMA_PAGO_OXXO = 1389
        const val FORMA_PAGO_DEPOSITO_BANCAREO = 4
        const val FORMA_PAGO_PAYPAL = 5
        const val FORMA_PAGO_TC = 4468
        const val FORMA_PAGO_TELMEX = 3158
        const val FORMA_PAGO_MONEDERO = 3360
    }

    /**
     * The order matters: viewComing must be read before validateClickYRecoge, and init must create
     * the loader before any observer runs. LiveData delivers values only once the activity is
     * started, so observers registered before init still find the loader ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaFormasPagoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewComing = intent.getIntExtra("viewComing", 0)
        validateClickYRecoge()
        initObservers()
        init()
        initRecyclerView()
    }

    fun initObservers(){
        // Fills the payment-method list. Only a 200 response whose JSON has a "data" array reaches
        // loadFormasPago, and other successes leave the list hidden. A 401 ends the checkout
        // session, and any other error opens the general error screen.
        vmFormas.formasPago_2.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.code == 200) {
                        it.data?.let { resp ->
                            val jsonResponse = convertToObject(resp.string())
                            if (jsonResponse.has("data")) {
                                loadFormasPago(jsonResponse.getJSONArray("data"))
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }
                else -> {}
            }
        })
        // Handles the server's answer to the method posted by setFormaPago. A success other than
        // 200 only closes the loader.
        vmFormas.responseSelectFormaPago.observe(this){
            when(it.status){
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    if (it.code == 200) {
                        it.data?.let { resp->
                            val jsonResponse = convertToObject(resp.string())
                            // The returned id is matched against the FORMA_PAGO_* constants; a
                            // response without "id" only closes the loader.
                            if(jsonResponse.has("id")){
                                val idSelected = jsonResponse.getInt("id")
                                goActivityFormaPago(idSelected)
                            } else loading.dismiss()

                        }
                    } else loading.dismiss()
                }
                Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true)
                        }
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Sets the title, builds the loader and snack, wires the back arrow and coupon label, and then
     * requests the order detail.
     */
    fun init() {
        binding.toolbar.tvTitle.text = "Elige una forma de pago"
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        binding.toolbar.imgBack.setOnClickListener{
            if(viewComing == 9)
                Router.goCarrito(this, true)
            else
                finish()
        }
        setLabelCuponListener()
        getDetallePago()
    }

    /**
     * Restores the plain coupon label, underlined across its whole text, and re-attaches the
     * listener that opens the coupon screen. setCupon removes that listener, so this method runs
     * again whenever the coupon is gone.
     */
    private fun setLabelCuponListener() {
        val spannableStringBuilder = SpannableString("Tengo un cupón:" + "")
        spannableStringBuilder.setSpan(UnderlineSpan(), 0, "Tengo un cupón:".length, 0)
        binding.tvCuponLabel.text = spannableStringBuilder
        binding.tvCuponLabel.setOnClickListener {
            goToCupon()
        }
    }

    /**
     * Only viewComing 10 changes viewComingAction here; every other origin leaves it at 0.
     */
    fun validateClickYRecoge(){
        if (viewComing == 10) {
            viewComingAction = 10
        }
    }

    fun initRecyclerView() {
        // The credit amount from creditUtils is passed into the adapter when it is built, so a
        // later change to that amount is not reflected in this list.
        formasPagoAdapter = SimpleListImgAdapter(this, this, creditUtils.getCreditAvailable())
        binding.recyclerView.adapter = formasPagoAdapter
    }

    /**
     * Obtiene detalle de compra _carrito_
     *
     * */
    fun getDetallePago() {
        // A 200 success renders the summary. A 401 ends the session, and other errors only close
        // the loader with no message.
        vmCajaMain.detalleCompra().observe(this, Observer{
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.let { data ->
                            setViewDetalleCompra(data)
                        }
                    }

                }
                Status.ERROR -> {
                    loading.dismiss()
                    when(it.code){
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Sends the payload built by setOxxo or setTiendaDepartamental. On a 200 response it opens the
     * confirmation screen with the viewComingAction that those methods set beforehand.
     */
    fun setMultipedido(obj: JSONObject) {

        vmCajaMain.setMultipedido(obj).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        Router.goConfirmarPago(this, viewComingAction)
                    }

                }
                Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true)
                        }
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * The view model builds its model list from the raw array, and the adapter is then fed from
     * vmFormas.formasPago. The loading placeholder is swapped for the content container.
     */
    private fun loadFormasPago(list: JSONArray) {
        vmFormas.createFormasPagoModel(list)
        binding.lyLoading.visibility = View.GONE
        binding.lyContainer.visibility = View.VISIBLE
        formasPagoAdapter.dataChange(vmFormas.formasPago)
    }

    /**
     * Expects the click JSON to carry a SimpleListModel under "model", and the cast throws
     * otherwise. Only its id is sent, as {"idFormaDePago": id}, after an analytics click tagged
     * "pago_cs".
     */
    fun setFormaPago(json: JSONObject) {
        val formaPagoSelected = json.get("model") as SimpleListModel
        val jsonData = JSONObject()
        jsonData.put("idFormaDePago", formaPagoSelected.id)
        TagueoKeys.tagueoClick(this, "pago_cs", TagueoModel.tagueoCustomString("id_forma_pago", formaPagoSelected.id))
        vmFormas.selectFormaPago.value = jsonData
    }

    /**
     * Replaces modelCaja, rebuilds the analytics bundles, and renders the amounts and the coupon
     * state.
     */
    fun setViewDetalleCompra(model: CajaDetalleCompraModel) {

        modelCaja = model

        val numberOfItems = modelCaja.productos.size

        bundleProducts = Array(numberOfItems){_->Bundle()}


        // Every product becomes an analytics item with brand and list set to "NA" and its sale
        // price as text.
        modelCaja.productos.forEachIndexed { index, item ->
            bundleProducts[index] = TagueoModel.tagueoItem(ItemDetalle(
                item.id,
                item.nombre,
                brand = "NA",
                sale_price = item.precioVenta.toString()
            ), "NA")

        }


        val subTotal = modelCaja.subtotal

        val shippingCost = modelCaja.costoEnvio
        val total = modelCaja.total
        val totalProduct = modelCaja.productos.size
        // Only counts above 1 use the plural, so 0 shows "producto". For 3 products the label
        // reads "Total (3  productos):", with two spaces, because productString starts with its
        // own space.
        val productString =
            if (totalProduct > 1) " productos):" else " producto):"

        binding.tvSubTotal.text = Utils.numberFormat(subTotal)
        // A shipping cost of zero or less is shown as "GRATIS" in the success color instead of an
        // amount.
        if (shippingCost > 0) {
            binding.tvCostoEnvio.text = Utils.numberFormat(shippingCost)
        } else {
            setEnvioGratis()
        }

        binding.tvTotalProductos.text = "Total (${totalProduct} $productString"
        binding.tvTotal.text = Utils.numberFormat(total)
        // With a discount, the coupon label is redrawn only if a coupon code is stored. Without
        // one, the amount is shown as "-$0.00" and the plain label is restored.
        if (modelCaja.descuentoCupon > 0) {
            binding.tvCupon.text = Utils.numberFormat(modelCaja.descuentoCupon)
            if (cupon != "") {
                setCupon(cupon)
            }
        } else {
            binding.tvCupon.text = "-$0.00"
            setLabelCuponListener()
        }
    }

    private fun setEnvioGratis() {
        binding.tvCostoEnvio.setTextColor(
            AppCompatResources.getColorStateList(
                binding.root.context,
                R.color.success
            )
        )
        binding.tvCostoEnvio.typeface = Typeface.DEFAULT_BOLD
        binding.tvCostoEnvio.text = "GRATIS"
    }

    /**
     * An id not listed here only closes the loader. PayPal, Oxxo and store payment keep the loader
     * up until their own request finishes; the others dismiss it before navigating.
     */
    fun goActivityFormaPago(idFormaPago: Int) {
        // The Sears card and department-store card branches open the same add-card screen.
        // Branches for Claroshop credit and Telmex send no ADD_PAYMENT_INFO event.
        when(idFormaPago){
            FORMA_PAGO_PAYPAL -> {
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Paypal", bundlesCart = bundleProducts))
                setPaypalBillingAgreement()
            }
            FORMA_PAGO_OXXO -> {
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Oxxo", bundlesCart = bundleProducts))
                setOxxo()
            }
            FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS -> {
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Pago en Tienda Sanborns", bundlesCart = bundleProducts))
                setTiendaDepartamental()
            }
            FORMA_PAGO_CREDITO_CLAROSHOP -> {
                loading.dismiss()
                Router.goPromocionesSears(this)
            }
            FORMA_PAGO_MONEDERO -> {
                loading.dismiss()
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Certificado/Monedero Sanborns", bundlesCart = bundleProducts))
                goMonedero()
            }
            FORMA_PAGO_TC_SEARS -> {
                loading.dismiss()
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Tarjeta Sears", bundlesCart = bundleProducts))
                Router.goAddTarjetaSears(this, viewComing = viewComingAction)
            }
            FORMA_PAGO_TC_DEPARTAMENTAL -> {
                loading.dismiss()
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Tarjeta Departamental", bundlesCart = bundleProducts))
                Router.goAddTarjetaSears(this, viewComing = viewComingAction)
            }
            FORMA_PAGO_TC -> {
                loading.dismiss()
                TagueoModel.tagueoAnalitycs(this, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, TagueoModel.tagueoAddPaymentInfo(modelCaja.total, "NA", paymentType = "Tarjeta de Crédito y Débito", bundlesCart = bundleProducts))
                Router.goTarjetaCreditoAdd(
                    this,
                    6,
                    viewComingCurretActivity = viewComingAction
                )
            }

            FORMA_PAGO_TELMEX -> {
                loading.dismiss()
                goTelmex()
            }
            else -> loading.dismiss()
        }

    }

    fun setPaypalBillingAgreement() {
        // A response with "status" true carries a billing agreement id and goes straight to the
        // PayPal installments screen. Otherwise the first entry of data.links is opened through
        // showPaypalAgreement.
        vmCajaMain.paypalBillingAgreement.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        it.data?.let { data ->
                            val jsonResp = convertToObject(data.string())
                            if (jsonResp.getBoolean("status")) {
                                val idBillingAgre = jsonResp.getJSONObject("data")
                                    .getString("id_billing_agreement")
                                Router.goPaypalMeses(
                                    this,
                                    8,
                                    idBillingAgre,
                                    viewComingCurretActivity = viewComingAction
                                )
                            } else {
                                val dataLink = jsonResp.getJSONObject("data")
                                val urlLinks = dataLink.getJSONArray("links").getJSONObject(0)
                                showPaypalAgreement(urlLinks)
                            }
                        }
                    } catch (ex: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        Router.goGeneralError(this, true)
                    }
                }
                Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true)
                        }
                    }
                }

                else ->{}
            }
        })
    }

    /**
     * Posts formaPago 1 with action 1. viewComingAction becomes 3 first, so the later confirmation
     * screen receives 3.
     */
    fun setOxxo() {
        val json = JSONObject()
        json.put("formaPago", 1)
        json.put("action", 1)
        viewComingAction = 3
        setMultipedido(json)
    }
    /**
     * Same as setOxxo, but with formaPago 11 and origin 5.
     */
    fun setTiendaDepartamental() {
        val json = JSONObject()
        json.put("formaPago", 11)
        json.put("action", 1)
        viewComingAction = 5
        setMultipedido(json)
    }

    /**
     * Opens the monedero screen with no extras and without waiting for a result.
     */
    fun goMonedero() {
        val intent = Intent(this, CajaMonederoActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the Telmex screen, passing viewComing 13 as its origin.
     */
    fun goTelmex() {
        val intent = Intent(this, CajaTelmexActivity::class.java)
        intent.putExtra("viewComing", 13)
        startActivity(intent)
    }

    /**
     * Reads the agreement URL from the link object's "href" and passes it to the PayPal agreement
     * screen with screen argument 8.
     */
    fun showPaypalAgreement(obj: JSONObject) {
        val url = obj.getString("href")
        Router.goPaypalAgreement(
            this,
            8,
            url,
            viewComingCurretActivity = viewComingAction
        )
    }

    /**
     * Only the first 6 characters (or fewer, for a shorter coupon) are shown, followed by "...".
     */
    private fun setCupon(value: String) {
        // Removes the label's click listener so a tap on the label itself no longer opens the
        // coupon screen. Only the "Eliminar" span stays clickable.
        binding.tvCuponLabel.setOnClickListener(null)
        val cupon = value.take(6)
        val lblCupon = "Cupón: $cupon...  Eliminar"
        // "Eliminar" is 8 characters, so the span covers exactly that word. For the code
        // "ABCDEFGH" the label is "Cupón: ABCDEF...  Eliminar", 26 characters long, and the span
        // starts at index 18.
        val eliminarStart = lblCupon.length - 8
        val spannable = SpannableString(lblCupon)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Dialogos.showDialogCupon(
                        this@CajaFormasPagoActivity,
                        "",
                        "¿Estas seguro que deseas eliminar este cupón?",
                        "Si, eliminar",
                        true,
                        "No",
                        DIALOG_DELETE_CUPON,
                        listener = this@CajaFormasPagoActivity
                    )
                }
            },
            eliminarStart,
            lblCupon.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.bluish,
                    null
                )
            ),
            eliminarStart,
            lblCupon.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCuponLabel.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.tvCuponLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Deletes the coupon stored in preferences, not the cupon field, and does nothing when that
     * value is empty.
     */
    private fun deleteCupon() {
        val value = preferencesManager.getStringPrefVal(key = "cupon")
        if (value.isNotEmpty()) {
            vmCajaMain.deleteCupon(value)
                .observe(this, {
                    when (it.status) {
                        Status.LOADING -> {
                            loading.show()
                        }
                        // Clears the stored code, restores the plain label and reloads the detail
                        // so the totals drop the discount.
                        Status.SUCCESS -> {
                            loading.dismiss()
                            preferencesManager.setStringPrefVal(
                                key = "cupon",
                                ""
                            )
                            setLabelCuponListener()
                            getDetallePago()
                        }

                        // On failure the stored code and the label are left unchanged.
                        Status.ERROR -> {
                            loading.dismiss()
                            Dialogos.showError(this, "No fue posible eliminar el cupón.")
                        }
                        else -> {}
                    }
                })
        }
    }

    private fun goToCupon() {
        val intent = Intent(this, CajaCuponActivity::class.java)
        getResult.launch(intent)
    }


    /**
     * Item events with any action other than "itemSelected" are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        if (action == "itemSelected") {
            setFormaPago(json)
        }
    }

    /**
     * Mirrors the toolbar back arrow: origin 9 returns to the cart, and every other origin uses
     * the default back behaviour.
     */
    override fun onBackPressed() {
        if (viewComing == 9)
            Router.goCarrito(this, true)
        else
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, including after returning from the coupon screen, so later
        // summary renders use the current code.
        cupon = preferencesManager.getStringPrefVal("cupon")
    }

    /**
     * The dialog is always dismissed first. For the coupon dialog, button 1 deletes the coupon,
     * and any other button redraws the label from the cupon field.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == DIALOG_DELETE_CUPON) {
            if (view == 1)
                deleteCupon()
            else
                setCupon(cupon)
        }
    }
}
