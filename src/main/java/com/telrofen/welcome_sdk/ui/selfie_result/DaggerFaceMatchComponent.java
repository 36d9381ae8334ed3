/*
 * Builds the object graph for the face match screen. The Builder takes a FaceMatchPresenterModule
 * and an IncodeWelcomeRepositoryComponent and rejects nulls. build refuses to run until both are
 * set. After that, inject creates a FaceMatchPresenter around the module's view and stores it in
 * the activity's field.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import dagger.internal.Preconditions;

public final class DaggerFaceMatchComponent implements FaceMatchComponent {
  private final FaceMatchPresenterModule faceMatchPresenterModule;

  private final DaggerFaceMatchComponent faceMatchComponent = this;

  private DaggerFaceMatchComponent(FaceMatchPresenterModule faceMatchPresenterModuleParam,
      IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponentParam) {
    this.faceMatchPresenterModule = faceMatchPresenterModuleParam;


  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is built on every call, so each inject gives the activity its own instance.
   * The view comes from the module through the factory's static method, which throws if the module
   * returns null.
   */
  private FaceMatchPresenter faceMatchPresenter() {
    return new FaceMatchPresenter(FaceMatchPresenterModule_ProvideFaceMatchViewFactory.provideFaceMatchView(faceMatchPresenterModule)
        );
  }

  @Override
  public void inject(FaceMatchActivity FaceMatchActivity) {
    injectFaceMatchActivity(FaceMatchActivity);
  }

  /**
   * The presenter goes through the injector's static helper, so no Provider is created.
   */
  private FaceMatchActivity injectFaceMatchActivity(FaceMatchActivity instance) {
    FaceMatchActivity_MembersInjector.injectFaceMatchPresenter(instance, faceMatchPresenter());
    return instance;
  }

  public static final class Builder {
    private FaceMatchPresenterModule faceMatchPresenterModule;

    private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

    private Builder() {
    }

    public Builder faceMatchPresenterModule(FaceMatchPresenterModule faceMatchPresenterModule) {
      this.faceMatchPresenterModule = Preconditions.checkNotNull(faceMatchPresenterModule);
      return this;
    }

    public Builder incodeWelcomeRepositoryComponent(
        IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
      this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
      return this;
    }

    public FaceMatchComponent build() {
      // Both setters must have been called first. Otherwise checkBuilderRequirement throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(faceMatchPresenterModule, FaceMatchPresenterModule.class);
      Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
      return new DaggerFaceMatchComponent(faceMatchPresenterModule, incodeWelcomeRepositoryComponent);
    }
  }
}
