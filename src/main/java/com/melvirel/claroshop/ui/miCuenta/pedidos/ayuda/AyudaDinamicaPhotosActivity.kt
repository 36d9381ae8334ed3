/*
 * Collects the return photos for one ordered product, uploads them, and then picks and runs the
 * next step of the return. The product comes in as a serializable extra. Each of the four photo
 * slots is filled from the camera screen or the system file picker, shown in its card and queued
 * as a Base64 entry in arrayImages, and the continue button turns on once three entries hold data.
 * After the upload, checkDecisionToGo branches on price, label type, product type, origin store
 * and payment to reach a refund request, a refund screen, or the initCancel, updateCancel and
 * returnType chain. Each network call observes LiveData from ViewModelAyuda and shares one loading
 * dialog; on a 401 it refreshes the token and reruns itself through refreshTokenAyuda.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaPhotosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelAyudaDinamicaUploadImages
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAyudaDinamica
import com.melvirel.claroshop.ui.camera.CameraActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.BottomSheetImageSelector
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.FileHelper
import com.melvirel.claroshop.utils.ImageUtil
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject
import org.json.JSONObject

/**
 * Hilt entry point that builds on the generated Hilt_ base class, so the injected fields such as
 * preferencesManager are filled during super.onCreate and can be used after it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaPhotosActivity: Hilt_AyudaDinamicaPhotosActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, so every
     * later binding use sees the same view tree.
     */
    private val binding: ActivityAyudaDinamicaPhotosBinding by lazy {
        ActivityAyudaDinamicaPhotosBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to this activity; every service call in this screen goes through it and returns
     * LiveData that the callers observe with the activity as lifecycle owner.
     */
    private val vmHelp: ViewModelAyuda by viewModels()
    /**
     * Created once in initUi and shared by every network observer: LOADING shows it, SUCCESS and
     * ERROR dismiss it, so it must be set before any request starts.
     */
    private lateinit var loading: AlertDialog
    /**
     * Stays null if the extra is missing or of the wrong type; later calls then turn its fields
     * into the string "null" or into zero through orZero.
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null
    private var bottomSheetImageSelector: BottomSheetImageSelector? = null
    /**
     * Remembers which slot opened the file picker, because the picker result carries only a URI
     * and processFileChoose needs the slot name to name the temp file.
     */
    private var nameFileGallery = ""
    @Inject lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Pending uploads, at most one per slot while the UI is used as built: adding an image hides
     * that slot's button, and only the delete icon brings the button back.
     */
    private val arrayImages = arrayListOf<ModelAyudaDinamicaUploadImages>()
    /**
     * Request codes passed to refreshTokenAyuda so that, once a new token is stored, it knows
     * which call to repeat; UPDATE_CANCEL also carries its list.
     */
    private var SEND_PHOTOS = 0
    private val REFOUND_SERVICE = 1
    private val INIT_CANCEL_SERVIE = 2
    private val RETURN_TYPE_SERVICE = 3
    private val UPDATE_CANCEL = 4
    /**
     * Values for messageToShow. They share numbers with the request codes above, but the two sets
     * are only read in separate when blocks.
     */
    private val GUIDE_NOT_OWN = 1
    private val BIGTICKET = 2
    private val MARKETPLACE_WITH_PHOTOS = 3
    private val MARKETPLACE_WITHOUT_PHOTOS = 4
    /**
     * Set by checkDecisionToGo just before initCancel, and read only when returnType succeeds, so
     * it carries the chosen message across the asynchronous chain.
     */
    private var messageToShow = -1

    /**
     * Order matters: the extras must be read before any request uses modelProduct, and initUi
     * creates the loading dialog before the listeners can start a request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    /** METODOS BASE PARA INICIALIZAR LA LOGICA DE LA ACTIVITY*/

    private fun getExtras() {
        // On API 33 and later the typed getSerializableExtra returns null for a missing extra. On
        // older versions, casting a null to the non-null type throws, which the catch below logs
        // to Crashlytics, leaving modelProduct null.
        try {
            modelProduct =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("product", ModelAyudaDinamicaProducts::class.java)
                } else {
                    intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
                }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar()
        setDatas()
    }

    /**
     * Fills the four instruction labels. FROM_HTML_MODE_LEGACY turns the b tags into bold spans,
     * so only the words "Una foto" are bold.
     */
    @SuppressLint("SetTextI18n")
    private fun setDatas() {
        binding.apply {
            tvPhotoBox.text =
                Html.fromHtml("<b>Una foto</b> de la caja en la que llegó tu producto.", Html.FROM_HTML_MODE_LEGACY)
            tvPhotoLabel.text =
                Html.fromHtml("<b>Una foto</b> de la etiqueta de la guía que venía pegada a tu paquete.", Html.FROM_HTML_MODE_LEGACY)
            tvPhotoBoxProduct.text =
                Html.fromHtml("<b>Una foto</b> de la caja del producto.", Html.FROM_HTML_MODE_LEGACY)
            tvPhotoProduct.text =
                Html.fromHtml("<b>Una foto</b> del producto (únicamente en caso de que ya esté abierto).", Html.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun initToolbar() {
        binding.apply {
            toolbarAyudaPhotos.toolbar.apply {
                title = "Fotos para devolución"
                setTitleTextAppearance(
                    this@AyudaDinamicaPhotosActivity,
                    R.style.Toolbar_TitleBold
                )
                // The navigation arrow closes this screen without sending anything.
                setNavigationOnClickListener {
                    finish()
                }
            }
        }
    }

    private fun initListeners() {
        binding.apply {

            // Starts the upload. The button is enabled only after imageReady counts at least three
            // filled images.
            btnContinuar.setOnClickListener {
                sendImageToServer()
            }

            // Each slot passes a fixed name that becomes the image name. showImage picks the card
            // from it, and the delete handlers find the queued entry by substring match on it.
            btnPhotoBox.setOnClickListener { showBottomSheetSelectorImage("photoBoxPackage") }

            // Undoes one slot: shows its add button, hides its preview card, drops the first
            // queued entry whose name contains the slot name, and recounts to update the continue
            // button.
            simvDeletePhotoBox.setOnClickListener {
                UtilsFunctions.show(btnPhotoBox)
                UtilsFunctions.show(cvShowPhotoBox, false)
                val findToDelete = arrayImages.firstOrNull { image -> image.name.contains("photoBoxPackage") }
                if (findToDelete != null) {
                    arrayImages.remove(findToDelete)
                }
                imageReady()
            }

            btnPhotoLabel.setOnClickListener { showBottomSheetSelectorImage("photoBoxLabel") }

            simvDeletePhotoLabel.setOnClickListener {
                UtilsFunctions.show(btnPhotoLabel)
                UtilsFunctions.show(cvShowPhotoLabel, false)
                val findToDelete = arrayImages.firstOrNull { image -> image.name.contains("photoBoxLabel") }
                if (findToDelete != null) {
                    arrayImages.remove(findToDelete)
                }
                imageReady()
            }

            btnPhotoBoxProduct.setOnClickListener { showBottomSheetSelectorImage("photoBoxProduct") }

            simvDeletePhotoBoxProduct.setOnClickListener {
                UtilsFunctions.show(btnPhotoBoxProduct)
                UtilsFunctions.show(cvShowPhotoBoxProduct, false)
                val findToDelete = arrayImages.firstOrNull { image -> image.name.contains("photoBoxProduct") }
                if (findToDelete != null) {
                    arrayImages.remove(findToDelete)
                }
                imageReady()
            }

            btnPhotoProduct.setOnClickListener { showBottomSheetSelectorImage("photoProduct") }

            simvDeletePhotoProduct.setOnClickListener {
                UtilsFunctions.show(btnPhotoProduct)
                UtilsFunctions.show(cvShowPhotoProduct, false)
                val findToDelete = arrayImages.firstOrNull { image -> image.name.contains("photoProduct") }
                if (findToDelete != null) {
                    arrayImages.remove(findToDelete)
                }
                imageReady()
            }

        }
    }

    /**
     * Offers camera or gallery for one slot. The camera path passes the slot name as the nameFile
     * extra, while the gallery path keeps it in nameFileGallery for the picker callback.
     */
    private fun showBottomSheetSelectorImage(nameImage: String) {
        bottomSheetImageSelector = BottomSheetImageSelector(
            this,
            nameImage,
            takePhotoInvoke = {
                val i = Intent(this, CameraActivity::class.java)
                i.putExtra("nameFile", nameImage)
                getResult.launch(i)
            },
            openGallery = {
                openFileChooser(nameImage)
            }
        )
        bottomSheetImageSelector?.show(supportFragmentManager, "BOTTOM_IMAGE_SELECTOR")
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API needs. It expects the camera screen to return pathImage and nameImage extras; cancelled
     * results are ignored.
     */
    private val getResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showImage(result.data?.getStringExtra("pathImage"), result.data?.getStringExtra("nameImage"))
            }
        }

    /**
     * Both the bare slot name and the name with .jpg are accepted, so camera results and temp
     * files named "<slot>.jpg" from the gallery path land in the same branch.
     */
    @SuppressLint("SetTextI18n")
    private fun showImage(pathImage: String?, nameImage: String?) {
        // Any exception thrown while encoding or decoding is caught and dropped, so neither the
        // card nor the entry in arrayImages is guaranteed after a failure.
        try {
            when(nameImage) {
                "photoBoxPackage", "photoBoxPackage.jpg" -> {
                    UtilsFunctions.show(binding.btnPhotoBox, false)
                    UtilsFunctions.show(binding.cvShowPhotoBox)
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage ?: "", ImageUtil.convertImageToBase64(pathImage.toString()), "box"))
                    val bitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotoBox.setImageBitmap(bitmap)
                }
                "photoBoxLabel", "photoBoxLabel.jpg" -> {
                    UtilsFunctions.show(binding.btnPhotoLabel, false)
                    UtilsFunctions.show(binding.cvShowPhotoLabel)
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage ?: "", ImageUtil.convertImageToBase64(pathImage.toString()), "label"))
                    val bitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotoLabel.setImageBitmap(bitmap)
                }
                "photoBoxProduct", "photoBoxProduct.jpg" -> {
                    UtilsFunctions.show(binding.btnPhotoBoxProduct, false)
                    UtilsFunctions.show(binding.cvShowPhotoBoxProduct)
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage ?: "", ImageUtil.convertImageToBase64(pathImage.toString()), "box product"))
                    val bitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotBoxProduct.setImageBitmap(bitmap)
                }
                "photoProduct", "photoProduct.jpg" -> {
                    UtilsFunctions.show(binding.btnPhotoProduct, false)
                    UtilsFunctions.show(binding.cvShowPhotoProduct)
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage ?: "", ImageUtil.convertImageToBase64(pathImage.toString()), "product"))
                    val bitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotProduct.setImageBitmap(bitmap)
                }
            }
            imageReady()
        } catch (_: Exception) {
        }

    }

    /**
     * Opens any content provider that offers images; the chosen URI comes back through
     * resultLauncherFileChoose.
     */
    private fun openFileChooser(nameImage: String) {
        nameFileGallery = nameImage
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        resultLauncherFileChoose.launch(intent)
    }

    /**
     * Registered at construction like getResult. A result with no URI is skipped quietly; an
     * exception from processing shows the invalid-file dialog.
     */
    private val resultLauncherFileChoose = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                result.data?.data?.also { uri -> processFileChoose(uri) }
            } catch (e : Exception) {
                showErrorFileChoose()
            }
        }
    }

    /**
     * Copies the picked content into a temp file named after the pending slot plus ".jpg", because
     * both the Base64 encoder and BitmapFactory read from a file path and not from a URI.
     */
    private fun processFileChoose(fileUri: Uri) {
        try {
            // A null stream from the resolver skips the block, so nothing is shown and no error
            // appears.
            contentResolver.openInputStream(fileUri)?.use { inputStream ->
                val tempFile = FileHelper.createTempFile(this, "$nameFileGallery.jpg")
                FileHelper.copyStreamToFile(inputStream, tempFile)
                val tempFilePath = tempFile.absolutePath
                val file = File(tempFilePath)
                ImageUtil.checkUserImage(this, file.name)
                showImage(file.path, file.name)
            }
        } catch (e: Exception) {
            showErrorFileChoose()
        }
    }

    /**
     * Counts entries with non-empty Base64 data. For example, box, label and box-product gives 3,
     * which enables the button; the product photo is optional. An entry whose encoding returned
     * empty does not count.
     */
    private fun imageReady() {
        val isAllImage = arrayImages.count{ !it.file.isNullOrEmpty() } >= 3
        binding.btnContinuar.isEnabled = isAllImage
    }

    private fun showErrorFileChoose() { Dialogos.showError(this, "Selecciona un archivo valido.") }

    /** LOGICA AL ENVIAR LAS FOTOS PARA SUBIR*/

    private fun sendImageToServer() {
        // Uploads every queued image for the product's relationId. Success needs a non-empty reply
        // in which every item has wasUpload set; otherwise it shows a retry message. A reply of
        // the wrong type throws and leads to the general error screen.
        vmHelp.uploadArrayImages(arrayImages, modelProduct?.relationId.toString()).observe(this, {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val responseUpload = it.data as ArrayList<ModelAyudaDinamicaUploadImages>
                        if (responseUpload.isNotEmpty() && responseUpload.all { image -> image.wasUpload }) {
                            handleResponseUploadImages()
                        } else Dialogos.showError(this, "Inténtalo más tarde")
                    } catch (e: Exception) {
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        // A 401 fetches a new token and repeats this same upload with the current
                        // arrayImages.
                        401 -> refreshTokenAyuda(SEND_PHOTOS)
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
            }
        })
    }

    /**
     * Marks the product as having photos before deciding, so the small-ticket marketplace branch
     * in checkDecisionToGo picks MARKETPLACE_WITH_PHOTOS on this path.
     */
    private fun handleResponseUploadImages() {
        modelProduct?.uploadedPhoto = true
        checkDecisionToGo()
    }

    /** LOGICA PARA TOMAR DESICIONES SOBRE EL SIGUIENTE FLUJO*/

    private fun checkDecisionToGo() {
        modelProduct?.let { model ->
            if (UtilsFunctions.orZero(model.price) < UtilsFunctions.orZero(vmHelp.minPriceRequired.value)) {
               if (RouterAyudaDinamica.verifyCashPay(model)) RouterAyudaDinamica.goToRefound(this, model)
               else sendRefound()
            } else {
                // Lowercasing with Locale.ROOT makes "AUTOMATICA" match as well. A null label type
                // falls to the else branch, which sets GUIDE_NOT_OWN for non-cash payments.
                when (model.validations?.shippingLabelType?.toString()?.lowercase(Locale.ROOT)) {
                    "automatica" -> {
                        // For an automatic label, "smallticket" products are split further by
                        // store; any other product type, null included, becomes BIGTICKET unless
                        // payment was cash.
                        when (model.validations?.productType?.toString()?.lowercase(Locale.ROOT)) {
                            "smallticket" -> {
                                when (UtilsFunctions.orZero(model.originStore)) {
                                    // These two origin store values skip the cancel chain and open
                                    // the refund options screen directly.
                                    2430, 3496 -> RouterAyudaDinamica.goToRefoundOptions(this, model)
                                    else -> {
                                        if (!RouterAyudaDinamica.verifyCashPay(model)) {
                                            if (model.uploadedPhoto == true) {
                                                messageToShow = MARKETPLACE_WITH_PHOTOS
                                                initCancel()
                                            } else {
                                                messageToShow = MARKETPLACE_WITHOUT_PHOTOS
                                                initCancel()
                                            }
                                        } else {
                                            RouterAyudaDinamica.goToRefound(this, model)
                                        }
                                    }
                                }
                            }
                            else -> {
                                if (!RouterAyudaDinamica.verifyCashPay(model)) {
                                    messageToShow = BIGTICKET
                                    initCancel()
                                } else RouterAyudaDinamica.goToRefound(this, model)
                            }
                        }
                    }
                    else -> {
                        if (!RouterAyudaDinamica.verifyCashPay(model)) {
                            messageToShow = GUIDE_NOT_OWN
                            initCancel()
                         }
                        else RouterAyudaDinamica.goToRefound(this, model)
                    }
                }
            }
        }
    }

    /**
     * Asks the server to refund without a return. success must be true in the parsed body to show
     * the final message; a missing or unparsable body shows the retry dialog after logging to
     * Crashlytics.
     */
    private fun sendRefound() {
        if (modelProduct != null) {
            vmHelp.sendRefound(modelProduct?.orderNumber.toString(), modelProduct?.relationId.toString(), UtilsFunctions.orZero(modelProduct?.reasonCancelattionID))
                .observe(this, {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> loading.show()
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val success = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaGenericResponse::class.java).success == true
                            if (success) {
                                // The body contains br tags, so the dialog is expected to render
                                // it as HTML, as the photo labels do.
                                showScreenMessage("¡Listo! Tu solicitud de devolución está en proceso", "No te preocupes, puedes quedarte con el producto y te reembolsaremos a tu forma de pago original." +
                                        "<br><br>Tu reembolso debería verse reflejado en 5 días habiles, si no es asi contacta a tu banco directamente.</br></br>")
                            } else { Dialogos.showError(this, "Inténtalo más tarde") }
                        } catch (e : Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        when(it.code) {
                            401 -> refreshTokenAyuda(REFOUND_SERVICE)
                            else -> Dialogos.showError(this, "Inténtalo más tarde")
                        }
                    }
                }
            })
        }
    }

    /**
     * First step of the cancel chain. The reason id defaults to 0 and the ids become strings, so a
     * null product sends "null" values.
     */
    private fun initCancel() {
        val idReason = UtilsFunctions.orZero(modelProduct?.reasonCancelattionID)
        val relationID = modelProduct?.relationId.toString()
        val orderID = modelProduct?.orderNumber.toString()
        vmHelp.initCancel(idReason, relationID, orderID).observe(this, {
            when(it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val response = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaInitCancel::class.java)
                        // Only a success flag of true continues; the cancel data then goes to
                        // handleResponseInitCancel for filtering.
                        if (response.success == true) handleResponseInitCancel(response)
                        else Dialogos.showError(this, "Inténtalo más tarde")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        401 -> refreshTokenAyuda(INIT_CANCEL_SERVIE)
                        else -> { Router.goGeneralError(this, true, true) }
                    }
                }
            }

        })
    }

    /**
     * Keeps the cancel entries whose idMotivo differs from the product's reason. Example: entries
     * with reasons 5 and 7 and product reason 5 leave one entry, so a fresh token is taken and
     * updateCancel runs; an empty result goes straight to returnType.
     */
    private fun handleResponseInitCancel(responseReturnType: ModelAyudaDinamicaInitCancel?) {
        val arraylistFiltered = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.forEach { if (it.idMotivo != modelProduct?.reasonCancelattionID) arraylistFiltered.add(it) }
        if (arraylistFiltered.size > 0) refreshTokenAyuda(UPDATE_CANCEL, arraylistFiltered) else returnType()
    }
    
    /**
     * Sends the filtered entries with the product's reason. The step counts as done only when the
     * server returns as many entries as were sent, for example 1 sent and 1 back; then the chain
     * moves on to returnType.
     */
    private fun updateCancel(arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>) {
        vmHelp.updateCancel(arraylistToUpdate, UtilsFunctions.orZero(modelProduct?.reasonCancelattionID)).observe(this, {
            when(it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val response = it.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>
                        if (arraylistToUpdate.size == response.size) returnType()
                        else Dialogos.showError(this, "Inténtalo más tarde")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        // The retry passes the same list so the repeated call updates the same
                        // entries.
                        401 -> refreshTokenAyuda(UPDATE_CANCEL, arraylistToUpdate)
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
            }
        })
    }

    /**
     * Last step of the chain. A null externalStore turns into the text "null" through toString, so
     * that text is replaced by an empty string before sending. The literal 2 is sent as the first
     * argument.
     */
    private fun returnType() {
        val externalStore = modelProduct?.externalStore.toString()
        val finalExternal = if (externalStore.isNotEmpty() && externalStore.lowercase() != "null") externalStore else ""
        vmHelp.checkReturnType(2, modelProduct?.relationId.toString(), modelProduct?.orderNumber.toString(), finalExternal, modelProduct?.originStore.toString()).observe(this, {
            when(it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val response = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaReturnType::class.java)
                        if (response.success == true) {
                            // Shows the message chosen earlier in checkDecisionToGo. A
                            // messageToShow that matches no branch, such as the initial -1, leaves
                            // the screen with no dialog.
                            when(messageToShow) {
                                GUIDE_NOT_OWN -> showScreenMessage("Casi hemos terminado", "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles.")
                                BIGTICKET -> showScreenMessage("Casi hemos terminado", "Nos pondremos en contacto para coordinar la recolección del producto.")
                                MARKETPLACE_WITH_PHOTOS -> showScreenMessage("¡En proceso!", "<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte.")
                                MARKETPLACE_WITHOUT_PHOTOS -> showScreenMessage("Casi hemos terminado", "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles.")
                            }
                        } else {
                            // Prefers the server's own message, unless it is empty or the text
                            // "null", and falls back to the generic retry text.
                            if (!response.message.isNullOrEmpty() && response.message.toString().lowercase(Locale.ROOT) != "null") Dialogos.showError(this, response.message)
                            else Dialogos.showError(this, "Inténtalo más tarde")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showError(this, "Inténtalo más tarde")
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when(it.code) {
                        401 -> refreshTokenAyuda(RETURN_TYPE_SERVICE)
                        else -> Dialogos.showError(this, "Inténtalo más tarde")
                    }
                }
            }
        })
    }

    /** LOGICAS INTERNAS PARA MANEJAR LA INFO */

    private fun refreshTokenAyuda(requestType: Int, arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = arrayListOf()) {
        vmHelp.getAccessToken().observe(this, {
            when(it.status) {
                // No loading dialog is shown here; the dialog from the call that got the 401 has
                // already been dismissed, so the refresh runs without a visible spinner.
                NetworkResponse.Status.LOADING -> {}
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val responseLogin = JSONObject(it.data?.string())
                        // A reply without access_token, an unparsable body or a failed request all
                        // end on the general error screen instead of retrying.
                        if (responseLogin.has("access_token")) {
                            preferencesManager.setStringPrefVal("tokenAyudaDinamica", responseLogin.getString("access_token"))
                            vmHelp.saveTokenAyudaDinamica(responseLogin.getString("access_token"))
                            when(requestType) {
                                SEND_PHOTOS -> sendImageToServer()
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
            }
        })
    }

    /**
     * Final confirmation dialog. Both its button and the back action open the orders screen with
     * the same flags, so the user cannot return to this activity from the dialog.
     */
    private fun showScreenMessage(title: String, body: String) {
        Dialogos.showDialogAyudaDinamica(
            activity = this,
            actionToShow = 1,
            title = title,
            body = body,
            buttonText = "Regresar a mis pedidos",
            onButtonAction = { Router.goPedidos(this, true, true) },
            onBackAction = { Router.goPedidos(this, true, true) },
        )
    }

}
