/*
 * Shows one received gift order: it reads a serialized order from the launching intent, fills the
 * header text views, then asks the view model for product details of the order's ids and lists the
 * matching products. The observer on the returned LiveData shows or dismisses a loading dialog. On
 * success with non-empty data, it joins the order's product entries with the fetched products by
 * id into item models for the adapter. initView needs binding and model set first, and the adapter
 * must exist before results arrive.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityMesaRegalosRegaloRecibidoDetalleBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.MesaRegalosOrders
import com.melvirel.claroshop.models.ResponseNewApiProduct
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosInvitadoViewModels
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters.MesaRegalosRegaloDetalleAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hilt generates the superclass, which lets the viewModels delegate below obtain an injected view
 * model.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosRegaloRecibidoDetalleActivity : Hilt_MesaRegalosRegaloRecibidoDetalleActivity(),
    InterfaceItems {

    private lateinit var model: MesaRegalosOrders
    private lateinit var binding: ActivityMesaRegalosRegaloRecibidoDetalleBinding
    private val vm by viewModels<MesaRegalosInvitadoViewModels>()
    private lateinit var adapter: MesaRegalosRegaloDetalleAdapter
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityMesaRegalosRegaloRecibidoDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing or differently typed "model" extra makes this cast throw, so the screen cannot
        // open without a serialized MesaRegalosOrders.
        model = intent.getSerializableExtra("model") as MesaRegalosOrders
        initView()
    }

    fun initView() {
        binding.toolbar.tvTitle.text = "Mis Regalos Recibidos"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        // The dialog is only created here; it appears when the LiveData reports LOADING.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        setView()
        initRecycler()
        // Called after initRecycler so the adapter is ready when the first result is delivered.
        getProductsRegalos(model.ids)


    }

    fun initRecycler() {
        adapter = MesaRegalosRegaloDetalleAdapter(this, this)
        binding.recyclerView.adapter = adapter

    }

    fun setView() {
        binding.numVenta.text = model.salesCheck
        binding.nameGuest.text = model.guest_name
        binding.date.text = model.paymentDate
        binding.status.text = model.orderStatus

    }

    fun getProductsRegalos(ids: String) {
        val responseLiveData = vm.getProductsDetail(ids)
        // Observing with the activity as owner stops updates once it is destroyed.
        responseLiveData.observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    val data = it.data as ResponseNewApiProduct?
                    if (data != null && data.data != null && data.data!!.isNotEmpty()) {
                        createRegalosProducts(data.data!!)
                    }
                }
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.ERROR -> {
                    // On error only the dialog is dismissed; the list keeps its current contents.
                    loading.dismiss()
                }
            }
        }

    }

    fun createRegalosProducts(
        products: List<ItemNewApiPorduct>,
    ) {
        validateResponseApiProducts(products)
    }

    /**
     * Nested scan in which each order entry is compared with every fetched product, so the output
     * follows model.products order. Example: order entries with ids A, B and fetched products B, A
     * give items A, B. An id appearing twice on either side yields repeated items, and order
     * entries with no fetched match are dropped.
     */
    fun validateResponseApiProducts(
        products: List<ItemNewApiPorduct>,
    ) {
        val itemProducts = mutableListOf<ItemProductModel>()
        model.products.forEach { p ->
            products.forEach { pro ->
                if (p.product_id == pro.id) {
                    val quantity = p.quantity
                    val id = pro.id
                    val title = pro.title
                    val listPrice = pro.pricing.list_price
                    // The price comes from the order entry, while list price and discount come
                    // from the fetched product.
                    val price = p.price.toString()
                    val percentage_discount = pro.pricing.percentage_discount
                    val images =
                        if (pro.pictures.isNullOrEmpty()) arrayListOf<ImagesProductModel>() else MesasRegalosViewModel.createModelImages(
                            pro.pictures
                        )

                    val ean = pro.ean
                    val sku = pro.sku
                    // Null child SKU or variant id becomes an empty string before going into the
                    // cart model.
                    val childSKU = p.children_sku ?: ""
                    val variantID = p.variant_id ?: ""
                    // Only variantID and childSKU are taken from the order; the other cart fields
                    // are fixed empty, zero or false values.
                    val carrito = CarritoModel(
                        "", "", variantID, "", 0.0,
                        0.0, 0, false, 0, "", "", 0, childSKU
                    )
                    itemProducts.add(
                        ItemProductModel(
                            id, title, images, listPrice, price,
                            percentage_discount,
                            productSelectedCart = carrito, ean = ean, typeWidgetRegalo = 4,
                            quantity = quantity, sku = sku
                        )
                    )
                }
            }
        }
        // Replaces the adapter contents once per successful response.
        adapter.dataChange(itemProducts)
    }

    /**
     * Item actions from the adapter are ignored on this screen.
     */
    override fun itemClick(action: String, json: JSONObject) {
    }
}
