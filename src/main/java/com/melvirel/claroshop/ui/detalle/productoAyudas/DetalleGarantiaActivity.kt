/*
 * Shows a product's warranty details: onCreate inflates the view binding, then initToolbar sets
 * the toolbar, a styled link to the warranty policy page, and the seller and manufacturer warranty
 * lines read from the launching Intent's extras.
 */
package com.melvirel.claroshop.ui.detalle.productoAyudas

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityDetalleGarantiaBinding
import com.melvirel.claroshop.router.Router

class DetalleGarantiaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetalleGarantiaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before initToolbar runs, because every view access goes
        // through this lateinit field.
        binding = ActivityDetalleGarantiaBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initToolbar()
    }

    private fun initToolbar() {
        binding.toolbar.tvTitle.text = "Garantía"
        binding.toolbar.tvTitle.gravity = Gravity.CENTER
        binding.toolbar.imgClose.setOnClickListener {
            finish()
        }

        val spanText = SpannableString("*Conoce más acerca de las Políticas de Garantía")

        // The listener sits on the whole TextView, so a tap anywhere on the text opens the policy
        // page, not only on the colored words.
        binding.tvPoliticasGarantia.setOnClickListener {
            Router.goWebviewLanding(
                this,
                "https://www.tienda.example/politica-devoluciones/",
                titleWebview = "Terminos y condiciones"
            )
        }

        spanText.setSpan(Unit, 10, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets 26 to 47 cover "Políticas de Garantía": index 26 is the P, and 47 is the
        // string's full length, so the exclusive end reaches the last character.
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.bluish)),
            26,
            47,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanText.setSpan(UnderlineSpan(), 26, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPoliticasGarantia.text = spanText

        val timeSeller = intent.getStringExtra("timeSeller")
        binding.tvSeller.text = "Garantía con Vendedor: $timeSeller"
        // A missing extra still produces text ending in "null", but the line is hidden whenever
        // the value is null or empty.
        binding.tvSeller.visibility = if (timeSeller.isNullOrEmpty()) View.GONE else View.VISIBLE

        val timeProducer = intent.getStringExtra("timeProducer")
        binding.tvProducer.text = "Garantía con Fabricante: $timeProducer"
        binding.tvProducer.visibility =
            if (timeProducer.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
