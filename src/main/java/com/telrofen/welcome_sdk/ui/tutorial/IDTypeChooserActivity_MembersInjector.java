/*
 * Dagger member injection for IDTypeChooserActivity: injectMembers takes a presenter from the
 * stored provider and passes it to the static injectMPresenter, which assigns it straight to the
 * activity's mPresenter field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDTypeChooserActivity_MembersInjector implements MembersInjector<IDTypeChooserActivity> {
    private final Provider<IDTypeChooserPresenter> mPresenterProvider;

    public IDTypeChooserActivity_MembersInjector(Provider<IDTypeChooserPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<IDTypeChooserActivity> create(Provider<IDTypeChooserPresenter> provider) {
        return new IDTypeChooserActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(IDTypeChooserActivity iDTypeChooserActivity) {
        // The provider is asked again on every injection, so whether activities share one
        // presenter or each get a new one depends on the provider supplied to the constructor.
        injectMPresenter(iDTypeChooserActivity, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(IDTypeChooserActivity iDTypeChooserActivity, IDTypeChooserPresenter iDTypeChooserPresenter) {
        iDTypeChooserActivity.mPresenter = iDTypeChooserPresenter;
    }
}
