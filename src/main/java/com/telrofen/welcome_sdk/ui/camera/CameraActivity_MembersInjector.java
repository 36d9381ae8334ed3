/*
 * Dagger members injector that sets the videoStreamingManager field of a CameraActivity from the
 * Provider passed to its constructor. The untyped injectMembers casts its argument and forwards to
 * the typed overload, which calls the static injectVideoStreamingManager. That static method can
 * also be called on its own. The two static counters are shared by every instance and are
 * rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.camera;

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector {
    // Opaque control-flow counters.
    private static int flowCounter;
    private static int flowState = 1;
    private final Provider<VideoStreamingManager> videoStreamingManagerProvider;

    @Override
    public final void injectMembers(Object instance) {
        // Both counters are kept modulo 128, so they stay in 0..127; for example flowState 1 plus
        // 113 gives 114, and 114 % 128 stays 114.
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        // The cast throws ClassCastException when Dagger hands over anything other than a
        // CameraActivity.
        injectMembers((CameraActivity) instance);
        int exitStep = flowCounter + 95;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    public CameraActivity_MembersInjector(Provider<VideoStreamingManager> provider) {
        this.videoStreamingManagerProvider = provider;
    }

    /**
     * Static factory: it wraps the given provider in a new injector, so each injector keeps its
     * own provider reference.
     */
    public static MembersInjector<CameraActivity> create(Provider<VideoStreamingManager> provider) {
        CameraActivity_MembersInjector cameraActivity_MembersInjector = new CameraActivity_MembersInjector(provider);
        int step = flowCounter + 85;
        flowState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return cameraActivity_MembersInjector;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * provider.get() is called once per injection, so the provider's scoping decides whether
     * several activities share one manager.
     */
    public final void injectMembers(CameraActivity cameraActivity) {
        int step = flowCounter + 7;
        flowState = step % 128;
        if ((step % 2 == 0 ? 67 : 19) != 67) {
            injectVideoStreamingManager(cameraActivity, this.videoStreamingManagerProvider.get());
        } else {
            injectVideoStreamingManager(cameraActivity, this.videoStreamingManagerProvider.get());
            try {
                int quotient = 57 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int exitStep = flowState + 3;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * The field is assigned directly, so it must be reachable from this package; each call
     * overwrites the previous value, and a null argument is stored as it is.
     */
    public static void injectVideoStreamingManager(CameraActivity cameraActivity, VideoStreamingManager videoStreamingManager) {
        int step = flowCounter + 101;
        flowState = step % 128;
        int branch = step % 2 == 0 ? 44 : 51;
        int zero = 0;
        cameraActivity.videoStreamingManager = videoStreamingManager;
        if (branch != 51) {
            try {
                int quotient = 75 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int exitStep = flowCounter + 23;
        flowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : zero) == 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
