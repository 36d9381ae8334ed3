/*
 * Shows the last step of a return once its shipping guide exists: it reads the order, return type
 * and package name from the intent, fills the toolbar and two messages, and wires the buttons.
 * getExtras must run before initUi, because setDatas reads packageName and modelOrder. Back
 * navigation is replaced so that leaving goes to the orders home, and the Finish button goes
 * through that same path. Download and share both act on the guide URL held by modelReturnType.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.ayudaDinamicav2

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityFinishReturnProcessGuideBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class FinishReturnProcessGuideActivity : Hilt_FinishReturnProcessGuideActivity() {

    private val binding by lazy { ActivityFinishReturnProcessGuideBinding.inflate(layoutInflater) }
    private var packageName = ""

    private var modelOrder: ModelPedidosV2? = null
    private var modelReturnType: ModelAyudaDinamicaReturnType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        getExtras()
        initUi()
        initListeners()
    }


    private fun getExtras() {
        try {
            packageName = intent.getStringExtra("packageName").toString()
            // From API 33 the typed getSerializableExtra is used; older versions read the extra
            // untyped and cast it.
            modelOrder = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                // A failed cast here throws inside the shared try, so modelReturnType is then
                // never read and stays null.
                intent.getSerializableExtra("order") as ModelPedidosV2
            }
            modelReturnType = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    "returnType",
                    ModelAyudaDinamicaReturnType::class.java
                )
            } else {
                intent.getSerializableExtra("returnType") as ModelAyudaDinamicaReturnType
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }


    private fun initUi() {
        initToolbar()
        setDatas()
    }

    private fun setDatas() {
        setReturnDate()
        binding.tvMessagePackage.setText("Llama a $packageName para agendar tu recolección o lleva el paquete a cualquiera de sus oficinas.")
    }

    private fun setReturnDate() {
        // Date comes as "dd-MM-yyyy hh:mm:ss"; only the date part is used
        val date =
            modelOrder?.productoSingle?.fechaLimieDevolucion
                ?.split(" ")?.get(0)?.split("-")
        // Built as day, month name, year. The month part goes through toIntOrNull, so "07" becomes
        // 7 for Utils.getMonthString, and a non-numeric month gives empty text before uppercasing.
        val returnDate =
            "${date?.get(0)} ${
                date?.get(1)?.toIntOrNull()?.let { Utils.getMonthString(it) }.orEmpty()
                    .uppercase()
            } ${date?.get(2)}"

        // toHtmlSpan is needed so the br tags in the text render as line breaks.
        binding.tvMessage.setText(
            Utils.toHtmlSpan("Asegúrate de empaquetar tu producto cuidadosamente y envíalo antes del $returnDate. <br><br>Revisa tu correo electrónico, te hemos enviado la guía de devolución con las instrucciones detalladas.</br></br>")
        )
    }

    private fun initToolbar() {
        binding.toolbarFinishProcess.toolbar.title = "¿Tu guía está lista?"
        binding.toolbarFinishProcess.toolbar.setTitleTextAppearance(
            this,
            R.style.Toolbar_TitleBold
        )

        // The navigation icon is removed, so the screen can only be left by system back or the
        // Finish button.
        binding.toolbarFinishProcess.toolbar.navigationIcon = null
    }

    private fun initListeners() {

        // The callback is enabled from the start, so every back press opens the orders home
        // instead of finishing this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                RouterPedidos.goToHomePedidos(this@FinishReturnProcessGuideActivity)
            }
        })

        binding.btnDownloadGuide.setOnClickListener {
            //Para que descarge la guia
            Utils.descargarArchivo(this, modelReturnType?.urlShippingGuide.toString())
        }

        binding.btnShareGuide.setOnClickListener {
            //Para que compartir la guia
            Utils.goShare(this, modelReturnType?.urlShippingGuide.toString())
        }

        binding.btnFinish.setOnClickListener {
            // Dispatching back runs the callback above, so Finish also lands on the orders home.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.tvTutorial.setOnClickListener {
            //Ruta a la landing
            RouterPedidos.goLandingHelp(this, "https://www.tienda.example/c/instrucciones/")
        }
    }
}
