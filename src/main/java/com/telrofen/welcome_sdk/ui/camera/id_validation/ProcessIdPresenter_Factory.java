/*
 * Dagger factory for ProcessIdPresenter. It keeps providers for the repository and the view. Each
 * get pulls one of each and passes them to the presenter constructor through newInstance, so every
 * call builds a new presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessIdPresenter_Factory implements Factory {
    // Counters that only steer the opaque branches below.
    private static int counterA;
    private static int counterB = 1;
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    /**
     * Supplies the view argument; ProcessIdPresenterModule_ProvideProcessIdViewFactory in this
     * package produces values of this type.
     */
    private final Provider<ProcessIdContract.View> viewProvider;

    @Override
    public final Object get() {
        int i2 = counterB + 97;
        counterA = i2 % 128;
        if ((i2 % 2 != 0 ? 30 : 44) == 44) {
            ProcessIdPresenter presenter = getPresenter();
            int i4 = counterA + 69;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            return presenter;
        }
        getPresenter();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<ProcessIdContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public final ProcessIdPresenter getPresenter() {
        int i = counterB + 97;
        counterA = i % 128;
        int i2 = i % 2;
        // The repository provider is read before the view provider, matching the constructor's
        // argument order, and both are queried afresh on every call.
        ProcessIdPresenter presenter = newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
        int i3 = counterB + 103;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return presenter;
    }

    /**
     * Only stores the two providers; nothing is fetched until get runs.
     */
    public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<ProcessIdContract.View> provider2) {
        ProcessIdPresenter_Factory processIdPresenter_Factory = new ProcessIdPresenter_Factory(provider, provider2);
        int i2 = counterA + 35;
        counterB = i2 % 128;
        if ((i2 % 2 == 0 ? 4 : 18) != 4) {
            return processIdPresenter_Factory;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Static so a presenter can be built from ready dependencies without any providers; no
     * argument is checked for null here.
     */
    public static ProcessIdPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, ProcessIdContract.View view) {
        ProcessIdPresenter processIdPresenter = new ProcessIdPresenter(incodeWelcomeRepository, view);
        int i2 = counterA + 97;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return processIdPresenter;
    }
}
