/*
 * Shows a product just added to the cart with a two-column grid of recommendations under it, and
 * lets the user go on to checkout or to the cart. onCreate reads the CarritoModel from the intent,
 * then init sets up the loader, snackbar, SSO helper, toolbar, grid and recommendation query.
 * Results come back through emarsysResult and are appended to dataModelEmarsys, and the adapter is
 * re-fed the whole list each time. Adapter clicks arrive through itemClick: checkout first
 * refreshes the SSO token, and its callbacks either start the checkout request or, once retries
 * run out, log out or open the general error screen. The favourite state of each heart is kept in
 * the ImageView's tag.
 */
package com.melvirel.claroshop.ui.detalle

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityDetalleAgregarAcarritoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.carrito.viewModels.CarritoViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.emarsys.predict.api.model.RecommendationLogic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

/**
 * Takes three sets of callbacks: adapter clicks as InterfaceItems, recommendation results as
 * EmarsysResponse and token-refresh outcomes as SsoRefreshViewAction. All three work with the same
 * loader and snackbar.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DetalleAgregarACarritoActivity : Hilt_DetalleAgregarACarritoActivity(), InterfaceItems, EmarsysLogics.EmarsysResponse,
    SSOUtils.SsoRefreshViewAction {
    private lateinit var binding: ActivityDetalleAgregarAcarritoBinding
    private lateinit var carritoAddProductModel: CarritoModel
    private lateinit var customSnack: CustomSnack
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private lateinit var ssoUtils: SSOUtils
    /**
     * Counts failed token refreshes. onFailSsoRefreshViewAction retries while it is below 3, so
     * after the first failure at most three retries run before it gives up: 0→1, 1→2 and 2→3
     * retry, and the next failure stops.
     */
    private var countErrorRefreshToken = 0
    @Inject
    lateinit var apiRepository: ApiRepository
    private val vmCarrito: CarritoViewModel by viewModels()
    private val vmLogin: LoginViewModel by viewModels()
    private lateinit var loading: AlertDialog
    private var bolsaItem: MenuItem? = null
    private lateinit var toolbar: Toolbar
    /**
     * Starts empty and is set from the intent model before initEmarsys uses it to seed the
     * also-bought query.
     */
    private var idProducto: String = ""
    /**
     * The one list behind the grid. The added product comes first, then a title row and its
     * products for each non-empty result; items are only ever added.
     */
    private val dataModelEmarsys: ArrayList<ItemProductModel> = arrayListOf()
    private lateinit var emarsysProductAdapter: EmarsysProductAdapter
    private lateinit var emarsysLogics: EmarsysLogics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleAgregarAcarritoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getDataIntent must run before init, because initEmarsys reads carritoAddProductModel and
        // idProducto.
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        // The launching intent must carry a CarritoModel under this key. If the extra is missing,
        // getSerializableExtra returns null and the cast throws, so onCreate fails.
        carritoAddProductModel = this.intent.getSerializableExtra("carritoAddProductModel") as CarritoModel
        idProducto = carritoAddProductModel.id
    }

    fun init() {
        // Only builds the loading dialog. itemClick and logOut show it, and the network callbacks
        // dismiss it.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        initToolbar()
        initRecycler()
        initEmarsys()
    }

    fun initToolbar() {
        toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun initRecycler() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        emarsysProductAdapter = EmarsysProductAdapter(this, this, preferencesManager)
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = emarsysProductAdapter
        }
        // The grid has two spans. Rows the adapter reports as view type 8 take one span, so two
        // sit side by side; every other view type fills the whole row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (emarsysProductAdapter.getItemViewType(position)) {
                    //vista principal
                    8 -> 1      //solo media pantalla
                    else -> 2 //el recycler en su totalidad
                }
            }
        }
    }

    fun initEmarsys() {
        // The added product is inserted first as a view-type-5 row, so it stays at the top above
        // any recommendations.
        dataModelEmarsys.add(ItemProductModel(productSelectedCart = carritoAddProductModel, typeView = 5))
        emarsysLogics = EmarsysLogics(this, preferencesManager, this)
        // Asks for products bought together with this one. emarsysResult treats currentLogic 1 as
        // this answer and sends a cart-based query if it comes back empty.
        emarsysLogics.setEmarsysLogic(
            RecommendationLogic.alsoBought(idProducto),
            12,
            1,
            8
        )
    }

    /**
     * Saves the heart view and id in the cart view model, then chooses by the view's tag:
     * "noFavorito" means add, and any other tag means remove.
     */
    private fun validateWish(imageView: ImageView, idProducto: String) {
        vmCarrito.imageViewWishListSelected = imageView
        vmCarrito.idProductWishListSelected = idProducto
        if (imageView.tag.toString() == "noFavorito") {
            addProductToWish(imageView, idProducto)
        } else {
            deleteProductToWish(imageView, idProducto)
        }
    }

    fun addProductToWish(imageView: ImageView, idProducto: String) {
        // The tag is changed before the request, so the next tap chooses delete. The icon animates
        // at once, without waiting for the server.
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)
        val objProductWishList: JSONObject = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(
            objProductWishList,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository
        )
    }

    fun deleteProductToWish(imageView: ImageView, idProducto: String) {
        // Sets the tag back to "noFavorito", so the next tap on this heart adds it again.
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)
        val objProductWishList: JSONObject = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(
            objProductWishList,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository
        )
    }

    fun initCaja() {
        // Runs only after a successful token refresh. The loader was shown by itemClick and is
        // dismissed here on a 200 or on any error.
        vmCarrito.initCaja().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        loading.dismiss()
                        //obtengo el csc-key de los headers
                        val cscKey = response.headers?.values("csc-key")
                        if (!cscKey.isNullOrEmpty()) {
                            // Only the first csc-key header value is kept. It is saved to
                            // preferences before leaving for the address step, which also finishes
                            // this activity.
                            val cscKeyString = cscKey[0]
                            preferencesManager.setStringPrefVal("csc-key", cscKeyString)
                            Router.goDireccionesCaja(
                                this,
                                finish = true
                            )
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 409 is shown as out of stock; any other failure gets the generic try-later
                    // message.
                    if (response.code == 409) {
                        customSnack.showMessage("Producto Agotado", 4)
                    } else {
                        showError()
                    }
                }
                else -> {
                }
            }
        }
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    /**
     * Handles adapter actions by name and ignores unknown names. For wishListProduct, the json
     * holds the heart ImageView object itself under "heart", not just data.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "initCaja" -> {
                loading.show()
                // Checkout waits for the token refresh; the SSO callbacks below go on to initCaja
                // or handle the failure.
                ssoUtils.ssoRefresh(this)
            }

            "wishListProduct" -> {
                val view = json.get("heart") as ImageView
                val idProducto = json.getString("idProducto")
                validateWish(view, idProducto)
            }
            "goCarrito" -> {
                Router.goCarrito(this, true)
            }
        }
    }

    override fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int) {
        if (currentLogic == 1) {//RecommendationLogic.alsoBought
            if (emarsysModel.isEmpty()) {//Aqui es donde valida si la respuesta contiene productos =====> lista de productos vacia
                //consulta un nuevo recommend
                emarsysLogics.setEmarsysLogic(
                    RecommendationLogic.cart(),
                    12,
                    2,
                    8
                )
            } else {
                // The title row is added before its products so the grid shows it above them, with
                // the added product still at index 0.
                dataModelEmarsys.add(
                    ItemProductModel(
                        typeView = 9,
                        title = "Quienes compraron este producto también han comprado"
                    )
                )
                dataModelEmarsys.addAll(emarsysModel)
                // runOnUiThread keeps the adapter update on the main thread, whichever thread
                // delivered the result.
                runOnUiThread {
                    emarsysProductAdapter.dataChange(dataModelEmarsys)
                }
            }
        } else {
            // An empty cart-based answer adds nothing, so the screen shows only the added product.
            if (emarsysModel.isNotEmpty()) {
                //productos que te pueden interesar
                //Unicamente ponemos un titulo y mostramos una lista de productos basados en el carrito

                dataModelEmarsys.add(
                    ItemProductModel(
                        typeView = 9,
                        title = "Productos que te pueden interesar",
                    )
                )

                //carga los productos del recommend
                dataModelEmarsys.addAll(emarsysModel)
                runOnUiThread {
                    emarsysProductAdapter.dataChange(dataModelEmarsys)
                }
            }
        }
    }

    override fun onSuccesSsoRefreshViewAction() {
        // The token is fresh, so the checkout request can be sent.
        initCaja()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        } else {
            // Once the retries are used up, the loader is dismissed first. A 400 then leads to
            // logout, and any other code leads to the general error screen.
            loading.dismiss()
            if (code == 400) {
                logOut()
            } else {
                Router.goGeneralError(this)
            }
        }
    }

    override fun on401SsoRefreshViewAction() {
        // A 401 skips the retries and logs out straight away.
        logOut()
    }

    fun logOut() {
        // Success and error both clear the session and open login, so a failed server logout still
        // signs the user out locally.
        vmLogin.ssoLogOut().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    clearSharedData()
                }
                NetworkResponse.Status.ERROR -> {
                    clearSharedData()
                }
                else -> {
                }
            }
        }
    }

    fun clearSharedData() {
        loading.dismiss()
        RouterLogin.clearDataAndGoLogin(this, preferencesManager, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_menu, menu)
        // Keeps the action_bolsa item, which is then hidden on this screen.
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        val bell = menu?.findItem(R.id.action_bolsa)
        bell?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu handling, including the returned Boolean, is left to Router.actionMenuToolbar.
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }
}
