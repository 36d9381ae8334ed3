/*
 * Carries one product as a widget shows it: id, image, title and, depending on the constructor
 * used, a store, prices, discount text, shipping, review data and msi values. The three
 * constructors fill different subsets, and every field a constructor skips keeps its default, so
 * getters can return null, 0 or false for data the caller never supplied. The boxed types (Double,
 * Boolean) let null mean "not given" instead of zero or false.
 */
package com.melvirel.claroshop.models;

public class WidgetProductModel {
    private int id;
    private String img;
    private String title;
    private int position;
    private String tienda = null;
    private Double price = null;
    private Double sale_price = null;
    private String discount = null;
    private Boolean shipping = null;
    /**
     * review and total_review are primitives, so an unset rating reads 0.0 and 0, the same as a
     * real zero.
     */
    private double review;
    private int total_review;
    private boolean ff;
    private String msi_banco;
    private String msi_telmex;

    private Boolean msi = null;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getTienda() { return tienda; }

    public Double getPrice() {
        return price;
    }

    public Double getSale_price() {
        return sale_price;
    }

    public String getDiscount() {
        return discount;
    }

    public Boolean getMsi() { return msi; }
    public Boolean getShipping() { return shipping; }
    public double getReview() { return review; }
    public int getTotalReview() { return total_review; }
    public boolean getFf() { return ff; }
    public int getPosition() { return position; }
    public String getMsiBanco() { return  msi_banco; }
    public String getMsiTelmex() { return  msi_telmex; }

    /**
     * Sets the Boolean msi; msi_banco and msi_telmex stay null and position stays 0.
     */
    public WidgetProductModel(int id, String img, String title, String tienda, Double price, Double sale_price, String discount, Boolean msi, Boolean shipping, double review, int total_review, boolean ff) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.tienda = tienda;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.msi = msi;
        this.shipping = shipping;
        this.review = review;
        this.total_review = total_review;
        this.ff = ff;
    }

    /**
     * Takes the msi_banco and msi_telmex texts instead of the msi flag, so getMsi() returns null
     * for products built here; position stays 0.
     */
    public WidgetProductModel(int id, String img, String title, String tienda, Double price, Double sale_price, String discount, Boolean shipping, double review, int total_review, boolean ff, String msi_banco, String msi_telmex) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.tienda = tienda;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.shipping = shipping;
        this.review = review;
        this.total_review = total_review;
        this.ff = ff;
        this.msi_banco = msi_banco;
        this.msi_telmex = msi_telmex;
    }

    /**
     * Minimal form and the only one that sets position: prices, shipping and msi stay null, review
     * is 0.0 and ff is false.
     */
    public WidgetProductModel(int id, String img, String title, int position) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.position = position;
    }
}
