/*
 * Shows product results for a free-text search, a category or a store in a grid backed by
 * BuscadorResultadosAnteaterViewModel. Intent extras are copied into the view model first. The
 * query URL is then built either here (free text) or through the view model's createUrl (category,
 * store, or a bracketed "uri" filter string). Observers on the view model's live data fill the
 * list, the counters, the mega-menu chips and the empty state. Scrolling down asks for the next
 * page by advancing paginStart. The filters screen and the wish-list login each do a round trip
 * through an activity-result launcher that writes its answer back into the view model.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerBuscadorResultadosAnteaterBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorTagsCategoriasAdapter
import com.melvirel.claroshop.ui.buscador.anteater.adapters.WidgetMegaMenuHorizontalAdapter
import com.melvirel.claroshop.ui.buscador.anteater.filtros.BuscadorFiltrosAnteaterActivity
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.emarsys.predict.api.model.RecommendationLogic
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Bottom-navigation selections, adapter item clicks, dialog buttons and recommendation results all
 * call back into this activity. The adapters and dialogs are given `this` as their listener.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BuscadorResultadosAnteaterActivity : Hilt_BuscadorResultadosAnteaterActivity(),
    NavigationBarView.OnItemSelectedListener,
    InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple, EmarsysLogics.EmarsysResponse {

    /**
     * Hilt fills this and apiRepository during super.onCreate, so neither may be read before that
     * call in onCreate.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * Inflated in onCreate; every view access goes through it, so nothing may touch views before
     * setContentView.
     */
    private lateinit var binding: ContainerBuscadorResultadosAnteaterBinding
    private lateinit var toolbar: Toolbar
    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Replaced each time the orientation icon is tapped. The scroll listener reads this field on
     * every call, so paging always measures the manager that is currently attached.
     */
    private lateinit var mLayoutManager: GridLayoutManager

    /**
     * Picked in initRecyclerView from viewComing. It is also re-attached on every orientation
     * change so the rows rebind with the new column count.
     */
    lateinit var buscadorAdapter: BuscadorResultadosAnteaterAdapter
    private lateinit var buscadorTagsCategoriasAdapter: BuscadorTagsCategoriasAdapter

    private lateinit var localLayerDrawable: LayerDrawable /** cartCounter*/

    /**
     * The view model outlives configuration changes, but onCreate copies the intent extras into it
     * again each time.
     */
    private val vmBuscador: BuscadorResultadosAnteaterViewModel by viewModels()
    lateinit var logger: AppEventsLogger

    /**
     * The toolbar menu items stay null until onCreateOptionsMenu runs; validateViewComing checks
     * menu for null before using it.
     */
    private var bolsaItem: MenuItem? = null
    private var menu: Menu? = null
    private lateinit var actionBarCP: ActionBarCP
    /**
     * Set in clickViewDialog before the login screen is launched, so the login result can dismiss
     * the same dialog.
     */
    private lateinit var dialogWish: Dialog
    private lateinit var emarsysLogics: EmarsysLogics
    /**
     * Reused for every recommendation result: it is cleared and refilled with a title row followed
     * by the products.
     */
    private val dataModelEmarsys = ArrayList<ItemProductModel>()
    private lateinit var emarsysProductAdapter: EmarsysProductAdapter

    /**
     * The header adapter feeds the horizontal category strip; the bottom adapter feeds the
     * dropdown, filled from either the level 1 or the level 2 list.
     */
    private lateinit var adapterMegaMenuHorizontalHeader: WidgetMegaMenuHorizontalAdapter
    private lateinit var adapterMegaMenuHorizontalBottom: WidgetMegaMenuHorizontalAdapter

    /**
     * The order matters: the extras must be in the view model before init, because
     * initRecyclerView and validateViewComing both branch on viewComing and word.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerBuscadorResultadosAnteaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        validateWord()
        logger = AppEventsLogger.newLogger(this)
        init()
    }

    /**
     * Missing extras become 0 or "", so a launch with no extras falls through to the plain search
     * branch in init.
     */
    fun validateWord() {
        vmBuscador.viewComing = intent.getIntExtra("viewComing", 0)
        vmBuscador.idComingView = intent.getStringExtra("idComingView")?: ""
        vmBuscador.nameCategoria = intent.getStringExtra("nameCategoria")?: ""
        vmBuscador.word = intent.getStringExtra("word")?: ""

        if (vmBuscador.word != "") {
            // search holds the form-encoded word, for example "tenis rojos" becomes "tenis+rojos".
            // An empty word leaves search untouched.
            vmBuscador.search = URLEncoder.encode(vmBuscador.word, "utf-8")
        }
    }

    /**
     * Observers are registered before the adapters exist. This still works because live data only
     * delivers once the activity is started, which is after onCreate has finished
     * initRecyclerView.
     */
    fun init() {
        initToolbar()
        initObservers()
        listenersView()
        initRecyclerView()

        validateViewComing()
        validateFiltros()
        // A non-empty uri has already been turned into a URL by validateFiltros through
        // createFiltrosUrl, so this branch only runs for launches without a filter string.
        if (vmBuscador.uri == "") {
            // Category and store launches reuse idComingView as the category or store id and leave
            // the URL to the view model's createUrl.
            if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_CATEGORY) {
                vmBuscador.idCategory = vmBuscador.idComingView
                vmBuscador.createUrl()
            } else if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_STORE) {
                vmBuscador.idTienda = vmBuscador.idComingView
                vmBuscador.createUrl()
            } else {
                // Any other origin gets a fixed query string built here, with the encoded search
                // term appended as the last parameter, q.
                vmBuscador.urlAnteater = "search?" +
                        "client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&" +
                        "getfields=*&" +
                        "ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1." +
                        "review%3Areview%3A0%3A0%3A8%3A0%3A1." +
                        "marcas%3Aattribute_marca%3A0%3A0%3A100%3A2%3A1." +
                        "sale_precio%3Asale_price%3A1%3A1%3A1000&" +
                        "do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1&" +
                        "q=${vmBuscador.search}"
                // This is the only branch in init that asks for data itself; the other branches go
                // through createUrl.
                getData()
            }
        }

    }

    /**
     * Installs the header as the action bar so onCreateOptionsMenu can inflate into it. It also
     * wires the postal-code strip and the bottom navigation, whose selections arrive in
     * onNavigationItemSelected.
     */
    fun initToolbar() {
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)
        actionBarCP = ActionBarCP(this, ActionBarCP.VIEW_COMING_CP_HOME, binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp,
            preferencesManager, apiRepository)
        //Menu inferior
        bottomNavigationView = binding.lyBottomMenu.bottomNavView
        bottomNavigationView.setOnItemSelectedListener(this)
        MenuActivity.updateNavigationBarStateFalse(bottomNavigationView)

        binding.lyReal.headerToolbar.imgHome.setOnClickListener {
            Router.goHome(this, true, true)
        }

        binding.lyReal.headerToolbar.toolbarEnvio.cEnvio.setOnClickListener {
            actionBarCP.showBottomDialogDirecciones()
        }
    }

    /**
     * Every screen change driven by the view model passes through these observers; the methods
     * below mostly write into the view model and wait for them.
     */
    fun initObservers() {
        vmBuscador.goActivity.observe(this) {
            // Action 1 opens a web landing page with the given url. Actions 2 to 4 rebuild the
            // view from the current uri through checkIfUriIsNull. Any other action is ignored.
            when (it.getInt("action")) {
                1 -> {
                    val url = it.getString("url")
                    Router.goWebviewLanding(this, url, true)
                }
                2, 3, 4 -> {
                    checkIfUriIsNull()
                }
            }

        }
        vmBuscador.setFiltrosNumber.observe(this) {
            binding.lyReal.headerToolbar.txtNumFiltros.text = it
        }
        vmBuscador.visibleTagsBuscador.observe(this) { }
        vmBuscador.showSinResultados.observe(this) {
            showLyNotFound()
            TagueoModel.tagueoFacebookSearch(logger, vmBuscador.word, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, false)
        }
        // The request URL is stored as a crash-report custom key before the generic error dialog
        // is shown, so later reports carry the query that failed.
        vmBuscador.showErrorDialog.observe(this) {
            val key = "general_error"
            val value = "BUSCADOR GSP: ${vmBuscador.urlAnteater}"
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            Dialogos.showGeneralDialog(this, "", "Inténtalo más tarde", false, "Enterado", "", 1, this)
        }
        vmBuscador.tagsCategorys.observe(this) {
            buscadorTagsCategoriasAdapter.dataChange(it)
        }

        // The express filter row and the orientation icon share one slot in the header: showing
        // one always hides the other.
        vmBuscador.visibleFulFillment.observe(this){
            if(it){
                binding.lyReal.headerToolbar.imgOrientation.visibility = View.GONE
                binding.lyReal.headerToolbar.lyFiltroExpress.visibility = View.VISIBLE
            }else{
                binding.lyReal.headerToolbar.imgOrientation.visibility = View.VISIBLE
                binding.lyReal.headerToolbar.lyFiltroExpress.visibility = View.GONE
            }
        }

        vmBuscador.numResultados.observe(this,{
            // Counts of 1000 or more get a leading plus before the formatted number, so 1500 shows
            // as "+" followed by whatever numberFormatEspecial returns for 1500.
            val stringPlus = if (it >= 1000) "+" else ""//mayor a 999 ""agregar
            binding.lyReal.headerToolbar.txtNumResultados.text = "$stringPlus${Utils.numberFormatEspecial(it)} resultados"
        })

        // The loading view and the analytics only change for a non-empty list. The adapter is
        // updated either way, so an empty list clears the rows without hiding the loader.
        vmBuscador.loadPorducts.observe(this) {
            if (it.isNotEmpty()) {
                binding.lyReal.lyLoading.visibility = View.GONE
                binding.lyReal.lyRecycler.visibility = View.VISIBLE
                TagueoModel.tagueoFacebookSearch(logger, vmBuscador.word, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, true)

                // One Bundle is made per list position so that index matches the adapter position.
                // Store header rows keep an empty Bundle.
                val bundleArray = Array(it.size){ Bundle() }
                it.forEachIndexed { indexProduct, productModel ->
                    if(productModel.typeView != BuscadorResultadosAnteaterAdapter.TYPE_HEADER_STORE){
                        val itemDetalle = ItemDetalle(productModel.id, productModel.title, sale_price = productModel.sale_price,
                            brand = productModel.brand)
                        bundleArray[indexProduct] = TagueoModel.tagueoItem(itemDetalle, Utils.getCategoryTree(productModel.categories)).also { bundle ->
                            bundle.putLong("index", indexProduct.toLong())
                        }
                    }
                }
                // The list label is the search word for search launches, or the category name
                // (falling back to the word) for category launches. Store launches report nothing
                // here.
                if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_BUSCADOR) {
                    TagueoModel.tagueoAnalitycs(this, "view_item_list", TagueoModel.tagueoViewItemList(vmBuscador.word, "Buscador", bundleArray))
                } else if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_CATEGORY) {
                    TagueoModel.tagueoAnalitycs(this, "view_item_list",
                        TagueoModel.tagueoViewItemList(if(vmBuscador.nameCategoria.isNotEmpty()) vmBuscador.nameCategoria else vmBuscador.word, "categoría", bundleArray))
                }
            }
            buscadorAdapter.dataChange(it)
        }

        vmBuscador.responseGetData.observe(this) { response ->
            if (response.status == NetworkResponse.Status.SUCCESS) {
                response.data?.let {
                    // string() consumes the response body, so it can be read only once per
                    // response; the parsed object goes straight to the view model.
                    val jsonObject = convertToObject(it.string())
                    vmBuscador.analizeData(jsonObject, vmBuscador.oneBox_oneTime)
                }
            }
        }

        vmBuscador.responseCategoryTree.observe(this) { response ->
            if (response.status == NetworkResponse.Status.SUCCESS) {
                response.data?.let { it ->
                    val jsonObject = convertToObject(it.string())
                    // Only a tree at level 1 or above the root shows the horizontal strip. Deeper
                    // levels leave its visibility unchanged and do not store jsonCategoryTree.
                    val level = jsonObject.getJSONObject("data").getInt("level")
                    if(level <= 1){
                        binding.lyReal.headerToolbar.linearLayoutMegaHorizontal.visibility = View.VISIBLE
                        vmBuscador.jsonCategoryTree = jsonObject.getJSONObject("data")
                        vmBuscador.showCategoriesHorizontal(vmBuscador.jsonCategoryTree)
                    }
                }
            }
        }
        vmBuscador.loadMegaMenuLevel0.observe(this) {
            if (it.isNotEmpty()) {
                adapterMegaMenuHorizontalHeader.dataChange(it)
            }
        }
        // A level 1 pick shows its chip, hides any level 2 chip, and keeps the strip visible so a
        // subcategory can be chosen. The chip label is whatever nameCategoria holds when the icon
        // arrives.
        vmBuscador.megamenuLevel1Icon.observe(this) {
            binding.lyReal.headerToolbar.linearLayoutSelectedLevel1.visibility = View.VISIBLE
            binding.lyReal.headerToolbar.linearLayoutSelectedLevel2.visibility = View.GONE
            Glide.with(this).load(it).placeholder(R.drawable.noimage).into(binding.lyReal.headerToolbar.imageViewSelectedLevel1)
            binding.lyReal.headerToolbar.textViewSelectedLevel1.text = Utils.toTwoLines(vmBuscador.nameCategoria)
            binding.lyReal.headerToolbar.textViewSelectedLevel1.setTypeface(null, Typeface.BOLD)
            binding.lyReal.headerToolbar.textViewSeparator.visibility = View.VISIBLE
            binding.lyReal.headerToolbar.recyclerViewCategoriesHorizontal.visibility = View.VISIBLE
        }
        // A level 2 pick shows the second chip and hides the strip, since there is no deeper level
        // to pick from.
        vmBuscador.megamenuLevel2Icon.observe(this) {
            binding.lyReal.headerToolbar.linearLayoutSelectedLevel2.visibility = View.VISIBLE
            Glide.with(this).load(it).placeholder(R.drawable.noimage).into(binding.lyReal.headerToolbar.imageViewSelectedLevel2)
            binding.lyReal.headerToolbar.textViewSelectedLevel2.text = Utils.toTwoLines(vmBuscador.nameCategoria)
            binding.lyReal.headerToolbar.textViewSelectedLevel2.setTypeface(null, Typeface.BOLD)
            binding.lyReal.headerToolbar.recyclerViewCategoriesHorizontal.visibility = View.GONE
        }
    }

    /**
     * One click listener serves both the search box and its close icon. Close empties the word
     * first, so the search screen opens blank; a tap on the box passes the current word along.
     */
    fun listenersView() {
        val listener =
            View.OnClickListener {
                if (it.id == R.id.img_close) {
                    vmBuscador.word = ""
                }

                Router.goBuscador(this,
                    false,
                    Router.VIEW_COMING_BUSCADOR_RESULTADOS_ANTEATER,
                    vmBuscador.word)
            }
        // The checked-change listener also fires when code sets isChecked. The places that do so
        // set preventLoadAgainFiltroExpress first, so the flag is already in place when
        // actionFiltroExpress runs.
        binding.lyReal.headerToolbar.switchExpress.setOnCheckedChangeListener { _, isChecked ->
           vmBuscador.actionFiltroExpress(isChecked)
        }
        binding.lyReal.headerToolbar.cSearch.setOnClickListener(listener)
        binding.lyReal.headerToolbar.imgClose.setOnClickListener(listener)

        val listenerImagenOrientation = View.OnClickListener {
            val drawableLista = getDrawable(R.drawable.ic_lista)
            val drawableGrid = getDrawable(R.drawable.ic_grid)

            var currentFirstVisible = 0
            // The first fully visible position is saved before the layout manager is swapped, and
            // is scrolled back to afterwards, so the user keeps their place.
            if (binding.lyReal.recyclerView.layoutManager != null) {
                currentFirstVisible =
                    (binding.lyReal.recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
            }

            // gridColumn lives on the view-model class, not on an instance, so its value is shared
            // by every instance of this screen. The icon always shows the mode a tap would switch
            // to: two columns shows the list icon.
            if (BuscadorResultadosAnteaterViewModel.gridColumn == 1) {
                BuscadorResultadosAnteaterViewModel.gridColumn = 2
                binding.lyReal.headerToolbar.imgOrientation.setImageDrawable(drawableLista)
            } else {
                BuscadorResultadosAnteaterViewModel.gridColumn = 1
                binding.lyReal.headerToolbar.imgOrientation.setImageDrawable(drawableGrid)
            }
            // A new manager is needed because the span count is fixed at construction here. The
            // span lookup has to be installed again on it, or store headers would take a single
            // cell.
            mLayoutManager = GridLayoutManager(this.applicationContext, BuscadorResultadosAnteaterViewModel.gridColumn)
            binding.lyReal.recyclerView.layoutManager = mLayoutManager
            // Store header rows span the whole row (gridColumn cells); products take one cell. For
            // example, with 2 columns a header takes both and products pair up beneath it.
            mLayoutManager.spanSizeLookup = object : SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    return if(buscadorAdapter.getItemViewType(position) == BuscadorResultadosAnteaterAdapter.TYPE_HEADER_STORE) BuscadorResultadosAnteaterViewModel.gridColumn else 1
                }
            }
            binding.lyReal.recyclerView.adapter = buscadorAdapter
            binding.lyReal.recyclerView.scrollToPosition(currentFirstVisible)
        }

        binding.lyReal.headerToolbar.imgOrientation.setOnClickListener(listenerImagenOrientation)

        //Paginación
        binding.lyReal.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // isScrolling is only set by a finger drag. A fling or a scroll done by code alone
                // never requests a page.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    vmBuscador.isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A new page is requested only while pages remain and the list moves down. Two
                // more conditions apply: the next start must stay below the product total, and the
                // user must be within 30 items of the end. Example: childCount 10, first visible
                // 65, itemCount 100 gives 75 > 70, so it loads. With paginCount 20 and paginStart
                // 0, the next paginStart is 20.
                if ((vmBuscador.currentPage < vmBuscador.totalPage)) {
                    if (dy > 0) {
                        vmBuscador.currentItems = mLayoutManager.childCount
                        vmBuscador.totalItems = mLayoutManager.itemCount
                        vmBuscador.scrollOutItems = mLayoutManager.findFirstVisibleItemPosition()
                        if (vmBuscador.isScrolling && (vmBuscador.paginCount + vmBuscador.paginStart < vmBuscador.numResultadosProducts) &&
                            (vmBuscador.currentItems + vmBuscador.scrollOutItems > vmBuscador.totalItems - 30)) {
                            vmBuscador.paginStart = vmBuscador.paginCount + vmBuscador.paginStart
                            // Clearing isScrolling allows one request per drag. Later onScrolled
                            // calls from the same gesture cannot request another page until the
                            // user drags again.
                            vmBuscador.isScrolling = false
                            vmBuscador.currentPage = vmBuscador.currentPage + 1
                            getData()
                        }
                    }
                }
            }
        })

        // Each chip opens the dropdown with its own level; tapping the same chip again closes it,
        // because showDropdown toggles.
        binding.lyReal.headerToolbar.linearLayoutSelectedLevel1.setOnClickListener {
            showDropdown(1)
        }
        binding.lyReal.headerToolbar.linearLayoutSelectedLevel2.setOnClickListener {
            showDropdown(2)
        }
        binding.lyReal.megaMenuDown.containerDropdown.setOnClickListener {
            hideDropdown()
        }
        binding.lyReal.megaMenuDown.buttonDropdownCleanSelection.setOnClickListener {
            cleanMegaMenu()
        }
        binding.lyReal.lyBuscarCategoria.setOnClickListener {
            Router.goDepartamentos(this)
        }
    }

    /**
     * All four adapters are created here, and initObservers' callbacks need them, so this must run
     * before any live data can deliver.
     */
    fun initRecyclerView() {
        adapterMegaMenuHorizontalBottom = WidgetMegaMenuHorizontalAdapter(this, this)
        binding.lyReal.megaMenuDown.recyclerViewCategoriesDropdown.adapter = adapterMegaMenuHorizontalBottom
        adapterMegaMenuHorizontalHeader = WidgetMegaMenuHorizontalAdapter(this, this)
        binding.lyReal.headerToolbar.recyclerViewCategoriesHorizontal.adapter = adapterMegaMenuHorizontalHeader

        buscadorTagsCategoriasAdapter = BuscadorTagsCategoriasAdapter(this, this)
        binding.lyReal.headerToolbar.recyclerViewCategorias.adapter = buscadorTagsCategoriasAdapter

        // Search and category launches pass 22, a label and a list name to the adapter. Every
        // other origin uses the adapter's shorter constructor.
        buscadorAdapter = if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_BUSCADOR) {
            BuscadorResultadosAnteaterAdapter(this, this, 22, vmBuscador.word, "Buscador")
        } else if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_CATEGORY) {
            BuscadorResultadosAnteaterAdapter(this, this, 22, vmBuscador.nameCategoria, "categoría")
        } else {
            BuscadorResultadosAnteaterAdapter(this, this)
        }

        mLayoutManager = GridLayoutManager(this, BuscadorResultadosAnteaterViewModel.gridColumn)
        val gridLayoutManagerEmarsys = GridLayoutManager(this,2)
        emarsysProductAdapter = EmarsysProductAdapter(this, this)
        binding.lyReal.recyclerViewRecomendados.layoutManager = gridLayoutManagerEmarsys
        binding.lyReal.recyclerViewRecomendados.adapter = emarsysProductAdapter
        // In the two-column recommendation grid, view type 8 takes one cell; every other type,
        // such as the type 9 title row added in emarsysResult, takes the full width.
        gridLayoutManagerEmarsys.spanSizeLookup = object : SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return if(emarsysProductAdapter.getItemViewType(position) == 8) 1 else 2
            }
        }

        binding.lyReal.recyclerView.layoutManager = mLayoutManager
        binding.lyReal.recyclerView.adapter = buscadorAdapter
        mLayoutManager.spanSizeLookup = object : SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return if(buscadorAdapter.getItemViewType(position) == BuscadorResultadosAnteaterAdapter.TYPE_HEADER_STORE) BuscadorResultadosAnteaterViewModel.gridColumn else 1
            }
        }
    }

    /**
     * The home icon and the search box occupy the same header spot; these two methods always show
     * exactly one of them.
     */
    fun showPalabraBuscada() {
        binding.lyReal.headerToolbar.imgHome.visibility = View.GONE
        binding.lyReal.headerToolbar.cSearch.visibility = View.VISIBLE
    }

    fun hidePalabraBuscada() {
        binding.lyReal.headerToolbar.imgHome.visibility = View.VISIBLE
        binding.lyReal.headerToolbar.cSearch.visibility = View.GONE
    }

    /**
     * Only search launches show the searched word. Other origins clear the text and re-show the
     * toolbar search action, once the menu exists.
     */
    fun validateViewComing() {
        if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_BUSCADOR) {
            if (vmBuscador.word == "") {
                hidePalabraBuscada()
            } else {
                showPalabraBuscada()
            }
            binding.lyReal.headerToolbar.tvSearch.text = vmBuscador.word
        } else {
            // On the first pass from onCreate the options menu has not been created yet, so only
            // later calls (from goActivity actions 2 to 4) reach the search item.
            if (menu != null) {
                menu!!.findItem(R.id.action_search).isVisible = true
            }
            hidePalabraBuscada()
            binding.lyReal.headerToolbar.tvSearch.text = ""
        }
    }

    /**
     * Re-applies the header state and then the stored uri filters.
     */
    private fun checkIfUriIsNull() {
        validateViewComing()
        createFiltrosUrl()
    }

    /**
     * The uri extra is read only when present, and parsed only when non-empty. Its value stays in
     * the view model and is parsed again by checkIfUriIsNull.
     */
    fun validateFiltros() {
        if (intent.hasExtra("uri")) {
            vmBuscador.uri = intent.getStringExtra("uri") ?: ""
            Log.d("datos", "validateFiltros: ${vmBuscador.uri}")
            if (vmBuscador.uri != "") {
                createFiltrosUrl()
            }
        }
    }

    /**
     * The expected form is a bracketed, comma-separated list, for example "[categoria, 123,
     * marca=x, orden=a]". The first entry names the action; later entries are key=value filters.
     */
    fun createFiltrosUrl() {
        if (vmBuscador.uri.startsWith("[") || vmBuscador.uri.endsWith("]")) {
            // The first and last characters are removed, then the rest is split on commas.
            // dropLastWhile removes the empty pieces left by a trailing comma, which split alone
            // keeps.
            val uriDatos = vmBuscador.uri.substring(1, vmBuscador.uri.length - 1)
            val arrayDatos = uriDatos.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            // Locale.ROOT keeps the lowercasing independent of the device language, so "Categoria"
            // still matches.
            val actionBuscador = arrayDatos[0].trim().lowercase(Locale.ROOT)
            // For a category action the second entry is the category id, so "[categoria, 123]"
            // sets idCategory to "123". The screen also switches to category mode and requests the
            // category tree.
            if (actionBuscador == "categoria") {
                vmBuscador.requestTree = true
                vmBuscador.idCategory = arrayDatos[1].trim()
                vmBuscador.viewComing = BuscadorActivity.VIEW_COMING_CATEGORY
                vmBuscador.idComingView = vmBuscador.idCategory
                resultadosAction(arrayDatos)
            } else if (actionBuscador == "resultados") {
                resultadosAction(arrayDatos)
            }
            vmBuscador.createUrl()
        } else {
            // A string without brackets builds no URL; the loader is hidden so the screen does not
            // wait forever.
            binding.lyReal.lyLoading.visibility = View.GONE
        }
    }

    /**
     * Entries without "=" are ignored, which is how the action word and the category id entries
     * are skipped.
     */
    fun resultadosAction(strArray: Array<String>) {
        for (i in strArray.indices) {
            if (strArray[i].contains("=")) {
                val key: String
                var value = ""
                // Only the text between the first and second "=" is used as the value. A key with
                // nothing after "=" gets "", so "q=" leaves the search word unchanged.
                val strInArray = strArray[i].split("=").toTypedArray()
                key = strInArray[0]

                if (strInArray.size > 1) value = strInArray[1]

                // Both key and value are trimmed and lowercased, so brand names and search words
                // reach the view model in lower case.
                val keyDato = key.trim().lowercase(Locale.ROOT)
                val valueDato = value.trim().lowercase(Locale.ROOT)
                returnFiltroUrl(keyDato, valueDato)
            }
        }
    }

    /**
     * Each known key sets one filter field and its URL fragment in the view model; unknown keys
     * are ignored. Nothing is requested here, because createFiltrosUrl calls createUrl afterwards.
     */
    fun returnFiltroUrl(name: String, value: String) {
        when (name) {
            "estrellas" -> {
                // The star count is appended to a fixed encoded fragment, so "estrellas=4" puts 4
                // at its end.
                vmBuscador.numReview = value.toInt()
                vmBuscador.urlReviews = ".review%3E%3D" + vmBuscador.numReview
            }
            "q" -> if(value != ""){
                // A non-empty q replaces both the word and its encoded form, and shows it in the
                // header the same way validateViewComing does for search launches.
                vmBuscador.word = value
                vmBuscador.search = URLEncoder.encode(vmBuscador.word, "utf-8")
                binding.lyReal.headerToolbar.tvSearch.text = vmBuscador.word
                showPalabraBuscada()
            }
            "marca" -> {
                // The single brand is kept both as a URL fragment and as a one-element JSON array
                // string, for example ["x"].
                vmBuscador.urlMarcas = ".attribute_marca:$value"
                val jsonArrayMarcas = JSONArray()
                jsonArrayMarcas.put(value)
                vmBuscador.marca = jsonArrayMarcas.toString()
            }
            "orden" -> vmBuscador.idOrder = if (value == "a") "menor_precio" else "mayor_precio"
            "preciomayor" -> vmBuscador.maximo = value
            "preciomenor" -> vmBuscador.minimo = value
            "enviogratis" -> vmBuscador.urlShipping = ".shipping_price%3A1"
            "descuento" -> {
                vmBuscador.discount = value
                vmBuscador.urlDiscount = ".discount%3E%3D" + vmBuscador.discount
            }
            "fulfillment" -> {
                // The flag is set before the switch is checked, because changing isChecked fires
                // the switch listener straight away.
                vmBuscador.preventLoadAgainFiltroExpress = true
                vmBuscador.showFiltroFulfillment = true
                binding.lyReal.headerToolbar.switchExpress.isChecked = true
                vmBuscador.urlExpress = ".fulfillment%3A1"
            }
            "categoria" -> {
                // lastIdCategoryClicked is set to the same id as idCategory.
                vmBuscador.idCategory = value
                vmBuscador.lastIdCategoryClicked = vmBuscador.idCategory
            }
        }
    }

    /**
     * Hands the current urlAnteater to the view model's getData holder. Nothing here builds or
     * sends the request; the answer is handled by the responseGetData observer.
     */
    fun getData() {
        vmBuscador.getData.value = vmBuscador.urlAnteater
    }

    /**
     * Opening pins the header and hides the filters button. The dropdown is filled from the list
     * for the chip tapped, and the level is remembered for cleanMegaMenu. A tap while it is open
     * closes it.
     */
    fun showDropdown(buttonLevel: Int) {
        if (binding.lyReal.megaMenuDown.containerDropdown.visibility == View.GONE) {
            (binding.lyReal.headerToolbar.linearLayoutScrollFlags.layoutParams as AppBarLayout.LayoutParams).let {
                it.scrollFlags = 0
                binding.lyReal.headerToolbar.linearLayoutScrollFlags.layoutParams = it
            }
            binding.lyReal.megaMenuDown.containerDropdown.visibility = View.VISIBLE
            vmBuscador.currentIdCategoryLevel = buttonLevel
            binding.lyReal.headerToolbar.cFiltros.visibility = View.GONE
            // Only levels 1 and 2 fill the dropdown; any other value leaves the previous contents.
            when(buttonLevel){
                1 -> adapterMegaMenuHorizontalBottom.dataChange(vmBuscador.modelMegaMenuBottomLevel1)
                2 -> adapterMegaMenuHorizontalBottom.dataChange(vmBuscador.modelMegaMenuBottomLevel2)
            }
            binding.lyReal.megaMenuDown.recyclerViewCategoriesDropdown.adapter = adapterMegaMenuHorizontalBottom
        }else{
            hideDropdown()
        }
    }

    /**
     * Restores the scroll-away header: it hides on scroll down and comes back as soon as the user
     * scrolls up.
     */
    private fun hideDropdown() {
        binding.lyReal.headerToolbar.cFiltros.visibility = View.VISIBLE
        (binding.lyReal.headerToolbar.linearLayoutScrollFlags.layoutParams as AppBarLayout.LayoutParams).let {
            it.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
            binding.lyReal.headerToolbar.linearLayoutScrollFlags.layoutParams = it
        }
        binding.lyReal.megaMenuDown.containerDropdown.visibility = View.GONE
    }

    /**
     * Clearing acts on the level whose chip opened the dropdown. Level 1 removes the whole
     * category selection, and level 2 steps back to the level 1 category.
     */
    private fun cleanMegaMenu() {
        hideDropdown()
        when(vmBuscador.currentIdCategoryLevel){
            // Both chips and the separator are hidden and the level drops to 0. The view model's
            // megamenu state is reset, and the header strip is refreshed from
            // modelMegaMenuBottomLevel1.
            1 -> {
                binding.lyReal.headerToolbar.linearLayoutSelectedLevel2.visibility = View.GONE
                binding.lyReal.headerToolbar.linearLayoutSelectedLevel1.visibility = View.GONE
                binding.lyReal.headerToolbar.textViewSeparator.visibility = View.GONE
                vmBuscador.currentIdCategoryLevel = 0
                vmBuscador.dataModel.clear()
                vmBuscador.modelMegaMenuBottomLevel1.clear()
                vmBuscador.resetMegaMenu()
                adapterMegaMenuHorizontalHeader.dataChange(vmBuscador.modelMegaMenuBottomLevel1)
            }
            // The level 1 id becomes the active category again, the dropdown gets the level 1 list
            // back, and createUrl rebuilds the query.
            2 -> {
                binding.lyReal.headerToolbar.linearLayoutSelectedLevel2.visibility = View.GONE
                binding.lyReal.headerToolbar.recyclerViewCategoriesHorizontal.visibility = View.VISIBLE
                vmBuscador.currentIdCategoryLevel = 1
                vmBuscador.idCategory = vmBuscador.idCategoriaSelecedLevel1.toString()
                adapterMegaMenuHorizontalBottom.dataChange(vmBuscador.modelMegaMenuBottomLevel1)
                vmBuscador.dataModel.clear()
                vmBuscador.createUrl()
            }
        }
    }

    /**
     * Called after a filters result. Paging restarts at 0, and the express switch and its row are
     * synced with the filter state that was returned.
     */
    fun validateDataResultActivity() {
        vmBuscador.paginStart = 0
        // An empty urlExpress means the express filter is off. The flag is set before the switch
        // changes, since the change fires the switch listener.
        if (vmBuscador.urlExpress == "") {
            vmBuscador.preventLoadAgainFiltroExpress = false
            binding.lyReal.headerToolbar.switchExpress.isChecked = false
        } else {
            vmBuscador.preventLoadAgainFiltroExpress = true
            binding.lyReal.headerToolbar.switchExpress.isChecked = true
        }

        // The same rule as the visibleFulFillment observer: the express row and the orientation
        // icon are never shown together.
        if (!vmBuscador.showFiltroFulfillment) {
            binding.lyReal.headerToolbar.lyFiltroExpress.visibility = View.GONE
            binding.lyReal.headerToolbar.imgOrientation.visibility = View.VISIBLE
        } else {
            binding.lyReal.headerToolbar.lyFiltroExpress.visibility = View.VISIBLE
            binding.lyReal.headerToolbar.imgOrientation.visibility = View.GONE
        }
    }

    /**
     * This is the counterpart of goFiltros: each key read here must match the key the filters
     * screen writes. Missing strings become "", and missing numbers become 0 (0.0 for prices).
     */
    fun getDataResultActivity(data: Intent) {
        vmBuscador.viewComing = data.getIntExtra("viewComing", 0)
        vmBuscador.idComingView = data.getStringExtra("idComingView") ?: ""
        vmBuscador.idOrder = data.getStringExtra("idOrder") ?: ""
        vmBuscador.idCategory = data.getStringExtra("idCategory") ?: ""
        vmBuscador.nameCategoria = data.getStringExtra("nameCategoria") ?: ""
        vmBuscador.marca = data.getStringExtra("marca") ?: ""
        vmBuscador.discount = data.getStringExtra("discount") ?: ""
        vmBuscador.categorias = data.getStringExtra("categorias") ?: ""
        vmBuscador.marcas = data.getStringExtra("marcas") ?: ""
        vmBuscador.descuentos = data.getStringExtra("descuentos") ?: ""
        vmBuscador.minimo = data.getStringExtra("minimo") ?: ""
        vmBuscador.maximo = data.getStringExtra("maximo") ?: ""
        vmBuscador.numReview = data.getIntExtra("numReview", 0)
        vmBuscador.minPrice = data.getDoubleExtra("minPrice", 0.0)
        vmBuscador.maxPrice = data.getDoubleExtra("maxPrice", 0.0)
        vmBuscador.urlAnteater = data.getStringExtra("urlAnteater") ?: ""
        vmBuscador.urlCategoria = data.getStringExtra("urlCategoria") ?: ""
        vmBuscador.urlTienda = data.getStringExtra("urlTienda") ?: ""
        vmBuscador.urlReviews = data.getStringExtra("urlReviews") ?: ""
        vmBuscador.urlDiscount = data.getStringExtra("urlDiscount") ?: ""
        vmBuscador.urlShipping = data.getStringExtra("urlShipping") ?: ""
        vmBuscador.urlExpress = data.getStringExtra("urlExpress") ?: ""
        vmBuscador.urlOrder = data.getStringExtra("urlOrder") ?: ""
        vmBuscador.showFiltroReviews = data.getBooleanExtra("showFiltroReviews", false)
        vmBuscador.showFiltroDiscount = data.getBooleanExtra("showFiltroDiscount", false)
        vmBuscador.showFiltroFulfillment = data.getBooleanExtra("showFiltroFulfillment", false)
        // currentPage, totalPage and paginStart are not sent by goFiltros; they come only from the
        // filters screen's answer, with currentPage defaulting to 1.
        vmBuscador.currentPage = data.getIntExtra("currentPage", 1)
        vmBuscador.totalPage = data.getIntExtra("totalPage", 0)
        vmBuscador.paginStart = data.getIntExtra("paginStart", 0)
    }

    /*inicia el activity para obtener los filtros y recibe una respuesta,*/
    var resultFiltrosActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The launcher is created as a property because registerForActivityResult must be
            // called before the activity is started. Cancelled results change nothing.
            val data = result.data
            binding.lyReal.headerToolbar.txtNumFiltros.text = data?.getStringExtra("numFiltros")
            binding.lyReal.headerToolbar.txtNumResultados.text = data?.getStringExtra("numResultados")
            // Recuperar el estado del gridColumn desde el Intent
            val gridColumnFromIntent = data?.getIntExtra("gridColumn", 1)
            // Verificar si el estado ha cambiado
            if (gridColumnFromIntent != BuscadorResultadosAnteaterViewModel.gridColumn) {
                // gridColumn is only ever 1 or 2, so one simulated tap on the orientation icon
                // switches the layout to the returned value, icon included.
                binding.lyReal.headerToolbar.imgOrientation.performClick()
            }
            if (data != null) {
                getDataResultActivity(data)
            }
            // This runs after the extras are copied, so paginStart always ends at 0 here, whatever
            // value the filters screen sent.
            validateDataResultActivity()

            // The returned list replaces the view model's dataModel. The adapter only gets it when
            // it is non-empty, so an empty result keeps the rows already shown.
            vmBuscador.dataModel = data?.getSerializableExtra("result") as ArrayList<ItemProductModel>
            if (vmBuscador.dataModel.isNotEmpty()) {
                buscadorAdapter.dataChange(vmBuscador.dataModel)
            }
        }
    }

    /**
     * Every filter field goes out as an extra so the filters screen can start from the current
     * state. gridColumn is sent so the result handler can tell whether the layout changed.
     */
    fun goFiltros(view: View) {
        val intent = Intent(this, BuscadorFiltrosAnteaterActivity::class.java)
        intent.putExtra("search", vmBuscador.search)
        intent.putExtra("idOrder", vmBuscador.idOrder)
        intent.putExtra("idCategory", vmBuscador.idCategory)
        intent.putExtra("nameCategoria", vmBuscador.nameCategoria)
        intent.putExtra("marca", vmBuscador.marca)
        intent.putExtra("discount", vmBuscador.discount)
        intent.putExtra("categorias", vmBuscador.categorias)
        intent.putExtra("marcas", vmBuscador.marcas)
        intent.putExtra("descuentos", vmBuscador.descuentos)
        intent.putExtra("minimo", vmBuscador.minimo)
        intent.putExtra("maximo", vmBuscador.maximo)
        intent.putExtra("numReview", vmBuscador.numReview)
        intent.putExtra("minPrice", vmBuscador.minPrice)
        intent.putExtra("maxPrice", vmBuscador.maxPrice)
        intent.putExtra("viewComing", vmBuscador.viewComing)
        intent.putExtra("idComingView", vmBuscador.idComingView)
        intent.putExtra("urlAnteater", vmBuscador.urlAnteater)
        intent.putExtra("urlCategoria", vmBuscador.urlCategoria)
        intent.putExtra("urlTienda", vmBuscador.urlTienda)
        intent.putExtra("urlReviews", vmBuscador.urlReviews)
        intent.putExtra("urlDiscount", vmBuscador.urlDiscount)
        intent.putExtra("urlShipping", vmBuscador.urlShipping)
        intent.putExtra("urlExpress", vmBuscador.urlExpress)
        intent.putExtra("urlOrder", vmBuscador.urlOrder)
        intent.putExtra("showFiltroReviews", vmBuscador.showFiltroReviews)
        intent.putExtra("showFiltroDiscount", vmBuscador.showFiltroDiscount)
        intent.putExtra("showFiltroFulfillment", vmBuscador.showFiltroFulfillment)

        // Asegúrate de enviar el estado actual del gridColumn al siguiente Activity
        intent.putExtra("gridColumn", BuscadorResultadosAnteaterViewModel.gridColumn)

        resultFiltrosActivity.launch(intent)
    }

    /**
     * Adapters report clicks as an action name plus JSON. Tag and mega-menu clicks go to the view
     * model, a heart tap starts the wish-list flow, and unknown actions are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        if (action == "tagCategory") vmBuscador.clickTagCategory(json)
        else if (action == "category_mega_menu") {
            TagueoModel.tagueoAnalitycs(this, "select_item", TagueoModel.tagueoViewItemList(json.getString("name"), "categoría", arrayOf()))
            hideDropdown()
            vmBuscador.clickMegaMenuCategory(json)
        }
        else if (action == "wishListProduct") {
            // The heart ImageView travels inside the JSON object itself, so the same view can be
            // flipped and animated after the login check.
            val imageView = json["heart"] as ImageView
            val idProducto = json.getString("idProducto")
            validateLoginWish(imageView, idProducto)
        }
    }

    /**
     * Hides the filters, loader and list, then shows the message and a recommendation grid in
     * their place.
     */
    fun showLyNotFound() {
        binding.lyReal.headerToolbar.cFiltros.visibility = View.GONE
        binding.lyReal.lyLoading.visibility = View.GONE
        binding.lyReal.recyclerView.visibility = View.GONE

        // The word is HTML-escaped before it is put into the markup, so a search term with
        // characters such as "<" shows as text.
        binding.lyReal.tvNotFound.text = Html.fromHtml("<b>No se encontraron resultados para</b> <font color='" + "red" + "'>" + TextUtils.htmlEncode(vmBuscador.word) + "</font>",
            Html.FROM_HTML_MODE_LEGACY)
        binding.lyReal.lyNotFound.visibility = View.VISIBLE

        binding.lyReal.recyclerViewRecomendados.visibility = View.VISIBLE
        getEmarsysRecomendados()
    }

    /**
     * A new EmarsysLogics is made for each call. Its results arrive in emarsysResult, because this
     * activity is passed as the listener.
     */
    fun getEmarsysRecomendados(){
        emarsysLogics = EmarsysLogics(this, preferencesManager, this)
        emarsysLogics.setEmarsysLogic(RecommendationLogic.personal(), 12, 5, 8)
    }

    /**
     * The view and the product id are stored in the view model first, so they survive a login
     * round trip and can be completed in resultLoginActionWishList or
     * validateIfIsLoginChromeCustomTab.
     */
    private fun validateLoginWish(galleryItem: ImageView, idProducto: String) {
        vmBuscador.imageViewWishListSelected = galleryItem
        vmBuscador.idProductWishListSelected = idProducto
        if (Router.stateLogin(preferencesManager)) {
            // The view's tag records its state: "noFavorito" means the next tap adds the product,
            // and any other tag means it removes it.
            if (galleryItem.tag.toString() == "noFavorito") {
                addProductToWish(galleryItem, idProducto)
            } else {
                deleteProductToWish(galleryItem, idProducto)
            }
        } else {
            Dialogos.showDialogLogin(this, "wishlist", Dialogos.DIALOG_SIMPLE, this)
        }
    }

    /**
     * The tag and animation change right away, before the wish-list request, so the heart reflects
     * the tap at once.
     */
    fun addProductToWish(imageView: ImageView, idProducto: String) {
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    /**
     * Mirror of addProductToWish: the tag goes back to "noFavorito", so the next tap adds the
     * product again.
     */
    fun deleteProductToWish(imageView: ImageView, idProducto: String) {
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    override fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int) {
        //Display emarsys
        if(currentLogic == 5){
            // Only results reported with currentLogic 5 are shown. An empty result leaves the grid
            // as it was.
            if(emarsysModel.isNotEmpty()){
                dataModelEmarsys.clear()
                dataModelEmarsys.add(ItemProductModel(typeView = 9, title = "Támbien te puede interesar"))
                dataModelEmarsys.addAll(emarsysModel)
                // runOnUiThread posts the adapter update to the main thread, or runs it at once
                // when already there.
                runOnUiThread { emarsysProductAdapter.dataChange(dataModelEmarsys) }
            }
        }
    }

    /**
     * The dialog is kept so it can be dismissed once login succeeds. Type 1 goes home; any other
     * type opens login with resultLoginActionWishList waiting for its answer.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialogWish = dialog
        if (type == 1) Router.goHome(this, true)
        else Router.goSSOLoginViewComingResultActivity(this, resultLoginActionWishList, 4)
    }

    var resultLoginActionWishList: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login the pending heart tap always finishes as an add, whatever
            // the heart's tag was.
            dialogWish.dismiss()
            vmBuscador.imageViewWishListSelected?.let { addProductToWish(it, vmBuscador.idProductWishListSelected) }
        }
    }

    /**
     * The menu is kept for validateViewComing. Search launches hide the toolbar search action,
     * since the header already shows a search box.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_BUSCADOR) {
            val searchItem = menu?.findItem(R.id.action_search)
            searchItem?.isVisible = false
        }
        // The cart icon's LayerDrawable is handed to CartCounter together with the menu item, and
        // localCart is then called on it.
        localLayerDrawable = bolsaItem?.icon as LayerDrawable
        val cartCounter = CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem)
        cartCounter.localCart()
        return true
    }

    //menu
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return Router.actionMenu(this, item.itemId, 0, preferencesManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager, false, true)
    }

    /**
     * Handles a login completed in a browser tab, which returns through onResume rather than
     * through the result launcher. The stored dialog is dismissed only if one was ever shown.
     */
    fun validateIfIsLoginChromeCustomTab() {
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            if (::dialogWish.isInitialized) {
                dialogWish.dismiss()
            }
            vmBuscador.imageViewWishListSelected?.let { addProductToWish(it, vmBuscador.idProductWishListSelected) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The postal-code text is refreshed on every resume, so an address changed on another
        // screen shows on return.
        ActionBarCP.validateToolbarCP(preferencesManager, binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp)
        validateIfIsLoginChromeCustomTab()
    }

    /**
     * When this screen is the only one in its task, Back goes to home instead of closing the app.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            Router.goHome(this, false, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shared constant for the error dialog.
     */
    companion object {
        const val DIALOG_ERROR = 1
    }
}
