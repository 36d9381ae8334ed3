/*
 * Injects a SelfieActivity's fields from two providers: the video streaming manager through the
 * camera activity's injector, and the selfie presenter through the static injectMSelfiePresenter,
 * which DaggerSelfieComponent also calls directly. Every injection calls get() on both providers,
 * so whether the activities share instances depends on those providers.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfieActivity_MembersInjector implements MembersInjector {
  // Counters that drive the parity checks guarding each method's exit.
  private static int branchParity;

  /**
   * Starts at 1, so the first create() call stores 1 + 123 = 124 in branchParity.
   */
  private static int branchIndex = 1;

  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

  private final Provider<SelfiePresenter> mSelfiePresenterProvider;

  /**
   * Entry point of the raw MembersInjector interface; the cast means passing anything other than a
   * SelfieActivity throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    int i = branchIndex + 121;
    branchParity = i % 128;
    int r0 = i % 2;
    injectMembers((SelfieActivity) instance);
    if (r0 != 0) {
      int i5 = 8 / 0;
    }
  }

  public SelfieActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<SelfiePresenter> mSelfiePresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.mSelfiePresenterProvider = mSelfiePresenterProvider;
  }

  public static MembersInjector<SelfieActivity> create(Provider<VideoStreamingManager> videoStreamingManagerProvider, Provider<SelfiePresenter> mSelfiePresenterProvider) {
    SelfieActivity_MembersInjector selfieActivity_MembersInjector = new SelfieActivity_MembersInjector(videoStreamingManagerProvider, mSelfiePresenterProvider);
    int i3 = branchIndex + 123;
    branchParity = i3 % 128;
    int i4 = i3 % 2;
    return selfieActivity_MembersInjector;
  }

  /**
   * The manager is assigned before the presenter, and each provider is queried once per call.
   */
  public void injectMembers(SelfieActivity instance) {
    int i = branchParity + 67;
    branchIndex = i % 128;
    int r0 = i % 2;
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());
    injectMSelfiePresenter(instance, mSelfiePresenterProvider.get());
    int i3 = branchParity + 37;
    branchIndex = i3 % 128;
    int i4 = i3 % 2;
    if (i4 == 0) {
      int i5 = 18 / 0;
    }
  }

  public static void injectMSelfiePresenter(SelfieActivity instance, SelfiePresenter mSelfiePresenter) {
    int i = branchIndex + 115;
    branchParity = i % 128;
    int r0 = i % 2;
    // A direct field write, so mSelfiePresenter must stay reachable from this package; making it
    // private would break both this injector and the component.
    instance.mSelfiePresenter = mSelfiePresenter;
    if (r0 != 0) {
      throw null;
    }
    int i3 = branchIndex + 101;
    branchParity = i3 % 128;
    int r02 = i3 % 2;
    if (!(!(r02 != 0))) {
      throw null;
    }
  }
}
