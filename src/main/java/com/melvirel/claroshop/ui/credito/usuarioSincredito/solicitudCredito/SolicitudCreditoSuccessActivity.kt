/*
 * Shows the final screen of a credit application: it puts the wait time sent by the caller into a
 * bolded HTML message, lets the user share a referral link built from the stored user id, and
 * sends the user home through either the back gesture or the not-interested text. In onCreate,
 * setContentView must run before any other use of the binding.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivitySolicitudCreditoSuccessBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SolicitudCreditoSuccessActivity : Hilt_SolicitudCreditoSuccessActivity() {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * refers to that same view tree.
     */
    private val binding by lazy {
        ActivitySolicitudCreditoSuccessBinding.inflate(layoutInflater)
    }

    private var folio: String = ""
    private var tiempo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        TagueoKeys.tagueoScreen(this, "sccs_25_1")
        TagueoKeys.tagueoFacebook(this, "sccs_registro_credito")

        // Must run before initUi, because setDatas reads tiempo.
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        folio = intent.getStringExtra("folio").toString()
        tiempo = intent.getStringExtra("tiempo").toString()
    }

    private fun initUi() {
        setDatas()
    }

    private fun setDatas() {
        binding.tvTimeValidate.text =
            Utils.toHtmlSpan("¡Haz finalizado tu solicitud de crédito! Espera tu respuesta en <b>${tiempo}</b>.")
    }

    private fun initListeners() {
        // The callback is enabled from the start and is tied to this activity's lifecycle, so the
        // back gesture always goes to a fresh home screen instead of the earlier screens of the
        // request.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goHome()
            }
        })

        binding.btnShare.setOnClickListener {
            // The id is trimmed first, so an idUser of " 123 " gives a link ending in
            // id_referido=123.
            val linkTienda =
                "https://www.shop.example/credito-claroshop/solicitud-credito?id_referido=${
                    preferencesManager.idUser.trim()
                }"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/html"
                putExtra(Intent.EXTRA_TEXT, linkTienda)
            }
            startActivity(Intent.createChooser(intent, "Link a compartir"))
        }

        binding.tvNotInterest.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "sccs_25")
            goHome()
        }
    }

    private fun goHome() {
        val intent = Intent(this, HomeActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK empties the current task and starts HomeActivity
            // as its only activity, so back from home cannot return here; finish then ends this
            // instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }
}
