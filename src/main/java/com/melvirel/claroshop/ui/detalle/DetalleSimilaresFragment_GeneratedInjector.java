/*
 * Declares the one call that fills an existing DetalleSimilaresFragment's dependencies.
 */
package com.melvirel.claroshop.ui.detalle;

public interface DetalleSimilaresFragment_GeneratedInjector {
  void injectDetalleSimilaresFragment(DetalleSimilaresFragment detalleSimilaresFragment);
}
