/*
 * Shows the gift-table search results passed in the launching intent, and first loads the user's
 * own tables through the view model. The results list is drawn only after that request ends,
 * either by being parsed on a 200 or as-is on a 404. When an item is clicked, its id is checked
 * against the loaded list to route to the owner screen or the guest screen.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosBusquedaResultadosBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.WidgetBuscadorMesa
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosInvitadoViewModels
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosBusquedaResultadosActivity : InterfaceItems, Hilt_MesaRegalosBusquedaResultadosActivity() {

    /**
     * The view model keeps the user's table list that valdiateMesas fills and validateOwnerMesa
     * reads.
     */
    private val vm by viewModels<MesaRegalosInvitadoViewModels>()

    private lateinit var mesas: ArrayList<WidgetBuscadorMesa>
    private lateinit var adapter: MesaRegalosBuscadorAdapter
    private lateinit var binding: ActivityMesaRegalosBusquedaResultadosBinding

    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosBusquedaResultadosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        // On API 33 and up the typed parcelable getter is used; older versions read the same extra
        // key through the serializable getter with an unchecked cast.
        mesas = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("mesas", WidgetBuscadorMesa::class.java)!!
        } else {
            intent.getSerializableExtra("mesas") as ArrayList<WidgetBuscadorMesa>
        }

        binding.toolbar.tvTitle.text = "Buscar evento"
        binding.toolbar.imgBack.setOnClickListener { finish() }


        // The dialog must exist before getMesas runs, because the observer calls show and dismiss
        // on it.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)

        adapter = MesaRegalosBuscadorAdapter(this,this)

        // This call is last because its observer uses loading, customSnack and adapter.
        getMesas()
    }

    fun createData() {
        val totalItems = mesas.size
        // Only counts above one get the plural: 3 gives "registros", while 1 and 0 both give
        // "registro".
        binding.numeberItems.text =
            "Encontramos $totalItems ${if (totalItems > 1) "registros" else "registro"} que coinciden con tu búsqueda"

        binding.recyclerView.adapter = adapter
        adapter.dataChange(mesas)
    }

    fun getMesas() {
        vm.getMesas().observe( this) { response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    when(response.code){
                        // A success with any other code only dismisses the dialog and never draws
                        // the list.
                        200 -> response.data?.let {

                                // A missing or malformed "data" array is logged to Crashlytics,
                                // and the results are not shown.
                                val objJson = convertToObject(it.string())
                                try{
                                    val data = objJson.getJSONArray("data")
                                    valdiateMesas(data)
                                }catch (e: Throwable) {
                                    e.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when(response.code){
                        // A 404 still shows the search results but leaves vm.mesas unfilled.
                        404 -> createData()
                        else -> showError()
                    }
                }
            }
        }
    }

    fun valdiateMesas(data: JSONArray){
        // The list is replaced rather than appended to, so repeated emissions do not pile up
        // entries.
        vm.mesas = ArrayList()
        for(i in 0 until data.length()){
            val item = data.getJSONObject(i)
            vm.mesas.add(
                SimpleListModel(item.getString("id"), item.getString("event_name" ))
            )
        }

        // Results are bound only after the ownership list is built, so item clicks can be checked
        // against it.
        createData()
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    fun validateOwnerMesa(json: JSONObject){
        val selectedId = json.getString("id")

        var isMine = false
        vm.mesas.forEach {
            if (selectedId == it.id) isMine = true
        }
        // An owned table opens its home with the back stack cleared; any other opens the guest
        // view.
        if (isMine) RouterMesaRegalos.goHomeMesas(this, clearStack = true, idMesa = selectedId)
        else RouterMesaRegalos.goMesaInvitado(this, idMesa = selectedId)
    }

    /**
     * The action string is ignored, so every click is routed only by the item's "id".
     */
    override fun itemClick(action: String, json: JSONObject) {
        validateOwnerMesa(json = json)
    }
}
