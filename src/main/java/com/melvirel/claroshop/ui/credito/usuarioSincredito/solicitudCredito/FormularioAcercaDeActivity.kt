/*
 * Credit application screen that asks for marital status and housing type. It reads the form JSON
 * and a telmex flag from the launching intent, and records each radio choice in a field. When
 * continue is pressed and both choices are set, it adds them to the form under two keys and passes
 * the form and flag to RouterCredito.goToOcupacion. If either choice is missing, it shows an error
 * dialog instead.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityFormularioAcercaDeBinding
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class FormularioAcercaDeActivity : Hilt_FormularioAcercaDeActivity() {

    private val binding by lazy{ ActivityFormularioAcercaDeBinding.inflate(layoutInflater) }
    /**
     * Both fields start empty and stay empty until the user picks an option in the matching group.
     */
    private var estadoCivil = ""
    private var tipoVivienda = ""
    /**
     * Form data carried from the previous steps; this screen adds its two answers to it before
     * passing it on.
     */
    private var formulario =  JSONObject()
    private var telmex = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        // A missing extra becomes the text "null" through toString(), which does not parse as a
        // JSON object, so the constructor throws a JSONException in that case.
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        // Defaults to false when the intent has no such extra.
        telmex = intent.getBooleanExtra("telmex", false)
    }

    private fun initUi() {
        initToolbar()
    }

    private fun initToolbar() {
        // The back arrow closes the screen without adding either choice to the form.
        binding.toolbarCreditAbout.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbarCreditAbout.determinateBar.progress = 40
    }

    private fun initListeners() {

        binding.rgEstadoCivil.setOnCheckedChangeListener { _, checkedButton ->
            when(checkedButton){
                // These words are stored as they are under the "About_you" key.
                R.id.rb_selected_casado -> estadoCivil = "Casado"
                R.id.rb_selected_divorciado -> estadoCivil = "Divorciado"
                R.id.rb_selected_soltero -> estadoCivil = "Soltero"
                R.id.rb_selected_viudo -> estadoCivil = "Viudo"
            }
        }

        binding.rgVivienda.setOnCheckedChangeListener { _, checkedButton ->
            when(checkedButton){
                // These single-letter codes are what gets stored under "Type_house".
                R.id.rb_selected_compartida -> tipoVivienda = "D"
                R.id.rb_selected_papas -> tipoVivienda = "P"
                R.id.rb_selected_propia -> tipoVivienda = "O"
                R.id.rb_selected_rentada -> tipoVivienda = "R"
                R.id.rb_selected_otro -> tipoVivienda = "X"
            }
        }
        binding.btnContinuar.setOnClickListener {
            // For example, choosing "Soltero" with no housing option leaves tipoVivienda as "", so
            // the error dialog appears and the screen stays open.
            if(estadoCivil.isNotEmpty() && tipoVivienda.isNotEmpty()){
                siguiente()
            } else {
                Dialogos.showError(this,"Selecciona una " +
                        "opci\u00f3n")
            }
        }
    }

    private fun siguiente() {
        try {
            // put replaces any value already under the key, so pressing continue again after going
            // back overwrites the earlier answers in this same object.
            formulario.put("About_you", estadoCivil)
            formulario.put("Type_house", tipoVivienda)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The router receives the form with the two new keys and the telmex flag read at startup.
        RouterCredito.goToOcupacion(this, formulario, telmex)
    }
}
