/*
 * Fills the two injected fields of a ResumeCreditActivity from Dagger providers. The constructor
 * or create captures one provider per dependency. injectMembers then asks each provider for a
 * value and passes it to a static setter that writes the activity's field directly. The setters
 * can also be called alone with an already resolved value.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen;

import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResumeCreditActivity_MembersInjector implements MembersInjector<ResumeCreditActivity> {
  // Queried on each injectMembers call, so whether repeated injections share one ICreditUtils
  // depends on the provider's binding scope, not on this class.
  private final Provider<ICreditUtils> creditUtilsProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public ResumeCreditActivity_MembersInjector(Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.creditUtilsProvider = creditUtilsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ResumeCreditActivity> create(
      Provider<ICreditUtils> creditUtilsProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new ResumeCreditActivity_MembersInjector(creditUtilsProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ResumeCreditActivity instance) {
    // Credit utils is assigned before the preferences manager. If the first get() throws, the
    // second field is never set.
    injectCreditUtils(instance, creditUtilsProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  public static void injectCreditUtils(ResumeCreditActivity instance, ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }

  public static void injectPreferencesManager(ResumeCreditActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
