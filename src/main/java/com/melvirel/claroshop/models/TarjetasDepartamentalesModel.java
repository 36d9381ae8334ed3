/*
 * Holds a form-of-payment id, a name, a month count, a monthly amount and the plain ints pp, sec
 * and widget. Values are set only through the two constructors and read back through getters.
 */
package com.melvirel.claroshop.models;

public class TarjetasDepartamentalesModel {
    private int id_forma_pago;
    private String nombre;
    private int pp;
    private int sec;
    private int meses;
    private Double mensualidad;

    private int widget;
    public int getIdFormaPago() { return id_forma_pago; }
    public String getNombre() { return nombre; }
    public int getMeses() { return meses; }
    public Double getMensualidad() { return mensualidad; }
    public int getPp() { return pp; }
    public int getSec() { return sec; }
    public int getWidget() { return widget; }

    /**
     * Name-and-widget form: the int fields stay 0 and mensualidad stays null, so getMensualidad()
     * must be null-checked before unboxing.
     */
    public TarjetasDepartamentalesModel(String nombre, int widget) {
        this.nombre = nombre;
        this.widget = widget;
    }

    public TarjetasDepartamentalesModel(int id_forma_pago, String nombre, int pp, int sec, int meses, Double mensualidad, int widget) {
        this.id_forma_pago = id_forma_pago;
        this.nombre = nombre;
        this.pp = pp;
        this.sec = sec;
        this.meses = meses;
        this.mensualidad = mensualidad;
        this.widget = widget;
    }
}
