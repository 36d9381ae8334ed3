/*
 * Dagger factory that builds IDTypeChooserPresenter from two providers, one for
 * IncodeWelcomeRepository and one for the chooser's view. get() resolves both and passes them to
 * newInstance, which calls the presenter's constructor directly.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IDTypeChooserPresenter_Factory implements Factory<IDTypeChooserPresenter> {
    private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
    private final Provider<IDTypeChooserContract.View> viewProvider;

    public IDTypeChooserPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<IDTypeChooserContract.View> provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    @Override // javax.inject.Provider
    public IDTypeChooserPresenter get() {
        // Every get() builds a new presenter and queries both providers again. The repository is
        // fetched before the view, in the same order as the constructor's parameters.
        return newInstance(this.mIncodeWelcomeRepositoryProvider.get(), this.viewProvider.get());
    }

    public static IDTypeChooserPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<IDTypeChooserContract.View> provider2) {
        return new IDTypeChooserPresenter_Factory(provider, provider2);
    }

    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IDTypeChooserContract.View view) {
        return new IDTypeChooserPresenter(incodeWelcomeRepository, view);
    }
}
