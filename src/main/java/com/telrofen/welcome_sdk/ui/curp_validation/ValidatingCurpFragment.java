/*
 * Shows a progress screen while a CURP is checked through the repository, then reports the outcome
 * to the host listener. newInstance stores the CURP and an autoStart flag in the arguments,
 * onCreate reads them back, onCreateView starts the icon rotation, and onStart calls fetchCurp,
 * whose repository call runs on the io scheduler and returns its result or error on the main
 * thread to completeValidation. That method closes the progress analytics screen, may replace the
 * spinner with a result, opens a succeeded or failed screen event, and waits two seconds before
 * calling validatingCurp_onComplete. Both subscriptions share one CompositeDisposable that onStop
 * clears. The argument keys are built at run time by decodeString from static tables filled in the
 * static initializer.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.guard.runtime.DecodeCursor;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BaseFragment;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.databinding.ValidatingCurpBinding;
import com.telrofen.welcome_sdk.modules.Modules;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * The code calls validatingCurp_onComplete on getListener(), so the type argument is what lets the
 * fragment hand its result to the host.
 */
public class ValidatingCurpFragment extends BaseFragment<ValidatingCurpFragment.ValidatingCurpFragmentInterface> {
    /**
     * Read by decodeBytes, which starts at index startSeed * 3 + 4 and consumes one byte for each
     * output character after the first.
     */
    public static byte[] decodeTable;
    public static int decodeSeed;
    /**
     * Passed unchanged as the third argument of the per-character transform in decodeString, so
     * every decoded string depends on it.
     */
    private static long cipherKey;
    /**
     * decodeString reads length chars starting at offset, so offset + length must not exceed this
     * array's size or the read throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    // Branch counters used by the string decoder
    private static int decodeBranchSeed;
    private static int decodeBranchState;
    // Branch counters used by the fragment's own methods
    private static int branchSeed;
    private static int branchState;

    /**
     * Called on the main thread about two seconds after the check ends. The map is the repository
     * result's data on success and null when the request failed.
     */
    public interface ValidatingCurpFragmentInterface {
        void validatingCurp_onComplete(String curp, boolean valid, Map<String, Object> locations);
    }

    /**
     * Null until onCreateView runs. startRotation, resetAnimation and showResult all dereference
     * it, so they may only run while the view exists.
     */
    private ValidatingCurpBinding binding;
    /**
     * Filled from the arguments in onCreate. If the fragment has no arguments it stays null, and
     * autoStart stays false.
     */
    private String curp;
    private boolean autoStart;
    /**
     * Holds the repository request and the two-second timer. clear() in onStop cancels both but
     * leaves the container usable for the next onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    static {
        // Both init methods run before anything else in this block, so the tables and cipherKey
        // exist before any instance can call decodeString.
        initDecodeTable();
        decodeBranchSeed = 0;
        decodeBranchState = 1;
        branchSeed = 0;
        branchState = 1;
        initCipherData();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getOffsetAfter("", 0);
        View.getDefaultSize(0, 0);
        android.os.Process.myTid();
        android.os.Process.myTid();
        AudioTrack.getMaxVolume();
        int step = branchSeed + 15;
        branchState = step % 128;
        if ((step % 2 == 0 ? 61 : 21) == 61) {
            try {
                int crash = 77 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds the fragment with a Bundle holding the CURP and the autoStart flag. Each key is
     * produced by decodeString from a seed, offset and length computed from platform calls, and
     * onCreate must decode the same two keys or getString and getBoolean will miss the stored
     * values.
     */
    public static ValidatingCurpFragment newInstance(String curp, boolean autoStart) {
        ValidatingCurpFragment fragment = new ValidatingCurpFragment();
        Bundle args = new Bundle();
        float maxVolume = AudioTrack.getMaxVolume();
        char curpKeySeed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        int curpKeyOffset = (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) - 1;
        int curpKeyLength = KeyEvent.getDeadChar(0, 0) + 7;
        Object[] curpKey = new Object[1];
        decodeString(curpKeySeed, curpKeyOffset, curpKeyLength, curpKey);
        // decodeString leaves its result in the one-element array, so the key is read from slot 0
        // and interned before it is stored.
        args.putString(((String) curpKey[0]).intern(), curp);
        char flagKeySeed = (char) KeyEvent.keyCodeFromString("");
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int flagKeyOffset = 7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int flagKeyLength = android.os.Process.getGidForName("") + 15;
        Object[] flagKey = new Object[1];
        decodeString(flagKeySeed, flagKeyOffset, flagKeyLength, flagKey);
        args.putBoolean(((String) flagKey[0]).intern(), autoStart);
        // Storing the values in the arguments rather than in fields lets Android restore them when
        // the fragment is recreated, so onCreate can always read them back.
        fragment.setArguments(args);
        int exit = branchState + 89;
        branchSeed = exit % 128;
        int exitParity = exit % 2;
        return fragment;
    }

