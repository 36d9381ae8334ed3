package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.Provides;

/**
 * Supplies the view given at construction wherever SelfieContract.View is injected.
 */
@Module
@DisableInstallInCheck
public class SelfiePresenterModule {

    private final SelfieContract.View view;

    public SelfiePresenterModule(SelfieContract.View view) {
        this.view = view;
    }

    @Provides
    SelfieContract.View provideSelfieView() {
        return view;
    }
}
