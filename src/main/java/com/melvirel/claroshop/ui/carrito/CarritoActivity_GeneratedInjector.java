package com.melvirel.claroshop.ui.carrito;

/**
 * Declares one entry point that takes a CarritoActivity for dependency injection.
 */
public interface CarritoActivity_GeneratedInjector {
  void injectCarritoActivity(CarritoActivity carritoActivity);
}
