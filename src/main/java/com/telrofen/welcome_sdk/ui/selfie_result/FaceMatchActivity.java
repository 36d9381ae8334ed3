/*
 * Shows the outcome of comparing a captured selfie against an ID or NFC face image, then hands a
 * FaceMatchResult to the injected presenter. onCreate reads the intent extras, loads both images
 * and starts a background face-processing request. Its callbacks store the scores and flags, then
 * drive hideViews, a slide animation and scheduleResult, which reveals the match and liveness
 * banners on timed steps before publish or publishError runs. The scores, flags and submitOnly are
 * instance state shared by these later steps, and isMatched turns them into the pass decision.
 * Static helpers rebuild intent keys, log text and animator property names at runtime from tables
 * filled in the static initializer, calling helper methods through a reflective cache.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.binding.AutoCaptureSettings;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.a.b.CipherState;
import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as the view half of the face match contract, and the presenter receives every result this
 * screen produces.
 */
public class FaceMatchActivity extends BaseActivity implements FaceMatchContract.View {
    /**
     * Byte deltas that methodName adds up into a method name, reading from index four onward.
     */
    public static byte[] methodNameData;
    /**
     * Base value that decodeString passes to methodName; it subtracts one and three from it to get
     * the other two names.
     */
    public static int methodNameBase;
    /**
     * Source characters whose window decodeKey copies out after running each one through a
     * substitution call.
     */
    private static char[] keyTable;
    /**
     * Grid of characters that decodeString indexes as row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Raw width value; decodeString runs it through the same substitution call before using it as
     * the grid width.
     */
    private static char cipherWidth;

    static {
        // Both initializers run when the class loads, so the tables are filled before onCreate can
        // call a decoder.
        initMethodNames();
        initTables();
    }

