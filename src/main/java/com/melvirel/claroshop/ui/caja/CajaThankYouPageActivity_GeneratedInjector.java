/*
 * Declares the single method a Hilt component calls to inject a CajaThankYouPageActivity.
 */
package com.melvirel.claroshop.ui.caja;

// Injector for com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
public interface CajaThankYouPageActivity_GeneratedInjector {

    void injectCajaThankYouPageActivity(CajaThankYouPageActivity activity);
}
