/*
 * Declares the single method a Hilt component calls to inject a CajaFormasPagoActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
public interface CajaFormasPagoActivity_GeneratedInjector {

    void injectCajaFormasPagoActivity(CajaFormasPagoActivity activity);
}
