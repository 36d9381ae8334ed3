/*
 * Shows the items of a past order so the user can buy them again and add them to the cart. On
 * create it reads the order from the intent extras, shows a loading dialog and starts a session
 * token refresh. Products are requested only when that refresh succeeds. The response is split
 * into an in-stock list and a sold-out list, each shown by its own adapter. Checkbox, quantity and
 * size/color actions change the in-stock items, and the add button's text and enabled state are
 * recalculated after each change. The button posts the checked items to the cart. Refresh failures
 * are retried three times before the screen logs out or opens a general error screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.repurchase

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityRepurchaseBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2ProductsRepurchase
import com.melvirel.claroshop.models.ModelPedidosV2Repurchase
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.RepurchaseAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetSizeColor
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives the session refresh results through the SSO callbacks and the retry-or-close choice
 * through the dialog callback.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RepurchaseActivity : Hilt_RepurchaseActivity(), SSOUtils.SsoRefreshViewAction, InterfaceDialog.InterfaceDialogSimple {

    private val vmPedidosv2 : Pedidosv2ViewModel by viewModels()
    /**
     * Used only by logOut.
     */
    private val vmLogin     : LoginViewModel     by viewModels()
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding     : ActivityRepurchaseBinding by lazy { ActivityRepurchaseBinding.inflate(layoutInflater) }
    /**
     * Assigned in initUi; every network observer shows or dismisses it, so no request may start
     * before initUi runs.
     */
    private lateinit var loading: AlertDialog

    private var bottomSheetSizeColor: BottomSheetSizeColor? = null
    /**
     * Dialog type id passed to showGeneralDialog and compared in clickViewDialog to tell the
     * product-load error apart.
     */
    private var DIALOG_ERROR_GET_PRODUCTS = 0
    /**
     * Every product from the last successful response; initRecycler partitions it by stock.
     */
    private var listMainProducts    : ArrayList<ModelPedidosV2ProductsRepurchase> = ArrayList()
    /**
     * Listeners change the isCheck and qty fields of these items and then call
     * notifyDataSetChanged to redraw the rows.
     */
    internal var listAvailbale        : ArrayList<ModelPedidosV2ProductsRepurchase> = ArrayList()
    private var listSoldOut         : ArrayList<ModelPedidosV2ProductsRepurchase> = ArrayList()
    internal var adapterRepurchaseAvailable    : RepurchaseAdapter? = null
    private var adapterRepurchaseSoldOut: RepurchaseAdapter? = null
    private var modelOrder: ModelPedidosV2? = null

    /**
     * Counts refresh retries; it is never reset, so a screen instance retries at most three times.
     */
    private var countErrorRefreshToken = 0

    private lateinit var ssoUtils : SSOUtils

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var preferencesManager : SharedPreferencesManager


    /**
     * Action codes received by the item click listener registered in initLsteners; each one
     * selects a branch of its when.
     */
    companion object {
        const val ACTION_CHECKBOX           = 0
        const val ACTION_SIZE_COLOR         = 1
        const val ACTION_ADD_PRODUCT        = 2
        const val ACTION_REMOVE_PRODUCT     = 3
        const val ACTION_DETAIL_PRODUCT     = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs before initUi so that modelOrder is already set when a refresh success triggers
        // getProducts.
        getExtras()
        initUi()
    }

    private fun getExtras() {
        try {
            // API 33 and above use the typed overload. Older versions cast the result, and a
            // missing extra makes the cast throw. The catch below then leaves modelOrder null, and
            // getProducts sends an empty array.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("order") as ModelPedidosV2
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        ssoUtils = SSOUtils(this,preferencesManager,apiRepository)
        // The product request waits for onSuccesSsoRefreshViewAction and is not made here.
        ssoUtils.ssoRefresh(this)
        loading = Dialogos.showLoading(this)
        loading.show()
        initToolbar()
        // The item adapter is still null at this point, so only the select-all and add-button
        // listeners attach now; initRecycler calls this again.
        initLsteners()
    }

    /**
     * Builds a JSON array of {id, tienda} pairs. A single product in the order takes precedence
     * over the product list, so that case always sends exactly one entry.
     */
    private fun getProducts() {
        try {
            val jsonArray = JSONArray()
            if (modelOrder?.productoSingle != null) {
                val jsonObject = JSONObject()
                jsonObject.put("id",modelOrder?.productoSingle?.id)
                jsonObject.put("tienda",modelOrder?.productoSingle?.idTienda)
                jsonArray.put(jsonObject)
            } else {
                modelOrder?.productos?.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.put("id",it.id)
                    jsonObject.put("tienda",it.idTienda)
                    jsonArray.put(jsonObject)
                }
            }
            val json = jsonArray.toString()

            // Each call registers a new observer, and the retry from the error dialog calls this
            // method again.
            vmPedidosv2.getProductsToAddCar(json).observe(this)
            {
                when(it.status){
                    NetworkResponse.Status.LOADING -> loading.show()
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        val data = it.data
                        try {
                            // A null or empty data list and a parse exception both lead to the
                            // same retry dialog as a network error.
                            val response = Gson().fromJson(data?.string(),
                                ModelPedidosV2Repurchase::class.java)
                            if (response.data.size > 0) {
                                listMainProducts = ArrayList(response.data)
                                initRecycler()
                            } else {
                                Dialogos.showGeneralDialog(this,
                                    "Error",
                                    "No fue posible recuperar la información, intentar nuevamente.",
                                    false,
                                    "Aceptar",
                                    "Cancelar",
                                    DIALOG_ERROR_GET_PRODUCTS,
                                    this)
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                            Dialogos.showGeneralDialog(this,
                                "Error",
                                "No fue posible recuperar la información, intentar nuevamente.",
                                false,
                                "Aceptar",
                                "Cancelar",
                                DIALOG_ERROR_GET_PRODUCTS,
                                this)                        }

                    }
                    NetworkResponse.Status.ERROR   -> {
                        loading.dismiss()
                        Dialogos.showGeneralDialog(this,
                            "Error",
                            "No fue posible recuperar la información, intentar nuevamente.",
                            false,
                            "Aceptar",
                            "Cancelar",
                            DIALOG_ERROR_GET_PRODUCTS,
                            this)                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private fun initLsteners() {
        with(binding) {
            // Checking marks every item whose qty is above zero. If any item has qty zero (it
            // still needs a size/color), all items are unchecked and an error is shown. For
            // example, quantities 1, 2 and 0 produce the error with nothing selected.
            cbAll.setOnClickListener {
                if (cbAll.isChecked) {
                    var checkAll = true
                    listAvailbale.forEach {
                        if (UtilsFunctions.orZero(it.qty) > 0) it.isCheck = true
                        else checkAll = false
                    }
                    if (checkAll) {
                        adapterRepurchaseAvailable?.notifyDataSetChanged()
                        btnAddProducts.isEnabled = true
                        checkProductsToAdd()
                    } else {
                        listAvailbale.forEach { it.isCheck = false }
                        cbAll.isChecked = false
                        Dialogos.showError(this@RepurchaseActivity, "Alguno de tus productos requieren color/talla")
                    }
                } else {
                    listAvailbale.forEach { it.isCheck = false }
                    adapterRepurchaseAvailable?.notifyDataSetChanged()
                    btnAddProducts.isEnabled = false
                    checkProductsToAdd()
                }
            }

            // Attaches only after initRecycler has created the adapter; before that the safe call
            // skips it.
            adapterRepurchaseAvailable?.setOnItemClickListener { model, action, isCheck ->
                when(action) {
                    ACTION_CHECKBOX -> {
                        // Unchecking an item clears select-all. Checking an item that has
                        // size/color options but no quantity shows an error. Otherwise select-all
                        // turns on once no item's isCheck is exactly false.
                        if (!isCheck) {
                            cbAll.isChecked = false
                            checkProductsToAdd()
                        } else {
                            if (model.sizeColor.size > 0 && UtilsFunctions.orZero(model.qty) == 0) Dialogos.showError(this@RepurchaseActivity,"Debe seleccionar color/talla")
                            else {
                                var allCheck = true
                                listAvailbale.forEach {
                                    if (it.isCheck == false) allCheck = false
                                }
                                if (allCheck) cbAll.isChecked = true
                            }
                        }
                        checkProductsToAdd()
                    }
                    ACTION_SIZE_COLOR -> showBottomSheetSizeColor(model)
                    ACTION_ADD_PRODUCT -> {
                        // Increments only items that already have a quantity and only up to stock.
                        // With qty 2 and stock 3 the result is 3; with qty 3 and stock 3 nothing
                        // changes.
                        if (UtilsFunctions.orZero(model.qty) + 1 <= UtilsFunctions.orZero(model.stock) && UtilsFunctions.orZero(model.qty) > 0) {
                            model.qty = UtilsFunctions.orZero(model.qty) + 1
                            checkProductsToAdd()
                            adapterRepurchaseAvailable?.notifyDataSetChanged()
                        }
                    }
                    ACTION_REMOVE_PRODUCT -> {
                        // The quantity never drops below 1. Deselecting uses the checkbox instead.
                        if (UtilsFunctions.orZero(model.qty) - 1 > 0){
                            model.qty = UtilsFunctions.orZero(model.qty) - 1
                            checkProductsToAdd()
                            adapterRepurchaseAvailable?.notifyDataSetChanged()
                        }
                    }
                    ACTION_DETAIL_PRODUCT -> Router.goDetalle(this@RepurchaseActivity, model.id.toString())
                }
            }
            btnAddProducts.setOnClickListener { addProductsToCar() }
        }
    }

    /**
     * Sends only checked items with a positive quantity, each as csId, childrenSku and quantity,
     * with the cart owner id read from preferences. No request is made when nothing qualifies.
     */
    private fun addProductsToCar() {
        try {
            val json = JSONObject()
            val list = JSONArray()
            listAvailbale.forEach {
                if (it.isCheck == true && UtilsFunctions.orZero(it.qty) > 0) {
                    var sku = "0"
                    // The sku of the first size in the chosen size/color; "0" when none was
                    // chosen.
                    if (it.sizeColorSelected != null) sku = it.sizeColorSelected?.sizes?.get(0)?.sku.toString()
                    val jsonObject = JSONObject()
                    jsonObject.put("csId",it.id)
                    jsonObject.put("childrenSku",sku)
                    jsonObject.put("quantity",it.qty)
                    list.put(jsonObject)
                }
            }
            json.put("products",list)
            json.put("owner",preferencesManager.getStringPrefVal("idCarrito"))

            if (list.length() > 0) {
                vmPedidosv2.addToCart(json).observe(this) {
                    when(it.status){
                        NetworkResponse.Status.LOADING -> loading.show()
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            // Finishing after opening the cart means back navigation does not
                            // return to this screen.
                            Router.goCarrito(this)
                             finish()
                        }
                        NetworkResponse.Status.ERROR   -> {
                            loading.dismiss()
                            Dialogos.showError(this@RepurchaseActivity,"Ocurrio un error al agregar tus productos, inténtalo nuevamente.")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    private fun initToolbar() {
        with(binding){
            toolbarRepurchase.toolbar.title                   = "Comprar de nuevo"
            toolbarRepurchase.toolbar.setTitleTextAppearance(this@RepurchaseActivity, R.style.Toolbar_TitleBold)
            toolbarRepurchase.toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Items with a stock of one or more go to the in-stock list and items with a stock of zero go
     * to the sold-out list; both keep the response order.
     */
    private fun initRecycler() {
        val tempAvailable = ArrayList<ModelPedidosV2ProductsRepurchase>()
        listMainProducts.forEach { item ->
            if (UtilsFunctions.orZero(item.stock) >= 1) {
                tempAvailable.add(item)
            }
        }
        listAvailbale = ArrayList(tempAvailable)
        val tempSoldOut = ArrayList<ModelPedidosV2ProductsRepurchase>()
        listMainProducts.forEach { item ->
            if (UtilsFunctions.orZero(item.stock) == 0) {
                tempSoldOut.add(item)
            }
        }
        listSoldOut = ArrayList(tempSoldOut)

        if (listAvailbale.size > 0) {
            binding.cvRepurchase.show()
            // Runs before the adapters below are built, so any automatic selection is already on
            // the items when the new adapter receives them.
            checkAllProducts()
        }
        else {
            binding.cvRepurchase.show(false)
            binding.cbAll.show(false)
        }

        if (listSoldOut.size > 0) {
            binding.tvSoldOutInfo.show()
            binding.cvSoldOut.show()
            binding.tvHeaderSoldOut.show()
        }
        else {
            binding.tvSoldOutInfo.show(false)
            binding.cvSoldOut.show(false)
            binding.tvHeaderSoldOut.show(false)
        }

        with(binding){
            adapterRepurchaseAvailable = RepurchaseAdapter().apply { submitList(listAvailbale) }
            rvProductAvailables.adapter = adapterRepurchaseAvailable
            adapterRepurchaseSoldOut = RepurchaseAdapter().apply { submitList(listSoldOut) }
            rvProductSoldOut.adapter = adapterRepurchaseSoldOut
            // Registers the listeners again now that the in-stock adapter exists, so the item
            // click listener attaches.
            initLsteners()
        }
    }

    /**
     * When the sheet's callback fires, the total is recalculated, the product is checked if it now
     * has a quantity, and the rows are redrawn.
     */
    internal fun showBottomSheetSizeColor(product: ModelPedidosV2ProductsRepurchase) {
        bottomSheetSizeColor = BottomSheetSizeColor(this,product,"Seleccionar") {
            checkProductsToAdd()
            if (UtilsFunctions.orZero(product.qty) > 0) product.isCheck = true
            adapterRepurchaseAvailable?.notifyDataSetChanged()
        }
        bottomSheetSizeColor?.show(supportFragmentManager,"BOTTOM_NOT_RECEIVE_SIZE_COLOR")

    }

    /**
     * Sums qty over checked in-stock items. For example, checked items with qty 2 and 1 give
     * "Agregar 3 productos a carrito" and enable the button; a sum of 0 disables it.
     */
    internal fun checkProductsToAdd() {
        var countProducts = 0
        listAvailbale.forEach {
            if (it.isCheck == true) countProducts += UtilsFunctions.orZero(it.qty)
        }
        binding.btnAddProducts.text = "Agregar $countProducts productos a carrito"
        binding.btnAddProducts.isEnabled = countProducts > 0
    }

    /**
     * Selects everything automatically only when no in-stock item has size/color options, because
     * such items would fail the select-all check.
     */
    private fun checkAllProducts() {
        if (listAvailbale.firstOrNull { it.sizeColor.size > 0 } == null) {
            binding.cbAll.performClick()
        }
    }

    /**
     * Only the product-load error is handled. Button 1 repeats the request and any other button
     * closes the screen.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == DIALOG_ERROR_GET_PRODUCTS) {
            if (view == 1) {
                getProducts()
            } else {
                finish()
            }
        }
    }

    /**
     * Both success and failure of the logout request clear local data and go to login.
     */
    fun logOut() {
        vmLogin.ssoLogOut().observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> clearSharedData()
                NetworkResponse.Status.ERROR   -> clearSharedData()
            }
        }
    }

    fun clearSharedData() {
        loading.dismiss()
        RouterLogin.clearDataAndGoLogin(this,preferencesManager,false)
    }

    /**
     * The product request starts only after the token refresh succeeds.
     */
    override fun onSuccesSsoRefreshViewAction() {
        getProducts()
    }

    /**
     * The first three failures each trigger another refresh, so the fourth failure ends the
     * attempts. A final code of 400 logs out; any other code opens the general error screen.
     */
    override fun onFailSsoRefreshViewAction(code: Int) {
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        } else {
            loading.dismiss()
            if (code == 400) logOut() else Router.goGeneralError(this)
        }
    }

    /**
     * A 401 logs out at once with no retry.
     */
    override fun on401SsoRefreshViewAction() {
        logOut()
    }
}
