/*
 * Read-only product record filled by one of four constructors and read through getters. The first
 * three take catalog data: numeric prices, discount, installment texts, shipping, rating, ff and
 * type. Each of the three adds path_category, marca and talla in turn. The fourth takes price
 * strings and cart totals instead. Anything a constructor skips keeps its default: an empty string
 * for path_category, marca, talla and the two format fields, null for the other objects, and zero
 * or false for primitives.
 */
package com.melvirel.claroshop.models;

public class ProductModel {
    private int id;
    private String img;
    private String title;
    private String tienda;
    /**
     * Boxed, so these can be null. price and sale_price hold numbers, while price_format and
     * sale_price_format hold text.
     */
    private Double price;
    private Double sale_price;
    private String discount;
    private String msi,msi_telmex;
    private Boolean shipping;
    private double review;
    private int total_review;
    private boolean ff;
    /**
     * Passed in by every constructor; the initial 0 only matters if a constructor is added that
     * skips it.
     */
    private int type = 0;
    private String path_category = "";
    private String marca = "";
    private String price_format = "";
    private String sale_price_format = "";
    /**
     * Only the cart constructor sets color; the others leave it null.
     */
    private String color;
    private String talla = "";
    /**
     * Cart totals, set only by the fourth constructor and otherwise zero.
     */
    private double total_price_carrito;
    private int cantidad_productos_carrito;
    private boolean isDigital;

    /**
     * Leaves path_category, marca and talla empty and color null; the cart totals stay zero.
     */
    public ProductModel(int id, String img, String title, String tienda, Double price, Double sale_price, String discount, String msi, String msi_telmex,Boolean shipping, double review, int total_review, boolean ff, int type) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.tienda = tienda;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.msi = msi;
        this.msi_telmex = msi_telmex;
        this.shipping = shipping;
        this.review = review;
        this.total_review = total_review;
        this.ff = ff;
        this.type = type;
    }
    public ProductModel(int id, String img, String title, String tienda, Double price, Double sale_price, String discount, String msi,String msi_telmex, Boolean shipping, double review, int total_review, boolean ff, int type, String path_category, String marca) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.tienda = tienda;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.msi = msi;
        this.msi_telmex = msi_telmex;
        this.shipping = shipping;
        this.review = review;
        this.total_review = total_review;
        this.ff = ff;
        this.type = type;
        this.path_category = path_category;
        this.marca = marca;
    }

    /**
     * Apart from the cart constructor, this is the only one that sets talla.
     */
    public ProductModel(int id, String img, String title, String tienda, Double price, Double sale_price, String discount, String msi,String msi_telmex, Boolean shipping, double review, int total_review, boolean ff, int type, String path_category, String marca, String talla) {
        this.id = id;
        this.img = img;
        this.title = title;
        this.tienda = tienda;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        this.msi = msi;
        this.msi_telmex = msi_telmex;
        this.shipping = shipping;
        this.review = review;
        this.total_review = total_review;
        this.ff = ff;
        this.type = type;
        this.path_category = path_category;
        this.marca = marca;
        this.talla = talla;
    }

    /**
     * Cart row: id, price, sale_price, shipping and the other catalog fields are not set. The
     * boxed getters getPrice, getSale_price and getShipping return null here, so they must not be
     * unboxed for these objects.
     */
    public ProductModel(String img, String title, String color,String talla, String price_format, String sale_price_format,  int type,double total_price_carrito,int cantidad_productos_carrito, boolean isDigital) {
        this.img = img;
        this.title = title;
        this.color = color;
        this.talla = talla;
        this.price_format = price_format;
        this.sale_price_format = sale_price_format;
        this.type = type;
        this.total_price_carrito = total_price_carrito;
        this.cantidad_productos_carrito = cantidad_productos_carrito;
        this.isDigital = isDigital;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getTienda() {
        return tienda;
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

    public String getMsi() {
        return msi;
    }

    public String getMsiTelmex(){
        return msi_telmex;
    }

    public Boolean getShipping() {
        return shipping;
    }


    public double getReview() {
        return review;
    }

    public int getTotalReview() {
        return total_review;
    }

    public boolean getFf() {
        return ff;
    }

    public int getType() {
        return type;
    }

    public String getPathCategory() {
        return path_category;
    }

    public String getMarca() {
        return marca;
    }

    public String getColor() {
        return color;
    }


    public String getTalla() {
        return talla;
    }

    public double getTotal_price_carrito() {
        return total_price_carrito;
    }

    public int getCantidad_productos_carrito() {
        return cantidad_productos_carrito;
    }

    public boolean isDigital() {
        return isDigital;
    }

    public String getPrice_format() {
        return price_format;
    }

    public String getSale_price_format() {
        return sale_price_format;
    }
}
