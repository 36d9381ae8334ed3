/*
 * Shows a gift-registry cart and its total, and lets the user delete items or move on to checkout.
 * The registry and cart ids from the launching intent are stored on the view model, which also
 * holds the cart models and the running price sum shared by every step. Loading runs in a chain:
 * getCarrito fetches the cart, loadData collects product ids, getProductsRegalos fetches details
 * for all of them, and validateResponseApiProducts merges those details into the models before the
 * adapter and total are redrawn. Deleting an item through the adapter callback runs the whole
 * chain again from getCarrito.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCarritoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.MesaRegalosCarritoModel
import com.melvirel.claroshop.models.ResponseNewApiProduct
import com.melvirel.claroshop.ui.mesaRegalos.carrito.adapters.MesaRegalosCarritoAdapter
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosCarritoViewModel
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.MesaRegalosFinalizar1Activity
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity also acts as the InterfaceItems listener that it passes to the adapter, so row
 * actions come back through itemClick.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCarritoActivity : Hilt_MesaRegalosCarritoActivity(), InterfaceItems {

    private val vm : MesaRegalosCarritoViewModel by viewModels()

    private lateinit var binding : ActivityMesaRegalosCarritoBinding

    private lateinit var loading : AlertDialog

    private lateinit var toolbar : Toolbar

    private lateinit var carritoAdapter : MesaRegalosCarritoAdapter

    private lateinit var customSnack : CustomSnack


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCarritoBinding.inflate(layoutInflater)

        setContentView(binding.root)
        
        // Missing extras fall back to an empty string, so the cart request below still runs.
        vm.idMesa = intent.getStringExtra("idMesa")?:""
        vm.cartId = intent.getStringExtra("idCarrito")?:""
        initView()
    }

    fun initView() {
        initToolbar()
        // The loading dialog and the adapter must exist before getCarrito, because its observers
        // call show and dismiss on the dialog and the results are handed to the adapter.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)
        initRecycler()
        getCarrito()
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Carrito"
        binding.toolbar.imgBack.setOnClickListener { finish() }
        toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)

    }

    fun initRecycler() {
        carritoAdapter = MesaRegalosCarritoAdapter(this,this)
        binding.recyclerView.adapter = carritoAdapter
    }



    fun getCarrito(){
        vm.getCarrito(vm.cartId).observe(this, Observer { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when(response.code){
                        200 -> {
                            val body = response.data
                            if (body != null) {
                                // The JSON is read from data.products; if either key is missing,
                                // the !! below throws, and the catch records the exception with
                                // Crashlytics.
                                val json = body.string().convertToObject()
                                try {
                                    val products = json?.getJSONObject("data")?.getJSONArray("products")
                                    // A non-empty product list continues the chain; an empty cart
                                    // closes the screen instead of showing an empty list.
                                    if(products!!.length() > 0){
                                        loadData(products)
                                    }else{
                                        // Empty cart: nothing to show here
                                        loading.dismiss()
                                        finish()
                                    }
                                }catch (t : Throwable){
                                    t.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(t)
                                }
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    // A 404 is handled like an empty cart and closes the screen; any other error
                    // keeps the screen open and shows the retry snackbar.
                    if(response.code == 404){
                        loading.dismiss()
                        finish()
                    }else{
                        loading.dismiss()
                        showError()
                    }
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

            }
        })
    }

    fun loadData(products: JSONArray) {

        // Resetting the models and the sum here keeps a reload after a deletion from adding to the
        // previous list and total.
        vm.models = arrayListOf()
        vm.sumSalePrice = 0.0


        val gson = Gson()
        var ids = ""
        for( i in 0 until products.length()){
            val jsonObject = gson.fromJson(products.getJSONObject(i).toString(), MesaRegalosCarritoModel::class.java)
            Log.d("datos","loadData: ${jsonObject}")
            vm.models.add(jsonObject)
            // This builds a comma-separated id list for one detail request; for example, ids A, B
            // and C give "A,B,C".
            ids += if(i == 0) jsonObject.product_sears_id else ",${jsonObject.product_sears_id}"
        }

        getProductsRegalos(ids)
    }

    fun getProductsRegalos(ids : String){
        // The loading dialog is dismissed on success; a null or empty detail list leaves the
        // adapter untouched, while an error also shows the snackbar.
        vm.getProductsDetail(ids).observe(this, Observer { response->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    val respuesta = response.data
                    loading.dismiss()
                    if(respuesta?.data != null){
                        if(respuesta.data.isNotEmpty()){
                            createRegalosProducts(respuesta.data)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loadingDismiss()
                }
                else -> {

                }
            }
        })
    }

    fun createRegalosProducts(products: List<ItemNewApiPorduct>) {

        validateResponseApiProducts(products)

    }

    fun validateResponseApiProducts(products: List<ItemNewApiPorduct>){

        // Every cart model is compared with every returned product by id, and each match adds its
        // price to the sum. For example, models A and B matched to prices 100.0 and 50.5 give a
        // sum of 150.5. A product that matches two models is counted twice.
        for (model in vm.models){
            for (porduct in products){
                if(model.product_sears_id == porduct.id){
                    val rating = porduct.reviews.total_reviews
                    val salePrice = porduct.pricing.sales_price.toDouble()
                    vm.sumSalePrice += salePrice
                    // Rating and star count are only set when the product has reviews; otherwise
                    // the model keeps the values it was parsed with.
                    if(rating > 0) {
                        model.rating = porduct.reviews.score
                        model.numStars = rating
                    }
                    // The first picture is used as the image, or an empty string when there are no
                    // pictures.
                    model.img = if(porduct.pictures?.isNotEmpty() == true) porduct.pictures[0].source else ""
                    model.title = porduct.title
                    model.salePrice = salePrice
                }
            }
        }

        carritoAdapter.dataChange(vm.models)
        // The count is the number of cart models, including any that matched no product, while the
        // total covers only matched prices.
        drawTotal(vm.models.size)

    }

    fun drawTotal(cantidadProductos : Int) {
        // Only counts above one use the plural; 3 gives "Total (3  productos)" with two spaces,
        // because the suffix starts with a space.
        val textPa = if(cantidadProductos > 1) " productos)" else " producto)"
        binding.tvTotalProductos.text = "Total (${cantidadProductos} ${textPa}"
        binding.tvTotal.text = Utils.numberFormat(vm.sumSalePrice)
    }


    /**
     * Used when the detail request fails: it closes the dialog and shows the generic error
     * snackbar.
     */
    fun loadingDismiss() {
        loading.dismiss()
        showError()
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde",BaseTransientBottomBar.LENGTH_LONG)
    }

    fun eliminarProducto(json: JSONObject) {

        // The adapter must place a MesaRegalosCarritoModel under the "model" key; anything else
        // makes this cast throw.
        val model = json.get("model") as MesaRegalosCarritoModel

        // A missing variant id is sent as an empty string.
        val idVariante = model.variant_sears_id ?: ""

        vm.deleteRegaloToCart(model.product_sears_id,idVariante).observe(this, Observer {
            when (it.status){

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    // On success the cart is fetched again, which rebuilds the models, the list
                    // and the total from scratch.
                    getCarrito()
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }

                else -> {

                }

            }
        })
    }

    fun next(view: View) {

        // Both ids are passed on so the checkout screen works on the same registry and cart.
        val i = Intent(this,MesaRegalosFinalizar1Activity::class.java)
        i.putExtra("idMesa",vm.idMesa)
        i.putExtra("idCarrito",vm.cartId)

        startActivity(i)


    }

    override fun itemClick(action: String, json: JSONObject) {

        // "cantidad" is accepted but does nothing yet; any action other than "eliminar" is
        // ignored.
        when(action){
            "cantidad" -> {

            }
            "eliminar" -> {
                eliminarProducto(json)
            }
        }

    }

}
