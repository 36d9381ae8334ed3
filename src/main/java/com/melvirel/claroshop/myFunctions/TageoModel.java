package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics events of the old screens and the bundles they carry. An item bundle from
 * tagueoItem goes into the ITEMS array of the list, wish and banner bundles.
 */
public class TageoModel {

    public static void tagueoAnalitycs(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** An event without parameters. */
    public static void tagueoCustom(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    public static Bundle tagueoItem(String id, String name, double price, int quantity, String category, String brand) {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        item.putDouble(FirebaseAnalytics.Param.PRICE, price);
        item.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, brand);
        return item;
    }

    /** The list a product was seen or chosen in: a store, a category, a search or a carousel. */
    public static Bundle tagueoTiendaAnteater(String listId, String listName, Bundle[] items) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName);
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
        return bundle;
    }

    public static Bundle tagueoWish(String currency, double value, Bundle[] items) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, value);
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items);
        return bundle;
    }

    public static Bundle tagueoBanners(String name, String id, String location, String slot, String creativeName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, id);
        bundle.putString(FirebaseAnalytics.Param.LOCATION_ID, location);
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, slot);
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, creativeName);
        return bundle;
    }
}
