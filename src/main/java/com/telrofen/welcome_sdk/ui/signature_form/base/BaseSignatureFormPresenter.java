/*
 * Presenter for the signature form screens: injection hands it the repository and the view, which
 * it keeps in final fields, and it declares no other members.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Inject;

/**
 * Presenter of the signature form screens.
 */
public class BaseSignatureFormPresenter {

    private final IncodeWelcomeRepository repository;
    private final BaseSignatureFormContract.View view;

    @Inject
    public BaseSignatureFormPresenter(IncodeWelcomeRepository repository, BaseSignatureFormContract.View view) {
        this.repository = repository;
        this.view = view;
    }
}
