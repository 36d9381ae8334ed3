/*
 * Builds one shared client for a queue HTTP service, using Retrofit over OkHttp with RxJava 2 call
 * adapters. The constructor makes two QueueService proxies for the same base URL. Each proxy gets
 * its own OkHttp client from createClientBuilder and its own Retrofit from createRetrofit, and
 * only the first builder is passed to NetworkUtils.enableSSLPinning. Either getInstance overload
 * creates the instance on its first call and returns that same instance afterwards.
 * validateClientId sends through the second proxy, and its second argument is produced at runtime
 * by decodeString, which calls methods loaded reflectively and cached in ReflectionCache. Nearly
 * every method also updates the static counters, whose parity picks branches.
 */
package com.telrofen.welcome_sdk;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.a.b.DecodeCounter;
import com.a.b.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;

import io.reactivex.Observable;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class QueueApiClient {
  // Byte table used to build reflective method names
  public static byte[] nameData = null;
  public static int nameSeed = 0;

  /**
   * Set lazily by whichever getInstance overload runs first; every later call returns it
   * unchanged, whatever arguments it passes.
   */
  private static QueueApiClient instance;

  // Control-flow counters used by the string decoder
  private static int decodePrimaryCounter;
  private static int decodeSecondaryCounter;

  // Control-flow counters used by the client methods
  private static int primaryCounter;
  private static int secondaryCounter;

  /**
   * Source table for decodeString, which maps each char through a reflective call before slicing
   * it. The static block sets it to an empty array.
   */
  private static char[] encodedChars;

  /**
   * Proxy built from the client whose builder is handed to NetworkUtils.enableSSLPinning together
   * with the base URL.
   */
  private final QueueService pinnedService;
  /**
   * Proxy on a separate client that is never passed to the pinning helper; validateClientId sends
   * through this one.
   */
  private final QueueService unpinnedService;

  static {
    // Runs first, so nameData is set before any decodeName call reached through decodeString.
    initData();
    decodePrimaryCounter = 0;
    decodeSecondaryCounter = 1;
    primaryCounter = 0;
    secondaryCounter = 1;
    encodedChars = new char[]{};
  }

  /**
   * Builds each client from a fresh builder, so interceptors and timeouts added for one client are
   * never shared with the other.
   */
  private QueueApiClient(String baseUrl, boolean networkLogsEnabled) {
    final OkHttpClient.Builder pinnedBuilder = createClientBuilder(networkLogsEnabled);
    final OkHttpClient pinnedClient = pinnedBuilder.build();
    NetworkUtils.enableSSLPinning(pinnedBuilder, baseUrl);
    final Retrofit pinnedRetrofit = createRetrofit(baseUrl, pinnedClient);
    pinnedService = pinnedRetrofit.create(QueueService.class);

    final OkHttpClient.Builder unpinnedBuilder = createClientBuilder(networkLogsEnabled);
    final OkHttpClient unpinnedClient = unpinnedBuilder.build();
    final Retrofit unpinnedRetrofit = createRetrofit(baseUrl, unpinnedClient);
    unpinnedService = unpinnedRetrofit.create(QueueService.class);
  }

  /**
   * Adds one logging interceptor, at NONE when logs are off and at BODY when they are on, and sets
   * 30-second connect, read and write timeouts. With primaryCounter at 0, the step is 0 + 29 = 29,
   * which is odd, so the branch at 77 is skipped.
   */
  private static OkHttpClient.Builder createClientBuilder(boolean networkLogsEnabled) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    if (!networkLogsEnabled) {
      logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    } else {
      int step = primaryCounter + 29;
      secondaryCounter = step % 128;
      boolean even = step % 2 == 0;
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      if (even) {
        ((Object) null).hashCode();
        throw null;
      }
    }
    // addInterceptor registers logging as an application interceptor, so at BODY level it records
    // request and response headers and bodies.
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .addInterceptor(logging)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);
    int step = primaryCounter + 95;
    secondaryCounter = step % 128;
    return builder;
  }

  /**
   * RxJava2CallAdapterFactory lets QueueService methods return Observable. No converter factory is
   * added, so responses rely on Retrofit's built-in handling, such as ResponseBody.
   */
  private static Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build();
    int step = primaryCounter + 97;
    secondaryCounter = step % 128;
    if (step % 2 == 0) {
      int quotient = 26 / 0;
    }
    return retrofit;
  }

  /**
   * Same as the two-argument overload but always passes true, so network logging is on if this
   * call creates the instance. With secondaryCounter at its initial 1, the step is 68, which is
   * even, so the first branch is skipped.
   */
  public static QueueApiClient getInstance(String baseUrl) {
    int step = secondaryCounter + 67;
    primaryCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    if (instance == null) {
      instance = new QueueApiClient(baseUrl, true);
    }
    QueueApiClient client = instance;
    int next = secondaryCounter + 23;
    primaryCounter = next % 128;
    if (next % 2 != 0) {
      int quotient = 3 / 0;
    }
    return client;
  }

  /**
   * The logging flag takes effect only when this call creates the instance; if one already exists,
   * both arguments are ignored.
   */
  public static QueueApiClient getInstance(String baseUrl, boolean networkLogsEnabled) {
    int step = primaryCounter + 27;
    secondaryCounter = step % 128;
    if (instance == null) {
      instance = new QueueApiClient(baseUrl, networkLogsEnabled);
      int created = primaryCounter + 1;
      secondaryCounter = created % 128;
    }
    QueueApiClient client = instance;
    int next = secondaryCounter + 29;
    primaryCounter = next % 128;
    return client;
  }

  /**
   * Passes the transaction unchanged as the first argument, and the decoded string as the second.
   */
  public final Observable<ResponseBody> validateClientId(String transaction) {
    int step = primaryCounter + 13;
    secondaryCounter = step % 128;
    QueueService service = unpinnedService;
    int[] layout = {};
    Object[] result = new Object[1];
    decodeString("", false, layout, result);
    // intern returns the canonical pooled instance of the decoded string, so equal results share
    // one object.
    Observable<ResponseBody> observable = service.validateClientId(transaction, ((String) result[0]).intern());
    int next = primaryCounter + 115;
    secondaryCounter = next % 128;
    return observable;
  }

  // Decodes an obfuscated string from the encoded character table into out[0]
  private static void decodeString(String encoded, boolean reverse, int[] layout, Object[] out) {
    try {
      // Gives one byte per character of encoded. A byte equal to 1 picks the second per-char
      // method at 226, and any other value picks the first. A null encoded skips that whole pass.
      byte[] flags = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
      DecodeCounter counter = new DecodeCounter();
      // The layout slots are: [0] start in the table, [1] slice length, [2] subtracted shift, [3]
      // rotation amount. Slot [5] is also read at 319.
      int offset = layout[0];
      int length = layout[1];
      int shift = layout[2];
      int rotation = layout[3];
      char[] source = encodedChars;
      if (source != null) {
        int sourceLength = source.length;
        char[] mapped = new char[sourceLength];
        for (int index = 0; index < sourceLength; index++) {
          char ch = source[index];
          char charValue;
          try {
            Object[] args = {(int) ch};
            // Each reflective method is cached in ReflectionCache.methods under a fixed integer
            // key, so the class load and lookup happen once per key.
            Object method = ReflectionCache.methods.get(1641158699);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("", 0, 0),
                      27 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                      1378 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
              ReflectionCache.methods.put(1641158699, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps a target's exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[index] = charValue;
        }
        int step = decodeSecondaryCounter + 53;
        decodePrimaryCounter = step % 128;
        source = mapped;
      }
      char[] chars = new char[length];
      // Throws if offset plus length runs past the end of the mapped table.
      System.arraycopy(source, offset, chars, 0, length);
      if (flags != null) {
        char[] decoded = new char[length];
        counter.index = 0;
        // Chains the characters: each output char is computed from the current input char and the
        // previously decoded char, so the order matters. The first char is paired with '\0'.
        char previous = '\0';
        while (counter.index < length) {
          int step = decodePrimaryCounter + 91;
          decodeSecondaryCounter = step % 128;
          if (flags[counter.index] != 1) {
            int position = counter.index;
            char current = chars[counter.index];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = ReflectionCache.methods.get(1415100984);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) View.MeasureSpec.getMode(0),
                        TextUtils.indexOf("", '0') + 40,
                        1440 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("", int.class, int.class);
                ReflectionCache.methods.put(1415100984, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[position] = charValue;
          } else {
            int position = counter.index;
            char current = chars[counter.index];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = ReflectionCache.methods.get(1351367547);
              if (method == null) {
                char classKey = (char) ((android.os.Process.myTid() >> 22) + 48301);
                int classLength = 33 - View.combineMeasuredStates(0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.loadClass(classKey, classLength,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1591))
                        .getMethod("", int.class, int.class);
                ReflectionCache.methods.put(1351367547, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[position] = charValue;
          }
          // The chain value comes from the decoded output, not from the input char.
          previous = decoded[counter.index];
          // The loop body never changes counter.index itself, so the loop moves forward only
          // through this reflective call, which receives the counter as both arguments.
          try {
            Object[] args = new Object[2];
            args[1] = counter;
            args[0] = counter;
            Object method = ReflectionCache.methods.get(169816153);
            if (method == null) {
              char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 34851);
              int classLength = View.getDefaultSize(0, 0) + 43;
              float distance = PointF.length(0.0F, 0.0F);
              Class target = (Class) ReflectionCache.loadClass(classKey, classLength,
                      (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 694);
              byte zero = (byte) 0;
              byte minusOne = (byte) (zero - 1);
              Object[] name = new Object[1];
              // The method name is produced by decodeName from fixed byte arguments and cached
              // after the first lookup.
              decodeName(zero, minusOne, (byte) (minusOne + 1), name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(169816153, method);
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
        chars = decoded;
      }
      int index = 0;
      // Rotates left by rotation. For example, with length 5 and rotation 2, ABCDE has AB copied
      // to positions 3 and 4 and CDE to positions 0 to 2, giving CDEAB. A rotation greater than
      // length makes split negative and arraycopy throws.
      if (rotation > 0) {
        int step = decodeSecondaryCounter + 23;
        decodePrimaryCounter = step % 128;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        int split = length - rotation;
        System.arraycopy(copy, 0, chars, split, rotation);
        System.arraycopy(copy, rotation, chars, 0, split);
      }
      if (reverse) {
        char[] reversed = new char[length];
        while (true) {
          counter.index = index;
          if (counter.index >= length) {
            break;
          }
          int step = decodePrimaryCounter + 3;
          decodeSecondaryCounter = step % 128;
          if (step % 2 == 0) {
            reversed[counter.index] = chars[length - counter.index + 0];
            index = counter.index % 0;
            continue;
          }
          // Mirrors each index, so with length 4, index 0 takes chars[3] and index 3 takes
          // chars[0].
          reversed[counter.index] = chars[length - counter.index - 1];
          index = counter.index + 1;
        }
        chars = reversed;
      }
      if (shift > 0) {
        counter.index = 0;
        while (counter.index < length) {
          int step = decodeSecondaryCounter + 87;
          decodePrimaryCounter = step % 128;
          int next;
          if (step % 2 != 0) {
            chars[counter.index] = (char) (chars[counter.index] * layout[5]);
            next = counter.index >> 0;
          } else {
            // Subtracts the shift from each char; for example, 'd' (100) minus 3 gives 'a' (97).
            chars[counter.index] = (char) (chars[counter.index] - layout[2]);
            next = counter.index + 1;
          }
          counter.index = next;
        }
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Any checked or unchecked failure, including UnsupportedEncodingException from getBytes,
      // passes out through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  // Builds a method name from the name byte table into out[0]
  private static void decodeName(byte seed, short start, short count, Object[] out) {
    // The first byte is 99 - 4*seed and the array holds 1 - 2*count bytes. Each following byte
    // adds the next nameData delta, read from index start + 5 onward. For example, seed 1 and
    // count -1 give a first byte of 95 and three bytes.
    int position = start + 4;
    byte[] data = nameData;
    int value = 99 - seed * 4;
    int size = 1 - count * 2;
    byte[] bytes = new byte[size];
    int last = size - 1;
    int index = 0;
    if (data == null) {
      value += last;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (index == last) {
        // This String constructor sets the high byte of each char to 0, so each char equals its
        // byte read as 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      byte delta = data[position];
      index++;
      value = delta + value;
    }
  }

  /**
   * Called from the static initializer before the counters are set. It fills nameData and sets
   * nameSeed to 211.
   */
  static void initData() {
    nameData = new byte[]{};
    nameSeed = 211;
  }

  /**
   * Type erasure makes the cast to T unchecked, so the original throwable is thrown as is, even a
   * checked one that callers do not declare. The RuntimeException return type lets callers write
   * throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
