/*
 * Builds VideoStreamingManager instances for Dagger from an Application provider and an
 * IncodeWelcomeRepository provider. create wraps both providers in a factory, and get hands off to
 * provideManager. provideManager takes one value from each provider and passes both to
 * newInstance, which calls the constructor. Each method also updates the static counter and state
 * fields, which all instances share.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming;

import android.app.Application;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoStreamingManager_Factory implements Factory<VideoStreamingManager> {
    // Shared state stepped on every call; some values make a call throw instead of returning.
    private static int counter = 1;
    private static int state = 0;
    /**
     * Supplies the Application, and each provideManager call reads it once.
     */
    private final Provider<Application> applicationProvider;

    @Override // javax.inject.Provider
    public final VideoStreamingManager get() {
        int i = counter + 97;
        state = i % 128;
        int i2 = i % 2;
        // The counter and state steps around this call do not change the returned manager.
        VideoStreamingManager provideManager = provideManager();
        int i3 = counter + 87;
        state = i3 % 128;
        int i4 = i3 % 2;
        return provideManager;
    }

    /**
     * Stores both providers without calling them, so nothing is resolved until provideManager
     * runs.
     */
    public VideoStreamingManager_Factory(Provider<Application> provider, Provider<IncodeWelcomeRepository> provider2) {
        this.applicationProvider = provider;
        this.repositoryProvider = provider2;
    }

    /**
     * With counter 1, i is 110 and i2 is 0, so the first branch runs. newInstance then sets
     * counter to 31, which makes i3 86. That is even, so the inner check returns newInstance.
     */
    public final VideoStreamingManager provideManager() {
        int i = counter + 109;
        state = i % 128;
        int i2 = i % 2;
        if (!(i2 != 0)) {
            VideoStreamingManager newInstance = newInstance(this.applicationProvider.get(), this.repositoryProvider.get());
            int i3 = counter + 55;
            state = i3 % 128;
            if ((i3 % 2 != 0 ? '0' : 3) == 3) {
                return newInstance;
            }
            int i4 = 19 / 0;
            return newInstance;
        }
        newInstance(this.applicationProvider.get(), this.repositoryProvider.get());
        throw null;
    }

    /**
     * Supplies the repository passed as newInstance's second argument.
     */
    private final Provider<IncodeWelcomeRepository> repositoryProvider;

    public static VideoStreamingManager_Factory create(Provider<Application> provider, Provider<IncodeWelcomeRepository> provider2) {
        VideoStreamingManager_Factory videoStreamingManager_Factory = new VideoStreamingManager_Factory(provider, provider2);
        int i = counter + 21;
        state = i % 128;
        int i2 = i % 2;
        return videoStreamingManager_Factory;
    }

    /**
     * Starting from state 110, i is 159, which is odd, so the check picks '3' and the manager is
     * returned.
     */
    public static VideoStreamingManager newInstance(Application application, IncodeWelcomeRepository incodeWelcomeRepository) {
        VideoStreamingManager videoStreamingManager = new VideoStreamingManager(application, incodeWelcomeRepository);
        int i = state + 49;
        counter = i % 128;
        if ((i % 2 == 0 ? 'X' : '3') != 'X') {
            return videoStreamingManager;
        }
        throw null;
    }
}
