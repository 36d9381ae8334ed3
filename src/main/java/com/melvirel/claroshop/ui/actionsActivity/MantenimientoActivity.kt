package com.melvirel.claroshop.ui.actionsActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityGeneralErrorBinding

/**
 * Maintenance: the service is down for this app version. The app cannot be used until a later
 * start finds the service back, so leaving closes it.
 */
class MantenimientoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGeneralErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvErrorScreen.text = "Estamos en mantenimiento"
        binding.tvErrorWait.text = "Vuelve a intentarlo más tarde."
        binding.btn.text = "Salir"
        binding.btn.setOnClickListener { finishAffinity() }
        binding.toolbar.imgClose.setOnClickListener { finishAffinity() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishAffinity()
    }
}
