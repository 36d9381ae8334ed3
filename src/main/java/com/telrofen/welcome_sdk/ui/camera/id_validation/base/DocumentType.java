/*
 * Each capture kind with the fixed file name its image is saved under;
 * ReferredToExecutivePresenter joins getImageFilename to the repository's images directory, so a
 * changed name changes where a saved picture is looked for.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * A captured document, and the file its image is saved in.
 */
public enum DocumentType {
    FRONT_ID("id_front.jpg"),
    BACK_ID("id_back.jpg"),
    PASSPORT("passport.jpg"),
    ADDRESS_STATEMENT("address_statement.jpg"),
    MEDICAL_DOC("medical_document.jpg"),
    PAYMENT_PROOF("payment_proof.jpg"),
    OTHER_DOCUMENT_1("other_document_1.jpg"),
    OTHER_DOCUMENT_2("other_document_2.jpg"),
    OTHER_DOCUMENT_3("other_document_3.jpg");

    private final String imageFilename;

    DocumentType(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getImageFilename() {
        return imageFilename;
    }
}
