/*
 * Declares the single method a Hilt component calls to inject a
 * CajaTarjetaCreditoDireccionAddActivity instance.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionAddActivity
public interface CajaTarjetaCreditoDireccionAddActivity_GeneratedInjector {

    void injectCajaTarjetaCreditoDireccionAddActivity(CajaTarjetaCreditoDireccionAddActivity activity);
}
