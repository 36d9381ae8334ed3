/*
 * Shows a guest the gift list of one gift table and lets them add gifts to, or remove them from, a
 * cart tied to that table. Each onResume starts a chain: the table is fetched, its header and gift
 * entries are parsed, product details are fetched for those gifts, in-stock gifts become grid
 * rows, and then the table's cart marks the rows already in it. All screen state lives in the view
 * model: the row list, parsed gifts, cart id, cart counter, the selected gift and its division.
 * Add and delete clicks arrive through InterfaceItems.itemClick and update both the server cart
 * and the row's widget type.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosInvitadoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ItemNewApiPorduct
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesasRegalosViewModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.adapters.BuscadorMesaRegalosResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels.MesaRegalosInvitadoViewModels
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosInvitadoActivity : Hilt_MesaRegalosInvitadoActivity(), InterfaceItems {

    /**
     * Inflated in onCreate; every other method reaches views through it, so it must be set before
     * init runs.
     */
    private lateinit var binding: ActivityMesaRegalosInvitadoBinding
    private val vm: MesaRegalosInvitadoViewModels by viewModels()
    /**
     * Table id from the launching intent, or empty when the extra is missing; it is sent with the
     * table, cart and cart-creation requests and passed on to the cart screen.
     */
    private var idMesa: String = ""
    /**
     * Created in init, before onResume first calls getMesa, which shows and dismisses it.
     */
    private lateinit var loading: AlertDialog
    private lateinit var regalosAdapter: BuscadorMesaRegalosResultadosAnteaterAdapter
    private lateinit var toolbar: Toolbar
    /**
     * Null until onCreateOptionsMenu runs, so badge updates made before the menu exists have no
     * menu item to write to.
     */
    private var bolsaItem: MenuItem? = null
    private var localLayerDrawable: LayerDrawable? = null
    private lateinit var customSnack: CustomSnack
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosInvitadoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    fun init(){
        // A present extra holding null also falls back to an empty string.
        idMesa = if (intent.hasExtra("idMesa")) intent.getStringExtra("idMesa") ?: "" else ""

        initToolbar()
        // The dialog and snack are built here because onResume, which follows onCreate, already
        // uses both.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()
    }

    fun initToolbar(){
        binding.toolbar.tvTitle.text = "Mesa regalos"
        binding.toolbar.imgBack.setOnClickListener {
            validateBackPresed()
        }

        toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
    }

    fun initRecycler(){
        // Two columns: rows whose view type is TYPE_CAROUSEL_LIST take one column, and every other
        // row, including the header, spans both.
        var gridLinearLayoutManager = GridLayoutManager(this, 2)
        regalosAdapter = BuscadorMesaRegalosResultadosAnteaterAdapter(this, this)
        binding.recyclerView.layoutManager = gridLinearLayoutManager
        binding.recyclerView.adapter = regalosAdapter
        binding.recyclerView.setHasFixedSize(false)
        gridLinearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (
                    regalosAdapter.getItemViewType(position) == BuscadorResultadosAnteaterAdapter.TYPE_CAROUSEL_LIST
                )
                    1
                else
                    2
            }
        }
    }

    /**
     * Observes the table request: LOADING shows the dialog, a 200 SUCCESS passes the "data" object
     * to loadData, and ERROR hides the dialog and shows the retry message.
     */
    fun getMesa(idMesa: String){
        vm.getDataMesa(idMesa).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    if(response.code == 200){
                        val json = response.data
                        json?.let {
                            var jSONObject = convertToObject(json.string())
                            // A missing key or bad JSON in the table body is logged to Crashlytics
                            // and ends the chain with the error message instead of crashing.
                            try {
                                loadData(jSONObject.getJSONObject("data"))
                            }catch (e:Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                                loadingDismiss()
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }

                else -> {
                    null
                }
            }

        }
    }

    /**
     * Starts a fresh row list on each table load, so repeated onResume calls do not stack
     * duplicate rows. The header is always row 0, which means gift rows begin at adapter position
     * 1.
     */
    fun loadData(data: JSONObject){
        vm.models = ArrayList()

        val nameMesa = data.getString("name")
        val dateMesa = data.getString("date")
        val welcomeMessage = data.getString("welcome_message")
        // getString throws when any of these keys is missing; getMesa catches that.
        val dateFormat = Utils.getDateString(dateMesa)

        // The header reuses product fields: id holds the table name and title holds the formatted
        // date.
        val model = ItemProductModel(
            id = nameMesa,
            title = dateFormat,
            typeView = 0
        )
        vm.models.add(model)
        regalosAdapter.dataChange(vm.models)
        misRegalos(data)
    }

    /**
     * Parses the table's gifts into vm.regalos and collects every gift's product_id into one
     * comma-separated string for a single product-detail request.
     */
    fun misRegalos(data: JSONObject){
        vm.regalos = ArrayList()
        var ids = ""
        var giftsList: JSONArray = data.getJSONArray("gifts")

        var regalosSize = giftsList.length()

        (0 until regalosSize).forEach { i->
            var regalo: JSONObject = giftsList.getJSONObject(i)
            var idProducto: String = regalo.getString("product_id")
            var quantity: Int = regalo.getInt("amount")
            var quantityForGift: Int = regalo.getInt("quantity_for_gift")
            // JSON nulls become empty strings so that the empty-string checks below and in
            // addProductToCart treat an absent value the same way.
            var ean: String = if (regalo.isNull("ean")) "" else regalo.getString("ean")
            var sku: String = if (regalo.isNull("sku")) "" else regalo.getString("sku")
            var idChildrenSku: String = if (regalo.isNull("children_sku")) "" else regalo.getString("children_sku")
            var idTalla: String = if (regalo.isNull("variant_id")) "" else regalo.getString("variant_id")

            // For product ids 10, 20 and 30 this builds "10,20,30". Every gift's id is appended,
            // including gifts the check below leaves out of vm.regalos.
            ids += if (i == 0) {
                idProducto
            } else {
                ",$idProducto"
            }

            // A gift is kept only when children_sku and variant_id are both empty or both set. For
            // example, children_sku "55" with an empty variant_id is dropped, so that gift never
            // becomes a row.
            if ((idChildrenSku == "" && idTalla == "") || (idChildrenSku != "" && idTalla != "")) {
                val model = SimpleCarritoModel(
                    product_id = idProducto,
                    quantity = quantity,
                    ean = ean,
                    sku = sku,
                    children_sku = idChildrenSku,
                    variant_id = idTalla,
                    quantityGift = quantityForGift
                )
                vm.regalos.add(model)
            }
        }

        // With no gifts there is nothing to fetch, so the chain stops here and the cart is not
        // requested.
        if(ids != ""){
            getProductsRegalos(ids)
        }else{
            loading.dismiss()
        }
    }

    /**
     * On SUCCESS a non-empty product list goes on to build rows; an empty list skips straight to
     * the cart request. ERROR hides the dialog and shows the error message.
     */
    fun getProductsRegalos(ids: String){
        vm.getProductsDetail(ids).observe(this){response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    val data = response.data
                    data?.data?.let {
                        if(it.isNotEmpty()){
                            createRegalosProducts(it)
                        }else{
                            getCarritoMesaRegalos()
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> loadingDismiss()
                else -> null
            }

        }
    }

    /**
     * Pairs each parsed gift with every returned product whose id equals its product_id and
     * appends a row for each pair that has stock. The cart request always runs at the end, even
     * when no row was added.
     */
    fun validateResponseApiProducts(products: List<ItemNewApiPorduct>) {
        (vm.regalos).forEach { itemRegalo ->
            (products).forEach { itemProduct ->
                if ((itemRegalo.product_id).equals(itemProduct.id)) {
                    // The row quantity is the gift's "amount", not the product stock.
                    val cantidadPorComprar = itemRegalo.quantity
                    // Stock counts only when the product's status is true; an inactive product is
                    // treated as 0 and skipped.
                    val stock = if (itemProduct.status && itemProduct.stock != 0)
                        itemProduct.stock else 0

                    // Only gifts with stock are listed
                    if (stock >= 1) {
                        val id = itemProduct.id
                        val title = itemProduct.title
                        val listPrice = itemProduct.pricing.list_price
                        val salesPrice = itemProduct.pricing.sales_price
                        val porcDesc = itemProduct.pricing.percentage_discount
                        // Pictures are converted to image models only when present; otherwise the
                        // row gets an empty list.
                        var models: ArrayList<ImagesProductModel> = if(!itemProduct.pictures.isNullOrEmpty()) MesasRegalosViewModel.createModelImages(itemProduct.pictures) else arrayListOf()
                        val ean = itemProduct.ean
                        val sku = itemProduct.sku

                        // The gift's children_sku and variant_id travel with the row so that later
                        // add and delete calls can send the chosen variant.
                        var childrenSku = itemRegalo.children_sku ?: ""
                        val variantId = itemRegalo.variant_id ?: ""

                        val productSelectedCart = CarritoModel(
                            talla = variantId,
                            childrenSku = childrenSku
                        )

                        val model = ItemProductModel(
                            quantity = cantidadPorComprar,
                            id = id,
                            title = title,
                            discount = porcDesc,
                            price = listPrice,
                            sale_price = salesPrice,
                            images = models,
                            ean = ean,
                            sku = sku,
                            typeWidgetRegalo = 4,
                            productSelectedCart = productSelectedCart
                        )

                        // Gifts with a variant are only listed when that size/color has stock
                        if(itemRegalo.variant_id != "" && itemRegalo.variant_id != null){
                            // The product's variations are read as an array of objects, each with
                            // "id" and "stock" fields.
                            var tallas = JSONArray(itemProduct.variations)
                            if(valdiateStockSizeColor(tallas, itemRegalo.variant_id!!.trim())){
                                vm.models.add(model)
                            }
                        }else{
                            vm.models.add(model)
                        }
                    }
                }
            }
        }
        getCarritoMesaRegalos()
    }

    /**
     * Returns true as soon as an entry's integer id equals the variant and its stock is above 0.
     * For variant "7" with entries {id 7, stock 0} and {id 7, stock 3}, the first entry is passed
     * over and the second returns true. With no match the result is false.
     */
    fun valdiateStockSizeColor(tallas: JSONArray, variante: String):Boolean{
        var i = 0
        var count = false
        while(i < tallas.length()){
            val json = tallas.getJSONObject(i)
            val stock = json.getInt("stock")
            val id = json.getInt("id")

            if(id == variante.toInt()){
                if(stock > 0){
                    count = true
                    break
                }
            }

            i++
        }

        return count
    }


    /**
     * SUCCESS with 200 hides the dialog and reads the cart from "data". A 404 means the table has
     * no cart yet, so the counter is reset to 0 and the rows are shown with none marked. Other
     * errors show the error message.
     */
    fun getCarritoMesaRegalos(){
        vm.getCarrito(idMesa).observe(this, {response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    if(response.code == 200){
                        val json = response.data
                        json?.let {
                            // The dialog is dismissed before parsing, so a parse failure is only
                            // logged and leaves the rows as they were.
                            loading.dismiss()
                            var jSONObject = convertToObject(json.string())
                            try {
                                loadCarrito(jSONObject.getJSONArray("data"))
                            }catch (e:Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    if(response.code == 404){
                        initCartCountDraw()
                        loading.dismiss()
                        regalosAdapter.dataChange(vm.models)
                    }else{
                        loadingDismiss()
                    }
                }
                else -> {}
            }

        })
    }

    fun initCartCountDraw(){
        vm.counterCart = 0
        counterCart(vm.counterCart)
    }

    fun loadCarrito(array: JSONArray){
        // Only the first cart in the array is used. Its cart_id is kept for PATCH requests and for
        // opening the cart screen.
        val item = array.getJSONObject(0)

        vm.cartId = item.getString("cart_id")

        getProductsCarritoMesaRegalos(item.getJSONArray("products"))
    }

    /**
     * The counter is the number of product entries in the cart, not the sum of their quantities.
     * Each row whose id matches an entry's product_sears_id is switched to widget type 5 before
     * the adapter is refreshed once at the end.
     */
    fun getProductsCarritoMesaRegalos(products: JSONArray){
        vm.counterCart = products.length()
        counterCart(vm.counterCart)

        var i = 0
        while(i < products.length()){
            var item = products.getJSONObject(i)
            var id = item.getString("product_sears_id")

            vm.models.forEach { product ->
                if(product.id == id){
                    product.typeWidgetRegalo = 5
                }
            }

            i++
        }

        regalosAdapter.dataChange(vm.models)
    }

    fun createRegalosProducts(products: List<ItemNewApiPorduct>){
        validateResponseApiProducts(products)
    }

    fun showError(){
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    /**
     * Fetches the clicked product again only to read its division. The outcome then goes to the
     * list overload, where an empty list ends the add with the error message.
     */
    fun getProductDetail(position: Int, id: String){
        vm.getProductsDetail(id).observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    var data = response.data
                    data?.data?.let { products ->
                        if(products.isNotEmpty()){
                            getProductDetail(position, products)
                        }else{
                            loadingDismiss()
                        }
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }

                else -> null
            }
        }
    }

    fun getProductDetail(position: Int, products: List<ItemNewApiPorduct>){
        if(products.isNotEmpty()){
            val item = products[0]
            // The division of the first returned product is stored for the add request.
            vm.division = item.division

            // Categories are passed as an empty list, so "category_sears_ids" is always sent empty
            // from this path.
            addProductToCart(position, arrayListOf())

        }else{
            loadingDismiss()
        }
    }

    /**
     * Builds the add-to-cart body from vm.regaloSelected, which itemClick must have set first. The
     * quantity is always 1.
     */
    fun addProductToCart(position: Int, arrayCategorias: ArrayList<Int>){
        var json = JSONObject()
        json.put("category_sears_ids", arrayCategorias)
        json.put("customer_sears_email", preferencesManager.getStringPrefVal("email"))
        json.put("customer_sears_id", preferencesManager.getStringPrefVal("idUser"))
        // With a children SKU, the body carries the SKU and the variant id; without one,
        // children_sku_sears is JSON null and variant_sears_id is left out.
        if(vm.regaloSelected.productSelectedCart.childrenSku != ""){
            json.put("children_sku_sears", vm.regaloSelected.productSelectedCart.childrenSku)
            json.put("variant_sears_id", vm.regaloSelected.productSelectedCart.talla)

            if(vm.regaloSelected.productSelectedCart.talla == ""){

            }
        }else{
            json.put("children_sku_sears", JSONObject.NULL)
        }
        json.put("division_sears_id", vm.division)
        json.put("ean", vm.regaloSelected.ean)
        json.put("is_market_place", false)
        json.put("product_sears_id", vm.regaloSelected.id)
        json.put("quantity", 1)
        json.put("sku", vm.regaloSelected.sku)

        // A counter of 0 is taken to mean no cart exists yet, so the first add creates one with
        // POST on the table and later adds PATCH the stored cart id. The rule holds only while
        // vm.counterCart matches the server cart.
        if(vm.counterCart == 0){
            addRegaloToCartPost(position, json)
        }else{
            addRegaloToCartPatch(position, json)
        }
    }

    fun addRegaloToCartPost(position: Int, obj: JSONObject){
        vm.addRegaloToCartPost(idMesa, obj).observe(this, { response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    val data = response.data
                    val jsonData = convertToObject(data?.string())
                    // The new cart id is saved so the next add goes through PATCH and the bag icon
                    // opens this cart.
                    vm.cartId = jsonData.getJSONObject("data").getString("cart_id")

                    vm.counterCart = vm.counterCart + 1
                    counterCart(vm.counterCart)
                    loading.dismiss()

                    // The position is the adapter position sent with the click; it indexes
                    // vm.models because the adapter was given that same list.
                    vm.models[position].typeWidgetRegalo = 5
                    regalosAdapter.notifyItemChanged(position)
                }
                NetworkResponse.Status.ERROR -> {
                    loadingDismiss()
                }
                else -> {}
            }
        })
    }

    fun addRegaloToCartPatch(position: Int, obj: JSONObject){
        // Needs vm.cartId, which is set either by loadCarrito or by an earlier POST.
        vm.addRegaloToCartPatch(vm.cartId, obj).observe(this, { response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS -> {
                    vm.counterCart = vm.counterCart + 1
                    counterCart(vm.counterCart)
                    loading.dismiss()

                    vm.models[position].typeWidgetRegalo = 5
                    regalosAdapter.notifyItemChanged(position)
                }
                NetworkResponse.Status.ERROR -> {
                    loadingDismiss()
                }
                else -> {}
            }
        })
    }

    /**
     * Shared failure path: hides the dialog and shows the retry snack.
     */
    fun loadingDismiss(){
        loading.dismiss()
        showError()
    }

    /**
     * Collects the integer "id" of each object in order; an empty array gives an empty list, and
     * an object without "id" throws.
     */
    fun getCategoriesProduct(categories: JSONArray): ArrayList<Int>{
        var arrayCategorias: ArrayList<Int> = arrayListOf()
        var i = 0

        while (i < categories.length()){
            val item = categories.getJSONObject(i)
            arrayCategorias.add(item.getInt("id"))
            i++
        }

        return arrayCategorias
    }

    /**
     * Expects the same click payload as itemClick: "position" and an ItemProductModel under
     * "model".
     */
    fun eliminarProducto(json: JSONObject){

        val position = json.getInt("position")
        val model = json.get("model") as ItemProductModel
        val productId = model.id
        // The variant is sent only for gifts that carry a children SKU; otherwise an empty string
        // is sent.
        val talla = if(model.productSelectedCart.childrenSku != "") model.productSelectedCart.talla else ""

        vm.deleteRegaloToCart(productId, talla).observe(this, {response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    // Decrements only while the counter is positive, so the badge never goes below
                    // 0.
                    if(vm.counterCart > 0){
                        vm.counterCart = vm.counterCart - 1
                        counterCart(vm.counterCart)
                    }
                    loading.dismiss()

                    vm.models[position].typeWidgetRegalo = 4
                    regalosAdapter.notifyItemChanged(position)
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }
                else -> {}
            }

        })
    }

    /**
     * Every click sets vm.regaloSelected before branching, and the add path reads it later in
     * addProductToCart. Actions other than "add" and "eliminar" change only the selected gift.
     */
    override fun itemClick(action: String, json: JSONObject) {
        val idProducto = json.getString("idProducto")
        vm.regaloSelected = json.get("model") as ItemProductModel

        if(action == "add"){
            val position = json.getInt("position")
            getProductDetail(position, idProducto)
        }else if(action == "eliminar"){
            eliminarProducto(json)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        // Only the bag item stays visible; its icon must be a LayerDrawable, because the badge is
        // drawn into it.
        menu?.findItem(R.id.action_wish)?.isVisible = false
        menu?.findItem(R.id.action_search)?.isVisible = false
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        localLayerDrawable = bolsaItem?.icon as LayerDrawable

        // Re-applies the counter, since any earlier counterCart call ran while the menu fields
        // were still null.
        counterCart(vm.counterCart)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The bag opens the cart screen only when the counter shows items; the superclass still
        // gets the event either way.
        if (item.itemId == R.id.action_bolsa && vm.counterCart > 0) {
            goCarritoMesaRegalos()
        }
        return super.onOptionsItemSelected(item)
    }

    fun goCarritoMesaRegalos(){
        var intent = Intent(this, MesaRegalosCarritoActivity::class.java)
        intent.putExtra("idMesa", idMesa)
        intent.putExtra("idCarrito", vm.cartId)
        startActivity(intent)
    }

    /**
     * Both branches give the decimal text of count, for example 3 becomes "3".
     */
    fun counterCart(count: Int) {
        val strCounter = if (count == 0) {
            "0"
        } else {
            "$count"
        }

        Utils.setBadgeCount(this, localLayerDrawable, bolsaItem, strCounter)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume rebuilds the rows and the cart state, so changes made on the
        // cart screen appear when the guest comes back.
        getMesa(idMesa)
    }

    /**
     * When this screen is the task root, back goes to home through Router instead of closing the
     * app. Both the toolbar arrow and the system back key go through here.
     */
    fun validateBackPresed(){
        if(Utils.isRootTask(this)){
            Router.goHome(this, false, true)
        }else{
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        validateBackPresed()
    }
}
