package com.melvirel.claroshop.ui.miCuenta.historial

import android.app.Dialog
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityHistorialUltimoVistoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.functionsMain.peticionesAsyncronas.PeticionesAsyncronas
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

/**
 * Shows the user's recently viewed products in a list, lets them add one to the bag, and keeps the
 * toolbar bag icon in sync with the cart.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HistorialUltimoVistoActivity : Hilt_HistorialUltimoVistoActivity(), InterfaceItems,InterfaceDialog.InterfaceDialogSimple {
    /**
     * Supplies the recently viewed list as observable NetworkResponse updates, consumed by
     * ultimoVisto.
     */
    private val vm: HistorialUltimoVistoViewModel by viewModels()
    /**
     * Used here only for its addToCart request in addToBag.
     */
    private val vmWish: WishListViewModel by viewModels()
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * Created in initUi before ultimoVisto starts observing, because every observer in this class
     * calls show or dismiss on it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    /**
     * Inflated lazily on first access, which happens in onCreate's setContentView call.
     */
    private val binding: ActivityHistorialUltimoVistoBinding by lazy {
        ActivityHistorialUltimoVistoBinding.inflate(layoutInflater)
    }
    /**
     * Filled in by onCreateOptionsMenu and passed with its icon to CartCounter.
     */
    private var bolsaItem: MenuItem? = null
    private lateinit var localLayerDrawable: LayerDrawable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
    }

    /**
     * Order matters: loading and customSnack must exist before ultimoVisto registers observers
     * that use them.
     */
    fun initUi() {
        initToolbar()
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        // Starts with an empty adapter; createUiUltimoVisto replaces it with a new one once data
        // arrives.
        binding.recyclerView.adapter = EmarsysProductAdapter(this, this)
        ultimoVisto()
    }

    fun initToolbar(){
        binding.headerToolbarHistorialUltimoVisto.toolbar.title = "Historial de navegación"
        setSupportActionBar(binding.headerToolbarHistorialUltimoVisto.toolbar)
        binding.headerToolbarHistorialUltimoVisto.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(
                binding.root.context,
                "ec_ccs_15_3"
            )
            finish()
        }
    }

    /**
     * LOADING shows the dialog, SUCCESS parses the body into a JSONObject and builds the list, and
     * ERROR only dismisses the dialog without any message.
     */
    private fun ultimoVisto() {
        vm.getLastSeen().observe(this) { response ->
            when(response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    response.data?.let { responseBody ->
                        createUiUltimoVisto(responseBody.string().convertToObject())
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }
            }
        }
    }

    /**
     * Items are read from the "data" array. An empty array leaves the screen unchanged and saves
     * nothing. Any failure while mapping items is sent to Crashlytics, and the list is not shown
     * because dataChange runs only after the loop finishes.
     */
    private fun createUiUltimoVisto(obj: JSONObject) {
        val gson = Gson()
        val lista = mutableListOf<ItemProductModel>()
        val dato = obj.getJSONArray("data")
        try {
            if (dato.length() > 0) {
                val adapter = EmarsysProductAdapter(this, this)
                binding.recyclerView.adapter = adapter
                // Show at most 50 products
                val count = if (dato.length() > 50) { 50 } else { dato.length() }
                for (x in 0 until count) {
                    val productoEnLista: ItemProductModel = gson.fromJson(dato.getJSONObject(x).toString(), ItemProductModel::class.java)
                    // Every item gets the same typeView value before it is handed to the adapter.
                    productoEnLista.typeView = 6
                    lista.add(productoEnLista)
                }
                adapter.dataChange(lista)
                // Runs only after the list is shown, and it saves the whole response object,
                // including any items beyond the first 50.
                saveInLocal(obj)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun saveInLocal(obj: JSONObject) {
        // Launched in GlobalScope, so the save is not tied to this activity's lifecycle and can
        // keep running after finish.
        GlobalScope.launch {
            PeticionesAsyncronas.createUiUltimoVisto(obj, preferencesManager)
        }
    }

    /**
     * Expects the boolean "sizeColor" and, when that is false, the string "idProducto". Products
     * that need a size or color open a type 2 confirmation dialog carrying this json, and
     * clickViewDialog handles the answer.
     */
    fun addToBag(json: JSONObject) {
        if (json.getBoolean("sizeColor")) {
            Dialogos.showGeneralDialog(this, "", "Necesitas seleccionar un color/talla, ¿Quieres ir a detalle del producto para seleccionarlo?", false, "Si", "Cancelar", 2, this, json)
            return
        }
        val productoSend = MainFunctions.getObjectCarritoAdd(json.getString("idProducto"), preferencesManager = preferencesManager)
        vmWish.addToCart(productoSend).observe(this) { response ->
            when(response.status) {
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Only a 201 response opens the cart; any other successful code just closes
                    // the loading dialog.
                    if (response.code == 201) {
                        Router.goCarrito(this)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The bag item and its LayerDrawable icon are handed to CartCounter, which reads the local
        // cart for the toolbar bag icon.
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        val wishItem = menu?.findItem(R.id.action_wish)
        wishItem?.isVisible = false
        localLayerDrawable = bolsaItem?.icon as LayerDrawable
        CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem).localCart()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // All toolbar actions are delegated to Router, which also supplies the handled result.
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }

    override fun itemClick(action: String, json: JSONObject) {
        // Only the "addCartProduct" action is handled; any other adapter action is ignored.
        if (action == "addCartProduct") {
            addToBag(json)
        }
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed for every button. Only view 1 on a type 2 dialog continues,
        // opening the product detail with the idProducto from the json passed by addToBag.
        dialog.dismiss()

        // Confirmation of the size/color dialog opens the product detail
        if (view == 1 && type == 2) {
            val idProduct = obj.getString("idProducto")
            Router.goDetalle(this, idProduct)
        }
    }
}
