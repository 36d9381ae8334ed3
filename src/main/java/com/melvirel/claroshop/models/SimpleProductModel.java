/*
 * Product record that screens build from whatever data they have, through many constructors that
 * each set a different subset of fields. Implementing Serializable lets instances be put into an
 * Intent or a Bundle. Fields a constructor skips keep Java defaults (0, 0.0, false, null), except
 * msi and msi_telmex, which start as empty strings. Only isOdd and isDigital have setters; the two
 * cart totals are package-private and can be assigned directly from this package.
 */
package com.melvirel.claroshop.models;

import java.io.Serializable;

public class SimpleProductModel implements Serializable {
    private int id, shipping_price, type,id_categoria;
    /**
     * s_price and s_sale_price are price strings filled only by the two cart constructors.
     * new_text and old_text are filled only by the text-row constructor.
     */
    private String title, discount, img, tienda, marca, categoria_path, s_price, s_sale_price, talla, color, new_text, old_text;
    private int reviews_cantidad = 0;

    private Double price, sale_price;
    private double review;
    private boolean ff;
    /**
     * Package-private, unlike the other fields. They are set only by the cart constructor that
     * takes totals and otherwise stay 0.
     */
    double total_price_carrito = 0;
    int cantidad_productos_carrito = 0;
    /**
     * Set by two constructors or through setOdd; the default is false.
     */
    private boolean isOdd = false;
    private boolean isDigital = false;
    /**
     * These start as empty strings rather than null. getMsi and getMsiTelmex return "" unless the
     * constructor that takes msi supplied values.
     */
    private String msi = "";
    private String msi_telmex = "";

    /**
     * Minimal listing: review, type and shipping_price stay 0, while categoria_path, marca and
     * talla stay null.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
    }

    /**
     * Fullest catalog constructor. It is the only one that sets msi and msi_telmex, and one of two
     * that set reviews_cantidad.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int reviews_cantidad, int shipping_price, int type, boolean ff, String categoria_path, String marca, boolean isOdd,String msi,String msi_telmex) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.reviews_cantidad = reviews_cantidad;
        this.shipping_price = shipping_price;
        this.type = type;
        this.ff = ff;
        this.categoria_path = categoria_path;
        this.marca = marca;
        this.isOdd = isOdd;
        this.msi = msi;
        this.msi_telmex = msi_telmex;
    }

    /**
     * Adds rating, shipping, type and ff to the minimal set; categoria_path and marca stay null.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, int type, boolean ff) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.type = type;
        this.ff = ff;
    }

    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, int type, boolean ff, String categoria_path, String marca) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.type = type;
        this.ff = ff;
        this.categoria_path = categoria_path;
        this.marca = marca;
    }

    /**
     * Same as the previous constructor plus isOdd; the msi fields keep their empty strings.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, int type, boolean ff, String categoria_path, String marca, boolean isOdd) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.type = type;
        this.ff = ff;
        this.categoria_path = categoria_path;
        this.marca = marca;
        this.isOdd = isOdd;
    }

    /**
     * Size variant: it takes talla, and because it takes no ff, ff stays false.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, String talla, int type) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.talla = talla;
        this.type = type;
    }

    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, String talla, int type, String categoria_path, String marca) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.talla = talla;
        this.type = type;
        this.categoria_path = categoria_path;
        this.marca = marca;
    }

    /**
     * Extends the talla variant with reviews_cantidad and ff, the only constructor besides the
     * fullest one that sets reviews_cantidad.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, double review, int shipping_price, String talla, int type, String categoria_path, String marca, int reviews_cantidad, boolean ff) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.review = review;
        this.shipping_price = shipping_price;
        this.talla = talla;
        this.type = type;
        this.categoria_path = categoria_path;
        this.marca = marca;
        this.reviews_cantidad = reviews_cantidad;
        this.ff = ff;
    }

    /**
     * The only constructor that sets id_categoria; review and shipping_price stay 0.
     */
    public SimpleProductModel(int id, String title, Double price, Double sale_price, String discount, String img, String tienda, int type, int id_categoria, String marca) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.img = img;
        this.tienda = tienda;
        this.type = type;
        this.id_categoria = id_categoria;
        this.marca = marca;
    }

    /**
     * Image-only entry; type stays 0 and every other object field stays null.
     */
    public SimpleProductModel(String img) {
        this.img = img;
    }

    /**
     * Text-only row: new_text and old_text plus type, with no product data.
     */
    public SimpleProductModel(String new_text, String old_text, int type) {
        this.new_text = new_text;
        this.old_text = old_text;
        this.type = type;
    }

    /**
     * Only type is set; every other getter returns its default.
     */
    public SimpleProductModel(int type){
        this.type = type;
    }

    /**
     * Cart row with string prices. getPrice and getSale_price return null here, so prices must be
     * read through getS_price and getS_sale_price.
     */
    public SimpleProductModel(String img, String title,String color,String talla,String s_price, String s_sale_price, int type) {
        this.img = img;
        this.title = title;
        this.color = color;
        this.talla = talla;
        this.s_price = s_price;
        this.s_sale_price = s_sale_price;
        this.type = type;
    }

    /**
     * Cart row that also sets the line totals and the digital flag.
     */
    public SimpleProductModel(String img, String title,String color,String talla,String s_price, String s_sale_price, int type, double total_price_carrito,int cantidad_productos_carrito, boolean isDigital) {
        this.img = img;
        this.title = title;
        this.color = color;
        this.talla = talla;
        this.s_price = s_price;
        this.s_sale_price = s_sale_price;
        this.type = type;
        this.total_price_carrito = total_price_carrito;
        this.cantidad_productos_carrito = cantidad_productos_carrito;
        this.isDigital = isDigital;
    }

    public boolean isDigital() {
        return isDigital;
    }

    public void setDigital(boolean digital) {
        isDigital = digital;
    }

    public boolean isOdd() {
        return isOdd;
    }

    public void setOdd(boolean odd) {
        isOdd = odd;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSale_price() {
        return sale_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImg() {
        return img;
    }

    public String getTienda() {
        return tienda;
    }

    public int getType() {
        return type;
    }

    public int getIdCategoria() {
        return id_categoria;
    }

    public String getMarca() {
        return marca;
    }

    public String getCategoriaPath() {
        return categoria_path;
    }

    public double getReview() {
        return review;
    }

    public int getShippingPrice() {
        return shipping_price;
    }

    public String getS_price() {
        return s_price;
    }

    public String getS_sale_price() {
        return s_sale_price;
    }

    public String getTalla() {
        return talla;
    }

    public String getColor() {
        return color;
    }

    public boolean getFf() {
        return ff;
    }

    public int getReviewsCantidad() {
        return reviews_cantidad;
    }

    /**
     * Returns 0 unless the cart constructor with totals set it or code in this package assigned
     * the field directly.
     */
    public double getTotalPriceCarrito() {
        return total_price_carrito;
    }

    public int getCantidadProductosCarrito() {
        return cantidad_productos_carrito;
    }

    public String getNewText() {
        return new_text;
    }

    public String getOldText() {
        return old_text;
    }

    public String getMsi() { return msi; }

    public String getMsiTelmex(){return msi_telmex;}
}
