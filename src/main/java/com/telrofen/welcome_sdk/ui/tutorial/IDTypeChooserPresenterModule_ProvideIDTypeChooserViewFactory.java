/*
 * Dagger factory that supplies the IDTypeChooserContract.View by delegating to the module's
 * provideIDTypeChooserView method. Both the instance get() and the static provideIDTypeChooserView
 * end in that one module call, so generated code can use either form.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory<IDTypeChooserContract.View> {
    private final IDTypeChooserPresenterModule module;

    public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        this.module = iDTypeChooserPresenterModule;
    }

    @Override // javax.inject.Provider
    public IDTypeChooserContract.View get() {
        return provideIDTypeChooserView(this.module);
    }

    public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        return new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(iDTypeChooserPresenterModule);
    }

    public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        // checkNotNullFromProvides makes a null returned by the module fail here rather than reach
        // the presenter. Each call asks the module again, and nothing is cached.
        return Preconditions.checkNotNullFromProvides(iDTypeChooserPresenterModule.provideIDTypeChooserView());
    }
}
