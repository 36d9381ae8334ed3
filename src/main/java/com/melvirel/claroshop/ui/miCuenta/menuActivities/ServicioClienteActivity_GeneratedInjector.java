package com.melvirel.claroshop.ui.miCuenta.menuActivities;

/**
 * The component calls this to fill ServicioClienteActivity's injected fields.
 */
public interface ServicioClienteActivity_GeneratedInjector {
  void injectServicioClienteActivity(ServicioClienteActivity servicioClienteActivity);
}
