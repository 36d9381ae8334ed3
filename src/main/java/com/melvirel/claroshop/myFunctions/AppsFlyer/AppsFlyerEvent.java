/*
 * Builds attribute maps for analytics events and hands each map to AppsFlyer's logEvent, with one
 * public method per event. Each method fills a fresh HashMap with AppsFlyer parameter keys taken
 * from its arguments plus some fixed values, logs the event, then writes a debug line under TAG.
 * The context always comes from FacebookSdk, so the Facebook SDK must be initialized before any
 * call.
 */
package com.melvirel.claroshop.myFunctions.AppsFlyer;

import android.util.Log;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerEvent {

    /**
     * Log tag for the debug lines; each "success" line only means logEvent returned, not that the
     * event reached the server.
     */
    private String TAG = "AppsFlyer";

    public void af_login(){
        // A null map logs the login event with no attributes.
        Map<String, Object> eventValue = null;

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(),
                "af_login",eventValue);
    }

    public void af_search(String search, ArrayList<String> id, ArrayList<String> seller){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_search_string", search);
        eventValue.put("af_content_list", id);
        eventValue.put("af_param_1", seller);
        // A fixed marker is sent as the second custom parameter, so every search event carries the
        // same source label.
        eventValue.put("af_param_2","Buscador");

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(),
                AFInAppEventType.SEARCH,eventValue);

        Log.d(TAG, "af_search : success");
    }

    public void af_listView(String afContentType, String filter, ArrayList<String> id, ArrayList<String> seller ){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_content_type", afContentType);
        eventValue.put("af_content_list", id);
        eventValue.put("af_param_1", seller);
        // The filter is added only when it is non-empty, so filter must not be null; an empty
        // string leaves af_param_2 out of the map.
        if(!filter.equals(""))
            eventValue.put("af_param_2", filter);

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                "af_list_view",eventValue);

        Log.d(TAG, "af_listView : success");
    }

    public void af_viewContent(AppsFlyerModel model, String strFunction){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_price",model.getPrice());
        eventValue.put("af_content_id", model.getId());
        eventValue.put("af_content_type",model.getType());
        eventValue.put("af_currency",model.getCurrency());
        eventValue.put("af_param_1",model.getProduct());

        // The event name is the caller's strFunction, so the same product payload can be logged
        // under different event names.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                strFunction ,eventValue);

        Log.d(TAG, "af_viewContent : success");
    }

    public void af_remove_from_cart(int idProduct, String sellerName){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // idProduct is autoboxed to an Integer here, whereas the other methods send ids as
        // strings.
        eventValue.put("af_content_id", idProduct);
        eventValue.put("af_param_1", sellerName);

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                "remove_from_cart" ,eventValue);

        Log.d(TAG, "af_remove_from_cart : success");
    }


    public void af_start_order(ArrayList<String> items, ArrayList<String>  ids, ArrayList<Integer> quantity, ArrayList<String> sellers ){
        Map<String, Object> eventValue = new HashMap<String, Object>();

        // Several products are sent as lists, a single one as plain values
        if(ids.size()>1){
            eventValue.put("af_price",items);
            eventValue.put("af_content_id", ids);
            eventValue.put("af_quantity", quantity);
            eventValue.put("af_param_1", sellers);
        }else {
            eventValue.put("af_price",items.get(0));
            eventValue.put("af_content_id", ids.get(0));
            eventValue.put("af_quantity", quantity.get(0));
            eventValue.put("af_param_1", sellers.get(0));
        }

        // The currency is fixed to MXN whatever the prices are.
        eventValue.put("af_currency", "MXN");
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                AFInAppEventType.INITIATED_CHECKOUT ,eventValue);

        Log.d(TAG, "af_start_order : success");
    }

    public void af_successful_purchase(double total, ArrayList<String> price, ArrayList<String> ids, ArrayList<String> contentType, ArrayList<String> quantitys, String purchaseId, ArrayList<String> sellers){
        Map<String, Object> eventValue = new HashMap<String, Object>();

        // Several products are sent as lists, a single one as plain values
        if(ids.size()>1){
            eventValue.put("af_price",price);
            eventValue.put("af_content_id", ids);
            eventValue.put("af_content_type", contentType);
            eventValue.put("af_quantity", quantitys);
            eventValue.put("af_param_1", sellers);
        }else {
            eventValue.put("af_price",price.get(0));
            eventValue.put("af_content_id", ids.get(0));
            eventValue.put("af_content_type", contentType.get(0));
            eventValue.put("af_quantity", quantitys.get(0));
            eventValue.put("af_param_1", sellers.get(0));
        }


        eventValue.put("af_revenue", total);
        // purchaseId fills both the receipt id and the order id, while total goes in as revenue
        // next to the per-item prices.
        eventValue.put("af_receipt_id", purchaseId);
        eventValue.put("af_order_id", purchaseId);
        eventValue.put("af_currency", "MXN");

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                AFInAppEventType.PURCHASE ,eventValue);

        Log.d(TAG, "af_successful_purchase : success");
    }

    public void af_complete_registration(String method){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // method is passed through unchecked as the registration method attribute.
        eventValue.put("af_registration_method", method);

        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext() ,
                AFInAppEventType.COMPLETE_REGISTRATION ,eventValue);

        Log.d(TAG, "af_complete_registration : success");
    }
}
