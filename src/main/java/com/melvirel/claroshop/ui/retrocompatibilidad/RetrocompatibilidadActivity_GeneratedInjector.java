/*
 * Declares the method a component implements to inject a RetrocompatibilidadActivity.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad;

public interface RetrocompatibilidadActivity_GeneratedInjector {
  void injectRetrocompatibilidadActivity(
      RetrocompatibilidadActivity retrocompatibilidadActivity);
}
