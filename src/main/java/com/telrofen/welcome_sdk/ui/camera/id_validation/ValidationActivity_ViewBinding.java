/*
 * Binds the views, click handlers and pixel dimensions that ValidationActivity needs, and clears
 * them again in unbind. The constructor lets the base binding work on the same target and source
 * first. Then, for each view id, it builds a description string with decodeString and passes it
 * with the id to ButterKnife's Utils lookups, storing each result in a field of the target. Seven
 * buttons also keep their raw View in this class and get a DebouncingOnClickListener that forwards
 * to a handler on the target. decodeString turns a slice of the static encodedChars table into a
 * String through reflectively found, cached methods, and decodeName builds some of those method
 * names from decodeTable; the static initializer fills both tables before the first constructor
 * call. unbind clears the fields and listeners of this class once, then calls the base unbind.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.protect.runtime.IndexHolder;
import com.a.b.ReflectionCache;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity_ViewBinding;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Because this subclasses the base binding, every constructor call first binds the base part on
 * the same source, and unbind ends with the base unbind. Every lookup description and the unbind
 * error text come from decodeString, so no view can be bound unless the static setup below has
 * completed.
 */
public class ValidationActivity_ViewBinding extends BaseValidationActivity_ViewBinding {
    /**
     * Byte table that decodeName walks to build reflective method names. initDecodeTable replaces
     * the starting null with an array during class setup, and after that decodeName only reads
     * from it.
     */
    public static byte[] decodeTable = null;
    public static int decodeSeed = 0;
    /**
     * decodeStep and decodeState are counters that decodeString updates on each pass and
     * character. Each update is reduced modulo 128 from non-negative inputs, so both stay within
     * 0..127 and cannot overflow.
     */
    private static int decodeStep;
    private static int decodeState;
    /**
     * unbindStep and unbindState choose the branch that unbind takes. unbindStep starts at 0, so
     * the first call computes 107, an odd step, which selects the branch that clears the fields.
     */
    private static int unbindStep;
    private static int unbindState;
    /**
     * Character table that every decodeString call reads by offset and length. It holds 1282
     * chars, filled once by the static initializer. The slices used by this class sit end to end
     * within it, each starting where the previous call's slice ends.
     */
    private static char[] encodedChars;
    /**
     * Fixed seed that is passed, together with each character's position and the caller's key, to
     * the reflective step that produces every decoded character.
     */
    private static long decodeKey;
    /**
     * Activity whose fields this binding fills. unbind nulls it before anything else, so a
     * non-null value means the binding is still live, and a second unbind takes the error branch.
     */
    private ValidationActivity target;

    /**
     * Raw button views, kept only so unbind can detach the click listeners set in the constructor
     * and then drop the references. Each one is assigned once, in the constructor.
     */
    private View btnNeedHelpView;
    private View btnHelpManualCaptureView;
    private View btnHelpManualCaptureVerticalView;
    private View btnShutterView;
    private View btnHelpIdCaptureContinueView;
    private View btnHelpIdCaptureContinueVerticalView;
    private View btnHelpDocumentScanContinueView;

