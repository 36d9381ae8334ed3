/*
 * Declares one entry point that takes a CajaTelmexActivity for dependency injection.
 */
package com.melvirel.claroshop.ui.caja.telmex;

public interface CajaTelmexActivity_GeneratedInjector {
  void injectCajaTelmexActivity(CajaTelmexActivity cajaTelmexActivity);
}
