/*
 * Binds the chat fragment's edit box, send button, interviewer name label and chat list from a
 * source view into the fragment's fields, and wires the send button to the fragment's send
 * handler. Each lookup passes a description string from decodeString, which Butterknife's Utils
 * uses when a required view is missing or of the wrong type. decodeString resolves two static
 * helper methods by reflection, keeps them in a shared method cache, and runs every character
 * through them. unbind clears everything the constructor set, and a second call finds the fragment
 * already null and throws.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a.b.DecodeCursor;
import com.a.b.ReflectionCache.Reflect;
import com.telrofen.welcome_sdk.R;

import java.lang.reflect.Method;

/**
 * Holds views for video conference chat fragment. {@link VideoConferenceChatFragment}
 */
public class VideoConferenceChatFragment_ViewBinding implements Unbinder {
  /**
   * Byte table read by decodeMethodName; initTables sets it from the static block, so it is
   * non-null before any binding is created.
   */
  public static byte[] decodeTable = null;
  public static int decodeSeed = 0;
  /**
   * These counters advance with modulo 128 arithmetic on every decode or unbind; they are static,
   * so all instances share them.
   */
  private static int decodeState;
  private static int decodeCounter;
  private static int unbindState;
  private static int unbindCounter;
  /**
   * Mixed into every decoded value in decodeString through an XOR with a second constant.
   */
  private static long decodeKey;
  private VideoConferenceChatFragment fragment;
  /**
   * Kept so unbind can detach the click listener; the fragment holds the same view as btnSend.
   */
  private View btnSendView;

  static {
    // initTables runs first, and the assignments after it set the counters whatever it left.
    initTables();
    decodeState = 0;
    decodeCounter = 1;
    unbindState = 0;
    unbindCounter = 1;
    decodeKey = -1384585655924523781L;
  }

