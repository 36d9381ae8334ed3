/*
 * Shows either a credit account's movements or one month's statement, picking the mode from the
 * "viewComing" extra. onCreate reads the intent extras first, builds the payment request from the
 * minimum to pay and the stored account and card numbers, then fills the header, subscribes to the
 * movements LiveData and wires the download button; later steps read the fields set there.
 * Movements from the view model are parsed with Gson and listed, and in statement mode only the
 * requested year and month are kept. A downloaded statement is a Base64 PDF, written through
 * MediaStore into Documents on newer Android or into a folder the user picks. Paying passes the
 * prepared payment model on to the cards screen when the amount is at least 1.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityResumeCreditBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ModelCreditoAccountData
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentPlan
import com.melvirel.claroshop.models.ModelDataCustomCredit
import com.melvirel.claroshop.models.ModelMovements
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarMontoPagarActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.adapter.CustomCreditAdapter
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.crypto.tink.subtle.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * It shows the resume of the Credit and its movements of that Credit
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ResumeCreditActivity : Hilt_ResumeCreditActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before any init method touches them.
     */
    private val binding: ActivityResumeCreditBinding by lazy {
        ActivityResumeCreditBinding.inflate(layoutInflater)
    }

    /**
     * View models required
     */
    private val vmCredito: CreditoViewModel by viewModels()
    @Inject lateinit var creditUtils: ICreditUtils
    /**
     * Set in initUi; the observers and the save methods use it, so initUi must run before
     * initObservers or any download.
     */
    private lateinit var customSnack: CustomSnack
    private var customCreditAdapter: CustomCreditAdapter? = null
    /**
     * Created in initUi but not shown there; the LOADING branches of both observers show it and
     * the other branches dismiss it.
     */
    private lateinit var loading: Dialog
    /**
     * Injected by Hilt during super.onCreate and read in initModelPayment, which runs after that
     * call.
     */
    @Inject lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Built once in initModelPayment; pagar checks the amount of its first payment plan and
     * goToCreditoTarjetas hands the whole object on.
     */
    var modelPaymentCredit: ModelCreditoPayment = ModelCreditoPayment()

    /**
     * Data to show
     */
    private var modelCredit: ModelCreditUtils? = null
    /**
     * These strings come from the extras; initAdapter matches the last two digits of year plus
     * month against movement dates, and downloadStatement sends year and month as given.
     */
    private var monthName = ""
    private var month = ""
    private var year = ""
    /**
     * The pay layout appears only when this flag is true and both the minimum to pay and the cut
     * balance are above zero.
     */
    private var showPayButton = false

    /**
     * View that is coming
     */
    private var viewComing = 0

    /**
     * Data to save the statement
     */
    private var content = ""
    /**
     * content and nameFile keep the last downloaded statement so the folder picker callback, which
     * returns later, can still write it.
     */
    private var nameFile = ""

    /**
     * General
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // getExtras must come before initModelPayment, because the payment amount is taken from
        // modelCredit.
        getExtras()
        initModelPayment()
        initUi()
        initObservers()
        // initAdapter calls initListeners again, which only replaces the same click listener.
        initListeners()
    }

    /**
     * It gets the extras sent to this view
     */
    private fun getExtras() {
        try {
            // Without the extra the screen falls back to movements mode.
            viewComing = intent.getIntExtra("viewComing", RouterCredito.VIEW_COMING_MOVIMIENTOS)
            monthName = intent.getStringExtra("monthName").toString()
            month = intent.getStringExtra("month").toString()
            year = intent.getStringExtra("year").toString()
            showPayButton = intent.getBooleanExtra("showPayButton", false)
            // API 33 and up use the typed overload; older versions cast, and a missing extra makes
            // the cast throw, so the catch leaves modelCredit null and later fields at their
            // defaults.
            modelCredit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("creditInfo", ModelCreditUtils::class.java)
            else
                intent.getSerializableExtra("creditInfo") as ModelCreditUtils
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * It initialize the values of the modelPayment
     */
    private fun initModelPayment() {
        // The single plan carries the minimum to pay, or 0 when modelCredit or minToPay is null;
        // plan and sequence are 0 and the client, token and fingerprint fields are empty.
        modelPaymentCredit = ModelCreditoPayment(
            account_data = ModelCreditoAccountData(
                payment_plans = arrayListOf(ModelCreditoPaymentPlan(
                        plan = 0,
                        sequence = 0,
                        amount = modelCredit?.minToPay.orZero()
                    )
                ),
                terminal = SeleccionarMontoPagarActivity.TERMINAL_PAGO_REQUERIDO,
                number = preferencesManager.getStringPrefVal("account_number"),
                card_number = preferencesManager.getStringPrefVal("card_number")
            ),
            client_id = "",
            token_card = "",
            device_fingerprint = ""
        )

    }

    /**
     * It initialize the UI
     */
    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        customSnack = CustomSnack(this, binding.root)
        initToolbar()
        setDatas()
    }

    /**
     * It sets the datas depending of the viewComing
     */
    private fun setDatas() {
        try {
            binding.apply {
                toolbarResume.toolbar.setTitleTextAppearance(this@ResumeCreditActivity,
                    R.style.Toolbar_TitleBold)
                // Only these two modes change the header; any other value keeps the layout's
                // defaults.
                when (viewComing) {
                    RouterCredito.VIEW_COMING_MOVIMIENTOS -> {
                        TagueoKeys.tagueoScreen(this@ResumeCreditActivity, "ec_ccs_3")
                        toolbarResume.toolbar.title = "Movimientos"
                        cvHeaderDatas.show(false)
                    }
                    RouterCredito.VIEW_COMING_ESTADO_CUENTA -> {
                        TagueoKeys.tagueoScreen(this@ResumeCreditActivity, "ec_ccs_5")
                        toolbarResume.toolbar.title = monthName
                        lyDownload.show()
                        // For example minToPay 350.5, cut balance 1200 and the flag true shows the
                        // pay block with "350.50"-style formatting; a minimum of 0 hides it.
                        if (modelCredit?.minToPay.orZero() > 0.0 && (modelCredit?.newBalanceCutting
                                .orZero() > 0.0 && showPayButton)) {
                            tvTotalCredit.text = Utils.numberFormat(modelCredit?.minToPay.orZero(), 2)
                            try {
                                // The last six characters are split into pairs, so a value ending
                                // "230715" gives ["23","07","15"]: index 2 is the day "15" and
                                // index 1 the month 7, shown as day and upper-case month name.
                                val dateLimitPay = modelCredit?.payDate?.takeLast(6)
                                    ?.chunked(2)
                                val dateCut = modelCredit?.payDayLimit?.takeLast(6)
                                    ?.chunked(2)
                                tvDateCutting.text = "Fecha de corte: ${dateCut?.get(2)} ${
                                    Utils.getMonthString(dateCut?.get(1).toString()
                                        .toInt()).uppercase()}"
                                tvPayDayLimit.text = "Fecha limite de pago: ${
                                    dateLimitPay?.get(2)} ${
                                    Utils.getMonthString(dateLimitPay?.get(1).toString()
                                        .toInt()).uppercase()}"
                            } catch (e: Exception) {
                                tvDateCutting.show(false)
                                tvPayDayLimit.show(false)
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            lyPay.show()
                        } else {
                            lyPay.show(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * It initialize the toolbar
     */
    private fun initToolbar() {
        binding.toolbarResume.toolbar.setNavigationOnClickListener {
            // Each mode sends its own click tag before closing the screen.
            when (viewComing) {
                RouterCredito.VIEW_COMING_MOVIMIENTOS ->
                    TagueoKeys.tagueoClick(this, "ec_ccs_3_1")
                RouterCredito.VIEW_COMING_ESTADO_CUENTA ->
                    TagueoKeys.tagueoClick(this, "ec_ccs_5_1")
            }
            finish()
        }
    }

    /**
     * It initialize the observers for the view models
     */
    private fun initObservers() {
        /**
         * It gets the movements
         */
        vmCredito.accountMovements.observe(this) {
            // LOADING shows the dialog; ERROR and SUCCESS dismiss it, and both an error and an
            // empty list show the not-found layout.
            when (it.status) {
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showEmptyMessage(true)
                }
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS ->  {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val jsonObject =
                        gson.fromJson(it.data?.string(), ModelDataCustomCredit::class.java)
                        if (jsonObject.listMovements.isNotEmpty()) {
                            initAdapter(jsonObject.listMovements)
                        } else {
                            showEmptyMessage(true)
                        }
                    } catch (e: Exception) { showEmptyMessage(true); handleResponseException(e) }
                }
            }
        }
    }

    /**
     * It initialize the recyclerview
     */
    private fun initAdapter(listMovements: ArrayList<ModelMovements>) {
        binding.apply {
            // The not-found layout is hidden first and shown again if the month filter below
            // leaves nothing.
            showEmptyMessage(false)
            when (viewComing) {
                RouterCredito.VIEW_COMING_MOVIMIENTOS -> {
                    customCreditAdapter = CustomCreditAdapter()
                    customCreditAdapter?.submitList(listMovements)
                    rvDatas.adapter = customCreditAdapter
                }
                RouterCredito.VIEW_COMING_ESTADO_CUENTA -> {
                    customCreditAdapter = CustomCreditAdapter()
                    val listMonth = listMovements.filter {
                        // Characters 1 to 4 of dateActivity must equal the two-digit year plus
                        // month; year "2023" and month "07" keep dates whose characters 1 to 4 are
                        // "2307".
                        it.dateActivity?.substring(1, 5).toString() == year.takeLast(2).plus(month)
                    }
                    if (listMonth.isEmpty()) {
                        showEmptyMessage(true)
                    } else {
                        customCreditAdapter?.submitList(listMonth)
                        rvDatas.adapter = customCreditAdapter
                    }
                }
            }
            initListeners()
        }
    }

    /**
     * It initialize the listeners for the UI
     */
    private fun initListeners() {
        binding.lyDownload.setOnClickListener {
            TagueoKeys.tagueoClick(this, "ec_ccs_5_2")
            downloadStatement()
        }
    }

    /**
     * It makes the service to get the statements
     */
    private fun downloadStatement() {
        // The LiveData returned for this year and month drives the same loading dialog as the
        // movements observer.
        vmCredito.downloadStatements(year, month).observe(this) {
            when (it.status) {
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showError(this, "Por el momento no está disponible, por favor " +
                            "inténtalo más tarde.")
                }
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS ->  {
                    loading.dismiss()
                    try {
                        val json = convertToObject(it.data?.string())
                        content = json.getString("contenido")
                        nameFile = json.getString("nombreDocumento")
                        // API 33 and up write straight through MediaStore, which savePDF needs
                        // from API 29; older versions first ask the user for a folder.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) savePDF(content, nameFile)
                        else requestWritePermission()
                    } catch (e: Exception) { handleResponseException(e) }
                }
            }
        }
    }

    /**
     * It is showed when it came from Movements view or Statements view depending on the view
     * that is coming
     */
    private fun showEmptyMessage(show: Boolean) {
        // The not-found layout and the movements card are always toggled to opposite states; other
        // viewComing values change neither.
        when (viewComing) {
            RouterCredito.VIEW_COMING_MOVIMIENTOS -> {
                binding.lyNotFoundMov.show(show)
                binding.cvMovements.show(!show)
            }
            RouterCredito.VIEW_COMING_ESTADO_CUENTA -> {
                binding.lyNotFoundMov.show(show)
                binding.cvMovements.show(!show)
            }
        }
    }

    /**
     * It records the exception and shows an error message
     */
    private fun handleResponseException(exception: java.lang.Exception, message: String =
        "Inténtalo más tarde") {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        Dialogos.showError(this, message)
    }

    /**
     * It saves the PDF in Documents/claroshopDocs and opens it
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun savePDF(base64: String, name: String) {
        try {
            val resolver = contentResolver
            // Rows go into the external files collection, which with RELATIVE_PATH below places
            // the file under Documents.
            val collection = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> MediaStore.Files.getContentUri(
                    MediaStore.VOLUME_EXTERNAL)
                else -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
            val mimeType: String = "application/pdf"
            var directory = Environment.DIRECTORY_DOCUMENTS
            val folderFull = "claroshopDocs"
            // The relative path becomes Documents/claroshopDocs.
            if (!TextUtils.isEmpty(folderFull)) directory += File.separator + folderFull
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
            // When insert returns null nothing is written and no message is shown.
            val uri = resolver.insert(collection, contentValues)
            uri?.let { file ->
                val pfd = resolver.openFileDescriptor(file, "w")!!
                val fileDescriptor = pfd.fileDescriptor
                val fos = FileOutputStream(fileDescriptor)
                // Decodes with the Tink Base64 helper and NO_WRAP, then writes all bytes before
                // the stream is closed.
                val pdfAsBytes = Base64.decode(base64, Base64.NO_WRAP)
                fos.write(pdfAsBytes)
                fos.close()
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // The read grant lets the viewing app open this content URI.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uri, "application/pdf")
                startActivity(intent)
            }
        } catch (e: Exception) {
            // Any failure, including no app able to show a PDF, ends in this message.
            customSnack.showMessage("Inténtalo más tarde", 0)
        }
    }

    /**
     * It asks the user for a directory to save the statement
     */
    private fun requestWritePermission() {
        // The system tree picker returns a folder URI to getResult.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        getResult.launch(intent)
    }

    /**
     * Get result from the file explorer of the device
     */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Registered as a property initializer, so it exists before the activity starts,
                // as the Activity Result API requires; a cancelled picker does nothing.
                result ->
            if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let { treeUri ->
                Log.d("DOWNLOAD", treeUri.toString())
                // Writes the Base64 text stored by downloadStatement, not a fresh download.
                saveBase64AsPdfToDownloadsDirectory(treeUri, content)
            }
        }

    /**
     * It saves the PDF to the directory chosen by the user
     */
    private fun saveBase64AsPdfToDownloadsDirectory(treeUri: Uri, base64Data: String) {
        val contentResolver: ContentResolver = contentResolver
        try {
            val documentFile = DocumentFile.fromTreeUri(this, treeUri)
            val fileName = nameFile
            // A null DocumentFile or a failed createFile gives a null URI and the error message
            // below.
            val newFile = documentFile?.createFile("application/pdf", fileName)
            // Decodes with DEFAULT flags here, while savePDF uses NO_WRAP.
            val pdfAsBytes = Base64.decode(base64Data, Base64.DEFAULT)
            val outuri = newFile?.uri
            if (outuri != null) {
                // If openOutputStream returns null, the elvis branch shows the error message
                // instead of the success one.
                contentResolver.openOutputStream(outuri)?.let { outputStream ->
                    outputStream.write(pdfAsBytes)
                    outputStream.close()
                    customSnack.showMessage(msg = "Se descargó tu estado de cuenta",
                        err = 1)
                } ?: customSnack.showMessage(msg = "Inténtalo más tarde", err = 0)
            } else customSnack.showMessage(msg = "Inténtalo más tarde", err = 0)
        } catch (e: Exception) {
            customSnack.showMessage("Inténtalo más tarde", 0)
            e.printStackTrace()
        }
    }

    /**
     * It goes to the section of pay
     */
    fun pagar(view: View) {
        TagueoKeys.tagueoClick(this, "ec_ccs_5_3")
        // The amount was fixed in initModelPayment from minToPay and is not refreshed later.
        val montoPagar = (this.modelPaymentCredit.account_data.payment_plans[0]
                as ModelCreditoPaymentPlan)
        // For example a minimum of 0.5 shows the minimum-amount dialog, while 350.5 continues to
        // the cards screen.
        if (montoPagar.amount.orZero() >= 1.0) {
            goToCreditoTarjetas()
        } else {
            Dialogos.showError(
                this,
                "¡Lo sentimos! No podemos continuar, la cantidad mínima para realizar " +
                        "un pago es de $1.00",
            )
        }
    }

    /**
     * It goes to route to go to Cards section to make the payment
     */
    fun goToCreditoTarjetas() {
        // Tells the cards route the request comes from the statement view and passes the payment
        // model unchanged.
        RouterCredito.goToCreditoTarjetas(
            this,
            RouterCredito.VIEW_COMING_ESTATEMENTS_ACCOUNT, this.modelPaymentCredit
        )
    }
}
