/*
 * Declares the single method a Hilt component calls to inject a CajaMensualidadesActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity
public interface CajaMensualidadesActivity_GeneratedInjector {

    void injectCajaMensualidadesActivity(CajaMensualidadesActivity activity);
}
