/*
 * Builds ReferredToExecutivePresenter objects for Dagger from two providers, one for the
 * repository and one for the view. Each get() asks the repository provider first, then the view
 * provider, and hands both values to the constructor through newInstance. A new presenter is built
 * on every call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferredToExecutivePresenter_Factory implements Factory<ReferredToExecutivePresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<ReferredToExecutiveContract.View> mViewProvider;

  public ReferredToExecutivePresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<ReferredToExecutiveContract.View> mViewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ReferredToExecutivePresenter get() {
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), mViewProvider.get());
  }

  public static ReferredToExecutivePresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<ReferredToExecutiveContract.View> mViewProvider) {
    return new ReferredToExecutivePresenter_Factory(mIncodeWelcomeRepositoryProvider, mViewProvider);
  }

  // Takes values that are already resolved, so a presenter can be built without providers; both
  // arguments go straight to the constructor without any check here.
  public static ReferredToExecutivePresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      ReferredToExecutiveContract.View mView) {
    return new ReferredToExecutivePresenter(mIncodeWelcomeRepository, mView);
  }
}
