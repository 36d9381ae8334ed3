/*
 * Shows the user's gift tables ("mesas"): it loads the table list, selects one, fetches its
 * details and fills the tabbed cards, the list of people being celebrated and a two-column grid of
 * up to ten gifts. Loading starts in onResume: getMesas feeds createMesas, which picks a table and
 * calls getMesa; then loadData renders it and misRegalos asks for product details, which
 * validateResponseApiProducts lays out. The selected table (id, display name, list index, share
 * link, event type) lives in HomeMesasRegalosViewModel, so the drawer, the QR dialog, sharing and
 * the edit dialogs all read the same selection. Edits are sent as a "gift_table" JSON object
 * through updateMessage, and the reply can re-render the screen through loadData. One shared
 * loading dialog is shown and dismissed by every network observer.
 */
package com.melvirel.claroshop.ui.mesaRegalos.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ContainerHomeMesasMesaRegalosBinding
import com.melvirel.claroshop.databinding.DialogMesaRegalosQrBinding
import com.melvirel.claroshop.databinding.DialogSimpleEditBinding
import com.melvirel.claroshop.databinding.LyMesaRegalosInvitadoBinding
import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselGridBinding
import com.melvirel.claroshop.databinding.WidgetMesaRegalosMisRegalosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorTagsCategoryModel
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ImagesProductModelProducts
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ResponseNewApiProduct
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAgregarRegaloActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters.MesaRegalosCarouselGridAdapter
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear1Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.adapters.WidgetMesaRegalosEventosHeaderAdapter
import com.melvirel.claroshop.ui.mesaRegalos.home.mesaRegalosProductFunctions.MesaRegalosProductActions
import com.melvirel.claroshop.ui.mesaRegalos.home.viewModels.HomeMesasRegalosViewModel
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements InterfaceItems so the header-tab and gift-card adapters can report clicks back
 * through itemClick, and the bottom-navigation listener so menu taps go to Router.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosHomeMesasActivity : Hilt_MesaRegalosHomeMesasActivity(), NavigationBarView.OnItemSelectedListener,
    InterfaceItems {
    private lateinit var binding: ContainerHomeMesasMesaRegalosBinding
    private lateinit var actionBarCP: ActionBarCP
    private lateinit var customSnack: CustomSnack
    /**
     * Shared by every request: shown on LOADING and dismissed on ERROR or SUCCESS, so overlapping
     * requests can dismiss it while another is still running.
     */
    private lateinit var loading: AlertDialog
    private lateinit var headerEventsAdapter: WidgetMesaRegalosEventosHeaderAdapter
    /**
     * Assigned once a table id is known, in createMesas or in onResume; itemClick uses it for the
     * "eliminar" and "addCount" actions.
     */
    private lateinit var mesaRegalosProductsActions: MesaRegalosProductActions
    private lateinit var toolbar: Toolbar
    private lateinit var bottomNavigationView: BottomNavigationView
    private lateinit var navView: NavigationView
    private lateinit var menuMain: Menu
    /**
     * bolsaItem and localLayerDrawable stay null until onCreateOptionsMenu runs, and onResume
     * passes them to CartCounter as they are.
     */
    private var bolsaItem: MenuItem? = null
    private var localLayerDrawable: LayerDrawable? = null
    /**
     * One entry per table from the last getMesas reply; title is "#<id> - <event_name>" and img
     * holds the raw event name, which is later used to build the share link.
     */
    private var mesas: ArrayList<SimpleListModel> = arrayListOf()
    /**
     * Header tab entries; an entry's nivel is 1 for the active tab and 0 for the others.
     */
    private var listHeader: ArrayList<BuscadorTagsCategoryModel> = arrayListOf()

    /**
     * Both view models are scoped to this activity, so the selected table survives configuration
     * changes; vmRegalos holds the cart-style gift models for the items shown.
     */
    private val vm: HomeMesasRegalosViewModel by viewModels()
    private val vmRegalos: MesasRegalosViewModel by viewModels()

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Caps how many gifts are requested and drawn on this screen; when there are more, the "see
     * more" button leads to the full list.
     */
    private val elementsToShow = 10
    /**
     * Full gifts array of the table last loaded, kept so validateResponseApiProducts can compare
     * its length with elementsToShow.
     */
    private var gifts = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerHomeMesasMesaRegalosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only builds views and listeners; data is fetched in onResume, which runs after onCreate,
        // so all lateinit views exist before any reply arrives.
        this.init()
    }

    /**
     * The loading dialog, snackbar helper and header adapter must exist before onResume starts the
     * requests whose observers use them.
     */
    fun init() {
        initToolbar()

        this.loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()
        initListeners()
    }

    /**
     * Wires the header toolbar, the address/postal-code selector, the bottom navigation and the
     * drawer. The home icon routes to the home screen, and tapping the shipping area opens
     * ActionBarCP's address sheet.
     */
    fun initToolbar() {
        toolbar = binding.lyReal.headerToolbar.header
        setSupportActionBar(toolbar)
        actionBarCP = ActionBarCP(
            this,
            viewComing = ActionBarCP.VIEW_COMING_CP_HOME,
            binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp,
            preferencesManager,
            apiRepository
        )
        bottomNavigationView = binding.lyBottomMenu.bottomNavView
        bottomNavigationView.setOnItemSelectedListener(this)

        binding.lyReal.headerToolbar.imgHome.setOnClickListener {
            Router.goHome(this, true)

        }
        binding.lyReal.headerToolbar.toolbarEnvio.cEnvio.setOnClickListener {
            actionBarCP.showBottomDialogDirecciones()
        }
        MenuActivity.updateNavigationBarStateFalse(bottomNavigationView)


        initDrawerLayout()
    }

    /**
     * Maps each drawer entry to a navigation target or to a tab switch; returning false for
     * unknown ids tells the NavigationView not to treat the item as selected.
     */
    fun initDrawerLayout() {
        navView = binding.navView
        menuMain = navView.menu
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_crear_mesa -> {
                    goCrearMesa()
                }
                R.id.menu_mis_mesas -> {
                    RouterMesaRegalos.goMisMesas(this)
                }
                R.id.menu_agregar_regalos -> {
                    goAgregarRegalos()
                }
                R.id.menu_buscar_evento -> {
                    RouterMesaRegalos.goMesaBuscar(this, preferencesManager)
                }
                R.id.menu_regalos_recibidos -> {
                    RouterMesaRegalos.goRegalosRecibidos(this)
                }
                R.id.menu_compartir -> {
                    compartir()
                }
                R.id.menu_preguntas_frecuentes -> {
                    Log.d("datos", "initDrawerLayout: preguntas")
                    Router.goWebviewLanding(this, "https://www.almacen.example/Mesa-de-Regalos/faqs")
                }
                R.id.menu_resenas -> {
                    RouterMesaRegalos.goMesaRegalosReviews(this)
                }
                // Tab indices follow the header order built in loadData: 0 "Mi mesa", 1 "Datos
                // generales", 2 "Personalización", 3 "Mi cupón".
                R.id.menu_event_datos->{
                    setActive(1)
                    showCardFunction(1)
                    binding.drawerLayout.closeDrawers()
                }
                R.id.menu_event_personalizacion->{
                    setActive(2)
                    showCardFunction(2)
                    binding.drawerLayout.closeDrawers()
                }
                else -> {
                    return@setNavigationItemSelectedListener false
                }
            }

            return@setNavigationItemSelectedListener true
        }
    }

    /**
     * Renames the first drawer entry; getMesa passes "Evento #<id>" for the current table.
     */
    fun setMenuMesaName(name: String) {
        menuMain.getItem(0).title = name
    }

    /**
     * The idEvent extra comes from the event type id stored by loadData, so it holds the selected
     * table's type only after its details have loaded.
     */
    fun goAgregarRegalos() {
        binding.drawerLayout.closeDrawers()
        val intent = Intent(this, MesaRegalosAgregarRegaloActivity::class.java)
        intent.putExtra("idMesa", vm.idMesa)
        intent.putExtra("idEvent", vm.idEvent)
        startActivity(intent)
    }

    fun goCrearMesa() {
        binding.drawerLayout.closeDrawers()
        startActivity(Intent(this, MesaRegalosCrear1Activity::class.java))
    }

    /**
     * The header adapter receives this activity as its InterfaceItems, which is how tab taps reach
     * itemClick with a "position".
     */
    fun initRecycler() {
        headerEventsAdapter = WidgetMesaRegalosEventosHeaderAdapter(this, this)
        binding.lyReal.recyclerView.adapter = headerEventsAdapter
    }

    /**
     * Rebuilds the tabs from labels, using each label's index as its id. For example ["Mi
     * mesa","Datos generales","Personalización"] gives ids "0","1","2", and tab 0 is then made
     * active.
     */
    fun initMenuSecundario(data: ArrayList<String>) {
        listHeader = arrayListOf()
        data.forEachIndexed { index, s ->
            listHeader.add(BuscadorTagsCategoryModel("$index", 0, s))
        }
        setActive(0)
    }

    /**
     * In the personalization card, choosing radioMensajePedido hides the custom-message area, and
     * any other radio choice shows it.
     */
    fun initListeners() {
        binding.lyReal.groupPersonalitation.setOnCheckedChangeListener { group, i ->
            val id = group.findViewById<RadioButton>(i).id
            when (id) {
                R.id.radioMensajePedido -> {
                    binding.lyReal.lyMsg.visibility = View.GONE
                }
                else -> {
                    binding.lyReal.lyMsg.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Marks only the tab at position with nivel 1 and pushes the whole list to the adapter. For
     * example position 2 over four tabs gives levels 0,0,1,0. An out-of-range position leaves
     * every tab at 0.
     */
    fun setActive(position: Int) {
        listHeader.forEachIndexed { index, buscadorTagsCategoryModel ->
            buscadorTagsCategoryModel.nivel = if (index == position) {
                1
            } else {
                0
            }
        }
        headerEventsAdapter.dataChange(listHeader)
    }

    /**
     * Each call registers a new observer on the LiveData returned by the view model. On a
     * successful 200 reply, the "data" array is handed to createMesas; JSON errors are printed and
     * reported to Crashlytics instead of crashing.
     */
    fun getMesas() {
        vm.getMesas().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A success status with any other code only closes the loading dialog and
                    // shows nothing.
                    if (response.code == 200) {
                        response.data?.let {
                            val myResponse = it.string().convertToObject()

                            try {
                                val data = myResponse.getJSONArray("data")
                                createMesas(data)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the table list and chooses the selected table. If the launching intent carries an
     * "idMesa", only the matching entry is selected; otherwise index 0 is. For example, with ids
     * ["5","9"] and intent id "9", index 1 becomes itemSelected and getMesa("9") runs. If the
     * intent id matches none, nothing is selected or loaded.
     */
    fun createMesas(data: JSONArray) {
        mesas = arrayListOf()
        (0 until data.length()).forEach {
            val jsonObject = data.getJSONObject(it)
            val idMesa = jsonObject.getString("id")
            val nombre = "#" + jsonObject.getString("id") + " - " + jsonObject.getString("event_name")
            mesas.add(SimpleListModel(id = idMesa, title = nombre, img = jsonObject.getString("event_name")))

            // The intent extra is read again for every entry; a missing extra is treated the same
            // as an empty one.
            var idMesaIntent= intent.getStringExtra("idMesa")
            if (idMesaIntent==null){
                idMesaIntent=""
            }
            // The table requested by the intent wins; otherwise the first one is selected
            if (idMesaIntent!=""){
                if (idMesa==intent.getStringExtra("idMesa")){
                    vm.idMesa = idMesa
                    vm.nombremesa = nombre
                    vm.itemSelected = it
                    vm.link =
                        "https://www.tienda.example/Mesa-de-Regalos/" + vm.idMesa+ "/" + getNameLink(jsonObject.getString("event_name"))
                    binding.lyReal.tvMesa.text = nombre
                    getMesa(idMesa)
                }
            }else{
                if (it == 0) {
                    vm.idMesa = idMesa
                    vm.nombremesa = nombre
                    vm.itemSelected = 0
                    vm.link =
                        "https://www.tienda.example/Mesa-de-Regalos/" + vm.idMesa+ "/" + getNameLink(jsonObject.getString("event_name"))
                    binding.lyReal.tvMesa.text = nombre
                    getMesa(idMesa)
                }
            }
        }
        // Built after the loop so it receives the id just selected, or vm.idMesa unchanged when no
        // entry matched.
        mesaRegalosProductsActions = MesaRegalosProductActions(
            this, loading, customSnack,
            vmRegalos, vm.idMesa
        )
    }

    /**
     * Builds the link slug from an event name. For example "Mi Boda Civil" becomes
     * "mi-boda-civil". Locale.ROOT keeps lowercasing independent of the device language, and only
     * spaces are replaced.
     */
    fun getNameLink(name: String): String {
        val nombre = name.lowercase(Locale.ROOT)
        return nombre.replace(" ", "-")
    }

    /**
     * Lists the loaded tables with the current one highlighted by vm.itemSelected. Picking one
     * updates every selection field in the view model before loading that table's details.
     */
    fun showDilogMesas(view: View) {
        val (dialog, binding) = Dialogos.showDialogLikeList(this)
        binding.txtTitle.text = "Selecciona una mesa"

        binding.listView.adapter =
            SimpleListAdapter(binding.root.context, R.layout.widget_list_item, mesas, vm.itemSelected)
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            val mesa = mesas[i]
            vm.idMesa = mesa.id
            vm.nombremesa = mesa.title
            vm.itemSelected = i
            // mesa.img holds the event name stored by createMesas, which makes this link the same
            // as the one built there.
            vm.link = "https://www.tienda.example/Mesa-de-Regalos/" + vm.idMesa + "/" + getNameLink(mesa.img)
            this@MesaRegalosHomeMesasActivity.binding.lyReal.tvMesa.text = mesa.title
            getMesa(mesa.id)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The drawer title uses vm.idMesa rather than the parameter, so callers set vm.idMesa first;
     * every caller in this class does.
     */
    fun getMesa(idMesa: String) {
        setMenuMesaName("Evento #" + vm.idMesa)

        // Clears the previous table's gift grid right away, so old cards are not shown while the
        // new details load.
        binding.lyReal.lyMisRegalos.removeAllViews()
        vm.getDataMesa(idMesa).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (response.code == 200) {
                        response.data?.let {
                            val myResponse = it.string().convertToObject()

                            try {
                                val data = myResponse.getJSONObject("data")
                                loadData(data)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Renders one table's details and stores the name, welcome message and event type id in the
     * view model for the edit dialogs and for goAgregarRegalos. Each getString/getJSONObject
     * throws JSONException on a missing key; the callers catch it inside their try block.
     */
    fun loadData(data: JSONObject) {
        val name = data.getString("name")
        val date = data.getString("date")
        val welcome_message = data.getString("welcome_message")
        vm.nameEvent = name
        vm.welcomeMessage = welcome_message
        val type = data.getJSONObject("type")
        val plane = data.getJSONObject("plan")
        val rango = data.getJSONObject("guest_range")
        val typeName: String = type.getString("name")
        val typeId: String = type.getString("id")
        val planeName: String = plane.getString("name")
        val numInvitados = rango.getString("minimum") + " - " + rango.getString("maximum")
        vm.idEvent = typeId
        // The people being celebrated are drawn before the text fields; each entry needs a nested
        // "label" object with a "value".
        val celebrateLabels = data.getJSONArray("celebrate_labels")
        getFestejados(celebrateLabels)

        binding.lyReal.nameEvent.text = name
        binding.lyReal.dateEvent.text = Utils.getDateString(date)
        binding.lyReal.welcomeMessage.text =
            Html.fromHtml(welcome_message, Html.FROM_HTML_MODE_LEGACY)
        binding.lyReal.tvEvento.text = typeName
        binding.lyReal.tvPlan.text = planeName
        binding.lyReal.tvNumInvitados.text = numInvitados

        val applyBonification = data.getBoolean("applyBonification")

        // The coupon tab is added only when applyBonification is true, giving 4 tabs; otherwise
        // there are 3, and showCardFunction(3) is reachable only through itemClick positions.
        val listaHeader = arrayListOf("Mi mesa", "Datos generales", "Personalización")
        if (applyBonification) {
            listaHeader.add("Mi cupón")
            if (data.isNull("coupon")) {
                binding.lyReal.tvNoCupon.visibility = View.VISIBLE
                binding.lyReal.hasCupon.visibility = View.GONE
            } else {
                val cupon = data.getString("coupon")
                binding.lyReal.tvNoCupon.visibility = View.GONE
                binding.lyReal.hasCupon.visibility = View.VISIBLE
                binding.lyReal.cuponId.text = cupon
            }
        }

        // Rebuilding the tabs resets the active tab to 0, including after an edit reply reloads
        // the data.
        initMenuSecundario(listaHeader)

        misRegalos(data)
    }

    /**
     * Takes at most elementsToShow gifts, in array order, and turns each into a SimpleCarritoModel
     * in vmRegalos. It collects their product ids into one comma-separated string for a single
     * product-details request.
     */
    fun misRegalos(data: JSONObject) {
        vmRegalos.regalos = arrayListOf()
        gifts = data.getJSONArray("gifts")
        // Equivalent to min(gifts.length(), 10). For example 14 gifts give limit 10 and 4 gifts
        // give limit 4.
        var limit=elementsToShow
        if (gifts.length() <= limit){
            limit=gifts.length()
        }
        var ids = ""
        for (x in 0 until limit) {
            val jsonItem = gifts.getJSONObject(x)
            val productId = jsonItem.getString("product_id")
            val amount = jsonItem.getInt("amount")
            val quantityForGift = jsonItem.getInt("quantity_for_gift")
            val ean = jsonItem.getString("ean")
            val sku = jsonItem.getString("sku")
            val childrenSku = jsonItem.getString("children_sku")
            val variantId = jsonItem.getString("variant_id")

            // Puts a comma before every id except the first. For example product ids 11, 22 and 33
            // give "11,22,33".
            ids = "$ids${if (x == 0) "" else ","}$productId"

            val itemCarrito = SimpleCarritoModel(
                productId,
                amount,
                ean,
                sku,
                childrenSku,
                variantId,
                quantityForGift
            )

            vmRegalos.regalos.add(itemCarrito)
        }

        // Called even with no gifts, in which case ids is the empty string.
        getProductsRegalos(ids)
    }

    /**
     * This observer has no LOADING branch; success only closes the dialog, an empty or null
     * product list draws nothing, and errors are only logged.
     */
    fun getProductsRegalos(ids:String){
        vm.getProductsDetail(ids).observe(this) { r ->
            when (r.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    val data: ResponseNewApiProduct? = r.data
                    if (!data?.data.isNullOrEmpty()) {
                        // The elvis return leaves the observer if the list became null between the
                        // emptiness check and this read.
                        createRegalosProducts(data?.data?:return@observe)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    Log.d("datos", "getProductsRegalos: ${r.message}")
                }
                else -> {}
            }
        }
    }

    /**
     * Lays out product cards two per row in lyMisRegalos. It keeps the order of vmRegalos.regalos
     * and draws one card for each pair of gift and returned product whose ids match.
     */
    fun validateResponseApiProducts(newData: List<ItemNewApiPorduct>) {
        binding.lyReal.lyMisRegalos.removeAllViews()
        val context = this
        var ly = WidgetMesaRegalosMisRegalosBinding.inflate(LayoutInflater.from(context))
        var actual = 0
        // Products are laid out two per row
        vmRegalos.regalos.forEach {
            newData.forEach { newProduct ->
                if (it.product_id == newProduct.id) {
                    val child = WidgetMesaRegalosCarouselGridBinding.inflate(LayoutInflater.from(context))
                    val adapter = MesaRegalosCarouselGridAdapter(context, child,  this,true)
                    val quantity = it.quantity
                    val id = newProduct.id
                    val title = newProduct.title
                    val page_price = newProduct.pricing.list_price
                    val sale_price = newProduct.pricing.sales_price
                    var msi_price = newProduct.pricing.percentage_discount
                    val images = newProduct.pictures.run {
                        if (isNullOrEmpty()) arrayListOf() else
                            createModelImages(this)
                    }
                    // A product marked inactive is shown with stock 0 whatever its stock field
                    // says.
                    val stock = if (newProduct.status) {
                        if (newProduct.stock == 0) {
                            0
                        } else {
                            newProduct.stock
                        }
                    } else 0

                    val product = ItemProductModel(
                        id,
                        title,
                        images,
                        page_price,
                        sale_price,
                        msi_price,
                        stock,
                        typeWidgetRegalo = 3,
                        quantity = quantity)
                    adapter.bind(0,product)

                    // Trace with three products all matched: card 0 opens row A; card 1 fills it
                    // and row A is attached; card 2 opens row B, and since 3 is odd and actual
                    // equals 2, row B is attached with one card.
                    if (actual % 2 == 0) {
                        ly = WidgetMesaRegalosMisRegalosBinding.inflate(LayoutInflater.from(context))
                        ly.ly1.addView(child.root)
                        if (newData.size % 2 != 0 && actual == newData.size - 1) {
                            binding.lyReal.lyMisRegalos.addView(ly.root)
                        }
                    } else {
                        ly.ly2.addView(child.root)
                        binding.lyReal.lyMisRegalos.addView(ly.root)
                    }
                    actual++
                }
            }
        }
        // gifts holds the full array, so the button appears when the table has more than the ten
        // gifts drawn here.
        if (gifts.length()>elementsToShow){
            binding.lyReal.btnVerMasRegalos.visibility = View.VISIBLE
        }
    }

    fun createRegalosProducts(products: List<ItemNewApiPorduct>) {

        validateResponseApiProducts(products)
    }

    /**
     * Wraps each picture source in an ImagesProductModel, keeping the picture order.
     */
    fun createModelImages(pictures: List<ImagesProductModelProducts>): ArrayList<ImagesProductModel> {
        val images = arrayListOf<ImagesProductModel>()
        pictures.forEach {
            images.add(ImagesProductModel(it.source))
        }
        return images
    }


    /**
     * Clears and redraws one row per celebrated person, so repeated loads do not stack duplicates.
     */
    fun getFestejados(data: JSONArray) {
        binding.lyReal.lyFestejados.removeAllViews()
        (0 until data.length()).forEach {
            val item = data.getJSONObject(it)
            val label = item.getJSONObject("label")
            val value = label.getString("value")

            val festejado = LyMesaRegalosInvitadoBinding
                .inflate(LayoutInflater.from(this))
            festejado.tvFestejado.text = value
            binding.lyReal.lyFestejados.addView(festejado.root)
        }
    }


    /**
     * Shared message for every ERROR response from the requests in this class.
     */
    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    /**
     * Hides all four tab cards, then shows only the given one, so exactly one card is visible
     * after each call.
     */
    fun showCard(ly: LinearLayout) {
        binding.lyReal.miMesa.visibility = View.GONE
        binding.lyReal.datosGenerales.visibility = View.GONE
        binding.lyReal.personalitation.visibility = View.GONE
        binding.lyReal.cupon.visibility = View.GONE
        ly.visibility = View.VISIBLE
    }

    /**
     * Opens the navigation drawer from the left edge; the View parameter is not used, as in the
     * other handlers below that take one.
     */
    fun menu(view: View) {
        binding.drawerLayout.openDrawer(Gravity.LEFT)
    }

    fun qr(view: View) {
        showDialogQr()
    }

    fun editNameEvent(view: View) {
        showDialogEditarMsg(vm.nameEvent)
    }

    fun editWelcomeMsg(view: View) {
        showDialogEditarMsg(vm.welcomeMessage, 2)
    }

    /**
     * Inserts a placeholder token, with a leading space, at the cursor in the common-message
     * editor, replacing any selected text. max(...,0) turns a missing cursor (-1) into position 0,
     * and min/max order the bounds when the selection was made backwards. An unknown view id
     * inserts an empty string.
     */
    fun setDatoMsg(view: View) {
        val data = when (view.id) {
            R.id.mcEvento -> " \$EVENTO"
            R.id.mcFecha -> " \$FECHA"
            R.id.mcFestejado -> " \$FESTEJADO"
            R.id.mcInvitado -> " \$INVITADO"
            else -> ""
        }
        val cursorPosition = binding.lyReal.edMsgComun.selectionStart
        val start = max(cursorPosition, 0)
        val end = max(binding.lyReal.edMsgComun.selectionEnd, 0)
        binding.lyReal.edMsgComun.text.replace(min(start, end), max(start, end), data, 0, data.length)
    }

    /**
     * Sends the thank-you message setting without reloading the screen (load = false).
     */
    fun actuializarMsgAgradecimeinto(view: View) {
        val json = JSONObject()
        val giftTable = JSONObject()
        val thanks = JSONObject()

        // Default template used when the custom text is empty. The \$ escapes keep the tokens
        // literal instead of Kotlin templates, and \\n puts a backslash followed by n into the
        // text, not a newline.
        var message =
            "Estimado \$INVITADO\\nMuchas gracias por tu regalo....\\nTes esperamos en \$EVENTO, el próximo \$FECHA\\nCon cariño \$FESTEJADO"
        // apply runs the block and still yields 3, so choosing the common message gives type_id 3
        // and may replace the default text with the trimmed editor text; any other choice gives
        // type_id 2 and keeps the default template.
        val type_id =
            if (binding.lyReal.radioMensajeComun.isChecked) 3.apply {
                binding.lyReal.edMsgComun.text.toString().trim().let { msg ->
                    if (msg.isNotEmpty()) {
                        message = msg
                    }
                }
            } else 2


        thanks.put("message", message)
        thanks.put("type_id", type_id)
        giftTable.put("thanks_message", thanks)
        json.put("gift_table", giftTable)

        // The request body has the shape
        // {"gift_table":{"thanks_message":{"message":...,"type_id":...}}}.
        updateMessage(json, false)
    }

    fun verMasRegalos(view: View) {
        RouterMesaRegalos.goMisRegalos(this, vm.idMesa)
    }

    /**
     * Edits either the event name (type 1) or the welcome message (type 2) with the same dialog.
     * Blank input keeps the dialog open, and the result goes into gift_table under "name" or
     * "welcome_message".
     */
    fun showDialogEditarMsg(msg: String, type: Int = 1) {
        val dialog = Dialog(this, R.style.WideDialog)
        val bind = DialogSimpleEditBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bind.root)

        bind.txtTitle.text = "Editar"
        bind.editText.editText?.setText(Utils.removeHtml(msg))
        bind.btn.setOnClickListener {
            bind.editText.editText?.text.toString().trim().let {
                if (it.isNotEmpty()) {
                    // The comparison is always against the welcome message, for both types; when
                    // it matches, the dialog closes without a request.
                    if (vm.welcomeMessage != it) {
                        val json = JSONObject()
                        val giftTable = JSONObject()
                        giftTable.put(if (type == 2) "welcome_message" else "name", it)
                        dialog.dismiss()
                        json.put("gift_table", giftTable)
                        updateMessage(json)
                    } else {
                        dialog.dismiss()
                    }
                }
            }
        }
        bind.icClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends obj as the update for the selected table. When load is true, the "data" object in a
     * 200 reply is rendered again through loadData, which also reloads the gifts.
     */
    fun updateMessage(obj: JSONObject, load: Boolean = true) {
        vm.updateMessage(vm.idMesa, obj).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (response.code == 200) {
                        response.data?.let {
                            val myResponse = it.string().convertToObject()

                            try {
                                val data = myResponse.getJSONObject("data")
                                if (load) {
                                    loadData(data)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the table name and a QR code of its share link; vm.link must already be set by
     * createMesas or showDilogMesas.
     */
    fun showDialogQr() {
        val dialog = Dialog(this, R.style.WideDialog)
        val bind = DialogMesaRegalosQrBinding.inflate(LayoutInflater.from(this))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bind.root)

        bind.mesa.text = vm.nombremesa
        bind.qr.setImageBitmap(getQrCodeBitmap())

        bind.icClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Encodes vm.link into a 1024 by 1024 QR matrix and copies it pixel by pixel, which means
     * 1,048,576 setPixel calls on the calling thread. RGB_565 is enough because only black and
     * white are used.
     */
    fun getQrCodeBitmap(): Bitmap {
        val text = vm.link
        val size = 1024
        val bits =
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        return Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565).also {
            for (x in 0 until size) {
                for (y in 0 until size) {
                    it.setPixel(
                        x,
                        y,
                        if (bits.get(x, y)) Color.BLACK else Color.WHITE
                    )
                }
            }
        }
    }

    /**
     * View-parameter overload for click handlers; it delegates to the no-argument version used by
     * the drawer.
     */
    fun compartir(view: View) = compartir()

    /**
     * Offers the share link as plain text through the system chooser.
     */
    fun compartir() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, vm.link)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Dispatches adapter callbacks. Gift-card actions go to mesaRegalosProductsActions or reveal a
     * card's gift controls, and any other action is treated as a header-tab tap that needs an int
     * "position".
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "eliminar" -> mesaRegalosProductsActions.eliminar(json)
            "addCount" -> mesaRegalosProductsActions.addCount(json)
            "edit" ->{
                // The "edit" payload carries the card's view binding under "view", so this cast
                // fails if another object type is stored there.
                val binding=(json.get("view")as WidgetMesaRegalosCarouselGridBinding)
                binding.product.lyRegalo.visibility = View.VISIBLE

            }
            else -> {
                val position = json.getInt("position")
                setActive(position)
                showCardFunction(position)
            }
        }
    }

    /**
     * Positions 0 to 3 map to the four cards in header order; any other value changes nothing.
     */
    fun showCardFunction(position: Int) {
        when (position) {
            0 -> showCard(binding.lyReal.miMesa)
            1 -> showCard(binding.lyReal.datosGenerales)
            2 -> showCard(binding.lyReal.personalitation)
            3 -> showCard(binding.lyReal.cupon)
        }
    }

    /**
     * Hides search, keeps the bag item and its LayerDrawable icon for the cart badge, and asks
     * CartCounter to fetch the count. The cast requires the bag icon to be a LayerDrawable.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        menu?.findItem(R.id.action_search)?.isVisible = false
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        val menuItem = bolsaItem?.icon
        localLayerDrawable = menuItem as LayerDrawable
        CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem).getCartCounter()
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return Router.actionMenu(this, item.itemId, preferencesManager = preferencesManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return Router.actionMenuToolbar(this, item.itemId, preferencesManager)
    }

    /**
     * Runs on every return to the screen: with no table selected yet it loads the list; otherwise
     * it reloads the selected table so changes made on other screens appear. It then refreshes the
     * local cart badge and the toolbar postal code.
     */
    override fun onResume() {
        super.onResume()
        if (vm.idMesa == "") {
            getMesas()
        } else {
            // Covers returns where a table id is already in the view model but createMesas did not
            // run in this activity instance.
            if (!::mesaRegalosProductsActions.isInitialized) {
                mesaRegalosProductsActions = MesaRegalosProductActions(
                    this, loading, customSnack,
                    vmRegalos, vm.idMesa
                )
            }
            getMesa(vm.idMesa)
        }
        CartCounter(this, preferencesManager, apiRepository, localLayerDrawable, bolsaItem).localCart()
        ActionBarCP.validateToolbarCP(preferencesManager, binding.lyReal.headerToolbar.toolbarEnvio.tvDirCp)
    }

    /**
     * When this is the only activity in its task, back goes to home with a cleared stack instead
     * of closing the app.
     */
    override fun onBackPressed() {
        if (Utils.isRootTask(this)) {
            Router.goHome(this, clearStack = true)
        } else {
            super.onBackPressed()
        }
    }
}
