/*
 * Runs the payment-plan step of checkout. It reads routing flags from the intent, then requests
 * the order summary through CajaMainViewModel and uses its credit data to pick a path: load
 * promotions, go to credit acceptance, or go to OTP. Promotion JSON becomes a PromocionModel list
 * shown by the adapter. A click on a plan stores its title and months in vmPromociones, saves it
 * through setPromotion, and then opens confirm-payment or OTP. vmPromociones holds the mobile,
 * email and selected plan that the later routes read.
 */
package com.melvirel.claroshop.ui.caja.promocionesSears

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaPromocionesSearsBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CajaMultipedidoModel
import com.melvirel.claroshop.models.PromocionModel
import com.melvirel.claroshop.router.Router.Companion.goCajaSesionClose
import com.melvirel.claroshop.router.Router.Companion.goConfirmarPago
import com.melvirel.claroshop.router.Router.Companion.goGeneralError
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.caja.promocionesSears.adapters.CajaPromocionesSersAdapter
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaPromocionesSearsActivity : Hilt_CajaPromocionesSearsActivity(), InterfaceItems {

    private lateinit var binding: ActivityCajaPromocionesSearsBinding
    private val vmPromociones:CajaPromocionesSearsViewModel by viewModels()
    private val vmCajaMain: CajaMainViewModel by viewModels()
    @Inject lateinit var creditUtils: ICreditUtils

    private lateinit var loading: AlertDialog

    /**
     * Defaults to 0 when the extra is absent; only the value 10 sets isClickYRecoge.
     */
    private var viewComing: Int = 0
    /**
     * When true, loadMultipedido skips the credit checks and goConfirmPago uses iFrom 1 instead of
     * 11.
     */
    private var tcDepartamental = false
    var isClickYRecoge = false
    /**
     * Decides where validateActivityToGo goes once a promotion has been saved.
     */
    private var acceptCredit = false

    private lateinit var cajaPromocionesSersAdapter: CajaPromocionesSersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaPromocionesSearsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before init, because init starts the request whose result reads
        // tcDepartamental.
        getDataIntent()
        initRecyclerView()
        init()
    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        acceptCredit = intent.getBooleanExtra("acceptCredit", false)
        tcDepartamental = intent.getBooleanExtra("tcDepartamental", false)

        if (this.viewComing==10)
            this.isClickYRecoge = true
    }

    fun initRecyclerView(){
        cajaPromocionesSersAdapter = CajaPromocionesSersAdapter(this, this)
        binding.recyclerView.adapter = cajaPromocionesSersAdapter
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Elige tu plan de pago"
        // Created before any click can reach setPromotion, which shows and dismisses this dialog.
        loading = Dialogos.showLoading(this)
        binding.toolbar.imgBack.setOnClickListener { finish() }


        getMultipedido()
    }

    fun getMultipedido(){
        vmCajaMain.multipedido()
            .observe(this, Observer { response ->
                when(response.status){
                    Status.LOADING ->{}
                    Status.SUCCESS -> {
                        // A SUCCESS with any code other than 200 is treated as a failure; a 200
                        // with null data does nothing, so the loading layout stays on screen.
                        if (response.code == 200) {
                            response.data?.let { multipedio -> loadMultipedido(multipedio) }
                        }else{
                            goGeneralError(this, true, true)
                        }
                    }
                    Status.ERROR -> {
                        // A 401 sends the user to the closed-session screen; every other error
                        // goes to the general error screen.
                        if (response.code == 401)
                            goCajaSesionClose(this)
                        else
                            goGeneralError(this, true, true)
                    }
                }
            })
    }

    fun getPromociones(){
        vmPromociones.promociones_2
            .observe(this, Observer { response ->
                when(response.status){
                    Status.LOADING ->{}
                    Status.SUCCESS -> {
                        if (response.code == 200) {
                            // The raw body is read once with string() and turned into a JSONObject
                            // by convertToObject before parsing.
                            response.data?.let { loadPromociones(convertToObject(it.string()))  }
                        }else{
                            goGeneralError(this, true, true)
                        }

                    }
                    Status.ERROR -> {
                        if (response.code == 401)
                            goCajaSesionClose(this)
                        else
                            goGeneralError(this, true, true)
                    }
                }
            })
    }

    fun loadMultipedido(multipedio: CajaMultipedidoModel){
        // A null mobile or email is stored as an empty string, which goOtp later passes on.
        vmPromociones.mobile = multipedio.creditoClaroshop.mobile ?: ""
        vmPromociones.email = multipedio.creditoClaroshop.email ?: ""
        val newUser = multipedio.creditoClaroshop.newUser
        val type = multipedio.creditoClaroshop.type
        val creditAvailable = multipedio.creditoClaroshop.creditAvailable
        // The available credit is stored in creditUtils before any branch runs, so it is set on
        // every path.
        creditUtils.setCreditAvailable(creditAvailable)

        // Branches are checked in order. tcDepartamental wins even for a new user. A new user with
        // type 3 falls through: with a null mobile it goes to OTP with 12, and with a mobile set
        // it loads promotions.
        when {
            tcDepartamental -> {
                getPromociones()
            }
            newUser && type != 3 -> {
                goAceptarCredito(multipedio.total)
            }
            // Tests the raw mobile, not the empty-string value already stored in the view model.
            multipedio.creditoClaroshop.mobile == null -> {
                RouterCredito.goOtp(
                    this, 0, 12,  "", true,
                    false, "", false, false
                )
            }
            else -> {
                getPromociones()
            }
        }

    }

    fun goAceptarCredito(totalCompra: Double) {
        RouterCredito.goAceptarCredito(this, 12, totalCompra, true)
    }

    @Throws(JSONException::class)
    fun loadPromociones(data: JSONObject){
        // Runs before the "promocion" check, so the popup can appear even when the screen then
        // moves on to OTP.
        showCSPopUp(data)

        if(data.has("promocion")){
            binding.lyLoading.visibility = View.GONE
            binding.lyContainer.visibility = View.VISIBLE

            val promotionsArray = data.getJSONArray("promocion")
            for(i in 0 until promotionsArray.length()){
                // Each entry is parsed on its own; a malformed entry is logged to Crashlytics and
                // skipped, and the rest still load.
                try {
                    val promo = promotionsArray.getJSONObject(i)

                    val idFormaPago = promo.getString("idFormaPago")
                    val tituloPromocion = promo.getString("nombre")
                    val promoArray = promo.getJSONArray("datos")

                    // A header entry with zeroed numeric fields is added before createPromotions
                    // handles that group's "datos" array.
                    vmPromociones.promociones.add(PromocionModel(idFormaPago, tituloPromocion, 0, 0, 0, 0.0, 0))
                    vmPromociones.createPromotions(promoArray, tituloPromocion, idFormaPago)
                }catch(e: Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    }

            }

            // The adapter gets the whole accumulated list once, after the loop.
            cajaPromocionesSersAdapter.dataChange(vmPromociones.promociones)


        }else {
            // A response without a "promocion" key skips the plan list and goes straight to OTP.
            goOtp()
        }
    }

    @Throws(JSONException::class)
    fun showCSPopUp(obj: JSONObject) {

        obj.let{
            // Missing keys default to false and "0". The popup needs firstShop true and a discount
            // string other than exactly "0", so "0.00" still shows it.
            val primeraCompra = if(obj.has("firstShop")) obj.getBoolean("firstShop") else false
            val cantidadDescuento = if(obj.has("firstShopDiscount")) obj.getString("firstShopDiscount") else "0"
            if (primeraCompra && cantidadDescuento!="0") {
                Dialogos.dialogCSPrimerCompra(this, cantidadDescuento)
            }

        }

    }


    fun setPromotion(obj: JSONObject){

        vmPromociones.setPromotion(obj)
            .observe(this, Observer { response ->
                when(response.status){
                    Status.LOADING -> {
                        // The dialog blocks the screen while saving and is dismissed on both
                        // success and error.
                        loading.show()
                    }
                    Status.SUCCESS -> {
                        loading.dismiss()
                        validateActivityToGo()
                    }
                    Status.ERROR -> {
                        loading.dismiss()
                        if(response.code == 401)
                            goCajaSesionClose(this)
                        else
                            goGeneralError(this, true, true)
                    }
                }
            })
    }

    fun validateActivityToGo(){
        // After a successful save, accepted credit goes to payment confirmation; otherwise the
        // user goes to OTP.
        if(acceptCredit)
            goConfirmPago()
        else
            goOtp()

    }

    fun goOtp() {
        // Passes the mobile and plan title stored in the view model, so they must already be set.
        RouterCredito.goOtp(
            this, 412, 11, vmPromociones.mobile, false,
            false, vmPromociones.titleFormaPago, false, false
        )
    }

    private fun goConfirmPago() {
        // Example: tcDepartamental true gives iFrom 1; false gives 11.
        val iFrom = if(tcDepartamental) 1 else 11
        goConfirmarPago(
            this, iFrom, vmPromociones.titleFormaPago, finish = true
        )
    }

    override fun itemClick(action: String, json: JSONObject) {
        //nombre de la promocion
        vmPromociones.titleFormaPago = json.getString("label_tarjeta_departamental")
        vmPromociones.mesesSelected = json.getInt("meses")

        setPromotion(json)
    }
}
