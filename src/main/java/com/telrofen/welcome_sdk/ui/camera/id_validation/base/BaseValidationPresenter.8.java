package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.IdCheckErrorType;
import com.telrofen.welcome_sdk.data.remote.errors.CameraFacingException;
import com.telrofen.welcome_sdk.data.remote.errors.IdCheckException;
import com.telrofen.welcome_sdk.data.remote.errors.IdGlareException;
import com.telrofen.welcome_sdk.data.remote.errors.MaskException;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityException;
import com.telrofen.welcome_sdk.data.remote.errors.RecognitionException;
import com.telrofen.welcome_sdk.data.remote.errors.SpoofException;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter for ID, passport and document capture. It turns scan statuses and thrown errors into
 * view states, and fills scanResult or documentResult along the way.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Shared branch counters; their parity selects between alternative code paths.
    private static int flowCounter;
    private static int flowIndex;

    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;

    private ValidationPhase validationPhase;

    private DocumentValidationResult documentResult;
    private final boolean recognitionEnabled;
    private final boolean maskEnabled;
    private IdScanResult scanResult;
    private IdCaptureKitAndroid captureKit;

    private boolean captureEnabled;

    /**
     * The file that uploadSavedScan passes back to uploadFile.
     */
    private File pendingFile;

    /**
     * Records the status on scanResult before doing anything else, so even a status with no
     * matching state stays recorded. scanResult must be non-null. Every DOCUMENT branch, and
     * status 7 in any phase, also writes documentResult, so that must be non-null too.
     */
    private void handleScanStatus(int scanStatus) {
        scanResult.scanStatus = scanStatus;
        // -1 is the generic failure. It skips the specific-status switch and is handled per phase
        // at the end, where the remaining attempts decide between a retryable error and a total
        // failure.
        if (scanStatus != -1) {
            // Status 11 comes from CameraFacingException. It is checked before the phase switch,
            // so it applies in every phase, DOCUMENT included.
            if (scanStatus == 11) {
                showState(ValidationState.ID_TYPE_UNACCEPTABLE);
                return;
            }
            switch (scanStatus) {
                // Only the two ID sides have a classification state. In other phases status 1 is
                // recorded and the view is left as it is.
                case 1:
                    switch (validationPhase) {
                        case ID_FRONT:
                            showState(ValidationState.ID_FRONT_CLASSIFICATION_ERROR);
                            return;
                        case ID_BACK:
                            showState(ValidationState.ID_BACK_CLASSIFICATION_ERROR);
                            return;
                        default:
                            return;
                    }

                case 2:
                    showState(ValidationState.ID_FRONT_NO_FACES_FOUND);
                    return;

                case 3:
                    switch (validationPhase) {
                        case ID_FRONT:
                            showState(ValidationState.ID_FRONT_GLARE_ERROR);
                            return;
                        case ID_BACK:
                            showState(ValidationState.ID_BACK_GLARE_ERROR);
                            return;
                        // DOCUMENT has no glare state of its own. The result is marked ERROR with
                        // a message and the generic document error is shown. The result is filled
                        // before showState, so it is complete when the state appears.
                        case DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            char keyChar = (char) (Color.argb(0, 0, 0, 0) + 62070);
                            int length = 32 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int offset = 203 - TextUtils.getOffsetBefore("", 0);
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            showState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            return;
                        }
                        case PASSPORT:
                            showState(ValidationState.PASSPORT_GLARE_ERROR);
                            return;
                        default:
                            return;
                    }

                case 4:
                    switch (validationPhase) {
                        case ID_FRONT:
                            showState(ValidationState.ID_FRONT_SHARPNESS_ERROR);
                            return;
                        case ID_BACK:
                            showState(ValidationState.ID_BACK_SHARPNESS_ERROR);
                            return;
                        // As with glare, a sharpness problem in DOCUMENT becomes the generic
                        // document error with its own message.
                        case DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int length = 36 - KeyEvent.normalizeMetaState(0);
                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 168;
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            showState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            int next = flowCounter + 19;
                            flowIndex = next % 128;
                            return;
                        }
                        case PASSPORT:
                            showState(ValidationState.PASSPORT_SHARPNESS_ERROR);
                            return;
                        default:
                            return;
                    }

                case 5:
                    switch (validationPhase) {
                        case ID_FRONT:
                            showState(ValidationState.ID_FRONT_SHADOW_ERROR);
                            return;
                        case ID_BACK:
                            showState(ValidationState.ID_BACK_SHADOW_ERROR);
                            return;
                        case DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            char keyChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int length = 33 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int offset = 235 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            showState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            return;
                        }
                        case PASSPORT:
                            showState(ValidationState.PASSPORT_SHADOW_ERROR);
                            return;
                        default:
                            return;
                    }

                // Status 6 ignores the phase and always shows the passport classification state.
                case 6:
                    showState(ValidationState.PASSPORT_CLASSIFICATION_ERROR);
                    return;

                // Status 7 ignores the phase. It always marks documentResult as ERROR and shows
                // the document error, even outside DOCUMENT.
                case 7: {
                    documentResult.resultCode = ResultCode.ERROR;
                    char keyChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                    int offset = Color.red(0) + 268;
                    Object[] decoded = new Object[1];
                    decodeString(keyChar, length, offset, decoded);
                    documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                    showState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                    return;
                }

                case 8:
                    switch (validationPhase) {
                        case ID_FRONT:
                            showState(ValidationState.ID_FRONT_READABILITY_ERROR);
                            return;
                        case ID_BACK:
                            showState(ValidationState.ID_BACK_READABILITY_ERROR);
                            return;
                        case PASSPORT:
                            showState(ValidationState.PASSPORT_READABILITY_ERROR);
                            return;
                        default:
                            return;
                    }

                // Any other status, for example 114, changes nothing beyond scanResult.scanStatus.
                default:
                    return;
            }
        }

        switch (validationPhase) {
            case ID_FRONT:
                // When no attempts remain the failure is final. Otherwise the user gets a
                // retryable error.
                if (getFrontIdScanAttemptsRemaining() == 0) {
                    int next = flowCounter + 89;
                    flowIndex = next % 128;
                    showState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                    int after = flowIndex + 95;
                    flowCounter = after % 128;
                    if (after % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return;
                }
                showState(ValidationState.ID_FRONT_VALIDATION_ERROR);
                return;

            case ID_BACK:
                if (getBackIdScanAttemptsRemaining() == 0) {
                    int next = flowIndex + 71;
                    flowCounter = next % 128;
                    showState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
                    if (next % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return;
                }
                showState(ValidationState.ID_BACK_VALIDATION_ERROR);
                return;

            case DOCUMENT: {
                documentResult.resultCode = ResultCode.ERROR;
                char keyChar = (char) Drawable.resolveOpacity(0, 0);
                int length = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int offset = android.os.Process.getGidForName("") + 317;
                Object[] decoded = new Object[1];
                decodeString(keyChar, length, offset, decoded);
                documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                showState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                return;
            }

            // Passport is checked against the front-ID attempt counter. It has no counter of its
            // own here.
            case PASSPORT:
                if (getFrontIdScanAttemptsRemaining() == 0) {
                    showState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                } else {
                    showState(ValidationState.PASSPORT_VALIDATION_ERROR);
                }
                return;

            default:
                return;
        }
    }

    /**
     * Logs the throwable first, then maps it to a status by type. The first matching instanceof
     * wins, so the order of these checks matters if any of these exceptions extend one another.
     */
    private void processError(Throwable throwable) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char keyChar = (char) (59233 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int length = 21 - ExpandableListView.getPackedPositionChild(0L);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 351 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(keyChar, length, offset, decoded);
        Timber.e(throwable, ((String) decoded[0]).intern());

        // The status numbers follow the code, not the exception names. RecognitionException maps
        // to 3 (glare states), IdGlareException to 4 (sharpness states) and MaskException to 5
        // (shadow states).
        if (throwable instanceof RecognitionException) {
            handleScanStatus(3);
            return;
        }

        if (throwable instanceof IdGlareException) {
            handleScanStatus(4);
            int next = flowIndex + 105;
            flowCounter = next % 128;
            return;
        }

        if (throwable instanceof MaskException) {
            handleScanStatus(5);
            return;
        }

        if (throwable instanceof ReadabilityException) {
            int next = flowCounter + 117;
            flowIndex = next % 128;
            if (next % 2 == 0) {
                handleScanStatus(114);
                return;
            }
            handleScanStatus(8);
            return;
        }

        if (throwable instanceof CameraFacingException) {
            handleScanStatus(11);
            return;
        }

        // Only three error types are mapped. An IdCheckException of any other type returns without
        // changing the view or scanResult.
        if (throwable instanceof IdCheckException) {
            IdCheckException checkException = (IdCheckException) throwable;
            if (checkException.getErrorType().equals(IdCheckErrorType.CLASSIFICATION)) {
                handleScanStatus(1);
                return;
            }
            if (checkException.getErrorType().equals(IdCheckErrorType.PASSPORT_CLASSIFICATION)) {
                handleScanStatus(6);
                return;
            }
            if (checkException.getErrorType().equals(IdCheckErrorType.DOCUMENT)) {
                handleScanStatus(7);
            }
            return;
        }

        // Only the selected status code goes on to read the body. Any other HTTP code is handled
        // as the generic -1.
        if (throwable instanceof HttpException) {
            int next = flowCounter + 45;
            flowIndex = next % 128;
            HttpException httpException = (HttpException) throwable;
            if (next % 2 == 0) {
                if (httpException.code() != 1778) {
                    handleScanStatus(-1);
                    return;
                }
            } else {
                if (httpException.code() != 400) {
                    handleScanStatus(-1);
                    return;
                }
            }

            try {
                // A missing body or a body that is not JSON throws inside this try. The exception
                // is logged and then handled as -1 below.
                JSONObject errorObject = new JSONObject(httpException.response().errorBody().string());
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char keyKeyChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                int keyOffset = 372 - (android.os.Process.myTid() >> 22);
                Object[] decodedKey = new Object[1];
                decodeString(keyKeyChar, keyLength, keyOffset, decodedKey);
                // optInt returns 0 when the key is absent, so a body without the field falls
                // through to -1. Only the value 4019 maps to status 2, the front-side no-faces
                // state.
                if (errorObject.optInt(((String) decodedKey[0]).intern()) == 4019) {
                    handleScanStatus(2);
                    return;
                }
                handleScanStatus(-1);
                return;
            } catch (Exception e) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char logKeyChar = (char) (29025 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int logLength = 20 - View.combineMeasuredStates(0, 0);
                int logOffset = ExpandableListView.getPackedPositionChild(0L) + 379;
                Object[] decodedLog = new Object[1];
                decodeString(logKeyChar, logLength, logOffset, decodedLog);
                Timber.e(e, ((String) decodedLog[0]).intern());
            }
            handleScanStatus(-1);
            return;
        }

        // A spoof result bypasses handleScanStatus and the attempt counters. The server's status
        // is copied to scanResult, and every phase goes straight to its total-failure state.
        if (throwable instanceof SpoofException) {
            int next = flowIndex + 51;
            flowCounter = next % 128;
            scanResult.scanStatus = ((SpoofException) throwable).getScanStatus();
            if (next % 2 != 0) {
                validationPhase.ordinal();
                int failure = 87 / 0;
            }
            switch (validationPhase) {
                case ID_FRONT:
                    showState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                    return;

                case ID_BACK:
                    showState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
                    return;

                case DOCUMENT:
                    showState(ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE);
                    return;

                case PASSPORT:
                    showState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                    return;

                default:
                    return;
            }
        }

        // Every throwable not matched above becomes the generic -1.
        if (!(throwable instanceof NoConnectivityException)) {
            handleScanStatus(-1);
            return;
        }

        // A connectivity loss only shows a snackbar. The view state and scanResult.scanStatus are
        // left untouched, so the user can retry.
        int next = flowCounter + 15;
        flowIndex = next % 128;
        view.showNoNetworkSnackbar();
    }

    /**
     * Stores the captured image for the current phase. ID and passport keep both a base64 copy and
     * the path on scanResult. DOCUMENT keeps only the path on documentResult.
     */
    private void storeIdImage(File imagePath) {
        int next = flowCounter + 63;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            switch (validationPhase) {
                case ID_FRONT:
                case ID_BACK:
                case PASSPORT:
                    Bitmap idImage = BitmapUtils.getBitmapFromFile(imagePath);
                    scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(idImage);
                    scanResult.idImagePath = imagePath.getPath();
                    return;

                case DOCUMENT: {
                    documentResult.documentPath = imagePath.getPath();
                    int after = flowCounter + 21;
                    flowIndex = after % 128;
                    if (after % 2 != 0) {
                        return;
                    }
                    int failure = 7 / 0;
                    return;
                }

                // Any other phase stores nothing and only logs.
                default: {
                    char keyChar = (char) (56736 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24;
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 398;
                    Object[] decoded = new Object[1];
                    decodeString(keyChar, length, offset, decoded);
                    Timber.e(((String) decoded[0]).intern());
                    return;
                }
            }
        }
        validationPhase.ordinal();
        throw new NullPointerException();
    }

    @Override
    public void uploadSavedScan() {
        int next = flowCounter + 29;
        flowIndex = next % 128;
        uploadFile(pendingFile);
        int after = flowIndex + 9;
        flowCounter = after % 128;
    }

    @Override
    public boolean showIdOverlay() {
        int state = flowIndex;
        int next = state + 53;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            boolean overlay = captureEnabled;
            flowCounter = (state + 105) % 128;
            return overlay;
        }
        throw new NullPointerException();
    }

}
