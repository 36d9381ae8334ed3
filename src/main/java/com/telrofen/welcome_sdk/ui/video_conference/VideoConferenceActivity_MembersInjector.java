/*
 * Gives a VideoConferenceActivity its presenter in the Dagger members-injection style. create
 * wraps a presenter provider, and injectMembers asks that provider for a presenter and stores it
 * in the activity's conferencePresenter field through the static injectMConferencePresenter. The
 * activity must already exist before injection, and whether calls share one presenter is decided
 * by the provider.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoConferenceActivity_MembersInjector implements MembersInjector {
    // Control-flow counters; their parity decides the guarded branches below.
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * Source of presenters; it is queried on each injectMembers call, not at construction.
     */
    private final Provider<VideoConferencePresenter> mConferencePresenterProvider;

    /**
     * Untyped entry from the MembersInjector interface; it casts and forwards, so an argument that
     * is not a VideoConferenceActivity throws ClassCastException.
     */
    @Override
    public final void injectMembers(Object obj) {
        int i = counterA + 73;
        counterB = i % 128;
        int i2 = i % 2;
        injectMembers((VideoConferenceActivity) obj);
        int i3 = counterA + 47;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    public VideoConferenceActivity_MembersInjector(Provider<VideoConferencePresenter> provider) {
        this.mConferencePresenterProvider = provider;
    }

    /**
     * Factory equal to the constructor, but typed as a MembersInjector of the activity.
     */
    public static MembersInjector<VideoConferenceActivity> create(Provider<VideoConferencePresenter> provider) {
        VideoConferenceActivity_MembersInjector videoConferenceActivity_MembersInjector = new VideoConferenceActivity_MembersInjector(provider);
        int i = counterB + 117;
        counterA = i % 128;
        int i2 = i % 2;
        return videoConferenceActivity_MembersInjector;
    }

    public final void injectMembers(VideoConferenceActivity videoConferenceActivity) {
        int i = counterA + 81;
        counterB = i % 128;
        int i2 = i % 2;
        // provider.get() runs at injection time, so a presenter is created or fetched only when an
        // activity is injected.
        injectMConferencePresenter(videoConferenceActivity, this.mConferencePresenterProvider.get());
        int i3 = counterA + 95;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Static, so it can set the field without an injector instance; it writes conferencePresenter
     * directly, so that field must be visible within this package.
     */
    public static void injectMConferencePresenter(VideoConferenceActivity videoConferenceActivity, VideoConferencePresenter videoConferencePresenter) {
        int i = counterA + 85;
        counterB = i % 128;
        int i2 = i % 2;
        videoConferenceActivity.conferencePresenter = videoConferencePresenter;
        boolean z = false;
        int i3 = counterA + 107;
        counterB = i3 % 128;
        if (!(i3 % 2 == 0)) {
            z = true;
        }
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
