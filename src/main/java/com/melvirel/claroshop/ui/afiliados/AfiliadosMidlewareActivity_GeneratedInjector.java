/*
 * Declares the call through which Hilt fills an AfiliadosMidlewareActivity's injected members.
 */
package com.melvirel.claroshop.ui.afiliados;

public interface AfiliadosMidlewareActivity_GeneratedInjector {
  void injectAfiliadosMidlewareActivity(AfiliadosMidlewareActivity afiliadosMidlewareActivity);
}
