package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.AppConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.network.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.local.ImageType;
import com.telrofen.welcome_sdk.data.remote.UploadProgressEvent;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMode;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Presenter for uploading a captured ID, passport or document file. It picks the upload for the
 * current validation phase, drives the progress bar and sends the result to success or failure
 * handling.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Rolling counters that steer some of the branches below
    private static int primaryCounter;
    private static int secondaryCounter;

    private final BaseValidationContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AppConfig appConfig = AppConfig.getInstance();
    private final PublishSubject<UploadProgressEvent> recognitionResults;
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance()
            .getBackIdScanBus();
    /**
     * Applied only to a successful result. The delay overload used here does not delay errors, so
     * failures reach the error handler at once.
     */
    private long exitConfirmationDelayMs = 750;
    private Disposable themeSubscription;

    private IdCategory idCategory;
    private DocumentType documentType;
    private ValidationPhase validationPhase;

    /**
     * Every subscription goes into the shared composite, so disposing it cancels the upload, the
     * progress listener and any pending failure timer together.
     */
    private void uploadFile(final File file) {
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // fromCallable defers beforeUpload until subscription, so the upload work always comes
        // after it.
        disposables.add(Observable
                .fromCallable(this::prepareUpload)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ignored -> {
                    int next = secondaryCounter + 113;
                    primaryCounter = next % 128;
                    Observable<Boolean> observable = uploadForPhase(validationPhase, documentType, file);
                    if (next % 2 != 0) {
                        int trap = 97 / 0;
                    }
                    return observable;
                })
                .map(uploaded -> {
                    int next = primaryCounter + 61;
                    secondaryCounter = next % 128;
                    int nextParity = next % 2;
                    // The screen-closed event is sent before afterUpload runs and before the
                    // success delay starts.
                    sendUploadScreenClosed();
                    afterUpload();
                    next = primaryCounter + 51;
                    secondaryCounter = next % 128;
                    nextParity = next % 2;
                    return uploaded;
                })
                .delay(exitConfirmationDelayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onCompleted, error -> {
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int count = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int start = 602 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString(key, count, start, decoded);
                    Timber.e(error, ((String) decoded[0]).intern());
                    // The failure is passed to onUploadFailed only when a network is available.
                    // Otherwise only the no-network message is shown.
                    if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                        // onUploadFailed runs 500 ms after the error. This timer is in the same
                        // composite, so disposing it first means onUploadFailed is never called.
                        disposables.add(Single.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(tick -> {
                                    int timerStep = primaryCounter + 45;
                                    secondaryCounter = timerStep % 128;
                                    boolean trapped = timerStep % 2 == 0;
                                    onUploadFailed(error);
                                    if (trapped) {
                                        int trap = 94 / 0;
                                    }
                                    timerStep = primaryCounter + 33;
                                    secondaryCounter = timerStep % 128;
                                    int timerParity = timerStep % 2;
                                }, Timber::e));
                        int next = primaryCounter + 115;
                        secondaryCounter = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                    int next = primaryCounter + 53;
                    secondaryCounter = next % 128;
                    int nextParity = next % 2;
                    ((BaseActivity) view).showNoNetworkMessage();
                    next = secondaryCounter + 77;
                    primaryCounter = next % 128;
                    nextParity = next % 2;
                }));
        step = primaryCounter + 33;
        secondaryCounter = step % 128;
        parity = step % 2;
    }

    /**
     * Only the side effect of beforeUpload matters. The returned object is ignored by the flatMap
     * that follows.
     */
    private Object prepareUpload() throws Exception {
        beforeUpload();
        Object result = new Object();
        int step = primaryCounter + 99;
        secondaryCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    private void onCompleted(Boolean done) throws Exception {
        int step = secondaryCounter + 87;
        primaryCounter = step % 128;
        int parity = step % 2;
        onUploadSucceeded();
        step = secondaryCounter + 55;
        primaryCounter = step % 128;
        parity = step % 2;
    }

    /**
     * FRONT_ID and PASSPORT share the front upload screen. Any phase other than BACK_ID is
     * reported as a document capture.
     */
    private void sendUploadScreenClosed() {
        final ScreenName screen;
        final Modules module;

        switch (getValidationPhase()) {
            case FRONT_ID:
            case PASSPORT:
                screen = ScreenName.FRONT_ID_UPLOAD_PROGRESS;
                module = Modules.ID;
                break;
            case BACK_ID: {
                screen = ScreenName.BACK_ID_UPLOAD_PROGRESS;
                module = Modules.ID;
                int step = primaryCounter + 71;
                secondaryCounter = step % 128;
                int parity = step % 2;
                break;
            }
            default: {
                screen = ScreenName.DOCUMENT_UPLOAD_IN_PROGRESS;
                module = Modules.DOCUMENT_CAPTURE;
                int step = secondaryCounter + 79;
                primaryCounter = step % 128;
                int parity = step % 2;
                break;
            }
        }
        EventUtils.sendScreenClosed(getRepository(), screen, module);
    }

    private Observable<Boolean> uploadForPhase(final ValidationPhase step,
                                               final DocumentType documentType,
                                               final File file) {
        int next = secondaryCounter + 43;
        primaryCounter = next % 128;
        int parity = next % 2;

        // The bar is reset before the start notice so the view never shows progress left over from
        // an earlier upload.
        view.setUploadProgress(0);
        view.onUploadStarted(step);

        // The file upload fills the first half of the progress bar
        final UploadProgressRequestBody.UploadProgressListener listener = (transferred, total) -> {
            int progressStep = primaryCounter + 67;
            secondaryCounter = progressStep % 128;
            int progressParity = progressStep % 2;
            // total must be positive for a percentage in 0..100. For example, 300 of 600 bytes
            // rounds to 50, and the bar shows 25.
            final int delta = Math.round(transferred * 100.0F / total);
            view.setUploadProgress(delta / 2);
            progressStep = secondaryCounter + 79;
            primaryCounter = progressStep % 128;
            progressParity = progressStep % 2;
        };

        // Lets progress events be matched to this upload
        final int uploadRequestId = (int) (Math.random() * 1000) + 1;

        // Each call adds a new subscription to the shared subject. Null events and events for
        // other request ids are ignored.
        disposables.add(recognitionResults.subscribe(idResult -> {
            int counter = primaryCounter;
            int resultStep = counter + 125;
            secondaryCounter = resultStep % 128;
            int resultParity = resultStep % 2;

            if (idResult != null) {
                counter += 31;
                secondaryCounter = counter % 128;
                if (counter % 2 == 0) {
                    int requestId = idResult.requestId;
                    int trap = 87 / 0;
                    if (requestId != uploadRequestId) {
                        return;
                    }
                } else if (idResult.requestId != uploadRequestId) {
                    return;
                }
                resultStep = secondaryCounter + 91;
                primaryCounter = resultStep % 128;
                int result;
                if (resultStep % 2 == 0) {
                    // Recognition progress fills the second half of the bar. For example, progress
                    // 60 gives 80.
                    result = idResult.progress / 2 + 50;
                } else {
                    result = 121 - (idResult.progress - 4);
                }

                view.setUploadProgress(result);
            }

        }, Timber::e));

        // The factory reads idCategory and the auto-capture setting only when invoked, so the
        // config reflects their values at upload time. DOCUMENT never invokes it.
        Function0<FlowConfig> configFactory = () -> createFlowConfig(file, uploadRequestId, listener);

        switch (step) {
            case FRONT_ID: {
                Observable<Boolean> observable = uploadFrontId(configFactory.invoke(), ImageType.FRONT_ID);
                next = primaryCounter + 9;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    return observable;
                }
                throw null;
            }

            case BACK_ID:
                return uploadBackId(configFactory.invoke());

            case DOCUMENT:
                // The document path takes the raw file, listener and request id instead of a
                // FlowConfig.
                return uploadDocument(documentType, file, listener, uploadRequestId);

            case PASSPORT: {
                Observable<Boolean> observable = uploadFrontId(configFactory.invoke(), ImageType.PASSPORT);
                next = primaryCounter + 17;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    return observable;
                }
                ((Object) null).hashCode();
                throw null;
            }

            // Any other phase becomes an error Observable, which ends in the error handler of
            // uploadFile, not in an exception here.
            default: {
                char key = (char) (40956 - (ViewConfiguration.getScrollBarSize() >> 8));
                int count = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25;
                int start = 421 - TextUtils.indexOf("", '0', 0, 0);
                Object[] decoded = new Object[1];
                decodeString(key, count, start, decoded);
                String message = ((String) decoded[0]).intern();
                return Observable.error(new Exception(message));
            }
        }
    }

    /**
     * Capture mode is AUTO when ID auto-capture is enabled and MANUAL otherwise.
     */
    private FlowConfig createFlowConfig(File file, int requestId, UploadProgressRequestBody.UploadProgressListener listener) {
        FlowConfig config;
        config = new FlowConfig(file, idCategory,
                isIdAutoCaptureEnabled() ? CaptureMode.AUTO : CaptureMode.MANUAL, requestId, listener);
        return config;
    }

}
