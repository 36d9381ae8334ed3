/*
 * Dagger factory that builds a VideoConferencePresenter from a repository and its view, both
 * supplied through providers. The factory holds only the two providers, and each get() resolves
 * both of them and constructs a new presenter, so nothing is cached here.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoConferencePresenter_Factory implements Factory<VideoConferencePresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<VideoConferenceContract.View> viewProvider;

  public VideoConferencePresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoConferenceContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoConferencePresenter get() {
    // The repository provider is resolved before the view provider, and each call yields a
    // separate presenter.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static VideoConferencePresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<VideoConferenceContract.View> viewProvider) {
    return new VideoConferencePresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without going through
   * providers.
   */
  public static VideoConferencePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository,
      VideoConferenceContract.View view) {
    return new VideoConferencePresenter(incodeWelcomeRepository, view);
  }
}
