/*
 * Declares the method a Hilt component calls to fill the injected fields of a
 * MesaRegalosHomeActivity.
 */
package com.melvirel.claroshop.ui.mesaRegalos;

public interface MesaRegalosHomeActivity_GeneratedInjector {
  void injectMesaRegalosHomeActivity(MesaRegalosHomeActivity mesaRegalosHomeActivity);
}
