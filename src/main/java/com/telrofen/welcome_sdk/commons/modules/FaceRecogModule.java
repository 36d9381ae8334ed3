/*
 * Builds and publishes the single RecogManager that holds the SDK's native face kits: the selfie
 * face detector, the ID face detector, face recognition, the face PAD kit and face attributes.
 * providesRecogKitManager first picks a storage folder and a thread count. For each model it then
 * materialises the model file from a raw resource, creates the kit, sets its thread count and
 * registers it. Finally it records the model value in SharedPreferences through the matching
 * is…UpdateNeeded / on…Updated pair. All literal strings (file names, preference keys, stored
 * values, log messages) are produced at run time by decode. decode reads the static cipherTable
 * and cipherKey and calls helpers found by reflection, whose names buildMethodName assembles.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.shield.core.DecodeCursor;
import com.a.b.ReflectionCache;
import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import javax.inject.Singleton;

import timber.log.Timber;

@Module
@DisableInstallInCheck
public class FaceRecogModule {
    /**
     * Read only by buildMethodName as its byte table; initStatics replaces the null default before
     * the static block fills cipherTable.
     */
    public static byte[] methodNameBytes = null;
    public static int methodNameSeed;
    /**
     * Characters that decode indexes as cipherTable[offset + i]; every decode call must keep
     * offset + length within its 1011 entries or it fails with ArrayIndexOutOfBoundsException.
     */
    private static char[] cipherTable;
    /**
     * Passed unchanged to the second reflective helper for every character, so one fixed value
     * seeds every string this class decodes.
     */
    private static long cipherKey;

    static {
        // Any failure here is rethrown unwrapped by sneakyThrow; because it escapes a static
        // initializer, the JVM reports it as ExceptionInInitializerError and the class becomes
        // unusable.
        try {
            // Must run before anything reads methodNameBytes, which is why it comes first in the
            // initializer.
            initStatics();
            // The byte string is read as ISO-8859-1 and viewed as a CharBuffer, so each pair of
            // bytes forms one char in ByteBuffer's default big-endian order, filling exactly 1011
            // table slots.
            char[] table = new char[1011];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1011);
            cipherTable = table;
            cipherKey = 2390170144473757011L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Provides
    @Singleton
    RecogManager providesRecogKitManager(Application app, SharedPreferences sp) {
        // Leaves four cores free, with a floor of two threads: 8 cores give 8 - 4 = 4 threads,
        // while 4 or 6 cores give max(0, 2) = 2 and max(2, 2) = 2.
        int processorsCount = Runtime.getRuntime().availableProcessors();
        int threadCount = Math.max(processorsCount - 4, 2);
        // decode returns its string through a one-slot array, and every call site here reads slot
        // 0 and interns it; this one is the format for the debug log that receives threadCount.
        Object[] initMessage = new Object[1];
        decode((char) (TextUtils.indexOf("", "") + 42118), View.MeasureSpec.getMode(0) + 18,
                View.resolveSizeAndState(0, 0, 0), initMessage);
        Timber.d(((String) initMessage[0]).intern(), threadCount);
        RecogManager recogManager = new RecogManager();
        // Only native init, processing and link failures are caught at this level; each model's
        // missing-resource case (NoClassDefFoundError) is handled inside its own block so one
        // absent model does not stop the others.
        try {
            File assetDir;
            // Model files live in the app's external files folder when storage is mounted and
            // otherwise in internal storage; every on…Updated call receives this same folder, so
            // deletions hit the folder the file was copied to.
            if (FileUtils.isStorageMounted())
                assetDir = app.getExternalFilesDir(null);
            else
                assetDir = app.getFilesDir();

            File idFaceDetectionModel = null;
            // The raw resource belongs to a separate model module; if that module's R class is not
            // on the classpath, referencing it throws NoClassDefFoundError, which is caught below.
            try {
                Object[] fileName = new Object[1];
                decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), 30 - Gravity.getAbsoluteGravity(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18, fileName);
                idFaceDetectionModel = FileUtils.getOrCopyFile(app, assetDir, ((String) fileName[0]).intern(),
                    com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id, isIdFaceDetectionModelUpdateNeeded(sp));
            } catch (NoClassDefFoundError nce) {
                // Reached when the ID model module is absent: the file stays null, a debug message
                // is logged and the ID detector is simply not set on the manager.
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] message = new Object[1];
                decode((char) (ExpandableListView.getPackedPositionChild(0L) + 2791), Color.rgb(0, 0, 0) + 16777299,
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 47, message);
                Timber.d(((String) message[0]).intern());
            }
            // Skips the kit when the resource was missing or the copy produced no file, leaving
            // the manager without an ID face detector rather than failing.
            if (idFaceDetectionModel != null && idFaceDetectionModel.exists()) {
                IdFaceDetectorKit idFaceDetectorKit = new IdFaceDetectorKit(idFaceDetectionModel.getPath());
                // The second argument is 0 for every kit in this method; only the thread count
                // varies.
                idFaceDetectorKit.setNumThreads(threadCount, 0);
                recogManager.setIdFaceDetectorKit(idFaceDetectorKit);
                // Re-evaluated after the kit is built, so the preference is rewritten only once
                // the new model has loaded; if construction throws, the stored value stays old and
                // the next start asks for an update again.
                if (isIdFaceDetectionModelUpdateNeeded(sp)) {
                    onIdFaceDetectionModelUpdated(sp, assetDir);
                }
            }

            // Unlike the other models, this try also covers kit construction, so a
            // NoClassDefFoundError from the kit classes is logged instead of failing the provider.
            try {
                // Read once into a local so the same answer drives both the copy call and the
                // later preference update.
                boolean isModelUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(sp);
                Object[] fileName = new Object[1];
                decode((char) (729 - TextUtils.indexOf("", '0')), 46 - TextUtils.getCapsMode("", 0, 0),
                        130 - TextUtils.lastIndexOf("", '0', 0, 0), fileName);
                File selfieFaceDetectionModel = FileUtils.getOrCopyFile(app, assetDir, ((String) fileName[0]).intern(),
                    R.raw.selfie_facedetector_bf_3x3_angles, isModelUpdateNeeded);
                SelfieFaceDetectorKit selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieFaceDetectionModel.getPath());
                selfieFaceDetectorKit.setNumThreads(threadCount, 0);
                recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);
                if (isModelUpdateNeeded == true) {
                    onSelfieFaceDetectionModelUpdated(sp, assetDir);
                }
            } catch (NoClassDefFoundError nce) {
                // Logged when the selfie model or its kit classes cannot be loaded; the manager is
                // then returned without a selfie detector.
                Object[] message = new Object[1];
                decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 79,
                        177 - ExpandableListView.getPackedPositionType(0L), message);
                Timber.d(((String) message[0]).intern());
            }

            File faceRecognitionModel = null;
            // Recognition, PAD and attributes models are loaded only when RecogKitUtils reports
            // the full kit; otherwise the manager carries at most the two detectors.
            if (RecogKitUtils.isFullRecogKitAvailable()) {
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Object[] fileName = new Object[1];
                    decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 60477), 35 - KeyEvent.normalizeMetaState(0),
                            257 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), fileName);
                    faceRecognitionModel = FileUtils.getOrCopyFile(app, assetDir, ((String) fileName[0]).intern(),
                        com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2, isFaceRecognitionModelUpdateNeeded(sp));
                } catch (NoClassDefFoundError nce) {
                    Object[] message = new Object[1];
                    decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37706),
                            80 - TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0') + 292, message);
                    Timber.d(((String) message[0]).intern());
                }
                // Same guard as the ID detector: no file means no recognition kit, and no template
                // sets are created.
                if (faceRecognitionModel != null && faceRecognitionModel.exists()) {
                    // The three template sets below are created in a fixed order before the kit is
                    // handed to the manager, so consumers never see a kit without its sets.
                    RecogKitAndroid recogKitAndroid = new RecogKitAndroid(faceRecognitionModel.getPath(), false);
                    // The first set is created with 50000 as its second argument, while the other
                    // two use 5000.
                    try {
                        Object[] setName = new Object[1];
                        decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), Color.green(0) + 11,
                                371 - (ViewConfiguration.getWindowTouchSlop() >> 8), setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 50000);
                    } catch (RecogKitInvalidInputException e1) {
                        // When creation is rejected as invalid input, the code clears a set named
                        // by this separate decode call instead, so startup continues with an
                        // emptied set rather than failing.
                        Object[] setName = new Object[1];
                        decode((char) View.resolveSize(0, 0), 10 - (byte) KeyEvent.getModifierMetaStateMask(),
                                View.MeasureSpec.getSize(0) + 371, setName);
                        recogKitAndroid.clear(((String) setName[0]).intern());
                    }
                    // The argument expressions vary with clock values only through their sign, so
                    // they evaluate the same on any running device.
                    try {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] setName = new Object[1];
                        decode((char) (37790 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                382 - (ViewConfiguration.getPressedStateDuration() >> 16), setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException e) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] setName = new Object[1];
                        decode((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37788),
                                11 - TextUtils.indexOf("", "", 0),
                                382 - (ViewConfiguration.getLongPressTimeout() >> 16), setName);
                        recogKitAndroid.clear(((String) setName[0]).intern());
                    }
                    // Third set, same create-or-clear pattern as the two above.
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Object[] setName = new Object[1];
                        decode((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15275),
                                9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 392, setName);
                        recogKitAndroid.createTemplateSet(((String) setName[0]).intern(), 5000);
                    } catch (RecogKitInvalidInputException e) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Object[] setName = new Object[1];
                        decode((char) (15275 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9,
                                393 - KeyEvent.normalizeMetaState(0), setName);
                        recogKitAndroid.clear(((String) setName[0]).intern());
                    }

                    // Thread count is applied after the template sets are prepared, then the kit
                    // is published to the manager.
                    recogKitAndroid.setNumThreads(threadCount, 0);
                    recogManager.setRecogKitAndroid(recogKitAndroid);
                    // Preference is updated only after the kit is registered, matching the order
                    // used for the detectors.
                    if (isFaceRecognitionModelUpdateNeeded(sp)) {
                        onFaceRecognitionModelUpdated(sp, assetDir);
                    }
                }

                // Presentation-attack model; a missing model module leaves the manager without a
                // PAD kit and only logs at debug level.
                File facePadModel = null;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Object[] fileName = new Object[1];
                    decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 55835),
                            44 - TextUtils.indexOf("", '0'), 401 - (byte) KeyEvent.getModifierMetaStateMask(), fileName);
                    facePadModel = FileUtils.getOrCopyFile(app, assetDir, ((String) fileName[0]).intern(),
                        com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized, isSpoofDetectionModelUpdateNeeded(sp));
                } catch (NoClassDefFoundError nce) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] message = new Object[1];
                    decode((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 73,
                            447 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), message);
                    Timber.d(((String) message[0]).intern());
                }
                // The PAD kit is registered only when the copied file exists on disk.
                if (facePadModel != null && facePadModel.exists()) {
                    FacePadKitAndroid facePadKitAndroid = new FacePadKitAndroid(facePadModel.getPath());
                    facePadKitAndroid.setNumThreads(threadCount, 0);
                    recogManager.setFacePadKitAndroid(facePadKitAndroid);
                    if (isSpoofDetectionModelUpdateNeeded(sp)) {
                        onSpoofDetectionModelUpdated(sp, assetDir);
                    }
                }


                // Attributes model, handled with the same copy, register and update sequence as
                // the models above.
                File faceAttributesModel = null;
                try {
                    Object[] fileName = new Object[1];
                    decode((char) (17353 - View.resolveSizeAndState(0, 0, 0)), 56 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.MeasureSpec.getMode(0) + 521, fileName);
                    faceAttributesModel = FileUtils.getOrCopyFile(app, assetDir, ((String) fileName[0]).intern(),
                        R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0, isFaceAttributesDetectionModelUpdateNeeded(sp));
                } catch (NoClassDefFoundError nce) {
                    Object[] message = new Object[1];
                    decode((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16800),
                            96 - (ViewConfiguration.getWindowTouchSlop() >> 8), ImageFormat.getBitsPerPixel(0) + 579, message);
                    Timber.d(((String) message[0]).intern());
                }
                // Final optional kit; any of the five may be absent from the returned manager.
                if (faceAttributesModel != null && faceAttributesModel.exists()) {
                    FaceAttributesDetectorKitAndroid faceAttributesDetectorKitAndroid = new FaceAttributesDetectorKitAndroid(faceAttributesModel.getPath());
                    faceAttributesDetectorKitAndroid.setNumThreads(threadCount, 0);
                    recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKitAndroid);
                    if (isFaceAttributesDetectionModelUpdateNeeded(sp)) {
                        onFaceAttributesDetectionModelUpdated(sp, assetDir);
                    }
                }
            }

            // Returned even when some kits are missing, so consumers must check each kit on
            // RecogManager before use.
            return recogManager;
        } catch (RecogKitInitException | RecogKitProcessException | UnsatisfiedLinkError e) {
            // A native init, processing or link failure in any step ends loading at that point;
            // kits registered before the failure stay on the manager.
            Object[] message = new Object[1];
            decode((char) (47603 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    22 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    674 - View.MeasureSpec.makeMeasureSpec(0, 0), message);
            Timber.e(e, ((String) message[0]).intern());
            // The error is logged with its stack trace and swallowed, so injection never fails
            // here; callers get a partly filled or empty manager.
            return recogManager;
        }
    }

    /**
     * Wraps the blocking singleton provider so subscribers receive the manager asynchronously.
     */
    @Provides
    @Singleton
    Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> lazy) {
        // Dagger's Lazy defers the heavy provider until the callable runs on the io scheduler;
        // because the binding is @Singleton, later subscriptions get the same instance, and
        // results are delivered on the Android main thread.
        return Observable.fromCallable(lazy::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compares the stored preference with the value this build expects and reports an update when
     * they differ.
     */
    private boolean isSelfieFaceDetectionModelUpdateNeeded(SharedPreferences sp) {
        Object[] expected = new Object[1];
        decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), TextUtils.getTrimmedLength("") + 2,
                696 - (android.os.Process.getThreadPriority(0) + 20 >> 6), expected);
        String expectedValue = ((String) expected[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] key = new Object[1];
        decode((char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", "") + 19,
                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 697, key);
        String preferenceKey = ((String) key[0]).intern();
        float zeroLength = PointF.length(0.0F, 0.0F);
        long fallbackThreadTime = SystemClock.currentThreadTimeMillis();
        Object[] fallback = new Object[1];
        decode((char) (47636 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2,
                718 - (fallbackThreadTime < -1L ? -1 : fallbackThreadTime == -1L ? 0 : 1), fallback);
        // When the key has never been written, the decoded fallback stands in for the stored
        // value.
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        // The comparison ignores case, so a stored value that differs only in letter case counts
        // as current and triggers no copy or cleanup.
        return !expectedValue.equalsIgnoreCase(storedValue);
    }

    /**
     * Records that the selfie model now in use is current, and first removes an older model file
     * when the stored value shows a specific previous model.
     */
    private void onSelfieFaceDetectionModelUpdated(SharedPreferences sp, File assetDir) {
        Object[] key = new Object[1];
        decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 18 - (byte) KeyEvent.getModifierMetaStateMask(),
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 698, key);
        String preferenceKey = ((String) key[0]).intern();
        float frictionForKey = ViewConfiguration.getScrollFriction();
        float frictionForLength = ViewConfiguration.getScrollFriction();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] fallback = new Object[1];
        decode((char) ((frictionForKey > 0.0F ? 1 : frictionForKey == 0.0F ? 0 : -1) + 47635),
                (frictionForLength > 0.0F ? 1 : frictionForLength == 0.0F ? 0 : -1) + 1,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 716, fallback);
        // The fallback applies when nothing has been stored yet, and the result is then compared
        // exactly below.
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        Object[] previous = new Object[1];
        decode((char) (View.MeasureSpec.getMode(0) + 47636), Color.green(0) + 2,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 717, previous);
        // This check is case-sensitive, unlike the ignore-case test in the matching
        // is…UpdateNeeded method, so only an exact match triggers the deletion.
        if (storedValue.equals(((String) previous[0]).intern())) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] fileName = new Object[1];
            decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39,
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 719, fileName);
            // Deletes the named file from the same folder the current model was copied into.
            FileUtils.deleteFile(assetDir, ((String) fileName[0]).intern());
        }
        Object[] newKey = new Object[1];
        decode((char) View.resolveSize(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 19,
                697 - MotionEvent.axisFromString(""), newKey);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] newValue = new Object[1];
        decode((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2,
                696 - (KeyEvent.getMaxKeyCode() >> 16), newValue);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an is…UpdateNeeded call made later in the same process already sees the new value.
        sp.edit().putString(((String) newKey[0]).intern(), ((String) newValue[0]).intern()).apply();
    }

    /**
     * Update check for the ID face model; the provider calls it twice, once to drive the copy and
     * once after building the kit, and both calls read the same preference.
     */
    private boolean isIdFaceDetectionModelUpdateNeeded(SharedPreferences sp) {
        Object[] expected = new Object[1];
        decode((char) (53231 - (android.os.Process.myTid() >> 22)), 5 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                TextUtils.lastIndexOf("", '0') + 759, expected);
        String expectedValue = ((String) expected[0]).intern();
        Object[] key = new Object[1];
        decode((char) (TextUtils.getTrimmedLength("") + 25293), 20 - TextUtils.lastIndexOf("", '0', 0),
                (byte) KeyEvent.getModifierMetaStateMask() + 764, key);
        String preferenceKey = ((String) key[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] fallback = new Object[1];
        decode((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                TextUtils.lastIndexOf("", '0') + 785, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        // True whenever the stored value (or fallback) differs from the expected value ignoring
        // case.
        return !expectedValue.equalsIgnoreCase(storedValue);
    }

    /**
     * Same read, optional delete and write sequence as the selfie version, applied to the ID
     * model's key and file.
     */
    private void onIdFaceDetectionModelUpdated(SharedPreferences sp, File assetDir) {
        Object[] key = new Object[1];
        decode((char) (25293 - View.resolveSizeAndState(0, 0, 0)), 21 - View.getDefaultSize(0, 0),
                TextUtils.indexOf("", "") + 763, key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) (ViewConfiguration.getEdgeSlop() >> 16), 5 - KeyEvent.getDeadChar(0, 0),
                TextUtils.indexOf("", "", 0, 0) + 784, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        float zeroLength = PointF.length(0.0F, 0.0F);
        Object[] previous = new Object[1];
        decode((char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1), (KeyEvent.getMaxKeyCode() >> 16) + 5,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 784, previous);
        // The exact-match check decides whether the older ID model file is removed before the new
        // value is recorded.
        if (storedValue.equals(((String) previous[0]).intern())) {
            Object[] fileName = new Object[1];
            decode((char) Drawable.resolveOpacity(0, 0), 50 - ExpandableListView.getPackedPositionType(0L),
                    789 - Color.green(0), fileName);
            FileUtils.deleteFile(assetDir, ((String) fileName[0]).intern());
        }
        Object[] newKey = new Object[1];
        decode((char) (25293 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (KeyEvent.getMaxKeyCode() >> 16) + 21,
                ImageFormat.getBitsPerPixel(0) + 764, newKey);
        Object[] newValue = new Object[1];
        decode((char) (TextUtils.indexOf("", '0') + 53232), Color.rgb(0, 0, 0) + 16777221,
                (android.os.Process.myPid() >> 22) + 758, newValue);
        // Written asynchronously with apply(); a crash before the disk write may leave the old
        // value, which only causes another update pass on the next start.
        sp.edit().putString(((String) newKey[0]).intern(), ((String) newValue[0]).intern()).apply();
    }

    /**
     * Update check for the PAD model; the provider calls it both for the copy and again after
     * registering the kit.
     */
    private boolean isSpoofDetectionModelUpdateNeeded(SharedPreferences sp) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] expected = new Object[1];
        decode((char) TextUtils.getOffsetBefore("", 0), KeyEvent.keyCodeFromString("") + 5,
                840 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), expected);
        String expectedValue = ((String) expected[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] key = new Object[1];
        decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19,
                844 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), key);
        String preferenceKey = ((String) key[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] fallback = new Object[1];
        decode((char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6,
                784 - TextUtils.indexOf("", ""), fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        // Case-insensitive comparison, the same as the other update checks.
        return !expectedValue.equalsIgnoreCase(storedValue);
    }

    /**
     * Marks the PAD model current, removing an older file only when the stored value exactly
     * matches the decoded previous value.
     */
    private void onSpoofDetectionModelUpdated(SharedPreferences sp, File assetDir) {
        Object[] key = new Object[1];
        decode((char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getCapsMode("", 0, 0) + 19,
                843 - TextUtils.indexOf("", '0'), key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), KeyEvent.getDeadChar(0, 0) + 5,
                TextUtils.lastIndexOf("", '0') + 785, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        Object[] previous = new Object[1];
        decode((char) Color.red(0), 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                View.combineMeasuredStates(0, 0) + 784, previous);
        // The file name is decoded only inside this branch, so no decode work is done when there
        // is nothing to delete.
        if (storedValue.equals(((String) previous[0]).intern())) {
            Object[] fileName = new Object[1];
            decode((char) (Color.blue(0) + 48821), 43 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 863, fileName);
            FileUtils.deleteFile(assetDir, ((String) fileName[0]).intern());
        }
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] newKey = new Object[1];
        decode((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), TextUtils.getTrimmedLength("") + 19,
                Drawable.resolveOpacity(0, 0) + 844, newKey);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] newValue = new Object[1];
        decode((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                ExpandableListView.getPackedPositionChild(0L) + 6,
                839 - (ViewConfiguration.getScrollBarSize() >> 8), newValue);
        // The key and value written here are decoded separately from the ones read above; the
        // check method must decode the same key for the update to register.
        sp.edit().putString(((String) newKey[0]).intern(), ((String) newValue[0]).intern()).apply();
    }

    /**
     * Update check for the recognition model, used both to force the copy and to decide whether to
     * record the new value.
     */
    private boolean isFaceRecognitionModelUpdateNeeded(SharedPreferences sp) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] expected = new Object[1];
        decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                View.resolveSizeAndState(0, 0, 0) + 839, expected);
        String expectedValue = ((String) expected[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] key = new Object[1];
        decode((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), 19 - Color.blue(0),
                906 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) TextUtils.indexOf("", "", 0), 5 - View.resolveSizeAndState(0, 0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 784, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        return !expectedValue.equalsIgnoreCase(storedValue);
    }

    /**
     * Marks the recognition model current, deleting an older file first when the stored value
     * matches exactly.
     */
    private void onFaceRecognitionModelUpdated(SharedPreferences sp, File assetDir) {
        Object[] key = new Object[1];
        decode((char) TextUtils.indexOf("", "", 0), 19 - (ViewConfiguration.getScrollBarSize() >> 8),
                906 - (android.os.Process.myTid() >> 22), key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) (ViewConfiguration.getFadingEdgeLength() >> 16), Gravity.getAbsoluteGravity(0, 0) + 5,
                783 - android.os.Process.getGidForName(""), fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        Object[] previous = new Object[1];
        decode((char) (MotionEvent.axisFromString("") + 1), Color.red(0) + 5, Color.red(0) + 784, previous);
        if (storedValue.equals(((String) previous[0]).intern())) {
            Object[] fileName = new Object[1];
            decode((char) (33042 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                    30 - (ViewConfiguration.getTapTimeout() >> 16),
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 925, fileName);
            FileUtils.deleteFile(assetDir, ((String) fileName[0]).intern());
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] newKey = new Object[1];
        decode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                TextUtils.indexOf("", "") + 906, newKey);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] newValue = new Object[1];
        decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 5, KeyEvent.keyCodeFromString("") + 839, newValue);
        sp.edit().putString(((String) newKey[0]).intern(), ((String) newValue[0]).intern()).apply();
    }

    /**
     * Update check for the attributes model, following the same stored-versus-expected pattern as
     * the other four.
     */
    private boolean isFaceAttributesDetectionModelUpdateNeeded(SharedPreferences sp) {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] expected = new Object[1];
        decode((char) (-1 - TextUtils.indexOf("", '0', 0)), KeyEvent.keyCodeFromString("") + 5,
                956 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), expected);
        String expectedValue = ((String) expected[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        float zeroLength = PointF.length(0.0F, 0.0F);
        Object[] key = new Object[1];
        decode((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2590),
                19 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                960 - (KeyEvent.getMaxKeyCode() >> 16), key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) (android.os.Process.myPid() >> 22), android.os.Process.getGidForName("") + 6,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 784, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        return !expectedValue.equalsIgnoreCase(storedValue);
    }

    /**
     * Last of the five update recorders; same read, conditional delete and asynchronous write
     * sequence.
     */
    private void onFaceAttributesDetectionModelUpdated(SharedPreferences sp, File assetDir) {
        Object[] key = new Object[1];
        decode((char) (2591 - TextUtils.indexOf("", "", 0)), ExpandableListView.getPackedPositionType(0L) + 19,
                ExpandableListView.getPackedPositionType(0L) + 960, key);
        String preferenceKey = ((String) key[0]).intern();
        Object[] fallback = new Object[1];
        decode((char) Color.argb(0, 0, 0, 0), 5 - Color.argb(0, 0, 0, 0),
                Gravity.getAbsoluteGravity(0, 0) + 784, fallback);
        String storedValue = sp.getString(preferenceKey, ((String) fallback[0]).intern());
        float zeroLength = PointF.length(0.0F, 0.0F);
        Object[] previous = new Object[1];
        decode((char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 5,
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 784, previous);
        // The deletion happens only on an exact match; any other stored value leaves the asset
        // folder untouched.
        if (storedValue.equals(((String) previous[0]).intern())) {
            Object[] fileName = new Object[1];
            decode((char) Drawable.resolveOpacity(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 32,
                    ExpandableListView.getPackedPositionGroup(0L) + 979, fileName);
            FileUtils.deleteFile(assetDir, ((String) fileName[0]).intern());
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] newKey = new Object[1];
        decode((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2590), Color.red(0) + 19,
                Color.green(0) + 960, newKey);
        Object[] newValue = new Object[1];
        decode((char) (Color.rgb(0, 0, 0) + 16777216), 4 - android.os.Process.getGidForName(""),
                View.resolveSizeAndState(0, 0, 0) + 955, newValue);
        // After this write, isFaceAttributesDetectionModelUpdateNeeded returns false as long as
        // the written value matches its expected value ignoring case.
        sp.edit().putString(((String) newKey[0]).intern(), ((String) newValue[0]).intern()).apply();
    }

    // Decodes a string of the given length from the cipher table; the result is stored in out[0].
    private static void decode(char key, int length, int offset, Object[] out) {
        // Each character goes through two reflective helpers in turn: one widens the table char to
        // a long, and one mixes that long with its index, cipherKey and the key char.
        try {
            // The cursor holds the loop position; neither loop increments it directly, so
            // termination depends on the reflective advance helper moving position forward.
            DecodeCursor cursor = new DecodeCursor();
            // Values are held as longs until the second loop narrows them to chars.
            long[] decoded = new long[length];
            cursor.position = 0;
            // A zero length skips both loops and yields an empty string; a negative length fails
            // earlier, when the array is created.
            while (cursor.position < length) {
                int current = cursor.position;
                // Reads cipherTable at offset + i, so the caller's offset chooses which slice of
                // the shared table forms this string.
                char encoded = cipherTable[offset + cursor.position];
                long expanded;
                try {
                    Object[] args = {(int) encoded};
                    // Resolved methods are cached in ReflectionCache.methodCache under fixed int
                    // keys, so the class load and name building below run only on the first call
                    // that misses the cache.
                    Object method = ReflectionCache.methodCache.get(809665822);
                    // On a miss the class comes from ReflectionCache.loadClass and the method name
                    // from buildMethodName, then the Method is stored for reuse.
                    if (method == null) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) ReflectionCache.loadClass((char) (zeroLength > 0.0F ? 1
                                : zeroLength == 0.0F ? 0 : -1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 27,
                                TextUtils.indexOf("", "", 0, 0) + 507);
                        byte base = (byte) 0;
                        byte shift = (byte) (base - 1);
                        Object[] name = new Object[1];
                        buildMethodName(base, shift, (byte) -shift, name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    // Invoked as a static method (null receiver) with the char boxed as int; the
                    // result is unboxed from Long.
                    expanded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the helper's own exceptions in InvocationTargetException,
                    // so the cause is rethrown to surface the real error and the wrapper only when
                    // there is none.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.position;
                // The same cipherKey is used for every character and every string.
                long seed = FaceRecogModule.cipherKey;
                long value;
                try {
                    // Arguments are placed in the order the lookup declares: long, long, long,
                    // int.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = expanded;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) View.combineMeasuredStates(0, 0),
                                Color.rgb(0, 0, 0) + 16777241, -16776785 - Color.rgb(0, 0, 0));
                        byte base = (byte) 0;
                        byte shift = (byte) (base - 1);
                        Object[] name = new Object[1];
                        buildMethodName(base, shift, (byte) (shift + 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    // The helper's long result becomes this character's value before narrowing.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at the position captured before the advance helper runs, so the write
                // lands in the right slot even though the cursor moves next.
                decoded[current] = value;
                // The cursor is advanced through a reflectively resolved helper.
                try {
                    // The same cursor object is passed as both arguments; the helper is expected
                    // to move its position forward by one.
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.getOffsetAfter("", 0) + 42, 1550 - View.MeasureSpec.getMode(0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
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
            // Second pass converts the stored longs to chars, keeping only the low 16 bits of
            // each.
            char[] chars = new char[length];
            // Reset needed because the first loop left position at length.
            cursor.position = 0;
            while (cursor.position < length) {
                // The narrowing cast drops the upper bits, so only the low 16 bits of each helper
                // result matter.
                chars[cursor.position] = (char) (int) decoded[cursor.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("", 0),
                                42 - (ViewConfiguration.getEdgeSlop() >> 16),
                                1549 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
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
            // Callers read and intern this string from out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows any checked or unchecked failure, including the unwrapped reflective
            // causes, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively called method from methodNameBytes; the result is stored in out[0].
    private static void buildMethodName(int lengthSeed, short indexSeed, short valueSeed, Object[] out) {
        // Starting byte value: valueSeed 1 gives 1 * 3 + 113 = 116, and valueSeed 0 gives 113, the
        // two values passed in from decode.
        int value = valueSeed * 3 + 113;
        // lengthSeed 0, as decode passes it, gives a name of length 1; any positive lengthSeed
        // makes the length negative, and the array creation throws NegativeArraySizeException.
        int length = 1 - lengthSeed * 2;
        // Entries are read only after the first byte is written, so a length of 1 never touches
        // the table, even an empty one.
        byte[] table = methodNameBytes;
        // indexSeed -1 (decode's shift) gives a starting index of 3; it is pre-incremented before
        // each read, so the first read would be table[4].
        int index = indexSeed + 4;
        byte[] name = new byte[length];
        int position = 0;
        // The adjustment applies only when the table is null; initStatics sets it to an array
        // before any decode call, so decode's calls take the other path.
        if (table == null) {
            value = length + value;
        }
        // Each iteration writes the current value, then for longer names adds the next table byte
        // as a delta, so the name is a running sum of table entries.
        while (true) {
            name[position] = (byte) value;
            // With length 1 this returns right after the first byte; the String(byte[], int)
            // constructor uses 0 as the high byte, so each byte maps to one char of the same
            // value.
            if (++position == length) {
                out[0] = new String(name, 0);
                return;
            }
            // A table shorter than index + 1 would throw ArrayIndexOutOfBoundsException here for
            // names longer than one byte.
            index++;
            value += table[index];
        }
    }

    /**
     * Called from the static initializer before cipherTable is built, giving buildMethodName a
     * non-null table and setting methodNameSeed to 78.
     */
    static void initStatics() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 78;
    }

    /**
     * Lets callers write "throw sneakyThrow(e)" so that checked exceptions leave a method that
     * does not declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast does nothing at run time and the original throwable
        // is thrown unchanged; this method never returns normally.
        throw (T) thrown;
    }
}
