/*
 * Shows the settings screen: a fixed title and version label, a back arrow that closes the screen,
 * a rating shortcut, and account actions. Logout and delete-account buttons are made visible only
 * when Router.stateLogin reports a logged-in user. Logout runs in three steps: logOut(View) opens
 * a confirmation dialog with this activity as its listener, clickViewDialog receives the choice,
 * and logOut() observes the view model's sign-out call. The loading dialog is built in init, so
 * init must run before any logout path uses it.
 */
package com.melvirel.claroshop.ui.miCuenta

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAjustesBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class AjustesActivity: Hilt_AjustesActivity(), InterfaceDialog.InterfaceDialogSimple {
    private lateinit var binding: ActivityAjustesBinding
    private val vmLogin: LoginViewModel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private lateinit var loading: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAjustesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Ajustes"
        // Built once here. The lateinit field would throw if logOut or clearSharedData ran before
        // init.
        loading = Dialogos.showLoading(this)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        // Visibility is only ever set to VISIBLE here. When stateLogin is false, the buttons keep
        // whatever visibility the layout gives them.
        if (Router.stateLogin(preferencesManager)){
            binding.btnLogOut.visibility = View.VISIBLE
            binding.btnDeleteAccount.visibility = View.VISIBLE
        }

        binding.btnDeleteAccount.setOnClickListener {
            TagueoKeys.tagueoClick(this, "eliminiar_cuenta_cs")
            Router.goEliminarCuenta(this)
        }

        binding.version.text = "Versión 14.6"
    }

    fun goRate(view: View){
        TagueoKeys.tagueoClick(this, "calificacion_cs")
        Utils.goRate(this)
    }

    fun logOut(view: View){
        TagueoKeys.tagueoClick(this, "cerrar_sesion_cs")
        // Passing this as the listener routes the user's answer to clickViewDialog. The empty
        // JSONObject is handed back there as obj.
        Dialogos.showGeneralDialog(this, "", "¿Deseas cerrar tu sesión?", false, "Aceptar", "Cancelar", 0,this,JSONObject())
    }

    fun logOut(){
        // SUCCESS and ERROR both clear local data and go to login, so the user is signed out on
        // the device even if the remote call fails. LOADING only shows the spinner.
        vmLogin.ssoLogOut().observe(this){ ( _, status) ->
            when(status){
                NetworkResponse.Status.SUCCESS->{
                    clearSharedData()
                }
                NetworkResponse.Status.ERROR->{
                    clearSharedData()
                }
                NetworkResponse.Status.LOADING->{
                    loading.show()
                }
            }
        }
    }

    fun clearSharedData(){
        // The spinner is dismissed before navigating away, so it is not left attached to a closing
        // activity.
        loading.dismiss()
        RouterLogin.clearDataAndGoLogin(this, preferencesManager, false)
    }

    override fun clickViewDialog(
        dialog: Dialog,
        obj: JSONObject,
        type: Int,
        view: Int
    ) {
        // The dialog closes for every button. Only view value 1 starts the logout, and any other
        // value just closes it.
        dialog.dismiss()
        when(view){
            1->{ logOut() }
        }
    }
}
