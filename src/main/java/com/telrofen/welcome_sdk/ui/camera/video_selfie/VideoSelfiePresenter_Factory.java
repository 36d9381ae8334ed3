/*
 * Dagger factory that builds VideoSelfiePresenter instances. get calls createPresenter, which
 * pulls a view from viewProvider and passes it to newInstance, the plain constructor call. Branch
 * choices depend on the static seed and step counters, which all instances share.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSelfiePresenter_Factory implements Factory {
    // Rolling counters; some parity states make the calls fail on purpose.
    private static int seed = 1;
    private static int step;
    private final Provider<VideoSelfieContract.View> viewProvider;

    public VideoSelfiePresenter_Factory(Provider<VideoSelfieContract.View> provider) {
        this.viewProvider = provider;
    }

    @Override
    public final Object get() {
        step = (seed + 83) % 128;
        if ((step % 2 != 0 ? '!' : '\f') == '\f') {
            // After create(), seed is 85, so step becomes 40, which is even, and this branch is
            // taken.
            return createPresenter();
        }
        VideoSelfiePresenter presenter = createPresenter();
        int unused = 17 / 0;
        return presenter;
    }

    public final VideoSelfiePresenter createPresenter() {
        step = (seed + 117) % 128;
        if (step % 2 == 0) {
            VideoSelfiePresenter presenter = newInstance(this.viewProvider.get());
            // step here is the value newInstance left behind, not the one computed above: from
            // seed 85, newInstance sets step to 26, giving seed 65.
            seed = (step + 39) % 128;
            return presenter;
        }
        // On this branch the view provider is still queried and a presenter built before the
        // exception.
        newInstance(this.viewProvider.get());
        throw new NullPointerException();
    }

    public static VideoSelfiePresenter_Factory create(Provider<VideoSelfieContract.View> provider) {
        VideoSelfiePresenter_Factory videoSelfiePresenter_Factory = new VideoSelfiePresenter_Factory(provider);
        // With step still 0, seed becomes 85, which sets the parities seen by the next get.
        seed = (step + 85) % 128;
        return videoSelfiePresenter_Factory;
    }

    public static VideoSelfiePresenter newInstance(VideoSelfieContract.View view) {
        VideoSelfiePresenter videoSelfiePresenter = new VideoSelfiePresenter(view);
        step = (seed + 69) % 128;
        char c = step % 2 != 0 ? '\t' : 'T';
        if (c == 'T') {
            return videoSelfiePresenter;
        }
        int unused = 48 / 0;
        return videoSelfiePresenter;
    }
}
