/*
 * Injects the preferences manager into a SolicitudCreditoSuccessActivity. The constructor or
 * create keeps the provider, and injectMembers resolves it with get() on every call.
 * injectPreferencesManager then assigns the value to the activity's field with no null check.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SolicitudCreditoSuccessActivity_MembersInjector implements MembersInjector<SolicitudCreditoSuccessActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public SolicitudCreditoSuccessActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<SolicitudCreditoSuccessActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new SolicitudCreditoSuccessActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(SolicitudCreditoSuccessActivity instance) {
    // A failure in get() propagates out of injectMembers and leaves the field at its previous
    // value.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectPreferencesManager(SolicitudCreditoSuccessActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
