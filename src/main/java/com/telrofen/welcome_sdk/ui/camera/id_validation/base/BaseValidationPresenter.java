/*
 * Drives the ID, passport and document camera screens, from the launch intent to a finished
 * result. init reads the intent extras and sets the phase. processPreviewFrame classifies frames
 * with the recognizer, and an accepted frame leads through onFrameAccepted and takePicture to
 * onPictureTaken, which saves idImageFile and emits the picture on two subjects. The subscription
 * made by observeCapturedImages then opens a review screen, completes a capture-only or delayed
 * scan, or uploads, and upload errors come back through reportError and handleScanStatus as view
 * states. init must run first, because it creates idScanResult and documentResult and picks the
 * phase and image file that later steps use.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;
import androidx.core.util.Pair;
import com.protect.runtime.IndexHolder;
import com.protect.runtime.reflect.ReflectionRegistry;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.AppConfig;
import com.telrofen.welcome_sdk.CaptureTracker;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.WelcomeValues;
import com.telrofen.welcome_sdk.commons.device.DeviceCheck;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.network.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.DataMapper;
import com.telrofen.welcome_sdk.commons.utils.DocumentTypeUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.IdCaptureUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUris;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.events.EventFields;
import com.telrofen.welcome_sdk.data.local.CheckType;
import com.telrofen.welcome_sdk.data.local.ErrorCode;
import com.telrofen.welcome_sdk.data.local.IdCheckErrorType;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.LocalFileStorage;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMode;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.IdValidationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.CameraFacingException;
import com.telrofen.welcome_sdk.data.remote.errors.ConnectionException;
import com.telrofen.welcome_sdk.data.remote.errors.ErrorCodeException;
import com.telrofen.welcome_sdk.data.remote.errors.IdCheckException;
import com.telrofen.welcome_sdk.data.remote.errors.IdGlareException;
import com.telrofen.welcome_sdk.data.remote.errors.KnownErrorException;
import com.telrofen.welcome_sdk.data.remote.errors.LowImageCountException;
import com.telrofen.welcome_sdk.data.remote.errors.LowImageQualityException;
import com.telrofen.welcome_sdk.data.remote.errors.MaskException;
import com.telrofen.welcome_sdk.data.remote.errors.OcclusionException;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityException;
import com.telrofen.welcome_sdk.data.remote.errors.RecognitionException;
import com.telrofen.welcome_sdk.data.remote.errors.RequestFailedException;
import com.telrofen.welcome_sdk.data.remote.errors.ServerException;
import com.telrofen.welcome_sdk.data.remote.errors.SpoofException;
import com.telrofen.welcome_sdk.data.remote.errors.UnreadableIdException;
import com.telrofen.welcome_sdk.data.remote.errors.UploadFailedException;
import com.telrofen.welcome_sdk.data.remote.errors.ValidationFailedException;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlag;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlagValue;
import com.telrofen.welcome_sdk.features.config.flags.FeatureFlags;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Presenter for the ID and document validation camera screens. It reads the scan settings from
 * the launch intent, classifies each preview frame into a ValidationState, takes the picture,
 * uploads the front and back ID captures or the document, turns weak server scan results and
 * errors into view states, counts the attempts left, stores the results in the repository,
 * publishes them on the IncodeWelcome buses and tells the view when the flow has finished.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    /**
     * After this many seconds the idle timer calls onCaptureTimeout, which reports the switch and
     * moves the screen to manual capture. startIdleTimer re-arms it on each call, and
     * exitManualCaptureMode calls it again, so in manual mode the timeout fires again every 60
     * seconds.
     */
    private static final long IDLE_TIMEOUT_SECONDS = 60;
    /**
     * scheduleCaptureHint shows no hint for an auto-capture timeout below this value. At exactly
     * 15 seconds the hint appears after (int) (15 / 2.5) = 6 seconds; at 20 seconds it appears
     * after 8.
     */
    private static final int MIN_TIMEOUT_FOR_CAPTURE_HINT_SEC = 15;

    /**
     * Byte table that decodeBytes walks one entry for each output byte after the first.
     * initDecodeTable assigns it from the static initializer, before any decode can run.
     */
    public static byte[] decodeTable;
    public static int decodeTableSeed;

    // Counters whose parity steers the guard branches of the string decoder.
    private static int decodeGuardCounter;
    private static int decodeGuardState;

    // Counters whose parity steers the guard branches of the presenter methods; each group of
    // methods has its own pair.
    private static int guardCounter;
    private static int guardState;
    private static int timerCounter;
    private static int timerParity;
    private static int branchCounter;
    private static int branchCursor;
    /**
     * Counter pair updated by the stages of processPreviewFrame. Each update stores (other counter
     * + constant) % 128 from a non-negative sum, so both values stay in 0 to 127.
     */
    private static int flowSeed;
    private static int flowState;
    /**
     * Counter pair updated by analyzeFrame, isMaskCheckOn, onIdSideDetected, notifyIdDetected,
     * getScreenName and onDetectionError. stateCounter starts at 1 from the static initializer,
     * and isMaskCheckOn's answer depends on the value the other methods left in stateSlot.
     */
    private static int stateSlot;
    private static int stateCounter;
    /**
     * Counter pair for the capture path: hasClassifierFoundID, onFrameAccepted, takePicture, the
     * countdown, single-frame capture, the two image subscriptions, handleScanError and the result
     * publishers.
     */
    private static int captureGuardIndex;
    private static int captureGuardCounter;
    /**
     * Counter pair for updatePhase, applyCompletedPhase, onPictureTaken and loadDocument;
     * stateCounterB starts at 1 from the static initializer.
     */
    private static int stateCounterA;
    private static int stateCounterB;
    /**
     * Counter pair for handleScanStatus, reportError, processSavedFile, uploadSavedScan and
     * showIdOverlay.
     */
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Counter pair for the upload chain: uploadFile, prepareUpload, onCompleted,
     * sendUploadScreenClosed, uploadForPhase and its progress listeners.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Counter pair for uploadFrontId, failWith, checkBackRelease and uploadBackId.
     */
    private static int uploadGuardState;
    private static int uploadGuardNext;
    /**
     * Counter pair for skipCurrentPhase, getIdValidationPhaseFromIntent, uploadDocument,
     * onMedicalDocResult, errorObservable, onScanCompleted, applyReleaseResult and getMimeType.
     */
    private static int idGlareCounter;
    private static int localizationCounter;

    /**
     * Holds 1053 characters filled by the static initializer. decodeString reads
     * encodedChars[offset + i] for every i below length, so each call needs offset + length of at
     * most 1053, or it throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Set once in the static initializer and passed, together with the character's position and
     * the caller's key, to the second reflective step of decodeString.
     */
    private static long decodeKey;

    /**
     * Key under which BitmapUtils keeps the protected copy of a captured bitmap; onPictureTaken
     * stores under it and onDestroy deletes under the same key.
     */
    private final String className = BaseValidationPresenter.class.getName();

    /**
     * The screen this presenter drives. It is also called from background threads, for example
     * getCroppedBitmap in onPictureTaken, getContext in the upload error path and
     * showReviewActivity in the captured-image subscription.
     */
    private final BaseValidationContract.View view;
    /**
     * Source of settings such as the retake-screen flags and the images directory, and the target
     * of every upload, persist, flag and event call.
     */
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome incodeWelcome;
    /**
     * Supplies the auto-capture timeout, the blur and glare thresholds, the capture retries and
     * the image download flag. Each value is read at its point of use, so a change in the config
     * reaches the next call.
     */
    private final IncodeWelcome.InternalConfig internalConfig;
    private final WelcomeValues welcomeValues = WelcomeValues.getInstance();
    private final AppConfig appConfig = AppConfig.getInstance();
    /**
     * Receives the captured ID or document in publishScanResult, on the delayed and upload paths.
     */
    private final CaptureTracker dataValues = CaptureTracker.getInstance();
    /**
     * Delayed onboarding store; fileStorage below points at the same object.
     */
    private final DelayedOnboardingRepository localRepository;
    private final LocalFileStorage fileStorage;
    /**
     * Whether the ID image goes to the local storage rather than the repository's images
     * directory.
     */
    private final boolean useLocalFile;
    /**
     * Progress of the uploads; each event names the request it belongs to.
     */
    private final PublishSubject<DownloadProgress> downloadProgressBus;

    /**
     * Capture-only mode: exitDelay becomes 0, captures finish through
     * proceedCaptureOnlyIdScanResult without an upload, applyCompletedPhase sets no COMPLETED
     * state, and document completion pushes empty OCR data.
     */
    private final boolean captureOnlyMode;
    /**
     * Delayed mode: the image goes to local storage and captures finish through
     * proceedDelayedScanResult instead of an upload. Where both flags could apply, captureOnlyMode
     * is checked first.
     */
    private final boolean delayedMode;

    /**
     * Holds the recognizer kit subscription and the test-mode timer; onDestroy clears it.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final CompositeDisposable viewSubscriptions = new CompositeDisposable();
    /**
     * Every upload subscription goes into this composite, so disposing it cancels the upload, the
     * progress listener and any pending failure timer together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the subscriptions to blurBitmapSubject and glareBitmapSubject. subscribeToPictures
     * clears it before subscribing again, so repeated calls don't deliver each image twice;
     * handleScanError adds a fresh glare subscription without clearing it.
     */
    private final CompositeDisposable autoCaptureDisposables = new CompositeDisposable();
    /**
     * Holds the countdown timers from startAutocaptureCountdown and the delayed-scan chain, so
     * clearing it in onDestroy cancels a pending capture or a pending delayed publish.
     */
    private final CompositeDisposable blurDisposables = new CompositeDisposable();

    /**
     * Shared buses from the IncodeWelcome singleton. Front and passport results go to the front
     * bus and back results to the back bus, through publishIdScanResult.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();

    /**
     * Carries the final bitmap of a capture after it has been written to idImageFile, and
     * observeCapturedImages reacts to it. A PublishSubject drops items emitted while nothing is
     * subscribed, so the subscription must exist before the first capture.
     */
    private final PublishSubject<Bitmap> glareBitmapSubject = PublishSubject.create();
    /**
     * Carries the picture to show in the view, cropped for ID phases; observeTakenImages delivers
     * it to view.onImageTaken on the main thread.
     */
    private final PublishSubject<Bitmap> blurBitmapSubject = PublishSubject.create();

    /**
     * Created in init and filled step by step: image path and base64 in the uploads and
     * processSavedFile, server classification in applyReleaseResult, scanStatus in
     * handleScanStatus and the completion methods. It is null until init runs.
     */
    private IdScanResult idScanResult;
    /**
     * Starts as ERROR in init. The document phase ends by setting SUCCESS, USER_CANCELLED or
     * EMULATOR_DETECTED, and handleScanStatus may attach an error object.
     */
    private DocumentValidationResult documentResult;

    /**
     * URI of a picture handed in through the activity's intent. When it is set, the document phase
     * reads it through loadDocument instead of the camera, and getMimeType asks the content
     * resolver for its type.
     */
    private Uri intentUri = null;
    private boolean hasIntentUri = false;

    /**
     * Read from the intent in init. It selects the user's chosen type, goes into every FlowConfig,
     * and SECOND marks the capture as secondary in publishScanResult.
     */
    private IdCategory idCategory;
    private IdScan.IdType idType;
    /**
     * From the intent. BOTH lets the front result be published with the both-sides flag in
     * onScanCompleted, skipCurrentPhase and completeCurrentPhase.
     */
    private IdScan.ScanStep scanStep;
    /**
     * From the intent. startAutocaptureCountdown calls getDuration on it, so it must be non-null
     * once a countdown starts.
     */
    private IdScan.AutocaptureUXMode autocaptureMode;
    private DocumentType documentType;
    /**
     * Current step of the flow; setIdValidationPhase resets the per-phase data when it changes,
     * and most methods switch on it.
     */
    private ValidationPhase validationPhase;
    /**
     * Written only by setValidationState, which also notifies the view with it.
     */
    private ValidationState currentState;
    /**
     * State of the last rejected frame that produced an event; setIdValidationPhase resets it to
     * null.
     */
    private ValidationState lastValidationState;
    private boolean autoCaptureFlag;
    /**
     * Spoof-check request from the intent; initSpoofState derives spoofCheckPassed from it.
     */
    private boolean spoofFlag;
    /**
     * Whether the ID overlay is shown. The feature flag wins over the intent extra, and
     * showIdOverlay returns this value.
     */
    private boolean themeFlag;
    /**
     * Starts true; init sets it from the timeout and exitManualCaptureMode clears it. It decides
     * the retake-screen setting, the CaptureMode in FlowConfig, whether startValidation arms the
     * idle timer, and whether isMaskCheckOn can return true.
     */
    private boolean idAutoCaptureEnabled = true;
    private boolean frontCheckEnabled;
    private boolean backCheckEnabled;

    /**
     * Arrives from the injected observable. It is null until then, and frames processed in that
     * time are reported as NOT_READY.
     */
    private IdCaptureKitAndroid captureKit;

    /**
     * Set by onPause when validation was running, so onResume restarts it once.
     */
    private boolean resumeRequested;
    /**
     * True between startValidation and stopValidation; onPause reads it to decide on a restart.
     */
    private boolean processingStarted;

    /**
     * Both width limits start at 0. While maxIdWidth is still 0, any detected box with positive
     * width fails the too-large check, so a frame can't be accepted until the limits are set.
     */
    private int minIdWidth = 0;
    private int maxIdWidth = 0;
    /**
     * Wait between a capture and the exit of the screen; capture-only mode sets it to 0.
     */
    private long exitDelay = 750L;

    /**
     * Where the capture is saved: chosen in setIdValidationPhase from the phase's document type,
     * written by onPictureTaken and loadDocument, and read by the uploads and processSavedFile.
     */
    private File idImageFile;

    /**
     * Best-scoring accepted frame and its score. It starts as (null, 0), so a reader must allow
     * for a null bitmap before any frame has been accepted.
     */
    private Pair<Bitmap, Float> bestFrame = new Pair<>(null, 0.0F);

    /**
     * Timer that shows the capture hint; stopCaptureHintTimer disposes it and clears the field.
     */
    private Disposable captureHintDisposable;
    private Disposable autoShutterTimer;
    /** The auto-capture timeout. */
    private Disposable autoCaptureTimer;
    /** The idle timer, which also runs while manual capture waits. */
    private Disposable auxShutterTimer;
    /**
     * isMaskCheckOn returns false whenever this is non-null.
     */
    private Disposable disposable;
    private Disposable selfieTimeoutDisposable;
    private Disposable themeSubscription;
    private Disposable recognitionSubscription;

    /**
     * Events of the current phase; each phase starts with an empty list.
     */
    private ArrayList<String> eventNames;
    private ArrayList<String> closeButtonLabels;

    /**
     * Total number of ID scan attempts the SDK is allowed to do.
     */
    private int captureRetries;
    /**
     * Number of front side scan attempts.
     */
    private int frontAttemptsUsed;
    /**
     * Back side upload attempts, counted on each success and each failure in uploadBackId and
     * compared with captureRetries.
     */
    private int backAttemptsUsed;
    /**
     * Attempts counted by errorObservable against captureRetries.
     */
    private int validationAttempts;
    /**
     * Document upload attempts, counted on success and on failure in uploadDocument and compared
     * with captureRetries.
     */
    private int documentUploadAttempts;

    /**
     * Set by initSpoofState: true when no spoof check was requested.
     */
    private boolean spoofCheckPassed;
    private boolean glareCheckPassed;
    private boolean localizationReady = false;
    private int localizationIndex;
    private boolean glareEnabled;
    /**
     * Reset to 0 by initSpoofState.
     */
    private int spoofRetries;
    private int recognitionRetries;
    private boolean closeButtonVisible = true;
    private int exitConfirmationCount = 0;
    private int blurRetries = 0;
    private int themeIndex;

    // Sets up the static counters and the character lookup table.
    static {
        // initDecodeTable runs before anything else here, and encodedChars is filled in the same
        // block, so every decodeString call, including those made in init, finds its input ready.
        try {
            initDecodeTable();
            decodeGuardCounter = 0;
            decodeGuardState = 1;
            guardCounter = 0;
            guardState = 1;
            stateCounterB = 1;
            stateCounter = 1;
            char[] cs = new char[1053];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1053);
            encodedChars = cs;
            decodeKey = -3790274297812889993L;
        } catch (Throwable undeclared) {
            // Rethrows the caught throwable unchanged. Leaving a static initializer, a throwable
            // that isn't an Error is wrapped by the JVM in ExceptionInInitializerError, and later
            // uses of the class fail with NoClassDefFoundError.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Holds the outcome of one frame. A null state marks a frame that passed every check; any
     * non-null state names the first check that rejected the frame. bitmap is always the input
     * frame.
     */
    public static class IdValidationResult {
        ValidationState state;
        Bitmap bitmap;
    }

    /**
     * A spoof check is still owed for the capture only when the launch intent asks for one.
     */
    private void initSpoofState() {
        // With spoofFlag false the check counts as passed already; with it true, spoofCheckPassed
        // starts false.
        spoofCheckPassed = !spoofFlag;
        spoofRetries = 0;
    }


    /**
     * Dagger supplies the repository, the progress bus shared with the upload layer, the
     * recognizer kit source and the view. The constructor only wires fields and subscribes for the
     * kit; intent data is read later, in init.
     */
    @Inject
    public BaseValidationPresenter(IncodeWelcomeRepository repository,
                                   PublishSubject<DownloadProgress> downloadProgressBus,
                                   Observable<IdCaptureKitAndroid> idCaptureKitObservable,
                                   BaseValidationContract.View view) {
        super(view, repository);
        this.repository = repository;
        this.incodeWelcome = IncodeWelcome.getInstance();
        localRepository = incodeWelcome.getDelayedOnboardingRepositoryComponent().getDelayedOnboardingRepository();
        this.internalConfig = incodeWelcome.getInternalConfig();
        this.downloadProgressBus = downloadProgressBus;
        this.view = view;

        // The kit is stored whenever the observable emits. An error is only logged, leaving
        // captureKit null, so frames keep reporting NOT_READY and the captureId call in
        // onPictureTaken throws inside its background action.
        subscriptions.add(idCaptureKitObservable.subscribe(kit -> captureKit = kit, Timber::e));

        // Mark the presenter as not started.
        enableProcessing(false);

        // Check configuration flags.
        captureOnlyMode = incodeWelcome.isCaptureOnlyMode();
        // Both modes are read once here, so a later change in IncodeWelcome doesn't reach this
        // presenter.
        delayedMode = incodeWelcome.isDelayedMode();

        // With no delay, the upload result is published as soon as it arrives.
        if (captureOnlyMode) {
            exitDelay = 0L;
        }

        // Delayed onboardings keep their images in the local storage until they are synced.
        useLocalFile = delayedMode;
        // Always the delayed onboarding repository; setIdValidationPhase asks it for the file only
        // when useLocalFile is true.
        fileStorage = localRepository;
    }

    @Override
    public Point getDesiredPreviewSize(boolean defaultValue) {
        return super.getDesiredPreviewSize(defaultValue);
    }

    /**
     * Read from internalConfig on each call. A value of 0 or less disables auto-capture in init
     * and leaves scheduleSpoofCheck without a timer.
     */
    private int idAutoCaptureTimeoutSeconds() {
        return internalConfig.getIdAutoCaptureTimeout();
    }

    // ------------------- Lifecycle -------------------
    @Override
    public void init(Intent intent) {
        // Each init creates fresh result objects, so data from an earlier run of this presenter is
        // discarded; documentResult stays ERROR until the document phase succeeds.
        idScanResult = new IdScanResult();
        documentResult = new DocumentValidationResult(ResultCode.ERROR);

        // The URI comes from the activity's own intent, not from the intent parameter; the other
        // extras below are read from the parameter.
        intentUri = IntentUris.fromIntent(view.getActivity().getIntent());
        if (intentUri != null) {
            hasIntentUri = true;
        }

        // Extra keys are built at run time by decodeString. A missing extra gives null here, and
        // getUserChosenIdType then receives a null category.
        Object[] categoryExtra = new Object[1];
        decodeString((char) Color.argb(0, 0, 0, 0), 15 - View.MeasureSpec.getSize(0), Color.red(0), categoryExtra);
        idCategory = (IdCategory) intent.getSerializableExtra(((String) categoryExtra[0]).intern());
        idType = repository.getUserChosenIdType(idCategory);

        idScanResult.idCategory = idCategory;
        idScanResult.chosenIdType = idType;

        // The key, length and offset passed to decodeString combine constants with values from
        // platform calls; changing any of them changes which extra name is read.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char scanStepChar = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 496);
        int scanStepLength = 13 - TextUtils.indexOf("", "", 0, 0);
        float secondScrollFriction = ViewConfiguration.getScrollFriction();
        Object[] scanStepExtra = new Object[1];
        decodeString(scanStepChar, scanStepLength,
                (secondScrollFriction > 0.0F ? 1 : secondScrollFriction == 0.0F ? 0 : -1) + 14, scanStepExtra);
        // A missing scan step leaves scanStep null, which compares unequal to BOTH, so the front
        // result is published without the both-sides flag.
        scanStep = (IdScan.ScanStep) intent.getSerializableExtra(((String) scanStepExtra[0]).intern());

        char autoCaptureChar = (char) View.MeasureSpec.getSize(0);
        int autoCaptureLength = 32 - View.MeasureSpec.getMode(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] autoCaptureExtra = new Object[1];
        decodeString(autoCaptureChar, autoCaptureLength,
                29 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), autoCaptureExtra);
        // Defaults to false when the extra is absent.
        autoCaptureFlag = intent.getBooleanExtra(((String) autoCaptureExtra[0]).intern(), false);

        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char spoofChar = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3729);
        int maxKeyCode = KeyEvent.getMaxKeyCode();
        Object[] spoofExtra = new Object[1];
        decodeString(spoofChar, 32 - (maxKeyCode >> 16), Color.blue(0) + 60, spoofExtra);
        // Read before initSpoofState runs at the end of init, which depends on it.
        spoofFlag = intent.getBooleanExtra(((String) spoofExtra[0]).intern(), false);

        float uxModeFriction = ViewConfiguration.getScrollFriction();
        Object[] uxModeExtra = new Object[1];
        decodeString((char) (33479 - (uxModeFriction > 0.0F ? 1 : uxModeFriction == 0.0F ? 0 : -1)),
                (KeyEvent.getMaxKeyCode() >> 16) + 22, TextUtils.indexOf("", "", 0, 0) + 92, uxModeExtra);
        // Parcelable extra, null when absent; startAutocaptureCountdown calls getDuration on it.
        autocaptureMode = (IdScan.AutocaptureUXMode) intent.getParcelableExtra(((String) uxModeExtra[0]).intern());

        // A configured feature flag decides the overlay; only when the flag is missing does the
        // intent extra decide, defaulting to false.
        FeatureFlagValue flag = (FeatureFlagValue) FeatureFlags.get(
                FeatureFlag.ID_SCAN_ID_OVERLAY_ENABLED
        );
        if (flag != null) {
            themeFlag = flag.getEnabled();
        } else {
            Object[] overlayExtra = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0') + 20731),
                    13 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    114 - Drawable.resolveOpacity(0, 0), overlayExtra);
            themeFlag = intent.getBooleanExtra(((String) overlayExtra[0]).intern(), false);
        }

        // validationPhase still holds its value from before this init, null on the first call,
        // because setIdValidationPhase runs two statements later. SCAN_DOCUMENT.equals(null) is
        // false, so on a first call only the timeout decides: a timeout of 10 enables
        // auto-capture, 0 disables it.
        boolean shouldEnableAutoCapture = idAutoCaptureTimeoutSeconds() > 0
                && !ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);

        setIdAutoCaptureEnabled(shouldEnableAutoCapture);

        // Needs idScanResult from above, since setIdValidationPhase writes idImagePath. A document
        // phase with an intent URI starts loading the picture here, before the picture
        // subscriptions below exist.
        setIdValidationPhase(getIdValidationPhaseFromIntent(intent));

        // Clears any older image subscriptions, subscribes to both bitmap subjects and arms the
        // auto-capture timeout.
        subscribeToPictures();

        initSpoofState();

        // All attempt counters restart, so the remaining attempts equal captureRetries at the
        // start of each init.
        captureRetries = internalConfig.getIdCaptureRetries();
        frontAttemptsUsed = 0;
        backAttemptsUsed = 0;
        validationAttempts = 0;
    }

    @Override
    public void onCameraSizeParamsChanged(int croppedCameraLeft, int croppedCameraTop, int croppedCameraWidth,
                                          int croppedCameraHeight,
                                          com.telrofen.welcome_sdk.commons.utils.CameraFacing.Direction cameraFacing,
                                          int mSensorOrientation) {
        // previewScale comes from CameraPresenter after the super call. Example: width 1000 at
        // scale 1.0 gives minIdWidth 600 and maxIdWidth 950, so a detected box from 600 to 950
        // pixels wide passes the size checks; the cast to int truncates fractions.
        super.onCameraSizeParamsChanged(croppedCameraLeft, croppedCameraTop, croppedCameraWidth,
                croppedCameraHeight, cameraFacing, mSensorOrientation);

        // Calculate overlay dimensions
        minIdWidth = (int) (previewScale * croppedCameraWidth * 0.6F);
        maxIdWidth = (int) (croppedCameraWidth * previewScale * 0.95F);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before restarting, so a second resume without a pause doesn't
        // restart again.
        if (resumeRequested) {
            resumeRequested = false;
            startValidation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers stop on pause; the startValidation call in onResume re-arms the idle timer only
        // if auto-capture is still enabled.
        stopAuxAutoShutterTimer();
        stopAutoShutterTimer();

        // Restart validation on the next resume.
        if (processingStarted) {
            // Validation that wasn't started before the pause stays off after resume.
            resumeRequested = true;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribe from everything.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
        // clear disposes every held subscription but keeps each composite usable, unlike dispose.
        subscriptions.clear();
        viewSubscriptions.clear();
        disposables.clear();
        autoCaptureDisposables.clear();
        blurDisposables.clear();
        // The timers live in fields outside the composites, so they need their own stops.
        stopAuxAutoShutterTimer();
        stopAutoShutterTimer();
        super.onDestroy();
    }

    // ------------------- Pipeline lifecycle -------------------

    public void startValidation() {
        // processingStarted lets onPause decide on a restart, and enableProcessing opens the gate
        // that onFrameAccepted checks.
        processingStarted = true;
        enableProcessing(true);

        // Manual capture gets no idle timer from here; exitManualCaptureMode starts one itself.
        if (isIdAutoCaptureEnabled()) {
            startIdleTimer();
        }
        // Does nothing outside test mode.
        scheduleTestModeCompletion();
    }

    public void stopValidation() {
        // Timers and subscriptions stay alive; only the processing gate closes.
        processingStarted = false;
        enableProcessing(false);
    }

    /**
     * Disposing the old timer first keeps a single idle timer, so repeated calls restart the
     * 60-second wait instead of stacking timers.
     */
    private void startIdleTimer() {
        stopAuxAutoShutterTimer();

        // Observable.timer emits on the computation scheduler; observeOn moves the tick to the
        // main thread before the view is touched.
        auxShutterTimer = Observable.timer(IDLE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onIdleTimerTick, Timber::e);
    }

    /**
     * The tick value is ignored; any tick means the wait ran out.
     */
    private void onIdleTimerTick(Long ignored) throws Exception {
        onCaptureTimeout();
    }

    /**
     * No picture came within the timeout: reports the switch and lets the user take it by hand.
     */
    private void onCaptureTimeout() {
        // Stops the auto-capture timeout first, so it can't fire again after the switch.
        stopAutoShutterTimer();
        sendSwitchCaptureEvent();
        exitManualCaptureMode();
    }

    /**
     * Arms the auto-capture timeout: after idAutoCaptureTimeoutSeconds seconds, onCaptureTimeout
     * switches to manual capture. With a timeout of 0 or less the method returns after disposing
     * any older timer, so none runs.
     */
    private void scheduleSpoofCheck() {
        stopAutoShutterTimer();

        final int delaySeconds = idAutoCaptureTimeoutSeconds();
        if (delaySeconds <= 0) {
            return;
        }
        autoCaptureTimer = Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> onCaptureTimeout(),
                        Timber::e
                );
    }

    /**
     * Shows the capture hint after the timeout divided by 2.5, cut to whole seconds: 16 seconds
     * gives 6.4, so 6.
     */
    private void scheduleCaptureHint() {
        stopCaptureHintTimer();
        final int timeoutSeconds = idAutoCaptureTimeoutSeconds();
        if (timeoutSeconds < MIN_TIMEOUT_FOR_CAPTURE_HINT_SEC) {
            return;
        }
        captureHintDisposable = Observable.timer((int) (timeoutSeconds / 2.5), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> view.showCaptureHint(), Timber::e);
    }

    /**
     * Nulls the field, so a second call does nothing.
     */
    private void stopCaptureHintTimer() {
        if (captureHintDisposable != null) {
            captureHintDisposable.dispose();
            captureHintDisposable = null;
        }
    }

    //region | Member Fields |

    //endregion

    //region | IncodeWelcomePresenter |
    public void stopAuxAutoShutterTimer() {
        // Does nothing when no timer runs; the field is nulled after disposing.
        if (auxShutterTimer != null) {
            auxShutterTimer.dispose();
            auxShutterTimer = null;
        }
    }

    private void disposeAutoCaptureTimer() {
        // The field keeps its reference after dispose; disposing the same RxJava timer a second
        // time has no effect.
        if (autoCaptureTimer != null) {
            autoCaptureTimer.dispose();
        }
    }

    /**
     * Disposes the auto-capture timeout and the auto shutter timer; the idle timer has its own
     * stop method.
     */
    public void stopAutoShutterTimer() {
        disposeAutoCaptureTimer();
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
            autoShutterTimer = null;
        }
    }

    @Override
    public void userSelectedManualCapture() {
        // Adds an event whose name comes from decodeString to eventNames, which
        // setIdValidationPhase must have created first.
        Object[] decoded = new Object[1];
        decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 64624),
                8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                127 - Color.red(0), decoded);
        eventNames.add(((String) decoded[0]).intern());
        // Then switches to manual mode and restarts the idle timer, as a timeout would, but
        // without sending the switch event.
        exitManualCaptureMode();
    }

    private void exitManualCaptureMode() {
        // With the flag off, retake screens follow the manual setting, uploads use
        // CaptureMode.MANUAL and isMaskCheckOn returns false.
        setIdAutoCaptureEnabled(false);
        view.enteredManualCaptureMode();

        // The idle timer keeps running in manual mode; 60 seconds later onCaptureTimeout sends the
        // switch event again.
        startIdleTimer();
    }

    public void subscribeToPictures() {
        // Clearing first drops older subscriptions, so each image is handled once.
        autoCaptureDisposables.clear();

        subscribeToPicturesTaken();
        // Re-arms the auto-capture timeout each time pictures are subscribed.
        scheduleSpoofCheck();
    }

    private void subscribeToPicturesTaken() {
        // Taken images go to the view; captured images decide what happens next.
        observeTakenImages();
        observeCapturedImages();
    }

    @Override
    public ValidationPhase getValidationPhase() {
        return validationPhase;
    }

    @Override
    public ValidationState getCurrentValidationState() {
        return currentState;
    }

    @Override
    public IdCategory getIdCategory() {
        return idCategory;
    }

    @Override
    public IdScan.IdType getIdType() {
        return idType;
    }

    @Override
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        return autocaptureMode;
    }

    @Override
    public DocumentType getDocumentType() {
        return documentType;
    }

    /**
     * True once init found a URI in the activity's intent.
     */
    protected boolean isPictureProvidedExternally() {
        return hasIntentUri;
    }

    @Override
    public boolean isIdAutoCaptureEnabled() {
        return idAutoCaptureEnabled;
    }

    @Override
    public void setIdAutoCaptureEnabled(boolean idAutoCaptureEnabled) {
        this.idAutoCaptureEnabled = idAutoCaptureEnabled;
    }
    //endregion

    //region | Validation Presenter |
    public void initIdValidationPhase(ValidationPhase phase) {
        // Sets the phase only: eventNames, lastValidationState, the document type, idImageFile and
        // the validation state keep their values, unlike setIdValidationPhase.
        this.validationPhase = phase;
    }

    /**
     * Sets the phase, resets the per-phase data, picks the document type and image file,
     * and moves to the phase's first validation state.
     *
     * @param phase phase to switch to
     */
    public void setIdValidationPhase(ValidationPhase phase) {
        this.validationPhase = phase;
        // Each phase collects its own events; sendSwitchCaptureEvent sends this list.
        eventNames = new ArrayList<>();
        lastValidationState = null;

        // A null phase makes this switch throw a NullPointerException.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                documentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                documentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
                // Document phases take their type from the activity's intent.
                documentType = DocumentTypeUtils.fromIntent(view.getActivity().getIntent());
                break;
            case SCAN_PASSPORT:
                documentType = DocumentType.PASSPORT;
                break;
        }

        // Selects the correct local file implementation for saving the ID image
        idImageFile = useLocalFile
                ? fileStorage.getFile(documentType.getImageFilename())
                : FileUtils.getFile(repository.getImagesDirectory(), documentType.getImageFilename());

        // The result points at the image file even before anything has been written there.
        idScanResult.idImagePath = idImageFile.getAbsolutePath();

        switch (validationPhase) {
            case SCAN_ID_FRONT:
                setValidationState(ValidationState.SCAN_ID_FRONT);
                break;
            case SCAN_ID_BACK:
                setValidationState(ValidationState.SCAN_ID_BACK);
                break;
            case SCAN_DOCUMENT:
                // A pending picture is handed straight to processPictureUri and the method
                // returns, so the SCAN_DOCUMENT state is not set here and intentUri is left as
                // is.
                if (intentUri != null) {
                    // The picture is copied and shown off the main thread; see loadDocument.
                    loadDocument(intentUri);
                    return;
                }
                setValidationState(ValidationState.SCAN_DOCUMENT);
                break;
            case SCAN_PASSPORT:
                setValidationState(ValidationState.SCAN_PASSPORT);
                break;
        }
    }

    /**
     * Updates the current validation state and notifies the view.
     * {@link ValidationState#PREVIOUS} steps back from a detected state to its scanning state.
     *
     * @param state new validation state
     */
    private void setValidationState(ValidationState state) {
        // PREVIOUS from any other state leaves currentState unchanged, but the view is still
        // notified.
        if (state == ValidationState.PREVIOUS) {
            if (currentState == ValidationState.ID_FRONT_DETECTED) {
                currentState = ValidationState.SCAN_ID_FRONT;
            } else if (currentState == ValidationState.ID_BACK_DETECTED) {
                currentState = ValidationState.SCAN_ID_BACK;
            } else if (currentState == ValidationState.PASSPORT_DETECTED) {
                currentState = ValidationState.SCAN_PASSPORT;
            }
        } else {
            currentState = state;
        }

        // The view is told on every call, even when the state didn't change.
        view.onValidationStateChanged(currentState);
    }

    /**
     * Document screens get no frame analysis; the filter in processPreviewFrame drops such frames
     * as well.
     */
    @Override
    public boolean skipProcessingFrame() {
        // Frames are not processed while in the document scanning phase
        return validationPhase == ValidationPhase.SCAN_DOCUMENT;
    }
    //endregion

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> frameStream, final Runnable frameProcessed) {
        // Both parity branches build the same three-stage chain: a map that classifies each frame
        // in the order listed on analyzeFrame, a main-thread filter that reports rejected frames,
        // and a map that starts the capture for accepted ones.
        int entryStep = flowSeed + 31;
        flowState = entryStep % 128;
        if ((entryStep % 2 == 0 ? 58 : 30) != 58) {
            // This map runs on the thread frameStream emits on; only the stages after observeOn
            // run on the main thread.
            Observable validated = frameStream.map(frame -> {
                IdValidationResult result = new IdValidationResult();
                result.bitmap = frame;
                // Checked first, so frames arriving before the kit are rejected without touching
                // it.
                if (captureKit == null) {
                    result.state = ValidationState.NOT_READY;
                } else if (isTooDark(frame, 50.0F)) {
                    result.state = ValidationState.ID_PROCESSING_TOO_DARK;
                } else {
                    // The milliseconds spent in captureId are logged below.
                    long start = System.currentTimeMillis();
                    IdCaptureKitAndroid.Result r = captureKit.captureId(frame, Boolean.FALSE);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char timingKey = (char) (22266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                    int timingLength = 33 - TextUtils.indexOf("", '0', 0, 0);
                    int timingOffset = 701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    boolean quadMissing = true;
                    Object[] timingMessage = new Object[1];
                    decodeString(timingKey, timingLength, timingOffset, timingMessage);
                    Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - start));
                    // A class score below 0.98 counts as no ID: 0.97 gives DETECTION_EMPTY with
                    // the score logged, while 0.98 goes on.
                    if ((r.cls < 0.98F ? 0 : 1) != 0) {
                        // An ID class with a null or empty quad also counts as no ID.
                        if (r.quad != null && r.quad.length != 0) {
                            // When isMaskCheckOn is true, onIdSideDetected may report the side and
                            // stop the camera before this frame finishes.
                            if ((isMaskCheckOn() ? 59 : 91) != 91) {
                                onIdSideDetected(r.side);
                            }
                            // The box is derived from the recognizer result. Its width is used
                            // both for orientation and for the minIdWidth and maxIdWidth limits.
                            Rect boundingBox = IdCaptureUtils.getBoundingBox(r);
                            // A square box counts as vertical, since only a strictly wider box is
                            // horizontal.
                            if (boundingBox.width() > boundingBox.height()) {
                                int step = flowState + 21;
                                flowSeed = step % 128;
                                int parity = step % 2;
                                view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char key = (char) (15191
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                int length = View.resolveSizeAndState(0, 0, 0) + 38;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int offset = 816
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else {
                                view.onIdOrientationChanged(IdOrientation.VERTICAL);
                                char key = (char) (63305 - TextUtils.getCapsMode("", 0, 0));
                                int length = 36 - Color.blue(0);
                                int offset = 853 - TextUtils.getOffsetAfter("", 0);
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            }
                            // The size checks come before blur and glare, so an oversized blurred
                            // frame reports TOO_LARGE.
                            if (boundingBox.width() < minIdWidth) {
                                result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                                char key = (char) ((android.os.Process.myPid() >> 22) + 23575);
                                int length = 11 - ImageFormat.getBitsPerPixel(0);
                                int offset = ExpandableListView.getPackedPositionGroup(0L) + 889;
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else if (boundingBox.width() > maxIdWidth) {
                                result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char key = (char) (43009
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 901;
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                            } else if ((r.blur > internalConfig.getIdBlurThreshold() ? 0 : 1) != 1) {
                                char key = (char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                int length = ExpandableListView.getPackedPositionType(0L) + 17;
                                int offset = 911 - ExpandableListView.getPackedPositionType(0L);
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.blur));
                                result.state = ValidationState.ID_PROCESSING_BLURRED;
                            } else if ((r.glare > internalConfig.getIdGlareThreshold() ? 0 : 1) != 1) {
                                int step = flowSeed + 11;
                                flowState = step % 128;
                                int parity = step % 2;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int length = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int offset = (android.os.Process.myTid() >> 22) + 928;
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.glare));
                                result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                            } else {
                                // This check only applies in the front-side validationPhase with
                                // frontCheckEnabled set. A match returns early with
                                // ID_FRONT_BACK_ID_DETECTED, so bestFrame is left untouched.
                                // r.side must be non-null here, because equalsIgnoreCase is called
                                // on it.
                                if ((ValidationPhase.SCAN_ID_FRONT.equals(validationPhase) ? 47 : 67) == 47
                                        && frontCheckEnabled) {
                                    String side = r.side;
                                    char key = (char) TextUtils.indexOf("", "");
                                    int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 140;
                                    Object[] decoded = new Object[1];
                                    decodeString(key, length, offset, decoded);
                                    if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 88 : 2) != 2) {
                                        result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        char key2 = (char) ((threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) - 1);
                                        long threadTime2 = SystemClock.currentThreadTimeMillis();
                                        int length2 = (threadTime2 < -1L ? -1
                                                : threadTime2 == -1L ? 0 : 1) + 36;
                                        int offset2 = 946 - TextUtils.getTrimmedLength("");
                                        Object[] decoded2 = new Object[1];
                                        decodeString(key2, length2, offset2, decoded2);
                                        Timber.d(((String) decoded2[0]).intern());
                                        int step = flowSeed + 51;
                                        flowState = step % 128;
                                        int parity = step % 2;
                                        return result;
                                    }
                                }
                                // This is the back-side counterpart of the front check. It runs
                                // only in the SCAN_ID_BACK validationPhase with backCheckEnabled set, and a matching
                                // side returns ID_BACK_FRONT_ID_DETECTED before bestFrame is
                                // updated.
                                backSideCheck: {
                                    // Runs only in the back phase; whether the side label is
                                    // compared depends on backCheckEnabled.
                                    if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
                                        int step = flowSeed + 67;
                                        flowState = step % 128;
                                        if ((step % 2 == 0 ? 73 : 1) != 1) {
                                            boolean checkBack = backCheckEnabled;
                                            try {
                                                int trap = 13 / 0;
                                            } catch (Throwable t) {
                                                throw t;
                                            }
                                            if (!checkBack) {
                                                break backSideCheck;
                                            }
                                        } else if ((backCheckEnabled ? 1 : 0) == 0) {
                                            // When backCheckEnabled is false, the side comparison is
                                            // skipped and the frame goes straight to acceptance.
                                            break backSideCheck;
                                        }
                                        String side = r.side;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1));
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int length = 4 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1);
                                        int offset = TextUtils.indexOf("", '0', 0, 0) + 136;
                                        Object[] decoded = new Object[1];
                                        decodeString(key, length, offset, decoded);
                                        if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 45 : 64) == 45) {
                                            result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            char key2 = (char) ((scrollFriction > 0.0F ? 1
                                                    : scrollFriction == 0.0F ? 0 : -1) - 1);
                                            int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                                            int offset2 = 982 - TextUtils.indexOf("", '0', 0);
                                            Object[] decoded2 = new Object[1];
                                            decodeString(key2, length2, offset2, decoded2);
                                            Timber.d(((String) decoded2[0]).intern());
                                            int step2 = flowSeed + 51;
                                            flowState = step2 % 128;
                                            int parity = step2 % 2;
                                            return result;
                                        }
                                    }
                                }
                                // The first message logged here has no arguments. The second one
                                // logs the score stored in bestFrame.
                                char key = (char) TextUtils.getCapsMode("", 0, 0);
                                int length = View.resolveSizeAndState(0, 0, 0) + 13;
                                int offset = 1019 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                Timber.d(((String) decoded[0]).intern());
                                // Reached only when every check passed, leaving result.state null.
                                // Each accepted frame replaces bestFrame regardless of its
                                // score, so the pair always holds the latest accepted frame, not
                                // the best one.
                                bestFrame = new Pair<>(result.bitmap,
                                        getFrameScore(r));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char key2 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int length2 = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int offset2 = TextUtils.getTrimmedLength("") + 1033;
                                Object[] decoded2 = new Object[1];
                                decodeString(key2, length2, offset2, decoded2);
                                Timber.d(((String) decoded2[0]).intern(),
                                        bestFrame.second);
                            }
                        } else {
                            // The quad here is null or empty; the log argument tells which.
                            result.state = ValidationState.DETECTION_EMPTY;
                            char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int length = 54 - (android.os.Process.myTid() >> 22);
                            int offset = 761 - Drawable.resolveOpacity(0, 0);
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            String message = ((String) decoded[0]).intern();
                            Object[] logArgs = new Object[1];
                            if ((r.quad == null ? 56 : 61) != 61) {
                                int step = flowState + 83;
                                flowSeed = step % 128;
                                int parity = step % 2;
                            } else {
                                // quadMissing stays true for a null quad and becomes false for an
                                // empty one.
                                quadMissing = false;
                            }
                            logArgs[0] = quadMissing;
                            Timber.d(message, logArgs);
                        }
                    } else {
                        // Low class score: DETECTION_EMPTY, logged with the score.
                        result.state = ValidationState.DETECTION_EMPTY;
                        char key = (char) (View.MeasureSpec.getSize(0) + 14944);
                        int length = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                        int offset = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(key, length, offset, decoded);
                        Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.cls));
                    }
                }
                int step = flowSeed + 51;
                flowState = step % 128;
                int parity = step % 2;
                // The result returns in every case; a null state marks an accepted frame for the
                // filter below.
                return result;
            }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
                // In the SCAN_DOCUMENT validationPhase every frame is dropped here. Nothing is notified and
                // frameProcessed is not called for that frame.
                if ((validationPhase == ValidationPhase.SCAN_DOCUMENT ? 12 : 72) != 72) {
                    return false;
                }
                // A non-null state never continues downstream: it is reported through notifyState,
                // frameProcessed runs, and the frame is dropped. The event list only grows when
                // the state differs from lastValidationState and maps to an event. If the same state repeats
                // on consecutive frames, the view is notified on every frame but only one event is
                // recorded. lastValidationState starts as null, so the first non-null state always counts as
                // a change.
                if (result.state != null) {
                    int step = flowState + 9;
                    flowSeed = step % 128;
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        ValidationState current = result.state;
                        ValidationState previous = lastValidationState;
                        int differs;
                        try {
                            int trap = 7 / 0;
                            differs = current != previous ? 1 : 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                        if (differs != 1) {
                            setValidationState(result.state);
                            frameProcessed.run();
                            return false;
                        }
                    } else if (result.state == lastValidationState) {
                        setValidationState(result.state);
                        frameProcessed.run();
                        return false;
                    }
                    int step2 = flowState + 111;
                    flowSeed = step2 % 128;
                    int parity = step2 % 2;
                    // A state with no event name leaves lastValidationState unchanged. If such a state
                    // arrives between two identical event states, the second one is still treated
                    // as a repeat and adds no event.
                    String event = EventUtils.validationStateToEvent(result.state);
                    if (event != null) {
                        int step3 = flowSeed + 13;
                        flowState = step3 % 128;
                        int parity2 = step3 % 2;
                        // lastValidationState is only written here, so it always holds the most recent state
                        // that produced an event.
                        lastValidationState = result.state;
                        eventNames.add(event);
                    }
                    // Reached for a state that differs from lastValidationState, whether or not it
                    // has an event name.
                    setValidationState(result.state);
                    frameProcessed.run();
                    return false;
                }
                // Only accepted frames reach the next map.
                return true;
            }).map(result -> {
                int step = flowState + 101;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    // onFrameAccepted runs before frameProcessed, so the capture can start before
                    // the camera is told the frame is done.
                    onFrameAccepted();
                    frameProcessed.run();
                } else {
                    onFrameAccepted();
                    frameProcessed.run();
                    try {
                        int trap = 69 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                // The accepted result passes downstream unchanged.
                return result;
            });
            // The built chain goes back to the caller, who subscribes to it.
            int exitStep = flowState + 27;
            flowSeed = exitStep % 128;
            if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
                return validated;
            }
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        // This branch builds a chain with the same classification, filter and capture stages as
        // the one above.
        frameStream.map(frame -> {
            IdValidationResult result = new IdValidationResult();
            result.bitmap = frame;
            if (captureKit == null) {
                result.state = ValidationState.NOT_READY;
            } else if (isTooDark(frame, 50.0F)) {
                result.state = ValidationState.ID_PROCESSING_TOO_DARK;
            } else {
                long start = System.currentTimeMillis();
                IdCaptureKitAndroid.Result r = captureKit.captureId(frame, Boolean.FALSE);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char timingKey = (char) (22266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int timingLength = 33 - TextUtils.indexOf("", '0', 0, 0);
                int timingOffset = 701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                boolean quadMissing = true;
                Object[] timingMessage = new Object[1];
                decodeString(timingKey, timingLength, timingOffset, timingMessage);
                Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - start));
                if ((r.cls < 0.98F ? 0 : 1) != 0) {
                    if (r.quad != null && r.quad.length != 0) {
                        if ((isMaskCheckOn() ? 59 : 91) != 91) {
                            onIdSideDetected(r.side);
                        }
                        // The box is computed once and serves both the orientation report and the
                        // size limits.
                        Rect boundingBox = IdCaptureUtils.getBoundingBox(r);
                        if (boundingBox.width() > boundingBox.height()) {
                            int step = flowState + 21;
                            flowSeed = step % 128;
                            int parity = step % 2;
                            view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char key = (char) (15191
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            int length = View.resolveSizeAndState(0, 0, 0) + 38;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int offset = 816 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else {
                            view.onIdOrientationChanged(IdOrientation.VERTICAL);
                            char key = (char) (63305 - TextUtils.getCapsMode("", 0, 0));
                            int length = 36 - Color.blue(0);
                            int offset = 853 - TextUtils.getOffsetAfter("", 0);
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        }
                        if (boundingBox.width() < minIdWidth) {
                            result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                            char key = (char) ((android.os.Process.myPid() >> 22) + 23575);
                            int length = 11 - ImageFormat.getBitsPerPixel(0);
                            int offset = ExpandableListView.getPackedPositionGroup(0L) + 889;
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else if (boundingBox.width() > maxIdWidth) {
                            result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char key = (char) (43009
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
                            int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 901;
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                        } else if ((r.blur > internalConfig.getIdBlurThreshold() ? 0 : 1) != 1) {
                            char key = (char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            int length = ExpandableListView.getPackedPositionType(0L) + 17;
                            int offset = 911 - ExpandableListView.getPackedPositionType(0L);
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.blur));
                            result.state = ValidationState.ID_PROCESSING_BLURRED;
                        } else if ((r.glare > internalConfig.getIdGlareThreshold() ? 0 : 1) != 1) {
                            int step = flowSeed + 11;
                            flowState = step % 128;
                            int parity = step % 2;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            int length = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int offset = (android.os.Process.myTid() >> 22) + 928;
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.glare));
                            result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                        } else {
                            if ((ValidationPhase.SCAN_ID_FRONT.equals(validationPhase) ? 47 : 67) == 47
                                    && frontCheckEnabled) {
                                String side = r.side;
                                char key = (char) TextUtils.indexOf("", "");
                                int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 140;
                                Object[] decoded = new Object[1];
                                decodeString(key, length, offset, decoded);
                                if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 88 : 2) != 2) {
                                    result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char key2 = (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1);
                                    long threadTime2 = SystemClock.currentThreadTimeMillis();
                                    int length2 = (threadTime2 < -1L ? -1
                                            : threadTime2 == -1L ? 0 : 1) + 36;
                                    int offset2 = 946 - TextUtils.getTrimmedLength("");
                                    Object[] decoded2 = new Object[1];
                                    decodeString(key2, length2, offset2, decoded2);
                                    Timber.d(((String) decoded2[0]).intern());
                                    int step = flowSeed + 51;
                                    flowState = step % 128;
                                    int parity = step % 2;
                                    return result;
                                }
                            }
                            backSideCheck: {
                                if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
                                    int step = flowSeed + 67;
                                    flowState = step % 128;
                                    if ((step % 2 == 0 ? 73 : 1) != 1) {
                                        boolean checkBack = backCheckEnabled;
                                        try {
                                            int trap = 13 / 0;
                                        } catch (Throwable t) {
                                            throw t;
                                        }
                                        if (!checkBack) {
                                            break backSideCheck;
                                        }
                                    } else if ((backCheckEnabled ? 1 : 0) == 0) {
                                        break backSideCheck;
                                    }
                                    String side = r.side;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char key = (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int length = 4
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int offset = TextUtils.indexOf("", '0', 0, 0) + 136;
                                    Object[] decoded = new Object[1];
                                    decodeString(key, length, offset, decoded);
                                    if ((side.equalsIgnoreCase(((String) decoded[0]).intern()) ? 45 : 64) == 45) {
                                        result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char key2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                - 1);
                                        int length2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
                                        int offset2 = 982 - TextUtils.indexOf("", '0', 0);
                                        Object[] decoded2 = new Object[1];
                                        decodeString(key2, length2, offset2, decoded2);
                                        Timber.d(((String) decoded2[0]).intern());
                                        int step2 = flowSeed + 51;
                                        flowState = step2 % 128;
                                        int parity = step2 % 2;
                                        return result;
                                    }
                                }
                            }
                            char key = (char) TextUtils.getCapsMode("", 0, 0);
                            int length = View.resolveSizeAndState(0, 0, 0) + 13;
                            int offset = 1019 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] decoded = new Object[1];
                            decodeString(key, length, offset, decoded);
                            Timber.d(((String) decoded[0]).intern());
                            // As above, the latest accepted frame replaces bestFrame with its
                            // score.
                            bestFrame = new Pair<>(result.bitmap,
                                    getFrameScore(r));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char key2 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length2 = 21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int offset2 = TextUtils.getTrimmedLength("") + 1033;
                            Object[] decoded2 = new Object[1];
                            decodeString(key2, length2, offset2, decoded2);
                            Timber.d(((String) decoded2[0]).intern(),
                                    bestFrame.second);
                        }
                    } else {
                        result.state = ValidationState.DETECTION_EMPTY;
                        char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int length = 54 - (android.os.Process.myTid() >> 22);
                        int offset = 761 - Drawable.resolveOpacity(0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(key, length, offset, decoded);
                        String message = ((String) decoded[0]).intern();
                        Object[] logArgs = new Object[1];
                        if ((r.quad == null ? 56 : 61) != 61) {
                            int step = flowState + 83;
                            flowSeed = step % 128;
                            int parity = step % 2;
                        } else {
                            quadMissing = false;
                        }
                        logArgs[0] = quadMissing;
                        Timber.d(message, logArgs);
                    }
                } else {
                    result.state = ValidationState.DETECTION_EMPTY;
                    char key = (char) (View.MeasureSpec.getSize(0) + 14944);
                    int length = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                    int offset = 735 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(key, length, offset, decoded);
                    Timber.d(((String) decoded[0]).intern(), Float.valueOf(r.cls));
                }
            }
            int step = flowSeed + 51;
            flowState = step % 128;
            int parity = step % 2;
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
            if ((validationPhase == ValidationPhase.SCAN_DOCUMENT ? 12 : 72) != 72) {
                return false;
            }
            if (result.state != null) {
                int step = flowState + 9;
                flowSeed = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    ValidationState current = result.state;
                    ValidationState previous = lastValidationState;
                    int differs;
                    try {
                        int trap = 7 / 0;
                        differs = current != previous ? 1 : 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (differs != 1) {
                        setValidationState(result.state);
                        frameProcessed.run();
                        return false;
                    }
                } else if (result.state == lastValidationState) {
                    setValidationState(result.state);
                    frameProcessed.run();
                    return false;
                }
                int step2 = flowState + 111;
                flowSeed = step2 % 128;
                int parity = step2 % 2;
                String event = EventUtils.validationStateToEvent(result.state);
                if (event != null) {
                    int step3 = flowSeed + 13;
                    flowState = step3 % 128;
                    int parity2 = step3 % 2;
                    lastValidationState = result.state;
                    eventNames.add(event);
                }
                setValidationState(result.state);
                frameProcessed.run();
                return false;
            }
            return true;
        }).map(result -> {
            int step = flowState + 101;
            flowSeed = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                onFrameAccepted();
                frameProcessed.run();
            } else {
                onFrameAccepted();
                frameProcessed.run();
                try {
                    int trap = 69 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        });
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Classifies one camera frame. The checks run in a fixed order and the first failure decides
     * the state: kit not ready, too dark, low class score, no quad, too small, too large, blurred,
     * glare, wrong side. Only a frame that passes all of them replaces bestFrame. The result
     * always carries the input bitmap, even when rejected.
     */
    private IdValidationResult analyzeFrame(Bitmap bitmap) throws Exception {
        // Unlike processPreviewFrame, this updates stateSlot and stateCounter and takes the box
        // from DataMapper.rectFrom.
        IdValidationResult result = new IdValidationResult();
        result.bitmap = bitmap;
        if (captureKit == null) {
            result.state = ValidationState.NOT_READY;
        } else if (isTooDark(bitmap, 50.0F)) {
            result.state = ValidationState.ID_PROCESSING_TOO_DARK;
        } else {
            long startTime = System.currentTimeMillis();
            IdCaptureKitAndroid.Result captureResult = captureKit.captureId(bitmap, Boolean.FALSE);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] timingMessage = new Object[1];
            decodeString((char) (22266 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                    33 - TextUtils.indexOf("", '0', 0, 0),
                    701 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), timingMessage);
            Timber.d(((String) timingMessage[0]).intern(), Long.valueOf(System.currentTimeMillis() - startTime));
            // Written as a negated less-than, so any class score of 0.98 or more goes on.
            if (!(captureResult.cls < 0.98F)) {
                if (captureResult.quad != null && captureResult.quad.length != 0) {
                    if (isMaskCheckOn()) {
                        onIdSideDetected(captureResult.side);
                    }
                    Rect idRect = DataMapper.rectFrom(captureResult);
                    // Here a strictly wider box reports VERTICAL and any other box HORIZONTAL.
                    if (idRect.width() > idRect.height()) {
                        int next = stateCounter + 21;
                        stateSlot = next % 128;
                        view.onIdOrientationChanged(IdOrientation.VERTICAL);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Object[] message = new Object[1];
                        decodeString((char) (15191 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                View.resolveSizeAndState(0, 0, 0) + 38,
                                816 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), message);
                        Timber.d(((String) message[0]).intern());
                    } else {
                        view.onIdOrientationChanged(IdOrientation.HORIZONTAL);
                        Object[] message = new Object[1];
                        decodeString((char) (63305 - TextUtils.getCapsMode("", 0, 0)), 36 - Color.blue(0),
                                853 - TextUtils.getOffsetAfter("", 0), message);
                        Timber.d(((String) message[0]).intern());
                    }
                    // Same size limits as the preview path: below minIdWidth is too small, above
                    // maxIdWidth too large.
                    if (idRect.width() < minIdWidth) {
                        result.state = ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED;
                        Object[] message = new Object[1];
                        decodeString((char) ((android.os.Process.myPid() >> 22) + 23575),
                                11 - ImageFormat.getBitsPerPixel(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 889, message);
                        Timber.d(((String) message[0]).intern());
                    } else if (idRect.width() > maxIdWidth) {
                        result.state = ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED;
                        float largeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] message = new Object[1];
                        decodeString((char) (43009 - (largeFraction > 0.0F ? 1 : largeFraction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 901, message);
                        Timber.d(((String) message[0]).intern());
                    } else if (captureResult.blur > internalConfig.getIdBlurThreshold()) {
                        Object[] message = new Object[1];
                        decodeString((char) (55279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                ExpandableListView.getPackedPositionType(0L) + 17,
                                911 - ExpandableListView.getPackedPositionType(0L), message);
                        Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.blur));
                        result.state = ValidationState.ID_PROCESSING_BLURRED;
                    } else if (captureResult.glare > internalConfig.getIdGlareThreshold()) {
                        int next = stateSlot + 11;
                        stateCounter = next % 128;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] message = new Object[1];
                        decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                18 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (android.os.Process.myTid() >> 22) + 928, message);
                        Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.glare));
                        result.state = ValidationState.ID_PROCESSING_GLARE_DETECTED;
                    } else {
                        // In the front phase with the front check on, a side matching this label
                        // rejects the frame and returns early. The frame never reaches bestFrame.
                        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase) && frontCheckEnabled) {
                            String side = captureResult.side;
                            Object[] sideLabel = new Object[1];
                            decodeString((char) TextUtils.indexOf("", ""),
                                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 140, sideLabel);
                            if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                                result.state = ValidationState.ID_FRONT_BACK_ID_DETECTED;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long threadTimeAgain = SystemClock.currentThreadTimeMillis();
                                Object[] message = new Object[1];
                                decodeString((char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                        (threadTimeAgain < -1L ? -1 : threadTimeAgain == -1L ? 0 : 1) + 36,
                                        946 - TextUtils.getTrimmedLength(""), message);
                                Timber.d(((String) message[0]).intern());
                                int next = stateSlot + 51;
                                stateCounter = next % 128;
                                return result;
                            }
                        }
                        backCheck: {
                            if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
                                int next = stateSlot + 67;
                                stateCounter = next % 128;
                                if (next % 2 == 0) {
                                    boolean checkEnabled = backCheckEnabled;
                                    try {
                                        int unused = 13 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (!checkEnabled) {
                                        break backCheck;
                                    }
                                } else if (!backCheckEnabled) {
                                    break backCheck;
                                }
                                String side = captureResult.side;
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Object[] sideLabel = new Object[1];
                                decodeString((char) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)),
                                        4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        TextUtils.indexOf("", '0', 0, 0) + 136, sideLabel);
                                // A match in the back phase rejects the frame and returns before
                                // bestFrame is touched, as the front case does.
                                if (side.equalsIgnoreCase(((String) sideLabel[0]).intern())) {
                                    result.state = ValidationState.ID_BACK_FRONT_ID_DETECTED;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Object[] message = new Object[1];
                                    decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 37,
                                            982 - TextUtils.indexOf("", '0', 0), message);
                                    Timber.d(((String) message[0]).intern());
                                    int after = stateSlot + 51;
                                    stateCounter = after % 128;
                                    return result;
                                }
                            }
                        }
                        // The frame passed every check: keep it with its score.
                        Object[] message = new Object[1];
                        decodeString((char) TextUtils.getCapsMode("", 0, 0), View.resolveSizeAndState(0, 0, 0) + 13,
                                1019 - TextUtils.lastIndexOf("", '0', 0), message);
                        Timber.d(((String) message[0]).intern());
                        // bestFrame is replaced by every accepted frame, not only by one with a
                        // higher score; rejected frames leave it untouched.
                        bestFrame = new Pair<>(result.bitmap, getFrameScore(captureResult));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Object[] scoreMessage = new Object[1];
                        decodeString((char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                                21 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                TextUtils.getTrimmedLength("") + 1033, scoreMessage);
                        Timber.d(((String) scoreMessage[0]).intern(), bestFrame.second);
                    }
                } else {
                    result.state = ValidationState.DETECTION_EMPTY;
                    Object[] message = new Object[1];
                    decodeString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            54 - (android.os.Process.myTid() >> 22),
                            761 - Drawable.resolveOpacity(0, 0), message);
                    String emptyMessage = ((String) message[0]).intern();
                    boolean quadMissing = true;
                    // Tells a null quad from an empty one for the log.
                    if (captureResult.quad == null) {
                        int next = stateCounter + 83;
                        stateSlot = next % 128;
                    } else {
                        quadMissing = false;
                    }
                    Timber.d(emptyMessage, quadMissing);
                }
            } else {
                result.state = ValidationState.DETECTION_EMPTY;
                Object[] message = new Object[1];
                decodeString((char) (View.MeasureSpec.getSize(0) + 14944),
                        26 - (ViewConfiguration.getTapTimeout() >> 16),
                        735 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
                Timber.d(((String) message[0]).intern(), Float.valueOf(captureResult.cls));
            }
        }
        // Reached for every result that didn't return early.
        int next = stateSlot + 51;
        stateCounter = next % 128;
        return result;
    }

    private boolean isMaskCheckOn() {
        // With auto-capture off, or while disposable is set, the answer is false. Otherwise it is
        // the parity of stateSlot + 73, so it follows the value other methods left in stateSlot.
        if (!isIdAutoCaptureEnabled() || disposable != null) {
            int next = stateCounter + 35;
            stateSlot = next % 128;
            if (next % 2 != 0) {
                try {
                    int unused = 56 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int next = stateSlot + 73;
        stateCounter = next % 128;
        return next % 2 != 0;
    }

    private void onIdSideDetected(String side) {
        // Front phase: with frontCheckEnabled, only a side equal to the label from decodeString
        // goes on; without it any side reports FRONT_ID_DETECTED. side must be non-null while the
        // check is on.
        if (ValidationPhase.SCAN_ID_FRONT.equals(validationPhase)) {
            if (frontCheckEnabled) {
                int next = stateCounter + 103;
                stateSlot = next % 128;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] frontLabel = new Object[1];
                if (next % 2 != 0) {
                    decodeString((char) View.combineMeasuredStates(0, 1), 25 << TextUtils.lastIndexOf("", 'h', 0),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27443, frontLabel);
                } else {
                    decodeString((char) View.combineMeasuredStates(0, 0), TextUtils.lastIndexOf("", '0', 0) + 6,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 134, frontLabel);
                }
                if (!side.equalsIgnoreCase(((String) frontLabel[0]).intern())) {
                    return;
                }
            }
            notifyIdDetected(Event.FRONT_ID_DETECTED);
            return;
        }
        // The back phase works the same way with backCheckEnabled and BACK_ID_DETECTED; document
        // and passport phases report nothing.
        if (ValidationPhase.SCAN_ID_BACK.equals(validationPhase)) {
            if (backCheckEnabled) {
                int next = stateSlot + 107;
                stateCounter = next % 128;
                Object[] backLabel = new Object[1];
                if (next % 2 == 0) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                    decodeString((char) Gravity.getAbsoluteGravity(1, 0),
                            (degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) + 5,
                            455 % KeyEvent.normalizeMetaState(1), backLabel);
                } else {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    decodeString((char) Gravity.getAbsoluteGravity(0, 0),
                            4 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            KeyEvent.normalizeMetaState(0) + 140, backLabel);
                }
                if (!side.equalsIgnoreCase(((String) backLabel[0]).intern())) {
                    return;
                }
            }
            notifyIdDetected(Event.BACK_ID_DETECTED);
        }
    }

    private void notifyIdDetected(Event idEvent) {
        int next = stateCounter + 41;
        stateSlot = next % 128;
        // Sends the detected event under the phase's screen name, then drops the kept frame, stops
        // the camera and stops the idle timer, in that order.
        EventUtils.sendIdDetectedEvent(this.repository, getScreenName(), idEvent.name());
        resetCapture();
        stopCamera();
        stopAuxAutoShutterTimer();
        int after = stateCounter + 119;
        stateSlot = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Drops the best frame kept so far, so the next capture starts with no candidate.
     */
    private void resetCapture() {
        // recycle frees the pixel memory, so nothing else may use that bitmap afterwards.
        if (bestFrame.first != null) {
            bestFrame.first.recycle();
        }
        // Score 0 with no bitmap marks an empty slot.
        bestFrame = new Pair<>(null, 0.0F);
    }

    private ScreenName getScreenName() {
        int next = stateCounter + 43;
        stateSlot = next % 128;
        // Any phase outside the four listed maps to VALIDATION; a null phase throws here.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
                return ScreenName.FRONT_ID_CAMERA_CAPTURE;
            case SCAN_ID_BACK:
                return ScreenName.BACK_ID_CAMERA_CAPTURE;
            case SCAN_DOCUMENT:
                return ScreenName.DOCUMENT_CAMERA_CAPTURE;
            case SCAN_PASSPORT: {
                ScreenName screenName = ScreenName.PASSPORT_CAMERA_CAPTURE;
                int check = stateSlot + 73;
                stateCounter = check % 128;
                if (check % 2 != 0) {
                    return screenName;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            default:
                return ScreenName.VALIDATION;
        }
    }

    @Override
    public void onDetectionError(Throwable th) {
        int next = stateCounter + 1;
        stateSlot = next % 128;
        // Only a connectivity loss shows a toast; every error is logged.
        if (th instanceof NoConnectivityException) {
            Toast.makeText(view.getContext(),
                    com.telrofen.welcome_sdk.R.string.onboard_sdk_no_internet_connection, Toast.LENGTH_LONG).show();
            int after = stateCounter + 75;
            stateSlot = after % 128;
        }
        Timber.e(th);
    }

    @Override
    public boolean hasClassifierFoundID() {
        // Returns true at once for ID_FRONT_DETECTED, ID_BACK_DETECTED and
        // ID_FRONT_VALIDATION_IN_PROGRESS. Otherwise it compares with
        // ID_BACK_VALIDATION_IN_PROGRESS, and any other state, PASSPORT_DETECTED included, gives
        // false.
        if (this.currentState != ValidationState.ID_FRONT_DETECTED) {
            int i = captureGuardCounter + 59;
            captureGuardIndex = i % 128;
            int i1 = i % 2;
            if (this.currentState != ValidationState.ID_BACK_DETECTED) {
                int i2 = captureGuardCounter + 67;
                captureGuardIndex = i2 % 128;
                int i3 = i2 % 2;
                if ((this.currentState != ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS ? 0 : 1) != 1) {
                    int i4 = captureGuardIndex + 91;
                    captureGuardCounter = i4 % 128;
                    if ((i4 % 2 != 0 ? 8 : 23) != 23) {
                        ValidationState state = this.currentState;
                        ValidationState state1 = ValidationState.ID_BACK_VALIDATION_IN_PROGRESS;
                        int i5;
                        try {
                            int i6 = 18 / 0;
                            i5 = state == state1 ? 17 : 49;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i5 == 17) {
                            return true;
                        }
                    } else if ((this.currentState == ValidationState.ID_BACK_VALIDATION_IN_PROGRESS ? 1 : 0)
                            != 0) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    // Marks the document of the current phase as detected and takes the picture.
    private void onFrameAccepted() {
        // Runs only while the processing gate is open, so a frame accepted after the gate closed
        // takes no picture.
        if ((isProcessingEnabled() ? 0 : 1) == 0) {
            int i = captureGuardCounter + 23;
            captureGuardIndex = i % 128;
            // The branch for an odd counter closes the gate with enableProcessing(false), so no
            // second frame starts a capture while this one is taken; the other branch leaves it
            // open. Both move to the phase's detected state first.
            if ((i % 2 == 0 ? 17 : 99) != 99) {
                enableProcessing(true);
                switch (this.validationPhase) {
                    case SCAN_ID_FRONT:
                        setValidationState(ValidationState.ID_FRONT_DETECTED);
                        break;
                    case SCAN_ID_BACK:
                        setValidationState(ValidationState.ID_BACK_DETECTED);
                        break;
                    case SCAN_PASSPORT:
                        setValidationState(ValidationState.PASSPORT_DETECTED);
                        break;
                    default:
                        break;
                }
            } else {
                enableProcessing(false);
                switch (this.validationPhase) {
                    case SCAN_ID_FRONT:
                        setValidationState(ValidationState.ID_FRONT_DETECTED);
                        break;
                    case SCAN_ID_BACK:
                        setValidationState(ValidationState.ID_BACK_DETECTED);
                        break;
                    case SCAN_PASSPORT:
                        setValidationState(ValidationState.PASSPORT_DETECTED);
                        break;
                    default:
                        break;
                }
            }
            // takePicture reads currentState, so the state update above must come first.
            takePicture();
        }
        int i = captureGuardIndex + 103;
        captureGuardCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void takePicture() {
        int i = captureGuardIndex + 77;
        captureGuardCounter = i % 128;
        int i1 = i % 2;
        // Cancels the auto-capture timeout, so it can't switch to manual during a capture.
        stopAutoShutterTimer();
        // Detected front, back and passport states go through the countdown; any other state, such
        // as a manual tap during scanning, captures one frame at once.
        if ((this.currentState != ValidationState.ID_FRONT_DETECTED ? 68 : 66) == 68) {
            int i2 = captureGuardCounter + 95;
            captureGuardIndex = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                if (this.currentState == ValidationState.ID_BACK_DETECTED) {
                    startAutocaptureCountdown();
                    return;
                }
            } else {
                ValidationState state = this.currentState;
                ValidationState state1 = ValidationState.ID_BACK_DETECTED;
                try {
                    int i3 = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (state == state1) {
                    startAutocaptureCountdown();
                    return;
                }
            }
            int i3 = captureGuardIndex + 123;
            captureGuardCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ValidationState state = ValidationState.PASSPORT_DETECTED;
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if ((this.currentState == ValidationState.PASSPORT_DETECTED ? 47 : 84) != 47) {
                captureSinglePreviewFrame();
                return;
            }
        }
        // Reached for ID_FRONT_DETECTED and PASSPORT_DETECTED.
        startAutocaptureCountdown();
    }

    /**
     * Starts the autocapture countdown and captures a preview frame once it has elapsed.
     * getAutocaptureUXMode().getDuration() returns the number of seconds.
     */
    private void startAutocaptureCountdown() {
        int i = captureGuardCounter + 7;
        captureGuardIndex = i % 128;
        int i1 = i % 2;
        // Seconds to milliseconds: a duration of 3 gives 3000.
        int i2 = getAutocaptureUXMode().getDuration() * 1000;
        // doOnSubscribe shows the countdown UI at subscription, before the timer starts. The timer
        // ticks on the computation scheduler, and observeOn moves the rest to the main thread.
        this.blurDisposables.add(Observable.timer(i2, TimeUnit.MILLISECONDS).doOnSubscribe(disposable -> {
            int i6 = captureGuardIndex + 125;
            captureGuardCounter = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : 1) == 1) {
                this.view.showAutocaptureUI(i2);
                return;
            }
            this.view.showAutocaptureUI(i2);
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(this.view::hideAutocaptureUI).subscribe(l -> {
            int i5 = captureGuardCounter + 113;
            captureGuardIndex = i5 % 128;
            int i6 = i5 % 2;
            // Hidden here and again by doOnTerminate, so the view's hide must tolerate a second
            // call.
            this.view.hideAutocaptureUI();
            captureSinglePreviewFrame();
            int i7 = captureGuardCounter + 91;
            captureGuardIndex = i7 % 128;
            int i8 = i7 % 2;
        }, e1 -> {
            int i5 = captureGuardCounter + 43;
            captureGuardIndex = i5 % 128;
            if ((i5 % 2 == 0 ? 1 : 0) != 0) {
                Timber.e(e1);
                this.view.hideAutocaptureUI();
                try {
                    int i6 = 4 / 0;
                } catch (Throwable e2) {
                    throw e2;
                }
            } else {
                // An error only logs and hides the UI; no frame is taken.
                Timber.e(e1);
                this.view.hideAutocaptureUI();
            }
        }));
        int i3 = captureGuardIndex + 73;
        captureGuardCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 90 : 21) != 21) {
            try {
                int i4 = 6 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void captureSinglePreviewFrame() {
        int i = captureGuardIndex + 77;
        captureGuardCounter = i % 128;
        int i1 = i % 2;
        // Logs the request, then asks the preview for one frame; the callback hands it to
        // onPictureTaken.
        char c = (char) TextUtils.indexOf("", "", 0);
        int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 23;
        int i3 = (android.os.Process.myTid() >> 22) + 144;
        Object[] os = new Object[1];
        decodeString(c, i2, i3, os);
        Timber.v(((String) os[0]).intern());
        this.view.getCameraPreview().getSinglePreviewFrame(bitmap -> {
            int i6 = captureGuardCounter + 83;
            captureGuardIndex = i6 % 128;
            int i7 = i6 % 2;
            char c1 = (char) (49061 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            int i8 = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i9 = (ViewConfiguration.getTouchSlop() >> 8) + 687;
            Object[] os1 = new Object[1];
            decodeString(c1, i8, i9, os1);
            String s = ((String) os1[0]).intern();
            Object[] os2 = new Object[1];
            boolean z;
            // The logged flag is false when the preview returned null.
            if ((bitmap != null ? 0 : 1) != 1) {
                int i10 = captureGuardIndex + 65;
                captureGuardCounter = i10 % 128;
                z = !(i10 % 2 != 0);
            } else {
                int i10 = captureGuardCounter + 87;
                captureGuardIndex = i10 % 128;
                int i11 = i10 % 2;
                z = false;
            }
            os2[0] = z;
            Timber.d(s, os2);
            // The bitmap is passed on unchanged, null included.
            onPictureTaken(bitmap);
        });
        int i4 = captureGuardCounter + 65;
        captureGuardIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    // Forwards each taken image to the view on the main thread.
    private void observeTakenImages() {
        int i = captureGuardCounter + 117;
        captureGuardIndex = i % 128;
        if ((i % 2 == 0 ? 26 : 30) != 26) {
            // A PublishSubject delivers on the thread that calls onNext, so subscribeOn changes
            // nothing for the emissions; observeOn moves onImageTaken to the main thread.
            this.autoCaptureDisposables.add(this.blurBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(this.view::onImageTaken, Timber::e));
            int i1 = captureGuardCounter + 1;
            captureGuardIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        this.autoCaptureDisposables.add(this.blurBitmapSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this.view::onImageTaken, Timber::e));
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decides for each captured image whether to show the review screen or to proceed with the result.
    private void observeCapturedImages() {
        int i = captureGuardIndex + 93;
        captureGuardCounter = i % 128;
        if ((i % 2 != 0 ? 26 : 74) != 26) {
            // Both the decision and the next step run on an io thread. An error, including an
            // exception thrown from the onNext lambda, ends this subscription and goes to
            // handleScanError, which subscribes again.
            this.autoCaptureDisposables.add(this.glareBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(bitmap -> {
                int i2 = captureGuardCounter + 23;
                captureGuardIndex = i2 % 128;
                int i3 = i2 % 2;
                boolean idAutoCaptureEnabled = isIdAutoCaptureEnabled();
                int i4 = 0;
                boolean showRetakeScreen;
                // The manual retake setting applies when auto-capture is off, unless this is a
                // capture-only document scan; every other case uses the auto-capture setting.
                if ((!idAutoCaptureEnabled ? 0 : 1) != 1 && (!this.captureOnlyMode
                        || (ValidationPhase.SCAN_DOCUMENT.equals(this.validationPhase) ? 51 : 34) == 34)) {
                    showRetakeScreen = this.repository.isShowRetakeScreenForManualCapture();
                    int i5 = captureGuardCounter + 77;
                    captureGuardIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    showRetakeScreen = this.repository.isShowRetakeScreenForAutoCapture();
                }
                // Without a retake screen, capture-only mode wins over delayed mode, and an upload
                // happens only when neither is set.
                if ((!showRetakeScreen ? 1 : i4) != 0) {
                    if ((this.captureOnlyMode ? 10 : 7) != 7) {
                        proceedCaptureOnlyIdScanResult();
                        return;
                    }
                    if (this.delayedMode) {
                        proceedDelayedScanResult();
                        return;
                    }
                    uploadSavedScan();
                    return;
                }
                // With a retake screen nothing is published or uploaded here; the review screen
                // for the document type takes over.
                this.view.showReviewActivity(this.documentType);
            }, this::handleScanError));
        } else {
            // The other counter parity builds the same subscription.
            this.autoCaptureDisposables.add(this.glareBitmapSubject.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(bitmap -> {
                int i2 = captureGuardCounter + 23;
                captureGuardIndex = i2 % 128;
                int i3 = i2 % 2;
                boolean idAutoCaptureEnabled = isIdAutoCaptureEnabled();
                int i4 = 0;
                boolean showRetakeScreen;
                if ((!idAutoCaptureEnabled ? 0 : 1) != 1 && (!this.captureOnlyMode
                        || (ValidationPhase.SCAN_DOCUMENT.equals(this.validationPhase) ? 51 : 34) == 34)) {
                    showRetakeScreen = this.repository.isShowRetakeScreenForManualCapture();
                    int i5 = captureGuardCounter + 77;
                    captureGuardIndex = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    showRetakeScreen = this.repository.isShowRetakeScreenForAutoCapture();
                }
                if ((!showRetakeScreen ? 1 : i4) != 0) {
                    if ((this.captureOnlyMode ? 10 : 7) != 7) {
                        proceedCaptureOnlyIdScanResult();
                        return;
                    }
                    if (this.delayedMode) {
                        proceedDelayedScanResult();
                        return;
                    }
                    uploadSavedScan();
                    return;
                }
                this.view.showReviewActivity(this.documentType);
            }, this::handleScanError));
            try {
                int i1 = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void handleScanError(Throwable th) throws Exception {
        int i = captureGuardIndex + 69;
        captureGuardCounter = i % 128;
        int i2 = i % 2;
        char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i3 = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i4 = View.resolveSizeAndState(0, 0, 0) + 671;
        Object[] os = new Object[1];
        decodeString(c, i3, i4, os);
        // Logs with a decoded message and maps the error to a view state, then resubscribes, since
        // the failed subscription has ended and no later capture would be handled without a new
        // one.
        Timber.e(th, ((String) os[0]).intern());
        reportError(th);
        observeCapturedImages();
        int r1 = captureGuardIndex + 67;
        captureGuardCounter = r1 % 128;
        int comparand = r1 % 2;
    }

    /**
     * For the case when the retake image screen is not shown and only the captured image is needed:
     * processes the saved scan file and completes the scan.
     */
    public void proceedCaptureOnlyIdScanResult() {
        int i = captureGuardCounter + 17;
        captureGuardIndex = i % 128;
        int i1 = i % 2;
        // The saved file is processed before completion is signalled, so idImageFile must
        // already be set.
        processSavedFile(this.idImageFile);
        // This path sets no IN_PROGRESS or COMPLETED state and uploads nothing; onScanCompleted
        // publishes the local result, on the io thread of the calling subscription.
        onScanCompleted();
        int i2 = captureGuardCounter + 1;
        captureGuardIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 95 : 38) == 38) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * For the case when the retake image screen is not shown and the scan result is published
     * after a short delay.
     */
    public void proceedDelayedScanResult() {
        // The delayed chain is held in blurDisposables, so onDestroy stops it before it publishes.
        int i = captureGuardIndex + 89;
        captureGuardCounter = i % 128;
        int i1 = i % 2;
        // Steps run in order: startDelayedScan on the main thread, a wait of exitDelay on the
        // main thread, completeDelayedScan, and only after both actions succeed publishScanResult.
        this.blurDisposables.add(Completable.fromAction(this::startDelayedScan)
                .subscribeOn(AndroidSchedulers.mainThread())
                .delay(this.exitDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(this::completeDelayedScan))
                .doOnComplete(this::publishScanResult).subscribe());
        int i2 = captureGuardIndex + 65;
        captureGuardCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void startDelayedScan() {
        // Shows the in-progress state for the phase, as an upload would.
        updatePhase();
    }

    /**
     * The capture stays on the device until the delayed onboarding is synced.
     */
    private void completeDelayedScan() {
        // The result is filled from the saved file before the view gets the COMPLETED state.
        processSavedFile(this.idImageFile);
        applyCompletedPhase();
    }

    /**
     * ID phases report an ID capture from idScanResult, which must be non-null. SCAN_DOCUMENT
     * marks documentResult as SUCCESS and reports the document, so documentResult must be
     * non-null there. Both paths end with onScanCompleted.
     */
    private void publishScanResult() throws Exception {
        int i = captureGuardCounter + 45;
        captureGuardIndex = i % 128;
        int i1 = i % 2;
        // Non-document phases, passport included, take the ID branch.
        if ((this.validationPhase == ValidationPhase.SCAN_DOCUMENT ? 72 : 23) != 72) {
            // SECOND category captures are flagged as secondary to the tracker.
            boolean z = this.idCategory == IdCategory.SECOND;
            String str;
            if ((this.idScanResult.chosenIdType == null ? 0 : 1) != 0) {
                int i2 = captureGuardIndex + 115;
                captureGuardCounter = i2 % 128;
                int i3 = i2 % 2;
                str = this.idScanResult.chosenIdType.name();
                int i4 = captureGuardCounter + 21;
                captureGuardIndex = i4 % 128;
                int i5 = i4 % 2;
            } else {
                str = "";
            }
            // The tracker gets the image path, the chosen type's name, the secondary flag and the
            // phase.
            this.dataValues.onIdCaptured(this.idScanResult.idImagePath, str, z, this.validationPhase);
        } else {
            int i2 = captureGuardIndex + 25;
            captureGuardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                this.documentResult.resultCode = ResultCode.SUCCESS;
                this.dataValues.onDocumentCaptured(this.idImageFile, this.documentType, getImageKey());
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.documentResult.resultCode = ResultCode.SUCCESS;
            // The document goes to the tracker under the same filename idImageFile uses.
            this.dataValues.onDocumentCaptured(this.idImageFile, this.documentType, getImageKey());
            int i3 = captureGuardIndex + 117;
            captureGuardCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Both paths finish with onScanCompleted, which persists and publishes.
        onScanCompleted();
    }

    /**
     * The key the captured document is stored under.
     */
    private String getImageKey() {
        // Same name setIdValidationPhase used to create idImageFile.
        return documentType.getImageFilename();
    }

    
    /**
     * Moves to the phase's IN_PROGRESS state; called before any upload work and at the start of a
     * delayed scan.
     */
    private void updatePhase() {
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                setValidationState(ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS);
                return;
            case SCAN_ID_BACK:
                setValidationState(ValidationState.ID_BACK_VALIDATION_IN_PROGRESS);
                return;
            case SCAN_DOCUMENT:
                setValidationState(ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS);
                int i = (stateCounterA + 55) % 128;
                stateCounterB = i;
                if (i % 2 != 0) {
                    return;
                }
                int i2 = 96 / 0;
                return;
            case SCAN_PASSPORT:
                setValidationState(ValidationState.PASSPORT_VALIDATION_IN_PROGRESS);
                int i3 = (stateCounterB + 23) % 128;
                stateCounterA = i3;
                return;
            default:
                return;
        }
    }

    /**
     * Sets the COMPLETED state for the current phase only when the mask is off. With captureOnlyMode
     * nothing changes here.
     */
    private void applyCompletedPhase() {
        boolean z;
        // z is true outside capture-only mode.
        if (!this.captureOnlyMode) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // Each phase gets its own COMPLETED state; any other phase changes nothing.
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    setValidationState(ValidationState.ID_FRONT_VALIDATION_COMPLETED);
                    int i3 = (stateCounterA + 119) % 128;
                    stateCounterB = i3;
                    return;
                case SCAN_ID_BACK:
                    setValidationState(ValidationState.ID_BACK_VALIDATION_COMPLETED);
                    int i = (stateCounterA + 57) % 128;
                    stateCounterB = i;
                    if (i % 2 != 0) {
                        return;
                    }
                    int i2 = 2 / 0;
                    return;
                case SCAN_DOCUMENT:
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_COMPLETED);
                    return;
                case SCAN_PASSPORT:
                    setValidationState(ValidationState.PASSPORT_VALIDATION_COMPLETED);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Handles a camera frame off the main thread. It checks blur, runs captureId, scores the
     * frame, keeps the better of it and the stored best frame, saves it to idImageFile and
     * passes it to the glare check.
     */
    @Override
    public void onPictureTaken(final Bitmap bitmap) {
        int i = stateCounterB;
        int i2 = (i + 53) % 128;
        stateCounterA = i2;
        int i3 = i2 % 2;
        // The work runs in a Completable on an io thread and is held in disposables; an exception
        // in it, such as one from a null captureKit, is only logged.
        disposables.add(Completable.fromAction(() -> {
            int i4 = (stateCounterB + 77) % 128;
            stateCounterA = i4;
            if (i4 % 2 == 0) {
                // Stores a protected copy under className; onDestroy deletes it.
                Bitmap memoryLeakProtectedBitmap = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, className);
                // Document phases show the full picture; ID phases show the view's crop of it.
                if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                    blurBitmapSubject.onNext(memoryLeakProtectedBitmap);
                    int i5 = (stateCounterB + 7) % 128;
                    stateCounterA = i5;
                    int i6 = i5 % 2;
                } else {
                    blurBitmapSubject.onNext(view.getCroppedBitmap(memoryLeakProtectedBitmap, 0));
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The captured picture is scored again here, independent of the preview frame's
                // score.
                IdCaptureKitAndroid.Result captureId = captureKit.captureId(memoryLeakProtectedBitmap, false);
                char captureKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 50623);
                int captureLength = 31 - View.resolveSize(0, 0);
                int captureOffset = android.os.Process.getGidForName("") + 621;
                Object[] captureLog = new Object[1];
                decodeString(captureKey, captureLength, captureOffset, captureLog);
                Timber.d(((String) captureLog[0]).intern(), System.currentTimeMillis() - currentTimeMillis);
                float frameScore = getFrameScore(captureId);
                char scoreKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int scoreLength = (android.os.Process.myPid() >> 22) + 20;
                int scoreOffset = 651 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] scoreLog = new Object[1];
                decodeString(scoreKey, scoreLength, scoreOffset, scoreLog);
                Timber.d(((String) scoreLog[0]).intern(), frameScore);
                // Keep the earlier frame if it scored at least as well, otherwise release it
                if (bestFrame.first != null) {
                    int i7 = (stateCounterB + 15) % 128;
                    stateCounterA = i7;
                    // Ties keep the earlier frame. Example: stored 2.4 against new 2.1 keeps the
                    // stored bitmap; stored 2.1 against new 2.4 recycles the stored one and keeps
                    // the new one.
                    if (!(bestFrame.second < frameScore)) {
                        memoryLeakProtectedBitmap = bestFrame.first;
                    } else {
                        stateCounterA = (stateCounterB + 29) % 128;
                        bestFrame.first.recycle();
                    }
                }
                // The slot is emptied for the next capture without recycling, since the chosen
                // bitmap is saved and emitted next.
                bestFrame = new Pair<>(null, 0f);
                // The file is written before the glare subject emits, so idImageFile already
                // holds the same bitmap the glare check receives.
                BitmapUtils.saveBitmapToFile(memoryLeakProtectedBitmap, idImageFile);
                // Emitting starts the decision in observeCapturedImages for this capture.
                glareBitmapSubject.onNext(memoryLeakProtectedBitmap);
                return;
            }
            BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, className);
            ValidationPhase.SCAN_DOCUMENT.equals(validationPhase);
            ((Object) null).hashCode();
            throw null;
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e));
        stateCounterA = (stateCounterB + 11) % 128;
    }

    /**
     * Copies a picture from a content URI into idImageFile on an io thread and feeds it through
     * the same two subjects as a camera capture, so review or upload follows as usual. A failure
     * sets no view state.
     */
    private void loadDocument(Uri uri) {
        int i = stateCounterA;
        int i2 = (i + 31) % 128;
        stateCounterB = i2;
        if (!(i2 % 2 == 0)) {
            disposables.add(Completable.fromAction(() -> {
                int i3 = (stateCounterA + 27) % 128;
                stateCounterB = i3;
                Bitmap scaledRotatedBitmapThatFitsBounds;
                if (!(i3 % 2 == 0)) {
                    // The picked content is copied into idImageFile first, so the decode reads a
                    // local file and not the URI. An unopenable URI throws here, inside the
                    // action.
                    FileUtils.writeBytes(FileUtils.readBytes(view.getActivity().getContentResolver().openInputStream(uri)), idImageFile);
                    // Decoded to fit within 1440 by 1920.
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(idImageFile, 1440, 1920);
                    // If the file can't be decoded, a generic document drawable stands in as the
                    // preview and review image.
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                } else {
                    FileUtils.writeBytes(FileUtils.readBytes(view.getActivity().getContentResolver().openInputStream(uri)), idImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(idImageFile, 17408, 4636);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                }
                // requireNonNull throws if even the fallback drawable failed.
                blurBitmapSubject.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                // The glare subject starts the review-or-upload decision; the file later uploaded
                // is idImageFile, not this scaled bitmap.
                glareBitmapSubject.onNext(scaledRotatedBitmapThatFitsBounds);
                int i4 = (stateCounterA + 97) % 128;
                stateCounterB = i4;
                if (i4 % 2 != 0) {
                    return;
                }
                ((Object) null).hashCode();
                throw null;
            }).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e));
        } else {
            // The other counter parity builds the same action, subscribed without an error
            // handler.
            disposables.add(Completable.fromAction(() -> {
                int i3 = (stateCounterA + 27) % 128;
                stateCounterB = i3;
                Bitmap scaledRotatedBitmapThatFitsBounds;
                if (!(i3 % 2 == 0)) {
                    FileUtils.writeBytes(FileUtils.readBytes(view.getActivity().getContentResolver().openInputStream(uri)), idImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(idImageFile, 1440, 1920);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                } else {
                    FileUtils.writeBytes(FileUtils.readBytes(view.getActivity().getContentResolver().openInputStream(uri)), idImageFile);
                    scaledRotatedBitmapThatFitsBounds = BitmapUtils.getScaledRotatedBitmapThatFitsBounds(idImageFile, 17408, 4636);
                    if (scaledRotatedBitmapThatFitsBounds == null) {
                        scaledRotatedBitmapThatFitsBounds = BitmapUtils.getBitmapFromVectorDrawable(view.getContext(), R.drawable.onboard_sdk_document_preview_generic);
                    }
                }
                blurBitmapSubject.onNext(Objects.requireNonNull(scaledRotatedBitmapThatFitsBounds));
                glareBitmapSubject.onNext(scaledRotatedBitmapThatFitsBounds);
                int i4 = (stateCounterA + 97) % 128;
                stateCounterB = i4;
                if (i4 % 2 != 0) {
                    return;
                }
                ((Object) null).hashCode();
                throw null;
            }).subscribeOn(Schedulers.io()).subscribe());
            int i3 = 71 / 0;
        }
    }

    /**
     * Records the status on idScanResult before doing anything else, so even a status with no
     * matching state stays recorded. idScanResult must be non-null. Every DOCUMENT branch, and
     * status 7 in any phase, also writes documentResult, so that must be non-null too.
     */
    private void handleScanStatus(int scanStatus) {
        idScanResult.scanStatus = scanStatus;
        // -1 skips the status table and goes to the attempt-based errors at the end.
        if (scanStatus != -1) {
            // 11 sets the same state in every phase.
            if (scanStatus == 11) {
                setValidationState(ValidationState.ID_TYPE_UNACCEPTABLE);
                return;
            }
            switch (scanStatus) {
                // 1: classification error for ID sides; other phases show nothing.
                case 1:
                    switch (validationPhase) {
                        case SCAN_ID_FRONT:
                            setValidationState(ValidationState.ID_FRONT_CLASSIFICATION_ERROR);
                            return;
                        case SCAN_ID_BACK:
                            setValidationState(ValidationState.ID_BACK_CLASSIFICATION_ERROR);
                            return;
                        default:
                            return;
                    }

                // 2: no faces found, whatever the phase.
                case 2:
                    setValidationState(ValidationState.ID_FRONT_NO_FACES_FOUND);
                    return;

                // 3: glare error per phase; the document phase also gives documentResult an error.
                case 3:
                    switch (validationPhase) {
                        case SCAN_ID_FRONT:
                            setValidationState(ValidationState.ID_FRONT_GLARE_ERROR);
                            return;
                        case SCAN_ID_BACK:
                            setValidationState(ValidationState.ID_BACK_GLARE_ERROR);
                            return;
                        case SCAN_DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            char keyChar = (char) (Color.argb(0, 0, 0, 0) + 62070);
                            int length = 32 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int offset = 203 - TextUtils.getOffsetBefore("", 0);
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            return;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_GLARE_ERROR);
                            return;
                        default:
                            return;
                    }

                // 4: sharpness error per phase, with the document handled as for 3.
                case 4:
                    switch (validationPhase) {
                        case SCAN_ID_FRONT:
                            setValidationState(ValidationState.ID_FRONT_SHARPNESS_ERROR);
                            return;
                        case SCAN_ID_BACK:
                            setValidationState(ValidationState.ID_BACK_SHARPNESS_ERROR);
                            return;
                        case SCAN_DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int length = 36 - KeyEvent.normalizeMetaState(0);
                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 168;
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            int next = flowCounter + 19;
                            flowIndex = next % 128;
                            return;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHARPNESS_ERROR);
                            return;
                        default:
                            return;
                    }

                // 5: shadow error per phase, with the document handled as for 3.
                case 5:
                    switch (validationPhase) {
                        case SCAN_ID_FRONT:
                            setValidationState(ValidationState.ID_FRONT_SHADOW_ERROR);
                            return;
                        case SCAN_ID_BACK:
                            setValidationState(ValidationState.ID_BACK_SHADOW_ERROR);
                            return;
                        case SCAN_DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            char keyChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int length = 33 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int offset = 235 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] decoded = new Object[1];
                            decodeString(keyChar, length, offset, decoded);
                            documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                            setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                            return;
                        }
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_SHADOW_ERROR);
                            return;
                        default:
                            return;
                    }

                // 6: passport classification error, whatever the phase.
                case 6:
                    setValidationState(ValidationState.PASSPORT_CLASSIFICATION_ERROR);
                    return;

                // 7: document error in any phase, so documentResult must exist even in ID phases.
                case 7: {
                    documentResult.resultCode = ResultCode.ERROR;
                    char keyChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                    int offset = Color.red(0) + 268;
                    Object[] decoded = new Object[1];
                    decodeString(keyChar, length, offset, decoded);
                    documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                    return;
                }

                // 8: readability error; the document phase shows nothing.
                case 8:
                    switch (validationPhase) {
                        case SCAN_ID_FRONT:
                            setValidationState(ValidationState.ID_FRONT_READABILITY_ERROR);
                            return;
                        case SCAN_ID_BACK:
                            setValidationState(ValidationState.ID_BACK_READABILITY_ERROR);
                            return;
                        case SCAN_PASSPORT:
                            setValidationState(ValidationState.PASSPORT_READABILITY_ERROR);
                            return;
                        default:
                            return;
                    }

                // Any other status, for example 114, changes nothing beyond idScanResult.scanStatus.
                default:
                    return;
            }
        }

        // Status -1 ends here: ID and passport phases pick between the plain error and
        // TOTAL_FAILURE from the attempts left, and documents get an error with no attempt check.
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                // Example: captureRetries 3 with 3 front attempts used leaves 0, giving
                // TOTAL_FAILURE; with 2 used, 1 remains and the plain error is shown.
                if (getFrontIdScanAttemptsRemaining() == 0) {
                    int next = flowCounter + 89;
                    flowIndex = next % 128;
                    setValidationState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                    int after = flowIndex + 95;
                    flowCounter = after % 128;
                    if (after % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return;
                }
                setValidationState(ValidationState.ID_FRONT_VALIDATION_ERROR);
                return;

            case SCAN_ID_BACK:
                // The back side counts its own attempts.
                if (getBackIdScanAttemptsRemaining() == 0) {
                    int next = flowIndex + 71;
                    flowCounter = next % 128;
                    setValidationState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
                    if (next % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return;
                }
                setValidationState(ValidationState.ID_BACK_VALIDATION_ERROR);
                return;

            case SCAN_DOCUMENT: {
                documentResult.resultCode = ResultCode.ERROR;
                char keyChar = (char) Drawable.resolveOpacity(0, 0);
                int length = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int offset = android.os.Process.getGidForName("") + 317;
                Object[] decoded = new Object[1];
                decodeString(keyChar, length, offset, decoded);
                documentResult.error = new IncodeGenericError(((String) decoded[0]).intern());
                setValidationState(ValidationState.DOCUMENT_VALIDATION_ERROR);
                return;
            }

            case SCAN_PASSPORT:
                // Passport uses the front counter, since passport uploads go through
                // uploadFrontId.
                if (getFrontIdScanAttemptsRemaining() == 0) {
                    setValidationState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                } else {
                    setValidationState(ValidationState.PASSPORT_VALIDATION_ERROR);
                }
                return;

            default:
                return;
        }
    }

    private void reportError(Throwable throwable) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char keyChar = (char) (59233 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
        int length = 21 - ExpandableListView.getPackedPositionChild(0L);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = 351 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeString(keyChar, length, offset, decoded);
        // After logging, the error is mapped to a status for handleScanStatus; the first matching
        // type wins.
        Timber.e(throwable, ((String) decoded[0]).intern());

        // RecognitionException maps to status 3, shown as the glare state.
        if (throwable instanceof RecognitionException) {
            handleScanStatus(3);
            return;
        }

        // IdGlareException maps to status 4, shown as the sharpness state.
        if (throwable instanceof IdGlareException) {
            handleScanStatus(4);
            int next = flowIndex + 105;
            flowCounter = next % 128;
            return;
        }

        // MaskException maps to status 5, shown as the shadow state.
        if (throwable instanceof MaskException) {
            handleScanStatus(5);
            return;
        }

        // ReadabilityException gives status 8 or 114, depending on the parity of flowCounter +
        // 117; 114 only records the status.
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

        // CameraFacingException gives status 11, the unacceptable ID type state.
        if (throwable instanceof CameraFacingException) {
            handleScanStatus(11);
            return;
        }

        // Only three error types are mapped. An IdCheckException of any other type returns without
        // changing the view or idScanResult.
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

        // Only an HTTP error whose code matches the constant of the branch taken (400 or 1778) has
        // its body read; any other code goes to status -1.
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
                // A field of the JSON error body, named by decodeString, equal to 4019 gives
                // status 2, no faces found; any other value gives -1.
                JSONObject errorObject = new JSONObject(httpException.response().errorBody().string());
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char keyKeyChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
                int keyOffset = 372 - (android.os.Process.myTid() >> 22);
                Object[] decodedKey = new Object[1];
                decodeString(keyKeyChar, keyLength, keyOffset, decodedKey);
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
        // is copied to idScanResult, and every phase goes straight to its total-failure state.
        if (throwable instanceof SpoofException) {
            int next = flowIndex + 51;
            flowCounter = next % 128;
            idScanResult.scanStatus = ((SpoofException) throwable).getScanStatus();
            if (next % 2 != 0) {
                validationPhase.ordinal();
                int failure = 87 / 0;
            }
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                    setValidationState(ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE);
                    return;

                case SCAN_ID_BACK:
                    setValidationState(ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE);
                    return;

                case SCAN_DOCUMENT:
                    setValidationState(ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE);
                    return;

                case SCAN_PASSPORT:
                    setValidationState(ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE);
                    return;

                default:
                    return;
            }
        }

        // Every other error type uses the attempt-based path.
        if (!(throwable instanceof NoConnectivityException)) {
            handleScanStatus(-1);
            return;
        }

        // A connectivity loss only shows a snackbar. The view state and idScanResult.scanStatus are
        // left untouched, so the user can retry.
        int next = flowCounter + 15;
        flowIndex = next % 128;
        view.showNoNetworkSnackbar();
    }

    /**
     * Stores the captured image for the current phase. ID and passport keep both a base64 copy and
     * the path on idScanResult. DOCUMENT keeps only the path on documentResult.
     */
    private void processSavedFile(File imagePath) {
        // ID and passport phases decode the file and encode it as base64, so the file must already
        // hold the image; a document phase records only the path.
        int next = flowCounter + 63;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            switch (validationPhase) {
                case SCAN_ID_FRONT:
                case SCAN_ID_BACK:
                case SCAN_PASSPORT:
                    Bitmap idImage = BitmapUtils.getBitmapFromFile(imagePath);
                    idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(idImage);
                    idScanResult.idImagePath = imagePath.getPath();
                    return;

                case SCAN_DOCUMENT: {
                    documentResult.documentPath = imagePath.getPath();
                    int after = flowCounter + 21;
                    flowIndex = after % 128;
                    if (after % 2 != 0) {
                        return;
                    }
                    int failure = 7 / 0;
                    return;
                }

                // Unknown phases log a decoded message and store nothing.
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
        // Uploads whatever idImageFile holds for the current phase.
        uploadFile(idImageFile);
        int after = flowIndex + 9;
        flowCounter = after % 128;
    }

    @Override
    public boolean showIdOverlay() {
        // Returns themeFlag as set in init.
        int state = flowIndex;
        int next = state + 53;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            boolean overlay = themeFlag;
            flowCounter = (state + 105) % 128;
            return overlay;
        }
        throw new NullPointerException();
    }

    private void uploadFile(final File file) {
        // The chain runs in order: updatePhase, the phase's upload, the screen-closed event with
        // applyCompletedPhase, a wait of exitDelay (750 ms, or 0 in capture-only mode) on the main
        // thread, then onCompleted publishes. Errors aren't held for exitDelay and go to the
        // handler below.
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // fromCallable defers updatePhase until subscription, so the upload work always comes
        // after it.
        disposables.add(Observable
                .fromCallable(this::prepareUpload)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ignored -> {
                    int next = secondaryCounter + 113;
                    primaryCounter = next % 128;
                    // Picks the phase's upload; the flatMap subscribes to it only after
                    // updatePhase has run.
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
                    // The screen-closed event is sent before applyCompletedPhase runs and before the
                    // success delay starts.
                    sendUploadScreenClosed();
                    // The COMPLETED state is set before the exitDelay wait, so the view shows it
                    // for that long before publishing.
                    applyCompletedPhase();
                    next = primaryCounter + 51;
                    secondaryCounter = next % 128;
                    nextParity = next % 2;
                    return uploaded;
                })
                .delay(exitDelay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::onCompleted, error -> {
                    // Logs the failure with a decoded message.
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int count = 19 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int start = 602 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeString(key, count, start, decoded);
                    Timber.e(error, ((String) decoded[0]).intern());
                    // The failure is passed to reportError only when a network is available.
                    // Otherwise only the no-network message is shown.
                    if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                        // reportError runs 500 ms after the error. This timer is in the same
                        // composite, so disposing it first means reportError is never called.
                        disposables.add(Single.timer(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(tick -> {
                                    int timerStep = primaryCounter + 45;
                                    secondaryCounter = timerStep % 128;
                                    boolean trapped = timerStep % 2 == 0;
                                    reportError(error);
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
                    // No network: the view, cast to BaseActivity, shows its own message and no
                    // state changes. The cast throws if the view isn't a BaseActivity.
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
     * Only the side effect of updatePhase matters. The returned object is ignored by the flatMap
     * that follows.
     */
    private Object prepareUpload() throws Exception {
        updatePhase();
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
        // The Boolean from the upload is ignored; any successful chain publishes.
        publishScanResult();
        step = secondaryCounter + 55;
        primaryCounter = step % 128;
        parity = step % 2;
    }

    private void sendUploadScreenClosed() {
        final ScreenName screen;
        final Modules module;

        // Passport shares the front ID upload screen name; document and any other phase use the
        // document screen and module.
        switch (getValidationPhase()) {
            case SCAN_ID_FRONT:
            case SCAN_PASSPORT:
                screen = ScreenName.FRONT_ID_UPLOAD_PROGRESS;
                module = Modules.ID;
                break;
            case SCAN_ID_BACK: {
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

        // Resets the bar and tells the view which phase is uploading before any progress arrives.
        view.setUploadProgress(0);
        view.onUploadStarted(step);

        // The file upload fills the first half of the progress bar
        final UploadProgressRequestBody.UploadProgressListener listener = (transferred, total) -> {
            int progressStep = primaryCounter + 67;
            secondaryCounter = progressStep % 128;
            int progressParity = progressStep % 2;
            // Example: 512 of 1024 bytes gives 50, shown as 25, since the file upload fills 0 to
            // 50 on the bar.
            final int delta = Math.round(transferred * 100.0F / total);
            view.setUploadProgress(delta / 2);
            progressStep = secondaryCounter + 79;
            primaryCounter = progressStep % 128;
            progressParity = progressStep % 2;
        };

        // Lets progress events be matched to this upload
        final int uploadRequestId = (int) (Math.random() * 1000) + 1;

        // Progress events from the shared bus fill the upper half; events of other requests are
        // skipped by id. The subscription stays in disposables after the upload ends.
        disposables.add(downloadProgressBus.subscribe(idResult -> {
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
                    // Example: progress 40 shows as 40 / 2 + 50 = 70.
                    result = idResult.progress / 2 + 50;
                } else {
                    result = 121 - (idResult.progress - 4);
                }

                view.setUploadProgress(result);
            }

        }, Timber::e));

        // The FlowConfig is built only when a branch invokes the factory, with the auto-capture
        // mode current at that moment.
        Function0<FlowConfig> configFactory = () -> createFlowConfig(file, uploadRequestId, listener);

        switch (step) {
            case SCAN_ID_FRONT: {
                Observable<Boolean> observable = uploadFrontId(configFactory.invoke(), CheckType.FRONT_ID);
                next = primaryCounter + 9;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    return observable;
                }
                throw null;
            }

            case SCAN_ID_BACK:
                // The back side has its own upload, without a check type argument.
                return uploadBackId(configFactory.invoke());

            case SCAN_DOCUMENT:
                // Documents take the listener and request id directly instead of a FlowConfig.
                return uploadDocument(documentType, file, listener, uploadRequestId);

            case SCAN_PASSPORT: {
                // Passport goes through the front ID upload with CheckType.PASSPORT.
                Observable<Boolean> observable = uploadFrontId(configFactory.invoke(), CheckType.PASSPORT);
                next = primaryCounter + 17;
                secondaryCounter = next % 128;
                if (next % 2 != 0) {
                    return observable;
                }
                ((Object) null).hashCode();
                throw null;
            }

            default: {
                // Any other phase fails the chain with an error built from a decoded message.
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

    private FlowConfig createFlowConfig(File file, int requestId, UploadProgressRequestBody.UploadProgressListener listener) {
        FlowConfig config;
        // CaptureMode reflects auto-capture at upload time: MANUAL after a timeout or a manual
        // tap.
        config = new FlowConfig(file, idCategory,
                isIdAutoCaptureEnabled() ? CaptureMode.AUTO : CaptureMode.MANUAL, requestId, listener);
        return config;
    }

    private Observable<Boolean> uploadFrontId(final FlowConfig flowConfig, CheckType checkType) {
        int entryStep = uploadGuardState + 87;
        uploadGuardNext = entryStep % 128;
        // idScanResult gets the path, the base64 image and the category before the request, so
        // they stay set even if it fails.
        idScanResult.idImagePath = flowConfig.getImageFile().getPath();
        idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(flowConfig.getImageFile()));
        idScanResult.idCategory = flowConfig.getCategory();

        // The server answer runs through the quality checks, failures through the retry limit,
        // then an optional face crop download; the work runs on io and the result arrives on the
        // main thread.
        Observable<Boolean> upInjections = repository.sendFrontIdScan(flowConfig, checkType)
                .doOnNext(response -> {
                    // applyReleaseResult runs first, so the server's classification is kept even
                    // when a check below fails.
                    int checkStep = uploadGuardState + 45;
                    uploadGuardNext = checkStep % 128;
                    applyReleaseResult(response);
                    if (response.isSuccess()) {
                        // Thresholds: image count or quality below 20, occlusion ratio above 1.0,
                        // or an unreadable ID reject the capture. A count of 19 fails and 20
                        // passes.
                        if (response.getImageCount() < 20) {
                            // Exceptions.propagate throws runtime exceptions and errors as they
                            // are and wraps any other throwable in a RuntimeException, which is
                            // why the resume step checks getCause() for the wrapped exception.
                            throw Exceptions.propagate(new LowImageCountException());
                        }
                        if (response.getImageQuality() < 20) {
                            throw Exceptions.propagate(new LowImageQualityException());
                        }
                        if (response.getOcclusionRatio() > 1.0) {
                            throw Exceptions.propagate(new OcclusionException());
                        }
                        if (!response.isReadable()) throw Exceptions.propagate(new UnreadableIdException());

                        // A successful capture also uses up an attempt.
                        ++frontAttemptsUsed;
                        int successStep = uploadGuardNext + 7;
                        uploadGuardState = successStep % 128;
                        if (successStep % 2 == 0) {
                            return;
                        }
                        throw new NullPointerException();
                    }

                    int errorStep = uploadGuardState + 111;
                    uploadGuardNext = errorStep % 128;
                    if (errorStep % 2 != 0) {
                        // A server error string equal to a decoded value becomes
                        // KnownErrorException; any other failure becomes UploadFailedException for
                        // this check type.
                        String error = response.getError();
                        if (error != null) {
                            Object[] decoded = new Object[1];
                            decodeString((char) (25664 - KeyEvent.normalizeMetaState(0)),
                                    View.getDefaultSize(0, 0) + 20,
                                    KeyEvent.normalizeMetaState(0) + 582,
                                    decoded);
                            if (error.equalsIgnoreCase(((String) decoded[0]).intern())) {
                                throw Exceptions.propagate(new KnownErrorException());
                            }
                        }
                        throw Exceptions.propagate(new UploadFailedException(checkType));
                    }
                    response.getError();
                    throw new NullPointerException();
                })
                .onErrorResumeNext(e -> {
                    // A failure counts only when DeviceCheck.passes returns true, so otherwise the
                    // error doesn't bring the limit closer.
                    if (DeviceCheck.passes(view.getContext())) {
                        ++frontAttemptsUsed;
                    }

                    // Example: captureRetries 3 with two attempts used; a third counted failure
                    // makes 3 >= 3 and turns the error into ValidationFailedException.
                    if (frontAttemptsUsed >= captureRetries) {
                        final ValidationFailedException cause = new ValidationFailedException();

                        // Codes from the wrapped cause: UploadFailedException 1,
                        // LowImageQualityException 4, LowImageCountException 3 or 4 depending on
                        // counter parity. An ErrorCodeException with no cause passes its own code.
                        if (e.getCause() != null) {
                            int causeStep = uploadGuardNext + 13;
                            uploadGuardState = causeStep % 128;
                            if (!(e.getCause() instanceof UploadFailedException)) {
                                if (e.getCause() instanceof LowImageCountException) {
                                    int countStep = uploadGuardNext + 75;
                                    uploadGuardState = countStep % 128;
                                    if (countStep % 2 != 0) {
                                        cause.setErrorCode(4);
                                    } else {
                                        cause.setErrorCode(3);
                                    }
                                } else if (e.getCause() instanceof LowImageQualityException) {
                                    int qualityStep = uploadGuardNext + 13;
                                    uploadGuardState = qualityStep % 128;
                                    cause.setErrorCode(4);
                                }
                            } else {
                                cause.setErrorCode(1);
                            }
                        } else if (e instanceof ErrorCodeException) {
                            cause.setErrorCode(((ErrorCodeException) e).getErrorCode());
                        }

                        // Manual captures fail at once; automatic ones first flag a manual ID
                        // check in the repository, then fail with the same cause.
                        if (flowConfig.manual) {
                            int manualStep = uploadGuardState + 119;
                            uploadGuardNext = manualStep % 128;
                            return Observable.error(cause);
                        } else {
                            return repository.setManualIdCheckNeeded(true).flatMap(success -> failWith(cause, success));
                        }
                    }

                    // Below the limit the unwrapped cause, or the error itself, goes downstream.
                    if (e.getCause() != null) {
                        return Observable.error(e.getCause());
                    } else {
                        return Observable.error(e);
                    }
                })
                .map(this::checkBackRelease)
                .flatMap(response -> {
                    // Reached after a passing check: sends the upload-succeeded event.
                    // applyReleaseResult has run again through checkBackRelease.
                    EventUtils.sendScreenOpened(getRepository(), ScreenName.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID);

                    Observable<Boolean> observable;

                    // Download the cropped ID face when image download is enabled
                    if (internalConfig.isDownloadImagesEnabled()) {
                        int downloadStep = uploadGuardState + 1;
                        uploadGuardNext = downloadStep % 128;

                        // With image download on, the cropped face is fetched and saved and its
                        // path goes onto idScanResult; otherwise the chain emits true at once.
                        observable = repository.getImages(new ImageType[]{ImageType.croppedIDFace}, flowConfig.manual)
                                .map(images -> {
                                    int saveStep = uploadGuardState + 27;
                                    uploadGuardNext = saveStep % 128;
                                    idScanResult.croppedFacePath = repository.saveFaceCrop(images.getImage(ImageType.croppedIDFace), flowConfig.manual);

                                    int savedStep = uploadGuardState + 63;
                                    uploadGuardNext = savedStep % 128;
                                    if (savedStep % 2 != 0) {
                                        return true;
                                    }
                                    throw new NullPointerException();
                                });
                    } else {
                        observable = Observable.just(true);
                        int skipStep = uploadGuardState + 85;
                        uploadGuardNext = skipStep % 128;
                    }

                    return observable;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        int exitStep = uploadGuardNext + 117;
        uploadGuardState = exitStep % 128;
        if (exitStep % 2 == 0) {
            return upInjections;
        }
        throw new NullPointerException();
    }

    private static <T> ObservableSource<T> failWith(ValidationFailedException cause, ResponseSuccess success) throws Exception {
        // Ignores the repository's answer and fails with the prepared cause.
        int failStep = uploadGuardState + 25;
        uploadGuardNext = failStep % 128;
        Observable<T> observable = Observable.error(cause);
        if (failStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return observable;
    }

    private Boolean checkBackRelease(IdValidationResponse response) throws Exception {
        int entryStep = uploadGuardNext + 1;
        uploadGuardState = entryStep % 128;
        // Copies the server classification again and maps the answer to true.
        applyReleaseResult(response);
        int exitStep = uploadGuardState + 67;
        uploadGuardNext = exitStep % 128;
        if (exitStep % 2 != 0) {
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * Same capture checks as the front side, with some differences. Failures count in
     * backAttemptsUsed with no device check. Errors always report CheckType.BACK. An
     * ErrorCodeException never passes its code through.
     */
    private Observable<Boolean> uploadBackId(final FlowConfig flowConfig) {
        int entryStep = uploadGuardState + 81;
        uploadGuardNext = entryStep % 128;
        idScanResult.idImagePath = flowConfig.getImageFile().getPath();
        idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(flowConfig.getImageFile()));
        idScanResult.idCategory = flowConfig.getCategory();

        Observable<IdValidationResponse> isFailed = repository.sendBackIdScan(flowConfig)
                .doOnNext(response -> {
                    // Classification is copied before the checks, as on the front side.
                    applyReleaseResult(response);
                    if (response.isSuccess()) {
                        // Same thresholds as the front: 20 for count and quality, 1.0 for
                        // occlusion, plus readability.
                        if (response.getImageCount() < 20) {
                            throw Exceptions.propagate(new LowImageCountException());
                        }
                        if (response.getImageQuality() < 20) {
                            throw Exceptions.propagate(new LowImageQualityException());
                        }
                        if (response.getOcclusionRatio() > 1.0) {
                            throw Exceptions.propagate(new OcclusionException());
                        }
                        if (!response.isReadable()) throw Exceptions.propagate(new UnreadableIdException());

                        // Success counts as an attempt here too.
                        ++backAttemptsUsed;
                        int successStep = uploadGuardState + 37;
                        uploadGuardNext = successStep % 128;
                        if (successStep % 2 == 0) {
                            throw new ArithmeticException("/ by zero");
                        }
                        return;
                    }

                    // A server error equal to a decoded value gives KnownErrorException; any other
                    // failure gives UploadFailedException for the back.
                    String error = response.getError();
                    if (error != null) {
                        int errorStep = uploadGuardNext + 33;
                        uploadGuardState = errorStep % 128;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) (25663 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                        float minVolume = AudioTrack.getMinVolume();
                        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 582;
                        Object[] decoded = new Object[1];
                        decodeString(c, length, offset, decoded);
                        if (error.equalsIgnoreCase(((String) decoded[0]).intern())) {
                            throw Exceptions.propagate(new KnownErrorException());
                        }
                    }
                    throw Exceptions.propagate(new UploadFailedException(CheckType.BACK));
                })
                .onErrorResumeNext(e -> {
                    int resumeStep = uploadGuardNext + 5;
                    uploadGuardState = resumeStep % 128;

                    // The pre-increment counts this error before comparing. Example: from 0 with
                    // captureRetries 3 and no uploads in between, the third error becomes
                    // ValidationFailedException.
                    if (++backAttemptsUsed >= captureRetries) {
                        final ValidationFailedException cause = new ValidationFailedException();

                        if (e.getCause() != null) {
                            int causeStep = uploadGuardNext + 37;
                            uploadGuardState = causeStep % 128;
                            if (causeStep % 2 != 0) {
                                throw new ArithmeticException("/ by zero");
                            }
                            // Codes: UploadFailedException 1, LowImageQualityException 4,
                            // LowImageCountException 3; other causes leave the code unset.
                            if (e.getCause() instanceof UploadFailedException) {
                                cause.setErrorCode(1);
                            } else if (e.getCause() instanceof LowImageQualityException) {
                                int qualityStep = uploadGuardState + 61;
                                uploadGuardNext = qualityStep % 128;
                                cause.setErrorCode(4);
                                int qualityDoneStep = uploadGuardState + 41;
                                uploadGuardNext = qualityDoneStep % 128;
                            } else if (e.getCause() instanceof LowImageCountException) {
                                cause.setErrorCode(3);
                            }
                        }

                        // Manual captures fail directly; automatic ones set the manual ID check
                        // flag first.
                        if (flowConfig.manual) {
                            int manualStep = uploadGuardState + 85;
                            uploadGuardNext = manualStep % 128;
                            return Observable.error(cause);
                        } else {
                            return repository.setManualIdCheckNeeded(true).flatMap(success -> {
                                int flagStep = uploadGuardNext + 7;
                                uploadGuardState = flagStep % 128;
                                if (flagStep % 2 == 0) {
                                    return Observable.error(cause);
                                }
                                throw new NullPointerException();
                            });
                        }
                    }

                    if (e.getCause() != null) {
                        int rethrowStep = uploadGuardNext + 61;
                        uploadGuardState = rethrowStep % 128;
                        if (rethrowStep % 2 == 0) {
                            return Observable.error(e.getCause());
                        }
                        throw new NullPointerException();
                    } else {
                        return Observable.error(e);
                    }
                });

        // On success: the back upload-succeeded event, the classification copied once more, and
        // true.
        Observable<Boolean> uploaded = isFailed.map(response -> {
            int mapStep = uploadGuardNext + 65;
            uploadGuardState = mapStep % 128;
            EventUtils.sendScreenOpened(getRepository(), ScreenName.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID);
            applyReleaseResult(response);

            int mappedStep = uploadGuardNext + 11;
            uploadGuardState = mappedStep % 128;
            if (mappedStep % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        int exitStep = uploadGuardState + 59;
        uploadGuardNext = exitStep % 128;
        if (exitStep % 2 != 0) {
            return uploaded;
        }
        throw new NullPointerException();
    }

    @Override
    public void skipCurrentPhase() {
        int i = localizationCounter + 5;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        // Skipping publishes the current result as it is, without an upload and without changing
        // scanStatus.
        boolean publishBoth = true;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT: {
                // Front: persisted and published; the both-sides flag is set only when scanStep is
                // BOTH.
                this.repository.persistIdFrontResult(this.idScanResult);
                PublishSubject<IdScanResult> publishSubject = this.frontIdScanBus;
                IdScanResult idScanResult2 = this.idScanResult;
                if (this.scanStep != IdScan.ScanStep.BOTH) {
                    publishBoth = false;
                } else {
                    int i2 = localizationCounter + 69;
                    idGlareCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                publishIdScanResult(publishSubject, idScanResult2, publishBoth);
                return;
            }
            case SCAN_ID_BACK: {
                // Back: persisted and published to the back bus without the flag.
                this.repository.persistIdBackResult(this.idScanResult);
                publishIdScanResult(this.backIdScanBus, this.idScanResult, false);
                int i2 = localizationCounter + 39;
                idGlareCounter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            case SCAN_DOCUMENT:
                this.documentResult.resultCode = ResultCode.USER_CANCELLED;
                // Empty OCR data is pushed only when captureOnlyMode is set. Otherwise nothing
                // goes on the OCR bus when the user cancels.
                if ((!this.captureOnlyMode ? 'U' : 'E') == 'E') {
                    this.incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                // Only the document phase tells the view directly; ID phases rely on the buses.
                this.view.onDocumentValidationCompleted(this.documentResult);
                break;
            case SCAN_PASSPORT:
                this.repository.persistIdFrontResult(this.idScanResult);
                publishIdScanResult(this.frontIdScanBus, this.idScanResult, false);
                return;
            default:
                break;
        }
    }

    public static ValidationPhase getIdValidationPhaseFromIntent(Intent intent) {
        // Reads the phase under a decoded extra name; a missing extra starts with the front ID.
        int i = idGlareCounter + 111;
        localizationCounter = i % 128;
        ValidationPhase validationPhase2;
        if (i % 2 != 0) {
            char c = (char) (android.os.Process.myPid() >> 22);
            int i4 = 22 - Color.blue(0);
            int i5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 457;
            Object[] os = new Object[1];
            decodeString(c, i4, i5, os);
            validationPhase2 = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
            if (validationPhase2 != null) {
                int i3 = idGlareCounter + 45;
                localizationCounter = i3 % 128;
                int i6 = i3 % 2;
                return validationPhase2;
            }
        } else {
            char c = (char) (android.os.Process.myPid() * 38);
            int i4 = 125 / Color.blue(0);
            int i5 = 3030 % (ViewConfiguration.getLongPressTimeout() % 98);
            Object[] os = new Object[1];
            decodeString(c, i4, i5, os);
            validationPhase2 = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
            if (validationPhase2 != null) {
                int i3 = idGlareCounter + 45;
                localizationCounter = i3 % 128;
                int i6 = i3 % 2;
                return validationPhase2;
            }
        }
        return ValidationPhase.SCAN_ID_FRONT;
    }

    private Observable<Boolean> uploadDocument(DocumentType documentType, File selectedPhotoFile, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int documentSide) {
        int i1 = localizationCounter + 83;
        idGlareCounter = i1 % 128;
        int i2 = i1 % 2;
        // The path is recorded before the upload, so a failed upload still reports it.
        this.documentResult.documentPath = selectedPhotoFile.getPath();
        // The request id from uploadForPhase arrives here as documentSide.
        Observable observable = this.repository.sendDocumentScan(documentType, selectedPhotoFile, getMimeType(),
                uploadProgressListener, documentSide).observeOn(Schedulers.io()).flatMap(success -> {
            int i5 = idGlareCounter + 7;
            localizationCounter = i5 % 128;
            int i6 = i5 % 2;
            // The upload screen closes whatever the answer was.
            EventUtils.sendScreenClosed(repository, ScreenName.DOCUMENT_UPLOAD_IN_PROGRESS,
                    Modules.DOCUMENT_CAPTURE);
            // An unsuccessful answer becomes RequestFailedException with UPLOAD_FAILED and goes
            // through the retry count below.
            if (!success.isSuccess()) {
                return Observable.error(new RequestFailedException(ErrorCode.UPLOAD_FAILED));
            }
            EventUtils.sendScreenOpened(repository, ScreenName.DOCUMENT_UPLOAD_SUCCEEDED,
                    Modules.DOCUMENT_CAPTURE);
            // Successful uploads also raise documentUploadAttempts. This lowers the number of failures
            // allowed before the limit is reached.
            documentUploadAttempts++;
            switch (documentType) {
                // Address statements: after a successful processing call the OCR data is fetched
                // and stored; an unsuccessful call is filtered out and the chain emits FALSE
                // through defaultIfEmpty.
                case ADDRESS_STATEMENT:
                    return repository.processAddressStatement().filter(ResponseSuccess::isSuccess)
                            .flatMap(addressResult -> {
                        int i8 = idGlareCounter + 55;
                        localizationCounter = i8 % 128;
                        if (i8 % 2 != 0) {
                            IncodeWelcomeRepository repo = repository;
                            return repo.fetchOCRData(repo.getToken()).map(data -> {
                                int i9 = localizationCounter + 71;
                                idGlareCounter = i9 % 128;
                                if (i9 % 2 == 0) {
                                    documentResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                    Boolean b = Boolean.TRUE;
                                    int i10 = idGlareCounter + 117;
                                    localizationCounter = i10 % 128;
                                    int i11 = i10 % 2;
                                    return b;
                                }
                                documentResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                Boolean b = Boolean.TRUE;
                                try {
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (Throwable e3) {
                                    throw e3;
                                }
                            });
                        }
                        IncodeWelcomeRepository repo = repository;
                        repo.fetchOCRData(repo.getToken()).map(data -> {
                            int i9 = localizationCounter + 71;
                            idGlareCounter = i9 % 128;
                            if (i9 % 2 == 0) {
                                documentResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                Boolean b = Boolean.TRUE;
                                int i10 = idGlareCounter + 117;
                                localizationCounter = i10 % 128;
                                int i11 = i10 % 2;
                                return b;
                            }
                            documentResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                            Boolean b = Boolean.TRUE;
                            try {
                                ((Object) null).hashCode();
                                throw null;
                            } catch (Throwable e3) {
                                throw e3;
                            }
                        });
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }).defaultIfEmpty(Boolean.FALSE);
                // Medical documents store the response through onMedicalDocResult and emit TRUE.
                case MEDICAL_DOC:
                    return repository.processMedicalDoc().doOnNext(this::onMedicalDocResult).map(doc -> {
                        int i8 = idGlareCounter + 99;
                        localizationCounter = i8 % 128;
                        int i9 = i8 % 2;
                        Boolean b = Boolean.TRUE;
                        int i10 = localizationCounter + 33;
                        idGlareCounter = i10 % 128;
                        int i11 = i10 % 2;
                        return b;
                    });
                // These types need no processing after upload.
                case PAYMENT_PROOF:
                case OTHER_DOCUMENT_1:
                case OTHER_DOCUMENT_2:
                case OTHER_DOCUMENT_3:
                    return Observable.just(Boolean.TRUE);
                // Other types emit FALSE; onCompleted still publishes, since it ignores the value.
                default: {
                    Observable<Boolean> observable1 = Observable.just(Boolean.FALSE);
                    int i7 = localizationCounter + 117;
                    idGlareCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        return observable1;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }).onErrorResumeNext(error -> {
            int i5 = idGlareCounter + 5;
            localizationCounter = i5 % 128;
            int i6 = i5 % 2;
            // Counts this failure. When the shared counter reaches captureRetries, empty OCR data is
            // published and the original error is replaced with ValidationFailedException. For
            // example, with captureRetries 3 and no earlier successes, the third failure ends the
            // flow. Below the limit the original error is passed through.
            if (++documentUploadAttempts >= captureRetries) {
                incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                Observable<Boolean> observable1 = Observable.error(new ValidationFailedException());
                int i7 = idGlareCounter + 43;
                localizationCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    return observable1;
                }
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            // Below the limit the caught error goes on to the error handler in uploadFile.
            return Observable.error(error);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        int i3 = idGlareCounter + 47;
        localizationCounter = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 41 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Stores the medical document response on documentResult under MEDICAL_DOC.
     */
    private void onMedicalDocResult(ResponseMedicalDoc doc) throws Exception {
        int i = localizationCounter + 33;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        this.documentResult.setResult(DocumentType.MEDICAL_DOC, doc);
        int i2 = localizationCounter + 109;
        idGlareCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Turns a validation failure into the error that is sent downstream. Each call uses up one of
     * the captureRetries validation attempts.
     */
    private ObservableSource errorObservable(FlowConfig flowConfig, Throwable th) throws Exception {
        // Codes from the cause: RequestFailedException 1, ConnectionException 4, ServerException
        // 3; other causes leave the code unset.
        int i = localizationCounter + 5;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        if (++this.validationAttempts >= this.captureRetries) {
            ValidationFailedException exception = new ValidationFailedException();
            causeCheck:
            {
                if (th.getCause() != null) {
                    int i7 = localizationCounter + 37;
                    idGlareCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        if (th.getCause() instanceof RequestFailedException) {
                            exception.setErrorCode(1);
                            break causeCheck;
                        }
                    } else {
                        boolean isRequestFailure = th.getCause() instanceof RequestFailedException;
                        int i8;
                        try {
                            int i9 = 18 / 0;
                            i8 = isRequestFailure ? 0 : 1;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (i8 != 1) {
                            exception.setErrorCode(1);
                            break causeCheck;
                        }
                    }
                    if (th.getCause() instanceof ConnectionException) {
                        int i8 = idGlareCounter + 61;
                        localizationCounter = i8 % 128;
                        int i9 = i8 % 2;
                        exception.setErrorCode(4);
                        int i10 = idGlareCounter + 41;
                        localizationCounter = i10 % 128;
                        int i11 = i10 % 2;
                    } else if (th.getCause() instanceof ServerException) {
                        exception.setErrorCode(3);
                    }
                }
            }
            // With failOnIdValidationError the error goes out at once; otherwise the manual ID
            // check flag is set first.
            if (flowConfig.failOnIdValidationError) {
                int i7 = idGlareCounter + 85;
                localizationCounter = i7 % 128;
                int i8 = i7 % 2;
                return Observable.error(exception);
            }
            return this.repository.setManualIdCheckNeeded(true).flatMap(success -> {
                int i12 = localizationCounter + 7;
                idGlareCounter = i12 % 128;
                if (i12 % 2 == 0) {
                    return Observable.error(exception);
                }
                Observable.error(exception);
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            });
        }
        // Below the limit the cause, when there is one, replaces the wrapper.
        if (th.getCause() != null) {
            int i7 = localizationCounter + 61;
            idGlareCounter = i7 % 128;
            if (i7 % 2 == 0) {
                return Observable.error(th.getCause());
            }
            Observable.error(th.getCause());
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return Observable.error(th);
    }

    private void onScanCompleted() {
        IdScanResult result = this.idScanResult;
        boolean publishBoth = false;
        // scanStatus 0 is written before publishing, replacing any earlier status.
        result.scanStatus = 0;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT: {
                // Front results are persisted before publishing; the third argument is false
                // unless scanStep is BOTH.
                this.repository.persistIdFrontResult(this.idScanResult);
                PublishSubject<IdScanResult> publishSubject = this.frontIdScanBus;
                IdScanResult idScanResult2 = this.idScanResult;
                if (this.scanStep == IdScan.ScanStep.BOTH) {
                    int counter = localizationCounter;
                    int i = counter + 67;
                    idGlareCounter = i % 128;
                    if (i % 2 == 0) {
                        publishBoth = true;
                    }
                    counter += 65;
                    idGlareCounter = counter % 128;
                    int i1 = counter % 2;
                }
                publishIdScanResult(publishSubject, idScanResult2, publishBoth);
                return;
            }
            case SCAN_ID_BACK:
                // Back results go to the back bus.
                this.repository.persistIdBackResult(this.idScanResult);
                publishIdScanResult(this.backIdScanBus, this.idScanResult, false);
                return;
            case SCAN_DOCUMENT:
                this.documentResult.resultCode = ResultCode.SUCCESS;
                // captureOnlyMode takes priority. When it is set, empty OCR data is always
                // sent. When it is not set, empty data is sent only if
                // delayedMode is set.
                if (!this.captureOnlyMode) {
                    int i = localizationCounter + 15;
                    idGlareCounter = i % 128;
                    if (i % 2 != 0) {
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (this.delayedMode) {
                        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                    }
                } else {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                // mimeType is the intent URI's type for external pictures or a fixed decoded value
                // for camera captures.
                this.documentResult.mimeType = getMimeType();
                this.view.onDocumentValidationCompleted(this.documentResult);
                break;
            case SCAN_PASSPORT:
                // Passport results go to the front bus without the flag.
                this.repository.persistIdFrontResult(this.idScanResult);
                publishIdScanResult(this.frontIdScanBus, this.idScanResult, false);
                return;
            default:
                break;
        }
    }

    /**
     * Copies the classification the server sends with a scan's answer onto idScanResult. This
     * includes skipBackIdCapture, which lets a later step leave out the back side.
     */
    private void applyReleaseResult(IdValidationResponse release) {
        int i2 = idGlareCounter + 113;
        localizationCounter = i2 % 128;
        int i1 = i2 % 2;
        // Every field is overwritten, so a later answer replaces whatever an earlier one left.
        this.idScanResult.classifiedIdType = release.getClassifiedIdType();
        this.idScanResult.issueName = release.getIssueName();
        this.idScanResult.issueYear = release.getIssueYear();
        this.idScanResult.countryCode = release.getCountryCode();
        this.idScanResult.failReason = release.getFailReason();
        this.idScanResult.skipBackIdCapture = release.isSkipBackIdCapture();
        int i3 = localizationCounter + 9;
        idGlareCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private String getMimeType() {
        int i2 = idGlareCounter + 7;
        localizationCounter = i2 % 128;
        int i1 = i2 % 2;
        // Camera captures get a fixed type built by decodeString.
        if (!isPictureProvidedExternally()) {
            // Default mime type for pictures taken by the SDK's own camera
            char c = (char) (45359 - TextUtils.getOffsetAfter("", 0));
            int i3 = 10 - View.resolveSize(0, 0);
            int i4 = View.resolveSizeAndState(0, 0, 0) + 447;
            Object[] os = new Object[1];
            decodeString(c, i3, i4, os);
            return ((String) os[0]).intern();
        }
        int i3 = idGlareCounter + 101;
        localizationCounter = i3 % 128;
        int i4 = i3 % 2;
        // External pictures take the resolver's type, which can be null for an unknown URI.
        return this.view.getActivity().getContentResolver().getType(this.intentUri);
    }

    @Override
    public boolean isBlurred(Bitmap bitmap) {
        int step = guardCounter + 73;
        guardState = step % 128;
        int parity = step % 2;
        // Uses the CameraPresenter check with a threshold of 350.
        boolean blurred = isBlurred(bitmap, 350.0F);
        int step2 = guardCounter + 5;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
        return blurred;
    }

    public static float getFrameScore(IdCaptureKitAndroid.Result result) {
        // Static, so it reads the thresholds from the IncodeWelcome singleton instead of the
        // presenter's internalConfig field.
        int step = guardState + 73;
        guardCounter = step % 128;
        int parity = step % 2;
        // Below a 0.98 class score the frame scores 0.
        if (result.cls < 0.98F) {
            return 0.0F;
        }
        IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
        // Blur or glare above its threshold also scores 0.
        if ((result.blur > internalConfig.getIdBlurThreshold() ? 79 : 67) != 79) {
            if ((result.glare > internalConfig.getIdGlareThreshold() ? 1 : 0) != 0) {
                return 0.0F;
            }
            float cls = result.cls;
            float blurScore = 1.0F / (result.blur + 1.0F);
            float glareScore = 1.0F / (result.glare + 1.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int length = TextUtils.getOffsetBefore("", 0) + 103;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset = 480 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decodeString(key, length, offset, decoded);
            String format = ((String) decoded[0]).intern();
            Object[] logArgs = new Object[7];
            logArgs[0] = result.cls;
            logArgs[1] = result.blur;
            logArgs[2] = result.glare;
            logArgs[3] = cls;
            logArgs[4] = blurScore;
            logArgs[5] = glareScore;
            // Score = cls + 1/(blur + 1) + 1/(glare + 1). Example: cls 0.99, blur 0.25, glare 0
            // gives 0.99 + 0.8 + 1.0 = 2.79; cls 1 with blur and glare at 0 scores 3.
            float score = cls + blurScore + glareScore;
            logArgs[6] = score;
            Timber.d(format, logArgs);
            return score;
        }
        int step2 = guardCounter + 53;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
        return 0.0F;
    }

    // In test mode, completes the current phase after two seconds.
    private void scheduleTestModeCompletion() {
        // Outside test mode no timer is set.
        if ((incodeWelcome.isTestMode() ? 54 : 75) != 75) {
            int step = guardState + 117;
            guardCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                // The timer is held in subscriptions, so onDestroy cancels it; a tick and an error
                // both complete the phase.
                subscriptions.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    int step2 = guardCounter + 111;
                    guardState = step2 % 128;
                    int marker = step2 % 2 == 0 ? 6 : 17;
                    completeCurrentPhase();
                    if (marker != 6) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }, error -> {
                    int step2 = guardState + 113;
                    guardCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    completeCurrentPhase();
                    int step3 = guardCounter + 27;
                    guardState = step3 % 128;
                    int parity3 = step3 % 2;
                }));
                try {
                    int unused = 46 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                subscriptions.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
                    int step2 = guardCounter + 111;
                    guardState = step2 % 128;
                    int marker = step2 % 2 == 0 ? 6 : 17;
                    completeCurrentPhase();
                    if (marker != 6) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }, error -> {
                    int step2 = guardState + 113;
                    guardCounter = step2 % 128;
                    int parity2 = step2 % 2;
                    completeCurrentPhase();
                    int step3 = guardCounter + 27;
                    guardState = step3 % 128;
                    int parity3 = step3 % 2;
                }));
            }
        }
        int step = guardState + 33;
        guardCounter = step % 128;
        int parity = step % 2;
    }

    private void completeCurrentPhase() {
        int step = guardCounter + 25;
        guardState = step % 128;
        int parity = step % 2;
        boolean scanBothSides = true;
        switch (validationPhase) {
            case SCAN_ID_FRONT:
                {
                    // Test completion marks ID results with status 9 and publishes them without an
                    // upload.
                    idScanResult.scanStatus = 9;
                    PublishSubject<IdScanResult> bus = this.frontIdScanBus;
                    IdScanResult result = idScanResult;
                    if ((scanStep == IdScan.ScanStep.BOTH ? 83 : 19)
                            != 19) {
                        int step2 = guardCounter + 115;
                        guardState = step2 % 128;
                        int parity2 = step2 % 2;
                    } else {
                        int step2 = guardCounter + 97;
                        guardState = step2 % 128;
                        int parity2 = step2 % 2;
                        scanBothSides = false;
                    }
                    publishIdScanResult(bus, result, scanBothSides);
                    return;
                }
            case SCAN_ID_BACK:
                idScanResult.scanStatus = 9;
                publishIdScanResult(backIdScanBus, idScanResult, false);
                return;
            case SCAN_DOCUMENT:
                // Documents end as EMULATOR_DETECTED with dummy OCR data.
                documentResult.resultCode = ResultCode.EMULATOR_DETECTED;
                incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                view.onDocumentValidationCompleted(documentResult);
                break;
            case SCAN_PASSPORT:
                idScanResult.scanStatus = 9;
                publishIdScanResult(this.frontIdScanBus, idScanResult, false);
                return;
            default:
                break;
        }
        int step2 = guardCounter + 87;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
    }

    private void sendSwitchCaptureEvent() {
        int step = guardCounter + 47;
        guardState = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            // Documents send no switch event.
            if (validationPhase != ValidationPhase.SCAN_DOCUMENT) {
                SwitchCapture capture = SwitchCaptureKt.switchCaptureOf(validationPhase,
                        idCategory,
                        idType);
                // The event carries the switch data plus this phase's eventNames as a JSON array.
                HashMap<String, Object> map = capture.toMap();
                map.put(EventFields.getExtraListKey(),
                        new JSONArray(eventNames));
                EventUtils.supportSendEvent(getRepository(), capture.getEventValue(), Modules.ID, map);
                int step2 = guardCounter + 19;
                guardState = step2 % 128;
                int parity2 = step2 % 2;
            }
            return;
        }
        ValidationPhase phase = ValidationPhase.SCAN_DOCUMENT;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public int getFrontIdScanAttemptsRemaining() {
        int step = guardCounter + 73;
        guardState = step % 128;
        int parity = step % 2;
        // Example: captureRetries 3 with 1 used leaves 2; 5 used clamps to 0 instead of -2.
        int max = Math.max(captureRetries - frontAttemptsUsed, 0);
        int step2 = guardCounter + 61;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
        return max;
    }

    public int getBackIdScanAttemptsRemaining() {
        int step = guardCounter + 19;
        guardState = step % 128;
        int parity = step % 2;
        // Same clamp for the back counter.
        int max = Math.max(captureRetries
                - backAttemptsUsed, 0);
        int step2 = guardState + 25;
        guardCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return max;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from encodedChars through reflectively resolved helper methods.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            // holder.index is the loop position. Each reflective helper receives the holder and
            // nothing else in the loops moves the index, so each loop ends only when the helper
            // advances it.
            IndexHolder holder = new IndexHolder();
            // One long per output character.
            long[] decoded = new long[length];
            holder.index = 0;
            while ((holder.index < length ? 0 : 1) != 1) {
                int step = decodeGuardCounter + 81;
                decodeGuardState = step % 128;
                int parity = step % 2;
                int slot = holder.index;
                // offset + index must stay below 1053, the length of encodedChars.
                char encoded = encodedChars[offset + holder.index];
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    // Methods are looked up once and cached in ReflectionRegistry under a fixed
                    // id; later calls reuse the cached Method.
                    Object method = ReflectionRegistry.methodCache.get(809665822);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                >> 16), MotionEvent.axisFromString("") + 28,
                                ExpandableListView.getPackedPositionChild(0L) + 508);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, one, (byte) (one - 1), name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionRegistry.methodCache.put(809665822, method);
                    }
                    // First helper: turns the stored character into a long.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // An InvocationTargetException is unwrapped, so callers see the helper's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = holder.index;
                long keyValue = BaseValidationPresenter.decodeKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = ReflectionRegistry.methodCache.get(-477442310);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class targetClass = (Class) ReflectionRegistry.loadClass(classKey,
                                25 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                430 - TextUtils.indexOf("", '0', 0, 0));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeBytes(first, second, second, name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionRegistry.methodCache.put(-477442310, method);
                    }
                    // Second helper: combines that value with the position, decodeKey and the
                    // caller's key.
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[slot] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = ReflectionRegistry.methodCache.get(1575965699);
                    if (method == null) {
                        char classKey = (char) View.resolveSize(0, 0);
                        int classLength = 42 - Color.blue(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionRegistry.loadClass(classKey, classLength,
                                1550 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each long to a char.
            char[] chars = new char[length];
            holder.index = 0;
            while (true) {
                if ((holder.index < length ? 58 : 80) != 58) {
                    // The finished string goes into out[0]; callers read and intern it.
                    out[0] = new String(chars);
                    return;
                }
                int step = decodeGuardState + 51;
                decodeGuardCounter = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    chars[holder.index] = (char) (int) decoded[holder.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = ReflectionRegistry.methodCache.get(1575965699);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass((char) TextUtils.getTrimmedLength(""),
                                    41 - TextUtils.lastIndexOf("", '0', 0, 0), 1550 - Color.green(0)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars[holder.index] = (char) (int) decoded[holder.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = ReflectionRegistry.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                42 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1550))
                                .getMethod("", Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            // Any failure leaves through sneakyThrow unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a short string from decodeTable.
    private static void decodeBytes(byte tableStart, short seed, byte halfLength, Object[] out) {
        // The output is halfLength * 2 + 1 bytes: 0 gives one byte, 1 gives three.
        int length = halfLength * 2 + 1;
        // The first byte comes from the seed; each later byte subtracts the next table entry from
        // the running value.
        int value = seed * 3 + 113;
        byte[] table = decodeTable;
        int tableIndex = 3 - tableStart * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            pos = 0;
            value = -tableIndex + value;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            int next = pos + 1;
            // With a single byte the loop returns before reading the table.
            if (pos == last) {
                // This String constructor takes each byte as the low eight bits of a char whose
                // high byte is 0.
                out[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            byte delta = table[tableIndex];
            pos = next;
            value = -delta + value;
        }
    }

    static void initDecodeTable() {
        // Called from the static initializer, before any decodeBytes call.
        decodeTable = new byte[]{};
        decodeTableSeed = 62;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With generic erasure the cast is unchecked, so the throwable leaves as it is and callers
        // can rethrow checked exceptions without declaring them.
        throw (T) thrown;
    }
}
