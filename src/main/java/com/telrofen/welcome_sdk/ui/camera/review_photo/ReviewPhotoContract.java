package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The screen where the user looks at the picture just taken, and its presenter.
 */
public interface ReviewPhotoContract {

    interface View extends BaseView {
        void showPhoto(Bitmap photo);

        void showPhotoMissing();
    }
}
