/*
 * Shows a paged passport-capture tutorial, then either opens a validation screen or reports
 * cancellation. onCreate inflates the binding, injects the presenter, wires the pager and both
 * buttons, and copies the validation class, phase, category, autocapture mode and scan step out of
 * the launching intent into fields. finishTutorial later forwards those fields as extras to the
 * chosen validation activity, or calls the presenter when the user backs out of the first page.
 * The extra keys are not literals; each one is produced at run time by decodeString, which calls
 * round functions looked up by reflection and cached in ReflectionCache. Nearly every method also
 * advances the shared static counters flowState and flowSeed modulo 128, and the parity of each
 * sum picks the branch.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import com.a.b.BlockState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.binding.TutorialPassportBinding;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialPassportAdapter;
import com.telrofen.welcome_sdk.views.IncodeButton;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class TutorialPassportActivity extends BaseActivity implements TutorialContract.View {
    /**
     * Byte table that decodeMethodName reads from; the static initializer fills it through
     * initNameTable before any decoding can run.
     */
    public static byte[] methodNameBytes = null;
    /**
     * Set to 116 by initNameTable alongside the byte table.
     */
    public static int methodNameSeed = 0;
    // Control-flow counters used by the string decoder.
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    // Control-flow counters used by the activity methods.
    private static int flowState;
    private static int flowSeed;
    // Round keys of the string decoder.
    private static char cipherKey3;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey0;
    /**
     * Read from the launching intent in onCreate and forwarded in finishTutorial only when
     * non-null; getScreenName also branches on it.
     */
    private IdCategory idCategory;
    private ValidationPhase validationPhase;
    private TutorialPassportBinding binding;
    /**
     * Activity started when the tutorial completes; onCreate replaces a missing extra with
     * ValidationActivity.class.
     */
    private Class<? extends BaseValidationActivity> validationActivityClass;
    private IdScan.ScanStep scanStep;
    private IdScan.AutocaptureUXMode autocaptureMode;
    /**
     * Filled by the Dagger component built in onCreate; finishTutorial uses it to submit the
     * cancelled result.
     */
    @Inject
    TutorialFrontPresenter mPresenter;
    private TutorialPassportAdapter adapter;

    static {
        // The name table is set first, so decodeMethodName finds a non-null table on its first
        // use.
        initNameTable();
        // Both counter pairs start at state 0 and seed 1; later branch parities derive from these
        // starting values.
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowState = 0;
        flowSeed = 1;
        cipherKey3 = '\ueb5b';
        cipherKey1 = '\u7030';
        cipherKey2 = '\ud7e1';
        cipherKey0 = '\u2d3a';
    }

    /**
     * Gives the anonymous page listener access to the private binding. Starting from seed 1, next
     * is 14, so flowState becomes 14, and 14 + 55 = 69 leaves flowSeed at 69; the counters change
     * but the returned binding does not depend on them.
     */
    static TutorialPassportBinding bindingOf(TutorialPassportActivity activity) {
        int next = flowSeed + 13;
        int state = flowState = next % 128;
        int parity = next % 2;
        TutorialPassportBinding result = activity.binding;
        int after = state + 55;
        flowSeed = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Gives the page listener access to the private adapter. The adapter is returned when flowSeed
     * + 47 is even; for example, the initial seed 1 gives 48, then 48 + 117 = 165 sets flowSeed to
     * 37.
     */
    static TutorialPassportAdapter adapterOf(TutorialPassportActivity activity) {
        int next = flowSeed + 47;
        int state = next % 128;
        flowState = state;
        int even = next % 2 != 0 ? 0 : 1;
        TutorialPassportAdapter result = activity.adapter;
        if (even != 0) {
            state += 117;
            flowSeed = state % 128;
            int parity = state % 2;
            return result;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any listener below touches its
        // views.
        binding = TutorialPassportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection runs before any click can occur, so mPresenter is set by the time
        // finishTutorial may call it.
        DaggerTutorialPassportComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(TutorialPassportActivity.this))
                .build()
                .inject(this);

        // Deferred with post so the width adjustment runs after the buttons are attached and
        // measured; next is given the skip button's width and then pinned to a fixed width.
        binding.skipButton.post(() -> {
            int next = flowSeed + 51;
            flowState = next % 128;
            int parity = next % 2;
            LayoutUtils.equalizeWidths(binding.skipButton, binding.nextButton);
            LayoutUtils.setFixedWidth(binding.nextButton);
            int after = flowSeed + 61;
            flowState = after % 128;
            int afterParity = after % 2;
        });

        // The adapter uses the support fragment manager, so the pages are fragments that the pager
        // keeps in step with its current item.
        adapter = new TutorialPassportAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        TutorialPassportActivity activity = TutorialPassportActivity.this;
        // Switches the next button label between start and next as pages change; this listener
        // keeps its own counter pair, separate from the activity's counters.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private static int pageFlowSeed = 1;
            private static int pageFlowState;

            @Override
            public void onPageSelected(int position) {
                int next = pageFlowSeed + 113;
                pageFlowState = next % 128;
                // When pageFlowSeed + 113 is even, as with the initial seed 1 giving 114, the last
                // page (position getCount() - 1) gets the start label and every other page gets
                // the next label.
                if (next % 2 != 0 ? (position == TutorialPassportActivity.adapterOf(activity).getCount() >>> 0 ? 95 : 16) == 95
                        : (position == TutorialPassportActivity.adapterOf(activity).getCount() - 1 ? 69 : 29) != 29) {
                    TutorialPassportActivity.bindingOf(activity).nextButton
                            .setText(com.telrofen.welcome_sdk.R.string.onboard_sdk_btn_start);
                    // Returning here skips the counter update below, so only the next-label path
                    // advances pageFlowSeed.
                    return;
                }
                TutorialPassportActivity.bindingOf(activity).nextButton
                        .setText(com.telrofen.welcome_sdk.R.string.onboard_sdk_btn_next);
                int after = pageFlowState + 9;
                pageFlowSeed = after % 128;
                int parity = after % 2;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll callbacks only advance the listener's counters; they change nothing
                // on screen.
                int next = pageFlowState + 97;
                pageFlowSeed = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int next = pageFlowState + 93;
                pageFlowSeed = next % 128;
                int parity = next % 2;
            }
        });

        Intent intent = getIntent();
        // This length is passed to decodeString, which keeps exactly that many characters of its
        // decoded output as the extra key.
        int classKeyLength = ExpandableListView.getPackedPositionChild(0L) + 21;
        Object[] classKey = new Object[1];
        decodeString("", classKeyLength, classKey);
        // A missing validation-class extra falls back to ValidationActivity.class, so
        // finishTutorial always has a class to build its intent with.
        if (((validationActivityClass = (Class) intent.getSerializableExtra(((String) classKey[0]).intern())) == null ? 84 : 20) != 20) {
            int next = flowSeed + 125;
            flowState = next % 128;
            if ((next % 2 != 0 ? 3 : 87) != 87) {
                validationActivityClass = ValidationActivity.class;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            validationActivityClass = ValidationActivity.class;
        }
        Intent phaseIntent = getIntent();
        int phaseKeyLength = 22 - Color.argb(0, 0, 0, 0);
        Object[] phaseKey = new Object[1];
        decodeString("", phaseKeyLength, phaseKey);
        // Phase, category and scan step are read as Serializable extras, but the autocapture mode
        // below is read as a Parcelable; the sender must use the matching put method for each, or
        // the cast fails or the field stays null.
        validationPhase = (ValidationPhase) phaseIntent.getSerializableExtra(((String) phaseKey[0]).intern());
        Intent categoryIntent = getIntent();
        int categoryKeyLength = 14 - TextUtils.indexOf("", '0', 0, 0);
        Object[] categoryKey = new Object[1];
        decodeString("", categoryKeyLength, categoryKey);
        idCategory = (IdCategory) categoryIntent.getSerializableExtra(((String) categoryKey[0]).intern());
        Intent autocaptureIntent = getIntent();
        int autocaptureKeyLength = (ViewConfiguration.getEdgeSlop() >> 16) + 22;
        Object[] autocaptureKey = new Object[1];
        decodeString("", autocaptureKeyLength, autocaptureKey);
        // A missing extra leaves the field null, and finishTutorial then omits it from the
        // outgoing intent.
        autocaptureMode = (IdScan.AutocaptureUXMode) autocaptureIntent.getParcelableExtra(((String) autocaptureKey[0]).intern());
        Intent scanStepIntent = getIntent();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int scanStepKeyLength = 14 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] scanStepKey = new Object[1];
        decodeString("", scanStepKeyLength, scanStepKey);
        scanStep = (IdScan.ScanStep) scanStepIntent.getSerializableExtra(((String) scanStepKey[0]).intern());
        // Skip finishes the tutorial from any page, unlike next, which only finishes from the last
        // page.
        binding.skipButton.setOnClickListener(view -> {
            int next = flowState + 17;
            flowSeed = next % 128;
            int parity = next % 2;
            onContinueClicked();
            int after = flowSeed + 83;
            flowState = after % 128;
            int afterParity = after % 2;
        });
        // Next either advances one page or, on the last page, finishes the tutorial through
        // goToNextPage.
        binding.nextButton.setOnClickListener(view -> {
            int next = flowSeed + 85;
            flowState = next % 128;
            int parity = next % 2 != 0 ? 43 : 23;
            goToNextPage();
            if (parity == 23) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        });
        // Sent once per creation, after the category extra has been read, so the event carries the
        // category.
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);
        int next = flowState + 111;
        flowSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * When flowState + 119 is odd, the FIRST category maps to PASSPORT_CAPTURE_TUTORIAL and any
     * other category, including null, maps to TUTORIAL_SECOND_PASSPORT.
     */
    @Override
    public ScreenName getScreenName() {
        int next = flowState + 119;
        flowSeed = next % 128;
        if (next % 2 != 0) {
            if ((idCategory == IdCategory.FIRST ? 96 : 94) != 94) {
                ScreenName name = ScreenName.PASSPORT_CAPTURE_TUTORIAL;
                int after = flowSeed + 37;
                flowState = after % 128;
                if ((after % 2 != 0 ? 90 : 81) != 90) {
                    return name;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return ScreenName.TUTORIAL_SECOND_PASSPORT;
        }
        IdCategory category = IdCategory.FIRST;
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * On the branch taken when flowState + 73 is odd, the module reported is PASSPORT_SCAN.
     */
    @Override
    public Modules getModule() {
        int next = flowState + 73;
        flowSeed = next % 128;
        Modules modules;
        if ((next % 2 == 0 ? 5 : 94) != 94) {
            modules = Modules.PASSPORT_SCAN;
            try {
                int failure = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            modules = Modules.PASSPORT_SCAN;
        }
        return modules;
    }

    /**
     * Returns true exactly when flowSeed + 61 is even; for example, seed 1 gives 62 and so true,
     * while seed 2 gives 63 and so false.
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        int next = flowSeed + 61;
        int state = next % 128;
        flowState = state;
        boolean supported = (next % 2 != 0 ? 1 : 0) != 1;
        state += 81;
        flowSeed = state % 128;
        int parity = state % 2;
        return supported;
    }

    /**
     * On the last page, it finishes with validation and sends the continue event. Otherwise it
     * moves one page forward, and the page listener then updates the button label.
     */
    private void goToNextPage() {
        int currentItem = binding.viewPager.getCurrentItem();
        // The last index is getCount() - 1; with three pages, only item 2 takes the finishing
        // branch.
        if ((currentItem == adapter.getCount() - 1 ? 0 : 1) != 1) {
            int next = flowSeed + 85;
            flowState = next % 128;
            int parity = next % 2;
            // Finishing comes before the event, so the validation activity has already been
            // started when the continue event is sent.
            finishTutorial(true);
            EventUtils.sendContinueEvent(getRepo(), this);
            int after = flowSeed + 61;
            flowState = after % 128;
            int afterParity = after % 2;
            return;
        }
        binding.viewPager.setCurrentItem(currentItem + 1);
    }

    /**
     * Skipping always requests validation, so a skipped tutorial leads to the same next screen as
     * a completed one.
     */
    private void onContinueClicked() {
        int next = flowSeed + 41;
        flowState = next % 128;
        if (next % 2 != 0) {}
        finishTutorial(true);
        EventUtils.sendContinueEvent(getRepo(), this);
    }

    /**
     * Back never closes the activity directly, because super is not called. Pages after the first
     * step back one page, while the first page asks for confirmation through handleExit.
     */
    @Override
    public void onBackPressed() {
        int next = flowSeed + 109;
        flowState = next % 128;
        int parity = next % 2;
        int currentItem = binding.viewPager.getCurrentItem();
        if ((currentItem == 0 ? 1 : 0) != 0) {
            int exitNext = flowState + 99;
            flowSeed = exitNext % 128;
            int exitParity = exitNext % 2;
            // Only the dialog's listener ends the tutorial, and it passes false, so confirming
            // records a cancelled result instead of starting validation.
            handleExit((dialog, which) -> {
                int dialogNext = flowSeed + 123;
                flowState = dialogNext % 128;
                if (dialogNext % 2 != 0) {}
                finishTutorial(false);
                int dialogAfter = flowState + 107;
                flowSeed = dialogAfter % 128;
                int dialogParity = dialogAfter % 2;
            });
            int after = flowSeed + 9;
            flowState = after % 128;
            int afterParity = after % 2;
            return;
        }
        // currentItem is at least 1 here, so the target index never goes below 0.
        binding.viewPager.setCurrentItem(currentItem - 1);
    }

    /**
     * Either starts the validation activity with the collected extras and finishes, or reports
     * cancellation through the presenter. It disables the buttons before either outcome when the
     * updateButtons parity allows.
     */
    private void finishTutorial(boolean startValidation) {
        int next = flowSeed + 85;
        flowState = next % 128;
        int parity = next % 2;
        int odd = 1;
        cancelled: {
            if (parity != 0) {
                updateButtons();
                try {
                    int failure = 98 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!startValidation) {
                    break cancelled;
                }
            } else {
                // On the branch taken when the sum is even, the buttons are updated first; a false
                // argument then skips intent building and goes straight to submitCancelledResult.
                updateButtons();
                if (!startValidation) {
                    break cancelled;
                }
            }
            // Intent building targets the class chosen in onCreate, so a caller-supplied
            // validation activity receives the same extras as the default one.
            Intent intent = new Intent(this, validationActivityClass);
            // Each extra is added only when its field is non-null, so the receiving activity sees
            // a missing key instead of a null value.
            if ((validationPhase != null ? 0 : 1) != 1) {
                int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                Object[] key = new Object[1];
                decodeString("", keyLength, key);
                intent.putExtra(((String) key[0]).intern(), validationPhase);
            }
            if ((idCategory != null ? 6 : 59) != 59) {
                int categoryNext = flowSeed + 71;
                flowState = categoryNext % 128;
                Object key;
                // The parity picks one of two key lengths for decodeString; either way, the
                // resulting string is used as the category key.
                if ((categoryNext % 2 != 0 ? 1 : 0) != 1) {
                    int keyLength = 14 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] decoded = new Object[1];
                    decodeString("", keyLength, decoded);
                    key = decoded[0];
                } else {
                    int keyLength = 79 << (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] decoded = new Object[1];
                    decodeString("", keyLength, decoded);
                    key = decoded[0];
                }
                intent.putExtra(((String) key).intern(), idCategory);
            }
            if (autocaptureMode != null) {
                int autocaptureNext = flowState + 125;
                flowSeed = autocaptureNext % 128;
                Object key;
                // The key length here depends on the sign of SystemClock.uptimeMillis and on the
                // counter parity; both branches feed the same putExtra below.
                if (autocaptureNext % 2 == 0) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int keyLength = 10 - (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString("", keyLength, decoded);
                    key = decoded[0];
                } else {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int keyLength = 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString("", keyLength, decoded);
                    key = decoded[0];
                }
                intent.putExtra(((String) key).intern(), autocaptureMode);
            }
            if (scanStep != null) {
                int scanStepNext = flowSeed + 17;
                flowState = scanStepNext % 128;
                int scanStepParity = scanStepNext % 2;
                int keyLength = TextUtils.indexOf("", "", 0) + 13;
                Object[] key = new Object[1];
                decodeString("", keyLength, key);
                intent.putExtra(((String) key[0]).intern(), scanStep);
            }
            // finish follows startActivity, so this screen is removed from the back stack and back
            // from validation does not return to the tutorial.
            startActivity(intent);
            finish();
            return;
        }
        // Reached only when startValidation is false; the activity is not finished here.
        mPresenter.submitCancelledResult();
        int after = flowState + 27;
        flowSeed = after % 128;
        if ((after % 2 == 0 ? 0 : odd) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets both buttons to the same enabled state; they are disabled when flowSeed + 125 is even
     * and enabled when it is odd.
     */
    private void updateButtons() {
        int next = flowSeed + 125;
        flowState = next % 128;
        IncodeButton nextButton;
        boolean enabled;
        if ((next % 2 != 0 ? 35 : 9) != 35) {
            nextButton = binding.nextButton;
            enabled = false;
        } else {
            nextButton = binding.nextButton;
            enabled = true;
        }
        // The state is computed once and applied to both buttons, so next and skip always match.
        nextButton.setEnabled(enabled);
        binding.skipButton.setEnabled(enabled);
        int after = flowState + 55;
        flowSeed = after % 128;
        int parity = after % 2;
    }

    // Decodes an encoded string in two-char blocks over 16 rounds; round functions are resolved by reflection.
    private static void decodeString(String encoded, int length, Object[] out) {
        try {
            // A null input leaves source null, and reading source.length then throws; that
            // exception reaches the outer catch and is rethrown unchanged.
            char[] source = (encoded != null ? 0 : 1) != 1 ? encoded.toCharArray() : null;
            BlockState state = new BlockState();
            char[] decoded = new char[source.length];
            // The characters are taken two at a time as one block, so the loop reads source[index
            // + 1] and assumes an even source length.
            state.index = 0;
            char[] block = new char[2];
            while (state.index < source.length) {
                int next = decodeFlowSeed + 5;
                decodeFlowState = next % 128;
                int parity = next % 2;
                block[0] = source[state.index];
                block[1] = source[state.index + 1];
                // sum starts at 58224 and falls by 40503 after every round, so it is 17721 after
                // round one and -22782 after round two; the int wraps freely.
                int sum = 58224;
                for (int round = 0; (round < 16 ? 43 : 61) != 61; round++) {
                    int roundNext = decodeFlowSeed + 123;
                    decodeFlowState = roundNext % 128;
                    int roundParity = roundNext % 2;
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                    // key). Casting the long XOR to int and then to char keeps only its low 16
                    // bits as the key.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0xddbbbd1ad120ea69L);
                    int shifted = left >>> 5;
                    char key1 = TutorialPassportActivity.cipherKey1;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key1;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both halves share cache key 1653212730, so whichever half runs first
                        // resolves the four-int round method once, and every later round reuses
                        // it.
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            char classSeed = (char) (KeyEvent.normalizeMetaState(0) + 29755);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) ReflectionCache.resolveClass(classSeed,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 36,
                                    285 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            // The round method is looked up by the name that decodeMethodName
                            // returns, with four int parameters, and is invoked statically with a
                            // null receiver.
                            method = targetClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        // The reflected call returns a boxed Character, and unboxing it gives the
                        // new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Errors thrown inside the reflected method arrive wrapped; throwing the
                        // cause surfaces the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;
                    char currentLeft = block[0];
                    // This is the same mixing as the left half, but it uses the new right half,
                    // cipherKey2 and cipherKey3, so each round updates right first and then left
                    // from it.
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0xddbbbd1ad120ea69L);
                    int shiftedRight = newRight >>> 5;
                    char key3 = TutorialPassportActivity.cipherKey3;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key3;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.methodCache.get(1653212730);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass((char) (Color.green(0) + 29755),
                                    Color.argb(0, 0, 0, 0) + 37, 286 - ExpandableListView.getPackedPositionGroup(0L));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = targetClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1653212730, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // The block is written back at the current index before the state method runs,
                // because that method receives the shared state, which holds the index the loop
                // reads.
                decoded[state.index] = block[0];
                decoded[state.index + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This second method is cached under its own key and takes the state object in
                    // both argument slots.
                    Object method = ReflectionCache.methodCache.get(-721912793);
                    if (method == null) {
                        char classSeed = (char) (android.os.Process.getGidForName("") + 8461);
                        int classLength = (android.os.Process.myPid() >> 22) + 22;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.resolveClass(classSeed, classLength,
                                1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-721912793, method);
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
            // Only the first length characters become the result, so length must not exceed the
            // decoded array size.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape a method that declares none, and the throw
            // form tells the compiler this statement never completes normally.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeMethodName(short countSeed, int indexSeed, byte valueSeed, Object[] out) {
        // Every call in this class passes zeros for all three seeds, which gives count 1, index 3
        // and value 117; the loop then stores one byte and returns before reading the table.
        int count = 1 - countSeed * 3;
        int index = 3 - indexSeed * 2;
        byte[] table = methodNameBytes;
        int value = 117 - valueSeed * 3;
        byte[] result = new byte[count];
        int last = count - 1;
        int position;
        // A null table flips the starting value to last - value, and the loop then must not run
        // past the first byte, since reading the table would throw.
        if (table == null) {
            position = 0;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // The two-argument String(byte[], int) constructor puts its int argument in each
                // char's high byte, so with 0 every byte becomes a char between 0 and 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            // Each following byte is the previous value minus the next table entry, and the index
            // has already been advanced at the top of the loop.
            value += -table[index];
        }
    }

    /**
     * Called from the static initializer before the counters and keys are set; it replaces the
     * table with an empty array and sets the seed to 116.
     */
    static void initNameTable() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 116;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T, which the caller infers as RuntimeException, throws the
        // original object, so its type and stack trace are kept.
        throw (T) thrown;
    }
}
