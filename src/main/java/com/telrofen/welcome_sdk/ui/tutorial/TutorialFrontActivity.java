/*
 * Shows a paged tutorial for photographing the front of an ID, then starts a validation activity
 * and passes on the capture settings it was launched with. onCreate reads those settings from the
 * launching intent, injects the presenter and wires up the pager and the two buttons. Next moves
 * through the pages and leaves from the last one through navigateTo(true); Skip leaves at once;
 * Back on the first page goes through handleExit to navigateTo(false), which reports cancellation.
 * Every intent extra key is a string built by decryptString, which runs characters from
 * segmentRegion through helper methods loaded by reflection and cached in Entries.methods. Two
 * static counters, stepCounter and stepIndex, are updated in almost every method, and their fixed
 * parity decides which side each of their checks takes.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import com.a.b.ReflectionCache.Entries;
import com.runtime.strings.IndexHolder;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.binding.TutorialFrontBinding;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter;

import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * Displays tutorial tips for taking id front photo.
 */
public class TutorialFrontActivity extends BaseActivity implements TutorialContract.View{

    /**
     * Filled by the Dagger component in onCreate; the shown code uses it only to report a
     * cancelled result from navigateTo(false).
     */
    @Inject
    TutorialFrontPresenter mPresenter;

    /**
     * Inflated at the start of onCreate; the post callback, the page listener, the click handlers
     * and the navigation methods all read views through it afterwards.
     */
    private TutorialFrontBinding binding;

    /**
     * Supplies the page count that decides when the Next label becomes Start and when Next leaves
     * the tutorial instead of paging.
     */
    private TutorialFrontAdapter adapter;

    /**
     * Null when the launching intent has no such extra; getScreenName then reports the second-ID
     * screen, because only FIRST maps to the front-capture screen.
     */
    private IdCategory idCategory;

    /**
     * Activity that navigateTo(true) starts; onCreate replaces a missing extra with
     * ValidationActivity, so this is non-null once onCreate has finished.
     */
    private Class<? extends BaseValidationActivity> validationClass;
    /**
     * Optional: navigateTo puts it on the outgoing intent only when it is non-null.
     */
    private ValidationPhase validationPhase;

    /**
     * These capture settings are read from the launching intent in onCreate and put back unchanged
     * on the intent for the validation activity; a missing boolean reads as false.
     */
    private boolean recognitionEnabled;
    private boolean maskEnabled;
    private IdScan.AutocaptureUXMode uxMode;
    private IdScan.ScanStep scanStep;
    private boolean spoofEnabled;

    /**
     * Static accessor that the anonymous page listener uses to read the adapter of the activity it
     * captured; the counter steps around it don't change the returned value.
     */
    static TutorialFrontAdapter adapterOf(TutorialFrontActivity activity) {
        int i = stepCounter + 43;
        stepIndex = i % 128;
        int i2 = i % 2;
        TutorialFrontAdapter activityAdapter = activity.adapter;
        int i3 = stepCounter + 75;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return activityAdapter;
    }

    /**
     * Static accessor for the binding, used by the page listener to relabel the Next button.
     */
    static TutorialFrontBinding bindingOf(TutorialFrontActivity activity) {
        int i = stepIndex + 23;
        stepCounter = i % 128;
        // stepIndex is always odd, so i is even, i2 is 36 and the method returns the binding.
        int i2 = i % 2 != 0 ? 34 : 36;
        TutorialFrontBinding activityBinding = activity.binding;
        if (i2 != 34) {
            return activityBinding;
        }
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated before anything else because every later step in onCreate reaches views through
        // the binding.
        binding = TutorialFrontBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Builds the component from the repository component held by the IncodeWelcome singleton
        // and a module bound to this view, then injects mPresenter.
        DaggerTutorialFrontComponent.builder().incodeWelcomeRepositoryComponent(
                IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this)).build().inject(this);

