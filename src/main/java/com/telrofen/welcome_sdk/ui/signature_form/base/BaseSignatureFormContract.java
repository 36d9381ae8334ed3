package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The signature form screens and their presenter.
 */
public interface BaseSignatureFormContract {

    interface View extends BaseView {
    }
}
