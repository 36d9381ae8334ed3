/*
 * Shows the user's saved addresses as the address step of gift table creation and hands the chosen
 * one on to the next step. The CrearMesaRegalos draft arrives as the "mesa" intent extra, only its
 * address is changed here, and RouterMesaRegalos passes it forward. Each onResume refetches the
 * addresses through DireccionesViewModel, and the LiveData status drives the loading dialog, error
 * routing and the adapter's list. The adapter reports clicks back through InterfaceItems.itemClick
 * as an action string plus a JSONObject payload.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear4Binding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.models.DireccionesModel
import com.melvirel.claroshop.models.MesaRegalosDireccion
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.adapters.MesaRegalosDireccionesAdapter
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCrear4Activity : Hilt_MesaRegalosCrear4Activity(), InterfaceItems {


    private lateinit var binding : ActivityMesaRegalosCrear4Binding
    /**
     * Draft gift table read from the intent in onCreate, which must happen before any click or
     * router call uses it.
     */
    private lateinit var mesa : CrearMesaRegalos

    private val vmDirecciones: DireccionesViewModel by viewModels()
    private lateinit var direccionesAdapter : MesaRegalosDireccionesAdapter
    /**
     * Created once in init, then shown or dismissed by the LiveData status in getDirecciones.
     */
    private lateinit var loading : AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear4Binding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataIntent()
        init()
    }

    fun getDataIntent(){
        // An absent or differently typed "mesa" extra makes this cast throw, so onCreate fails
        // before init runs.
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos
    }

    fun init(){

        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener { finish() }

        loading = Dialogos.showLoading(this)

        initRecyclerView()
    }

    fun initRecyclerView(){
        // Both arguments are this activity, which as an InterfaceItems receives the adapter's
        // clicks in itemClick.
        direccionesAdapter = MesaRegalosDireccionesAdapter(this@MesaRegalosCrear4Activity, this)
        binding.recyclerView.adapter = direccionesAdapter
    }

    fun getDirecciones(){
        // The list is cleared first because onResume calls this on every return, so addresses from
        // an earlier load are not appended again.
        vmDirecciones.direcciones = ArrayList()
        vmDirecciones.direcciones_2.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    // Only code 200 is treated as success, and any other code under SUCCESS routes
                    // to the general error screen.
                    if(it.code == 200){
                        loading.dismiss()
                        it.data?.let { data ->
                            val responseObj = convertToObject(data.string())
                            if(responseObj.has("data")){
                                val jsonArray = responseObj.getJSONObject("data").getJSONArray("address")
                                // When there are no addresses, the user goes straight to address
                                // creation with true passed to the router as finish.
                                if(jsonArray.length() > 0){
                                    // The list is framed by a header item and an "add address" item
                                    vmDirecciones.direcciones.add(DireccionesModel("","","","","","",
                                        "","","","","","","","",
                                        "","","header",0,false))
                                    // The parsed addresses go between the two marker items, so the
                                    // adapter receives the header, then the addresses, then the
                                    // add item.
                                    vmDirecciones.createDireccionesModel(jsonArray,0)
                                    vmDirecciones.direcciones.add(DireccionesModel("","","",
                                        "","","","","","","",
                                        "","","","","","","direccion_add"
                                        ,0,false))
                                    createDirecciones()
                                }else{
                                    goCreateDir(true)
                                }
                            }
                        }
                    }else{
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 401 routes to the closed-session flow instead of the generic error screen.
                    if(it.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this, true, true)
                    }
                }
            }
        }
    }

    fun createDirecciones(){
        direccionesAdapter.dataChange(vmDirecciones.direcciones)
    }

    /**
     * The flag defaults to false when the user taps add in the list, and getDirecciones passes
     * true when the list is empty.
     */
    fun goCreateDir(finish : Boolean = false){
        RouterMesaRegalos.goCrearDir(this, mesa, finish)
    }

    override fun itemClick(action: String, json: JSONObject) {
        if(action == "add"){
            goCreateDir()
        }else if(action == "dir"){
            // The payload must hold a MesaRegalosDireccion under "address", because any other type
            // makes this cast throw.
            mesa.address = json["address"] as MesaRegalosDireccion
            RouterMesaRegalos.goCrearMesa5(this, mesa)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here instead of in onCreate reloads the list each time the screen returns,
        // including after address creation.
        getDirecciones()
    }

}
