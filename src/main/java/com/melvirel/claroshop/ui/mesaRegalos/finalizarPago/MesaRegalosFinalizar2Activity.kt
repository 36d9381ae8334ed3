/*
 * Shows the products of a gift-registry cart for the user to confirm, then starts checkout for
 * them. onCreate copies the intent extras into the shared view model, and init starts a chain:
 * getCarrito fetches the cart, loadData parses its products and gathers their ids, and
 * getProductsRegalos fetches details that validateResponseApiProducts merges into the models
 * before the list and total are drawn. confirmar is the second path: once the checkbox is ticked,
 * createObjectProducts builds the product payload and initCaja posts it together with the stored
 * ids. The view model holds the state these steps share, namely the ids, models and sumSalePrice.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosFinalizar2Binding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.MesaRegalosCarritoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosCarritoViewModel
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.adapters.MesaRegalosConfirmarAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosFinalizar2Activity : Hilt_MesaRegalosFinalizar2Activity(), InterfaceItems {

    /**
     * Holds the ids read from the intent, the parsed cart models and the running sale-price sum,
     * which later steps read back.
     */
    private val vm: MesaRegalosCarritoViewModel by viewModels()

    private lateinit var binding: ActivityMesaRegalosFinalizar2Binding
    private lateinit var carritoAdapter: MesaRegalosConfirmarAdapter

    /**
     * Assigned in init before any request is observed, so every observer below can show and
     * dismiss it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack


    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosFinalizar2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        /*
        * idMesa -> id de mesa de regalos
        * idCarrito -> id del Carrito de mesa de regalos
        * planSelectedId -> id del tipo de mesa de regalos
        * msg -> mensaje para mesa de regalos
        * */
        vm.idMesa = intent.getStringExtra("idMesa") ?: ""
        // A missing extra becomes an empty string, and initCaja later sends that value as it is.
        vm.cartId = intent.getStringExtra("idCarrito") ?: ""
        vm.planSelectedId = intent.getStringExtra("planSelectedId") ?: ""
        vm.message = intent.getStringExtra("msg") ?: ""
        init()
    }

    fun init() {
        initToolbar()
        // Must exist before getCarrito, because that request's LOADING branch calls show on it.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()
        getCarrito()
    }

    @SuppressLint("SetTextI18n")
    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Confirmación de regalo"
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }

    fun initRecycler() {
        carritoAdapter = MesaRegalosConfirmarAdapter(this, this)
        binding.recyclerView.adapter = carritoAdapter
    }

    fun getCarrito() {
        vm.getCarrito(vm.cartId).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    val response = it.data
                    if (it.code == 200) {
                        response?.run {
                            // A body without the data object or the products array throws
                            // JSONException, which is caught here, printed and recorded to
                            // Crashlytics.
                            try {
                                val json = this.string().convertToObject()
                                val dataJson = json.getJSONObject("data")
                                val productsJsonArray = dataJson.getJSONArray("products")
                                // An empty product list closes the screen, since there is nothing
                                // to confirm.
                                if (productsJsonArray.length() > 0) {
                                    loadData(productsJsonArray)
                                } else {
                                    loading.dismiss()
                                    finish()
                                }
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

    fun loadData(products: JSONArray) {
        // Resets the models and the sum so that a repeated load starts from zero instead of adding
        // to earlier results.
        vm.models = ArrayList()
        vm.sumSalePrice = 0.0
        val gson = Gson()
        var ids = ""
        for (i in 0 until products.length()) {
            val jsonObject = products.getJSONObject(i).toString()
            val model = gson.fromJson(jsonObject, MesaRegalosCarritoModel::class.java)
            vm.models.add(model)
            // Builds a comma-separated id list, so products 11, 22 and 33 give "11,22,33", with no
            // comma before the first id.
            ids += if (i == 0) model.product_sears_id else ",${model.product_sears_id}"
        }
        getProductsRegalos(ids)
    }

    fun getProductsRegalos(ids: String) {
        vm.getProductsDetail(ids).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    val model = it.data
                    loading.dismiss()
                    // A null or empty detail list leaves the models without prices or images, but
                    // the dialog is still dismissed.
                    model?.data?.let { data ->
                        if (!data.isNullOrEmpty()) {
                            createRegalosProducts(data)
                        }
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loadingDismiss()
                }

                else -> {

                }
            }
        }
    }

    fun createRegalosProducts(products: List<ItemNewApiPorduct>) {
        validateResponseApiProducts(products)
    }

    /**
     * Compares every cart model with every detail item by product_sears_id. Each matching pair
     * adds its sale price to sumSalePrice once, whatever the quantity. A model with no match keeps
     * the values it was parsed with.
     */
    fun validateResponseApiProducts(products: List<ItemNewApiPorduct>) {
        for (model in vm.models) {
            for (itemApi in products) {
                if (model.product_sears_id == itemApi.id) {
                    val numStars = itemApi.reviews.total_reviews
                    val price = itemApi.pricing.list_price.toDouble()
                    val salePrice = itemApi.pricing.sales_price.toDouble()
                    vm.sumSalePrice += salePrice
                    // The rating and star count are copied only when the product has reviews, so
                    // unreviewed items keep their parsed values.
                    if (numStars > 0) {
                        model.rating = itemApi.reviews.score
                        model.numStars = numStars
                    }
                    // Uses the first picture's source, or an empty string when the product has no
                    // pictures.
                    model.img = if (!itemApi.pictures.isNullOrEmpty()) itemApi.pictures[0].source else ""
                    model.title = itemApi.title
                    model.salePrice = salePrice
                    model.price = price
                }
            }
        }

        // The adapter and the total are refreshed only after every model has been merged, so both
        // reflect the completed sum.
        carritoAdapter.dataChange(vm.models)
        drawTotal(vm.models.size)
    }

    /**
     * For 1 the label reads "Total (1  producto)" and for 3 it reads "Total (3  productos)". The
     * template adds a space before a string that already starts with one, giving two spaces.
     */
    fun drawTotal(cantidadProductos: Int) {
        var strCantidad = " producto)"
        strCantidad =
            if (cantidadProductos > 1) " productos)" else strCantidad
        binding.tvTotalProductos.text = "Total (${cantidadProductos} $strCantidad"
        binding.tvTotal.text = Utils.numberFormat(vm.sumSalePrice)
    }

    /**
     * The error path for the product-details request: it closes the dialog and shows the same
     * retry message.
     */
    fun loadingDismiss() {
        loading.dismiss()
        showError()
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    /**
     * Taps on list items are ignored on this screen.
     */
    override fun itemClick(action: String, json: JSONObject) {

    }

    /**
     * Checkout begins only when the checkbox is ticked; otherwise the error text is shown and no
     * request is made.
     */
    fun confirmar(view: View) {
        if(binding.checkBox.isChecked){
            binding.tvError.visibility = View.GONE
            createObjectProducts()
        } else {
            binding.tvError.visibility = View.VISIBLE
        }
    }

    fun createObjectProducts() {
        val productArray = JSONArray()
        for (item in vm.models) {
            val jsonObjectProducto = JSONObject()
            jsonObjectProducto.put("product_sears_id", item.product_sears_id)
            jsonObjectProducto.put("quantity", item.quantity)
            // children_sku_sears is sent as JSON null whenever variant_sears_id is null, and as
            // the model's children_sku_sears value otherwise.
            if (item.variant_sears_id == null) {
                jsonObjectProducto.put("children_sku_sears", JSONObject.NULL)
            } else {
                jsonObjectProducto.put("children_sku_sears", item.children_sku_sears)
            }
            productArray.put(jsonObjectProducto)
        }
        // With no models, no checkout request is sent.
        if (productArray.length() > 0) {
            initCaja(productArray)
        }
    }

    fun initCaja(products: JSONArray) {
        /** Se inicia el proceso de compra en caja */
        val jsonObject = JSONObject()
        // The address and wallet code go out as explicit JSON nulls rather than being left out.
        jsonObject.put("address_id", JSONObject.NULL)
        jsonObject.put("cart_id", vm.cartId)
        jsonObject.put("gift_table_id", vm.idMesa)
        jsonObject.put("gift_table_message", vm.message)
        jsonObject.put("gift_table_type", vm.planSelectedId)
        // Putting cart_id a second time replaces the earlier entry with the same value.
        jsonObject.put("cart_id", vm.cartId)
        jsonObject.put("wallet_code", JSONObject.NULL)
        jsonObject.put("products", products) // productos del carrito
        vm.initCaja(jsonObject).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // Only a 200 response with a body goes on; the dialog is dismissed before the
                    // headers are read.
                    if (it.code == 200 && it.data != null) {
                        loading.dismiss()
                        it.headers?.run {
                            // The first csc-key header value is stored in preferences before
                            // moving to saved payment methods. Without that header, the dialog
                            // closes and the user stays on this screen.
                            if (this.values("csc-key").isNotEmpty()) {
                                preferencesManager.setStringPrefVal(
                                    "csc-key",
                                    this.values("csc-key")[0]
                                )
                                Router.goCajaFormasPagoGuardadas(this@MesaRegalosFinalizar2Activity)
                            }
                        }
                    }
                }
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                else -> {}
            }
        }
    }
}
