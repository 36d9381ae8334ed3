/*
 * Dagger members injector for ReferredToExecutiveActivity. create wraps a presenter Provider, and
 * injectMembers fetches a presenter from it. The static injectMPresenter then stores that
 * presenter in the activity's mPresenter field.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferredToExecutiveActivity_MembersInjector implements MembersInjector {
    // Counters that only steer the opaque branches below.
    private static int counterA = 1;
    private static int counterB;
    /**
     * Held until injection time, so the presenter is fetched per injection and not at
     * construction.
     */
    private final Provider<ReferredToExecutivePresenter> mPresenterProvider;

    /**
     * Casts the untyped instance to ReferredToExecutiveActivity before delegating, so any other
     * type fails with ClassCastException.
     */
    @Override
    public final void injectMembers(Object instance) {
        int i = counterA + 93;
        counterB = i % 128;
        int parity = i % 2;
        int zero = 0;
        int branch = parity != 0 ? 0 : 1;
        // The injection happens before any counter check, so the field is set whichever branch
        // follows.
        injectMembers((ReferredToExecutiveActivity) instance);
        if (branch != 0) {
            int j = counterA + 95;
            counterB = j % 128;
            if ((j % 2 == 0 ? 1 : zero) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the provider as given, with no null check; a null provider fails only when
     * injectMembers calls get.
     */
    public ReferredToExecutiveActivity_MembersInjector(Provider<ReferredToExecutivePresenter> provider) {
        this.mPresenterProvider = provider;
    }

    /**
     * Returns a new injector on each call; separate injectors share only the static counters.
     */
    public static MembersInjector<ReferredToExecutiveActivity> create(Provider<ReferredToExecutivePresenter> provider) {
        ReferredToExecutiveActivity_MembersInjector referredToExecutiveActivity_MembersInjector = new ReferredToExecutiveActivity_MembersInjector(provider);
        int i = counterA + 11;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            return referredToExecutiveActivity_MembersInjector;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Both branches make the same injectMPresenter call, so each injection asks the provider
     * exactly once.
     */
    public final void injectMembers(ReferredToExecutiveActivity referredToExecutiveActivity) {
        int i = counterA + 73;
        counterB = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 1) {
            injectMPresenter(referredToExecutiveActivity, this.mPresenterProvider.get());
            return;
        }
        injectMPresenter(referredToExecutiveActivity, this.mPresenterProvider.get());
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Static so it can run without an injector; it writes the field directly, so mPresenter must
     * stay visible to this package.
     */
    public static void injectMPresenter(ReferredToExecutiveActivity referredToExecutiveActivity, ReferredToExecutivePresenter referredToExecutivePresenter) {
        int j = counterB + 83;
        counterA = j % 128;
        int flag = j % 2 == 0 ? 1 : 0;
        // Plain assignment: a second injection replaces the first presenter, and a null presenter
        // is stored as is.
        referredToExecutiveActivity.mPresenter = referredToExecutivePresenter;
        if (flag != 1) {
            int i = counterB + 83;
            counterA = i % 128;
            if ((i % 2 == 0 ? 13 : 9) != 13) {
                return;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
