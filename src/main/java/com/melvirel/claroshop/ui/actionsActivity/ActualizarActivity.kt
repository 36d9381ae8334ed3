package com.melvirel.claroshop.ui.actionsActivity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityActualizarBinding
import com.melvirel.claroshop.utils.Utils
import org.json.JSONArray
import org.json.JSONException

/**
 * Forced update: this app version may no longer be used. Lists what the new version brings (the
 * "arrayText" extra, a JSON array of texts) and leads to the store; leaving closes the app.
 */
class ActualizarActivity : AppCompatActivity() {

    private lateinit var binding: ActivityActualizarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActualizarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvVersion.text = "Versión actual 14.6"
        binding.toolbar.imgClose.setOnClickListener { finishAffinity() }
        try {
            createText(JSONArray(intent.getStringExtra("arrayText") ?: "[]"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun createText(arrayText: JSONArray) {
        for (i in 0 until arrayText.length()) {
            val txt = TextView(this)
            txt.text = "• ${arrayText.getString(i)}"
            txt.setPadding(0, 20, 0, 0)
            binding.lyTexto.addView(txt)
        }
    }

    fun goActualizar(view: View) {
        Utils.goRate(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishAffinity()
    }
}
