/*
 * Hosts a chat web page in a WebView whose address depends on the screen that opened the activity,
 * and turns page links, cart events and microphone requests into native actions. Extras read in
 * onCreate pick both the toolbar layout and the chat URL, and the URL is rebuilt on every
 * onResume. The WebView is set up again only when that URL changes. Cart and login results come
 * back through onLoading and bottomSheetClick, which ActionsChatClara and the bottom sheets call,
 * and they end in snacks, dialogs, bottom sheets or an SSO login launched for a result.
 */
package com.melvirel.claroshop.ui.chatClara

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import com.melvirel.claroshop.databinding.ActivityWebChatClaraBinding
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceLoading
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.chatClara.helpers.ActionsChatClara
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.BottomSheetAddCar
import com.melvirel.claroshop.utils.BottomSheetAddToCart
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class WebChatClaraActivity : Hilt_WebChatClaraActivity(), InterfaceLoading, InterfaceBottomSheetDialog{
    private val vm : ChatClaraViewModel by viewModels()
    private val vmLogin : LoginViewModel by viewModels()

    @Inject
    lateinit var viewModelFactory: DetalleViewModel.ViewModelFactory

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository

    private var actionsChatClara : ActionsChatClara? = null
    //Binding de activity
    private val binding: ActivityWebChatClaraBinding by lazy {
        ActivityWebChatClaraBinding.inflate(layoutInflater)
    }
    //Variable para guardar la url a la cual se conectara el webview
    private var url = ""
    /**
     * Stays 0 when the extra is absent, which sends generateUrlChat to its default branch and
     * leaves the toolbar unchanged.
     */
    private var viewComing = 0
    private var titleWebview = "Asistente: Clara"
    private var imageProductToolbar = ""
    private var idProduct = ""
    private var bottomSheetAddToCart: BottomSheetAddToCart? = null
    private var bottomSheetProductAddCar: BottomSheetAddCar? = null
    /**
     * The same code must be checked in onRequestPermissionsResult, or the reload after the user
     * grants the microphone never happens.
     */
    private val RECORD_AUDIO_PERMISSION_CODE = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras must be read before initUi, because initToolbar branches on viewComing and shows
        // the title and image taken from them.
        getExtras()
        initUi()
        initListeners()
    }
    private fun getExtras(){
        try {
            viewComing = intent.getIntExtra("viewComing",0)
            // A missing string extra becomes the text "null" here and not an empty string, because
            // toString is called on a nullable value.
            titleWebview =  intent.getStringExtra("titleToolbar").toString()
            imageProductToolbar =  intent.getStringExtra("imageProducto").toString()
            idProduct = intent.getStringExtra("idProduct").toString()
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi(){
        // Every later use goes through safe calls on this nullable field, so nothing it handles
        // runs before this assignment.
        actionsChatClara = ActionsChatClara(this,preferencesManager,vm,this,vmLogin,apiRepository)
        initToolbar()
    }
    private fun initListeners(){
        binding.imvRestore.setOnClickListener {
            // generateUrlChat reloads only when the rebuilt URL differs from the current one, so a
            // successful restore shows a new chat only if formUrlChat now returns another address.
            if (actionsChatClara?.restoreHash() == true){
                generateUrlChat()
            }
        }
    }

    private fun initToolbar(){
        with(binding){
            // Only 22 switches to the product layout with an add-to-cart button. Every other value
            // keeps the general toolbar and still gets the back handler below.
            when(viewComing){
                22->{
                    toolbarChat.lyGeneral.show(false)
                    toolbarChat.lyDetailProduct.show()
                    toolbarChat.tvTitleProduct.text = titleWebview
                    // With no imageProducto extra the value is "null", which is not empty, so the
                    // image view is still shown and asked to load that text.
                    if (imageProductToolbar.isNotEmpty()){
                        toolbarChat.imvProductChat.show()
                        toolbarChat.imvProductChat.load(imageProductToolbar)
                    }
                    toolbarChat.cvAddCar.setOnClickListener {
                        actionsChatClara?.validateLogin(idProduct)
                    }
                }
            }
            toolbarChat.imvBackToolbarChat.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        //Asigna el focus al inputText del chat
        binding.webView.postDelayed({
            //Activa el focus al input txt del chat
            binding.webView.loadUrl("javascript:document.getElementById('chat-input').focus();")
        }, 500) // Retraso en milisegundos antes de aplicar el foco
    }
    /**
     * Runs each time the chat URL changes. The clients are set again and another delayed focus
     * call is queued, so the WebView is not rebuilt.
     */
    fun initWebView() {
        //Activa el soporte de JS
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        //Indico que las Url se manejaron en mi WebView
        binding.webView.webViewClient = MyWebViewClient()
        //Indico la url con la cual se consumira el Chat de Clara
        binding.webView.loadUrl(url)
        // Downloads are not handled inside the WebView. The link goes to an external viewer
        // through ACTION_VIEW.
        binding.webView.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(downloadUrl)
            startActivity(i)
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            // If the app already holds RECORD_AUDIO, every resource the page asks for is granted.
            // If not, the runtime permission is requested and this PermissionRequest is left
            // unanswered, so the page must ask again after the reload.
            override fun onPermissionRequest(request: PermissionRequest) {
                // Otorga el permiso del micrófono al WebView
                if (ContextCompat.checkSelfPermission(
                        this@WebChatClaraActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    request.grant(request.resources)
                } else {
                    // Solicita el permiso del micrófono
                    ActivityCompat.requestPermissions(
                        this@WebChatClaraActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        RECORD_AUDIO_PERMISSION_CODE
                    )
                }
            }
        }
        binding.webView.requestFocus(View.FOCUS_DOWN or View.FOCUS_UP or View.FOCUS_FORWARD)
        // Asigna el focus al inputText del chat
        binding.webView.postDelayed({
            // Activa el focus al input txt del chat
            binding.webView.loadUrl("javascript:document.getElementById('chat-input').focus();")
        }, 500) // Retraso en milisegundos antes de aplicar el foco
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RECORD_AUDIO_PERMISSION_CODE) {
            // Only one permission is requested, so the first result is the microphone's.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permiso concedido, recarga el WebView
                binding.webView.reload()
            }
        }
    }
    //Clase Inner del tipo WebViewClient para configurar la acción de la Url
    inner class MyWebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from following links the page navigates to.
         * ActionsChatClara decides what each one does.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //Las Url no se cargan en el WebView, se validan con ActionsChatClara
            actionsChatClara?.validateUrl(url,view)
            return true
        }

        /**
         * The loading layer hides as soon as a page starts, not when it finishes, so content can
         * appear while it is still loading.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            //Oculta el loading y muestra el contenido al comenzar la carga de la Url
            binding.lyLoading.show(false)
            binding.clContent.show()
        }

        /**
         * Runs the focus script again after each load, because the delayed calls may fire before
         * the chat input exists.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            //Activa el focus al input txt del chat
            view.loadUrl("javascript:document.getElementById('chat-input').focus();")
        }
    }
    /**
     * The loading flag always sets the overlay first. Events 1 to 4 then add feedback, and any
     * other event only toggles the overlay.
     */
    override fun onLoading(loading: Boolean, event: Int, modeCarrito: CarritoModel?) {
        if (loading){
            binding.lyLoading.show()
        }else{
            binding.lyLoading.show(false)
        }
        when(event){
            1->{
                // Event 1 with a cart model opens the add-to-cart sheet. Without one, a snack
                // confirms the addition.
                modeCarrito?.let {
                    showBottomSheetAddCar(it)
                }?: kotlin.run {
                    CustomSnack(this,binding.webView)
                        .showCustomSnack(this,"Producto agregado a tu carrito",1)
                }
            }
            2->{
                Dialogos.showError(this,"Ocurrio un error al agregar tus productos, inténtalo nuevamente.")
            }
            3->{
                showBottomSheetLogin()
            }
            4->{
                CustomSnack(this,binding.webView)
                    .showCustomSnack(this,"Producto agotado",4)
            }
        }
    }
    private fun showBottomSheetLogin(){
        // A new sheet is created on each call. The field keeps the latest one so the login result
        // callback can dismiss it.
        bottomSheetAddToCart = BottomSheetAddToCart(this)
        val supportFragmentManager = supportFragmentManager
        bottomSheetAddToCart?.show(supportFragmentManager, "bottom_add_to_cart")
    }
    fun showBottomSheetAddCar(productAdd: CarritoModel) {
        bottomSheetProductAddCar = BottomSheetAddCar(productAdd, preferencesManager)
        val supportFragmentManager = supportFragmentManager
        bottomSheetProductAddCar?.show(supportFragmentManager, "BOTTOM_ADD_CAR")
    }

    /**
     * Every click from a bottom sheet is treated as a login request. The sheet is dismissed and
     * the payload, type and view are ignored.
     */
    override fun bottomSheetClick(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {

        bottomSheetDialogFragment.dismiss()
        // The 21 is passed to the router with the launcher, so the login result comes back to
        // resultLoginActionCart.
        Router.goSSOLoginViewComingResultActivity(this, resultLoginActionCart, 21)
    }
    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. The callback ignores the ActivityResult and reads the
     * shared BaseApplication flag.
     */
    var resultLoginActionCart: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if(BaseApplication.onResultSuccess){
            // Clears the shared SSO state before dismissing, so a later login attempt starts from
            // a reset flag.
            BaseApplication.clearSsoNavigationPersist()
            bottomSheetAddToCart?.dismiss()
        }
    }
    private fun generateUrlChat(){
        // Comparing against the previous URL makes repeated onResume calls cheap. On the first
        // resume url is "", so any non-empty URL from formUrlChat triggers initWebView.
        val previous = url
        url = when(viewComing){
            // 18 maps to mode 2, 22 maps to mode 1 with the product id, and every other value,
            // including the default 0, maps to mode 0.
            18->{
                vm.formUrlChat(2,preferencesManager)
            }
            22->{
                vm.formUrlChat(1,preferencesManager,idProduct)
            }
            else->{
                vm.formUrlChat(0,preferencesManager)
            }
        }
        if (previous!=url) {
            Log.d("URL_CHAT", url)
            initWebView()
        }
    }
    override fun onResume() {
        super.onResume()
        // Building the URL here and not in onCreate lets a change made while the activity was in
        // the background, such as a login, reach the chat when the user returns.
        generateUrlChat()
    }
}
