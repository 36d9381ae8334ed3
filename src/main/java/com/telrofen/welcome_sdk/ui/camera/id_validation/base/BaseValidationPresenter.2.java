package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUris;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlag;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlagValue;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlags;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for the ID validation camera screen. It reads the scan settings from the launch
 * intent, runs the capture timers and tracks whether processing should restart after a pause.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private static final long IDLE_TIMEOUT_SECONDS = 60;
    /**
     * The capture hint is only scheduled when the auto-capture timeout is at least this many
     * seconds.
     */
    private static final int MIN_TIMEOUT_FOR_CAPTURE_HINT_SEC = 15;

    private static int stepCounter;
    private static int stepParity;

    private final String tag = BaseValidationPresenter.class.getName();

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();

    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome welcome;
    private final DelayedOnboardingRepository localRepository;
    private final PublishSubject<RemoteEvent> pictureSubject;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final BaseValidationContract.View view;

    private final boolean captureOnlyMode;
    private final boolean delayedMode;

    private IdScanResult scanResult;
    private DocumentValidationResult documentResult;

    private Uri intentUri = null;
    private boolean hasIntentUri = false;

    private IdCategory idCategory;
    private IdScan.IdType chosenIdType;
    private boolean autoCaptureFlag;
    private boolean spoofFlag;
    private boolean themeFlag;


    private IdCaptureKitAndroid captureKit;

    private boolean resumeRequested;
    private boolean processingStarted;

    private int overlayWidth = 0;
    private int overlayHeight = 0;
    private long exitDelay = 750L;

    private IdScan.ScanStep scanStep;
    private IdScan.AutocaptureUXMode uxMode;

    private Disposable shutterTimerDisposable;
    private Disposable captureHintDisposable;


    private Disposable idleTimerDisposable;


    private ValidationPhase validationPhase;

    private int captureTries;
    private int captureRetries;
    private int retryCount;
    private int rescanCount;

    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository repository,
                                   PublishSubject<RemoteEvent> pictureSubject,
                                   Observable<IdCaptureKitAndroid> idCaptureKitObservable,
                                   BaseValidationContract.View view) {
        super(view, repository);
        this.repository = repository;
        this.welcome = IncodeWelcome.getInstance();
        localRepository = welcome.getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository();
        this.internalConfig = welcome.getInternalConfig();
        this.pictureSubject = pictureSubject;
        this.view = view;

        // The capture kit arrives asynchronously, so captureKit stays null until the observable
        // emits. Errors are only logged, and the subscription is cleared in onDestroy.
        subscriptions.add(idCaptureKitObservable.subscribe(kit -> captureKit = kit, Timber::e));

        // Mark the presenter as not started.
        enableProcessing(false);

        // Check configuration flags.
        captureOnlyMode = welcome.isCaptureOnlyMode();
        delayedMode = welcome.isDelayedMode();

        // Capture-only mode drops the default 750 exit delay to zero.
        if (captureOnlyMode) {
            exitDelay = 0L;
        }
    }


    @Override
    public Point getDesiredPreviewSize(boolean defaultValue) {
        return super.getDesiredPreviewSize(defaultValue);
    }

    private int idAutoCaptureTimeoutSeconds() {
        return internalConfig.getIdAutoCaptureTimeout();
    }

    // ------------------- Lifecycle -------------------
    @Override
    public void init(Intent intent) {
        scanResult = new IdScanResult();
        // The document result starts as ERROR.
        documentResult = new DocumentValidationResult(ResultCode.ERROR);

        // This reads the activity's own intent, not the intent passed to init. hasIntentUri stays
        // false when no URI is found.
        intentUri = IntentUris.fromIntent(view.getActivity().getIntent());
        if (intentUri != null) {
            hasIntentUri = true;
        }

        // decodeString fills the one-element array with the extra key. The cast assumes it stores
        // a String there.
        Object[] categoryExtra = new Object[1];
        decodeString((char) Color.argb(0, 0, 0, 0), 15 - View.MeasureSpec.getSize(0), Color.red(0), categoryExtra);
        idCategory = (IdCategory) intent.getSerializableExtra(((String) categoryExtra[0]).intern());
        chosenIdType = repository.getUserChosenIdType(idCategory);

        scanResult.idCategory = idCategory;
        scanResult.chosenIdType = chosenIdType;

        float scrollFriction = ViewConfiguration.getScrollFriction();
        char scanStepChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 496);
        int scanStepLength = 13 - TextUtils.indexOf("", "", 0, 0);
        float secondScrollFriction = ViewConfiguration.getScrollFriction();
        Object[] scanStepExtra = new Object[1];
        decodeString(scanStepChar, scanStepLength,
                (secondScrollFriction > 0.0F ? 1 : secondScrollFriction == 0.0F ? 0 : -1) + 14, scanStepExtra);
        scanStep = (IdScan.ScanStep) intent.getSerializableExtra(((String) scanStepExtra[0]).intern());

        char autoCaptureChar = (char) View.MeasureSpec.getSize(0);
        int autoCaptureLength = 32 - View.MeasureSpec.getMode(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] autoCaptureExtra = new Object[1];
        decodeString(autoCaptureChar, autoCaptureLength,
                29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), autoCaptureExtra);
        autoCaptureFlag = intent.getBooleanExtra(((String) autoCaptureExtra[0]).intern(), false);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char spoofChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3729);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        Object[] spoofExtra = new Object[1];
        decodeString(spoofChar, 32 - (maxKeyCode >> 16), Color.blue(0) + 60, spoofExtra);
        spoofFlag = intent.getBooleanExtra(((String) spoofExtra[0]).intern(), false);

        float uxModeFriction = ViewConfiguration.getScrollFriction();
        Object[] uxModeExtra = new Object[1];
        decodeString((char) (33479 - (uxModeFriction > 0.0F ? 1 : uxModeFriction == 0.0F ? 0 : -1)),
                (KeyEvent.getMaxKeyCode() >> 16) + 22, TextUtils.indexOf("", "", 0, 0) + 92, uxModeExtra);
        // This extra is read as a Parcelable, while the category and scan step are read as
        // Serializable.
        uxMode = (IdScan.AutocaptureUXMode) intent.getParcelableExtra(((String) uxModeExtra[0]).intern());


        FeatureFlagValue flag = (FeatureFlagValue) FeatureFlags.get(
                FeatureFlag.ID_SCAN_ID_OVERLAY_ENABLED
        );
        // A feature flag value takes precedence. The intent extra is only read when the flag has
        // no value.
        if (flag != null) {
            themeFlag = flag.getEnabled();
        } else {
            Object[] overlayExtra = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0') + 20731),
                    13 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    114 - Drawable.resolveOpacity(0, 0), overlayExtra);
            themeFlag = intent.getBooleanExtra(((String) overlayExtra[0]).intern(), false);
        }

        // validationPhase still holds its previous value here, because setIdValidationPhase runs
        // only below. On a first init it is null, so auto-capture is enabled whenever the timeout
        // is positive.
        boolean shouldEnableAutoCapture = idAutoCaptureTimeoutSeconds() > 0
                && !ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);


        setIdAutoCaptureEnabled(shouldEnableAutoCapture);

        // The phase has to be set before the picture subscription starts.
        setIdValidationPhase(getIdValidationPhaseFromIntent(intent));

        subscribeToPictures();


        initSpoofState();

        // The retry limit comes from config, and all the counters are reset on every init.
        captureRetries = internalConfig.getIdCaptureRetries();
        captureTries = 0;
        retryCount = 0;
        rescanCount = 0;
    }

    @Override
    public void onCameraSizeParamsChanged(int croppedCameraLeft, int croppedCameraTop, int croppedCameraWidth,
                                          int croppedCameraHeight,
                                          com.telrofen.welcome_sdk.commons.utils.CameraFacing.Direction cameraFacing,
                                          int mSensorOrientation) {
        super.onCameraSizeParamsChanged(croppedCameraLeft, croppedCameraTop, croppedCameraWidth,
                croppedCameraHeight, cameraFacing, mSensorOrientation);

        // Calculate overlay dimensions
        overlayWidth = (int) (previewScale * croppedCameraWidth * 0.6F);
        overlayHeight = (int) (croppedCameraWidth * previewScale * 0.95F);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Validation restarts only if it was running at the last pause. The flag is cleared first,
        // so each pause causes at most one restart.
        if (resumeRequested) {
            resumeRequested = false;
            startValidation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shutter timers are stopped so they cannot fire while the screen is paused.
        stopAuxAutoShutterTimer();
        stopAutoShutterTimer();

        // Restart validation on the next resume.
        if (processingStarted) {
            resumeRequested = true;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribe from everything.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(tag);
        // clear() disposes every contained subscription but leaves the composites usable.
        subscriptions.clear();
        viewSubscriptions.clear();
        super.onDestroy();
    }


    // ------------------- Pipeline lifecycle -------------------

    public void startValidation() {
        // The flag is set before processing is enabled, so a pause from here on requests a
        // restart.
        processingStarted = true;
        enableProcessing(true);

        // The idle timer only runs when ID auto-capture is enabled.
        if (isIdAutoCaptureEnabled()) {
            startIdleTimer();
        }
    }

    public void stopValidation() {
        processingStarted = false;
        enableProcessing(false);
    }

    private void startIdleTimer() {
        // The auxiliary shutter timer is cancelled so that only the idle timeout is pending.
        stopAuxAutoShutterTimer();

        // This fires once after 60 seconds and handles the timeout on the main thread.
        idleTimerDisposable = Observable.timer(IDLE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIdleTimerTick, Timber::e);
    }


    private void onIdleTimerTick(Long ignored) throws Exception {
        onCaptureTimeout();
    }

    private void scheduleSpoofCheck() {
        stopAutoShutterTimer();

        final int delaySeconds = idAutoCaptureTimeoutSeconds();
        // A timeout of zero or less schedules nothing. Any earlier shutter timer has already been
        // stopped above.
        if (delaySeconds <= 0) {
            return;
        }
        shutterTimerDisposable = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> onCaptureTimeout(),
                        Timber::e
                );
    }


    private void scheduleCaptureHint() {
        stopCaptureHintTimer();
        final int timeoutSeconds = idAutoCaptureTimeoutSeconds();
        // Timeouts below 15 seconds get no hint.
        if (timeoutSeconds < MIN_TIMEOUT_FOR_CAPTURE_HINT_SEC) {
            return;
        }
        // The hint appears after 40% of the timeout, truncated. For example, 15 gives 6 seconds
        // and 20 gives 8 seconds.
        captureHintDisposable = Observable.timer((int) (timeoutSeconds / 2.5), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> view.showCaptureHint(), Timber::e);
    }


}
