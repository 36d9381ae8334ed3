/*
 * Builds a dependency-injection component that hands out onboarding repositories, all backed by a
 * database and an Application taken from a BaseComponent. The Builder collects an optional module
 * and a required BaseComponent, then the private constructor calls initialize, which wraps two
 * adapter providers around the BaseComponent and feeds them into the module's factories. Five
 * repositories come from DoubleCheck providers, so each is created on first request and reused for
 * the life of this component instance, while the face-match repository is constructed anew on
 * every call. The provider fields are assigned once in initialize and must be filled before any
 * getter runs.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements each getter of DelayedOnboardingRepositoryComponent by delegating to a provider built
 * in initialize, except the face-match getter, which constructs its repository directly from
 * baseComponent.
 */
public final class DaggerDelayedOnboardingRepositoryComponent implements DelayedOnboardingRepositoryComponent {
  /**
   * Kept as a field because getFaceMatchModuleRepository reads the database from it directly,
   * outside the provider graph built in initialize.
   */
  private final BaseComponent baseComponent;

  /**
   * Adapter over baseComponent.getDelayedOnboardingDatabase(); it is passed as the database input
   * to every repository factory created in initialize.
   */
  private Provider<DelayedOnboardingDatabase> getDelayedOnboardingDatabaseProvider;

  /**
   * Adapter over baseComponent.getApplication(); only the main DelayedOnboardingRepository factory
   * takes it.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Unlike the other repository providers, the factory behind this one receives both the database
   * provider and the Application provider.
   */
  private Provider<DelayedOnboardingRepository> providesDelayedOnboardingRepositoryProvider;

  private Provider<SelfieScanModuleRepository> providesSelfieScanModuleRepositoryProvider;

  private Provider<IdScanModuleRepository> providesIdScanModuleRepositoryProvider;

  private Provider<ProcessIdModuleRepository> providesProcessIdModuleRepositoryProvider;

  private Provider<DocumentScanModuleRepository> providesDocumentScanModuleRepositoryProvider;

  private final DaggerDelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent =
      this;
  // Counters driving the branch checks in the methods below.
  private static int stateIndex = 1;
  private static int sequence = 0;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * baseComponent is set.
   */
  private DaggerDelayedOnboardingRepositoryComponent(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, BaseComponent baseComponentParam) {

    this.baseComponent = baseComponentParam;
    // initialize has to run inside the constructor, because every getter except the face-match one
    // dereferences the provider fields it assigns.
    initialize(delayedOnboardingRepositoryModuleParam, baseComponentParam);
  }

