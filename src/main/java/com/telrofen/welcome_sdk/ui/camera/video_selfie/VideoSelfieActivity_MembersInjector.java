/*
 * Dagger member injection that sets VideoSelfieActivity.presenter. create wraps a presenter
 * provider, and the untyped injectMembers casts and delegates to the typed one, which takes a
 * presenter from the provider and hands it to injectPresenter. All injectors share the static seed
 * and step counters, which each step rewrites.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSelfieActivity_MembersInjector implements MembersInjector {
    // Rolling counters; some parity states make the calls fail on purpose.
    private static int seed;
    private static int step = 1;
    private final Provider<VideoSelfiePresenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        // With seed 0, step becomes 99, which is odd, so c is ';'. c is fixed here, before the
        // delegated call rewrites step.
        step = (seed + 99) % 128;
        char c = step % 2 == 0 ? '(' : ';';
        // The cast throws ClassCastException for anything that is not a VideoSelfieActivity.
        injectMembers((VideoSelfieActivity) instance);
        if (c == ';') {
            // This reads step as left by the nested calls: with seed 0 that is 89, giving seed 8.
            seed = (step + 47) % 128;
            return;
        }
        throw new NullPointerException();
    }

    public VideoSelfieActivity_MembersInjector(Provider<VideoSelfiePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VideoSelfieActivity> create(Provider<VideoSelfiePresenter> presenterProvider) {
        VideoSelfieActivity_MembersInjector membersInjector = new VideoSelfieActivity_MembersInjector(presenterProvider);
        // With seed 0, step becomes 115, which is odd, so the injector is returned.
        step = (seed + 115) % 128;
        char c = step % 2 == 0 ? '/' : '0';
        if (c != '/') {
            return membersInjector;
        }
        int unused = 96 / 0;
        return membersInjector;
    }

    public final void injectMembers(VideoSelfieActivity activity) {
        step = (seed + 71) % 128;
        injectPresenter(activity, this.presenterProvider.get());
        step = (seed + 89) % 128;
        if (step % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    public static void injectPresenter(VideoSelfieActivity activity, VideoSelfiePresenter presenter) {
        step = (seed + 5) % 128;
        char c = step % 2 == 0 ? ',' : 'Y';
        // The field is assigned before the parity checks, so it is already set whatever path
        // follows.
        activity.presenter = presenter;
        if (c != ',') {
            // From step 5 (seed 0), seed becomes (5 + 123) % 128 = 0, which is even, so the call
            // returns.
            seed = (step + 123) % 128;
            if ((seed % 2 != 0 ? '_' : '\n') != '_') {
                return;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
