/*
 * Lets the user delete their account after confirming in a dialog. The delete button opens the
 * dialog with this activity as its listener, and clickViewDialog starts deleteAccount, which
 * builds its request from the stored "email" preference and "android". deleteAccount observes the
 * LiveData returned by LoginViewModel, showing the loading dialog while loading and then routing
 * to a success or error screen by status and code. The loading dialog is created in init, so init
 * must run before any delete request.
 */
package com.melvirel.claroshop.ui.miCuenta.eliminarCuenta

import android.app.Dialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityEliminarCuentaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelLoginAccount
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class EliminarCuentaActivity : Hilt_EliminarCuentaActivity(), InterfaceDialog.InterfaceDialogSimple {

    private lateinit var binding : ActivityEliminarCuentaBinding
    private val vmLogin by viewModels<LoginViewModel>()
    /**
     * Lateinit and assigned only in init; any observer callback that reached it before init ran
     * would throw.
     */
    private lateinit var loading : AlertDialog

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEliminarCuentaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        binding.toolbar.tvTitle.text = "Eliminar cuenta"
        loading = Dialogos.showLoading(this)

        binding.toolbar.imgBack.setOnClickListener { finish() }
        binding.btnDelete.setOnClickListener {
            // Passes this activity as the listener so the answer comes back through
            // clickViewDialog; the empty JSONObject carries no data.
            Dialogos.showGeneralDialog(this,"","¿Estas seguro que deseas eliminar tu cuenta?",false,"Aceptar","Cancelar",0,this,JSONObject())
        }

    }

    /**
     * Every call asks the view model for a new LiveData and adds a new observer bound to this
     * activity's lifecycle.
     */
    fun deleteAccount(account : ModelLoginAccount){

        val response = vmLogin.deleteAccount(account)

        response.observe(this) {
            when (it.status)//verificar los estatus del observador
            {
                NetworkResponse.Status.LOADING -> {//Loading//Estatus Cargado o cargando
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {//Success//Estatus Success
                    loading.dismiss()

                    // A SUCCESS status with any other code, such as 204, still goes to the error
                    // screen and stops there.
                    if (it.code != 200 && it.code != 201) {
                        Router.goGeneralError(this, true)
                        return@observe
                    }
                    // If data is null or its message is empty, nothing navigates and the screen
                    // stays open with the loading dialog already dismissed.
                    it.data?.let { data ->
                        if (data.metadata.message.isNotEmpty() ) {
                            Router.goEliminarCuentaSuccess(
                                this,
                                data.metadata.message)
                        }
                    }


                }

                NetworkResponse.Status.ERROR -> {//Error//Estatus de Error
                    loading.dismiss()
                    Router.goGeneralError(this, true)

                }
            }
        }
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
       dialog.dismiss()
        // Any view value other than 1 only closes the dialog.
        if (view == 1)
            deleteAccount(ModelLoginAccount(preferencesManager.getStringPrefVal("email"), "android"))
    }

}
