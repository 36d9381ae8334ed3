/*
 * Shows the user's orders as a paged list with a date-range filter, and waits for a session
 * refresh before loading anything. onCreate builds the toolbar and RecyclerView, then init starts
 * an SSO refresh whose success callback makes the first getPedidos call. getPedidos observes the
 * view model's request, and loadData turns each order in the JSON into one header row followed by
 * one row per product, all in vmPedidos.pedidos, which is then pushed to PedidosAdapter. Paging
 * depends on vmPedidos.page, vmPedidos.totalPages and the isLoading flag; a placeholder row is
 * appended while a later page loads and removed when it arrives or fails.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AbsListView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerPedidosBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListNewHeaderBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.PedidoPaymentMethod
import com.melvirel.claroshop.models.PedidoProductModel
import com.melvirel.claroshop.models.PedidoShop
import com.melvirel.claroshop.models.PedidoStatusModel
import com.melvirel.claroshop.models.PedidosModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import android.app.Dialog

@AndroidEntryPoint(AppCompatActivity::class)
class PedidosActivity : Hilt_PedidosActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction {
    /**
     * Holds the state that outlives a single request: the order rows, the current page, totalPages
     * and the active filtro string.
     */
    private val vmPedidos: PedidosViewModel by viewModels()
    private lateinit var pedidosAdapter: PedidosAdapter
    private lateinit var layoutManagerRv: LinearLayoutManager

    private lateinit var binding: ContainerPedidosBinding

    //elementos para paginacion
    private var isScrolling = false
    /**
     * Refreshed on every onScrolled call from the layout manager and used only for the end-of-list
     * test.
     */
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0

    /**
     * True from the moment a next page is requested until loadData or the ERROR branch clears it;
     * it blocks duplicate page requests and tells both branches that the last row is a placeholder
     * that must be removed.
     */
    private var isLoading = false

    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    //Utils
    private lateinit var ssoUtils: SSOUtils
    /**
     * Counts refresh retries after failure; it is never reset here, so at most three retries
     * happen over the activity's life.
     */
    private var countErrorRefreshToken = 0

    //toolbar
    private var bolsaItem: MenuItem? = null
    private var localLayerDrawable: LayerDrawable? = null
    private lateinit var toolbar: Toolbar

    //Filtros
    private var noFilter : Boolean = false
    /**
     * Built once in initDialogFiltro and reused on every showFiltros call.
     */
    private lateinit var dialogFiltros: Dialog


    /**
     * binding must be inflated before the init methods run, because each of them reads views from
     * it; init comes last because it shows the loading dialog and starts the session refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerPedidosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initRecyclerView()
        init()

    }

    fun initToolbar(){
        toolbar = binding.lyReal.toolbar.toolbar
        setSupportActionBar(toolbar)
        binding.lyReal.toolbar.tvTitle.text = "Mis pedidos"
        binding.lyReal.toolbar.imgBack.visibility = View.GONE
        //Evento de los componentes menu
        val bottomBarAction = BottomBarAction(this,-2, binding.lyBottomMenu.menuLy, preferencesManager)
        bottomBarAction.init()
    }

    fun initRecyclerView(){
        pedidosAdapter = PedidosAdapter(this,this)
        // Kept in a field so the scroll listener can read child count, item count and first
        // visible position.
        layoutManagerRv = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        binding.lyReal.recyclerView.apply {
            layoutManager = layoutManagerRv
            adapter = pedidosAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a finger-driven scroll arms paging, so scrolls that start without a
                    // touch never load another page.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                        isScrolling = true
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    currentItems = layoutManagerRv.childCount
                    totalItems = layoutManagerRv.itemCount
                    scrollOutItems = layoutManagerRv.findFirstVisibleItemPosition()
                    // End-of-list test: for example, 5 visible rows starting at position 15 with
                    // 20 items gives 5 + 15 = 20; dy > 0 limits this to downward scrolls.
                    if (isScrolling && currentItems + scrollOutItems == totalItems && dy > 0) {
                        isScrolling = false
                        //fetch data
                        if (!isLoading){
                            // page is raised before the request so the view model asks for the
                            // next page; if the request fails, the ERROR branch lowers it again.
                            if (vmPedidos.page < vmPedidos.totalPages){
                                vmPedidos.page = vmPedidos.page + 1
                                isLoading = true
                                getPedidos()
                            }
                        }

                    }
                }
            })
        }

    }

    fun init(){
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        ssoUtils = SSOUtils(this,preferencesManager, apiRepository)
        // The list is not loaded here; onSuccesSsoRefreshViewAction calls getPedidos once the
        // refresh succeeds.
        ssoUtils.ssoRefresh(this)
        loading.show()

        initDialogFiltro()

        binding.lyReal.btnAction.setOnClickListener {
            // noFilter becomes true only when an unfiltered query came back empty, and the button
            // then sends the user home instead of refetching.
            if (noFilter){
                Router.goHome(this, true)
            }else{
                // The label and filtro are set to the same values the dialog uses for position 0.
                binding.lyReal.tvFiltro.text = "Ver todos los pedidos"
                vmPedidos.filtro = ""
                loading.show()
                getPedidos()
            }
        }

        // Back always goes home with a cleared stack instead of returning to the previous screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                Router.goHome(this@PedidosActivity, clearStack = true, finish = true)
            }

        })


    }

    fun getPedidos(){
        // A non-empty list means this is a next-page load, so a placeholder row (80 where real
        // rows pass 1 or 2) is appended and shown. On a first load, or after the filter dialog
        // clears the list, no placeholder is added.
        if (vmPedidos.pedidos.isNotEmpty()){
            binding.lyReal.recyclerView.post {
                val pedidosModel = PedidosModel("",PedidoStatusModel(),"","","","","",PedidoProductModel(),arrayListOf(),0,80)
                vmPedidos.pedidos.add(pedidosModel)
                pedidosAdapter.dataChange(vmPedidos.pedidos)
            }
        }
        // The non-null assertion throws if filtro is null; this screen only ever sets it to "" or
        // a day count.
        vmPedidos.getPedidos(vmPedidos.filtro!!).observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    // Only a 200 body is parsed; other success codes just close the loading
                    // dialog.
                    if (it.code == 200){
                        if (it.data != null){
                            val jsonObject = convertToObject(it.data.string())
                            try {
                                // Parsing is posted to the RecyclerView queue, so it runs after
                                // the placeholder add posted earlier, and loadData's removal of
                                // the last row hits that placeholder.
                                binding.lyReal.recyclerView.post {
                                    val jsonPagination = jsonObject.getJSONObject("pagination")
                                    val jsonData = jsonObject.getJSONArray("data")
                                    loadData(jsonPagination, jsonData)
                                }
                            }catch (e: Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // Only page loads roll back; a failed first load leaves page and list
                    // untouched.
                    if (isLoading){
                        // Drops the placeholder row and steps the page back so the page can be asked for again.
                        binding.lyReal.recyclerView.post {
                            if (vmPedidos.pedidos.isNotEmpty()) {
                                vmPedidos.pedidos.removeAt(vmPedidos.pedidos.size - 1)
                                pedidosAdapter.dataChange(vmPedidos.pedidos)
                            }
                        }
                        isLoading = false
                        // For example, if page 3 fails, page goes back to 2 so the next scroll to
                        // the bottom asks for page 3 again.
                        vmPedidos.page = vmPedidos.page - 1
                    }
                    // A 404 means no orders. The filter card is hidden only when no filter is
                    // active, so a user with a filter can still change it.
                    if (it.code == 404){
                        if ( vmPedidos.filtro.equals("",ignoreCase = true)){
                            binding.lyReal.cardFiltros.visibility = View.GONE
                        }
                        showLyEmpty()
                    }else{
                        showError()
                    }
                }
                else -> {}

            }
        }
    }

    fun showLyEmpty(){
        binding.lyReal.recyclerView.visibility = View.GONE
        binding.lyReal.lyNotFound.visibility = View.VISIBLE

        // These keys match the filtro values set in initDialogFiltro; any other value falls back
        // to the generic text.
        when (vmPedidos.filtro){
            ""->{
                binding.lyReal.tvCondition.text = "Actualmente no cuentas con ningún pedido"
                noFilter = true
            }
            "7"->{
                binding.lyReal.tvCondition.text = "No tienes pedidos de los últimos 7 días"
            }
            "30"->{
                binding.lyReal.tvCondition.text = "No tienes pedidos de los últimos 30 días"
            }
            "180"->{
                binding.lyReal.tvCondition.text = "No tienes pedidos de los últimos 6 meses"
            }
            "360"->{
                binding.lyReal.tvCondition.text = "No tienes pedidos de los últimos 12 meses"
            }
            else->{
                binding.lyReal.tvCondition.text = "Actualmente no cuentas con ningún pedido"
            }
        }

        if (noFilter){
            binding.lyReal.btnAction.text = "Comenzar a comprar"
        }
    }

    fun loadData(pagination: JSONObject, data: JSONArray){
        // The placeholder is the last row here, because the posted add ran before this posted
        // parse.
        if (isLoading){
            if (vmPedidos.pedidos.isNotEmpty()) {
                vmPedidos.pedidos.removeAt(vmPedidos.pedidos.size - 1)
                pedidosAdapter.dataChange(vmPedidos.pedidos)
            }
            isLoading = false
        }
        // Updated on every response; it is the upper bound the scroll listener checks before
        // requesting another page.
        vmPedidos.totalPages = pagination.getInt("total_pages")

        val length = data.length()
        for (i in 0 until length){
            val jsonObject = data.getJSONObject(i)
            val orderNumber = jsonObject.getString("order_number")
            //State
            val jsonState = jsonObject.getJSONObject("status")
            val id = jsonState.getString("id")
            val nameState = jsonState.getString("name")
            // Stays at its default when payment_method is missing or has fields of the wrong type,
            // because the catch below swallows the error.
            var pedidoPaymentMethod = PedidoPaymentMethod()

            try {
                if (jsonObject.has("payment_method")){
                    val jsonPayment = jsonObject.getJSONObject("payment_method")

                    val idPayMet = jsonPayment.getInt("id")
                    val namePayMet = jsonPayment.getString("name")

                    pedidoPaymentMethod = PedidoPaymentMethod(idPayMet,namePayMet)
                }
            }catch (_: Exception){}

            //numero de apedido
            val pedidosModel = PedidosModel(orderNumber, PedidoStatusModel(), "","","","","",PedidoProductModel(),
                arrayListOf(),0,1,
                pedidoPaymentMethod)

            // The header row for the order is added before its product rows, so each order appears
            // in the list as a header followed by its products.
            vmPedidos.pedidos.add(pedidosModel)
            //Products
            val jsonArrayProducts = jsonObject.getJSONArray("products")
            val lastPosition : Int
            val isAuth: Boolean
            // For the two pending states only the order's last product gets the help flag; for any
            // other status every product gets it.
            when (nameState.lowercase()){
                "pendiente de pago", "pendiente de autorizar" ->{
                    // For example, with 3 products lastPosition is 2 and only j = 2 is marked;
                    // with no products it is -1 and nothing is marked.
                    lastPosition = jsonArrayProducts.length() - 1
                    isAuth = false
                }else ->{
                    lastPosition = 0
                    isAuth = true
                }
            }
            //Array con los ids relacionados a los productos
            val listRelatedProductsIds = ArrayList<String>()
            // Collected in a separate first pass so every product row of the order carries the
            // full list of related ids.
            val lengthIds = jsonArrayProducts.length()
            for (j in 0 until lengthIds){
                val product = jsonArrayProducts.getJSONObject(j)
                val relatedId = product.getString("related_product_id")
                listRelatedProductsIds.add(relatedId)
            }

            val length = jsonArrayProducts.length()
            for (j in 0 until length){
                val product = jsonArrayProducts.getJSONObject(j)
                val idProduct = product.getString("id")
                val relatedId = product.getString("related_product_id")
                val nameProduct = product.getString("name")
                val statusProduct = product.getString("status")
                // images counts only when it is a JSON array; otherwise there is no image and the
                // url is empty.
                val arrayImages: JSONArray = if (product.opt("images") is JSONArray) product.getJSONArray("images") else JSONArray()
                val image = if (arrayImages.length() >=1)arrayImages.getJSONObject(0).getString("url") else ""
                //tracking
                val tracking = product.getJSONObject("tracking")
                val modelTracking = vmPedidos.getTracking(tracking)
                //fecha de entrega
                val jsonDateDelivery = product.getJSONObject("delivery_date")
                val modelDateDelivery = vmPedidos.getDeliveryDate(jsonDateDelivery)

                // The shop stays at its default unless shop contains idTienda; a missing name
                // there throws and is swallowed, leaving the shop possibly half filled.
                val shop = PedidoShop()
                try {
                    if (product.has("shop")){
                        val jsonShop = product.getJSONObject("shop")
                        if (jsonShop.has("idTienda")){
                            val idTienda = jsonShop.getString("idTienda")
                            val nameTienda = jsonShop.getString("name")
                            shop.idTienda = idTienda
                            shop.name = nameTienda
                        }
                    }
                }catch (_: Throwable){}

                // The help flag is true for every product when isAuth is true; otherwise only for
                // j == lastPosition.
                val isPending = if (!isAuth){
                    j == lastPosition
                }else{
                    true
                }

                // Missing price becomes 0.0.
                val jsonPrice = if (product.has("price")) product.getDouble("price") else 0.0


                // Stays true when the date is missing, empty, the text "null", or cannot be
                // parsed; it becomes false only when the parsed date differs from now by more than
                // 30 as measured by Utils.difareceBetweenDate.
                var isLowDeliveryDate = true
                try {
                    if (product.has("delivery_date")){
                        val json = product.getJSONObject("delivery_date")
                        if (json.has("delivery_date")){
                            val dmy = json.getString("delivery_date")
                            if (dmy.isNullOrEmpty().not() && dmy.lowercase() != "null"){
                                val format = SimpleDateFormat("dd-MM-yyyy")
                                val _date : Date = format.parse(dmy)
                                val date = _date.time
                                val currentDate = System.currentTimeMillis()
                                val diference = Utils.difareceBetweenDate(date,currentDate)
                                isLowDeliveryDate = diference <=30L
                            }
                        }
                    }
                }catch (_: Exception){}


                //productos
                val pedidoProductModel = PedidoProductModel(idProduct,nameProduct, image, status =  statusProduct,
                    tracking = modelTracking, deliveryDate = modelDateDelivery, shop = shop,
                showAyuda = isPending, price = jsonPrice, idRelatedProduct = relatedId, timeValidDinamicHelp =isLowDeliveryDate)

                // Each product row carries the order's status id and name, while the header row
                // keeps an empty status.
                val pedidoStatusModel = PedidoStatusModel(id,nameState)
                //item pedido
                val pedidoModels = PedidosModel(orderNumber, pedidoStatusModel, "", "","","","",pedidoProductModel,
                listRelatedProductsIds, 0, 2, pedidoPaymentMethod)
                vmPedidos.pedidos.add(pedidoModels)
            }
        }
        // Only a non-empty result swaps the not-found layout back for the list; an empty page
        // leaves visibility as it was.
        if(vmPedidos.pedidos.isNotEmpty()){
            binding.lyReal.lyNotFound.visibility = View.GONE
            binding.lyReal.recyclerView.visibility = View.VISIBLE
        }
        // toList gives the adapter a new list, separate from the view model's list that later
        // pages keep changing.
        pedidosAdapter.dataChange(vmPedidos.pedidos.toList())
    }

    override fun itemClick(action: String, json: JSONObject) {
    }

    fun showError(){
        // One generic message for every failure that is not a 404.
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    //Filtros
    fun showFiltros(view: View){
        // Filters are applied in the list's click handler set up in initDialogFiltro.
        dialogFiltros.show()
    }
    private fun initDialogFiltro(){
        val items = ArrayList<String>().apply {
            add("Ver todos los pedidos")
            add("Últimos 7 días")
            add("Últimos 30 días")
            add("Últimos 6 meses")
            add("Último año")
        }
        val dBinding = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialogFiltros = Dialog(this)
        dialogFiltros.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogFiltros.setContentView(dBinding.root)

        dBinding.tvTitle.text = "Filtrar por:"
        // The labels' order defines the index mapping used in the click handler.
        val adapter = TestAdapter(this, items)
        dBinding.listView.adapter = adapter
        // The dialog opens with index 2 highlighted.
        adapter.selectedIndex = 2
        dBinding.listView.setOnItemClickListener { parent, view, position, id ->
            adapter.selectedIndex = position
            binding.lyReal.tvFiltro.text = items[position]
            dialogFiltros.dismiss()

            if (position == 0){
                vmPedidos.filtro = ""

            }else {
                // Maps the index to a day count, e.g. position 3 gives "180"; the else value
                // cannot be reached with the five labels.
                vmPedidos.filtro = when(position){
                    1 -> "7"
                    2 -> "30"
                    3 -> "180"
                    4 -> "360"
                    else -> "0"
                }
            }
            // A new filter restarts at page 1 with a fresh list, so getPedidos adds no placeholder
            // and loadData fills the list from scratch.
            vmPedidos.page = 1
            loading.show()
            vmPedidos.pedidos = ArrayList()
            getPedidos()

        }

    }

    //Session
    override fun onSuccesSsoRefreshViewAction() {
        // This is the first, and after each refresh the only, trigger of the initial order load.
        getPedidos()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // Failures 1 to 3 each retry the refresh; the fourth closes the loading dialog and opens
        // the general error screen.
        if (countErrorRefreshToken < 3){
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        }else{
            loading.dismiss()
            Router.goGeneralError(this)
        }
    }

    override fun on401SsoRefreshViewAction() {
        loading.dismiss()
        // A 401 on refresh clears the stored session data through RouterLogin and sends the user
        // to login.
        RouterLogin.clearDataAndGoLogin(this,preferencesManager)
    }

    //toolbar
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        val item = menu?.findItem(R.id.action_bolsa)
        bolsaItem = item
        // The cast assumes the bag icon is a LayerDrawable and throws otherwise, including when
        // the item is missing.
        localLayerDrawable = item?.icon as LayerDrawable
        val cartCounter = CartCounter(this,
            preferencesManager, apiRepository, localLayerDrawable, item)
        // CartCounter gets the menu item and its drawable to show the local cart count on the bag
        // icon.
        cartCounter.localCart()
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu clicks are handled entirely by Router, and its result is returned as this method's
        // result.
        return Router.actionMenuToolbar(this, item.itemId,preferencesManager)
    }


}
