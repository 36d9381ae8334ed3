/*
 * Declares the method Hilt calls to inject dependencies into CancelacionReasonActivity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones;

public interface CancelacionReasonActivity_GeneratedInjector {
  void injectCancelacionReasonActivity(CancelacionReasonActivity cancelacionReasonActivity);
}
