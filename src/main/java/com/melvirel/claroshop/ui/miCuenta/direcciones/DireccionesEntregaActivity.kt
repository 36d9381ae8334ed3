/*
 * Shows the user's saved shipping addresses, lets them pick, activate, edit, delete or set a
 * default one, and sends the chosen address to the server. The launching intent's "viewComing"
 * value picks one of two back ends. Value 0 uses the account endpoints, and the other values use
 * the "Caja" endpoints, which also handle a 401 by routing to session close. Each server call
 * returns LiveData that the activity observes. Success triggers a fresh fetch of the list, which
 * rebuilds the adapter's data from the view model's shared direcciones list. onResume starts the
 * first fetch, so onCreate must set up the binding, the loading dialog and the adapter before it.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityDireccionesEntregaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DireccionesModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.direcciones.adapters.DireccionesAdapter
import com.melvirel.claroshop.ui.miCuenta.direcciones.viewModels.DireccionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

/**
 * Receives item clicks from DireccionesAdapter through InterfaceItems and the delete-confirmation
 * result through InterfaceDialogSimple.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DireccionesEntregaActivity : Hilt_DireccionesEntregaActivity(), InterfaceItems,
    InterfaceDialog.InterfaceDialogSimple {
    private lateinit var binding: ActivityDireccionesEntregaBinding

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private val vmDirecciones: DireccionesViewModel by viewModels()
    private lateinit var customSnack: CustomSnack
    /**
     * Screen mode read from the intent: 0, 1 (the two constants below) or the literal 2, which
     * returns to payment confirmation instead of finishing.
     */
    private var viewComing = 0
    /**
     * Used only as the value in the add_shipping_info analytics event.
     */
    private var totalPrice = 0.0

    //Variables alert dialog
    private lateinit var loading: AlertDialog
    private lateinit var direccionesAdapter: DireccionesAdapter
    /**
     * Set after a default-address change so the next list rebuild scrolls back to the top once.
     */
    private var favoriteDir = false
    private lateinit var card: ModelCreditCard
    /**
     * Passed through unchanged to Router.goConfirmarPago when the mode is 2.
     */
    private var viewComingCurretActivity = 0
    /**
     * Lets onResume skip showing the loading dialog on the first resume after onCreate.
     */
    private var firstCall = true

    /**
     * The order matters: viewComingCondition writes to the binding, init creates the loading
     * dialog that onResume shows, and initRecyclerView creates the adapter that createDirecciones
     * fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDireccionesEntregaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultVariables()
        viewComingCondition()
        init()
        initRecyclerView()
    }

    /**
     * Inicializar variables generales
     */
    fun initDefaultVariables() {
        firstCall = true
        favoriteDir = false
    }

    /**
     * The intent must carry a ModelCreditCard under "card", because the non-null cast throws
     * otherwise.
     */
    fun viewComingCondition() {
        viewComing = intent.getIntExtra("viewComing", VIEW_COMING_MI_CUENTA_DIRECCIONES)
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity", 0)
        card = intent.getSerializableExtra("card") as ModelCreditCard
        totalPrice = intent.getDoubleExtra("totalPrice", 0.0)
        // Modes 1 and 2 show the choose-address title and the status image, and every other mode
        // shows the plain list title.
        when(viewComing){
            VIEW_COMING_CARRITO_TO_DIRECCIONES,2 ->{
                binding.toolbar.tvTitle.text = "Elige una dirección de envío"
                binding.imgStatus.visibility = View.VISIBLE
            }
            else -> binding.toolbar.tvTitle.text = "Mis direcciones de envío"
        }
    }

    fun init() {
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        // The toolbar back arrow follows the same rule as onBackPressed.
        binding.toolbar.imgBack.setOnClickListener{
            if(viewComing == 2){
                Router.goConfirmarPago(this, viewComingCurretActivity,"", card,false,PaypalSelectedMesModel(),true)
            }else{
                finish()
            }
        }
    }

    fun initRecyclerView() {
        direccionesAdapter = DireccionesAdapter(this, this)
        binding.recyclerView.adapter = direccionesAdapter
    }

    // onClicks
    fun addDir(view: View) {
        goCreateDir()
    }

    /**
     * Fetches the account address list. Resetting direcciones first keeps earlier entries,
     * including the previous "add" item, from carrying over into the rebuilt list.
     */
    fun getDirecciones() {
        vmDirecciones.direcciones = arrayListOf()
        vmDirecciones.direcciones_2.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // A SUCCESS status with a code other than 200 is treated as a general error.
                    // Only a 200 dismisses the loading dialog that delete and set-default calls
                    // leave showing.
                    if (response.code == 200) {
                        if (loading.isShowing) loading.dismiss()
                        response.data?.let {
                            val obj = convertToObject(it.string())
                            if (obj.has("data")) {
                                val jsonArray =
                                    obj.getJSONObject("data").getJSONArray("address")
                                // An empty "address" array opens the add-address screen directly
                                // instead of showing an empty list.
                                if (jsonArray.length() > 0) {
                                    vmDirecciones.createDireccionesModel(jsonArray, viewComing)
                                    createDirecciones()
                                } else {
                                    goCreateDir()
                                }
                            }

                        }
                    } else {
                        Router.goGeneralError(this,true,true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 401 here only closes the loading dialog and stays on the screen, unlike
                    // the Caja variant.
                    if(response.code != 401){
                        Router.goGeneralError(this,true,true)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Same flow as getDirecciones for the Caja endpoint, except the address array sits directly
     * under "data" and a 401 routes to session close.
     */
    fun getDireccionesCaja() {
        vmDirecciones.direcciones = arrayListOf()
        vmDirecciones.direccionesCaja.observe(this){response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        if (loading.isShowing) loading.dismiss()
                        response.data?.let {
                            val obj = convertToObject(it.string())
                            if (obj.has("data")) {
                                val jsonArray =
                                    obj.getJSONArray("data")
                                if (jsonArray.length() > 0) {
                                    vmDirecciones.createDireccionesModel(jsonArray, viewComing)
                                    createDirecciones()
                                } else {
                                    goCreateDir()
                                }
                            }

                        }
                    } else {
                        Router.goGeneralError(this,true,true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true, true)
                    }

                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the adapter's data. The "not found" view is decided before the "add" item is
     * appended, so an empty list still shows it. The list the adapter receives then always ends
     * with that item.
     */
    fun createDirecciones() {
        if (vmDirecciones.direcciones.isNotEmpty()) {
            binding.lyLoading.visibility = View.GONE
            binding.lyNotFound.visibility = View.GONE
        } else {
            binding.lyNotFound.visibility = View.VISIBLE
        }
        vmDirecciones.direcciones.add(DireccionesModel(widget = "add"))
        direccionesAdapter.dataChange(vmDirecciones.direcciones)
        // favoriteDir is consumed here: with three addresses plus the add item, a successful
        // set-default scrolls to position 0 and clears the flag.
        if (favoriteDir) {
            binding.recyclerView.smoothScrollToPosition(0)
            favoriteDir = false
        }
    }

    fun goCreateDir() {
        Router.goAddDirecciones(this, "", "", viewComing, true)
    }

    //#interface itemclick
    fun setActiveDir(obj: JSONObject) {
        val position = obj.getInt("position")
        vmDirecciones.direcciones.forEachIndexed { index, direccionesModel ->
            direccionesModel.activate = index == position
        }
        direccionesAdapter.dataChange(vmDirecciones.direcciones)
    }

    /**
     * Logs the analytics events before the request, so they are recorded even when the request
     * fails.
     */
    fun setDirEntrega(idDir: String) {
        TagueoKeys.tagueoClick(this, "envio_cs")
        TagueoModel.tagueoAnalitycs(this,"add_shipping_info",TagueoModel.tagueoAddShippingInfo(totalPrice,"NA","Tierra"))
        val obj = JSONObject()
        obj.put("id", idDir)
        vmDirecciones.setDirEntrega(obj).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // The loading dialog is dismissed before navigating on.
                    valitaeToGo()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if(it.code == 401){
                        Router.goCajaSesionClose(this)
                    }else{
                        Router.goGeneralError(this,true,false)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Mode 2 returns to payment confirmation, and every other mode continues to the saved payment
     * methods screen.
     */
    fun valitaeToGo(){
        if(viewComing == 2){
            Router.goConfirmarPago(this, viewComingCurretActivity,"", card,false,PaypalSelectedMesModel(),true)
        }else{
            Router.goCajaFormasPagoGuardadas(this)
        }
    }

    /**
     * Asks for confirmation and passes obj through the dialog, so clickViewDialog receives the
     * same JSON with its "idDir".
     */
    fun eliminarDir(obj: JSONObject) {
        Dialogos.showGeneralDialog(
            this,
            "",
            "¿Estas seguro que deseas eliminar esta dirección?",
            false,
            "Si, eliminar",
            "No",
            0,
            this,
            obj
        )
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, action: Int, navigation: Int) {
        dialog.dismiss()
        // Only navigation value 1 deletes. Any other value just closes the dialog.
        when (navigation) {
            1 -> {
                deleteDireccion(obj)
            }
        }
    }

    fun deleteDireccion(obj: JSONObject) {
        val idDir = obj.getString("idDir")
        // Modes 1 and 2 use the Caja delete endpoint, and every other mode uses the account
        // endpoint.
        if (viewComing != VIEW_COMING_CARRITO_TO_DIRECCIONES && viewComing != 2) {
            vmDirecciones.deleteDireccion(idDir).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    // The loading dialog is left showing on purpose. The follow-up fetch dismisses
                    // it when it gets a 200 response.
                    NetworkResponse.Status.SUCCESS -> {
                        getDirecciones()
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Router.goGeneralError(this,true,false)
                    }

                    else -> {}
                }
            }
        } else {
            vmDirecciones.deleteDireccionCaja(idDir).observe(this){
                when(it.status){
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        getDireccionesCaja()
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (it.code == 401) {
                            Router.goCajaSesionClose(this)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }

                    }

                    else -> {

                    }
                }
            }
        }

    }

    /**
     * The "addDir" item may carry no "idDir", so an empty id is passed to the add/edit screen.
     */
    fun goDirecciones(action: String, obj: JSONObject) {
        val idDir = if (obj.has("idDir")) obj.getString("idDir") else ""
        Router.goAddDirecciones(this, action, idDir, viewComing)
    }

    fun setDirFavorite(obj: JSONObject) {
        val idDir = obj.getString("idDir")
        // Same split by mode as deleteDireccion. The Caja variant sends the id wrapped in a JSON
        // body.
        if (viewComing != VIEW_COMING_CARRITO_TO_DIRECCIONES && viewComing != 2) {
            vmDirecciones.setDefaultAdress(idDir).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        // Set before refetching so createDirecciones scrolls to the top after the
                        // rebuild.
                        favoriteDir = true
                        getDirecciones()
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (it.code == 401) {
                            Router.goCajaSesionClose(this)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    }

                    else -> {}
                }
            }
        } else {
            val json = JSONObject().apply {
                put("id", idDir)
            }
            vmDirecciones.setDefaultAdressCaja(json).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        favoriteDir = true
                        getDireccionesCaja()
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        if (it.code == 401) {
                            Router.goCajaSesionClose(this)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }

                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Dispatches adapter actions by string key. An unknown action is ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "editDir" -> {
                goDirecciones(action, json)
            }
            "addDir" -> {
                goDirecciones(action, json)
            }
            "activate" -> {
                setActiveDir(json)
            }
            "send" -> {
                // "send" requires an "idDir" key, because getString throws without it.
                val idDir = json.getString("idDir")
                setDirEntrega(idDir)
            }
            "eliminar" -> {
                eliminarDir(json)
            }
            "predeterminada" -> {
                setDirFavorite(json)
            }
        }
    }


    /**
     * Fetching here reloads the list each time the user returns from the add/edit screen. On later
     * resumes the loading dialog is shown until the fetch handles it.
     */
    override fun onResume() {
        super.onResume()
        if(!firstCall){
            loading.show()
        }else{
            firstCall = false
        }
        // Only mode 0 uses the account list. Modes 1, 2 and any other value use the Caja list.
        if (viewComing == VIEW_COMING_MI_CUENTA_DIRECCIONES) {
            getDirecciones()
        } else {
            getDireccionesCaja()
        }
    }

    /**
     * In mode 2 back navigates to payment confirmation instead of popping this activity.
     */
    override fun onBackPressed() {
        if(viewComing == 2){
            Router.goConfirmarPago(this, viewComingCurretActivity,"", card,false,PaypalSelectedMesModel(),true)
        }else{
            super.onBackPressed()
        }

    }

    /**
     * Values for the "viewComing" extra. The literal 2 used throughout has no constant.
     */
    companion object {
        const val VIEW_COMING_MI_CUENTA_DIRECCIONES = 0
        const val VIEW_COMING_CARRITO_TO_DIRECCIONES = 1
    }

}
