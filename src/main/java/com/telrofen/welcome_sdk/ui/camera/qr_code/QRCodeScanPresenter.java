/*
 * Turns camera preview frames into QR code text. init switches processing on; processPreviewFrame
 * runs readQrCode on each frame, reports the frame done, drops frames without a code, then on the
 * main thread switches processing off and hands the value to the view. No picture is taken on this
 * screen, so the capture callbacks do nothing.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Looks for a QR code in each preview frame and hands the first one read to the screen.
 */
public class QRCodeScanPresenter extends CameraPresenter {

    private final BarcodeDetector barcodeDetector;
    private final QRCodeScanContract.View view;

    @Inject
    public QRCodeScanPresenter(IncodeWelcomeRepository repository, BarcodeDetector barcodeDetector,
                               QRCodeScanContract.View view) {
        super(view, repository);
        this.barcodeDetector = barcodeDetector;
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        enableProcessing(true);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, Runnable frameProcessed) {
        // frameProcessed runs for each frame before the filter, so the caller hears of every frame
        // whether or not it held a code.
        return frameStream.map(frame -> {
            String value = readQrCode(frame);
            frameProcessed.run();
            return value;
        }).filter(value -> !value.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .map(value -> {
                    // Processing is switched off before the view gets the value, reversing what
                    // init did.
                    enableProcessing(false);
                    view.onQrCodeScanned(value);
                    return value;
                });
    }

    /**
     * The text of the QR code on the frame, or "" when there is none.
     */
    private String readQrCode(Bitmap frame) {
        // A detector that isn't operational yields "", which the filter in processPreviewFrame
        // drops, so such frames are skipped rather than failing.
        if (!barcodeDetector.isOperational()) {
            return "";
        }
        SparseArray<Barcode> barcodes = barcodeDetector.detect(new Frame.Builder().setBitmap(frame).build());
        for (int i = 0; i < barcodes.size(); i++) {
            Barcode barcode = barcodes.valueAt(i);
            // The first QR code with a raw value wins and other formats are skipped; an array
            // holding a product barcode and a QR code gives the QR code's text.
            if (barcode.format == Barcode.QR_CODE && barcode.rawValue != null) {
                return barcode.rawValue;
            }
        }
        return "";
    }

    @Override
    public void takePicture() {
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
    }
}
