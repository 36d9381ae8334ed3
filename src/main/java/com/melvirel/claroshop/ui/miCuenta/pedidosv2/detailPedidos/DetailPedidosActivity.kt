/*
 * Shows the detail of a single order: purchase date, order number, amounts, payment method, a
 * product list and the delivery address. The order arrives as an intent extra, either as an order
 * ID or as a full order object. initUi decides whether to render that object as it is or to fetch
 * the detail through the view model's LiveData. A successful fetch is parsed with Gson into
 * modelOrder and listMainProducts, and setDatas then fills every section from those two fields.
 * Error dialogs call back into clickViewDialog, which repeats the same fetch choice or closes the
 * screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityDetailPedidosBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Detail
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ProductDetailAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.Locale

/**
 * With an explicit base class, Hilt generates Hilt_DetailPedidosActivity, which this class must
 * extend so that viewModels() gets its instance from Hilt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DetailPedidosActivity : Hilt_DetailPedidosActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Scoped to this activity, so it outlives configuration changes.
     */
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    /**
     * Created in initUi before any fetch can call show() on it, so it must not be touched before
     * initUi runs.
     */
    private lateinit var loading: AlertDialog
    /**
     * Tag passed to every error dialog and checked again in clickViewDialog; both error paths use
     * the same value.
     */
    private var DIALOG_ERROR_DETAIL = 0

    private val binding: ActivityDetailPedidosBinding by lazy {
        ActivityDetailPedidosBinding.inflate(layoutInflater)
    }

    /**
     * getStringExtra returns null when the extra is absent, and toString() turns that into the
     * text "null". That is why every check also compares against "null".
     */
    private var orderID: String = ""
    /**
     * Stays null when the extra is missing or the read below throws.
     */
    private var modelOrder: ModelPedidosV2? = null
    /**
     * True while the whole product list is expanded; the show-more row toggles it.
     */
    private var showAllProducts = false
    /**
     * Full product list. listPartialProducts holds at most its first three items for the collapsed
     * view.
     */
    private var listMainProducts = arrayListOf<ModelProductsPedidosV2>()
    private var listPartialProducts = arrayListOf<ModelProductsPedidosV2>()
    /**
     * Replaced by a new instance each time initRecyclerProducts runs.
     */
    private var adapterProducts: ProductDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Extras are read first because initUi branches on them. initListener also runs again each
        // time the recycler is rebuilt.
        getExtras()
        initUi()

        initListener()
    }

    private fun getExtras() {
        try {

            this.orderID = intent.getStringExtra("orderID").toString()
            // API 33 and above use the typed overload, which returns null for a missing extra.
            // Older levels cast the untyped result, and that cast throws on null; the catch below
            // handles it.
            this.modelOrder = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                intent.getSerializableExtra("order") as ModelPedidosV2
            }

        } catch (e: Exception) {
            // Failures are recorded and swallowed, so the screen continues with whatever fields
            // were set before the exception.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        // Only builds the dialog; getDetailOrder shows and dismisses it.
        loading = Dialogos.showLoading(this)

        initToolbar()

        // A usable orderID always wins. With no ID, the passed order is refetched by numPedido
        // when its product list is missing or its size differs from totalProducts (for example 5
        // against 3). Otherwise the passed object is rendered without a network call.
        when {
            this.orderID.isNotEmpty() && this.orderID.lowercase() != "null" -> {
                getDetailOrder(this.orderID.toLong())
            }

            this.modelOrder?.productos == null ||
                    UtilsFunctions.orZero(this.modelOrder?.totalProducts) != this.modelOrder?.productos?.size -> {
                getDetailOrder(this.modelOrder?.numPedido.toString().toLong())
            }

            else -> {
                // Appends to the existing list instead of replacing it.
                this.modelOrder?.productos?.let { listMainProducts.addAll(it) }
                setDatas()
            }

        }
    }

    private fun initListener() = with(binding) {

        // Expanding passes false, which shows the full list. Collapsing passes true, which cuts it
        // back to three. The arrow is rotated 180° to point the other way.
        lyListProducts.lyShowMore.setOnClickListener {
            if (showAllProducts) {
                showAllProducts = false
                lyListProducts.imvShowMoreProducts.rotation = 0f
                lyListProducts.tvShowMoreProducts.text = "Ver todos los productos"
                verifyListToShow(true)
            } else {
                showAllProducts = true
                lyListProducts.imvShowMoreProducts.rotation = 180f
                lyListProducts.tvShowMoreProducts.text = "Ocultar los productos"
                verifyListToShow(false)
            }
        }

        // Copies numPedido as text; with no order loaded this copies "null".
        lyAmount.imvCopyOrderID.setOnClickListener {
            Utils.copyClipboard(
                this@DetailPedidosActivity,
                this@DetailPedidosActivity.modelOrder?.numPedido.toString(),
                "Número de pedido copiado"
            )
        }

        // adapterProducts is still null here while a fetch is pending. The safe call then does
        // nothing, and the later call from initRecyclerProducts registers the click on the new
        // adapter.
        adapterProducts?.setOnItemClickListener {
            Router.goDetalle(this@DetailPedidosActivity, it.id.toString())
        }


        // Back simply finishes the activity. The callback is enabled from the start.
        onBackPressedDispatcher.addCallback(this@DetailPedidosActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun initToolbar() = with(binding) {
        toolbarDetail.toolbar.title = "Detalle de pedido"
        toolbarDetail.toolbar.setTitleTextAppearance(
            this@DetailPedidosActivity,
            R.style.Toolbar_TitleBold
        )
        // Routes through the dispatcher so the toolbar arrow follows the same path as the system
        // back button.
        toolbarDetail.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Each call observes a new LiveData with this activity as lifecycle owner. A retry therefore
     * adds another observer.
     */
    private fun getDetailOrder(orderNumber: Long) = vmPedidosv2.getOrderDetail(orderNumber)
        .observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The response body is read as a string. Gson returns null for a null
                        // string, so the detail.state access then throws and lands in the catch
                        // below.
                        val detail = Gson().fromJson(
                            it.data?.string(),
                            ModelPedidosV2Detail::class.java
                        )

                        // With an ID, the whole model is replaced by the first result. With a
                        // passed object, only its products are taken. setDatas runs even when
                        // state is not true, rendering whatever model is already held.
                        if (detail.state == true) {
                            if (this.orderID.isNotEmpty() &&
                                this.orderID.lowercase() != "null") {
                                this.modelOrder = detail.data[0]
                            }
                            // An empty data list makes this index throw, which leads to the error
                            // dialog below.
                            this.listMainProducts = ArrayList(detail.data[0].productos)
                        }
                        setDatas()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        // Uses the same dialog type as the ERROR branch, so clickViewDialog
                        // retries parse failures as well.
                        Dialogos.showGeneralDialog(
                            this,
                            "Error",
                            "Inténtalo nuevamente.",
                            false,
                            "Aceptar",
                            "Cancelar",
                            DIALOG_ERROR_DETAIL,
                            this
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this,
                        "Error",
                        "Inténtalo nuevamente.",
                        false,
                        "Aceptar",
                        "Cancelar",
                        DIALOG_ERROR_DETAIL,
                        this
                    )
                }

                else -> {}
            }
        }

    private fun setDatas() = with(binding) {
        lyContentRootDetail.show()

        // Keeps the text before the first space and splits it on '-'. A value such as "YYYY-MM-DD
        // hh:mm:ss" becomes day, capitalised month name from the numeric month, then year.
        val date = this@DetailPedidosActivity.modelOrder?.fechaCompra?.split(" ")?.get(0)?.split("-")
        lyAmount.tvDateOrder.text = StringBuilder()
            .append("Fecha de pedido: ")
            .append("${date?.get(2)} ")
            .append(Utils.getMonthString(date?.get(1).toString().toInt()).uppercase())
            .append(" ${date?.get(0)}")
            .toString()
        lyAmount.tvNumberOrder.text = Utils.toHtmlSpan(
            "Número de pedido: <b>${this@DetailPedidosActivity.modelOrder?.numPedido}</b>"
        )

        // Amounts are shown raw after a dollar sign, with no number formatting.
        lyAmount.tvSubtotalAmount.text = "$${this@DetailPedidosActivity.modelOrder?.subtotal}"
        lyAmount.tvCuponAmount.text = "$${this@DetailPedidosActivity.modelOrder?.cupon}"
        lyAmount.tvSendAmount.text = "$${this@DetailPedidosActivity.modelOrder?.totalEnvio}"
        lyAmount.tvTotalAmount.text = "$${this@DetailPedidosActivity.modelOrder?.total}"

        // Fills the payment section, then the product list collapsed to three, then the address.
        setPaymetMethod()

        verifyListToShow(true)

        setAddressInfo()
    }

    private fun setPaymetMethod() = with(binding) {
        val cardEnd = this@DetailPedidosActivity.modelOrder?.tarjetaTerminacion.toString()

        // Chooses the layout by membership of idFormaPago in the PendientePagoPedidosActivity
        // groups. Oxxo gets a fixed label. The credit group shows only the image. Card and Sears
        // groups add the card ending. Any other method shows image and name or hides the widget.
        when (this@DetailPedidosActivity.modelOrder?.idFormaPago) {
            in PendientePagoPedidosActivity.FORMA_PAGO_OXXO -> {
                lyPaymentMethod
                    .imvPaymentMethodWidget
                    .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)

                lyPaymentMethod
                    .tvPaymentMethodWidget
                    .text = "Pago en tienda Oxxo"
            }
            in PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP -> {
                when {
                    // toString().lowercase() turns a null field into "null", so this test rejects
                    // both null and empty values.
                    this@DetailPedidosActivity.modelOrder?.imagenMetodoPago.toString().lowercase()
                        .let { it != "null" && it.isNotEmpty()} -> {
                        lyPaymentMethod
                            .imvPaymentMethodWidget
                            .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)
                    }

                    else -> {
                        lyPaymentMethod.root.show(false)
                    }
                }
            }
            in PendientePagoPedidosActivity.FORMA_PAGO_TCD -> {
                setCardEndingPaymentMethod(cardEnd)
            }
            in PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS -> {
                setCardEndingPaymentMethod(cardEnd)
            }
            else -> {
                when {
                    this@DetailPedidosActivity.modelOrder?.imagenMetodoPago.toString().lowercase()
                        .let { it != "null" && it.isNotEmpty()} -> {
                        lyPaymentMethod
                            .imvPaymentMethodWidget
                            .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)

                        lyPaymentMethod
                            .tvPaymentMethodWidget
                            .text = this@DetailPedidosActivity.modelOrder?.formaDePago
                    }
                    // Reached when there is no image but a payment name exists. load is still
                    // called with the missing image value.
                    this@DetailPedidosActivity.modelOrder?.formaDePago.toString().lowercase()
                        .let { it != "null" && it.isNotEmpty()} -> {
                        lyPaymentMethod
                            .imvPaymentMethodWidget
                            .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)

                        lyPaymentMethod
                            .tvPaymentMethodWidget
                            .text = this@DetailPedidosActivity.modelOrder?.formaDePago
                    }
                    else -> {
                        lyPaymentMethod.root.show(false)
                    }
                }
            }
        }

        // Runs after the branches above and shows the widget again even if a branch hid it. For
        // example, meses 1 gives "1 mensualidad de " and meses 6 gives "6 mensualidades de ",
        // followed by the formatted montoMes.
        if (UtilsFunctions.orZero(this@DetailPedidosActivity.modelOrder?.montoMes) > 0.0) {
            lyPaymentMethod.root.show()
            lyPaymentMethod
                .tvMonthlyPay
                .text = StringBuilder()
                .append(if (UtilsFunctions.orZero(modelOrder?.meses) == 1) {
                    "${UtilsFunctions.orZero(modelOrder?.meses)} mensualidad de "
                } else {
                    "${UtilsFunctions.orZero(modelOrder?.meses)} mensualidades de "
                })
                .append(Utils.numberFormat(UtilsFunctions.orZero(modelOrder?.montoMes), 0))
                .toString()
        }
    }

    /**
     * The first when decides whether the widget is shown at all. The else branch hides it and
     * leaves via return@with, which skips the label. For example, formaDePago "Tarjeta" with
     * cardEnd "1234" reads "Tarjeta **** 1234".
     */
    private fun setCardEndingPaymentMethod(cardEnd: String) = with(binding) {
        when {
            this@DetailPedidosActivity.modelOrder?.imagenMetodoPago.toString().lowercase().let { it != "null" && it.isNotEmpty() } -> {
                lyPaymentMethod
                    .imvPaymentMethodWidget
                    .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)
            }
            this@DetailPedidosActivity.modelOrder?.formaDePago.toString().lowercase().let { it != "null" && it.isNotEmpty() } -> {
                lyPaymentMethod
                    .imvPaymentMethodWidget
                    .load(this@DetailPedidosActivity.modelOrder?.imagenMetodoPago)
            }
            else -> {
                lyPaymentMethod.root.show(false)
                return@with
            }
        }


        when {
            // cardEnd came from toString() on a nullable field, so a missing value arrives as
            // "null".
            cardEnd.isEmpty() || cardEnd.lowercase() == "null" -> {
                lyPaymentMethod
                    .tvPaymentMethodWidget
                    .text = this@DetailPedidosActivity.modelOrder?.formaDePago
            }

            else -> {
                lyPaymentMethod
                    .tvPaymentMethodWidget
                    .text = StringBuilder()
                    .append(this@DetailPedidosActivity.modelOrder?.formaDePago)
                    .append(" **** ")
                    .append(cardEnd)
                    .toString()
            }
        }
    }

    private fun setAddressInfo() = with(binding) {
        // The name is interpolated as it is. The address only gets its first character
        // upper-cased.
        lyAddress.tvNameDelivery.text = "Enviar a ${this@DetailPedidosActivity.modelOrder?.entregar}"
        lyAddress
            .tvAddressComplete
            .text = this@DetailPedidosActivity
            .modelOrder
            ?.direccion
            ?.replaceFirstChar { it.uppercase() }
    }

    /**
     * true asks for the collapsed view and false for the full list. With 5 products and true, the
     * first three are shown. With 2 products, the full list is shown either way and the show-more
     * row is hidden.
     */
    private fun verifyListToShow(initList: Boolean = false) {
        if (!initList) {
            initRecyclerProducts(listMainProducts)
        } else if (listMainProducts.size > 3) {
            listPartialProducts.clear()
            // Copies the first three into a separate list, because subList is only a view. The
            // clear() call keeps repeated collapses from accumulating items.
            listPartialProducts.addAll(listMainProducts.subList(0, 3))
            initRecyclerProducts(listPartialProducts)
        } else {
            initRecyclerProducts(listMainProducts)
        }

        // Only hides the row; nothing here shows it again.
        if (listMainProducts.size <= 3) {
            binding.lyListProducts.lyShowMore.show(false)
        }
    }

    /**
     * Builds a new adapter on every call. initListener then attaches the item click to this new
     * adapter.
     */
    private fun initRecyclerProducts(listProducts: ArrayList<ModelProductsPedidosV2>) = with(binding) {
        adapterProducts = ProductDetailAdapter()
        adapterProducts?.submitList(listProducts)
        lyListProducts.rvProducts.adapter = adapterProducts
        initListener()
    }

    /**
     * Button 1 retries with the same first two branches as initUi; any other button closes the
     * screen. If neither condition holds, the dialog is simply dismissed.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == DIALOG_ERROR_DETAIL) {
            if (view == 1) {
                when {
                    this.orderID.isNotEmpty() && this.orderID.lowercase() != "null" -> {
                        getDetailOrder(this.orderID.toLong())
                    }

                    this.modelOrder?.productos == null ||
                            UtilsFunctions.orZero(this.modelOrder?.totalProducts) != this.modelOrder?.productos?.size -> {
                        getDetailOrder(this.modelOrder?.numPedido.toString().toLong())
                    }
                }
            } else {
                finish()
            }
        }
    }

}
