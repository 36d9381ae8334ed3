/*
 * Shows a user's Telmex credit. On start it sends a check for the phone number passed in the
 * intent; the reply either builds a yes/no questionnaire or fills the credit summary and an
 * optional monthly table. Answers gathered by continuar are posted, and the reply goes back
 * through the same handler, so a finished questionnaire can end in the credit view. A
 * recommendation grid fed by EmarsysLogics sits below. Its heart icons add or remove wishlist
 * items, and the activity opens a login flow first when the user is logged out. Fields remember
 * the tapped heart and product so the add can resume after login.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityFormularioCreditoTelmexBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.emarsys.predict.api.model.RecommendationLogic
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives adapter clicks through InterfaceItems, login-dialog button presses through
 * InterfaceDialogSimple and recommendation results through EmarsysResponse.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormularioCreditoTelmexActivity : Hilt_FormularioCreditoTelmexActivity(), InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple, EmarsysLogics.EmarsysResponse {

    private val vmTelmexData: DatosTelmexViewModel by viewModels()

    private val binding: ActivityFormularioCreditoTelmexBinding by lazy {
        ActivityFormularioCreditoTelmexBinding.inflate(layoutInflater)
    }

    private lateinit var loading: AlertDialog

    private var telefono = ""
    //view de la que se esta llamando
    private var viewComing = 0

    /**
     * Reset to false on every heart tap and passed through to the wishlist add and remove calls.
     */
    var wishListCondition = false
    /**
     * Together with imageViewWishListSelected, records the last tapped heart so
     * validateIfIsLoginChromeCustomTabWhish can add that product after a login round trip.
     */
    var idProductWishListSelected = ""
    private var heartActive = false
    /**
     * Holds the login prompt while login runs; onResume uses whether it is still showing to decide
     * whether to re-check the login result.
     */
    private var dialogWish : Dialog? = null
    var imageViewWishListSelected : ImageView? = null

    private var emarsysLogics: EmarsysLogics? = null
    private lateinit var emarsysProductAdapter: EmarsysProductAdapter
    /**
     * Accumulates a header row followed by products; emarsysResult appends to this list and hands
     * the whole list to the adapter.
     */
    private val dataModelEmarsys = arrayListOf<ItemProductModel>()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before initUi, because checkDataUserTelmex sends the telefono read here.
        getExtras()
        initUi()
        initListeners()
        initRecycler()
    }

    private fun getExtras() {
        viewComing = intent.getIntExtra("viewComing", 0)
        telefono = intent.getStringExtra("telefono").toString()
    }

    private fun initUi() {
        // One loading dialog is created here and shared by both network calls.
        loading = Dialogos.showLoading(this)
        binding.header.tvTitle.text = "Mi crédito Telmex"

        checkDataUserTelmex()
        if(preferencesManager.getBooleanPrefVal("emarsysOn")) initRecyclersEmarsys()

        // The name row appears only when the stored name is non-blank after trimming.
        if(preferencesManager.getStringPrefVal("name").trim().toString() != "") {
            UtilsFunctions.show(binding.tvName)
            binding.tvName.text = preferencesManager.getStringPrefVal("name").trim().toString()
        }
    }

    private fun initListeners() {
        // Toggles the months table; the arrow is at 180 degrees while expanded and at 360, which
        // looks the same as 0, while collapsed.
        binding.cMeses.setOnClickListener {
            if(binding.lyMeses.isVisible){
                UtilsFunctions.show(binding.lyMeses, false)
                binding.imgMeses.rotation = 360F
            } else {
                UtilsFunctions.show(binding.lyMeses)
                binding.imgMeses.rotation = 180F
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(viewComing == 4) Router.goHome(this@FormularioCreditoTelmexActivity, true, true)
                else finish()
            }
        })
    }

    private fun checkDataUserTelmex() {
        // LOADING shows the spinner. SUCCESS parses the body into a JSONObject. ERROR passes the
        // error JSON to the same handler, so codes such as 401 are handled in one place. Other
        // statuses are ignored. A parse failure is logged without a dialog because no message is
        // passed.
        vmTelmexData.checkQuestionTelmex(telefono).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val obj = response.data?.string().convertToObject()
                        handleResponseCheckQuestion(response.code, obj)
                    } catch (e: Exception) { handleResponseException(e) }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    response.error?.let { handleResponseCheckQuestion(response.code, it) }
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by the initial check and the answer submission. A 200 with data.questions builds the
     * form, and a 200 without it renders the credit. A 401 shows metadata.message, and any other
     * code opens the general error screen. A missing key throws a JSONException, which is caught
     * here and shown as a retry message.
     */
    private fun handleResponseCheckQuestion(code: Int, jsonObject: JSONObject) {
        try{
            when(code){
                200 -> {
                    if(jsonObject.getJSONObject("data").has("questions")){
                        val questions = jsonObject.getJSONObject("data").getJSONArray("questions")
                        createForm(questions)
                    } else {
                        val dataCredit = jsonObject.getJSONObject("data")
                        createCredit(dataCredit)
                        UtilsFunctions.show(binding.sCredito, true)
                    }
                }
                401 -> {
                    val metadata = jsonObject.getJSONObject("metadata")
                    Dialogos.showError(this, metadata.getString("message"))
                }
                else -> Router.goGeneralError(this, true, true)
            }
        }catch (e: Exception) {
            handleResponseException(e, "Inténtalo más tarde")
        }
    }

    /**
     * Each question is inflated and appended to lyForm in array order. An empty array still
     * reveals an empty form section.
     */
    private fun createForm(questions: JSONArray){
        try{
            for(i in 0 until questions.length()){
                val obj = questions.getJSONObject(i)

                val pregunta = obj.getString("question")
                val number = obj.getInt("question_number")

                val viewWidget = layoutInflater.inflate(R.layout.widget_form_telmex,null)
                val question = viewWidget.findViewById<TextView>(R.id.tv_pregunta)
                val radioGroup = viewWidget.findViewById<RadioGroup>(R.id.radioGroup)

                question.text = pregunta
                binding.lyForm.addView(viewWidget)
                // The question number is kept on the RadioGroup as an Int tag, because continuar
                // reads it back with a cast to Int.
                radioGroup.tag  = number
            }
            UtilsFunctions.show(binding.sForm, true)
        }catch (e: Exception) {
            handleResponseException(e, "Inténtalo más tarde")
        }
    }

    /**
     * Any missing key here throws into the caller's catch. The balance, spent and limit values are
     * formatted with two decimals.
     */
    private fun createCredit(data : JSONObject){
        val creditObject = data.getJSONObject("credit")
        val balance = creditObject.getDouble("balance")
        val limit = creditObject.getDouble("limit")
        val spent = creditObject.getDouble("spent")
        UtilsFunctions.apply {
            binding.tvPhone.text = data.getString("phone")
            binding.tvCreditoDisponible.text = "${Utils.numberFormat(balance, 2)} MXN"
            binding.tvCreditoGastado.text = "${Utils.numberFormat(spent, 2)} MXN"
            binding.tvCreditoLimite.text = "${Utils.numberFormat(limit, 2)} MXN"
        }
        // The formatted balance and the current epoch milliseconds are saved before the months
        // check, so they are stored even when no months table follows.
        preferencesManager.setStringPrefVal("credito_telmex","${Utils.numberFormat(balance, 2)} MXN")

        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        preferencesManager.setLongPrefVal("time_telmex_condition", currentTime.time)

        // A missing or JSON-null telmex_months ends rendering here and leaves cardMeses hidden.
        if(data.isNull("telmex_months")) return
        UtilsFunctions.show(binding.cardMeses)
        val meses = data.getJSONArray("telmex_months")

        for(i in 0 until meses.length()) {
            val objMeses = meses.getJSONObject(i)
            val viewWidget = layoutInflater.inflate(R.layout.widget_table_telmex_meses,null)
            val viewLine = layoutInflater.inflate(R.layout.widget_line, null)
            val tvMes = viewWidget.findViewById<TextView>(R.id.tv_mensualidad)
            val tvMonto = viewWidget.findViewById<TextView>(R.id.tv_monto)
            tvMes.text = objMeses.getString("month")
            // Monthly prices are formatted with zero decimals, unlike the two used for the credit
            // totals.
            tvMonto.text = "${Utils.numberFormat(objMeses.getDouble("price"), 0)} MXN"

            binding.lyMeses.addView(viewWidget)
            // Separators go only between rows. With three months the order is row, line, row,
            // line, row, because i equals 2 skips the line.
            if(i != meses.length() - 1) binding.lyMeses.addView(viewLine)
        }
    }

    /**
     * Takes the tapped View only as the snackbar anchor. It builds {"phone": ..., "answers":
     * [...]} from the form widgets in order. If any group has no checked button,
     * checkedRadioButtonId is -1 and the lookup returns null, so it shows a snackbar, stops, and
     * sends nothing.
     */
    fun continuar(view : View){
        val jsonObject = JSONObject()
        val jsonAnswers = JSONArray()

        jsonObject.put("phone", telefono)
        var error = false
        for(i in 0 until binding.lyForm.childCount){
            val jsonAnswer = JSONObject()
            val currentChild = binding.lyForm.getChildAt(i)
            val group = currentChild.findViewById<RadioGroup>(R.id.radioGroup)
            val button = group.findViewById<RadioButton>(group.checkedRadioButtonId)
            if(button == null){
                error = true
                CustomSnack(this, view).showMessage("Inténtalo más tarde", Snackbar.LENGTH_LONG)
                break
            }
            val question = group.tag as Int
            // An answer is false only when the checked label is "No". For example, question 3
            // answered with any other label becomes {"question_number":3,"answer":true}.
            val answer = button.text != "No"
            jsonAnswer.put("question_number", question)
            jsonAnswer.put("answer", answer)
            jsonAnswers.put(jsonAnswer)
        }
        if(!error) {
            jsonObject.put("answers",jsonAnswers)
            sendAnswers(jsonObject)
        }
    }

    private fun sendAnswers(answers: JSONObject) {
        vmTelmexData.sendAnswersTelmex(answers).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // The form is hidden before the reply is handled, so the credit view or error
                    // takes its place.
                    UtilsFunctions.show(binding.sForm, false)
                    try {
                        handleResponseCheckQuestion(response.code, response.data?.string().convertToObject())
                    } catch (e: Exception) { handleResponseException(e) }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    response.error?.let { handleResponseCheckQuestion(response.code, it) }
                }
                else -> {}
            }
        }
    }

    fun goHome(view : View) = Router.goHome(this, true, true)

    /**
     * Opens a webview with the URL stored under "video_telmex".
     */
    fun goVideoTelmex(view : View) = Router.goVideoWebview(this,preferencesManager.getStringPrefVal("video_telmex") )

    fun initRecyclersEmarsys() {
        emarsysLogics = EmarsysLogics(this, preferencesManager, this).apply {
            // Results come back through emarsysResult, which acts only when the logic id is 5.
            setEmarsysLogic(RecommendationLogic.personal(), 12, 5, 8)
        }
    }

    fun initRecycler() {
        val gridLayoutManager = GridLayoutManager(this, 2)
        emarsysProductAdapter = EmarsysProductAdapter(this, this, preferencesManager)

        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = emarsysProductAdapter
        }

        // Item type 8 takes one of the two columns, so products sit two per row. Every other type,
        // such as the type 9 header, spans the full width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (emarsysProductAdapter.getItemViewType(position) == 8) {
                    1 // Los elementos de tipo 8 ocupan una sola columna
                } else {
                    2 // El resto ocupa el ancho completo
                }
            }
        }
    }


    fun addProductToWish(imageView: ImageView, idProducto: String, condition: Boolean = false){
        // The "favorito" tag is what validateLoginWish checks on the next tap to decide on removal
        // instead of adding.
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        // The request and its snackbar are delegated to MainFunctions. The snackbar action comes
        // back to itemClick as "snackAction".
        MainFunctions.addProductToWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository, condition)
    }

    fun deleteProductToWish(imageView: ImageView, idProducto: String, condition: Boolean = false){
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository, condition)
    }

    /**
     * Every exception goes to the log and to Crashlytics; an error dialog appears only when a
     * message is given.
     */
    private fun handleResponseException(exception: Exception, message : String = "") {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        if (message.isNotEmpty()) Dialogos.showError(this, message)
    }

    /**
     * The selection is stored before the login check so a retry after login knows which heart to
     * act on. Any tag other than "noFavorito", including a missing one, is treated as a favorite
     * and removed.
     */
    private fun validateLoginWish(imageView: ImageView, idProducto: String) {
        imageViewWishListSelected = imageView
        idProductWishListSelected = idProducto
        if(Router.stateLogin(preferencesManager)) {
            if (imageView.tag.toString() == "noFavorito") {
                heartActive = true
                addProductToWish(imageView, idProducto, wishListCondition)
            } else {
                heartActive = false
                deleteProductToWish(imageView, idProducto, wishListCondition)
            }
        }
        else Dialogos.showDialogLogin(this, "wishlist", 50, this)
    }

    /**
     * Type 50 comes from the wishlist login dialog opened in validateLoginWish. That dialog is
     * kept open while login launches, and any other dialog is simply dismissed.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        if (type == 50) {
            dialogWish = dialog
            Router.goSSOLoginViewComingResultActivity(this, resultLoginActionWishList, 4)
        } else dialog.dismiss()
    }

    override fun itemClick(action: String, json: JSONObject) {
        if (action == "wishListProduct") {
            wishListCondition = false
            // The adapter puts the heart ImageView itself into the JSON, so it is read back with a
            // cast.
            val imageView = json.get("heart") as (ImageView)
            val idProducto = json.getString("idProducto")
            validateLoginWish(imageView, idProducto)
        } else if (action == "snackAction") {
            Router.goWishList(this)
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    private val resultLoginActionWishList = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { validateIfIsLoginChromeCustomTabWhish() }

    override fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int) {
        // Only a non-empty result for logic 5 is shown. A header row with typeView 9 is inserted
        // before the products.
        if(currentLogic == 5) {
            if(emarsysModel.isNotEmpty()) {
                val itemProduct = ItemProductModel(
                    typeView = 9,
                    title = "Recomendaciones para ti"
                )
                dataModelEmarsys.add(itemProduct)
                dataModelEmarsys.addAll(emarsysModel)

                // The adapter update is posted to the UI thread, whichever thread delivers this
                // callback.
                this.runOnUiThread {
                    emarsysProductAdapter.dataChange(dataModelEmarsys)
                }
            }
        }
    }

    private fun validateIfIsLoginChromeCustomTabWhish(){
        // Proceeds only when BaseApplication.onResultSuccess is set. It then clears the persisted
        // SSO navigation, closes the prompt, and adds the saved product; this path only ever adds,
        // never removes.
        if(BaseApplication.onResultSuccess){
            BaseApplication.clearSsoNavigationPersist()
            dialogWish?.dismiss()
            imageViewWishListSelected?.let { addProductToWish(it, idProductWishListSelected, wishListCondition) }
        }
    }

    fun goBack(view: View) {
        // Routed through the dispatcher so the viewComing rule in the back callback also applies
        // to the on-screen back button.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs the same login check on every resume while the prompt is still showing. The dismiss
        // inside the check stops it from running a second time.
        dialogWish?.let {
            if(it.isShowing) validateIfIsLoginChromeCustomTabWhish()
        }
    }
}
