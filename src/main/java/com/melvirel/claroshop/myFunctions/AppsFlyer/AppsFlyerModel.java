/*
 * Carries a viewed product's price, id, type, currency and name. The constructor sets them and the
 * getters return them unchanged.
 */
package com.melvirel.claroshop.myFunctions.AppsFlyer;

/**
 * The product of an AppsFlyer view-content event.
 */
public class AppsFlyerModel {

    /**
     * The price is a boxed Double, so it may be null. Unboxing a null price into a double throws
     * NullPointerException.
     */
    private Double price;
    private String id;
    private String type;
    private String currency;
    private String product;

    public AppsFlyerModel(Double price, String id, String type, String currency, String product) {
        this.price = price;
        this.id = id;
        this.type = type;
        this.currency = currency;
        this.product = product;
    }

    public Double getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProduct() {
        return product;
    }
}
