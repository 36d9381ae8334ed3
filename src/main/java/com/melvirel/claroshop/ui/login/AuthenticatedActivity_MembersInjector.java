/*
 * Sets three fields of an AuthenticatedActivity, namely preferencesManager, apiRepository and
 * creditUtils, from providers captured at construction. Each injectMembers call invokes get() once
 * on every provider and passes the result to a matching static setter that assigns the field
 * directly, so those fields cannot be private. Each setter also works alone, for example to put a
 * test double into one field.
 */
package com.melvirel.claroshop.ui.login;

import com.melvirel.claroshop.connectivity.repository.ApiRepository;
import com.melvirel.claroshop.di.SharedPreferencesManager;
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticatedActivity_MembersInjector implements MembersInjector<AuthenticatedActivity> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<ICreditUtils> creditUtilsProvider;

  public AuthenticatedActivity_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.creditUtilsProvider = creditUtilsProvider;
  }

  public static MembersInjector<AuthenticatedActivity> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider,
      Provider<ApiRepository> apiRepositoryProvider, Provider<ICreditUtils> creditUtilsProvider) {
    return new AuthenticatedActivity_MembersInjector(preferencesManagerProvider, apiRepositoryProvider, creditUtilsProvider);
  }

  @Override
  public void injectMembers(AuthenticatedActivity instance) {
    // Fields are filled in a fixed order, preferences, then repository, then credit utilities, so
    // a provider that throws leaves the later fields unset.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
    injectCreditUtils(instance, creditUtilsProvider.get());
  }

  public static void injectPreferencesManager(AuthenticatedActivity instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectApiRepository(AuthenticatedActivity instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }

  /**
   * The parameter is the ICreditUtils interface, so whichever implementation is bound to that type
   * gets assigned.
   */
  public static void injectCreditUtils(AuthenticatedActivity instance, ICreditUtils creditUtils) {
    instance.creditUtils = creditUtils;
  }
}
