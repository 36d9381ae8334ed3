/*
 * Shows the text chat of a video conference screen and lets the user send messages into it.
 * newInstance stores the interviewer name and a camera file path in the arguments bundle under
 * keys built by decodeString, and onCreate reads them back with keys computed the same way.
 * onCreateView builds the message list from the hosting VideoConferenceActivity's messages,
 * onStart subscribes to that activity's new-message stream to refresh and scroll the list, and
 * onStop drops the subscription. The send button pushes user messages into the activity's user
 * chat stream, and static counters shared by every instance are stepped in most methods.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.b.DecodeState;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * Must be hosted by VideoConferenceActivity, because onCreateView, onStart and onBtnSendClicked
 * cast getActivity() to that type and would throw ClassCastException otherwise.
 */
public class VideoConferenceChatFragment extends Fragment {
    // Bytes from which reflective method names are built.
    public static byte[] methodNameBytes = null;
    public static int methodNameMarker = 0;

    // Keys used by the string decoder.
    private static int decodeKeyInt;
    private static char decodeKeyChar;
    private static long decodeKeyLong;

    // Counters that drive the obfuscated control flow.
    private static int decodeFlowCounter;
    private static int decodeFlowSeed;
    /**
     * flowSeed and flowCounter are written alternately: each step adds a constant to one and
     * stores the sum modulo 128 in the other, so both stay within 0 to 127.
     */
    private static int flowCounter;
    private static int flowSeed;

    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and stay null until
     * then, so nothing may touch them earlier.
     */
    @BindView(R.id.tvInterviewerName)
    TextView tvInterviewerName;
    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.etChat)
    EditText etChat;
    @BindView(R.id.btnSend)
    Button btnSend;

    /**
     * Set in onCreateView; the message handler registered in onStart calls it, which relies on
     * onCreateView running before onStart.
     */
    private ChatAdapter chatAdapter;
    private String interviewerName;
    private File cameraFile;
    /**
     * Taken from the activity in onStart; its size gives the index of the last row to scroll to
     * when a message arrives.
     */
    private List<VideoConferenceChatMessage> chatMessages;

    /**
     * Holds the new-message subscription between onStart and onStop.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    static {
        initMethodNameBytes();
        decodeFlowCounter = 0;
        decodeFlowSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        initDecodeKeys();
        Color.alpha(0);
        TextUtils.indexOf("", '0', 0);
        android.os.Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0', 0);
        // With the initial flowSeed of 1 the sum is 68, flowCounter becomes 68, and 68 is even, so
        // 9 is chosen and class initialisation finishes normally.
        int counter = flowSeed + 67;
        flowCounter = counter % 128;
        if ((counter % 2 != 0 ? 18 : 9) == 18) {
            try {
                ((Object) null).hashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static VideoConferenceChatFragment newInstance(String interviewerName, File cameraFile) {
        VideoConferenceChatFragment videoConferenceChatFragment = new VideoConferenceChatFragment();

        Bundle bundle = new Bundle();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive timeout has sign 1, giving 11217; onCreate computes 11217 minus (pid >> 22),
        // also 11217 for any pid below 2^22, so the key used to write the name matches the key
        // used to read it.
        char nameKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11216);
        // Zero for any fading edge length below 65536; onCreate gets zero from -1 minus
        // lastIndexOf when lastIndexOf finds no match and returns -1.
        int nameShift = ViewConfiguration.getFadingEdgeLength() >> 16;
        Object[] nameResult = new Object[1];
        decodeString(nameKey, "",
                "\0\0\0\0", nameShift, "", nameResult);
        bundle.putString(((String) nameResult[0]).intern(), interviewerName);
        // Color.green(0) is 0, so the key is 9650; onCreate subtracts the sign of
        // complexToFloat(0), which is also 0, and reaches the same key.
        char pathKey = (char) (9650 - Color.green(0));
        // MotionEvent.axisFromString returns -1 for an unknown label, so the shift is -1358273307;
        // onCreate adds the sign of elapsedRealtimeNanos (1 once the device has booted) to
        // -1358273308 and gets the same value.
        int pathShift = -1358273308 - MotionEvent.axisFromString("");
        Object[] pathResult = new Object[1];
        decodeString(pathKey, "",
                "\0\0\0\0", pathShift, "", pathResult);
        // Only the path is stored, not the File; cameraFile must be non-null here or
        // getAbsolutePath throws.
        bundle.putString(((String) pathResult[0]).intern(), cameraFile.getAbsolutePath());
        videoConferenceChatFragment.setArguments(bundle);
        int counter = flowCounter + 69;
        flowSeed = counter % 128;
        int parity = counter % 2;
        return videoConferenceChatFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments exist only when the fragment was built through newInstance; without them the
        // get call below fails on a null bundle.
        Bundle arguments = getArguments();
        char nameKey = (char) (11217 - (android.os.Process.myPid() >> 22));
        int nameShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] nameResult = new Object[1];
        decodeString(nameKey, "",
                "\0\0\0\0", nameShift, "", nameResult);
        this.interviewerName = (String) arguments.get(((String) nameResult[0]).intern());
        Bundle arguments2 = getArguments();
        float complexToFloat = TypedValue.complexToFloat(0);
        char pathKey = (char) (9650 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int pathShift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1358273308;
        Object[] pathResult = new Object[1];
        decodeString(pathKey, "",
                "\0\0\0\0", pathShift, "", pathResult);
        // The key pair here must stay in step with the pair used in newInstance, otherwise get
        // returns null.
        String path = (String) arguments2.get(((String) pathResult[0]).intern());
        // A null path makes the File constructor throw NullPointerException, so a missing or
        // mismatched path key fails here.
        this.cameraFile = new File(path);
        int counter = flowSeed + 111;
        flowCounter = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.onboard_sdk_fragment_video_conference_chat, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // The chat-with string is a format resource, and the interviewer name read in onCreate
        // fills its argument.
        this.tvInterviewerName.setText(getString(R.string.onboard_sdk_chat_with, this.interviewerName));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.rvChat.setLayoutManager(linearLayoutManager);
        // The adapter receives the activity's chat message list together with the camera file read
        // in onCreate.
        ChatAdapter chatAdapter2 = new ChatAdapter(((VideoConferenceActivity) getActivity()).getChatMessages(), this.cameraFile);
        this.chatAdapter = chatAdapter2;
        this.rvChat.setAdapter(chatAdapter2);
        this.etChat.addTextChangedListener(new TextWatcher() {
            // The watcher keeps its own pair of counters, stepped the same alternating way as
            // flowSeed and flowCounter but per watcher instance.
            private int watcherSeed = 1;
            private int watcherCounter;

            // Enables the send button only while the input holds non-blank text.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A blank result picks 76, which differs from 88, so the button is disabled; for
                // example "   " trims to length 0 and disables it, while " hi " trims to length 2
                // and enables it.
                if ((charSequence.toString().trim().length() == 0 ? 76 : 88) != 88) {
                    int counter = watcherSeed + 49;
                    watcherCounter = counter % 128;
                    int parity = counter % 2;
                    // Disabling plus the disabled text colour keeps blank messages from being sent
                    // and shows the state to the user.
                    VideoConferenceChatFragment.this.btnSend.setEnabled(false);
                    VideoConferenceChatFragment.this.btnSend.setTextColor(ContextCompat.getColor(VideoConferenceChatFragment.this.getActivity(), R.color.onboard_sdk_TextColorDisabled));
                    return;
                }
                // Any non-blank text re-enables the button and restores the default text colour.
                VideoConferenceChatFragment.this.btnSend.setEnabled(true);
                VideoConferenceChatFragment.this.btnSend.setTextColor(ContextCompat.getColor(VideoConferenceChatFragment.this.getActivity(), R.color.onboard_sdk_TextColorDefault));
                int counter = watcherSeed + 31;
                watcherCounter = counter % 128;
                int parity = counter % 2;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int counter = watcherSeed + 81;
                watcherCounter = counter % 128;
                if ((counter % 2 != 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    int quotient = 37 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                int counter = watcherCounter + 123;
                watcherSeed = counter % 128;
                int parity = counter % 2;
            }
        });
        int counter = flowCounter + 119;
        flowSeed = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 99 / 0;
                return inflate;
            } catch (Throwable e) {
                throw e;
            }
        }
        return inflate;
    }

    @Override
    public void onStart() {
        int counter = flowSeed + 117;
        flowCounter = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            super.onStart();
            VideoConferenceActivity videoConferenceActivity = (VideoConferenceActivity) getActivity();
            this.chatMessages = videoConferenceActivity.getChatMessages();
            // Each emission of the activity's new-message subject runs this handler; the
            // subscription is kept in disposables so onStop can release it.
            this.disposables.add(videoConferenceActivity.getNewChatMessagePublishSubject().subscribe(message -> {
                int messageCounter = flowSeed + 9;
                flowCounter = messageCounter % 128;
                int messageParity = messageCounter % 2;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0, so its sign is 0 and the key is 40729.
                char logKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40729);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // currentThreadTimeMillis is never below zero, so it compares above -1, the sign
                // is 1 and the shift is 0.
                int logShift = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] logResult = new Object[1];
                decodeString(logKey, "",
                        "\0\0\0\0", logShift, "", logResult);
                Timber.d(((String) logResult[0]).intern());
                // The adapter is told to refresh before scrolling, so the new last row exists when
                // scrollToPosition runs.
                this.chatAdapter.onNewChatMessage();
                // With three messages the list scrolls to position 2, the newest row.
                this.rvChat.scrollToPosition(this.chatMessages.size() - 1);
                int doneCounter = flowCounter + 113;
                flowSeed = doneCounter % 128;
                int doneParity = doneCounter % 2;
            }));
            int startCounter = flowCounter + 115;
            flowSeed = startCounter % 128;
            int startParity = startCounter % 2;
            return;
        }
        super.onStart();
        VideoConferenceActivity videoConferenceActivity2 = (VideoConferenceActivity) getActivity();
        this.chatMessages = videoConferenceActivity2.getChatMessages();
        this.disposables.add(videoConferenceActivity2.getNewChatMessagePublishSubject().subscribe(message -> {
            int messageCounter = flowSeed + 9;
            flowCounter = messageCounter % 128;
            int messageParity = messageCounter % 2;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char logKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 40729);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int logShift = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] logResult = new Object[1];
            decodeString(logKey, "",
                    "\0\0\0\0", logShift, "", logResult);
            Timber.d(((String) logResult[0]).intern());
            this.chatAdapter.onNewChatMessage();
            this.rvChat.scrollToPosition(this.chatMessages.size() - 1);
            int doneCounter = flowCounter + 113;
            flowSeed = doneCounter % 128;
            int doneParity = doneCounter % 2;
        }));
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onStop() {
        int counter = flowSeed + 103;
        flowCounter = counter % 128;
        int parity = counter % 2;
        super.onStop();
        // clear disposes the current subscription but leaves the composite usable, so the next
        // onStart can add a fresh one; dispose would make later adds be disposed at once.
        this.disposables.clear();
        int stopCounter = flowCounter + 51;
        flowSeed = stopCounter % 128;
        int stopParity = stopCounter % 2;
    }

    @OnClick({R.id.btnSend})
    public void onBtnSendClicked() {
        ((VideoConferenceActivity) getActivity()).getUserChatPublishSubject().onNext(new VideoConferenceChatMessage(this.etChat.getText().toString(), new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // Clearing the field fires onTextChanged with empty text, which disables the send button
        // again until new text is typed.
        this.etChat.setText("");
        int counter = flowSeed + 95;
        flowCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(char xorKey, String encoded, String keyChars, int keyShift, String seed, Object[] result) {
        // Any failure inside, including ones raised by the reflective calls, is rethrown unchanged
        // by the outer catch through rethrow.
        try {
            int counter = decodeFlowCounter + 61;
            int next = counter % 128;
            decodeFlowSeed = next;
            int parity = counter % 2;
            Object seedValue;
            // A null seed is passed through as null; a non-null seed is turned into its char array
            // and steps decodeFlowCounter.
            if ((seed != null ? 0 : 1) != 0) {
                seedValue = seed;
            } else {
                next += 109;
                decodeFlowCounter = next % 128;
                int nextParity = next % 2;
                seedValue = seed.toCharArray();
            }
            char[] seedArray = (char[]) seedValue;
            // Null keyChars or encoded stay null, and the length reads below then throw.
            char[] keyArray = (char[]) (keyChars != null ? keyChars.toCharArray() : keyChars);
            char[] encodedArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            int seedLength = seedArray.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            // Both arrays are copied so the in-place changes below never touch the caller's
            // strings.
            System.arraycopy(seedArray, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            // Only the first seed char and the third key char are changed, so seed must have at
            // least one char and keyChars at least three; seedCopy is also read at index % 4,
            // which needs four seed chars.
            seedCopy[0] ^= xorKey;
            keyCopy[2] += (char) keyShift;
            int encodedLength = encodedArray.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // One char of output is made per pass; state.index is the loop position and is shared
            // with the reflective helpers, which read and change state.
            while (true) {
                if ((state.index < encodedLength ? 1 : 0) != 1) {
                    result[0] = new String(decoded);
                    return;
                }
                int keyIndex;
                try {
                    Object[] args = {state};
                    // Each reflective method is looked up once and then cached in
                    // ReflectionCache.methodCache under a fixed int key, so loadClass and
                    // getMethod run only on the first miss for that key.
                    Object method = ReflectionCache.methodCache.get(1316517256);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", ""),
                                View.resolveSizeAndState(0, 0, 0) + 34,
                                1516 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", Object.class);
                        ReflectionCache.methodCache.put(1316517256, method);
                    }
                    // The returned int selects which keyCopy entry is read in this pass.
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException; the
                    // cause is rethrown instead, so callers see the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1642433185);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((char) (Color.alpha(0) + 31960),
                                Color.blue(0) + 32, TextUtils.indexOf("", "", 0) + 184);
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        Object[] nameResult = new Object[1];
                        decodeMethodName(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameResult);
                        method = targetClass.getMethod((String) nameResult[0], Object.class);
                        ReflectionCache.methodCache.put(1642433185, method);
                    }
                    // The returned int selects the seedCopy and keyCopy entries that are replaced
                    // later in this pass.
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed char at index modulo 4 is multiplied by 32718 and passed, with the
                // chosen key char, to a helper that updates state, including state.current.
                int mixedSeed = seedCopy[state.index % 4] * 32718;
                char keyChar = keyCopy[keyIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) keyChar;
                    args[1] = mixedSeed;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1306760380);
                    if (method == null) {
                        char classKey = (char) (29754 - ImageFormat.getBitsPerPixel(0));
                        float minVolume = AudioTrack.getMinVolume();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37,
                                287 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) lengthSeed;
                        Object[] nameResult = new Object[1];
                        decodeMethodName(lengthSeed, valueSeed, (byte) valueSeed, nameResult);
                        method = targetClass.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1306760380, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keyIndex is read again after the state update, and the seed char at seedIndex is
                // scaled the same way before both go to the mixing helper.
                int mixedKey = seedCopy[seedIndex] * 32718;
                char nextKeyChar = keyCopy[keyIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextKeyChar;
                    args[0] = mixedKey;
                    Object method = ReflectionCache.methodCache.get(2118546050);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myTid() >> 22),
                                42 - (android.os.Process.myPid() >> 22), 1550 - (ViewConfiguration.getTouchSlop() >> 8)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(2118546050, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the mixed char and state.current back means later passes depend on every
                // earlier one, so chars must be produced strictly in order.
                keyCopy[seedIndex] = mixedChar;
                seedCopy[seedIndex] = state.current;
                int position = state.index;
                char encodedChar = encodedArray[state.index];
                // Each output char is the updated seed char XOR the input char XOR each of the
                // three static keys, each first XORed with the same 64-bit mask and narrowed to
                // the output char width.
                decoded[position] = (char) (int) (seedCopy[seedIndex] ^ encodedChar ^ (decodeKeyLong ^ 0xa5be68c8147d1368L)
                        ^ (int) (decodeKeyInt ^ 0xa5be68c8147d1368L)
                        ^ (char) (int) (decodeKeyChar ^ 0xa5be68c8147d1368L));
                state.index++;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from methodNameBytes and stores it in result[0].
    private static void decodeMethodName(byte lengthSeed, byte valueSeed, byte offsetSeed, Object[] result) {
        // With lengthSeed 0 the name is one byte long; each further byte would be the previous
        // value minus the next entry of methodNameBytes.
        int length = 1 - lengthSeed * 4;
        // The first byte's value is valueSeed times 2 plus 103; the call with valueSeed 1 gives
        // 105 and the call with valueSeed 0 gives 103.
        int value = valueSeed * 2 + 103;
        byte[] source = methodNameBytes;
        int offset = offsetSeed * 2 + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With a null source the first value comes from the offset and length instead, and the
        // offset moves on by one.
        if (source == null) {
            value = -last + offset;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            // For a one-byte name index 0 equals last, so the loop returns before reading source,
            // and an empty methodNameBytes is enough.
            if (index == last) {
                // The high-byte constructor with 0 maps each byte b to the char b & 0xff.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[offset];
            offset++;
            index = nextIndex;
            value = -delta + value;
        }
    }

    /**
     * Runs first in the static initialiser, so methodNameBytes is set before any decoding.
     */
    static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        methodNameMarker = 250;
    }

    /**
     * These three values are combined in decodeString with the same 64-bit mask before being XORed
     * into each output char; changing any of them changes every decoded string.
     */
    static void initDecodeKeys() {
        decodeKeyInt = 343741288;
        decodeKeyChar = '\u67db';
        decodeKeyLong = -6503645603329928344L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
