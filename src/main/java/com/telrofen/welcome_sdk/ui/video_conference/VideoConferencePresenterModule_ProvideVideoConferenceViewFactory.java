/*
 * Dagger factory that supplies the conference view from a VideoConferencePresenterModule. get
 * delegates to getView, which calls the static provideVideoConferenceView. That method calls the
 * module's @Provides method and passes its result through Preconditions.checkNotNullFromProvides,
 * so a null view fails there instead of being injected. The static counters flag and counter are
 * rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements Factory {
    private static int counter;
    private static int flag = 1;
    private final VideoConferencePresenterModule module;

    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule videoConferencePresenterModule) {
        this.module = videoConferencePresenterModule;
    }

    public final VideoConferenceContract.View getView() {
        flag = (counter + 61) % 128;
        VideoConferenceContract.View provideVideoConferenceView = provideVideoConferenceView(this.module);
        flag = (counter + 1) % 128;
        return provideVideoConferenceView;
    }

    /**
     * Wraps the module; the factory holds no other state besides the static counters.
     */
    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule videoConferencePresenterModule) {
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory factory = new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(videoConferencePresenterModule);
        flag = (counter + 23) % 128;
        return factory;
    }

    /**
     * The branch depends on counter's parity at call time. After a first get, counter is 62, so i
     * is 181, which is odd, and the view is returned.
     */
    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule videoConferencePresenterModule) {
        int i = counter + 119;
        flag = i % 128;
        boolean even = i % 2 == 0;
        VideoConferenceContract.View view = Preconditions.checkNotNullFromProvides(videoConferencePresenterModule.provideVideoConferenceView());
        if (!even) {
            return view;
        }
        throw null;
    }

    @Override
    public final Object get() {
        // On the first call, flag is 1, so i is 62, which is even, and the else branch fetches the
        // view through getView.
        int i = flag + 61;
        counter = i % 128;
        VideoConferenceContract.View view;
        if (i % 2 != 0) {
            view = getView();
            int unreachable = 94 / 0;
        } else {
            view = getView();
        }
        int i3 = counter + 43;
        flag = i3 % 128;
        return view;
    }
}
