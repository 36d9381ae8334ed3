/*
 * Handles publisher events from an OpenTok session. When a stream is created it logs and sends a
 * CONFERENCE_USER_STREAM_SHOWN event tagged with the current screen name. When a stream is
 * destroyed it only logs. On an error it logs the error message and ends the conference with an
 * ERROR result that carries the OpenTok exception. Each handler builds its log text at run time
 * through decodeString, and each steps shared static counters kept modulo 128.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.ReflectionCache;
import com.stringguard.decoder.DecoderState;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventKeys;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import java.lang.reflect.Method;
import java.util.HashMap;

import timber.log.Timber;

class VideoConferencePresenter$1$1 implements PublisherKit.PublisherListener {
    /**
     * decodeString reads lastState and writes stateIndex; the parity of lastState plus a constant
     * picks its branches.
     */
    private static int lastState;
    private static int stateIndex = 1;
    /**
     * Mixed with a constant to seed DecoderState.prepare, and passed as-is to every per-character
     * call in decodeString.
     */
    private static long key = 2655850672537043893L;
    /**
     * listenerState and stateCounter are updated in turn by the three handlers, and the modulo
     * keeps them within 0 to 127.
     */
    private static int listenerState;
    private static int stateCounter = 1;
    /**
     * The enclosing callback object; its presenter field supplies both the view used for events
     * and the listener that receives the end result.
     */
    private VideoConferencePresenter$1 parent;

    VideoConferencePresenter$1$1(final VideoConferencePresenter$1 parent) {
        this.parent = parent;
    }

    public void onStreamCreated(final PublisherKit publisherKit, final Stream stream) {
        // Searching an empty string finds no '0', so this gives -1 + 1 = 0 as the decode offset.
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        Object[] result = new Object[1];
        decodeString("", offset, result);
        Timber.d(((String) result[0]).intern());
        HashMap<String, Object> hashMap = new HashMap<>();
        // The event payload holds only the screen name, stored under the Screen key.
        hashMap.put(EventKeys.Screen.key(),
                VideoConferencePresenter.viewOf(parent.presenter).getCurrentScreenName());
        EventUtils.sendEvent(VideoConferencePresenter.viewOf(parent.presenter),
                Event.CONFERENCE_USER_STREAM_SHOWN, Modules.CONFERENCE, hashMap);
        // Starting from stateCounter = 1, next is 28, listenerState becomes 28 and, because next
        // is even, the method falls through and returns.
        int next = stateCounter + 27;
        listenerState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int unused = 30 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public void onStreamDestroyed(final PublisherKit publisherKit, final Stream stream) {
        // Starting from listenerState = 0, next is 83, so stateCounter becomes 83.
        int next = listenerState + 83;
        stateCounter = next % 128;
        int parity = next % 2;
        // With the default scrollbar fade duration (a few hundred milliseconds), shifting right by
        // 16 yields 0.
        int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] result = new Object[1];
        decodeString("", offset, result);
        Timber.d(((String) result[0]).intern());
        // Continuing the example, after is 83 + 69 = 152, so listenerState becomes 24.
        int after = stateCounter + 69;
        listenerState = after % 128;
        int afterParity = after % 2;
    }

    public void onError(final PublisherKit publisherKit, final OpentokError opentokError) {
        // A measure spec with size 0 and mode 0 packs to 0, so decoding starts at offset 0.
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        decodeString("", offset, result);
        // The decoded text serves as the format string, and the OpenTok error message is its
        // argument.
        Timber.e(((String) result[0]).intern(), opentokError.getMessage());
        VideoConferencePresenter.access$4500(parent.presenter)
                .onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, opentokError.getException()));
        // The counter is updated only after the conference-ended callback has already run.
        int next = listenerState + 23;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 14 : 4) != 14) {
            return;
        }
        try {
            int unused = 26 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string and stores the result in array[0].
    private static void decodeString(final String s, final int n, final Object[] array) {
        try {
            // With lastState = 0, next is 3, which is odd, so the decode path is taken.
            int next = lastState + 3;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 99 : 46) != 99) {
                // A null input stays null here and is handed to prepare unchanged.
                char[] value = (char[]) (s != null ? s.toCharArray() : s);
                DecoderState state = new DecoderState();
                // The first four chars of the returned buffer act as a header: decoding starts at
                // index 4, and they are left out of the final string.
                char[] buffer = DecoderState.prepare(key ^ 0x9c08b85e60e493d3L, value, n);
                state.index = 4;
                while (true) {
                    // The loop ends once index reaches the buffer length, that is, after every
                    // payload char has been replaced.
                    if ((state.index < buffer.length ? 67 : 33) != 67) {
                        String decoded = new String(buffer, 4, buffer.length - 4);
                        // With lastState = 0, after is 73, which is odd, so the string is stored
                        // in array[0].
                        int after = lastState + 73;
                        stateIndex = after % 128;
                        if (after % 2 != 0) {
                            array[0] = decoded;
                            return;
                        }
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    // offset is the char's position counted from the start of the payload, not
                    // from the buffer start.
                    state.offset = state.index - 4;
                    int position = state.index;
                    // Each payload char is XORed with a header char chosen by index % 4, so the
                    // four header chars are used in a repeating cycle.
                    long mixed = buffer[state.index] ^ buffer[state.index % 4];
                    long offset = state.offset;
                    long currentKey = key;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = currentKey;
                        args[1] = offset;
                        args[0] = mixed;
                        // The reflective target is looked up by an integer key and is loaded and
                        // cached only on first use, so later chars skip the class loading.
                        Object method = ReflectionCache.methodCache.get(1302932073);
                        if (method == null) {
                            char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 48302);
                            int length = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(c, length,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1591))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methodCache.put(1302932073, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Unwrapping the cause lets the invoked method's own exception propagate
                        // instead of the reflection wrapper.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    buffer[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This loop body never changes state.index directly, so the loop can only
                        // move forward if this call, which receives state in both slots, advances
                        // it.
                        Object method = ReflectionCache.methodCache.get(1298052070);
                        if (method == null) {
                            char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                            int length = 39 - Color.argb(0, 0, 0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(c, length,
                                    73 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(1298052070, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so the method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is rethrown unchanged,
        // and the declared return value is never produced.
        throw (T) thrown;
    }
}
