/*
 * Turns the home-screen API response into an ordered list of JSONObject rows for the home list,
 * each tagged with a "widget" string and usually carrying a "data" payload. createDtaHome first
 * filters and types the raw widget maps into HomeItem values. createHome then walks them in order,
 * and validateWidgets sends each type to a builder that appends one or more rows. The builders
 * share mutable state: itemCount tallies rows, and discoveryPosition, widgetBombPosition and
 * creditoWidgetPosition are indices that later inserts of the discovery header, login and credit
 * rows depend on. So the main list must be built before those inserts run.
 */
package com.melvirel.claroshop.ui.home.viewModels

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.HomeItem
import com.melvirel.claroshop.models.HomeResponse
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.home.adapters.WidgetDiscoveryHeaderAdapter
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt injects the repository and the preferences manager. itemCount, counterBanner and
 * counterCarrousel are only ever incremented here, so they keep growing if createHome runs more
 * than once on the same instance.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    var widgets: List<HashMap<String, Any>> = emptyList()
    var widgetDiscoveryHeaderAdapter: WidgetDiscoveryHeaderAdapter? = null
    /**
     * Whitelist of widget types: createDtaHome and createHome drop any type not listed here.
     */
    val homeWidgets: ArrayList<String> = arrayListOf("sliders", "quickAccess","bombshellProduct", "promotionAnnouncement", "carousels","emarsys","tmx_credit", "shops")
    var homeModel: ArrayList<JSONObject> = arrayListOf()
    /**
     * Incremented before each promotionAnnouncement widget is built, so the first banner gets
     * positionBanner 1, the second gets 2, and so on.
     */
    var counterBanner: Int = 0
    var counterCarrousel: Int = 0
    /**
     * Running tally of rows added by the builders; validateWidgets copies it into
     * discoveryPosition when an emarsys widget is reached.
     */
    var itemCount: Int = 0
    var widgetCreditoOnTop : Boolean = false
    var idProductWishListSelected : String = ""
    var imageViewWishListSelected : ImageView? = null
    var widgetDicoveryHeaderModel: ArrayList<WidgetDicoveryHeaderModel> = arrayListOf()
    /**
     * Stays -1 until an emarsys widget is processed; while it is negative,
     * notifyWidgetDiscoveryHeader inserts nothing.
     */
    var discoveryPosition = -1
    var discoverHeaderStickyVisivibility = false
    /**
     * Used as an insert index by createWidgetCreditCSRequest and by createCreditoCSAceptar when
     * accept is true, so it must be between 0 and the model size at that moment; ArrayList.add
     * throws for -1.
     */
    var creditoWidgetPosition = -1
    var objectDiscovery = JSONObject()
    /**
     * Index of the bombshell product row, or -1 when no such row was added; createWidgetLogin uses
     * it to choose where the login row goes.
     */
    var widgetBombPosition = -1


    /**
     * Without the renamed getter, this property's JVM getter would be getHome() returning
     * LiveData, which would clash with the getHome() function below.
     */
    @get:JvmName("getHome_2")
    var home: LiveData<NetworkResponse<HomeResponse>>

    init {
        // The request is issued once, when the ViewModel is created; observers of home receive
        // that single LiveData.
        home = getHome()
    }

    /*
    Api Service
    ----------------------------------------------------------------------------
     */

    fun getHome(): LiveData<NetworkResponse<HomeResponse>> = dataAccess { api.getHome(url = "https://api.shop.example/management/v2/home-app") }


    /**
     * Accepts only maps that have all of type, items, visible and style. With non-null items, the
     * type must be whitelisted. With null items, only emarsys and tmx_credit pass, and they also
     * need a Double globalOrder. The casts throw if a value has another type.
     */
    fun createDtaHome(data:List<HashMap<String,Any>>):ArrayList<HomeItem>{
        val listOfHomeItem = arrayListOf<HomeItem>()

        data.forEach { item ->
            if(item.containsKey("type") && item.containsKey("items") && item.containsKey("visible") && item.containsKey("style")){

                //se garantiza que por cada objeto del tipo emarsys y tmx_credits, si esten disponibles y poder agregarlos a la lista particular,
                //puesto que son objetos raros, se les maneja un tanto diferente por las caracteristicas unicas que tiene estos tipos de widgets
                if(item["items"] != null){
                    // The items cast is unchecked, so a wrongly shaped list only fails later, when
                    // a builder reads it.
                    if(item["type"] as String in homeWidgets){
                        listOfHomeItem.add(
                            HomeItem(
                                item["type"] as String,
                                item["visible"] as Boolean,
                                item["style"] as String,
                                item["items"] as List<HashMap<String, Any>>
                            )
                        )
                    }
                }else if(item["type"] as String == "emarsys" || item["type"] as String == "tmx_credit"){
                    // These two types may arrive without items, so they get an empty list and keep
                    // their globalOrder.
                    listOfHomeItem.add(
                        HomeItem(
                            item["type"] as String, item["visible"] as Boolean,
                            item["style"] as String, emptyList(), item["globalOrder"] as Double
                        )
                    )
                }
            }
        }
        return listOfHomeItem
    }

    /*
    Manage response
    ----------------------------------------------------------------------------
     */
     fun createHome(widgets: List<HomeItem>):ArrayList<JSONObject> {
         val models = arrayListOf<JSONObject>()
        if(widgets.isNotEmpty()) {
            for (widget in widgets) {
                // Ordinary widgets need to be visible, have at least one item and have a
                // whitelisted type; emarsys and tmx_credit only need to be visible, because they
                // can have no items.
                if (widget.visible && widget.items.isNotEmpty() &&
                    widget.type.isNotEmpty() && widget.type != "undefined" && widget.type in homeWidgets) {
                  validateWidgets(widget,models)
                }
                else if ((widget.type == "emarsys" || widget.type == "tmx_credit") && widget.visible){
                    validateWidgets(widget,models)
                }
            }
        }
        return models
    }


    /*
    Manage response
    ----------------------------------------------------------------------------
     */
    private fun validateWidgets(widget: HomeItem, model: ArrayList<JSONObject>) {
        // Rows are appended in the order the widgets arrive, so the API order becomes the
        // on-screen order.
        when(widget.type) {
            "sliders" ->{
                // Sliders and quickAccess each add exactly one row, hence exactly one increment.
                itemCount++
                model.add(createWidgetSliders(widget.type, widget.items))
            }
            "quickAccess" ->{
                itemCount++
                model.add(createWidgetSliders(widget.type, widget.items)) }
            "carousels" -> { counterCarrousel ++;  createCarouseles(model, widget.items, widget.style) }
            "promotionAnnouncement" -> {
                // A malformed promotion is reported to Crashlytics instead of crashing.
                // counterBanner has already advanced, and any rows added before the failure stay
                // in the model.
                try {
                    counterBanner++
                    createPromotionAnnouncement(model, widget.style, widget.items, counterBanner)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                }
            "bombshellProduct" -> {
                itemCount++
                createWidgetBomShellProduct(model, widget.type, widget.items)}
            "emarsys" -> {
                // emarsys adds no row; it only records how many rows came before it, which becomes
                // the insertion index of the discovery header.
                discoveryPosition = itemCount
            }
            "shops" -> { itemCount ++
                         model.add(createWidgetStore(widget.items)) }
            "tmx_credit" -> { }
        }
    }

    /**
     * Runs only when credito_cs is set. If available credit is above zero and at least min_cs
     * (e.g. 500.0 against 300.0), the accept widget goes to the top. Otherwise, a request widget
     * is inserted at creditoWidgetPosition when formularioCreditoClaroshop is set or the user is
     * logged out.
     */
    fun widgetCreditShow(model: java.util.ArrayList<JSONObject>) {
        if (sharedPreferencesManager.getBooleanPrefVal("credito_cs")) {
            if (sharedPreferencesManager.getBooleanPrefVal("credit_accept") &&
                sharedPreferencesManager.getDoublePrefVal("credit_available") > 0.0 &&
                (sharedPreferencesManager.getDoublePrefVal("credit_available")
                        >= sharedPreferencesManager.getDoublePrefVal("min_cs"))
            ) {
                // This branch and the next one make the same call with false, so credit_accept
                // does not change the result once the amounts qualify.
                createCreditoCSAceptar(model,false)
            } else if (sharedPreferencesManager.getDoublePrefVal("credit_available") > 0.0 &&
                (sharedPreferencesManager.getDoublePrefVal("credit_available")
                        >= sharedPreferencesManager.getDoublePrefVal("min_cs"))
            ) {
                createCreditoCSAceptar(model,false)
            } else if ((sharedPreferencesManager.getBooleanPrefVal("formularioCreditoClaroshop")) ||
                !Router.stateLogin(sharedPreferencesManager)
            ) { checkUserTelmex(model) }
        }
    }

    /*
    Widgets
----------------------------------------------------------------------------
 */
    fun createWidgetStore(objects: List<HashMap<String, Any>>): JSONObject {
        // Builds one "shops" row by serializing the maps with Gson and reading them back as a
        // JSONArray. Every object element must have status, external_id, logo and name, or
        // getBoolean, getInt or getString throws.
        val list: MutableList<WidgetSliderModel> = ArrayList()

            val objJSON = Gson().toJson(objects).toString()
            val jsonArray = JSONArray(objJSON)
            if (jsonArray.length() > 0) {
                for (j in 0 until jsonArray.length()) {
                    if (jsonArray[j] is JSONObject) {
                        val item = jsonArray.getJSONObject(j)
                        val status = item.getBoolean("status")
                        // getInt accepts a number stored as a double: an external_id of 12.0
                        // becomes 12, and the id string becomes "12".
                        val id = item.getInt("external_id")
                        val logo = item.getString("logo")
                        val name = item.getString("name")

                        // Stores whose status is false are dropped, so the row may hold an empty
                        // list.
                        if (status) {
                            list.add(WidgetSliderModel(id.toString(), logo, name = name))
                        }
                    }
                }
            }

        val jsonObject = JSONObject()
        jsonObject.put("widget", "shops")
        // The Kotlin list itself is stored as the value, so readers must fetch it with get and
        // cast it; getJSONArray would not return it.
        jsonObject.put("data", list)

        return jsonObject
    }

     /**
      * Builds one row for sliders or quickAccess by round-tripping every object element through
      * Gson into WidgetSliderModel.
      */
     fun createWidgetSliders(widget: String, objects: List<HashMap<String, Any>>): JSONObject {
        val list: MutableList<WidgetSliderModel> = ArrayList()
        val gson = Gson()
        val jsonArray = JSONArray(gson.toJson(objects).toString())
        // The full quickAccess array is saved before filtering, so with five entries
        // objQuickAccess holds five and the row's data holds four.
        if(widget == "quickAccess") BaseApplication.objQuickAccess = jsonArray
        if (jsonArray.length() > 0) {
            for (j in 0 until jsonArray.length()) {
                if (jsonArray[j] is JSONObject) {
                    // the first quick access entry is skipped
                    if(widget != "quickAccess" || j != 0 ) {
                        list.add(
                            gson.fromJson(
                                jsonArray.getJSONObject(j).toString(),
                                WidgetSliderModel::class.java
                            )
                        )
                    }
                }
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("widget", widget)
        jsonObject.put("data", list)
        return jsonObject
    }


    /**
     * Only the first item is used, and only when it has a "product" object; otherwise nothing is
     * added and widgetBombPosition keeps its previous value.
     */
    fun createWidgetBomShellProduct(model: ArrayList<JSONObject>, widget: String, objects: List<HashMap<String, Any>>) {
        if (objects.isNotEmpty()) {
            val gson = Gson()
            val item = JSONObject(gson.toJson(objects[0]))
            val product: JSONObject
            if (item.has("product")) {
                product = item.getJSONObject("product")
                val productCaroulselJson = JSONObject()
                productCaroulselJson.put("widget", widget)
                productCaroulselJson.put("data", gson.fromJson(product.toString(), ItemProductModel::class.java))
                model.add(productCaroulselJson)
                // The row was just appended, so this is the last index: with three rows already in
                // the model it is 3.
                widgetBombPosition = model.indexOf(productCaroulselJson)
                // When the user is logged out, one more row is counted, matching the login row
                // that createWidgetLogin places at widgetBombPosition.
                if (!Router.stateLogin(sharedPreferencesManager)) { itemCount++ }
            }
        }
    }


     /**
      * Chooses between one grouped row and one row per item. Style e needs at least four items,
      * and styles a and c need at least three, to be grouped. For example, style a with two items
      * gives two simple rows, while three items give one promotionAnnouncementStyleA row. Any
      * other style is always split.
      */
     fun createPromotionAnnouncement(model: ArrayList<JSONObject>, style: String, objects: List<HashMap<String, Any>>,position:Int) {
        val gson = Gson()
        val jsonObject = JSONObject()

        val jsonArray = JSONArray(gson.toJson(objects).toString())

        when (style) {
            "e" -> {
                // Style e with three or fewer items falls back to simple rows.
                if (jsonArray.length() < 4) {
                    addPromotionAnnouncementSimple(model, jsonArray,position)
                } else {
                    jsonObject.put("widget", "promotionAnnouncementStyleE")
                    jsonObject.put("data", gson.fromJson(gson.toJson(objects).toString(), Array<WidgetSliderModel>::class.java))
                    jsonObject.put("positionBanner", position)
                    model.add(jsonObject)
                    itemCount++
                }
            }
            "a", "c" -> {
                if (jsonArray.length() < 3) {
                    addPromotionAnnouncementSimple(model, jsonArray,position)
                } else {
                    jsonObject.put("widget", if (style == "a") "promotionAnnouncementStyleA" else "promotionAnnouncementStyleC")
                    jsonObject.put("data",gson.fromJson(gson.toJson(objects).toString(), Array<WidgetSliderModel>::class.java))
                    jsonObject.put("positionBanner", position)
                    // Grouped rows take slot 0, while simple rows count from 1, so the two kinds
                    // can be told apart.
                    jsonObject.put("slot",0)
                    model.add(jsonObject)
                    itemCount++
                }
            }
            else -> addPromotionAnnouncementSimple(model, jsonArray,position)
        }
    }


    /**
     * Adds one promotionAnnouncementSimple row per element, all sharing the same positionBanner.
     * getJSONObject throws if an element is not an object.
     */
    fun addPromotionAnnouncementSimple(
        model: ArrayList<JSONObject>,
        jsonArray: JSONArray,
        position:Int
    ) {
        val gson = Gson()
        var slot = 0
        for (j in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(j)
            val jsonObject = JSONObject()
            jsonObject.put("widget", "promotionAnnouncementSimple")
            jsonObject.put("data",gson.fromJson(item.toString(), WidgetSliderModel::class.java))
            jsonObject.put("positionBanner", position)
            // The pre-increment makes the slots 1-based: three items get slots 1, 2 and 3.
            jsonObject.put("slot",++slot)
            model.add(jsonObject)
            itemCount++

        }
    }


     /**
      * For each carousel, adds a title row (an empty string when name is missing), then its
      * products, then an optional link row. For example, style c with three products and a link
      * adds five rows and raises itemCount by five.
      */
     fun createCarouseles(model: ArrayList<JSONObject>, objects: List<HashMap<String, Any>>, style: String) {
        val gson = Gson()
        val jsonArray = JSONArray(gson.toJson(objects).toString())
        if (jsonArray.length() > 0) {
            for (j in 0 until jsonArray.length()) {
                if (jsonArray[j] is JSONObject) {
                    val item = jsonArray.getJSONObject(j)
                    val name: String = if (item.has("name")) {
                        item.getString("name")
                    } else {
                        ""
                    }
                    val jsonObjectName = JSONObject()
                    jsonObjectName.put("widget", "carouselTitle")
                    jsonObjectName.put("data", name)
                    model.add(jsonObjectName)
                    // The title row is added even when the carousel has no products.
                    itemCount++

                    if (item.has("products")) {
                        val jsonProducts = item.getJSONArray("products")
                        if (jsonProducts.length() > 0) {
                            // Style b puts all the products into a single horizontal row; every
                            // other style adds one row per product.
                            if(style == "b") {
                                itemCount ++
                                createProductCarouselHorizontal(model, jsonProducts)
                            } else {
                                createProductCarousel(model, jsonProducts,style)
                            }
                        }
                    }

                    if (item.has("link")) {
                        val name = item.getString("link")
                        val jsonObjectString = JSONObject()
                        jsonObjectString.put("widget", "link")
                        jsonObjectString.put("data", name)
                        model.add(jsonObjectString)
                        itemCount++
                    }
                }
            }
        }
    }

    /**
     * Adds one row per product and counts each one in itemCount.
     */
    fun createProductCarousel(model: ArrayList<JSONObject>, jsonProducts: JSONArray,style:String) {
        val gson = Gson()

        for (g in 0 until jsonProducts.length()) {
            itemCount++
            val widget = if (style == "a") "carouselGrid" else "carouselList"
            val data = jsonProducts.getJSONObject(g)
            val productCaroulselJson = JSONObject()
            productCaroulselJson.put("widget", widget)
            productCaroulselJson.put("data", gson.fromJson(data.toString(), ItemProductModel::class.java))
            model.add(productCaroulselJson)
        }
    }

    /**
     * Packs every product into one carouselGridHorizontal row; this method does not change
     * itemCount.
     */
    fun createProductCarouselHorizontal(model: ArrayList<JSONObject>, jsonProducts: JSONArray) {
        val gson = Gson()
        val productList = ArrayList<ItemProductModel>()

        for (g in 0 until jsonProducts.length()) {
            val data = gson.fromJson(jsonProducts.getJSONObject(g).toString(), ItemProductModel::class.java)
            // Every product in this row is tagged with typeView 16.
            data.typeView = 16
            productList.add(data)
        }

        val productCaroulselJson = JSONObject()
        productCaroulselJson.put("widget",  "carouselGridHorizontal")
        productCaroulselJson.put("data", productList)
        model.add(productCaroulselJson)
    }

    /**
     * Adds one fixed "ayudarte" row whose entries pair text[i] with image[i]; both lists have six
     * entries, so the indices line up.
     */
    fun createAyudarte(model: ArrayList<JSONObject>) {
        val text = arrayListOf("Devoluciones sin costo",
                                   "Recoge en cualquier tienda",
                                   "¿Te equivocaste? Cancela tus compras",
                                   "Factura tus compras",
                                   "Consulta tu crédito Tienda",
                                   "Servicio técnico sin costo")

        val image = arrayListOf("https://www.store.example/img/home/devoluciones.png",
                "https://www.store.example/img/home/recogertienda.png",
                "https://www.store.example/img/home/cancelaciones.png",
                "https://www.store.example/img/home/factura.png",
                "https://www.store.example/img/home/credito_tienda.png",
                "https://www.store.example/img/home/servicio_tecnico.png")

        val jsonObject = JSONObject()
        jsonObject.put("widget", "ayudarte")
        jsonObject.put("data", Array(text.size){ WidgetSliderModel("", image[it], "", text[it]) })
        model.add(jsonObject)
    }

    /**
     * Replaces the header list with nine fixed categories numbered 1 to 9, where only the first
     * passes true; notifyWidgetDiscoveryHeader later embeds this list.
     */
    fun createDiscovery(){
        widgetDicoveryHeaderModel = arrayListOf(
            WidgetDicoveryHeaderModel("Para ti","",1,true),
            WidgetDicoveryHeaderModel("Celulares y Telefonía", "", 2,false),
            WidgetDicoveryHeaderModel("Electrónica y Tecnología","",3,false),
            WidgetDicoveryHeaderModel("Hogar y Jardín","",4,false),
            WidgetDicoveryHeaderModel("Deportes y Ocio","",5, false),
            WidgetDicoveryHeaderModel("Videojuegos","",6,false),
            WidgetDicoveryHeaderModel("Ropa, Calzado y Accesorios","",7,false),
            WidgetDicoveryHeaderModel("Ferretería y Autos","",8,false),
            WidgetDicoveryHeaderModel("Juegos y Juguetes","",9,false))
    }


    /**
     * Does nothing unless credit_available is above zero. The amount is stored as a string, so
     * 500.0 becomes "500.0".
     */
    private fun createCreditoCSAceptar(model: java.util.ArrayList<JSONObject>, creditAccept: Boolean) {
        val jsonObject = JSONObject()
        if (sharedPreferencesManager.getDoublePrefVal("credit_available") > 0) {
            jsonObject.put("widget", "credito_cs_accept")
            jsonObject.put("credito_disponible", sharedPreferencesManager.getDoublePrefVal("credit_available").toString())
            jsonObject.put("accept", creditAccept)
            // With accept false, the row goes to index 0 and widgetCreditoOnTop records that; with
            // accept true, it goes to creditoWidgetPosition.
            if(creditAccept) model.add(creditoWidgetPosition,jsonObject) else { widgetCreditoOnTop = true; model.add(0,jsonObject) }
        }
    }

    /**
     * Always delegates to the request widget; no other condition is checked here.
     */
    private fun checkUserTelmex(model: ArrayList<JSONObject>) { createWidgetCreditCSRequest(model) }


    private fun createWidgetCreditCSRequest(model: ArrayList<JSONObject>) {
        val jsonWidget = JSONObject()
        jsonWidget.put("widget", "credito_cs_request")
        // Inserting shifts every later row down by one, which means indices saved earlier, such as
        // discoveryPosition, now point one row higher in the list.
        model.add(creditoWidgetPosition, jsonWidget)
    }


    /**
     * Builds a fresh discovery header row each time, holding the header list and the passed View.
     */
    fun notifyWidgetDiscoveryHeader(view:View){
        objectDiscovery = JSONObject()
        objectDiscovery.put("widget", "discoveryHeader")
        objectDiscovery.put("data", widgetDicoveryHeaderModel)
        objectDiscovery.put("view", view)
        // The insert targets homeModel rather than a passed-in list, and needs discoveryPosition
        // to be no larger than homeModel's current size.
        if(discoveryPosition >=0)  homeModel.add(discoveryPosition,objectDiscovery)
    }


    /**
     * Returns true on the first call, or when Utils.difareceBetweenDate reports at least 1 between
     * the stored stamp and now. Either way it stores the current time, so the next call measures
     * from this moment.
     */
    fun validateContidionTimeCreditoCSCupon(): Boolean {
        var timeActualCredit = sharedPreferencesManager.getLongPrefVal("time_credit_cs_condition_cupon").orZero()
        // A missing preference becomes 0 through orZero and is treated as the first run.
        if(timeActualCredit == 0L){
            timeActualCredit =System.currentTimeMillis()
            sharedPreferencesManager.setLongPrefVal("time_credit_cs_condition_cupon",timeActualCredit)
            return true
        } else if((Utils.difareceBetweenDate(timeActualCredit,System.currentTimeMillis())) >= 1 ){
            timeActualCredit =System.currentTimeMillis()
            sharedPreferencesManager.setLongPrefVal("time_credit_cs_condition_cupon",timeActualCredit)
            return true
        }
        return false
    }

    /**
     * Adds a "widget_login" row. With a recorded bombshell row, it is inserted at that index,
     * which pushes the bombshell row down by one.
     */
    fun createWidgetLogin(model: ArrayList<JSONObject>){
        val jsonObject = JSONObject()
        jsonObject.put("widget", "widget_login")
        // Without a bombshell row, the login row goes to index 2, or to the end when the model has
        // fewer than two rows; for example, with five rows it lands third.
        if(widgetBombPosition == -1){
            if(model.size < 2) model.add(jsonObject) else model.add(2,jsonObject)
        }else model.add(widgetBombPosition,jsonObject)
    }


}
