/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * MesaRegalosCreateReviewActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions;

public interface MesaRegalosCreateReviewActivity_GeneratedInjector {
  void injectMesaRegalosCreateReviewActivity(MesaRegalosCreateReviewActivity mesaRegalosCreateReviewActivity);
}
