/*
 * Second step of creating a gift table: it reads the CrearMesaRegalos passed in the "mesa" extra,
 * sets its plan id from the option the user taps, and hands the same object to step three through
 * RouterMesaRegalos.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear2Binding
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.router.RouterMesaRegalos

class MesaRegalosCrear2Activity : AppCompatActivity() {

    private lateinit var binding: ActivityMesaRegalosCrear2Binding
    private lateinit var mesa: CrearMesaRegalos

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        // The cast throws if the extra is missing or is not a CrearMesaRegalos.
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }

    /**
     * Tapping the view whose id is R.id.virtual sets plan "2". Tapping any other view sets plan
     * "1".
     */
    fun plan(view: View) {
        when (view.id) {
            R.id.virtual -> mesa.idPlan = "2"
            else -> mesa.idPlan = "1"
        }
        RouterMesaRegalos.goCrearMesa3(this, mesa)
    }
}
