/*
 * Sets the one injected field of an OtpCodeConfirmationActivity. The injectMembers method resolves
 * a SharedPreferencesManager from the stored provider and passes it to the static
 * injectPreferencesManager, which writes it straight into the activity's preferencesManager field.
 */
package com.melvirel.claroshop.ui.otp;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpCodeConfirmationActivity_MembersInjector implements MembersInjector<OtpCodeConfirmationActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public OtpCodeConfirmationActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<OtpCodeConfirmationActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new OtpCodeConfirmationActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(OtpCodeConfirmationActivity instance) {
    // The provider is called on each injection, so each injection may receive a different
    // instance, depending on how the provider is scoped.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(OtpCodeConfirmationActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
