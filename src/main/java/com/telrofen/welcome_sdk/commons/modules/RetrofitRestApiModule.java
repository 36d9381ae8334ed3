/*
 * Declares the Dagger bindings that turn a Retrofit instance into API service proxies.
 * SmileToOnboardService, VideoConferenceService and LibraryService are each bound twice: once from
 * the Retrofit named "securedRetrofit" and once from the one named "unsecuredRetrofit". Each
 * result carries its own @Named qualifier, so an injection site picks the variant by name. Every
 * binding is @ApplicationScope, so a component of that scope builds each service once and reuses
 * it, and the companion factory classes call these methods.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.LibraryService;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
@DisableInstallInCheck
public class RetrofitRestApiModule {
  /**
   * Shared by every instance; each provider method writes one of these two fields with a sum
   * modulo 128.
   */
  private static int counter;

  private static int index = 1;

  /**
   * Retrofit.create returns a dynamic proxy that turns each annotated interface method into an
   * HTTP call made through the secured Retrofit's base URL and client.
   */
  @ApplicationScope
  @Provides
  @Named("smileToOnboardServiceSecured")
  public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
    int i = counter + 9;
    index = i % 128;
    if (!(i % 2 == 0)) {
      SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
      int i2 = counter + 125;
      index = i2 % 128;
      if ((i2 % 2 == 0 ? 24 : 49) != 24) {
        return smileToOnboardService;
      }
      int i3 = 67 / 0;
      return smileToOnboardService;
    }
    SmileToOnboardService smileToOnboardService2 = retrofit.create(SmileToOnboardService.class);
    throw null;
  }

  @ApplicationScope
  @Provides
  @Named("videoConferenceServiceSecured")
  public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") Retrofit retrofit) {
    int i = counter + 75;
    index = i % 128;
    int i2 = i % 2;
    VideoConferenceService videoConferenceService = retrofit.create(VideoConferenceService.class);
    int i3 = counter + 77;
    index = i3 % 128;
    int i4 = i3 % 2;
    return videoConferenceService;
  }

  @ApplicationScope
  @Provides
  @Named("libraryServiceSecured")
  public LibraryService providesLibraryService(@Named("securedRetrofit") Retrofit retrofit) {
    int i = counter + 51;
    index = i % 128;
    int i2 = i % 2;
    int i3 = 0;
    if (!(i2 == 0)) {
      LibraryService libraryService = retrofit.create(LibraryService.class);
      int i4 = counter + 53;
      index = i4 % 128;
      if ((i4 % 2 != 0 ? 1 : i3) == 1) {
        return libraryService;
      }
      ((Object) null).hashCode();
      throw null;
    }
    LibraryService libraryService2 = retrofit.create(LibraryService.class);
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * Binds the same interface as the secured variant, but builds it from the unsecured Retrofit, so
   * its calls go through that instance's client and settings.
   */
  @ApplicationScope
  @Provides
  @Named("smileToOnboardServiceUnsecured")
  public SmileToOnboardService providesSmileToOnboardServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
    int i = counter + 105;
    index = i % 128;
    int i2 = i % 2;
    SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
    int i3 = counter + 47;
    index = i3 % 128;
    int i4 = i3 % 2;
    return smileToOnboardService;
  }

  @ApplicationScope
  @Provides
  @Named("videoConferenceServiceUnsecured")
  public VideoConferenceService providesVideoConferenceServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
    int i = index + 105;
    counter = i % 128;
    int i2 = i % 2;
    VideoConferenceService videoConferenceService = retrofit.create(VideoConferenceService.class);
    int i3 = index + 117;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return videoConferenceService;
  }

  @ApplicationScope
  @Provides
  @Named("libraryServiceUnsecured")
  public LibraryService providesLibraryServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
    int i = index + 49;
    counter = i % 128;
    int i2 = i % 2;
    LibraryService libraryService = retrofit.create(LibraryService.class);
    int i3 = index + 61;
    counter = i3 % 128;
    int i4 = i3 % 2;
    return libraryService;
  }
}
