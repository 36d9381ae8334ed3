/*
 * Shows the amount to pay in a Sears or Sanborns store, with a payment code and its barcode, and
 * lets the user save that screen to the gallery. The code is read from the card_number preference
 * and shown both as text and as a barcode image that Glide fetches with the code in the query
 * string. descargar hides the toolbar, capture layout and button and shows a header. A posted task
 * then takes the screenshot, restores the layout through showUi on every outcome and reports the
 * result in a snackbar.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityCreditoPagoTiendaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.SaveImageInToGalery
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoPagoTiendaActivity : Hilt_CreditoPagoTiendaActivity() {

    private val binding: ActivityCreditoPagoTiendaBinding by lazy {
        ActivityCreditoPagoTiendaBinding.inflate(layoutInflater)
    }

    /** Variables **/
    private var amountToPay = 0.0

    /** Componentes ui **/
    private lateinit var loading: Dialog
    private lateinit var customSnack: CustomSnack

    /** External interfaces */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_10")
        getExtras()
        initUi()
    }

    private fun getExtras() {
        intent.also {
            // Without the extra, the amount stays 0.0.
            amountToPay = it.getDoubleExtra("amountToPay", 0.0)
        }
    }

    fun initUi() {
        initToolbar()

        loading = Dialogos.showLoadingCredit(this)
        customSnack = CustomSnack(this, binding.root)

        binding.monto.text = Utils.numberFormat(amountToPay)

        getCode()
    }

    private fun initToolbar() {
        binding.toolbarPayStore.title.text = Html.fromHtml("<b>Pago en tienda Sears/Sanborns</b>", Html.FROM_HTML_MODE_LEGACY);
        binding.toolbarPayStore.close.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_10_2")
            finish()
        }
    }

    private fun getCode(){
        val code = preferencesManager.getStringPrefVal("card_number")
        binding.clabe.text = code
        // Glide loads the image asynchronously, so the barcode can appear after the text code.
        Glide.with(this).load("https://www.shop.example/barcodeGen.php?code=$code").into(binding.codigoBarras);
    }

    /**
     * hideUi runs during the click itself. The capture is posted as a separate main-thread task,
     * so it runs only after this handler returns.
     */
    fun descargar(view: View) {
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_10_1")
        hideUi()

        // Captures the screen with the toolbar and button hidden, then restores them
        Handler(Looper.getMainLooper()).post(Runnable {
            try {
                // This sleep blocks the main thread for 500 ms before the screenshot is taken.
                Thread.sleep(500)
                val snap = SaveImageInToGalery.takeScreenShot(this)
                // A null screenshot is treated as a failure and shows the same message as a thrown
                // error.
                if (snap == null) {
                    showUi()
                    customSnack.showMessage("Ha ocurrido un error", 0)
                } else {
                    showUi()
                    customSnack.showMessage("Se descargó en tu galería el código de pago.", 1)
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
                showUi()
                customSnack.showMessage("Ha ocurrido un error", 0)
            }
        })
    }

    /**
     * hideUi and showUi set the same four views to opposite states, and the header is visible only
     * while a capture is in progress.
     */
    fun hideUi() {
        binding.toolbarPayStore.toolbar.visibility = View.GONE
        binding.header.visibility = View.VISIBLE
        binding.lyCaptura.visibility = View.GONE
        binding.btn.visibility = View.GONE

    }

    fun showUi() {
        binding.toolbarPayStore.toolbar.visibility = View.VISIBLE
        binding.header.visibility = View.GONE
        binding.lyCaptura.visibility = View.VISIBLE
        binding.btn.visibility = View.VISIBLE
    }

}
