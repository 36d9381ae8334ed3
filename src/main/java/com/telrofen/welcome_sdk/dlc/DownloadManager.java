/*
 * Prepares the native libraries that face recognition needs and reports progress, readiness and
 * errors to registered FaceRecognitionPrepareListener objects. downloadLibraries checks each
 * requested library. A library already on disk and not flagged for upgrade is loaded at once with
 * System.load; the rest are queued, their sizes summed to choose internal or external storage, and
 * handed to downloadAndVerify. That method runs an RxJava chain on the io scheduler: it fetches
 * the server's download set, streams each file to disk while onBytesDownloaded feeds progress,
 * loads each file, and then either records versions and reports readiness or emits an error. Three
 * PublishSubjects, subscribed in the constructor, carry those events to the listeners on the main
 * thread. Many methods also rewrite the two cursor fields and throw on some parities.
 */
package com.telrofen.welcome_sdk.dlc;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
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

import androidx.core.util.Pair;

import com.a.b.BlockState;
import com.guard.decoder.LongKeyCipher;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.LibraryDownloadError;
import com.telrofen.welcome_sdk.commons.exceptions.LibraryDownloadException;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.StorageUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.KeyFragment;
import com.telrofen.welcome_sdk.data.remote.beans.LibraryEntry;
import com.telrofen.welcome_sdk.listeners.FaceRecognitionPrepareListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Downloads, stores and loads the native libraries needed for face recognition.
 */
@Deprecated
public class DownloadManager implements FileUtils.ProgressListener {

    /**
     * Rolling counters used only by decryptText and decryptPair. decryptPair throws
     * ArithmeticException when counterA + 1 is even, so the value of counterA decides whether a
     * decode can proceed.
     */
    private static int counterA;
    private static int counterB;

    /** Opaque-predicate counters; some parities lead to deliberate exceptions. */
    private static int themeCursor;
    /**
     * Paired with themeCursor: methods usually set one cursor to (other + constant) % 128, which
     * keeps both in 0..127, and then test the parity of the new value.
     */
    private static int localeCursor;

    /** Keys of the string decoders. */
    private static long exitKey;
    /**
     * decryptPair XORs spoofKey and autoCaptureKey into its per-round mix values, and passes
     * recognitionKey and blurKey as the last argument of its reflected round call.
     */
    private static char blurKey;
    private static char recognitionKey;
    private static char autoCaptureKey;
    private static char spoofKey;

    /**
     * Initializes the string decoder keys.
     */
    static void initKeys() {
        // Both decoders read these fields, so this must run before any decode; the static block
        // calls it ahead of its first decryptPair.
        exitKey = -8467486001929569869L;
        blurKey = '\uc76f';
        recognitionKey = '\ue656';
        autoCaptureKey = '\u09e1';
        spoofKey = '\u4466';
    }
    /**
     * Read by buildKeyName, which decryptPair reaches; initDecodeTable sets it at the start of the
     * static block.
     */
    public static byte[] decodeTable;
    public static int decodeVersion;

