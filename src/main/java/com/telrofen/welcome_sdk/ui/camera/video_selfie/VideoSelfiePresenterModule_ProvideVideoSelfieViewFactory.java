/*
 * Dagger factory that supplies the VideoSelfieContract.View by asking VideoSelfiePresenterModule
 * for it. get calls getView, which calls provideVideoSelfieView, and each stage updates the static
 * step counter from seed. Only get writes seed, so within one call every step value comes from the
 * same seed.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory implements Factory {
    // Rolling counters; some parity states make the calls fail on purpose.
    private static int step;
    private static int seed = 1;
    private final VideoSelfiePresenterModule module;

    @Override
    public final Object get() {
        // From a fresh class, step 0 gives seed 95; getView then sets step to 16, the provider
        // sets it to 126 (even, so it returns), getView sets it to 40 (even), and get ends with
        // 18.
        seed = (step + 95) % 128;
        VideoSelfieContract.View view = getView();
        step = (seed + 51) % 128;
        return view;
    }

    public VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModule module) {
        this.module = module;
    }

    public final VideoSelfieContract.View getView() {
        step = (seed + 49) % 128;
        VideoSelfieContract.View view = provideVideoSelfieView(this.module);
        step = (seed + 73) % 128;
        if ((step % 2 != 0 ? '.' : 'b') == 'b') {
            return view;
        }
        throw new NullPointerException();
    }

    public static VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModule module) {
        VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory factory = new VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(module);
        step = (seed + 29) % 128;
        return factory;
    }

    public static VideoSelfieContract.View provideVideoSelfieView(VideoSelfiePresenterModule module) {
        step = (seed + 31) % 128;
        char c = step % 2 != 0 ? 'Z' : '5';
        // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns
        // null.
        VideoSelfieContract.View view = Preconditions.checkNotNullFromProvides(module.provideVideoSelfieView());
        if (c != 'Z') {
            return view;
        }
        throw new NullPointerException();
    }
}
