package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraContract;

/**
 * The QR code scan screen and its presenter.
 */
public interface QRCodeScanContract {

    interface View extends CameraContract.View {
        /** A QR code was read. */
        void onQrCodeScanned(String value);
    }
}
