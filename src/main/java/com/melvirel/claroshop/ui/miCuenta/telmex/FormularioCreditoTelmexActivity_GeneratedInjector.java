/*
 * Declares a single injection entry point that accepts a FormularioCreditoTelmexActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex;

public interface FormularioCreditoTelmexActivity_GeneratedInjector {
  void injectFormularioCreditoTelmexActivity(
      FormularioCreditoTelmexActivity formularioCreditoTelmexActivity);
}
