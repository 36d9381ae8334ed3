/*
 * Collects the applicant's occupation for a credit application and passes the growing form on to
 * the next step. onCreate reads the JSON form and the telmex flag from the intent. The radio group
 * keeps ocupacion in step with whichever button is checked. Continuar shows an error while nothing
 * is picked; otherwise it writes the choice under the "Ocupacion" key and hands the form and the
 * flag to RouterCredito.goToIngresos.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityFormularioOcupacionBinding
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

/**
 * Form step: the applicant's occupation (Ocupacion), then the income step.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormularioOcupacionActivity : Hilt_FormularioOcupacionActivity() {

    private val binding by lazy { ActivityFormularioOcupacionBinding.inflate(layoutInflater) }
    /**
     * Holds the answers gathered by earlier steps. onCreate replaces it with the parsed
     * "formulario" extra, and it is forwarded with this step's key added.
     */
    private var formulario = JSONObject()
    private var telmex = false
    /**
     * Stays empty until a radio button is checked, and Continuar treats that empty value as no
     * choice made.
     */
    private var ocupacion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        telmex = intent.getBooleanExtra("telmex", false)
        binding.toolbarCreditOcupacion.toolbar.setNavigationOnClickListener { finish() }
        // A fixed value that marks this step's place in the toolbar's progress bar.
        binding.toolbarCreditOcupacion.determinateBar.progress = 60
        binding.rbSelectedEmpleado.text = "Empleado"
        binding.rbSelectedIndependiente.text = "Independiente"
        binding.rbSelectedDueno.text = "Dueño de negocio"
        binding.rbSelectedVentas.text = "Ventas por comisión"
        binding.rbSelectedJubilado.text = "Jubilado o pensionado"
        binding.rbSelectedEstudiante.text = "Estudiante"
        binding.rgOcupacion.setOnCheckedChangeListener { _, checkedButton ->
            ocupacion = when (checkedButton) {
                R.id.rb_selected_empleado -> "Empleado"
                R.id.rb_selected_independiente -> "Independiente"
                R.id.rb_selected_dueno -> "Dueño de negocio"
                R.id.rb_selected_ventas -> "Ventas por comisión"
                // The saved value is shorter than the button's label, so choosing "Jubilado o
                // pensionado" stores "Jubilado".
                R.id.rb_selected_jubilado -> "Jubilado"
                R.id.rb_selected_estudiante -> "Estudiante"
                else -> ""
            }
        }
        binding.btnContinuar.setOnClickListener {
            if (ocupacion.isEmpty()) {
                Dialogos.showError(this, "Selecciona una opción")
            } else {
                try {
                    // JSONObject.put replaces an existing key, so coming back to this screen and
                    // picking another option overwrites the earlier answer.
                    formulario.put("Ocupacion", ocupacion)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // telmex goes on unchanged; this screen only carries it from one step to the next.
                RouterCredito.goToIngresos(this, formulario, telmex)
            }
        }
    }
}
