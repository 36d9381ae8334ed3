/*
 * Drives an identity check for a credit request: it gets a token from the view model, then runs a
 * chain of onboarding SDK sections one after another: session, geolocation, front and back ID
 * scans, ID processing, OCR review, selfie, face match, CURP validation and finish. Each section's
 * completion callback starts the next one. Shared flags (`error`, `faceMatchStatus`) are set by
 * result callbacks and read on section completion to decide whether to continue or call
 * `setError`. The OCR data is shown in a full-screen dialog where the user fills in any missing
 * fields. The checked values are then collected in `dataForm` and passed, with postal code, street
 * and the `telmex` flag, to the next form.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.app.Dialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityEscanearIdBinding
import com.melvirel.claroshop.databinding.DialogCreditoOcrDatosRecabadosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels.EscanearIDViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.singular.sdk.Singular
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.Period
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The activity is its own `DatePickerDialog.OnDateSetListener`, so the picker built in
 * `mostrarDatos` passes it as both context and listener, and the chosen date comes back through
 * `onDateSet`.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EscanearID : Hilt_EscanearID(), DatePickerDialog.OnDateSetListener {

    /**
     * Supplies the LiveData calls for the token, the OCR data and the error notification; each
     * caller switches on its `NetworkResponse` status.
     */
    private val vm: EscanearIDViewModel by viewModels()
    /**
     * Lazy, so the layout is inflated on first access; `onCreate` touches it in `setContentView`
     * before any view is used.
     */
    private val binding: ActivityEscanearIdBinding by lazy {
        ActivityEscanearIdBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Inflated once and reused as the content of the review dialog; `onDateSet` also writes into
     * it, so it must exist before a date is picked.
     */
    internal val bindingDialog: DialogCreditoOcrDatosRecabadosBinding by lazy {
        DialogCreditoOcrDatosRecabadosBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Assigned in `initView` before `getToken` subscribes, because every observer's LOADING branch
     * calls `show()` on it.
     */
    private lateinit var loading: Dialog
    /**
     * Filled from the `token` field of the token response and used both as the external token of
     * the SDK session and as the argument to `getOCR`.
     */
    private var token: String = ""
    /**
     * Raised by the front scan, back scan or selfie when their result status signals failure. It
     * is read when each of those sections completes to route to `setError` instead of the next
     * section, and nothing in this class clears it.
     */
    private var error: Boolean = false
    /**
     * Starts false, so if `onFaceMatchCompleted` never fires, completing the face match section
     * leads to `setError`.
     */
    private var faceMatchStatus: Boolean = false
    /**
     * Filled only when the review dialog's continue button passes every check, and then handed to
     * the next form in `goFormulario`.
     */
    private val dataForm = JSONObject()
    /**
     * `cp` and `calle` are copied from the OCR address in `mostrarDatos` and passed on unchanged;
     * they are not shown or edited in the dialog.
     */
    private var cp: String = ""
    private var calle: String = ""
    /**
     * `telmex` and `telefono` come from the launching intent's extras, with false and empty as
     * defaults when the extras are absent.
     */
    private var telmex: Boolean = false
    private var telefono: String = ""
    /**
     * Today's date from `Utils.getCurrentDate`, used only as the date the birth date picker opens
     * on.
     */
    private var date: LocalDateTime? = null

    /**
     * Field-injected by Hilt; read for `idUser` and `email` when `dataForm` is built.
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private var datePickerDialog: DatePickerDialog? = null


    /**
     * Order matters: the content view is set first, intent extras are read before the views use
     * them, and `initView` creates the loading dialog before `getToken` needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "sccs_8")
        dataIntent()
        initView()
        initListeners()
    }

    /**
     * Back navigation in every form leads home: the back image tags the click and then dispatches
     * to the same dispatcher, whose callback is enabled from the start.
     */
    private fun initListeners() {
        binding.imgBack.setOnClickListener {
            TagueoKeys.tagueoClick(this, "sccs_8_2")
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goHome()

                }
            })
    }

    /**
     * Ends by calling `getToken`, so the token request starts as soon as the screen is built,
     * before the user taps continue.
     */
    fun initView() {
        loading = Dialogos.showLoadingCredit(this)
        date = Utils.getCurrentDate()
        val subtitle = "Escanea la parte <b>frontal</b> de tu identificación oficial."
        binding.tvSubtitle.text = Utils.toHtmlSpan(subtitle)
        getToken()

    }

    fun dataIntent() {
        telefono = intent.getStringExtra("telefono") ?: ""
        telmex = intent.getBooleanExtra("telmex", false)
    }

    /**
     * Tags the tap and opens the SDK session with whatever `token` holds at that moment.
     */
    fun continuar(view: View) {
        TagueoKeys.tagueoClick(this, "sccs_8_1")
        createSession()
    }

    /**
     * On SUCCESS the body is parsed and its `token` string stored. On ERROR, a 400 shows the
     * `codMen` text in a simple dialog only if that key exists, and a 400 without it shows
     * nothing. Any other code opens the general error screen.
     */
    fun getToken() {
        vm.getToken().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let {
                        token = it.string().convertToObject().getString("token")

                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (it.code == 400) {
                        it.error?.let { error ->
                            if (error.has("codMen")) {
                                val msj = error.getString("codMen")
                                Dialogos.showDialogSimple(this, "", msj, false)
                            }
                        }
                    } else {
                        Router.goGeneralError(this, true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Builds a session config with region code `ALL` and the stored token. A created session hides
     * the main layout and starts geolocation; an SDK error goes to the general error screen, and a
     * cancel goes home.
     */
    fun createSession() {
        // Dismissed in onOnboardingSessionCreated and in the onError callback below.
        loading.show()
        val config = SessionConfig.Builder()
            .setRegionIsoCode("ALL")
            .setExternalToken(token)
            .build()
        IncodeWelcome.getInstance()
            .setupOnboardingSession(
                config,
                object : OnboardingSessionListener {
                    override fun onOnboardingSessionCreated(
                        token: String,
                        interviewId: String,
                        region: String
                    ) {
                        binding.lyPrincipal.visibility = View.GONE
                        loading.dismiss()
                        startGeolocation()
                    }

                    override fun onError(throwable: Throwable) {
                        loading.dismiss()
                        Router.goGeneralError(this@EscanearID, true)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }
                }
            )
    }

    /**
     * The geolocation result callbacks only delegate to the base listener. Completing the section
     * always moves on to the front ID scan, whether or not a location was obtained.
     */
    fun startGeolocation() {
        val config = FlowConfig.Builder()
            .addGeolocation()
            .setFlowTag("GEOLOCATION")
            .build()
        IncodeWelcome.getInstance()
            .startOnboardingSection(this, config, object : IncodeWelcome.OnboardingListener() {
                override fun onGeolocationFetched(geolocationResult: GeolocationResult) {
                    super.onGeolocationFetched(geolocationResult)
                }

                override fun onGeolocationUnavailable(throwable: Throwable) {
                    super.onGeolocationUnavailable(throwable)
                }

                override fun onOnboardingSectionCompleted(flow: String) {
                    super.onOnboardingSectionCompleted(flow)
                    startFrontIdScanSection()
                }

                override fun onUserCancelled() {
                    goHome()
                }
            })
    }

    /**
     * Scans the front of the ID with tutorials. A scan status of 1 raises `error`; on section
     * completion the flag picks either `setError` or the back scan. The SDK error callback only
     * delegates, so it does not stop the chain.
     */
    fun startFrontIdScanSection() {
        val config = FlowConfig.Builder()
            .setFlowTag("FRONT_ID")
            .addID(
                IdScan.Builder().setIdType(IdScan.IdType.ID)
                    .setScanStep(IdScan.ScanStep.FRONT)
                    .setShowIdTutorials(true)
                    .setWaitForTutorials(true)
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
            .build()

        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        if (error) {
                            setError()
                        } else {
                            startBacktIdScanSection()
                        }
                    }

                    override fun onIdFrontCompleted(frontIdResult: IdScanResult) {
                        super.onIdFrontCompleted(frontIdResult)
                        val status = frontIdResult.scanStatus
                        if (status == 1) {
                            error = true
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }

                    // Maps SDK event and screen names to analytics screen tags. Branches are
                    // tested in order and only the first match is tagged, so an event on
                    // `FRONT_ID_ATTEMPT_FAILED` is tagged by its screen alone, whatever its event
                    // name.
                    override fun onEvent(eventResult: InterviewEventResult) {
                        super.onEvent(eventResult)
                        if (eventResult.eventName.equals("screenOpened") && eventResult.screenName.equals(
                                "FRONT_ID_CAMERA_CAPTURE"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_11")
                        } else if (eventResult.eventName.equals("needHelpFrontId")) {
                            TagueoKeys.tagueoScreen(
                                this@EscanearID,
                                "sccs_11_2"
                            )
                        } else if (eventResult.screenName.equals("FRONT_ID_ATTEMPT_FAILED")) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_10")
                        } else if (eventResult.eventName.equals("switchToManualCaptureFrontId")) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_10_2")
                        } else if (eventResult.eventName.equals("manualCaptureFrontId")) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_11_1")
                        } else if (eventResult.eventName.equals("screenOpened") && eventResult.screenName.equals(
                                "FRONT_ID_REVIEW_PHOTO"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_12")
                        } else if (eventResult.eventName.equals("retakeContinue") && eventResult.screenName.equals(
                                "FRONT_ID_REVIEW_PHOTO"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_12_1")
                        } else if (eventResult.eventName.equals("retakeTryAgain") && eventResult.screenName.equals(
                                "FRONT_ID_REVIEW_PHOTO"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_12_2")
                        }
                    }
                })
    }

    /**
     * Same shape as the front scan but for the back side. A status of 1 raises `error`, and
     * completion goes to `setError` or ID processing. The flag may already be set by the front
     * scan, because nothing resets it.
     */
    fun startBacktIdScanSection() {
        val config = FlowConfig.Builder()
            .setFlowTag("BACK_ID")
            .addID(
                IdScan.Builder().setIdType(IdScan.IdType.ID)
                    .setScanStep(IdScan.ScanStep.BACK)
                    .setShowIdTutorials(true)
                    .setWaitForTutorials(true)
                    .setEnableFrontShownAsBackCheck(true)
                    .setIdCategory(IdCategory.FIRST)
                    .build()
            )
            .build()
        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        if (error) {
                            setError()
                        } else {
                            startIdProcessSection()
                        }
                    }

                    override fun onIdBackCompleted(backIdResult: IdScanResult) {
                        super.onIdBackCompleted(backIdResult)
                        val status = backIdResult.scanStatus
                        if (status == 1) {
                            error = true
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }

                    // Tags only the back tutorial screen: once when it opens and once on its
                    // `continue` event.
                    override fun onEvent(eventResult: InterviewEventResult) {
                        super.onEvent(eventResult)
                        if (eventResult.eventName.equals("screenOpened") && eventResult.screenName.equals(
                                "BACK_ID_CAPTURE_TUTORIAL"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_13")
                        } else if (eventResult.eventName.equals("continue") && eventResult.screenName.equals(
                                "BACK_ID_CAPTURE_TUTORIAL"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_13_1")
                        }
                    }
                })
    }

    /**
     * Asks the server for the failure message. A SUCCESS body goes to
     * `showDialogErrorNotification`, so even a successful call here ends with an error dialog
     * built from the response text. An ERROR body goes to `validateErrorClaroScore`.
     */
    fun setError() {
        vm.setError().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { data ->
                        val json = data.string().convertToObject()
                        showDialogErrorNotification(json)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    it.error?.let { error ->
                        validateErrorClaroScore(error)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Runs the SDK's ID processing with default settings. Completion always calls `getOCR`,
     * whatever `onIdProcessed` reported.
     */
    fun startIdProcessSection() {
        val config = FlowConfig.Builder()
            .setFlowTag("processId")
            .addProcessId(
                ProcessId.Builder().build()
            )
            .build()
        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        getOCR()
                    }

                    override fun onIdProcessed(idProcessResult: IdProcessResult) {
                        super.onIdProcessed(idProcessResult)
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }

                })
    }

    /**
     * Sends the session token to fetch the OCR data and opens the review dialog on SUCCESS. Its
     * ERROR handling mirrors `getToken`: a 400 with `codMen` shows a simple dialog, and any other
     * code opens the general error screen.
     */
    fun getOCR() {
        vm.getOCR(token).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { data ->
                        val json = data.string().convertToObject()
                        mostrarDatos(json)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (it.code == 400) {
                        it.error?.let { error ->
                            if (error.has("codMen")) {
                                val msj = error.getString("codMen")
                                Dialogos.showDialogSimple(this, "", msj, false)
                            }
                        }
                    } else {
                        Router.goGeneralError(this, true)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * With a `notificacion` key it reads `mensaje1`/`mensaje2`, otherwise `leyenda1`/`leyenda2`,
     * and the dialog type becomes "2". If a key is missing, `getString` throws and the exception
     * is recorded in Crashlytics. The type then becomes "-1", and any message not yet read keeps
     * its default text. For example, if `mensaje1` is present but `mensaje2` is missing, the first
     * line comes from the server and the second is the default.
     */
    private fun showDialogErrorNotification(error: JSONObject) {
        var msg = "Inténtalo más tarde"
        var womMsg = "Lamentamos el inconveniente, por favor inténtalo más tarde."
        var token: String

        try {
            if (error.has("notificacion")) {
                msg = error.getString("mensaje1")
                womMsg = error.getString("mensaje2")
                token = "2"
            } else {
                msg = error.getString("leyenda1")
                womMsg = error.getString("leyenda2")
                token = "2"
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            token = "-1"
        }
        Dialogos.showDialogErrorFull(this, token, msg, womMsg)
    }

    /**
     * Picks the message with `codMen` first, then `codigo`, then a fixed generic text, and always
     * shows exactly one simple dialog.
     */
    fun validateErrorClaroScore(data: JSONObject) {
        val msj: String
        if (data.has("codMen")) {
            msj = data.getString("codMen")
        } else if (data.has("codigo")) {
            msj = data.getString("codigo")
        } else {
            msj = "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde"
        }
        Dialogos.showDialogSimple(this, "", msj, false)
    }

    /**
     * Builds a non-cancelable full-screen dialog from the OCR JSON. Every `getString` path must
     * exist or an exception is thrown. A JSON null comes back from `getString` as the text "null",
     * which is why every check compares against that string as well as empty. Each unreadable
     * field disables continue, hides its label and shows an input instead.
     */
    fun mostrarDatos(data: JSONObject) {
        val dialog = Dialog(this, R.style.DialogThemeFull)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val width = LinearLayout.LayoutParams.MATCH_PARENT
        val height = LinearLayout.LayoutParams.MATCH_PARENT
        dialog.window!!.setLayout(width, height)
        dialog.setContentView(bindingDialog.root)
        dialog.setCancelable(false)
        var name = data.getJSONObject("data").getJSONObject("name")
            .getString("givenName").toString()
        var lastName = data.getJSONObject("data").getJSONObject("name")
            .getString("paternalLastName").toString()
        var lastName2 = data.getJSONObject("data").getJSONObject("name")
            .getString("maternalLastName").toString()

        // Fields the OCR could not read are hidden and shown as editable inputs instead
        if (name.isNullOrEmpty() || name == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvNameData.show(false)
            bindingDialog.tilNombre.show()
        } else {
            bindingDialog.tvNameData.text = name
        }

        if (lastName.isNullOrEmpty() || lastName == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvPaternalData.show(false)
            bindingDialog.tilApellidoPaterno.show()
        } else {
            bindingDialog.tvPaternalData.text = lastName
        }

        if (lastName2.isNullOrEmpty() || lastName2 == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvMaternalData.show(false)
            bindingDialog.tilApellidoMaterno.show()
        } else {
            bindingDialog.tvMaternalData.text = lastName2
        }

        // birthDate comes as yyyyMMdd and is shown as dd/MM/yyyy
        var dateob: String
        try {
            // Assumes `birthDate` is at least 8 characters long. For example, "19900515" gives
            // year "1990", month "05" and day "15", shown as "15/05/1990". A missing key or a
            // shorter value makes the date empty, so the date input is shown instead.
            val year = data.getJSONObject("data").getString("birthDate").substring(0, 4)
            var month = data.getJSONObject("data").getString("birthDate").substring(4, 6)
            var day = data.getJSONObject("data").getString("birthDate").substring(6, 8)
            dateob = "${day}/${month}/${year}"
        } catch (e: Exception) {
            dateob = ""
        }

        if (dateob.isNullOrEmpty() || dateob == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvDate.show(false)
            bindingDialog.tilFechaNac.show()
        } else {
            bindingDialog.tvDate.text = dateob
        }

        var birthplace = data.getJSONObject("data").getJSONObject("addresFields")
            .getString("city").toString()
        var curp = data.getJSONObject("data").getString("curp").toString()
        if (birthplace.isNullOrEmpty() || birthplace == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvPlace.show(false)
            bindingDialog.tilLugarNac.show()
        } else {
            bindingDialog.tvPlace.text = birthplace
        }
        if (curp.isNullOrEmpty() || curp == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvCurp.show(false)
            bindingDialog.tilCurp.show()
        } else {
            bindingDialog.tvCurp.text = curp
        }

        val cp = data.getJSONObject("data").getJSONObject("addresFields")
            .getString("postalCode")
        val calle = data.getJSONObject("data").getJSONObject("addresFields")
            .getString("street")
        var sex = data.getJSONObject("data").getString("gender")


        if (sex.isNullOrEmpty() || sex == "null") {
            bindingDialog.btnContinuar.isEnabled = false
            bindingDialog.tvSex.show(false)
            bindingDialog.rgSexo.show()
        } else {
            // Only "M" is shown as HOMBRE; any other non-empty value, not just "F", is shown as
            // MUJER.
            if (sex == "M") {
                bindingDialog.tvSex.text = "HOMBRE"
            } else {
                bindingDialog.tvSex.text = "MUJER"
            }
        }


        // Opens the picker on today's date. `monthValue` is 1-based while `DatePickerDialog`
        // months are 0-based, hence the `- 1`; `orZero` supplies 0 for the parts when `date` is
        // null.
        bindingDialog.edFechaNac.setOnClickListener {
            bindingDialog.tilFechaNac.error = null
            val actual = date;
            datePickerDialog = DatePickerDialog(
                this, this,
                actual?.year.orZero(),
                actual?.monthValue.orZero() - 1,
                actual?.dayOfMonth.orZero()
            )
            datePickerDialog?.show()
        }


        // Street and postal code are stored without the null-text check the other fields get, so a
        // JSON null reaches the next form as "null".
        this.cp = cp;
        this.calle = calle;

        // Each input writes into the local the listeners share. The button is re-enabled once
        // `validateForm` passes for all six values, but a listener never disables it again.
        bindingDialog.tilNombre.editText?.onChange {
            name = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }

        bindingDialog.tilApellidoPaterno.editText?.onChange {
            lastName = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }

        bindingDialog.tilApellidoMaterno.editText?.onChange {
            lastName2 = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }

        bindingDialog.tilFechaNac.editText?.onChange {
            dateob = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }

        bindingDialog.tilLugarNac.editText?.onChange {
            birthplace = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }

        bindingDialog.tilCurp.editText?.onChange {
            curp = it
            if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                bindingDialog.btnContinuar.isEnabled = true
            }
        }


        // The radio group stores "M" or "F", the same codes the OCR `gender` value is compared
        // against above.
        bindingDialog.rgSexo.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_hombre -> {
                    sex = "M"
                    if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                        bindingDialog.btnContinuar.isEnabled = true
                    }
                }

                R.id.rb_mujer -> {
                    sex = "F"
                    if (validateForm(name, lastName, lastName2, dateob, curp, sex)) {
                        bindingDialog.btnContinuar.isEnabled = true
                    }
                }
            }
        }

        // Declared outside the click listener, so it keeps the last converted birth date between
        // taps and is only reassigned when the date passes the check.
        var dob = ""
        // Re-checks every field on each tap. Names longer than 20 characters after trimming are
        // cut to their first 20, so a 25-character name keeps its first 20. Only when everything
        // passes is the form filled, the dialog closed and the selfie section started.
        bindingDialog.btnContinuar.setOnClickListener {
            var valid: Boolean = true
            if (name.isNullOrEmpty() || name == "null") {
                bindingDialog.tilNombre.error = "Campo obligatorio"
                valid = false
            } else if (name.trim().length > 20) {
                name = name.trim().take(20)
                bindingDialog.tilNombre.error = null
            } else {
                bindingDialog.tilNombre.error = null
            }
            if (lastName.isNullOrEmpty() || lastName == "null") {
                bindingDialog.tilApellidoPaterno.error = "Campo obligatorio"
                valid = false
            } else if (lastName.trim().length > 20) {
                lastName = lastName.trim().take(20)
                bindingDialog.tilApellidoPaterno.error = null
            } else {
                bindingDialog.tilApellidoPaterno.error = null
            }
            if (lastName2.isNullOrEmpty() || lastName2 == "null") {
                bindingDialog.tilApellidoMaterno.error = "Campo obligatorio"
                valid = false
            } else if (lastName2.trim().length > 20) {
                lastName2 = lastName2.trim().take(20)
                bindingDialog.tilApellidoMaterno.error = null
            } else {
                bindingDialog.tilApellidoMaterno.error = null
            }
            // Rejects a date shorter than 8 characters. A picked or OCR date like "15/05/1990" (10
            // characters) passes, becomes "15052001"-style digits with the slashes removed, and is
            // rebuilt as year + month + day: "15051990" gives "1990" + "05" + "15" = "19900515".
            if (dateob.isNullOrEmpty() || dateob == "null" || dateob.length < 8) {
                bindingDialog.tilFechaNac.error = "Fecha de nacimiento no valida"
                valid = false
            } else {
                // dd/MM/yyyy -> yyyyMMdd
                dateob = dateob.replace("/", "")
                val a = dateob.takeLast(4);
                val m = dateob.substring(2, 4)
                val d = dateob.substring(0, 2);
                dob = a + m + d
                bindingDialog.tilFechaNac.error = null
            }
            // Only a minimum of 18 characters is enforced for the CURP; longer values pass.
            if (curp.isNullOrEmpty() || curp == "null" || curp.length < 18) {
                bindingDialog.tilCurp.error = "Caracteres incompletos"
                valid = false
            } else {
                bindingDialog.tilCurp.error = null
            }
            // The "select an option" dialog appears only when every other field already passed, so
            // the user sees field errors first and this dialog on its own.
            if (sex.isNullOrEmpty() || sex == "null") {
                if (valid) {
                    Dialogos.showError(this, "Selecciona una opción")
                }
                valid = false
            }
            if (valid) {
                // Names and gender are trimmed and upper-cased. The user id and email come from
                // shared preferences, and the birth date is sent in the `yyyyMMdd` form built
                // above.
                dataForm.put("externalId", preferencesManager.getStringPrefVal("idUser"))
                dataForm.put("Nombre", name.trim().uppercase())
                dataForm.put("APaterno", lastName.trim().uppercase())
                dataForm.put("AMaterno", lastName2.trim().uppercase())
                dataForm.put("Genero", sex.trim().uppercase())
                dataForm.put("Email", preferencesManager.getStringPrefVal("email").trim())
                dataForm.put("FechaNacimiento", dob)
                dataForm.put("Telefono", telefono.trim())
                Log.d("FORM_DATA", dataForm.toString())
                TagueoKeys.tagueoClick(this, "sccs_14_1")
                dialog.dismiss()
                startFaceScanSection()
            }
        }
        TagueoKeys.tagueoScreen(this, "sccs_14")

        dialog.show()
    }

    /**
     * True only when all six values are non-empty and none is the literal text "null". Lengths and
     * formats are checked later, by the continue button.
     */
    internal fun validateForm(
        nombre: String,
        aPaterno: String,
        aMaterno: String,
        fechaNacimiento: String,
        curp: String,
        genero: String,
    ): Boolean {
        return !nombre.isNullOrEmpty() && nombre != "null"
                && !aPaterno.isNullOrEmpty() && aPaterno != "null"
                && !aMaterno.isNullOrEmpty() && aMaterno != "null"
                && !fechaNacimiento.isNullOrEmpty() && fechaNacimiento != "null"
                && !curp.isNullOrEmpty() && curp != "null"
                && !genero.isNullOrEmpty() && genero != "null"

    }

    /**
     * Sends the selfie analytics events before launching the scan. A selfie status other than 0
     * raises `error`. On completion a clear flag leads to face match, where a configuration
     * exception from starting that section is only printed; otherwise `setError` runs.
     */
    fun startFaceScanSection() {
        val flowConfig = FlowConfig.Builder().setFlowTag("FACE_SCAN")
        val selfieScan = SelfieScan.Builder()
            .setMaskCheckEnabled(true)
            .setLensesCheckEnabled(true)
            .setShowTutorials(true)
            .setWaitForTutorials(true)
            .build()
        val config = flowConfig.addSelfieScan(selfieScan).build()
        TagueoKeys.tagueoScreen(this, "sccs_15")
        tagueo()
        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        if (!error) {
                            try {
                                startFaceMatchSection()
                            } catch (e: ModuleConfigurationException) {
                                e.printStackTrace()
                            }
                        } else {
                            setError()
                        }
                    }

                    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
                        super.onSelfieScanCompleted(selfieScanResult)
                        val status = selfieScanResult.status
                        if (status != 0) {
                            error = true
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }

                    // The `continue` event is tagged both as a screen and through
                    // `tagueoFacebook`; the two `screenOpened` branches tag the capture and upload
                    // screens.
                    override fun onEvent(eventResult: InterviewEventResult) {
                        super.onEvent(eventResult)
                        if (eventResult.eventName.equals("continue")) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_15_1")
                            TagueoKeys.tagueoFacebook(
                                this@EscanearID,
                                "sccs_selfie"
                            )
                        } else if (eventResult.eventName.equals("screenOpened") && eventResult.screenName.equals(
                                "SELFIE_CAMERA_CAPTURE"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_16")
                        } else if (eventResult.eventName.equals("screenOpened") && eventResult.screenName.equals(
                                "SELFIE_UPLOAD_PROGRESS"
                            )
                        ) {
                            TagueoKeys.tagueoScreen(this@EscanearID, "sccs_16_1")
                        }
                    }
                })
    }

    /**
     * The result callback runs before section completion and stores true only when `isFaceMatched`
     * is exactly true, so a null result counts as no match. Completion then picks CURP validation
     * or `setError`.
     */
    fun startFaceMatchSection() {
        val flowConfig = FlowConfig.Builder().setFlowTag("FACE_MATCH")
        val faceMatch = FaceMatch.Builder().build()
        val config = flowConfig.addFaceMatch(faceMatch).build()
        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        if (faceMatchStatus) startCurpValidation() else setError()
                    }

                    override fun onFaceMatchCompleted(faceMatchResult: FaceMatchResult) {
                        super.onFaceMatchCompleted(faceMatchResult)
                        faceMatchStatus = faceMatchResult.isFaceMatched == true
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }

                })
    }

    /**
     * The CURP result only delegates to the base listener, and completion always moves on to
     * finishing the onboarding.
     */
    fun startCurpValidation() {
        val config = FlowConfig.Builder()
            .addCurpValidation()
            .setFlowTag("CURP_VALIDATION")
            .build()

        IncodeWelcome.getInstance()
            .startOnboardingSection(this,
                config,
                object : IncodeWelcome.OnboardingListener() {
                    override fun onOnboardingSectionCompleted(flow: String) {
                        super.onOnboardingSectionCompleted(flow)
                        startFinishSection()
                    }

                    override fun onCurpValidationCompleted(curpValidationResult: CurpValidationResult) {
                        super.onCurpValidationCompleted(curpValidationResult)
                    }

                    override fun onUserCancelled() {
                        goHome()
                    }
                }
            )
    }

    /**
     * Closes the SDK onboarding. Only a successful finish opens the next form with the collected
     * data; an error goes to the general error screen and a cancel goes home.
     */
    fun startFinishSection() {
        IncodeWelcome.getInstance().finishOnboarding(
            this, object : FinishOnboardingListener {
                override fun onOnboardingFinished() {
                    goFormulario()
                }

                override fun onUserCancelled() {
                    goHome()
                }

                override fun onError(throwable: Throwable) {
                    Router.goGeneralError(this@EscanearID, true)
                }
            }
        )
    }

    /**
     * Reports the same event name to Singular and to `TagueoModel` analytics, with a bundle count
     * of 1.
     */
    private fun tagueo() {
        Singular.event("selfie_continuar")
        val bundle = Bundle()
        bundle.putInt("selfie_continuar", 1)
        TagueoModel.tagueoAnalitycs(
            this,
            "selfie_continuar",
            bundle
        )
    }

    /**
     * `dataForm` is only filled by a successful continue in the review dialog, so this relies on
     * that dialog having run earlier in the chain.
     */
    private fun goFormulario() {
        RouterCredito.goToEnterasteForm(this, dataForm, cp, calle, telmex)
    }

    /**
     * Used by every cancel callback and by the back press handler.
     */
    private fun goHome() {
        Router.goHome(this, true, true)
    }

    /**
     * `month` is 0-based, so it is shifted by one for both the text and the `LocalDateTime`; day
     * 5, month 2, year 2000 gives "05/03/2000". The date is accepted only if `Period.between`
     * against today yields at least 18 full years. A birthday falling tomorrow, 18 years back,
     * still counts as 17 and sets the field error instead. Any exception is caught and ignored,
     * leaving the field unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        try {
            val stringDate = day.toString().padStart(2, '0') + "/" +
                    (month + 1).toString().padStart(2, '0') + "/" + year
            val date = LocalDateTime.of(year, month + 1, day, 0, 0, 0)
            val actual = Utils.getCurrentDate();
            val age = Period.between(date.toLocalDate(), actual.toLocalDate());

            if (age.years >= 18) {
                bindingDialog.edFechaNac.text = stringDate.toEditable()
            } else {
                bindingDialog.tilFechaNac.error = "Fecha de nacimiento no valida"
            }

        } catch (e: Exception) {

        }
    }
}
