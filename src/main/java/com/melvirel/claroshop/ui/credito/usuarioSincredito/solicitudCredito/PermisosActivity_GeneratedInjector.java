/*
 * Declares the one method an implementing component uses to inject a PermisosActivity.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

public interface PermisosActivity_GeneratedInjector {
  void injectPermisosActivity(PermisosActivity permisosActivity);
}
