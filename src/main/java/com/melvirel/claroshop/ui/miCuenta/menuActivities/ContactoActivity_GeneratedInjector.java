/*
 * Declares one void entry point that takes a ContactoActivity, so any injection can only land on
 * that instance.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities;

public interface ContactoActivity_GeneratedInjector {
  void injectContactoActivity(ContactoActivity contactoActivity);
}
