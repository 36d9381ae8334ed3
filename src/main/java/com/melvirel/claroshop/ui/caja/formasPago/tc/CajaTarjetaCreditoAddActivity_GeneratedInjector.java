/*
 * Declares the single method a Hilt component calls to inject a CajaTarjetaCreditoAddActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity
public interface CajaTarjetaCreditoAddActivity_GeneratedInjector {

    void injectCajaTarjetaCreditoAddActivity(CajaTarjetaCreditoAddActivity activity);
}