  /**
   * Binds the fragment's views
   *
   * @param target         fragment to be binding with
   * @param source         source of views
   */
  public VideoConferenceChatFragment_ViewBinding(final VideoConferenceChatFragment target, View source) {
    this.fragment = target;
    int etChatId = R.id.etChat;
    // Color.blue(0) is 0, so this key is 5471; each lookup below derives its key the same way from
    // a constant and a platform value.
    int etChatKey = 5471 - Color.blue(0);
    Object[] etChatDescription = new Object[1];
    decodeString("", etChatKey, etChatDescription);
    // The decoded, interned text is only the description Butterknife puts in its exception message
    // if the view is missing or is not an EditText.
    target.etChat = Utils.findRequiredViewAsType(source, etChatId, ((String) etChatDescription[0]).intern(), EditText.class);
    int btnSendId = R.id.btnSend;
    int btnSendKey = KeyEvent.keyCodeFromString("") + 25357;
    Object[] btnSendDescription = new Object[1];
    decodeString("", btnSendKey, btnSendDescription);
    // The button is found as a plain View first, so the same reference can be cast to Button and
    // also receive the listener.
    View view = Utils.findRequiredView(source, btnSendId, ((String) btnSendDescription[0]).intern());
    int btnSendCastId = R.id.btnSend;
    int btnSendCastKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 33071;
    Object[] btnSendCastDescription = new Object[1];
    decodeString("", btnSendCastKey, btnSendCastDescription);
    target.btnSend = Utils.castView(view, btnSendCastId, ((String) btnSendCastDescription[0]).intern(), Button.class);
    btnSendView = view;
    final VideoConferenceChatFragment_ViewBinding videoConferenceChatFragment_ViewBinding = this;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onBtnSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      private static int clickState;
      private static int clickCounter = 1;

      @Override
      public void doClick(View clickedView) {
        // clickState and clickCounter are static on this anonymous class, so the listeners of all
        // bindings update the same pair.
        int first = clickState + 33;
        clickCounter = first % 128;
        int firstParity = first % 2;
        target.onBtnSendClicked();
        int second = clickCounter + 71;
        clickState = second % 128;
        if ((second % 2 != 0 ? 0 : 1) == 1) {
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
    int tvInterviewerNameId = R.id.tvInterviewerName;
    int tvInterviewerNameKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16381;
    Object[] tvInterviewerNameDescription = new Object[1];
    decodeString("", tvInterviewerNameKey, tvInterviewerNameDescription);
    target.tvInterviewerName = Utils.findRequiredViewAsType(source, tvInterviewerNameId,
        ((String) tvInterviewerNameDescription[0]).intern(), TextView.class);
    int rvChatId = R.id.rvChat;
    int rvChatKey = (ViewConfiguration.getTouchSlop() >> 8) + 4241;
    Object[] rvChatDescription = new Object[1];
    decodeString("", rvChatKey, rvChatDescription);
    target.rvChat = Utils.findRequiredViewAsType(source, rvChatId, ((String) rvChatDescription[0]).intern(), RecyclerView.class);
  }

  /**
   * Unbinds resources
   */
  @Override
  public void unbind() {
    int i = unbindState + 65;
    unbindCounter = i % 128;
    int parity = i % 2;
    // A non-null fragment means the binding is still live; it is nulled before the views, so a
    // repeated call takes the exception path below.
    VideoConferenceChatFragment videoConferenceChatFragment = this.fragment;
    if (videoConferenceChatFragment != null) {
      this.fragment = null;
      videoConferenceChatFragment.etChat = null;
      videoConferenceChatFragment.btnSend = null;
      videoConferenceChatFragment.tvInterviewerName = null;
      videoConferenceChatFragment.rvChat = null;
      // Removing the listener stops the button from referencing this binding and, through the
      // captured target, the fragment.
      this.btnSendView.setOnClickListener(null);
      this.btnSendView = null;
      int i2 = unbindCounter + 77;
      unbindState = i2 % 128;
      if ((i2 % 2 != 0 ? 25 : 98) != 25) {
        return;
      }
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
    // Reached only when the fragment field is already null; the exception text comes from
    // decodeString like the view descriptions.
    int messageKey = 39827 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    Object[] message = new Object[1];
    decodeString("", messageKey, message);
    String text = ((String) message[0]).intern();
    throw new IllegalStateException(text);
  }

  /**
   * Decodes an encoded string with the given key through reflectively resolved helpers
   * and stores the result in {@code out[0]}.
   */
  private static void decodeString(String encoded, int key, Object[] out) {
    try {
      int i = decodeState + 57;
      decodeCounter = i % 128;
      int parity = i % 2;
      char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      // The cursor carries the key and the current index into the reflective helpers, which
      // receive it as both object arguments.
      DecodeCursor cursor = new DecodeCursor();
      cursor.key = key;
      int length = chars.length;
      long[] decoded = new long[length];
      cursor.index = 0;
      // Nothing in this loop body changes cursor.index directly; the loop relies on the second
      // helper call to move it toward chars.length.
      while ((cursor.index < chars.length ? 0 : 1) != 1) {
        int i2 = decodeCounter + 113;
        decodeState = i2 % 128;
        int loopParity = i2 % 2;
        int position = cursor.index;
        char c = chars[cursor.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = cursor;
          args[1] = cursor;
          args[0] = (int) c;
          // Methods are cached in Reflect.methodCache under fixed integer ids, so loadClass and
          // getMethod run only on the first miss for each id.
          Object method = Reflect.methodCache.get(1046202843);
          if (method == null) {
            Class decoderClass = (Class) Reflect.loadClass((char) (30815
                - (ViewConfiguration.getScrollBarSize() >> 8)), 18 - View.combineMeasuredStates(0, 0),
                622 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
            Reflect.methodCache.put(1046202843, method);
          }
          // Static call with a null receiver; the helper's boxed Long result is unboxed here.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
          // surfaces the helper's own exception instead of the wrapper.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Stored at the position read before the calls, because the helpers receive the cursor and
        // the second one may move its index.
        decoded[position] = longValue ^ (decodeKey ^ 0x2463abf52c0bfdcdL);
        try {
          Object[] args = new Object[2];
          args[1] = cursor;
          args[0] = cursor;
          Object method = Reflect.methodCache.get(877460609);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class decoderClass = (Class) Reflect.loadClass((char) (1
                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                27 - Color.alpha(0), (ViewConfiguration.getTouchSlop() >> 8) + 507);
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) (second - 1), name);
            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
            Reflect.methodCache.put(877460609, method);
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
      // Second pass: each long is narrowed to a char, stepping through the cursor with the same
      // cached helper as before.
      char[] result = new char[length];
      cursor.index = 0;
      while (true) {
        if ((cursor.index < chars.length ? 1 : 0) != 1) {
          String text = new String(result);
          int i2 = decodeState + 75;
          decodeCounter = i2 % 128;
          if (i2 % 2 != 0) {
            // The result goes back through out[0]; callers cast it to String and intern it.
            out[0] = text;
            return;
          }
          try {
            throw null;
          } catch (Throwable e) {
            throw e;
          }
        }
        result[cursor.index] = (char) (int) decoded[cursor.index];
        try {
          Object[] args = new Object[2];
          args[1] = cursor;
          args[0] = cursor;
          Object method = Reflect.methodCache.get(877460609);
          if (method == null) {
            char c = (char) (-1 - android.os.Process.getGidForName(""));
            float complexToFloat = TypedValue.complexToFloat(0);
            Class decoderClass = (Class) Reflect.loadClass(c,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 507);
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) (second - 1), name);
            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
            Reflect.methodCache.put(877460609, method);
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
    } catch (Throwable undeclared) {
      // rethrow lets checked throwables leave this method without a throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a method name from the decode table and stores it in {@code out[0]}.
   */
  private static void decodeMethodName(short lengthSeed, byte valueSeed, byte offsetSeed, Object[] out) {
    // With all-zero arguments, offset is 3, value 108 and size 1, so one byte is written and the
    // loop returns before reading the table; a valueSeed of 1 gives value 110 instead.
    int offset = 3 - offsetSeed * 4;
    int value = valueSeed * 2 + 108;
    int size = lengthSeed * 2 + 1;
    byte[] table = decodeTable;
    byte[] bytes = new byte[size];
    int last = size - 1;
    int position;
    if (table == null) {
      position = 0;
      // Only without a table is the start value lowered by last; otherwise each later byte is the
      // previous value minus the next table entry.
      value = -last + value;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == last) {
        // String(byte[], int) puts 0 in each char's high byte, so each byte maps to exactly one
        // char.
        out[0] = new String(bytes, 0);
        return;
      }
      offset++;
      byte delta = table[offset];
      position = next;
      value = -delta + value;
    }
  }

  /**
   * Called from the static block before the counters are set.
   */
  static void initTables() {
    decodeTable = new byte[]{};
    decodeSeed = 162;
  }

  /**
   * The unchecked cast to T lets the compiler treat the throw as unchecked; the RuntimeException
   * return type lets callers write throw rethrow(...) so their control flow visibly ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
