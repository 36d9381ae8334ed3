/*
 * Shows the confirmation after a credit payment to a third-party store, then sends the user to the
 * store's URL. onCreate reads the payment model and store name from the intent, fills the texts
 * from the payment template and wires the buttons. When a payment model is present, an 8-second
 * CountDownTimer updates the redirect text and opens the URL when it ends. The back and close
 * controls cancel the timer and open the URL at once. The system back press is swallowed, and the
 * timer is canceled in onDestroy.
 */
package com.melvirel.claroshop.ui.credito.checkout

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityCheckoutSuccessPayBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelDataPayment
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CheckoutSuccessPayActivity : Hilt_CheckoutSuccessPayActivity(){

    private val binding : ActivityCheckoutSuccessPayBinding by lazy {
        ActivityCheckoutSuccessPayBinding.inflate(layoutInflater)
    }
    private var dataPayment : ModelDataPayment? = null
    /**
     * Canceled before any manual redirect and in onDestroy, so onFinish cannot open the URL after
     * the user has already left.
     */
    private var countDownTimer: CountDownTimer? = null
    private var nameStore = ""
    /**
     * Authorization ID with "**" removed; set in setDatas and read by the copy button.
     */
    var externalID = ""
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun getExtras() {
        try {
            // From API 33 the typed getSerializableExtra returns null for a missing extra. The
            // older branch casts to a non-null type, so a missing extra throws into the catch,
            // skipping the store name and the tag event.
            dataPayment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("responsePayment", ModelDataPayment::class.java)
            } else {
                intent.getSerializableExtra("responsePayment") as ModelDataPayment
            }
            // toString() turns a missing store name into the text "null".
            nameStore = intent.getStringExtra("nameStore").toString()
            TagueoKeys.tagueoClick(this,"sccs_terceros_3",TagueoModel.tagueoCustomString("comercio",nameStore))
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            exception.printStackTrace()
        }
    }

    private fun initUi() {
        setDatas()
        // Without a payment model no timer starts, so the screen waits for a tap.
        dataPayment?.let {
            newCountDownTimer(8)
        }
    }

    private fun setDatas() = with(binding) {
        tvTitle.text = dataPayment?.template?.title
        tvSubtitle.text = dataPayment?.template?.subtitle

        val installemtns = dataPayment?.template?.installmenst.toString()
        // Every **...** segment in order; only the first is used below.
        val resultadoInstallments = this@CheckoutSuccessPayActivity.obtenerTextoEntreAsteriscos(installemtns)
        // Keeps the text before the first "**" and bolds only the first marked segment; everything
        // after it is dropped. For example, "Pagarás en **12 meses** sin intereses" becomes
        // "Pagarás en  <b>12 meses</b>". With no **...** pair, the bold segment is left empty.
        val finalStringInstallments = installemtns.substringBefore("**") + " <b>" + resultadoInstallments.firstOrNull().orEmpty() + "</b>"
        tvInstallments.text = Html.fromHtml(finalStringInstallments, Html.FROM_HTML_MODE_LEGACY)

        externalID = dataPayment?.template?.externalID.toString()
        // Strips every "**" marker, so the shown and copied ID hold only the plain text.
        externalID = externalID.replace("**","")
        tvIDAuthorization.text = Html.fromHtml("ID de Autorización <b>$externalID</b>", Html.FROM_HTML_MODE_LEGACY)

        tvDesc.text = dataPayment?.template?.description
        tvCreditCS.text = Html.fromHtml("Podrás ver tus movimientos y realizar tus pagos desde la sección <b>Crédito Claroshop</b>", Html.FROM_HTML_MODE_LEGACY)

    }

    private fun initListeners() = with(binding) {
        tvBack.setOnClickListener {
            TagueoKeys.tagueoClick(
                this@CheckoutSuccessPayActivity,
                "cccs_terceros_3_2",
                TagueoModel.tagueoCustomString("comercio",nameStore)
            )
            // Stop the timer first so its onFinish does not launch the URL a second time.
            countDownTimer?.cancel()
            openUrlInBrowser()
        }
        imvBack.setOnClickListener {
            TagueoKeys.tagueoClick(
                this@CheckoutSuccessPayActivity,
                "cccs_terceros_3_2",
                TagueoModel.tagueoCustomString("comercio",nameStore)
            )
            countDownTimer?.cancel()
            openUrlInBrowser()
        }
        imvCopyId.setOnClickListener {
            TagueoKeys.tagueoClick(
                this@CheckoutSuccessPayActivity,
                "cccs_terceros_3_1",
                TagueoModel.tagueoCustomString("comercio",nameStore)
            )
            val portapapeles = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", externalID)
            portapapeles.setPrimaryClip(clip)
            Toast.makeText(this@CheckoutSuccessPayActivity, "ID de autorización copiado", Toast.LENGTH_SHORT).show()
        }
        // An enabled lifecycle-bound callback consumes back presses while this activity is
        // started, so the user leaves only through a redirect.
        this@CheckoutSuccessPayActivity.onBackPressedDispatcher.addCallback(
            this@CheckoutSuccessPayActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // El botón de atrás no hace nada en esta pantalla.
                }
            })
    }

    private fun newCountDownTimer(segundos: Int) {
        var segundosRes = segundos
        // Ticks every 1000 ms for segundos seconds. CountDownTimer calls onTick right at start, so
        // with 8 the text first shows 7 and then counts down. The reset to 59 applies only if a
        // tick arrives once the count is already 0.
        countDownTimer = object : CountDownTimer((segundos * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (segundosRes > 0){
                    segundosRes -= 1
                } else {
                    segundosRes = 59
                }
                binding.tvTimeRedirect.text = "En ${segundosRes} segundos te llevaremos a ${ dataPayment?.template?.store }"
            }

            // Runs the same redirect as the buttons when the countdown ends.
            override fun onFinish() {
                openUrlInBrowser()
            }
        }.start()
    }

    internal fun openUrlInBrowser() {
        val url = dataPayment?.template?.buttonUrl
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        startActivity(intent)
        // finish() removes this screen, so returning from the browser does not show it again.
        finish()
    }

    /**
     * The lazy (.*?) stops at the nearest closing "**", so "a **x** b **y**" yields [x, y] rather
     * than one long match. Text with no pair gives an empty list.
     */
    fun obtenerTextoEntreAsteriscos(input: String): List<String> {
        val regex = Regex("\\*\\*(.*?)\\*\\*") // Busca dos asteriscos seguidos de cualquier número de caracteres, seguidos de dos asteriscos adicionales
        val matchResults = regex.findAll(input) // Encuentra todas las coincidencias en la cadena de entrada
        return matchResults.map { it.groupValues[1] }.toList() // Extrae el texto entre los asteriscos de cada coincidencia y lo convierte en una lista
    }
}