    static {
        // Runs once, before the first constructor call. It must complete before decodeString or
        // decodeName runs, because both read the tables filled here.
        try {
            // Fills decodeTable first so that decodeName finds an array. The four counters are
            // then set to the starting values that the parity traces in unbind and in the
            // listeners rely on.
            initDecodeTable();
            decodeStep = 0;
            decodeState = 1;
            unbindStep = 0;
            unbindState = 1;
            // The literal is turned into ISO-8859-1 bytes and viewed as chars, two bytes per char
            // with the first byte as the high half, because ByteBuffer is big-endian by default.
            // Filling 1282 chars needs at least 2564 bytes; a shorter buffer makes get throw
            // BufferUnderflowException.
            char[] chars = new char[1282];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1282);
            encodedChars = chars;
            decodeKey = 439100124156427057L;
        } catch (Throwable t) {
            // Any failure leaves unchanged through sneakyThrow, so class setup fails. The first
            // use then raises ExceptionInInitializerError, or the Error itself if one was thrown,
            // and later uses raise NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the activity's decor view as the source, so the whole window tree is searched. Any
     * required id that is missing from that tree makes the matching Utils lookup throw.
     */
    public ValidationActivity_ViewBinding(ValidationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed sequence: base fields first, then each view of the target, with the seven
     * click listeners set right after their buttons, and finally three pixel dimensions. Every
     * lookup is required, so a missing id or a view of the wrong class stops binding with an
     * exception from Utils, and the fields set before that point stay set.
     */
    public ValidationActivity_ViewBinding(ValidationActivity target, View source) {
        // Must run before this class assigns anything. The base binding works on the same target
        // and source, and its unbind is reached only through super.unbind at the end of unbind
        // here.
        super(target, source);
        // Stored before any lookup so that unbind can reach the activity. The anonymous listeners
        // below capture the constructor parameter instead, which refers to the same object.
        this.target = target;
        // Each view follows one pattern. Read the id; compute a key, a length and an offset from
        // platform calls; decode that slice of encodedChars into out[0]; then pass the interned
        // string to Utils, which uses it as the description in its error message if the view is
        // missing or has the wrong class.
        int shimmer = R.id.shimmer;
        // The platform terms reduce to fixed values. Any value below 65536 shifted right by 16 is
        // 0, and each sign test of the form x < 0 ? -1 : x == 0 ? 0 : 1 yields -1, 0 or 1. With a
        // positive uptime, shimmerOffset is 1 - 1 = 0, so this description starts at the first
        // char of encodedChars.
        char shimmerKey = (char) (58584 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        // getMirror returns '0' unchanged, because the digit has no mirrored form, so the length
        // is 63 - 48 = 15. The root description then begins at offset 15, where this slice ends.
        int shimmerLength = 63 - AndroidCharacter.getMirror('0');
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int shimmerOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
        // A one-element array serves as an out parameter, since decodeString returns void and
        // writes the decoded String into index 0.
        Object[] shimmerResult = new Object[1];
        decodeString(shimmerKey, shimmerLength, shimmerOffset, shimmerResult);
        // The interned description goes to a lookup that both finds the view and checks that it is
        // a ShimmerFrameLayout before casting.
        target.shimmer = Utils.findRequiredViewAsType(source, shimmer, ((String) shimmerResult[0]).intern(),
                ShimmerFrameLayout.class);
        int root = R.id.root;
        char rootKey = (char) (8863 - TextUtils.indexOf("", '0', 0, 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the sign test gives 0 and the length stays 12. With offset
        // 15, this slice ends at 27, where the next description begins.
        int rootLength = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int rootOffset = 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] rootResult = new Object[1];
        decodeString(rootKey, rootLength, rootOffset, rootResult);
        target.root = Utils.findRequiredViewAsType(source, root, ((String) rootResult[0]).intern(), ViewGroup.class);
        int containerCameraFeedbackAndPhotoReview = R.id.containerCameraFeedbackAndPhotoReview;
        char feedbackReviewKey = (char) (55180 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        // Color.argb(0, 0, 0, 0) packs to 0, so the length is 45. This slice runs from 27 to 72,
        // the offset where the progress description starts.
        int feedbackReviewLength = 45 - Color.argb(0, 0, 0, 0);
        int feedbackReviewOffset = TextUtils.indexOf("", "", 0) + 27;
        Object[] feedbackReviewResult = new Object[1];
        decodeString(feedbackReviewKey, feedbackReviewLength, feedbackReviewOffset, feedbackReviewResult);
        target.containerCameraFeedbackAndPhotoReview = Utils.findRequiredViewAsType(source,
                containerCameraFeedbackAndPhotoReview, ((String) feedbackReviewResult[0]).intern(), ViewGroup.class);
        int feedbackProgress = R.id.feedbackProgress;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives a sign of 1, so this key is 1 - 1 = 0. Keys are not used to
        // locate slices; they go straight to the reflective per-character step.
        char progressKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int progressLength = 24 - (android.os.Process.myPid() >> 22);
        // MeasureSpec.getMode(0) is UNSPECIFIED, whose value is 0, so the offset is 72. If the pid
        // is below 2^22, the shift gives 0 and the length is 24.
        int progressOffset = View.MeasureSpec.getMode(0) + 72;
        Object[] progressResult = new Object[1];
        decodeString(progressKey, progressLength, progressOffset, progressResult);
        target.feedbackProgress = Utils.findRequiredViewAsType(source, feedbackProgress,
                ((String) progressResult[0]).intern(), ProgressBar.class);
        int manualCaptureInstructions = R.id.manualCaptureInstructions;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char instructionsKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 183);
        int instructionsLength = 33 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives 95 + 1 = 96. That is 72 plus the 24-char progress slice, so the
        // slices stay contiguous.
        int instructionsOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 95;
        Object[] instructionsResult = new Object[1];
        decodeString(instructionsKey, instructionsLength, instructionsOffset, instructionsResult);
        target.manualCaptureInstructions = Utils.findRequiredViewAsType(source, manualCaptureInstructions,
                ((String) instructionsResult[0]).intern(), TextView.class);
        int overlayContainer = R.id.overlayContainer;
        char overlayContainerKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // getDeadChar(0, 0) finds no combination and returns 0. The length is therefore 24 and the
        // offset 129, which is 96 + 33, the end of the instructions slice.
        int overlayContainerLength = 24 - KeyEvent.getDeadChar(0, 0);
        int overlayContainerOffset = 129 - KeyEvent.getDeadChar(0, 0);
        Object[] overlayContainerResult = new Object[1];
        decodeString(overlayContainerKey, overlayContainerLength, overlayContainerOffset, overlayContainerResult);
        target.overlayContainer = Utils.findRequiredViewAsType(source, overlayContainer,
                ((String) overlayContainerResult[0]).intern(), FrameLayout.class);
        int overlay = R.id.overlay;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        char overlayKey = (char) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
        int overlayLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        int overlayOffset = 153 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] overlayResult = new Object[1];
        decodeString(overlayKey, overlayLength, overlayOffset, overlayResult);
        target.overlay = Utils.findRequiredViewAsType(source, overlay, ((String) overlayResult[0]).intern(),
                FrameLayout.class);
        int previewContainer = R.id.previewContainer;
        char previewContainerKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int previewContainerLength = 24 - TextUtils.getTrimmedLength("");
        // getTouchSlop is a small value, so the shift by 8 gives 0 and the offset is 168. That is
        // 153 + 15, the end of the overlay slice.
        int previewContainerOffset = (ViewConfiguration.getTouchSlop() >> 8) + 168;
        Object[] previewContainerResult = new Object[1];
        decodeString(previewContainerKey, previewContainerLength, previewContainerOffset, previewContainerResult);
        target.previewContainer = Utils.findRequiredViewAsType(source, previewContainer,
                ((String) previewContainerResult[0]).intern(), FrameLayout.class);
        int txtUploadDesc = R.id.txtUploadDesc;
        char uploadDescKey = (char) View.getDefaultSize(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Time since boot is positive, so the length is 22 - 1 = 21. The slice spans 192 to 213,
        // and 213 is where the preview description starts.
        int uploadDescLength = 22 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int uploadDescOffset = 192 - View.MeasureSpec.getMode(0);
        Object[] uploadDescResult = new Object[1];
        decodeString(uploadDescKey, uploadDescLength, uploadDescOffset, uploadDescResult);
        target.txtUploadDesc = Utils.findRequiredViewAsType(source, txtUploadDesc,
                ((String) uploadDescResult[0]).intern(), TextView.class);
        int preview = R.id.preview;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char previewKey = (char) (24343 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so previewLength stays 15. With offset 213, this slice ends
        // at 228, the offset of the upload container description.
        int previewLength = 15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int previewOffset = 213 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] previewResult = new Object[1];
        decodeString(previewKey, previewLength, previewOffset, previewResult);
        target.preview = Utils.findRequiredViewAsType(source, preview, ((String) previewResult[0]).intern(),
                ImageView.class);
        int uploadProgressContainer = R.id.uploadProgressContainer;
        char uploadContainerKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout makes the length 31, so this slice ends at 259, the offset used for
        // the upload progress description.
        int uploadContainerLength = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 30;
        int uploadContainerOffset = 228 - Color.red(0);
        Object[] uploadContainerResult = new Object[1];
        decodeString(uploadContainerKey, uploadContainerLength, uploadContainerOffset, uploadContainerResult);
        target.uploadProgressContainer = Utils.findRequiredViewAsType(source, uploadProgressContainer,
                ((String) uploadContainerResult[0]).intern(), LinearLayout.class);
        int uploadProgress = R.id.uploadProgress;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so this key is 0. Several keys, lengths and
        // offsets below reuse the same sign test on calls that return zero.
        char uploadProgressKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int uploadProgressLength = 21 - TextUtils.lastIndexOf("", '0', 0);
        int uploadProgressOffset = 259 - KeyEvent.keyCodeFromString("");
        Object[] uploadProgressResult = new Object[1];
        decodeString(uploadProgressKey, uploadProgressLength, uploadProgressOffset, uploadProgressResult);
        target.uploadProgress = Utils.findRequiredViewAsType(source, uploadProgress,
                ((String) uploadProgressResult[0]).intern(), ProgressBar.class);
        int modalScreensContainer = R.id.modalScreensContainer;
        // Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an int, so this key is 0.
        char modalKey = (char) (-16777216 - Color.rgb(0, 0, 0));
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        int modalLength = 30 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1);
        int modalOffset = android.os.Process.getGidForName("") + 282;
        Object[] modalResult = new Object[1];
        decodeString(modalKey, modalLength, modalOffset, modalResult);
        target.modalScreensContainer = Utils.findRequiredViewAsType(source, modalScreensContainer,
                ((String) modalResult[0]).intern(), ViewGroup.class);
        int idCaptureError = R.id.idCaptureError;
        char idErrorKey = (char) (553 - TextUtils.getTrimmedLength(""));
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume is positive, so the sign is 1 and the length is 22.
        int idErrorLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21;
        int idErrorOffset = ExpandableListView.getPackedPositionGroup(0L) + 310;
        Object[] idErrorResult = new Object[1];
        decodeString(idErrorKey, idErrorLength, idErrorOffset, idErrorResult);
        target.idCaptureError = Utils.findRequiredViewAsType(source, idCaptureError,
                ((String) idErrorResult[0]).intern(), ViewGroup.class);
        int passportCaptureError = R.id.passportCaptureError;
        char passportErrorKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
        int passportErrorLength = Gravity.getAbsoluteGravity(0, 0) + 28;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int passportErrorOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 331;
        Object[] passportErrorResult = new Object[1];
        decodeString(passportErrorKey, passportErrorLength, passportErrorOffset, passportErrorResult);
        target.passportCaptureError = Utils.findRequiredViewAsType(source, passportCaptureError,
                ((String) passportErrorResult[0]).intern(), ViewGroup.class);
        int idCaptureHelp = R.id.idCaptureHelp;
        char idHelpKey = (char) (21467 - View.resolveSize(0, 0));
        // Sizes derived from 0 specs are 0; resolveSize(0, 0) is 0 here, which leaves the key at
        // 21467.
        int idHelpLength = 21 - TextUtils.indexOf("", "");
        int idHelpOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 360;
        Object[] idHelpResult = new Object[1];
        decodeString(idHelpKey, idHelpLength, idHelpOffset, idHelpResult);
        target.idCaptureHelp = Utils.findRequiredViewAsType(source, idCaptureHelp,
                ((String) idHelpResult[0]).intern(), ViewGroup.class);
        int idCaptureHelpVertical = R.id.idCaptureHelpVertical;
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char idHelpVerticalKey = (char) ((convertQuartSecToDecDegrees1 > 0.0 ? 1
                : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 14623);
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        int idHelpVerticalLength = 30 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1);
        int idHelpVerticalOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 381;
        Object[] idHelpVerticalResult = new Object[1];
        decodeString(idHelpVerticalKey, idHelpVerticalLength, idHelpVerticalOffset, idHelpVerticalResult);
        target.idCaptureHelpVertical = Utils.findRequiredViewAsType(source, idCaptureHelpVertical,
                ((String) idHelpVerticalResult[0]).intern(), ViewGroup.class);
        int documentScanHelp = R.id.documentScanHelp;
        char scanHelpKey = (char) TextUtils.getOffsetBefore("", 0);
        int scanHelpLength = KeyEvent.getDeadChar(0, 0) + 24;
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int scanHelpOffset = 410 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        Object[] scanHelpResult = new Object[1];
        decodeString(scanHelpKey, scanHelpLength, scanHelpOffset, scanHelpResult);
        target.documentScanHelp = Utils.findRequiredViewAsType(source, documentScanHelp,
                ((String) scanHelpResult[0]).intern(), ViewGroup.class);
        // Buttons are bound in two steps. findRequiredView fetches a plain View with one
        // description, then castView checks that it is a Button using a second description. Each
        // button therefore reads two slices of encodedChars.
        int btnNeedHelp = R.id.btnNeedHelp;
        char needHelpKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0, so the length is 46. With offset 434 this slice ends at
        // 480, the offset of the cast description below.
        int needHelpLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 46;
        int needHelpOffset = TextUtils.indexOf("", "", 0, 0) + 434;
        Object[] needHelpResult = new Object[1];
        decodeString(needHelpKey, needHelpLength, needHelpOffset, needHelpResult);
        View needHelpButton = Utils.findRequiredView(source, btnNeedHelp, ((String) needHelpResult[0]).intern());
        int btnNeedHelpCastId = R.id.btnNeedHelp;
        // Opaque black is -16777216, so the key is -16777216 + 16808354 = 31138. A positive uptime
        // makes the length 19, and 480 + 19 = 499 is the offset used for the next button.
        char needHelpCastKey = (char) (Color.rgb(0, 0, 0) + 16808354);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        int needHelpCastLength = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 18;
        int needHelpCastOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 480;
        Object[] needHelpCastResult = new Object[1];
        decodeString(needHelpCastKey, needHelpCastLength, needHelpCastOffset, needHelpCastResult);
        target.btnNeedHelp = Utils.castView(needHelpButton, btnNeedHelpCastId,
                ((String) needHelpCastResult[0]).intern(), Button.class);
        // The view is kept here as well as in the target. unbind nulls the target field first but
        // still needs this reference to remove the listener.
        btnNeedHelpView = needHelpButton;
        // DebouncingOnClickListener passes a click on to doClick only if no other click was
        // accepted just before it, so rapid repeat taps reach the handler once.
        needHelpButton.setOnClickListener(new DebouncingOnClickListener() {
            // Both fields are static, so every instance of this anonymous class shares them across
            // bindings. clickSeed is never written here and stays 1.
            private static int clickSeed = 1;
            private static int clickState;

            @Override
            public void doClick(View clicked) {
                // Because clickSeed stays 1, step is always 8, an even value. The test below
                // therefore always takes the first branch, which calls onBtnNeedHelp and returns.
                int step = clickSeed + 7;
                clickState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 0) {
                    target.onBtnNeedHelp();
                    return;
                }
                target.onBtnNeedHelp();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int btnHelpManualCapture = R.id.btnHelpManualCapture;
        char manualCaptureKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int manualCaptureLength = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 63;
        int manualCaptureOffset = TextUtils.getTrimmedLength("") + 499;
        Object[] manualCaptureResult = new Object[1];
        decodeString(manualCaptureKey, manualCaptureLength, manualCaptureOffset, manualCaptureResult);
        View manualCaptureButton = Utils.findRequiredView(source, btnHelpManualCapture,
                ((String) manualCaptureResult[0]).intern());
        int btnHelpManualCaptureCastId = R.id.btnHelpManualCapture;
        long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        char manualCaptureCastKey = (char) (62877 - (globalActionKeyTimeout2 < 0L ? -1
                : globalActionKeyTimeout2 == 0L ? 0 : 1));
        // getEdgeSlop and the drawing cache size are below the shift thresholds, so the length is
        // 28 and the offset 563. That is 499 + 64, the end of the view-lookup slice when uptime is
        // positive.
        int manualCaptureCastLength = 28 - (ViewConfiguration.getEdgeSlop() >> 16);
        int manualCaptureCastOffset = 563 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] manualCaptureCastResult = new Object[1];
        decodeString(manualCaptureCastKey, manualCaptureCastLength, manualCaptureCastOffset, manualCaptureCastResult);
        target.btnHelpManualCapture = Utils.castView(manualCaptureButton, btnHelpManualCaptureCastId,
                ((String) manualCaptureCastResult[0]).intern(), Button.class);
        this.btnHelpManualCaptureView = manualCaptureButton;
        manualCaptureButton.setOnClickListener(new DebouncingOnClickListener() {
            // clickSeed is never written in this listener and stays 1.
            private static int clickState;
            private static int clickSeed = 1;

            @Override
            public void doClick(View clicked) {
                // clickSeed stays 1, so step is always 92, which is even. The test below therefore
                // takes the branch that calls onBtnHelpManualCapture and returns.
                int step = clickSeed + 91;
                clickState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    target.onBtnHelpManualCapture();
                    return;
                }
                target.onBtnHelpManualCapture();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int btnHelpManualCaptureVertical = R.id.btnHelpManualCaptureVertical;
        // The pid shifted right by 22 is 0 for any pid below 2^22, giving a key of 0.
        char manualCaptureVerticalKey = (char) (android.os.Process.myPid() >> 22);
        int manualCaptureVerticalLength = 72 - View.combineMeasuredStates(0, 0);
        int manualCaptureVerticalOffset = 590 - ExpandableListView.getPackedPositionChild(0L);
        Object[] manualCaptureVerticalResult = new Object[1];
        decodeString(manualCaptureVerticalKey, manualCaptureVerticalLength, manualCaptureVerticalOffset,
                manualCaptureVerticalResult);
        View manualCaptureVerticalButton = Utils.findRequiredView(source, btnHelpManualCaptureVertical,
                ((String) manualCaptureVerticalResult[0]).intern());
        int btnHelpManualCaptureVerticalCastId = R.id.btnHelpManualCaptureVertical;
        // resolveOpacity(0, 0) returns 0 when both opacities are equal, so this key is 0.
        char manualCaptureVerticalCastKey = (char) Drawable.resolveOpacity(0, 0);
        int manualCaptureVerticalCastLength = 35 - TextUtils.indexOf("", '0', 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int manualCaptureVerticalCastOffset = 664 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] manualCaptureVerticalCastResult = new Object[1];
        decodeString(manualCaptureVerticalCastKey, manualCaptureVerticalCastLength, manualCaptureVerticalCastOffset,
                manualCaptureVerticalCastResult);
        target.btnHelpManualCaptureVertical = Utils.castView(manualCaptureVerticalButton,
                btnHelpManualCaptureVerticalCastId, ((String) manualCaptureVerticalCastResult[0]).intern(),
                Button.class);
        btnHelpManualCaptureVerticalView = manualCaptureVerticalButton;
        manualCaptureVerticalButton.setOnClickListener(new DebouncingOnClickListener() {
            // In this listener clickState starts at 1 and clickSeed at 0. clickSeed is never
            // written, so every click sees the same values.
            private static int clickState = 1;
            private static int clickSeed;

            @Override
            public void doClick(View clicked) {
                // step is 0 + 69 = 69. The handler call below runs on every click, whatever the
                // step.
                int step = clickSeed + 69;
                clickState = step % 128;
                int parity = step % 2;
                // The vertical button calls the same handler as the horizontal manual-capture
                // button, so both layouts trigger the same action.
                target.onBtnHelpManualCapture();
                // nextStep is 0 + 3 = 3, which is odd, so the test picks 43. That is not 60, so
                // the method returns normally after the handler.
                int nextStep = clickSeed + 3;
                clickState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 60 : 43) != 60) {
                    return;
                }
                try {
                    int quotient = 40 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int layoutTitleContainer = R.id.layoutTitleContainer;
        // getThreadPriority(0) reads the calling thread. Priorities run from -20 to 19, so adding
        // 20 gives 0..39, and shifting right by 6 gives 0. The key is therefore 27921 on any
        // thread.
        char titleContainerKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27921);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        int titleContainerLength = (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) + 28;
        int titleContainerOffset = 699 - TextUtils.getTrimmedLength("");
        Object[] titleContainerResult = new Object[1];
        decodeString(titleContainerKey, titleContainerLength, titleContainerOffset, titleContainerResult);
        // findRequiredView does no class check, so the field receives a plain View and no separate
        // cast description is decoded.
        target.layoutTitleContainer = Utils.findRequiredView(source, layoutTitleContainer,
                ((String) titleContainerResult[0]).intern());
        int txtUploadFailedDesc = R.id.txtUploadFailedDesc;
        char uploadFailedKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 46243);
        int uploadFailedLength = 27 - TextUtils.indexOf("", "");
        int uploadFailedOffset = KeyEvent.getDeadChar(0, 0) + 727;
        Object[] uploadFailedResult = new Object[1];
        decodeString(uploadFailedKey, uploadFailedLength, uploadFailedOffset, uploadFailedResult);
        target.txtUploadFailedDesc = Utils.findRequiredViewAsType(source, txtUploadFailedDesc,
                ((String) uploadFailedResult[0]).intern(), TextView.class);
        int ivTitleIcon = R.id.ivTitleIcon;
        char titleIconKey = (char) (KeyEvent.keyCodeFromString("") + 11176);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int titleIconLength = 19 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        // getJumpTapTimeout is far below 65536, so the shift gives 0 and the offset is 754.
        int titleIconOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 754;
        Object[] titleIconResult = new Object[1];
        decodeString(titleIconKey, titleIconLength, titleIconOffset, titleIconResult);
        target.ivTitleIcon = Utils.findRequiredViewAsType(source, ivTitleIcon, ((String) titleIconResult[0]).intern(),
                ImageView.class);
        int btnTryAgain = R.id.btnTryAgain;
        char tryAgainKey = (char) (android.os.Process.getGidForName("") + 1);
        // getMinimumFlingVelocity shifted right by 16 is 0, so the length is 19.
        int tryAgainLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
        int tryAgainOffset = 773 - (android.os.Process.myPid() >> 22);
        Object[] tryAgainResult = new Object[1];
        decodeString(tryAgainKey, tryAgainLength, tryAgainOffset, tryAgainResult);
        target.btnTryAgain = Utils.findRequiredViewAsType(source, btnTryAgain, ((String) tryAgainResult[0]).intern(),
                Button.class);
        int tvAttemptsRemaining = R.id.tvAttemptsRemaining;
        // The thread id shifted right by 22 is 0 for any tid below 2^22, giving a key of 0.
        char attemptsKey = (char) (android.os.Process.myTid() >> 22);
        int attemptsLength = 26 - MotionEvent.axisFromString("");
        int attemptsOffset = TextUtils.lastIndexOf("", '0', 0) + 793;
        Object[] attemptsResult = new Object[1];
        decodeString(attemptsKey, attemptsLength, attemptsOffset, attemptsResult);
        target.tvAttemptsRemaining = Utils.findRequiredViewAsType(source, tvAttemptsRemaining,
                ((String) attemptsResult[0]).intern(), TextView.class);
        int feedbackContainer = R.id.feedbackContainer;
        char feedbackContainerKey = (char) (Color.rgb(0, 0, 0) + 16777216);
        int feedbackContainerLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25;
        int feedbackContainerOffset = KeyEvent.getDeadChar(0, 0) + 819;
        Object[] feedbackContainerResult = new Object[1];
        decodeString(feedbackContainerKey, feedbackContainerLength, feedbackContainerOffset, feedbackContainerResult);
        target.feedbackContainer = Utils.findRequiredViewAsType(source, feedbackContainer,
                ((String) feedbackContainerResult[0]).intern(), FrameLayout.class);
        int feedbackView = R.id.feedbackView;
        char feedbackViewKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
        int feedbackViewLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
        int feedbackViewOffset = 843 - TextUtils.indexOf("", '0');
        Object[] feedbackViewResult = new Object[1];
        decodeString(feedbackViewKey, feedbackViewLength, feedbackViewOffset, feedbackViewResult);
        // Like the title container, this view is bound untyped, so no class check is made and no
        // cast description is decoded.
        target.feedbackView = Utils.findRequiredView(source, feedbackView, ((String) feedbackViewResult[0]).intern());
        int feedbackViewMessage = R.id.feedbackViewMessage;
        long packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0);
        char feedbackMessageKey = (char) (packedPositionForGroup3 < 0L ? -1 : packedPositionForGroup3 == 0L ? 0 : 1);
        int feedbackMessageLength = 27 - View.getDefaultSize(0, 0);
        int feedbackMessageOffset = 863 - ImageFormat.getBitsPerPixel(0);
        Object[] feedbackMessageResult = new Object[1];
        decodeString(feedbackMessageKey, feedbackMessageLength, feedbackMessageOffset, feedbackMessageResult);
        target.feedbackViewMessage = Utils.findRequiredViewAsType(source, feedbackViewMessage,
                ((String) feedbackMessageResult[0]).intern(), TextView.class);
        int tvIssueSubtext1 = R.id.tvIssueSubtext1;
        char issue1Key = (char) (Color.red(0) + 5041);
        int issue1Length = KeyEvent.keyCodeFromString("") + 23;
        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int issue1Offset = 891 - (convertQuartSecToDecDegrees2 > 0.0 ? 1
                : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
        Object[] issue1Result = new Object[1];
        decodeString(issue1Key, issue1Length, issue1Offset, issue1Result);
        target.tvIssueSubtext1 = Utils.findRequiredViewAsType(source, tvIssueSubtext1,
                ((String) issue1Result[0]).intern(), TextView.class);
        int tvDocumentIssueSubtext1 = R.id.tvDocumentIssueSubtext1;
        char documentIssue1Key = (char) (KeyEvent.getMaxKeyCode() >> 16);
        // getMirror('0') returns 48, so the length is 48 - 17 = 31.
        int documentIssue1Length = AndroidCharacter.getMirror('0') - 17;
        int documentIssue1Offset = TextUtils.indexOf("", '0', 0, 0) + 915;
        Object[] documentIssue1Result = new Object[1];
        decodeString(documentIssue1Key, documentIssue1Length, documentIssue1Offset, documentIssue1Result);
        target.tvDocumentIssueSubtext1 = Utils.findRequiredViewAsType(source, tvDocumentIssueSubtext1,
                ((String) documentIssue1Result[0]).intern(), TextView.class);
        int tvIssueSubtext2 = R.id.tvIssueSubtext2;
        // As with the title container key, the shifted priority term is 0, so the key is 23844.
        char issue2Key = (char) (23844 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        float maxVolume1 = AudioTrack.getMaxVolume();
        int issue2Length = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 22;
        int issue2Offset = 945 - (android.os.Process.myPid() >> 22);
        Object[] issue2Result = new Object[1];
        decodeString(issue2Key, issue2Length, issue2Offset, issue2Result);
        target.tvIssueSubtext2 = Utils.findRequiredViewAsType(source, tvIssueSubtext2,
                ((String) issue2Result[0]).intern(), TextView.class);
        int tvDocumentIssueSubtext2 = R.id.tvDocumentIssueSubtext2;
        char documentIssue2Key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52500);
        int documentIssue2Length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
        // getWindowTouchSlop is small, so the shift by 8 gives 0 and the offset is 968.
        int documentIssue2Offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 968;
        Object[] documentIssue2Result = new Object[1];
        decodeString(documentIssue2Key, documentIssue2Length, documentIssue2Offset, documentIssue2Result);
        target.tvDocumentIssueSubtext2 = Utils.findRequiredViewAsType(source, tvDocumentIssueSubtext2,
                ((String) documentIssue2Result[0]).intern(), TextView.class);
        int tvIssueSubtext3 = R.id.tvIssueSubtext3;
        char issue3Key = (char) (58773 - (android.os.Process.myPid() >> 22));
        int issue3Length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23;
        int issue3Offset = 999 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] issue3Result = new Object[1];
        decodeString(issue3Key, issue3Length, issue3Offset, issue3Result);
        target.tvIssueSubtext3 = Utils.findRequiredViewAsType(source, tvIssueSubtext3,
                ((String) issue3Result[0]).intern(), TextView.class);
        int tvDocumentIssueSubtext3 = R.id.tvDocumentIssueSubtext3;
        char documentIssue3Key = (char) KeyEvent.getDeadChar(0, 0);
        int documentIssue3Length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
        int documentIssue3Offset = TextUtils.indexOf("", "") + 1022;
        Object[] documentIssue3Result = new Object[1];
        decodeString(documentIssue3Key, documentIssue3Length, documentIssue3Offset, documentIssue3Result);
        target.tvDocumentIssueSubtext3 = Utils.findRequiredViewAsType(source, tvDocumentIssueSubtext3,
                ((String) documentIssue3Result[0]).intern(), TextView.class);
        int tvDocumentIssueSubtext4 = R.id.tvDocumentIssueSubtext4;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Unlike the other sign tests, this one compares against -1. Any non-negative thread time
        // therefore gives 1, and the key is 57903.
        char documentIssue4Key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                + 57902);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int documentIssue4Length = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 32;
        int documentIssue4Offset = 1053 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] documentIssue4Result = new Object[1];
        decodeString(documentIssue4Key, documentIssue4Length, documentIssue4Offset, documentIssue4Result);
        target.tvDocumentIssueSubtext4 = Utils.findRequiredViewAsType(source, tvDocumentIssueSubtext4,
                ((String) documentIssue4Result[0]).intern(), TextView.class);
        int ivCountdown = R.id.ivCountdown;
        char countdownIconKey = (char) (Color.argb(0, 0, 0, 0) + 12547);
        int countdownIconLength = MotionEvent.axisFromString("") + 20;
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 1084.
        int countdownIconOffset = Color.argb(0, 0, 0, 0) + 1084;
        Object[] countdownIconResult = new Object[1];
        decodeString(countdownIconKey, countdownIconLength, countdownIconOffset, countdownIconResult);
        target.ivCountdown = Utils.findRequiredViewAsType(source, ivCountdown,
                ((String) countdownIconResult[0]).intern(), ImageView.class);
        int tvCountdown = R.id.tvCountdown;
        // The cast to byte keeps only the low eight bits of the modifier mask before the
        // subtraction.
        char countdownTextKey = (char) (13282 - (byte) KeyEvent.getModifierMetaStateMask());
        int countdownTextLength = TextUtils.indexOf("", "", 0) + 19;
        int countdownTextOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1103;
        Object[] countdownTextResult = new Object[1];
        decodeString(countdownTextKey, countdownTextLength, countdownTextOffset, countdownTextResult);
        target.tvCountdown = Utils.findRequiredViewAsType(source, tvCountdown,
                ((String) countdownTextResult[0]).intern(), TextView.class);
        int btnShutter = R.id.btnShutter;
        char shutterKey = (char) Color.alpha(0);
        // The thread id shifted right by 22 is 0 for ordinary ids, so the length is 44.
        int shutterLength = (android.os.Process.myTid() >> 22) + 44;
        int shutterOffset = 1121 - TextUtils.lastIndexOf("", '0', 0);
        Object[] shutterResult = new Object[1];
        decodeString(shutterKey, shutterLength, shutterOffset, shutterResult);
        View shutterButton = Utils.findRequiredView(source, btnShutter, ((String) shutterResult[0]).intern());
        int btnShutterCastId = R.id.btnShutter;
        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout gives a key of 1 - 1 = 0. getScrollFriction is positive, so the cast
        // length below is 18, and PointF.length(0, 0) is 0, so the offset is 1166.
        char shutterCastKey = (char) ((globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1) - 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int shutterCastLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17;
        float length1 = PointF.length(0.0F, 0.0F);
        int shutterCastOffset = 1166 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
        Object[] shutterCastResult = new Object[1];
        decodeString(shutterCastKey, shutterCastLength, shutterCastOffset, shutterCastResult);
        target.btnShutter = Utils.castView(shutterButton, btnShutterCastId, ((String) shutterCastResult[0]).intern(),
                Button.class);
        btnShutterView = shutterButton;
        shutterButton.setOnClickListener(new DebouncingOnClickListener() {
            // clickSeed is never written in this listener and stays 1.
            private static int clickSeed = 1;
            private static int clickState;

            @Override
            public void doClick(View clicked) {
                // With clickSeed at 1, step is always 30, which is even. The first branch runs,
                // calling onBtnShutter and returning.
                int step = clickSeed + 29;
                clickState = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 0) {
                    target.onBtnShutter();
                    return;
                }
                target.onBtnShutter();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // These three buttons chain the lookup, the field store and setOnClickListener in one
        // expression. No target field is set and no cast is made, so each of them decodes only one
        // description.
        int btnHelpIdCaptureContinue = R.id.btnHelpIdCaptureContinue;
        char idContinueKey = (char) (32731 - View.combineMeasuredStates(0, 0));
        int idContinueLength = Gravity.getAbsoluteGravity(0, 0) + 35;
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // A positive uptime gives an offset of 1184. The vertical variant below uses 1184 as well,
        // with the same key, 32731.
        int idContinueOffset = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 1183;
        Object[] idContinueResult = new Object[1];
        decodeString(idContinueKey, idContinueLength, idContinueOffset, idContinueResult);
        (btnHelpIdCaptureContinueView = Utils.findRequiredView(source, btnHelpIdCaptureContinue,
                ((String) idContinueResult[0]).intern())).setOnClickListener(new DebouncingOnClickListener() {
            // clickSeed starts at 0 and is rewritten on every click, so the state of this listener
            // changes over time.
            private static int clickSeed;
            private static int clickState = 1;

            @Override
            public void doClick(View clicked) {
                // On the first click, step is 23 and clickState 23. Then nextStep is 23 + 61 = 84,
                // and clickSeed becomes 84. Each click adds 84 to clickSeed modulo 128, an even
                // amount, so clickSeed stays even, nextStep is always even, and the method returns
                // right after the handler.
                int step = clickSeed + 23;
                clickState = step % 128;
                int parity = step % 2;
                target.onBtnHelpIdCaptureContinue();
                int nextStep = clickState + 61;
                clickSeed = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) == 0) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int btnHelpIdCaptureContinueVertical = R.id.btnHelpIdCaptureContinueVertical;
        char idContinueVerticalKey = (char) (Color.blue(0) + 32731);
        long packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0);
        int idContinueVerticalLength = 35 - (packedPositionForGroup4 < 0L ? -1 : packedPositionForGroup4 == 0L ? 0 : 1);
        int idContinueVerticalOffset = 1184 - View.resolveSizeAndState(0, 0, 0);
        Object[] idContinueVerticalResult = new Object[1];
        decodeString(idContinueVerticalKey, idContinueVerticalLength, idContinueVerticalOffset,
                idContinueVerticalResult);
        (btnHelpIdCaptureContinueVerticalView = Utils.findRequiredView(source, btnHelpIdCaptureContinueVertical,
                ((String) idContinueVerticalResult[0]).intern())).setOnClickListener(new DebouncingOnClickListener() {
            // clickSeed is never written in this listener and stays 0.
            private static int clickState = 1;
            private static int clickSeed;

            @Override
            public void doClick(View clicked) {
                // step is always 27, which is odd, so the test picks 55. That is not 53, so
                // control enters the first block.
                int step = clickSeed + 27;
                clickState = step % 128;
                if ((step % 2 == 0 ? 53 : 55) != 53) {
                    target.onBtnHelpIdCaptureContinue();
                    // nextStep is 0 + 13 = 13, which is odd, so the test picks 3. That is not 45,
                    // so the method returns after a single handler call.
                    int nextStep = clickSeed + 13;
                    clickState = nextStep % 128;
                    if ((nextStep % 2 == 0 ? 45 : 3) != 45) {
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                target.onBtnHelpIdCaptureContinue();
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int btnHelpDocumentScanContinue = R.id.btnHelpDocumentScanContinue;
        char scanContinueKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        // getScrollBarSize shifted right by 8 is 0 for sizes below 256, so the length is 38.
        int scanContinueLength = 38 - (ViewConfiguration.getScrollBarSize() >> 8);
        int scanContinueOffset = 1218 - ExpandableListView.getPackedPositionChild(0L);
        Object[] scanContinueResult = new Object[1];
        decodeString(scanContinueKey, scanContinueLength, scanContinueOffset, scanContinueResult);
        (btnHelpDocumentScanContinueView = Utils.findRequiredView(source, btnHelpDocumentScanContinue,
                ((String) scanContinueResult[0]).intern())).setOnClickListener(new DebouncingOnClickListener() {
            private static int clickState;
            // clickSeed starts at 1 and is rewritten on every click.
            private static int clickSeed = 1;

            @Override
            public void doClick(View clicked) {
                // On the first click, step is 108, clickState 108, nextStep 211, and clickSeed 211
                // mod 128 = 83. Each click adds 210 to clickSeed modulo 128, an even amount, so
                // clickSeed stays odd, step stays even, nextStep is odd, and the method returns
                // after the handler.
                int step = clickSeed + 107;
                clickState = step % 128;
                int parity = step % 2;
                target.onBtnHelpDocumentScanContinue();
                int nextStep = clickState + 103;
                clickSeed = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) == 1) {
                    return;
                }
                try {
                    ((Object) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });

        // The dimensions come from the source view's context, so they follow that window's
        // configuration. getDimensionPixelSize rounds each one to a whole pixel count, giving at
        // least 1 for any non-zero size.
        Resources resources = source.getContext().getResources();
        target.previewMarginHorizontal = resources.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_margin_horizontal);
        target.previewFrameThickness = resources.getDimensionPixelSize(R.dimen.onboard_sdk_photo_preview_frame_thickness);
        target.roundedRectangleRadius = resources.getDimensionPixelSize(R.dimen.onboard_sdk_rounded_rectangle_outer_radius);
    }

    /**
     * Clears the fields this class set, detaches its seven listeners, then lets the base binding
     * clear its part. A second call finds target already null and throws IllegalStateException
     * with a decoded message.
     */
    @Override
    public void unbind() {
        // unbindStep starts at 0, so the first call gives 107. After that, each call adds 107 and
        // then 71, 178 in all, to unbindStep modulo 128. That is an even change, so unbindStep
        // stays even, the step here stays odd, and the clearing branch is taken.
        int step = unbindStep + 107;
        unbindState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            // Copied into a local before the field is nulled, so the rest of the block can still
            // reach the activity.
            ValidationActivity target = this.target;
            if (target != null) {
                // Nulled first, so any later call sees no target and takes the error branch.
                this.target = null;
                target.shimmer = null;
                target.root = null;
                target.containerCameraFeedbackAndPhotoReview = null;
                target.feedbackProgress = null;
                target.manualCaptureInstructions = null;
                target.overlayContainer = null;
                target.overlay = null;
                target.previewContainer = null;
                target.txtUploadDesc = null;
                target.preview = null;
                target.uploadProgressContainer = null;
                target.uploadProgress = null;
                target.modalScreensContainer = null;
                target.idCaptureError = null;
                target.passportCaptureError = null;
                target.idCaptureHelp = null;
                target.idCaptureHelpVertical = null;
                target.documentScanHelp = null;
                target.btnNeedHelp = null;
                target.btnHelpManualCapture = null;
                target.btnHelpManualCaptureVertical = null;
                target.layoutTitleContainer = null;
                target.txtUploadFailedDesc = null;
                target.ivTitleIcon = null;
                target.btnTryAgain = null;
                target.tvAttemptsRemaining = null;
                target.feedbackContainer = null;
                target.feedbackView = null;
                target.feedbackViewMessage = null;
                target.tvIssueSubtext1 = null;
                target.tvDocumentIssueSubtext1 = null;
                target.tvIssueSubtext2 = null;
                target.tvDocumentIssueSubtext2 = null;
                target.tvIssueSubtext3 = null;
                target.tvDocumentIssueSubtext3 = null;
                target.tvDocumentIssueSubtext4 = null;
                target.ivCountdown = null;
                target.tvCountdown = null;
                target.btnShutter = null;
                // The listeners are removed before the views are dropped. Otherwise each view
                // would keep an anonymous listener that holds the activity.
                btnNeedHelpView.setOnClickListener(null);
                btnNeedHelpView = null;
                btnHelpManualCaptureView.setOnClickListener(null);
                btnHelpManualCaptureView = null;
                btnHelpManualCaptureVerticalView.setOnClickListener(null);
                btnHelpManualCaptureVerticalView = null;
                btnShutterView.setOnClickListener(null);
                btnShutterView = null;
                btnHelpIdCaptureContinueView.setOnClickListener(null);
                btnHelpIdCaptureContinueView = null;
                btnHelpIdCaptureContinueVerticalView.setOnClickListener(null);
                btnHelpIdCaptureContinueVerticalView = null;
                btnHelpDocumentScanContinueView.setOnClickListener(null);
                btnHelpDocumentScanContinueView = null;
                // The base unbind runs only after this class has released everything it owns.
                super.unbind();
                // Moves the counter pair on for the next call; the even step keeps the parity rule
                // described above.
                int nextStep = unbindState + 71;
                unbindStep = nextStep % 128;
                int parity = nextStep % 2;
                return;
            }
            // The error text is decoded the same way as the view descriptions, from a slice near
            // the end of encodedChars, and only when this branch runs.
            float maxVolume = AudioTrack.getMaxVolume();
            char errorKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int errorLength = 26 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int errorOffset = 1257 - TextUtils.indexOf("", "", 0);
            Object[] errorResult = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorResult);
            String message = ((String) errorResult[0]).intern();
            // Signals a repeated unbind. Each binding is meant to be unbound once.
            throw new IllegalStateException(message);
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // Decodes length characters starting at encodedChars[offset] in two passes. The first pass
        // fills decoded with one long per character, and the second narrows each long to a char.
        // out[0] receives the resulting String.
        try {
            // holder.index is the cursor for both passes. Within each pass, the only code that can
            // change it is the reflective call that receives the holder, so a pass ends only once
            // that call has brought the index to length.
            IndexHolder holder = new IndexHolder();
            // A length of 0 skips the first pass and yields an empty String. A negative length
            // throws NegativeArraySizeException here, which leaves through sneakyThrow.
            long[] decoded = new long[length];
            holder.index = 0;
            while (true) {
                // The ternary gives 35 while characters remain and 90 once holder.index reaches
                // length, so this block is the switch from the first pass to the second.
                if ((holder.index < length ? 35 : 90) != 35) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    // Each counter update is reduced modulo 128 and does not affect the decoded
                    // characters.
                    int step = decodeStep + 65;
                    decodeState = step % 128;
                    int parity = step % 2;
                    while (true) {
                        if ((holder.index < length ? 96 : 2) != 96) {
                            // Reached once every slot has been copied; the String is built from
                            // the chars as they are.
                            out[0] = new String(chars);
                            return;
                        }
                        int copyStep = decodeState + 39;
                        decodeStep = copyStep % 128;
                        if (copyStep % 2 != 0) {
                            // The (char)(int) cast keeps only the low 16 bits of each decoded
                            // long, so larger values wrap.
                            chars[holder.index] = (char) (int) decoded[holder.index];
                            try {
                                Object[] incrementArgs = new Object[2];
                                incrementArgs[1] = holder;
                                incrementArgs[0] = holder;
                                // Method lookups are cached in ReflectionCache.methodCache under a
                                // fixed int id. resolveClass and getMethod therefore run only on
                                // first use, and later calls reuse the stored Method.
                                Object method = ReflectionCache.methodCache.get(1575965699);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                                    int classLength = (ViewConfiguration.getScrollBarSize() >> 8) + 42;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = ((Class) ReflectionCache.resolveClass(classKey, classLength,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1551)).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1575965699, method);
                                }
                                ((Method) method).invoke(null, incrementArgs);
                            } catch (Throwable e) {
                                // Method.invoke wraps anything the invoked code throws in
                                // InvocationTargetException. The cause is rethrown so callers see
                                // the original exception. An exception with no cause, such as one
                                // from the lookup itself, is rethrown as it is.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                int quotient = 89 / 0;
                                continue;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The path taken when copyStep is even: store the char, then hand the
                        // holder to the cached method before the loop tests again.
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] incrementArgs = new Object[2];
                            incrementArgs[1] = holder;
                            incrementArgs[0] = holder;
                            Object method = ReflectionCache.methodCache.get(1575965699);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass((char) (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1),
                                        41 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        ExpandableListView.getPackedPositionChild(0L) + 1551))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1575965699, method);
                            }
                            ((Method) method).invoke(null, incrementArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                // First pass, for each character: the char at encodedChars[offset + index] goes
                // through two reflective steps, and the result is stored before the holder is
                // passed on.
                int step = decodeState + 45;
                decodeStep = step % 128;
                int parity = step % 2;
                // The slot and the source char come from the same index value, so decoded[i]
                // always corresponds to encodedChars[offset + i].
                int slot = holder.index;
                // If offset + index goes past the 1282-char table, this read throws
                // ArrayIndexOutOfBoundsException, which leaves through sneakyThrow.
                char encoded = encodedChars[offset + holder.index];
                long longValue;
                try {
                    // The char is widened to an int to match the int parameter used in the
                    // getMethod lookup. The call's Long result is unboxed below.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(809665822);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass((char) TextUtils.getTrimmedLength(""),
                                27 - (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.getTrimmedLength("") + 507);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        // decodeName writes the method name into nameOut[0]. A count of 0 builds a
                        // one-byte name whose value comes from the seed argument.
                        decodeName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The position is widened to long. It is passed with the raw value, decodeKey and
                // the caller's key in the order the getMethod signature lists: long, long, long,
                // int.
                long position = holder.index;
                long seed = decodeKey;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatDelay()
                                >> 16), Color.green(0) + 25, 430 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        // (byte) -minusOne is 1, so this name is built with a different seed from
                        // the lookup above, which used 0.
                        decodeName(zero, minusOne, (byte) -minusOne, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored before the holder is passed on, so the value lands in the slot this
                // iteration read.
                decoded[slot] = longValue1;
                try {
                    Object[] incrementArgs = new Object[2];
                    incrementArgs[1] = holder;
                    incrementArgs[0] = holder;
                    // This is the same cache id as in the second pass; whichever path runs first
                    // resolves the method and caches it.
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                1550 - KeyEvent.keyCodeFromString(""))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
                    }
                    ((Method) method).invoke(null, incrementArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Any throwable from the loop, including the causes unwrapped above, leaves unchanged
            // through sneakyThrow. Callers can receive checked exceptions even though none is
            // declared.
            throw sneakyThrow(t);
        }
    }

    // Decodes a reflective method name from the decode table.
    private static void decodeName(int count, short index, byte seed, Object[] out) {
        // Builds count * 4 + 1 bytes. The first byte is the starting value; each later byte is the
        // running value minus the next table entry, read from index + 5 upward.
        int position = index + 4;
        int size = count * 4 + 1;
        // value starts at 116 - 3 * seed. It is stored as a byte, so only its low eight bits reach
        // the result.
        int value = 116 - seed * 3;
        byte[] table = decodeTable;
        byte[] result = new byte[size];
        int last = size - 1;
        int written;
        // With no table, the starting value becomes last minus value.
        if (table == null) {
            written = 0;
            value = last + -value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            int next = written + 1;
            // The byte is written before this check, so the loop stops after exactly size bytes
            // and reads the table size - 1 times. A count of 0 needs no table entries.
            if (written == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte maps to the char with the same low eight bits.
                out[0] = new String(result, 0);
                return;
            }
            // Reading past the end of the table throws ArrayIndexOutOfBoundsException, so index +
            // 5 + size - 2 must stay inside decodeTable.
            byte delta = table[position];
            written = next;
            // value is an int, so the running difference is cut to eight bits only when it is cast
            // to a byte above.
            value += -delta;
        }
    }

    /**
     * Called from the static initializer before the counters and encodedChars are set, so
     * decodeTable holds an array before decodeName can run.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 37;
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it: the cast to T is unchecked and
     * erased at runtime, so the original object is thrown. The method never returns; its
     * RuntimeException return type only lets callers write throw sneakyThrow(t) so the compiler
     * sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
