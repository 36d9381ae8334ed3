/*
 * Declares the call through which Hilt fills a SplashActivity's injected members.
 */
package com.melvirel.claroshop.ui;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
