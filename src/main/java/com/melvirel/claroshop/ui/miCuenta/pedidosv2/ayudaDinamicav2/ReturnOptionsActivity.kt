/*
 * Lets the user choose how to return an ordered product, either through one of up to two couriers
 * (DOMICILIO) or at a physical store (TIENDA), then runs the server steps for that return and
 * moves to the next screen. Courier and store options arrive through the packages LiveData of
 * Pedidosv2ViewModel. handlePackagesResponse and setDatas build the option rows from that data,
 * and radioButtonClick records the choice in idPackageSelected and idCourier. Pressing continue
 * chains initCancel, then updateCancel when the reply lists other reasons, then returnType and
 * checkDecisionToGo, and each step starts only after the previous LiveData reports SUCCESS.
 * Failures open the general error screen or a retry dialog, whose buttons come back through
 * clickViewDialog.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityReturnOptionsBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaPackages
import com.melvirel.claroshop.models.ModelAyudaDinamicaPackagesDetail
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnStore
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONObject
import android.app.Dialog

/**
 * Hilt generates Hilt_ReturnOptionsActivity on top of AppCompatActivity, and it must be the
 * superclass so that the Hilt view model behind viewModels() can be provided; implementing
 * InterfaceDialogSimple lets Dialogos dialogs report button taps to clickViewDialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ReturnOptionsActivity : InterfaceDialog.InterfaceDialogSimple,Hilt_ReturnOptionsActivity() {
    /**
     * Type tag passed to Dialogos.showGeneralDialog and matched again in clickViewDialog to tell
     * which dialog was answered.
     */
    private var DIALOG_ERROR_PACKAGES = 0
    /**
     * Created in initUi and shared by every network observer, which show it on LOADING and dismiss
     * it on SUCCESS or ERROR.
     */
    private lateinit var loading : AlertDialog
    private val binding by lazy { ActivityReturnOptionsBinding.inflate(layoutInflater) }
    private val vmPedidosv2 : Pedidosv2ViewModel by viewModels()
    /**
     * Store return availability from the couriers setting; its sears and sanborns flags decide in
     * setDatas which store text appears, and null removes the store row.
     */
    private var tiendasDisponibles : ModelAyudaDinamicaReturnStore? = null
    /**
     * When true the return must go by courier: the store row is removed, continue needs a courier,
     * and returnType sends idTienda instead of the external store id.
     */
    private var packagesNecessary = false
    private var modelOrder : ModelPedidosV2? = null
    /**
     * -1 means no courier chosen (store or nothing); 0 or 1 is an index into mensajerias, later
     * used to read the courier name in checkDecisionToGo.
     */
    private var idPackageSelected = -1
    /**
     * Couriers from the packages response; only the first two entries are ever shown.
     */
    private var mensajerias = ArrayList<ModelAyudaDinamicaPackagesDetail>()
    /**
     * Id of the selected courier sent to checkReturnType; reset to 0 when the store option is
     * chosen.
     */
    private var idCourier = 0
    /**
     * idReason and detailReason come from the intent and are sent unchanged to initCancel and
     * updateCancel; idReason also filters the initCancel reply.
     */
    private var idReason = -1
    private var detailReason = ""

    /**
     * Return type codes passed to initCancel's flow and on to checkReturnType and
     * checkDecisionToGo.
     */
    companion object{
        const val DOMICILIO = 0
        const val TIENDA = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras are read before the observers so that modelOrder and packagesNecessary are set
        // when the packages data arrives.
        getExtras()
        // initUi creates loading before initObservers registers observers whose LOADING branch
        // calls loading.show(); in the reverse order the lateinit property would be read
        // uninitialized and throw.
        initUi()
        initObservers()
        initListeners()
    }

    private fun getExtras() {
        try{
            // From API 33 the typed getSerializableExtra overload is used, which returns null on a
            // missing or mismatched extra instead of needing a cast.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                intent.getSerializableExtra("order", ModelPedidosV2:: class.java)
            }else{
                // A missing extra makes this cast throw; the catch records it, and the extras
                // below are then never read, so packagesNecessary stays false, idReason -1 and
                // detailReason "".
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("order") as ModelPedidosV2
            }
            packagesNecessary = intent.getBooleanExtra("packageNecessary",false)
            idReason = intent.getIntExtra("idReason",-1)
            // A missing extra gives null, and null.toString() stores the text "null" rather than
            // an empty string.
            detailReason = intent.getStringExtra("detailReason").toString()
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbarAyudaRefoundOption.apply {
            tvTitle.text = "¿Cómo quieres devolver tu producto?"
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            imvBack.setOnClickListener { finish() }
        }
    }

    private fun initListeners() {
        binding.apply {
            btnContinue.setOnClickListener {
                // With packagesNecessary set, the flow always goes DOMICILIO, once a courier is
                // selected. Otherwise idPackageSelected < 0 means TIENDA only when the store radio
                // is checked, and 0 or 1 means DOMICILIO with that courier.
                if (packagesNecessary){
                    if (idPackageSelected >= 0) initCancel(DOMICILIO, "devolucion")
                }else{
                    if (idPackageSelected < 0){
                        if (rbStore.isChecked) initCancel(TIENDA, "devolucion")
                    }else{
                        initCancel(DOMICILIO, "devolucion")
                    }
                }
            }
            // Each row forwards its tap to its radio button, so tapping anywhere on the row has
            // the same effect as tapping the button.
            lyPackage1.setOnClickListener {
                rbPackage1.performClick()
            }
            lyPackage2.setOnClickListener {
                rbPackage2.performClick()
            }
            lyReturnStore.setOnClickListener {
                rbStore.performClick()
            }
        }
    }

    /**
     * Called at the end of handlePackagesResponse, once mensajerias and tiendasDisponibles are
     * filled, to set the store row and the continue button.
     */
    private fun setDatas() {
        binding.apply {
            // Courier-only returns pass false to show for the store row, so only courier rows
            // remain selectable.
            if (packagesNecessary){
                show(lyReturnStore, false)
                show(tvFreePackage2)
            }else{
                show(tvFreePackage2, false)
                // The store row keeps its texts only when idTienda as text equals "2430" with the
                // sears flag true, or "3496" with the sanborns flag true; any other id or a false
                // flag passes the row to show with false.
                if (modelOrder?.productoSingle?.idTienda.toString().isNotEmpty() && modelOrder?.productoSingle?.idTienda.toString() != "null" && modelOrder?.productoSingle?.idTienda.toString() == "2430" && tiendasDisponibles?.sears == true){
                    tvReturnStore.text = "Devolución en tienda Sears"
                    tvDescStoreReturn.text = "Te proporcionaremos un código y podrás realizar la devolución en la tienda Sears de tu elección."
                    verifyIfCheck()
                }else if (modelOrder?.productoSingle?.idTienda.toString().isNotEmpty() && modelOrder?.productoSingle?.idTienda.toString() != "null" && modelOrder?.productoSingle?.idTienda.toString() == "3496" && tiendasDisponibles?.sanborns == true){
                    tvReturnStore.text = "Devolución en tienda Sanborns"
                    tvDescStoreReturn.text = "Te proporcionaremos un código y podrás realizar la devolución en la tienda Sanborns de tu elección."
                    verifyIfCheck()
                }else{
                    show(lyReturnStore, false)
                }

            }
            // With an empty courier list both courier rows are passed to show with false, whatever
            // handlePackagesResponse did.
            if (mensajerias.size <= 0){
                show(lyPackage1, false)
                show(lyPackage2, false)
            }
            if (tiendasDisponibles == null){
                show(lyReturnStore, false)
            }
            // Continue is enabled when there is at least one courier or a store availability
            // object, even if the store row was turned off above.
            if (mensajerias.size <= 0 && tiendasDisponibles == null){
                btnContinue.isEnabled = false
            }else{
                btnContinue.isEnabled = true
            }
        }
    }

    /**
     * Pre-selects the store option only when there are no couriers; with couriers present,
     * handlePackagesResponse has already clicked the first one.
     */
    private fun verifyIfCheck(){
        if (mensajerias.size <= 0){
            binding.rbStore.performClick()
        }
    }
    private fun initObservers() {
        // Runs for each new value of the packages LiveData; clickViewDialog calls initObservers
        // again to register a new observer, which then receives the latest value.
        vmPedidosv2.packages.observe(this) {
            when((it as NetworkResponse<*>).status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    show(binding.root)
                    try{
                        val gson = Gson()
                        // The response body is read once into a String and parsed with Gson; a
                        // null body gives a null result, and the property access below then throws
                        // into the catch.
                        val packages = gson.fromJson((it.data as ResponseBody?)?.string(), ModelAyudaDinamicaPackages::class.java)
                        if (packages.success == true){
                            if (packages?.values != null && UtilsFunctions.orZero(packages.values?.settings?.size) > 0) {
                                val action =
                                    packages.values?.settings?.firstOrNull { s -> s.id == 8 || s.typeString.toString().lowercase() == "couriers" }

                                if (action?.values != null) {
                                    // A null mensajerias is treated as an empty list, so
                                    // devolucionTienda alone is enough to go on.
                                    if (action.values?.mensajerias.orEmpty().size > 0 || action.values?.devolucionTienda != null) {
                                        // Copies the courier list into a new ArrayList so that
                                        // later index reads in radioButtonClick and
                                        // checkDecisionToGo use this snapshot.
                                        mensajerias =
                                            ArrayList(action.values?.mensajerias.orEmpty())
                                        tiendasDisponibles = action.values?.devolucionTienda
                                        handlePackagesResponse()
                                    }else{
                                        // Here, with finish = true, this activity is closed,
                                        // unlike the error routes of the later steps.
                                        Router.goGeneralError(
                                            this,
                                            doNotClearStack = true,
                                            finish = true
                                        )
                                    }
                                } else {
                                    Router.goGeneralError(
                                        this,
                                        doNotClearStack = true,
                                        finish = true
                                    )
                                }
                            } else {
                                Router.goGeneralError(
                                    this,
                                    doNotClearStack = true,
                                    finish = true
                                )
                            }
                        }else{
                            // A reply that is not successful leaves only the store option: the
                            // store radio is clicked and the courier rows and lines are turned
                            // off.
                            hidePackges()
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Dialogos.showGeneralDialog(
                            this,
                            "Error",
                            "Inténtalo nuevamente.",
                            false,
                            "Aceptar",
                            "Cancelar",
                            DIALOG_ERROR_PACKAGES,
                            this
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    show(binding.root)
                    loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this,
                        "Error",
                        "Inténtalo nuevamente.",
                        false,
                        "Aceptar",
                        "Cancelar",
                        DIALOG_ERROR_PACKAGES,
                        this
                    )
                }
            }
        }
    }

    /**
     * Selects the store option first, then passes both courier rows and their divider lines to
     * show with false.
     */
    private fun hidePackges() {
        binding.apply {
            rbStore.performClick()
            show(lyPackage1,false)
            show(lyPackage2,false)
            show(vLine1,false)
            show(vLine2,false)
        }
    }

    private fun handlePackagesResponse() {
        binding.apply {
            // With two or more couriers, the first row is filled and clicked if the first courier
            // is active; the second row is filled if the second is active but never selected
            // automatically.
            if (mensajerias.size > 1){
                if (mensajerias[0].activa == true){
                    rbPackage1.isChecked = true
                    rbPackage1.performClick()
                    tvTitlePackage1.text = "Programa recolección o entrega en ${mensajerias[0].mensajeria}"
                    // The address is put into the text through a string template, so a null
                    // direccion shows as "null"; the HTML breaks are turned into spans by
                    // Utils.toHtmlSpan.
                    tvDescPackage1.text = Utils.toHtmlSpan("Llama a ${mensajerias[0].mensajeria} y agenda la recolección o lleva tu paquete a cualquiera de sus oficinas <br><br> Dirección de recolección: ${modelOrder?.direccion}</br></br>")
                }else{
                    show(lyPackage1,false)
                    show(vLine1,false)
                }
                if (mensajerias[1].activa == true){
                    show(lyPackage2)
                    tvTitlePackage2.text = "Programa recolección o entrega en ${mensajerias[1].mensajeria}"
                    tvDescPackage2.text = Utils.toHtmlSpan("Llama a ${mensajerias[1].mensajeria} y agenda la recolección o lleva tu paquete a cualquiera de sus oficinas <br><br> Dirección de recolección: ${modelOrder?.direccion}</br></br>")
                }else{
                    show(lyPackage2,false)
                    show(vLine2,false)
                }
            }else if (mensajerias.size == 1){
                show(lyPackage1)
                rbPackage1.performClick()
                show(lyPackage2,false)
                tvTitlePackage1.text = "Programa recolección o entrega en ${mensajerias[0].mensajeria}"
                tvDescPackage1.text = Utils.toHtmlSpan("Llama a ${mensajerias[0].mensajeria} y agenda la recolección o lleva tu paquete a cualquiera de sus oficinas <br><br> Dirección de recolección: ${modelOrder?.direccion}</br></br>")
            }
            // Runs for every list size, including zero, so the store row and the continue button
            // are always set after the courier rows.
            setDatas()
        }
    }

    /**
     * Public and keyed on the given View's id, it records one choice: rbPackage1 gives index 0,
     * rbPackage2 gives index 1, and rbStore gives -1 with courier 0.
     */
    fun radioButtonClick(view: View) {
        binding.apply {
            // Clears all three buttons and descriptions first, so exactly one choice and its
            // description remain visible.
            resetButtons()
            when(view.id){
                rbPackage1.id -> {
                    rbPackage1.isChecked = true
                    show(tvDescPackage1)
                    idPackageSelected = 0
                    // Reads mensajerias at the same index stored in idPackageSelected, so the
                    // courier id and the name used later always refer to the same entry.
                    idCourier = UtilsFunctions.orZero(mensajerias[0].id)
                }
                rbPackage2.id -> {
                    rbPackage2.isChecked = true
                    show(tvDescPackage2)
                    idPackageSelected = 1
                    idCourier = UtilsFunctions.orZero(mensajerias[1].id)
                }
                rbStore.id -> {
                    rbStore.isChecked = true
                    show(tvDescStoreReturn)
                    idPackageSelected = -1
                    idCourier = 0
                }
                else -> {}
            }
        }
    }

    /**
     * Starts the return chain. Each call asks the view model for a new LiveData and observes it,
     * so every tap on continue adds a separate observer and request.
     */
    private fun initCancel(returnType : Int, type : String) {
        // toString() on a null id or order number sends the text "null" to the server.
        val idRelacionPedido = modelOrder?.productoSingle?.idRelacionPedidos.toString()
        vmPedidosv2.initCancel(idReason,idRelacionPedido, modelOrder?.numPedido.toString(), detailReason,type).observe(this){
            when((it as NetworkResponse<*>).status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try{
                        val gson = Gson()
                        val responseReturnType = gson.fromJson((it.data as ResponseBody?)?.string(), ModelAyudaDinamicaInitCancel::class.java)
                        if (responseReturnType?.success == true){
                            handleResponseInitCancel(responseReturnType,returnType)
                        }else{
                            // Here finish = false, so the error screen opens on top and this
                            // activity stays underneath with the user's choice intact.
                            Router.goGeneralError(
                                this,
                                doNotClearStack = true,
                                finish = false
                            )
                        }
                    }catch (e : java.lang.Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(
                            this,
                            doNotClearStack = true,
                            finish = false
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this,
                        doNotClearStack = true,
                        finish = false
                    )
                }
            }
        }
    }

    /**
     * Collects every datosInitCancel entry whose idMotivo differs from the chosen reason; for
     * example, with idReason 5 and entries 5, 7 and 5, only the entry 7 is sent to updateCancel.
     */
    private fun handleResponseInitCancel(responseReturnType: ModelAyudaDinamicaInitCancel?, returnType: Int) {
        var arraylistToUpdate = ArrayList<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.forEach { item ->
            if (item.idMotivo != idReason){
                arraylistToUpdate.add(item)
            }
        }
        // When no entry differs, or the list is null, updateCancel is skipped and the return type
        // is checked at once.
        if (arraylistToUpdate.size > 0){
            updateCancel(arraylistToUpdate,returnType)
        }else{
            returnType(returnType)
        }
    }

    private fun returnType(returnType: Int) {
        // tiendExterna as text, lowercased, is compared with "null", so a null value becomes "0";
        // any other value is sent as it is.
        val idTiendaExterna = if(modelOrder?.productoSingle?.tiendExterna.toString().lowercase() != "null") modelOrder?.productoSingle?.tiendExterna.toString() else "0"
        val idTienda = modelOrder?.productoSingle?.idTienda.toString()
        // Courier-only returns send the order's idTienda as the store id; other returns send the
        // external store id.
        val idStore = if (packagesNecessary) idTienda else idTiendaExterna
        val idRelacionPedido = modelOrder?.productoSingle?.idRelacionPedidos.toString()
        // idCourier is whatever radioButtonClick last stored: the courier id for DOMICILIO and 0
        // for the store option.
        vmPedidosv2.checkReturnType(returnType,idRelacionPedido, modelOrder?.numPedido.toString(),idStore, idTienda, idCourier).observe(this){ task ->
            when((task as NetworkResponse<*>).status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try{
                        val gson = Gson()
                        val responseReturnType = gson.fromJson((task.data as ResponseBody?)?.string(), ModelAyudaDinamicaReturnType::class.java)
                        if (responseReturnType?.success == true){
                            checkDecisionToGo(returnType,responseReturnType)
                        }else{
                            Router.goGeneralError(
                                this,
                                doNotClearStack = true,
                                finish = false
                            )
                        }
                    }catch (e : java.lang.Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(
                            this,
                            doNotClearStack = true,
                            finish = false
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this,
                        doNotClearStack = true,
                        finish = false
                    )
                }
            }
        }
    }

    /**
     * Sends the collected entries with the reason and its detail, and continues to returnType only
     * when the reply lists as many items as were sent.
     */
    private fun updateCancel(arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>, returnType: Int) {
        vmPedidosv2.updateCancel(arraylistToUpdate, idReason, detailReason).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                try {
                    // For example, 2 entries sent and 2 items returned lead on to returnType; a
                    // null data gives a null size, which never equals the count, so the error
                    // screen opens.
                    if (arraylistToUpdate.size == it.data?.size) {
                        returnType(returnType)
                    } else {
                        Router.goGeneralError(
                            this,
                            doNotClearStack = true,
                            finish = false
                        )
                    }
                }catch (e : java.lang.Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Router.goGeneralError(
                        this,
                        doNotClearStack = true,
                        finish = false
                    )
                }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this,
                        doNotClearStack = true,
                        finish = false
                    )
                }
            }
        }

    }

    /**
     * Chooses the next screen from the return type, the packagesNecessary flag and the order's
     * payment form; when modelOrder is null, nothing happens.
     */
    private fun checkDecisionToGo(returnType: Int, responseReturnType: ModelAyudaDinamicaReturnType) {
        modelOrder?.let {
            if (returnType == DOMICILIO){
                if (packagesNecessary){
                    // DOMICILIO is only reached after btnContinue saw idPackageSelected 0 or 1, so
                    // this index is inside the copied courier list.
                    RouterPedidos.goToFinishProcessGuide(
                        this,
                        modelPedidosV2 = it,
                        packageName = mensajerias[idPackageSelected].mensajeria.toString(),
                        responseReturnType
                    )
                }else{
                    // When verifyCashPay accepts the payment form id (null counts as 0 through
                    // orZero), the user goes to refund information with the courier name;
                    // otherwise straight to the guide screen.
                    if (vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(it.idFormaPago))){
                        RouterPedidos.goToRefundInformation(
                            this,
                            modelPedidosV2 = it,
                            idReason,
                            detailReason,
                            returnType,
                            responseReturnType,
                            namePackage = mensajerias[idPackageSelected].mensajeria.toString(),
                            "devolucion"
                        )
                    }else {
                        RouterPedidos.goToFinishProcessGuide(
                            this,
                            modelPedidosV2 = it,
                            packageName = mensajerias[idPackageSelected].mensajeria.toString(),
                            responseReturnType
                        )
                    }
                }
            }else {
                // Store returns use the same payment check; the refund screen gets an empty
                // courier name, and the other case goes to the store code screen.
                if (vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(it.idFormaPago))) {
                    RouterPedidos.goToRefundInformation(
                        this,
                        modelPedidosV2 = it,
                        idReason,
                        detailReason,
                        returnType,
                        responseReturnType,
                        namePackage = "",
                        "devolucion"
                    )
                } else {
                    RouterPedidos.goToFinishProcessCodeStore(
                        this,
                        modelPedidosV2 = it,
                        responseReturnType
                    )
                }
            }
        }
    }

    /**
     * Unchecks all three radio buttons and passes each description to show with false;
     * radioButtonClick then restores exactly one.
     */
    private fun resetButtons() {
        binding.apply {
            rbPackage1.isChecked = false
            rbPackage2.isChecked = false
            rbStore.isChecked = false
            show(tvDescPackage1,false)
            show(tvDescPackage2,false)
            show(tvDescStoreReturn,false)
        }
    }

    /**
     * Closes the dialog first and then acts only on the dialog tagged DIALOG_ERROR_PACKAGES; other
     * type values are ignored after the dismiss.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        when(type){
            DIALOG_ERROR_PACKAGES -> {
                // A view value of 1 registers the packages observer again, so the latest packages
                // value is handled once more; any other value finishes the activity.
                if (view == 1){
                    initObservers()
                }else{
                    finish()
                }
            }
        }
    }
}
