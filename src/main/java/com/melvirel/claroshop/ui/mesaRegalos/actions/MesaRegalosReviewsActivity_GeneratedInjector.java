/*
 * Declares the single method through which a Dagger component injects a
 * MesaRegalosReviewsActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions;

public interface MesaRegalosReviewsActivity_GeneratedInjector {
  void injectMesaRegalosReviewsActivity(MesaRegalosReviewsActivity mesaRegalosReviewsActivity);
}
