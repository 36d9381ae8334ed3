/*
 * Shows the cancellation reasons for one order product and, after the user picks one, runs that
 * product through a cancel/return decision flow. The product comes from the launching intent and
 * is updated in place with the chosen reason. The choice leads to another help screen, a direct
 * refund request, or a cancel sequence (init, optional update, return-type check). Each network
 * call reports progress through the one shared loading dialog. A 401 on any call goes through
 * refreshTokenAyuda, which stores a new token and replays the failed request by its numeric
 * request code.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaReasonDetailBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSon
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAyudaDinamica
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter.AdapterAyudaReason
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaReasonDetailActivity : Hilt_AyudaDinamicaReasonDetailActivity() {

    private val binding by lazy { ActivityAyudaDinamicaReasonDetailBinding.inflate(layoutInflater) }

    /**
     * Request codes passed to refreshTokenAyuda so it knows which call to replay after a token
     * refresh; REFOUND_SERVICE, INIT_CANCEL_SERVIE, RETURN_TYPE_SERVICE and UPDATE_CANCEL below
     * belong to the same group.
     */
    private val REASON_CANCEL = 0

    private val REFOUND_SERVICE = 1
    private val INIT_CANCEL_SERVIE = 2
    private val RETURN_TYPE_SERVICE = 3
    private val UPDATE_CANCEL = 4


    /**
     * Result-message codes. checkDecisionToGo stores one in messageToShow before starting the
     * cancel sequence, and returnType reads it to pick the final dialog text. Their values overlap
     * the request codes, but the two groups are only compared in separate when blocks.
     */
    private val GUIDE_NOT_OWN = 1
    private val BIGTICKET = 2
    private val MARKETPLACE_WITH_PHOTOS = 3
    private val MARKETPLACE_WITHOUT_PHOTOS = 4

    /**
     * Receives the refreshed help token under the "tokenAyudaDinamica" key in refreshTokenAyuda.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val vmHelp: ViewModelAyuda by viewModels()
    /**
     * Created in initUi and shown or dismissed by every observer, so it must be assigned before
     * any observer fires.
     */
    private lateinit var loading: AlertDialog

    /**
     * Stays null if the intent extra could not be read. It is mutated with the selected reason id
     * and then handed as-is to the router screens.
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null
    private var adapterReasons: AdapterAyudaReason? = null

    /**
     * Starts at -1, which matches no message code. If returnType succeeds while it is still -1, no
     * dialog is shown.
     */
    private var messageToShow = -1


    /**
     * getExtras runs first so the product exists before the user can pick a reason. initUi then
     * creates the loading dialog that initObservers' callbacks use, because touching the lateinit
     * before then would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        initUi()
        initObservers()
    }


    /**
     * Any failure is logged to Crashlytics, and modelProduct stays null. With a null product,
     * checkDecisionToGo and sendRefound do nothing.
     */
    private fun getExtras(){
        try {
            // From API 33 the typed overload is used. Older versions use the untyped call plus a
            // cast, so a missing extra throws inside the try.
            modelProduct = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    "product",
                    ModelAyudaDinamicaProducts::class.java
                )
            } else {
                intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
            }
        }catch (e:Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    private fun initUi(){
        loading = Dialogos.showLoading(this)
        initToolbar()
    }

    private fun initToolbar(){
        binding.apply {
            toolbarAyudaReasonDetail.toolbar.title = "Cuéntanos tu problema"
            toolbarAyudaReasonDetail.toolbar.setTitleTextAppearance(
                this@AyudaDinamicaReasonDetailActivity,
                R.style.Toolbar_TitleBold
            )

            toolbarAyudaReasonDetail.toolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }



        }

    }

    private fun initObservers(){
        // A list of reasons is shown only when the response parses, success is true, json is
        // present and reasons is non-empty. Every other outcome, including a parse exception,
        // opens the general error screen.
        vmHelp.reasonCancellation.observe(this){ response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    try {
                        val gson = Gson()

                        val data = gson.fromJson(response.data?.string(), ModelAyudaDinamicaReasonCancel::class.java)
                        if (data.success == true){

                            if (data.json != null){
                                // orZero turns a null reasons list into 0, so a missing list takes
                                // the error branch the same way an empty one does.
                                if (UtilsFunctions.orZero(data.json?.reasons?.size) > 0){
                                    initAdapter(data.json.reasons)
                                }else{
                                    Router.goGeneralError(this,true ,true )
                                }
                            }else{
                                Router.goGeneralError(this,true ,true )
                            }

                        }else{
                            Router.goGeneralError(this,true ,true )
                        }

                    }catch (e:Exception){
                       Router.goGeneralError(this,true ,true )
                    }

                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    // On 401 the token is refreshed and initObservers is called again with
                    // REASON_CANCEL.
                    if (response.code == 401){
                        refreshTokenAyuda(REASON_CANCEL)
                    }else{
                        Router.goGeneralError(this,true ,true )
                    }

                }
            }
        }

    }


    /**
     * Sends order number, relation id and the selected reason to the refund endpoint. On success
     * it shows the final message that returns the user to their orders. Failures show an error
     * dialog rather than the general error screen.
     */
    private fun sendRefound(){
        if (modelProduct != null){
            vmHelp.sendRefound(
                modelProduct?.orderNumber.toString(),
                modelProduct?.relationId.toString(),
                UtilsFunctions.orZero(modelProduct?.reasonCancelattionID)
            ).observe(this){ response ->
                when(response.status){
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()

                        try {
                            val gson = Gson()

                            val data = gson.fromJson(response.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                            if (data.success == true){
                                showScreenMessage(
                                    "¡Listo! Tu solicitud de devolución está en proceso",
                                    "No te preocupes, puedes quedarte con el producto y te reembolsaremos a tu forma de pago original.<br><br>Tu reembolso debería verse reflejado en 5 días habiles, si no es asi contacta a tu banco directamente.</br></br>"
                                )

                            }else{
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }

                        }catch (e:Exception){
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }

                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()

                        // An expired token triggers a refresh that calls sendRefound again with
                        // the same product fields.
                        if (response.code == 401){
                            refreshTokenAyuda(REFOUND_SERVICE)
                        }else{
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }

                    }
                }
            }
        }
    }

    /**
     * First step of the cancel sequence. On success, handleResponseInitCancel decides whether an
     * update step is needed before returnType. A success flag of false shows an error dialog,
     * while a parse exception or non-401 error opens the general error screen.
     */
    private fun initCancel(){
        vmHelp.initCancel(
            UtilsFunctions.orZero(modelProduct?.reasonCancelattionID),
            modelProduct?.relationId.toString(),
            modelProduct?.orderNumber.toString()
        ).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    try {
                        val gson = Gson()

                        val data = gson.fromJson(response.data?.string(), ModelAyudaDinamicaInitCancel::class.java)
                        if (data.success == true){
                            handleResponseInitCancel(data)
                        }else{
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this,true ,true )
                    }

                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    if (response.code == 401){
                        refreshTokenAyuda(INIT_CANCEL_SERVIE)
                    }else{
                        Router.goGeneralError(this,true ,true )
                    }

                }
            }
        }
    }

    /**
     * Keeps only the entries from the init-cancel response whose idMotivo differs from the reason
     * the user picked. For example, picked reason 4 with entries [4, 7] gives [7].
     */
    private fun handleResponseInitCancel(responseReturnType: ModelAyudaDinamicaInitCancel?) {
       val removeItems = ArrayList(responseReturnType?.datosInitCancel?.filter{
            it.idMotivo != modelProduct?.reasonCancelattionID
        } ?: listOf<ModelAyudaDinamicaDatosInitCancel>())

        // A non-empty list goes through refreshTokenAyuda with UPDATE_CANCEL, so a fresh token is
        // fetched before updateCancel runs. An empty list, including a null datosInitCancel, goes
        // straight to returnType.
        if (removeItems.size > 0){
            refreshTokenAyuda(UPDATE_CANCEL, removeItems)
        }else{
            returnType()
        }
    }


    /**
     * Sends the differing entries along with the chosen reason id.
     */
    private fun updateCancel(arraylistToUpdate : ArrayList<ModelAyudaDinamicaDatosInitCancel>){
        vmHelp.updateCancel(
            arraylistToUpdate,
            UtilsFunctions.orZero(modelProduct?.reasonCancelattionID)
        ).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    try {
                        // The step counts as successful only when the response list has the same
                        // size as the list sent. For example, 2 sent and 2 returned continues to
                        // returnType, while 2 sent and 1 returned shows the error dialog. A null
                        // response body throws and lands in the catch.
                        if (arraylistToUpdate.size == response.data!!.size){
                            returnType()
                        }else{
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this,true ,true )
                    }

                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    if (response.code == 401){
                        // The same list is handed back to the refresh so the replayed update sends
                        // identical entries.
                        refreshTokenAyuda(UPDATE_CANCEL , arraylistToUpdate)
                    }else{
                        Router.goGeneralError(this,true ,true )
                    }

                }
            }
        }
    }


    /**
     * Final step of the cancel sequence. Product fields are sent as their toString values, so a
     * null relationId, orderNumber or originStore is sent as the text "null".
     */
    private fun returnType(){
        vmHelp.checkReturnType(
            2,
            modelProduct?.relationId.toString(),
            modelProduct?.orderNumber.toString(),
            // A missing external store is sent as an empty string instead of "null"
            if (!modelProduct?.externalStore.toString().isNullOrEmpty()) {
                // An empty externalStore takes the outer else and is passed through unchanged.
                if (modelProduct?.externalStore.toString()
                        .lowercase() == "null"
                ) "" else modelProduct?.externalStore.toString()
            } else { modelProduct?.externalStore.toString() },
            modelProduct?.originStore.toString()
        ).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> {loading.show()}

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    try {
                        val gson = Gson()

                        val data = gson.fromJson(response.data?.string(), ModelAyudaDinamicaReturnType::class.java)
                        if (data.success == true){
                            // Chooses title and body from the code stored by checkDecisionToGo.
                            // GUIDE_NOT_OWN and MARKETPLACE_WITHOUT_PHOTOS produce the same text.
                            when(messageToShow){
                                GUIDE_NOT_OWN -> {
                                    showScreenMessage(
                                        "Casi hemos terminado",
                                        "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                                    )
                                }
                                BIGTICKET -> {
                                    showScreenMessage(
                                        "Casi hemos terminado",
                                        "Nos pondremos en contacto para coordinar la recolección del producto."
                                    )
                                }
                                MARKETPLACE_WITH_PHOTOS -> {
                                    showScreenMessage(
                                        "¡En proceso!",
                                        "<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte."
                                    )
                                }
                                MARKETPLACE_WITHOUT_PHOTOS -> {
                                    showScreenMessage(
                                        "Casi hemos terminado",
                                        "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles."
                                    )

                                }
                            }

                        }else{
                            // A server message is shown only when it is non-empty and not the
                            // literal text "null" in any letter case. Otherwise the generic retry
                            // text is used.
                            if (!data.message.isNullOrEmpty() && data.message.toString().lowercase() != "null"){
                                Dialogos.showError(this, data.message)
                            }else{
                                Dialogos.showError(this, "Inténtalo más tarde")
                            }
                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }

                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    if (response.code == 401){
                        refreshTokenAyuda(RETURN_TYPE_SERVICE)
                    }else{
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }

                }
            }
        }
    }


    /**
     * Fetches a new help token, saves it both in preferences and in the view model, then reruns
     * the request named by requestType. arraylistToUpdate is used only by UPDATE_CANCEL, and the
     * other codes ignore its empty default. LOADING falls to the empty else branch, so the dialog
     * is not shown during the refresh.
     */
    private fun refreshTokenAyuda(requestType : Int, arraylistToUpdate : ArrayList<ModelAyudaDinamicaDatosInitCancel> = ArrayList()  ){
        vmHelp.getAccessToken().observe(this){ response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    try {
                        // A body without an access_token key opens the general error screen and
                        // replays nothing. A body that is not valid JSON throws and does the same.
                        val json = JSONObject( response.data?.string())
                        if (json.has("access_token")) {
                            preferencesManager.setStringPrefVal(
                                "tokenAyudaDinamica",
                                json.getString("access_token")
                            )

                            vmHelp.saveTokenAyudaDinamica(
                                json.getString("access_token")
                            )

                            // Each replay registers a new observer on the call it starts. Another
                            // 401 there leads back into this method.
                            when (requestType) {
                                REASON_CANCEL -> initObservers()
                                REFOUND_SERVICE -> sendRefound()
                                INIT_CANCEL_SERVIE -> initCancel()
                                UPDATE_CANCEL -> updateCancel(arraylistToUpdate)
                                RETURN_TYPE_SERVICE -> returnType()
                            }

                        } else {
                            Router.goGeneralError(this, true, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }
    }

    /**
     * Copies the reasons into a new list before submitting. On a tap, the chosen reason id is
     * written into modelProduct before the decision runs, so every later request and router call
     * sees that id.
     */
    private fun initAdapter(reasons: java.util.ArrayList<ModelAyudaDinamicaReasonSon>) {
        adapterReasons = AdapterAyudaReason()
        adapterReasons?.submitList(ArrayList(reasons))
        binding.rvReasons.adapter = adapterReasons
        adapterReasons?.setOnItemClickListener {
            modelProduct?.reasonCancelattionID = it.id
            checkDecisionToGo()
        }
    }


    /**
     * Picks the next step from whitelist status, reason id, price, shipping label type, product
     * type, origin store, payment method and photo status, in that order of precedence. Only the
     * first matching branch acts.
     */
    private fun checkDecisionToGo(){
        if (modelProduct != null) {

            // Only an explicit false leads here. A null whitelist flag or null validations skips
            // the photo check.
            if (modelProduct?.validations?.customerWhiteList == false){

                // Reason ids 3 and 5 both open the photo-upload screen and end the decision.
                if (modelProduct!!.reasonCancelattionID == 3){
                    RouterAyudaDinamica.goToUploadPhoto(this, modelProduct!!)
                    return
                }

                if (modelProduct!!.reasonCancelattionID == 5){
                    RouterAyudaDinamica.goToUploadPhoto(this, modelProduct!!)
                    return
                }

            }


            // Null price or null minimum both count as 0. For example, price 150 with a minimum of
            // 300 takes the refund path without cancelling, and with a null minimum no price is
            // below it.
            if (UtilsFunctions.orZero(modelProduct!!.price) < UtilsFunctions.orZero(vmHelp.minPriceRequired.value)){

                if (RouterAyudaDinamica.verifyCashPay(modelProduct!!)){
                    RouterAyudaDinamica.goToRefound(this, modelProduct!!)
                }else{
                    sendRefound()
                }

            }else{
                // The comparison ignores case. A null validations or label type yields "null",
                // which takes this non-"automatica" branch.
                if (modelProduct?.validations?.shippingLabelType.toString().lowercase() != "automatica"){

                    if (RouterAyudaDinamica.verifyCashPay(modelProduct!!)){
                        RouterAyudaDinamica.goToRefound(this, modelProduct!!)
                    }else{
                        messageToShow = GUIDE_NOT_OWN
                        initCancel()
                    }
                }else{

                    // Any productType other than "smallticket", ignoring case and including null,
                    // is treated like BIGTICKET.
                    if (modelProduct?.validations?.productType.toString().lowercase() != "smallticket"){
                        if (RouterAyudaDinamica.verifyCashPay(modelProduct!!)){
                            RouterAyudaDinamica.goToRefound(this, modelProduct!!)
                        }else{
                            messageToShow = BIGTICKET
                            initCancel()
                        }
                    }else{

                        // These two origin-store values go to the refund-options screen before the
                        // cash-payment check is made.
                        if (UtilsFunctions.orZero(modelProduct!!.originStore) == 2430 || UtilsFunctions.orZero(modelProduct!!.originStore) == 3496){
                            RouterAyudaDinamica.goToRefoundOptions(this, modelProduct!!)
                        }else{

                            if (RouterAyudaDinamica.verifyCashPay(modelProduct!!)){
                                RouterAyudaDinamica.goToRefound(this, modelProduct!!)
                            }else{
                                // Only an explicit true counts as having photos. A null or false
                                // value selects MARKETPLACE_WITHOUT_PHOTOS.
                                if (modelProduct!!.uploadedPhoto == true){
                                    messageToShow = MARKETPLACE_WITH_PHOTOS
                                    initCancel()
                                }else{
                                    messageToShow = MARKETPLACE_WITHOUT_PHOTOS
                                    initCancel()
                                }
                            }

                        }


                    }

                }
            }


        }

    }

    /**
     * Both dialog callbacks, the button and the alternate callback, navigate to the orders screen
     * with the same flags. Every path that shows this dialog therefore ends on the orders screen.
     */
    private fun showScreenMessage(title : String, body : String ){
        Dialogos.showDialogAyudaDinamica(
            this,
            1,
            title,
            body,
            "Regresar a mis pedidos",
            {
                Router.goPedidos(this,true, true)
            },{
                Router.goPedidos(this,true, true)
            }
        )
    }



}
