/*
 * Shows the gift registry plans screen with a titled toolbar whose back arrow closes it.
 * goCrearMesa takes a View and passes the injected preferences manager to the router to open the
 * first registry creation step. Hilt fills preferencesManager during super.onCreate, so it is
 * ready before any click handler runs.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityMesaRegalosPlanesBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterMesaRegalos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosPlanesActivity : Hilt_MesaRegalosPlanesActivity() {

    private lateinit var binding: ActivityMesaRegalosPlanesBinding
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMesaRegalosPlanesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Planes Mesa de Regalos"
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }

    fun goCrearMesa(view: View) {
        RouterMesaRegalos.goCrearMesa1(this, preferencesManager)
    }


}
