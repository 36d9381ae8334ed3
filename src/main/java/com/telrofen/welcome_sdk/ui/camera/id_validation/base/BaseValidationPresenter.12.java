package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.protect.runtime.IndexHolder;
import com.protect.runtime.reflect.ReflectionRegistry;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.events.EventFields;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import timber.log.Timber;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    public static byte[] decodeTable;
    public static int decodeTableSeed;

    // Counters whose parity steers the guard branches of the string decoder.
    private static int decodeGuardCounter;
    private static int decodeGuardState;

    // Counters whose parity steers the guard branches of the presenter methods.
    private static int guardCounter;
    private static int guardState;

    private static char[] encodedChars;
    private static long decodeKey;

    private DocumentValidationResult resultBuilder;

    private Disposable idValidationDisposable;

    private ValidationPhase currentPhase;
    private IdScanResult idScanResult;
    private IdScan.IdType idType;
    private IdCategory idCategory;
    private int backAttemptsUsed;

    private IdScan.ScanStep scanStep;
    private ArrayList<String> extraList;

    /**
     * Number of front side scan attempts.
     */
    private int frontAttemptsUsed;

    /**
     * Total number of ID scan attempts the SDK is allowed to do.
     */
    private int attemptCount;

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final PublishSubject<IdScanResult> frontScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backScanBus = IncodeWelcome.getInstance()
            .getBackIdScanBus();
    private final IncodeWelcome incodeWelcome;
    private final BaseValidationContract.View view;

    @Override
    public boolean isBlurred(Bitmap bitmap) {
        int step = guardCounter + 73;
        guardState = step % 128;
        int parity = step % 2;
        boolean blurred = isBlurred(bitmap, 350.0F);
        int step2 = guardCounter + 5;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
        return blurred;
    }

    public static float getFrameScore(IdCaptureKitAndroid.Result result) {
        int step = guardState + 73;
        guardCounter = step % 128;
        int parity = step % 2;
        if (result.cls < 0.98F) {
            return 0.0F;
        }
        IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();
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
        if ((incodeWelcome.isTestMode() ? 54 : 75) != 75) {
            int step = guardState + 117;
            guardCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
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
        switch (currentPhase) {
            case SCAN_FRONT_ID:
                {
                    idScanResult.scanStatus = 9;
                    PublishSubject<IdScanResult> bus = this.frontScanBus;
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
            case SCAN_BACK_ID:
                idScanResult.scanStatus = 9;
                publishIdScanResult(backScanBus, idScanResult, false);
                return;
            case SCAN_DOCUMENT:
                resultBuilder.resultCode = ResultCode.EMULATOR_DETECTED;
                incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createDummy());
                view.onDocumentValidationCompleted(resultBuilder);
                break;
            case SCAN_PASSPORT:
                idScanResult.scanStatus = 9;
                publishIdScanResult(this.frontScanBus, idScanResult, false);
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
            if (currentPhase != ValidationPhase.SCAN_DOCUMENT) {
                SwitchCapture capture = SwitchCaptureKt.switchCaptureOf(currentPhase,
                        idCategory,
                        idType);
                HashMap<String, Object> map = capture.toMap();
                map.put(EventFields.getExtraListKey(),
                        new JSONArray(extraList));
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
        int max = Math.max(attemptCount - frontAttemptsUsed, 0);
        int step2 = guardCounter + 61;
        guardState = step2 % 128;
        int parity2 = step2 % 2;
        return max;
    }

    public int getBackIdScanAttemptsRemaining() {
        int step = guardCounter + 19;
        guardState = step % 128;
        int parity = step % 2;
        int max = Math.max(attemptCount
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
            IndexHolder holder = new IndexHolder();
            long[] decoded = new long[length];
            holder.index = 0;
            while ((holder.index < length ? 0 : 1) != 1) {
                int step = decodeGuardCounter + 81;
                decodeGuardState = step % 128;
                int parity = step % 2;
                int slot = holder.index;
                char encoded = encodedChars[offset + holder.index];
                long charValue;
                try {
                    Object[] args = {(int) encoded};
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
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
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
            char[] chars = new char[length];
            holder.index = 0;
            while (true) {
                if ((holder.index < length ? 58 : 80) != 58) {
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
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a short string from decodeTable.
    private static void decodeBytes(byte tableStart, short seed, byte halfLength, Object[] out) {
        int length = halfLength * 2 + 1;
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
            if (pos == last) {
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
        decodeTable = new byte[]{};
        decodeTableSeed = 62;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class IdValidationResult {
        ValidationState state;
        Bitmap bitmap;
    }
}
