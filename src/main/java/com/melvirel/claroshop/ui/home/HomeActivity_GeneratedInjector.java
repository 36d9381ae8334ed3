/*
 * Single-method contract a Dagger component implements to inject a HomeActivity.
 */
package com.melvirel.claroshop.ui.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
