/*
 * Declares the single method a Hilt component calls to inject a CajaCuponActivity.
 */
package com.melvirel.claroshop.ui.caja.formasPago.cupon;

// Injector for com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity
public interface CajaCuponActivity_GeneratedInjector {

    void injectCajaCuponActivity(CajaCuponActivity activity);
}