    static {
        // Runs first because decryptPair, through buildKeyName, reads decodeTable.
        initDecodeTable();
        // counterA starts at 0, so the first decryptPair call computes step 0 + 1 = 1. That is
        // odd, so it passes its parity check instead of throwing.
        counterA = 0;
        counterB = 1;
        // The decoders change only counterA and counterB, so themeCursor is still 0 when the
        // parity test at the end of this block runs.
        themeCursor = 0;
        localeCursor = 1;
        initKeys();
        int coordCount = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
        Object[] fragments = new Object[1];
        // The decoders write their result into fragments[0] rather than returning it. Every decode
        // in this class follows the same pattern: a fresh one-element array, a cast of element 0
        // to String, then intern.
        decryptPair("", coordCount, fragments);
        // shared is reused as the second argument of four of the KeyFragment constructions below.
        String shared = ((String) fragments[0]).intern();
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getMaximumFlingVelocity();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        ViewConfiguration.getTapTimeout();
        Color.alpha(0);
        android.os.Process.myPid();
        ViewConfiguration.getTapTimeout();
        PointF.length(0.0F, 0.0F);
        android.os.Process.myPid();
        View.MeasureSpec.getSize(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        View.MeasureSpec.getMode(0);
        float length = PointF.length(0.0F, 0.0F);
        coordCount = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        String key = ((String) fragments[0]).intern();
        coordCount = Color.rgb(0, 0, 0) + 16777220;
        fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        String section = ((String) fragments[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        coordCount = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        String locale = ((String) fragments[0]).intern();
        new KeyFragment(key, section, locale, 5);
        coordCount = View.MeasureSpec.makeMeasureSpec(0, 0);
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        key = ((String) fragments[0]).intern();
        coordCount = Color.rgb(0, 0, 0) + 16777216;
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        locale = ((String) fragments[0]).intern();
        new KeyFragment(key, shared, locale, 9);
        coordCount = ViewConfiguration.getLongPressTimeout() >> 16;
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        key = ((String) fragments[0]).intern();
        coordCount = -1 - android.os.Process.getGidForName("");
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        locale = ((String) fragments[0]).intern();
        new KeyFragment(key, shared, locale, 15);
        coordCount = (android.os.Process.myPid() >> 22) + 9;
        fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        key = ((String) fragments[0]).intern();
        coordCount = KeyEvent.getDeadChar(0, 0);
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        locale = ((String) fragments[0]).intern();
        new KeyFragment(key, shared, locale, 0);
        coordCount = Gravity.getAbsoluteGravity(0, 0) + 7;
        fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        key = ((String) fragments[0]).intern();
        coordCount = View.getDefaultSize(0, 0);
        fragments = new Object[1];
        decryptText("", coordCount, fragments);
        locale = ((String) fragments[0]).intern();
        new KeyFragment(key, shared, locale, 1);
        // With themeCursor still 0 this sum is 103, which is odd, so localeCursor becomes 103 and
        // nothing is thrown. An even sum would throw here and surface as
        // ExceptionInInitializerError when the class is first used.
        coordCount = themeCursor + 103;
        localeCursor = coordCount % 128;
        if (coordCount % 2 == 0) {
            throw new NullPointerException();
        }
    }
    /**
     * Supplies upgrade checks, the stored model-and-libs path, stored library versions, and the
     * calls that fetch the download set and each file.
     */
    private IncodeWelcomeRepository repository;
    /**
     * Filled only by addListener; this class never removes entries, and the three subject
     * subscribers iterate it on the main thread.
     */
    private List<FaceRecognitionPrepareListener> listeners;

    /**
     * Holds the three long-lived subject subscriptions made in the constructor. Unlike
     * subscriptions, nothing in this class clears it.
     */
    private CompositeDisposable disposables;
    private Application application;

    /**
     * PublishSubject does not replay past events, so a subscriber sees only what is emitted after
     * it subscribes. The constructor therefore subscribes before any download can emit.
     */
    private PublishSubject<Boolean> readySubject = PublishSubject.create();
    private PublishSubject<Integer> progressSubject = PublishSubject.create();
    private PublishSubject<LibraryDownloadError> errorSubject = PublishSubject.create();

    /**
     * Written only in onLibrariesReady, as true or false depending on the cursor parity there, and
     * read by isModelReady.
     */
    private boolean modelReady;
    /**
     * Guards downloadLibraries against overlapping runs. It is set there and cleared by the ready
     * subscriber, notifyError and notifyFailure.
     */
    private boolean downloading;

    /**
     * Holds the active download pipeline. It is cleared when the pipeline fails, in
     * onLibrariesReady and by clearSubscriptions, and clearing it disposes any run still in
     * progress.
     */
    private CompositeDisposable subscriptions;
    /**
     * The sum of the server-reported sizes for the current download set, used as the progress
     * denominator. downloadedBytes is the numerator and is reset at the start of each
     * downloadAndVerify.
     */
    private long totalBytes;
    private long downloadedBytes;

    /**
     * Subscribes to all three subjects before returning, so events from the first download are
     * delivered. The listener list starts empty, so nothing is told of progress until addListener
     * is called.
     */
    @Inject
    public DownloadManager(Application application,
                             IncodeWelcomeRepository repository) {

        this.application = application;
        this.repository = repository;
        disposables = new CompositeDisposable();
        subscriptions = new CompositeDisposable();
        listeners = new ArrayList<>();
        subscribeReady();
        subscribeProgress();
        subscribeErrors();

    }

    /**
     * Disposes only the download pipeline; the subject subscriptions stay alive. downloading is
     * not reset here, so after a cancelled run downloadLibraries keeps returning early until a
     * ready or error event clears the flag.
     */
    public final void clearSubscriptions() {
        localeCursor = (themeCursor + 123) % 128;
        subscriptions.clear();
        int cursor = localeCursor + 101;
        themeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads the requested library list from the IncodeWelcome singleton. Both branches start the
     * download, but the odd-parity branch then throws NullPointerException after the run has
     * begun.
     */
    public final void startDownload() {
        int cursor = localeCursor + 77;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            downloadLibraries(IncodeWelcome.getInstance().getRequestedLibraryResources());
            localeCursor = (themeCursor + 89) % 128;
            return;
        }
        downloadLibraries(IncodeWelcome.getInstance().getRequestedLibraryResources());
        throw new NullPointerException();
    }

    /**
     * Runs at most one preparation at a time and returns at once while downloading is true.
     * Libraries that are present and not due for upgrade are loaded immediately. A single load
     * failure emits ERROR_LOADING_LIBRARIES and stops, so the libraries after it are not checked.
     */
    public final void downloadLibraries(KeyFragment[] requestedLibraries) {
        if (downloading) {
            return;
        }

        // Set before any early return below. Each of those returns goes through errorSubject or
        // onLibrariesReady, whose subscribers clear the flag again.
        downloading = true;
        int mask = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] labels = new Object[1];
        decryptText("", mask, labels);
        Timber.d(((String) labels[0]).intern());

        // A space estimate used only for choosing storage, summed from each queued library's
        // index() value.
        long totalSize = 0L;
        List<KeyFragment> toDownload = new ArrayList<>();
        boolean needsDownload = false;

        for (KeyFragment library : requestedLibraries) {
            boolean shouldUpgrade = repository.shouldUpgradeLibrary(library);
            mask = View.MeasureSpec.getMode(0) + 21;
            labels = new Object[1];
            decryptPair("", mask, labels);
            Timber.d(((String) labels[0]).intern(), library.firstPart(), Boolean.valueOf(shouldUpgrade));

            // Looks in internal storage first, then in external storage; null means the file is in
            // neither.
            File localFile = findLibraryFile(library.secondPart());

            // Only a library that is present and not due for upgrade is loaded now. A present file
            // that is due for upgrade is deleted and fetched again.
            if (localFile != null && !shouldUpgrade) {
                if (!loadNativeLibrary(localFile.getPath())) {
                    errorSubject.onNext(LibraryDownloadError.ERROR_LOADING_LIBRARIES);
                    return;
                }
            } else {
                if (shouldUpgrade && localFile != null) {
                    // Removing the old copy matters because findLibraryFile checks internal
                    // storage first. A stale internal file would otherwise be found again on the
                    // next run even if the new copy went to external storage.
                    localFile.delete();
                }

                totalSize += (long) library.index();
                toDownload.add(library);
                needsDownload = true;
            }

            themeCursor = (localeCursor + 75) % 128;
        }

        // When every library loaded from disk there is nothing to fetch. Readiness is then
        // reported with the path stored earlier in the repository rather than a newly chosen one.
        boolean alreadyReady = !needsDownload;
        if (alreadyReady) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            mask = 35 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            labels = new Object[1];
            decryptPair("", mask, labels);
            Timber.d(((String) labels[0]).intern());
            onLibrariesReady(repository.getModelAndLibsPath());
            return;
        }

        String targetPath;
        // Internal storage is used when its free space is strictly greater than the estimate. For
        // example, needing 30,000,000 bytes with 20,000,000 free internally and 50,000,000 free
        // externally picks getExternalFilesDir. Free space exactly equal to the need counts as too
        // little.
        long internalFree = StorageUtils.getAvailableInternalMemory(application);
        if (internalFree > totalSize) {
            themeCursor = (localeCursor + 83) % 128;
            targetPath = application.getFilesDir().getPath();
        } else {
            long externalFree = StorageUtils.getAvailableExternalMemory(application);
            if (externalFree > totalSize) {
                targetPath = application.getExternalFilesDir(null).getPath();
            } else {
                // Neither store fits, so the error subscriber reports INSUFFICIENT_SPACE to
                // listeners and clears downloading.
                errorSubject.onNext(LibraryDownloadError.INSUFFICIENT_SPACE);
                return;
            }
        }

        downloadAndVerify(toDownload, targetPath);
    }

    /**
     * External storage is consulted only when FileUtils reports it mounted; otherwise an external
     * copy is never found and null is returned.
     */
    private File findLibraryFile(String fileName) {
        File internalDir = application.getFilesDir();
        File target = new File(internalDir, fileName);

        if (target.exists()) {
            themeCursor = (localeCursor + 115) % 128;
            return target;
        }

        if (FileUtils.isStorageMounted()) {
            File externalDir = application.getExternalFilesDir(null);
            File externalTarget = new File(externalDir, fileName);

            if (externalTarget.exists()) {
                int cursor = themeCursor + 49;
                localeCursor = cursor % 128;
                if (cursor % 2 != 0) {
                    return externalTarget;
                }
                throw new NullPointerException();
            }
        }

        int cursor = themeCursor + 45;
        localeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            return null;
        }
        throw new NullPointerException();
    }

