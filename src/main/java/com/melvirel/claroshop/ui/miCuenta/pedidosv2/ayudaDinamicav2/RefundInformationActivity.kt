/*
 * Collects the bank details for a refund (CLABE, holder, bank and RFC), sends them to the server
 * and then, based on the product's status, either cancels the order line or starts a return. Order
 * and reason data come from intent extras read once in onCreate and are shared by every later
 * step. Each server call returns a LiveData whose SUCCESS handler parses the body with Gson and
 * starts the next call, so steps run strictly one after another. One shared loading dialog is
 * shown on LOADING and dismissed on SUCCESS or ERROR, and any failure routes to the general error
 * screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityRefundInformationBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaBanks
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetRefundBottom
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Collects refund bank data and chains the cancel or return requests for one product of an order.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RefundInformationActivity : Hilt_RefundInformationActivity(), InterfaceDialog.InterfaceDialogSimple {

  private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
  /**
   * Inflated on first access, which is the setContentView call in onCreate.
   */
  private val binding by lazy { ActivityRefundInformationBinding.inflate(layoutInflater) }
  /**
   * Filled only by setBancos when the banks response has at least one entry; until then the bank
   * picker shows an empty list.
   */
  private var arrayBancos: ArrayList<SimpleListModel> = ArrayList()
  /**
   * Created in initUi; onCreate calls initUi before initObservers, so the dialog exists before any
   * observer can use it.
   */
  private lateinit var loading: AlertDialog
  /**
   * Stays -1 when the extra is missing; verifyAction's confirm callback sends nothing unless this
   * is zero or more.
   */
  var idReason: Int = -1
  private var detailReason: String = ""
  /**
   * Set by checkDecisionToGoReturn before the return chain starts and read only when
   * checkReturnType succeeds; with the default -1 no message is shown.
   */
  private var messageToShow: Int = -1

  /**
   * Read only for the two store ids in checkDecisionToGoReturn: 0 opens the guide screen, any
   * other non-negative value opens the store-code screen, and a negative value goes to the orders
   * home.
   */
  private var returnType: Int = -1
  private var packageName: String = ""
  private var modelOrder: ModelPedidosV2? = null
  private var modelReturnType: ModelAyudaDinamicaReturnType? = null
  /**
   * Written from the selected bank text before the bottom sheet opens, or from a typed name in
   * clickViewDialog, and later passed to the refund detail screen.
   */
  private var bankName: String = ""
  private val ACTION_CANCEL = 1
  /**
   * Any value other than ACTION_CANCEL makes handleResponseInitCancel and updateCancel end in
   * returnType instead of sendCancelSingle.
   */
  private var ACTION_RETURN = 0
  private var typeInitCancel = ""
  private var bottomSheetRefundPayment: BottomSheetRefundBottom? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    getExtras()
    initUi()
    initObservers()
  }

  /**
   * Any failure in the first block is recorded and returns early, so returnTypeData is never read
   * and modelReturnType stays null. A missing string extra becomes the text "null" through
   * toString, and below API 33 a missing order extra makes the cast throw.
   */
  private fun getExtras() {
    try {
      idReason = intent.getIntExtra("idReason", -1)
      detailReason = intent.getStringExtra("detailReason").toString()
      returnType = intent.getIntExtra("typeReturn", -1)
      packageName = intent.getStringExtra("packageName").toString()
      typeInitCancel = intent.getStringExtra("typeInitCancel").toString()

      modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra("order", ModelPedidosV2::class.java)
      } else {
        intent.getSerializableExtra("order") as ModelPedidosV2
      }
    } catch (e : Exception){
      FirebaseCrashlytics.getInstance().recordException(e)
      e.printStackTrace()
      return
    }

    try {
      modelReturnType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getSerializableExtra("returnTypeData", ModelAyudaDinamicaReturnType::class.java)
      } else {
        intent.getSerializableExtra("returnTypeData") as ModelAyudaDinamicaReturnType
      }
    }catch (e : Exception){}
  }

  private fun initUi() {
    loading = Dialogos.showLoading(this)
    initToolbar()
    initListeners()
  }

  private fun initToolbar() {
    binding.toolbarAyudaRefound.toolbar.title = "Información para tu reembolso"
    binding.toolbarAyudaRefound.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
    binding.toolbarAyudaRefound.toolbar.setNavigationOnClickListener { finish() }
  }
  private fun initObservers() {

    // SUCCESS needs success true and a non-empty banks list, otherwise the activity closes on the
    // error screen (finish = true); later calls in this file keep the activity open (finish =
    // false).
    vmPedidosv2.banksInformation.observe(this){
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val gson = Gson()
            val responseObject = gson.fromJson(it.data?.string(), ModelAyudaDinamicaBanks::class.java)
            val values = responseObject.values
            if(responseObject.success == true && values != null && (values.banks.size.orZero()) > 0) {
              setBancos(values.banks)
            }else {
              Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = true)
            }
          }catch (e : Exception){
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = true)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = true)
        }
      }
    }
  }

  private fun initListeners() {

    // validateForm stops at the first invalid field, so only one error shows at a time.
    binding.btnFinalizar.setOnClickListener {
      if(validateForm()) verifyAction()
    }

    binding.lySelectBank.setOnClickListener {
      showBankList("Selecciona tu banco")
    }

   // Only clears the error that validateForm set; empty text never re-raises it, as validation
   // runs only on submit.
   binding.edClabe.onChange {
      if(it.isNotEmpty()){
        binding.tilClabe.isErrorEnabled = false
        binding.tilClabe.error = null
      }
    }

    binding.edTitular.onChange {
      if(it.isNotEmpty()){
        binding.tilTitular.isErrorEnabled = false
        binding.tilTitular.error = null
      }
    }
    binding.edRFC.onChange {
      if(it.isNotEmpty()){
        binding.tilRFC.isErrorEnabled = false
        binding.tilRFC.error = null
      }
    }
  }

  /**
   * Sends the form values trimmed, with idRelacionPedidos turned to text, so a missing order or
   * product sends "null". On success the flow continues in handleResponseSendInfoRefund.
   */
  fun sendInfoToServer() {
    val idRelacionPedidos = modelOrder?.productoSingle?.idRelacionPedidos
    vmPedidosv2.sendInfoRefound(idRelacionPedidos.toString(), binding.edTitular.text.toString().trim(), binding.edClabe.text.toString().trim(), binding.tvNameBank.text.toString().trim(), binding.edRFC.text.toString().trim(), ""
    ).observe(this) {
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val gson = Gson()
            val responseObject = gson.fromJson(it.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
            if(responseObject.success == true) {
              handleResponseSendInfoRefund()
            }else {
              Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
            }
          }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
        }
      }
    }
  }

  /**
   * Statuses are compared in lowercase. For the pre-shipment statuses the data is only sent after
   * the refund bottom sheet and then the cancel dialog are confirmed; for "entregado" it is sent
   * at once. Any other status does nothing when the button is pressed.
   */
  private fun verifyAction() {
    when(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase()) {
      "preparando tu producto", "autorizado" -> {
        modelOrder?.productoSingle?.let {
          // Captured before the sheet opens so the sheet and the later refund detail screen use
          // the bank shown in the form.
          bankName = binding.tvNameBank.text.toString().trim()
          bottomSheetRefundPayment = BottomSheetRefundBottom(this, modelOrder?.idFormaPago.orZero(), modelOrder?.imagenMetodoPago.toString(), modelOrder?.formaDePago.toString(), it.price.orZero(), true, bankName, nextAction = {
            Dialogos.showDialogCancel(this) {
              if(idReason >= 0) sendInfoToServer()
            }
          })
          bottomSheetRefundPayment?.show(supportFragmentManager, "BOTTOM_REFUND_BOTTOM")
        }
      }
      "entregado" -> {
        sendInfoToServer()
      }
    }

  }

  /**
   * Uses the same status match as verifyAction: pre-shipment statuses continue to cancellation,
   * "entregado" continues to the return decision.
   */
  private fun handleResponseSendInfoRefund() {
    when(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase()) {
      "preparando tu producto", "autorizado" -> {
        initCancel(ACTION_CANCEL)

      }
      "entregado" -> {
        checkDecisionToGoReturn()
      }
    }

  }

  private fun validateForm() : Boolean {
    if(binding.edClabe.text.isNullOrEmpty()){
      binding.tilClabe.isErrorEnabled = true
      binding.tilClabe.error = "Campo requerido"
      return false
    }
    // Only a shorter value is rejected here; for example 17 characters fail with the 18-digit
    // message.
    if(binding.edClabe.text?.length.orZero() < 18 ){
      binding.tilClabe.isErrorEnabled = true
      binding.tilClabe.error = "La CLABE debe de ser de 18 dígitos"
      return false
    }
    // The bank is invalid while the label still shows the placeholder or the "otro" entry,
    // compared case-insensitively.
    if(binding.tvNameBank.text == "Selecciona tu banco" || binding.tvNameBank.text.toString().lowercase() == "otro") {
      binding.tvErrorBank.show()
      return false
    }
    if(binding.edTitular.text.isNullOrEmpty()){
      binding.tilTitular.isErrorEnabled = true
      binding.tilTitular.error = "Campo requerido"
      return false
    }
    if(binding.edRFC.text.isNullOrEmpty()){
      binding.tilRFC.isErrorEnabled = true
      binding.tilRFC.error = "Campo requerido"
      return false
    }
    return true
  }

  private fun setBancos(bancosName: ArrayList<String>) {
    arrayBancos = Utils.getListSimpleFromArray(bancosName)
  }

  /**
   * The local copy refers to the list current when the dialog opens, so the click handler indexes
   * the same list the adapter shows.
   */
  private fun showBankList(title: String) {
    val arrayBancos: ArrayList<SimpleListModel> = arrayBancos
    val (dialog1, dialogLayout) = Dialogos.showDialogLikeList(this)
    dialogLayout.txtTitle.text = title
    dialogLayout.listView.adapter = SimpleListAdapter(dialogLayout.root.context, R.layout.widget_list_item, arrayBancos)
    dialogLayout.listView.setOnItemClickListener { _, _, position, _ ->

      if(arrayBancos[position].title.lowercase() == "otro") {
        dialog1.dismiss()
        Dialogos.showEditTexDialog(this, "", "","Introduce el nombre del banco", false, "Aceptar", "Cancelar", 0, this)
      }
      else  {
        if(position >= 0){
          binding.tvErrorBank.show(false)
          binding.tvNameBank.typeface = Typeface.DEFAULT
          binding.tvNameBank.text = arrayBancos[position].title
          dialog1.dismiss()
        }else {
          binding.tvNameBank.typeface = Typeface.DEFAULT_BOLD
          binding.tvNameBank.text = "Selecciona tu banco"
        }
      }
    }
    dialog1.show()
  }

  /**
   * typeAction is only passed on to handleResponseInitCancel, which picks the cancel or the return
   * path from it.
   */
  private fun initCancel(typeAction: Int) {
    vmPedidosv2.initCancel(idReason, modelOrder?.productoSingle?.idRelacionPedidos.toString(),
      modelOrder?.numPedido.toString(), detailReason, typeInitCancel).observe(this) {
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val gson = Gson()
            val responseObject = gson.fromJson(it.data?.string(), ModelAyudaDinamicaInitCancel::class.java)
            if(responseObject.success == true) {
              handleResponseInitCancel(typeAction, responseObject)
            }else {
              Router.goGeneralError(this, true, false)
            }
          }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
        }
      }
    }
  }

  /**
   * Keeps the returned entries whose idMotivo is null or differs from idReason. Example: idReason
   * 5 with entries 5, 7 and null keeps 7 and null, so updateCancel runs; if only 5 is returned,
   * nothing is kept and the chain goes straight to sendCancelSingle or returnType.
   */
  private fun handleResponseInitCancel(typeAction: Int, responseReturnType: ModelAyudaDinamicaInitCancel?) {
    val arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = arrayListOf()
    responseReturnType?.datosInitCancel?.forEach {
      if(it.idMotivo != null) {
        if(it.idMotivo != idReason) arraylistToUpdate.add(it)
      } else arraylistToUpdate.add(it)
    }
    if(typeAction == ACTION_CANCEL) {
      if(arraylistToUpdate.size > 0) {
        updateCancel(typeAction, arraylistToUpdate)
      } else {
        sendCancelSingle()
      }
    }else  {
      if(arraylistToUpdate.size > 0) {
        updateCancel(typeAction, arraylistToUpdate)
      }else {
        returnType()
      }
    }
  }

  /**
   * Cancels the single product with the stored reason and detail; on success
   * checkDecisionToGoCancel picks the next screen.
   */
  private fun sendCancelSingle() {
    vmPedidosv2.cancelOrderSingle(idReason, detailReason, modelOrder?.numPedido.toString(), modelOrder?.productoSingle?.idRelacionPedidos.toString()).observe(this) {
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val gson = Gson()
            val responseObject = gson.fromJson(it.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
            if(responseObject.success == true) {
              checkDecisionToGoCancel()
            }else {
              Router.goGeneralError(this, true, false)
            }
          }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
        }
      }
    }
  }

  /**
   * Sends the kept entries with the current reason and detail, then continues with the same step
   * handleResponseInitCancel would have taken for an empty list.
   */
  private fun updateCancel(typeAction: Int, arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>
  ) {
    vmPedidosv2.updateCancel(arraylistToUpdate, idReason, detailReason).observe(this){
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            // The data is used directly as a list here rather than parsed from a body; a wrong
            // type throws and lands on the error screen through the catch.
            val responseObject = it.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>
            // Success requires one returned entry per entry sent; any size mismatch is an error.
            if(arraylistToUpdate.size == responseObject.size) {
              if(typeAction == ACTION_CANCEL) sendCancelSingle() else returnType()
            }else {
              Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
            }
          }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
        }
      }
    }
  }

  private fun returnType() {
    // A null store value turns into the text "null" through toString, so both the empty and the
    // "null" text are replaced with "0" before sending.
    var tiendaExterna = modelOrder?.productoSingle?.tiendExterna.toString()
    tiendaExterna = if(tiendaExterna.isEmpty() || tiendaExterna.lowercase() == "null") "0" else tiendaExterna
    vmPedidosv2.checkReturnType(2, modelOrder?.productoSingle?.idRelacionPedidos.toString(),
      modelOrder?.numPedido.toString(), tiendaExterna, modelOrder?.productoSingle?.idTienda.toString(), 0).observe(this) {
      when(it.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val gson = Gson()
            val responseObject = gson.fromJson(it.data?.string(), ModelAyudaDinamicaReturnType::class.java)
            if(responseObject.success == true) {
              // messageToShow picks the final text; several bodies hold HTML tags, and 5 and 6 add
              // the refund time text for the order's payment method from the view model.
              when(messageToShow) {
                1 -> showScreenMessage("¡Ya casi esta todo listo!", "En breve te enviaremos una guía de devolución por correo electrónico con todos los detalles que necesitas. " +
                        "<br><br>Tienes un plazo de <b>7 días</b> para devolver tu producto</br></br>")
                2 -> showScreenMessage("¡Ya casi esta todo listo!", "Nos pondremos en contacto para acordar la devolución de tu producto.")
                3 -> showScreenMessage("¡En proceso!", "<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte.")
                4 -> showScreenMessage("Casi hemos terminado", "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles.")
                5 -> showScreenMessage("¡Todo Listo!", "Quédate con el producto, tu reembolso ya está en camino. Procesaremos el monto a través del mismo método de pago de tu compra." +
                        "<br><br>Espera a ver el reembolso en tu cuenta${vmPedidosv2.getTimeReturnText(modelOrder?.idFormaPago.orZero())}.</br></br>")
                6 -> showScreenMessage("¡Todo listo!", "Hemos sido informados de que tu paquete pudo llegar vacío. Estamos investigando y te pedimos conservar el empaque." +
                        "<br><br>Espera a ver el reembolso en tu cuenta${vmPedidosv2.getTimeReturnText(modelOrder?.idFormaPago.orZero())}.</br></br>")
              }
            }else {
              Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
            }
          }catch (e : Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          Router.goGeneralError(this@RefundInformationActivity, doNotClearStack = true, finish = false)
        }
      }
    }
  }

  /**
   * Only the pre-shipment statuses navigate: to the refund detail when the order is present, else
   * to the orders home.
   */
  private fun checkDecisionToGoCancel() {
    when(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase()) {
      "preparando tu producto", "autorizado" -> {
        modelOrder?.let {
          RouterPedidos.goToRefundDetail(this@RefundInformationActivity, it, bankName)
        } ?: RouterPedidos.goToHomePedidos(this)
      }
      else -> {}
    }
  }

  /**
   * Checks run in a fixed order and the first match wins: idReason 111 gives message 6, then a
   * price below the minimum gives 5, then a guide type other than "automatica" gives 1, then a
   * product type other than "smallticket" gives 2. Only after these does the store id decide. Each
   * message path runs initCancel with ACTION_RETURN so that returnType shows it at the end.
   */
  private fun checkDecisionToGoReturn() {
    if(idReason == 111) {
      messageToShow = 6
      initCancel(ACTION_RETURN)
    }else {
      // Both sides default to zero; for example a price of 150 against a minimum of 200 selects
      // message 5.
      if(modelOrder?.productoSingle?.price.orZero() < vmPedidosv2.minPriceRequired.value.orZero()) {
        messageToShow = 5
        initCancel(ACTION_RETURN)
      }else {
        if(modelOrder?.productoSingle?.tipoGuiaEnvio.toString() != "automatica") {
          messageToShow = 1
          initCancel(ACTION_RETURN)
        } else {
          if(modelOrder?.productoSingle?.tipoProducto.toString() != "smallticket") {
            messageToShow = 2
            initCancel(ACTION_RETURN)
          } else {
            // The store id is checked as text, so a null id reads "null" and counts as missing.
            if(modelOrder?.productoSingle?.idTienda.toString().isNotEmpty()
              && modelOrder?.productoSingle?.idTienda.toString() != "null"
              && modelOrder?.productoSingle?.idTienda.toString() != "2430"
              && modelOrder?.productoSingle?.idTienda.toString() != "3496") {
              // For these stores, idReason 3 with a photo already uploaded ends with message 3;
              // otherwise the options screen gets the order, reason and detail.
              if( idReason == 3 && (modelOrder?.productoSingle?.uploadedPhoto == true)){
                messageToShow = 3
                initCancel(ACTION_RETURN)
              }else {
                if(modelOrder != null) RouterPedidos.goToReturnOptions(this@RefundInformationActivity, modelOrder!!, true, idReason, detailReason)
              }
            }else {
              // las tiendas 2430 y 3496 terminan el proceso con guía o código de tienda
              if(modelOrder?.productoSingle?.idTienda.toString().isNotEmpty() && modelOrder?.productoSingle?.idTienda.toString() != "null" && modelOrder?.productoSingle?.idTienda.toString() == "2430" || modelOrder?.productoSingle?.idTienda.toString() == "3496") {
                // The finish screens need both the order and modelReturnType; when either is null
                // nothing happens and the user stays here.
                if(returnType >= 0) {
                  if(returnType == 0) {
                    if(modelOrder != null && modelReturnType != null) {
                      RouterPedidos.goToFinishProcessGuide(this@RefundInformationActivity, modelOrder!!, packageName, modelReturnType!!)
                    }
                  }else {
                    if(modelOrder != null && modelReturnType != null) RouterPedidos.goToFinishProcessCodeStore(this@RefundInformationActivity, modelOrder!!, modelReturnType!!)
                  }
                } else {
                  RouterPedidos.goToHomePedidos(this)
                }
              }  else {
                RouterPedidos.goToHomePedidos(this)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Both dialog actions open the orders list with the same two flags, so closing the dialog either
   * way leaves this screen.
   */
  private fun showScreenMessage(title: String, body: String) {
    Dialogos.showDialogAyudaDinamica(this,1, title, body, "Regresar a mis pedidos", {
      Router.goPedidos(this, true, true)
    }, {
      Router.goPedidos(this, true, true)
    })
  }

  /**
   * Receives the typed bank name from the text dialog opened for "otro"; only view 1 is handled,
   * and for it the "val" value is uppercased, shown as the bank and stored in bankName.
   */
  override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
    dialog.dismiss()
    when(view) {
      1 -> {
        binding.tvErrorBank.show(false)
        binding.tvNameBank.typeface = Typeface.DEFAULT
        bankName = obj.getString("val").toString().uppercase()
        binding.tvNameBank.text = bankName
      }
    }
  }

}
