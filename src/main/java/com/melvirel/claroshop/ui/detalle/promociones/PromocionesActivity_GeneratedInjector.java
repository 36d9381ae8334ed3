/*
 * Single-method contract a Dagger component implements to inject a PromocionesActivity.
 */
package com.melvirel.claroshop.ui.detalle.promociones;

public interface PromocionesActivity_GeneratedInjector {
  void injectPromocionesActivity(PromocionesActivity promocionesActivity);
}
