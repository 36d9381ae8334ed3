/*
 * Lets the user add one product, received through the intent, to one of their open gift tables.
 * onCreate reads the product, starts watching for the add result, then loads the user's tables and
 * keeps only the open ones. If there are none, the user is sent to create a table; if there is
 * one, it is chosen automatically; if there are several, a picker dialog appears. After a table is
 * chosen, selectMesa builds a cart entry right away, or it first loads the product detail to find
 * the variation id for the child SKU. The selected table lives in vm, while vmRegalos collects the
 * entries and reports whether the add succeeded.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosAddFromDetalleProductBinding
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.home.mesaRegalosProductFunctions.MesaRegalosProductActions
import com.melvirel.claroshop.ui.mesaRegalos.home.viewModels.HomeMesasRegalosViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosAddFromDetalleProductActivity : Hilt_MesaRegalosAddFromDetalleProductActivity() {
    private lateinit var binding: ActivityMesaRegalosAddFromDetalleProductBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    private val vm by viewModels<HomeMesasRegalosViewModel>()
    private val vmRegalos by viewModels<MesasRegalosViewModel>()
    lateinit var model: ProductSelectedTienda
    /**
     * Holds only tables whose status is open, and it is rebuilt from scratch on each successful
     * response; it also backs the picker adapter.
     */
    private var mesas = arrayListOf<SimpleListModel>()
    private lateinit var mesaRegalosProductsActions: MesaRegalosProductActions
    /**
     * Stays empty until getProductDetail finds a variation whose SKU matches the child SKU.
     */
    private var variantId = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosAddFromDetalleProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the extra is missing or is not a ProductSelectedTienda, so callers must always
        // pass it.
        model = intent.getSerializableExtra("model") as ProductSelectedTienda
        // The add-result observer is registered before any request starts, so the success or
        // failure of addProduct is never missed.
        initObervers()
        initView()
    }

    fun initView() {
        // The loading dialog must exist before getMesas runs, because the LOADING state calls
        // loading.show().
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        Log.d("datos", "initView: $model")
        getMesas()
    }

    fun initObervers() {
        vmRegalos.addProducFromDetalleProducto.observe(this) {
            // A true value shows the success panel; false sends the user to the general error
            // screen.
            if (it) showProductAdd() else showProblem()
        }
    }


    fun getMesas() {
        vm.getMesas().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A successful response with any code other than 200 only dismisses the
                    // loading dialog and shows nothing else.
                    if (it.code == 200) {
                        it.data?.let { data ->
                            val json = convertToObject(data.string())
                            // The try also covers createMesas, so a missing "data" array or an
                            // entry without id, event_name or status is reported to Crashlytics
                            // and no table is selected.
                            try {
                                val jsonArray = json.getJSONArray("data")
                                createMesas(jsonArray)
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
            }
        }
    }

    fun createMesas(data: JSONArray) {
        mesas = arrayListOf()
        for (i in 0 until data.length()) {
            val jsonObject = data.getJSONObject(i)
            val id = jsonObject.getString("id")
            val eventName = jsonObject.getString("event_name")
            // Lowercasing makes the check case-insensitive, so "OPEN" and "Open" both count as
            // open.
            val status = jsonObject.getString("status").lowercase()
            if (status == "open") {
                // The displayed title joins the id and the event name; for example, id "12" and
                // event "Boda" give "12 - Boda".
                mesas.add(SimpleListModel(id, "$id - $eventName"))
            }
        }
        validateSizeMesas()
    }

    fun validateSizeMesas() {
        when {
            mesas.isEmpty() -> RouterMesaRegalos.goCrearMesa1(this, true)
            mesas.size > 1 -> showDilogMesas()
            else -> {
                // With exactly one open table, no dialog is shown and that table becomes the
                // selection.
                vm.idMesa = mesas[0].id
                selectMesa()
            }
        }
    }

    fun selectMesa() {
        // A new actions object is created on each selection, so it always carries the current
        // vm.idMesa.
        mesaRegalosProductsActions =
            MesaRegalosProductActions(this, loading, customSnack, vmRegalos, vm.idMesa)

        // A child SKU of "0" means there is no variation to resolve, so the entry is sent with
        // null child SKU and null variant id.
        if (model.children_sku == "0") {
            val carrito = SimpleCarritoModel(
                model.idProducto,
                model.quantity,
                model.ean,
                model.sku,
                null,
                null
            )
            // The entry is recorded in vmRegalos.regalos before addProduct is called.
            vmRegalos.regalos.add(carrito)
            mesaRegalosProductsActions.addProduct(carrito)
        } else getVariantId()

    }

    fun getVariantId() {
        vm.getProductsDetail(model.idProducto).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    // A null or empty product list adds nothing and shows an error.
                    val data = it.data?.data
                    if (!data.isNullOrEmpty()) getProductDetail(data) else {
                        loading.dismiss()
                        showError()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }

    }

    fun getProductDetail(products: List<ItemNewApiPorduct>) {
        if (products.isNotEmpty()) {
            // Only the first product's variations string is parsed, as a JSON array of objects
            // that each have an id and a sku.
            val jsonVariations = JSONArray(products[0].variations)
            for (j in 0 until jsonVariations.length()) {
                val jsonObject = jsonVariations.getJSONObject(j)
                val id = jsonObject.getInt("id")
                val sku = jsonObject.getString("sku")
                // Only the variation matching the selected child SKU is added
                if (sku == model.children_sku) {
                    // The numeric id becomes text; for example, id 345 is stored as "345".
                    variantId = "$id"
                    addProductSizeColor()
                    // Stops at the first matching SKU. If no variation matches, nothing is added
                    // and an error message is shown.
                    return
                }
            }
            loading.dismiss()
            showError()
        } else showError()
    }

    fun addProductSizeColor() {
        val carrito = SimpleCarritoModel(
            model.idProducto,
            model.quantity,
            model.ean,
            model.sku,
            model.children_sku,
            variantId
        )
        vmRegalos.regalos.add(carrito)
        mesaRegalosProductsActions.addProduct(carrito)
    }


    fun showDilogMesas() {
        // The helper returns both the dialog and its view binding, and the binding's title and
        // list are filled in here.
        val (dialog, binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = "Selecciona una mesa"
        binding.listView.adapter =
            SimpleListAdapter(
                binding.root.context,
                R.layout.widget_list_item,
                mesas,
                vm.itemSelected
            )
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            mesas[position]
                .also {
                    vm.idMesa = it.id
                    vm.nombremesa = it.title
                    // The position is kept in vm, so reopening the picker in this activity shows
                    // the same table as selected.
                    vm.itemSelected = position
                    vm.link = "https://www.tienda.example/Mesa-de-Regalos/${vm.idMesa}"
                    selectMesa()
                    dialog.dismiss()
                }
        }
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a table.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun showProductAdd() {
        binding.lySuccess.visibility = View.VISIBLE
    }

    fun showProblem() {
        Router.goGeneralError(this, true, true)
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    fun aceptar(view: View) {
        // Closing the activity returns the user to the previous screen after they have seen the
        // success panel.
        finish()
    }
}
