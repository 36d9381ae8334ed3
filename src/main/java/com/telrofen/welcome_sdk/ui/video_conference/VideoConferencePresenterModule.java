/*
 * Dagger module that holds the view given at construction and provides it for injection.
 * DisableInstallInCheck lets Hilt accept it without @InstallIn.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.hilt.migration.DisableInstallInCheck;

import dagger.Provides;

@dagger.Module
@DisableInstallInCheck
public class VideoConferencePresenterModule {

    private final VideoConferenceContract.View mView;
    private static int counter = 1;
    private static int seed;

    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        this.mView = view;
    }

    /**
     * seed starts at 0 and is not assigned here, so i2 is 71, which is odd, and mView is returned.
     */
    @Provides
    VideoConferenceContract.View provideVideoConferenceView(){
        int current = seed;
        int i = current + 55;
        counter = i % 128;
        VideoConferenceContract.View view = this.mView;
        int i2 = current + 71;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            return view;
        }
        ((Object) null).hashCode();
        throw null;
    }
}
