/*
 * Builds and drives one product's detail screen from the data loaded by vmDetalle. A successful
 * detail response runs createDetalle, which fills the price, images, specs, reviews, sizes and
 * colours, and financing rows, then fetches the delivery date and starts a timer that records the
 * product as recently viewed. Colour and size picks update colorSelected, tallaSelected,
 * stockProduct and vmDetalle.childrenSku, and the quantity dialogs, delivery-date lookup and cart
 * request all read these. Cart and wish-list actions check login first. When the user is logged
 * out, the launchers registered in init open login, and their callbacks or onResume replay the
 * pending action.
 */
package com.melvirel.claroshop.ui.detalle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.databinding.DialogProductoExpressBinding
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.databinding.WidgetDetalleImageBinding
import com.melvirel.claroshop.databinding.WidgetDetalleReviewBinding
import com.melvirel.claroshop.databinding.WidgetTallaBinding
import com.melvirel.claroshop.databinding.WidgetTitlePromotionBinding
import com.melvirel.claroshop.databinding.WidgetViewLineBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.ActionBarCP
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.DetallePromociones
import com.melvirel.claroshop.models.DetalleTallasResponse
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.MonthlyPayment
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.itemCategoria
import com.melvirel.claroshop.models.promocionHeader
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.detalle.adapters.DetallePromocionesWidgetAdapter
import com.melvirel.claroshop.ui.detalle.adapters.DetalleSliderAdapter
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexActivity
import com.melvirel.claroshop.utils.BottomSheetActionDetail
import com.melvirel.claroshop.utils.BottomSheetAddCar
import com.melvirel.claroshop.utils.BottomSheetAddToCart
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.controlScrollChatButton.ControlScrollChatButton
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.melvirel.claroshop.viewModels.MainViewModel
import com.bumptech.glide.Glide
import com.emarsys.predict.api.model.RecommendationLogic
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class DetalleProductoFragment : Hilt_DetalleProductoFragment(), InterfaceItems
    , EmarsysLogics.EmarsysResponse
    , InterfaceDialog.InterfaceDialogSimple
    , InterfaceBottomSheetDialog
    , IControlScrollChatButton{

    private lateinit var binding: FragmentDetalleProductoBinding
    private lateinit var loading: AlertDialog
    // Records whether the heart should show as filled. validateLoginWish sets it and
    // goZoomActivity passes it on. initHeart reads it only when the view is built; after that, the
    // ImageView tag is the state the clicks test.
    private var heartActive: Boolean = false
    // Holds the login dialog handed over in clickViewDialog (type 50). The login result can then
    // dismiss it, and onResume replays the wish action only while it is still showing.
    private var dialogWish: Dialog?=null

    // createDetalle is the only place that assigns this. Click handlers, tracking and the
    // recently-viewed record all read it, so they depend on a successful detail response having
    // arrived first.
    lateinit var producto: ItemDetalle
    // getGuiaTallas assigns this only when a size guide matches one of the product's categories.
    // lyGuiaTalla becomes visible at that same moment, so the guide row can only be tapped once
    // this is set.
    lateinit var tallas: DetalleTallasResponse
    private var bottomSheetAddToCart: BottomSheetDialogFragment?= null
    private var bottomSheetActionsDetail: BottomSheetActionDetail?= null
    private var bottomSheetProductAddCar: BottomSheetAddCar?= null
    // Becomes true the first time a size chip is tapped and is never reset. From then on, the
    // LOADING state of each delivery-date request shows the loading dialog. The automatic pick of
    // a single size passes false and leaves it as it is.
    private var showLoadingTalla = false
    // These are filled from the add-to-cart response in goDetalleAgregarACarrito and copied into
    // the CarritoModel shown in the added-to-cart bottom sheet.
    var cantidadProductosCarrito = 0
    var totalPriceCarrito = 0.0
    private var unidadesPositionSelected = 0
    // Index of the chosen colour in vmDetalle.sizeColor and vmDetalle.arrayTallas. setTalla uses
    // it to find the size list, so setColor must run before any setTalla.
    private var colorPositionSelected = 0

    private var colorSelected = ""
    private var unidadSelected= ""
    private var tallaSelected = ""
    // Warranty periods filled by drawGarantias. showBottomSheetActionsDetail reads them when the
    // warranty or secure-purchase row is tapped, so they stay empty when the product has no
    // warranty entries.
    private var timeSeller= ""
    private var timeProducer= ""

    // Comes from the product's status in createDetalle. createTallasYColores forces it to false
    // when no usable size/colour entry remains, and validateAgotado reads it to choose between the
    // normal and the sold-out layout.
    private var statusProduct: Boolean = true
    // Set when the product has fulfillment data or the super_express feature. It is only sent as a
    // string in the click-tracking maps.
    private var isExpress: Boolean = false
    // Quantity used for the cart, store pickup and gift registry. It starts at 1, the quantity
    // dialogs change it, and it is reset to 1 when a newly tapped size has less stock than the
    // units shown.
    private var cantidad: Int = 1
    // Stock that caps quantity choices. It starts as the product-wide stock, switches to the
    // chosen size's stock, and is reset to stockProductGeneral whenever a colour is picked.
    internal var stockProduct: Int = 0
    private var stockProductGeneral: Int = 0
    // Page ids handed to the promotions pager adapter. Each createPromocionesWidget call appends
    // 1, and appends 2 only when viewPromotionMsi is set and the call is not the empty-promotions
    // case.
    private val pages = ArrayList<Int>()
    // One-based index of the visible slider image. It drives the "n / total" label and is passed
    // to the zoom screen.
    private var positionImg: Int = 1
    // Last reviews object given to setReviews. It is stored even when nothing is displayed, so the
    // review screens opened from lyStars, cardRating and btnVerOpiniones always receive the latest
    // data.
    private var reviewsModel = JSONObject()
    // Delay in milliseconds before the recently-viewed record is sent. startTimer uses it as both
    // the total time and the tick interval, and onTick is empty, so only onFinish does work, 3000
    // ms after the start.
    private var tiempoEspera: Long = 3000L
    private var jsonProducto: JSONObject? = null
    private var timer: CountDownTimer? = null
    private var viewPromotionMsi: View? = null
    // Holds the vertical container built by createPromociones. createPromocionesWidget hands it to
    // the promotions pager and uses it to name the first tab.
    private var viewPromotionSears: View? = null
    private var controlScrollChat: ControlScrollChatButton? = null

    private var adapter: DetallePromocionesWidgetAdapter? = null
    // Records which purchase button started the cart request: 51 for btnComprar and 52 for
    // btnAgregar. The responseAddToCart observer reads it; 51 opens the cart, and any other value
    // shows the added-product bottom sheet.
    private var activeButtonComparAgregar = 0


    @Inject lateinit var preferencesManager : SharedPreferencesManager
    @Inject lateinit var viewModelFactory: DetalleViewModel.ViewModelFactory
    @Inject lateinit var creditUtils: ICreditUtils
    @Inject lateinit var apiRepository: ApiRepository

    private val vm: MainViewModel by activityViewModels()
    private val vmChatClara: ChatClaraViewModel by activityViewModels()
    // The factory receives the idProducto argument, or "" when the arguments carry none. Every
    // request and tracking call here reads the id back from vmDetalle.idProducto.
    val vmDetalle: DetalleViewModel by viewModels { DetalleViewModel.provideFactory(viewModelFactory, arguments?.getString("idProducto")?:"") }
    private var emarsysLogics: EmarsysLogics? = null
    private var emarsysSimilaresAdapter: EmarsysProductAdapter ?= null
    private var emarsysPersonalAdapter: EmarsysProductAdapter ?= null

    // Both launchers are assigned in init because registerForActivityResult has to be called
    // before the fragment is created. When an activity result comes back, each callback re-checks
    // the shared login result and replays its pending action.
    val resultLoginActionWishList: ActivityResultLauncher<Intent>
    private val resultLoginActionCart: ActivityResultLauncher<Intent>
    lateinit var logger: AppEventsLogger
    // Without a stored access token the click goes to login. Otherwise it opens the credit
    // middleware, and the listener below opens credit acceptance instead.
    private val listenerButtonCreditCs: View.OnClickListener =
        View.OnClickListener {
            if(preferencesManager.getStringPrefVal("access_token").isEmpty()) {
                goLogin()
            }else{
                goMainCreditoCS()
            }
        }
    private val listenerButtonCreditAcceptCs: View.OnClickListener =
        View.OnClickListener {
        if(preferencesManager.getStringPrefVal("access_token").isEmpty()) {
            goLogin()
        }else{
           goAccepCreditoCS()
        }
    }
    // Chooses the destination from the credito_cs preference. Without credit the click opens
    // DatosTelmexActivity; with credit it runs RouterCredito.validateStateCredito.
    private val listenerButtonLoginCredit: View.OnClickListener =
        View.OnClickListener {
        if(!preferencesManager.getBooleanPrefVal("credito_cs")){
                goTelmex()
        }else{
                goLanding()
        }
    }
    // Only writes the telmex_position_detalle preference flag. Nothing in this class reads it
    // back.
    private val listenerImgCloseCreditCs: View.OnClickListener =
        View.OnClickListener {
            preferencesManager.setBooleanPrefVal("telmex_position_detalle",true)
        }



    // The product id travels in the arguments bundle, which survives fragment recreation and is
    // what the vmDetalle factory reads.
    companion object {
        @JvmStatic
        fun newInstance(idProducto: String, clickInterface: InterfaceItems) =
            DetalleProductoFragment().apply {
                arguments = Bundle().apply {
                    putString("idProducto",idProducto)
                }
            }
    }

    init {
        resultLoginActionWishList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            validateIfIsLoginChromeCustomTabWhish()
        }
        resultLoginActionCart = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            validateIfIsLoginChromeCustomTabCarrito()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentDetalleProductoBinding.inflate(inflater)
        return binding.root
    }

    // LiveData delivers values only once the view lifecycle has started, which is after this
    // method returns. init() has therefore created loading and logger before any observer callback
    // uses them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        init()
    }

    fun init() {
        // Creates the loading dialog once per view. getDeliveryDate shows and dismisses it for
        // each delivery-date request.
        loading = Dialogos.showLoading(requireContext())
        controlScrollChat = ControlScrollChatButton(this)
        logger = AppEventsLogger.newLogger(requireContext())
        initWhatsApp()
        initHeart()
        setClicks()
        initRecyclersEmarsys()


        // Underlines the whole label: the span covers index 0 up to the text length.
        val text = "Servicio de instalación gratis"
        val content = SpannableString(text)
        content.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvServicioInstalacion.text = content
        verifiyChatClara()


    }

    // Both contact buttons open the same chat with the product id and title, and they do nothing
    // while the contact_whats preference is empty. Because they read producto.title, a tap before
    // the detail loads would find producto unset.
    fun initWhatsApp(){
        binding.btnWhats.setOnClickListener {
            if(!preferencesManager.getStringPrefVal("contacto_whats").isNullOrEmpty()) {
                Utils.showWhat(
                    requireContext(),
                    vmDetalle.idProducto,
                    preferencesManager.getStringPrefVal("contacto_whats"),
                    producto.title,
                    )
            }
        }
        // Runs on every scroll change in the view tree. The contact bar hides once scrollY reaches
        // 70 px and reappears below that, so it flips back and forth as the user scrolls across
        // that threshold.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (binding.scrollView.scrollY >= 70) {
                binding.lyContactaVendedor.visibility = View.GONE
            } else {
                binding.lyContactaVendedor.visibility = View.VISIBLE
            }
        }
        binding.clOpenWhatsapp.setOnClickListener {
            if(!preferencesManager.getStringPrefVal("contacto_whats").isNullOrEmpty()) {
                Utils.showWhat(
                    requireContext(),
                    vmDetalle.idProducto,
                    preferencesManager.getStringPrefVal("contacto_whats"),
                    producto.title
                )
            }
        }
    }

    fun initHeart(){
        // The ImageView tag, "favorito" or "noFavorito", is the state validateLoginWish tests to
        // choose between adding and removing. It must therefore match the icon set here.
        binding.imgHeart.tag = "noFavorito"
        var icon = requireContext().getDrawable(R.drawable.ic_heart)
        if(heartActive){
            icon = requireContext().getDrawable(R.drawable.ic_heart_fill)
            binding.imgHeart.tag = "favorito"
        }
        binding.imgHeart.setImageDrawable(icon)
        binding.imgHeart.setOnClickListener {
            // The main heart sets wishListCondition to true. Hearts on recommended items come
            // through itemClick and set it to false, and the flag is passed on to the wish-list
            // helpers.
            vmDetalle.wishListCondition = true
            validateLoginWish(it as ImageView, vmDetalle.idProducto)
        }
    }

    // ESCENARIO 1: Usuario inicia sesion en el CustomTab de chrome desde el carrito
    private fun validateIfIsLoginChromeCustomTabCarrito() {
        // Runs both from the cart launcher callback and from onResume while the login sheet is
        // visible. It only acts when the BaseApplication result flag reports success, and calls
        // clearSsoNavigationPersist before closing the sheet and adding the item.
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            // Nothing to dismiss when the sheet was never shown before the login result.
            bottomSheetAddToCart?.dismiss()
            addToCart()
        }
    }

    // Acts only when login succeeded and the shared view-coming marker points at this detail
    // screen. It then sets mutableCpClick on the activity-scoped view model, the same signal the
    // delivery row sends.
    private fun validateIfIsLoginChromeCustomCP() {
        /* Pregunto si la vista a donde debe sera es la de cotiza plan */
        if (BaseApplication.onResultSuccess &&
            BaseApplication.viewComingOnResult == ActionBarCP.VIEW_COMING_CP_DETALLE
        ) {
            BaseApplication.clearSsoNavigationPersist()
            vm.mutableCpClick.value = true
        }
    }

    // ESCENARIO 1: Usuario inicia sesion en el CustomTab de chrome desde el whislist
    private fun validateIfIsLoginChromeCustomTabWhish() {
        // Mirrors the cart case for the wish list. It replays the add using the ImageView and
        // product id that validateLoginWish stored in vmDetalle before login started.
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            // Nothing to dismiss when the dialog was never shown.
            dialogWish?.dismiss()
            vmDetalle.imageViewWishListSelected?.let {
                addProductToWish(it, vmDetalle.idProductWishListSelected, vmDetalle.wishListCondition)
            }
        }
    }

    // Sends the add-to-cart tracking events first, then posts the payload to vmDetalle.addToCart.
    // The result arrives later through the responseAddToCart observer. childrenSku is the variant
    // chosen in setTalla, and cantidad is the current quantity.
    private fun addToCart() {
        /* Envio carrito agregado */
        TagueoModel.tagueoFacebookContentView(
            logger,
            vmDetalle.idProducto,
            "fb_mobile_add_to_cart",
            vmDetalle.salePrice,
        )

        /* Tagueo GA */
        TagueoModel.tagueoAnalitycs(
            requireContext(),
            "add_to_cart",
            TagueoModel.tagueoCart(
                vmDetalle.salePrice,
                arrayOf(TagueoModel.tagueoItem(producto, vmDetalle.stCategory, cantidad)),
            ),
        )

        val objectCarritoAdd = MainFunctions.getObjectCarritoAdd(
            vmDetalle.idProducto,
            vmDetalle.childrenSku,
            cantidad,
            preferencesManager,
        )

        vmDetalle.addToCart.value = objectCarritoAdd
    }

    fun setClicks() {

        // The share link is built once, when the clicks are set. This is possible because the
        // product id comes from the fragment arguments and does not change.
        val productUrl = "https://www.tienda.example/producto/${vmDetalle.idProducto}"
        binding.imgShare.setOnClickListener {
           Utils.goShare(requireContext(), productUrl)
        }

        // Each financing row converts its promotion list to an array at click time. The lists
        // therefore reflect whatever createPromocionesBancarias filled after the detail loaded.
        binding.containerFactoresBanco.lyCreditoCsMeses.setOnClickListener {
            val promociones = vmDetalle.promocionesBancariasCredito.toTypedArray()
            Router.goPromocionesBancarias(requireActivity(), promociones, producto.sale_price.toDouble())
        }

        binding.containerFactoresBanco.lyTelmex.setOnClickListener {
            val promociones = vmDetalle.promocionesBancariasTelmex.toTypedArray()
            Router.goDetalleFormasPago(requireActivity(), 4, promocionesBancarias = promociones)
        }

        binding.containerFactoresBanco.lyTc.setOnClickListener {
            val promociones = vmDetalle.promocionesBancarias.toTypedArray()
            Router.goDetalleFormasPago(requireActivity(), 2, promocionesBancarias = promociones)
        }

        binding.btnVerEspecificaciones.setOnClickListener {
            Router.goDetalleFormasPago(requireActivity(), 3, listEspecs = vmDetalle.listEspecs)
        }

        binding.lyEspecs.setOnClickListener {
            Router.goDetalleFormasPago(requireActivity(), 3, listEspecs = vmDetalle.listEspecs)
        }

        binding.lyStars.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }

        binding.lyServicioInstalacion.setOnClickListener {
            Router.goServicioInstalación(requireActivity())
        }

        binding.lyWarranty.setOnClickListener {
            showBottomSheetActionsDetail(actionToShow = 1)
        }

        binding.lyCompraSegura.setOnClickListener {
            showBottomSheetActionsDetail(actionToShow = 2)
        }

        // The size guide shown depends on the product's second category
        binding.lyGuiaTalla.setOnClickListener {
            // Reading categories[1] requires at least two categories. A second category that
            // matches none of the four guide ids does nothing. Each branch opens its guide only
            // when the table has rows; otherwise it writes the product id into a Crashlytics
            // custom key.
            when (producto.categories[1].id) {
                tallas.guiaTallasCategoriaHijoCaballero -> {
                    if (!tallas.tallasHombre.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasHombre,
                            "Caballero"
                        )
                    } else {

                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaHombre: ${producto.id}")

                    }
                }

                tallas.guiaTallasCategoriaHijoDama -> {
                    if (!tallas.tallasMujer.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasMujer,
                            "Dama"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaMujer: ${producto.id}")
                    }
                }

                tallas.guiaTallasCategoriaHijoNino -> {
                    if (!tallas.tallasNino.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasNino,
                            "Niño"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaNino: ${producto.id}")
                    }
                }

                tallas.guiaTallasCategoriaHijoNina -> {
                    if (!tallas.tallasNina.isNullOrEmpty()) {
                        Router.goGuiaTallas(
                            requireActivity(),
                            tallas.tallasNina,
                            "Niña"
                        )
                    } else {
                        FirebaseCrashlytics.getInstance()
                            .setCustomKey("general_error", "TallaNina: ${producto.id}")
                    }
                }
            }

        }


        // The colour dialog reads vmDetalle.arrayColores with a non-null assertion. It relies on
        // vmDetalle.drawColores having run in createTallasYColores, which happens only for active
        // products with stock.
        binding.lyColor.setOnClickListener { showDialogColor() }
        binding.lyCantidad.setOnClickListener { showDialogCantidad() }

        binding.containerFechaEnvio.imgExpress.setOnClickListener { showDialogProductExpress() }

        // Once a required size is chosen, this raises the shared mutableCpClick signal. When the
        // activity later publishes cpChange, the observer in initObservers fetches the delivery
        // date again for the new code.
        binding.containerFechaEnvio.lyFechaEntrega2.setOnClickListener {
            if(!showLoadinSeleccionaPrimero())
                vm.mutableCpClick.value = true

        }

        // The purchase buttons differ only in the code stored in activeButtonComparAgregar and in
        // the event name. The search click event at the end is sent even when the size check stops
        // the purchase.
        binding.btnComprar.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()) {
                activeButtonComparAgregar = 51
                TagueoKeys.tagueoClick(requireContext(), "buy_now_cs",
                    TagueoModel.tagueoCustomArray(
                        hashMapOf(
                            "id_producto" to producto.id,
                            "precio" to producto.sale_price,
                            "express" to isExpress.toString(),
                            "stock" to producto.stock.toString()
                        )
                    ))
                validateLoginCart()
            }
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Comprar ahora")
        }

        binding.btnAgregar.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()) {
                activeButtonComparAgregar = 52
                TagueoKeys.tagueoClick(requireContext(), "add_cart_cs",
                    TagueoModel.tagueoCustomArray(
                        hashMapOf(
                            "id_producto" to producto.id,
                            "precio" to producto.sale_price,
                            "express" to isExpress.toString(),
                            "stock" to producto.stock.toString()
                        )
                    ))
                validateLoginCart()
            }
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Agregar a la bolsa")
        }

        // Store pickup takes the chosen variant, colour, size and quantity, so it is blocked by
        // the same missing-size check as the purchase buttons.
        binding.recogerTienda.setOnClickListener {
            if(!showLoadinSeleccionaPrimero()){
                Router.goRecogeTienda(requireActivity(), producto,
                    vmDetalle.childrenSku, colorSelected, tallaSelected, cantidad)
            }
            TagueoModel.clicksEventsAlgolia(vmDetalle.idProducto, "Recoger en tienda")
        }

        binding.imgvideo.setOnClickListener {
            Router.goVideoWebview(requireActivity(), vmDetalle.urlVideo)
        }

        binding.cardVenderEn.setOnClickListener {
            Router.goWebviewLanding(
                requireActivity(),
                "https://www.tienda.example/c/vender-en-internet/"
            )
        }

        binding.mesaRegalos.setOnClickListener {
            goAddProductMesaRegalos()
        }

        // Passes the first image URL when images were loaded, or "" when vmDetalle.images is
        // empty, for example after the placeholder branch of validateImages.
        binding.chatClara.root.setOnClickListener{
            val image = if (vmDetalle.images.isNotEmpty()) vmDetalle.images[0].url else ""
            Router.goToWebChatClara(context = requireContext(),
                viewComing = 22,
                titleWebView = vmDetalle.titleProduct,
                imageProduct = image,
                idProduct = vmDetalle.idProducto
            )
        }

    }

    private fun goLogin() {
        Router.goSSOLoginViewComing(requireContext(), 6)
    }

    private fun goMainCreditoCS() {
        TagueoKeys.tagueoClick(requireContext(), "sccs_0_1")
        RouterCredito.goCreditoMiddleware(requireContext(), viewComing = 21)
    }

    private fun goAccepCreditoCS() {
        RouterCredito.goAceptarCredito(requireActivity(), 20)
    }

    private fun goTelmex() {
        startActivity(Intent(requireContext(), DatosTelmexActivity::class.java))
    }

    private fun goLanding() {
        TagueoKeys.tagueoClick(requireContext(), "sccs_0_1")
        RouterCredito.validateStateCredito(requireContext(), preferencesManager)
    }

    // Logged-in users go straight to adding the product to the gift registry. Otherwise the same
    // ProductSelectedTienda goes to the login route with view code 13.
    fun goAddProductMesaRegalos() {
        if (!showLoadinSeleccionaPrimero()) {
            val productSelected = ProductSelectedTienda(
                vmDetalle.idProducto,
                producto.sku, LocalizadorTiendaModel(), cantidad,
                producto.ean, vmDetalle.childrenSku,  vmDetalle.childrenSku,
            )
            if (Router.stateLogin(preferencesManager)) {
                RouterMesaRegalos.goMesaRegalosAddFromDetalleProducto(requireActivity(), productSelected, false)
            } else {
                Router.goSSOLoginViewComing(requireActivity(), 13, productSelected)
            }
        }
    }

    fun goZoomActivity() {
        // vmDetalle.images is the ArrayList assigned in validateImages, which is why it can be
        // sent as a Serializable extra. positionImg is one-based, matching the slider label.
        val intent = Intent(requireActivity(), DetalleZoomActivity::class.java)
        intent.putExtra("idProducto", vmDetalle.idProducto)
        intent.putExtra("images", vmDetalle.images as Serializable)
        intent.putExtra("positionImg", positionImg)
        intent.putExtra("heartActive", heartActive)
        requireActivity().startActivity(intent)
    }

    // Does nothing unless the response has data.products and data.totalItems. totalItems is saved
    // as the cartCounter string and pushed to the shared counter, while cantidadProductosCarrito
    // is the number of entries in products. For example, products [a, b], totalItems "3" and
    // totalPrice 499.0 give the counter "3", 2 lines and a total of 499.0. A missing totalPrice
    // throws JSONException.
    @Throws(JSONException::class)
    fun goDetalleAgregarACarrito(obj: JSONObject) {
        if (obj.has("data")) {
            val respuesta = obj.getJSONObject("data")
            if (respuesta.has("products")
                && respuesta.has("totalItems")
            ) {
                val productoss = respuesta.getJSONArray("products")
                val cantidadProductos = respuesta.getString("totalItems")
                preferencesManager.setStringPrefVal("cartCounter", cantidadProductos)
                vm.changeCartCounter.value = cantidadProductos
                cantidadProductosCarrito = productoss.length()
                totalPriceCarrito = respuesta.getDouble("totalPrice")
                val productAdd = CarritoModel(
                    vmDetalle.idProducto,
                    producto.title,
                    tallaSelected,
                    colorSelected,
                    producto.price.toDouble(),
                    producto.sale_price.toDouble(),
                    cantidadProductosCarrito = cantidadProductosCarrito,
                    totalPriceCarrito = totalPriceCarrito,
                    img = if (producto.images?.isNotEmpty() == true) producto.images!![0].url else "",
                )
                showBottomSheetAddCar(productAdd)
            }
        }
    }

    fun showBottomSheetAddCar(productAdd: CarritoModel) {
        // A new sheet is created on every successful add, and the field only keeps the latest one.
        bottomSheetProductAddCar = BottomSheetAddCar(productAdd, preferencesManager)
        bottomSheetProductAddCar?.show(childFragmentManager, "BOTTOM_ADD_CAR")
    }

    fun showBottomSheetActionsDetail(actionToShow: Int) {
        // actionToShow chooses the sheet content: 1 from the warranty row and 2 from the
        // secure-purchase row. The warranty times are copied in when the sheet is created.
        bottomSheetActionsDetail = BottomSheetActionDetail(actionToShow, timeSeller, timeProducer)
        bottomSheetActionsDetail?.show(childFragmentManager, "BOTTOM_ACTION_SHOW")
    }

    // Returns true, after showing a dialog asking for a choice first, only when no size is chosen
    // and the size row is visible. Products without sizes, or with a size already picked, return
    // false. The callers skip their action when this returns true.
    fun showLoadinSeleccionaPrimero(): Boolean {
        if (tallaSelected == "") {
            if (binding.lyTalla.isVisible) {
                val textShow = if (colorSelected == "") {
                    if (binding.lyTalla.isGone) {
                        "Primero selecciona un color"
                    } else {
                        "Primero selecciona una talla"
                    }
                } else {
                    "Primero selecciona una talla"
                }
                Dialogos.showGeneralDialog(requireContext(), "", textShow, false, "Aceptar", "", 0, this)
                return true
            }
        }
        return false
    }

    fun initRecyclersEmarsys() {
        // One EmarsysLogics instance serves both lists. It reports back through emarsysResult on
        // this fragment, and the two adapters are filled there according to the logic code.
        emarsysLogics = EmarsysLogics(requireContext(), preferencesManager, this)
        emarsysSimilaresAdapter = EmarsysProductAdapter(requireContext(), this, null, null, 21)
        binding.lyProductosSimilares.recyclerView.adapter = emarsysSimilaresAdapter
        emarsysPersonalAdapter = EmarsysProductAdapter(requireContext(), this, null, null, 21)
        binding.lyProductosPersonal.recyclerView.adapter = emarsysPersonalAdapter
        initLogicEmersysRelated()
        initLogicEmersysPersonal()
    }

    fun initLogicEmersysRelated() {
        binding.lyProductosSimilares.title.text = "Productos similares"
        // The 3 passed here is the same value emarsysResult tests before filling the
        // similar-products list. The personal request below uses 5 in the same way.
        emarsysLogics?.setEmarsysLogic(RecommendationLogic.related(vmDetalle.idProducto),
            24, 3, 16)

    }

    fun initLogicEmersysPersonal() {
        binding.lyProductosPersonal.title.text = "Para ti"
        emarsysLogics?.setEmarsysLogic(RecommendationLogic.personal(),
            24, 5, 16)
    }

    // Builds the list from stockProduct. For a stock of 5 it offers "1 unidad" to "5 unidades".
    // For 12, maxRange is 8: indexes 1 to 6 hold 2 to 7 units and index 7 says "Más de 7
    // unidades", which opens the free-input dialog. A stock of 0 is logged to Crashlytics and
    // offers one unit.
    fun showDialogCantidad() {
        var maxRange = 0
        var showOver = false
        if (stockProduct <= 7) {
            maxRange = stockProduct
        } else {
            maxRange = 8
            showOver = true
        }
        if (stockProduct == 0) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("general_error", "Detalle: " + vmDetalle.idProducto)
            maxRange = 1
        }
        val quantities: Array<CharSequence?> = arrayOfNulls(maxRange)
        quantities[0] = "1 unidad"
        var i = 1
        while (i < maxRange - (if (showOver) 1 else 0)) {
            quantities[i] = "" + (i + 1).toString() + " unidades"
            i++
        }
        if (showOver) {
            quantities[i] = "Más de " + i + " unidades"
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.quantity)
            .setItems(quantities) { dialog, which ->
                val idx = which + 1
                if (which == 7 && showOver) {
                    showDialogInputQuantity()
                } else {
                    cantidad = idx
                    binding.tvUnidades.text = "" + idx
                }
            }
        builder.create()
        builder.show()
    }

    private fun showDialogColor() {
        val dialog = Dialog(requireContext())
        val bindingDialog = DialogFilterLikeListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bindingDialog.root)
        bindingDialog.txtTitle.text = "Color"
        val adaptador = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            android.R.id.text1,
            vmDetalle.arrayColores!!
        )
        bindingDialog.listView.setAdapter(adaptador)
        bindingDialog.listView.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->
            stockProduct = stockProductGeneral
            setColor(i)
            dialog.dismiss()
        }
        dialog.show()
    }

    // The watcher rewrites any value above stockProduct to stockProduct. That setText runs the
    // watcher again, but the new value is no longer above the stock, so it stops. Text that does
    // not parse keeps the last number. For example, with a stock of 12, typing 20 turns the field
    // into 12.
    private fun showDialogInputQuantity() {
        val myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val textFieldproductQuantity: TextView
        val mbutttonContinueQuantity: MaterialButton
        myDialog.setContentView(R.layout.dialog_cantidad_detalle)
        myDialog.show()
        textFieldproductQuantity =
            myDialog.findViewById(R.id.text_input_quantity) // aqui ingresa la cantidad
        // Limita la cantidad capturada al stock disponible
        textFieldproductQuantity.addTextChangedListener(object : TextWatcher {
            private var num = 0
            var amount = 0
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                try {
                    num = textFieldproductQuantity.text.toString().toInt()
                } catch (ex: NumberFormatException) {
                    ex.printStackTrace()
                }
                if (num > stockProduct) {
                    amount = stockProduct
                    textFieldproductQuantity.setText(java.lang.String.valueOf(amount))
                }
            }
        })
        mbutttonContinueQuantity = myDialog.findViewById(R.id.material_button_apply)
        // A value that cannot be parsed, or one of zero or less, leaves quantity at 0, so the
        // dialog stays open and cantidad does not change. Otherwise cantidad is capped at
        // stockProduct and shown in tvUnidades.
        mbutttonContinueQuantity.setOnClickListener {
            var quantity = 0
            try {
                quantity = textFieldproductQuantity.text.toString().toInt()
            } catch (error: NumberFormatException) {
                error.printStackTrace()
            }
            if (quantity > 0) {
                myDialog.dismiss()
                cantidad = if (quantity > stockProduct) {
                    stockProduct
                } else {
                    quantity
                }
                binding.tvUnidades.text = "" + cantidad
            }
        }
    }

    fun showDialogProductExpress() {
        // This local binding shadows the fragment's binding, so within this method binding refers
        // to the express-shipping dialog layout.
        val binding: DialogProductoExpressBinding =
            DialogProductoExpressBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = Dialog(requireContext(), R.style.WideDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        binding.icClose.setOnClickListener { dialog.dismiss() }
        binding.btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun initObservers() {
        // Only a ModelDetalle payload builds the page. After that come the recently-viewed timer,
        // the container reveal and the delivery date, in that order, because
        // valdiateGetDeliveryDate reads the lyTalla visibility that createDetalle sets.
        vmDetalle.response_detalle.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    vm.mutableLoadingshowDetalle.value = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    vm.mutableLoadingshowDetalle.value = false
                        response.data?.let {
                            if (it is ModelDetalle){
                                createDetalle(it)
                                startTimer()
                                UtilsFunctions.show(binding.containerDetalle)
                                valdiateGetDeliveryDate()
                            }
                        }

                    // The scroll listener for the chat bubble is attached on every SUCCESS, even
                    // when the payload is not a ModelDetalle.
                    controlScrollChat?.initListenerScrollView(binding.scrollView)


                }
                NetworkResponse.Status.ERROR -> {
                    Log.d("datos", "initObservers: ${response.message}")
                    vm.mutableLoadingshowDetalle.value = false
                }
            }
        }

        vmDetalle.response_promociones.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    response.data?.let {
                        val promos =  it as DetallePromociones
                        // An empty data map still calls createPromocionesWidget with true. That
                        // call never adds page 2 and shows the pager only if a promotion view
                        // already exists.
                        if (promos.data.isNotEmpty()) createPromociones(promos)else createPromocionesWidget(true)
                    }

                }
                NetworkResponse.Status.ERROR -> {

                    binding.lyPromociones.visibility = View.GONE

                }
                else -> {}
            }
        }

        vmDetalle.responseAddToCart.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    vm.mutableLoadingshow.value = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    vm.mutableLoadingshow.value = false
                    response.data?.let {
                        // An OkHttp ResponseBody can only be read once, so it is converted here a
                        // single time and the parsed object is passed on to
                        // goDetalleAgregarACarrito.
                        val obj = it.string().convertToObject()
                        TagueoModel.singularAddToCart(cantidad,
                            vmDetalle.titleProduct,
                            vmDetalle.salePrice,
                            vmDetalle.idProducto,
                            vmDetalle.stBrand,
                            vmDetalle.stCategory)

                        if (activeButtonComparAgregar == 51){
                            Router.goCarrito(requireActivity())

                        }else {

                            goDetalleAgregarACarrito(obj)

                        }


                    }
                }
                NetworkResponse.Status.ERROR -> {
                    vm.mutableLoadingshow.value = false

                }
            }
        }

        vm.cpChange.observe(viewLifecycleOwner) {
            // Every cpChange re-runs the delivery-date request using the postal code currently
            // stored in preferences.
            getDeliveryDate()
        }
    }



    // Both total_reviews and score must be present and the total must be above zero before the
    // stars and widget show. A total of 1 reads "1 calificacion"; any other total uses
    // "calificaciones".
    fun setReviews(reviews: JSONObject){
        reviewsModel = reviews
        if (reviews.has("total_reviews")){
            val total = reviews.getInt("total_reviews")
            if (reviews.has("score")) {
                val promedio = reviews.getDouble("score")
                if (total > 0) {
                    binding.lyStars.visibility = View.VISIBLE
                    binding.calificacion.text = "$promedio"
                    binding.tvWidgetReviewTotalCalif.text = "$promedio"
                    binding.ratingBar.rating = promedio.toFloat()
                    binding.ratingBarWidget.rating = promedio.toFloat()
                    val calificacionText = if (total == 1) "calificacion" else "calificaciones"
                    binding.tvWidgetReviewPromedio.text = "$total " + calificacionText

                    setNumOpniones(total)
                    setWidgetReview(reviews)
                }
            }
        }
    }

    fun setWidgetReview(reviews: JSONObject){
        val lyOpiniones = binding.lyOpiniones
        UtilsFunctions.show(lyOpiniones)

        binding.cardRating.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }
        binding.btnVerOpiniones.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }

        // When the image gallery section is visible, the divider above the reviews is hidden.
        if (binding.lyContainerImages.isVisible){
            UtilsFunctions.show(binding.lineOpiniones, false)
        }


        var arrayReviews = JSONArray()
        if (reviews.has("commentaries")){
            arrayReviews = reviews.getJSONArray("commentaries")
        }
        binding.lyReviews.removeAllViews()

        // At most three commentaries are drawn, and the see-all button appears only when there are
        // more than three. For example, seven commentaries draw three rows and show the button.
        val length = if (arrayReviews.length() > 3) 3 else arrayReviews.length()

        if (arrayReviews.length() > 3){
            UtilsFunctions.show(binding.btnVerOpiniones)
        }


        for (i in 0 until length) {
            try {
                val widgetBinding = WidgetDetalleReviewBinding.inflate(LayoutInflater.from(requireContext()),null,false)
                val obj = arrayReviews.getJSONObject(i)

                val title = obj.getString("title")
                val desc = obj.getString("commentary")

                var fecha = ""
                try {
                    // Takes the date part of created_at before the space and splits it on "-". It
                    // reorders the pieces as day, month name from Utils.getMonthString, and year.
                    // A value of another shape throws and leaves fecha empty.
                    val fechaText = obj.getString("created_at").split(" ")[0].split("-")[2] + " " + Utils.getMonthString(obj.getString("created_at").split(" ")[0].split("-")[1].toInt(), true) + " " + obj.getString("created_at").split(" ")[0].split("-")[0]
                    fecha = fechaText
                }catch (e: Throwable){}

                val score = obj.getInt("score")

                widgetBinding.title.text = title
                widgetBinding.desc.text = desc
                widgetBinding.fecha.text = fecha
                widgetBinding.ratingBar.rating = score.toFloat()

                // Any failure while building one review skips that row silently, and the loop
                // moves on to the next commentary.
                binding.lyReviews.addView(widgetBinding.root)
            }catch (error: Throwable){}
        }
    }

    // The warranty row shows when the array has any entry. If several entries carry manufacturer
    // or seller times, the later ones overwrite the earlier ones.
    fun drawGarantias(garantias: JSONArray){
        if (garantias.length() > 0){
            binding.lyWarranty.visibility = LinearLayout.VISIBLE

            for (i in 0 until garantias.length()) {
                val gar = garantias.getJSONObject(i)
                if (gar.has("manufacturer")){
                    val producer = gar.getJSONObject("manufacturer")
                    timeProducer = producer.getString("time")
                }
                if (gar.has("seller")){
                    val seller = gar.getJSONObject("seller")
                    timeSeller = seller.getString("time")
                }


            }

        }
    }

    fun drawEspecs(especificaciones: HashMap<String, Any>){
        if (especificaciones.isNotEmpty()){
            // vmDetalle.createModelSpecs fills listEspecs, and only its first five rows are drawn
            // here. The full list reaches the specs screen through btnVerEspecificaciones and
            // lyEspecs.
            vmDetalle.createModelSpecs(especificaciones)
            if (vmDetalle.listEspecs.isNotEmpty()){
                binding.lyEspecsContainer.visibility = LinearLayout.VISIBLE
                val length = if (vmDetalle.listEspecs.count() <= 5) vmDetalle.listEspecs.count() else 5

                if (vmDetalle.listEspecs.count() > 5){
                    UtilsFunctions.show(binding.btnVerEspecificaciones, true)
                }

                // The density is truncated to an Int before multiplying. A density of 2.75
                // therefore gives a margin of 5 × 2 = 10 px, not 13.75.
                val margin = 5 * Resources.getSystem().displayMetrics.density.toInt()

                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,margin,0,margin)

                for (i in 0 until length) {
                    val model = vmDetalle.listEspecs[i] as SimpleListModel
                    val textView = TextView(requireContext())
                    textView.layoutParams = params
                    // Each row is HTML with the spec id in bold and its value in grey, parsed with
                    // the legacy Html mode.
                    val row = "<b><font color='#4a4a4a'>${model.id}:</font></b>   <font color='#8d8d8d'>${model.title}</font>"
                    textView.text = Html.fromHtml(row, Html.FROM_HTML_MODE_LEGACY)

                    binding.tableEspecs.addView(textView)
                }
            }

        }
    }

    fun drawImages() {
        // The header toggles the thumbnail strip and its button, and the arrow turns 180° while
        // they are hidden.
        binding.lyImagesAnction.setOnClickListener { view ->

            if (binding.lyImagenes.visibility == View.VISIBLE) {
                binding.arrowUp.rotation = 180f
                with(UtilsFunctions) {
                    binding.lyImagenes.show(false)
                    binding.btnVerImagenes.show(false)
                }
            } else {
                binding.arrowUp.rotation = 0f
                with(UtilsFunctions) {
                    binding.lyImagenes.show()
                    binding.btnVerImagenes.show()
                }
            }
        }
        // The gallery appears only with more than one image and shows at most the first four. Six
        // images give four thumbnails, and btnVerImagenes opens the zoom screen with all of them.
        if (vmDetalle.images.size > 1) {
            with(UtilsFunctions) {
                binding.lyContainerImages.show()
            }
            binding.lyImagenes.removeAllViews()
            // At most the first four images are shown
            for (model in vmDetalle.images.toList().subList(
                0,
                if (vmDetalle.images.size <= 4) vmDetalle.images.size else 4
            )) {
                val layoutBinding =
                    WidgetDetalleImageBinding.inflate(LayoutInflater.from(requireContext()))
                Glide.with(this).load(model.url).into(layoutBinding.img)
                binding.lyImagenes.addView(layoutBinding.root)
            }

            binding.btnVerImagenes.setOnClickListener {
                goZoomActivity()
            }
        }
    }

    fun valdiateGetDeliveryDate() {
        // When sizes are shown and none is chosen yet, the delivery text asks the user to choose,
        // and the request waits for setTalla.
        if (binding.lyTalla.isVisible) {
            if (tallaSelected == "") {
                binding.containerFechaEnvio.tvFechaEntrega2.text =
                    "Seleccionar color/talla para conocer cuándo te llega"
            }
        } else {
            getDeliveryDate()
        }
    }

    // Does nothing while no postal code is stored. Each call creates and observes a new LiveData
    // tied to the view lifecycle. The loading dialog shows only once a size has been tapped.
    fun getDeliveryDate() {
        val code = preferencesManager.getStringPrefVal("cp")
        if (code != "") {
            val observer = vmDetalle.getDeliveryDate(code)
            observer.observe(viewLifecycleOwner) { networkResponse ->
                when (networkResponse.status) {
                    NetworkResponse.Status.LOADING -> {
                        if (showLoadingTalla)
                            loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        // The body is read once, and only a shipping object inside it updates the
                        // delivery text. A response without shipping leaves the previous text as
                        // it is.
                        val json = networkResponse.data?.string()
                        json?.let {
                            val obj = json.convertToObject()
                            if (obj.has("shipping")) {
                                val deliveryDate = obj.getJSONObject("shipping")
                                setFechaEnvio(deliveryDate)
                            }
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        binding.containerFechaEnvio.tvFechaEntrega.visibility = View.GONE
                        binding.containerFechaEnvio.tvFechaEntrega.text = ""
                    }
                    else -> {}
                }
            }
        }
    }

    // The text is dark by default. If date_text contains "gratis" in any letter case, the separate
    // free-shipping label is hidden and the date turns green instead. A type of super_express also
    // reveals the express icon.
    fun setFechaEnvio(deliveryDate: JSONObject) {
        if (deliveryDate.has("date_text")) {
            val deliveryDateString = deliveryDate.getString("date_text")
            binding.containerFechaEnvio.tvFechaEntrega.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            if (deliveryDateString.lowercase(Locale.ROOT).contains("gratis")) {
                with(UtilsFunctions) {
                    binding.containerFechaEnvio.tvEnvioGratis.show(false)
                }
                binding.containerFechaEnvio.tvFechaEntrega.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_2
                    )
                )
            }
            binding.containerFechaEnvio.tvFechaEntrega.visibility = View.VISIBLE
            binding.containerFechaEnvio.tvFechaEntrega.text =
                Html.fromHtml(deliveryDateString, Html.FROM_HTML_MODE_LEGACY)
        }
        if (deliveryDate.has("type")) {
            if (deliveryDate.getString("type") == "super_express") {
                binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
            }
        }

        validateLoginCp()
    }

    // Logged-out users see the stored postal code, and logged-in users see their stored default
    // address string.
    fun validateLoginCp() {
        val preCode = preferencesManager.getStringPrefVal("cp")
        val direction = preferencesManager.getStringPrefVal("direccionPredeterminada")
        if (!Router.stateLogin(preferencesManager)) {
            binding.containerFechaEnvio.tvFechaEntrega2.text = "Enviar a C.P $preCode"
        } else
            binding.containerFechaEnvio.tvFechaEntrega2.text = direction
    }

    @SuppressLint("SetTextI18n")
    fun createDetalle(model: ModelDetalle) {
        // producto must be assigned first, because the helpers called below read it. The stock
        // fields are set before ultimasPiezas and the size setup, and any JSONException is
        // rethrown to the observer.
        try {
            producto = model.data
            vmDetalle.titleProduct = model.data.title
            vmDetalle.stBrand = model.data.brand.toString()
            validateImages(model)
            drawGarantias(JSONArray(producto.warrantyDetails))
            producto.attributes?.let { drawEspecs(it) }
            stockProductGeneral = model.data.stock
            statusProduct = model.data.status
            stockProduct = stockProductGeneral

            binding.tvTitle.text = Html.fromHtml(vmDetalle.titleProduct, Html.FROM_HTML_MODE_LEGACY)
            binding.tvBrand.text = "MARCA ${vmDetalle.stBrand}"
            binding.tvSku.text = "SKU ${model.data.sku}"

            val price = model.data.price
            val salePrice = model.data.sale_price
            val discount = model.data.discount
            vmDetalle.salePrice = salePrice.toDouble()
            binding.tvSalePrice.text = "${Utils.numberFormatEspecial(salePrice.toDouble())}"
            binding.tvPrice.text = "${Utils.numberFormat(price.toDouble(), 0)}"
            // Adds the strike-through flag to the flags already set, so the original price appears
            // crossed out next to the sale price.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setLabelStoreListener(model.data.store.name,model.data.store.id)
            binding.tvDiscount.text = "-${discount}%"
            // The discount badge hides only when price and sale_price are equal, whatever the
            // discount field says.
            if (price == salePrice){
                binding.lyDiscount.visibility = View.GONE
            }else{
                binding.lyDiscount.visibility = View.VISIBLE
            }

            if (model.data.ean != ""){
                binding.tvEan.visibility = View.VISIBLE
                binding.tvEan.text = "EAN ${model.data.ean}"
            }

            //------Validate Video-------------
            if (model.data.videos != null){
                // videos holds JSON text. Only the URL of the first entry is kept, and the play
                // icon appears when there is at least one.
                val dataVideos = JSONArray(model.data.videos)
                if (dataVideos.length()>0){
                    val firstVideo:JSONObject = dataVideos.getJSONObject(0)
                    val url = firstVideo.getString("url")
                    vmDetalle.urlVideo = url
                    binding.imgvideo.visibility = View.VISIBLE
                }
            }
            //region Reviews
            try {
                model.data.reviews?.let { revi ->
                    setReviews(JSONObject(revi))
                }
            }
            catch(e: Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            //endregion

            //region Envio Gratis Product
            if (model.data.shipping.is_free){
                binding.containerFechaEnvio.tvEnvioGratis.visibility = View.VISIBLE
            }
            //endregion

            //region Label Express
            if (model.data.features.fulfillment != null){
                isExpress = true
                binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
            }else{
                if (model.data.features.super_express){
                    isExpress = true
                    binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
                }
            }
            //endregion

            //region Limit Buy product if it is sold only in store
            validateStoreBuy(model.data.features.is_store_only)
            //endregion

            getGuiaTallas(model.data.categories)

            //region Validate Categorias de libros
            validateCategoriaLibros(model.data.categories,
                model.data.attributes,
                model.data.brand.toString())
            //endregion

            vmDetalle.createStringCategoriesPromociones(model.data.categories) //Llenamos el String de Categorias para usarlo en Promociones Bancarias
            vmDetalle.createStringCategoriesEmarsys(model.data.categories) //Llenamos el String de Categorias para usarlo en Emarsys
            vmDetalle.getNameCategory(model.data.categories) //Llenamos el String de Categorias para usarlas en Singular, Firebase, Facebook
            trackViewItem(producto) //Tagueo de producto para Google, Analitycs.. Etc.
            //region si el producto esta activo y tiene stock
            if (statusProduct && stockProduct > 0){
                ultimasPiezas(stockProduct)
                createTallasYColores(JSONArray(model.data.sizeColor))
                createPromocionesBancarias() // Enviamos los datos para las Promociones Bancarias
            }else{
                setAgotado()
                //Manda llamar cuando no se mostro Promociones Bancarias
            }
            //endregion

            //-------Tagueo Nuevo-----------------------
            TagueoKeys.tagueoClick(requireContext(),"dprod_cs",TagueoModel.tagueoCustomArray(hashMapOf(
                Pair("id_producto",producto.id),
                Pair("precio",producto.sale_price),
                Pair("express",isExpress.toString()),
                Pair("stock",producto.stock.toString())
            )))

            setDesc(model)


        }catch (e:JSONException){
            throw e
        }
    }

    // The store label becomes a link that opens that store by its numeric id.
    private fun setLabelStoreListener(newName: String,idStore:Int) {
        binding.tvVendidoLabel.show()
        binding.tvStore.text = newName
        binding.tvStore.setOnClickListener {
            Router.goTienda(requireContext(),idStore.toString())
        }
    }

    /**
     * The size guides (producto.json) come one for each department: the product's department picks its guide,
     * and only then does the size guide row show, since its click reads [tallas].
     */
    private fun getGuiaTallas(categorias: List<itemCategoria>) {
        vmDetalle.getTallas().observe(viewLifecycleOwner) { response ->
            if (response.status == NetworkResponse.Status.SUCCESS) {
                // Picks the first guide whose parent category, turned into a string, equals the id
                // of any of the product's categories. No match leaves tallas unset and the guide
                // row hidden.
                response.data?.firstOrNull { guia -> categorias.any { it.id == guia.guiaTallasCategoriaPadre.toString() } }?.let {
                    tallas = it
                    binding.lyGuiaTalla.visibility = View.VISIBLE
                }
            }
        }
    }

    fun validateStoreBuy(storeBuy:Boolean){
        // Store-only products lose both purchase buttons. Pickup and the other rows stay as they
        // are.
        if (storeBuy){
            binding.btnComprar.visibility = View.GONE
            binding.btnAgregar.visibility = View.GONE
        }
    }


    fun setDesc(model:ModelDetalle) {
        val desc = model.data.description
        // Descriptions longer than 500 characters are cut to their first 500 characters plus
        // "...". The toggle reads tvDescContinuar's text to know its state, so an 800-character
        // description alternates between the cut and full text on each tap.
        if (desc.length.orZero()>500){
            binding.tvDesc.text = "${Html.fromHtml(desc.substring(0,500), Html.FROM_HTML_MODE_LEGACY)}..."
            binding.lyDescContinuar.visibility = View.VISIBLE
            binding.lyDescContinuar.setOnClickListener {
                if (binding.tvDescContinuar.text == "Ver menos"){
                    binding.tvDesc.text = "${Html.fromHtml(desc.substring(0,500), Html.FROM_HTML_MODE_LEGACY)}..."
                    binding.tvDescContinuar.text = "Ver descripción completa"
                    binding.imgDescRow.rotation = 90f
                }else{
                    binding.tvDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                    binding.tvDescContinuar.text = "Ver menos"
                    binding.imgDescRow.rotation = 270f
                }
            }
        }else{
            binding.tvDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        }
    }


    fun validateCategoriaLibros(categorias:List<itemCategoria>,atributos: HashMap<String, Any>?,brand:String){
        val validate = arrayOf("501","504","505")
        if (categorias.size >= 2){
            // The book section shows only when the second category id is one of the three listed.
            // Products with fewer than two categories skip it.
            if (validate.contains(categorias[1].id)){
                showCategoriasLibros(atributos,brand)
            }
        }
    }

    fun showCategoriasLibros(atributos:HashMap<String, Any>?,brand:String){
        binding.lyLibros.visibility = View.VISIBLE
        atributos?.let{
            val data = JSONObject(it)
            // These keys contain combining accent marks, so they match only attribute names stored
            // in that same decomposed form.
            if (data.has("no_de_pa\u0301ginas")) {
                binding.lyPaginas.visibility = View.VISIBLE
                val dataPaginas = data.getString("no_de_pa\u0301ginas")
                binding.tvPaginas.text = dataPaginas
            }
            if (data.has("an\u0303o")) {
                binding.lyPublicacion.visibility = View.VISIBLE
                val dataAno = data.getString("an\u0303o")
                binding.tvPublicacion.text = dataAno
            }
            if (data.has("idioma")) {
                binding.lyIdioma.visibility = View.VISIBLE
                val dataIdioma = data.getString("idioma")
                binding.tvIdioma.text = dataIdioma
            }
            // Dimensions show only when all three package measures exist, and they are joined as
            // "a x b x c cm".
            if (data.has("ancho_del_empaque") && data.has("alto_del_empaque") && data.has("profundo_del_empaque")) {
                binding.lyDimensiones.visibility = View.VISIBLE
                val ancho = data.getString("ancho_del_empaque")
                val alto =  data.getString("alto_del_empaque")
                val profundo = data.getString("profundo_del_empaque")
                binding.tvDimensiones.text = "$ancho x $alto x $profundo cm"
            }

            // The brand string is shown as the publisher whenever attributes is not null.
            binding.tvEditorial.text = brand

        }
    }


    //region Tagueo
    fun trackViewItem(producto: ItemDetalle) {
        //---Tagueo Singular Format Json -----------
        TagueoModel.singularViewItem(producto,vmDetalle.stCategory)
        //-------Tagueo Facebook-----------------------
        TagueoModel.tagueoFacebookContentView(logger,vmDetalle.idProducto,"fb_mobile_content_view",
            vmDetalle.salePrice
        )

        //region Nuevo Tagueo
        TagueoModel.tagueoAnalitycs(requireContext(),"detalle_producto",
        TagueoModel.tagueoItem(producto,vmDetalle.stCategory)
        )
        TagueoModel.tagueoAnalitycs(requireContext(),FirebaseAnalytics.Event.VIEW_ITEM,
            TagueoModel.tagueoCart(vmDetalle.salePrice.toDouble(),
                arrayOf(TagueoModel.tagueoItem(producto,vmDetalle.stCategory))))
        //endregion
    }
    //endregion

    fun validateImages(model: ModelDetalle) {
        // Without images, the slider shows a single placeholder. vmDetalle.images is left as it
        // was and drawImages is not called, so the gallery stays hidden.
        if (model.data.images == null) {
            val urls: ArrayList<ImagesProductModel> = ArrayList()
            urls.add(
                ImagesProductModel("https://resources.shop.example/assets/img/noImage.png","https://resources.shop.example/assets/img/noImage.png")
            )
            setAdapterImages(urls)
        } else {
            setAdapterImages(model.data.images)
            vmDetalle.images = model.data.images as ArrayList<ImagesProductModel>
            drawImages()
        }
    }

    fun setAdapterImages(images: List<ImagesProductModel>) {
        binding.slider.adapter = DetalleSliderAdapter(requireContext(), images, this)
        // A limit of size minus one keeps every page alive. With one image the value is 0, which
        // ViewPager raises to its minimum of 1.
        binding.slider.offscreenPageLimit = images.size -1
        binding.slider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Converts the zero-based page to the one-based positionImg, so the second page reads
            // "2 / n".
            override fun onPageSelected(position: Int) {
                positionImg = position + 1
                setSpanCount(images.size, positionImg)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        setSpanCount(images.size, positionImg)
        binding.tabLayoutSlider.setupWithViewPager(binding.slider, true)

        if(images.size > 1) {
            binding.tabLayoutSlider.show()
        } else {
            binding.tabLayoutSlider.show(false)
        }
    }

    private fun setSpanCount(count: Int, position: Int){
        binding.tvImages.text = "$position / $count"
    }

    // Stock of 16–30 shows "Últimas piezas", 2–15 shows the number (for example "Últimas 7
    // piezas"), and 1 shows a single-piece message. Zero runs validateAgotado. Anything else,
    // including stock above 30, hides the label.
    private fun ultimasPiezas(stock: Int) {
        binding.tvUltimasPiezas.visibility = View.VISIBLE
        when {
            stock in 16..30 -> binding.tvUltimasPiezas.text = "Últimas piezas"
            stock in 2..15 -> binding.tvUltimasPiezas.text = "Últimas $stock piezas"
            stock == 1 -> binding.tvUltimasPiezas.text = "Queda una pieza"
            stock == 0 -> validateAgotado()
            else -> {
                binding.tvUltimasPiezas.visibility = View.GONE
                binding.tvUltimasPiezas.text = ""
            }
        }
    }

    private fun setNumOpniones(num_opiniones: Int) {
        binding.tvNumOpiniones.text = "($num_opiniones)"
    }

    private fun createTallasYColores(data: JSONArray) {
        if (data.length() > 0) {
            // vmDetalle.cleanArraySizeColor filters the raw entries. If none remain, the product
            // is marked inactive and shown as sold out. Otherwise the first colour comes from
            // vmDetalle.colorPosition.
            vmDetalle.sizeColor = vmDetalle.cleanArraySizeColor(data)
            if(vmDetalle.sizeColor.length() <= 0){
                statusProduct = false
                validateAgotado()
            }else {
                vmDetalle.drawColores()
                setColor(vmDetalle.colorPosition)
            }
        } else {
            binding.lyColor.visibility = View.GONE
            vmDetalle.sizeColor = data
        }
    }

    // Each colour pick clears tallaSelected, so the buttons ask for a size again. It also rebuilds
    // the size chips for that colour's index and shows the product-wide stock message.
    private fun setColor(position: Int) {
        if (vmDetalle.sizeColor.length() > 0) {
            colorPositionSelected = position
            colorSelected = vmDetalle.sizeColor.getJSONObject(position).getString("color")
            binding.tvColor.text =
                Html.fromHtml("Color: <b>$colorSelected</b>", Html.FROM_HTML_MODE_LEGACY)
            ultimasPiezas(stockProductGeneral)
            if(vmDetalle.arrayTallas.size >0){
                tallaSelected=""
                binding.lyTalla.visibility = View.VISIBLE
                createTallas(position)
            }
        }
    }

    private fun createTallas(position: Int) {
        val tallasArray = vmDetalle.arrayTallas[position] as JSONArray
        binding.flexTallas.removeAllViews()
        // Each chip's tag holds its index in tallasArray. The click handler reads it back to find
        // the size entry.
        repeat(tallasArray.length()){ index ->
            val talla = tallasArray.getJSONObject(index)
            val binding = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false  )
            binding.tvTalla.text = talla.getString("size")
            binding.tvTalla.tag = index

            binding.lyContainer.setOnClickListener { view ->
                removeSelectTalla()
                view.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.rounded_view_black)
                view.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                val positionTalla = view.findViewById<TextView>(R.id.tv_talla).tag as Int
                setTalla(positionTalla, true)

                // tvUnidades only ever holds digits set by the quantity dialogs. If 5 units are
                // shown and the size has stock 3, both the display and cantidad fall back to 1.
                if(this.binding.tvUnidades.text.toString().toInt() > talla.getInt("stock")) {
                    this.binding.tvUnidades.text = "1"
                    cantidad = 1
                }

                stockProduct = talla.getInt("stock")
            }
            this.binding.flexTallas.addView(binding.root)
        }

        // A colour with a single size selects it automatically, without the loading flag, and
        // takes that size's stock.
        if(this.binding.flexTallas.childCount == 1){
            this.binding.flexTallas.getChildAt(0).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.rounded_view_black)
            val positionTalla = this.binding.flexTallas.getChildAt(0).findViewById<TextView>(R.id.tv_talla).let { tv ->
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv.tag as Int
            }
            setTalla(positionTalla)
            stockProduct = tallasArray.getJSONObject(positionTalla).getInt("stock")
        }
    }

    // Reads the size entry under the current colour. It stores the size and its variant as
    // vmDetalle.childrenSku for the cart, shows that size's stock message and then requests the
    // delivery date.
    private fun setTalla(position: Int, showLoading: Boolean = false){
        val objectSku = (vmDetalle.arrayTallas[colorPositionSelected] as JSONArray).getJSONObject(position)
        tallaSelected = objectSku.getString("size")
        binding.tvTalla.text = Html.fromHtml("Talla: <b>$tallaSelected</b>")
        vmDetalle.childrenSku = objectSku.getString("variant")
        ultimasPiezas(objectSku.getInt("stock"))
        if(showLoading) showLoadingTalla = true
        getDeliveryDate()
    }

    private fun removeSelectTalla(){
        for(i in 0 until binding.flexTallas.childCount){
            binding.flexTallas.getChildAt(i).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.rounded_view)
            binding.flexTallas.getChildAt(i).findViewById<TextView>(R.id.tv_talla).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text)
            )
        }
    }

    private fun setAgotado(){
        if(stockProductGeneral > 0 && statusProduct) {
        }
        // Hides purchase, colour, size, financing and delivery sections and shows the sold-out
        // block. This keeps an out-of-stock or inactive product from being bought from this
        // screen.
        binding.tvUltimasPiezas.visibility = View.GONE
        binding.lyBotones.visibility = View.GONE
        binding.lyColor.visibility = View.GONE
        binding.lyTalla.visibility = View.GONE
        binding.lyTallasColores.visibility = View.GONE
        binding.containerFactoresBanco.root.show(false)
        binding.containerFechaEnvio.root.show(false)
        binding.lyAgotado.visibility = View.VISIBLE
        binding.tvUltimasPiezas.text = ""
        binding.tvAgotado.text = "¡Producto Agotado!"
    }

    private fun createPromocionesBancarias() {
        val csMonths = producto.csMonths
        val telmexMonths = producto.telmexMonths
        // All three financing rows start hidden. Each factores method reveals its own row only
        // when its model has payments.
        binding.containerFactoresBanco.lyCreditoCsMeses.visibility = View.GONE
        binding.containerFactoresBanco.lyTelmex.visibility = View.GONE
        binding.containerFactoresBanco.lyTc.visibility = View.GONE

        if (csMonths != null) factoresClaroshop(ArrayList(csMonths))
        if (telmexMonths != null) factoresTelmex(ArrayList(telmexMonths))
        factoresMSI()
    }

    private fun factoresClaroshop(mensualidades: ArrayList<MonthlyPayment>) {
        // The credit row is considered only when the credito_cs preference is set. It reads the
        // first entry of promocionesBancariasCredito, so createModelFactorBanco must have filled
        // that list.
        if (preferencesManager.getBooleanPrefVal("credito_cs")) {
            val model = vmDetalle.createModelFactorBanco(mensualidades, 1)
            if (vmDetalle.promocionesBancariasCredito[0].monthly_payments.isNotEmpty()) {
                binding.containerFactoresBanco.verMensualidades.paintFlags =
                    binding.containerFactoresBanco.verMensualidades.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.containerFactoresBanco.lyCreditoCsMeses.visibility = View.VISIBLE
                binding.containerFactoresBanco.tvCreditoCsMeses.text =
                    Html.fromHtml(
                        model,
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }
        }
    }

    private fun factoresTelmex(mensualidades: ArrayList<MonthlyPayment>) {
        // Builds the model from telmexMonths with code 4 and shows the row when the first entry of
        // promocionesBancariasTelmex has monthly payments.
        val model = vmDetalle.createModelFactorBanco(mensualidades, 4)
        if (vmDetalle.promocionesBancariasTelmex[0].monthly_payments.isNotEmpty()) {
            binding.containerFactoresBanco.lyTelmex.visibility = View.VISIBLE
            binding.containerFactoresBanco.tvTelmex.text = model
        }
    }

    private fun factoresMSI() {
        // vmDetalle.getPromotionsMSI fills promocionesBancarias from the product's payment
        // methods, and the row shows only when that list is not empty.
        vmDetalle.getPromotionsMSI(producto.payment_methods)
        if (vmDetalle.promocionesBancarias.isNotEmpty()) {
            binding.containerFactoresBanco.lyTc.visibility = View.VISIBLE
            val model = vmDetalle.createModelFactorBancoMSI()
            binding.containerFactoresBanco.tvTc.text =
                model
        }
    }


    private fun createPromociones(result: DetallePromociones) {
        val json: Gson = Gson()
        // Takes this product's entry from the data map and round-trips it through Gson, which
        // turns the untyped maps into a promocionHeader array.
        val listaProductos: List<HashMap<String, Any>> =
            result.data[vmDetalle.idProducto] as List<HashMap<String, Any>>
        vmDetalle.promocionesSears =
            json.fromJson(
                json.toJson(listaProductos).toString(),
                Array<promocionHeader>::class.java
            )


        val container = LinearLayout(requireContext())
        container.layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        container.orientation = LinearLayout.VERTICAL

        var promotionsFromSears = JSONArray()
        val mejorPlanFromSears = JSONArray()
        val promotionsFromRevolvente = JSONArray()

        if (vmDetalle.promocionesSears != null) {
            binding.lyPromocionSears.visibility = View.VISIBLE
            // Entries are grouped by payment_method as the case comments describe. The best-plan
            // group is kept only when best_plan has at least one item, and other codes are
            // dropped.
            for (item in vmDetalle.promocionesSears!!) {
                val dataJson = JSONObject(json.toJson(item).toString())
                if (dataJson.has("promotion")) {
                    val detallesItem = dataJson.getJSONObject("promotion")
                    if (detallesItem.has("payment_method")) {
                        when (detallesItem.getInt("payment_method")) {
                            // Create structure sanborns mesesSinIntereses
                            4369 -> {
                                promotionsFromSears.put(dataJson)
                            }
                            // Create structure SearsMejorPlan
                            4368 -> {
                                if (detallesItem.has("best_plan")) {
                                    val bestPlanSears =
                                        detallesItem.getJSONArray("best_plan")
                                    if (bestPlanSears.length() > 0) {
                                        mejorPlanFromSears.put(dataJson)
                                    }
                                }
                            }
                            // Create structure Sanborns Revolvente
                            4379 -> {
                                promotionsFromRevolvente.put(dataJson)
                            }
                        }
                    }
                }
            }
            // The container is filled in a fixed order: revolving-credit rows first, then the
            // interest-free header, its rows and a divider, and last the best-plan blocks.
            if (promotionsFromRevolvente.length() > 0) {
                for (i in 0 until promotionsFromRevolvente.length()) {
                    val detallesItem =
                        promotionsFromRevolvente.getJSONObject(i).getJSONObject("promotion")
                    functionsDetalle.drawCreditoRevolvente(
                        requireContext(),
                        container,
                        title = "Crédito Revolvente Sanborns",
                        subTitle = detallesItem.getString("name")
                    )
                }
            }
            if (promotionsFromSears.length() > 0) {
                var headerEncabezado: Int = 0
                for (i in 0 until promotionsFromSears.length()) {
                    val detallesItem =
                        promotionsFromSears.getJSONObject(i).getJSONObject("promotion")

                    // headerEncabezado makes sure the interest-free header is added once, before
                    // the first row, however many promotions follow.
                    if (headerEncabezado == 0) {
                        val headerPromotion =
                            WidgetTitlePromotionBinding.inflate(
                                LayoutInflater.from(
                                    requireContext()
                                ),
                                null,
                                false
                            )
                        headerPromotion.tvTitle.text = "Meses sin intereses Sanborns"
                        container.addView(headerPromotion.root)

                        headerEncabezado = 1
                    }
                    functionsDetalle.drawMSISears(
                        requireContext(),
                        container,
                        subTitle = detallesItem.getString("name")
                    )
                }
                // Linea delimitadora entre secciones
                val lineView =
                    WidgetViewLineBinding.inflate(
                        LayoutInflater.from(
                            requireContext()
                        ),
                        null,
                        false
                    )
                container.addView(lineView.root)
            }

            if (mejorPlanFromSears.length() > 0) {
                for (i in 0 until mejorPlanFromSears.length()) {
                    val detallesItem =
                        mejorPlanFromSears.getJSONObject(i).getJSONObject("promotion")
                    val bestPlanSears = detallesItem.getJSONArray("best_plan")
                    functionsDetalle.drawMejorPlan(
                        requireContext(),
                        container,
                        detallesItem.getString("name"),
                        bestPlanSears
                    )
                }
            }

            viewPromotionSears = container

            createPromocionesWidget()
        }
    }

    private fun createPromocionesWidget(validatePromotionSears: Boolean = false) {
        // Every call appends page 1 to pages, so pages grows by one each time this runs.
        pages.add(1)

        if (viewPromotionMsi != null && !validatePromotionSears) {
            pages.add(2)
        }
        try {
            if (viewPromotionSears != null || viewPromotionMsi != null) {
                binding.lyPromociones.visibility = View.VISIBLE
                adapter = DetallePromocionesWidgetAdapter(
                    requireActivity(),
                    pages,
                    viewPromotionSears,
                    viewPromotionMsi,
                    vmDetalle.idProducto
                )
                binding.pager.adapter = adapter


                // The first tab gets the store-card label when the container view exists. Every
                // other tab is labelled as bank cards.
                TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    if (position == 0 && viewPromotionSears != null) {
                        tab.text = "Tarjeta Sanborns"
                    } else {
                        tab.text = "Tarjetas bancarias"
                    }
                }.attach()
            }

        } catch (t: Throwable) {
            // Any failure while building the pager hides the promotions section and sends the
            // error and product id to Crashlytics.
            binding.lyPromociones.visibility = View.GONE
            FirebaseCrashlytics.getInstance().recordException(t)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("general_error", "Detalle promociones: ${vmDetalle.idProducto}")
        }
    }

    private fun validateAgotado() {
        var statusP = statusProduct

        var valuePrice = View.VISIBLE
        var valueTally = View.VISIBLE
        var valuePiezas = View.VISIBLE

        // An inactive product hides the buttons, price, stock label and size/colour area and shows
        // the sold-out block. An active one shows them all and hides that block.
        if (!statusP) {
            binding.tvAgotado.text = "¡Producto Agotado!"
            binding.tvUltimasPiezas.text = ""
            valuePrice = View.GONE
            valueTally = View.GONE
            valuePiezas = View.GONE
        }

        binding.tvUltimasPiezas.visibility = valuePiezas
        binding.lyBotones.visibility = valuePrice
        binding.lyPrice.visibility = valueTally
        binding.lyTallasColores.visibility = valuePiezas
        binding.lyAgotado.visibility = if (statusP) View.GONE else View.VISIBLE
    }


    /*ADD TO CART*/
    private fun validateLoginCart() {
        // Logged-in users add straight away. Otherwise a login bottom sheet opens with this
        // fragment as its listener, and its tap comes back through bottomSheetClick.
        when (Router.stateLogin(preferencesManager)) {
            true -> {
                addToCart()
            }
            false -> {
                val bottomSheetCart = BottomSheetAddToCart(this)
                val manager = requireActivity().supportFragmentManager
                bottomSheetCart.show(manager, "bottom_add_to_cart")
            }
        }
    }


    private fun validateLoginWish(imageWishList: ImageView, idProduct: String) {
        // The image and product id are stored in vmDetalle before the login check. This lets
        // validateIfIsLoginChromeCustomTabWhish replay the action after an external login.
        vmDetalle.imageViewWishListSelected = imageWishList
        vmDetalle.idProductWishListSelected = idProduct
        when (Router.stateLogin(preferencesManager)) {
            true -> {
                // The tag decides the direction: "noFavorito" adds and sends the wish-list
                // tracking, and anything else removes. Logged-out users get a login dialog of type
                // 50.
                if (imageWishList.tag.toString() == "noFavorito") {
                    tagueoWish()
                    heartActive = true
                    addProductToWish(
                        imageWishList,
                        idProduct,
                        vmDetalle.wishListCondition
                    )
                } else {
                    heartActive = false
                    deleteProductToWish(
                        imageWishList,
                        idProduct,
                        vmDetalle.wishListCondition
                    )
                }
            }
            false -> {
                Dialogos.showDialogLogin(
                    requireContext(),
                    "wishlist",
                    50,
                    this
                )
            }
        }
    }

    /*
   WISH LIST FUNCTIONS
    -----------------------------------*/
    fun tagueoWish() {
        TagueoModel.singularWishList(
            vmDetalle.titleProduct,
            vmDetalle.salePrice,
            vmDetalle.idProducto,
            vmDetalle.stBrand,
            vmDetalle.stCategory
        )
        TagueoModel.tagueoFacebookContentView(
            logger,
            vmDetalle.idProducto,
            "fb_mobile_add_to_wishlist",
            vmDetalle.salePrice
        )
        TagueoModel.tagueoAnalitycs(
            requireContext(),
            "add_to_wishlist",
            TagueoModel.tagueoCart(
                vmDetalle.salePrice,
                arrayOf(TagueoModel.tagueoItem(producto, vmDetalle.stCategory))
            )
        )
    }

    fun addProductToWish(imageView: ImageView, idProducto: String, condition: Boolean = false) {
        // The tag and heart animation change before the request is made, so the icon flips at
        // once. The shared helper then sends the request and shows the snackbar.
        imageView.tag = "favorito"

        Utils.animate(requireContext(), imageView, true)
        val productWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(
            productWishList,
            requireContext(),
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }

    fun deleteProductToWish(
        imageView: ImageView,
        idProducto: String,
        condition: Boolean = false
    ) {
        imageView.tag = "noFavorito"

        Utils.animate(requireContext(), imageView, false)
        val productWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(
            productWishList,
            requireContext(),
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }

    // "wishListProduct" comes from recommended items and carries the ImageView under "heart".
    // "imgClick" opens the zoom screen, and "snackAction" opens the wish list.
    override fun itemClick(action: String, json: JSONObject) {
        when(action){
            "wishListProduct"->{
                vmDetalle.wishListCondition = false
                val img = json.get("heart") as ImageView
                val idProduct = json.getString("idProducto")
                validateLoginWish(img, idProduct)
            }

            "imgClick"-> {
                goZoomActivity()
            }

            "snackAction"->{
                Router.goWishList(requireActivity())
            }
        }

    }

    override fun emarsysResult(
        emarsysModel: java.util.ArrayList<ItemProductModel>,
        currentLogic: Int
    ) {
        // One analytics bundle is built per recommended item, each with its zero-based index under
        // "index".
        val items = Array<Bundle>(emarsysModel.size) { Bundle() }

        if (emarsysModel.isNotEmpty()){
            for ((index, item) in emarsysModel.withIndex()) {
                items[index] = TagueoModel.tagueoItem(
                     ItemDetalle(id = item.id,
                         title = item.title,
                         sale_price = item.sale_price,
                         brand = item.brand
                     ),
                    Utils.getCategoryTree(item.categories))
                items[index].putLong("index", index.toLong())
            }
        }

        // The logic code chooses the list: 3 fills the similar-products adapter and 5 the personal
        // one. Empty results leave the section hidden, and the view changes are posted with
        // runOnUiThread.
        if (currentLogic == 3 && emarsysModel.isNotEmpty()) {
            requireActivity().runOnUiThread {
                TagueoModel.tagueoAnalitycs(requireContext(),"view_item_list",
                    TagueoModel.tagueoViewItemList(vmDetalle.idProducto,"productos similares",items))
                binding.lyContainerProductosSimilares.visibility = View.VISIBLE
                emarsysSimilaresAdapter?.dataChange(emarsysModel)
            }
        }
        if (currentLogic == 5 && emarsysModel.isNotEmpty()) {
            requireActivity().runOnUiThread {
                TagueoModel.tagueoAnalitycs(requireContext(),"view_item_list",
                    TagueoModel.tagueoViewItemList(vmDetalle.idProducto,"productos personales",items))
                binding.lyContainerProductosPersonal.visibility = View.VISIBLE
                emarsysPersonalAdapter?.dataChange(emarsysModel)
            }
        }
    }

    override fun clickViewDialog(
        dialog: Dialog,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        // Type 50 is the code validateLoginWish passes to the login dialog. The dialog stays open
        // while login runs, and other types just close it.
        if (type == 50) {
            dialogWish = dialog
            Router.goSSOLoginViewComingResultActivity(requireActivity() as Activity, resultLoginActionWishList, 4)

        }else
            dialog.dismiss()
    }

    override fun bottomSheetClick(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        // Keeps the sheet so that validateIfIsLoginChromeCustomTabCarrito can dismiss it after
        // login, then starts login through the cart launcher.
        bottomSheetAddToCart = bottomSheetDialogFragment
        Router.goSSOLoginViewComingResultActivity(requireActivity() as Activity, resultLoginActionCart, 5)
    }

    override fun onResume() {
        super.onResume()
        // Replays the cart and wish actions only while their sheet or dialog is still showing,
        // then restores the cart counter from preferences. Any error here is swallowed, so
        // initWidgetCredit still runs.
        try {
            if(bottomSheetAddToCart != null) {
                if (bottomSheetAddToCart!!.isVisible) {
                    validateIfIsLoginChromeCustomTabCarrito()
                }
            }
            if(dialogWish != null) {
                if (dialogWish!!.isShowing) {
                    validateIfIsLoginChromeCustomTabWhish()
                }
            }
            validateIfIsLoginChromeCustomCP()
            var savecounter: String = preferencesManager.getStringPrefVal("cartCounter")
            if (savecounter.length > 0) {
                vm.changeCartCounter.value = savecounter
            }

        }catch (_: Throwable){ }

        initWidgetCredit()
    }

    private fun initWidgetCredit() {
        // The branch depends on the credit preferences. With credit accepted and a balance of at
        // least min_cs, for example 1500 against 500, createWidgetCreditoCS runs. A sufficient
        // balance without acceptance takes the acceptance branch. A lower balance, or no credit,
        // falls to verifyTelmex when the telmex flag is set.
        val hasCredit = preferencesManager.getBooleanPrefVal("credito_cs")
        val stringBalance = creditUtils.getCreditAvailable()
        val minim = preferencesManager.getDoublePrefVal("min_cs")

        val isCreditAccept = preferencesManager.getBooleanPrefVal("credit_accept")
        //chechar si tiene saldo a su favor y si solo puede solicitar o si ya tiene credito
        if (hasCredit) {
            //checar cual widget de credito crear
            if (isCreditAccept && stringBalance >= minim) {
                createWidgetCreditoCS(stringBalance)
            } else if (stringBalance >= minim) {
                createWidgetCreditoCSAceptar(stringBalance)
            } else {
                if (preferencesManager.getBooleanPrefVal("telmex")) {
                    verifyTelmex()
                }
            }
        } else {
            if (preferencesManager.getBooleanPrefVal("telmex")) {
                verifyTelmex()
            }
        }
    }

    private fun verifyTelmex() {
        // Both the phone and the stored balance must be non-empty for the balance widget.
        // Otherwise the login variant is chosen.
        val phone = preferencesManager.getStringPrefVal("telefono_telmex")
        val stringBalance = preferencesManager.getStringPrefVal("credito_telmex")
        if (phone != "" && stringBalance != "") {
            createWidgetTelmex(stringBalance)
        } else {
            createWidgetTelmexLogin()
        }
    }

    private fun shouldShowDialogExpress() {
        // The preference flag limits the express dialog to the first call; after that it is never
        // shown again.
        if (!preferencesManager.getBooleanPrefVal("first_time_dialog_express")) {
            Dialogos.showDialogExpress(requireContext())
            preferencesManager.setBooleanPrefVal("first_time_dialog_express", true)
        }
    }

    private fun startTimer() {
        // A one-shot timer that sends the recently-viewed record after tiempoEspera. onDestroyView
        // cancels it, and each successful detail response starts a new one.
        val countDownTimer = object : CountDownTimer(tiempoEspera, tiempoEspera) {
            override fun onFinish() {
                sendUltimoVisto()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
        timer = countDownTimer
        countDownTimer.start()
    }

    private fun sendUltimoVisto() {
        // Only logged-in users send the record. The LiveData is observed with the fragment itself
        // as owner, and success and error both save the local list.
        if (Router.stateLogin(preferencesManager)) {
            val data: LiveData<NetworkResponse<ResponseBody>> = vmDetalle.ultimoVisto(vmDetalle.idProducto)
            data.observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> trySaveUltimoVisto()
                    NetworkResponse.Status.ERROR -> trySaveUltimoVisto()
                    else -> {}
                }
            }
        }
    }

    private fun trySaveUltimoVisto() {
        try {
            saveUltimoVisto()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    // Stores the current product first, followed by at most 9 previously viewed products
    @Throws(JSONException::class)
    private fun saveUltimoVisto() {
        // The current product goes first, then at most nine earlier entries with this product
        // removed. For example, 12 saved entries become the current product plus the first 9, or
        // 10 in all.
        var array = JSONArray()
        val savedValue = preferencesManager.getStringPrefVal("productos_ultimos_visto")
        if (savedValue == "") {
            array.put(createObjUltimoVisto())
        } else {
            array = JSONArray()
            val savedArray = JSONArray(savedValue)
            clearArrayUltimoVisto(savedArray)
            array.put(createObjUltimoVisto())
            var limit = 9
            if (savedArray.length() < 9) {
                limit = savedArray.length()
            }
            for (i in 0 until limit) {
                array.put(savedArray.getJSONObject(i))
            }
        }
        preferencesManager.setStringPrefVal("productos_ultimos_visto", array.toString())
    }

    // Removes the current product from the saved list so it is not repeated
    @Throws(JSONException::class)
    private fun clearArrayUltimoVisto(array: JSONArray) {
        // Ids are read from a snapshot copy while entries are removed by the same index from the
        // passed array. saveUltimoVisto then copies from that array.
        val copy = JSONArray(array.toString())
        for (i in 0 until copy.length()) {
            if (copy.getJSONObject(i).getString("id") == vmDetalle.idProducto) {
                array.remove(i)
            }
        }
    }

    @Throws(JSONException::class)
    private fun createObjUltimoVisto(): JSONObject {
        val obj = JSONObject()
        val images = JSONArray()
        val image = JSONObject()
        image.put("url", validateImageNull())
        images.put(image)
        obj.put("id", vmDetalle.idProducto)
        obj.put("images", images)
        return obj
    }

    private fun validateImageNull(): String {
        // Uses the first image's thumbnail, or a fixed placeholder URL when the product has no
        // images.
        return if (producto.images != null && producto.images.isNotEmpty())
            producto.images[0].thumbnail
        else
            "https://resources.store.example/assets/img/noImage.png"
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    private fun verifiyChatClara() {
        // The chat button's visibility and message text both come from the activity-scoped chat
        // view model, checked once while the view is set up.
        if (vmChatClara.showClara()) {
            binding.chatClara.root.show()
        } else {
            binding.chatClara.root.show(false)
        }
        binding.chatClara.tvMessageChat.text = Utils.toHtmlSpan(vmChatClara.getTextClara())
    }

    // ControlScrollChatButton calls this. The message bubble hides while the scroll is on target
    // and shows again when it is not.
    override fun actionScroll(onTarget: Boolean) {
        if (onTarget) {
            binding.chatClara.cvMessageClara.show(false)
        } else {
            binding.chatClara.cvMessageClara.show()
        }
    }

    override fun onDestroyView() {
        // Cancels the pending recently-viewed timer so it cannot fire after the view is gone.
        super.onDestroyView()
        stopTimer()
    }

    private fun createWidgetCreditoCS(credit: Double) {
    }

    private fun createWidgetCreditoCSAceptar(credit: Double) {
    }

    private fun createWidgetTelmex(balance: String) {
    }

    private fun createWidgetTelmexLogin() {
    }

    private fun setBalanceCreditoCS(credit: Double) {
    }
}