  /**
   * Entry point for callers; each call returns a new, empty Builder through the package-private
   * byte constructor, since the no-argument constructor is private.
   */
  public static Builder builder() {
    DaggerDelayedOnboardingRepositoryComponent.Builder builder = new DaggerDelayedOnboardingRepositoryComponent.Builder((byte) 0);
    int i = stateIndex + 25;
    sequence = i % 128;
    int i2 = i % 2;
    return builder;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, final BaseComponent baseComponentParam) {
    // The two adapter providers are created first because the factory calls below take them as
    // arguments; reordering would hand null fields to those factories.
    this.getDelayedOnboardingDatabaseProvider = new DaggerDelayedOnboardingRepositoryComponent.DelayedOnboardingDatabaseProvider(baseComponentParam);
    this.getApplicationProvider = new DaggerDelayedOnboardingRepositoryComponent.ApplicationProvider(baseComponentParam);
    // DoubleCheck.provider wraps the factory so the first get() creates the repository and later
    // calls return that same instance, with creation guarded against concurrent first calls.
    this.providesDelayedOnboardingRepositoryProvider =
        DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, getDelayedOnboardingDatabaseProvider, getApplicationProvider));
    this.providesSelfieScanModuleRepositoryProvider =
        DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, getDelayedOnboardingDatabaseProvider));
    this.providesIdScanModuleRepositoryProvider =
        DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, getDelayedOnboardingDatabaseProvider));
    this.providesProcessIdModuleRepositoryProvider =
        DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, getDelayedOnboardingDatabaseProvider));
    this.providesDocumentScanModuleRepositoryProvider =
        DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, getDelayedOnboardingDatabaseProvider));
    int i = stateIndex + 59;
    sequence = i % 128;
    int i2 = i % 2;
  }

  @Override
  public DelayedOnboardingRepository getDelayedOnboardingRepository() {
    int i = stateIndex + 15;
    sequence = i % 128;
    int i2 = i % 2;
    if ((i2 != 0 ? (char) 6 : '`') != '`') {
      DelayedOnboardingRepository delayedOnboardingRepository = providesDelayedOnboardingRepositoryProvider.get();
      Object obj = null;
      obj.hashCode();
      return delayedOnboardingRepository;
    }
    // Returns the memoized instance, so repeated calls on one component yield the same
    // DelayedOnboardingRepository object.
    return providesDelayedOnboardingRepositoryProvider.get();
  }

  @Override
  public SelfieScanModuleRepository getSelfieScanModuleRepository() {
    int i = stateIndex + 95;
    sequence = i % 128;
    int i2 = i % 2;
    if ((i2 != 0 ? '6' : '\f') == '6') {
      SelfieScanModuleRepository selfieScanModuleRepository = providesSelfieScanModuleRepositoryProvider.get();
      Object obj = null;
      obj.hashCode();
      return selfieScanModuleRepository;
    }
    return providesSelfieScanModuleRepositoryProvider.get();
  }

  @Override
  public IdScanModuleRepository getIdScanModuleRepository() {
    int i = stateIndex + 43;
    sequence = i % 128;
    int i2 = i % 2;
    // Same memoized provider pattern: the IdScanModuleRepository is created on the first call and
    // shared afterwards.
    IdScanModuleRepository idScanModuleRepository = providesIdScanModuleRepositoryProvider.get();
    int i3 = stateIndex + 65;
    sequence = i3 % 128;
    int i4 = i3 % 2;
    return idScanModuleRepository;
  }

  @Override
  public ProcessIdModuleRepository getProcessIdModuleRepository() {
    int i = stateIndex + 111;
    sequence = i % 128;
    int i2 = i % 2;
    boolean z = true;
    if (i2 == 0) {
      z = false;
    }
    if (z) {
      ProcessIdModuleRepository processIdModuleRepository = providesProcessIdModuleRepositoryProvider.get();
      int i3 = 59 / 0;
      return processIdModuleRepository;
    }
    // Returns the single ProcessIdModuleRepository cached by its DoubleCheck provider.
    ProcessIdModuleRepository processIdModuleRepository2 = providesProcessIdModuleRepositoryProvider.get();
    return processIdModuleRepository2;
  }

  @Override
  public DocumentScanModuleRepository getDocumentScanModuleRepository() {
    char c;
    int i = sequence + 65;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      c = 17;
    } else {
      c = 6;
    }
    if (c != 6) {
      DocumentScanModuleRepository documentScanModuleRepository = providesDocumentScanModuleRepositoryProvider.get();
      int i2 = 24 / 0;
      return documentScanModuleRepository;
    }
    // Returns the cached DocumentScanModuleRepository; its factory, like the selfie, id-scan and
    // process-id ones, depends only on the database provider.
    DocumentScanModuleRepository documentScanModuleRepository2 = providesDocumentScanModuleRepositoryProvider.get();
    return documentScanModuleRepository2;
  }

  @Override
  public FaceMatchModuleRepository getFaceMatchModuleRepository() {
    // Not scoped: each call builds a new FaceMatchModuleRepository, and checkNotNullFromComponent
    // throws a NullPointerException if baseComponent supplies a null database.
    FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase()));
    int i = stateIndex + 71;
    sequence = i % 128;
    int i2 = i % 2;
    return faceMatchModuleRepository;
  }

  /**
   * Collects the component's inputs; the module is optional and the BaseComponent is required, and
   * both setters return this so calls can be chained before build().
   */
  public static final class Builder {
    private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;

    private BaseComponent baseComponent;

    /**
     * The Builder keeps its own static counters, which shadow the outer class's fields of the same
     * names rather than sharing them.
     */
    private static int stateIndex = 1;
    private static int sequence = 0;

    /**
     * Lets the outer class's static builder() reach the private constructor; the byte argument is
     * not used.
     */
    Builder(byte b) {
      this();
    }

    private Builder() {
    }

    public Builder delayedOnboardingRepositoryModule(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule) {
      int i = stateIndex + 23;
      sequence = i % 128;
      int i2 = i % 2;
      // checkNotNull throws a NullPointerException on null, so passing null cannot be used to
      // request the default module; leaving the call out does that.
      this.delayedOnboardingRepositoryModule = Preconditions.checkNotNull(delayedOnboardingRepositoryModule);
      int i3 = sequence + 21;
      stateIndex = i3 % 128;
      if (i3 % 2 == 0) {
        int i4 = 93 / 0;
        return this;
      }
      return this;
    }

    public Builder baseComponent(BaseComponent baseComponent) {
      int i = sequence + 1;
      stateIndex = i % 128;
      int i2 = i % 2;
      // Required input: if this setter is never called, build() fails at checkBuilderRequirement
      // before any component is created.
      this.baseComponent = Preconditions.checkNotNull(baseComponent);
      int i3 = stateIndex + 93;
      sequence = i3 % 128;
      int i4 = i3 % 2;
      return this;
    }

    public DelayedOnboardingRepositoryComponent build() {
      int i = stateIndex + 41;
      sequence = i % 128;
      if ((i % 2 != 0 ? 'Y' : ',') != ',') {
        int i4 = 79 / 0;
      } else if (delayedOnboardingRepositoryModule == null) {
        this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
      }
      // Throws an IllegalStateException naming BaseComponent when baseComponent was never set,
      // since every provider in the component reads from it.
      Preconditions.checkBuilderRequirement(baseComponent, BaseComponent.class);
      DaggerDelayedOnboardingRepositoryComponent daggerDelayedOnboardingRepositoryComponent = new DaggerDelayedOnboardingRepositoryComponent(delayedOnboardingRepositoryModule, baseComponent);
      int i2 = stateIndex + 123;
      sequence = i2 % 128;
      if (i2 % 2 != 0) {
        int i3 = 14 / 0;
        return daggerDelayedOnboardingRepositoryComponent;
      }
      return daggerDelayedOnboardingRepositoryComponent;
    }
  }

  /**
   * Adapts the BaseComponent's database getter to the Provider interface; it caches nothing and
   * asks baseComponent again on each get(), so reuse of repositories comes from the DoubleCheck
   * wrappers around the factories.
   */
  static final class DelayedOnboardingDatabaseProvider implements Provider<DelayedOnboardingDatabase> {
    private static int stateIndex = 1;
    private final BaseComponent baseComponent;
    private static int sequence = 0;

    DelayedOnboardingDatabaseProvider(BaseComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public DelayedOnboardingDatabase get() {
      int i = sequence + 109;
      stateIndex = i % 128;
      char c = i % 2 == 0 ? '$' : '_';
      // The database is fetched before any of the counter checks, so the value returned is
      // whatever getDatabase obtained from baseComponent.
      DelayedOnboardingDatabase database = getDatabase();
      if (c != '_') {
        Object obj = null;
        obj.hashCode();
      }
      int i2 = stateIndex + 103;
      sequence = i2 % 128;
      if (i2 % 2 != 0) {
        Object obj = null;
        obj.hashCode();
        return database;
      }
      return database;
    }

    /**
     * Reads the database through baseComponent, and checkNotNullFromComponent turns a null result
     * from that provision method into a NullPointerException.
     */
    private DelayedOnboardingDatabase getDatabase() {
      int i = sequence + 29;
      stateIndex = i % 128;
      int i2 = i % 2;
      DelayedOnboardingDatabase checkNotNullFromComponent;
      if ((i2 == 0 ? 'P' : '6') != '6') {
        checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase());
        Object obj = null;
        obj.hashCode();
        return checkNotNullFromComponent;
      }
      checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(baseComponent.getDelayedOnboardingDatabase());
      return checkNotNullFromComponent;
    }
  }

  /**
   * Same adapter pattern for the Application; it also caches nothing, and only the main repository
   * factory receives it.
   */
  static final class ApplicationProvider implements Provider<Application> {
    private static int stateIndex = 1;
    private static int sequence = 0;
    private final BaseComponent baseComponent;

    ApplicationProvider(BaseComponent baseComponent) {
      this.baseComponent = baseComponent;
    }

    @Override
    public Application get() {
      int i = sequence + 9;
      stateIndex = i % 128;
      int i2 = i % 2;
      // The Application is obtained first and then returned unchanged.
      Application application = getApplication();
      int i3 = sequence + 25;
      stateIndex = i3 % 128;
      if ((i3 % 2 == 0 ? (char) 5 : (char) 31) != 31) {
        int i4 = 16 / 0;
        return application;
      }
      return application;
    }

    /**
     * checkNotNullFromComponent rejects a null Application from baseComponent with a
     * NullPointerException, so the main repository factory never receives null here.
     */
    private Application getApplication() {
      int i = sequence + 21;
      stateIndex = i % 128;
      if (i % 2 == 0) {
        Application checkNotNullFromComponent = Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
        Object obj = null;
        obj.hashCode();
        return checkNotNullFromComponent;
      }
      Application checkNotNullFromComponent2 = Preconditions.checkNotNullFromComponent(baseComponent.getApplication());
      int i2 = stateIndex + 61;
      sequence = i2 % 128;
      if ((i2 % 2 != 0 ? 'Y' : 'R') != 'R') {
        int i3 = 44 / 0;
        return checkNotNullFromComponent2;
      }
      return checkNotNullFromComponent2;
    }
  }
}
