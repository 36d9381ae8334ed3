/*
 * Builds and holds a dependency graph for the SDK. The Builder takes the application and network
 * modules, adds default local, face-detector and face-recognition modules, and creates the
 * component. The component's initialize method links every module factory into lazily created,
 * cached providers, in dependency order. Accessors then return shared instances: the Application,
 * the SharedPreferences, two databases, the RecogManager and its Observable, a barcode detector,
 * two Retrofit instances and a download-progress PublishSubject. The two face detectors instead go
 * through the module method on every request. Static counters move on every call, and their parity
 * picks which branch each accessor runs, so call order across all instances affects the path
 * taken.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.interceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.interceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule_ProvidesApplicationFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideIdFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule_ProvideSelfieFaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerFactory;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule_ProvidesRecogKitManagerObservableFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_CreateBarcodeDetectorFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesDelayedOnboardingDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesUserSharedPreferencesFactory;
import com.telrofen.welcome_sdk.commons.modules.LocalModule_ProvidesWelcomeDatabaseFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesAuthenticationInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesConnectivityInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressBusFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesDownloadProgressInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesOkHttpClientUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesRetrofitApiUnsecuredFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLConfigFactory;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule_ProvidesSSLPinningErrorInterceptorFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements BaseComponent; instances come only from Builder.build, because the constructor is
 * private.
 */
public final class DaggerBaseComponent implements BaseComponent {
  // Counters stepped on every accessor; their parity selects the branch taken.
  private static int sequenceA;
  /**
   * Like the other provider fields, this is set once in initialize and wrapped by DoubleCheck, so
   * the first get creates the detector and later gets return that same object.
   */
  private Provider<BarcodeDetector> createBarcodeDetectorProvider;

  private final DaggerBaseComponent baseComponent = this;

  /**
   * Kept directly, unlike the other modules, because the face-detector accessors call this
   * module's provide methods on each request rather than through a stored provider.
   */
  private final FaceDetectorModule faceDetectorModule;

  /**
   * The root of the graph: the preferences, both databases, the recognition manager, the barcode
   * detector, the connectivity interceptor and both face detectors are all built from the
   * Application it yields.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<SharedPreferences> providesUserSharedPreferencesProvider;

  /**
   * Its factory receives providesRecogKitManagerProvider as input, so it depends on the same
   * cached RecogManager that getRecogManager returns.
   */
  private Provider<Observable<RecogManager>> providesRecogKitManagerObservableProvider;

  private Provider<RecogManager> providesRecogKitManagerProvider;

  private Provider<DelayedOnboardingDatabase> providesDelayedOnboardingDatabaseProvider;

  private Provider<WelcomeDatabase> providesWelcomeDatabaseProvider;

  /**
   * One cached PublishSubject, passed to the download-progress interceptor factory and returned by
   * getDownloadProgressBus, so both work with the same subject instance.
   */
  private Provider<PublishSubject<DownloadProgress>> providesDownloadProgressBusProvider;

  private Provider<DownloadProgressInterceptor> providesDownloadProgressInterceptorProvider;

  private Provider<HttpLoggingInterceptor> providesLoggingInterceptorProvider;

  private Provider<AuthenticationInterceptor> providesAuthenticationInterceptorProvider;

  private Provider<ConnectivityInterceptor> providesConnectivityInterceptorProvider;

  private Provider<IncodeWelcome.SSLConfig> providesSSLConfigProvider;

  private Provider<SSLPinningErrorInterceptor> providesSSLPinningErrorInterceptorProvider;

  /**
   * Client built from the download-progress, logging, authentication, connectivity, SSL-config and
   * SSL-pinning-error providers; it is the input of providesRetrofitApiProvider.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Retrofit> providesRetrofitApiProvider;

  /**
   * Takes the same inputs as the secured client except the SSL-pinning error interceptor; since
   * those providers are cached, both clients receive the same interceptor instances.
   */
  private Provider<OkHttpClient> providesOkHttpClientUnsecuredProvider;

