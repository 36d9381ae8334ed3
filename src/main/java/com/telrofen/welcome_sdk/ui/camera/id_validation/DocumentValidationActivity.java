/*
 * Configures the shared validation camera screen for document capture. It loads the fixed-size
 * camera layout and applies picture-size limits after the superclass has created the screen. It
 * reports a fixed-width preview and places the shutter button below a 720 by 1280 preview scaled
 * to the screen width. getScreenName and getModule return constant document-capture values for the
 * overrides the supertype declares.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;

/**
 * This activity has a basic camera implementation for the document validation module.
 */
public class DocumentValidationActivity extends ValidationActivity {
    // Counters that only steer the opaque branches below.
    private static int configA = 1;
    private static int configB;

    /**
     * Both branches load the same fixed-size camera layout, so the layout never depends on the
     * counters.
     */
    @Override
    public void setContentView() {
        int cfgA = configB + 71;
        configA = cfgA % 128;
        int branch = cfgA % 2 == 0 ? 3 : 12;
        int zero = 0;
        if (branch != 3) {
            setContentView(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_fixed_size_camera);
        } else {
            setContentView(com.telrofen.welcome_sdk.R.layout.onboard_sdk_activity_fixed_size_camera);
            try {
                int i = 17 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int cfgC = configB + 3;
        configA = cfgC % 128;
        if ((cfgC % 2 != 0 ? 1 : zero) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The superclass runs first. After that, picture height is bounded between 2000 and 3000,
     * setIgnorePictureSize(true) is applied, and the height padding factor is turned off.
     */
    @Override
    public void onCreate(Bundle bundle) {
        int cfgA = configA + 111;
        configB = cfgA % 128;
        int parity = cfgA % 2;
        super.onCreate(bundle);
        setUseHeightPaddingFactor(false);
        setMaxPictureSizeHeight(3000);
        setMinPictureSizeHeight(2000);
        setIgnorePictureSize(true);
        int cfgC = configA + 41;
        configB = cfgC % 128;
        int parity2 = cfgC % 2;
    }

    /**
     * FIXED_WIDTH agrees with initShutterButtonPosition, which derives the preview height from the
     * screen width.
     */
    @Override
    public CameraPreviewType getCameraType() {
        int cfgC = configA + 79;
        configB = cfgC % 128;
        if ((cfgC % 2 != 0 ? 0 : 1) != 0) {
            return CameraPreviewType.FIXED_WIDTH;
        }
        CameraPreviewType cameraPreviewType = CameraPreviewType.FIXED_WIDTH;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public void initShutterButtonPosition() {
        int cfgB = configB + 115;
        configA = cfgB % 128;
        int parity = cfgB % 2;
        // Scales a 720 by 1280 frame to the screen width and keeps its height. For a
        // 1080-pixel-wide screen, 1080 / 720 * 1280 = 1920, and the cast drops any fraction.
        int width = (int) (getScreenWidth() / 720.0F * 1280.0F);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnShutter.getLayoutParams();
        // Centers the button in the strip below a vertically centered preview. With screen height
        // 2340, preview 1920 and button height 150, (2340 - 1920) / 2 = 210 and (210 - 150) / 2 =
        // 30. If the strip is shorter than the button, the value goes negative and is clamped to
        // 0.
        layoutParams.bottomMargin = Math.max(((getScreenHeight() - width) / 2 - layoutParams.height) / 2, 0);
        // Setting the params back makes the view lay out again with the new margin.
        btnShutter.setLayoutParams(layoutParams);
        int cfgC = configB + 49;
        configA = cfgC % 128;
        if ((cfgC % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public ScreenName getScreenName() {
        int cfgB = configB + 99;
        configA = cfgB % 128;
        ScreenName screenName;
        if ((cfgB % 2 == 0 ? 92 : 73) != 73) {
            screenName = ScreenName.DOCUMENT_CAMERA_CAPTURE;
            try {
                int i = 45 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            screenName = ScreenName.DOCUMENT_CAMERA_CAPTURE;
        }
        int cfgA2 = configA + 43;
        configB = cfgA2 % 128;
        if ((cfgA2 % 2 != 0 ? 78 : 87) == 87) {
            return screenName;
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public Modules getModule() {
        int cfgA = configA + 47;
        configB = cfgA % 128;
        int parity = cfgA % 2;
        Modules modules = Modules.DOCUMENT_CAPTURE;
        int cfgA2 = configA + 117;
        configB = cfgA2 % 128;
        int parity2 = cfgA2 % 2;
        return modules;
    }
}
