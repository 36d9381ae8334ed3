/*
 * Collects a guest name, a congratulation message and a chosen celebrated person for a
 * gift-registry cart, posts them, then opens the next checkout screen. On start it loads the
 * registry by the id from the intent, keeps the plan id and builds the list of celebrated people
 * from the response's label options. The list dialog writes the picked id into the shared view
 * model, and next() checks the fields before addMessageRegalo() posts them under the cart id. Both
 * requests share one loading dialog and one error snackbar.
 */
package com.melvirel.claroshop.ui.mesaRegalos.finalizarPago

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosFinalizar1Binding
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.ui.mesaRegalos.home.viewModels.HomeMesasRegalosViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosFinalizar1Activity : Hilt_MesaRegalosFinalizar1Activity() {

    /**
     * Both ids fall back to an empty string when the intent lacks the extra, and the requests are
     * then made with that empty value.
     */
    private var idMesa = ""
    private var idCarrito = ""
    /**
     * Stays empty until loadData() succeeds, and goNext() forwards whatever value it holds at that
     * moment.
     */
    private var planSelectedId = ""
    /**
     * Row positions in the picker dialog index straight into this list, so its order must match
     * the adapter's.
     */
    private var festejados = arrayListOf<SimpleListModel>()

    private val vm: HomeMesasRegalosViewModel by viewModels()
    private lateinit var binding: ActivityMesaRegalosFinalizar1Binding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosFinalizar1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        idMesa = intent.getStringExtra("idMesa") ?: ""
        idCarrito = intent.getStringExtra("idCarrito") ?: ""

        init()
    }

    fun init(){
        initToolbar()
        // Loading and customSnack must exist before getMesa() starts observing, because its
        // callbacks touch both lateinit fields.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        getMesa(idMesa)
    }

    fun initToolbar(){
        binding.toolbar.tvTitle.text = "Mesa regalos"
        binding.toolbar.imgBack.setOnClickListener { finish() }
    }

    fun next(view: View){
        val nombre = binding.txtInputNombre.editText?.text.toString().trim()
        val mensaje = binding.txtInputMensaje.editText?.text.toString().trim()

        // When the validation helper returns true nothing more happens; only the false branch goes
        // on to check the selection and post.
        if(Utils.validateEmptyTextInputEditText(this,
                arrayOf(nombre, mensaje),
                arrayOf(binding.txtInputNombre, binding.txtInputMensaje),
                false)
        ){

        } else {
            // idFestejado is only filled by setFestejado(), so an unpicked person marks the picker
            // field with an error instead of posting.
            if(vm.idFestejado.isEmpty()){
                binding.txtInputFestejado.apply {
                    isErrorEnabled = true
                    error = "Selecciona un festejado"
                }
            } else {
                binding.txtInputFestejado.apply {
                    isErrorEnabled = false
                    error = ""
                }
                addMessageRegalo(nombre, mensaje)
            }
        }

    }

    fun addMessageRegalo(nombre: String, msg: String){
        val body = JSONObject()

        body.put("guest_name", nombre)
        body.put("congrats_message", msg)
        body.put("congrats_to_celebrated_id", vm.idFestejado)

        // A SUCCESS status advances only on code 200 with a non-null body; any other successful
        // code just closes the loading dialog.
        vm.addMessageRegalo(idCarrito, body).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()

                    if(response.code == 200 && response.data != null){
                        goNext(msg)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun goNext(msg: String){

        val intent = Intent(this, MesaRegalosFinalizar2Activity::class.java)
        intent.putExtra("idMesa", idMesa)
        intent.putExtra("idCarrito", idCarrito)
        intent.putExtra("planSelectedId", planSelectedId)
        intent.putExtra("msg", msg)

        startActivity(intent)
    }

    fun getMesa(idMesa: String){

        // A non-200 code or a null body ends silently, since showError() runs only on the ERROR
        // status.
        vm.getDataMesa(idMesa).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if(response.code == 200){
                        response.data?.let {
                            val jsonResponse = it.string().convertToObject()

                            // Any missing key, here or in loadData() and getFestejados(), throws
                            // inside this block and is recorded to Crashlytics instead of
                            // crashing. The list and plan id then keep their previous values.
                            try {
                                val data = jsonResponse.getJSONObject("data")
                                loadData(data)
                            } catch (e: Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    fun loadData(data: JSONObject){
        val plan = data.getJSONObject("plan")
        val opciones = data.getJSONArray("celebrate_labels")

        planSelectedId = plan.getString("id")  // id del plan seleccionado

        getFestejados(opciones)
    }

    fun getFestejados(data: JSONArray){

        // A fresh list is built so that reloading the registry does not append duplicate entries.
        festejados = arrayListOf()

        for(i in 0 until data.length()) {
            // Each element must have the shape {"label": {"id", "value"}}. With two labels the
            // list has two entries and nothing is preselected, while one label is picked at index
            // 0.
            val label = data.getJSONObject(i).getJSONObject("label")

            val id = label.getString("id")
            val festejado = label.getString("value")
            festejados.add(SimpleListModel(id,  festejado))
        }

        // selecciona el festejado por default si es el unico
        if(festejados.size == 1){
            setFestejado(0)
        }
    }

    /**
     * position must be a valid index into festejados. The id goes into the view model for next(),
     * and the title is shown in edFecha.
     */
    fun setFestejado(position: Int){
        val festejado = festejados[position]
        vm.idFestejado = festejado.id
        binding.edFecha.setText(festejado.title)
    }

    fun showDilogFestejados(view: View){

        val dialogFestejados = Dialogos.showDialogLikeList(this)
        dialogFestejados.second.txtTitle.text = "Selecciona un festejado"

        // The adapter is given the same list instance, so the clicked index i selects
        // festejados[i] in setFestejado().
        dialogFestejados.second.listView.adapter = SimpleListAdapter(dialogFestejados.second.root.context,
            R.layout.widget_list_item, festejados)

        dialogFestejados.second.listView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            setFestejado(i)
            dialogFestejados.first.dismiss()
        }

        dialogFestejados.first.show()
    }

    fun showError() = customSnack.showMessage("Inténtalo más tarde", 0)
}
