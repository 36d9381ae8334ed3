/*
 * Shows the refund details for one order product: the order passed in the intent supplies the
 * amount, product and payment method, while the view model fetches the order detail whose return
 * history fills a status list and a message. onCreate reads the extras first, because
 * initObservers uses the order's number and product relation id for the request. Each status from
 * the returned LiveData shows or dismisses a shared loading dialog. A failed request opens an
 * error dialog whose buttons come back through clickViewDialog to retry or leave, and both back
 * presses and the exit button lead to the orders home.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityRefundDetailBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Detail
import com.melvirel.claroshop.models.ModelPedidosV2HistorialReturn
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.RefundAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class RefundDetailActivity : Hilt_RefundDetailActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Stays null when the extras cannot be read; later reads use safe calls, but the detail
     * request still needs its ids.
     */
    private var modelOrder : ModelPedidosV2? = null
    private val vmPedidosv2 : Pedidosv2ViewModel by viewModels()
    private val binding by lazy { ActivityRefundDetailBinding.inflate(layoutInflater) }
    /**
     * Created in initUi, which must run before initObservers so the LOADING branch has a dialog to
     * show.
     */
    private lateinit var loading: AlertDialog

    //DIALOG CONTROL
    private var DIALOG_ERROR_DETAIL = 0

    //ADAPTER
    private var adapterRefund: RefundAdapter? = null

    /**
     * Raw bank name from the intent, reformatted only when the order was paid in cash.
     */
    private var bankName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()

        initUi()
        initObservers()
        initListeners()
    }

    /**
     * Reads the serialized order with the typed overload on API 33 and later and with a cast
     * before that; any failure is recorded to Crashlytics and leaves the fields at their defaults.
     */
    private fun getExtras(){
        try {
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                intent.getSerializableExtra("order") as ModelPedidosV2
            }
            bankName = intent.getStringExtra("bankName").toString()
        }catch (e : Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi(){
        loading = Dialogos.showLoading(this)
        initListeners()
    }

    private fun initObservers(){
        // Both ids pass through toString and then toLong, so each must be present and numeric,
        // since a missing value reaches toLong as the text null. Calling this again, as the retry
        // does, requests a new LiveData and observes it as well.
        vmPedidosv2.getOrderDetail(modelOrder?.numPedido.toString().toLong(), modelOrder?.productoSingle?.idRelacionPedidos.toString().toLong()).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    try {
                        // The response body is read as a string and parsed by Gson; a parse
                        // failure falls through to setDatas(null), so the header still renders
                        // from the intent order, only without the history.
                        val orderDetail = Gson().fromJson(it.data?.string(), ModelPedidosV2Detail::class.java)

                        setDatas(orderDetail)
                    }catch (e : Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        setDatas(null)
                    }

                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()
                    // DIALOG_ERROR_DETAIL tags this dialog so clickViewDialog can tell which
                    // dialog its buttons belong to.
                    Dialogos.showGeneralDialog(
                        this, "Error", "Inténtalo nuevamente.", false,
                        "Aceptar", "Cancelar", DIALOG_ERROR_DETAIL, this
                    )
                }
            }
        }
    }

    private fun setDatas(orderDetail : ModelPedidosV2Detail?){
        UtilsFunctions.show(binding.root)

        binding.apply {

            // A null price shows as zero through orZero, formatted with two decimals.
            tvAmountRefund.text = Utils.numberFormat(UtilsFunctions.orZero(modelOrder?.productoSingle?.price), 2)

            val formaPagoNecesaria = UtilsFunctions.orZero(modelOrder?.idFormaPago)
            //Here verify payment cash
            if(vmPedidosv2.verifyCashPay(formaPagoNecesaria)){
                UtilsFunctions.show(lyPaymentMethodWithImage, false)
                UtilsFunctions.show(tvBankName)

                var bnkName = bankName.lowercase()
                //Capitalize the bank name
                var newBankName = ""
                // Capitalizes each word and forces a single Banco prefix: "BANCO EJEMPLO" becomes
                // "banco ejemplo", then " Banco Ejemplo", then "  Ejemplo" once Banco is removed,
                // and finally "Banco Ejemplo". A name without the word simply gets it prepended.
                try {
                    bnkName.split(' ').forEach {
                        newBankName += " ${it.replaceFirstChar { char -> char.uppercase() }}"
                    }

                    if(newBankName.isEmpty()) newBankName = bankName

                    newBankName = newBankName.replace("Banco", "")
                    newBankName = "Banco ${newBankName.trim()}"
                }catch (e : Exception){}

                binding.tvBankName.text = newBankName
            }else{
                UtilsFunctions.show(lyPaymentMethodWithImage)
                UtilsFunctions.show(tvBankName, false)

                imvPaymentMethod.load(modelOrder?.imagenMetodoPago)
                tvPaymentMethodDesc.text = modelOrder?.formaDePago.toString()
            }

            // Requires the detail to hold at least one data entry with at least one product and a
            // non-null return history; that first product's history drives both the status list
            // and the message.
            if (orderDetail != null) {
                initRecyclerStatus(orderDetail.data[0]?.productos?.get(0)?.historialDevolucion!!)
                verifyMessagePaymentMethod(orderDetail.data[0]?.productos?.get(0)?.historialDevolucion!!)
            }

            imvProduct.load(modelOrder?.productoSingle?.urlImage)
            tvNameProduct.text = Utils.toHtmlSpan(modelOrder?.productoSingle?.nameProduct.toString())
        }
    }

    private fun verifyMessagePaymentMethod(historialReturn : ArrayList<ModelPedidosV2HistorialReturn>){
        // toString turns a null message into the text "null", so that literal is filtered out
        // along with empty text; the first entry with real text wins.
        val verifyMessage = historialReturn.firstOrNull {
            it.mensaje?.mensajeLargo.toString().isNotEmpty() && it.mensaje?.mensajeLargo.toString().lowercase() != "null"
        }

        if(verifyMessage != null){
            binding.tvMessageRefund.text = Utils.toHtmlSpan(verifyMessage.mensaje?.mensajeLargo.toString())
        }else{
            // This default stays when the payment form is null or matches none of the groups
            // below; each group constant is tested with in, and a match replaces the text with
            // that group's timing message.
            var generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Revisaremos tu información y una vez que confirmemos tus datos recibirás tu reembolso en <b>48 horas hábiles</b></br></br>"
            when(modelOrder?.idFormaPago){
                in PendientePagoPedidosActivity.FORMA_PAGO_TCD -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Es probable que le tome a tu institución financiera entre <b>3 a 10 días hábiles</b> realizar tu reembolso.</br></br>"
                }
                in PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Espera unos minutos para ver el reembolso en tu saldo. Este también se vera reflejado en el siguiente Estado de cuenta de tu Crédito Claro Shop.</br></br>"
                }
                in PendientePagoPedidosActivity.FORMA_PAGO_TELMEX -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Puede tomar hasta dos ciclos de facturación después de tu próxima fecha de corte para que el nuevo saldo sea visible en tu cuenta.</br></br>"
                }
                in PendientePagoPedidosActivity.FORMA_PAGO_PAYPAL -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Espera unos minutos para ver reflejado el reembolso en tu cuenta Paypal.</br></br>"
                }
                in PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Tu reembolso se verá reflejado en máximo <b>72 horas hábiles</b> y lo podrás observar en tu próximoa fecha de corte.</br></br>"
                }
                in PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS -> {
                    generateLabel = "<b>¡Estamos procesando tu solicitud!</b> <br><br>Tu reembolso se verá reflejado en máximo <b>72 horas hábiles</b> y lo podrás observar en tu próximoa fecha de corte.</br></br>"
                }
            }

            binding.tvMessageRefund.text = Utils.toHtmlSpan(generateLabel)
        }
    }

    /**
     * Builds a fresh adapter on every call and hides the list when the history is empty.
     */
    private fun initRecyclerStatus(historialReturn : ArrayList<ModelPedidosV2HistorialReturn>){
        if(historialReturn.size > 0){
            adapterRefund = RefundAdapter().also {
                it.submitList(historialReturn)
                binding.rvRefundDetails.adapter = it
            }

            UtilsFunctions.show(binding.rvRefundDetails)
        }else{
            UtilsFunctions.show(binding.rvRefundDetails, false)
        }
    }

    private fun initListeners(){
        binding.apply {
            // Routed through the dispatcher so the exit button runs the same callback as the
            // system back.
            btnExit.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            onBackPressedDispatcher.addCallback(this@RefundDetailActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back goes to the orders home and finishes this screen instead of returning
                    // to the previous one.
                    RouterPedidos.goToHomePedidos(this@RefundDetailActivity)
                    finish()
                }
            })
        }
    }

    /**
     * For the error dialog, view 1 retries the detail request by observing a new one; any other
     * button goes to the orders home without finishing this activity.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == DIALOG_ERROR_DETAIL) {
            if (view == 1) {
                initObservers()
            } else {
                RouterPedidos.goToHomePedidos(this)
            }
        }
    }
}
