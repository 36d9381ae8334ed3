/*
 * Collects up to four return-evidence photos, each from the camera or the gallery, uploads them
 * through the view model and then picks the next step of a return. Each photo pick starts in
 * showBottomSheetSelectorImage and returns through getResult or resultLauncherFileChoose to
 * showImage, which adds the photo to arrayImages and runs imageReady to update the Continue
 * button. Continue calls sendImageToServer; a full upload leads to checkDecisionToGo. That method
 * opens the refund-information screen or the return-options screen, sends a direct refund, or
 * starts the cancel chain. The cancel chain runs initCancel, then handleResponseInitCancel, then
 * updateCancel when needed, then returnType, whose final dialog depends on the messageToShow value
 * set just before initCancel.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivitySendEvidenceBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelAyudaDinamicaUploadImages
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.camera.CameraActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetImageSelector
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.FileHelper
import com.melvirel.claroshop.utils.ImageUtil
import com.melvirel.claroshop.utils.Utils.Companion.toHtmlSpan
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList

/**
 * The Hilt annotation names AppCompatActivity as the base, so the class extends
 * Hilt_SendEvidenceActivity; this is what lets the viewModels() delegate get an injected
 * Pedidosv2ViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SendEvidenceActivity : Hilt_SendEvidenceActivity() {

    /**
     * Every network call in this screen goes through this view model and returns LiveData, which
     * is observed with the activity as lifecycle owner.
     */
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivitySendEvidenceBinding.inflate(layoutInflater) }
    /**
     * Assigned in initUi, which onCreate runs before any listener is attached, so every observer
     * that shows or dismisses it finds it set.
     */
    private lateinit var loading: AlertDialog

    /**
     * Stays null when the "order" extra is missing or fails to cast. Later uses go through ?., so
     * string templates then send the text "null" to the server.
     */
    private var modelOrder : ModelPedidosV2? = null
    /**
     * -1 when the extra is absent. The value 111 takes its own branch in checkDecisionToGo.
     */
    private var idReason : Int = -1
    /**
     * Filled through a string template, so a missing extra becomes the text "null", not an empty
     * string.
     */
    private var detailReason : String = ""
    /**
     * Besides the listed values, checkDecisionToGo also sets 6, and returnType has a message for
     * it. A value with no branch in returnType, such as -1, shows no dialog.
     */
    private var messageToShow : Int = -1        // 1.- Generico, 2.- SmallTicket-Correos, 3.- Correos-fotos, 4.- Correos-Error/Rechazado

    /**
     * The gallery result carries only a Uri, so the slot key is kept here between openFileChooser
     * and processFileChoose.
     */
    private var nameFileGallery : String = ""
    /**
     * Photos waiting to upload. Each entry's name holds its slot key, for example
     * "photoBoxPackage.jpg", and the delete listeners find entries by matching that key.
     */
    private val arrayImages = ArrayList<ModelAyudaDinamicaUploadImages>()

    /**
     * Replaced with a new sheet on every slot tap.
     */
    private var bottomSheetImageSelector: BottomSheetImageSelector? = null

    /**
     * CameraActivity returns the saved file's path and name as extras. Any result other than
     * RESULT_OK leaves the screen unchanged.
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if ( it.resultCode == Activity.RESULT_OK ){
            val pathImage = it.data?.getStringExtra("pathImage")
            val nameImage = it.data?.getStringExtra("nameImage")
            showImage(pathImage, nameImage)
        }
    }

    /**
     * Only the content Uri comes back here. Errors while processing it show the invalid-file
     * dialog instead of escaping the callback.
     */
    private val resultLauncherFileChoose = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if ( result.resultCode == RESULT_OK ) {
            try {
                result.data?.data?.let { fileUri -> processFileChoose(fileUri) }
            } catch (e: Exception) {
                showErrorFileChoose()
            }
        }
    }

    /**
     * Extras are read and the loading dialog is built before listeners are attached, so any click
     * handler finds the order, reason and dialog already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    /**
     * If anything throws, it is logged and the remaining assignments are skipped. For example, on
     * older APIs the cast fails when "order" is missing, so idReason stays -1 and detailReason
     * stays "".
     */
    private fun getExtras(){
        try {
            // API 33 and later use the typed getSerializableExtra. Older versions use the untyped
            // call and cast the result.
            modelOrder = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else intent.getSerializableExtra("order") as ModelPedidosV2

            idReason = intent.getIntExtra("idReason", -1)
            detailReason = "${intent.getStringExtra("detailReason")}"
        }catch (ex :Exception){
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    private fun initUi(){
        // Built once here; each network observer shows it on LOADING and dismisses it on SUCCESS
        // or ERROR.
        loading = Dialogos.showLoading(this)
        initToolbar()
        setDatas()
    }

    private fun initToolbar(){
        binding.toolbarAyudaPhotos.toolbar.title = "Fotos para devolución"
        binding.toolbarAyudaPhotos.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        // The back arrow closes the screen without uploading anything.
        binding.toolbarAyudaPhotos.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setDatas(){
        // The bold opening words come from the <b> tag through toHtmlSpan.
        binding.tvPhotoBox.text = "<b>Una foto</b> de la caja en la que llegó tu producto.".toHtmlSpan()
        binding.tvPhotoLabel.text = "<b>Una foto</b> de la etiqueta de la guía que venía pegada a tu paquete.".toHtmlSpan()
        binding.tvPhotoBoxProduct.text = "<b>Una foto</b> de la caja del producto.".toHtmlSpan()
        binding.tvPhotoProduct.text = "<b>Una foto</b> del producto (únicamente en caso de que ya esté abierto).".toHtmlSpan()
    }

    private fun initListeners(){
        // The enabled state of this button is set only by imageReady.
        binding.btnContinuar.setOnClickListener { sendImageToServer() }

        // The slot key becomes the camera's nameFile extra or the base name of the gallery temp
        // file, and showImage matches the returned name against it.
        binding.btnPhotoBox.setOnClickListener { showBottomSheetSelectorImage("photoBoxPackage") }
        // Deleting shows the pick button again, hides the preview card and recounts the photos.
        binding.simvDeletePhotoBox.setOnClickListener {
            binding.btnPhotoBox.show()
            binding.cvShowPhotoBox.show(false)
            // Removes the first entry whose name contains the key. None of the four keys is a
            // substring of another, so each delete touches only its own slot.
            arrayImages.find { it.name.contains("photoBoxPackage") }?.let { arrayImages.remove(it) }
            imageReady()
        }

        binding.btnPhotoLabel.setOnClickListener { showBottomSheetSelectorImage("photoBoxLabel") }
        binding.simvDeletePhotoLabel.setOnClickListener {
            binding.btnPhotoLabel.show()
            binding.cvShowPhotoLabel.show(false)
            arrayImages.find { it.name.contains("photoBoxLabel") }?.let { arrayImages.remove(it) }
            imageReady()
        }

        binding.btnPhotoBoxProduct.setOnClickListener { showBottomSheetSelectorImage("photoBoxProduct") }
        binding.simvDeletePhotoBoxProduct.setOnClickListener {
            binding.btnPhotoBoxProduct.show()
            binding.cvShowPhotoBoxProduct.show(false)
            arrayImages.find { it.name.contains("photoBoxProduct") }?.let { arrayImages.remove(it) }
            imageReady()
        }

        binding.btnPhotoProduct.setOnClickListener { showBottomSheetSelectorImage("photoProduct") }
        binding.simvDeletePhotoProduct.setOnClickListener {
            binding.btnPhotoProduct.show()
            binding.cvShowPhotoProduct.show(false)
            arrayImages.find { it.name.contains("photoProduct") }?.let { arrayImages.remove(it) }
            imageReady()
        }
    }

    private fun sendImageToServer(){
        // A missing order or product makes this the text "null" in the request.
        val idProducto = modelOrder?.productoSingle?.idRelacionPedidos
        // Each tap registers a new observer on a new upload call.
        vmPedidosv2.uploadArrayImages(arrayImages, "$idProducto").observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try{
                        // The upload counts as done only when the list is non-empty and every
                        // entry has wasUpload. For example, if 3 are sent and 2 come back
                        // uploaded, an error dialog shows and nothing moves on. Null data throws
                        // at !! and leads to the general error screen.
                        if ( it.data!!.isNotEmpty() && it.data!!.all { image -> image.wasUpload } )
                            handleResponseUploadImages()
                        else
                            Dialogos.showError(this, "Inténtalo más tarde")
                    }catch (ex :Exception){
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    private fun handleResponseUploadImages(){
        // The flag is set on the in-memory order before the decision, so the smallticket branch of
        // checkDecisionToGo reads it as true whenever the order is present.
        modelOrder?.productoSingle?.uploadedPhoto = true
        checkDecisionToGo()
    }

    /**
     * Picks the next step from the reason, the price, the guide type, the product type, the store
     * and the verifyCashPay result. Each branch either opens a screen or sets messageToShow before
     * initCancel. For example, if the price is 150, minPriceRequired is 200 and verifyCashPay is
     * false, sendRefund runs.
     */
    private fun checkDecisionToGo() {
        if ( idReason == 111 ){
            if ( vmPedidosv2.verifyCashPay(modelOrder?.idFormaPago.orZero()) )
                modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReason, "", 0 , null, "", "devolucion") }
            else {
                messageToShow = 6
                initCancel("devolucion")
            }
        }else{
            // orZero turns a null price or a null minimum into 0. With both missing, 0 < 0 is
            // false, so the flow falls through to the guide-type branches.
            if ( modelOrder?.productoSingle?.price.orZero() < vmPedidosv2.minPriceRequired.value.orZero() ) {
                if ( vmPedidosv2.verifyCashPay(modelOrder?.idFormaPago.orZero()) )
                    modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReason, "", 0 , null, "", "devolucion") }
                else
                    sendRefund(idReason, "")
            } else {
                // A null tipoGuiaEnvio becomes "null" here, which is not "automatica", so it is
                // treated as non-automatic. The comparison is case-sensitive.
                if ("${modelOrder?.productoSingle?.tipoGuiaEnvio}" != "automatica") {
                    if ( vmPedidosv2.verifyCashPay(modelOrder?.idFormaPago.orZero()) )          /** Solicitar DATOS Bancarios */
                        modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReason, "", 0 , null, "", "devolucion") }
                    else {
                        messageToShow = 1
                        initCancel("devolucion")
                    }
                } else {
                    // Same template rule: a null tipoProducto counts as not "smallticket".
                    if ("${modelOrder?.productoSingle?.tipoProducto}" != "smallticket") {
                        if (vmPedidosv2.verifyCashPay(modelOrder?.idFormaPago.orZero()))        /** Solicitar DATOS Bancarios */
                            modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReason, "", 0, null, "", "devolucion") }
                        else {
                            messageToShow = 2
                            initCancel("devolucion")
                        }
                    } else {
                        // The store id is compared as text, so a null id matches through its
                        // "null" string. These ids, and empty or null ids, go to return options
                        // with false, before the payment check.
                        if ( "${modelOrder?.productoSingle?.idTienda}".isEmpty() ||
                            "${modelOrder?.productoSingle?.idTienda}" == "null" ||
                            "${modelOrder?.productoSingle?.idTienda}" == "2430" ||
                            "${modelOrder?.productoSingle?.idTienda}" == "3496") {
                            modelOrder?.let { RouterPedidos.goToReturnOptions(this, it, false, idReason, "") }
                        } else if ((vmPedidosv2.verifyCashPay(modelOrder?.idFormaPago.orZero())))
                            modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReason, "", 0, null, "", "devolucion") }
                        else {
                            if (modelOrder?.productoSingle?.uploadedPhoto == true) {
                                messageToShow = 3
                                initCancel("devolucion")
                            }else{
                                modelOrder?.let { RouterPedidos.goToReturnOptions(this, it, true, idReason, "") }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Asks for a refund without a return. Only a parsed body with success == true shows the final
     * dialog; a false flag or a parse failure leads to the general error screen.
     */
    private fun sendRefund(idReason: Int, returnDetail: String) {
        vmPedidosv2.sendRefund("${modelOrder?.numPedido}", "${modelOrder?.productoSingle?.idRelacionPedidos}", idReason, returnDetail
        ).observe(this){
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // When data is null, fromJson receives null and returns null. Reading
                        // success then throws, and the catch below handles it.
                        val result = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                        if ( result.success == true) {
                            // The view model's payment-dependent time text is inserted in the
                            // middle of the sentence.
                            showScreenMessage("¡Todo Listo!", "Quédate con el producto, tu reembolso ya está en camino. Procesaremos el monto a través del mismo método de pago de tu compra.<br><br>Espera a ver el reembolso en tu cuenta${vmPedidosv2.getTimeReturnText(modelOrder?.idFormaPago.orZero())}.</br></br>")
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        Router.goGeneralError(this, true, false)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    /**
     * Every caller here passes "devolucion". On success, the response goes to
     * handleResponseInitCancel, which keeps the chain going.
     */
    private fun initCancel(type : String){
        vmPedidosv2.initCancel(idReason, "${modelOrder?.productoSingle?.idRelacionPedidos}",
            "${modelOrder?.numPedido}", detailReason, type).observe(this){
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }

                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            // A null body ends up in the catch the same way as in sendRefund.
                            val response = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaInitCancel::class.java)
                            if (response.success == true) {
                                handleResponseInitCancel(response)
                            } else {
                                Router.goGeneralError(this, true, false)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            Router.goGeneralError(this, true, false)
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Router.goGeneralError(this, true, false)
                    }
                }
            }
    }

    /**
     * Success requires the response list to be the same size as the list sent. For example, 2 sent
     * and 1 returned leads to the general error screen. A matching size moves on to returnType.
     */
    private fun updateCancel(arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>){
        vmPedidosv2.updateCancel(arraylistToUpdate, idReason, detailReason).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try{
                        // A null data throws at !! and is handled by the catch.
                        if ( arraylistToUpdate.size == it.data!!.size ){
                            returnType()
                        }else Router.goGeneralError(this, true, false)
                    }catch (ex :Exception){
                        ex.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    private fun returnType(){
        // Uses the external store id unless its text is empty or "null" (case-insensitive);
        // otherwise sends "0".
        val idTienda = if ( "${modelOrder?.productoSingle?.tiendExterna}".isNotEmpty() && "${modelOrder?.productoSingle?.tiendExterna}".lowercase() != "null" ) "${modelOrder?.productoSingle?.tiendExterna}" else "0"
        vmPedidosv2.checkReturnType(2, "${modelOrder?.productoSingle?.idRelacionPedidos}",
            "${modelOrder?.numPedido}",idTienda, "${modelOrder?.productoSingle?.idTienda}", 0).observe(this){
                when(it.status){
                    NetworkResponse.Status.LOADING -> loading.show()
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try{
                            val result = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaReturnType::class.java)
                            if ( result.success == true ) {
                                // The dialog depends on the messageToShow value set in
                                // checkDecisionToGo before initCancel. If no branch matches, a
                                // successful check leaves the screen as it is.
                                when(messageToShow) {
                                    1 -> { showScreenMessage("¡Ya casi esta todo listo!", "En breve te enviaremos una guía de devolución por correo electrónico con todos los detalles que necesitas. <br><br>Tienes un plazo de <b>7 días</b> para devolver tu producto</br></br>") }
                                    2 -> { showScreenMessage("¡Ya casi esta todo listo!", "Nos pondremos en contacto para acordar la devolución de tu producto.") }
                                    3 -> { showScreenMessage("¡En proceso!", "<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte.") }
                                    4 -> { showScreenMessage("Casi hemos terminado", "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles.") }
                                    6 -> { showScreenMessage("¡Todo listo!", "Hemos sido informados de que tu paquete pudo llegar vacío. Estamos investigando y te pedimos conservar el empaque.<br><br>Espera a ver el reembolso en tu cuenta${vmPedidosv2.getTimeReturnText(modelOrder?.idFormaPago.orZero())}.</br></br>") }
                                }
                            }else Router.goGeneralError(this, true, false)
                        }catch (ex: Exception){
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            Router.goGeneralError(this, true, false)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Router.goGeneralError(this, true, false)
                    }
                }
            }
    }

    /**
     * Keeps the entries whose idMotivo is null or differs from the current reason. For example,
     * with idReason 5 and entries with motives 5, 3 and null, two entries go to updateCancel. If
     * none are kept, or the list is null, returnType runs directly.
     */
    private fun handleResponseInitCancel(responseReturnType: ModelAyudaDinamicaInitCancel?){
        val arrayIdsToUpdate = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.forEach {
            if (it.idMotivo == null || it.idMotivo != idReason)
                arrayIdsToUpdate.add(it)
        }
        if ( arrayIdsToUpdate.size > 0 ) updateCancel(arrayIdsToUpdate)
        else returnType()
    }

    /**
     * A new sheet is built on every tap. Both choices carry the slot key, the camera one as an
     * extra and the gallery one through nameFileGallery.
     */
    private fun showBottomSheetSelectorImage(nameImage :String){
        bottomSheetImageSelector = BottomSheetImageSelector(
            this,
            nameImage,
            { // camera
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra("nameFile", nameImage)
                getResult.launch(intent)
            }, { //Gallery
                openFileChooser(nameImage)
            }
        )
        bottomSheetImageSelector?.show( supportFragmentManager, "BOTTOM_IMAGE_SELECTOR")
    }

    /**
     * Accepts each slot key with or without ".jpg", because the gallery path always adds that
     * suffix. An unknown name adds nothing but still runs imageReady. Any exception is dropped
     * without a message.
     */
    private fun showImage(pathImage : String?, nameImage: String?){
        try{
            when(nameImage){
                "photoBoxPackage.jpg", "photoBoxPackage" -> {
                    binding.btnPhotoBox.show(false)
                    binding.cvShowPhotoBox.show()
                    // The Base64 text is what gets uploaded. The preview bitmap is decoded
                    // separately from the same path.
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage, ImageUtil.convertImageToBase64("$pathImage"), "box"))
                    val decodedBitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotoBox.setImageBitmap(decodedBitmap)
                }
                "photoBoxLabel.jpg", "photoBoxLabel" -> {
                    binding.btnPhotoLabel.show(false)
                    binding.cvShowPhotoLabel.show()
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage, ImageUtil.convertImageToBase64("$pathImage"), "label"))
                    val decodedBitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotoLabel.setImageBitmap(decodedBitmap)
                }
                "photoBoxProduct.jpg", "photoBoxProduct" -> {
                    binding.btnPhotoBoxProduct.show(false)
                    binding.cvShowPhotoBoxProduct.show()
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage, ImageUtil.convertImageToBase64("$pathImage"), "box product"))
                    val decodedBitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotBoxProduct.setImageBitmap(decodedBitmap)
                }
                "photoProduct.jpg", "photoProduct" -> {
                    binding.btnPhotoProduct.show(false)
                    binding.cvShowPhotoProduct.show()
                    arrayImages.add(ModelAyudaDinamicaUploadImages(nameImage, ImageUtil.convertImageToBase64("$pathImage"), "product"))
                    val decodedBitmap = BitmapFactory.decodeFile(pathImage)
                    binding.imvPhotProduct.setImageBitmap(decodedBitmap)
                }
            }
            imageReady()
        }catch (_ : Exception){ }
    }

    /**
     * The key must be saved before launching, because the result callback reads it.
     */
    private fun openFileChooser(nameImage: String) {
        nameFileGallery = nameImage
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        resultLauncherFileChoose.launch(intent)
    }

    /**
     * Copies the picked content into a temp file named after the slot, so showImage can read it by
     * path like a camera photo. use closes the stream, and any failure shows the invalid-file
     * dialog.
     */
    private fun processFileChoose(fileUri: Uri) {
        try {
            contentResolver.openInputStream(fileUri)?.use { inputStream ->
                val tempFile = FileHelper.createTempFile(this, "$nameFileGallery.jpg")
                FileHelper.copyStreamToFile(inputStream, tempFile)
                val file = File(tempFile.absolutePath)
                val fileName = file.name
                ImageUtil.checkUserImage(this, fileName)
                showImage(file.path, file.name)
            }
        } catch (e: Exception) {
            showErrorFileChoose()
        }
    }

    private fun imageReady(){
        // Continue is enabled only when at least three stored images have a non-empty file.
        // Box, label and box-product photos give 3, which is enough; the product photo only
        // matters when one of those is missing.
        binding.btnContinuar.isEnabled = if ( arrayImages.isEmpty() ) false
        else{
            // Entries whose file is null or empty are not counted, even though their slot preview
            // stays visible.
            val total = arrayImages.count { !it.file.isNullOrEmpty() }
            total >= 3
        }
    }

    /**
     * Both callbacks send the user back to the orders list.
     */
    private fun showScreenMessage(title : String, body: String){
        Dialogos.showDialogAyudaDinamica(this, 1, title, body, "Regresar a mis pedidos",
            { Router.goPedidos(this, true, true) }, { Router.goPedidos(this, true, true) }
        )
    }

    /**
     * Shared by the gallery result callback and processFileChoose for any failed pick.
     */
    private fun showErrorFileChoose() = Dialogos.showError(this, "Selecciona un archivo valido.")
}
