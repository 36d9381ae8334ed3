/*
 * Shows the account menu: a block that depends on login state, a list of orders and a list of
 * last-viewed products, both read as JSON strings from shared preferences, plus the bottom bar and
 * side-menu actions. onCreate inflates the binding and wires the adapters and back handling; every
 * onResume redraws the login block and reloads both lists. A tap on a list item reaches itemClick,
 * which either opens a product detail or asks Pedidosv2ViewModel for the order resume. setDatas
 * and createSingleModel then choose the order screen from the status text. The loading dialog is
 * created once in init and shown or hidden by the request's status.
 */
package com.melvirel.claroshop.ui.miCuenta

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityMenuBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Metadata
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.adapters.MenuPedidosAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
open class MenuActivity : Hilt_MenuActivity() , InterfaceItems {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Both lists use the same adapter class; the last-viewed one is built with an extra argument
     * of 1, and both report taps back through this activity as InterfaceItems.
     */
    private lateinit var adapterPedidos:MenuPedidosAdapter
    private lateinit var adapterUltimosVisto:MenuPedidosAdapter
    private lateinit var binding: ActivityMenuBinding
    private val vmPedidosv2:Pedidosv2ViewModel by viewModels()
    /**
     * Created in init before any request can run, so getOrders can show and dismiss it without a
     * null check.
     */
    private lateinit var loading: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initListeners()
    }


    fun init(){
        loading = Dialogos.showLoading(this)
        initBottomMenu()
        initRecycler()
        // The blog entry stays in its layout-default visibility unless the "blog_active"
        // preference is true.
        if (preferencesManager.getBooleanPrefVal("blog_active")){
            UtilsFunctions.show(binding.menuBlog)
        }


    }

    private fun initListeners(){
        // Back always goes home through Router instead of finishing this activity, for as long as
        // the activity is alive.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Router.goHome(this@MenuActivity,true,true)
                }
            }
        )
    }

    /**
     * Opens single sign-on, clearing the back stack, only when no user is logged in; otherwise the
     * click does nothing.
     */
    fun goLogin(view: View){
        if(!Router.stateLogin(preferencesManager)){
            Router.goSSOLogin(this, clearStack = true)
        }

    }

    open fun initBottomMenu(){

        // Passes 4 as the selected position so the bottom bar marks this menu's entry.
        BottomBarAction(this, menuSelected = 4, binding.lyBottomMenu.menuLy,preferencesManager).init()

    }



    fun initRecycler(){

        adapterPedidos = MenuPedidosAdapter(this,this)
        adapterUltimosVisto = MenuPedidosAdapter(this,this,1)
        binding.recyclerPedidos.adapter = adapterPedidos
        binding.recyclerUltimosVisto.adapter = adapterUltimosVisto

    }

    /**
     * Layout click handler: the clicked view's id picks the destination inside Router, flagged as
     * coming from the side menu.
     */
    fun actionMenu(view: View){
        Router.actionMenu(this,view.id, preferencesManager = preferencesManager, isMenuLateral = true)

    }


    /**
     * Catches Throwable so that a malformed stored JSON string, which makes the JSONArray
     * constructor throw, is recorded in Crashlytics instead of crashing onResume. If getPedidos
     * throws, getUltimosVisto is skipped.
     */
    fun getAsyncRequest() {

        try {
            getPedidos()
            getUltimosVisto()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }


    @Throws(JSONException::class)
    fun getPedidos(){

        val dataPedidos = preferencesManager.getStringPrefVal("productos_pedidos")
        // An empty preference means nothing is stored, so the section keeps its current visibility
        // and contents.
        if(dataPedidos!=""){
            setPedidoAdapter(JSONArray(dataPedidos))
        }

    }

    @Throws(JSONException::class)
    fun getUltimosVisto(){

        val dataUltimos = preferencesManager.getStringPrefVal("productos_ultimos_visto")
        if(dataUltimos!=""){
            setUltimoVistoAdapter(JSONArray(dataUltimos))
        }


    }

    fun setPedidoAdapter(pedidos:JSONArray){

        // An empty array such as "[]" also leaves the section untouched, so a section is never
        // revealed with no rows.
        if(pedidos.length()>0) {
            UtilsFunctions.show(binding.lyPedidos)
            adapterPedidos.dataChange(pedidos)
        }

    }

    fun setUltimoVistoAdapter(productos:JSONArray){

        if(productos.length()>0) {
            UtilsFunctions.show(binding.lyUltimosVistos)
            adapterUltimosVisto.dataChange(productos)
        }


    }


    companion object {
        /**
         * Makes every item of the given bottom navigation menu non-checkable; with a menu of 5
         * items, indexes 0 to 4 are changed.
         */
        fun updateNavigationBarStateFalse(bottomNavigationView: BottomNavigationView) {
            val size = bottomNavigationView.menu.size()
            for (i in 0 until size) {
                bottomNavigationView.menu.getItem(i).isCheckable = false
            }
        }
    }

    fun valiteTypeViewClick(json: JSONObject){

        // typeView 1 opens the product detail by id; any other value is treated as an order and
        // needs orderNumber, agrupado and idProductoPedido in the JSON.
        if(json.getInt("typeView")==1){
            val id = json.getString("id")
            Router.goDetalle(this,id)
        }else{
            validateEstatusPedido(json)
        }

    }

    @Throws(JSONException::class)
    private fun validateEstatusPedido(json: JSONObject){

        val orderNumber = json.getString("orderNumber")
        val agrupado = json.getBoolean("agrupado")
        val idProductoPedido = json.getString("idProductoPedido")
        // orderNumber arrives as a string, and toLong throws NumberFormatException if it is not
        // numeric; nothing in this path catches that.
        getOrders(idProductoPedido,agrupado,orderNumber.toLong())

    }

    private fun getOrders(idProductoPedido:String, agrupado: Boolean, orderNumber:Long) {

        // Each call returns fresh LiveData that is observed for the activity's lifecycle, so
        // LOADING, SUCCESS and ERROR drive the loading dialog in that order.
        val data = vmPedidosv2.getOrdersResume(orderNumber = orderNumber)
        data.observe(this,{ response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The response body is read as a string and mapped to
                        // ModelPedidosV2Metadata. Parsing or routing failures inside this try,
                        // including those thrown by setDatas, are recorded rather than rethrown.
                        val dataPago = Gson().fromJson(
                            response.data?.string(),
                            ModelPedidosV2Metadata::class.java
                        )

                        // Navigation happens only when state is true and respuesta is present;
                        // otherwise the dialog closes and the screen stays as it is.
                        if(dataPago.state!=null&&dataPago.state){
                            if(dataPago.respuesta!=null) {
                                setDatas(idProductoPedido,agrupado,dataPago.respuesta)
                            }
                        }

                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }
                else -> {}
            }
        })

    }


    private fun setDatas(idProductoPedido: String,agrupado: Boolean, respuesta:ArrayList<ModelPedidosV2>){

        // Both branches read only respuesta[0]; an empty list throws here and ends in the catch
        // block of getOrders.
        if(agrupado){
            // A grouped order shows all of its products together, so the grouping list is a copy
            // of the full product list.
            respuesta[0].productGroupingBy = ArrayList(respuesta[0].productos)
            val pendienteDePago = respuesta[0].nuevoEstatus.toString().lowercase()
            // The comparison is on the lowercased status, so "Pendiente de Pago" also goes to the
            // payment screen; any other status goes to the status screen.
            if(pendienteDePago=="pendiente de pago"){
                RouterPedidos.goToPaymentPayPedidos(this,respuesta[0])
            }else{
                RouterPedidos.goToStatusPedidos(this,respuesta[0])
            }

        }else{
            // A null result means no product in the order had idProductoPedido, and then no screen
            // is opened.
            val singleModel = createSingleModel(idProductoPedido,respuesta[0],respuesta[0].productos)
            if(singleModel!=null) {
                val entregado = singleModel.nuevoEstatus.toString().lowercase()
                if(entregado=="entregado"){
                    RouterPedidos.goToDeliveredProducts(this,singleModel)
                }else{
                    // Statuses containing "reembolso", "reembolsado" or "devolución" after
                    // lowercasing go to the refund screen; all the rest go to the status screen.
                    if(singleModel.nuevoEstatus.toString().lowercase().contains("reembolso")||singleModel.nuevoEstatus.toString().lowercase().contains("reembolsado")||singleModel.nuevoEstatus.toString().lowercase().contains("devolución")){
                        RouterPedidos.goToRefund(this,singleModel)
                    }else{
                        RouterPedidos.goToStatusPedidos(this,singleModel)
                    }
                }
            }

        }


    }

    private fun createSingleModel(idProductoPedido: String, orderComplete:ModelPedidosV2, model:ArrayList<ModelProductsPedidosV2>):ModelPedidosV2?{

        var finalModel: ModelPedidosV2? = null

        // Every product is checked, so if two products share the id, the last match decides the
        // result.
        for(item in model){
            if(idProductoPedido==item.id){
                // The copy keeps the order-level fields; the product, the status and the grouping
                // below are set only on the copy.
                val modelNew = orderComplete.copy()
                modelNew.productoSingle = item
                modelNew.nuevoEstatus = item.nuevoStatus
                val group = ArrayList<ModelProductsPedidosV2>()

                // Products sharing the same guide are grouped; cancelled products are grouped together
                if(item.nuevoStatus.toString().lowercase()!="cancelado"){
                    // A guide given as an empty string or as the text "null" counts as missing.
                    // Example: the tapped item has guide G1 and the order holds products with
                    // guides G1, G1 and G2; the group then holds the two G1 products, including
                    // the tapped one.
                    if(item.guia.toString().isNotEmpty()&&item.guia.toString().lowercase()!="null"){


                        for (model in orderComplete.productos){
                            if(model.guia.toString()==item.guia.toString()){
                                group.add(model)
                            }
                        }
                    }else{
                        group.add(item)
                    }

                }else{
                    // For a cancelled item, the group is every product in the order whose status
                    // is "cancelado", whatever its guide.
                    for (model in orderComplete.productos){
                        if(model.nuevoStatus.toString().lowercase()=="cancelado"){
                            group.add(model)
                        }
                    }
                }


                modelNew.productGroupingBy = ArrayList(group)
                finalModel = modelNew

            }
        }

        return finalModel

    }

    /**
     * Only the "item" action is handled; other actions from the adapters are ignored.
     */
    override fun itemClick( action: String, json: JSONObject) {

        if(action=="item"){
            valiteTypeViewClick(json)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from login or logout switches the visible blocks
        // without recreating the activity.
        if(!Router.stateLogin(preferencesManager)){
            UtilsFunctions.show(binding.lyLogin,false)
            binding.imgLogin.visibility = View.VISIBLE
            UtilsFunctions.show(binding.tvLogin)
            binding.lyConditionLogin.visibility = View.VISIBLE
            UtilsFunctions.show(binding.tvEmail,false)
            UtilsFunctions.show(binding.tvName,false)
            UtilsFunctions.show(binding.cardLogin)
            UtilsFunctions.show(binding.explora)
            UtilsFunctions.show(binding.lyAjustes)
            UtilsFunctions.show(binding.lyMiCuenta,false)
        }else{
            UtilsFunctions.show(binding.lyLogin)
            UtilsFunctions.show(binding.tvEmail)
            UtilsFunctions.show(binding.tvName)
            UtilsFunctions.show(binding.imgLogin,false)
            UtilsFunctions.show(binding.tvLogin,false)
            // The stored name is trimmed so that trailing spaces don't end up before the "!".
            binding.tvName.text = "¡Hola, ${preferencesManager.getStringPrefVal("name").trim()}!"
            binding.tvEmail.text = preferencesManager.getStringPrefVal("email")
            UtilsFunctions.show(binding.cardLogin,false)
            UtilsFunctions.show(binding.explora,false)
            UtilsFunctions.show(binding.lyAjustes,false)
            UtilsFunctions.show(binding.lyMiCuenta)
        }


        // Reloads both lists from preferences on each resume, which picks up orders or viewed
        // products stored while the user was on other screens.
        getAsyncRequest()

    }


}
