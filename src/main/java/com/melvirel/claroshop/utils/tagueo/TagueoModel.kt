/*
 * Sends tracking events from static companion helpers to Singular, Emarsys, Firebase Analytics,
 * Facebook App Events and Algolia Insights. The Singular, Emarsys, Facebook and Algolia helpers
 * send their event directly. Most Firebase helpers only build a Bundle, which the caller then logs
 * through tagueoAnalitycs under an event name of its choice. Bundles from tagueoItem are meant to
 * sit in the ITEMS array of the cart, item-list, payment and purchase bundles. Algolia events go
 * through the shared Insights instance that initAlgolia registers, so initAlgolia must run before
 * any click or conversion helper.
 */
package com.melvirel.claroshop.utils.tagueo

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.insights.getSharedInsights
import com.algolia.instantsearch.insights.registerInsights
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.search.model.insights.UserToken
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ItemDetalle
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.CartItem
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.singular.sdk.Singular
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Currency

/**
 * Holds no state; every helper lives in the companion object and can be called as TagueoModel.name
 * without an instance.
 */
class TagueoModel{
    companion object {
        fun singularLogin(){
            Singular.event("login")
        }
        fun singularViewItem(producto: ItemDetalle, stCategory:String){
            // Singular.event takes the event name followed by alternating key and value arguments,
            // so keys and values must stay paired. A product view always reports quantity 1.
            Singular.event("viewitem", "quantity", 1, "product", producto.title, "price", producto.sale_price, "sku", producto.id, "brand", producto.brand, "category", stCategory)
        }
        @Throws(JSONException::class)
        fun singularBuscador(items: JSONArray, query: String){
            // The whole result list is nested under "content" so one search sends a single event.
            // JSONObject.put can throw JSONException, which @Throws declares for Java callers.
            var eventObj = JSONObject();
            eventObj.put("content", items);
            eventObj.put("query", query);

            Singular.eventJSON("search", eventObj);
        }
        @Throws(JSONException::class)
        fun singularBeginCheckout(quantity: Int, items: JSONArray){
            // Same shape as the search event: the item array goes under "content", and the
            // caller's quantity goes beside it.
            var eventObj = JSONObject();
            eventObj.put("content", items);
            eventObj.put("quantity", quantity)

            Singular.eventJSON("BeginCheckout", eventObj);
        }
        fun singularWishList(titleProduct: String, price: Double, sku: String, stBrand: String, stCategory:String){
            // A wishlist event always reports quantity 1, while the add-to-cart event below uses
            // the caller's quantity.
            Singular.event("Wishlist", "quantity", 1, "product", titleProduct, "price", price, "sku", sku, "brand", stBrand?:"", "category", stCategory)
        }
        fun singularAddToCart(quantity: Int, titleProduct: String, price: Double, sku: String, stBrand: String, stCategory:String){
            Singular.event("addtocart", "quantity", quantity, "product", titleProduct, "price", price, "sku", sku, "brand", stBrand?:"", "category", stCategory)
        }
        fun singularRemoveProductCart(quantity: Int, titleProduct: String, price: Double, sku: String){
            // A removal sends only quantity, title, price and sku, with no brand or category.
            Singular.event("removefromcart", "quantity", quantity, "product", titleProduct, "price", price, "sku", sku)
        }
        fun singularPurchase(items: JSONArray, idTransaction: String, totalAmount: Double){
            // customRevenue records totalAmount as revenue in MXN. The transaction id and the item
            // array travel with it as custom arguments in this map.
            val customArgs = HashMap<String, Any>()
            customArgs["id_transaction"] = idTransaction;
            customArgs["content"] = items
            Singular.customRevenue("purchase","MXN", totalAmount, customArgs)
        }
        //Emmarsys
        fun emarsysPurchase(orderId: String, items: List<CartItem>){
            // Sends the order id with its CartItem list to Emarsys Predict as a purchase.
            Emarsys.getPredict().trackPurchase(orderId, items)
        }
        fun emarsysCart(items: List<CartItem>){
            // Sends the whole item list passed in on each call; nothing is kept between calls.
            Emarsys.getPredict().trackCart(items)
        }
        fun emarsysSearch(searchTerm: String){
            Emarsys.getPredict().trackSearchTerm(searchTerm)
        }
        fun emarsysItem(idProducto: String){
            Emarsys.getPredict().trackItemView(idProducto)
        }
        //Firebase
        fun tagueoAnalitycs(context: Context,event: String, bundle: Bundle? = null){
            // The bundle defaults to null, so calling without one logs the event with no
            // parameters.
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
        }
        fun tagueoScreenView(context: Context, screen: String){
            var firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            // Logs Firebase's standard screen_view event with the screen name as its only
            // parameter.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        }
        fun tagueoItem(producto: ItemDetalle, itemCategory: String, quantity:Int = 1):Bundle{
            var item = bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to producto.id,
                FirebaseAnalytics.Param.ITEM_NAME to producto.title,
                FirebaseAnalytics.Param.PRICE to producto.sale_price.toDouble(),
                FirebaseAnalytics.Param.QUANTITY to quantity.toLong(),
                FirebaseAnalytics.Param.ITEM_CATEGORY to itemCategory,
                FirebaseAnalytics.Param.AFFILIATION to itemCategory,
                FirebaseAnalytics.Param.ITEM_BRAND to producto.brand,
            )
            return item
        }
        fun tagueoCart(carritoPrice: Double, bundlesCart: Array<Bundle>):Bundle{
            // VALUE is the caller's carritoPrice and is not summed from the item bundles, so the
            // caller must keep the two consistent.
            val addToCart = Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "MXN")
                putDouble(FirebaseAnalytics.Param.VALUE, carritoPrice)
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    bundlesCart
                )
            }
            return addToCart
        }
        fun tagueoPromotion(id: String, creativeName:String, name:String, slot:String, location: String):Bundle{
            // Returns only the promotion fields; the caller picks the event name when it logs the
            // bundle.
            val addToCart = Bundle().apply {
                putString(FirebaseAnalytics.Param.PROMOTION_ID, id)
                putString(FirebaseAnalytics.Param.PROMOTION_NAME, name)
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName)
                putString(FirebaseAnalytics.Param.CREATIVE_SLOT, slot)
                putString(FirebaseAnalytics.Param.LOCATION_ID, location)
            }
            return addToCart
        }
        fun tagueoViewItemList(idList: String, nameList: String, bundlesCart: Array<Bundle>):Bundle{
            // Pairs the list id and list name with the item bundles shown in that list.
            val addToCart = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_LIST_ID, idList)
                putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, nameList)
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    bundlesCart
                )
            }
            return addToCart
        }
        fun tagueoAddShippingInfo(totalPrice: Double, coupon:String, timeShipping: String):Bundle{
            // timeShipping is stored as SHIPPING_TIER next to the MXN total and the coupon.
            val addToCart = Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "MXN")
                putDouble(FirebaseAnalytics.Param.VALUE, totalPrice)
                putString(FirebaseAnalytics.Param.COUPON, coupon)
                putString(FirebaseAnalytics.Param.SHIPPING_TIER, timeShipping)
            }
            return addToCart
        }
        fun tagueoAddPaymentInfo(totalPrice: Double, coupon:String, paymentType: String, bundlesCart: Array<Bundle>):Bundle{
            // Carries the items alongside the payment type, so each item bundle must already be
            // built with tagueoItem.
            val addToCart = Bundle().apply {
                putString(FirebaseAnalytics.Param.CURRENCY, "MXN")
                putDouble(FirebaseAnalytics.Param.VALUE, totalPrice)
                putString(FirebaseAnalytics.Param.COUPON, coupon)
                putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType)
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    bundlesCart
                )
            }
            return addToCart
        }
        fun tagueoPurchase(numPedido: String, stage: String, totalPrice:Double, coupon:String, bundlesCart: Array<Bundle>):Bundle{
            val addToCart = Bundle().apply {
                // numPedido becomes the transaction id, and stage is stored under AFFILIATION.
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, numPedido)
                putString(FirebaseAnalytics.Param.AFFILIATION, stage)
                putString(FirebaseAnalytics.Param.CURRENCY, "MXN")
                putDouble(FirebaseAnalytics.Param.VALUE, totalPrice)
                putDouble(FirebaseAnalytics.Param.SHIPPING, totalPrice)
                putString(FirebaseAnalytics.Param.COUPON, coupon)
                putParcelableArray(
                    FirebaseAnalytics.Param.ITEMS,
                    bundlesCart
                )
            }

            return addToCart
        }
        fun tagueoHome(position: Int = -1, link : String = ""):Bundle{
            val addToCart = Bundle()
            // The defaults work as "absent" markers. position is added only when it is greater
            // than 0, so both 0 and the default -1 are left out. link is added only when it is
            // non-empty. For example, tagueoHome(3) gives {position=3}, while tagueoHome() gives
            // an empty bundle.
            if(position > 0)
                addToCart.putInt("position", position)
            if(link.length > 0)
                addToCart.putString("link", link)
            return addToCart
        }
        fun tagueoCustomString(key:String, value:String):Bundle{
            // Wraps a single key and value so a one-parameter custom event can be logged through
            // tagueoAnalitycs.
            val customString = Bundle().apply {
                putString(key, value)
            }
            return customString
        }
        fun tagueoCustomInt(key:String, value:Int):Bundle{
            // Integer counterpart of tagueoCustomString, with one key per bundle.
            val customString = Bundle().apply {
                putInt(key, value)
            }
            return customString
        }
        //Facebook tagueo
        fun tagueoFacebookContentView(logger: AppEventsLogger,idProducto:String,type:String,price:Double){
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, idProducto)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN")
            // This logEvent overload passes price as the event's value to sum. The content type is
            // always "product", and the event name comes from type.
            logger.logEvent(
                type,
                price,
                params
            )
        }
        fun tagueoFacebookSearch(logger: AppEventsLogger,searchString:String,type:String,success:Boolean){
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group")
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
            // The success flag becomes 1 or 0 because this parameter is stored as an int.
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if(success) 1 else 0)
            logger.logEvent(
                type,
                params
            )
        }
        fun tagueoFacebookAddPayment(logger: AppEventsLogger,type:String,success:Boolean){
            val params = Bundle()
            // Logs only the success flag under the event name given in type.
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if(success) 1 else 0)
            logger.logEvent(type, params)
        }
        fun tagueoFacebookBeginCheckout(logger: AppEventsLogger, idContent:String, type:String, numItems:Int, paymentInfoAvailable:Boolean, totalPrice:Double){
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group")
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, idContent)
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
            // Booleans become 1 or 0, and totalPrice is passed as the value to sum for the
            // checkout event.
            params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, if(paymentInfoAvailable) 1 else 0)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN")
            logger.logEvent(type, totalPrice,params)
        }
        fun tagueoFacebookPurchase(logger: AppEventsLogger, idContent:String, numItems:Int, totalPrice:Double){
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product_group");
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, idContent)
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems)
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "MXN")
            // The Double passes through toString() into BigDecimal, so the amount keeps its short
            // decimal text. For example, 19.99 stays 19.99 instead of the long binary expansion of
            // the Double.
            logger.logPurchase(BigDecimal( totalPrice.toString() ), Currency.getInstance("MXN"),params)
        }
        fun tagueoFacebookCustom(logger: AppEventsLogger, eventName:String){
            // Sends just the event name, with no value and no parameters.
            logger.logEvent(eventName)
        }

        //ALgolia Tagueo
        fun initAlgolia(context: Context,preferencesManager: SharedPreferencesManager){
            // Connect and read timeouts in millis, plus the user token for the events
            val myConfiguration = Insights.Configuration(
                5000,
                5000,
                getUserAlgolia(preferencesManager)
            )

            // Registers the shared Insights instance that the click and conversion helpers reach
            // through getSharedInsights(), with logging turned on. The user token is read only
            // once, at registration, so a later login does not change it here. simpleClickAlgolia
            // instead reads the token again on every call.
            registerInsights(
                context,
                ApplicationID( "YOUR_ALGOLIA_APP_ID"),
                APIKey( "YOUR_ALGOLIA_API_KEY"),
                IndexName( "claroshop"),
                myConfiguration
            ).apply {
                // Enable the logger
                isLoggingEnabled = true
            }
        }
        fun clicksEventsAlgolia(idProducto:String,eventName:String, preferencesManager: SharedPreferencesManager? = null){
            // Only the exact name "clickedAfterSearch" sends a click; any other name sends a
            // conversion. preferencesManager is used only on the click path.
            if(eventName == "clickedAfterSearch")
                simpleClickAlgolia(idProducto, eventName,preferencesManager)
            else
                convertedClickAlgolia(idProducto, eventName)
        }
        fun convertedClickAlgolia(idProducto: String, eventName: String){
            // No index or user token is passed here, so the conversion relies on what the
            // registered instance was configured with. If no shared instance is available, the ?.
            // call sends nothing.
            getSharedInsights()?.convertedObjectIDs(
                eventName = EventName(eventName),
                objectIDs = listOf(ObjectID(idProducto)),
                timestamp = System.currentTimeMillis()
            )
        }
        fun simpleClickAlgolia(idProducto:String, eventName: String, preferencesManager: SharedPreferencesManager?){
            // Builds the click event with the index name set explicitly and a freshly computed
            // user token. If preferencesManager is null, the token falls back to the anonymous id.
            getSharedInsights()?.clicked(
                InsightsEvent.Click(
                    eventName = EventName(eventName),
                    indexName = IndexName( "claroshop"),
                    userToken = getUserAlgolia(preferencesManager),
                    timestamp =  System.currentTimeMillis(),
                    resources = InsightsEvent.Resources.ObjectIDs(listOf(ObjectID(idProducto)))
                )
            )
        }
        fun getUserAlgolia(preferencesManager: SharedPreferencesManager?):UserToken{
            // A stored, non-empty idUser wins with the prefix "us-", so "123" becomes "us-123". A
            // null manager, a missing value or an empty value keeps
            // BaseApplication.userIdANonymous.
            var userId = BaseApplication.userIdANonymous
            val idUser = preferencesManager?.getStringPrefVal("idUser")
            if(!idUser.isNullOrEmpty())
                userId = "us-$idUser"
            // Writes the chosen token to the debug log on every call.
            Log.d("datos", "getUserAlgolia: $userId")
            return UserToken(userId)
        }
        fun tagueoCustomArray(mapEntries:HashMap<String,String>):Bundle{
            val bundle = Bundle()
            // Copies every entry as a string parameter. An empty map yields an empty Bundle, and
            // iteration order does not matter because Bundle keys are unique.
            mapEntries.forEach { (key, value) -> bundle.putString(key, value) }
            return bundle
        }
    }
}
