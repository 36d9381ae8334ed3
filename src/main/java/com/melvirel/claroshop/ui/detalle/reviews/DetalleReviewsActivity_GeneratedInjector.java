/*
 * Single-method contract a Dagger component implements to inject a DetalleReviewsActivity.
 */
package com.melvirel.claroshop.ui.detalle.reviews;

public interface DetalleReviewsActivity_GeneratedInjector {
  void injectDetalleReviewsActivity(DetalleReviewsActivity detalleReviewsActivity);
}
