/*
 * Dagger members injector that gives a ProcessIdActivity its presenter. create wraps a presenter
 * Provider. Each injectMembers call fetches one presenter from it and writes it into the
 * activity's presenter field through the static injectMPresenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessIdActivity_MembersInjector implements MembersInjector {
    // Counters that only steer the opaque branches below.
    private static int counterA = 1;
    private static int counterB;
    /**
     * Queried only when an activity is injected, not when the injector is built.
     */
    private final Provider<ProcessIdPresenter> mPresenterProvider;

    /**
     * Untyped entry point that casts to ProcessIdActivity, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public final void injectMembers(Object instance) {
        int i = counterA + 23;
        counterB = i % 128;
        int branch = i % 2 != 0 ? 21 : 40;
        injectMembers((ProcessIdActivity) instance);
        if (branch != 40) {
            try {
                int j = 17 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    /**
     * Returns the injector typed for ProcessIdActivity; the provider is stored without a null
     * check.
     */
    public static MembersInjector<ProcessIdActivity> create(Provider<ProcessIdPresenter> provider) {
        ProcessIdActivity_MembersInjector delegateFactory = new ProcessIdActivity_MembersInjector(provider);
        int i = counterA + 3;
        counterB = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 0) {
            return delegateFactory;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void injectMembers(ProcessIdActivity processIdActivity) {
        int i3 = counterA + 81;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        // The provider is asked on every injection, and whether that yields a new or a shared
        // presenter is up to the provider.
        injectMPresenter(processIdActivity, this.mPresenterProvider.get());
        int i6 = counterB + 67;
        counterA = i6 % 128;
        if ((i6 % 2 == 0 ? 33 : 42) != 33) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Assigns the field directly instead of through a setter, which requires presenter to be
     * non-private; any presenter already there is simply replaced.
     */
    public static void injectMPresenter(ProcessIdActivity processIdActivity, ProcessIdPresenter processIdPresenter) {
        int i2 = counterA + 21;
        counterB = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        processIdActivity.presenter = processIdPresenter;
        if (i3 == 0) {
            int i5 = counterA + 1;
            counterB = i5 % 128;
            int i6 = i5 % 2;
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
