/*
 * Builds a help screen with three collapsible sections and two inline text links, all filled from
 * literal strings. onCreate inflates the lazy binding and sets it as content. It then fills the
 * toolbar and texts before wiring the header listeners, so every panel already has its text when
 * it is first expanded. Each header listener flips its panel's visibility and rotates its arrow
 * icon. The two link spans open an in-app web view through Router, with a different page title for
 * each link.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaOtherHelpBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.UtilsFunctions.show

class AyudaDinamicaOtherHelpActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * refers to the view tree that is on screen.
     */
    private val binding: ActivityAyudaDinamicaOtherHelpBinding by lazy {
        ActivityAyudaDinamicaOtherHelpBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
        initListeners()
    }

    private fun initUi() {
        initToolbar()
        setDatas()
    }

    /**
     * The back arrow in the custom toolbar finishes this activity, returning to whatever sits
     * beneath it on the back stack.
     */
    private fun initToolbar() = with(binding) {
        toolbarAyudaOtherHelp.tvTitle.text = "¿Cómo podemos ayudarte?"
        toolbarAyudaOtherHelp.tvTitle.typeface = Typeface.DEFAULT_BOLD
        toolbarAyudaOtherHelp.imvBack.setOnClickListener {
            finish()
        }
    }

    private fun setDatas() = with(binding) {
        receive1.tvTexto.text =
            "Cerciórate que no lo haya recibido por ti algún familiar, amigo, vecino o personal de tu edificio"
        receive2.tvTexto.text = "Comunícate con la paquetería para verificar el estatus de tu envío"
        receive3.tvTexto.text = "Comprueba la dirección de entrega que seleccionaste en tu compra"

        setClickComunicate()

        setClickInvoice()

        invoice2.tvTexto.text =
            "Para productos de proveedores de Marketplace, el proveedor generará tu factura. Solicítala a nuestro centro de atención a clientes proporcionando RFC, Razón Social, Dirección Fiscal, Número de Pedido y Artículo a facturar"
    }

    /**
     * Only the characters from 44 to 67 of the sentence are tappable and tinted with the primary
     * color, and tapping them opens a web view titled "Contacto".
     */
    private fun setClickComunicate() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.goWebviewLanding(
                    this@AyudaDinamicaOtherHelpActivity,
                    "https://www.google.com.mx/",
                    titleWebview = "Contacto"
                )
            }
        }

        // Range of "comunicate con nosotros" at the end of the text
        val positionIni = 44
        // The offsets are counted by hand: "comunicate" starts at index 44 and the sentence is 67
        // characters long, so the span runs to its end. Editing the text without recounting shifts
        // the link, and an end past the length makes setSpan throw.
        val posFinal = 67

        val spannable = SpannableString("Si ya has verificado estos puntos por favor comunicate con nosotros")

        spannable.setSpan(clickableSpan, positionIni, posFinal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources, R.color.primary, null
                )
            ), positionIni, posFinal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvComunicate.text = spannable
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would be colored but would not respond.
        binding.tvComunicate.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setClickInvoice() {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.goWebviewLanding(
                    this@AyudaDinamicaOtherHelpActivity,
                    "https://www.google.com.mx/",
                    titleWebview = "Facturación"
                )
            }
        }

        // Range of "Facturación electrónica" at the end of the text
        val positionIni = 112
        // "Facturación" begins at index 112 and "electrónica" ends at 135, the full string length,
        // so the same recounting applies whenever this sentence changes.
        val posFinal = 135

        val spannable = SpannableString("Para productos de proveedores como Amigo kit, Sears y Sanborns, puedes generar una factura en nuestro portal en Facturación electrónica")

        spannable.setSpan(clickableSpan, positionIni, posFinal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources, R.color.primary, null
                )
            ), positionIni, posFinal, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvInvoice2.text = spannable
        binding.tvInvoice2.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The three headers share one pattern: a VISIBLE panel is hidden and its arrow set to 90
     * degrees, otherwise the panel is shown and the arrow set to -90 degrees.
     */
    private fun initListeners() = with(binding) {
        lyNotReceive.setOnClickListener {
            // Any state other than VISIBLE, including INVISIBLE or GONE, counts as collapsed, so
            // the first tap shows the panel unless the layout starts it visible.
            if (lyContentReceive.visibility == View.VISIBLE) {
                lyContentReceive.show(false)
                imvReceive.rotation = 90f
            } else {
                lyContentReceive.show()
                imvReceive.rotation = -90f
            }
        }

        lyInvoice.setOnClickListener {
            if (lyContentInvoice.visibility == View.VISIBLE) {
                lyContentInvoice.show(false)
                imvInvoice.rotation = 90f
            } else {
                lyContentInvoice.show()
                imvInvoice.rotation = -90f
            }
        }

        lyTimeRefound.setOnClickListener {
            if (cvContentTimeRefound.visibility == View.VISIBLE) {
                cvContentTimeRefound.show(false)
                imvTimeRefound.rotation = 90f
            } else {
                cvContentTimeRefound.show()
                imvTimeRefound.rotation = -90f
            }
        }
    }
}
