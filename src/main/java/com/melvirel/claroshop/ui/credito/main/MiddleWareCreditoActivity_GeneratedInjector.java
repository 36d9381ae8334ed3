/*
 * Declares the one method a DI component calls to fill the injected fields of
 * MiddleWareCreditoActivity.
 */
package com.melvirel.claroshop.ui.credito.main;

public interface MiddleWareCreditoActivity_GeneratedInjector {
  void injectMiddleWareCreditoActivity(MiddleWareCreditoActivity middleWareCreditoActivity);
}
