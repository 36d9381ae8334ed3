/*
 * Declares the method a Hilt component calls to fill the injected fields of an
 * AuthenticatedActivity.
 */
package com.melvirel.claroshop.ui.login;

public interface AuthenticatedActivity_GeneratedInjector {
  void injectAuthenticatedActivity(AuthenticatedActivity authenticatedActivity);
}
