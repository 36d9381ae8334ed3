/*
 * Reads its two extras, fills the texts and ties Comenzar to the terms checkbox. Comenzar forwards
 * both extras unchanged to RouterCredito.goToPermission, and opening the terms page leaves the
 * checkbox as it is.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityAntesDeEmpezarctivityBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First step of the credit application: what the applicant needs (an ID, a selfie, a mobile
 * phone) and the acceptance of the terms, which enables Comenzar. code and telefonoTerminacion
 * come from the credit status check and go on to the permission step.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AntesDeEmpezarctivity : Hilt_AntesDeEmpezarctivity() {

    @Inject lateinit var preferencesManager: SharedPreferencesManager

    private val binding by lazy { ActivityAntesDeEmpezarctivityBinding.inflate(layoutInflater) }
    private var code = 0
    private var telefonoTerminacion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing code extra gives 0 and a missing ending gives an empty string; both are passed
        // on as they are.
        code = intent.getIntExtra("code", 0)
        telefonoTerminacion = intent.getStringExtra("telefonoTerminacion").orEmpty()
        initUi()
        initListeners()
    }

    private fun initUi() {
        // Back in the toolbar only closes this step.
        binding.toolbarCreditInit.toolbar.setNavigationOnClickListener { finish() }
        val name = preferencesManager.getStringPrefVal("name")
        // A stored name N gives "N, antes de empezar"; an empty one gives the plain title.
        binding.tvAntesDeEmpezar.text = if (name.isEmpty()) "Antes de empezar" else "$name, antes de empezar"
        binding.ly1.tvTexto.text = "Ten a la mano tu INE vigente"
        binding.ly2.tvTexto.text = "Tómate una selfie en un lugar iluminado"
        binding.ly3.tvTexto.text = "Ten contigo tu celular para recibir un código"
        // Syncs the button with the checkbox's current state, which may already be checked after a
        // restore; the listener only fires on later changes.
        binding.btnComenzar.isEnabled = binding.cbCheck.isChecked
    }

    private fun initListeners() {
        binding.cbCheck.setOnCheckedChangeListener { _, checked -> binding.btnComenzar.isEnabled = checked }
        binding.tvTerminosCondiciones.setOnClickListener {
            Router.goWebviewLanding(this, "https://www.shop.example/contrato-credito", titleWebview = "Términos y condiciones")
        }
        binding.btnComenzar.setOnClickListener {
            RouterCredito.goToPermission(this, code, telefonoTerminacion)
        }
    }
}
