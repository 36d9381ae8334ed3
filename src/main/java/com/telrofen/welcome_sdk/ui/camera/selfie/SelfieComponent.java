/*
 * Dagger component for the selfie screen: it combines the repository component with
 * SelfiePresenterModule's view to inject SelfieActivity.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;

import com.telrofen.welcome_sdk.ui.ScreenScope;

import dagger.Component;

@ScreenScope
@Component(dependencies = IncodeWelcomeRepositoryComponent.class, modules = SelfiePresenterModule.class)
public interface SelfieComponent {
    void inject(SelfieActivity activity);
}
