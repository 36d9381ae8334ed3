package com.melvirel.claroshop.models;

/**
 * A two-value row: a monthly plan (number of months and payment) or a payment form (logo and
 * name).
 */
public class GenericModel {
    private int mensualidad = 0;
    private Double pago = 0.0;
    private String img = "";
    private String title = "";

    public GenericModel(int mensualidad, Double pago) {
        this.mensualidad = mensualidad;
        this.pago = pago;
    }

    public GenericModel(String img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getMensualidad() {
        return mensualidad;
    }

    public Double getPago() {
        return pago;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
