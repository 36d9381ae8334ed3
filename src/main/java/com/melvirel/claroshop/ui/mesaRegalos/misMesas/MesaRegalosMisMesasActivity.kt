/*
 * Lists the user's gift tables, and lets the user open one or cancel one with a reason. initView
 * sets up the toolbar, the loading dialog, the snack helper and the adapter, then getMesas
 * observes vm.mesas_2. A 200 response's "data" array is parsed by createMesas into the mesas list,
 * and createData shows the count and passes the list to the adapter. An "eliminar" item click
 * opens a confirmation dialog; its callback clickViewDialog opens a reason dialog, and
 * cancelarMesa sends the reason and calls getMesas again. Every request state shares the one
 * loading dialog.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosMisMesasBinding
import com.melvirel.claroshop.databinding.DialogMesaRegalosCancelarMesaComentarioBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CelebratePersons
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters.MesaRegalosMisMesasAdapter
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels.MesaRegalosMisMesasViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosMisMesasActivity : Hilt_MesaRegalosMisMesasActivity() , InterfaceItems , InterfaceDialog.InterfaceDialogSimple{

    private lateinit var binding : ActivityMesaRegalosMisMesasBinding
    /**
     * Scoped to this activity by viewModels(), so it is the same instance across configuration
     * changes.
     */
    private val vm : MesaRegalosMisMesasViewModel by viewModels()
    private lateinit var adapter: MesaRegalosMisMesasAdapter

    private lateinit var customSnack: CustomSnack
    private lateinit var loading: AlertDialog
    /**
     * Replaced by a new list in createMesas. It is empty until a response is parsed, so an early
     * 404 shows zero items.
     */
    private var mesas = ArrayList<WidgetBuscadorMesa>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosMisMesasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.toolbar.tvTitle.text = "Mis Mesas"

        binding.toolbar.imgBack.setOnClickListener { finish() }

        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)


        adapter = MesaRegalosMisMesasAdapter(this, this)

        getMesas()

    }

    fun createData() {
        val items = mesas.size
        // Only counts above one use the plural: 3 gives "registros", while 1 and also 0 give
        // "registro".
        binding.numeberItems.text = "Encontramos $items ${if(items > 1) "registros" else "registro" } que coinciden con tu búsqueda"
        // The adapter is attached here, not in initView, so the list appears only after a parsed
        // response or a 404.
        binding.recyclerView.adapter = adapter
        adapter.dataChange(mesas)
    }

    fun getMesas() {
        // LOADING shows the shared loading dialog, and SUCCESS and ERROR both dismiss it.
        vm.mesas_2.observe(this) {
            when (it.status) {

                NetworkResponse.Status.LOADING -> loading.show()

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A SUCCESS with any code other than 200 only dismisses the loading dialog and
                    // leaves the list unchanged.
                    if(it.code == 200) {
                        it.data?.let { data ->
                            val json = data.string().convertToObject()
                            // A missing key or wrong type while parsing throws. The exception is
                            // logged and sent to Crashlytics, and createData is not reached, so
                            // the screen keeps its previous state.
                            try {
                                createMesas(json.getJSONArray("data"))
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        }
                    }

                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // A 404 is treated as "no tables": the current mesas list is rendered instead
                    // of showing an error.
                    if(it.code != 404) showError()
                    else createData()
                }

            }
        }
    }

    /**
     * Each item needs id, name, date, event_name, celebrate_labels and status. One bad item throws
     * and aborts the whole list. Each celebrate_labels entry's "label" object is mapped to
     * CelebratePersons by Gson.
     */
    fun createMesas(json: JSONArray) {
        val gson = Gson()
        // A fresh list, so parsing a reload does not append to the earlier entries.
        mesas = ArrayList()
        for (i in 0 until json.length()) {
            val item = json.getJSONObject(i)
            val id = item.getString("id")
            val name = item.getString("name")
            val date = item.getString("date")
            val event_name = item.getString("event_name")
            val celebratePersons = item.getJSONArray("celebrate_labels")
            val status = item.getString("status")
            val tempCelebratePersons = ArrayList<CelebratePersons>()
            for (j in 0 until celebratePersons.length()) {
                val celebrate = celebratePersons.getJSONObject(j)
                val celebrate2 = gson.fromJson(celebrate.getJSONObject("label").toString(), CelebratePersons::class.java)
                tempCelebratePersons.add(celebrate2)
            }
            val mesa = WidgetBuscadorMesa(id,name,date,event_name, tempCelebratePersons,status)
            mesas.add(mesa)
        }
        createData()
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    /**
     * Every action other than "eliminar" is handled as opening the table.
     */
    override fun itemClick(action: String, json: JSONObject) {
        if(action == "eliminar"){
            eliminarDialog(json)
        }else{
            validateOwnerMesa(json)
        }
    }


    fun validateOwnerMesa(json:JSONObject) {
        val id = json.getString("id")
        RouterMesaRegalos.goHomeMesas(this,false,true,id)

    }

    fun eliminarDialog(json: JSONObject) {
        // Passes this activity as the callback and json as the payload, so clickViewDialog
        // receives the same table object.
        Dialogos.showGeneralDialog(this, "", "Estas a punto de cancelar tu mesa de regalos ¿Estas seguro que quieres hacerlo?", false, "Aceptar", "Cancelar", 0, this, json)
    }


    fun eliminar(json: JSONObject){
        showDialogComentario(json)
    }

    private fun showDialogComentario(json:JSONObject) {

        val id = json.getString("id")

        // crea vista del dialog
        val dialog = Dialog(this, R.style.WideDialog)

        val bindingInner = DialogMesaRegalosCancelarMesaComentarioBinding.inflate(LayoutInflater.from(this),null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(bindingInner.root)

        bindingInner.enviar.setOnClickListener {

            // Trimming makes a reason made only of whitespace count as empty, so it is rejected
            // below.
            val text = bindingInner.msg.text.toString().trim()
            val isChecked = bindingInner.checkBox.isChecked

            if(text.isNullOrEmpty()){
                // The snack is anchored to the tapped button's view.
                CustomSnack(this,it).showMessage("El motivo es necesario", 0)
            }else{
                val data = JSONObject()
                data.put("contact_check",isChecked)
                data.put("reason",text)
                // The reason dialog closes before the cancel request starts, so the loading dialog
                // is shown without it.
                dialog.dismiss()
                cancelarMesa(id,data)
            }

        }

        bindingInner.icClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun cancelarMesa(idTable :String, obj :JSONObject) {

        // Each call observes the LiveData returned by vm.cancelarMesa.
        vm.cancelarMesa(idTable,obj).observe(this) { response ->
            when (response.status) {

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (response.code == 200) {
                        // The list is requested again only when the 200 response also has a body.
                        if (response.data != null) {
                            getMesas()
                        }

                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // On a 404 the current list is shown again unchanged.
                    if (response.code != 404) showError()
                    else createData()
                }
            }
        }
    }


    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        // Only view 1 goes on to the reason dialog; any other value just closes the confirmation.
        if(view == 1){
            eliminar(obj)
        }
    }
}
