/*
 * Routes the user into the right gift-table screen. On creation it loads the user's gift tables
 * through the view model. From that list and an optional table id passed in the intent, it opens
 * the home, creation, search or guest screen. The loading dialog follows the LiveData status, back
 * presses are swallowed until a load fails, and errors while reading the response are reported to
 * Crashlytics.
 */
package com.melvirel.claroshop.ui.mesaRegalos

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosMiddlewareBinding
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosMiddlewareActivity : Hilt_MesaRegalosMiddlewareActivity() {

    private val vm: MesaRegalosMiddlewareViewModel by viewModels()

    private lateinit var binding: ActivityMesaRegalosMiddlewareBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * An empty string means no table id was passed; loadData and validateMesa branch on that.
     */
    private var genericValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosMiddlewareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        genericValue = intent.getStringExtra("genericValue") ?: ""
        init()
    }

    /**
     * Must run after binding is set, because the snackbar attaches to binding.root. getMesas is
     * started last so the dialog and the back callback already exist when the first status
     * arrives.
     */
    fun init(){
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        // Back navigation is ignored while this screen decides where to route
        backCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                return
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)
        getMesas()
    }

    fun getMesas(){
        vm.getMesas().observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    // Any other success code only closes the dialog and does not route anywhere.
                    if(response.code == 200){
                        response.data?.let { data ->
                            val obj = convertToObject(data.string())
                            // Parsing and routing share this try, so a response without a "data"
                            // array, or an item without an "id" string inside validateMesa, is
                            // logged instead of crashing the screen.
                            try{
                                loadData(obj.getJSONArray("data"))
                            }catch (e: Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()

                    // A 404 is handled like an empty list with no id: the user is sent to the
                    // first creation step.
                    if(response.code == 404){
                        RouterMesaRegalos.goCrearMesa1(this, true)
                    }else{
                        showError()
                    }
                }
            }
        }
    }

    /**
     * Example: an empty array with genericValue "" opens creation, and an empty array with an id
     * opens search. A non-empty array with no id opens the home screen.
     */
    fun loadData(data: JSONArray){
        if(data.length() > 0){
            if(genericValue == ""){
                RouterMesaRegalos.goHomeMesas(this, finish = true)
            }else{
                validateMesa(data)
            }
        }else{

            if(genericValue == ""){
                RouterMesaRegalos.goCrearMesa1(this, true)
            }else{
                RouterMesaRegalos.goMesaBuscar(this, true)
            }
        }
    }

    /**
     * Linear scan that stops at the first item whose "id" equals genericValue. A match opens the
     * home screen on that table; otherwise the guest view for that id opens.
     */
    fun validateMesa(data: JSONArray){
        var existMesa = false
        for (index in 0 until data.length()) {
            if(data.getJSONObject(index).getString("id") == genericValue){
                existMesa = true
                break
            }
        }

        if(existMesa){
            RouterMesaRegalos.goHomeMesas(this, finish = true, idMesa = genericValue)
        }else{
            RouterMesaRegalos.goMesaInvitado(this, true, genericValue)
        }
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", 0)
        // Re-enables back so the user can leave, because this path does not route anywhere.
        backCallback.isEnabled = false
    }
}
