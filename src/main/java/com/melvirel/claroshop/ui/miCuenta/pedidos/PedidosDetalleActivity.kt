/*
 * Shows the detail of one order: it reads the order number from the intent, titles the toolbar,
 * sets up the list adapter, then refreshes the SSO session before asking for any data. Only the
 * refresh success callback starts the order request through the view model. A 200 response's
 * "data" object is flattened into an ordered list of PedidosModel rows, tagged by typeWidget,
 * which the adapter renders. The loading dialog opened in init is closed by the fetch result, by
 * the final refresh failure or by a 401.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityPedidosDetalleBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.PedidoProductModel
import com.melvirel.claroshop.models.PedidosModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PedidosDetalleActivity : Hilt_PedidosDetalleActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction {
    private lateinit var binding: ActivityPedidosDetalleBinding
    private val vmPedidos: PedidosViewModel by viewModels()
    /**
     * Stays empty when the intent has no "orderNumber" extra; it feeds the toolbar title, the
     * request and every product row.
     */
    private var orderNumber: String = ""

    private lateinit var pedidosAdapter: PedidosAdapter

    private lateinit var customSnack: CustomSnack
    private lateinit var loading: AlertDialog

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    private lateinit var ssoUtils: SSOUtils
    /**
     * Failed refreshes retried so far; see onFailSsoRefreshViewAction for the limit.
     */
    private var countErrorRefreshToken = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPedidosDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs first so the toolbar title and the later request both see the order number.
        getDataIntent()
        initToolbar()
        initRecyclerView()
        init()
    }

    fun getDataIntent() {
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Pedido No. $orderNumber"

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initRecyclerView() {
        pedidosAdapter = PedidosAdapter(this, this)
        binding.recyclerView.adapter = pedidosAdapter
    }

    fun init() {
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        // The refresh result arrives through the three SsoRefreshViewAction callbacks, which
        // either fetch the order, retry, or leave the screen.
        ssoUtils.ssoRefresh(this)

        loading.show()
    }

    fun getPedido() {
        vmPedidos.getPedido(orderNumber).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    // A SUCCESS status with any other code only closes the dialog and leaves the
                    // list empty, with no message.
                    if (it.code == 200) {
                        it.data?.let {
                            val obj = convertToObject(it.string())

                            // A missing key anywhere in loadData throws here and is logged instead
                            // of crashing; rows added before the throw stay in vmPedidos.pedidos
                            // but never reach the adapter, since dataChange is loadData's last
                            // step.
                            try {
                                val objPedido = obj.getJSONObject("data")
                                loadData(objPedido)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                else -> {}
            }
        }
    }

    @Throws(JSONException::class)
    fun loadData(objPedido: JSONObject) {
        // The order header (date, totals, payment, address) is expected under the key "0";
        // getJSONObject throws if it is absent.
        val objEncabezado = objPedido.getJSONObject("0")
        var date = ""
        if (objEncabezado.has("buy_date")) date = objEncabezado.getString("buy_date")

        val arrProductos = if (objPedido.has("0")) objPedido.getJSONObject("0").getJSONArray("products")
        else objPedido.getJSONArray("products")
        val subtotal = objEncabezado.getString("sub_total")
        val shipping = objEncabezado.getString("shipping")
        val total = objEncabezado.getString("total")
        // The summary's item count is the number of product entries, e.g. three products give
        // countProducts 3 whatever their quantities.
        val quantityItems = arrProductos.length()

        //Orden
        val orderModel = PedidosModel(
            buyDate = date,
            subTotal = subtotal,
            shipping = shipping,
            total = total,
            countProducts = quantityItems,
            typeWidget = 5
        )
        // Rows are appended in display order: summary (5), "Tu compra" title (6), one row per
        // product (3), payment title and row (6, 7), shipping title and row (6, 8).
        vmPedidos.pedidos.add(orderModel)

        //Items
        val itemsTitle = PedidosModel(orderNumber = "Tu compra", typeWidget = 6)
        vmPedidos.pedidos.add(itemsTitle)
        for (i in 0 until arrProductos.length()) {
            val objProducto = arrProductos.getJSONObject(i)

            val imageUrl: String
            val productId = objProducto.getString("id")
            val productName = objProducto.getString("name")
            val status = objProducto.getString("status")
            // A missing or non-array "images" value counts as no images, which leaves imageUrl empty.
            val arrImages = if (objProducto.opt("images") is JSONArray) objProducto.getJSONArray("images") else JSONArray()
            val totalProduct = objProducto.getString("total")
            val quantityProduct = objProducto.getString("quantity")
            // Only the first image is shown, e.g. two images give the first one's "url".
            imageUrl = if (arrImages.length() >= 1) arrImages.getJSONObject(0).getString("url") else ""

            // Both "tracking" and "delivery_date" must be objects, or getJSONObject throws and the
            // whole load is abandoned.
            val tracking = vmPedidos.getTracking(objProducto.getJSONObject("tracking"))
            val delivery = vmPedidos.getDeliveryDate(objProducto.getJSONObject("delivery_date"))

            val productoItem = PedidoProductModel(
                idProducto = productId,
                name = productName,
                img = imageUrl,
                total = totalProduct,
                status = status,
                tracking = tracking,
                deliveryDate = delivery,
                quantity = quantityProduct
            )

            // Product rows carry the real order number, while title rows reuse the orderNumber
            // field for their heading text.
            val pedido = PedidosModel(
                orderNumber = this.orderNumber,
                product = productoItem,
                typeWidget = 3
            )
            vmPedidos.pedidos.add(pedido)
        }

        //Pago
        val paymentMethodTitle =
            PedidosModel(orderNumber = "Detalles del pago", typeWidget = 6)

        vmPedidos.pedidos.add(paymentMethodTitle)

        // A missing payment method is recorded and shown as an empty name rather than aborting the
        // load.
        val payment = try {
            objEncabezado.getJSONObject("payment_method").getString("name")
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }

        // Same header "total" as the summary row.
        val paymentTotal = objEncabezado.getString("total")

        val paymentMethodModel = PedidosModel(
            orderNumber = payment,
            total = paymentTotal,
            typeWidget = 7
        )

        vmPedidos.pedidos.add(paymentMethodModel)

        //Envio
        val shippingMethodTitle =
            PedidosModel(orderNumber = "Detalles del env\u00edo", typeWidget = 6)

        vmPedidos.pedidos.add(shippingMethodTitle)

        val address = objEncabezado.getString("address")
        // The key is read exactly as "deliery_to"; the shipping row carries this value in buyDate
        // and the address in orderNumber.
        val deliveryTo = objEncabezado.getString("deliery_to")

        val shippingModel = PedidosModel(
            orderNumber = address,
            buyDate = deliveryTo,
            typeWidget = 8
        )

        vmPedidos.pedidos.add(shippingModel)

        // The adapter gets a snapshot copy of the view model's list.
        pedidosAdapter.dataChange(vmPedidos.pedidos.toList())
    }

    fun showError() {
        customSnack.showMessage("Int\u00e9ntalo m\u00e1s tarde", 0)
    }

    /**
     * Row clicks are ignored on this screen.
     */
    override fun itemClick(action: String, json: JSONObject) {}

    override fun onSuccesSsoRefreshViewAction() {
        getPedido()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // Up to three retries: failures one to three raise the counter to 3 and refresh again, and
        // the fourth sees 3 and opens the general error screen.
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        } else {
            loading.dismiss()
            Router.goGeneralError(this)
        }
    }

    override fun on401SsoRefreshViewAction() {
        loading.dismiss()
        // A 401 clears stored session data and sends the user to login.
        RouterLogin.clearDataAndGoLogin(this, preferencesManager)
    }
}
