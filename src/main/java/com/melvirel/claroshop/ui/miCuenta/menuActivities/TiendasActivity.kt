/*
 * Shows a searchable list of stores that it loads through MiCuentaViewModel. onCreate builds the
 * views, then observes the stores request. A successful response is parsed into listTiendas, with
 * header rows mixed in among the store rows. Each search, either while typing or on the go key,
 * rebuilds the adapter from a filtered copy of that list. Tapping an item opens that store by its
 * id.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityTiendasBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.TiendasModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.menuActivities.adapter.TiendaAdapter
import com.melvirel.claroshop.ui.miCuenta.viewmodels.MiCuentaViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The activity passes itself to TiendaAdapter as the InterfaceItems listener, so taps on list rows
 * come back through itemClick.
 */
@AndroidEntryPoint(BaseNoDrawerActivity::class)
class TiendasActivity : Hilt_TiendasActivity(),InterfaceItems {
    private val vm: MiCuentaViewModel by viewModels()
    private val binding: ActivityTiendasBinding by lazy { ActivityTiendasBinding.inflate(layoutInflater) }
    private lateinit var loading: AlertDialog
    private var tiendaAdapter:TiendaAdapter?=null
    /**
     * Filled once from the response and never altered by filter, so clearing the search can
     * restore every row.
     */
    private var listTiendas = ArrayList<TiendasModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initUi()
        // initUi must run first because loading is lateinit and the observer's LOADING and SUCCESS
        // branches call it.
        initObservers()
        initListeners()
    }
    private fun initUi(){
        loading = Dialogos.showLoading(this)
        initToolbar()
    }
    private fun initToolbar(){
        binding.toolbar.toolbar.title = "Tiendas oficiales"
        binding.toolbar.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initListeners(){
        binding.edBuscador.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_GO) {
                filter(binding.edBuscador.text.toString().trim().lowercase())
            }
            // Returning false leaves the go action to its default handling after filtering.
            false
        }
        // Each text change filters with the lowercased text, which, unlike the go action, is not
        // trimmed.
        UtilsFunctions.onChange(binding.edBuscador) { s ->
            filter(s.lowercase())
        }
    }
    private fun initObservers(){
        vm.getStores().observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    loading.dismiss()
                    it.data?.let { data ->
                        val json = JSONObject(data.string())
                        // The body must be a JSON object whose "data" field is an object, or
                        // getJSONObject throws.
                        dataTiendas(json.getJSONObject("data"))
                    }

                }
                NetworkResponse.Status.ERROR ->{
                    loading.dismiss()

                }
                else->{

                }
            }
        }
    }
    private fun dataTiendas(json:JSONObject){
        json.keys().forEach {
            // Each key of data holds an array, which is rebuilt from its string form before it is
            // read.
            val jsonData = JSONArray(json.get(it).toString())
            for (i in 0 until jsonData.length()){
                val item = jsonData.getJSONObject(i)
                val id = item.getInt("id")
                val name = item.getString("name")
                val logo = item.getString("logo")
                val status = item.getBoolean("status")
                val corner = item.getBoolean("corner")
                // Only active, non-corner stores are listed; for example, "Apple" and "Adidas" in
                // one array give a header "A" (type 0) and then two rows of type 1.
                if (status && !corner) {
                    if (i == 0) {
                        // The first store of each group is preceded by a header entry holding its initial
                        listTiendas.add(TiendasModel(id, name[0].toString(), logo,0))
                        listTiendas.add(TiendasModel(id, name, logo,1))
                    } else {
                        listTiendas.add(TiendasModel(id, name, logo,1))
                    }

                }
            }
        }
        // With nothing kept, no adapter is set, and the list stays empty.
        if (listTiendas.isNotEmpty()){
            initAdapter()
        }
    }
    private fun initAdapter(){
        tiendaAdapter = TiendaAdapter(this,listTiendas,this)
        binding.rvTiendas.adapter = tiendaAdapter
    }
    private fun filter(charText: String) {

        val listaFinal: MutableList<TiendasModel> = ArrayList()
        val textLowerCase = charText.lowercase(Locale.getDefault())
        if (charText.isEmpty()) {
            // An empty query restores every row, including the headers.
            listaFinal.addAll(listTiendas)

        } else {
            // Header rows are matched like stores, so "a" keeps header "A", but "ad" drops it.
            for (item in listTiendas) {
                val name = item.name.lowercase(Locale.getDefault())
                if (name.contains(textLowerCase)) {
                    listaFinal.add(item)
                }

            }
        }
        if (listaFinal.size > 0) {
            UtilsFunctions.show(binding.tvNotFound, false)
            UtilsFunctions.show(binding.rvTiendas)

            // Replaces the adapter with one built on the filtered copy.
            tiendaAdapter = TiendaAdapter(this, listaFinal,this)
            binding.rvTiendas.adapter = tiendaAdapter
        } else {
            UtilsFunctions.show(binding.rvTiendas, false)
            UtilsFunctions.show(binding.tvNotFound)

        }

    }
    /**
     * Any failure to read "id" is caught, so the tap does nothing.
     */
    override fun itemClick(action: String, json: JSONObject) {
            try {
                val id = json.getString("id")
                Router.goTienda(this,id)
            }catch (e:Exception){

            }
    }
}
