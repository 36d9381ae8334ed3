/*
 * Declares the one method through which a Hilt component injects a CajaConfirmarPagoActivity.
 */
package com.melvirel.claroshop.ui.caja;

// Injector for com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
public interface CajaConfirmarPagoActivity_GeneratedInjector {

    void injectCajaConfirmarPagoActivity(CajaConfirmarPagoActivity activity);
}
