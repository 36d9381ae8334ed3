/*
 * Runs a chat screen with an assistant: it reads launch extras, greets the user, and asks
 * HelperChatClara to start a chat session, then renders what comes back through the onLoading
 * callback. Outgoing text from the keyboard, suggested questions or the voice bottom sheet is
 * appended to listChatAdapter together with a typing placeholder, and the placeholder is swapped
 * for the reply when the helper reports success. The start result stored in chatStartData carries
 * the thread id that every later message needs, so nothing is sent until that result has arrived.
 * Cart, login and link actions from chat items are routed to the helper, bottom sheets or Router.
 */
package com.melvirel.claroshop.ui.chatClara

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import coil.load
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityChatClaraBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ModelDataChatProduct
import com.melvirel.claroshop.models.ModelDataChatStart
import com.melvirel.claroshop.models.ModelDataMessages
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.chatClara.adapters.AdapterChat
import com.melvirel.claroshop.ui.chatClara.adapters.AdapterQuestionsDefault
import com.melvirel.claroshop.ui.chatClara.helpers.HelperChatClara
import com.melvirel.claroshop.ui.chatClara.interfaces.IChatClara
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.BottomSheetAddCar
import com.melvirel.claroshop.utils.BottomSheetAddToCart
import com.melvirel.claroshop.utils.BottomSheetSpeechRecognizer
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class ChatClaraActivity : Hilt_ChatClaraActivity(), IChatClara,  InterfaceBottomSheetDialog {

    @Inject
    lateinit var viewModelFactory: DetalleViewModel.ViewModelFactory
    /**
     * Passed to HelperChatClara, which reports back through the IChatClara callbacks implemented
     * here.
     */
    private val vm: ChatClaraViewModel by viewModels()
    private val vmLogin: LoginViewModel by viewModels()
    /**
     * Lazy so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy { ActivityChatClaraBinding.inflate(layoutInflater) }

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Origin code read from the intent; 22 switches the toolbar to the product layout, and the
     * value is also forwarded to every chatStart and chatMessage call.
     */
    private var viewComing = 0
    private var titleWebview = "Asistente: Clara"
    private var imageProductToolbar = ""
    private var idProduct = ""

    private val REQUEST_CODE_SPEECH_INPUT = 123 //Código de petición de permiso para audio

    // Variables principales
    private var questionsDefaultAdapter: AdapterQuestionsDefault? = null
    /**
     * Backing list shared by reference with AdapterChat, so each mutation here must be followed by
     * a notifyDataSetChanged call to reach the screen.
     */
    private val listChatAdapter = arrayListOf<ModelDataMessages>()

    private var chatAdapter: AdapterChat? = null

    //Handler para el tiempo de espera respuesta
    private val handler = Handler(Looper.getMainLooper())

    private var helperActions: HelperChatClara? = null
    /**
     * Set only by the accion 5 branch of onLoading; while it is null, sendMessage sends nothing.
     */
    private var chatStartData: ModelDataChatStart? = null

    private var bottomSheetVoice: BottomSheetSpeechRecognizer? = null
    private var bottomSheetProductAddCar: BottomSheetAddCar? = null
    private var bottomSheetAddToCart: BottomSheetAddToCart? = null
    @Inject
    lateinit var apiRepository: ApiRepository

    private lateinit var loadingDialog: AlertDialog

    override fun viewClick(type: String, obj: JSONObject) {
        super.viewClick(type, obj)
    }

    /**
     * Order matters: getExtras must fill viewComing and idProduct before initUI reads them, and
     * initUI must create chatAdapter and helperActions before initListeners attaches to them, or
     * the null-safe calls would silently skip the wiring.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUI()
        initListeners()
    }

    /**
     * Metodo para recibir los datos adicionales
     */
    private fun getExtras() {
        // Any failure is reported to Crashlytics and the fields keep their defaults.
        try {
            viewComing = intent.getIntExtra("viewComing", 0)
            // getStringExtra returns null for a missing key, and toString() on that null gives the
            // text "null" rather than an empty string.
            titleWebview = intent.getStringExtra("titleToolbar").toString()
            imageProductToolbar = intent.getStringExtra("imageProducto").toString()
            idProduct = intent.getStringExtra("idProduct").toString()
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Iniciar vistas
     */
    private fun initUI() {
        // Created here because onLoading shows and dismisses it on every callback; the lateinit
        // would throw if a callback arrived first.
        loadingDialog = Dialogos.showLoading(this)
        helperActions = HelperChatClara(this, preferencesManager, vm, this, vmLogin, apiRepository)
        // The result is ignored here; the call only triggers the permission request early.
        checkPermissionAudio() //Verificar permisos de audio
        initToolbar() //Inicializar toolbar
        initAdapterChat() //Inicializar adapter
        verifyViewComming()
    }

    /**
     * Metodo para inicializar el toolbar
     */
    private fun initToolbar() {
        with(binding) {
            //Configurar toolbar
            if (viewComing == 22) {
                UtilsFunctions.show(toolbarChat.lyGeneral, false)
                UtilsFunctions.show(toolbarChat.lyDetailProduct)
                toolbarChat.tvTitleProduct.text = titleWebview
                // The image view is shown only when there is an image URL, so the product title
                // can appear without a picture.
                if (!imageProductToolbar.isNullOrEmpty()) {
                    UtilsFunctions.show(toolbarChat.imvProductChat)
                    toolbarChat.imvProductChat.load(imageProductToolbar)
                }

                toolbarChat.cvAddCar.setOnClickListener {
                    // The helper decides whether to add the product or ask for login; its outcome
                    // returns through onLoading.
                    helperActions?.validateLogin(idProduct)
                }
            }
            toolbarChat.imvBackToolbarChat.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Metodo para inicializar el adapter del recycler view
     */
    private fun initAdapterChat() {
        chatAdapter = AdapterChat(
            listChatAdapter,
            preferencesManager,
            handler
        )
        binding.rvChat.adapter = chatAdapter
    }

    /**
     * Metodo para verificar de donde se mando a llamar el chatclara
     */
    private fun verifyViewComming() {
        // Trimmed and given a trailing space only when non-empty, so an empty name yields "Hola
        // soy Clara" without a double space.
        var userName =
            preferencesManager.getStringPrefVal("name").trim().toString()
        if (userName.isNotEmpty()) {
            userName += " "
        }
        // All three branches set the same text at present.
        when (viewComing) {
            18 -> {
                binding.tvMessageMain.text = "Hola ${userName}soy Clara, ¿en qué puedo ayudarte hoy?"
            }
            22 -> {
                binding.tvMessageMain.text = "Hola ${userName}soy Clara, ¿en qué puedo ayudarte hoy?"
            }
            else -> {
                binding.tvMessageMain.text = "Hola ${userName}soy Clara, ¿en qué puedo ayudarte hoy?"
            }
        }
        // Starts the session; the result arrives as onLoading with accion 5, or accion 8 on
        // failure.
        helperActions?.chatStart(viewComing, idProduct)
    }

    /**
     * Metodo para inicializar el adapter de preguntas predeterminadas
     */
    private fun initQuestions(listQuestionsDefault: ArrayList<String>) {
        UtilsFunctions.show(binding.lyDefault)
        questionsDefaultAdapter = AdapterQuestionsDefault()
        questionsDefaultAdapter?.submitList(listQuestionsDefault)
        binding.rvDefaultQuestion.adapter = questionsDefaultAdapter
        // Tapping a suggestion sends it exactly as if it had been typed.
        questionsDefaultAdapter?.setOnItemClickListener {
            showMessageOutgoing(
                textMessage = it,
                isNewMessage = true
            )
        }
    }

    /**
     * Metodo para inicializar los listeners
     */
    private fun initListeners() {
        with(binding) {
            fbMicrofono.setOnClickListener {
                // Opens the voice sheet only if permission is already granted at tap time;
                // otherwise this tap just issues the request.
                if (checkPermissionAudio()) {
                    showBottomSheetVoice()
                }
            }
            fbSend.setOnClickListener { showMessageOutgoing(edChatText.text.toString(), true) }
            // Triggers on the IME send action or a hardware Enter key-down; returning true
            // consumes the event so no newline is inserted.
            edChatText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    showMessageOutgoing(edChatText.text.toString(), true)
                    true
                } else {
                    false
                }
            }
            // Swaps the microphone and send buttons so exactly one is visible, depending on
            // whether the field has text.
            UtilsFunctions.onChange(edChatText) {
                if (it.isNotEmpty()) {
                    UtilsFunctions.show(fbMicrofono, false)
                    fbSend.show()
                } else {
                    fbMicrofono.show()
                    UtilsFunctions.show(fbSend, false)
                }
            }
            imvRestore.setOnClickListener {
                // The chat is cleared and restarted only when the helper reports that the stored
                // session was reset.
                if (helperActions?.restoreHash() == true) {
                    restoreChat()
                }
            }
            // Checks run in priority order: login first, then a bare link, then a product (cart or
            // detail), then a scroll request, and finally a verify-to-add request, which is
            // ignored when no product id came with the intent.
            chatAdapter?.setOnItemClickListener { productItem, addToCart, openLinkAction, needsLogin, scrollToEnd, verifyToAdd ->
                if (needsLogin) {
                    loginResult()
                    return@setOnItemClickListener
                }
                if (productItem == null && openLinkAction.isNotEmpty()) {
                    helperActions?.validateUrl(openLinkAction, null)
                } else if (productItem != null) {
                    if (addToCart) {
                        helperActions?.addCart(productItem.id.toString())
                    } else {
                        //Ir a detalle
                        Router.goDetalle(
                            this@ChatClaraActivity,
                            productItem.id.toString(),
                            21
                        )
                    }
                } else if (scrollToEnd) {
                    // Posted so the scroll runs after the list has laid out its new rows.
                    binding.ncvParentChat.post {
                        binding.ncvParentChat.fullScroll(View.FOCUS_DOWN)
                        binding.edChatText.requestFocus()
                    }
                } else if (verifyToAdd.isNotEmpty()) {
                    if (idProduct.isNotEmpty()) {
                        helperActions?.verifyToAddCar(verifyToAdd, idProduct)
                    }
                }
            }
        }
    }

    /**
     * Metodo para reiniciar el chat
     */
    private fun restoreChat() {
        // Clears the shared list before restarting, so history from the new start response is not
        // appended to the old messages.
        listChatAdapter.clear()
        chatAdapter?.notifyDataSetChanged()
        helperActions?.chatStart(viewComing, idProduct)
    }

    /**
     * Funcion para mostrar el mensaje y simula que ya sea enviado mandarlo al servidor
     */
    private fun showMessageOutgoing(textMessage: String, isNewMessage: Boolean) {
        UtilsFunctions.show(binding.lyDefault, false)
        binding.edChatText.setText("")
        binding.edChatText.setSelection(binding.edChatText.text?.length ?: 0)


        // Both branches append the same message.
        if (listChatAdapter.size <= 0) {
            listChatAdapter.add(
                ModelDataMessages(
                    2,
                    messageOutgoing = textMessage
                )
            )
        } else {
            listChatAdapter.add(
                ModelDataMessages(
                    2,
                    messageOutgoing = textMessage
                )
            )
        }
        // A type 1 placeholder always follows the outgoing message; showMessageIncoming,
        // removeWritingMessage or the accion 6 branch removes it later.
        listChatAdapter.add(ModelDataMessages(1))
        chatAdapter?.notifyDataSetChanged()
        binding.ncvParentChat.post {
            binding.ncvParentChat.fullScroll(View.FOCUS_DOWN)
            binding.edChatText.requestFocus()
        }
        // History replay passes false, so restored messages are drawn but not sent to the server
        // again.
        if (isNewMessage) {
            Log.d("CHAT_MESSAGE", "MENSAJE: $textMessage")
            sendMessage(textMessage)
        }
    }

    /**
     * Funcion para mostrar el mensaje y simula que el mensaje este llegando
     */
    private fun showMessageIncoming(modelDataMessages: ModelDataMessages) {
        binding.edChatText.setText("")
        binding.edChatText.setSelection(binding.edChatText.text?.length ?: 0)

        //Eliminar animacion de las letras escribiendo
        listChatAdapter.remove(ModelDataMessages(1))
        //Verificar si es el primer mensaje

        if (listChatAdapter.size <= 0){
            listChatAdapter.add(modelDataMessages)
        } else {
            listChatAdapter.add(modelDataMessages)
        }
        chatAdapter?.notifyDataSetChanged()
        binding.ncvParentChat.post {
            binding.ncvParentChat.fullScroll(View.FOCUS_DOWN)
            binding.edChatText.requestFocus()
        }
    }

    /**
     * Needs the thread id from the start response; before accion 5 has set chatStartData, the
     * message is shown but not sent.
     */
    private fun sendMessage(message: String) {
        chatStartData?.let { data ->
            helperActions?.chatMessage(viewComing, idProduct, message, data.threadId.toString())
        }
    }

    /**
     * Verificar si se cuenta con el permiso de audio
     */
    private fun checkPermissionAudio(): Boolean {
        // Returns true only when RECORD_AUDIO is already granted; otherwise it requests it with
        // REQUEST_CODE_SPEECH_INPUT and returns false.
        var permission = true
        if (ContextCompat.checkSelfPermission(
                this, // activity
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.RECORD_AUDIO),
                REQUEST_CODE_SPEECH_INPUT
            )
            permission = false
        }
        return permission
    }




    /** Mostrar bottom sheet de reconocimiento de voz */
    private fun showBottomSheetVoice() {
        // An empty recognition result is dropped instead of being sent as a blank message.
        val bottomSheet = BottomSheetSpeechRecognizer(this) { textInput ->
            if (textInput.isNotEmpty()) showMessageOutgoing(
                textMessage = textInput,
                isNewMessage = true
            )
        }
        bottomSheetVoice = bottomSheet
        bottomSheet.show(supportFragmentManager, "BOTTOM_VOICE_SPEECH")
    }

    /**
     * Para mostrar el bottom sheet de iniciar sesión
     */
    private fun showBottomSheetLogin() {
        bottomSheetAddToCart = BottomSheetAddToCart(this)
        bottomSheetAddToCart?.let {
            it.show(supportFragmentManager, "bottom_add_to_cart")
        }
    }

    /**
     * Metodo para mostrar el dialogo de la informacion del producto
     */
    fun showBottomSheetAddCar(productAdd: CarritoModel) {
        // Kept in a field so the instance outlives this method; shown when the helper returns a
        // product on accion 1.
        bottomSheetProductAddCar = BottomSheetAddCar(
            productAdd,
            preferencesManager,
        )
        bottomSheetProductAddCar?.let {
            it.show(supportFragmentManager, "BOTTOM_ADD_CAR")
        }
    }

    /**
     * Metodo para manejar el click del bottomsheet
     */
    override fun bottomSheetClick(
        dialog: BottomSheetDialogFragment,
        obj: JSONObject,
        viewComming: Int,
        position: Int
    ) {
        // Every click from the sheet, whatever its obj or position, closes it and opens login.
        dialog.dismiss()
        loginResult()
    }

    /**
     * Mandar al inicio de sesión
     */
    private fun loginResult() {
        // Opens login without clearing the back stack, so this screen stays beneath it.
        Router.goSSOLogin(
            context = this@ChatClaraActivity,
            clearStack = false,
            goHome = true
        )
    }

    /**
     * Metodo para mostrar el historial del chat
     */
    private fun showHistoryChat(arrayJsonHistory: JSONArray) {
        // Each row may hold a sent text (MessageContent), a reply (Response), or both; a row with
        // both is replayed as outgoing message, placeholder, then reply, and the reply removes the
        // placeholder.
        for (i in 0 until arrayJsonHistory.length()) {
            val row = arrayJsonHistory.getJSONObject(i)
            val finalMensajeRecibido = if (row.has("Response")) row.getString("Response") else null
            val finalMensajeEnviado =
                if (row.has("MessageContent")) row.getString("MessageContent") else null
            if (finalMensajeEnviado != null) {
                showMessageOutgoing(finalMensajeEnviado, false)
            }
            if (finalMensajeRecibido != null) {
                val dataHistory = ModelDataMessages(
                    3,
                    response = finalMensajeRecibido
                )
                // A bad or unparsable JsonCarrousel is ignored, so the reply still shows, just
                // without products.
                try {
                    if (row.has("JsonCarrousel")) {
                        val jsonCarrousel: String = row.getString("JsonCarrousel")
                        // The literal text "null" is treated like an empty field.
                        if (jsonCarrousel.isNotEmpty() && jsonCarrousel != "null") {
                            val product = Gson().fromJson(
                                jsonCarrousel,
                                Array<ModelDataChatProduct>::class.java
                            ).toList()
                            dataHistory.products = ArrayList<ModelDataChatProduct>(product)
                        }
                    }
                } catch (ex: Exception) {
                }
                // Runs before display so any detected links are set on the message first.
                helperActions?.verifyLinks(dataHistory)
                // Marks replayed replies as not new, unlike live replies from accion 6.
                dataHistory.isNewMessage = false
                showMessageIncoming(dataHistory)
            }
        }
    }

    /**
     * Metodo para eliminar las letras que simulan que se estan escribiendo
     */
    private fun removeWritingMessage() {
        listChatAdapter.remove(ModelDataMessages(1))
        chatAdapter?.notifyDataSetChanged()
    }

    /**
     * Metodo para cambiar la vista dependiendo de lo que se haga
     */
    override fun onLoading(
        state: Boolean,
        accion: Int,
        productAdded: CarritoModel?,
        chatStart: ModelDataChatStart?,
        dataMessage: ModelDataMessages?
    ){
        // The dialog is toggled before the action is handled, so every callback updates it, even
        // those with no action branch.
        if (state) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
        when (accion) {
            8 -> { // Error general
                // The error branches drop the typing placeholder so the chat does not keep showing
                // a pending reply.
                removeWritingMessage()
                Dialogos.showError(
                    this,
                    "Ocurrio un error, inténtalo nuevamente."
                )
            }

            7 -> { // Error al enviar mensaje
                removeWritingMessage()
                Dialogos.showError(
                    this,
                    "No fue posible enviar el mensaje, inténtalo nuevamente."
                )
            }

            2 -> { // Error al agregar al carrito
                removeWritingMessage()
                Dialogos.showError(
                    this,
                    "Ocurrio un error al agregar tu prodoucto, inténtalo nuevamente."
                )
            }

            4 -> { // Producto agotado
                CustomSnack(this, binding.toolbarChat.cvAddCar).showCustomSnack(
                    this,
                    "Producto agotado",
                    4
                )
            }

            5 -> { // Exito al iniciar chat
                // Stored even when chatStart is null, which leaves sendMessage unable to send.
                chatStartData = chatStart
                if (chatStart != null) {
                    
                    initQuestions(chatStart.temasInteres)
                    //Verificar se el chat cuanta con historial
                    if (!chatStart.historyData.isNullOrEmpty() && chatStart.historyData?.lowercase() != "null") {
                        val arrayJsonHistory = JSONArray(chatStart.historyData)
                        if (arrayJsonHistory.length() > 0) {
                            showHistoryChat(arrayJsonHistory)
                        }
                    }
                    // The chat area is shown only after a non-null start result.
                    UtilsFunctions.show(binding.ncvParentChat)
                }
            }

            6 -> { // Exito al enviar mensaje
                // Removed here and again in showMessageIncoming; the second removal finds nothing.
                listChatAdapter.remove(ModelDataMessages(1))
                if (dataMessage != null) {
                    // A limit of 1 marks the reply as type 4, which skips link checking; any other
                    // value, or null, gives a normal type 3 reply.
                    if (dataMessage.limit != null && dataMessage.limit == 1) {
                        dataMessage.type = 4
                        showMessageIncoming(dataMessage)
                    } else {
                        dataMessage.type = 3
                        helperActions?.verifyLinks(dataMessage)
                        showMessageIncoming(dataMessage)
                    }
                }
            }

            1 -> { // Producto agregado al carrito
                // Without product data, only a short confirmation snack is shown instead of the
                // product sheet.
                if (productAdded != null) {
                    showBottomSheetAddCar(productAdded)
                } else {
                    CustomSnack(this, binding.toolbarChat.cvAddCar).showCustomSnack(
                        this,
                        "Producto agregado a tu carrito",
                        1
                    )
                }
            }

            3 -> { // Mostrar dialogo de inicio de sesión
                showBottomSheetLogin()
            }
        }
    }


    override fun onDestroy() {
        // Clears every pending callback on the shared handler, including those posted by
        // AdapterChat, so none run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
