/*
 * Runs the home screen: the home view model's widget response becomes a two-column grid, with a
 * sticky row of discovery tabs above it and a Clara chat bubble. The home LiveData drives it:
 * LOADING raises the loading flag that starts a polling timer, SUCCESS stores the widgets and
 * calls createHome, and a network-looking ERROR shows a no-connection panel. Discovery products
 * come from Emarsys Predict and are laid out in rows of three inside a container given to the view
 * model, then rebuilt on tab taps. itemClick routes the adapter's events; wish-list changes wait
 * for login and resume from the heart kept in the view model.
 */
package com.melvirel.claroshop.ui.home

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerHomeBinding
import com.melvirel.claroshop.databinding.WidgetHomeDiscoveryBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.home.adapters.HomeAdapter
import com.melvirel.claroshop.ui.home.liveStream.LiveStreamConfigHome
import com.melvirel.claroshop.ui.home.viewModels.HomeViewModel
import com.melvirel.claroshop.utils.BottomSheetUpdateCintillo
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.controlScrollChatButton.ControlScrollChatButton
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.melvirel.claroshop.viewModels.MainViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.Logic
import com.emarsys.predict.api.model.Product
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.instana.android.Instana

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONObject

/**
 * Receives adapter events through InterfaceItems, the login dialog's click through
 * InterfaceDialogSimple, the application's finish callback through BaseApplicationInterface, and
 * scroll position reports for the chat bubble through IControlScrollChatButton.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(), InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple, BaseApplication.BaseApplicationInterface, IControlScrollChatButton {

    /**
     * Hilt fills both injected fields during super.onCreate, so they are ready for everything init
     * calls.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository


    /**
     * Compared with a strict greater-than against Utils.difareceBetweenDate's result, so a
     * difference of exactly 14 does not show the credit dialog and 15 does.
     */
    private val TIME_SHOW_CREDIT_DIALOG_FULL = 14
    /**
     * View models obtained by viewModels() are scoped to this activity and outlive a recreation,
     * which is what lets createHome reuse vmHome's homeModel and discovery state after a rotation.
     */
    private val vmMain: MainViewModel by viewModels()
    val vmHome: HomeViewModel by viewModels()
    private val vmChatClara: ChatClaraViewModel by viewModels()
    internal lateinit var homeAdapter: HomeAdapter
    /**
     * Only ever set to true, by the loading observer once loading ends; the polling timer chain
     * stops re-arming as soon as it sees it true.
     */
    private  var serviceResponse:Boolean = false
    internal lateinit var binding: ContainerHomeBinding
    private lateinit var toolbar: Toolbar
    private lateinit var actionBarCP: ActionBarCP
    /**
     * Read from the launch intent, default 0; when it equals ActionBarCP.VIEW_COMING_CP_HOME the
     * address sheet opens each time a home response succeeds.
     */
    private  var viewComing = 0

    /**
     * Built once in init so onBackPressed shows and cancels the same instance.
     */
    private lateinit var toast:Toast
    /**
     * Seconds of polling accumulated by newCountDownTimer, 0.5 per expiry.
     */
    private var counterIteraciones = 0.0
    /**
     * Starts as "para ti", the one title getEmarsysLogyc maps to personal recommendations.
     */
    private  var discoveryHeaderSelected = "para ti"
    /**
     * Vertical holder for the discovery product rows; replaced by initContenedorDiscoverEmarsys,
     * cleared by restartDiscoveryHeader and refilled by createItemsEmarsys.
     */
    private lateinit var contenedorDiscoverEmarsys: LinearLayout
    /**
     * False until this activity has built or reattached the discovery widget; while false,
     * getEmarsysLogyc makes a fresh container and createItemsEmarsys hands it to the view model.
     */
    private var firstTimeDiscoveryHeader = false
    /**
     * Spinner of the tab that was last tapped, taken from the adapter's JSON; null until the first
     * tap.
     */
    private var progresBarDiscovery: ProgressBar? = null
    /**
     * Login dialog opened from a wish-list tap, kept so it can be dismissed once the login result
     * arrives.
     */
    private var dialogWish: Dialog? = null
    private lateinit var bottomBarAction: BottomBarAction

    /**
     * Zero means the first back press always falls into the toast branch.
     */
    private var lastBackPressTime: Long = 0

    private var controlScrollChat: ControlScrollChatButton? = null

    /**
     * The binding is inflated and set as content before init, because every init step reads views
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContainerHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as BaseApplication).setCallBack(this)
        val intent = intent

        viewComing = intent.getIntExtra("viewComing", 0)

        TagueoKeys.tagueoScreen(this, "hm_cs")
        TagueoKeys.tagueoScreen(this, "home_cs")

        // Created before init so createHome can register it on the home list when the first
        // response arrives.
        controlScrollChat = ControlScrollChatButton(this)
        init()
        initListeners()
    }

    private fun initListeners() {
        // Tapping the floating Clara bubble opens the web chat.
        binding.lyReal.chatClara.root.setOnClickListener {
            Router.goToWebChatClara(this)
        }
    }

    /**
     * Observers are registered before initHome creates homeAdapter; this holds because LiveData
     * delivers only to observers whose lifecycle is at least STARTED, so createHome never runs
     * during onCreate.
     */
    fun init() {
        initProgressHorizontal()
        initToolbar()
        setBottomMenuAction()
        toast = Toast.makeText(this, "¡Pulsa de nuevo para salir!", Toast.LENGTH_LONG)

        initObservers()
        initHome()
        valdiateCintillo()
        showDialogCSPrimerCompraHome()
        verifiyChatClara()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, hence this guard and the
        // @RequiresApi on the callee.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkNotificationPermission()
    }

    /**
     * Gives the top loading bar a three-stop gradient whose ends share the same color.
     */
    private fun initProgressHorizontal() {

        val colorStart =
            Color.parseColor("#EF3F3F") // Inicio rojo
        val colorMiddle =
            Color.parseColor("#FF9D64") // Punto intermedio degradado
        val colorEnd = Color.parseColor("#EF3F3F") // Final también rojo

        binding.lyReal.pbLoad.setGradientColors(
            intArrayOf(
                colorStart,
                colorMiddle,
                colorEnd
            )
        )
    }

    /**
     * Makes the header the support action bar, so onCreateOptionsMenu inflates into it, and builds
     * the address helper that writes into the tvDirCp label.
     */
    fun initToolbar() {
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)

        actionBarCP = ActionBarCP(
            this,
            ActionBarCP.VIEW_COMING_CP_HOME,
            binding.lyReal.headerToolbar.tvDirCp,
            preferencesManager,apiRepository
        )

        // Search tap is tagged before routing to the search screen.
        binding.lyReal.headerToolbar.toolbarBuscador.cBuscador.setOnClickListener {
            TagueoKeys.tagueoClick(this, "hm_cs_buscador")

            Router.goBuscador(this)
        }

        // Tapping the delivery area opens the addresses bottom sheet through the same helper
        // onResume and valdiateViewComingCP use.
        binding.lyReal.headerToolbar.cEnvio.setOnClickListener {
            TagueoKeys.tagueoClick(this, "hm_cs_direccion")

            actionBarCP.showBottomDialogDirecciones()
        }
    }


    // Getting Result Login function
    var resultLoginActionWishList  =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        validateIfIsLoginChromeCustomTabWhish()
    }

    /**
     * Runs from both the login activity result and onResume, and acts only while
     * BaseApplication.onResultSuccess is set, clearing the persisted SSO navigation first. Any
     * exception thrown while dismissing the dialog or adding the product is swallowed.
     */
    private fun validateIfIsLoginChromeCustomTabWhish(){

        if(BaseApplication.onResultSuccess){
            BaseApplication.clearSsoNavigationPersist()

            try{
                dialogWish?.dismiss()
                if(Router.stateLogin(preferencesManager)){

                    // The heart and id were stored by validateLoginWish before the login started;
                    // with no heart stored, nothing is added.
                    vmHome.imageViewWishListSelected?.let {  hearth ->
                        addProductToWish(hearth,vmHome.idProductWishListSelected)
                    }
                }

            }catch (e:Throwable){
            }
        }
    }

    // Validate if the view comes from CP
    fun valdiateViewComingCP(){
        // Called from the SUCCESS branch, so the address sheet appears only after the home has
        // been drawn.
        if(viewComing == ActionBarCP.VIEW_COMING_CP_HOME){
            actionBarCP.showBottomDialogDirecciones()
        }
    }


    /**
     * Decides whether to show the credit request dialog, and only after at least 3 app openings.
     * Logged-in example: haveCreditCS false, not blacklisted, request not incomplete and last
     * shown 20 apart gives 20 > 14, so it shows; with an incomplete request, daysLastRequest must
     * also exceed 14. Logged out, only the time since the last showing counts.
     */
    fun validateDialogSolicitarCredito(){

        val timesOpen = preferencesManager.getIntPrefVal("timesOpenApp")

        if(timesOpen >= 3){
            val daysLastShowSolicitarCredito =  preferencesManager.getLongPrefVal("showFullCreditWidget")

            val creditRequestIncomplete = preferencesManager.getBooleanPrefVal("creditRequestIncomplete")
            val creditBlackList = preferencesManager.getBooleanPrefVal("creditBlackList")
            val daysLastRequest = preferencesManager.getIntPrefVal("daysLastRequest")

            // Difference between the stored time of the last showing and now, as computed by
            // Utils.difareceBetweenDate.
            val diference = Utils.difareceBetweenDate(daysLastShowSolicitarCredito,System.currentTimeMillis())

            Log.d("VALUES_CREDIT","$creditRequestIncomplete - $creditBlackList - $daysLastRequest")

            if(Router.stateLogin(preferencesManager)){

                val haveCreditCS = preferencesManager.getBooleanPrefVal("haveCreditCS")

                // Banderas son verdaderas, no se muestra dialog.
                if(haveCreditCS == false && creditBlackList == false){

                    // Mostrar dialog si credit_request_incomplete es falso y ha pasado mas de TIME_SHOW_CREDIT_DIALOG_FULL días
                    if(creditRequestIncomplete == false && diference > TIME_SHOW_CREDIT_DIALOG_FULL){
                        showDialogCreditFull()
                    }
                    // Mostrar dialog si credit_request_incomplete es verdadero, ha pasado mas de TIME_SHOW_CREDIT_DIALOG_FULL días y han pasado mas de TIME_SHOW_CREDIT_DIALOG_FULL días desde la ultima solicitud
                    else  if(creditRequestIncomplete == true){
                        if(daysLastRequest > TIME_SHOW_CREDIT_DIALOG_FULL && diference > TIME_SHOW_CREDIT_DIALOG_FULL){
                            showDialogCreditFull()
                        }
                    }
                }
            }
            else{

                // Logged-out users are gated by time alone, without the credit flags.
                if(diference > TIME_SHOW_CREDIT_DIALOG_FULL){
                    showDialogCreditFull()
                }

            }
        }
    }

    /**
     * The current time is saved before the dialog opens, so the next check waits another full
     * period from this showing.
     */
    private fun showDialogCreditFull(){
        preferencesManager.setLongPrefVal("showFullCreditWidget",System.currentTimeMillis())
        Dialogos.showDialogSolicitarCredito(this)
    }

    // Validate Notifications Permision For >= Android 13
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun checkNotificationPermission() {
        // A request is launched only when the permission is missing and the system reports that no
        // rationale should be shown; when a rationale is due, nothing is shown.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            val shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)

            if (!shouldShow) {
                // Permiso no concedido y no se ha mostrado el mensaje anteriormente
                if(!shouldShow){
                    requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }

            }
        }
    }


    /**
     * Registered as a field initializer, as the Activity Result API requires registration before
     * the activity is started; the granted flag is not used.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->

        }



    /**
     * Sets up the sticky tab row as a horizontal list and the home list as a two-span grid; a tabs
     * adapter and visibility flag kept in vmHome are reapplied so a recreated activity shows the
     * same tab state.
     */
    fun initHome() {
        val spanCount = 2
        val span = GridLayoutManager(this, spanCount)

        homeAdapter = HomeAdapter(this, this, preferencesManager)

        binding.lyReal.recyclerDiscoveryHeader.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        homeAdapter.initDiscoveryRecyclerSticky(binding.lyReal.recyclerDiscoveryHeader)

        if (vmHome.widgetDiscoveryHeaderAdapter != null) {
            binding.lyReal.recyclerDiscoveryHeader.adapter = vmHome.widgetDiscoveryHeaderAdapter
        }


        if(vmHome.discoverHeaderStickyVisivibility){
            binding.lyReal.recyclerDiscoveryHeader.visibility = VISIBLE
        }
        else{
            binding.lyReal.recyclerDiscoveryHeader.visibility = GONE
        }

        binding.lyReal.recyclerView.apply {
            layoutManager = span
            adapter = homeAdapter
            setHasFixedSize(false)
        }

        // Lets the shared pool hold up to 1000 detached views of view type 1 for reuse instead of
        // inflating new ones.
        binding.lyReal.recyclerView.recycledViewPool.setMaxRecycledViews(1, 1000)

        // Items whose view type is 8 take one of the two spans, so two sit side by side; any other
        // type fills the whole row.
        span.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (homeAdapter.getItemViewType(position) == 8) {
                    1// El ítem ocupa una sola columna
                } else {
                    spanCount// El ítem va a ocupar todo el ancho
                }
            }

        }

        binding.lyReal.recyclerView.addOnScrollListener(HomeScrollListener(span, this))
    }

    /**
     * The loading observer starts the polling timer on true and, on false, marks serviceResponse
     * and hides both loading views; errors in it go to Crashlytics. The home observer maps each
     * response status onto that loading flag and the screen.
     */
    fun initObservers() {

        vmMain.loadingShow.observe(this) { loading ->
            try {
                if (loading) {
                    UtilsFunctions.show(binding.lyReal.pbLoad)
                    newCountDownTimer(0.5)
                } else {
                    serviceResponse = true
                    showLoadingSecondary(false)
                    UtilsFunctions.show(binding.lyReal.pbLoad, loading = false)


                }

            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }

        vmHome.home.observe(this) { it ->
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    vmMain.mutableLoadingshow.value = (true)
                }

                NetworkResponse.Status.SUCCESS -> {
                    vmMain.mutableLoadingshow.value = false
                    // Inside this let, it is the response payload, and its own data field carries
                    // the widget list.
                    it.data?.let {

                        showWithoutConnection(false)

                        // Widgets are kept in the view model before building, so they survive a
                        // recreation.
                        vmHome.widgets = it.data.widgets

                        createHome(it.data.widgets)

                        valdiateViewComingCP()


                    }
                }

                NetworkResponse.Status.ERROR -> {
                    vmMain.mutableLoadingshow.value = false
                    val msg = it.message.toString()
                    // Only messages containing one of these network failure texts switch to the
                    // no-connection panel; any other error just ends loading and leaves the screen
                    // as it was.
                    if (msg.contains("No address associated with hostname") || msg.contains("timeout") || msg.contains(
                            "failed to connect to"
                        )
                        || msg.contains("Connection reset")) {
                        showWithoutConnection(true)
                    }
                }
            }
        }

    }


    /**
     * The list, sticky tabs and bottom menu are shown exactly when the no-connection panel is
     * hidden, and the reverse.
     */
    private fun showWithoutConnection(showing:Boolean){
        UtilsFunctions.show(binding.lyReal.recyclerView,!showing)
        UtilsFunctions.show(binding.lyReal.recyclerDiscoveryHeader,!showing)

        UtilsFunctions.show(binding.lyBottomMenu.root,!showing)

        UtilsFunctions.show(binding.lyReal.lyConexion,showing)
    }


    fun reloadHome(view: View) {
        // Asks for the home again: the observers of the failed request are taken off and attached
        // to the new one, so each update runs its handlers once.
        vmHome.home.removeObservers(this)
        vmMain.loadingShow.removeObservers(this)
        // vmHome.home is replaced before initObservers runs, because initObservers observes
        // whatever LiveData the field holds at that moment.
        vmHome.home = vmHome.getHome()
        initObservers()
    }

    /**
     * Compares this build's version, parsed from "14.6", with the "appVersion" preference; a
     * stored 14.7 gives 14.6 < 14.7 and opens the update sheet, whose action calls Utils.goRate.
     * Parse or preference errors are printed and sent to Crashlytics.
     */
    fun valdiateCintillo() {
        try {
            val versionActual = "14.6".toDouble()
            val versionServicio = preferencesManager.getDoublePrefVal("appVersion")

            if (versionActual < versionServicio) {

                BottomSheetUpdateCintillo(this){
                    Utils.goRate(this)
                }.show(supportFragmentManager, "BOTTOM_UPDATE_CINTILLO")

            }
        } catch (e: Exception) {
            e.printStackTrace()

            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun goActualizar(view: View) {
        Utils.goRate(this)
    }

    /**
     * Hides the update banner and records in BaseApplication.closeActualizarCintillo that it was
     * closed.
     */
    fun closeCintillo(view: View) {
        binding.lyCintillo.cintillo.visibility = View.GONE
        BaseApplication.closeActualizarCintillo = true
    }

    fun createHome(widgets: List<HashMap<String, Any>>) {
        // Only a home built here gets the login widget; the view model's kept one already has it.
        val built = vmHome.homeModel.isEmpty()
        // Crear arreglo de home
        vmHome.homeModel = if (built) {
            // Crear tamplate del home y orden de widgets
            vmHome.createHome(vmHome.createDtaHome(widgets))
        } else {
            vmHome.homeModel
        }

        // The adapter receives the model before the login widget is added to it.
        homeAdapter.dataChange(vmHome.homeModel, 20)

        // Se crea widget login
        if (built && !Router.stateLogin(preferencesManager)) {
            vmHome.createWidgetLogin(vmHome.homeModel)
        }

        vmHome.creditoWidgetPosition

        // Moves discoveryPosition one place down when the credit widget is on top or sits before
        // it; for example discovery at 5 with the credit widget at 2 becomes 6.
        if (vmHome.widgetCreditoOnTop) {
            vmHome.discoveryPosition = vmHome.discoveryPosition + 1
        } else {
            // no es -1 y el widget credito cs esta arriba del discovery
            if (vmHome.creditoWidgetPosition != -1) {
                if (vmHome.creditoWidgetPosition < vmHome.discoveryPosition) {
                    vmHome.discoveryPosition = vmHome.discoveryPosition + 1
                }
            }
        }

        // Si la posicion es diferente de -1 ya exite el modelo del widget de descubrimiento
        if (vmHome.discoveryPosition != -1 && vmHome.widgetDicoveryHeaderModel.isEmpty()) {
            // Obtener X items de acuerdo al pavoritismo (default para ti)
            // Elemtos necesarios para crear el widget de descubrimiento y agregar al home recycler
            getEmarsysLogyc("para ti")
        } else if (vmHome.discoveryPosition != -1 && !firstTimeDiscoveryHeader) {
            // Recreated (e.g. turned) with the widget kept in the view model: this activity hands
            // the widget a container of its own and refills it with the selected tab's products.
            // The old activity's tabs adapter is let go; the sticky list gets this one's when the
            // widget binds.
            initContenedorDiscoverEmarsys()
            firstTimeDiscoveryHeader = true
            vmHome.objectDiscovery.put("view", contenedorDiscoverEmarsys)
            vmHome.widgetDiscoveryHeaderAdapter = null
            // Requires at least one tab marked selected, since first throws NoSuchElementException
            // otherwise; the title is lowercased so "Para ti" still picks the personal logic.
            getEmarsysLogyc(vmHome.widgetDicoveryHeaderModel.first { it.selected }.title.lowercase())
        }

        // Control Scroll para mostrar y ocultar el boton flotante de clara
        controlScrollChat?.initListenerScrollRecycler(binding.lyReal.recyclerView)
    }


    /**
     * Exactly "para ti" asks for personal recommendations; any other value is passed as a category
     * to the popular logic, with at most 12 products. When the result is null nothing is tagged or
     * laid out and the tab's spinner stays as it was.
     */
    private fun getEmarsysLogyc(logyc: String) {
        val predict = Emarsys.predict
        var recommendationLogic: Logic? = null

        if (logyc == "para ti") {
            recommendationLogic = RecommendationLogic.personal()
        } else {
            //logyc is a category
            recommendationLogic = RecommendationLogic.popular(logyc)
        }

        predict.recommendProducts(
            logic = recommendationLogic,
            limit = 12
        ) { ProductResponse ->

            ProductResponse.result?.let { listProducts ->

                var counterIndx = 0
                // Pre-sized to the result list and filled by counterIndx, which is also each
                // bundle's "index", so the analytics order matches the result order starting at 0.
                val arrayProducts = Array(listProducts.size) { i -> Bundle() }

                for (products in listProducts) {

                    val elementt = ItemDetalle(
                        products.productId,
                        products.title,
                        sale_price = products.price.toString(),
                        brand = products.brand ?: ""
                    )

                    val bundle =
                        TagueoModel.tagueoItem(elementt, products.categoryPath ?: "")

                    bundle.putLong("index", counterIndx.toLong())

                    arrayProducts[counterIndx] = bundle

                    counterIndx = counterIndx.inc()
                }

                val bundle = arrayProducts

                // The list name carries the logic, for example "Discovery_para ti" for the default
                // tab.
                TagueoModel.tagueoAnalitycs(
                    this,
                    "view_item_list",
                    TagueoModel.tagueoViewItemList("Home", "Discovery_" + logyc, bundle)
                )

                // The container is created only before the first build; later tab changes clear
                // and reuse the one the widget already holds.
                if (firstTimeDiscoveryHeader == false) {
                    initContenedorDiscoverEmarsys()
                }
                createItemsEmarsys(listProducts, logyc)
            }
        }
    }


    /**
     * Replaces the field with a new full-width vertical container; the old one stays with whoever
     * still holds it.
     */
    private fun initContenedorDiscoverEmarsys() {
        // Crear el contenedor principal
        contenedorDiscoverEmarsys = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
    }


    /**
     * Lays products out in rows whose weightSum is 3, each cell width 0 with weight 1, so every
     * cell is a third wide. Twelve products fill four rows; seven give two full rows and a third
     * row whose single item still takes one third, because the sum stays 3.
     */
    private fun createItemsEmarsys(products: List<Product>, logyc: String) {
        // Crear la primera fila
        var contadorItems = 1
        var linearHorizontal = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            weightSum = 3f // Importante para distribución equitativa
        }

        for (vProduct in products) {
            val binding: WidgetHomeDiscoveryBinding =
                WidgetHomeDiscoveryBinding.inflate(LayoutInflater.from(this))

            val params = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f // Peso de 1 para distribuir igual
            )

            binding.linearElement.layoutParams = params

            // runOnUiThread runs the block at once on the main thread and otherwise queues it
            // there, so the image load always starts on the main thread whatever thread the
            // recommendation callback uses.
            this@HomeActivity.runOnUiThread {

                try {
                    Glide.with(this)
                        .load(
                            vProduct.imageUrl.toString()
                        )
                        .fitCenter()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(Target.SIZE_ORIGINAL)
                        .into(binding.img)

                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }

            // A missing msrp or price counts as 0, so the struck-through list price shows only
            // when msrp is above the sale price, for example msrp 1200 against price 999.
            if ((vProduct.msrp?:0).toDouble() > (vProduct.price?:0).toDouble()) {
                binding.price.visibility = View.VISIBLE
                binding.price.text = Utils.numberFormat((vProduct.msrp?:0).toDouble())
                binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            } else {
                binding.price.visibility = View.GONE
            }

            binding.salePrice.text = Utils.numberFormat((vProduct.price?:0).toDouble())

            // Posición del producto al momento de crearlo
            val itemPosition = contadorItems

            // A click sends select_item with a one-item bundle, tags the 1-based itemPosition with
            // a product link, then opens the product detail.
            binding.linearElement.setOnClickListener {

                val elementt = ItemDetalle(
                    vProduct.productId,
                    vProduct.title,
                    sale_price = vProduct.price.toString(),
                    brand = vProduct.brand ?: ""
                )

                val bundle =
                    arrayOf(
                        TagueoModel.tagueoItem(
                            elementt,
                            vProduct.categoryPath ?: ""
                        )
                    )

                TagueoModel.tagueoAnalitycs(
                    this,
                    "select_item",
                    TagueoModel.tagueoViewItemList(
                        "Home",
                        "Discovery_" + logyc,
                        bundle
                    )
                )


                TagueoKeys.tagueoClick(
                    this,
                    "hm_cs_prod_recomendacion",
                    TagueoModel.tagueoHome(
                        itemPosition,
                        "https://www.store.example/producto/" + vProduct.productId
                    )
                )

                Router.goDetalle(this, vProduct.productId)
            }

            linearHorizontal.addView(binding.root)

            // Si ya tenemos 3 hijos, reiniciar la fila
            if (contadorItems % 3 == 0) {
                // Copied to a val because linearHorizontal is reassigned on the next line, before
                // a queued block may run; capturing the var would add the new empty row instead.
                val linearHorizontalT = linearHorizontal
                this@HomeActivity.runOnUiThread {
                    contenedorDiscoverEmarsys.addView(linearHorizontalT)
                }
                linearHorizontal = LinearLayout(this).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    weightSum = 3f // Importante para distribución equitativa
                }
            }

            contadorItems = contadorItems.inc()
        }

        // Adds a last, partly filled row when the count is not a multiple of three.
        if (linearHorizontal.childCount > 0) {
            val linearHorizontalT = linearHorizontal
            this@HomeActivity.runOnUiThread {
                contenedorDiscoverEmarsys.addView(linearHorizontalT)
            }
        }

        // Hides the spinner of the tab that was tapped; on the first build it is still null and
        // nothing changes.
        this@HomeActivity.runOnUiThread {
            progresBarDiscovery?.visibility = View.GONE
        }

        // First build only: the view model creates the discovery widget and receives this
        // container, and the flag makes later fetches reuse it.
        if (firstTimeDiscoveryHeader == false) {
            firstTimeDiscoveryHeader = true
            vmHome.createDiscovery()

            vmHome.notifyWidgetDiscoveryHeader(contenedorDiscoverEmarsys)

        }
    }

    //restartDiscoveryHeaderModel
    private fun restartDiscoveryHeaderModel(position: Int) {

        // Marks only the entry at position as selected and clears the rest; a position outside the
        // list leaves no entry selected.
        for (i in 0 until vmHome.widgetDicoveryHeaderModel.size) {

            if (i == position) {
                (vmHome.widgetDicoveryHeaderModel[i] as WidgetDicoveryHeaderModel).selected = true
            } else {
                (vmHome.widgetDicoveryHeaderModel[i] as WidgetDicoveryHeaderModel).selected = false
            }
        }

    }

    /**
     * Expects "position", "title" and a ProgressBar under "progressBar" in the adapter's JSON.
     * Selection is updated and both tab lists redrawn before the container is cleared and
     * refilled, and the title is passed without lowercasing.
     */
    private fun restartDiscoveryHeader(json: JSONObject) {

        val position = json.getInt("position")
        val title = json.getString("title")

        // The in-list discovery header is updated only while its item is laid out in the home list
        // at discoveryPosition.
        val view =
            binding.lyReal.recyclerView.layoutManager?.findViewByPosition(vmHome.discoveryPosition)

        val discoveryHeader =
            view?.findViewById<RecyclerView>(com.melvirel.claroshop.R.id.recycler_discovery_header)

        restartDiscoveryHeaderModel(position)

        // Notificar cambios al discovery sticky dentro del recycler del home
        discoveryHeader?.adapter?.notifyDataSetChanged()
        // Notificar cambios al discovery sticky de la parte superior
        binding.lyReal.recyclerDiscoveryHeader.adapter?.notifyDataSetChanged()

        // The cast throws if "progressBar" holds anything other than a ProgressBar.
        progresBarDiscovery = json.get("progressBar") as ProgressBar
        progresBarDiscovery?.visibility = View.VISIBLE

        contenedorDiscoverEmarsys.removeAllViews()

        discoveryHeaderSelected = title

        getEmarsysLogyc(title)

    }


    //scroll_discovery_header
    private fun scrollDiscoveryHeader(json: JSONObject) {

        // Copies a saved layout-manager state from "x" onto the top tab list, so it takes the
        // scroll position the adapter reported.
        val linearLayoutManager = binding.lyReal.recyclerDiscoveryHeader.layoutManager

        if (linearLayoutManager != null) {
            val xScroll = json.get("x") as Parcelable
            linearLayoutManager.onRestoreInstanceState(xScroll)
        }
    }


    /**
     * Applies the saved state from "x" to the tab list inside the home row at discoveryPosition,
     * and only while that row is laid out.
     */
    private fun scrollDiscoveryHeaderSticky(json: JSONObject) {
        val view =
            binding.lyReal.recyclerView.layoutManager?.findViewByPosition(vmHome.discoveryPosition)

        if (view != null) {
            val discoveryHeader =
                view.findViewById<RecyclerView>(com.melvirel.claroshop.R.id.recycler_discovery_header)


            val linearLayoutManager2 = discoveryHeader.layoutManager

            if (linearLayoutManager2 != null) {
                val xScrollSticky = json.get("x") as Parcelable
                linearLayoutManager2.onRestoreInstanceState(xScrollSticky)
            }
        }
    }

    /**
     * The heart and id are stored first, so a login started from here can finish the add later.
     * When logged in, a "noFavorito" tag adds the product and any other tag removes it; otherwise
     * the login dialog reports back through clickViewDialog.
     */
    private fun validateLoginWish(it: ImageView, idProducto: String) {

        vmHome.imageViewWishListSelected = it
        vmHome.idProductWishListSelected =   idProducto

        if(Router.stateLogin(preferencesManager)){

            if(it.tag.toString() == "noFavorito"){
                // AGREGAR a productos favoritos
                addProductToWish(it,idProducto)
            }
            else{
                // ELIMINAR a productos favoritos
                deleteProductToWish(it,idProducto)
            }

        }
        else{
            Dialogos.showDialogLogin(this, "wishlist", listener = this)
        }
    }


    /**
     * The tag is flipped before the request, so the next tap on the same heart takes the remove
     * path.
     */
    fun addProductToWish(imageView:ImageView, idProducto:String)
    {

        // Mostrar como favorito y agregar
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)

        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)

        MainFunctions.addProductToWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    /**
     * Mirror of addProductToWish: the tag returns to "noFavorito" so the next tap adds again.
     */
    fun deleteProductToWish(imageView:ImageView, idProducto:String)
    {
        // Mostrar como no favorito y eliminar
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)

        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)

        MainFunctions.deleteProductWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    fun showDialogLiveStream() {
        // Flujo de dialogs home, se manda a llamar en caso de que no se ejecute el dialog clara cs
        LiveStreamConfigHome(this, preferencesManager).isTimeToShow()
    }

    /**
     * Each action name maps to one handler; names not listed are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {

        when (action) {

            //Widget Credito
            "open_accept_credit" -> {
                RouterCredito.goAceptarCredito(this,20)
            }
            //scroll_discovery_header slide
            "scroll_discovery_header" -> {
                scrollDiscoveryHeader(json)
            }
            //producto
            "producto" -> {
                val idProducto = json.getString("idProducto")
                Router.goDetalle(this, idProducto)
            }
            //wishListProduct
            "wishListProduct" -> {
                val heart = json.get("heart") as ImageView
                val idProducto = json.getString("idProducto")

                validateLoginWish(heart,idProducto)


            }
            //scroll_discovery_header_sticky slide
            "scroll_discovery_header_sticky" -> {

                scrollDiscoveryHeaderSticky(json)
            }
            "close_credit_widget" -> {

                // Removing the entry from the view model's list keeps the credit widget gone after
                // a recreation, and the whole list is then handed to the adapter again.
                vmHome.homeModel.removeAt(json.getInt("position"))
                homeAdapter.dataChange(vmHome.homeModel, 20)

            }
            //discovery_header tap
            "discovery_header" -> {
                restartDiscoveryHeader(json)
            }
        }
    }

    /**
     * Whatever was clicked in the login dialog, it is kept for dismissal and SSO login starts,
     * with its result coming back to resultLoginActionWishList.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view:Int) {

        dialogWish = dialog

       Router.goSSOLoginViewComingResultActivity(this,resultLoginActionWishList, 4)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.melvirel.claroshop.R.menu.toolbar_menu_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == com.melvirel.claroshop.R.id.action_wish) {
            TagueoKeys.tagueoClick(this, "hm_cs_wl")
        }

        // Tagging happens first; whether the tap counts as handled is decided by Router.
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }

    /**
     * A press more than 4.5 s after the last one shows the toast and records the time; a press
     * within 4.5 s cancels it and leaves. With a press at 10 000 ms, one at 13 000 exits because
     * 10 000 is not below 8 500, while one at 15 000 shows the toast again.
     */
    override fun onBackPressed() {

        if (lastBackPressTime < System.currentTimeMillis() - 4500) {
            toast.show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            toast.cancel()
            super.onBackPressed()
        }
    }

    /**
     * The first-purchase dialog shows once, when the credit coupon value is "01", it has not been
     * shown, the coupon is still valid and pop_cshop is above 0. A valid coupon with pop_cshop 0.7
     * gives toInt 0, so neither dialog shows; an expired coupon resets the flag and the live
     * stream dialog takes its place.
     */
    private fun showDialogCSPrimerCompraHome() {
        val oneTimeCSPrimerCompraHome =
            preferencesManager.getBooleanPrefVal("oneTimeCSPrimerCompraHome")
        val creditoCS = preferencesManager.getStringPrefVal("cupon_credito")

        // validación de disparador de cupon, en caso de cumplir se dispara dialog
        if (!creditoCS.isNullOrEmpty() && preferencesManager.getStringPrefVal("cupon_credito") == "01" && !oneTimeCSPrimerCompraHome) {
            // validación de tiempo de vigencia de cupon
            if (vmHome.validateContidionTimeCreditoCSCupon()) {
                // Obtener valor popup del grid
                val popCSHop = UtilsFunctions.orZero(
                    preferencesManager.getDoublePrefVal(
                        "pop_cshop"
                    )
                )

                if (popCSHop.toInt() > 0) {
                    Dialogos.dialogCSPrimerCompraHome(
                        this,
                        Utils.numberFormat(popCSHop, 0)
                    )
                    preferencesManager.setBooleanPrefVal(
                        "oneTimeCSPrimerCompraHome",
                        true
                    )
                }
            } else {
                // El cupon ya no tiene vigencia, se coloca la bandera en false
                preferencesManager.setBooleanPrefVal(
                    "oneTimeCSPrimerCompraHome",
                    false
                )
                showDialogLiveStream()

            }

        } else {
            showDialogLiveStream()
        }
    }

    /**
     * Polls every 0.5 s until serviceResponse turns true or the activity is destroyed. Each expiry adds 0.5 to
     * counterIteraciones before the next check. The secondary loading view therefore first appears
     * on the 7th expiry, about 3.5 s in, when the counter is 3.0 (> 2.5).
     */
    private  fun newCountDownTimer(segundos: Double) {

        object : CountDownTimer((segundos * 1000).toLong(), 100) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                if (isDestroyed) return
                if (!serviceResponse) {
                    if (counterIteraciones > 2.5) {
                        UtilsFunctions.show(binding.lyReal.pbLoad,loading=false)
                        showLoadingSecondary(true)
                    }
                    // Re-arms itself, so the chain only stops once the loading observer has set
                    // serviceResponse or the activity is destroyed.
                    newCountDownTimer(0.5)
                    counterIteraciones = counterIteraciones.plus(0.5)
                } else {
                    UtilsFunctions.show(binding.lyReal.pbLoad,loading=false)
                    showLoadingSecondary(false)
                }

            }
        }.start()

    }

    /**
     * The secondary loading view and the content are always shown in opposite states.
     */
    private fun showLoadingSecondary(show:Boolean){
        UtilsFunctions.show(binding.lyReal.clLoading, loading = show)
        UtilsFunctions.show(binding.lyReal.clContent, loading = !show)

    }


    private  fun setBottomMenuAction(){
        bottomBarAction = BottomBarAction(this, 0, binding.lyBottomMenu.menuLy, preferencesManager)

        bottomBarAction.init()
    }

    /**
     * Bubble visibility follows vmChatClara.showClara, and the tutorial is checked only when the
     * bubble shows; the message text is set either way.
     */
    private fun verifiyChatClara(){

        if(vmChatClara.showClara()){
            UtilsFunctions.show(binding.lyReal.chatClara.root)
            verifyTutorialChat()
        }else{
            UtilsFunctions.show(binding.lyReal.chatClara.root,false)
        }

        binding.lyReal.chatClara.tvMessageChat.text = Utils.toHtmlSpan(vmChatClara.getTextClara())

    }


    private fun verifyTutorialChat(){
        Log.d("DATOS",preferencesManager.getBooleanPrefVal("tutorialChatVisto").toString())

        // The full chat message dialog appears on each call until the "tutorialChatVisto"
        // preference becomes true.
        if(!preferencesManager.getBooleanPrefVal("tutorialChatVisto")){
            Dialogos.showDialogFullChatMessage(this)
        }
    }

    /**
     * Refreshes state that may have changed on another screen: the address label, the local cart
     * shown in the bottom bar and a wish-list login that has finished.
     */
    override fun onResume() {
        super.onResume()

        Instana.setView("Home")

        ActionBarCP.validateToolbarCP(preferencesManager,binding.lyReal.headerToolbar.tvDirCp)

        bottomBarAction.localCart()

        validateIfIsLoginChromeCustomTabWhish()

    }

    override fun OnFinishAction() {
        this@HomeActivity.runOnUiThread {
        }
    }

    /**
     * When onTarget is true the bubble's message card is hidden, and otherwise it is shown again.
     */
    override fun actionScroll(onTarget: Boolean) {
        if(onTarget){
            UtilsFunctions.show(binding.lyReal.chatClara.cvMessageClara, loading = false)
        }else{
            UtilsFunctions.show(binding.lyReal.chatClara.cvMessageClara)
        }
    }


}
