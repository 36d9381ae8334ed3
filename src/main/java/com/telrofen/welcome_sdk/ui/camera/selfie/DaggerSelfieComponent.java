/*
 * Assembles the selfie screen's dependencies. A nested Builder collects a SelfiePresenterModule
 * and a repository component, and build() checks that both were set before creating the component.
 * inject(SelfieActivity) then sets the activity's video streaming manager and a SelfiePresenter.
 * Each presenter is built new from the repository, face detector and recognition manager taken
 * from the repository component, plus the view that the module supplies. The static counters are
 * shared by every instance and change on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSelfieComponent implements SelfieComponent {
  // Counters that drive the parity checks guarding each method's exit.
  private static int branchIndex = 1;

  private static int branchParity;

  private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

  private final SelfiePresenterModule selfiePresenterModule;

  private final DaggerSelfieComponent selfieComponent = this;

  private DaggerSelfieComponent(SelfiePresenterModule selfiePresenterModuleParam, IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
    this.incodeWelcomeRepositoryComponent = incodeWelcomeRepositoryComponentParam;
    this.selfiePresenterModule = selfiePresenterModuleParam;

  }

  /**
   * The only way to get a Builder, because its constructor is private; the caller must then set
   * both the module and the repository component before calling build().
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i = branchIndex + 11;
    branchParity = i % 128;
    if ((i % 2 != 0 ? 38 : 67) != 38) {
      return builder;
    }
    throw null;
  }

  /**
   * Builds a new presenter on every call, with no caching. checkNotNullFromComponent makes a null
   * from any of the three repository-component getters fail here instead of inside the presenter.
   * The view comes from the factory's static provideSelfieView, which also rejects null.
   */
  private SelfiePresenter selfiePresenter() {
    SelfiePresenter selfiePresenter = new SelfiePresenter(Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getIncodeRepository()),
        Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getFaceDetector()),
        Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.getRecogManager()),
        SelfiePresenterModule_ProvideSelfieViewFactory.provideSelfieView(selfiePresenterModule));
    int i3 = branchIndex + 113;
    branchParity = i3 % 128;
    int i4 = i3 % 2;
    return selfiePresenter;
  }

  @Override
  public void inject(SelfieActivity activity) {
    int i = branchParity + 81;
    branchIndex = i % 128;
    int r0 = i % 2;
    // All field assignment happens in injectSelfieActivity; the counter updates around this call
    // do not change what gets injected.
    injectSelfieActivity(activity);
    int i3 = branchParity + 69;
    branchIndex = i3 % 128;
    int i4 = i3 % 2;
  }

  private SelfieActivity injectSelfieActivity(SelfieActivity instance) {
    int i = branchIndex + 11;
    branchParity = i % 128;
    int r0 = i % 2;
    // The video streaming manager is set through the shared camera-activity injector before the
    // selfie presenter, and a null from the component throws before the activity is touched.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, Preconditions.checkNotNullFromComponent(incodeWelcomeRepositoryComponent.videoStreamingManager()));
    // Each injection creates a fresh presenter, so injecting the same activity twice replaces its
    // presenter.
    SelfieActivity_MembersInjector.injectMSelfiePresenter(instance, selfiePresenter());
    int i3 = branchParity + 59;
    branchIndex = i3 % 128;
    int i4 = i3 % 2;
    if (!(!(i4 == 0))) {
      int i5 = 15 / 0;
    }
    return instance;
  }

  public static final class Builder {
    private static int branchParity;

    private static int branchIndex = 1;

    private SelfiePresenterModule selfiePresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws on null, so a missing module is reported when it is passed
     * in, not later at build time.
     */
    public Builder selfiePresenterModule(SelfiePresenterModule selfiePresenterModuleParam) {
      int i = branchIndex + 37;
      branchParity = i % 128;
      int r0 = i % 2;
      this.selfiePresenterModule = Preconditions.checkNotNull(selfiePresenterModuleParam);
      if (r0 != 0) {
        throw null;
      }
      int i3 = branchParity + 61;
      branchIndex = i3 % 128;
      int r02 = i3 % 2;
      if (!(!(r02 != 0))) {
        return this;
      }
      throw null;
    }

    public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
      int i = branchIndex + 3;
      branchParity = i % 128;
      int r0 = i % 2;
      // Same null rejection as the module setter; the two setters can be called in either order.
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponentParam);
      if (r0 != 0) {
        int i5 = 98 / 0;
      }
      int i3 = branchParity + 123;
      branchIndex = i3 % 128;
      int i4 = i3 % 2;
      if (!(!(i4 != 0))) {
        return this;
      }
      throw null;
    }

    public SelfieComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a setter was
      // never called, so build() fails fast if either dependency is missing.
      Preconditions.checkBuilderRequirement(selfiePresenterModule, SelfiePresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      DaggerSelfieComponent daggerSelfieComponent = new DaggerSelfieComponent(selfiePresenterModule, incodeWelcomeRepositoryComponent);
      int i3 = branchIndex + 49;
      branchParity = i3 % 128;
      if ((i3 % 2 != 0 ? 0 : 1) != 0) {
        return daggerSelfieComponent;
      }
      throw null;
    }
  }
}
