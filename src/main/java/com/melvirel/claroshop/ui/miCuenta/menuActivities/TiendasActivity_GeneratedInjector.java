package com.melvirel.claroshop.ui.miCuenta.menuActivities;

/**
 * The component calls this to fill TiendasActivity's injected fields.
 */
public interface TiendasActivity_GeneratedInjector {
  void injectTiendasActivity(TiendasActivity tiendasActivity);
}
