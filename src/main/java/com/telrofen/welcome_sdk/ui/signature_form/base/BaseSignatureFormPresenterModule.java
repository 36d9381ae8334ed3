package com.telrofen.welcome_sdk.ui.signature_form.base;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link BaseSignatureFormPresenter}.
 */
@Module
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
