/*
 * Shows the gift orders received for one of the user's gift registries, chosen from a list that
 * the view model supplies. onCreate leads to initView, which prepares the dialogs and the recycler
 * and then observes the registry list. createMesas picks one registry and calls getMesa, whose
 * success chains to getMesaOrders, and loadOrders then fills the adapter and the running total.
 * The current selection (id, title, list index, share link) lives in the view model, so the dialog
 * and each loader read the same values. All three network observers share one loading dialog and
 * one error snackbar.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos

import android.content.Intent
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
import com.melvirel.claroshop.databinding.ActivityMesaRegalosRegalosRecibidosBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosCarritoDetalleOrderoModel
import com.melvirel.claroshop.models.MesaRegalosOrders
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters.MesaRegalosRegalosRecibidosAdapter
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels.MesaRegalosMisMesasViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Because the base class is given explicitly to the annotation, the activity has to extend the
 * generated Hilt_ class rather than AppCompatActivity directly.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosRegalosRecibidosActivity : Hilt_MesaRegalosRegalosRecibidosActivity(), InterfaceItems{
    /**
     * Created in initRecycler; loadOrders pushes each new order list into it.
     */
    private lateinit var adapter: MesaRegalosRegalosRecibidosAdapter
    private lateinit var binding: ActivityMesaRegalosRegalosRecibidosBinding
    private val vm : MesaRegalosMisMesasViewModel by viewModels()
    /**
     * Assigned in initView before any observer is attached, because every LOADING, SUCCESS and
     * ERROR branch shows or dismisses it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack
    /**
     * Options for the selection dialog, rebuilt on each createMesas run; a position here is the
     * value stored in vm.itemSelected.
     */
    private var mesas : ArrayList<SimpleListModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosRegalosRecibidosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    /**
     * The order matters: loading and customSnack must exist before getMesas attaches its observer,
     * and the adapter must exist before loadOrders calls dataChange.
     */
    fun initView() {
        binding.toolbar.tvTitle.text = "Mis Regalos Recibidos"
        binding.toolbar.imgBack.setOnClickListener { finish() }

        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)

        initRecycler()
        getMesas()
    }

    fun initRecycler() {
        adapter = MesaRegalosRegalosRecibidosAdapter(this,this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * A SUCCESS with a code other than 200, or with no body, only dismisses the dialog. A
     * malformed body is logged and reported to Crashlytics, and the previous list is left in
     * place.
     */
    fun getMesas() {
        vm.mesas_2.observe(this@MesaRegalosRegalosRecibidosActivity) {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.let { dataResponse ->
                            val obj = dataResponse.string().convertToObject()

                            try {
                                val data = obj.getJSONArray("data")
                                createMesas(data)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(ex)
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

    /**
     * The selection rule works like this: with rows for ids 10 and 12 and the extra "12", row 1 is
     * selected, the title becomes "#12 - <event_name>", and getMesa("12") runs. Without the extra,
     * row 0 is selected. If the extra matches no row, nothing is selected and no detail loads.
     */
    fun createMesas(data: JSONArray) {
        mesas = ArrayList()
        for (i in 0 until data.length()){
            val row = data.getJSONObject(i)
            val id = row.getString("id")
            val title = "#${row.getString("id")} - ${row.getString("event_name")}"
            mesas.add(SimpleListModel(id,title,row.getString("event_name")))
            // Read again for every row; a missing extra counts as empty and falls through to the
            // first-row rule.
            val idMesa = intent.getStringExtra("idMesa") ?: ""
            if(idMesa != ""){
                if(id == intent.getStringExtra("idMesa")){
                    vm.idMesa = id
                    vm.nombremesa = title
                    vm.itemSelected = i
                    // The link ends with the slug of event_name, the same value that
                    // showDilogMesas later reads back as item.img.
                    vm.link ="https://www.tienda.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(row.getString("event_name"))}"
                    binding.tvMesa.text = title
                    getMesa(id)
                }
            }else{
                if(i == 0){
                    vm.idMesa = id
                    vm.nombremesa = title
                    vm.itemSelected = i
                    vm.link ="https://www.tienda.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(row.getString("event_name"))}"
                    binding.tvMesa.text = title
                    getMesa(id)
                }
            }
        }
    }

    /**
     * Lowercases the name and turns only spaces into hyphens, so "Boda Ana" becomes "boda-ana".
     * Other characters are kept as they are.
     */
    fun getNameLink(name : String) : String {

        var nameLink = name.lowercase()
        nameLink = nameLink.replace(" ","-",false)

        return nameLink
    }

    /**
     * Shows the stored options with vm.itemSelected passed to the adapter. A tap updates the same
     * view-model fields and header that createMesas sets, loads that registry, and closes the
     * dialog.
     */
    fun showDilogMesas(view: View) {
        val (d,b) = Dialogos.showDialogLikeList(this@MesaRegalosRegalosRecibidosActivity)

        b.txtTitle.text = "Selecciona una mesa"
        b.listView.adapter =  SimpleListAdapter(b.root.context, R.layout.widget_list_item,mesas,vm.itemSelected)
        b.listView.setOnItemClickListener { parent, view, position, id ->
            val item = mesas[position]
            vm.idMesa = item.id
            vm.nombremesa = item.title
            vm.itemSelected = position
            vm.link ="https://www.tienda.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(item.img)}"
            binding.tvMesa.text = item.title
            getMesa(item.id)

            d.dismiss()
        }

        d.show()
    }

    /**
     * Each call observes the LiveData returned by vm.getDataMesa. Orders are requested only after
     * the detail object parses, so a missing "data" or "name" key skips the orders request
     * entirely.
     */
    fun getMesa(idMesa : String){
        vm.getDataMesa(idMesa).observe(this@MesaRegalosRegalosRecibidosActivity) {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.let { dataResponse ->
                            val obj = dataResponse.string().convertToObject()

                            try {
                                val data = obj.getJSONObject("data")
                                loadData(data)
                                getMesaOrders(idMesa)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(ex)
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

    /**
     * Observes the orders request the same way as getMesa; on success, the "data" object goes to
     * loadOrders.
     */
    fun getMesaOrders(idMesa : String){
        vm.getMesaOrders(idMesa).observe(this@MesaRegalosRegalosRecibidosActivity) {

            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.let { dataResponse ->
                            val obj = dataResponse.string().convertToObject()

                            try {
                                val data = obj.getJSONObject("data")
                                loadOrders(data)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(ex)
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

    /**
     * A single generic message covers every ERROR status from the three requests.
     */
    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", Snackbar.LENGTH_LONG)
    }

    fun loadData(data: JSONObject) {
        val nombreEvento = data.getString("name")
        Log.d("datos", "loadData: $data")
        binding.nameEvent.text = nombreEvento
    }

    /**
     * Clears vm.orders before parsing, so switching registries never mixes their orders. If a row
     * lacks a required key, the JSONException goes up to getMesaOrders's catch, and the rows added
     * so far stay in vm.orders without reaching the adapter.
     */
    fun loadOrders(data: JSONObject) {
        vm.orders = ArrayList()

        val orders = data.getJSONArray("orders")

        var totalAcumulado = 0.0

        // Toggles the empty view against the list before any row is parsed, so an empty array
        // shows only the empty view.
        if(orders.length() > 0){
            binding.empty.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }else{
            binding.empty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }

        for (i in 0 until orders.length()){
            val row = orders.getJSONObject(i)
            val guestName = row.getString("guest_name")
            val salesCheck = row.getString("sales_check")
            val paymentDate = row.getString("payment_date")
            val orderStatus = row.getString("order_status")
            val totalPaid = row.getDouble("total_paid")

            val array = row.getJSONArray("products")
            val productos = createProducts(array)
            // Totals of 250.5 and 100.0 add up to 350.5, which Utils.numberFormat then formats for
            // the label.
            totalAcumulado += totalPaid

            val order = MesaRegalosOrders(guestName,salesCheck,paymentDate,orderStatus,totalPaid,productos.first,productos.second)
            vm.orders.add(order)
        }

        binding.acumulado.text = "Total acumulado ${Utils.numberFormat(totalAcumulado)}"

        adapter.dataChange(vm.orders)
    }

    /**
     * Returns the product models together with their ids joined by commas, so ids "5" and "7"
     * become "5,7". An optional key that is null becomes an empty string, except
     * children_sku_sears, which becomes "0". A missing product_sears_id, quantity or unit_price
     * throws.
     */
    fun createProducts(array: JSONArray): Pair<ArrayList<MesaRegalosCarritoDetalleOrderoModel>,String> {
        val productos = ArrayList<MesaRegalosCarritoDetalleOrderoModel>()
        var productsId = ""
        for (i in 0 until array.length()){
            val row = array.getJSONObject(i)
            val productSearsId = row.getString("product_sears_id")
            val quantity = row.getInt("quantity")
            val ean = if(row.isNull("ean")) "" else row.getString("ean")
            val sku = if(row.isNull("sku")) "" else row.getString("sku")
            val skuSears = if(row.isNull("children_sku_sears")) "0" else row.getString("children_sku_sears")
            val variant = if(row.isNull("variant_sears_id")) "" else row.getString("variant_sears_id")
            val unitPrice = row.getDouble("unit_price")

            productsId += if(i == 0) productSearsId else ",$productSearsId"

            // quantity is passed to the model twice, in two separate constructor positions.
            val producto = MesaRegalosCarritoDetalleOrderoModel(productSearsId,quantity,ean,sku,skuSears,variant,quantity,unitPrice)
            productos.add(producto)
        }

        return productos to productsId
    }

    /**
     * Passes the registry currently selected in the view model under the same "idMesa" key that
     * this activity reads from its own intent.
     */
    fun monedero(view: View) {
        val intent = Intent(this,MesaRegalosMonederoActivity::class.java)
        intent.putExtra("idMesa",vm.idMesa)
        startActivity(intent)
    }

    /**
     * The whole order object travels as the "model" extra; this putExtra overload compiles only
     * because MesaRegalosOrders is Serializable or Parcelable.
     */
    fun goDetalle(model : MesaRegalosOrders){
        val intent = Intent(this,MesaRegalosRegaloRecibidoDetalleActivity::class.java)
        intent.putExtra("model",model)
        startActivity(intent)
    }

    /**
     * action is ignored. Every click is expected to carry a MesaRegalosOrders under "model", and
     * the cast throws if it does not.
     */
    override fun itemClick(action: String, json: JSONObject) {
        val model = json.get("model") as MesaRegalosOrders
        goDetalle(model)
    }


}
