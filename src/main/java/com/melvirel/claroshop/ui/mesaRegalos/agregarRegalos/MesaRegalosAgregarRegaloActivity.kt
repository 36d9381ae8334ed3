/*
 * Builds a screen for adding gifts to a gift table: it reads `idMesa` and `idEvent` from the
 * launching intent, loads the table's current gifts, then the event's suggestions and the category
 * list, and shows search results in a two-column grid. The calls run as a chain: `getMesa` →
 * `getProductsMesa` → `getSugerencias` → `createSugerencias` → `getProductsByCategory` plus
 * `getCategorias`. Search results arrive through `vmBuscador.loadPorducts`, where each product
 * already in `vm.regalos` is marked before it reaches the adapter. Users can also add products by
 * pasted link, barcode scan or a chosen category, and grid item actions are passed to
 * `MesaRegalosProductActions`, which shares the same view model, loading dialog and adapter.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosAgregarRegaloBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel
import com.melvirel.claroshop.ui.mesaRegalos.actions.barcode.MesaRegalosBarcodeActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters.BuscadorMesaRegalosResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.mesaRegalos.home.mesaRegalosProductFunctions.MesaRegalosProductActions
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosAgregarRegaloActivity : Hilt_MesaRegalosAgregarRegaloActivity(), InterfaceItems {

    /**
     * Holds the gift list `regalos`, the selected category state and the LiveData sources for the
     * table, suggestions, categories and search; the same instance is passed to
     * `MesaRegalosProductActions`.
     */
    private val vm: MesasRegalosViewModel by viewModels()
    /**
     * Parses search responses in `analizeData` and publishes the resulting products through
     * `loadPorducts`, which `initObservers` watches.
     */
    private val vmBuscador: BuscadorResultadosAnteaterViewModel by viewModels()

    private lateinit var binding: ActivityMesaRegalosAgregarRegaloBinding

    private lateinit var mLayoutManager: GridLayoutManager
    private lateinit var buscadorAdapter: BuscadorMesaRegalosResultadosAnteaterAdapter
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    /**
     * Both ids come from intent extras in `init` and stay empty strings when the extras are
     * absent.
     */
    private var idMesa = ""
    private var idEvent = ""

    /**
     * Backs the category picker in `showSugerencias`; a list position here is what
     * `vm.itemSelectedPosition` stores. `createSugerencias` rebuilds it with the optional
     * suggestion entry first, then `createCategorias` appends the active categories.
     */
    private var categorias = arrayListOf<SimpleListModel>()

    lateinit var products: ArrayList<SimpleCarritoModel>

    //Actions-----------------------------------------------------------------------------------------------------------------

    private lateinit var mesaRegalosProductsActions: MesaRegalosProductActions

    //Lanchers for results Activities-----------------------------------------------------------------------------------------
    //Launcher para primero escoger talla, color y capacidad si es que el producto lo tiene----------
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The variant screen returns the chosen product under "model"; adding it to
            // `vm.regalos` makes later search results show it as already added, and `addProduct`
            // receives its quantity.
            val data: Intent? = result.data
            val model = data?.getSerializableExtra("model") as SimpleCarritoModel
            vm.regalos.add(model)
            mesaRegalosProductsActions.addProduct(model.quantity)
        }
    }

    /**
     * Both launchers are registered as property initializers because AndroidX requires
     * `registerForActivityResult` to run before the activity reaches STARTED; only a non-null scan
     * result triggers the SKU lookup.
     */
    val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        if (result.contents != null) {
            getIdProductBySKU(result.contents)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosAgregarRegaloBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after `setContentView` because every init step touches views of the inflated
        // binding.
        init()
    }

    fun init() {

        idMesa = intent.getStringExtra("idMesa") ?: ""
        idEvent = intent.getStringExtra("idEvent") ?: ""

        initToolbar()
        // The loading dialog and snackbar helper are created before the actions helper and
        // observers, since both show and dismiss them.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        // Must run before `MesaRegalosProductActions` is built, because that constructor receives
        // the lateinit `buscadorAdapter` and reading it earlier would throw.
        initRecycler()

        //Actions
        mesaRegalosProductsActions = MesaRegalosProductActions(
            this,
            loading,
            customSnack,
            vm,
            idMesa,
            buscadorAdapter
        )

        initObservers()

        // Starts the load chain; the dialog shown on LOADING stays up until a later step in the
        // chain dismisses it.
        getMesa()
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Agregar regalos"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initObservers() {
        // The view model emits the id of a product that still needs a size, colour or capacity
        // choice; empty ids are ignored.
        vm.sizeProduct.observe(this, {
            if (it.isNotEmpty()) {
                goRegaloSizeColor(it)
            }
        })

        // On each emission, a result whose `id` equals a gift's `product_id` gets widget type 2
        // and that gift's quantity. For example, result "123" with a saved gift "123" of quantity
        // 3 becomes type 2 with quantity 3. The grid is made visible for non-empty lists and is
        // not hidden here when a list is empty.
        vmBuscador.loadPorducts.observe(this, {
            if (it.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
            }

            for (model in it) {
                for (d in vm.regalos) {
                    if (model.id == d.product_id) {
                        model.typeWidgetRegalo = 2
                        model.quantity = d.quantity
                    }
                }
            }

            buscadorAdapter.dataChange(it)
        })
    }

    fun initRecycler() {
        buscadorAdapter = BuscadorMesaRegalosResultadosAnteaterAdapter(this, this)
        mLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = buscadorAdapter
    }

    /**
     * Looks up a scanned code. On code 200 it opens the detail screen for the first match's id,
     * and an empty match list shows a not-found message. Each call attaches a new observer to the
     * returned LiveData.
     */
    fun getIdProductBySKU(sku: String) {

        vm.getProductDetailBySKU(sku).observe(this, {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    if (it.code == 200) {
                        loading.dismiss()
                        // Parsing errors are printed and sent to Crashlytics instead of crashing
                        // the activity.
                        kotlin.runCatching {
                            it.data?.let {
                                val data = it.data
                                if (data.isNotEmpty()) {
                                    val id = data[0].id
                                    Router.goDetalle(this@MesaRegalosAgregarRegaloActivity, id)
                                } else {
                                    showError("No se econtró ningún producto")
                                }

                            }
                        }.onFailure {
                            it.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError("No se econtró ningún producto")
                }
                else -> {

                }
            }

        })

    }


    /**
     * On a 200 response, the body is parsed and its "data" object is handed to `getProductsMesa`.
     * A missing key is caught and recorded, and the rest of the chain does not start.
     */
    fun getMesa() {
        vm.getDataMesa(idMesa).observe(this, {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    if (it.code == 200) {
                        it.data?.let {
                            val json = convertToObject(it.string())
                            kotlin.runCatching {
                                val data = json.getJSONObject("data")
                                getProductsMesa(data)
                            }.onFailure {
                                it.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                        }
                    }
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

    /**
     * Resets `vm.regalos` before filling it, so a repeated emission rebuilds the list instead of
     * appending to it. Every gift entry must have all six keys. A missing one throws
     * `JSONException`, which `getMesa` catches, leaving the gifts read so far in place.
     */
    fun getProductsMesa(data: JSONObject) {
        vm.regalos = arrayListOf()
        getSugerencias()

        val arrayGifts = data.getJSONArray("gifts")

        for (i in 0 until arrayGifts.length()) {
            val obj = arrayGifts.getJSONObject(i)

            val id = obj.getString("product_id")
            val qty = obj.getInt("amount")
            val ean = obj.getString("ean")
            val sku = obj.getString("sku")
            val skuChildren = obj.getString("children_sku")
            val variant = obj.getString("variant_id")

            val model = SimpleCarritoModel(id, qty, ean, sku, skuChildren, variant)
            vm.regalos.add(model)
        }
    }


    /**
     * Requests the event's suggestion configurations and passes the "configurations" array of
     * "data" to `createSugerencias`; this observer has no LOADING branch.
     */
    fun getSugerencias() {
        vm.getSugerencias(idEvent).observe(this, {

            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (it.code == 200) {
                        it.data?.let {
                            val json = convertToObject(it.string())
                            kotlin.runCatching {
                                val data = json.getJSONObject("data")
                                val arrayData = data.getJSONArray("configurations")
                                createSugerencias(arrayData)
                            }.onFailure {
                                it.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                        }
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }
                else -> {

                }
            }

        })
    }

    /**
     * Only the first configuration is used: its `category_sears_id` becomes an entry titled
     * "Sugerencias" at position 0, and its products are searched right away. `getCategorias` runs
     * even when the array is empty, in which case the picker holds only the regular categories.
     */
    fun createSugerencias(data: JSONArray) {
        categorias = arrayListOf()

        if (data.length() > 0) {
            val obj = data.getJSONObject(0)
            val id = obj.getString("category_sears_id")
            val name = obj.getString("category_name")
            val category = SimpleListModel(id, "Sugerencias")
            categorias.add(category)
            getProductsByCategory(category.id)
        }

        getCategorias()
    }


    /**
     * Observes the `vm.categorias` property rather than calling a request method. The loading
     * dialog is dismissed on any SUCCESS, before the response code is checked.
     */
    fun getCategorias() {
        vm.categorias.observe(this, {

            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.let {
                            val json = convertToObject(it.string())
                            kotlin.runCatching {
                                val data = json.getJSONArray("data")
                                createCategorias(data)
                            }.onFailure {
                                it.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                        }
                    }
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

    /**
     * Both status reads use the key "estatus", so the filter reduces to `estatus == 1`. For
     * example, `[{estatus:1,id_cat:"5",nombre:"Hogar"},{estatus:0,…}]` appends only "Hogar" after
     * any suggestion entry.
     */
    fun createCategorias(data: JSONArray) {
        for (i in 0 until data.length()) {
            val obj = data.getJSONObject(i)
            val status = obj.getInt("estatus")
            val estatus2 = obj.getInt("estatus")
            val id = obj.getString("id_cat")
            val name = obj.getString("nombre")
            if (status == 1 && estatus2 == 1) {
                val category = SimpleListModel(id, name)
                categorias.add(category)
            }
        }
    }

    /**
     * Clears the previous search data and sets `vm.idCategory` before observing `vm.buscador`,
     * whose response JSON goes through `analizeData` and reaches the grid through `loadPorducts`.
     * Every call adds another observer to `vm.buscador`.
     */
    fun getProductsByCategory(category: String) {
        vmBuscador.dataModel = arrayListOf()
        vm.idCategory = category

        vm.buscador.observe(this, {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let {
                        val json = convertToObject(it.string())
                        vmBuscador.analizeData(json, vmBuscador.oneBox_oneTime)
                    }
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

    /**
     * The default message covers generic network failures; callers pass specific texts for
     * validation or not-found cases.
     */
    fun showError(msg: String = "Inténtalo más tarde") {
        customSnack.showMessage(msg, Snackbar.LENGTH_LONG)
    }

    fun addProductLink(view: View) {
        val link = binding.link.text.toString().trim()
        if (link == "") {
            showError("El link es necesario")
        } else {
            valdiateLink(link)
        }
    }

    fun valdiateLink(link: String) {
        if (link.contains("www.sears.com.mx/producto/")) {
            val uri = Uri.parse(link)
            val path = uri.pathSegments
            val idLink = (if (link.contains("https://")) path.getOrNull(1) else path.getOrNull(2)) ?: ""

            kotlin.runCatching {
                Integer.parseInt(idLink)
                Router.goDetalle(this@MesaRegalosAgregarRegaloActivity, idLink)
            }.onFailure {
                showError("Link inválido")
            }

        } else {
            showError("Link inválido")
        }
    }

    /**
     * Shows `categorias` in a list dialog with the last chosen position highlighted. A tap stores
     * the position, id and title in the view model, updates the label, reloads products for that
     * category and closes the dialog.
     */
    fun showSugerencias(view: View) {

        val (myDialog, dialogBinding) = Dialogos.showDialogLikeList(this)

        dialogBinding.txtTitle.text = "Selecciona una categoria"

        dialogBinding.listView.adapter = SimpleListAdapter(
            dialogBinding.root.context,
            R.layout.widget_list_item,
            categorias,
            vm.itemSelectedPosition
        )

        dialogBinding.listView.setOnItemClickListener { parent, view, position, id ->
            val model = categorias[position]
            vm.itemSelectedPosition = position
            vm.itemSelectedCategory = model.id
            vm.nameCategory = model.title
            binding.tvCategorias.text = "${model.title}"
            getProductsByCategory(model.id)
            myDialog.dismiss()
        }

        myDialog.show()
    }

    /**
     * The product id is passed as "idProducto", and the chosen variant comes back through
     * `resultLauncher`.
     */
    fun goRegaloSizeColor(idProducto: String) {
        val intent = Intent(this, MesaRegalosAddProductSizeActivity::class.java)
        intent.putExtra("idProducto", idProducto)
        resultLauncher.launch(intent)
    }

    /**
     * Configures the scanner with a beep, no orientation lock and the app's own capture screen;
     * the result is handled by `barcodeLauncher`.
     */
    fun goMesaRegalosBarcode(view: View) {
        val options = ScanOptions()
        options.setBeepEnabled(true)
        options.setOrientationLocked(false)
        options.setCaptureActivity(MesaRegalosBarcodeActivity::class.java)
        barcodeLauncher.launch(options)
    }

    //Actions-----------------------------------------------------------------------------------------------------------------------------------------------
    override fun itemClick(action: String, json: JSONObject) {
        // Routes adapter actions by name to the shared actions helper; any other action string is
        // ignored.
        when (action) {
            "addCount" -> {
                mesaRegalosProductsActions.addCount(json)
            }

            "add" -> {
                mesaRegalosProductsActions.add(json)
            }

            "eliminar" -> {
                mesaRegalosProductsActions.eliminar(json)
            }
        }
    }

}
