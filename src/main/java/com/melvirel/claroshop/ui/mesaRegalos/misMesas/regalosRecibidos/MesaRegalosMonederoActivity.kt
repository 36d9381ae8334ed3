/*
 * Shows a gift table's wallet: once an SSO session refresh succeeds, it loads the user's tables
 * and picks one. It then fetches that table's details to get a wallet id, and finally fetches the
 * wallet to fill in the totals, a barcode and a transaction list. Each step starts from the
 * success branch of the previous step's LiveData observer, so the order is refresh, getMesas,
 * createMesas, getMesa, loadData, getMonedero, loadMonedero. The view model holds the selection
 * state (id, title, position, link, wallet id, transactions) that the dialog and later steps read.
 * One loading dialog is shown and dismissed by every step, and every network error ends in the
 * same snackbar message.
 */
package com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityMesaRegalosMonederoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.MesaRegalosMonederoTransactions
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.adapters.MesaRegalosMonederoAdapter
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.viewModels.MesaRegalosMisMesasViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity that also receives adapter item callbacks and SSO refresh results; Hilt fills the
 * injected fields during super.onCreate, before initView uses them.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosMonederoActivity : Hilt_MesaRegalosMonederoActivity(), InterfaceItems, SSOUtils.SsoRefreshViewAction {

    private lateinit var binding: ActivityMesaRegalosMonederoBinding
    private lateinit var customSnack: CustomSnack
    /**
     * Single loading dialog shared by all requests: each LOADING status shows it, and each SUCCESS
     * or ERROR dismisses it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var ssoUtils: SSOUtils
    /**
     * Activity-scoped view model carrying the chosen table, link, wallet id and transactions
     * between steps.
     */
    private val vm: MesaRegalosMisMesasViewModel by viewModels()
    /**
     * Choices for the selection dialog; createMesas replaces it with a new list, and the dialog
     * indexes it by clicked position.
     */
    private var mesas = arrayListOf<SimpleListModel>()
    /**
     * Created in initRecycler; loadMonedero pushes every wallet response's transactions into it.
     */
    private lateinit var adapter: MesaRegalosMonederoAdapter


    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Passed with the preferences manager to SSOUtils for the session refresh.
     */
    @Inject
    lateinit var apiRepository: ApiRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosMonederoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView(){
        binding.toolbar.tvTitle.text = "Mi monedero"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        ssoUtils = SSOUtils(this, preferencesManager, apiRepository)
        // The data chain starts only in onSuccesSsoRefreshViewAction, so if the refresh fails,
        // nothing is ever requested.
        ssoUtils.ssoRefresh(this)
        // Blocks the screen while the refresh runs; the failure and 401 callbacks dismiss it.
        loading.show()

        initRecycler()
    }


    fun initRecycler(){
        adapter = MesaRegalosMonederoAdapter(this,this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * On a 200 response, reads the top-level "data" array and builds the table choices. A success
     * with another code only closes the dialog. Parse errors are printed and sent to Crashlytics
     * instead of crashing the screen.
     */
    fun getMesas(){
        vm.mesas_2.observe(this){
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.string()?.let { res ->
                            val us = res.convertToObject()
                            try {
                                us.getJSONArray("data")?.let { data ->
                                    createMesas(data)
                                }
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
     * Rebuilds the choices and selects one table. With no "idMesa" extra (missing or empty), index
     * 0 is chosen; otherwise the entry whose id equals the extra is chosen. If nothing matches,
     * nothing is selected and no details are loaded. Example: ids 7 and 9 with extra "9" select
     * index 1 and call getMesa("9").
     */
    fun createMesas(data: JSONArray){
        mesas = arrayListOf()
        for (i in 0 until data.length()) {
            val json = data.getJSONObject(i)
            json.let {
                val id = it.getString("id")
                // Example: id "7" and event_name "Mi Boda" give "#7 - Mi Boda".
                val title = "#${it.getString("id")} - ${it.getString("event_name")}"
                // The event name is kept in the image slot; showDilogMesas reads it back from
                // there to build the link.
                val img = it.getString("event_name")
                mesas.add(SimpleListModel(id, title, img))
                // Elvis binds tighter than ==, so a missing extra is compared as an empty string.
                if (intent.getStringExtra("idMesa") ?: "" == ""){
                    if (i == 0){
                        vm.idMesa = id
                        vm.nombremesa = title
                        vm.itemSelected = i
                        // Public link built from the table id and a slug of the event name.
                        vm.link = "https://www.giftstore.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(it.getString("event_name"))}"
                        binding.tvMesa.text = title
                        getMesa(id)
                    }
                }else{
                    if (id == intent.getStringExtra("idMesa")){
                        vm.idMesa = id
                        vm.nombremesa = title
                        vm.itemSelected = i
                        vm.link = "https://www.giftstore.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(it.getString("event_name"))}"
                        binding.tvMesa.text = title
                        getMesa(id)
                    }
                }
            }
        }
    }

    /**
     * Lowercases and replaces each space with a hyphen, leaving other characters as they are, e.g.
     * "Mi Boda Civil" becomes "mi-boda-civil".
     */
    fun getNameLink(name: String): String{
        return name.lowercase().replace(" ","-")
    }

    /**
     * Lists the current choices with vm.itemSelected highlighted. Picking one sets the same view
     * model state as createMesas, reloads that table and closes the dialog. Before getMesas has
     * answered, the list is empty.
     */
    fun showDilogMesas(view: View) {
        val dialog = Dialogos.showDialogLikeList(this)
        dialog.second.txtTitle.text = "Selecciona una mesa"
        dialog.second.listView.adapter = SimpleListAdapter(dialog.second.root.context, R.layout.widget_list_item, mesas, vm.itemSelected)
        dialog.second.listView.setOnItemClickListener { _, _, position, _ ->
            val item = mesas[position]
            vm.idMesa = item.id
            vm.nombremesa = item.title
            vm.itemSelected = position
            // item.img holds the event name here, as stored by createMesas.
            vm.link = "https://www.giftstore.example/Mesa-de-Regalos/${vm.idMesa}/${getNameLink(item.img)}"
            binding.tvMesa.text = item.title
            getMesa(item.id)
            dialog.first.dismiss()
        }
        dialog.first.show()
    }

    /**
     * Each call registers a new observer on the LiveData returned by getDataMesa. On a 200
     * response, the "data" object goes to loadData, and a JSONException from missing keys is
     * caught here.
     */
    fun getMesa(idMesa: String){
        vm.getDataMesa(idMesa).observe(this) {
           when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.string()?.let { res ->
                            val us = res.convertToObject()
                            try {
                                us.getJSONObject("data")?.let { data ->
                                    loadData(data)
                                }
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

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", Toast.LENGTH_SHORT)
    }

    /**
     * The wallet id is stored in the view model just before getMonedero is called, which takes no
     * arguments.
     */
    fun loadData(data: JSONObject){
        val name = data.getString("name")
        val wallet = data.getJSONObject("wallet")
        vm.wallet = wallet.getInt("wallet_id")

        binding.nameEvent.text = name

        getMonedero()

    }

    /**
     * Same pattern as getMesa: on a 200 response, the "data" object goes to loadMonedero, and
     * parse errors are logged and reported.
     */
    fun getMonedero(){
        vm.getMonedero().observe(this){
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    if (it.code == 200) {
                        it.data?.string()?.let { res ->
                            val us = res.convertToObject()
                            try {
                                us.getJSONObject("data")?.let { data ->
                                    loadMonedero(data)
                                }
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
     * Resets vm.transactions and shows both amounts through Utils.numberFormat. It then loads a
     * barcode for the wallet code, switches between the empty view and the list, and hands the
     * rebuilt list to the adapter.
     */
    fun loadMonedero(data: JSONObject){
        vm.transactions = arrayListOf()
        val totalAmount = data.getDouble("total_amount")
        val currentAmount = data.getDouble("current_amount")

        binding.totalAmount.text = Utils.numberFormat(totalAmount)
        binding.currentAmount.text = Utils.numberFormat(currentAmount)

        val code = data.getString("wallet_code")
        binding.tvCodigoBarras.text = code
        // Glide fetches the barcode image from a remote generator, with the wallet code as a query
        // parameter.
        Glide.with(this).load("https://www.giftstore.example/barcodeGen.php?code=${code}").into(binding.imgCodigoBarras)


        val transactions = data.getJSONArray("transactions")
        // With zero transactions, the empty view is shown and the list hidden; the adapter still
        // receives the empty list.
        if (transactions.length() > 0){
            binding.empty.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }else{
            binding.empty.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
        for (i in 0 until transactions.length()) {
            val json = transactions.getJSONObject(i)
            // A malformed entry throws out of this loop into getMonedero's catch, so
            // adapter.dataChange is skipped for that response.
            json?.let { item ->
                val transactionDate = item.getString("transaction_date")
                val description = item.getString("description")
                val amount = item.getDouble("amount")

                val model = MesaRegalosMonederoTransactions(transactionDate,description,amount)
                vm.transactions.add(model)
            }
        }
        adapter.dataChange(vm.transactions)
    }


    /**
     * Adapter clicks reach this screen but are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {

    }

    override fun onSuccesSsoRefreshViewAction() {
        // Only entry point of the data chain, reached after a successful refresh.
        getMesas()
    }

    /**
     * A failed refresh closes the loading dialog and shows the generic message, and the table list is never loaded.
     */
    override fun onFailSsoRefreshViewAction(code: Int) {
        loading.dismiss()
        showError()
    }

    /**
     * Session expiry gets the same handling as a failed refresh.
     */
    override fun on401SsoRefreshViewAction() {
        loading.dismiss()
        showError()
    }
}
