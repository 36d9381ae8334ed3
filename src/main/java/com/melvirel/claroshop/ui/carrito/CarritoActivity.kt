/*
 * Shows the user's shopping cart screen: it loads the cart, lets the user change quantities,
 * delete items, toggle wish-list hearts and go on to checkout, and shows recommendations when the
 * cart is empty. Startup runs an SSO token refresh first, and its success callback either loads
 * the cart or starts checkout, depending on actionActive. Each cart request goes through a
 * CarritoViewModel LiveData whose observer shows or hides one shared loading dialog and sends the
 * JSON "data" object to loadData. loadData rebuilds the view model's item list and then refreshes
 * the adapter, totals, shipping label, badge counters and analytics events. Row actions from
 * CarritoAdapter come back through itemClick.
 */
package com.melvirel.claroshop.ui.carrito

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerCarritoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.carrito.adapters.CarritoAdapter
import com.melvirel.claroshop.ui.carrito.viewModels.CarritoViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.emarsys.predict.api.model.RecommendationLogic
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.instana.android.Instana
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CarritoActivity : Hilt_CarritoActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction,
    EmarsysLogics.EmarsysResponse {

    /**
     * Holds the cart state that survives across responses: product array, built item list, total
     * price, cart id and the wish-list row currently being toggled.
     */
    private val vmCarrito by viewModels<CarritoViewModel>()
    private lateinit var binding: ContainerCarritoBinding
    /**
     * A single loading dialog is shared by every request, so each observer must dismiss it on both
     * success and error.
     */
    private lateinit var loading : AlertDialog
    private lateinit var customSnack : CustomSnack
    private lateinit var carritoAdapter: CarritoAdapter
    private lateinit var emarsysProductAdapter: EmarsysProductAdapter
    private lateinit var ssoUtils: SSOUtils
    private lateinit var emarsysLogics: EmarsysLogics
    private lateinit var toolbar : Toolbar
    private lateinit var actionBarCP: ActionBarCP
    private lateinit var viewConoceCuanDoLLegaProductCarrito: View
    private lateinit var bottomBarAction: BottomBarAction
    private val vmLogin by viewModels<LoginViewModel>()
    lateinit var logger: AppEventsLogger
    @Inject lateinit var apiRepository : ApiRepository
    private val dataModelEmarsys= arrayListOf<ItemProductModel>()
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Counts failed SSO refreshes for the life of this activity; onFailSsoRefreshViewAction
     * retries while it is below 3.
     */
    private var countErrorRefreshToken = 0
    /**
     * Stays true unless the user starts checkout through goValidate; onDestroy logs the
     * cart-abandonment tag only while it is true.
     */
    private var actionToTag = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerCarritoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observers are attached before init starts the SSO refresh that leads to the cart
        // request, so the first response already has a handler.
        initObservers()
        init()
    }

    fun init() {
        // The dialog is created first because the observers and the SSO callbacks can show or
        // dismiss it as soon as the refresh begins.
        loading = Dialogos.showLoading(this)
        logger = AppEventsLogger.newLogger(this)
        customSnack = CustomSnack(this, binding.root)
        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        initToolbar()
        initRecycler()
        initEmarsys()
        // actionActive is still 0 here, so a successful refresh loads the cart rather than
        // starting checkout.
        ssoUtils.ssoRefresh(this)
    }

    fun initToolbar(){
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)
        actionBarCP = ActionBarCP(this,ActionBarCP.VIEW_COMING_CP_HOME,binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp,preferencesManager, apiRepository, this)
        setBottomMenuAction()
        binding.lyReal.headerToolbar.imgHome.setOnClickListener{
            Router.goHome(this, true)
        }
        // The delivery-address strip in the header is hidden; its cEnvio click target still works,
        // because txtEnvio triggers it with performClick.
        UtilsFunctions.show(binding.lyReal.headerToolbar.toolbarEnvio.root,false)
        binding.lyReal.headerToolbar.toolbarEnvio.cEnvio.setOnClickListener { actionBarCP.showBottomDialogDirecciones() }
    }

    private fun setBottomMenuAction(){
        bottomBarAction = BottomBarAction(this,3,binding.lyBottomMenu.menuLy, preferencesManager)
        bottomBarAction.init()
    }

    fun initRecycler(){
        // Two adapters share the layout: rvEmpty holds the recommendations shown when the cart is
        // empty, and recyclerView holds the cart rows. Both report clicks back to this activity.
        emarsysProductAdapter = EmarsysProductAdapter(this,this)
        binding.lyReal.rvEmpty.adapter = emarsysProductAdapter
        carritoAdapter = CarritoAdapter(this,this)
        binding.lyReal.recyclerView.adapter = carritoAdapter
    }

    fun initEmarsys(){
        // Seeds the recommendation list with one placeholder entry so the empty-cart list has
        // content before results arrive; emarsysResult appends to this same list.
        val itemModel = ItemProductModel(typeView = 4)
        dataModelEmarsys.add(itemModel)
        emarsysProductAdapter.dataChange(dataModelEmarsys)
        emarsysLogics = EmarsysLogics(this,preferencesManager,this)
        emarsysLogics.setEmarsysLogic(RecommendationLogic.cart(),12,1,7)
    }

    fun initObservers(){
        vmCarrito.responseCarrito.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Only a 200 response is parsed. A body with no "data" key counts as an empty
                    // cart.
                    if (it.code == 200)
                        it.data?.let { response ->
                            val responseBody = response.string().convertToObject()
                            // Parsing and rendering errors are caught and sent to Crashlytics, so
                            // a bad body leaves the screen as it was instead of crashing.
                            try {
                                if(responseBody.has("data"))
                                    loadData(responseBody.getJSONObject("data"))
                                else
                                    showLyEmpty()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 404 from the cart request is treated as having no cart, so the empty
                    // layout is shown instead of an error message.
                    if(it.code == 404)
                        showLyEmpty()
                    else
                        showError()
                }
            }
        }
        vmCarrito.responseDelete.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let {
                        TagueoModel.tagueoAnalitycs(this, "mi_carrito", TagueoModel.tagueoCustomString("carrito","eliminar_producto"))
                        val responseBody = it.string().convertToObject()
                        try {
                            // A delete response carries the whole updated cart, so the screen is
                            // redrawn from its "data" object. If that key is missing, loadData is
                            // skipped and only Crashlytics records it.
                            loadData(responseBody.getJSONObject("data"))
                        } catch (e:Throwable){
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
        vmCarrito.responseModify.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Quantity changes are applied only on a 201 response; any other success code
                    // leaves the screen unchanged.
                    if (it.code == 201)
                        it.data?.let { response->
                            val responseBody = response.string().convertToObject()
                            val data = responseBody.getJSONObject("data")
                            loadData(data)
                        }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
        vmCarrito.responseDelivery.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200)
                        it.data?.let { response ->
                            val responseBody = response.string().convertToObject()
                            // Only the "shipping" object of the delivery response is used, to fill
                            // in the delivery date text.
                            if(responseBody.has("shipping"))
                                setFechaEntregaCartItem(responseBody.getJSONObject("shipping"))
                        }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun initCaja(){
        // Checkout-start events are logged before the request is sent, so they are recorded even
        // if the request then fails.
        TagueoModel.singularBeginCheckout(vmCarrito.listIds.length(),vmCarrito.listIds)
        TagueoModel.tagueoAnalitycs(this, "begin_checkout", TagueoModel.tagueoCart(vmCarrito.totalCarritoPrice, vmCarrito.bundlesCart))
        TagueoModel.tagueoFacebookBeginCheckout(logger,vmCarrito.idCarrito,"fb_mobile_initiated_checkout",vmCarrito.listIds.length(),false,vmCarrito.totalCarritoPrice)
        // Each call observes a new LiveData returned by initCaja, so every checkout attempt gets
        // its own observer.
        vmCarrito.initCaja().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (it.code == 200) {
                        loading.dismiss()
                        TagueoModel.tagueoAnalitycs(this, "mi_carrito", TagueoModel.tagueoCustomString("carrito","comprar_producto"))
                        // Checkout continues only when the response has a csc-key header. Its
                        // first value is saved to preferences for the following checkout steps,
                        // and with no header nothing navigates.
                        it.headers?.values("csc-key")?.let {
                            if(it.isNotEmpty()){
                                preferencesManager.setStringPrefVal("csc-key", it[0])
                                Router.goDireccionesCaja(this, totalPrice = vmCarrito.totalCarritoPrice)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 409 means a product is out of stock and gets its own message; every other
                    // error gets the generic one.
                    if(it.code == 409)
                        customSnack.showMessage("Producto Agotado",4)
                    else
                        showError()
                }
                else -> {}
            }
        }
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde",0)
    }

    fun goValidate(view: View) {
        // Starting checkout turns off the abandonment tag and switches the SSO success callback to
        // initCaja. The token is refreshed again before the checkout call.
        actionToTag = false
        actionActive = 1
        loading.show()
        ssoUtils.ssoRefresh(this)
    }

    fun showLyEmpty(){
        binding.lyReal.cCarrito.visibility = android.view.View.GONE
        binding.lyReal.rvEmpty.visibility = android.view.View.VISIBLE
        // Resets the stored cart counter to "0" and redraws the bottom bar badge from it.
        preferencesManager.setStringPrefVal("cartCounter","0")
        bottomBarAction.localCart()
    }

    fun loadData(data : JSONObject){
        // A missing or empty products array is treated exactly like an empty cart.
        if(!data.has("products")){
            showLyEmpty()
            return
        }
        if(data.getJSONArray("products").length() <= 0){
            showLyEmpty()
            return
        }
        // The badge key "countcart" stores the number of product entries in the response, while
        // "cartCounter" below stores the size of the built item list.
        setBadgeCount(data.getJSONArray("products").length().toString())
        val totalPrice = data.getDouble("totalPrice")
        vmCarrito.totalCarritoPrice = totalPrice
        // modelData is cleared and arrayProducts replaced before carritoModel runs, so the item
        // list is rebuilt from this response alone. Tracking, the adapter and the counter all read
        // modelData only after that.
        vmCarrito.modelData = arrayListOf()
        vmCarrito.arrayProducts = JSONArray()
        vmCarrito.arrayProducts = data.getJSONArray("products")
        vmCarrito.carritoModel()
        trackCart()
        carritoAdapter.dataChange(vmCarrito.modelData)
        binding.lyReal.cCarrito.visibility = android.view.View.VISIBLE
        setClickLinkCP()
        setUiTotalProducts(data)
        preferencesManager.setStringPrefVal("cartCounter",vmCarrito.modelData.size.toString())
        bottomBarAction.localCart()
    }

    fun setClickLinkCP(){
        val cp = preferencesManager.getStringPrefVal("cp")
        val colonia = preferencesManager.getStringPrefVal("calle")
        // With no saved postal code, the prompt is colored from index 9, the length of "Envío a:
        // ", to the end, so only "Introduce un CP" is highlighted.
        if(cp == ""){
            val direccion = "Envío a: Introduce un CP"
            val ss = SpannableString(direccion)
            val colorBlueish = ForegroundColorSpan(ContextCompat.getColor(this, R.color.bluish))
            ss.setSpan(colorBlueish, 9, direccion.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.lyReal.txtEnvio.text = ss
            binding.lyReal.txtEnvio.movementMethod = LinkMovementMethod.getInstance()
        }else{
            var direccion = ""
            var direccionDefault = preferencesManager.getStringPrefVal("direccionPredeterminada")
            // When the saved default address starts with the "Enviar a" prefix, the prefix is
            // dropped and only the text before the first comma is kept. Otherwise direccion stays
            // empty.
            if(direccionDefault.contains("Enviar a")) {
                direccion = direccionDefault.replace("Enviar a", "")
                direccion = direccion.split(",")[0]
            }
            // If that text already contains the postal code, the code is moved to the end.
            // Otherwise the text, postal code and the saved "calle" value are joined with commas.
            direccion = if(direccion.contains(cp)) {
                "Envío a: <font color='#2591b4'>${direccion.replace(cp, "")} $cp</font>"
            }else
                "Envío a: <font color='#2591b4'>$direccion,$cp,$colonia</font>"
            binding.lyReal.txtEnvio.text = Html.fromHtml(direccion, Html.FROM_HTML_MODE_LEGACY)
        }
        // Tapping the address line does the same thing as tapping the header's address control: it
        // opens the address picker.
        binding.lyReal.txtEnvio.setOnClickListener {
            binding.lyReal.headerToolbar.toolbarEnvio.cEnvio.performClick()
        }
    }

    fun setEnvioGratis(){
        binding.lyReal.txtEnvioCosto.visibility = android.view.View.VISIBLE
        binding.lyReal.txtEnvioCosto.text = "ENVÍO GRATIS"
        binding.lyReal.txtEnvioCosto.setTextColor(ContextCompat.getColor(this, R.color.algae))
    }

    fun setUiTotalProducts(data : JSONObject){
        val isFreeShipping = data.getBoolean("isFreeShipping")
        // Free shipping is shown when the cart-level flag is set. Otherwise it depends only on the
        // first item's shipping flag, and the label is hidden for an empty list.
        if(isFreeShipping)
            setEnvioGratis()
        else{
            if(vmCarrito.modelData.size > 0){
                if(vmCarrito.modelData[0].shipping)
                    setEnvioGratis()
                else
                    binding.lyReal.txtEnvioCosto.visibility = android.view.View.GONE
            }else
                binding.lyReal.txtEnvioCosto.visibility = android.view.View.GONE
        }
        var totalItems = data.getInt("totalItems")
        // The plural depends on totalItems: 1 gives "Total (1 producto):" and 3 gives "Total (3
        // productos):". A value of 0 also takes the plural form.
        val products = totalItems.toString()+ if(totalItems > 1)" productos)" else " producto)"
        binding.lyReal.tvTotalProductos.text = "Total ($products:"
        binding.lyReal.tvTotal.text = Utils.numberFormat(vmCarrito.totalCarritoPrice)
    }

    fun setFechaEntregaCartItem(data : JSONObject){
        // The isInitialized check avoids an exception when the delivery-date view has not been
        // assigned, and responses without "date_text" are ignored.
        if(data.has("date_text") && ::viewConoceCuanDoLLegaProductCarrito.isInitialized){
            val date_text = data.getString("date_text")
            val texto = viewConoceCuanDoLLegaProductCarrito.findViewById<TextView>(R.id.txt_fecha_entrega)
            texto.text = date_text
        }
    }

    /**
     * Stores the count under "countcart" and redraws the bottom bar badge from the stored value.
     */
    fun setBadgeCount(count: String) {
        preferencesManager.setStringPrefVal("countcart", count)
        bottomBarAction.localCart()
    }

    private fun showDialogDeleteItem(data : JSONObject){
        val dialog = AlertDialog.Builder(this).create()
        dialog.setTitle("")
        dialog.setMessage("¿Seguro que deseas eliminar tu producto?")
        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "Si, eliminar"
        ) { dialog, _ ->
            dialog.dismiss()
            // The delete request is sent only after the user confirms. Cancelling just closes the
            // dialog.
            eliminarProducto(data)
        }

        dialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, "No"
        ) { dialog, _ ->
            dialog.dismiss()
        }
        // Button styling is applied in the show listener because getButton returns the buttons
        // only once the dialog is shown.
        dialog.setOnShowListener {
            val btnN: Button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            val btnP: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnN.setTextColor(ContextCompat.getColor(this, R.color.primary))
            btnN.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            btnN.isAllCaps = false
            btnP.setTextColor(ContextCompat.getColor(this, R.color.primary))
            btnP.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            btnP.isAllCaps = false
        }
        dialog.show()
    }

    /**
     * Expects the row JSON to hold a "product" array, which is sent as-is, and a "deleteAF" object
     * with id, title, salePrice, quantity, brand and category, which is used only for analytics.
     */
    fun eliminarProducto(data: JSONObject){
        val body = JSONObject()
        body.put("owner",vmCarrito.idCarrito)
        body.put("products",data.getJSONArray("product"))
        val quantity = data.getJSONObject("deleteAF").getInt("quantity")
        val title = data.getJSONObject("deleteAF").getString("title")
        val price = data.getJSONObject("deleteAF").getDouble("salePrice")
        val id = data.getJSONObject("deleteAF").getString("id")
        TagueoModel.singularRemoveProductCart(quantity, title,price,id)
        // The value logged for the removal is the unit price times the quantity; for example, 2
        // units at 150.0 log 300.0.
        val totalPrice = data.getJSONObject("deleteAF").getDouble("salePrice") * data.getJSONObject("deleteAF").getInt("quantity")
        val detalle = ItemDetalle(data.getJSONObject("deleteAF").getString("id"),data.getJSONObject("deleteAF").getString("title"),
            sale_price = data.getJSONObject("deleteAF").getDouble("salePrice").toString(),
            brand = data.getJSONObject("deleteAF").getString("brand"))
        val item = TagueoModel.tagueoItem(detalle,data.getJSONObject("deleteAF").getString("category"))
        TagueoModel.tagueoAnalitycs(this,"remove_from_cart", TagueoModel.tagueoCart(totalPrice, arrayOf(item)))
        // Setting delete.value is the only step here that hands the removal to the view model. The
        // responseDelete observer then redraws the cart.
        vmCarrito.delete.value = body
    }

    fun modificarCantidadProducto(data : JSONArray){
        val body = JSONObject()
        body.put("owner",vmCarrito.idCarrito)
        body.put("products",data)
        // The new quantities are sent with the cart id as owner. The screen is redrawn from the
        // responseModify observer once a 201 arrives.
        vmCarrito.modify.value = body
        carritoAdapter.notifyDataSetChanged()
    }

    private fun validateWish(imageView: ImageView, idProducto: String){
        // The selected heart and product id are kept in the view model while the wish-list call
        // runs.
        vmCarrito.imageViewWishListSelected = imageView
        vmCarrito.idProductWishListSelected = idProducto
        // The heart's view tag holds the current state. Only "noFavorito" adds; any other value,
        // including a null tag (whose string is "null"), removes.
        if(imageView.tag.toString() == "noFavorito")
            addProductToWish(imageView,idProducto)
        else
            deleteProductToWish(imageView,idProducto)
    }

    fun addProductToWish(imageView: ImageView, idProducto: String){
        // The tag and animation change at once, before the wish-list request, so the heart
        // reflects the new state right away.
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)
        val objProductWishList: JSONObject = MainFunctions.getObjProductWishList(idProducto,preferencesManager)
        MainFunctions.addProductToWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    fun deleteProductToWish(imageView: ImageView, idProducto: String){
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)
        val objProductWishList: JSONObject = MainFunctions.getObjProductWishList(idProducto,preferencesManager)
        MainFunctions.deleteProductWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    /**
     * Sends three cart views: the recommendation cart event, a view_cart event with the total, and
     * a view_item_list event built per item.
     */
    fun trackCart(){
        TagueoModel.emarsysCart(vmCarrito.modelEmarsys)
        TagueoModel.tagueoAnalitycs(this,"view_cart",
            TagueoModel.tagueoCart(vmCarrito.totalCarritoPrice,vmCarrito.bundlesCart))
        tagueoCar()
    }

    private fun tagueoCar(){
        // One bundle per built item with id, quantity and sale price; count follows the list
        // index, so the array is filled in order.
        val bundles = Array(vmCarrito.modelData.size){ Bundle() }
        var count = 0
        vmCarrito.modelData.forEachIndexed{ _, it ->
            val bundle = Bundle()
            bundle.putString("item_id",it.id)
            bundle.putInt("quantity",it.quantity)
            bundle.putDouble("price",it.salePrice)
            bundles[count] = bundle
            count++
        }
        TagueoModel.tagueoAnalitycs(this, "view_item_list", TagueoModel.tagueoViewItemList("carrito_cs","carrito_cs",bundles))
    }

    /**
     * Action strings that are not listed below are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when(action){
            "eliminar" -> showDialogDeleteItem(json)
            "cantidad" -> {
                val newCantidad = json.getJSONArray("product")
                modificarCantidadProducto(newCantidad)
            }
            "wishListProduct" -> {
                // The row puts the heart ImageView itself into the JSON under "heart", so it is
                // read back with a cast rather than as a JSON value.
                val imageView = json.get("heart") as ImageView
                val idProduct = json.getString("idProducto")
                validateWish(imageView,idProduct)
            }
            "changeDelivery" -> {
                // Both delivery actions call createUrl on the view model; the delivery result is
                // handled by the responseDelivery observer.
                vmCarrito.createUrl()
            }
            "changeDeliveryCp" -> {
                vmCarrito.createUrl()
            }
        }
    }

    override fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int) {
        // Non-empty results are added after a title entry, and are appended to the existing list
        // rather than replacing it. The adapter update is posted to the UI thread, so this
        // callback may arrive on any thread.
        if(emarsysModel.isNotEmpty()){
            val itemModel = ItemProductModel(title = "Te pueden interesar", typeView = 9)
            dataModelEmarsys.add(itemModel)
            dataModelEmarsys.addAll(emarsysModel)
            runOnUiThread { emarsysProductAdapter.dataChange(dataModelEmarsys) }
        }
    }

    // 0: load the cart after the SSO refresh, 1: continue to checkout
    private var actionActive = 0
    /**
     * The same refresh callback serves two flows: actionActive 0 loads the cart, and any other
     * value starts checkout.
     */
    override fun onSuccesSsoRefreshViewAction() {
        if(actionActive == 0)
            vmCarrito.initCarrito()
        else
            initCaja()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // Retries the refresh up to 3 times. On the fourth failure the dialog is closed, and a 400
        // logs the user out while any other code opens the general error screen.
        if(countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        }else{
            loading.dismiss()
            if(code == 400)
                logOut()
            else
                Router.goGeneralError(this)
        }
    }

    /**
     * A 401 during refresh logs the user out immediately, without retries.
     */
    override fun on401SsoRefreshViewAction() {
        logOut()
    }

    fun logOut(){
        // Logout ends in clearSharedData whether the server call succeeds or fails, so local
        // session data is always cleared and the login screen opened.
        vmLogin.ssoLogOut().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {  loading.show() }
                NetworkResponse.Status.SUCCESS -> {
                    clearSharedData()
                }
                NetworkResponse.Status.ERROR -> {
                    clearSharedData()
                }
            }
        }
    }

    fun clearSharedData(){
        loading.dismiss()
        RouterLogin.clearDataAndGoLogin(this,preferencesManager,false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // The bag item of the shared toolbar menu is hidden on this screen.
        val menuItem = menu?.findItem(R.id.action_bolsa)
        menuItem?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager, true)
    }

    override fun onResume() {
        super.onResume()
        Instana.setView("Carrito")
        // The header postal code is re-checked on every resume, so a change made on another screen
        // shows up when returning here.
        ActionBarCP.validateToolbarCP(preferencesManager,binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp)
    }

    override fun onBackPressed() {
        // When the cart is the only activity in its task, back goes home with a cleared stack
        // instead of closing the app.
        if(isTaskRoot)
            Router.goHome(this,clearStack = true)
        else
            super.onBackPressed()
    }

    override fun onDestroy() {
        // Abandonment is logged whenever the screen is destroyed, unless goValidate started
        // checkout.
        if (actionToTag)
            TagueoKeys.tagueoClick(this, "abandono_carrito_cs")
        super.onDestroy()
    }

}
