/*
 * Shows the Claro Shop credit acceptance screen and starts the OTP step. onCreate reads the intent
 * extras before initUi, so initUi can choose between pay mode (viewComing 12, the default) and
 * apply mode, then builds the terms text, the available credit and the optional total. A click
 * calls validateCreditAcept, which observes the acceptance request and toggles the loading dialog
 * created in initUi. It stores the response code, and for a 412 also the phone number from the
 * error body, then passes code, viewComing and phone to goOtp. A 500 goes to the general error
 * screen instead.
 */
package com.melvirel.claroshop.ui.credito.aceptarCredito

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAceptarCreditoCsactivityBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AceptarCreditoCSActivity : Hilt_AceptarCreditoCSActivity() {
    private val binding : ActivityAceptarCreditoCsactivityBinding by lazy {
        ActivityAceptarCreditoCsactivityBinding.inflate(layoutInflater)
    }

    @Inject lateinit var creditUtils: ICreditUtils
    private lateinit var loading : AlertDialog
    /**
     * Response code passed to the OTP screen; it stays 0 until a SUCCESS or a non-500 ERROR
     * arrives.
     */
    private var code = 0
    private var viewComing = 12
    /**
     * Set only from a 412 error body; otherwise goOtp passes an empty string.
     */
    private var telefono = ""
    private var totalCompra = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        dataIntent()
        initUi()
    }

    fun dataIntent() {
        viewComing = intent.getIntExtra("viewComing",12)
        totalCompra = intent.getDoubleExtra("totalCompra",0.0)

    }

    fun initUi() {
        // Created here but shown only by validateCreditAcept, so initUi must run before any click
        // reaches it.
        loading = Dialogos.showLoading(this)

        binding.header.tvTitle.text = "Crédito Claro Shop"
        val text = "Al dar clic en Pagar con Crédito ClaroShop, aceptas los Terminos y Condiciones"
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.goWebviewLanding(this@AceptarCreditoCSActivity,"https://www.shop.example/contrato-credito", titleWebview = "Credito Claroshop")
            }
        }

        //Span para cambiar el texto de una parte de la cadena a negrillas
        val boldStyle = StyleSpan(Typeface.BOLD)

        // Crear un SpannableString para aplicar el cambio de color y estilo de negrilla
        val spannableString = SpannableString(text)
        // The offsets are tied to the literal text: 56 to 78 is "Terminos y Condiciones" up to the
        // string's end, so editing the sentence means recounting them.
        spannableString.setSpan(clickableSpan, 56, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val blueColor = ContextCompat.getColor(this, R.color.bluish)
        spannableString.setSpan(ForegroundColorSpan(blueColor), 56, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 15 to 42 covers "Pagar con Crédito ClaroShop" and stops before the comma.
        spannableString.setSpan(boldStyle, 15, 42, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        binding.tvTerminos.text = spannableString
        // Without LinkMovementMethod the ClickableSpan is drawn but does not receive taps.
        binding.tvTerminos.movementMethod = LinkMovementMethod.getInstance()

        //Credito disponible
        val tuDisponible = creditUtils.getCreditAvailable()
        binding.tvCredito.text = Utils.numberFormat(tuDisponible)

        if (totalCompra > 0.0){
            binding.tvPagar.visibility = View.VISIBLE
            binding.tvPagar.text = "TOTAL A PAGAR: ${Utils.numberFormat(totalCompra)}"
        }

        // 12 is also the default when the extra is missing, so pay mode is used unless the caller
        // passes another value.
        if (viewComing == 12) {
            binding.lyPagar.visibility = View.VISIBLE
            binding.btn.text = "Pagar con crédito ClaroShop"
        } else{
            binding.lyPagar.visibility = View.GONE
            binding.btn.text = "Quiero mi crédito Claroshop"
        }
    }

    fun validateCreditAcept() {
        val response : LiveData<NetworkResponse<ResponseBody>> = creditUtils.getValidateCreditAccept()
        response.observe(this) {res ->
            when(res.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    code = res.code
                    goOtp()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 500 ends the flow at the general error screen; every other error code
                    // still continues to the OTP screen with that code.
                    if (res.code == 500) {
                        Router.goGeneralError(this@AceptarCreditoCSActivity,true,true)
                    } else {
                        code = res.code
                        if (code == 412) {
                            try {
                                // Reads data.mobile from the error JSON; if parsing throws, the
                                // exception goes to Crashlytics and telefono keeps its previous
                                // value.
                                telefono = res.error?.getJSONObject("data")?.getString("mobile").toString()
                                code = res.code
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                        goOtp()
                    }
                }
            }
        }
    }

    fun goOtp() {
        RouterCredito.goOtp(this,code, viewComing, telefono, true)
    }

    /**
     * Takes a View so it matches the click-handler signature; the view itself is ignored.
     */
    fun validateCreditAcept(view: View) {
        validateCreditAcept()
    }

    fun goBack(view: View) {
        finish()
    }
}