    /**
     * Inflated in onCreate; every view access below goes through it, so no other method may run
     * before setContentView.
     */
    private AutoCaptureSettings binding;
    /**
     * Copied from the response; it controls whether showResult reveals the matchFlag view and is
     * also passed on in the published result.
     */
    private boolean matchFlag;
    @Inject
    FaceMatchPresenter faceMatchPresenter;
    private String resultId;
    private IdCategory idCategory;
    /**
     * Holds the processing request and the timed result chain; onDestroy clears it so neither
     * callback touches views after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When set, the slide animation is skipped and the last pause before publishing grows from one
     * to three seconds.
     */
    private boolean submitOnly = false;
    private boolean retryAllowed = true;
    /**
     * Set when the selfie file cannot be decoded; scheduleResult then leaves the liveness banner
     * unchanged.
     */
    private boolean recognitionDone = false;
    /**
     * Taken from the intent with a default of true; the matchFlag view appears only when this is
     * also true.
     */
    private boolean showExtra = true;
    private boolean resultFlag;
    /**
     * The three scores hold -1 after a failed request, so every threshold check below fails for
     * them.
     */
    private double faceScore;
    private double spoofScore;
    private double maskScore;
    /**
     * Chooses the ID image source, which score decides the match, the processing title and the
     * failure text.
     */
    private FaceMatch.MatchType faceMatchType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // BaseActivity setup must run before the binding is inflated and the content view is set.
        super.onCreate(savedInstanceState);
        this.binding = AutoCaptureSettings.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Injection happens here, after the content view is set and before the presenter is first
        // used.
        DaggerFaceMatchComponent.builder().incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent()).faceMatchPresenterModule(new FaceMatchPresenterModule(this)).build().inject(this);
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            this.submitOnly = true;
            this.binding.processingView.setVisibility(View.VISIBLE);
            this.binding.headerView.setVisibility(View.INVISIBLE);
            ((ConstraintLayout.LayoutParams) this.binding.contentView.getLayoutParams()).topToBottom = this.binding.submitOnlyResultIcon.getId();
            this.binding.contentView.requestLayout();
        }
        // Each extra key is rebuilt at runtime into a one-slot array, then interned before use.
        Object[] idCategoryKey = new Object[1];
        decodeKey("", false, new int[]{}, idCategoryKey);
        this.idCategory = (IdCategory) getIntent().getSerializableExtra(((String) idCategoryKey[0]).intern());
        Object[] retryKey = new Object[1];
        decodeString((byte) 8, 17, "", retryKey);
        this.retryAllowed = getIntent().getBooleanExtra(((String) retryKey[0]).intern(), true);
        Object[] showExtraKey = new Object[1];
        decodeString((byte) 2, 19, "", showExtraKey);
        this.showExtra = getIntent().getBooleanExtra(((String) showExtraKey[0]).intern(), true);
        Object[] matchTypeKey = new Object[1];
        decodeKey("", true, new int[]{}, matchTypeKey);
        this.faceMatchType = (FaceMatch.MatchType) getIntent().getSerializableExtra(((String) matchTypeKey[0]).intern());
        IncodeWelcomeRepository repo = getRepo();
        String selfie = repo.getCroppedSelfiePath();
        String nfcfaceLocation = repo.getNfcSelfiePath();
        String idFace;
        // A second ID uses the face crop from that ID's front side; every other category uses the
        // first ID's crop.
        if (this.idCategory == IdCategory.SECOND) {
            idFace = repo.getFrontSecondIdFaceCropPath();
        } else {
            idFace = repo.getFrontIdFaceCropPath();
        }
        // The request starts before the images load, but its callbacks are posted to the main
        // thread, so they cannot run until onCreate has returned.
        fetchFaceMatch();
        // An NFC match replaces the ID crop with the face image read over NFC and swaps the
        // processing title.
        if (this.faceMatchType == FaceMatch.MatchType.NFC) {
            this.binding.processingTitle.setText(R.string.onboard_sdk_recognition_result_nfc);
            idFace = nfcfaceLocation;
        }
        // decodeFile returns null for a missing or unreadable file; in that case a warning is
        // logged and a placeholder marker is shown.
        Bitmap idFaceBmp = BitmapFactory.decodeFile(idFace);
        if (idFaceBmp != null) {
            this.binding.idFaceImage.setImageBitmap(idFaceBmp);
        } else {
            Object[] message = new Object[1];
            decodeKey("", false, new int[]{}, message);
            if (this.faceMatchType == FaceMatch.MatchType.NFC) {
                // For NFC the message slot is decoded again, so the later value overwrites the
                // first.
                decodeKey("", false, new int[]{}, message);
            }
            Object[] format = new Object[1];
            decodeString((byte) 121, 16, "", format);
            Timber.w(((String) format[0]).intern(), ((String) message[0]).intern());
            this.binding.idFaceMissingView.setVisibility(View.VISIBLE);
        }
        Bitmap selfieBmp = BitmapFactory.decodeFile(selfie);
        // Without a selfie, the screen keeps the placeholder and returns early, yet the request
        // started above still delivers a result.
        if (selfieBmp == null) {
            Object[] warning = new Object[1];
            decodeString((byte) 112, 25, "", warning);
            Timber.w(((String) warning[0]).intern());
            this.binding.selfieMissingView.setVisibility(View.VISIBLE);
            this.recognitionDone = true;
            return;
        }
        this.binding.selfieImage.setImageBitmap(selfieBmp);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.FACE_MATCH;
    }

    @Override
    public Modules getModule() {
        return Modules.FACE_MATCH;
    }

    @Override
    public boolean isScreenCloseable() {
        // The screen cannot be dismissed by its own close control; leaving goes through
        // onBackPressed.
        return false;
    }

    @Override
    public void onBackPressed() {
        // handleExit receives a click listener; when it fires, a USER_CANCELLED result with -1
        // scores and no match is published.
        handleExit((dialog, which) -> this.faceMatchPresenter.publishResult(new FaceMatchResult(ResultCode.USER_CANCELLED, null, -1.0d, -1.0d, -1.0d, null, this.idCategory, false, null, false)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending request and any timed steps, which stops later view
        // updates and result publishing.
        this.disposables.clear();
    }

    private void fetchFaceMatch() {
        // The flag passed to processFace is true only for a second ID; work runs on the io
        // scheduler and results come back on the main thread.
        this.disposables.add(getRepo().processFace(this.faceMatchType, this.idCategory == IdCategory.SECOND).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            this.matchFlag = response.getMatchFlag();
            this.resultFlag = response.getResultFlag();
            this.resultId = response.getResultId();
            this.faceScore = response.getFaceScore();
            this.spoofScore = response.getSpoofScore();
            this.maskScore = response.getMaskScore();
            // On success the stored scores feed isMatched, showLiveness and publish.
            loadResult();
        }, error -> {
            // On failure the state is reset to sentinels and the error is carried through the
            // animation, so the flow still ends with publishError.
            this.matchFlag = false;
            this.resultFlag = false;
            this.resultId = null;
            this.faceScore = -1.0d;
            this.spoofScore = -1.0d;
            this.maskScore = -1.0d;
            hideAndAnimate(error);
        }));
    }

    private void loadResult() {
        // A null throwable marks the success path for scheduleResult.
        hideAndAnimate(null);
    }

    private void hideAndAnimate(Throwable error) {
        hideViews();
        showAnimation(error);
    }

    private void hideViews() {
        // INVISIBLE rather than GONE keeps the layout from shifting while the images animate.
        this.binding.processingIndicator.setVisibility(View.INVISIBLE);
        this.binding.processingTitle.setVisibility(View.INVISIBLE);
    }

    private void showAnimation(Throwable error) {
        // Submit-only mode has no image pair to slide together, so it goes straight to the timed
        // result.
        if (this.submitOnly) {
            scheduleResult(error);
            return;
        }
        // Moves both images towards the gap between them
        int right = this.binding.leftImageContainer.getRight();
        // The offset is half the left container's width plus half the gap; for example left 0,
        // right 200 and a right container starting at 300 give 100 + 50 = 150.
        int dest = (right - this.binding.leftImageContainer.getLeft()) / 2 + (this.binding.rightImageContainer.getLeft() - right) / 2;
        Object[] leftProperty = new Object[1];
        decodeString((byte) 107, 12, "", leftProperty);
        // Both slide animators get the same decoded property, so the left container moves by +dest
        // and the right one by -dest toward each other.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(this.binding.leftImageContainer, ((String) leftProperty[0]).intern(), dest);
        Object[] rightProperty = new Object[1];
        decodeString((byte) 107, 12, "", rightProperty);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(this.binding.rightImageContainer, ((String) rightProperty[0]).intern(), -dest);
        Object[] fadeProperty = new Object[1];
        decodeKey("", true, new int[]{}, fadeProperty);
        // The right container also goes from 1.0 to 0.5 on a third property during the same
        // second.
        ObjectAnimator a3 = ObjectAnimator.ofFloat(this.binding.rightImageContainer, ((String) fadeProperty[0]).intern(), 1.0f, 0.5f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a1, a2, a3);
        set.setDuration(1000L);
        final Throwable th = error;
        Animator.AnimatorListener r0 = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the result is scheduled either way.
                FaceMatchActivity.this.scheduleResult(th);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        set.addListener(r0);
        set.start();
    }

    private void scheduleResult(final Throwable error) {
        // Steps run in order: show the match result now, wait one second, show liveness, wait one
        // or three seconds, then publish; the error callback publishes an error if a UI step
        // throws.
        this.disposables.add(Completable.fromAction(() -> showResult(isMatched(), this.matchFlag))
                .delay(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
                    if (this.recognitionDone) {
                        return;
                    }
                    // Liveness passes at a spoof score of at least 0.6f widened to double, so the
                    // -1 sentinel always shows the failed banner.
                    showLiveness(this.spoofScore >= 0.6000000238418579d);
                }))
                .delay(this.submitOnly ? 3L : 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Even after a failed request the banners still appear with failing values
                    // before the error is published.
                    if (error != null) {
                        publishError(error);
                    } else {
                        publish();
                    }
                }, this::publishError));
    }

    private boolean isMatched() {
        // Combined matching needs all three scores at or above the threshold; for example face
        // 0.9, spoof 0.7 and mask 0.5 fail on mask alone.
        if (this.faceMatchType == FaceMatch.MatchType.ID_AND_NFC) {
            return this.faceScore >= 0.6000000238418579d && this.spoofScore >= 0.6000000238418579d && this.maskScore >= 0.6000000238418579d;
        }
        // Other types use one score chosen by scoreFor, compared with the same 0.6f threshold.
        return scoreFor(this.faceMatchType) >= 0.6000000238418579d;
    }

    private double scoreFor(FaceMatch.MatchType matchType) {
        // NFC is judged on spoofScore; ID and any other type are judged on faceScore.
        switch (matchType) {
            case NFC:
                return this.spoofScore;
            default:
                return this.faceScore;
        }
    }

    /**
     * The second parameter receives matchFlag from scheduleResult.
     */
    private void showResult(boolean matched, boolean includeFakeResult) {
        int color;
        int icon;
        int text;
        if (this.submitOnly) {
            this.binding.submitOnlyResultIcon.setVisibility(View.VISIBLE);
        }
        this.binding.processingView.setVisibility(View.INVISIBLE);
        this.binding.resultBackground.setVisibility(View.VISIBLE);
        this.binding.resultIcon.setVisibility(View.VISIBLE);
        // The missing-image placeholders are hidden once a result is shown, even when the image
        // was not found.
        this.binding.idFaceMissingView.setVisibility(View.INVISIBLE);
        this.binding.selfieMissingView.setVisibility(View.INVISIBLE);
        if (matched) {
            color = R.color.onboard_sdk_state_success;
            icon = R.drawable.onboard_sdk_check;
            text = R.string.onboard_sdk_recognition_result_success;
        } else {
            color = R.color.onboard_sdk_BackgroundDark;
            icon = R.drawable.onboard_sdk_denied;
            // Only the ID type gets the ID failure text; NFC and the combined type both get the
            // NFC one.
            text = this.faceMatchType == FaceMatch.MatchType.ID ? R.string.onboard_sdk_recognition_result_fail_id : R.string.onboard_sdk_recognition_result_fail_nfc;
        }
        this.binding.resultBackground.setBackgroundColor(getResources().getColor(color));
        this.binding.resultIcon.setImageResource(icon);
        // The submit-only icon is updated in every mode, but it is only made visible in
        // submit-only mode.
        this.binding.submitOnlyResultIcon.setImageResource(icon);
        this.binding.resultText.setText(text);
        if (includeFakeResult && this.showExtra) {
            this.binding.matchFlag.setVisibility(View.VISIBLE);
        }
    }

    private void showLiveness(boolean retry) {
        // The parameter is true when liveness passed, which selects the success text, check icon
        // and success color.
        if (retry) {
            this.binding.livenessText.setText(R.string.onboard_sdk_recognition_result_liveness_success);
            this.binding.livenessText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.onboard_sdk_check_white, 0, 0, 0);
            this.binding.livenessBackground.setBackgroundResource(R.color.onboard_sdk_state_success);
            return;
        }
        this.binding.livenessText.setText(R.string.onboard_sdk_recognition_result_liveness_failed);
        this.binding.livenessText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.onboard_sdk_x_white, 0, 0, 0);
        this.binding.livenessBackground.setBackgroundResource(R.color.onboard_sdk_state_destructive);
    }

    private void publish() {
        FaceMatchResult result;
        // Test mode publishes EMULATOR_DETECTED with sentinel scores and no match, whatever the
        // request returned.
        if (IncodeWelcome.getInstance().isTestMode()) {
            result = new FaceMatchResult(ResultCode.EMULATOR_DETECTED, null, -1.0d, -1.0d, -1.0d, null, this.idCategory, false, null, false);
        } else {
            // The match decision is recomputed here with the same isMatched rule that chose the
            // banner.
            result = new FaceMatchResult(ResultCode.SUCCESS, null, this.faceScore, this.spoofScore, this.maskScore, Boolean.valueOf(isMatched()), this.idCategory, this.matchFlag, this.resultId, this.resultFlag);
        }
        this.faceMatchPresenter.publishResult(result);
    }

    private void publishError(Throwable error) {
        // Uses the two-argument result form, which carries only the code and the throwable.
        this.faceMatchPresenter.publishResult(new FaceMatchResult(ResultCode.ERROR, error));
    }

    // Looks up a decoder method through the shared cache and calls it, rethrowing the cause of a failed call
    private static Object invokeDecoder(int cacheKey, char seed, int length, int offset, String name, Class<?>[] parameterTypes, Object... args) throws Throwable {
        try {
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(seed, length, offset)).getMethod(name, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            // A null receiver means the looked-up method must be static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps a thrown exception in InvocationTargetException; rethrowing its
            // cause lets callers see the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Decodes a string from the key table; params hold offset, length, shift and rotation
    private static void decodeKey(String data, boolean reverse, int[] params, Object[] out) {
        try {
            // A null data string skips the chained per-character pass further down.
            byte[] flags = data != null ? data.getBytes("") : null;
            DecodeCounter counter = new DecodeCounter();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyTable;
            if (table != null) {
                char[] substituted = new char[table.length];
                // Each table character goes through the substitution helper before the window is
                // copied, so the copied values come from the substituted table.
                for (int i = 0; i < table.length; i++) {
                    substituted[i] = (Character) invokeDecoder(1641158699, (char) 0, 27, 1378, "", new Class<?>[]{int.class}, (int) table[i]);
                }
                table = substituted;
            }
            char[] chars = new char[length];
            // The window starts at offset and must fit inside the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                Object[] advanceName = new Object[1];
                methodName((byte) 0, (byte) 0, (byte) 0, advanceName);
                char[] decoded = new char[length];
                counter.index = 0;
                char previous = '\0';
                // The advance call moves counter.index forward
                while (counter.index < length) {
                    int position = counter.index;
                    if (flags[counter.index] == 1) {
                        // Each output character depends on its input and on the previous decoded
                        // character; the flag byte at that position chooses which of two helpers
                        // does this.
                        decoded[position] = (Character) invokeDecoder(1351367547, (char) 48301, 33, 1592, "", new Class<?>[]{int.class, int.class}, (int) chars[counter.index], (int) previous);
                    } else {
                        decoded[position] = (Character) invokeDecoder(1415100984, (char) 0, 39, 1440, "", new Class<?>[]{int.class, int.class}, (int) chars[counter.index], (int) previous);
                    }
                    previous = decoded[counter.index];
                    invokeDecoder(169816153, (char) 34851, 43, 694, (String) advanceName[0], new Class<?>[]{Object.class, Object.class}, counter, counter);
                }
                chars = decoded;
            }
            // This rotates left by rotation places; for example "abcde" with rotation 2 becomes
            // "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Rotation happens before reversal and the shift comes last, and changing this order
            // changes the result.
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                for (int i = 0; i < length; i++) {
                    // Subtracts the shift from every character in the window.
                    chars[i] = (char) (chars[i] - params[2]);
                }
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave this method undeclared through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string that was enciphered pairwise against the cipher table
    private static void decodeString(byte key, int length, String data, Object[] out) {
        try {
            // For odd lengths the last input character is read directly, so input must hold at
            // least length characters.
            char[] input = data != null ? data.toCharArray() : null;
            CipherState state = new CipherState();
            Object[] substituteName = new Object[1];
            // The substitution helper's name comes from methodNameBase, and the locate and index
            // helpers below use base - 1 and base - 3.
            methodName((byte) methodNameBase, (byte) 0, (byte) 0, substituteName);
            char[] table = cipherTable;
            if (table != null) {
                char[] substituted = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    substituted[i] = (Character) invokeDecoder(-1665934710, (char) 0, 19, 1294, (String) substituteName[0], new Class<?>[]{int.class}, (int) table[i]);
                }
                table = substituted;
            }
            char width = (Character) invokeDecoder(-1665934710, (char) 0, 19, 1294, (String) substituteName[0], new Class<?>[]{int.class}, (int) cipherWidth);
            char[] output = new char[length];
            int pairLength;
            // An odd trailing character is only shifted by the key
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                Object[] locateName = new Object[1];
                methodName((byte) (methodNameBase - 1), (byte) 0, (byte) 0, locateName);
                Object[] indexName = new Object[1];
                methodName((byte) (methodNameBase - 3), (byte) 0, (byte) 0, indexName);
                state.position = 0;
                // Characters are taken two at a time, and the position always moves forward by
                // two.
                while (state.position < pairLength) {
                    state.first = input[state.position];
                    state.second = input[state.position + 1];
                    // A doubled pair is only shifted by the key and never looked up in the grid.
                    if (state.first == state.second) {
                        output[state.position] = (char) (state.first - key);
                        output[state.position + 1] = (char) (state.second - key);
                    } else {
                        // The locate call receives state and the width; the row and column fields
                        // read after it are set nowhere else in this method.
                        int located = (Integer) invokeDecoder(378437852, (char) 0, 19, 1091, (String) locateName[0],
                                new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class},
                                state, state, (int) width, state, state, (int) width, state, state, (int) width, state, state, (int) width, state);
                        // When the located value equals the second character's column, the first
                        // index comes from the index helper and the second is taken directly from
                        // row and column.
                        if (located == state.secondColumn) {
                            int firstIndex = (Integer) invokeDecoder(1198302090, (char) 0, 33, 456, (String) indexName[0],
                                    new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class, Object.class,
                                            int.class, int.class, Object.class, int.class, Object.class},
                                    state, state, (int) width, (int) width, state, state, (int) width, (int) width, state, (int) width, state);
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one to the left with wraparound; with
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two characters swap columns and keep their own rows,
                            // which picks the opposite corners of their rectangle.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.position] = table[firstIndex];
                            output[state.position + 1] = table[secondIndex];
                        }
                    }
                    state.position += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                // Every output character, including doubled pairs and the odd last one, is XORed
                // with the same fixed mask last.
                output[i] ^= 0x359a;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initTables() {
        // Both tables start empty, so the substitution loops in the decoders do no work.
        keyTable = new char[]{};
        cipherTable = new char[]{};
        cipherWidth = '\u267a';
    }

    // Builds a method name from methodNameData as running byte sums
    private static void methodName(int base, short start, int count, Object[] out) {
        // With start 0 the first delta read is data[4], because index is incremented before it is
        // used.
        int index = 3 - start * 3;
        int value = base + 99;
        // Every call here passes count 0, so the length is 1 and the loop writes one byte and
        // returns before reading data.
        int length = 1 - count * 4;
        byte[] data = methodNameData;
        byte[] bytes = new byte[length];
        int i = 0;
        if (data == null) {
            // With no data array the first byte comes from index and length instead of base.
            value = index + length;
        }
        while (true) {
            index++;
            bytes[i] = (byte) value;
            i++;
            if (i == length) {
                // The hibyte constructor with 0 turns each byte into a character with a zero high
                // byte.
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
        }
    }

    static void initMethodNames() {
        methodNameData = new byte[]{};
        // decodeString subtracts one and three from this, so it must stay at least three for those
        // bytes to keep the intended values.
        methodNameBase = 22;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
