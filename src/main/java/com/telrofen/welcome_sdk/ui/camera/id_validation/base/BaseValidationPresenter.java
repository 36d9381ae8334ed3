package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.WelcomeValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.LocalRepository;
import com.telrofen.welcome_sdk.data.remote.RemoteEvent;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    public static final byte[] emptyBytes = null;
    public static final int emptyInt = 0;

    private static int loopCounterA;
    private static int loopCounterB;
    private static int stringOffset;
    private static int stringStep;
    private static char[] charTable;
    private static long decodeKey;
    private final String className = BaseValidationPresenter.class.getName();
    private final BaseValidationContract.View view;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final WelcomeValues welcomeValues = WelcomeValues.getInstance();
    private final IncodeWelcome welcome;
    private final IncodeWelcomeRepository repository;
    private final CompositeDisposable blurDisposables = new CompositeDisposable();
    private final CompositeDisposable autoCaptureDisposables = new CompositeDisposable();
    private final PublishSubject<RemoteEvent> remoteSubject;
    private final PublishSubject<IdScanResult> frontScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backScanBus = IncodeWelcome.getInstance()
            .getBackIdScanBus();
    private final boolean maskEnabled;
    private final boolean recognitionEnabled;
    private final LocalRepository localRepository;
    private Disposable selfieSubscription;
    private Uri AutoCaptureSettings = null;
    private IdScan.AutocaptureUXMode autocaptureMode;
    private File documentFile;
    private boolean spoofCheckPassed;
    private boolean glareCheckPassed;
    private boolean localizationReady = false;
    private DocumentValidationResult documentResult;
    private IdScan.IdType idType;
    private int localizationIndex;
    private ArrayList<String> closeButtonLabels;
    private IdScanResult lastScanResult;
    private Disposable recognitionSubscription;
    private Pair<Bitmap, Float> recognitionResult = new Pair<>(null, 0.0F);
    private boolean glareEnabled;
    private final PublishSubject<Bitmap> glareBitmapSubject = PublishSubject.create();
    private final PublishSubject<Bitmap> blurBitmapSubject = PublishSubject.create();
    private int spoofRetries;
    private int recognitionRetries;
    private IdCaptureKitAndroid captureKit;
    private IdScan.ScanStep scanStep;
    private boolean closeButtonVisible = true;
    private IdCategory idCategory;
    private ValidationState currentState;
    private ValidationState validationState;
    private int exitConfirmationCount = 0;
    private int blurRetries = 0;
    private long exitConfirmationDelay = 750L;
    private boolean autoCaptureEnabled;
    private boolean themeEnabled;
    private int themeIndex;
    private Disposable themeSubscription;
    private DocumentType documentType;
    private ValidationPhase validationPhase;

    // Sets up the static counters and the character lookup table.
    static {
        try {
            init();
            loopCounterA = 0;
            loopCounterB = 1;
            stringOffset = 0;
            stringStep = 1;
            char[] cs = new char[1053];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1053);
            charTable = cs;
            decodeKey = -3790274297812889993L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
