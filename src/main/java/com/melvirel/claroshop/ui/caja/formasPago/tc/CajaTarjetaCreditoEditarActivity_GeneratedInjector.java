/*
 * Declares the single method a Hilt component calls to inject a CajaTarjetaCreditoEditarActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoEditarActivity
public interface CajaTarjetaCreditoEditarActivity_GeneratedInjector {

    void injectCajaTarjetaCreditoEditarActivity(CajaTarjetaCreditoEditarActivity activity);
}
