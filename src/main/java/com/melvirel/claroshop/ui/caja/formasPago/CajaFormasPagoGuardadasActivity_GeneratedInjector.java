/*
 * Declares the single method a Hilt component calls to inject a CajaFormasPagoGuardadasActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoGuardadasActivity
public interface CajaFormasPagoGuardadasActivity_GeneratedInjector {

    void injectCajaFormasPagoGuardadasActivity(CajaFormasPagoGuardadasActivity activity);
}
