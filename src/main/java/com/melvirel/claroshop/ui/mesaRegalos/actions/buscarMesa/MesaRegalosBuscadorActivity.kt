/*
 * Runs the gift-registry search screen: on creation it loads the list of event types, then lets
 * the user pick an event type and a date, type an event number and celebrant names, and send the
 * search. The picked values are written into the view model's fields, and action reads the text
 * fields into it before calling buscarMesa. Both requests are observed as LiveData whose LOADING,
 * SUCCESS and ERROR states show or dismiss one shared loading dialog. A successful search keeps
 * only tables whose status is open and hands them to the results screen, or shows a snackbar when
 * none remain.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosBuscadorBinding
import com.melvirel.claroshop.models.CelebratePersons
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.DatePickerFragment
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosBuscadorActivity : Hilt_MesaRegalosBuscadorActivity() {

    /**
     * Set in onCreate and init; the observers use loading and customSnack, so init must run before
     * getEventos.
     */
    private lateinit var binding: ActivityMesaRegalosBuscadorBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    /**
     * Holds the search criteria (fecha, eventoSelected, eventoNumber, nombreFestejados) that the
     * pickers and action write before buscarMesa is called.
     */
    private val vm : MesaRegalosBuscadorViewModel by viewModels()

    /**
     * Replaced on each successful event load; the dialog adapter and its click handler both index
     * this list, so list positions map directly to entries.
     */
    private var eventos : ArrayList<SimpleListModel> = arrayListOf()

    /**
     * Used both to write the picked date into the field and to parse it back in getCurrentDate, so
     * the field text must stay in yyyy-MM-dd form.
     */
    private val formatter : DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosBuscadorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init comes first because getEventos's observer needs the loading dialog and snackbar
        // that init creates.
        init()
        getEventos()
    }

    fun init(){
        //UI
        //activity UI
        binding.toolbar.tvTitle.text = "Buscar evento"
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // Created once here; each observer shows it on LOADING and dismisses it on SUCCESS or
        // ERROR.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)
    }

    /**
     * Receives the clicked view, as an XML onClick handler does; seeds the picker with the date
     * already in the field, or today's date.
     */
    fun openFecha(view: View){
        DatePickerFragment.newInstance(
            getCurrentDate().year,
            getCurrentDate().monthValue,
            getCurrentDate().dayOfMonth
        ) { _, year, month, day ->
            val str = formatDate(year, month, day)
            binding.fecha.editText?.setText(str)
            // Both the visible field and the view model get the same formatted string.
            vm.fecha = str
        }.show(
            supportFragmentManager, "date-picker"
        )
    }

    /**
     * Only a SUCCESS with code 200 loads events; any other success code leaves the list unchanged.
     */
    fun getEventos(){
        vm.getEventos().observe(this) {
            when(it.status){
                NetworkResponse.Status.LOADING->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS->{
                    loading.dismiss()
                    when(it.code){
                        200->{
                            it.data?.let { body ->
                                val jsonObj : JSONObject = convertToObject(body.string())
                                // A missing data array or missing event keys throw here; the
                                // exception is printed and reported to Crashlytics, and the list
                                // is left as it was.
                                try{
                                    val dataArray : JSONArray = jsonObj.getJSONArray("data")
                                    loadEventos(dataArray)
                                } catch (ex : Throwable){
                                    ex.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    showError()
                }
            }
        }
    }

    /**
     * Flattens groups into one list: each element of data carries an events array, and each
     * event's id and name become one entry; for example, groups with 2 and 3 events give 5
     * entries.
     */
    fun loadEventos(data : JSONArray){
        eventos = arrayListOf()
        for (i in 0 until data.length()){
            val obj = data.getJSONObject(i)

            val increment = obj.getJSONArray("events")

            for (j in 0 until increment.length()){
                val evento = increment.getJSONObject(j)
                val id = evento.getString("id")
                val title = evento.getString("name")

                eventos.add(SimpleListModel(
                    id = id,
                    title = title,
                ))
            }
        }
    }

    fun showDilogEventos(view: View){
        // first is the dialog to show and dismiss, second is the binding used to fill its title
        // and list.
        val dialog = Dialogos.showDialogLikeList(this)
        val alertDialog = dialog.first
        val dialogBinding = dialog.second

        dialogBinding.txtTitle.text = "Selecciona un evento"
        dialogBinding.listView.adapter = SimpleListAdapter(
            dialogBinding.root.context,
            R.layout.widget_list_item,
            eventos
        )
        dialogBinding.listView.setOnItemClickListener { _, _, position, _ ->
            val item = eventos[position]
            // Only the id goes to the view model; the title is shown in the field.
            vm.eventoSelected = item.id
            binding.tipoEvento.editText?.setText(item.title)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    private fun formatDate(year : Int, month : Int, day : Int) : String{
        // The picker's month is raised by one before building the date, so a callback month of 11
        // becomes 12.
        val f = month +1
        return LocalDate.of(year, f,day).format(formatter)
    }

    @SuppressLint("NewApi")
    private fun getCurrentDate() : LocalDate {

        var q = binding.fecha.editText?.text.toString()
        // While the field still shows the placeholder, today is used so the picker has a valid
        // date to start from.
        if (q == "Selecciona"){
            q = LocalDate.now().format(formatter)
        }
        return LocalDate.parse(q, formatter)
    }

    fun action(view: View){
        // Inputs are trimmed so surrounding spaces are not sent as part of the criteria.
        val numeroEvento = binding.numeroEvento.editText?.text.toString().trim()
        val nombreFestejados = binding.nombreFestejados.editText?.text.toString().trim()

        vm.eventoNumber = numeroEvento
        vm.nombreFestejados = nombreFestejados

        vm.buscarMesa().observe(this){
            when(it!!.status){
                NetworkResponse.Status.LOADING->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS->{
                    loading.dismiss()
                    when(it.code){
                        200->{
                            it.data?.let { body ->
                                val jsonObj : JSONObject = convertToObject(body.string())
                                try{
                                    val dataArray : JSONArray = jsonObj.getJSONArray("data")
                                    createMesas(dataArray)
                                } catch (ex : Throwable){
                                    ex.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                }
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    // A 404 means no registry matched and gets its own message; every other error
                    // code shows the generic retry message.
                    when(it.code){
                        404->{
                            customSnack.showMessage("No se encontraron mesas con esos datos", 0)
                        }
                        else->{
                            showError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses each result's id, name, date, event_name, status and celebrate_labels; each label
     * object is mapped by Gson into CelebratePersons.
     */
    fun createMesas(data : JSONArray){
        val gson = Gson()
        val mesasBuscadas : ArrayList<WidgetBuscadorMesa> = arrayListOf()

        for (i in 0 until data.length()){
            val obj : JSONObject = data.getJSONObject(i)
            Log.d("datos", "createMesas: $obj")
            val id : String = obj.getString("id")
            val name : String = obj.getString("name")
            val date : String = obj.getString("date")
            val nameEvent : String = obj.getString("event_name")
            val estatus : String = obj.getString("status")

            val context = obj.getJSONArray("celebrate_labels")
            val persons : ArrayList<CelebratePersons> = arrayListOf()

            for (j in 0 until context.length()){
                val person : JSONObject = context.getJSONObject(j)
                val celebReq : CelebratePersons = gson.fromJson(
                    person.getJSONObject("label").toString(),
                    CelebratePersons::class.java)
                persons.add(celebReq)
            }

            // Lower-casing makes the check case-insensitive, so "OPEN" and "Open" both match; any
            // other status is dropped. For example, 3 results with one "closed" send 2 tables
            // onward.
            when(estatus.lowercase()){
                "open"->{
                    mesasBuscadas.add(
                        WidgetBuscadorMesa(
                            id = id,
                            name = name,
                            date = date,
                            eventName = nameEvent,
                            persons = persons
                        )
                    )
                }
            }

        }

        // When every result was dropped or the array was empty, the user stays on this screen and
        // sees a snackbar instead.
        if (mesasBuscadas.isNotEmpty()){
            RouterMesaRegalos.goMesaBuscarResultados(this,mesasBuscadas)
        }
        else{
            customSnack.showMessage("Tu busqueda no generó resultados", 0)
        }
    }

    override fun onBackPressed() {
        // When this activity is the root of its task, going back opens home with the stack cleared
        // instead of closing the app.
        if(Utils.isRootTask(this)) {
            Router.goHome(
                this,
                clearStack = true
            )
        }else{
            super.onBackPressed()
        }
    }
}
