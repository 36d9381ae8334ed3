/*
 * Screen that reads a QR code with the camera and stores it. onCreate injects the presenter
 * through a Dagger component built from the SDK's repository component, lets it switch processing
 * on, then starts the camera in the preview container with it. When the presenter reports a code,
 * the code goes into the repository and the screen finishes without setting a result, so callers
 * read it back from the repository, not from a result intent.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import javax.inject.Inject;

/**
 * Reads the QR code of an ID with the camera.
 */
public class QRCodeScanActivity extends CameraActivity implements QRCodeScanContract.View {

    @Inject
    QRCodeScanPresenter qrCodeScanPresenter;

    @Override
    public void setContentView() {
        setContentView(R.layout.onboard_sdk_activity_qr_code_scan);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerQRCodeScanComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .qRCodeScanPresenterModule(new QRCodeScanPresenterModule(this))
                .build()
                .inject(this);
        // init comes before startCamera is given the presenter.
        qrCodeScanPresenter.init(getIntent());
        startCamera((ViewGroup) findViewById(R.id.previewContainer), qrCodeScanPresenter, false);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.QR_SCAN;
    }

    @Override
    public Modules getModule() {
        return Modules.QR_SCAN;
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
    }

    @Override
    public void onQrCodeScanned(String value) {
        getRepo().setQrCode(value);
        finish();
    }

    @Override
    protected void onDestroy() {
        qrCodeScanPresenter.onDestroy();
        super.onDestroy();
    }
}
