/*
 * Declares the hook through which a Dagger component injects dependencies into a
 * DepartamentosActivity.
 */
package com.melvirel.claroshop.ui.departamentos;

public interface DepartamentosActivity_GeneratedInjector {
  void injectDepartamentosActivity(DepartamentosActivity departamentosActivity);
}
