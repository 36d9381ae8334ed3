/*
 * Assembles the object graph for the welcome repository layer: a Builder collects modules and a
 * parent BaseComponent, the constructor turns them into a web of Provider objects, and the
 * interface methods hand out instances from that web. Values the parent owns, such as the
 * application, shared preferences, database and both Retrofit clients, are read through thin
 * Provider adapters that ask BaseComponent again on each get. Everything built here is wrapped in
 * DoubleCheck, so one component instance creates it at most once. Data flows from the two Retrofit
 * clients into three services each, from those six services and the local storage inputs into the
 * two data sources, and from the data sources into the repository, which in turn feeds the video
 * streaming manager and every download manager.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesGeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule_ProvidesILocationFetcherFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitFactory;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule_ProvidesIdCaptureKitObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesLibraryServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository_Factory;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.secure.EncryptHelper;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesEncryptHelperFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule_ProvidesFieldEncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.dlc.DownloadManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager_Factory;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerIncodeWelcomeRepositoryComponent implements IncodeWelcomeRepositoryComponent {
  // Counters updated on each call; on some parities the methods below throw.
  private static int lastSlot = 1;

  /**
   * Static like lastSlot, so one pair of counters is shared by every instance of this component.
   */
  private static int nextSlot = 0;

  /**
   * Adapter over BaseComponent.getApplication; handed to six factories: local data source, ID
   * capture kit, location fetcher, geolocation manager, field encryptor and video streaming
   * manager.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Adapter over the parent's shared preferences, consumed by the local data source and ID capture
   * kit factories.
   */
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  /**
   * Adapter over the parent's database, consumed only by the local data source factory.
   */
  private Provider<WelcomeDatabase> getDatabaseProvider;

  /**
   * Scoped remote data source built from all six services, three on the secure Retrofit client and
   * three on the unsecure one.
   */
  private Provider<RemoteDataSource> provideRemoteDataSourceProvider;

  /**
   * Scoped local data source built from the application, shared preferences and database adapters.
   */
  private Provider<LocalDataSource> provideLocalDataSourceProvider;

  /**
   * Secure Retrofit client from the parent; feeds only the three non-Unsecure service providers.
   */
  private Provider<Retrofit> getRetrofitApiProvider;

  private Provider<SmileToOnboardService> providesSmileToOnboardServiceProvider;

  private Provider<VideoConferenceService> providesVideoConferenceServiceProvider;

  private Provider<LibraryService> providesLibraryServiceProvider;

  /**
   * Second Retrofit client from the parent; each Unsecure service provider receives this one and
   * never the secure client.
   */
  private Provider<Retrofit> getRetrofitApiUnsecureProvider;

  private Provider<SmileToOnboardService> providesSmileToOnboardServiceUnsecureProvider;

  private Provider<VideoConferenceService> providesVideoConferenceServiceUnsecureProvider;

  private Provider<LibraryService> providesLibraryServiceUnsecureProvider;

  /**
   * Scoped repository, one per component: returned by getIncodeRepository and passed into the
   * video streaming manager and every download manager.
   */
  private Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private Provider<IdCaptureKitAndroid> providesIdCaptureKitProvider;

  /**
   * Observable provider built over the same scoped ID capture kit provider rather than a separate
   * one.
   */
  private Provider<Observable<IdCaptureKitAndroid>> providesIdCaptureKitObservableProvider;

  private Provider<ILocationFetcher> providesILocationFetcherProvider;

  /**
   * The geolocation manager factory is given the scoped location fetcher provider, not a fresh
   * factory, alongside the application adapter.
   */
  private Provider<GeolocationManager> providesGeolocationManagerProvider;

  /**
   * Scoped helper used only as an input to the field encryptor provider.
   */
  private Provider<EncryptHelper> providesEncryptHelperProvider;

  private Provider<FieldEncryptor> providesFieldEncryptorProvider;

  /**
   * Scoped manager built from the application adapter and the scoped repository provider.
   */
  private Provider<VideoStreamingManager> videoStreamingManagerProvider;

  /**
   * Parent graph; read directly by the pass-through accessors and wrapped by the nested provider
   * adapters.
   */
  private final BaseComponent baseComponent;

  private final DaggerIncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent = this;

  /**
   * Private, so Builder.build is the only way to create an instance, and it has already checked
   * the two required inputs.
   */
  private DaggerIncodeWelcomeRepositoryComponent(
      IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam,
      RetrofitRestApiModule retrofitRestApiModuleParam,
      IdDetectorModule idDetectorModuleParam,
      GeolocationModule geolocationModuleParam,
      EncryptionModule encryptionModuleParam,
      BaseComponent baseComponentParam) {

    // Stored for the accessors that read the parent directly; initialize uses the parameter, not
    // this field.
    this.baseComponent = baseComponentParam;
    initialize(incodeWelcomeRepositoryModuleParam, retrofitRestApiModuleParam, idDetectorModuleParam, geolocationModuleParam, encryptionModuleParam, baseComponentParam);
  }

  /**
   * Builder's constructor is private, so this static method is the only way to obtain one.
   */
  public static Builder builder() {
    int i = nextSlot + 89;
    lastSlot = i % 128;
    Builder builder = new Builder();
    if (i % 2 == 0) {
      try {
        int i2 = 79 / 0;
        return builder;
      } catch (Throwable th) {
        throw th;
      }
    }
    return builder;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModuleParam, final RetrofitRestApiModule retrofitRestApiModuleParam, final IdDetectorModule idDetectorModuleParam, final GeolocationModule geolocationModuleParam, final EncryptionModule encryptionModuleParam, final BaseComponent baseComponentParam) {
    this.getApplicationProvider = new ApplicationProvider(baseComponentParam);
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(baseComponentParam);
    this.getDatabaseProvider = new DatabaseProvider(baseComponentParam);
    // DoubleCheck.provider builds the value on the first get and returns that cached value on
    // every later get.
    this.provideLocalDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideLocalDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, getApplicationProvider, getSharedPreferencesProvider, getDatabaseProvider));
    this.getRetrofitApiProvider = new RetrofitProvider(baseComponentParam);
    this.providesSmileToOnboardServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
    this.providesVideoConferenceServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
    this.providesLibraryServiceProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesLibraryServiceFactory.create(retrofitRestApiModuleParam, getRetrofitApiProvider));
    // The unsecure chain repeats the secure one against a separate adapter over
    // getRetrofitApiUnsecure.
    this.getRetrofitApiUnsecureProvider = new RetrofitUnsecureProvider(baseComponentParam);
    this.providesSmileToOnboardServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesSmileToOnboardServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
    this.providesVideoConferenceServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesVideoConferenceServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
    this.providesLibraryServiceUnsecureProvider = DoubleCheck.provider(RetrofitRestApiModule_ProvidesLibraryServiceUnsecureFactory.create(retrofitRestApiModuleParam, getRetrofitApiUnsecureProvider));
    // Receives secure and unsecure services in that order; all six must already be assigned above.
    this.provideRemoteDataSourceProvider = DoubleCheck.provider(IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(incodeWelcomeRepositoryModuleParam, providesSmileToOnboardServiceProvider, providesVideoConferenceServiceProvider, providesLibraryServiceProvider, providesSmileToOnboardServiceUnsecureProvider, providesVideoConferenceServiceUnsecureProvider, providesLibraryServiceUnsecureProvider));
    // The repository takes the scoped local and remote data sources, so both share the same two
    // instances with anything else on this component.
    this.incodeWelcomeRepositoryProvider = DoubleCheck.provider(IncodeWelcomeRepository_Factory.create(provideLocalDataSourceProvider, provideRemoteDataSourceProvider));
    this.providesIdCaptureKitProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitFactory.create(idDetectorModuleParam, getApplicationProvider, getSharedPreferencesProvider));
    // Wraps the scoped kit provider, so the observable and getIdCaptureKitAndroid are backed by
    // one kit provider.
    this.providesIdCaptureKitObservableProvider = DoubleCheck.provider(IdDetectorModule_ProvidesIdCaptureKitObservableFactory.create(idDetectorModuleParam, providesIdCaptureKitProvider));
    this.providesILocationFetcherProvider = DoubleCheck.provider(GeolocationModule_ProvidesILocationFetcherFactory.create(geolocationModuleParam, getApplicationProvider));
    this.providesGeolocationManagerProvider = DoubleCheck.provider(GeolocationModule_ProvidesGeolocationManagerFactory.create(geolocationModuleParam, getApplicationProvider, providesILocationFetcherProvider));
    // Needs only the module, so it can be built before the field encryptor that consumes it.
    this.providesEncryptHelperProvider = DoubleCheck.provider(EncryptionModule_ProvidesEncryptHelperFactory.create(encryptionModuleParam));
    this.providesFieldEncryptorProvider = DoubleCheck.provider(EncryptionModule_ProvidesFieldEncryptorFactory.create(encryptionModuleParam, getApplicationProvider, providesEncryptHelperProvider));
    // Last assignment because it depends on the repository provider set above.
    this.videoStreamingManagerProvider = DoubleCheck.provider(VideoStreamingManager_Factory.create(getApplicationProvider, incodeWelcomeRepositoryProvider));
    int i = nextSlot + 25;
    lastSlot = i % 128;
    if (i % 2 == 0) {
    }
  }

  @Override
  public Retrofit getRetrofitApi() {
    int i = nextSlot + 1;
    lastSlot = i % 128;
    Retrofit checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getRetrofitApi());
    if (i % 2 == 0) {
      try {
        int i3 = 78 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    int i2 = lastSlot + 61;
    nextSlot = i2 % 128;
    if (i2 % 2 == 0) {
    }
    return checkNotNullFromComponent;
  }

  /**
   * Collects construction inputs; only the repository module and the parent component have
   * setters, so the other four modules are always created in build with their no-argument
   * constructors.
   */
  public static final class Builder {
    private static int spoofSlot = 0;

    private static int glareSlot = 1;

    private IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule;

    private RetrofitRestApiModule retrofitRestApiModule;

    private IdDetectorModule idDetectorModule;

    private GeolocationModule geolocationModule;

    private EncryptionModule encryptionModule;

    private BaseComponent baseComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument at once, so a missing module fails here rather than in
     * build; calling again replaces the earlier module.
     */
    public Builder incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule incodeWelcomeRepositoryModule) {
      int i = glareSlot + 9;
      spoofSlot = i % 128;
      if (i % 2 != 0) {
      }
      this.incodeWelcomeRepositoryModule = Preconditions.checkNotNull(incodeWelcomeRepositoryModule);
      int i2 = spoofSlot + 103;
      glareSlot = i2 % 128;
      if (i2 % 2 != 0) {
      }
      return this;
    }

    /**
     * Same null rule as the module setter: a null parent throws NullPointerException immediately.
     */
    public Builder baseComponent(BaseComponent baseComponent) {
      int i = spoofSlot + 41;
      glareSlot = i % 128;
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      if (i % 2 == 0) {
        try {
          int i3 = 1 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      try {
        int i2 = spoofSlot + 71;
        glareSlot = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return this;
      } catch (Throwable th) {
        throw th;
      }
    }

    /**
     * Each call creates a new component with its own scoped instances, but the builder keeps its
     * module fields, so a second build reuses the same module objects.
     */
    public IncodeWelcomeRepositoryComponent build() {
      int i = glareSlot + 69;
      spoofSlot = i % 128;
      if (i % 2 != 0) {
      }
      // checkBuilderRequirement throws IllegalStateException when the module was never set;
      // because this check runs first, it is the one reported when both required inputs are
      // missing.
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryModule, IncodeWelcomeRepositoryModule.class);
      if (this.retrofitRestApiModule == null) {
        this.retrofitRestApiModule = new RetrofitRestApiModule();
      }
      if (this.idDetectorModule == null) {
        this.idDetectorModule = new IdDetectorModule();
      }
      if (this.geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
        int i2 = spoofSlot + 53;
        glareSlot = i2 % 128;
        if (i2 % 2 == 0) {
        }
      }
      if (this.encryptionModule == null) {
        this.encryptionModule = new EncryptionModule();
      }
      // The parent is checked only after the default modules are filled in, so a missing parent
      // still leaves those defaults stored on the builder.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      return new DaggerIncodeWelcomeRepositoryComponent(incodeWelcomeRepositoryModule, retrofitRestApiModule, idDetectorModule, geolocationModule, encryptionModule, baseComponent);
    }
  }

  /**
   * Adapter exposing the parent's application as a Provider; it caches nothing and asks the parent
   * on every get.
   */
  static final class ApplicationProvider implements Provider<Application> {
    private static int lastSlot = 0;

    private static int nextSlot = 1;

    private final BaseComponent component;

    ApplicationProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      int i = nextSlot + 103;
      lastSlot = i % 128;
      Application application = application();
      if (i % 2 != 0) {
        try {
          int i3 = 34 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      try {
        int i2 = nextSlot + 71;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return application;
      } catch (Throwable th) {
        throw th;
      }
    }

    /**
     * Rejects a null application from the parent with NullPointerException instead of passing it
     * into the factories.
     */
    private Application application() {
      int i = lastSlot + 7;
      nextSlot = i % 128;
      Application checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(component.getApplication());
      int i2 = nextSlot + 3;
      lastSlot = i2 % 128;
      if (i2 % 2 == 0) {
      }
      return checkNotNullFromComponent;
    }
  }

  /**
   * Adapter exposing the parent's shared preferences; no caching, so each get reaches the parent.
   */
  static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private static int nextSlot = 1;

    private static int lastSlot = 0;

    private final BaseComponent component;

    SharedPreferencesProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      int i = lastSlot + 111;
      nextSlot = i % 128;
      SharedPreferences sharedPreferences = sharedPreferences();
      if (i % 2 == 0) {
        Object obj = null;
        obj.hashCode();
        try {
          throw null;
        } catch (Throwable th) {
          throw th;
        }
      }
      return sharedPreferences;
    }

    /**
     * Null from the parent surfaces here as NullPointerException via checkNotNullFromComponent.
     */
    private SharedPreferences sharedPreferences() {
      int i = lastSlot + 75;
      nextSlot = i % 128;
      SharedPreferences checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(component.getSharedPreferences());
      if (i % 2 == 0) {
        try {
          int i2 = 35 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      return checkNotNullFromComponent;
    }
  }

  /**
   * Adapter exposing the parent's database to the local data source factory; uncached.
   */
  static final class DatabaseProvider implements Provider<WelcomeDatabase> {
    private static int lastSlot = 0;

    private static int nextSlot = 1;

    private final BaseComponent component;

    DatabaseProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public WelcomeDatabase get() {
      int i = nextSlot + 105;
      lastSlot = i % 128;
      if (i % 2 != 0) {
      }
      WelcomeDatabase database = database();
      int i2 = nextSlot + 29;
      lastSlot = i2 % 128;
      if (i2 % 2 != 0) {
        try {
          int i3 = 90 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      return database;
    }

    /**
     * Null checks the parent's database before it reaches the local data source.
     */
    private WelcomeDatabase database() {
      int i = lastSlot + 49;
      nextSlot = i % 128;
      if (i % 2 == 0) {
      }
      WelcomeDatabase checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(component.getDatabase());
      int i2 = lastSlot + 33;
      nextSlot = i2 % 128;
      if (i2 % 2 != 0) {
      }
      return checkNotNullFromComponent;
    }
  }

  /**
   * Adapter for the secure Retrofit client used by the three non-Unsecure service providers.
   */
  static final class RetrofitProvider implements Provider<Retrofit> {
    private static int nextSlot = 0;

    private static int lastSlot = 1;

    private final BaseComponent component;

    RetrofitProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      int i = nextSlot + 105;
      lastSlot = i % 128;
      // Both branches of the conditional call the same method, so the client returned does not
      // depend on the parity.
      Retrofit retrofitApi = i % 2 == 0 ? retrofitApi() : retrofitApi();
      if (i % 2 == 0) {
        try {
          throw null;
        } catch (Throwable th) {
          throw th;
        }
      }
      try {
        int i2 = nextSlot + 33;
        lastSlot = i2 % 128;
        if (i2 % 2 == 0) {
          throw null;
        }
        return retrofitApi;
      } catch (Throwable th) {
        throw th;
      }
    }

    /**
     * Reads getRetrofitApi from the parent, not getRetrofitApiUnsecure.
     */
    private Retrofit retrofitApi() {
      int i = lastSlot + 71;
      nextSlot = i % 128;
      Retrofit checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
      if (i % 2 != 0) {
        try {
          throw null;
        } catch (Throwable th) {
          throw th;
        }
      }
      return checkNotNullFromComponent;
    }
  }

  /**
   * Adapter for the second Retrofit client used by the three Unsecure service providers.
   */
  static final class RetrofitUnsecureProvider implements Provider<Retrofit> {
    private static int lastSlot = 1;

    private static int nextSlot = 0;

    private final BaseComponent component;

    RetrofitUnsecureProvider(BaseComponent component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      int i = lastSlot + 39;
      nextSlot = i % 128;
      // Both branches call the same method, so parity does not change which client is returned.
      Retrofit retrofitApiUnsecure = i % 2 != 0 ? retrofitApiUnsecure() : retrofitApiUnsecure();
      if (i % 2 != 0) {
        try {
          int i2 = 51 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      return retrofitApiUnsecure;
    }

    /**
     * Reads getRetrofitApiUnsecure from the parent, null checked like the other adapters.
     */
    private Retrofit retrofitApiUnsecure() {
      int i = nextSlot + 5;
      lastSlot = i % 128;
      Retrofit checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(component.getRetrofitApiUnsecure());
      if (i % 2 == 0) {
        try {
          int i3 = 61 / 0;
        } catch (Throwable th) {
          throw th;
        }
      }
      int i2 = lastSlot + 119;
      nextSlot = i2 % 128;
      if (i2 % 2 != 0) {
      }
      return checkNotNullFromComponent;
    }
  }

  @Override
  public IncodeWelcomeRepository getIncodeRepository() {
    int i = nextSlot + 119;
    lastSlot = i % 128;
    IncodeWelcomeRepository incodeWelcomeRepository = i % 2 != 0 ? incodeWelcomeRepositoryProvider.get() : incodeWelcomeRepositoryProvider.get();
    if (i % 2 == 0) {
      try {
        int i3 = 95 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    try {
      int i2 = lastSlot + 27;
      nextSlot = i2 % 128;
      if (i2 % 2 != 0) {
      }
      return incodeWelcomeRepository;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public Retrofit getRetrofitApiUnsecure() {
    int i = lastSlot + 119;
    nextSlot = i % 128;
    Retrofit checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getRetrofitApiUnsecure());
    if (i % 2 != 0) {
      Object obj = null;
      obj.hashCode();
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    return checkNotNullFromComponent;
  }

  @Override
  public IncodeSelfieFaceDetector getFaceDetector() {
    int i = nextSlot + 49;
    lastSlot = i % 128;
    if (i % 2 != 0) {
    }
    IncodeSelfieFaceDetector checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getSelfieFaceDetector());
    int i2 = lastSlot + 81;
    nextSlot = i2 % 128;
    if (i2 % 2 != 0) {
    }
    return checkNotNullFromComponent;
  }

  @Override
  public RecogManager getRecogManager() {
    int i = nextSlot + 21;
    lastSlot = i % 128;
    RecogManager checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getRecogManager());
    if (i % 2 == 0) {
      try {
        int i2 = 9 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    int i3 = lastSlot + 13;
    nextSlot = i3 % 128;
    if (i3 % 2 == 0) {
    }
    return checkNotNullFromComponent;
  }

  @Override
  public BarcodeDetector getBarcodeDetector() {
    int i = nextSlot + 115;
    lastSlot = i % 128;
    if (i % 2 != 0) {
    }
    BarcodeDetector checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getBarcodeDetector());
    int i2 = lastSlot + 43;
    nextSlot = i2 % 128;
    if (i2 % 2 == 0) {
    }
    return checkNotNullFromComponent;
  }

  @Override
  public DownloadManager getDownloadManager() {
    DownloadManager downloadManager = new DownloadManager(Preconditions.checkNotNullFromComponent(this.baseComponent.getApplication()), this.incodeWelcomeRepositoryProvider.get());
    int i = nextSlot + 19;
    lastSlot = i % 128;
    if (i % 2 == 0) {
      try {
        int i2 = 43 / 0;
        return downloadManager;
      } catch (Throwable th) {
        throw th;
      }
    }
    return downloadManager;
  }

  @Override
  public PublishSubject<DownloadProgress> getDownloadProgressBus() {
    int i = nextSlot + 53;
    lastSlot = i % 128;
    if (i % 2 != 0) {
    }
    PublishSubject<DownloadProgress> checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(this.baseComponent.getDownloadProgressBus());
    int i2 = nextSlot + 93;
    lastSlot = i2 % 128;
    if (i2 % 2 != 0) {
      return checkNotNullFromComponent;
    }
    Object obj = null;
    obj.hashCode();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public IdCaptureKitAndroid getIdCaptureKitAndroid() {
    int i = lastSlot + 105;
    nextSlot = i % 128;
    if (i % 2 == 0) {
    }
    IdCaptureKitAndroid idCaptureKitAndroid = providesIdCaptureKitProvider.get();
    int i2 = nextSlot + 33;
    lastSlot = i2 % 128;
    if (i2 % 2 != 0) {
      return idCaptureKitAndroid;
    }
    Object obj = null;
    obj.hashCode();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable() {
    int i = nextSlot + 15;
    lastSlot = i % 128;
    Observable<IdCaptureKitAndroid> observable = providesIdCaptureKitObservableProvider.get();
    if (i % 2 != 0) {
      return observable;
    }
    Object obj = null;
    obj.hashCode();
    try {
      throw null;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public GeolocationManager getGeolocationManager() {
    int i = nextSlot + 23;
    lastSlot = i % 128;
    GeolocationManager geolocationManager = providesGeolocationManagerProvider.get();
    if (i % 2 == 0) {
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    try {
      int i2 = nextSlot + 109;
      lastSlot = i2 % 128;
      if (i2 % 2 != 0) {
      }
      return geolocationManager;
    } catch (Throwable th) {
      throw th;
    }
  }

  @Override
  public ILocationFetcher getILocationFetcher() {
    ILocationFetcher iLocationFetcher;
    int i = nextSlot + 45;
    lastSlot = i % 128;
    if (i % 2 != 0) {
      iLocationFetcher = providesILocationFetcherProvider.get();
    } else {
      iLocationFetcher = providesILocationFetcherProvider.get();
      try {
        int i2 = 70 / 0;
      } catch (Throwable th) {
        throw th;
      }
    }
    return iLocationFetcher;
  }

  @Override
  public FieldEncryptor getFieldEncryptor() {
    int i = lastSlot + 91;
    nextSlot = i % 128;
    boolean z = i % 2 == 0;
    FieldEncryptor fieldEncryptor = providesFieldEncryptorProvider.get();
    if (!z) {
      Object obj = null;
      obj.hashCode();
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    return fieldEncryptor;
  }

  @Override
  public VideoStreamingManager videoStreamingManager() {
    int i = lastSlot + 53;
    nextSlot = i % 128;
    boolean z = i % 2 == 0;
    VideoStreamingManager videoStreamingManager = videoStreamingManagerProvider.get();
    if (!z) {
      Object obj = null;
      obj.hashCode();
      try {
        throw null;
      } catch (Throwable th) {
        throw th;
      }
    }
    return videoStreamingManager;
  }
}
