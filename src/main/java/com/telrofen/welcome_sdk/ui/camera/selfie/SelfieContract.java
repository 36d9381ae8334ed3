package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.camera.CameraContract;

/**
 * The selfie capture screen and its presenter.
 */
public interface SelfieContract {

    interface View extends CameraContract.View {
        /** Tells the user how to place their face; the text is a string resource. */
        void showFeedback(int message);

        void showUploading();
    }
}