  private Provider<Retrofit> providesRetrofitApiUnsecuredProvider;

  /**
   * The face-detector module is stored before initialize runs because the face-detector accessors
   * later need it directly.
   */
  private DaggerBaseComponent(ApplicationModule applicationModule, LocalModule localModule, NetworkModule networkModule, FaceDetectorModule faceDetectorModule, FaceRecogModule faceRecogModule) {
    this.faceDetectorModule = faceDetectorModule;
    initialize(applicationModule, localModule, networkModule, faceDetectorModule, faceRecogModule);

  }
  /**
   * Entry point for creating a component; the byte passed to the Builder constructor is ignored
   * and only selects the package-private overload.
   */
  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    // First call worked through: sequenceB starts at 1, so i is 52, sequenceA becomes 52, and the
    // even value takes the branch that returns the builder.
    int i = sequenceB + 51;
    sequenceA = i % 128;
    // Adding an odd constant flips parity relative to the counter read, so the branch depends on
    // the counter's prior value, which earlier calls anywhere in this class set.
    if ((i % 2 == 0 ? 1 : 0) != 0) {
      return builder;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Starts at 1 while sequenceA starts at 0; taking remainders mod 128 keeps both counters between
   * 0 and 127.
   */
  private static int sequenceB = 1;

  /**
   * Order matters: each provider field must be assigned before it is handed to a later factory,
   * since the value passed is the field's contents at that moment.
   */
  private void initialize(final ApplicationModule applicationModule, final LocalModule localModule, final NetworkModule networkModule, final FaceDetectorModule faceDetectorModule,
      final FaceRecogModule faceRecogModule) {
    // Continuing from the first builder call, sequenceA is 52, so i is 127 and sequenceB becomes
    // 127.
    int i = sequenceA + 75;
    sequenceB = i % 128;
    int i1 = i % 2;
    // The Application provider is assigned inside this expression, as the argument to the
    // preferences factory, so it is ready for every later line of this method.
    this.providesUserSharedPreferencesProvider = DoubleCheck.provider((Provider)LocalModule_ProvidesUserSharedPreferencesFactory.create(localModule, (providesApplicationProvider = DoubleCheck.provider((Provider)ApplicationModule_ProvidesApplicationFactory.create(applicationModule)))));
    this.providesWelcomeDatabaseProvider = DoubleCheck.provider((Provider)LocalModule_ProvidesWelcomeDatabaseFactory.create(localModule, providesApplicationProvider));
    this.providesDelayedOnboardingDatabaseProvider = DoubleCheck.provider((Provider)LocalModule_ProvidesDelayedOnboardingDatabaseFactory.create(localModule, providesApplicationProvider));
    // The RecogManager provider, built from the Application and the user SharedPreferences, is
    // assigned inline here and fed straight to the factory for the Observable.
    this.providesRecogKitManagerObservableProvider = DoubleCheck.provider((Provider)FaceRecogModule_ProvidesRecogKitManagerObservableFactory.create(faceRecogModule, (this.providesRecogKitManagerProvider = DoubleCheck.provider((Provider)FaceRecogModule_ProvidesRecogKitManagerFactory.create(faceRecogModule, providesApplicationProvider, providesUserSharedPreferencesProvider)))));
    createBarcodeDetectorProvider = DoubleCheck.provider((Provider)LocalModule_CreateBarcodeDetectorFactory.create(localModule, providesApplicationProvider));

    // The progress-bus provider is created inline and passed to the interceptor factory, tying
    // both to one cached subject.
    providesDownloadProgressInterceptorProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesDownloadProgressInterceptorFactory.create(networkModule, (this.providesDownloadProgressBusProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesDownloadProgressBusFactory.create(networkModule)))));
    providesLoggingInterceptorProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesLoggingInterceptorFactory.create(networkModule));
    providesAuthenticationInterceptorProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesAuthenticationInterceptorFactory.create(networkModule));
    providesConnectivityInterceptorProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesConnectivityInterceptorFactory.create(networkModule, providesApplicationProvider));
    providesSSLConfigProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesSSLConfigFactory.create(networkModule));
    providesSSLPinningErrorInterceptorProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesSSLPinningErrorInterceptorFactory.create(networkModule));
    // The secured OkHttpClient provider is assigned inline from six interceptor and configuration
    // providers and handed to the Retrofit factory; nothing is built yet, because DoubleCheck
    // defers creation until the first get.
    providesRetrofitApiProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesRetrofitApiFactory.create(networkModule, (this.providesOkHttpClientProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesOkHttpClientFactory.create(networkModule, providesDownloadProgressInterceptorProvider, providesLoggingInterceptorProvider, providesAuthenticationInterceptorProvider, providesConnectivityInterceptorProvider, providesSSLConfigProvider, providesSSLPinningErrorInterceptorProvider)))));
    // Same shape as the secured pair, but the client's inputs leave out the SSL-pinning error
    // interceptor provider.
    providesRetrofitApiUnsecuredProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesRetrofitApiUnsecuredFactory.create(networkModule, (this.providesOkHttpClientUnsecuredProvider = DoubleCheck.provider((Provider)NetworkModule_ProvidesOkHttpClientUnsecuredFactory.create(networkModule, providesDownloadProgressInterceptorProvider, providesLoggingInterceptorProvider, providesAuthenticationInterceptorProvider, providesConnectivityInterceptorProvider, providesSSLConfigProvider)))));
    int i2 = sequenceB + 119;
    sequenceA = i2 % 128;
    // Continuing the trace, i2 is 127 + 119 = 246 and sequenceA becomes 118; 246 is even, the
    // ternary yields 92, and initialize returns normally.
    if ((i2 % 2 != 0 ? 88 : 92) == 92) {
      return;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final Application getApplication() {
    // Right after the first build, sequenceB is 127, so i is 180 and sequenceA becomes 52; the
    // even value selects the 85 marker and the returning branch.
    int i = sequenceB + 53;
    sequenceA = i % 128;
    if ((i % 2 != 0 ? 13 : 85) == 85) {
      Application application = providesApplicationProvider.get();
      int i1 = sequenceA + 117;
      sequenceB = i1 % 128;
      int i2 = i1 % 2;
      return application;
    }
    Application application = providesApplicationProvider.get();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final SharedPreferences getSharedPreferences() {
    // The markers only encode parity: an even i gives 0 and fails the != 0 test, so an odd i is
    // the case that returns the cached preferences.
    int i = sequenceA + 75;
    sequenceB = i % 128;
    if ((i % 2 == 0 ? 0 : 1) != 0) {
      SharedPreferences preferences = providesUserSharedPreferencesProvider.get();
      int i1 = sequenceB + 105;
      sequenceA = i1 % 128;
      int i2 = i1 % 2;
      return preferences;
    }
    SharedPreferences preferences = providesUserSharedPreferencesProvider.get();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final WelcomeDatabase getDatabase() {
    int i = sequenceB + 49;
    sequenceA = i % 128;
    int i1 = i % 2;
    // Fetched before the parity test, so the database is created on the first call whichever
    // branch follows.
    WelcomeDatabase database = providesWelcomeDatabaseProvider.get();
    int i2 = sequenceB + 61;
    sequenceA = i2 % 128;
    // Returns when i2 is even; an odd i2 yields 5, which fails the != 5 test.
    if ((i2 % 2 != 0 ? 5 : 95) != 5) {
      return database;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
    int i = sequenceA + 95;
    sequenceB = i % 128;
    int i1 = i % 2;
    DelayedOnboardingDatabase database = providesDelayedOnboardingDatabaseProvider.get();
    int i2 = sequenceA + 89;
    sequenceB = i2 % 128;
    // An even i2 yields 5 and an odd one yields 78; only 78 returns, so here an odd i2 is the
    // returning case.
    if ((i2 % 2 == 0 ? 5 : 78) == 78) {
      return database;
    }
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * Calls the module's provide method directly each time with the cached Application and
   * RecogManager, so any reuse of the detector is up to that method.
   */
  @Override
  public final IncodeSelfieFaceDetector getSelfieFaceDetector() {
    int i = sequenceA + 49;
    sequenceB = i % 128;
    int i1 = i % 2;
    int i2 = 0;
    // The outer test enters on an odd i, and the detector is returned only if i3 is also odd; i2
    // is 0 and serves as the false value in the inner ternary.
    if ((i1 == 0 ? 0 : 1) != 0) {
      IncodeSelfieFaceDetector detector = FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(faceDetectorModule, providesApplicationProvider.get(), providesRecogKitManagerProvider.get());
      int i3 = sequenceA + 5;
      sequenceB = i3 % 128;
      if ((i3 % 2 != 0 ? 1 : i2) != 0) {
        return detector;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
    FaceDetectorModule_ProvideSelfieFaceDetectorFactory.provideSelfieFaceDetector(faceDetectorModule, providesApplicationProvider.get(), providesRecogKitManagerProvider.get());
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final IncodeIdFaceDetector getIdFaceDetector() {
    int i = sequenceB + 55;
    sequenceA = i % 128;
    int i1 = i % 2;
    // Like the selfie detector, this is built through the module on each call from the cached
    // Application and RecogManager.
    IncodeIdFaceDetector idFaceDetector = FaceDetectorModule_ProvideIdFaceDetectorFactory.provideIdFaceDetector(faceDetectorModule, providesApplicationProvider.get(), providesRecogKitManagerProvider.get());
    int i2 = sequenceB + 83;
    sequenceA = i2 % 128;
    // An odd i2 yields 40, which fails the != 40 test, so only an even i2 returns the detector.
    if ((i2 % 2 != 0 ? 40 : 86) != 40) {
      return idFaceDetector;
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final Observable<RecogManager> getObservableRecogManager() {
    int i = sequenceA + 37;
    sequenceB = i % 128;
    // An even i yields 1 and fails the != 1 test, so the returning branch is the one with an odd
    // i.
    if ((i % 2 == 0 ? 1 : 0) != 1) {
      Observable<RecogManager> observable = providesRecogKitManagerObservableProvider.get();
      int i1 = sequenceB + 41;
      sequenceA = i1 % 128;
      int i2 = i1 % 2;
      return observable;
    }
    Observable<RecogManager> observable = providesRecogKitManagerObservableProvider.get();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final RecogManager getRecogManager() {
    int i = sequenceB + 49;
    sequenceA = i % 128;
    // Returns on an even i; an odd i yields 30 and fails the != 30 test.
    if ((i % 2 != 0 ? 30 : 1) != 30) {
      return providesRecogKitManagerProvider.get();
    }
    RecogManager manager = providesRecogKitManagerProvider.get();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  @Override
  public final BarcodeDetector getBarcodeDetector() {
    int i = sequenceA + 89;
    sequenceB = i % 128;
    // Returns only when i is odd, giving the 42 marker, and then i1 is even, giving the 50 marker.
    if ((i % 2 == 0 ? 5 : 42) == 42) {
      BarcodeDetector barcodeDetector = createBarcodeDetectorProvider.get();
      int i1 = sequenceB + 103;
      sequenceA = i1 % 128;
      if ((i1 % 2 != 0 ? 97 : 50) != 97) {
        return barcodeDetector;
      }
      try {
        int i2 = 29 / 0;
        return barcodeDetector;
      } catch (Throwable e) {
        throw e;
      }
    }
    BarcodeDetector barcodeDetector = createBarcodeDetectorProvider.get();
    try {
      ((Object) null).hashCode();
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * No parity test here: the counters move, but the cached Retrofit is returned on every call.
   */
  @Override
  public final Retrofit getRetrofitApi() {
    int i = sequenceB + 47;
    sequenceA = i % 128;
    int i1 = i % 2;
    Retrofit preRetrofit = providesRetrofitApiProvider.get();
    int i2 = sequenceB + 29;
    sequenceA = i2 % 128;
    int i3 = i2 % 2;
    return preRetrofit;
  }

  /**
   * Like getRetrofitApi, but returns the Retrofit built on the client without the SSL-pinning
   * error interceptor; it also returns on every call.
   */
  @Override
  public final Retrofit getRetrofitApiUnsecure() {
    int i = sequenceB + 65;
    sequenceA = i % 128;
    int i1 = i % 2;
    Retrofit retrofit = providesRetrofitApiUnsecuredProvider.get();
    int i2 = sequenceA + 71;
    sequenceB = i2 % 128;
    int i3 = i2 % 2;
    return retrofit;
  }

  @Override
  public final PublishSubject<DownloadProgress> getDownloadProgressBus() {
    int i = sequenceA + 71;
    sequenceB = i % 128;
    // An odd i returns the cached subject directly.
    if ((i % 2 == 0 ? 0 : 1) != 0) {
      return providesDownloadProgressBusProvider.get();
    }
    PublishSubject<DownloadProgress> subject = providesDownloadProgressBusProvider.get();
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }

  /**
   * A builder for {@link DaggerBaseComponent}.
   */
  public static final class Builder {
    /**
     * The Builder has its own pair of counters, separate from the component's, so configuring a
     * builder does not move sequenceA or sequenceB.
     */
    private static int sequenceC;

    private static int sequenceD = 1;

    /**
     * The Builder has no setter for this, the face-detector or the face-recognition module, so
     * build fills each with a new default instance.
     */
    private LocalModule localModule;

    private NetworkModule networkModule;

    private FaceRecogModule faceRecogModule;

    private ApplicationModule applicationModule;

    private FaceDetectorModule faceDetectorModule;

    /**
     * Package-private route used by DaggerBaseComponent.builder; the argument is ignored.
     */
    Builder(byte b) {
      this();
    }

    private Builder() {
    }

    public final Builder applicationModule(ApplicationModule applicationModule) {
      int i = sequenceD + 93;
      sequenceC = i % 128;
      if ((i % 2 != 0 ? 1 : 0) != 0) {
        // Preconditions.checkNotNull throws a NullPointerException for a null module on both
        // branches, so null is never stored here.
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        try {
          int i1 = 33 / 0;
        } catch (Throwable e) {
          throw e;
        }
      } else {
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
      }
      int i1 = sequenceC + 73;
      sequenceD = i1 % 128;
      if ((i1 % 2 == 0 ? 29 : 48) != 29) {
        return this;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }

    public final Builder networkModule(NetworkModule networkModule) {
      int i = sequenceC + 99;
      sequenceD = i % 128;
      int i1 = i % 2;
      // Null is rejected by checkNotNull, as for the application module.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      int i2 = sequenceC + 71;
      sequenceD = i2 % 128;
      int i3 = i2 % 2;
      return this;
    }

    /**
     * No parity test here, so once the requirement checks pass, build returns the new component.
     */
    public final BaseComponent build() {
      int i = sequenceD + 55;
      sequenceC = i % 128;
      int i1 = i % 2;
      // Throws IllegalStateException if applicationModule was never set; the network module is
      // checked the same way below.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Optional modules default to fresh instances from their no-argument constructors.
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (faceDetectorModule == null) {
        this.faceDetectorModule = new FaceDetectorModule();
      }
      if (faceRecogModule == null) {
        this.faceRecogModule = new FaceRecogModule();
      }
      // Each build creates a new component with its own providers, so the cached instances are
      // shared within one component, not across components.
      DaggerBaseComponent component = new DaggerBaseComponent(applicationModule, localModule, networkModule, faceDetectorModule, faceRecogModule);
      int i2 = sequenceC + 33;
      sequenceD = i2 % 128;
      int i3 = i2 % 2;
      return component;
    }
  }
}
