/*
 * Shows the pickup store for the product passed in the launching intent and lets the user switch
 * to another store before continuing to payment. On startup a session refresh runs, and on success
 * its callback fills initCaja with the client, product, SKU, store and token. The initCaja
 * response saves the "csc-key" header and then asks for the store's details through tiendaInfo.
 * Choosing a store from the adapter sends it through selectTienda, and a successful response loads
 * that store's details the same way. Each step reports back through LiveData observers registered
 * in initObservers.
 */
package com.melvirel.claroshop.ui.caja.recogeTienda

import android.os.Bundle
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.LocalizadorTiendasAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityCajaRecogeTiendaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.models.SimpleTiendaModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.recogeTienda.viewModels.CajaRecogeTiendaViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaRecogeTiendaActivity : Hilt_CajaRecogeTiendaActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction {

    //region variables globales
    private lateinit var binding: ActivityCajaRecogeTiendaBinding
    private val vmRecogeTienda by viewModels<CajaRecogeTiendaViewModel>()
    /**
     * Read from the intent in getDataIntent before init starts the refresh, because
     * onSuccesSsoRefreshViewAction reads its product, SKU and store id.
     */
    private lateinit var productSelected: ProductSelectedTienda
    /**
     * Holds only the "id" of the store last shown by setTienda(tienda); each call overwrites it.
     */
    val tiendaObj = JSONObject()
    private lateinit var tiendas: List<SimpleTiendaModel>
    private lateinit var localizadorTiendasAdapter: LocalizadorTiendasAdapter
    /**
     * Store names sorted alphabetically for the selection dialog, so positions here do not match
     * positions in tiendas.
     */
    val arrayTiendas = arrayListOf<String>()
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    private lateinit var ssoUtils: SSOUtils

    //region inyección de dependencias
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var apiRepository: ApiRepository
    //endregion

    //endregion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaRecogeTiendaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getDataIntent must run before init, because init starts the session refresh whose
        // success callback reads productSelected.
        getDataIntent()
        initObservers()
        init()
    }

    //region metodos para ejecucion del programa

    fun init() {
        with(binding) {
            this.toolbar.tvTitle.text = "Dirección de recopilación"
        }
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        ssoUtils = SSOUtils(this,preferencesManager,apiRepository)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        setClicks()
        initRecycler()

        // This activity is passed as the listener, and the three SsoRefreshViewAction overrides at
        // the end handle the outcome.
        ssoUtils.ssoRefresh(this)

    }

    fun getDataIntent() {
        // The cast fails with an exception if the "productSelected" extra is missing or has
        // another type.
        productSelected = intent.getSerializableExtra("productSelected") as ProductSelectedTienda
    }

    fun initObservers() {

        vmRecogeTienda.responseInitCaja.observe(this) {
            when(it.status){

                NetworkResponse.Status.SUCCESS -> {
                    // The header is stored only when present and non-empty, and only then does the
                    // store lookup start, so a response without it leaves the loading state on
                    // screen.
                    it.headers?.values("csc-key")?.let { xCartHeader ->
                        if(xCartHeader.isNotEmpty()){
                            preferencesManager.setStringPrefVal("csc-key", xCartHeader[0])
                            // Changing tiendaInfo leads to responseTiendaInfo, which fills the
                            // store card for the product's original store.
                            vmRecogeTienda.tiendaInfo.value = productSelected.tienda.id
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    Router.goGeneralError(this,true,true)
                }
                else -> {}
            }
        }

        vmRecogeTienda.responseTiendaInfo.observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    // loading(false) swaps the loading layout for the content, and the dialog is
                    // closed separately because setTienda() may have opened it.
                    loading(false)
                    if(loading.isShowing) loading.dismiss()
                    val gson = Gson()
                    // A null body gives a null string, which Gson turns into null, and setTienda
                    // would then fail.
                    val tienda = gson.fromJson(it.data?.string(), SimpleTiendaModel::class.java)
                    setTienda(tienda)
                }
                NetworkResponse.Status.ERROR -> {
                    Router.goGeneralError(this,true,true)
                }
                else -> {}
            }
        }

        vmRecogeTienda.responseSelectTienda.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Confirms the new choice on screen and reloads its details for the card.
                    setTienda()
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this,true)
                }
                else -> {}
            }
        }
    }

    fun initRecycler() {
        localizadorTiendasAdapter = LocalizadorTiendasAdapter(this, this, true)
        binding.recyclerView.adapter = localizadorTiendasAdapter
    }

    fun setClicks() {
        // Clicking the current store's radio or card clears the alternative choice, marks the
        // current store as chosen and hides the store list.
        val listener = View.OnClickListener { view ->
            binding.radioGroupCambiar.clearCheck()
            when (view.id) {

                R.id.cardViewTienda -> {
                    binding.radio.isChecked = true
                }
            }

            binding.lyCambiarTienda.visibility = View.GONE
        }
        binding.radio.setOnClickListener(listener)
        binding.cardViewTienda.setOnClickListener(listener)

        // The visibility check stops the list from being reloaded while it is already open.
        binding.radioCambiar.setOnCheckedChangeListener { _, _ ->
            if (binding.lyCambiarTienda.visibility == View.GONE) showTiendas()
        }


        binding.cardViewCambiarTienda.setOnClickListener {
            if (!binding.radioCambiar.isChecked) {
                binding.radioCambiar.isChecked = true
                showTiendas()
            }
        }

        binding.continuar.setOnClickListener {
            // Continuing needs the main radio checked, which setTienda() also does after a store
            // change succeeds.
            if (!binding.radio.isChecked) {
                CustomSnack(this, binding.root).showMessage(
                    "Selecciona una tienda",
                    0
                )
            } else {
                Router.goCajaFormasPagoGuardadas(this, 10)
            }
        }
    }

    fun showTiendas() {
        // Resets the filter label before the list is shown and fetched again.
        binding.tvTiendaSelected.text = "Seleccionar tienda"
        binding.lyCambiarTienda.visibility = View.VISIBLE
        getTiendas()
    }

    /**
     * Switches between the loading layout and the content layout, separate from the loading dialog
     * held in the field with the same name.
     */
    fun loading(status: Boolean = true) {
        if (status) {
            binding.lyLoading.visibility = View.VISIBLE
            binding.lyContainer.visibility = View.GONE
        } else {
            binding.lyLoading.visibility = View.GONE
            binding.lyContainer.visibility = View.VISIBLE
        }
    }

    fun setTienda() {
        // The dialog stays open until responseTiendaInfo succeeds and closes it.
        loading.show()
        // Runs the card's click listener, which checks the main radio and hides the store list.
        binding.cardViewTienda.performClick()
        // Uses the id saved in selectTienda, so the card then shows the newly chosen store.
        vmRecogeTienda.tiendaInfo.value = vmRecogeTienda.tiendaSelected
    }

    fun setTienda(tienda: SimpleTiendaModel) {
        // Lada and number are joined with no separator, so lada "55" and telefono "12345678" give
        // "Telefono 5512345678".
        val telefono = "Telefono ${tienda.lada}${tienda.telefono}"

        binding.title.text = tienda.nombre
        binding.dir.text = tienda.direccion
        binding.horario.text = tienda.horario
        binding.telefono.text = telefono

        tiendaObj.put("id", tienda.id)
    }
    //endregion

    //region ejecución de observers del Activity


    fun getTiendas() {
        // Each SUCCESS replaces the whole tiendas list and rebuilds the names and the adapter
        // contents.
        vmRecogeTienda.tiendas.observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    val gson = Gson()
                    // Parses a JSON array of stores; an empty array gives an empty list and an
                    // empty picker.
                    val tiendas = gson.fromJson(it.data?.string(), Array<SimpleTiendaModel>::class.java)
                    this.tiendas = tiendas.toList()
                    createArrayTiendas()
                }
                NetworkResponse.Status.ERROR -> {
                    Router.goGeneralError(this, true, true)
                }
                else -> {
                }
            }
        }
    }
    //endregion

    //region metodos para ejecucion del activity
    fun createArrayTiendas() {
        // Clearing first keeps names from earlier loads out of the list.
        arrayTiendas.clear()
        tiendas.forEach { item ->
            arrayTiendas.add(item.nombre)
        }
        // Only the names are sorted, so the adapter keeps the server order; names ["Sur","Centro"]
        // appear as ["Centro","Sur"] in the dialog.
        arrayTiendas.sort()
        localizadorTiendasAdapter.dataChangeSimpleTienda(tiendas)
    }

    fun showTiendas(view: View) {
        val dialogAndBinding = Dialogos.showDialogLikeList(this)
        val dialog = dialogAndBinding.first
        val dialogBinding = dialogAndBinding.second

        // Backed by the sorted arrayTiendas, so a tapped position maps straight to a name.
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, arrayTiendas)
        dialogBinding.txtTitle.text = "Selecciona una tienda"
        dialogBinding.listView.adapter = adapter
        dialogBinding.listView.onItemClickListener = OnItemClickListener { parent, vie, position, id ->
            dialog.dismiss()
            val tienda = arrayTiendas[position]
            binding.tvTiendaSelected.text = tienda
            // The name is lowercased before filtering, so the match depends on how filterByTienda
            // compares case.
            filterTienda(tienda.lowercase())
        }

        dialog.show()
    }


    fun filterTienda(nombre: String) {

        // toList() may return a non-ArrayList for 0 or 1 elements
        val itemFiltered = vmRecogeTienda.filterByTienda(tiendas as? ArrayList<SimpleTiendaModel> ?: ArrayList(tiendas),nombre)

        localizadorTiendasAdapter.dataChangeSimpleTienda(itemFiltered)
    }

    //endregion

    //region metodos universales

    fun selectTienda(json: JSONObject){
        // Clears the alternative radio before the request so that, after success, only the main
        // radio ends up checked.
        binding.radioGroupCambiar.clearCheck()
        val tienda = json.getString("id")
        // Saved so that setTienda() can load this store's details after the selection response
        // succeeds.
        vmRecogeTienda.tiendaSelected = tienda
        vmRecogeTienda.selectTienda.value = json
    }

    //endregion

    //region interfaz

    override fun itemClick(action: String, json: JSONObject) {
        // Any other action from the adapter is ignored.
        if(action == "tiendaSelected") selectTienda(json)
    }

    //endregion

    //region SSORefreshViewAction

    override fun onSuccesSsoRefreshViewAction() {
        // Read after the refresh succeeds, so the values saved by the refresh are used.
        val idUser = preferencesManager.getStringPrefVal("idUser")
        val accessToken = preferencesManager.getStringPrefVal("access_token")

        val params = JSONObject()
        params.put("cliente", idUser)
        params.put("producto", productSelected.idProducto)
        params.put("skuHijo", productSelected.sku)
        params.put("sucursal", productSelected.tienda.id)
        params.put("token", accessToken)
        // Setting this value starts the cart setup whose result responseInitCaja handles.
        vmRecogeTienda.initCaja.value = params
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // Any failed refresh, whatever its code, goes to the general error screen with the same
        // flags as a 401.
        Router.goGeneralError(this,true,true)
    }

    override fun on401SsoRefreshViewAction() {
        Router.goGeneralError(this,true,true)
    }

    //endregion
}
