/*
 * Builder.build creates the process-wide instance. That instance sets the API base URL and the
 * network factory, then wires three dependency components. The app then opens a session on the
 * server and runs sections. startOnboardingSection replaces any running Section. The Section
 * subscribes to the result buses and walks the FlowConfig's modules by index, opening one screen
 * per module. When a result arrives on a bus, the handler passes it to the app's
 * OnboardingListener and moves on to the next module. A cancel, an emulator result, a module kind
 * with no screen or an outside onError ends the section by clearing its subscriptions. Session
 * setup, finishing and workflow lookups run the repository's calls on the io scheduler and deliver
 * their results on the main thread.
 */
package com.telrofen.welcome_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.telrofen.welcome_sdk.commons.ApiConfig;
import com.telrofen.welcome_sdk.commons.network.RequestInterceptor;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceFactory;
import com.telrofen.welcome_sdk.commons.SardineRiskSdkWrapper;
import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.FlowType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.KeyFragment;
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNodeResponse;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.RecordModule;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import okhttp3.ConnectionSpec;
import timber.log.Timber;

/**
 * Entry of the identity-verification module. The app builds it once ({@link Builder}), opens an
 * onboarding session, runs the sections of the onboarding one after the other
 * ({@link #startOnboardingSection}) and finishes the onboarding. Each screen hands its result on one
 * of the buses below; the section that started the screen passes it to the app's listener and goes
 * on with its next module.
 */
public class IncodeWelcome {

    /**
     * Set by Builder.build and replaced on every further build; getInstance throws while it is
     * still null.
     */
    private static IncodeWelcome instance;

    /**
     * Keeps its earlier value, or stays null, when the provider had no context.
     */
    private static Context providerContext;

    /**
     * The user's answer to the screen-capture request, kept for the rest of the process.
     */
    public static RecordingPermissionData recordingPermissionData;

    private final Application application;
    private final BaseComponent baseComponent;
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private final DelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent;
    /**
     * One object shared by the whole process. setupOnboardingSession fills in the server's
     * timeouts and retries. Section.startModule and startIdScan write per-module flags just before
     * opening each screen, so a screen reads the values of the module that opened it.
     */
    private final InternalConfig internalConfig = new InternalConfig();
    private final boolean testMode;
    /**
     * Holds the session, finish and workflow subscriptions for the life of the instance;
     * endSection clears only the Section's own set, never this one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A PublishSubject delivers only to subscribers present when a value is emitted. A result
     * published while no Section is subscribed reaches nobody and is not replayed later.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = PublishSubject.create();
    private final PublishSubject<IdScanResult> backIdScanBus = PublishSubject.create();
    private final PublishSubject<IdScan.IdType> idTypeChooserBus = PublishSubject.create();
    private final PublishSubject<IdProcessResult> idProcessBus = PublishSubject.create();
    private final PublishSubject<SelfieScanResult> selfieScanBus = PublishSubject.create();
    private final PublishSubject<Boolean> selfieTipsBus = PublishSubject.create();
    private final PublishSubject<FaceMatchResult> faceMatchBus = PublishSubject.create();
    private final PublishSubject<GeolocationResult> geolocationBus = PublishSubject.create();
    private final PublishSubject<OnDeviceGeolocationResult> onDeviceGeolocationResultBus = PublishSubject.create();
    private final PublishSubject<CurpValidationResult> curpValidationBus = PublishSubject.create();
    private final PublishSubject<OCRData> ocrDataBus = PublishSubject.create();
    private final PublishSubject<DocumentValidationResult> documentValidationBus = PublishSubject.create();
    private final PublishSubject<ResultCode> introBus = PublishSubject.create();
    private final PublishSubject<IdInfoResult> idInfoBus = PublishSubject.create();
    private final PublishSubject<UserScoreResult> showResultsBus = PublishSubject.create();
    private final PublishSubject<EKYBResult> ekybBus = PublishSubject.create();
    private final PublishSubject<AcceptVideoSelfieResult> acceptVideoSelfieBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfieTipsBus = PublishSubject.create();
    private final PublishSubject<VideoSelfieResult> videoSelfieBus = PublishSubject.create();
    private final PublishSubject<UserConsentResult> userConsentBus = PublishSubject.create();
    private final PublishSubject<NameResult> nameBus = PublishSubject.create();
    private final PublishSubject<MachineLearningConsentResult> machineLearningConsentBus = PublishSubject.create();
    private final PublishSubject<AntifraudResult> antifraudBus = PublishSubject.create();
    private final PublishSubject<AESResult> aesBus = PublishSubject.create();
    private final PublishSubject<ApproveResult> approveBus = PublishSubject.create();
    private final PublishSubject<WorkflowNodeResponse> nextWorkflowModuleBus = PublishSubject.create();

    private FlowType flowType;
    private RecordModule currentRecordModule;
    private MediaProjection mediaProjection;
    private boolean captureOnlyMode;
    private boolean submitOnlyMode;
    private boolean delayedMode;
    private boolean externalTokenUsed;
    private boolean enabledInstallSizeOptimization;
    /**
     * Starts as an empty array rather than null, so a caller can loop over it without a null
     * check.
     */
    private KeyFragment[] requestedLibraryResources = new KeyFragment[0];
    private SardineRiskSdkWrapper sardineRiskSdkWrapper;

