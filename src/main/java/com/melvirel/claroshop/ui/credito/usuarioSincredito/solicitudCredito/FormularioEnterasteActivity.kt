/*
 * The form JSON arrives as an extra, receives one answer here, and goes on whole to
 * RouterCredito.goToFormulario, with the cp, calle and telmex extras passed through unchanged. The
 * radio group sets enteraste, which both shows the free-text field for "Otro" and decides what
 * Continuar sends.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityFormularioEnterasteBinding
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

/**
 * Form step after the ID scan: how the applicant heard of the credit. "Otro" asks for the text.
 * The postal code and street read from the ID go on to the address step.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormularioEnterasteActivity : Hilt_FormularioEnterasteActivity() {

    private val binding by lazy { ActivityFormularioEnterasteBinding.inflate(layoutInflater) }
    private var formulario = JSONObject()
    private var cp = ""
    private var calle = ""
    private var telmex = false
    private var enteraste = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra must hold JSON object text; when it is missing, toString yields "null", which
        // JSONObject rejects with JSONException.
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        cp = intent.getStringExtra("cp").orEmpty()
        calle = intent.getStringExtra("calle").orEmpty()
        telmex = intent.getBooleanExtra("telmex", false)
        binding.toolbarCreditEnteraste.toolbar.setNavigationOnClickListener { finish() }
        binding.edtOtro.visibility = View.GONE
        initListeners()
    }

    private fun initListeners() {
        binding.rgEnteraste.setOnCheckedChangeListener { _, checkedButton ->
            enteraste = when (checkedButton) {
                R.id.rb_selected_facebook -> "Facebook"
                R.id.rb_selected_google -> "Google"
                R.id.rb_selected_instagram -> "Instagram"
                R.id.rb_selected_recomendacion -> "Recomendación"
                R.id.rb_selected_tiktok -> "TikTok"
                R.id.rb_selected_youtube -> "YouTube"
                R.id.rb_selected_otro -> "Otro"
                else -> ""
            }
            binding.edtOtro.visibility = if (enteraste == "Otro") View.VISIBLE else View.GONE
        }
        binding.btnContinuar.setOnClickListener {
            // For "Otro" the typed text is sent, trimmed. Blank text counts as no answer and shows
            // the error, so the word "Otro" itself is never sent.
            val respuesta = if (enteraste == "Otro") binding.edtOtro.text.toString().trim() else enteraste
            if (respuesta.isEmpty()) {
                Dialogos.showError(this, "Selecciona una opción")
            } else {
                siguiente(respuesta)
            }
        }
    }

    private fun siguiente(respuesta: String) {
        try {
            // put replaces an earlier value, so coming back and choosing again sends only the
            // latest answer.
            formulario.put("Enteraste", respuesta)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        RouterCredito.goToFormulario(this, formulario, cp, calle, telmex)
    }
}
