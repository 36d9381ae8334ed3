/*
 * The form JSON arrives as an extra, gets the Ingmensual number of the picked radio, and goes on
 * whole to RouterCredito.goToHistorialCrediticio. The rangos list ties each radio to its label
 * and, through its order, to the number sent.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityFormularioIngresoBinding
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

/**
 * Form step: the applicant's monthly income range (Ingmensual, the range's number), then the credit history step.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FormularioIngresoActivity : Hilt_FormularioIngresoActivity() {

    private val binding by lazy { ActivityFormularioIngresoBinding.inflate(layoutInflater) }
    private var formulario = JSONObject()
    private var ingreso = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // As in the other form steps, a missing extra turns into the text "null", which JSONObject
        // rejects.
        formulario = JSONObject(intent.getStringExtra("formulario").toString())
        binding.toolbarCreditIngreso.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbarCreditIngreso.determinateBar.progress = 80
        val rangos = listOf(
            binding.rbSelectedIngreso1 to "Menos de 5,000",
            binding.rbSelectedIngreso2 to "5,000 a 10,000",
            binding.rbSelectedIngreso3 to "10,001 a 15,000",
            binding.rbSelectedIngreso4 to "15,001 a 25,000",
            binding.rbSelectedIngreso5 to "25,001 a 40,000",
            binding.rbSelectedIngreso6 to "Más de 40,000"
        )
        // In "$$rango" the first $ is literal and the second starts the template, so a label
        // reads, for example, "$5,000 a 10,000".
        rangos.forEach { (radio, rango) -> radio.text = "$$rango" }
        // The third radio has index 2 and sends "3"; an id not in the list gives -1 + 1 = 0, which
        // takeIf turns into an empty value.
        binding.rgIngreso.setOnCheckedChangeListener { _, checkedButton ->
            // the service takes the range's number (two characters at most), 1 the lowest
            ingreso = (rangos.indexOfFirst { it.first.id == checkedButton } + 1).takeIf { it > 0 }?.toString().orEmpty()
        }
        binding.btnContinuar.setOnClickListener {
            // Stays empty until a radio is picked, so Continuar shows the error instead.
            if (ingreso.isEmpty()) {
                Dialogos.showError(this, "Selecciona una opción")
            } else {
                try {
                    formulario.put("Ingmensual", ingreso)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                RouterCredito.goToHistorialCrediticio(this, formulario)
            }
        }
    }
}
