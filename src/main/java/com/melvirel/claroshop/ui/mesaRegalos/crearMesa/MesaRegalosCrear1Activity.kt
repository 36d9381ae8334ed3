/*
 * Builds the first step of creating a gift table. It asks the view model for event categories and
 * turns each category that has events into a header tab plus a matching list of event cards, then
 * shows the cards of the first tab. Header taps come back through itemClick(action, json), which
 * highlights the tab and either redraws the cards or shows the custom-name field. Picking a card
 * or submitting a custom name fills the shared mesa object and routes to the next step. listHeader
 * and items must stay index-aligned, because a tab position is used directly as an index into
 * items.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear1Binding
import com.melvirel.claroshop.databinding.WidgetMrEventoItemBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.BuscadorTagsCategoryModel
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.models.WidgetEvento
import com.melvirel.claroshop.models.WidgetEventoLabel
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.adapters.WidgetMesaRegalosEventosHeaderAdapter
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels.CrearMesaRegalosViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCrear1Activity : Hilt_MesaRegalosCrear1Activity(), InterfaceItems {

    private lateinit var binding: ActivityMesaRegalosCrear1Binding
    private lateinit var customSnack: CustomSnack
    private lateinit var loading : AlertDialog
    private lateinit var headerEventsAdapter : WidgetMesaRegalosEventosHeaderAdapter
    private val vm: CrearMesaRegalosViewModel by viewModels()
    /**
     * Rebuilt on every loadData call; entry i describes the tab whose events are in items[i].
     */
    private var listHeader = arrayListOf<BuscadorTagsCategoryModel>()
    /**
     * Holds one inner list per header tab, added by createItems in the same order that loadData
     * adds tabs to listHeader.
     */
    private val items = arrayListOf<ArrayList<WidgetEvento>>()
    /**
     * A single instance is reused for every selection, so each path overwrites idEvento and labels
     * before routing.
     */
    private val mesa = CrearMesaRegalos()
    /**
     * Filled with the first event of the custom-name category when that tab is opened, and read by
     * otro; until then the values are "0" and an empty list.
     */
    private var idOtro = "0"
    private var labelsOtro = arrayListOf<WidgetEventoLabel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Crear mesa"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()
        getEventos()
    }

    fun initRecycler(){
        headerEventsAdapter = WidgetMesaRegalosEventosHeaderAdapter(this,this)
        binding.recyclerView.adapter = headerEventsAdapter
    }

    fun getEventos(){
        // LOADING shows the dialog. SUCCESS parses the body only for code 200; any other code just
        // dismisses the dialog. ERROR dismisses it and shows the retry snackbar.
        vm.getEventos().observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    when(it.code){
                        200 -> {
                            it.data?.let { res->
                                val jsonResult = convertToObject(res.string())
                                // A missing "data" key or a malformed field is logged to
                                // Crashlytics, and the screen is left without tabs or cards.
                                try {
                                    val jsonArray = jsonResult.getJSONArray("data")
                                    loadData(jsonArray)
                                }catch (e: Throwable){
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                else -> {}
            }
        }
    }

    fun loadData(data : JSONArray){
        listHeader = arrayListOf()
        for(i in 0 until data.length()){
            val jsonObj = data.getJSONObject(i)
            val id = jsonObj.getString("id")
            val name = jsonObj.getString("name")
            val jsonArray = jsonObj.getJSONArray("events")
            // Categories with no events are skipped, so tab positions can differ from raw array
            // indexes: for categories A (0 events) and B (2 events), position 0 is B.
            if(jsonArray.length() > 0){
                val model = BuscadorTagsCategoryModel(id,0,name)
                listHeader.add(model)
                createItems(jsonArray)
            }
        }
        // Opens the first tab by default, but only when at least one category had events.
        if(items.isNotEmpty()){
            setActive(0)
            showEventos(items[0])
        }
    }

    fun createItems(events : JSONArray){
        val gson = Gson()
        val list = arrayListOf<WidgetEvento>()
        for(i in 0 until events.length()){
            val jsonObj = events.getJSONObject(i)
            val id = jsonObj.getString("id")
            val img = jsonObj.getString("image")
            val name = jsonObj.getString("name")
            val jsonArray = jsonObj.getJSONArray("labels")
            // Gson reads the labels array into a typed array, which is then copied into an
            // ArrayList for WidgetEvento.
            val label = gson.fromJson(jsonArray.toString(), Array<WidgetEventoLabel>::class.java)
            list.add(WidgetEvento(id,name,img,label.toCollection(arrayListOf())))
        }
        items.add(list)
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde",Snackbar.LENGTH_LONG)
    }

    fun showEventos(eventos : ArrayList<WidgetEvento>){
        // Clearing first keeps cards from the previous tab from piling up, and the custom-name
        // field is hidden in case it was showing.
        binding.flexEventos.removeAllViews()
        binding.lyOtro.visibility = View.GONE
        binding.flexEventos.visibility = View.VISIBLE
        for(evento in eventos){
            val item = WidgetMrEventoItemBinding.inflate(LayoutInflater.from(this))
            Glide.with(this).load(evento.img).into(item.img)
            item.title.text = evento.name
            item.item.setOnClickListener {
                itemClick(evento)
            }
            binding.flexEventos.addView(item.root)
        }
    }

    fun setActive(position : Int){
        // The active tab gets nivel 1 and every other tab gets 0; for position 2 of 4 tabs this
        // gives 0, 0, 1, 0.
        var pos = 0
        listHeader.forEach {
            if(pos == position) it.nivel = 1 else it.nivel = 0
            pos++
        }
        headerEventsAdapter.dataChange(listHeader)
    }

    fun itemClick(model : WidgetEvento){
        mesa.idEvento = model.id
        mesa.nameEventSelected = model.name
        mesa.labels = model.labels
        RouterMesaRegalos.goCrearMesa2(this, mesa)
    }

    fun otro(view: View) {
        // Input that is blank or only whitespace trims to "", which shows the error and blocks
        // navigation.
        val nombre = binding.txtInputEvento.editText?.text.toString().trim()
        if(nombre == ""){
            binding.txtInputEvento.isErrorEnabled = true
            binding.txtInputEvento.error = "Campo necesario"
        }else{
            binding.txtInputEvento.isErrorEnabled = false
            binding.txtInputEvento.error = ""
            mesa.idEvento = idOtro
            // This path sets nameEvento, while a card tap sets nameEventSelected instead.
            mesa.nameEvento = nombre
            mesa.labels = labelsOtro
            RouterMesaRegalos.goCrearMesa2(this, mesa)
        }
    }

    override fun itemClick(action: String, json: JSONObject) {
        // getString and getInt throw if the payload lacks "id" or "position".
        val id = json.getString("id")
        val position = json.getInt("position")
        setActive(position)
        // Category "3" asks the user to type a custom event name
        if(id != "3"){
            showEventos(items[position])
        }else{
            // Index 0 always exists here, because loadData only creates tabs for categories with
            // at least one event.
            idOtro = items[position][0].id
            labelsOtro = items[position][0].labels
            binding.flexEventos.visibility = View.GONE
            binding.lyOtro.visibility = View.VISIBLE
        }

    }

}