    /**
     * The running section, or null. startOnboardingSection is the only place that sets it, and
     * endSection the only place that sets it back to null.
     */
    private Section section;

    /**
     * ApiConfig.baseUrl and the network factory are set before any component is built. baseUrl is
     * static, so building a second instance changes the address for the whole process.
     */
    private IncodeWelcome(Builder builder) {
        this.application = builder.application;
        this.testMode = builder.testMode;
        ApiConfig.baseUrl = builder.apiUrl;
        NetworkServiceFactory.configure(new RequestInterceptor(), builder.sslConfig, builder.loggingEnabled);
        this.baseComponent = DaggerBaseComponent.builder()
                .applicationModule(new ApplicationModule(builder.application))
                .networkModule(new NetworkModule(builder.sslConfig, builder.loggingEnabled))
                .build();
        // Built on top of baseComponent, which must exist first; the delayed-onboarding component
        // below shares the same baseComponent.
        this.incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                .incodeWelcomeRepositoryModule(new IncodeWelcomeRepositoryModule(builder.loggingEnabled))
                .baseComponent(baseComponent)
                .build();
        this.delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                .baseComponent(baseComponent)
                .build();
    }

    /**
     * The instance made by {@link Builder#build()}.
     */
    public static IncodeWelcome getInstance() {
        // Throws rather than returning null, so a call made before build fails at once with a
        // clear message instead of a later NullPointerException.
        if (instance == null) {
            throw new IllegalStateException("IncodeWelcome.Builder(...).build() has not run yet");
        }
        return instance;
    }

    /**
     * Called by IncodeWelcomeInitProvider when the app's process starts, before the app builds the
     * SDK: keeps the application context for the SDK.
     */
    public static void initViaContentProvider(ContentProvider provider) {
        // getContext can return null. In that case the field is left untouched.
        Context context = provider.getContext();
        if (context != null) {
            // Stores the application context rather than the provider's own context, so the static
            // field holds only the process-long context.
            providerContext = context.getApplicationContext();
        }
    }

    // ------------------------------------------------------------------ session