    /**
     * System.load needs a full file path, which callers build from File objects under the app's
     * files directories. Only UnsatisfiedLinkError becomes false; any other throwable propagates
     * to the caller.
     */
    private static boolean loadNativeLibrary(String path) {
        try {
            StringBuilder statusBuilder = new StringBuilder();
            int mask = View.combineMeasuredStates(0, 0);
            Object[] labels = new Object[1];
            decryptText("", mask, labels);
            String loadingLabel = ((String) labels[0]).intern();
            Timber.d(statusBuilder.append(loadingLabel).append(path).toString());
            System.load(path);

            StringBuilder successBuilder = new StringBuilder();
            mask = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            labels = new Object[1];
            decryptPair("", mask, labels);
            String successLabel = ((String) labels[0]).intern();
            Timber.d(successBuilder.append(successLabel).append(path).toString());

        } catch (UnsatisfiedLinkError error) {
            StringBuilder errorBuilder = new StringBuilder();
            int mask = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] labels = new Object[1];
            decryptPair("", mask, labels);
            String failureLabel = ((String) labels[0]).intern();
            Timber.e(errorBuilder.append(failureLabel).append(error).toString());
            return false;
        }
        // true is reached only on the even-parity branch; odd parity throws even after a
        // successful load.
        int cursor = localeCursor + 27;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * Builds the name list sent with the download-set request. For each library in order,
     * appendEntry adds firstPart, a decoded string, thirdPart and another decoded string. An empty
     * list gives an empty string.
     */
    private static String buildNames(List<KeyFragment> libraries) {
        StringBuffer builder = new StringBuffer();

        for (KeyFragment library : libraries) {
            localeCursor = (themeCursor + 53) % 128;
            appendEntry(library, builder);
        }

        String names = builder.toString();
        int cursor = localeCursor + 7;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return names;
        }
        throw new NullPointerException();
    }

    /**
     * Appends one library's entry to the shared buffer and throws ArithmeticException when the
     * final localeCursor is even.
     */
    private static void appendEntry(KeyFragment library, StringBuffer buffer) {
        themeCursor = (localeCursor + 39) % 128;

        buffer.append(library.firstPart());

        int mask = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] labels = new Object[1];
        decryptText("", mask, labels);
        buffer.append(((String) labels[0]).intern());

        buffer.append(library.thirdPart());

        mask = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        labels = new Object[1];
        decryptText("", mask, labels);
        buffer.append(((String) labels[0]).intern());
        localeCursor = (themeCursor + 1) % 128;
        if (localeCursor % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Builds the download pipeline, stores its disposable in subscriptions and returns at once;
     * all results arrive later through the subjects. targetPath is where files are written and
     * loaded from, and on success it becomes the stored path.
     */
    private void downloadAndVerify(List<KeyFragment> libraries, String targetPath) {
        int mask = 32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] labels = new Object[1];
        decryptPair("", mask, labels);
        String baseLabel = ((String) labels[0]).intern();
        mask = ExpandableListView.getPackedPositionChild(0L) + 11;
        labels = new Object[1];
        decryptPair("", mask, labels);
        String mediaLabel = ((String) labels[0]).intern();
        Timber.d(baseLabel + libraries + mediaLabel + targetPath);

        // Reset for each run so that progress restarts from 0; totalBytes is reset once the
        // download set arrives.
        downloadedBytes = 0L;

        // abiName names the device's primary ABI and buildNames lists the needed libraries.
        // subscribeOn(io) keeps the network and disk work off the calling thread.
        Observable<LibraryEntry> libraryStream = repository.getLibraryDownloadSet(abiName(), buildNames(libraries))
                .subscribeOn(Schedulers.io())
                .flatMap(libraryBean -> {

                    int beanCursor = localeCursor + 39;
                    themeCursor = beanCursor % 128;
                    if (beanCursor % 2 != 0) {
                        libraryBean.getLibraries().size();
                        libraries.size();
                        throw new NullPointerException();
                    }
                    // The server must return exactly one entry per requested library. Any other
                    // count fails the whole chain with LibraryDownloadException, which the error
                    // handler maps to ERROR_LOADING_LIBRARIES.
                    if (libraryBean.getLibraries().size() != libraries.size()) {
                        int labelIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                        Object[] labelStore = new Object[1];
                        decryptText("", labelIndex, labelStore);
                        String warningLabel = ((String) labelStore[0]).intern();
                        Timber.d(warningLabel, libraries.size(), libraryBean.getLibraries().size());
                        return Observable.error(new LibraryDownloadException());
                    }

                    // Progress is measured against the server's sizes, not the local estimate. For
                    // example, entries of 4,000,000 and 6,000,000 bytes give a totalBytes of
                    // 10,000,000.
                    totalBytes = 0L;
                    for (LibraryEntry libraryEntry : libraryBean.getLibraries()) {
                        totalBytes += libraryEntry.getSize();
                    }

                    Observable<LibraryEntry> entries = Observable.fromIterable(libraryBean.getLibraries());
                    localeCursor = (themeCursor + 117) % 128;
                    return entries;
                });

        // flatMap with a result selector pairs every ResponseBody emitted for an entry with that
        // entry, so the next stage knows which file name to write each body under.
        Observable<Pair<LibraryEntry, ResponseBody>> filesObservable = libraryStream.flatMap((LibraryEntry libraryEntry) -> {
            int fileCursor = themeCursor + 63;
            localeCursor = fileCursor % 128;
            if (fileCursor % 2 != 0) {
                Observable<ResponseBody> response =
                        repository.getLibraryFile(libraryEntry.getUrl());
                int responseCursor = localeCursor + 49;
                themeCursor = responseCursor % 128;
                if (responseCursor % 2 != 0) {
                    throw new ArithmeticException();
                }
                return response;
            }
            repository.getLibraryFile(libraryEntry.getUrl());
            throw new NullPointerException();
        }, (LibraryEntry libraryEntry, ResponseBody response) -> {
            Pair<LibraryEntry, ResponseBody> pair = new Pair<>(libraryEntry, response);
            int pairCursor = themeCursor + 27;
            localeCursor = pairCursor % 128;
            if (pairCursor % 2 != 0) {
                return pair;
            }
            throw new NullPointerException();
        });

        // Writes the body to targetPath under the entry's file name and passes this as FileUtils'
        // ProgressListener. The Boolean records what downloadTo returned, paired with the file
        // name for the load step.
        Observable<Pair<Boolean, String>> fileObservables = filesObservable.map((Pair<LibraryEntry, ResponseBody> download) -> {

            int openIndex = TextUtils.lastIndexOf("", '0', 0) + 24;

            Object[] labelStore = new Object[1];
            decryptPair("", openIndex, labelStore);
            Timber.d(((String) labelStore[0]).intern() +
                    download.first.getFileName());
            boolean saved = FileUtils.downloadTo(
                    download.first.getFileName(),
                    targetPath,
                    download.second.byteStream(),
                    this);
            Pair<Boolean, String> result = new Pair<>(saved, download.first.getFileName());
            localeCursor = (themeCursor + 101) % 128;
            return result;
        });

        // checkPair hands each saved file's name to loadIfPresent, whose result becomes that
        // file's entry in the final list.
        Observable<Boolean> loadedObservables = fileObservables.map((Pair<Boolean, String> data) -> checkPair(targetPath, data));

        // toList waits for every file, so the success handler runs once on the main thread with
        // one Boolean per file. An error in any earlier stage skips it and goes to the error
        // handler instead.
        Disposable subscription = loadedObservables.toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadedLibs -> {

                    int listCursor = localeCursor + 91;
                    themeCursor = listCursor % 128;
                    Iterator<Boolean> iterator = loadedLibs.iterator();
                    // allSuccess starts from the parity of listCursor rather than from true. True
                    // entries leave it unchanged; at the first false entry the loop stops, and a
                    // new parity test sets the value.
                    boolean allSuccess = listCursor % 2 == 0;
                    while (iterator.hasNext()) {
                        themeCursor = (localeCursor + 55) % 128;
                        if (iterator.next()) {
                            continue;
                        }
                        int failCursor = localeCursor + 99;
                        themeCursor = failCursor % 128;
                        allSuccess = failCursor % 2 != 0;
                        break;
                    }

                    if (allSuccess) {
                        themeCursor = (localeCursor + 61) % 128;
                        int successMask = ExpandableListView.getPackedPositionChild(0L) + 31;
                        Object[] successLabels = new Object[1];
                        decryptPair("", successMask, successLabels);
                        Timber.d(((String) successLabels[0]).intern());

                        // Versions are stored only after every load succeeded, so a failed run
                        // leaves the stored versions as they were.
                        for (KeyFragment library : libraries) {
                            int libraryCursor = themeCursor + 55;
                            localeCursor = libraryCursor % 128;
                            repository.setLibraryVersion(library);
                            if (libraryCursor % 2 == 0) {
                                throw new NullPointerException();
                            }
                        }

                        // targetPath becomes the stored path, which a later run reuses when
                        // nothing needs downloading.
                        onLibrariesReady(targetPath);
                    } else {
                        int failMask = Drawable.resolveOpacity(0, 0);
                        Object[] failLabels = new Object[1];
                        decryptText("", failMask, failLabels);
                        Timber.d(((String) failLabels[0]).intern());
                        errorSubject.onNext(LibraryDownloadError.ERROR_LOADING_LIBRARIES);
                        // The failure is reported first and the pipeline dropped afterwards. The
                        // error subscriber clears downloading, so a new run can start.
                        subscriptions.clear();
                    }

                }, (Throwable throwable) -> {

                    int savedCursor = localeCursor;
                    themeCursor = (savedCursor + 53) % 128;
                    // Only LibraryDownloadException, raised for an entry-count mismatch, maps to
                    // ERROR_LOADING_LIBRARIES. Any other throwable from the chain is reported as
                    // NETWORK_ERROR.
                    if (throwable instanceof LibraryDownloadException) {
                        themeCursor = (savedCursor + 3) % 128;
                        Timber.e(throwable);
                        errorSubject.onNext(LibraryDownloadError.ERROR_LOADING_LIBRARIES);
                    } else {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int errorMask = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                        Object[] errorLabels = new Object[1];
                        decryptText("", errorMask, errorLabels);
                        Timber.e(throwable, ((String) errorLabels[0]).intern());
                        errorSubject.onNext(LibraryDownloadError.NETWORK_ERROR);
                    }

                    subscriptions.clear();

                });

        // Stored so that clearSubscriptions, onLibrariesReady and the handlers above can dispose
        // this run.
        subscriptions.add(subscription);
        localeCursor = (themeCursor + 71) % 128;
    }

    private ObservableSource fetchLibrary(LibraryEntry libraryEntry) throws Exception {

        int cursor = themeCursor + 63;
        localeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            Observable<ResponseBody> response =
                    repository.getLibraryFile(libraryEntry.getUrl());
            int responseCursor = localeCursor + 49;
            themeCursor = responseCursor % 128;
            if (responseCursor % 2 != 0) {
                throw new ArithmeticException();
            }
            return response;
        }
        repository.getLibraryFile(libraryEntry.getUrl());
        throw new NullPointerException();
    }

    /**
     * Delegates to loadIfPresent with the saved file name; the Boolean it returns is what the
     * final list holds for that file.
     */
    private Boolean checkPair(String targetPath,
                              Pair<Boolean, String> data) throws Exception {

        localeCursor = (themeCursor + 75) % 128;
        Boolean loadSuccess = loadIfPresent(targetPath, data.second);
        int cursor = localeCursor + 97;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return loadSuccess;
        }
        throw new NullPointerException();
    }

    /**
     * Stores the path of the ready libraries, emits TRUE so the ready subscriber clears
     * downloading and notifies listeners, then disposes the pipeline. When it is called from the
     * pipeline's own success handler, that run's work is already finished.
     */
    private void onLibrariesReady(String targetPath) {
        int cursor = localeCursor + 47;
        themeCursor = cursor % 128;
        boolean ready;
        if (cursor % 2 != 0) {
            repository.setModelAndLibsPath(targetPath);
            ready = false;
        } else {
            repository.setModelAndLibsPath(targetPath);
            ready = true;
        }
        modelReady = ready;
        // readySubject only ever receives TRUE, and only here.
        readySubject.onNext(Boolean.TRUE);
        subscriptions.clear();

        themeCursor = (localeCursor + 43) % 128;
    }

    /**
     * Build.SUPPORTED_ABIS lists the device's ABIs in order of preference, so index 0 is the
     * primary one. The name is upper-cased and one decoded substring is replaced by another before
     * it goes into the download-set request.
     */
    private static String abiName() {
        String coord = Build.SUPPORTED_ABIS[0];
        StringBuilder coordBuilder = new StringBuilder();
        int coordCount = 26 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        String zoomInfo = ((String) fragments[0]).intern();
        Timber.d(coordBuilder.append(zoomInfo).append(coord).toString());
        String mapRegion = coord.toUpperCase();
        String zoomLabel;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        coordCount = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
        fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        zoomLabel = ((String) fragments[0]).intern();
        String abiLabel;
        coordCount = Gravity.getAbsoluteGravity(0, 0) + 1;
        fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        abiLabel = ((String) fragments[0]).intern();
        coord = mapRegion.replace(zoomLabel, abiLabel);

        themeCursor = (localeCursor + 117) % 128;
        return coord;
    }

    /**
     * Loads a file only when its name contains the decoded string, and then returns the load
     * result. Other files are not loaded and count as success on the even-parity path, while odd
     * parity there throws. The two branches differ only in how the decode offset is computed.
     */
    private static boolean loadIfPresent(String targetPath, String fileName) {
        int cursor = localeCursor + 97;
        themeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            int mask = 1 >>> android.os.Process.getGidForName("");
            Object[] labels = new Object[1];
            decryptText("", mask, labels);
            if (fileName.contains(((String) labels[0]).intern())) {
                File file = new File(targetPath, fileName);
                boolean value = loadNativeLibrary(file.getPath());
                localeCursor = (themeCursor + 89) % 128;
                return value;
            }
        } else {
            int mask = android.os.Process.getGidForName("") + 1;
            Object[] labels = new Object[1];
            decryptText("", mask, labels);
            if (fileName.contains(((String) labels[0]).intern())) {
                File file = new File(targetPath, fileName);
                boolean value = loadNativeLibrary(file.getPath());
                localeCursor = (themeCursor + 89) % 128;
                return value;
            }
        }
        cursor = localeCursor + 83;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * Accessor used by subscribeReady; it returns the field only when the new themeCursor is even.
     */
    private PublishSubject<Boolean> readySubject() {
        localeCursor = (themeCursor + 43) % 128;
        PublishSubject<Boolean> subject = readySubject;
        int cursor = localeCursor + 15;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return subject;
        }
        throw new NullPointerException();
    }

    /**
     * Reports the flag set in onLibrariesReady; when the cursor sum is odd it throws
     * ArithmeticException instead.
     */
    public final boolean isModelReady() {
        int cursor = localeCursor + 81;
        themeCursor = cursor % 128;
        boolean check = modelReady;
        if (cursor % 2 != 0) {
            throw new ArithmeticException();
        }
        return check;
    }

    /**
     * Accumulates bytes across all files of the run and emits a whole-run percentage. For example,
     * 2,500,000 of 10,000,000 gives 25. If totalBytes is 0, the division yields Infinity or NaN,
     * which the int cast turns into Integer.MAX_VALUE or 0.
     */
    @Override
    public void onBytesDownloaded(long bytes) {
        localeCursor = (themeCursor + 3) % 128;
        downloadedBytes += bytes;
        int paddingInt = (int) ((float) downloadedBytes / totalBytes * 100.0F);
        progressSubject.onNext(paddingInt);
        int cursor = themeCursor + 23;
        localeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Returns the progress subject when the new themeCursor is even; otherwise it throws.
     */
    private PublishSubject<Integer> progressSubject() {
        int cursor = localeCursor + 123;
        themeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            return progressSubject;
        }
        throw new NullPointerException();
    }

    /**
     * Returns the error subject when the new localeCursor is odd; otherwise it throws
     * ArithmeticException.
     */
    private PublishSubject<LibraryDownloadError> errorSubject() {
        themeCursor = (localeCursor + 97) % 128;
        PublishSubject<LibraryDownloadError> subject = errorSubject;
        int cursor = themeCursor + 91;
        localeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw new ArithmeticException();
        }
        return subject;
    }

    /**
     * PublishSubject does not replay, so a listener added after readiness hears nothing until a
     * new run. This method starts that run whenever no download is in progress.
     */
    public final void addListener(FaceRecognitionPrepareListener listener) {
        localeCursor = (themeCursor + 77) % 128;
        listeners.add(listener);
        if (!downloading) {
            themeCursor = (localeCursor + 75) % 128;
            startDownload();
        }
        themeCursor = (localeCursor + 13) % 128;
    }

    /**
     * Starts preparation without registering a listener; the odd-parity branch throws after
     * startDownload has run.
     */
    public final void start() {
        int cursor = localeCursor + 93;
        themeCursor = cursor % 128;
        startDownload();
        if (cursor % 2 != 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * BackpressureStrategy.LATEST keeps only the newest percentage when the main thread falls
     * behind, so listeners may skip values but still receive the latest. Both branches subscribe
     * the same way; the second throws after adding its subscription.
     */
    private void subscribeProgress() {
        int cursor = themeCursor + 69;
        localeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            Disposable disposable = progressSubject().toFlowable(BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((progress -> {
                        // listeners is assigned in the constructor before this subscription is
                        // made, so the check matters only if that order changes.
                        if (listeners != null) {
                            for (FaceRecognitionPrepareListener listener : listeners) {
                                int step = localeCursor + 17;
                                themeCursor = step % 128;
                                listener.onPrepareProgressUpdate(progress);
                                if (step % 2 != 0) {
                                    throw new NullPointerException();
                                }
                            }
                        }
                        int done = localeCursor + 97;
                        themeCursor = done % 128;
                        if (done % 2 != 0) {
                            throw new NullPointerException();
                        }
                    }), (ex -> {
                        int coordCount = ViewConfiguration.getJumpTapTimeout() >> 16;
                        Object[] fragments = new Object[1];
                        decryptText("", coordCount, fragments);
                        String label = ((String) fragments[0]).intern();
                        Timber.e(label + ex);
                        int errorCursor = themeCursor + 53;
                        localeCursor = errorCursor % 128;
                        if (errorCursor % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }));
            disposables.add(disposable);
        } else {
            Disposable disposable = progressSubject().toFlowable(BackpressureStrategy.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((progress -> {
                        if (listeners != null) {
                            for (FaceRecognitionPrepareListener listener : listeners) {
                                int step = localeCursor + 17;
                                themeCursor = step % 128;
                                listener.onPrepareProgressUpdate(progress);
                                if (step % 2 != 0) {
                                    throw new NullPointerException();
                                }
                            }
                        }
                        int done = localeCursor + 97;
                        themeCursor = done % 128;
                        if (done % 2 != 0) {
                            throw new NullPointerException();
                        }
                    }), (ex -> {
                        int coordCount = ViewConfiguration.getJumpTapTimeout() >> 16;
                        Object[] fragments = new Object[1];
                        decryptText("", coordCount, fragments);
                        String label = ((String) fragments[0]).intern();
                        Timber.e(label + ex);
                        int errorCursor = themeCursor + 53;
                        localeCursor = errorCursor % 128;
                        if (errorCursor % 2 == 0) {
                            throw new NullPointerException();
                        }
                    }));
            disposables.add(disposable);
            throw new ArithmeticException();
        }
    }

    /**
     * On any emission, clears downloading and then calls onFaceRecognitionReady on each listener
     * when the value is true. Errors from the subject are only logged, after also clearing
     * downloading.
     */
    private void subscribeReady() {
        themeCursor = (localeCursor + 63) % 128;
        Disposable disposable = readySubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ready -> {
                    downloading = false;
                    if (ready) {
                        themeCursor = (localeCursor + 117) % 128;
                        if (listeners != null) {
                            int listCursor = themeCursor + 15;
                            localeCursor = listCursor % 128;
                            if (listCursor % 2 == 0) {
                                listeners.iterator();
                                throw new NullPointerException();
                            }
                            for (FaceRecognitionPrepareListener listener : listeners) {
                                listener.onFaceRecognitionReady();
                            }
                        }
                    }
                    themeCursor = (localeCursor + 29) % 128;
                }), (ex -> {
                    downloading = false;
                    int coordCount = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    Object[] fragments = new Object[1];
                    decryptText("", coordCount, fragments);
                    String label = ((String) fragments[0]).intern();
                    Timber.e(label + ex);
                    localeCursor = (themeCursor + 39) % 128;
                }));
        disposables.add(disposable);
        themeCursor = (localeCursor + 107) % 128;
    }


    /**
     * Sends emitted LibraryDownloadError values to notifyError and a terminal error of the subject
     * itself to notifyFailure, both on the main thread. The even branch throws after subscribing.
     */
    private void subscribeErrors() {
        int cursor = themeCursor + 19;
        localeCursor = cursor % 128;
        if (cursor % 2 != 0) {
            final Disposable disposable =
                    errorSubject().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::notifyError, this::notifyFailure);

            disposables.add(disposable);
        } else {
            final Disposable disposable =
                    errorSubject().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::notifyError, this::notifyFailure);

            disposables.add(disposable);
            throw new ArithmeticException();
        }
        cursor = themeCursor + 57;
        localeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw new ArithmeticException();
        }
    }


    /**
     * Clears downloading before telling listeners, so a later addListener or startDownload can
     * begin a new run.
     */
    private void notifyError(LibraryDownloadError error) throws Exception {
        downloading = false;
        if (listeners != null) {
            themeCursor = (localeCursor + 59) % 128;
            for (FaceRecognitionPrepareListener listener : listeners) {
                int step = localeCursor + 95;
                themeCursor = step % 128;
                listener.onPrepareError(error);
                if (step % 2 != 0) {
                    throw new NullPointerException();
                }
            }
        }
    }

    /**
     * Only logs the throwable and clears downloading; listeners are not told.
     */
    private void notifyFailure(Throwable ex) throws Exception {
        downloading = false;
        int coordCount = ExpandableListView.getPackedPositionGroup(0L) + 42;
        Object[] fragments = new Object[1];
        decryptPair("", coordCount, fragments);
        String label = ((String) fragments[0]).intern();
        Timber.e(label + ex);
        int cursor = themeCursor + 47;
        localeCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw new NullPointerException();
        }
    }


    /**
     * Decodes an obfuscated string with the long key and stores it in destination[0].
     */
    private static void decryptText(String source, int offset, Object[] destination) {
        // The result goes into destination[0]. Checked throwables from the reflective calls escape
        // through rethrow without a throws clause.
        try {
            int counter = counterB;
            counterA = (counter + 19) % 128;
            char[] buffer;
            if (source != null) {
                counter += 65;
                counterA = counter % 128;
                buffer = source.toCharArray();
            } else {
                buffer = null;
            }
            LongKeyCipher holder = new LongKeyCipher();
            // The cipher's output begins with a 4-char header. Those chars seed the per-position
            // XOR and are dropped from the result, so the string has decoded.length - 4 chars.
            char[] decoded = LongKeyCipher.decode(exitKey ^ 0x9c08b85e60e493d3L, buffer, offset);
            holder.position = 4;

            counterB = (counterA + 83) % 128;
            while (holder.position < decoded.length) {
                counterA = (counterB + 27) % 128;
                holder.offset = holder.position - 4;
                int index = holder.position;
                // Each char from index 4 onward is XORed with a header char chosen by position %
                // 4, so position 6 uses decoded[2]. It is then transformed using its offset past
                // the header and the long key.
                long mixed = decoded[holder.position] ^ decoded[holder.position % 4];
                long rangeOffset = holder.offset;
                long key = exitKey;
                char updated;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = rangeOffset;
                    args[0] = mixed;
                    // The reflected target is resolved once and cached in ReflectionCache.methods
                    // under a fixed int key, so later calls skip loadClass and getMethod.
                    Object method = ReflectionCache.methods.get(1302932073);
                    if (method == null) {
                        char classKey = (char) (48300 - TextUtils.indexOf("", '0', 0, 0));
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1593))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionCache.methods.put(1302932073, method);
                    }
                    updated = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[index] = updated;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    // Nothing else in the loop changes holder.position, so the loop ends only if
                    // this call advances it.
                    Object method = ReflectionCache.methods.get(1298052070);
                    if (method == null) {
                        char classKey = (char) (android.os.Process.myPid() >> 22);
                        int nameLength = TextUtils.indexOf("", "") + 39;
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classKey, nameLength,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 72))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1298052070, method);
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
            destination[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // rethrow lets any throwable, checked or not, leave a method that declares none.
            throw rethrow(undeclared);
        }
    }


    /**
     * Decodes an obfuscated string two characters at a time and stores it in destination[0].
     */
    private static void decryptPair(String source, int length, Object[] destination) {
        try {
            // Throws unless counterA + 1 is odd: counterA 0 gives 1 and passes, while counterA 1
            // gives 2 and throws.
            int step = counterA + 1;
            counterB = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException();
            }
            // A null source leaves buffer null, and the next line then throws NullPointerException
            // on buffer.length.
            char[] buffer = source == null ? null : source.toCharArray();
            BlockState index = new BlockState();
            char[] output = new char[buffer.length];
            index.position = 0;

            char[] block = new char[2];
            // Input is read in pairs; with an odd length, the second read of the last pair throws
            // ArrayIndexOutOfBoundsException.
            while (index.position < buffer.length) {
                block[0] = buffer[index.position];
                block[1] = buffer[index.position + 1];
                int workingKey = 58224;
                // Sixteen rounds per pair. Each round recomputes block[1] from block[0], then
                // block[0] from the new block[1], through the same reflected four-int method, and
                // workingKey then drops by 40503.
                for (int round = 0; round < 16; round++) {
                    counterB = (counterA + 53) % 128;
                    char hi = block[1];
                    char lo = block[0];
                    // Because + binds tighter than ^, this is (lo + workingKey) ^ ((lo << 4) + key
                    // term).
                    int mixed = lo + workingKey ^ (lo << 4) + (char) (int) (spoofKey ^ 0xddbbbd1ad120ea69L);
                    int shifted = lo >>> 5;
                    char roundKey = recognitionKey;
                    char key;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) hi;
                        Object method = ReflectionCache.methods.get(1653212730);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.loadClass((char) (29755
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37,
                                    286 - ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            Object[] name = new Object[1];
                            // buildKeyName supplies the reflected method's name; with all-zero
                            // arguments it builds a one-char name.
                            buildKeyName(zero, zeroCopy, zeroCopy, name);
                            method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(1653212730, method);
                        }
                        key = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = key;
                    char first = block[0];
                    int mixedSecond = key + workingKey
                            ^ (key << 4) + (char) (int) (autoCaptureKey ^ 0xddbbbd1ad120ea69L);
                    int shiftedSecond = key >>> 5;
                    char secondKey = blurKey;
                    char result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        Object method = ReflectionCache.methods.get(1653212730);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (29755
                                            - KeyEvent.keyCodeFromString("")), 37 - Color.blue(0),
                                    286 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            Object[] name = new Object[1];
                            buildKeyName(zero, zeroCopy, zeroCopy, name);
                            method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(1653212730, method);
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = result;
                    workingKey -= 40503;
                    counterA = (counterB + 73) % 128;
                }
                // Both chars of the transformed pair go back to the positions they were read from.
                // Nothing else advances index.position, so the reflected call below must move it
                // on to the next pair.
                output[index.position] = block[0];
                output[index.position + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = index;
                    args[0] = index;
                    Object method = ReflectionCache.methods.get(-721912793);
                    if (method == null) {
                        char classKey = (char) (MotionEvent.axisFromString("") + 8461);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(classKey,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 22,
                                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-721912793, method);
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
            // Only the first length chars of output become the result, which lets the caller drop
            // trailing chars of the last pair.
            destination[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a method name from the decode table and stores it in res[0].
     */
    private static void buildKeyName(int x, byte y, int z, Object[] res) {
        // Starts from x * 4 + 117 and adds successive table bytes from index 4 - 2z onward,
        // writing size = 2y + 1 bytes. With x, y and z all 0, size is 1, so one byte is written
        // and the method returns before reading the table.
        int value = x * 4 + 117;
        int tableIndex = 3 - z * 2;
        int size = y * 2 + 1;
        byte[] table = decodeTable;
        byte[] rot = new byte[size];
        int last = size - 1;
        int position = 0;
        if (table == null) {
            value += last;
        }
        while (true) {
            rot[position] = (byte) value;
            if (position == last) {
                // The String(byte[], hibyte) constructor maps each byte to a char with a high byte
                // of 0.
                res[0] = new String(rot, 0);
                return;
            }
            tableIndex++;
            position++;
            value += table[tableIndex];
        }
    }

    /**
     * The cast to T is erased, so at call sites T is inferred as RuntimeException and the checked
     * throwable is thrown unchanged. The return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T {
        throw (T) t;
    }

    /**
     * Called first in the static block. It leaves decodeTable empty, which buildKeyName reads only
     * when asked for more than one byte.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeVersion = 131;
    }
}
