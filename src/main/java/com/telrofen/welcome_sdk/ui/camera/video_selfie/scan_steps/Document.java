/*
 * A video-selfie scan step for document capture. It shows a document UI, keeps the camera frame
 * handed to find, and when the user continues it saves that frame into the repository's images
 * directory and reports completion. Calls go start, then find for each frame, then
 * onContinueClicked, isComplete, process and cleanup. The saved file's name comes from
 * transformText, which calls helper methods looked up by reflection and cached in ReflectionCache,
 * then rotates and can reverse the characters. All instances share the static counters, which each
 * call moves forward modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.guard.runtime.CharCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventKeys;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

public class Document extends IScanStep {
    /**
     * Byte table read by decodeKeyString; initKeyBytes replaces it during class initialization.
     */
    public static byte[] keyBytes;
    /**
     * Only its low two bits are used, as keyKind for decodeKeyString (keyOffset & 3); initKeyBytes
     * sets it to 253, so that mask gives 1.
     */
    public static int keyOffset;
    /**
     * Counter pair owned by transformText; cursorIndex + 95 is taken modulo 128, and its parity on
     * entry picks the branch taken.
     */
    private static int cursorState;
    private static int cursorIndex;
    /**
     * Counter pair shared by the instance methods; each call adds a fixed amount and keeps the sum
     * modulo 128, and several methods branch on its parity.
     */
    private static int recognitionState;
    private static int spoofState;
    /**
     * Passed as the second int argument to the per-character helper in transformText.
     */
    private static int seed;

    /**
     * Most recent frame from find; null until find has run, and overwritten by every later frame.
     */
    private Bitmap capturedBitmap;
    /**
     * Becomes true only after onContinueClicked has passed the bitmap to saveBitmapToFile;
     * isComplete reports it.
     */
    private boolean documentCaptured;
    private final VideoRecordingContract.View view;
    private final IncodeWelcomeRepository repository;

    static {
        keyOffset = 0;
        // Runs during class initialization, so keyBytes and keyOffset are set before any
        // transformText call can read them.
        initKeyBytes();
        cursorState = 0;
        // With cursorIndex starting at 1, the first transformText call computes 1 + 95 = 96, which
        // is even and takes the decoding path.
        cursorIndex = 1;
        recognitionState = 0;
        spoofState = 1;
        seed = -1051431753;
    }

    @Override
    public ScanResult process(Object obj) {
        int counter = recognitionState + 39;
        spoofState = counter % 128;
        ScanResult result = process((Void) obj);
        int next = recognitionState + 61;
        spoofState = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        throw null;
    }

    /**
     * loadingTextId goes to IScanStep; view toggles the document UI, and repository supplies
     * events and the images directory.
     */
    public Document(VideoRecordingContract.View view, IncodeWelcomeRepository repository, int loadingTextId) {
        super(loadingTextId);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void start() {
        int counter = spoofState + 77;
        recognitionState = counter % 128;
        view.setDocumentUiVisible(true);
    }

    @Override
    public boolean processesFrames() {
        int counter = spoofState + 27;
        int state = recognitionState = counter % 128;
        int next = state + 31;
        spoofState = next % 128;
        if (next % 2 != 0) {
            return true;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public Something<Void, Void> find(Bitmap bitmap, FacePositionConstraint facePositionConstraint) {
        int counter = recognitionState + 81;
        spoofState = counter % 128;
        Something<Void, Void> something;
        if (counter % 2 == 0) {
            capturedBitmap = bitmap;
            EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_DOCUMENT_CAPTURE, Modules.VIDEO_ONBOARDING);
            something = Something.empty();
            int crash = 56 / 0;
        } else {
            capturedBitmap = bitmap;
            EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_DOCUMENT_CAPTURE, Modules.VIDEO_ONBOARDING);
            something = Something.empty();
        }
        int next = spoofState + 125;
        recognitionState = next % 128;
        return something;
    }

    @Override
    public void onContinueClicked() {
        int counter = spoofState + 91;
        recognitionState = counter % 128;
        Bitmap bitmap = capturedBitmap;
        File imagesDirectory = repository.getImagesDirectory();
        // Color.argb with all four channels zero packs to 0, so length is 11.
        int length = 11 - Color.argb(0, 0, 0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) yields 0.0, whose sign is 0, so shift is 7.
        int shift = 7 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // offset is 138 minus the sign of the packed position: 139 when it is negative, 138 when
        // zero, 137 when positive.
        int offset = 138 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        transformText(length, "", true, shift, offset, fileName);
        // The built name is interned before saving; the file lands in the repository's images
        // directory.
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) fileName[0]).intern());
        // Set after the save call returns, so if saving throws, isComplete still reports false.
        documentCaptured = true;
        int next = recognitionState + 85;
        spoofState = next % 128;
    }

    /**
     * Sends the screen-closed event before delegating, so it is logged before the superclass
     * builds the result.
     */
    public ScanResult process(Void r4) {
        int counter = spoofState + 97;
        recognitionState = counter % 128;
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_DOCUMENT_CAPTURE, Modules.VIDEO_ONBOARDING);
        ScanResult result = super.process(r4);
        int next = spoofState + 3;
        recognitionState = next % 128;
        if (next % 2 != 0) {
            int crash = 55 / 0;
            return result;
        }
        return result;
    }

    @Override
    public boolean isComplete() {
        int counter = spoofState + 61;
        int state = counter % 128;
        recognitionState = state;
        if (counter % 2 == 0) {
            boolean captured = this.documentCaptured;
            state += 81;
            spoofState = state % 128;
            return captured;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository incodeWelcomeRepository) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(EventKeys.Screen.key(), incodeWelcomeRepository.getCurrentScreenName());
        EventUtils.sendEvent(incodeWelcomeRepository, Event.VIDEO_SELFIE_POA_SCANNED, Modules.VIDEO_ONBOARDING, hashMap);
        int counter = spoofState + 73;
        recognitionState = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        int crash = 1 / 0;
    }

    @Override
    public void cleanup(Runnable runnable) {
        int counter = spoofState + 113;
        recognitionState = counter % 128;
        view.setDocumentUiVisible(false);
        runnable.run();
        int next = spoofState + 99;
        recognitionState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public void showWinState() {
        int counter = spoofState + 111;
        recognitionState = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
        throw null;
    }

    // Decodes an obfuscated string into outputHolder[0] using reflectively loaded helpers.
    private static void transformText(int length, String text, boolean reverse, int shift, int offset, Object[] outputHolder) {
        try {
            int counter = cursorIndex + 95;
            int state = counter % 128;
            cursorState = state;
            if (counter % 2 == 0) {
                char[] source;
                if (text != null) {
                    state += 57;
                    cursorIndex = state % 128;
                    if (state % 2 == 0) {
                        text.toCharArray();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    source = text.toCharArray();
                } else {
                    source = null;
                }
                // CharCursor carries index, current and shift between this method and the
                // reflective helpers.
                CharCursor cursor = new CharCursor();
                char[] result = new char[length];
                cursor.index = 0;
                // For each position, adds offset to the source character, passes it with seed
                // through the first helper, and stores the returned character.
                while (cursor.index < length) {
                    int step = cursorState + 83;
                    cursorIndex = step % 128;
                    cursor.current = source[cursor.index];
                    // The char cast keeps only the low 16 bits of offset plus the source
                    // character.
                    result[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char encoded = result[position];
                    int key = seed;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) encoded;
                        // Looked up once and cached under a fixed int key; later calls skip class
                        // loading and name building.
                        Object method = ReflectionCache.methodCache.get(1630612370);
                        if (method == null) {
                            char classKey = (char) (android.os.Process.myPid() >> 22);
                            int classOffset = 33 - TextUtils.getOffsetAfter("", 0);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    457 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeKeyString(first, second, (byte) (second - 1), name);
                            // Static helper taking two ints; it is invoked with a null receiver
                            // and its result is unboxed as a Character.
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(1630612370, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the InvocationTargetException so the helper's own exception
                        // propagates; with no cause, the original is rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    result[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        // Nothing else in this loop changes cursor.index, so the loop ends only
                        // because this helper advances it.
                        args[0] = cursor;
                        // Same cache key as the lookup in the reverse loop, so whichever path
                        // loads the method first serves both.
                        Object method = ReflectionCache.methodCache.get(-866496440);
                        if (method == null) {
                            char classKey = (char) (49404 - TextUtils.indexOf("", '0'));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(classKey,
                                    38 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    369 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte first = (byte) (keyOffset & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeKeyString(first, second, (byte) (second - 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-866496440, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int after = cursorState + 73;
                    cursorIndex = after % 128;
                }
                // Rotates left by shift. With length 11 and shift 7, result[0..3] takes
                // temp[7..10] and result[4..10] takes temp[0..6]. A shift larger than length would
                // give a negative copy length.
                if (shift > 0) {
                    cursor.shift = shift;
                    char[] tempChars = new char[length];
                    System.arraycopy(result, 0, tempChars, 0, length);
                    System.arraycopy(tempChars, 0, result, length - cursor.shift, cursor.shift);
                    System.arraycopy(tempChars, cursor.shift, result, 0, length - cursor.shift);
                }
                if (reverse) {
                    // Fills reversedChars from the end of result, so position i receives
                    // result[length - 1 - i].
                    char[] reversedChars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= length) {
                            result = reversedChars;
                            break;
                        }
                        reversedChars[cursor.index] = result[length - cursor.index - 1];
                        // The reflective helper advances cursor.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methodCache.get(-866496440);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) ReflectionCache.loadClass((char) (49406
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        38 - TextUtils.getTrimmedLength(""), 369 - Color.argb(0, 0, 0, 0));
                                byte first = (byte) (keyOffset & 3);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeKeyString(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-866496440, method);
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
                }
                // The finished characters become the string the caller reads from outputHolder[0].
                outputHolder[0] = new String(result);
                return;
            }
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, including checked ones from the reflective calls, without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from keyBytes.
    private static void decodeKeyString(short keyKind, byte lengthOffset, byte addOn, Object[] output) {
        byte[] secretKey = keyBytes;
        // Output length is 1 - 3 * lengthOffset; for example, lengthOffset 0 gives 1 byte and -1
        // gives 4.
        int length = 1 - lengthOffset * 3;
        int keyIndex = addOn + 4;
        // The first output byte is 109 - 2 * keyKind, truncated to a byte when stored.
        int value = 109 - keyKind * 2;
        byte[] resultBytes = new byte[length];
        int index;
        // With no byte table, the start value becomes keyIndex - length; the table is read only if
        // length exceeds 1.
        if (secretKey == null) {
            index = 0;
            value = -length + keyIndex;
        } else {
            index = 0;
        }
        // Each later byte is the previous value minus the next table byte, and the loop stops once
        // length bytes are written.
        while (true) {
            int nextIndex = index + 1;
            resultBytes[index] = (byte) value;
            keyIndex++;
            if (nextIndex == length) {
                // The deprecated String(byte[], int) constructor uses hibyte 0, so each byte maps
                // to a char from 0 to 255.
                output[0] = new String(resultBytes, 0);
                return;
            }
            // keyIndex is incremented before this read, so the first byte read is keyBytes[addOn +
            // 5].
            byte delta = secretKey[keyIndex];
            index = nextIndex;
            value = -delta + value;
        }
    }

    /**
     * Called from the static initializer; it sets keyBytes to an empty array and keyOffset to 253.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 253;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
     * exceptions through; the method never returns normally, and its return type lets callers
     * write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
