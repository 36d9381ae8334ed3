/*
 * Lets a component inject fields into a WebActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta;

public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
