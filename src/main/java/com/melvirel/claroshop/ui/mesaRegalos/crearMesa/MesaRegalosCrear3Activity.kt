/*
 * Third step of creating a gift table. It reads the CrearMesaRegalos from the "mesa" extra, shows
 * one or two celebrated people taken from its labels, and collects each person's name. The user
 * marks who is responsible with two radio buttons, or picks another responsible person through a
 * checkbox. next validates the visible fields and writes the celebrated people and the other
 * person's names back onto the mesa. validate then routes by the plan id chosen in step two.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear3Binding
import com.melvirel.claroshop.models.CelebratePerson
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.utils.Utils

class MesaRegalosCrear3Activity : AppCompatActivity() {

    private lateinit var binding: ActivityMesaRegalosCrear3Binding
    private lateinit var mesa: CrearMesaRegalos

    /**
     * Filled from mesa.labels by showFestejados. The second id stays empty when there is only one
     * label.
     */
    private var idFestejado1 = ""
    private var idFestejado2 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener { finish() }

        showFestejados()
        initClicks()
    }

    fun showFestejados() {
        // labels must hold at least one entry, or indexing 0 throws. The second section appears
        // only with two or more labels, and any labels past the second are ignored.
        val label1 = mesa.labels[0]
        idFestejado1 = label1.id
        binding.tvFestejado1.text = label1.name
        if (mesa.labels.size >= 2) {
            val label2 = mesa.labels[1]
            idFestejado2 = label2.id
            binding.tvFestejado2.text = label2.name
            binding.lyFestejado2.visibility = View.VISIBLE
        }
    }

    fun initClicks() {
        // Each radio button clears the other when clicked, so at most one celebrated person is
        // checked as responsible.
        binding.radioFestejado1.setOnClickListener {
            if (binding.radioFestejado2.isChecked) {
                binding.radioFestejado2.isChecked = false
            }
        }
        binding.radioFestejado2.setOnClickListener {
            if (binding.radioFestejado1.isChecked) {
                binding.radioFestejado1.isChecked = false
            }
        }
        // Checking the box hides both radio buttons and shows the other-responsible fields.
        // Unchecking reverses this, and the box's label changes to match.
        binding.cb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.radioFestejado1.visibility = View.GONE
                binding.radioFestejado2.visibility = View.GONE
                binding.lyOtro.visibility = View.VISIBLE
                binding.cb.text = "Responsable del evento"
            } else {
                binding.radioFestejado1.visibility = View.VISIBLE
                binding.radioFestejado2.visibility = View.VISIBLE
                binding.lyOtro.visibility = View.GONE
                binding.cb.text = "Otro responsable"
            }
        }
    }

    fun next(view: View) {
        val celebrates = arrayListOf<CelebratePerson>()

        // The flag is passed into each validation call and replaced by its result, so all visible
        // field pairs are checked in turn.
        var error = false
        val nombre = binding.txtInputNombre.editText?.text.toString().trim()
        val apellido = binding.txtInputApellido.editText?.text.toString().trim()
        val nombre2 = binding.txtInputNombre2.editText?.text.toString().trim()
        val apellido2 = binding.txtInputApellido2.editText?.text.toString().trim()
        val nombreOtro = binding.txtInputNombreOtro.editText?.text.toString().trim()
        val apellidoOtro = binding.txtInputApellidoOtro.editText?.text.toString().trim()

        var campos = arrayOf(
            nombre,
            apellido
        )
        var inputs = arrayOf(
            binding.txtInputNombre,
            binding.txtInputApellido
        )
        error = Utils.validateEmptyTextInputEditText(this, campos, inputs, error)

        // The second person's fields are checked only when their section is visible, which means
        // there were at least two labels.
        if (binding.lyFestejado2.visibility == View.VISIBLE) {
            campos = arrayOf(
                nombre2,
                apellido2
            )
            inputs = arrayOf(
                binding.txtInputNombre2,
                binding.txtInputApellido2
            )
            error = Utils.validateEmptyTextInputEditText(this, campos, inputs, error)
        }

        if (binding.lyOtro.visibility == View.VISIBLE) {
            campos = arrayOf(
                nombreOtro,
                apellidoOtro
            )
            inputs = arrayOf(
                binding.txtInputNombreOtro,
                binding.txtInputApellidoOtro
            )
            error = Utils.validateEmptyTextInputEditText(this, campos, inputs, error)
            // The other person's names are stored only if no field so far has failed. When the
            // section is hidden they are set to empty strings.
            if (!error) {
                mesa.nameOther = nombreOtro
                mesa.lastNameOther = apellidoOtro
            }
        } else {
            mesa.nameOther = ""
            mesa.lastNameOther = ""
        }

        // The first person is always added. A second person is added only when that section is
        // visible, and each responsible flag comes from that person's radio button.
        if (!error) {
            celebrates.add(
                CelebratePerson(
                    idFestejado1,
                    nombre,
                    apellido,
                    binding.radioFestejado1.isChecked
                )
            )
            if (binding.lyFestejado2.visibility == View.VISIBLE) {
                celebrates.add(
                    CelebratePerson(
                        idFestejado2,
                        nombre2,
                        apellido2,
                        binding.radioFestejado2.isChecked
                    )
                )
            }
            mesa.celebratePersons = celebrates
            validate()
        }
    }

    /**
     * Plan "1" goes to step four. Plan "2" goes to step five with the progress text "4 de 5". Any
     * other value leaves the user on this screen.
     */
    fun validate() {
        when (mesa.idPlan) {
            "1" -> RouterMesaRegalos.goCrearMesa4(this, mesa)
            "2" -> RouterMesaRegalos.goCrearMesa5(this, mesa, "4 de 5")
        }
    }
}
