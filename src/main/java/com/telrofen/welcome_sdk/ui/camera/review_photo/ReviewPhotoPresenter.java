/*
 * Shows the user the saved image of a document. loadPhoto builds the file for the document type's
 * image name inside the repository's images directory, decodes it and passes the bitmap to the
 * view. A missing file and a null bitmap both lead to showPhotoMissing, so the view always gets
 * exactly one of its two calls.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;

import javax.inject.Inject;

/**
 * Loads the picture taken for the document so the user can check it.
 */
public class ReviewPhotoPresenter {

    private final IncodeWelcomeRepository repository;
    private final ReviewPhotoContract.View view;

    @Inject
    public ReviewPhotoPresenter(IncodeWelcomeRepository repository, ReviewPhotoContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    public void loadPhoto(DocumentType documentType) {
        File file = FileUtils.getFile(repository.getImagesDirectory(), documentType.getImageFilename());
        // The exists check keeps a file that is not there from being decoded at all.
        Bitmap photo = file.exists() ? BitmapUtils.getBitmapFromFile(file) : null;
        if (photo != null) {
            view.showPhoto(photo);
        } else {
            view.showPhotoMissing();
        }
    }
}