        // Deferred with post so the width calls run after onCreate returns, once both buttons are
        // in the view hierarchy; stepIndex is odd, so i3 is even and the check at the end is
        // false.
        binding.skipButton.post(() -> {
                int i = stepCounter + 121;
                stepIndex = i % 128;
                int i2 = i % 2;
                LayoutUtils.equalizeWidths(binding.skipButton, binding.nextButton);
                LayoutUtils.setFixedWidth(binding.nextButton);
                int i3 = stepIndex + 53;
                stepCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 71 / 0;
                }
            }
        );

        Intent intent = getIntent();
        // Each extra key is built the same way: three arguments computed from platform calls go to
        // decryptString, which stores the string in a one-element array, and the string is
        // interned and used as the key.
        char categoryChar = (char) (-1 - android.os.Process.getGidForName(""));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int categoryLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
        int categoryOffset = AndroidCharacter.getMirror('0') - 48;
        Object[] categoryKey = new Object[1];
        decryptString(categoryChar, categoryLength, categoryOffset, categoryKey);
        // getSerializableExtra returns null for a missing extra, so idCategory can be null here.
        this.idCategory = (IdCategory) intent.getSerializableExtra(((String) categoryKey[0]).intern());

        Intent intent2 = getIntent();
        char recognitionChar = (char) (30278 - (byte) KeyEvent.getModifierMetaStateMask());
        int recognitionLength = Gravity.getAbsoluteGravity(0, 0) + 32;
        int recognitionOffset = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] recognitionKey = new Object[1];
        decryptString(recognitionChar, recognitionLength, recognitionOffset, recognitionKey);
        // false is the default when the extra is absent; the mask and spoof flags below follow the
        // same rule.
        this.recognitionEnabled = intent2.getBooleanExtra(((String) recognitionKey[0]).intern(), false);

        Intent intent3 = getIntent();
        char maskChar = (char) View.getDefaultSize(0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int maskLength = 33 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int maskOffset = 47 - TextUtils.getOffsetAfter("", 0);
        Object[] maskKey = new Object[1];
        decryptString(maskChar, maskLength, maskOffset, maskKey);
        this.maskEnabled = intent3.getBooleanExtra(((String) maskKey[0]).intern(), false);

        Intent intent4 = getIntent();
        char uxModeChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 39312);
        int uxModeLength = 22 - Color.argb(0, 0, 0, 0);
        int uxModeOffset = TextUtils.getOffsetAfter("", 0) + 79;
        Object[] uxModeKey = new Object[1];
        decryptString(uxModeChar, uxModeLength, uxModeOffset, uxModeKey);
        // Read as a Parcelable, unlike the other non-boolean settings, which come back through
        // getSerializableExtra; null when absent.
        this.uxMode = (IdScan.AutocaptureUXMode) intent4.getParcelableExtra(((String) uxModeKey[0]).intern());

        Intent intent5 = getIntent();
        char scanStepChar = (char) (TextUtils.indexOf("", "", 0, 0) + 60722);
        int scanStepLength = 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int scanStepOffset = 101 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] scanStepKey = new Object[1];
        decryptString(scanStepChar, scanStepLength, scanStepOffset, scanStepKey);
        // Null when absent; it is still forwarded as it stands in navigateTo.
        this.scanStep = (IdScan.ScanStep) intent5.getSerializableExtra(((String) scanStepKey[0]).intern());

        Intent intent6 = getIntent();
        char spoofChar = (char) (62670 - TextUtils.lastIndexOf("", '0', 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int spoofLength = 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int spoofOffset = 114 - View.resolveSize(0, 0);
        Object[] spoofKey = new Object[1];
        decryptString(spoofChar, spoofLength, spoofOffset, spoofKey);
        this.spoofEnabled = intent6.getBooleanExtra(((String) spoofKey[0]).intern(), false);

        // Sent during creation with the category as read above, which may be null.
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);

        // Created and attached before the listener is registered, because onPageSelected reads its
        // count.
        adapter = new TutorialFrontAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        TutorialFrontActivity activity = this;
        // Keeps the Next label in line with the page: Start on the last page, Next on every other
        // page.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // These counters are static, so every instance of this listener shares them; pageIndex
            // starts at 1 and stays odd because its only update adds two odd constants and reduces
            // modulo 128, which keeps parity.
            private static int pageGuard = 0;
            private static int pageIndex = 1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int i = pageIndex + 45;
                // pageIndex is odd, so i is even and the check below is false.
                pageGuard = i % 128;
                if (i % 2 != 0) {
                    int i2 = 63 / 0;
                }
            }

            @Override
            public void onPageSelected(int position) {
                int i = pageIndex + 107;
                pageGuard = i % 128;
                // Because pageIndex is odd, i is even and the test is position == getCount() - 1.
                // Example: with three pages, selecting position 2 shows Start and positions 0 and
                // 1 show Next.
                if (i % 2 != 0 ? position == adapterOf(activity).getCount() / 0 : position == adapterOf(activity).getCount() - 1) {
                    int i2 = pageGuard + 115;
                    pageIndex = i2 % 128;
                    int i3 = i2 % 2;
                    // Last page: pageGuard is even here, so pageIndex becomes odd again before the
                    // label changes.
                    bindingOf(activity).nextButton.setText(com.telrofen.welcome_sdk.R.string.onboard_sdk_btn_start);
                    return;
                }
                bindingOf(activity).nextButton.setText(com.telrofen.welcome_sdk.R.string.onboard_sdk_btn_next);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int i = pageIndex + 35;
                // Only moves pageGuard; pageIndex keeps its odd value.
                pageGuard = i % 128;
                int i2 = i % 2;
            }
        });

        // The validation class travels in the intent as a Serializable Class object and is cast
        // back here.
        Intent intent7 = getIntent();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char classChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int classLength = (android.os.Process.myPid() >> 22) + 20;
        int classOffset = Color.alpha(0) + 127;
        Object[] classKey = new Object[1];
        decryptString(classChar, classLength, classOffset, classKey);
        this.validationClass = (Class) intent7.getSerializableExtra(((String) classKey[0]).intern());

        Class<? extends BaseValidationActivity> cls = this.validationClass;
        // Falls back to the default validation activity when the launcher named none.
        if (cls == null) {
            int i = stepCounter + 95;
            stepIndex = i % 128;
            int i2 = i % 2;
            this.validationClass = ValidationActivity.class;
        }

        Intent intent8 = getIntent();
        char phaseChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int phaseLength = 21 - (byte) KeyEvent.getModifierMetaStateMask();
        int phaseOffset = 147 - ExpandableListView.getPackedPositionType(0L);
        Object[] phaseKey = new Object[1];
        decryptString(phaseChar, phaseLength, phaseOffset, phaseKey);
        // May stay null; navigateTo then leaves this extra off the outgoing intent.
        this.validationPhase = (ValidationPhase) intent8.getSerializableExtra(((String) phaseKey[0]).intern());

        // Skip ignores the current page and goes straight to validation.
        binding.skipButton.setOnClickListener(this::handleNextClick);
        // Next advances one page, or leaves for validation from the last page.
        binding.nextButton.setOnClickListener(view -> {
            int i = stepCounter + 83;
            stepIndex = i % 128;
            int i2 = i % 2;
            goToNextPage();
            int i3 = stepCounter + 13;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
        });
        int i3 = stepIndex + 83;
        stepCounter = i3 % 128;
        // stepIndex is odd, so i3 is even and onCreate ends without entering this branch.
        if (i3 % 2 != 0) {
            int i4 = 60 / 0;
        }
    }

    /**
     * Click handler for the skip button; it hands off to continueToValidation.
     */
    private void handleNextClick(View view) {
        int i = stepIndex + 99;
        stepCounter = i % 128;
        int i2 = i % 2;
        continueToValidation();
        int i3 = stepIndex + 15;
        stepCounter = i3 % 128;
        // stepIndex is odd, so i3 is even and the method returns normally.
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public ScreenName getScreenName() {
        int i = stepCounter + 59;
        stepIndex = i % 128;
        int i2 = i % 2;
        // Any value other than FIRST, including a null category, selects the second-ID tutorial
        // screen.
        if (this.idCategory != IdCategory.FIRST) {
            ScreenName screenName = ScreenName.TUTORIAL_FRONT_SECOND_ID;
            int i3 = stepCounter + 65;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
            return screenName;
        }
        return ScreenName.FRONT_ID_CAPTURE_TUTORIAL;
    }

    @Override
    public Modules getModule() {
        int i = stepIndex + 35;
        stepCounter = i % 128;
        // stepIndex is odd, so i is even and the method reaches the second return; both returns
        // give Modules.ID.
        if (i % 2 != 0) {
            Modules modules = Modules.ID;
            int i2 = 88 / 0;
            return modules;
        }
        return Modules.ID;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        // Returns true in every case; the counter steps don't affect the result.
        int i = stepIndex + 113;
        stepCounter = i % 128;
        int i2 = i % 2;
        int i3 = stepCounter + 95;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    private void goToNextPage() {
        int i = stepIndex + 63;
        stepCounter = i % 128;
        int currentItem;
        // stepIndex is odd, so i is even and the else branch runs, comparing against getCount() -
        // 1.
        if (i % 2 != 0) {
            currentItem = binding.viewPager.getCurrentItem();
            if (currentItem != adapter.getCount() + 1) {
                binding.viewPager.setCurrentItem(currentItem + 1);
                return;
            }
        } else {
            currentItem = binding.viewPager.getCurrentItem();
            // Example: with four pages, items 0 to 2 advance by one and item 3 falls through to
            // leave the tutorial.
            if (currentItem != adapter.getCount() - 1) {
                binding.viewPager.setCurrentItem(currentItem + 1);
                return;
            }
        }
        // Reached only from the last page: starts validation and records a continue event.
        navigateTo(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        int i5 = stepCounter + 29;
        stepIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Same exit as the last page of goToNextPage, but reached from any page through the skip
     * button.
     */
    private void continueToValidation() {
        int i = stepIndex + 103;
        stepCounter = i % 128;
        int i2 = i % 2;
        navigateTo(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        int i3 = stepIndex + 107;
        stepCounter = i3 % 128;
        // stepIndex is odd, so i3 is even and this branch is not entered.
        if (i3 % 2 != 0) {
            int i4 = 66 / 0;
        }
    }

    /**
     * Back moves one page left, and only the first page offers a way out of the tutorial.
     */
    @Override
    public void onBackPressed() {
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem == 0) {
            int i = stepCounter + 63;
            stepIndex = i % 128;
            int i2 = i % 2;
            // handleExit receives a listener; when it is invoked, navigateTo(false) disables both
            // buttons and reports a cancelled result through the presenter.
            handleExit((dialogInterface, which) -> {
                int i4 = stepCounter + 15;
                stepIndex = i4 % 128;
                int i5 = i4 % 2;
                navigateTo(false);
                int i6 = stepCounter + 105;
                stepIndex = i6 % 128;
                int i7 = i6 % 2;
            });
            int i4 = stepIndex + 85;
            stepCounter = i4 % 128;
            // stepIndex is odd, so i4 is even and the method returns here.
            if (i4 % 2 != 0) {
                throw null;
            }
            return;
        }
        // On any later page Back moves to the previous page instead of leaving.
        binding.viewPager.setCurrentItem(currentItem - 1);
    }

    /**
     * success true starts the validation activity and closes this one; success false only reports
     * cancellation.
     */
    private void navigateTo(boolean success) {
        int i = stepIndex + 29;
        stepCounter = i % 128;
        int i2 = i % 2;
        // Both buttons are disabled first on both paths, so another tap can't start a second
        // navigation while this one runs.
        disableButtons();
        if (success) {
            // Explicit intent to the class chosen in onCreate, which is never null at this point.
            Intent intent = new Intent(this, validationClass);
            // The phase is added only when set, so the receiving activity sees no such extra
            // otherwise.
            if (this.validationPhase != null) {
                int i3 = stepCounter + 77;
                stepIndex = i3 % 128;
                Object phaseKey;
                // stepCounter is even, so i3 is odd and the else branch builds the phase key.
                if (i3 % 2 == 0) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char phaseChar = (char) ((maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1) * 1);
                    int phaseLength = 67 >>> Color.alpha(0);
                    int phaseOffset = 13247 << Color.argb(1, 0, 0, 0);
                    Object[] phaseResult = new Object[1];
                    decryptString(phaseChar, phaseLength, phaseOffset, phaseResult);
                    phaseKey = phaseResult[0];
                } else {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char phaseChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int phaseLength = Color.alpha(0) + 22;
                    int phaseOffset = Color.argb(0, 0, 0, 0) + 147;
                    Object[] phaseResult = new Object[1];
                    decryptString(phaseChar, phaseLength, phaseOffset, phaseResult);
                    phaseKey = phaseResult[0];
                }
                intent.putExtra(((String) phaseKey).intern(), this.validationPhase);
            }

            // The other six settings from onCreate are added next, each under a key built through
            // decryptString; category, uxMode and scanStep can be null and are put as null.
            char categoryChar = (char) KeyEvent.getDeadChar(0, 0);
            int categoryLength = 15 - View.MeasureSpec.getMode(0);
            int categoryOffset = Gravity.getAbsoluteGravity(0, 0);
            Object[] categoryKey = new Object[1];
            decryptString(categoryChar, categoryLength, categoryOffset, categoryKey);
            intent.putExtra(((String) categoryKey[0]).intern(), this.idCategory);

            char recognitionChar = (char) (View.resolveSize(0, 0) + 30279);
            int recognitionLength = 31 - MotionEvent.axisFromString("");
            float minVolume = AudioTrack.getMinVolume();
            int recognitionOffset = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] recognitionKey = new Object[1];
            decryptString(recognitionChar, recognitionLength, recognitionOffset, recognitionKey);
            intent.putExtra(((String) recognitionKey[0]).intern(), this.recognitionEnabled);

            char maskChar = (char) TextUtils.indexOf("", "", 0, 0);
            int maskLength = 32 - (ViewConfiguration.getTouchSlop() >> 8);
            int maskOffset = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] maskKey = new Object[1];
            decryptString(maskChar, maskLength, maskOffset, maskKey);
            intent.putExtra(((String) maskKey[0]).intern(), this.maskEnabled);

            char uxModeChar = (char) (39312 - Gravity.getAbsoluteGravity(0, 0));
            int uxModeLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
            int uxModeOffset = 79 - TextUtils.getOffsetAfter("", 0);
            Object[] uxModeKey = new Object[1];
            decryptString(uxModeChar, uxModeLength, uxModeOffset, uxModeKey);
            intent.putExtra(((String) uxModeKey[0]).intern(), this.uxMode);

            char scanStepChar = (char) (60722 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int scanStepLength = 13 - TextUtils.getOffsetAfter("", 0);
            int scanStepOffset = 101 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] scanStepKey = new Object[1];
            decryptString(scanStepChar, scanStepLength, scanStepOffset, scanStepKey);
            intent.putExtra(((String) scanStepKey[0]).intern(), this.scanStep);

            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char spoofChar = (char) (62672 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int spoofLength = 13 - View.MeasureSpec.getSize(0);
            int spoofOffset = TextUtils.getOffsetBefore("", 0) + 114;
            Object[] spoofKey = new Object[1];
            decryptString(spoofChar, spoofLength, spoofOffset, spoofKey);
            intent.putExtra(((String) spoofKey[0]).intern(), this.spoofEnabled);

            // finish() after startActivity takes the tutorial off the back stack, so Back in the
            // validation screen does not return here.
            startActivity(intent);
            finish();
            int i3 = stepCounter + 75;
            stepIndex = i3 % 128;
            // stepCounter is even, so i3 is odd and the first return is skipped.
            if (i3 % 2 == 0) {
                int i4 = 53 / 0;
                return;
            }
            return;
        }
        // Cancellation path: the buttons are already disabled, and the presenter reports the
        // cancelled result.
        this.mPresenter.submitCancelledResult();
    }

    /**
     * Turns both buttons off; nothing in the shown code turns them back on.
     */
    private void disableButtons() {
        int i = stepIndex + 61;
        stepCounter = i % 128;
        int i2 = i % 2;
        binding.nextButton.setEnabled(false);
        binding.skipButton.setEnabled(false);
        int i3 = stepCounter + 125;
        stepIndex = i3 % 128;
        // stepCounter is even, so i3 is odd and the check is false.
        if (i3 % 2 == 0) {
            int i4 = 84 / 0;
        }
    }

    public static int encodedDataSeed;

    /**
     * Byte source that unpackString reads; initConstants assigns it during static initialization.
     */
    public static byte[] encodedData;
    private static int ndefCrLfLength;
    private static int palestineRegion;
    /**
     * stepCounter starts even and stepIndex odd. Each update sets one from the other plus an odd
     * constant, reduced modulo 128, so stepCounter stays even and stepIndex odd. Checks on
     * stepCounter + odd therefore see odd values, and checks on stepIndex + odd see even ones; an
     * even increment anywhere would flip that parity and send later checks the other way.
     */
    private static int stepCounter;
    private static int stepIndex;
    /**
     * Character table that decryptString reads, starting at the offset its caller passes.
     */
    private static char[] segmentRegion;
    /**
     * Passed unchanged as the third argument to the second helper for every character.
     */
    private static long segmentToken;

    /**
     * Decodes an obfuscated string of the given length into result[0], using helper methods looked up by reflection.
     */
    private static void decryptString(char key, int length, int offset, Object[] result) {
        // Everything is wrapped so that any Throwable, checked or not, leaves through sneakyThrow
        // without a throws clause.
        try {
            // The holder is passed to the third helper, and that call is how the loop moves on:
            // nothing else in the loop body assigns position.index.
            IndexHolder position = new IndexHolder();
            long[] decoded = new long[length];
            position.index = 0;
            int i = ndefCrLfLength + 25;
            palestineRegion = i % 128;
            int i2 = i % 2;
            while (position.index < length) {
                int i3 = ndefCrLfLength + 123;
                palestineRegion = i3 % 128;
                // ndefCrLfLength is private and set only to 0, so i3 is 123, odd, and every
                // character takes the second path below.
                if (i3 % 2 == 0) {
                    int slot = position.index;
                    char source = segmentRegion[offset >>> position.index];
                    long mixed;
                    try {
                        Object[] args = {(int) source};
                        Object method = Entries.methods.get(809665822);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) Entries.loadClass((char) ((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) - 1), 75 - AndroidCharacter.getMirror('0'),
                                    -16776709 - Color.rgb(0, 0, 0));
                            byte b = (byte) -1;
                            byte b2 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            unpackString(b, b2, (byte) (b2 + 1), name);
                            method = loaded.getMethod((String) name[0], int.class);
                            Entries.methods.put(809665822, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long step = position.index;
                    long token = segmentToken;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = token;
                        args[1] = step;
                        args[0] = mixed;
                        Object method = Entries.methods.get(-477442310);
                        if (method == null) {
                            char loaderChar = (char) Color.green(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loaded = (Class) Entries.loadClass(loaderChar,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 24,
                                    Gravity.getAbsoluteGravity(0, 0) + 431);
                            byte b = (byte) -1;
                            byte b2 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            unpackString(b, b2, (byte) b2, name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            Entries.methods.put(-477442310, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[slot] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = Entries.methods.get(1575965699);
                        if (method == null) {
                            method = ((Class) Entries.loadClass((char) View.resolveSize(0, 0),
                                    42 - Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0) + 1551))
                                    .getMethod("", Object.class, Object.class);
                            Entries.methods.put(1575965699, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    continue;
                }
                int slot = position.index;
                // Reads the source character at offset plus the current index.
                char source = segmentRegion[offset + position.index];
                long mixed;
                try {
                    Object[] args = {(int) source};
                    // Each helper is looked up once per id: on a cache miss the class comes from
                    // Entries.loadClass and the method name from unpackString, and the Method is
                    // stored in Entries.methods for later calls.
                    Object method = Entries.methods.get(809665822);
                    if (method == null) {
                        Class loaded = (Class) Entries.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), Color.blue(0) + 27, 507 - TextUtils.getTrimmedLength(""));
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        unpackString(b, b2, (byte) (b2 + 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        Entries.methods.put(809665822, method);
                    }
                    // The first helper turns the source character into a long that feeds the
                    // second helper.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original; a null cause means the failure
                    // came from the lookup or invoke itself.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long step = position.index;
                long token = segmentToken;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = token;
                    args[1] = step;
                    // Argument order follows the looked-up signature: the first helper's result,
                    // the index, segmentToken, then the key char widened to int.
                    args[0] = mixed;
                    Object method = Entries.methods.get(-477442310);
                    if (method == null) {
                        Class loaded = (Class) Entries.loadClass((char) (android.os.Process.myPid() >> 22),
                                25 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                Gravity.getAbsoluteGravity(0, 0) + 431);
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        unpackString(b, b2, (byte) b2, name);
                        method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        Entries.methods.put(-477442310, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The slot was captured before the call, so the value lands at the index it was
                // computed for.
                decoded[slot] = value;
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Object method = Entries.methods.get(1575965699);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) Entries.loadClass((char) (packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41,
                                (ViewConfiguration.getTapTimeout() >> 16) + 1550))
                                .getMethod("", Object.class, Object.class);
                        Entries.methods.put(1575965699, method);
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
            // Second pass narrows each decoded long to a char, which keeps its low 16 bits.
            char[] chars = new char[length];
            position.index = 0;
            while (position.index < length) {
                chars[position.index] = (char) (int) decoded[position.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    Object method = Entries.methods.get(1575965699);
                    if (method == null) {
                        char loaderChar = (char) Color.green(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) Entries.loadClass(loaderChar,
                                43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1549))
                                .getMethod("", Object.class, Object.class);
                        Entries.methods.put(1575965699, method);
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
            // The caller reads the string from result[0] and interns it.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable as it is, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short string from encodedData into result[0].
     */
    private static void unpackString(byte base, int count, short seed, Object[] result) {
        byte[] data = encodedData;
        // Output size is count * 4 + 1; the decryptString callers pass count 0, so the result is
        // one byte long and encodedData is never indexed.
        int length = count * 4 + 1;
        // The first byte comes only from seed; each later byte is the previous one minus the next
        // data byte.
        int value = seed * 3 + 113;
        int index = base + 4;
        byte[] bytes = new byte[length];
        int position;
        // When data is null, the start value is derived from index and the size instead of from
        // seed.
        if (data == null) {
            int size;
            length = size = length;
            position = 0;
            value = index + -size;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            // Returns as soon as length bytes are written, so data is read only for bytes after
            // the first.
            if (next == length) {
                // This String constructor puts each byte in the low 8 bits of a char with a high
                // byte of 0.
                result[0] = new String(bytes, 0);
                return;
            }
            // index was already incremented at the top of the loop, so reading starts at base + 5.
            byte delta = data[index];
            position = next;
            value += -delta;
        }
    }

    /**
     * Called first from the static block, so encodedData is set before any decryptString call can
     * reach unpackString.
     */
    static void initConstants() {
        encodedData = new byte[]{};
        encodedDataSeed = 172;
    }

    /**
     * Type erasure removes the cast to T, so the Throwable is thrown unchanged, and the compiler
     * accepts checked exceptions without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before onCreate can call decryptString.
        initConstants();
        ndefCrLfLength = 0;
        palestineRegion = 1;
        // Starting values that set the parity rule: stepCounter even, stepIndex odd.
        stepCounter = 0;
        stepIndex = 1;
        segmentRegion = new char[]{};
        segmentToken = 1291541649055205758L;
    }
}
