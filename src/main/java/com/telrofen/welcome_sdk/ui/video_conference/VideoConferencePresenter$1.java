/*
 * Listens to one OpenTok session for the presenter and turns its callbacks into changes on the
 * conference screen. When the session connects, it builds and publishes a local Publisher and
 * sends a signal. When a remote stream arrives, it styles the local preview and creates and
 * subscribes a Subscriber, but only for the first stream. A dropped stream or a session error ends
 * the conference with a VideoConferenceResult handed to the view. Log texts, the signal type and
 * the renderer style pairs are built at runtime by decodeString, which reaches its per-character
 * helpers through methods cached in ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.ReflectionCache;
import com.protect.runtime.DecoderState;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventKeys;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import java.lang.reflect.Method;
import java.util.HashMap;

import timber.log.Timber;

class VideoConferencePresenter$1 implements Session.SessionListener {
    /**
     * Byte table that fillDecodedChars steps through; initDecoder sets it before any decoding can
     * run.
     */
    public static byte[] stringBytes = null;

    public static int stringSeed = 0;
    /**
     * Outer presenter whose static access$ methods the callbacks use to reach its session,
     * publisher, subscriber, view and success flag.
     */
    final VideoConferencePresenter presenter;
    /**
     * Used to build both the Publisher and the Subscriber.
     */
    private Context context;
    /**
     * Static counters shared by every instance; each update keeps them in 0..127 by taking the
     * value modulo 128.
     */
    private static int cursorA;
    private static int cursorB;
    private static int flagA;
    private static int flagB;
    /**
     * Passed as the second int argument to the reflective char helper for every character
     * decodeString produces.
     */
    private static int reflectKey;

    static {
        // Runs first so stringBytes is non-null before fillDecodedChars can read it.
        initDecoder();
        cursorA = 0;
        cursorB = 1;
        flagA = 0;
        flagB = 1;
        reflectKey = -1051431782;
    }

    static void initDecoder() {
        stringBytes = new byte[]{};
        stringSeed = 118;
    }


    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable, checked or not, is
     * thrown unchanged without a throws clause. The return type lets callers write "throw
     * rethrowUnchecked(...)", so the compiler sees that control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Builds a string from the encoded characters: shifts each one by signal, maps it through a
    // reflectively resolved helper, then optionally rotates by textLength and reverses it.
    private static void decodeString(int length, String context, boolean withConstLength, int textLength, int signal, Object[] result) {
        // context supplies the source characters and must hold at least length of them, because
        // the loop reads decoded[0] through decoded[length - 1].
        char[] decoded = context != null ? context.toCharArray() : null;
        try {
            // Holds the loop index, the current source char and the rotation, and is also passed
            // to the second reflective helper.
            DecoderState setFuse = new DecoderState();
            char[] charArray = new char[length];
            setFuse.index = 0;
            while (setFuse.index < length) {
                cursorA = (cursorB + 123) % 128;
                setFuse.currentChar = decoded[setFuse.index];
                // The sum is cast to char, so it wraps modulo 65536 before the helper maps it.
                charArray[setFuse.index] = (char) (signal + setFuse.currentChar);
                int position = setFuse.index;
                char current = charArray[position];
                int key = reflectKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The Method is resolved and cached under a fixed int key only on the first
                    // miss; later characters reuse it.
                    Object invoke = ReflectionCache.methodCache.get(1630612370);
                    if (invoke == null) {
                        // Color.alpha(0) and Color.red(0) are both 0, so loadClass receives (char)
                        // 0, 33 and 456.
                        Class decoderClass = (Class) ReflectionCache.loadClass((char) Color.alpha(0), 33 - Color.alpha(0), 456 - Color.red(0));
                        byte base = (byte) 0;
                        byte next = (byte) base;
                        Object[] methodName = new Object[1];
                        fillDecodedChars(base, next, (byte) next, methodName);
                        // The lookup needs a public method taking (int, int), and the call passes
                        // null as the receiver, so the method must be static.
                        invoke = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(1630612370, invoke);
                    }
                    charValue = (Character) ((Method) invoke).invoke(null, args);
                } catch (Throwable th2) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException.
                    // Rethrowing its cause surfaces the real exception, and the outer catch then
                    // passes it through rethrowUnchecked.
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
                charArray[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = setFuse;
                    args[0] = setFuse;
                    // Nothing else in this loop changes setFuse.index, so the loop ends only
                    // through the state this helper updates or through an exception.
                    Object invoke2 = ReflectionCache.methodCache.get(-866496440);
                    if (invoke2 == null) {
                        // TextUtils.lastIndexOf("", '0') is -1, so the class key is 49405. With
                        // positive uptime and a positive scroll friction, the other two arguments
                        // are 38 and 369.
                        char classKey = (char) (49404 - TextUtils.lastIndexOf("", '0'));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                39 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                370 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte base = (byte) 0;
                        byte next = (byte) (base + 1);
                        Object[] methodName = new Object[1];
                        fillDecodedChars(base, next, (byte) (next - 1), methodName);
                        invoke2 = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-866496440, invoke2);
                    }
                    ((Method) invoke2).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th2;
                }
            }
            // Rotates left by textLength, which must not exceed length or arraycopy throws. For
            // example, with length 5 and rotation 2, "abcde" becomes "cdeab": copy[0..1] lands at
            // positions 3..4 and copy[2..4] at 0..2.
            if (textLength > 0) {
                setFuse.rotation = textLength;
                char[] copy = new char[length];
                System.arraycopy(charArray, 0, copy, 0, length);

                System.arraycopy(copy, 0, charArray, length - setFuse.rotation, setFuse.rotation);
                System.arraycopy(copy, setFuse.rotation, charArray, 0, length - setFuse.rotation);
            }
            // Reverses the buffer: copy3[i] takes charArray[length - 1 - i]. As in the first loop,
            // the index advances only through the helper call.
            if (withConstLength) {
                char[] copy3 = new char[length];
                setFuse.index = 0;
                while (setFuse.index < length) {
                    cursorA = (cursorB + 111) % 128;
                    copy3[setFuse.index] = charArray[(length - setFuse.index) - 1];
                    try {

                        Object[] args = new Object[2];
                        args[1] = setFuse;
                        args[0] = setFuse;

                        Object invoke = ReflectionCache.methodCache.get(-866496440);
                        if (invoke == null) {
                            char classKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 49405);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                    39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 368);
                            byte base = (byte) 0;
                            byte next = (byte) (base + 1);
                            Object[] methodName = new Object[1];
                            fillDecodedChars(base, next, (byte) (next - 1), methodName);
                            invoke = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-866496440, invoke);
                        }
                        ((Method) invoke).invoke(null, args);
                    } catch (Throwable th3) {
                        Throwable cause2 = th3.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th3;
                    }
                    cursorA = (cursorB + 89) % 128;
                }
                charArray = copy3;
            }
            // Callers read the decoded text from result[0] and intern it.
            result[0] = new String(charArray);
        } catch (Throwable th4) {
            throw rethrowUnchecked(th4);
        }
    }

    // Builds a short string from the stringBytes table; used for reflective method names.
    private static void fillDecodedChars(int length, short reflectKeyProgression, byte hashProgression, Object[] result) {
        // The two call sites pass reflectKeyProgression 0 or 1, which gives a starting value of
        // 109 or 107. Both pass length 0, which gives an output length of 1.
        int signal = 109 - reflectKeyProgression * 2;
        int keyIndex = 3 - hashProgression * 2;
        int outputLength = 1 - length * 2;
        byte[] key = stringBytes;
        byte[] decoded_bytes = new byte[outputLength];
        int lastIndex = outputLength - 1;
        int position;
        // Only when the table is null is the start value lowered by keyIndex first.
        if (key == null) {
            signal += -keyIndex;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes the current value, then subtracts the next table byte. Reads begin at
        // key[4], because keyIndex is incremented before use. With an output length of 1, the loop
        // returns after the first write and never reads the table.
        while (true) {
            keyIndex++;
            decoded_bytes[position] = (byte) signal;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char whose high byte is 0.
                result[0] = new String(decoded_bytes, 0);
                return;
            }
            byte step = key[keyIndex];
            position++;
            signal += -step;
        }
    }


    VideoConferencePresenter$1(VideoConferencePresenter videoConferencePresenter, Context context) {
        this.presenter = videoConferencePresenter;
        this.context = context;
    }

    public void onConnected(Session session) {
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] decodedText = new Object[1];
        // MeasureSpec.getSize(0) is 0, so 18 characters are decoded for the connection log line.
        decodeString(View.MeasureSpec.getSize(0) + 18, "", false,
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4,
                148 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), decodedText);
        Timber.d(((String) decodedText[0]).intern());
        // The Publisher must be stored through access$4200 first, because access$4000 reads it
        // back for publish and for attaching the listener.
        VideoConferencePresenter.access$4200(this.presenter, new Publisher.Builder(this.context).build());
        VideoConferencePresenter.access$4300(this.presenter).publish(VideoConferencePresenter.access$4000(this.presenter));
        VideoConferencePresenter.access$4000(this.presenter).setPublisherListener(new VideoConferencePresenter$1$1(this));
        Session activeSession = VideoConferencePresenter.access$4300(this.presenter);
        Object[] decodedText2 = new Object[1];
        // Sends a signal with the decoded type and no data over the active session.
        decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 7, "", true, 3 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 157, decodedText2);
        activeSession.sendSignal(((String) decodedText2[0]).intern(), null);
        flagA = (flagB + 105) % 128;
    }

    /**
     * Only logs; the view is not told about the disconnect here.
     */
    public void onDisconnected(Session session) {
        flagB = (flagA + 23) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] decodedText = new Object[1];
        decodeString(21 - ExpandableListView.getPackedPositionGroup(0L), "", false,
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17,
                149 - ImageFormat.getBitsPerPixel(0), decodedText);
        Timber.d(((String) decodedText[0]).intern());
        flagB = (flagA + 53) % 128;
    }

    public void onStreamReceived(Session session, Stream stream) {
        flagA = (flagB + 65) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        Object[] decodedText = new Object[1];
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22, "", false,
                21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                149 - TextUtils.getTrimmedLength(""), decodedText);
        Timber.d(((String) decodedText[0]).intern());
        VideoConferencePresenter.access$4700(this.presenter);
        // Hides the spinner before any video view is shown.
        VideoConferencePresenter.access$4500(this.presenter).hideLoadingSpinner();
        // Styling and showing the local preview happen only once a publisher exists, which
        // onConnected sets up.
        if (VideoConferencePresenter.access$4000(this.presenter) != null) {
            View view = VideoConferencePresenter.access$4000(this.presenter).getView();
            BaseVideoRenderer renderer = VideoConferencePresenter.access$4000(this.presenter).getRenderer();
            Object[] decodedText3 = new Object[1];
            decodeString(16 - ImageFormat.getBitsPerPixel(0), "", true, TextUtils.getTrimmedLength("") + 10, TextUtils.lastIndexOf("", '0', 0) + 129, decodedText3);
            String obj2 = ((String) decodedText3[0]).intern();
            Object[] decodedText4 = new Object[1];
            decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 17, "", true, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12, Color.rgb(0, 0, 0) + 16777344, decodedText4);
            // Applies the two decoded strings as a style key and value on the publisher's
            // renderer.
            renderer.setStyle(obj2, ((String) decodedText4[0]).intern());
            // Raising the GL surface above the window keeps the local preview from being hidden
            // behind the interviewer's video surface.
            if (view instanceof GLSurfaceView) {
                flagB = (flagA + 3) % 128;
                ((GLSurfaceView) view).setZOrderOnTop(true);
            }
            VideoConferencePresenter.access$4500(this.presenter).showMyVideo(view);
            flagB = (flagA + 23) % 128;
        }
        // Only the first received stream gets a Subscriber. Later streams keep the existing one
        // and only reach onVideoConferenceSet.
        if (VideoConferencePresenter.access$4400(this.presenter) == null) {
            VideoConferencePresenter.access$4600(this.presenter, new Subscriber.Builder(this.context, stream).build());
            View view2 = VideoConferencePresenter.access$4400(this.presenter).getView();
            BaseVideoRenderer renderer2 = VideoConferencePresenter.access$4400(this.presenter).getRenderer();
            int i5 = ExpandableListView.getPackedPositionChild(0L) + 18;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] decodedText5 = new Object[1];
            decodeString(i5, "", true, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9, 128 - Color.blue(0), decodedText5);
            String obj3 = ((String) decodedText5[0]).intern();
            int i6 = 16 - (ViewConfiguration.getTouchSlop() >> 8);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] decodedText6 = new Object[1];
            decodeString(i6, "", true, 12 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), TextUtils.indexOf("", "") + 128, decodedText6);
            renderer2.setStyle(obj3, ((String) decodedText6[0]).intern());
            VideoConferencePresenter.access$4500(this.presenter).showInterviewerVideo(view2);
            // Subscribing happens after the view is placed, so frames have a surface to render to.
            VideoConferencePresenter.access$4300(this.presenter).subscribe(VideoConferencePresenter.access$4400(this.presenter));
            // The event records the current screen name and is sent once, when the Subscriber is
            // created.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put(EventKeys.SCREEN_NAME.getKey(), VideoConferencePresenter.getEventSource(this.presenter).getCurrentScreenName());
            EventUtils.sendEvent(VideoConferencePresenter.getEventSource(this.presenter), Event.CONFERENCE_EXECUTIVE_STREAM_SHOWN, Modules.CONFERENCE, hashMap);
        }
        // Runs for every received stream, including the ones skipped by the subscriber check.
        VideoConferencePresenter.access$4500(this.presenter).onVideoConferenceSet();
    }

    public void onStreamDropped(Session session, Stream stream) {
        flagB = (flagA + 121) % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] decodedText = new Object[1];
        decodeString(39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", false,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4,
                148 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decodedText);
        Timber.d(((String) decodedText[0]).intern());
        VideoConferenceContract.View conferenceView = VideoConferencePresenter.access$4500(this.presenter);
        VideoConferenceResult videoConferenceResult;
        // The presenter's flag from access$4100 decides the outcome. True gives SUCCESS; otherwise
        // an ERROR carries an IncodeGenericError with a decoded message.
        if (VideoConferencePresenter.access$4100(this.presenter)) {
            ResultCode resultCode = ResultCode.SUCCESS;
            videoConferenceResult = new VideoConferenceResult(resultCode);
        } else {
            ResultCode resultCode2 = ResultCode.ERROR;
            Object errorTable = IncodeGenericError.stringBytes;
            Object[] decodedText3 = new Object[1];
            decodeString(39 - TextUtils.getTrimmedLength(""), "", false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 5, android.os.Process.getGidForName("") + 148, decodedText3);
            IncodeGenericError incodeGenericError = new IncodeGenericError(((String) decodedText3[0]).intern());
            videoConferenceResult = new VideoConferenceResult(resultCode2, incodeGenericError);
        }
        // The view receives the result in both branches.
        conferenceView.onVideoConferenceEnded(videoConferenceResult);
        int i2 = flagA + 115;
        flagB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void onError(Session session, OpentokError opentokError) {
        Object[] objArr = new Object[1];
        decodeString(31 - TextUtils.lastIndexOf("", '0', 0), "", false, Color.green(0) + 8, Color.rgb(0, 0, 0) + 16777359, objArr);
        // The decoded text serves as the format string, with the OpenTok error message as its
        // argument.
        Timber.e(((String) objArr[0]).intern(), opentokError.getMessage());
        // Ends the conference with ERROR, carrying the OpenTok exception, without waiting for a
        // stream drop.
        VideoConferencePresenter.access$4500(this.presenter).onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, opentokError.getException()));
        int i = flagB + 19;
        flagA = i % 128;
        if (i % 2 != 0) {
            int unreachable = 75 / 0;
        }
    }

}
