/*
 * Shows the payment code received in the "codePay" extra and sends every way out of the screen to
 * home. onCreate tags the screen, reads the extra and then writes it into tvCode, so the extra
 * must be read before the UI is filled. The close icon (which adds its own tag) and the home
 * button both trigger the back dispatcher, whose registered callback calls Router.goHome instead
 * of finishing.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityPagoExitosoBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class PagoExitosoActivity : Hilt_PagoExitosoActivity() {
    private val binding by lazy { ActivityPagoExitosoBinding.inflate(layoutInflater) }
    private var codePay = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_17")
        getExtras()
        initUi()
        initListeners()
    }

    private fun initListeners() {
        binding.apply {
            imvClose.setOnClickListener {
                TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_17_1")
                onBackPressedDispatcher.onBackPressed()
            }
            btnHome.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // Going back from this screen always returns to home
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Router.goHome(this@PagoExitosoActivity, true, true)
            }
        })
    }

    private fun getExtras() {
        // A missing extra gives null, which toString turns into the text "null" shown on screen.
        codePay = intent.getStringExtra("codePay").toString()
    }

    private fun initUi() {
        setDatas()
    }

    private fun setDatas() {
        binding.apply {
            tvCode.text = codePay
        }
    }

}
