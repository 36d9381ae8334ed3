/*
 * Sets the preferences manager field of a CreaTuNIPActivity from a Dagger provider captured by
 * create or the constructor. injectMembers resolves the provider once per call and delegates the
 * assignment to the static setter.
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
public final class CreaTuNIPActivity_MembersInjector implements MembersInjector<CreaTuNIPActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public CreaTuNIPActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<CreaTuNIPActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new CreaTuNIPActivity_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(CreaTuNIPActivity instance) {
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  // Public and static, so the field can be set from an existing SharedPreferencesManager without a
  // provider. The assignment does no null check.
  public static void injectPreferencesManager(CreaTuNIPActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
