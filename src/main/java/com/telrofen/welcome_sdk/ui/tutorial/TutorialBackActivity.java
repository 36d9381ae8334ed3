/*
 * Runs a tutorial screen shown before ID validation. onCreate injects the presenter through a
 * Dagger component and reads the category, two flags, target activity class, UX mode, scan step
 * and phase from the launching Intent. It then colours part of the title and reveals the continue
 * button, either at once or when the animation ends. A continue tap, or the callback handed to
 * handleExit on back press, goes through launchNext. launchNext either starts the chosen
 * validation activity with those values copied into a new Intent and finishes, or asks the
 * presenter to submit a cancelled result. Every Intent extra key is produced at run time by
 * decryptString, and most methods advance the static counters flowState and flowToggle, with
 * several parity checks that throw.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.guard.strings.StringDecoder;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.binding.TutorialBackBinding;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class TutorialBackActivity extends BaseActivity implements TutorialContract.View {

    // Counters driving the control flow checks; an unexpected parity ends in an exception.
    private static int flowState = 1;
    private static int flowToggle;
    // Counters used by decryptString in the same way.
    private static int decodeState = 1;
    private static int decodeToggle;
    /**
     * Mixed with a fixed constant to form the key for StringDecoder.decode, and also passed
     * unchanged to the per-character method in decryptString.
     */
    private static long decodeSeed = 4100734548233139998L;
    /**
     * Filled in onCreate by the Dagger component through TutorialBackActivity_MembersInjector;
     * launchNext uses it only on the cancel path.
     */
    @Inject
    TutorialBackPresenter mPresenter;

    private TutorialBackBinding binding;
    private Animation slideUp;
    private IdCategory category;
    /**
     * Target of launchNext; it falls back to ValidationActivity when the Intent carries none, so
     * it is non-null once onCreate has passed that check.
     */
    private Class<? extends BaseValidationActivity> activityClass;
    /**
     * May stay null, in which case launchNext leaves the phase extra out of the outgoing Intent.
     */
    private ValidationPhase phase;
    private boolean commonConfig;
    private boolean recognitionEnabled;
    private IdScan.AutocaptureUXMode uxMode;
    private IdScan.ScanStep scanStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection happens before any use of mPresenter, and the component is built on the
        // repository component taken from the IncodeWelcome singleton.
        DaggerTutorialBackComponent
                .builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this)).build()
                .inject(this);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] categoryKey = new Object[1];
        // Each extra key comes from decryptString, which writes it to slot 0 of the one-element
        // array; the int argument is built from platform calls, and intern() returns the canonical
        // instance of the decoded key.
        decryptString("", maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, categoryKey);
        category = (IdCategory) getIntent().getSerializableExtra(((String) categoryKey[0]).intern());
        Object[] recognitionKey = new Object[1];
        // Color.red(0) is 0, so the argument here is 1; a missing extra leaves recognitionEnabled
        // false.
        decryptString("", 1 - Color.red(0), recognitionKey);
        recognitionEnabled = getIntent().getBooleanExtra(((String) recognitionKey[0]).intern(), false);
        Object[] commonConfigKey = new Object[1];
        decryptString("", 1 - TextUtils.getCapsMode("", 0, 0), commonConfigKey);
        commonConfig = getIntent().getBooleanExtra(((String) commonConfigKey[0]).intern(), false);
        Object[] classKey = new Object[1];
        decryptString("", -TextUtils.lastIndexOf("", '0', 0), classKey);
        activityClass = (Class<? extends BaseValidationActivity>) getIntent().getSerializableExtra(((String) classKey[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] uxModeKey = new Object[1];
        decryptString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, uxModeKey);
        uxMode = (IdScan.AutocaptureUXMode) getIntent().getParcelableExtra(((String) uxModeKey[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        Object[] scanStepKey = new Object[1];
        decryptString("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, scanStepKey);
        scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(((String) scanStepKey[0]).intern());
        // Only the class gets a default; category, uxMode, scanStep and phase stay null when their
        // extras are absent.
        if (activityClass == null) {
            activityClass = ValidationActivity.class;
        }
        Object[] phaseKey = new Object[1];
        decryptString("", -ImageFormat.getBitsPerPixel(0), phaseKey);
        phase = (ValidationPhase) getIntent().getSerializableExtra(((String) phaseKey[0]).intern());
        EventUtils.sendTutorialShownEvent(getRepo(), this, category);

        String highlightedPart = getString(R.string.onboard_sdk_tutorial_back_title_highlighted_part);
        String allTitle = getString(R.string.onboard_sdk_tutorial_back_title);
        // If the highlighted text is not in the title, start is -1 and no span is added. For a
        // title "Scan the back" with the part "back", start is 9 and end is 13, and the
        // exclusive-exclusive span colours exactly those four characters.
        int start = allTitle.indexOf(highlightedPart);
        int end = start + highlightedPart.length();
        SpannableString highlightedPartSpannableString = new SpannableString(allTitle);
        if (start != -1) {
            highlightedPartSpannableString.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.onboard_sdk_colorPrimary)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.title.setText(highlightedPartSpannableString);

        // Loaded once here and reused by animateIn each time it starts the slide.
        slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onboard_sdk_slide_up);

        // When waiting for tutorials, the button appears only when the Lottie animation ends;
        // otherwise animateIn runs at once. If flowState still holds its initial 1, state is 14
        // and even, so no exception follows.
        if (IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            int state = flowState + 13;
            flowToggle = state % 128;
            binding.animationView.setOnLottieAnimationEndListener(TutorialBackActivity.this::animateIn);
            if (state % 2 != 0) {
                throw new NullPointerException();
            }
        } else {
            animateIn();
            int state = flowToggle + 83;
            flowState = state % 128;
        }

        // The handler reads the counters at click time, so the parity check after onContinue
        // depends on how far they have moved by then.
        binding.continueButton.setOnClickListener(v -> {
            int state = flowToggle + 9;
            flowState = state % 128;
            onContinue();
            if (state % 2 == 0) {
                throw new NullPointerException();
            }
        });
    }

    /**
     * Any category other than FIRST, including null, reports the second-ID screen; only FIRST
     * reaches the second parity check.
     */
    @Override
    public ScreenName getScreenName() {
        int state = flowToggle + 83;
        flowState = state % 128;
        if (category != IdCategory.FIRST) {
            return ScreenName.TUTORIAL_BACK_SECOND_ID;
        }
        int next = flowState + 39;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return ScreenName.BACK_ID_CAPTURE_TUTORIAL;
    }

    @Override
    public Modules getModule() {
        int state = flowToggle + 33;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return Modules.ID;
    }

    /**
     * Always returns true; the counter update has no effect on the result.
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        int state = flowState + 13;
        flowToggle = state % 128;
        return true;
    }

    /**
     * Skips the animation when the button is already visible; the visibility value passed
     * afterwards depends on the parity of state.
     */
    private void animateIn() {
        if (!ViewKt.isVisible(binding.continueButton)) {
            int state = flowToggle + 115;
            flowState = state % 128;
            binding.continueButton.startAnimation(slideUp);
            binding.continueButton.setVisibility(state % 2 != 0 ? View.VISIBLE : 1);
            int next = flowState + 55;
            flowToggle = next % 128;
        }
    }


    /**
     * The flag passed to launchNext comes from the parity of flowToggle + 119, so it picks between
     * starting the next activity and submitting a cancelled result; the continue event is sent
     * afterwards in either case.
     */
    private void onContinue() {
        int state = flowToggle + 119;
        flowState = state % 128;
        launchNext(state % 2 != 0);
        EventUtils.sendContinueEvent(getRepo(), this);
    }

    /**
     * The callback given to handleExit runs launchNext with a flag taken from the counters when it
     * fires; the parity check on state runs after handleExit returns.
     */
    @Override
    public void onBackPressed() {
        int state = flowState + 117;
        flowToggle = state % 128;
        handleExit((dialog, which) -> {
            int exitState = flowState + 15;
            flowToggle = exitState % 128;
            launchNext(exitState % 2 != 0);
        });
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        int next = flowState + 115;
        flowToggle = next % 128;
    }

    /**
     * refreshButton runs first, so the button's enabled state is set before either branch.
     */
    private void launchNext(boolean continueToActivity) {
        int state = flowState + 1;
        flowToggle = state % 128;
        refreshButton();
        if (continueToActivity) {
            // Only values read in onCreate are forwarded; activityClass is used as the target and
            // is not put into the extras.
            Intent intent = new Intent(this, activityClass);
            if (phase != null) {
                Object[] phaseKey = new Object[1];
                decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1, phaseKey);
                intent.putExtra(((String) phaseKey[0]).intern(), phase);
                int next = flowState + 11;
                flowToggle = next % 128;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] categoryKey = new Object[1];
            decryptString("", zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, categoryKey);
            intent.putExtra(((String) categoryKey[0]).intern(), category);
            float minVolume = AudioTrack.getMinVolume();
            Object[] recognitionKey = new Object[1];
            decryptString("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1, recognitionKey);
            intent.putExtra(((String) recognitionKey[0]).intern(), recognitionEnabled);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] commonConfigKey = new Object[1];
            decryptString("", globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, commonConfigKey);
            intent.putExtra(((String) commonConfigKey[0]).intern(), commonConfig);
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] uxModeKey = new Object[1];
            decryptString("", globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1, uxModeKey);
            intent.putExtra(((String) uxModeKey[0]).intern(), uxMode);
            Object[] scanStepKey = new Object[1];
            decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 1, scanStepKey);
            intent.putExtra(((String) scanStepKey[0]).intern(), scanStep);
            // Finishing removes this tutorial from the back stack, so going back from the next
            // screen does not return here.
            startActivity(intent);
            finish();
        } else {
            // This path neither starts an activity nor finishes this one here.
            mPresenter.submitCancelledResult();
        }
    }

    /**
     * The button is enabled only when flowToggle + 59 is even; both counters advance as well.
     */
    private void refreshButton() {
        int state = flowToggle + 59;
        flowState = state % 128;
        binding.continueButton.setEnabled(state % 2 == 0);
        int next = flowState + 71;
        flowToggle = next % 128;
    }

    // Decodes an obfuscated string into ret[0] with the help of reflectively loaded methods.
    private static void decryptString(String str, int secretKey, Object[] ret) {
        // The first four decoded chars act as a repeating mask. Each later char is XORed with
        // hex[index % 4], passed with its offset from position 4 and decodeSeed to a reflectively
        // loaded method, and replaced by that method's result. Any Throwable is rethrown unchecked
        // through sneakyThrow.
        try {
            int state = decodeState + 7;
            decodeToggle = state % 128;
            if (state % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            char[] chars = str != null ? str.toCharArray() : null;
            StringDecoder decoder = new StringDecoder();
            // The key is decodeSeed XORed with a fixed constant; secretKey is passed through as
            // given.
            char[] hex = StringDecoder.decode(TutorialBackActivity.decodeSeed ^ 0x9C08B85E60E493D3L, chars, secretKey);
            // Decoding starts at index 4 because positions 0 to 3 hold the mask.
            decoder.index = 4;
            int step = decodeToggle + 17;
            decodeState = step % 128;
            // The loop body never increments decoder.index itself; it relies on the second
            // reflective call, which receives decoder, to move it forward.
            while (decoder.index < hex.length) {
                decoder.offset = decoder.index - 4;

                int i = decoder.index;
                // Example: at index 6 the char is XORed with hex[2], and offset is 2.
                long mixed = hex[decoder.index] ^ hex[decoder.index % 4];
                long offset = decoder.offset;
                long seed = TutorialBackActivity.decodeSeed;
                char decodedChar;
                try {
                    Object[] args = new Object[]{mixed, offset, seed};
                    // Looked up by a fixed int key, so the class load and getMethod run only when
                    // the cache has no entry for it.
                    Object obj = ReflectionCache.methodCache.get(1302932073);
                    if (obj == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass((char) (Color.red(0) + 48301),
                                33 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                1593 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        obj = cls.getMethod("", Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionCache.methodCache.put(1302932073, obj);
                    }
                    decodedChar = (Character) ((Method) obj).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws in InvocationTargetException, so
                    // the cause is rethrown when present to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written back in place so the final String is built from the replaced chars.
                hex[i] = decodedChar;
                try {
                    Object[] args2 = new Object[]{decoder, decoder};
                    Object obj2 = ReflectionCache.methodCache.get(1298052070);
                    if (obj2 == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> cls2 = (Class<?>) ReflectionCache.loadClass((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionChild(0L) + 73);

                        obj2 = cls2.getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1298052070, obj2);
                    }
                    ((Method) obj2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four mask chars, so an array of length n yields a key of n - 4 chars.
            ret[0] = new String(hex, 4, hex.length - 4);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