    /**
     * Opens an onboarding session on the server with the given configuration, then tells the
     * listener the session's token, interview id and region.
     */
    public void setupOnboardingSession(SessionConfig sessionConfig, OnboardingSessionListener listener) {
        // A null token and an empty one both count as unused. The flag is set before the request
        // is sent, so it reflects this config even if the request fails.
        String externalToken = sessionConfig.getExternalToken();
        externalTokenUsed = externalToken != null && !externalToken.isEmpty();
        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // listener may touch views. The subscription lives in the instance-wide disposables, not
        // in a section's.
        disposables.add(getRepository().startOnboardingSession(sessionConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // The server's capture limits are stored before the listener hears of the
                    // session, so a section started from onOnboardingSessionCreated already sees
                    // them.
                    internalConfig.idAutoCaptureTimeout = session.getIdCaptureTimeout();
                    internalConfig.idCaptureRetries = session.getIdCaptureRetries();
                    internalConfig.selfieAutoCaptureTimeout = session.getSelfieCaptureTimeout();
                    internalConfig.selfieCaptureRetries = session.getSelfieCaptureRetries();
                    // The region comes from the caller's config, not from the server's reply.
                    listener.onOnboardingSessionCreated(session.getToken(), session.getInterviewId(),
                            sessionConfig.getRegionIsoCode());
                }, error -> {
                    // A failed request is logged and then passed to the listener; no section is
                    // affected.
                    Timber.e(error);
                    listener.onError(error);
                }));
    }

    /**
     * Tells the server the onboarding is complete.
     */
    public void finishOnboarding(Context context, FinishOnboardingListener listener) {
        // Ends any running section first, so no late bus result reaches its listener after
        // finishing. The finish request is sent whether or not a section was running.
        endSection();
        disposables.add(getRepository().finishOnboarding()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onOnboardingFinished(), error -> {
                    Timber.e(error);
                    listener.onError(error);
                }));
    }

    // ------------------------------------------------------------------ sections

    /**
     * Runs the modules of the section one after the other, each on its own screen over the given
     * activity, and reports each module's result, then the end of the section, to the listener.
     */
    public void startOnboardingSection(Activity activity, FlowConfig flowConfig, OnboardingListener listener) {
        // Tears down any earlier section first. Its subscriptions are cleared, so results still
        // arriving on the buses go only to the new section.
        endSection();
        section = new Section(activity, flowConfig, listener);
        // Subscriptions must be in place before the first screen opens, since a result published
        // before a subscriber exists is lost.
        section.subscribe();
        // With an empty module list, startModule(0) ends the section at once and reports it as
        // completed.
        section.startModule(0);
    }

    /**
     * Calling this with no section running does nothing.
     */
    private void endSection() {
        if (section != null) {
            section.disposables.clear();
            section = null;
        }
    }

    /**
     * One running section: the app's activity and listener, the modules, and which one is on screen.
     */
    private final class Section {
        /**
         * Held weakly so a running section doesn't keep a destroyed activity alive; start falls
         * back to the application context once the activity is gone.
         */
        private final WeakReference<Activity> activity;
        private final FlowConfig flowConfig;
        private final OnboardingListener listener;
        private final List<BaseModule> modules;
        private final CompositeDisposable disposables = new CompositeDisposable();
        /**
         * Stays -1 until startModule(0) runs. After that, only startModule sets it, and moduleDone
         * raises it by one.
         */
        private int index = -1;
        /** For a scan of both sides of an ID: whether the back side is the one on screen. */
        private boolean scanningBack;
        /** The ID type of the running ID scan: the module's, or the one the user chose. */
        private IdScan.IdType idType;

        Section(Activity activity, FlowConfig flowConfig, OnboardingListener listener) {
            this.activity = new WeakReference<>(activity);
            this.flowConfig = flowConfig;
            this.listener = listener;
            // The section walks this copy by index; the FlowConfig's own list is left as it was.
            this.modules = new ArrayList<>(flowConfig.getModules());
        }

        void subscribe() {
            // A geolocation result carrying an error still completes the module. The listener gets
            // onGeolocationUnavailable, and the section moves on instead of ending.
            disposables.add(geolocationBus.subscribe(result -> {
                if (deliver(result)) {
                    if (result.error != null) {
                        listener.onGeolocationUnavailable(result.error);
                    } else {
                        listener.onGeolocationFetched(result);
                    }
                    moduleDone();
                }
            }));
            // The chosen type skips deliver, so there is no cancel or emulator check on it. It
            // replaces idType, and startIdScan runs again for the same module, this time with a
            // type set. This handler expects the module on screen to be an IdScan; for any other
            // module the cast throws.
            disposables.add(idTypeChooserBus.subscribe(chosenType -> {
                idType = chosenType;
                startIdScan((IdScan) modules.get(index));
            }));
            disposables.add(frontIdScanBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onIdFrontCompleted(result);
                    IdScan idScan = (IdScan) modules.get(index);
                    // Example: a BOTH scan of a driver's license whose front result doesn't ask to
                    // skip the back sets scanningBack and reopens the ID screens for the back. A
                    // passport, a FRONT-only scan or a result with skipBackIdCapture finishes the
                    // module after the front.
                    if (idScan.getScanStep() == IdScan.ScanStep.BOTH
                            && idType != IdScan.IdType.PASSPORT && !result.skipBackIdCapture) {
                        // Set before startIdScan so it picks the back tutorial; startModule clears
                        // the flag for the next module.
                        scanningBack = true;
                        startIdScan(idScan);
                    } else {
                        moduleDone();
                    }
                }
            }));
            // A back result always finishes the ID module, whether the scan was BOTH or BACK only.
            disposables.add(backIdScanBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onIdBackCompleted(result);
                    moduleDone();
                }
            }));
            disposables.add(idProcessBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onIdProcessed(result);
                    moduleDone();
                }
            }));
            // Carries no result code, so deliver isn't used. true opens the capture screen, and
            // false ends the section as a user cancel.
            disposables.add(selfieTipsBus.subscribe(captureEnabled -> {
                if (captureEnabled) {
                    start(SelfieActivity.class);
                } else {
                    cancelled();
                }
            }));
            disposables.add(selfieScanBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onSelfieScanCompleted(result);
                    moduleDone();
                }
            }));
            disposables.add(faceMatchBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onFaceMatchCompleted(result);
                    moduleDone();
                }
            }));
            disposables.add(curpValidationBus.subscribe(result -> {
                if (deliver(result)) {
                    listener.onCurpValidationCompleted(result);
                    moduleDone();
                }
            }));
        }

        /**
         * True when the result goes on to the module's callback; a cancelled module ends the section,
         * as does an emulator.
         */
        private boolean deliver(BaseResult result) {
            // Runs before any listener call. For a cancel or an emulator result it returns false,
            // so the handler calls no module callback and the section doesn't advance.
            if (result.resultCode == ResultCode.USER_CANCELLED) {
                cancelled();
                return false;
            }
            if (result.resultCode == ResultCode.EMULATOR_DETECTED) {
                // endSection runs before the listener is called, so a new section the listener
                // starts from onError isn't cleared afterwards. The same order is used for
                // cancels, completion and onError.
                endSection();
                // Uses the result's own error when it has one; otherwise a new
                // IllegalStateException carries the reason.
                listener.onError(result.error != null ? result.error : new IllegalStateException(
                        "the onboarding can't run on an emulator"));
                return false;
            }
            return true;
        }

        private void cancelled() {
            endSection();
            listener.onUserCancelled();
        }

        private void moduleDone() {
            // Advances by one from the module on screen. Once the section has ended, its bus
            // subscriptions are disposed, so a late result can't call this.
            startModule(index + 1);
        }

        void startModule(int next) {
            // The per-module ID state is reset first, so a back-side flag or a chosen type never
            // carries over into the next module.
            index = next;
            scanningBack = false;
            idType = null;
            // Past the last module. For three modules, moduleDone at index 2 calls startModule(3),
            // which ends the section and reports its flow tag, which may be null.
            if (index >= modules.size()) {
                endSection();
                listener.onOnboardingSectionCompleted(flowConfig.getFlowTag());
                return;
            }
            BaseModule module = modules.get(index);
            switch (module.getModule()) {
                case GEOLOCATION:
                    start(GeolocationActivity.class);
                    break;
                case ID:
                    // The module's own type sets idType. If that type is null, startIdScan opens
                    // the type chooser first.
                    idType = ((IdScan) module).getIdType();
                    startIdScan((IdScan) module);
                    break;
                case PROCESS_ID:
                    start(ProcessIdActivity.class);
                    break;
                case SELFIE:
                    SelfieScan selfieScan = (SelfieScan) module;
                    // The selfie module's flags are written into the shared internalConfig before
                    // the screen opens, because the screens read them from there.
                    internalConfig.waitForSelfieTutorials = selfieScan.isWaitForTutorials();
                    internalConfig.selfieMaskCheckEnabled = selfieScan.isMaskCheckEnabled();
                    internalConfig.selfieLensesCheckEnabled = selfieScan.isLensesCheckEnabled();
                    // With tutorials on, the tutorial screen opens first. The selfie tips bus then
                    // decides whether SelfieActivity follows or the section ends.
                    start(selfieScan.isShowTutorials() ? TutorialSelfieActivity.class : SelfieActivity.class);
                    break;
                case FACE_MATCH:
                    start(FaceMatchActivity.class);
                    break;
                case CURP_VALIDATION:
                    start(CurpValidationActivity.class);
                    break;
                // Any other kind stops the section instead of being skipped, so the app hears of
                // it through onError.
                default:
                    endSection();
                    listener.onError(new UnsupportedOperationException(
                            module.getModule() + " can't run in an onboarding section"));
                    break;
            }
        }

        private void startIdScan(IdScan idScan) {
            // Written on every call, including the second call for the back side and the call made
            // after the type chooser.
            internalConfig.waitForIdTutorials = idScan.isWaitForTutorials();
            // True on the second pass of a BOTH scan, or for a module that scans only the back.
            boolean back = scanningBack || idScan.getScanStep() == IdScan.ScanStep.BACK;
            if (idType == null) {
                // The app left the type open: the user chooses it first
                start(IDTypeChooserActivity.class);
            } else if (!idScan.isShowIdTutorials()) {
                // Without tutorials, the front and the back both open ValidationActivity; back
                // only matters when choosing between the two tutorial screens.
                start(ValidationActivity.class);
            } else if (idType == IdScan.IdType.PASSPORT) {
                // A passport gets its own tutorial whatever back is.
                start(TutorialPassportActivity.class);
            } else {
                start(back ? TutorialBackActivity.class : TutorialFrontActivity.class);
            }
        }

        /**
         * Opens the module's screen over the app's activity. The screens read their settings from
         * intent extras whose names are hidden, so the intent carries none: a screen that needs one
         * stops there, saying so.
         */
        private void start(Class<? extends Activity> screen) {
            Activity host = activity.get();
            // If the activity has been collected, the application context opens the screen
            // instead.
            Context context = host != null ? host : application;
            Intent intent = new Intent(context, screen);
            if (host == null) {
                // Starting an activity from a context that isn't an activity requires
                // FLAG_ACTIVITY_NEW_TASK; without it, Android throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Passes an event of the onboarding to the listener of the running section.
     */
    public void onInterviewEvent(InterviewEventResult event) {
        // An event that arrives while no section is running is dropped without logging.
        if (section != null) {
            section.listener.onEvent(event);
        }
    }

    /**
     * Ends the running section with the given error.
     */
    public void onError(Throwable error) {
        if (section != null) {
            // The listener is read before endSection clears the section and is called after it, so
            // it still gets the error and may start a new section.
            OnboardingListener listener = section.listener;
            endSection();
            listener.onError(error);
        } else {
            // With no section running, the error is only logged.
            Timber.e(error);
        }
    }

    // ------------------------------------------------------------------ workflow

    /**
     * Asks the server for the next node of the onboarding's workflow and hands it on.
     */
    public void processWorkflowNode(Consumer<WorkflowNodeResponse> onNextNode) {
        // The node goes to the caller's consumer on the main thread. A failure goes to onError,
        // which ends a running section with that error or logs it.
        disposables.add(getRepository().getNextWorkflowNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextNode, this::onError));
    }

    // ------------------------------------------------------------------ screen recording

    /**
     * Starts recording the screen with the permission the user gave ({@link #recordingPermissionData}).
     */
    public void startScreenRecording() {
        // Returns early without the user's permission, and when a projection already exists, so
        // repeated calls never ask for a second one.
        if (recordingPermissionData == null || mediaProjection != null) {
            return;
        }
        MediaProjectionManager manager =
                (MediaProjectionManager) application.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Passes the stored result code and data intent as the capture-request answer returned
        // them.
        mediaProjection = manager.getMediaProjection(recordingPermissionData.getResultCode(),
                recordingPermissionData.getData());
    }

    public boolean isRecording() {
        // Recording counts as started as soon as a projection has been obtained.
        return mediaProjection != null;
    }

    public RecordModule getCurrentRecordModule() {
        return currentRecordModule;
    }

    // ------------------------------------------------------------------ state

    private IncodeWelcomeRepository getRepository() {
        // Every server call in this class goes through the repository this returns.
        return incodeWelcomeRepositoryComponent.getIncodeRepository();
    }

    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        return incodeWelcomeRepositoryComponent;
    }

    public DelayedOnboardingRepositoryComponent getDelayedOnboardingRepositoryComponent() {
        return delayedOnboardingRepositoryComponent;
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isCaptureOnlyMode() {
        return captureOnlyMode;
    }

    public boolean isSubmitOnlyMode() {
        return submitOnlyMode;
    }

    public boolean isDelayedMode() {
        return delayedMode;
    }

    public boolean isExternalTokenUsed() {
        return externalTokenUsed;
    }

    public boolean isEnabledInstallSizeOptimization() {
        return enabledInstallSizeOptimization;
    }

    public KeyFragment[] getRequestedLibraryResources() {
        return requestedLibraryResources;
    }

    public SardineRiskSdkWrapper getSardineRiskSdkWrapper() {
        return sardineRiskSdkWrapper;
    }

    // ------------------------------------------------------------------ buses

    public PublishSubject<IdScanResult> getFrontIdScanBus() {
        // The getters hand out the live subjects, so any holder can both publish and subscribe.
        // Only the buses a Section subscribes to move a section forward: geolocation, type
        // chooser, ID front and back, ID process, selfie tips and scan, face match, and CURP
        // validation.
        return frontIdScanBus;
    }

    public PublishSubject<IdScanResult> getBackIdScanBus() {
        return backIdScanBus;
    }

    public PublishSubject<IdScan.IdType> getIdTypeChooserBus() {
        return idTypeChooserBus;
    }

    public PublishSubject<IdProcessResult> getIdProcessBus() {
        return idProcessBus;
    }

    public PublishSubject<SelfieScanResult> getSelfieScanBus() {
        return selfieScanBus;
    }

    public PublishSubject<Boolean> getSelfieTipsBus() {
        return selfieTipsBus;
    }

    public PublishSubject<FaceMatchResult> getFaceMatchBus() {
        return faceMatchBus;
    }

    public PublishSubject<GeolocationResult> getGeolocationBus() {
        return geolocationBus;
    }

    public PublishSubject<OnDeviceGeolocationResult> getOnDeviceGeolocationResultBus() {
        return onDeviceGeolocationResultBus;
    }

    public PublishSubject<CurpValidationResult> getCurpValidationBus() {
        return curpValidationBus;
    }

    public PublishSubject<OCRData> getOcrDataBus() {
        return ocrDataBus;
    }

    public PublishSubject<DocumentValidationResult> getDocumentValidationBus() {
        return documentValidationBus;
    }

    public PublishSubject<ResultCode> getIntroBus() {
        return introBus;
    }

    public PublishSubject<IdInfoResult> getIdInfoBus() {
        return idInfoBus;
    }

    public PublishSubject<UserScoreResult> getShowResultsBus() {
        return showResultsBus;
    }

    public PublishSubject<EKYBResult> getEKYBBus() {
        return ekybBus;
    }

    public PublishSubject<AcceptVideoSelfieResult> getAcceptVideoSelfieBus() {
        return acceptVideoSelfieBus;
    }

    public PublishSubject<Boolean> getVideoSelfieTipsBus() {
        return videoSelfieTipsBus;
    }

    public PublishSubject<VideoSelfieResult> getVideoSelfieBus() {
        return videoSelfieBus;
    }

    public PublishSubject<UserConsentResult> getUserConsentBus() {
        return userConsentBus;
    }

    public PublishSubject<NameResult> getNameBus() {
        return nameBus;
    }

    public PublishSubject<MachineLearningConsentResult> getMachineLearningConsentBus() {
        return machineLearningConsentBus;
    }

    public PublishSubject<AntifraudResult> getAntifraudBus() {
        return antifraudBus;
    }

    public PublishSubject<AESResult> getAesBus() {
        return aesBus;
    }

    public PublishSubject<ApproveResult> getApproveBus() {
        return approveBus;
    }

    public PublishSubject<WorkflowNodeResponse> getNextWorkflowModuleBus() {
        return nextWorkflowModuleBus;
    }

    // ------------------------------------------------------------------ nested types

    /**
     * Builds the SDK for the app and the server at the given address.
     */
    public static class Builder {
        private final Application application;
        private final String apiUrl;
        private SSLConfig sslConfig;
        private boolean loggingEnabled;
        private boolean testMode;

        public Builder(Application application, String apiUrl) {
            this.application = application;
            this.apiUrl = apiUrl;
        }

        /**
         * Each call makes a new instance and replaces the static one, rebuilding the components
         * and setting ApiConfig.baseUrl again. Earlier instances keep their own buses, so screens
         * that publish through getInstance reach only the newest one.
         */
        public IncodeWelcome build() {
            instance = new IncodeWelcome(this);
            return instance;
        }
    }

    /**
     * What the app hears of a section: each module's result, the section's end, a cancel, an error.
     */
    public abstract static class OnboardingListener {

        /**
         * Every callback has an empty body, so the app overrides only the ones it needs.
         */
        public void onGeolocationFetched(GeolocationResult geolocationResult) {
        }

        public void onGeolocationUnavailable(Throwable throwable) {
        }

        public void onIdFrontCompleted(IdScanResult frontIdResult) {
        }

        public void onIdBackCompleted(IdScanResult backIdResult) {
        }

        public void onIdProcessed(IdProcessResult idProcessResult) {
        }

        public void onSelfieScanCompleted(SelfieScanResult selfieScanResult) {
        }

        public void onFaceMatchCompleted(FaceMatchResult faceMatchResult) {
        }

        public void onCurpValidationCompleted(CurpValidationResult curpValidationResult) {
        }

        public void onEvent(InterviewEventResult eventResult) {
        }

        /**
         * flowTag is the tag set on the FlowConfig's builder, or null if none was set.
         */
        public void onOnboardingSectionCompleted(String flowTag) {
        }

        /**
         * Reached for an emulator result, a module kind with no screen, a failed workflow lookup,
         * or a call to onError made while the section runs.
         */
        public void onError(Throwable throwable) {
        }

        public void onUserCancelled() {
        }
    }

    /**
     * Told whether data the user entered was stored on the server.
     */
    public interface AddDataListener {
        void onSuccess();

        void onError(Throwable error);
    }

    /**
     * Settings of the running onboarding that the screens read: the server's timeouts and retries,
     * and what the running modules ask for.
     */
    public static class InternalConfig {
        /**
         * The fields are package-private, so classes of this package write them while screens read
         * them through the getters. The numbers start at 0 and the flags at false until
         * setupOnboardingSession and the running modules fill them in.
         */
        int idAutoCaptureTimeout;
        int idCaptureRetries;
        int selfieAutoCaptureTimeout;
        int selfieCaptureRetries;
        boolean waitForIdTutorials;
        boolean waitForSelfieTutorials;
        boolean waitForVideoSelfieTutorials;
        boolean waitForDocumentScanTutorials;
        boolean selfieMaskCheckEnabled;
        boolean selfieLensesCheckEnabled;
        boolean introAllowContinueWithoutConsent;
        boolean downloadImagesEnabled;
        boolean recordSession;
        boolean recordSessionMandatory;
        /**
         * Both thresholds start at 0.5, and nothing in this class changes them.
         */
        float idBlurThreshold = 0.5f;
        float idGlareThreshold = 0.5f;
        /**
         * Defaults to ACCURATE, so unless something changes it, the results screen waits for the
         * server to finish.
         */
        IDResultsFetchMode idResultsFetchMode = IDResultsFetchMode.ACCURATE;

        /** Seconds before an ID picture is taken on its own; 0 turns auto-capture off. */
        public int getIdAutoCaptureTimeout() {
            return idAutoCaptureTimeout;
        }

        public int getIdCaptureRetries() {
            return idCaptureRetries;
        }

        public boolean isSelfieMaskCheckEnabled() {
            return selfieMaskCheckEnabled;
        }

        public boolean isSelfieLensesCheckEnabled() {
            return selfieLensesCheckEnabled;
        }

        public boolean isWaitForIdTutorials() {
            return waitForIdTutorials;
        }

        public boolean isWaitForSelfieTutorials() {
            return waitForSelfieTutorials;
        }

        public boolean isWaitForVideoSelfieTutorials() {
            return waitForVideoSelfieTutorials;
        }

        public boolean isWaitForDocumentScanTutorials() {
            return waitForDocumentScanTutorials;
        }

        public boolean isIntroAllowContinueWithoutConsent() {
            return introAllowContinueWithoutConsent;
        }

        public boolean isDownloadImagesEnabled() {
            return downloadImagesEnabled;
        }

        public boolean isRecordSession() {
            return recordSession;
        }

        public boolean isRecordSessionMandatory() {
            return recordSessionMandatory;
        }

        /** Blur score above which an ID frame is rejected. */
        public float getIdBlurThreshold() {
            return idBlurThreshold;
        }

        /** Glare score above which an ID frame is rejected. */
        public float getIdGlareThreshold() {
            return idGlareThreshold;
        }

        public IDResultsFetchMode getIdResultsFetchMode() {
            return idResultsFetchMode;
        }
    }

    /**
     * How the results screen fetches the ID results: at once, or once the server has finished.
     */
    public enum IDResultsFetchMode {
        FAST,
        ACCURATE
    }

    /**
     * The user's answer to the screen-capture request.
     */
    public static class RecordingPermissionData {
        private final Intent data;
        private final int resultCode;

        /**
         * The arguments come as data then result code, the reverse of the order in which
         * startScreenRecording passes them to getMediaProjection.
         */
        public RecordingPermissionData(Intent data, int resultCode) {
            this.data = data;
            this.resultCode = resultCode;
        }

        public Intent getData() {
            return data;
        }

        public int getResultCode() {
            return resultCode;
        }
    }

    /**
     * The app's own TLS settings for the SDK's connections.
     */
    public static class SSLConfig {
        /**
         * Passed as one object both to NetworkServiceFactory and to NetworkModule when the
         * instance is built.
         */
        private final SSLSocketFactory sslSocketFactory;
        private final X509TrustManager trustManager;
        private final List<ConnectionSpec> connectionSpecs;

        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager,
                         List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }

        public List<ConnectionSpec> getConnectionSpecs() {
            return connectionSpecs;
        }
    }

    /**
     * The data the server read from a document, as it sent it.
     */
    public static class OCRData {
        private final JSONObject data;
        private final boolean dummy;

        /**
         * The public constructor always makes an instance with the dummy flag off; only
         * createDummy turns it on.
         */
        public OCRData(JSONObject data) {
            this(data, false);
        }

        private OCRData(JSONObject data, boolean dummy) {
            this.data = data;
            this.dummy = dummy;
        }

        public JSONObject getData() {
            return data;
        }

        /** True for the stand-in data of test mode, which no server read. */
        public boolean isDummy() {
            return dummy;
        }

        /** No data: the document was not read. */
        public static OCRData createEmpty() {
            // createEmpty and createDummy differ only in the flag. Both hold an empty JSONObject,
            // so a reader must check isDummy, not the data, to tell them apart.
            return new OCRData(new JSONObject(), false);
        }

        /** The stand-in data that test mode hands on in place of a server's reading. */
        public static OCRData createDummy() {
            return new OCRData(new JSONObject(), true);
        }
    }
}
