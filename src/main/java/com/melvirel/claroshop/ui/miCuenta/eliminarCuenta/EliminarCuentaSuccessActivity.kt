/*
 * Shows the message passed in the "message" extra after an account deletion, then logs the user
 * out through LoginViewModel's single sign-on logout when they accept or press back. init sets up
 * the toolbar, builds the loading dialog and fills in the text. logOut shows the dialog while
 * loading and dismisses it on success or error. Both outcomes clear stored data and route to
 * login, so a failed logout still ends on the login screen.
 */
package com.melvirel.claroshop.ui.miCuenta.eliminarCuenta

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityEliminarCuentaSuccessBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class EliminarCuentaSuccessActivity : Hilt_EliminarCuentaSuccessActivity() {

    @Inject
    lateinit var preferencesManager:SharedPreferencesManager
    private lateinit var binding: ActivityEliminarCuentaSuccessBinding
    private val vmLogin:LoginViewModel by viewModels()
    private lateinit var loading:AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliminarCuentaSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Eliminar cuenta"
        binding.toolbar.tvTitle.gravity = Gravity.CENTER
        binding.toolbar.imgClose.visibility = View.GONE

        // The dialog is created here because logOut calls show and dismiss on it.
        loading = Dialogos.showLoading(this)

        // A missing extra yields null, leaving the text empty.
        binding.tvMsg.text = intent.getStringExtra("message")

        binding.btnAceptar.setOnClickListener {
            logOut()
        }
    }

    fun logOut(){
        vmLogin.ssoLogOut().observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    RouterLogin.clearDataAndGoLogin(this, preferencesManager, false)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    RouterLogin.clearDataAndGoLogin(this, preferencesManager, false)
                }
            }
        }
    }

    /**
     * Back never finishes the activity directly; it runs the same logout as the accept button.
     */
    override fun onBackPressed() {
        logOut()
    }
}
