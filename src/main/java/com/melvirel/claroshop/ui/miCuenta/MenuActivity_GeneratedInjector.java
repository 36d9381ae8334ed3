/*
 * Lets a component inject fields into a MenuActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta;

public interface MenuActivity_GeneratedInjector {
  void injectMenuActivity(MenuActivity menuActivity);
}
