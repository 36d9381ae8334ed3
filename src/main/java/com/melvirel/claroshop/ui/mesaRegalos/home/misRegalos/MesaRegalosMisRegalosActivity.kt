/*
 * Shows the gifts of one gift table in a two-column grid. init reads the table id, then builds the
 * toolbar, loading dialog, snack bar and grid before it starts loading. getMesa fetches the table,
 * and misRegalos turns its gifts into view model entries plus a comma-separated id string.
 * getProductsRegalos uses that string to load product details, and createRegalosProducts maps them
 * into grid items, each carrying the gift quantity held in the view model. Item clicks are passed
 * to MesaRegalosProductActions, which shares the same loading dialog, snack bar, view model, table
 * id and adapter.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home.misRegalos

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosMisRegalosBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.FeaturesModel
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ReviewsModel
import com.melvirel.claroshop.models.ShippingModel
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.models.StoreModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters.BuscadorMesaRegalosResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.mesaRegalos.home.mesaRegalosProductFunctions.MesaRegalosProductActions
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosMisRegalosActivity : Hilt_MesaRegalosMisRegalosActivity(), InterfaceItems {
    private lateinit var binding: ActivityMesaRegalosMisRegalosBinding
    private val vm: MesasRegalosViewModel by viewModels()
    private lateinit var customSnack: CustomSnack
    /**
     * Becomes an empty string when the intent has no "idMesa" extra, and that empty id is still
     * used for the request.
     */
    private var idMesa = ""
    private lateinit var loading: AlertDialog
    private lateinit var regalosAdapter: BuscadorMesaRegalosResultadosAnteaterAdapter
    private lateinit var mLayoutManager: GridLayoutManager

    private lateinit var mesaRegalosProductsActions: MesaRegalosProductActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosMisRegalosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        idMesa = intent.getStringExtra("idMesa") ?: ""
        initToolbar()
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()
        // Must run after initRecycler and after loading and customSnack are assigned, because all
        // three are passed in here; an earlier call would read uninitialized lateinit properties
        // and throw.
        mesaRegalosProductsActions = MesaRegalosProductActions(this, loading, customSnack, vm, idMesa, regalosAdapter)
        getMesa(idMesa)
    }

    fun initToolbar(){
        binding.toolbar.tvTitle.text = "Mis regalos"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initRecycler(){
        regalosAdapter = BuscadorMesaRegalosResultadosAnteaterAdapter(this,this)
        mLayoutManager = GridLayoutManager(this,2)
        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = regalosAdapter
        }
    }

    fun getMesa(idMesa: String) {
        // The activity is the lifecycle owner, so updates stop when it is destroyed. Each call to
        // getMesa adds another observer.
        vm.getDataMesa(idMesa).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    // A SUCCESS status with any code other than 200 takes the error branch below.
                    if (it.code == 200) {
                        it.data?.let { response ->
                            val jsonDataResponse = convertToObject(response.string())
                            // If "data" or any gift field is missing, the loading dialog is closed
                            // and the exception is sent to Crashlytics, but no message is shown to
                            // the user.
                            try {
                                val data = jsonDataResponse.getJSONObject("data")
                                misRegalos(data)
                            } catch (e: Throwable) {
                                loading.dismiss()
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        } ?: run {
                            loading.dismiss()
                            showError()
                        }
                    } else {
                        loading.dismiss()
                        showError()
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

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }


    /**
     * Throws when "gifts" is absent or when a gift lacks any of the read fields. The try block in
     * getMesa catches this.
     */
    @Throws(JSONException::class)
    fun misRegalos(data: JSONObject) {
        val productos = data.getJSONArray("gifts")
        var ids = ""
        for (i in 0 until productos.length()) {
            val regalo = productos.getJSONObject(i)
            val product_id = regalo.getString("product_id")
            val amount = regalo.getInt("amount")
            val quantity_for_gift = regalo.getInt("quantity_for_gift")
            val ean = regalo.getString("ean")
            val sku = regalo.getString("sku")
            val children_sku = regalo.getString("children_sku")
            val variant_id = regalo.getString("variant_id")

            // Builds the id list without a leading comma. For example, product ids 10, 20 and 30
            // give "10,20,30". An empty gifts array leaves ids as "", and that empty string is
            // still passed to getProductsRegalos.
            ids = if (i == 0) {
                "$ids$product_id"
            } else {
                "$ids,$product_id"
            }
            val new = SimpleCarritoModel(
                product_id,
                amount,
                ean,
                sku,
                children_sku,
                variant_id,
                quantity_for_gift
            )
            // Entries are appended to the view model list, which createRegalosProducts later
            // searches to find each product's quantity.
            vm.regalos.add(new)
        }
        getProductsRegalos(ids)
    }

    fun getProductsRegalos(ids: String) {
        vm.getProductDetail(ids).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // The dialog closes on any success. A null or empty product list leaves the
                    // adapter unchanged.
                    loading.dismiss()

                    val response = it.data
                    if (response?.data != null && response.data!!.isNotEmpty()) {
                        createRegalosProducts(response.data!!)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    // On ERROR the message and error are only logged, and no snack bar is shown.
                    Log.d("datos", "getProductsRegalos: ${it.message}")
                    Log.d("datos", "getProductsRegalos: ${it.error}")
                    loading.dismiss()
                }

                else -> {}
            }
        }
    }

    fun createRegalosProducts(products: List<ItemNewApiPorduct>) {
        val list = ArrayList<ItemProductModel>()
        for (porduct in products) {
            // Falls back to 1 when no gift entry has this product id. If several entries share the
            // id, the last matching entry sets the value.
            var quantity = 1
            vm.regalos.forEach {
                if (it.product_id == porduct.id) {
                    quantity = it.quantity
                }
            }
            list.add(
                ItemProductModel(
                    porduct.id,
                    porduct.title,
                    if (porduct.pictures.isNullOrEmpty()) arrayListOf() else MesasRegalosViewModel.createModelImages(
                        porduct.pictures!!
                    ),
                    porduct.pricing.list_price,
                    porduct.pricing.sales_price,
                    porduct.pricing.percentage_discount,
                    0,
                    false,
                    ReviewsModel(),
                    FeaturesModel(),
                    ShippingModel(),
                    emptyList(),
                    StoreModel(),
                    0,
                    CarritoModel(),
                    "",
                    emptyList(),
                    "",
                    2,
                    quantity
                )
            )
        }
        // Hands the finished list to the adapter once, after every product has been mapped.
        regalosAdapter.dataChange(list)
    }

    /**
     * Only the "eliminar" and "addCount" actions are handled; any other action string is ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        if(action == "eliminar"){
            mesaRegalosProductsActions.eliminar(json)
        } else if(action == "addCount"){
            mesaRegalosProductsActions.addCount(json)
        }
    }
}
