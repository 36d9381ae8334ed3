/*
 * Declares the single method a Hilt component calls to inject a CajaTarjetaSearsAddActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears.CajaTarjetaSearsAddActivity
public interface CajaTarjetaSearsAddActivity_GeneratedInjector {

    void injectCajaTarjetaSearsAddActivity(CajaTarjetaSearsAddActivity activity);
}
