/*
 * Declares the single method a Hilt component calls to inject a
 * CajaTarjetaCreditoDireccionActivity instance.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionActivity
public interface CajaTarjetaCreditoDireccionActivity_GeneratedInjector {

    void injectCajaTarjetaCreditoDireccionActivity(CajaTarjetaCreditoDireccionActivity activity);
}
