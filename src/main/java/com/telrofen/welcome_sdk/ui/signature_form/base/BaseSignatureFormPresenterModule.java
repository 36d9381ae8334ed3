package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link BaseSignatureFormPresenter}.
 */
@Module
@DisableInstallInCheck
public class BaseSignatureFormPresenterModule {

    private final BaseSignatureFormContract.View mView;

    public BaseSignatureFormPresenterModule(BaseSignatureFormContract.View view) {
        mView = view;
    }

    @Provides
    BaseSignatureFormContract.View provideSignatureFormView() {
        return mView;
    }
}
