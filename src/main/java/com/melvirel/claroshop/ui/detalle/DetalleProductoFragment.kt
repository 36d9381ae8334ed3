package com.melvirel.claroshop.ui.detalle

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DetalleTallasResponse
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.detalle.adapters.DetallePromocionesWidgetAdapter
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel
import com.melvirel.claroshop.utils.BottomSheetActionDetail
import com.melvirel.claroshop.utils.BottomSheetAddCar
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.controlScrollChatButton.ControlScrollChatButton
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.viewModels.MainViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class DetalleProductoFragment : Hilt_DetalleProductoFragment(), InterfaceItems
    , EmarsysLogics.EmarsysResponse
    , InterfaceDialog.InterfaceDialogSimple
    , InterfaceBottomSheetDialog
    , IControlScrollChatButton{

    private lateinit var binding: FragmentDetalleProductoBinding
    private lateinit var loading: AlertDialog
    private var heartActive: Boolean = false
    private var dialogWish: Dialog?=null

    lateinit var producto: ItemDetalle
    lateinit var tallas: DetalleTallasResponse
    private var bottomSheetAddToCart: BottomSheetDialogFragment?= null
    private var bottomSheetActionsDetail: BottomSheetActionDetail?= null
    private var bottomSheetProductAddCar: BottomSheetAddCar?= null
    private var showLoadingTalla = false
    var cantidadProductosCarrito = 0
    var totalPriceCarrito = 0.0
    private var unidadesPositionSelected = 0
    private var colorPositionSelected = 0

    private var colorSelected = ""
    private var unidadSelected= ""
    private var tallaSelected = ""
    private var timeSeller= ""
    private var timeProducer= ""

    private var statusProduct: Boolean = true
    private var isExpress: Boolean = false
    private var cantidad: Int = 1
    internal var stockProduct: Int = 0
    private var stockProductGeneral: Int = 0
    private val pages = ArrayList<Int>()
    private var positionImg: Int = 1
    private var reviewsModel = JSONObject()
    private var tiempoEspera: Long = 3000L
    private var jsonProducto: JSONObject? = null
    private var timer: CountDownTimer? = null
    private var viewPromotionMsi: View? = null
    private var viewPromotionSears: View? = null
    private var controlScrollChat: ControlScrollChatButton? = null

    private var adapter: DetallePromocionesWidgetAdapter? = null
    private var activeButtonComparAgregar = 0


    @Inject lateinit var preferencesManager : SharedPreferencesManager
    @Inject lateinit var viewModelFactory: DetalleViewModel.ViewModelFactory
    @Inject lateinit var creditUtils: ICreditUtils
    @Inject lateinit var apiRepository: ApiRepository

    private val vm: MainViewModel by activityViewModels()
    private val vmChatClara: ChatClaraViewModel by activityViewModels()
    // The product id comes from the arguments set in newInstance. Without them the view model is
    // built with an empty id.
    val vmDetalle: DetalleViewModel by viewModels { DetalleViewModel.provideFactory(viewModelFactory, arguments?.getString("idProducto")?:"") }
    private var emarsysLogics: EmarsysLogics? = null
    private var emarsysSimilaresAdapter: EmarsysProductAdapter ?= null
    private var emarsysPersonalAdapter: EmarsysProductAdapter ?= null

    val resultLoginActionWishList: ActivityResultLauncher<Intent>
    private val resultLoginActionCart: ActivityResultLauncher<Intent>
    lateinit var logger: AppEventsLogger
    private val listenerButtonCreditCs: View.OnClickListener =
        View.OnClickListener {
            // An empty stored "access_token" sends the user to login instead of the credit flow.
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
    private val listenerButtonLoginCredit: View.OnClickListener =
        View.OnClickListener {
        // With the "credito_cs" flag false, or not set to true, the Telmex flow opens; otherwise
        // the landing does.
        if(!preferencesManager.getBooleanPrefVal("credito_cs")){
                goTelmex()
        }else{
                goLanding()
        }
    }
    private val listenerImgCloseCreditCs: View.OnClickListener =
        View.OnClickListener {
            // Only records that the banner was closed on the detail screen. Nothing here hides the
            // view.
            preferencesManager.setBooleanPrefVal("telmex_position_detalle",true)
        }



    companion object {
        @JvmStatic
        fun newInstance(idProducto: String, clickInterface: InterfaceItems) =
            DetalleProductoFragment().apply {
                // Only the id is stored in the arguments, so it survives recreation. The view
                // model factory reads it back under the same "idProducto" key.
                arguments = Bundle().apply {
                    putString("idProducto",idProducto)
                }
            }
    }

    // Launchers are registered while the fragment is being constructed, because
    // registerForActivityResult must be called before the fragment reaches STARTED. Both results
    // only re-check the login state for their action.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before init() builds the loading dialog and click handlers.
        initObservers()
        init()
    }

    fun init() {
        loading = Dialogos.showLoading(requireContext())
        controlScrollChat = ControlScrollChatButton(this)
        logger = AppEventsLogger.newLogger(requireContext())
        initWhatsApp()
        initHeart()
        setClicks()
        initRecyclersEmarsys()


        val text = "Servicio de instalación gratis"
        val content = SpannableString(text)
        // The underline spans the whole label, from index 0 to text.length.
        content.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvServicioInstalacion.text = content
        verifiyChatClara()


    }

    fun initWhatsApp(){
        binding.btnWhats.setOnClickListener {
            // The WhatsApp shortcut does nothing while the "contacto_whats" preference is null or
            // empty. Reading producto before it is assigned throws
            // UninitializedPropertyAccessException.
            if(!preferencesManager.getStringPrefVal("contacto_whats").isNullOrEmpty()) {
                Utils.showWhat(
                    requireContext(),
                    vmDetalle.idProducto,
                    preferencesManager.getStringPrefVal("contacto_whats"),
                    producto.title,
                    )
            }
        }
        // Hides the contact-seller bar once the scroll offset reaches 70 px, and shows it again
        // near the top. Each call to initWhatsApp adds another listener.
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
        // The tag mirrors the heart state ("favorito" / "noFavorito"). heartActive starts false,
        // so the first call shows the empty heart.
        binding.imgHeart.tag = "noFavorito"
        var icon = requireContext().getDrawable(R.drawable.ic_heart)
        if(heartActive){
            icon = requireContext().getDrawable(R.drawable.ic_heart_fill)
            binding.imgHeart.tag = "favorito"
        }
        binding.imgHeart.setImageDrawable(icon)
        binding.imgHeart.setOnClickListener {
            // The wish-list condition is set before the login check, so it is already in place if
            // login happens first.
            vmDetalle.setWishListCondition(true)
            validateLoginWish(it as ImageView, vmDetalle.idProducto)
        }
    }

}
