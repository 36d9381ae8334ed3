/*
 * Runs the wish-list screen. onCreate builds the toolbar, list adapter, bottom menu and a shared
 * loading dialog, then starts an SSO refresh, and only a successful refresh triggers the wish-list
 * fetch. The fetch response is read as raw JSON. It becomes WishListModel items for the adapter
 * plus a view_item_list analytics event, an empty state on 404 or null products, or a snackbar on
 * other errors. Adapter clicks arrive in itemClick as a JSONObject, and add or delete answers come
 * back through clickViewDialog keyed by DIALOG_ADD or DIALOG_ELIMINAR.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.activity.viewModels
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerWishListBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.WishListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.instana.android.Instana
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements three callback interfaces: item clicks from the adapter, SSO refresh results and
 * dialog button presses.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class WishListActivity : Hilt_WishListActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction,
    InterfaceDialog.InterfaceDialogSimple {
    /**
     * Counts failed SSO refreshes. Failures at counts 0, 1 and 2 each retry, and the failure at
     * count 3 opens the general error screen, so there are four attempts at most.
     */
    private var countErrorRefreshToken: Int = 0
    private val vmWish: WishListViewModel by viewModels()
    private lateinit var binding: ContainerWishListBinding
    private lateinit var wishListAdapter: WishListAdapter
    /**
     * A single loading dialog is shared by the fetch, add-to-cart and delete flows, and each
     * observer dismisses it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var toolbar: Toolbar
    private lateinit var customSnack: CustomSnack
    private lateinit var ssoUtils: SSOUtils

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerWishListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must exist before init starts the refresh, because a successful refresh
        // leads to loadData, which feeds wishListAdapter.
        initToolbar()
        initRecyclerView()
        init()
    }

    fun initToolbar() {
        toolbar = binding.lyReal.toolbar.toolbar
        setSupportActionBar(toolbar)
        binding.lyReal.toolbar.tvTitle.text = "Lista de deseos"
        binding.lyReal.toolbar.imgBack.visibility = View.GONE
    }

    private fun setBottomMenuAction() {
        BottomBarAction(this, -1, binding.lyBottomMenu.menuLy, preferencesManager).init()
    }

    fun initRecyclerView() {
        wishListAdapter = WishListAdapter(this, this)
        binding.lyReal.recyclerView.adapter = wishListAdapter
    }

    fun init() {
        // Created here, so any earlier use of loading or customSnack throws because they are
        // lateinit.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        setBottomMenuAction()
        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        // The list is not fetched here but in onSuccesSsoRefreshViewAction. The loader shown next
        // stays up until that fetch or an error dismisses it.
        ssoUtils.ssoRefresh(this)
        loading.show()
    }

    fun getWishList() {

        // Each call observes the LiveData returned by the view model, tied to this activity's
        // lifecycle. It is called again after a successful delete.
        vmWish.getWishList().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A SUCCESS status with any code other than 200 only dismisses the loader and
                    // changes nothing on screen.
                    if (it.code == 200) {

                        it.data?.let { res ->

                            val response = res.string()
                            val convertObject = convertToObject(response)

                            // A missing "data" object or a wrong JSON type throws inside this
                            // block and is reported to Crashlytics instead of crashing the screen.
                            try {

                                // If "data" has no "products" key, nothing is shown at all.
                                if (convertObject.getJSONObject("data").has("products")) {

                                    // For example, {"data":{"products":null}} shows the empty
                                    // state, while {"data":{"products":[...]}} loads the items.
                                    if (convertObject.getJSONObject("data")
                                            .isNull("products")
                                    ) {
                                        showEmpty()
                                    } else {
                                        val arrayProducts = convertObject.getJSONObject(
                                            "data"
                                        ).getJSONArray(
                                            "products"
                                        )
                                        loadData(arrayProducts)
                                    }
                                }
                            } catch (error: Throwable) {
                                error.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(error)
                            }
                        }

                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 404 is treated as an empty list, and any other error code shows the
                    // retry-later snackbar.
                    if (it.code == 404) {
                        showEmpty()
                    } else {
                        showError()
                    }
                }

                else -> {}
            }
        }
    }

    fun showEmpty() {
        // Hides the list and shows the scroll view layout in its place.
        binding.lyReal.scrollView.visibility = View.VISIBLE
        binding.lyReal.recyclerView.visibility = View.GONE
    }

    fun loadData(data: JSONArray) {

        //create items
        val gson = Gson()
        // Gson maps each array element onto WishListModel by field name. An empty array gives an
        // empty list to the adapter rather than the empty state.
        val listAllProducts = gson.fromJson(
            data.toString(),
            Array<WishListModel>::class.java
        )
        wishListAdapter.dataChange(listAllProducts.toList())

        tagueoWishList(listAllProducts)

    }



    private fun tagueoWishList(products: Array<WishListModel>) {

        // Holds one Bundle per product. The placeholders are replaced by index in the loop below.
        val tagueo_item_list = Array(products.size) { Bundle() }
        var i = 0
        val search_cs_value = "wish_list_cs"

        //TAGUEO VIEW_ITEM
        for (item in products) {
            val productTageado = Bundle().apply {
                putString("item_id", item.id)
                putInt("quantity", item.stock)
                putDouble("price", item.sale_price.toDouble())
            }
            tagueo_item_list[i] = productTageado
            i++
        }

        // Passes the same key for both of tagueoViewItemList's string arguments, followed by the
        // product bundles.
        TagueoModel.tagueoAnalitycs(
            this, "view_item_list", TagueoModel.tagueoViewItemList(
                search_cs_value,
                search_cs_value, tagueo_item_list
            )
        )
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    fun goHome(view: View) {
        Router.goHome(this, true)
    }

    /**
     * The adapter sends a string action and the item's JSON. Any unlisted action is ignored, and
     * getString throws if "idProducto" is absent.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "producto" -> {
                val idProducto = json.getString("idProducto")
                Router.goDetalle(this, idProducto)
            }
            "add" -> {
                addToBag(json)
            }
            "eliminar" -> {
                delete(json)
            }
        }
    }

    @Throws(JSONException::class)
    fun addToBag(json: JSONObject) {
        // getBoolean throws JSONException when "sizeColor" is missing, which is the reason for the
        // @Throws. When true, the same json is handed to the dialog so clickViewDialog can read
        // the product id.
        val options = json.getBoolean("sizeColor")
        if (options) {
            //Tiene color o talla debe redirigir a detalle para compra
            Dialogos.showGeneralDialog(
                this,
                "",
                "Necesitas seleccionar un color/talla, ¿Quieres ir a detalle del producto para seleccionarlo?",
                false,
                "Si",
                "Cancelar",
                DIALOG_ADD,
                this,
                json
            )
        } else {
            //No tiene color o talla, es compra directa desde aqui
            val idProducto = json.getString("idProducto")
            val carObj = MainFunctions.getObjectCarritoAdd(idProducto, preferencesManager = preferencesManager)
            // LOADING shows the loader. Only a 201 success tags the click and opens the cart, and
            // other success codes just dismiss the loader.
            vmWish.addToCart(carObj).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        if (it.code == 201) {
                            // JSONObject.getString turns numeric or boolean values into text, but
                            // it throws if any of these keys is absent.
                            TagueoKeys.tagueoClick(
                                this@WishListActivity, "add_cart_wl_cs",
                                TagueoModel.tagueoCustomArray(
                                    hashMapOf(
                                        Pair("id_producto", json.getString("idProducto")),
                                        Pair("precio", json.getString("precio")),
                                        Pair("express", json.getString("express")),
                                        Pair("stock", json.getString("stock"))
                                    )
                                )
                            )
                            Router.goCarrito(this)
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
    }

    fun delete(json: JSONObject) {
        // Deletion waits for confirmation, and the json rides along to clickViewDialog under
        // DIALOG_ELIMINAR.
        Dialogos.showGeneralDialog(
            this, "", "¿Estas seguro que deseas eliminar este producto?",
            false, "Si, eliminar", "No", DIALOG_ELIMINAR, this, json
        )
    }

    @Throws(JSONException::class)
    fun eliminarProductoWish(json: JSONObject) {
        val idProducto = json.getString("idProducto")
        val objWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        vmWish.deleteProductWishList(objWishList).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    // On 200 the loader is not dismissed here; the reload in getWishList dismisses
                    // it when the refreshed list arrives.
                    if (it.code == 200) {
                        getWishList()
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

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog closes whichever button was pressed. Per the comment below, view 1 is the
        // confirm button and any other value does nothing further.
        dialog.dismiss()
        if (view == 1) {
            //si dialog ok
            when (type) {
                DIALOG_ELIMINAR -> {
                    eliminarProductoWish(obj)
                }
                // A product that needs a size or colour cannot go straight to the cart, so
                // confirming opens its detail page.
                DIALOG_ADD -> {
                    //Redirigir a detalle con datos en json
                    val idProducto = obj.getString("idProducto")
                    Router.goDetalle(this, idProducto)
                }
            }
        }
    }

    override fun onSuccesSsoRefreshViewAction() {
        getWishList()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // The error code is ignored, and only the retry count decides whether to retry or leave.
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        } else {
            Router.goGeneralError(this)
        }
    }

    override fun on401SsoRefreshViewAction() {
        //do nothing
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_menu, menu)
        // The bag and wish-list toolbar actions are hidden on this screen.
        menu?.findItem(R.id.action_bolsa)?.isVisible = false
        menu?.findItem(R.id.action_wish)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Delegates to Router, whose return value is the handled flag the framework expects.
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }

    override fun onResume() {
        super.onResume()
        // Names the screen for Instana monitoring each time it resumes, including on return from
        // the detail or cart screens.
        Instana.setView("Wish List")
    }

    /**
     * Type codes passed to showGeneralDialog and matched in clickViewDialog to tell deletion apart
     * from the size/colour redirect.
     */
    companion object {
        const val DIALOG_ELIMINAR = 1
        const val DIALOG_ADD = 2
    }
}
