/*
 * Shows installation-service information with a toolbar and a styled terms link; all setup happens
 * in initToolbar, which onCreate calls once the view binding is inflated and set as content.
 */
package com.melvirel.claroshop.ui.detalle.productoAyudas

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityDetalleServicioInstalacionBinding
import com.melvirel.claroshop.router.Router

class DetalleServicioInstalacionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetalleServicioInstalacionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleServicioInstalacionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.tvTitle.text = "Servicio de instalación"
        binding.toolbar.tvTitle.gravity = Gravity.CENTER
        binding.toolbar.imgClose.setOnClickListener {
            finish()
        }

        val spanText = SpannableString("*Consulta Términos y condiciones.")

        // Tapping anywhere on the TextView opens the terms page in the in-app webview through
        // Router, and the URL carries the native-app query flag.
        binding.tvTerminos.setOnClickListener {
            Router.goWebviewLanding(
                this,
                "https://www.almacen.example/terminos-condiciones?isNativeApp=true",
                titleWebview = "Terminos y condiciones"
            )
        }

        spanText.setSpan(Unit, 10, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets 10 to 33 cover "Términos y condiciones.": index 10 is the T after "*Consulta ",
        // and 33 is the string's full length, so the closing period is colored and underlined too.
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.bluish)),
            10,
            33,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(UnderlineSpan(), 10, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTerminos.text = spanText
    }
}
