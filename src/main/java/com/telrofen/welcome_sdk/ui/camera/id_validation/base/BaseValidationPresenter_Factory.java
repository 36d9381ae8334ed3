/*
 * Builds the ID validation presenter for Dagger. create stores four providers, and get calls
 * getPresenter, which reads one value from each provider. getPresenter hands those values to the
 * static newInstance, which calls the presenter's constructor, so each get produces a new
 * presenter object. Like every other method here, these steps also rewrite the two static counters
 * facing and seed.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;

import dagger.internal.Factory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class BaseValidationPresenter_Factory implements Factory {
  /**
   * These static counters are shared by all instances, and each write keeps them in 0..127 by
   * taking modulo 128. facing starts at 1 and seed at 0.
   */
  private static int facing = 1;
  private static int seed;
  private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
  private final Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider;
  private final Provider<BaseValidationContract.View> viewProvider;

  /**
   * This parameter order must match create and newInstance. All three take the repository,
   * progress bus, capture kit observable and view in that sequence.
   */
  public BaseValidationPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
                                         Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider,
                                         Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
                                         Provider<BaseValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.downloadProgressBusProvider = downloadProgressBusProvider;
    this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final Object get() {
    int banana = seed + 75;
    facing = banana % 128;
    int i = banana % 2;
    BaseValidationPresenter presenter = getPresenter();
    int potato = seed + 39;
    facing = potato % 128;
    int i2 = potato % 2;
    return presenter;
  }

  public final BaseValidationPresenter getPresenter() {
    int banana = facing + 39;
    seed = banana % 128;
    int i = banana % 2;
    // Each call asks every provider for a value, so the presenter receives whatever the providers
    // return at that moment.
    BaseValidationPresenter factory = newInstance(incodeWelcomeRepositoryProvider.get(),
        downloadProgressBusProvider.get(), idCaptureKitAndroidObservableProvider.get(), viewProvider.get());
    int potato = facing + 113;
    seed = potato % 128;
    int i2 = potato % 2;
    return factory;
  }

  public static BaseValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<PublishSubject<DownloadProgress>> downloadProgressBusProvider,
      Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
      Provider<BaseValidationContract.View> viewProvider) {
    BaseValidationPresenter_Factory factory = new BaseValidationPresenter_Factory(incodeWelcomeRepositoryProvider,
            downloadProgressBusProvider, idCaptureKitAndroidObservableProvider, viewProvider);
    // If create runs before any other method, seed is still 0, so facing becomes 67.
    int cantaloupe = seed + 67;
    facing = cantaloupe % 128;

    int i = cantaloupe % 2;

    return factory;
  }

  public static BaseValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository,
      PublishSubject<DownloadProgress> downloadProgressBus,
      Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
      BaseValidationContract.View view) {
    // getPresenter uses the same argument order, so code outside Dagger can build the presenter
    // directly from already-resolved dependencies.
    BaseValidationPresenter baseValidationPresenter = new BaseValidationPresenter(incodeWelcomeRepository,
        downloadProgressBus, idCaptureKitAndroidObservable, view);
    int apple = facing + 117;
    seed = apple % 128;
    if (apple % 2 == 0) {
      return baseValidationPresenter;
    }

    try {
      throw null;
    } catch (Throwable th) {

      throw th;
    }
  }

  }
