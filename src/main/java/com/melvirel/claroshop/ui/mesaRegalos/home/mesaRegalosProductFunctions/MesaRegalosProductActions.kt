/*
 * Adds, removes and re-quantifies gift-registry products, either from a carousel widget binding or
 * from a search-results adapter, by driving view-model network calls and updating the UI. Each
 * entry point reads fields from a JSONObject, stores the product in shared state
 * (vm.currentIdProducto, vm.currentView, currentRegalo) and starts a request. Product detail then
 * branches to size selection, a quantity picker or a direct add, and every path ends in
 * addProductoApi. Each request is observed with a fresh MyLifecycleOwner: LOADING shows the
 * loading dialog and SUCCESS or ERROR dismisses it. Whether adapter is null decides if results go
 * straight into the binding or into the model plus an adapter refresh.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home.mesaRegalosProductFunctions

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselGridBinding
import com.melvirel.claroshop.functionsMain.MyLifecycleOwner
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ResponseNewApiProduct
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters.BuscadorMesaRegalosResultadosAnteaterAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

class MesaRegalosProductActions(
    private val context: Context,
    private val loading: AlertDialog,
    private val customSnack: CustomSnack,
    private val vm: MesasRegalosViewModel,
    private val idMesa: String,
    private val adapter: BuscadorMesaRegalosResultadosAnteaterAdapter? = null
) {
    /**
     * Product whose widget state is changed after a delete or add succeeds; each entry point
     * overwrites it, so it always refers to the latest action.
     */
    private var currentRegalo = ItemProductModel()
    /**
     * Sets only the product id and model, not vm.currentView, then fetches detail in add mode so
     * size variations are checked before adding.
     */
    fun add(json: JSONObject) {
        vm.currentIdProducto = json.getString("idProducto")
        currentRegalo = (json.get("model") as ItemProductModel)
        getProductsRegalos(vm.currentIdProducto,true)
    }

    /**
     * The JSONObject must hold "idProducto", "view" and "model"; a missing key makes the getter
     * throw before any request is made.
     */
    fun eliminar(json: JSONObject) {
        val idproducto = json.getString("idProducto")
        val view = (json.get("view") as WidgetMesaRegalosCarouselGridBinding)
        currentRegalo = (json.get("model") as ItemProductModel)
        vm.deleteRegalo(idMesa,idproducto).observe(MyLifecycleOwner()) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Only a 204 response changes the UI; any other success code just closes the
                    // loader.
                    if (it.code == 204) {
                        if(adapter == null) {
                            view.product.lyRegalo.visibility = View.GONE
                            view.product.add.visibility = View.VISIBLE
                        }else{
                            // This is the same field that addProductoApi sets to 2 after an add;
                            // the adapter rebinds all rows to show it.
                            currentRegalo.typeWidgetRegalo = 1
                            adapter.notifyDataSetChanged()
                        }
                    }

                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    /**
     * Stores the binding in vm.currentView so that addProductoApi can later write the chosen unit
     * count into it.
     */
    fun addCount(json: JSONObject) {
        vm.currentIdProducto = json.getString("idProducto")
        vm.currentView = json.get("view") as WidgetMesaRegalosCarouselGridBinding
        currentRegalo = (json.get("model") as ItemProductModel)
        getProductsRegalos(vm.currentIdProducto)
    }

    fun getProductsRegalos(ids: String,isAdd: Boolean = false) {
        vm.getProductDetail(ids).observe(MyLifecycleOwner()) {
            when(it.status){
                NetworkResponse.Status.LOADING->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS->{
                    loading.dismiss()
                    val listProducto = it?.data?.data
                    // An empty or missing list ends silently once the loader is dismissed.
                    if (!listProducto.isNullOrEmpty()){
                        // Add mode checks only the first product for sizes; otherwise its stock
                        // sizes the quantity dialog.
                        if(isAdd == true)
                            validateProductSize(listProducto[0])
                        else
                            validateStock(listProducto)
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                }
            }
        }
    }


    /**
     * A product without variations is added to vm.regalos with quantity 1 and then sent, so
     * addProduct(1) can find it by vm.currentIdProducto.
     */
    fun validateProductSize(product: ItemNewApiPorduct) {
        if(!product.variations.isNullOrEmpty()){
            // Publishing the id on vm.sizeProduct hands size selection to an observer of that
            // value; nothing is added here.
            goSelectSize(product.id)
            return
        }else {
            val regalo = SimpleCarritoModel(
                product.id, 1, product.ean,
                product.childrenSku
            )
            vm.regalos.add(regalo)
            addProduct(1)
        }
    }

    fun goSelectSize(idProducto: String) {
        vm.sizeProduct.value = idProducto
    }

    fun validateStock(products: List<ItemNewApiPorduct>) {
        if(products.isNotEmpty()) {
            showDialogCantidad(products[0].stock)
        }
    }

    /**
     * Builds at most 8 options. Stock 10 gives 8 slots: "1 unidad", "2" to "7 unidades", and "Más
     * de 7 unidades" at index 7. Stock 3 gives three plain options. Stock 0 still offers "1
     * unidad".
     */
    fun showDialogCantidad(stockProduct: Int) {
        var maxQuantity = stockProduct
        var isShowItemExtra = 0
        if (stockProduct > 7) {
            maxQuantity = 8
            isShowItemExtra = 1
        }
        if (stockProduct == 0)
            maxQuantity = 1
        val lista = arrayOfNulls<CharSequence>(maxQuantity)
        lista[0] = "1 unidad"
        // With the extra option, the last slot is left for the "Más de" entry.
        for (i in 1 until maxQuantity - isShowItemExtra) {
            lista[i] = (i + 1).toString() + " unidades"
        }

        if (isShowItemExtra != 0) {
            lista[maxQuantity - 1] = "Más de " + (maxQuantity - 1) + " unidades"
        }
        val mBuilder = AlertDialog.Builder(context)
        mBuilder.setTitle(R.string.quantity)
        mBuilder.setItems(lista) { dialog, item ->
            val quantity = item + 1
            // Index 7 exists only when stock is above 7, and it opens free entry instead of adding
            // 8.
            if (item == 7 && isShowItemExtra != 0) {
                //Cuadro de dialogo para colocar cantidad manual
                showDialogInputQuantity(stockProduct)
            } else {
                addProduct(quantity)
            }
        }
        mBuilder.create()
        mBuilder.show()
    }

    /**
     * Free-entry quantity dialog: typing clamps to stock, and Apply sends the value.
     */
    private fun showDialogInputQuantity(stockProduct: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cantidad_detalle)
        dialog.show()
        val cant_dialog = dialog.findViewById<TextView>(R.id.text_input_quantity)
        cant_dialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                var limitaCantidad: Int
                try {
                    limitaCantidad = Integer.parseInt(cant_dialog.text.toString())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    limitaCantidad = 0
                }
                // Text above stock is replaced by the stock value, for example 15 with stock 12
                // becomes "12". Non-numeric text counts as 0 and is left as typed.
                if (stockProduct < limitaCantidad) {
                    cant_dialog.text = "$stockProduct"
                }
            }
        })
        val material_button_apply = dialog.findViewById<MaterialButton>(R.id.material_button_apply)
        material_button_apply.setOnClickListener {
            var quantity: Int
            try {
                quantity = Integer.parseInt(cant_dialog?.text.toString())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                quantity = 0
            }
            // Zero or unparsable input keeps the dialog open and sends nothing; any value over
            // stock is capped to stockProduct.
            if (quantity > 0) {
                dialog.dismiss()
                if (quantity <= stockProduct) {
                    addProduct(quantity)
                } else
                    addProduct(stockProduct)
            }
        }
    }


    /**
     * Sets the quantity on the vm.regalos entry for vm.currentIdProducto in place, then sends that
     * single entry.
     */
    fun addProduct(quantity: Int) {
        val regalos = ArrayList<SimpleCarritoModel?>()
        val regalo = vm.regalos.firstOrNull { it.product_id == vm.currentIdProducto }?.apply {
            this.quantity = quantity
        }
        regalos.add(regalo)
        addProductoApi(regalos,quantity)
    }


    /**
     * Sends a prepared model as-is; addProductoApi then uses its default quantity of 1 for the UI
     * update.
     */
    fun addProduct(model: SimpleCarritoModel) {
        val regalos = ArrayList<SimpleCarritoModel?>()
        regalos.add(model)
        addProductoApi(regalos)
    }

    fun addProductoApi(arrayRegalos: ArrayList<SimpleCarritoModel?>,quantity: Int = 1) {
        // Gson serializes the list into a JSON array, which is wrapped under "gifts" as the
        // request body.
        var data = Gson().toJson(arrayRegalos)
        val arraysRegalosApi = JSONObject().apply {
            put("gifts", JSONArray(data))
        }

        vm.addProduct(idMesa, arraysRegalosApi).observe(MyLifecycleOwner()) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // The UI changes only when the response has data.
                    if(it.data != null){
                        if(adapter == null) {
                            // When a carousel binding was stored by addCount, its unit label is
                            // updated; otherwise the view model is flagged so another observer can
                            // react.
                            if (vm.checkIfInitializedCurrentView()) {
                                vm.currentView.product.tvUnidades.text = quantity.toString()
                            } else {
                                vm.addProducFromDetalleProducto.value = true
                            }
                        }else{
                            currentRegalo.typeWidgetRegalo = 2
                            currentRegalo.quantity = quantity
                            adapter.notifyDataSetChanged()
                        }

                    }
                }
                // A failure shows the retry snack and sets the add flag to false for its
                // observers.
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                    vm.addProducFromDetalleProducto.value = false
                }
            }
        }
    }

    /**
     * The generic error message used by both delete and add failures.
     */
    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }
}
