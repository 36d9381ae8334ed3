/*
 * Shows the outcome of a user's verification: onCreate resolves four image files, wires the back
 * and report buttons, then loadResults runs one RxJava chain on the io scheduler that can download
 * and save cropped ID images, downloads two event reports and fetches the score. On the main
 * thread showResults fills the pager, face, avatar, name and title and keeps a UserScoreResult,
 * while handleError shows a toast and posts an error result. A stored result, or a cancel, is
 * posted to the show-results bus when the user leaves. File names, JSON keys and intent strings
 * come from static decoders that call reflectively looked-up methods cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.a.b.DecodeCursor;
import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.databinding.ResultsBinding;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.commons.SdkConstants;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.EventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ScoreResponse;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.results.common.SlidePagerAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResultsActivity extends BaseActivity {
    /**
     * Byte table that decodeMethodName reads to build helper method names; initDecoderTables fills
     * it from the static initializer.
     */
    public static byte[] methodNameBytes;
    /**
     * Set by initDecoderTables together with the name table.
     */
    public static int methodNameSeed;
    /**
     * decodeString XORs this key with a fixed constant and applies the result to every value the
     * reflective helper returns.
     */
    private static long decodeKey;
    /**
     * Branch selectors for decodeStringWithKey: the bytes flag is tested first, then the chars
     * flag, and the int-code branch runs only when both are false.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;
    /**
     * decodeStringWithKey passes this to a reflective helper to get the amount it subtracts from
     * every table lookup.
     */
    private static int charOffsetSeed;
    /**
     * decodeStringWithKey maps this table character by character through a reflective helper
     * before indexing into it; the static array itself is not replaced.
     */
    private static char[] alphabet;

    /**
     * Set in onCreate before any view is touched; every other method reaches its views through it.
     */
    private ResultsBinding binding;
    /**
     * Holds the loadResults subscription so onDestroy can dispose it and stop further callbacks
     * into a finished activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until showResults succeeds; onBackPressed posts it directly when it is set and asks for
     * exit confirmation otherwise.
     */
    private UserScoreResult lastResult;

    /**
     * Front, back, placeholder and face image files inside the repository's images directory,
     * resolved once in onCreate and passed to the pager adapter; placeholderFile is also loaded
     * into the face image view.
     */
    private File frontFile;
    private File backFile;
    private File placeholderFile;
    private File faceFile;
    /**
     * saveFirstReport and saveSecondReport fill these while the chain runs; each stays null until
     * its download emits, and openReport checks for that before using it.
     */
    private File firstReportFile;
    private File secondReportFile;

    static {
        // Runs first so the name table exists before any decode call made by instance code.
        initDecoderTables();
        // Keys and flags the decoders read; they are assigned only here and written nowhere else
        // in this class.
        decodeKey = 891711766039457757L;
        decodeFromChars = true;
        decodeFromBytes = true;
        charOffsetSeed = 1205533211;
        alphabet = new char[]{};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity is set up before the view binding is inflated and installed as the
        // content.
        super.onCreate(savedInstanceState);
        this.binding = ResultsBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());

        // All four image files live in this directory; FileUtils.getFile joins it with each
        // decoded name.
        File imagesDir = this.getRepo().getImagesDirectory();
        // The key for each decoded name is a constant adjusted by the sign (-1, 0 or 1) of a
        // platform call result; the same shape recurs throughout this class.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int resultsActivityIntB = 10453 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] resultsActivityArrObjs1 = new Object[1];
        decodeString("", resultsActivityIntB, resultsActivityArrObjs1);
        // The decoders return their string through out[0]; it is interned before use.
        String resultsActivityStrC = ((String) resultsActivityArrObjs1[0]).intern();
        this.frontFile = FileUtils.getFile(imagesDir, resultsActivityStrC);
        int resultsActivityIntE = ExpandableListView.getPackedPositionGroup(0L) + 127;
        Object[] resultsActivityArrObjs2 = new Object[1];
        decodeStringWithKey(null, resultsActivityIntE, null, "", resultsActivityArrObjs2);
        String resultsActivityStrF = ((String) resultsActivityArrObjs2[0]).intern();
        this.backFile = FileUtils.getFile(imagesDir, resultsActivityStrF);
        int resultsActivityIntH = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] resultsActivityArrObjs3 = new Object[1];
        decodeStringWithKey(null, resultsActivityIntH, null, "", resultsActivityArrObjs3);
        String resultsActivityStrI = ((String) resultsActivityArrObjs3[0]).intern();
        this.placeholderFile = FileUtils.getFile(imagesDir, resultsActivityStrI);
        int resultsActivityIntK = MotionEvent.axisFromString("") + 37562;
        Object[] resultsActivityArrObjs4 = new Object[1];
        decodeString("", resultsActivityIntK, resultsActivityArrObjs4);
        String resultsActivityStrL = ((String) resultsActivityArrObjs4[0]).intern();
        this.faceFile = FileUtils.getFile(imagesDir, resultsActivityStrL);

        // The toolbar back button reuses onBackPressed, so it posts results exactly as system back
        // does.
        this.binding.backButton.setOnClickListener(view -> this.onBackPressed());
        // The report button only opens the chooser; loadResults fills in the files it offers
        // later.
        this.binding.reportButton.setOnClickListener(view -> this.showProviderDialog());

        // Started last because showResults and setupPager read the file fields assigned above.
        this.loadResults();
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.SHOW_RESULTS;
    }

    @Override
    public Modules getModule() {
        return Modules.SHOW_RESULTS;
    }

    /**
     * Builds a strictly sequential chain: each flatMap starts only after the previous step emits,
     * so the image step, both report downloads and the score request run one after another, and an
     * error in any step skips the rest and reaches handleError.
     */
    private void loadResults() {
        // Only the cropped front and back ID images are requested.
        ImageType[] imagesToGet = new ImageType[] {ImageType.croppedFrontID, ImageType.croppedBackID};

        // Adding the subscription to disposables ties its lifetime to onDestroy.
        this.disposables.add(
                Observable.just(IncodeWelcome.getInstance()
                                .getInternalConfig()
                                .isDownloadImagesEnabled())
                        .flatMap(b -> {
                            // When image download is enabled, saveImages writes the images to disk
                            // as a side effect before the chain continues.
                            if (b) {
                                return this.getRepo()
                                        .getImages(imagesToGet, false)
                                        .doOnNext(this::saveImages);
                            } else {
                                // When downloads are disabled, a dummy value is emitted so the
                                // next flatMap still fires and the reports and score are still
                                // fetched.
                                return Observable.just(new Object());
                            }
                        })
                        .flatMap(o -> {
                            // Decodes the argument that names the first report to request.
                            int resultsActivityIntD = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] resultsActivityArrObjs1 = new Object[1];
                            decodeStringWithKey(
                                    null, resultsActivityIntD, null, "", resultsActivityArrObjs1);
                            String resultsActivityStrE = ((String) resultsActivityArrObjs1[0]).intern();
                            // Each report is saved into the downloads directory, and doOnNext
                            // keeps its file for the provider dialog.
                            return this.getRepo()
                                    .getEventReport(resultsActivityStrE, getRepo().getDownloadsDirectory())
                                    .doOnNext(this::saveFirstReport);
                        })
                        .flatMap(r -> {
                            // Same steps for the second report, which the provider dialog offers
                            // as its second entry.
                            int resultsActivityIntG = 127 - View.getDefaultSize(0, 0);
                            Object[] resultsActivityArrObjs1 = new Object[1];
                            decodeStringWithKey(
                                    null, resultsActivityIntG, null, "", resultsActivityArrObjs1);
                            String resultsActivityStrH = ((String) resultsActivityArrObjs1[0]).intern();
                            return this.getRepo()
                                    .getEventReport(resultsActivityStrH, getRepo().getDownloadsDirectory())
                                    .doOnNext(this::saveSecondReport);
                        })
                        .flatMap(r -> this.getRepo()
                                .getResults(IncodeWelcome.IDResultsFetchMode.ACCURATE ==
                                        IncodeWelcome.getInstance()
                                                .getInternalConfig()
                                                .getIdResultsFetchMode()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(this::fadeOutLoading)
                        .subscribe(this::showResults, this::handleError)
        );
    }

    /**
     * Runs on the io scheduler inside the chain; openReport reads the stored file later on the
     * main thread.
     */
    private void saveFirstReport(EventReport report) throws Exception {
        this.firstReportFile = report.getReportFile();
    }

    /**
     * Keeps the second provider's report file; openReport shows a toast instead while it is still
     * null.
     */
    private void saveSecondReport(EventReport report) throws Exception {
        this.secondReportFile = report.getReportFile();
    }

    /**
     * Called from the chain on the io scheduler; each image is written only when its base64 string
     * is non-null and non-empty, so a missing side is simply not written.
     */
    private void saveImages(ResponseGetImages imagesResponse) {
        // Save images to files
        String frontB64 = imagesResponse.getImage(ImageType.croppedFrontID);
        if (frontB64 != null && !frontB64.isEmpty()) {
            // The directory is fetched for each image and matches the one onCreate uses to resolve
            // the files the pager reads.
            File imageDirectory = this.getRepo().getImagesDirectory();
            int resultsActivityIntB = 10453 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] resultsActivityArrObjs1 = new Object[1];
            decodeString("", resultsActivityIntB, resultsActivityArrObjs1);
            String resultsActivityStrA = ((String) resultsActivityArrObjs1[0]).intern();
            BitmapUtils.saveBase64ImageToFile(
                    frontB64, imageDirectory, resultsActivityStrA);
        }

        String backB64 = imagesResponse.getImage(ImageType.croppedBackID);
        if (backB64 != null && !backB64.isEmpty()) {
            File imageDirectory = this.getRepo().getImagesDirectory();
            int resultsActivityIntC = 127 - View.combineMeasuredStates(0, 0);
            Object[] resultsActivityArrObjs1 = new Object[1];
            decodeStringWithKey(
                    null,
                    resultsActivityIntC,
                    null,
                    "",
                    resultsActivityArrObjs1);
            String resultsActivityStrA = ((String) resultsActivityArrObjs1[0]).intern();
            BitmapUtils.saveBase64ImageToFile(
                    backB64, imageDirectory, resultsActivityStrA);
        }
    }

    /**
     * Cross-fades loading and content: the content fade-in starts from onAnimationStart, so both
     * one-second animations run at the same time rather than one after the other.
     */
    private void fadeOutLoading() {
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1000);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                Animation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(1000);
                binding.contentView.startAnimation(fadeIn);
                binding.contentView.setVisibility(View.VISIBLE);
            }
            @Override public void onAnimationEnd(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
        });

        this.binding.loadingView.startAnimation(fadeOut);
        // Marked invisible at once; the running view animation keeps it drawn until the fade-out
        // ends, after which it stays hidden.
        this.binding.loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the main thread with the score from the chain; it fills the pager first, then the
     * header views, and last records the result that onBackPressed will post.
     */
    private void showResults(ScoreResponse scoreResponse) {
        // setupPager runs first; the Glide request that follows loads placeholderFile with memory
        // and disk caching both skipped, so the file's current contents are read, and shows the
        // bundled face drawable while loading.
        this.setupPager(scoreResponse);

        // Face
        Glide.with(this)
                .load(this.placeholderFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.onboard_sdk_placeholder_face)
                .into(this.binding.faceImageView);

        // The avatar icon and the title colour both come from the score's status.
        this.binding.avatarImageView.setImageResource(scoreResponse.getStatus().getAvatarIconResId());

        // When the repository has no first name (null or empty), the first word of the full name
        // is used instead.
        String fullName = this.getRepo().getFullName();
        String firstName = this.getRepo().getFirstName();
        if (firstName == null || firstName.isEmpty()) {
            firstName = StringUtils.getFirstWord(fullName);
        }
        this.binding.nameView.setName(fullName, firstName);
        this.binding.nameView.showFullName();

        this.binding.titleTextView.setTextColor(ContextCompat.getColor(this, scoreResponse.getStatus().getColorResId()));
        this.binding.titleTextView.setText(scoreResponse.getDisplayName(this));

        // Stored, not posted: this SUCCESS result reaches the show-results bus only when the user
        // leaves through onBackPressed.
        this.lastResult = new UserScoreResult(ResultCode.SUCCESS,
            null,
            scoreResponse.getDisplayName(this),
            scoreResponse.getStatus(),
            scoreResponse.getReason(),
            scoreResponse.getScore(),
            scoreResponse.getMatchRate(),
            scoreResponse.getTimestamp(),
            scoreResponse.getMetadata());
    }

    /**
     * The pager adapter gets the score and all four image files; the tab layout uses the same
     * adapter as its icon provider, so tabs and pages stay in step.
     */
    private void setupPager(ScoreResponse scoreResponse) {
        SlidePagerAdapter pagerAdapter =
                new SlidePagerAdapter(scoreResponse, this.frontFile, this.backFile,
                        this.placeholderFile, this.faceFile, this.getSupportFragmentManager());
        this.binding.viewPager.setAdapter(pagerAdapter);
        this.binding.tabLayout.setupWithViewPagerAndIconProvider(this.binding.viewPager, pagerAdapter);
    }

    /**
     * Maps the failure to a toast message and posts an ERROR result that carries the throwable;
     * the activity is not finished here.
     */
    private void handleError(Throwable error) {
        String message;

        long uptimeMillis = SystemClock.uptimeMillis();
        // A decoded log line is written before the error is classified.
        int resultsActivityIntB = 16478 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] resultsActivityArrObjs1 = new Object[1];
        decodeString("", resultsActivityIntB, resultsActivityArrObjs1);
        String resultsActivityStrC = ((String) resultsActivityArrObjs1[0]).intern();
        Timber.e(resultsActivityStrC);

        // HTTP errors start from the generic unknown-error text, which stays in place if reading
        // the body fails with an IOException.
        if (error instanceof HttpException) {
            message = this.getString(R.string.onboard_sdk_error_unknown_error);
            HttpException he = (HttpException) error;
            try {
                // The error body is parsed as JSON; a decoded field equal to 401 selects the
                // token-expired message, and otherwise another decoded field supplies the server's
                // own message.
                String errorBody = he.response().errorBody().string();
                JSONObject errorJson = new JSONObject(errorBody);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int resultsActivityIntE = 56310 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] resultsActivityArrObjs2 = new Object[1];
                decodeString(
                        "",
                        resultsActivityIntE,
                        resultsActivityArrObjs2);
                boolean resultsActivityBooleanF =
                        401 == errorJson.optInt(((String) resultsActivityArrObjs2[0]).intern());
                if (resultsActivityBooleanF) {
                    message = this.getString(R.string.onboard_sdk_error_token_expired);
                } else {
                    int resultsActivityIntH = 19139 - KeyEvent.keyCodeFromString("");
                    Object[] resultsActivityArrObjs3 = new Object[1];
                    decodeString("", resultsActivityIntH, resultsActivityArrObjs3);
                    String resultsActivityStrI = ((String) resultsActivityArrObjs3[0]).intern();
                    message = errorJson.optString(resultsActivityStrI);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                // A body that is not JSON is logged, and the exception's own message is shown
                // instead.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int resultsActivityIntK =
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
                Object[] resultsActivityArrObjs4 = new Object[1];
                decodeStringWithKey(
                        null,
                        resultsActivityIntK,
                        null,
                        "",
                        resultsActivityArrObjs4);
                String resultsActivityStrL = ((String) resultsActivityArrObjs4[0]).intern();
                Timber.e(e, resultsActivityStrL);
                message = error.getMessage();
            }
        } else if (error instanceof NoConnectivityException) {
            // Connectivity failures get the no-internet text; any other throwable gets the generic
            // server-error text.
            message = this.getString(R.string.onboard_sdk_no_internet_connection);
        } else {
            message = this.getString(R.string.onboard_sdk_unknown_server_error);
        }

        // Every error branch ends here, so each one both shows a toast and posts to the bus.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        IncodeWelcome.getInstance().getShowResultsBus().onNext(new UserScoreResult(ResultCode.ERROR, error));
    }

    /**
     * Entry order matters: index 0 opens the first downloaded report and index 1 the second,
     * matching the order of the two getEventReport calls in loadResults.
     */
    private void showProviderDialog() {
        String[] reports = {getString(R.string.onboard_sdk_provider_incode), getString(R.string.onboard_sdk_provider_nom151)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.onboard_sdk_choose_provider)
                .setItems(reports, (dialog, which) -> {
                    switch(which){
                        case 0: this.openReport(this.firstReportFile); break;
                        case 1: this.openReport(this.secondReportFile); break;
                        default: break;
                    }
                })
                .show();
    }

    /**
     * Opens a report in another app: the file is exposed through FileProvider under
     * SdkConstants.FILE_PROVIDER_AUTHORITY rather than as a raw path, and a null or missing file
     * shows a toast instead.
     */
    private void openReport(File report) {
        if (report != null && report.exists()) {
            Uri reportUri = FileProvider.getUriForFile(
                    this,
                    SdkConstants.FILE_PROVIDER_AUTHORITY,
                    report);

            int resultsActivityIntB = 127 - View.MeasureSpec.getMode(0);
            Object[] resultsActivityArrObjs1 = new Object[1];
            decodeStringWithKey(
                    null, resultsActivityIntB, null, "", resultsActivityArrObjs1);
            String resultsActivityStrC = ((String) resultsActivityArrObjs1[0]).intern();
            // Logs the content URI with a decoded format string.
            Timber.d(resultsActivityStrC, reportUri);

            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int resultsActivityIntE = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] resultsActivityArrObjs2 = new Object[1];
            decodeStringWithKey(
                    null,
                    resultsActivityIntE,
                    null,
                    "",
                    resultsActivityArrObjs2);
            String resultsActivityStrF = ((String) resultsActivityArrObjs2[0]).intern();
            // The intent action and the MIME type passed to setDataAndType are both decoded
            // strings.
            Intent i = new Intent(resultsActivityStrF);
            int resultsActivityIntH = View.resolveSize(0, 0) + 127;
            Object[] resultsActivityArrObjs3 = new Object[1];
            decodeStringWithKey(
                    null,
                    resultsActivityIntH,
                    null,
                    "",
                    resultsActivityArrObjs3);
            String resultsActivityStrI = ((String) resultsActivityArrObjs3[0]).intern();
            i.setDataAndType(reportUri, resultsActivityStrI);
            // setFlags replaces any flags already on the intent rather than adding to them.
            i.setFlags(67108865);
            // When no installed app can handle the intent, the ActivityNotFoundException is logged
            // and a toast reports that no app is available.
            try {
                this.startActivity(i);
            } catch (ActivityNotFoundException e) {
                int resultsActivityIntK = MotionEvent.axisFromString("") + 128;
                Object[] resultsActivityArrObjs4 = new Object[1];
                decodeStringWithKey(
                        null,
                        resultsActivityIntK,
                        null,
                        "",
                        resultsActivityArrObjs4);
                String resultsActivityStrL = ((String) resultsActivityArrObjs4[0]).intern();
                Timber.e(e, resultsActivityStrL);
                String message = this.getString(R.string.onboard_sdk_show_report_app_unavailable);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        } else {
            String message = this.getString(R.string.onboard_sdk_report_not_available);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.lastResult != null) {
            IncodeWelcome.getInstance().getShowResultsBus().onNext(this.lastResult);
            this.finish();
        } else {
            this.handleExit(this::onExitConfirmed);
        }
    }

    /**
     * Its signature matches DialogInterface.OnClickListener; it posts USER_CANCELLED before
     * finishing so the bus listener still receives a result.
     */
    private void onExitConfirmed(DialogInterface dialog, final int which) {
        IncodeWelcome.getInstance()
                .getShowResultsBus()
                .onNext(new UserScoreResult(ResultCode.USER_CANCELLED));
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending chain before the base teardown, which stops further
        // delivery to showResults, handleError and fadeOutLoading.
        this.disposables.clear();
        super.onDestroy();
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(String encoded, int key, Object[] out) {
        // Two passes: the first calls a reflective helper for each character and XORs its long
        // result with decodeKey mixed with a constant, the second narrows each value to a char;
        // any failure is rethrown unchecked through rethrow.
        try {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            // The cursor carries the key and the current index; the helpers receive it as their
            // object arguments.
            cursor.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            cursor.index = 0;
            // The loop never increments cursor.index itself; the advance helper invoked at the end
            // of each iteration has to move it, or the loop would not end.
            while (cursor.index < chars.length) {
                int index = cursor.index;
                char c = chars[cursor.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) c;
                    // Each helper method is looked up once by class and decoded name, then cached
                    // in ReflectionCache.cache under a fixed integer key, so later calls skip the
                    // lookup.
                    Object method = ReflectionCache.cache.get(1046202843);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(
                                (char) (30863 - AndroidCharacter.getMirror('0')),
                                Color.argb(0, 0, 0, 0) + 18,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 623);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) (zero | 0xb), zero, name);
                        method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1046202843, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // the cause is rethrown so callers see the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index was captured before the calls, so the value lands in the slot for the
                // character just read even if the helpers change cursor.index.
                decoded[index] = value ^ (decodeKey ^ 0x2463abf52c0bfdcdL);
                // Advances the cursor
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Uses the same cache key as the advance lookup in the second loop, so
                    // whichever loop runs first does the lookup.
                    Object method = ReflectionCache.cache.get(877460609);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(
                                (char) View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 27,
                                506 - TextUtils.indexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) (zero | 9), zero, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(877460609, method);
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
            char[] result = new char[length];
            cursor.index = 0;
            while (cursor.index < chars.length) {
                // The cast to int and then char keeps only the low 16 bits of each long, e.g.
                // 0x10041 becomes 0x0041.
                result[cursor.index] = (char) (int) decoded[cursor.index];
                // Advances the cursor
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.cache.get(877460609);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                KeyEvent.getDeadChar(0, 0) + 27,
                                507 - ExpandableListView.getPackedPositionType(0L));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) (zero | 9), zero, name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(877460609, method);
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
            // The result has the same length as the input.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string from bytes, chars or codes through a mapped alphabet; the result is stored in out[0].
    private static void decodeStringWithKey(int[] codes, int offset, String chars, String bytes, Object[] out) {
        // Maps the alphabet through a helper, gets a subtraction amount from charOffsetSeed, then
        // decodes one of three inputs in reverse order; each output character is a table entry
        // chosen by code plus or minus offset, minus that amount.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            DecodeState state = new DecodeState();
            // table starts as the shared alphabet; a mapped copy replaces only the local
            // reference, so alphabet keeps its contents.
            char[] table = alphabet;
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    char mappedChar;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.cache.get(2002622378);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                    25 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    View.combineMeasuredStates(0, 0) + 431);
                            // Here the name arguments are derived from the name table's own
                            // length, unlike the fixed values used in the other lookups.
                            byte nameLength = (byte) methodNameBytes.length;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(2002622378, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = mappedChar;
                }
                table = mapped;
            }
            int seed = charOffsetSeed;
            int charOffset;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.cache.get(809606240);
                if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(
                            (char) Drawable.resolveOpacity(0, 0),
                            View.getDefaultSize(0, 0) + 27,
                            507 - (ViewConfiguration.getTapTimeout() >> 16));
                    byte zero = (byte) 0;
                    byte five = (byte) (zero + 5);
                    Object[] name = new Object[1];
                    decodeMethodName(zero, five, (byte) (five - 5), name);
                    method = decoderClass.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(809606240, method);
                }
                // charOffset is computed once per call and subtracted from every looked-up
                // character.
                charOffset = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Bytes branch: codes are read back to front and added to offset before the lookup;
            // for a three-byte input, output index 0 uses byteCodes[2] and index 2 uses
            // byteCodes[0].
            if (decodeFromBytes) {
                state.length = byteCodes.length;
                char[] result = new char[state.length];
                state.index = 0;
                // As in decodeString, the advance helper is what moves state.index forward.
                while (state.index < state.length) {
                    result[state.index] = (char) (table[byteCodes[state.length - 1 - state.index] + offset]
                            - charOffset);
                    // Advances the state
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(1617590677);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                    View.combineMeasuredStates(0, 0) + 36,
                                    755 - ExpandableListView.getPackedPositionChild(0L));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1617590677, method);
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
                out[0] = new String(result);
                // Returns right after filling out[0], so the later branches do not run.
                return;
            }
            // Chars branch: the same reverse reading, but offset is subtracted from each code
            // instead of added.
            if (decodeFromChars) {
                state.length = charCodes.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    result[state.index] = (char) (table[charCodes[state.length - 1 - state.index] - offset]
                            - charOffset);
                    // Advances the state
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(1617590677);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decoderClass = (Class) ReflectionCache.loadClass(
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    Color.rgb(0, 0, 0) + 16777252,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 756);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1617590677, method);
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
                out[0] = new String(result);
                return;
            }
            // The int-code branch advances the index itself through next instead of calling a
            // helper.
            int next = 0;
            state.length = codes.length;
            char[] result = new char[state.length];
            while (true) {
                state.index = next;
                if (state.index >= state.length) {
                    break;
                }
                // codes[length - 1 - index] minus offset picks the table entry, as in the chars
                // branch.
                result[state.index] = (char) (table[codes[state.length - 1 - state.index] - offset] - charOffset);
                next = state.index + 1;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a helper method name from the name byte table; the result is stored in out[0].
    private static void decodeMethodName(int start, byte base, short count, Object[] out) {
        // Builds the name as a running sum: the first byte is 119 - base, each following byte adds
        // the next entry of methodNameBytes, reading starts just after position 3 - start * 3, and
        // the output has 1 - count * 4 bytes.
        int position = 3 - start * 3;
        byte[] source = methodNameBytes;
        int value = 119 - base;
        int length = 1 - count * 4;
        byte[] result = new byte[length];
        int index = 0;
        // Without a table the starting value becomes position + length instead; a one-byte result
        // never reads source at all.
        if (source == null) {
            value = position + length;
        }
        // position is advanced before each read, so for start 1 the first delta comes from
        // source[1].
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The high-byte String constructor with 0 turns each byte into the char with the
                // same unsigned value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            value = delta + value;
        }
    }

    /**
     * Called from the static initializer before the other static fields are assigned.
     */
    static void initDecoderTables() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 186;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares only
     * T; the RuntimeException return type lets callers write throw rethrow(...) so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