    /**
     * Asks for the window to resize its content when the soft keyboard appears instead of panning
     * over it.
     */
    @Override
    public int getSoftInputMode() {
        int state = branchState;
        int first = state + 85;
        branchSeed = first % 128;
        int firstParity = first % 2;
        int second = state + 105;
        branchSeed = second % 128;
        if ((second % 2 != 0 ? 1 : 0) == 0) {
            return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Restores curp and autoStart from the arguments written by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int entry = branchState + 5;
        branchSeed = entry % 128;
        int entryParity = entry % 2;
        super.onCreate(savedInstanceState);

        // With no arguments the whole read is skipped, and onStart later calls fetchCurp with a
        // null CURP and autoStart false.
        int argumentsMarker = getArguments() != null ? 17 : 35;
        if (argumentsMarker == 17) {
            Bundle arguments = getArguments();
            char curpKeySeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            int curpKeyOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int curpKeyLength = 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] curpKey = new Object[1];
            decodeString(curpKeySeed, curpKeyOffset, curpKeyLength, curpKey);
            // The key is decoded again here rather than shared with newInstance, so both call
            // sites must yield the same string.
            curp = arguments.getString(((String) curpKey[0]).intern());
            Bundle flagArguments = getArguments();
            char flagKeySeed = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int flagKeyOffset = ExpandableListView.getPackedPositionType(0L) + 7;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int flagKeyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 13;
            Object[] flagKey = new Object[1];
            decodeString(flagKeySeed, flagKeyOffset, flagKeyLength, flagKey);
            // getBoolean returns false when the key is absent, so a missing flag means the result
            // is not shown for a failed check.
            autoStart = flagArguments.getBoolean(((String) flagKey[0]).intern());
            int step = branchSeed + 3;
            branchState = step % 128;
            int stepParity = step % 2;
        }
        int exit = branchSeed + 77;
        branchState = exit % 128;
        if ((exit % 2 != 0 ? 1 : 0) == 1) {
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
     * Inflates the layout and starts the spinner at once, so the icon is already rotating before
     * onStart begins the request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int entry = branchSeed + 117;
        branchState = entry % 128;
        int entryParity = entry % 2;
        binding = ValidatingCurpBinding.inflate(inflater, container);

        startRotation();

        ConstraintLayout root = binding.getRoot();
        int exit = branchSeed + 73;
        branchState = exit % 128;
        int exitParity = exit % 2;
        return root;
    }

    /**
     * Starts a new validation each time the fragment becomes visible. onStop cancels the previous
     * run, so a return from the background repeats the request and sends the progress screen event
     * again.
     */
    @Override
    public void onStart() {
        super.onStart();
        fetchCurp(curp, autoStart);
    }

    /**
     * Clears the subscriptions, so a request or timer still pending when the fragment stops never
     * reaches completeValidation or the listener.
     */
    @Override
    public void onStop() {
        int entry = branchState + 91;
        branchSeed = entry % 128;
        int entryMarker = entry % 2 != 0 ? 57 : 89;
        if (entryMarker != 89) {
            super.onStop();
            disposables.clear();
            try {
                int crash = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onStop();
            disposables.clear();
        }
        int exit = branchSeed + 23;
        branchState = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Loads the rotate animation for the status icon. setFillAfter keeps the final transform after
     * the animation ends, and the LinearInterpolator keeps the speed constant with no easing at
     * the start or end.
     */
    private void startRotation() {
        Animation rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_rotate);
        rotationAnimation.setFillAfter(true);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        binding.statusIcon.startAnimation(rotationAnimation);
        int exit = branchState + 97;
        branchSeed = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Stops the rotation so that showResult can swap the icon image without the spinner transform
     * still applied.
     */
    private void resetAnimation() {
        int entry = branchState + 103;
        branchSeed = entry % 128;
        if ((entry % 2 != 0 ? 53 : 51) != 53) {
            binding.statusIcon.clearAnimation();
            int exit = branchSeed + 33;
            branchState = exit % 128;
            int exitParity = exit % 2;
            return;
        }
        binding.statusIcon.clearAnimation();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces the spinner with the outcome: the success or failure drawable and the verified or
     * not-verified message chosen by isSuccess.
     */
    private void showResult(boolean isSuccess) {
        int entry = branchState + 15;
        branchSeed = entry % 128;
        if (entry % 2 == 0) {
            // The animation has to be cleared first, because startRotation used setFillAfter and
            // the icon would otherwise stay frozen at its last rotation.
            resetAnimation();

            binding.statusIcon.setImageResource(isSuccess ? R.drawable.onboard_sdk_ic_success : R.drawable.onboard_sdk_ic_failure);

            TextView statusText = binding.statusText;
            int message;
            if ((isSuccess ? 0 : 1) != 0) {
                message = R.string.onboard_sdk_curp_not_verified;
            } else {
                int check = branchSeed + 59;
                branchState = check % 128;
                if ((check % 2 == 0 ? 18 : 56) != 56) {
                    int verified = R.string.onboard_sdk_curp_verified;
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                message = R.string.onboard_sdk_curp_verified;
            }
            statusText.setText(message);
            return;
        }
        resetAnimation();
        ImageView statusIcon = binding.statusIcon;
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Records that the progress screen opened, then sends the CURP to the repository. The request
     * runs on the io scheduler, and its result comes back on the main thread so the callbacks can
     * touch views.
     */
    private void fetchCurp(String curp, boolean autoStart) {
        int entry = branchState + 79;
        branchSeed = entry % 128;
        int entryParity = entry % 2;
        EventUtils.sendScreenOpened(getRepo(), ScreenName.CURP_VALIDATION_PROGRESS, Modules.CURP_VALIDATION);

        // The subscription is added to disposables so that onStop can cancel the request while it
        // is still running.
        disposables.add(getRepo().addCurp(curp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            int before = branchSeed + 75;
                            branchState = before % 128;
                            int beforeParity = before % 2;
                            // On success the repository's own validity and data map are passed
                            // through unchanged.
                            completeValidation(curp, result.isValid(), result.getData(), autoStart);
                            int after = branchSeed + 99;
                            branchState = after % 128;
                            if ((after % 2 == 0 ? 1 : 0) != 1) {
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable t) {
                                throw t;
                            }
                        },
                        error -> {
                            int check = branchSeed + 79;
                            branchState = check % 128;
                            boolean isValid;
                            if ((check % 2 == 0 ? 55 : 34) != 34) {
                                // The error is only logged. Completion still runs with null data,
                                // so the listener is called even when the request fails.
                                Timber.e(error);
                                isValid = true;
                            } else {
                                Timber.e(error);
                                isValid = false;
                            }
                            completeValidation(curp, isValid, null, autoStart);
                        }
                ));
        int exit = branchSeed + 97;
        branchState = exit % 128;
        if ((exit % 2 == 0 ? 36 : 82) != 36) {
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
     * Finishes a check: it closes the progress event, shows the outcome when allowed, opens the
     * matching result event, and then delays the listener call by two seconds.
     */
    private void completeValidation(String curp, boolean isValid, Map<String, Object> data, boolean autoStart) {
        EventUtils.sendScreenClosed(getRepo(), ScreenName.CURP_VALIDATION_PROGRESS, Modules.CURP_VALIDATION);

        // A valid CURP always shows its result. An invalid one shows the failure screen only when
        // autoStart is true, and otherwise the spinner keeps turning until the listener takes
        // over.
        if (isValid || autoStart) {
            showResult(isValid);
        }

        IncodeWelcomeRepository repo = getRepo();
        ScreenName screen;
        if (isValid) {
            int before = branchState + 89;
            branchSeed = before % 128;
            int beforeParity = before % 2;
            // The analytics screen follows isValid alone, so a failed check still produces a
            // failed-screen event even when showResult was skipped.
            screen = ScreenName.CURP_VALIDATION_SUCCEEDED;
            int after = branchState + 115;
            branchSeed = after % 128;
            int afterParity = after % 2;
        } else {
            screen = ScreenName.CURP_VALIDATION_FAILED;
        }

        EventUtils.sendScreenOpened(repo, screen, Modules.CURP_VALIDATION);

        // Observable.timer emits a single 0L after two seconds, which keeps the result on screen
        // before the host is told. observeOn brings the callback back to the main thread.
        disposables.add(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                            // Both the value and the error callback lead to the listener, so a
                            // timer error does not swallow the completion.
                            notifyComplete(curp, isValid, data, aLong);
                        },
                        error -> notifyComplete(curp, isValid, data, error)
                ));
        int exit = branchState + 79;
        branchSeed = exit % 128;
        if (exit % 2 == 0) {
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
     * Forwards the outcome to the host's ValidatingCurpFragmentInterface once the timer fires.
     */
    private void notifyComplete(String curp, boolean isValid, Map data, Long aLong) throws Exception {
        int entry = branchState + 75;
        branchSeed = entry % 128;
        if ((entry % 2 != 0 ? 1 : 0) == 0) {
            getListener().validatingCurp_onComplete(curp, isValid, data);
            return;
        }
        getListener().validatingCurp_onComplete(curp, isValid, data);
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Forwards the same outcome as the Long overload when the timer reports an error, so the host
     * is told in either case.
     */
    private void notifyComplete(String curp, boolean isValid, Map data, Throwable error) throws Exception {
        int entry = branchState + 11;
        branchSeed = entry % 128;
        int entryParity = entry % 2;
        getListener().validatingCurp_onComplete(curp, isValid, data);
        int exit = branchSeed + 5;
        branchState = exit % 128;
        int exitParity = exit % 2;
    }

    // Decodes an obfuscated string from encodedChars and stores it in out[0]
    private static void decodeString(char seed, int offset, int length, Object[] out) {
        // Any failure inside, including a checked exception from a reflective call, reaches the
        // catch at the end and is rethrown unwrapped through rethrow.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // The first pass stores one long per output character, and the second pass narrows
            // each one to a char.
            long[] decoded = new long[length];
            cursor.position = 0;
            int entry = decodeBranchSeed + 95;
            decodeBranchState = entry % 128;
            int entryParity = entry % 2;
            // Nothing else in this loop changes cursor.position, so the reflective advance call at
            // its end is what moves the loop forward.
            while ((cursor.position < length ? 95 : 39) != 39) {
                int step = decodeBranchSeed + 119;
                decodeBranchState = step % 128;
                int stepParity = step % 2;
                int slot = cursor.position;
                // Position i reads encodedChars[offset + i]. For example, offset 7 and length 15
                // read indices 7 through 21.
                char encoded = encodedChars[offset + cursor.position];
                long mapped;
                try {
                    Object[] mapArgs = {(int) encoded};
                    // The Method is resolved once and cached in ReflectionCache.methods under a
                    // fixed integer key. Later calls skip loadClass and getMethod.
                    Object method = ReflectionCache.methods.get(809665822);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                27 - (ViewConfiguration.getTouchSlop() >> 8), (KeyEvent.getMaxKeyCode() >> 16) + 507);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] methodName = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
                        method = owner.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(809665822, method);
                    }
                    // The static method takes the char widened to int and returns a Long that is
                    // unboxed here.
                    mapped = (Long) ((Method) method).invoke(null, mapArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown when present and the caller sees the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = cursor.position;
                // The transform takes four arguments in this order: the mapped value, the
                // position, cipherKey and the seed widened to int.
                long key = cipherKey;
                long transformed;
                try {
                    Object[] transformArgs = new Object[4];
                    transformArgs[3] = (int) seed;
                    transformArgs[2] = key;
                    transformArgs[1] = index;
                    transformArgs[0] = mapped;
                    Object method = ReflectionCache.methods.get(-477442310);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                25 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                -16776785 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] methodName = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
                        method = owner.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-477442310, method);
                    }
                    transformed = (Long) ((Method) method).invoke(null, transformArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Results are written by slot, the position captured before the advance call, so
                // each index is filled exactly once.
                decoded[slot] = transformed;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    // The cursor is passed as both arguments to the cached advance method, under
                    // the same cache key the second loop uses.
                    Object method = ReflectionCache.methods.get(1575965699);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char classSeed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int classOffset = 41 - ExpandableListView.getPackedPositionChild(0L);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(classSeed, classOffset,
                                1551 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The cursor is reset to zero so the same advance method can walk the decoded values a
            // second time.
            char[] chars = new char[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int step = decodeBranchState + 13;
                decodeBranchSeed = step % 128;
                if ((step % 2 != 0 ? 45 : 60) != 45) {
                    // The cast to char keeps only the low 16 bits of each long.
                    chars[cursor.position] = (char) (int) decoded[cursor.position];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = ReflectionCache.methods.get(1575965699);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                    41 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1550))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars[cursor.position] = (char) (int) decoded[cursor.position];
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object method = ReflectionCache.methods.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                42 - TextUtils.getTrimmedLength(""), 1549 - TextUtils.lastIndexOf("", '0', 0)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The result is returned through out[0] because the method is void, and callers read
            // slot 0 and cast it to String.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow's generic signature lets a checked Throwable escape a method that declares
            // none, and its RuntimeException return type satisfies the throw statement.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from decodeTable and stores it in out[0]
    private static void decodeBytes(short countSeed, int startSeed, short valueSeed, Object[] out) {
        // Each seed is scaled by three plus a constant. For example, countSeed 1 gives size 4,
        // startSeed 0 gives start 4, and the method then reads table[4], table[5] and table[6].
        int size = countSeed * 3 + 1;
        int start = startSeed * 3 + 4;
        byte[] table = decodeTable;
        int value = valueSeed * 3 + 113;
        byte[] bytes = new byte[size];
        int written;
        int position;
        if (table == null) {
            position = start + 1;
            written = 0;
            value = size + start;
        } else {
            written = 0;
            position = start;
        }
        while (true) {
            // Each output byte is the running sum of the starting value and the table deltas read
            // so far, truncated to a byte.
            bytes[written] = (byte) value;
            if (++written == size) {
                // The String(byte[], int hibyte) constructor makes each char from hibyte 0 and the
                // byte's low eight bits, so every char lies between 0 and 255.
                out[0] = new String(bytes, 0);
                return;
            }
            // The table is read only after a byte is written and the size check fails, so a size
            // of 1 returns without touching the table.
            byte delta = table[position];
            position++;
            value = delta + value;
        }
    }

    /**
     * Sets the character source and the key used by decodeString. The static initializer calls it
     * before any decoding.
     */
    static void initCipherData() {
        encodedChars = new char[]{};
        cipherKey = 4835521772860117654L;
    }

    /**
     * Sets the byte table read by decodeBytes. The static initializer calls it first.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 185;
    }

    /**
     * The cast to the type parameter is erased at run time, so the thrown object escapes as is,
     * whatever its checked type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
