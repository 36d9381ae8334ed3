/*
 * Collects the event date for the gift table and forwards the draft to the next step. The date is
 * kept only as text in edFecha in yyyy/MM/dd form, where "Selecciona" means nothing has been
 * chosen. The picker reads that text back so it opens on the current choice, and next validates it
 * and stores it without slashes. The step label shown here comes from the intent, and the label
 * passed onward depends on the plan.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear5Binding
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.utils.DatePickerFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MesaRegalosCrear5Activity : AppCompatActivity() {

    private lateinit var binding : ActivityMesaRegalosCrear5Binding
    private lateinit var mesa : CrearMesaRegalos
    /**
     * Shared by formatDate, getCurrentDate and next, so the written field text and the parsed
     * dates agree on yyyy/MM/dd.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear5Binding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataIntent()
        init()
    }

    fun getDataIntent(){
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos
        // The label is optional, so the layout's own text stays when the extra is absent.
        val step = intent.getStringExtra("textCount")
        if(step != null){
            binding.tvStep.text = step
        }
    }

    fun init(){
        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }

    fun openFecha(view : View){
        val picker = DatePickerFragment.newInstance(
            year = getCurrentDate().year,
            month = getCurrentDate().monthValue,
            day = getCurrentDate().dayOfMonth,
            plusDays = 2L
        ) { _, year, month, day ->

            binding.edFecha.setText(formatDate(year, month, day))
        }

        picker.show(supportFragmentManager, "date-picker")
    }

    private fun formatDate(year: Int, month: Int, day: Int): String {
        // The callback month is treated as zero-based, so month + 1 turns 0 into January and 11
        // into December, within LocalDate's 1 to 12 range.
        return LocalDate.of(year, month + 1, day).format(formatter)
    }

    private fun getCurrentDate(): LocalDate {
        val dateText = binding.edFecha.text.let {
            // The placeholder cannot be parsed, so today's date is used in its place, while any
            // other text must match yyyy/MM/dd or parse throws.
            if (it.toString() == "Selecciona"){
                LocalDate.now().format(formatter)
            }else{
                it.toString()
            }
        }
        return LocalDate.parse(dateText, formatter)
    }

    fun next(view : View){
        val date = binding.edFecha.text.toString().trim()
        if(date == "Selecciona"){
            binding.txtInputFecha.isErrorEnabled = true
            binding.txtInputFecha.error = "Selecciona una fecha"
        }else{
            // Slashes are removed, so yyyy/MM/dd is stored as yyyyMMdd.
            mesa.eventDate = date.replace("/","")
            // Plan "2" has one step fewer, so its next label reads 5 de 5 instead of 6 de 6.
            RouterMesaRegalos.goCrearMesa6(this,mesa,if (mesa.idPlan == "2") "5 de 5" else "6 de 6")
        }
    }
}
