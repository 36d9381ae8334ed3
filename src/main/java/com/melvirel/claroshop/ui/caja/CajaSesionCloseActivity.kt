/*
 * Closes out a checkout session on a screen that can only be left through goCarrito, because the
 * back-press override does nothing.
 */
package com.melvirel.claroshop.ui.caja

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityCajaSesionCloseBinding
import com.melvirel.claroshop.router.Router

class CajaSesionCloseActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCajaSesionCloseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaSesionCloseBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    /**
     * The View argument goes unused; the flag true is passed straight through to Router.goCarrito.
     */
    fun goCarrito(view: View) {
        Router.goCarrito(this,true)
    }

    // Back navigation is intentionally disabled on this screen
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
}
