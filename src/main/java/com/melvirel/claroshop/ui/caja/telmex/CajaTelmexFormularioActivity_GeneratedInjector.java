/*
 * Declares one entry point that takes a CajaTelmexFormularioActivity for dependency injection.
 */
package com.melvirel.claroshop.ui.caja.telmex;

public interface CajaTelmexFormularioActivity_GeneratedInjector {
  void injectCajaTelmexFormularioActivity(CajaTelmexFormularioActivity cajaTelmexFormularioActivity);
}
