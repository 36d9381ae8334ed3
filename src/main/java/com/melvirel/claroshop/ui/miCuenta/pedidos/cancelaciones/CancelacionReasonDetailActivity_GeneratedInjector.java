/*
 * Declares the method Hilt calls to inject dependencies into CancelacionReasonDetailActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

public interface CancelacionReasonDetailActivity_GeneratedInjector {
  void injectCancelacionReasonDetailActivity(
      CancelacionReasonDetailActivity cancelacionReasonDetailActivity);
}
