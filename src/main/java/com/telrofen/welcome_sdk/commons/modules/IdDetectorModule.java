/*
 * Builds the application-scoped IdCaptureKitAndroid for Dagger from a model file in the app's
 * external or internal files directory, and offers an Observable that fetches that kit lazily on
 * the io scheduler and delivers it on the Android main thread. Before the kit is built, a
 * SharedPreferences entry is compared with an expected identifier. On a mismatch the model file is
 * requested with its update flag set, a file chosen by the stored value is deleted, and the entry
 * is rewritten. Preference keys, file names and log texts come from two static decode routines
 * that write into a one-element Object array. The static counters flowCounter and flowSeed are
 * rewritten by most methods and read by several branches, so the order of calls affects which
 * branches run.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.protection.runtime.CharDecoder;
import com.protection.runtime.DecodeState;
import com.a.b.ReflectionCache.Registry;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;

import timber.log.Timber;

@Module
@DisableInstallInCheck
public class IdDetectorModule {
  /**
   * Order matters here: the update check runs before the model file is fetched, because its result
   * is passed to getOrCopyFile and later decides whether the preference entry is rewritten.
   */
  @ApplicationScope
  @Provides
  IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
    // Leaves four cores free but never goes below two threads. For example, 8 cores give 4, and 4
    // cores give 0, which is raised to 2.
    final int numberOfThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
    Object[] decoded = new Object[1];
    // Decodes the log format text into decoded[0]. The arguments mix fixed offsets with platform
    // calls, so changing any operand changes the decoded text.
    decryptCipherText((short) (Long.signum(SystemClock.uptimeMillis()) - 1), Long.signum(SystemClock.elapsedRealtimeNanos()) - 995707054, -616570818 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (byte) (TextUtils.getOffsetBefore("", 0) - 6), TextUtils.indexOf("", '0', 0) - 95, decoded);
    // The thread count is passed as the format argument of the decoded message.
    Timber.d(((String) decoded[0]).intern(), numberOfThreads);
    File modelDirectory;
    if (FileUtils.isStorageMounted()) {
      modelDirectory = application.getExternalFilesDir(null);
      // Only the mounted branch updates flowCounter. The update check called next derives flowSeed
      // from flowCounter, so storage state feeds later parity tests. Starting from flowSeed 1,
      // this gives (1 + 67) % 128 = 68.
      flowCounter = (flowSeed + 67) % 128;
    } else {
      modelDirectory = application.getFilesDir();
    }

    // Besides returning the mismatch result, this call rewrites flowSeed, which the final parity
    // test in this method reads.
    final boolean checkForIdCaptureModelUpdates = isIdCaptureModelUpdateNeeded(sharedPreferences);

    decoded = new Object[1];
    // Decodes the model file name. The key argument Color.red(0) is 0.
    decryptCharText("", Color.red(0), decoded);
    // Receives the target directory, the decoded name, a bundled raw resource and the update flag.
    // The returned File is checked with exists() before use.
    final File idCaptureModel = FileUtils.getOrCopyFile(application, modelDirectory, ((String) decoded[0]).intern(), R.raw.id_segmentation_v1_0_2_f16, checkForIdCaptureModelUpdates);

    // Stays null if the model file is missing or the constructor throws RecogKitInitException, so
    // this provider can return null.
    IdCaptureKitAndroid result = null;

    if (idCaptureModel.exists()) {
      try {
        // The kit loads the model from its path. A load failure surfaces as RecogKitInitException
        // and is caught below.
        result = new IdCaptureKitAndroid(idCaptureModel.getPath());
        result.setNumThreads(numberOfThreads, 0);

        if (checkForIdCaptureModelUpdates) {
          int step = flowSeed + 91;
          flowCounter = step % 128;
          // Runs only after the kit was built from the model, so the stored identifier is
          // rewritten only after a successful load.
          onIdCaptureModelUpdated(sharedPreferences, modelDirectory);
          if (step % 2 != 0) {
            int forcedFault = 2 / 0;
          }
        }

        // When install size optimization is enabled, a decoded file is deleted from the model
        // directory after the kit is built, and the delete result is logged.
        if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
          flowCounter = (flowSeed + 83) % 128;
          float maxVolume = AudioTrack.getMaxVolume();
          decoded = new Object[1];
          // AudioTrack.getMaxVolume() is positive, so 1 - signum gives a key of 0.
          decryptCharText("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), decoded);
          // Holds the boolean result of the deletion, which is only used for the debug log.
          final boolean ensuredFile = FileUtils.deleteFile(
              modelDirectory,
              ((String) decoded[0]).intern()
          );

          decoded = new Object[1];
          decryptCharText("", ViewConfiguration.getMinimumFlingVelocity() >> 16, decoded);
          Timber.d(((String) decoded[0]).intern(), ensuredFile);
        }

      } catch (RecogKitInitException error) {
        // Decodes the error message. The exception is logged with it, and result remains null.
        decoded = new Object[1];
        decryptCipherText((short) (TextUtils.lastIndexOf("", '0', 0) + 1), TextUtils.indexOf("", "", 0) - 995707039, TextUtils.indexOf("", "", 0) - 616570861, (byte) (TextUtils.indexOf("", "", 0) - 16), Long.signum(ViewConfiguration.getZoomControlsTimeout()) - 97, decoded);
        Timber.e(error, ((String) decoded[0]).intern());
      }
    }

    // An odd counter value aborts instead of returning the kit.
    int step = flowSeed + 53;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    // May return null, see the note on result.
    return result;
  }

  /**
   * Depending on Lazy keeps the kit, and the model copy behind it, from being built while the
   * graph is created. The work is deferred to subscription time.
   */
  @ApplicationScope
  @Provides
  Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(final Lazy<IdCaptureKitAndroid> idCaptureKit) {
    flowSeed = (flowCounter + 95) % 128;
    Observable<IdCaptureKitAndroid> observable = Observable
      .fromCallable(() -> {
        // These counter writes happen on the io thread, while the surrounding ones run on the
        // caller's thread. Both write the same static fields.
        flowSeed = (flowCounter + 105) % 128;
        // Dagger's Lazy returns the same instance on every get(), so later subscribers reuse the
        // kit built by the first one.
        IdCaptureKitAndroid captureKit = idCaptureKit.get();
        flowCounter = (flowSeed + 119) % 128;
        return captureKit;
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread());
    flowCounter = (flowSeed + 7) % 128;
    return observable;
  }

  // PRIVATE

  private void onIdCaptureModelUpdated(SharedPreferences sharedPreferences, File modelDirectory) {
    // Reads the stored value, picks at most one file to delete from it, then always writes a new
    // value under a decoded key.
    flowSeed = (flowCounter + 97) % 128;
    // Converting 0 quarter-seconds gives 0.0, so the decode key below is 0.
    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    Object[] decoded = new Object[1];
    decryptCharText("", quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1, decoded);
    String modelKey = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptCipherText((short) (-1 - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) - 995707006, -616570811 - TextUtils.indexOf("", '0', 0), (byte) (TextUtils.indexOf("", '0', 0, 0) - 27), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 96, decoded);
    // The decoded default is returned when the key is absent. The hashCode call below relies on
    // that default being non-null.
    String storedValue = sharedPreferences.getString(modelKey, ((String) decoded[0]).intern());
    // -1 means no known value matched. No file is deleted then, but the preference is still
    // rewritten.
    int matchedCase = -1;
    // Hash values pre-select a candidate, and equals then confirms it, since different strings can
    // share a hash code.
    int hashCode = storedValue.hashCode();
    if (hashCode == -869133439) {
      decoded = new Object[1];
      decryptCipherText((short) TextUtils.getOffsetBefore("", 0), -995707004 - KeyEvent.normalizeMetaState(0), -616570811 - android.os.Process.getGidForName(""), (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 63), -96 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decoded);
      if (storedValue.equals(((String) decoded[0]).intern())) {
        matchedCase = 2;
      }
    } else if (hashCode == 3707) {
      float scrollFriction = ViewConfiguration.getScrollFriction();
      decoded = new Object[1];
      decryptCipherText((short) (ViewConfiguration.getDoubleTapTimeout() >> 16), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 995707007, TextUtils.lastIndexOf("", '0', 0) - 616570809, (byte) (-28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), TextUtils.indexOf("", '0', 0, 0) - 95, decoded);
      if (storedValue.equals(((String) decoded[0]).intern())) {
        flowCounter = (flowSeed + 85) % 128;
        flowSeed = (flowCounter + 97) % 128;
        matchedCase = 0;
      }
    } else if (hashCode == 3708) {
      decoded = new Object[1];
      decryptCharText("", Long.signum(ExpandableListView.getPackedPositionForGroup(0)), decoded);
      if (storedValue.equals(((String) decoded[0]).intern())) {
        flowCounter = (flowSeed + 89) % 128;
        matchedCase = 1;
      }
    }

    // Each matched case deletes a different decoded file name from the model directory. Unmatched
    // values skip all cases.
    switch (matchedCase) {
      case 0:
        decoded = new Object[1];
        decryptCipherText((short) KeyEvent.getDeadChar(0, 0), -995706998 - Color.alpha(0), View.resolveSizeAndState(0, 0, 0) - 616570819, (byte) (10 - MotionEvent.axisFromString("")), -95 - Long.signum(SystemClock.elapsedRealtimeNanos()), decoded);
        FileUtils.deleteFile(modelDirectory, ((String) decoded[0]).intern());
        break;
      case 1:
        decoded = new Object[1];
        decryptCharText("", MotionEvent.axisFromString("") + 1, decoded);
        FileUtils.deleteFile(modelDirectory, ((String) decoded[0]).intern());
        break;
      case 2:
        float complexValue = TypedValue.complexToFloat(0);
        decoded = new Object[1];
        decryptCharText("", complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1, decoded);
        FileUtils.deleteFile(modelDirectory, ((String) decoded[0]).intern());
        break;
    }

    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // read right after this call already sees the new value.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    decoded = new Object[1];
    decryptCharText("", Color.blue(0), decoded);
    String updatedKey = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptCipherText((short) Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) - 995707003, ExpandableListView.getPackedPositionType(0L) - 616570810, (byte) (63 - KeyEvent.getDeadChar(0, 0)), Color.green(0) - 96, decoded);
    editor
      .putString(updatedKey, ((String) decoded[0]).intern())
      .apply();
    // Leaves flowCounter in the range 0 to 127, as every counter update in this file does.
    flowCounter = (flowSeed + 5) % 128;
  }

  /**
   * Returns true when the decoded expected identifier differs, ignoring case, from the stored one.
   * When nothing is stored, the decoded default is compared instead.
   */
  private boolean isIdCaptureModelUpdateNeeded(SharedPreferences sharedPreferences) {
    Object[] decoded = new Object[1];
    // Decodes the identifier that the current model is expected to carry.
    decryptCipherText((short) (ViewConfiguration.getPressedStateDuration() >> 16), -995707004 - KeyEvent.getDeadChar(0, 0), -616570809 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), (byte) (Color.green(0) + 63), Long.signum(ExpandableListView.getPackedPositionForGroup(0)) - 96, decoded);
    String currentModelId = ((String) decoded[0]).intern();
    decoded = new Object[1];
    // The key argument Drawable.resolveOpacity(0, 0) is 0, because equal opacities resolve to that
    // same value.
    decryptCharText("", Drawable.resolveOpacity(0, 0), decoded);
    String modelIdKey = ((String) decoded[0]).intern();
    decoded = new Object[1];
    decryptCipherText((short) (ViewConfiguration.getScrollDefaultDelay() >> 16), View.resolveSize(0, 0) - 995707006, -616570810 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 27), -48 - AndroidCharacter.getMirror('0'), decoded);
    // equalsIgnoreCase returns false for a null argument, so a null stored value also counts as a
    // mismatch.
    if (!currentModelId.equalsIgnoreCase(sharedPreferences.getString(modelIdKey, ((String) decoded[0]).intern()))) {
      // Each branch leaves a different flowSeed, which the caller's final parity test depends on.
      flowSeed = (flowCounter + 61) % 128;
      return true;
    }
    flowSeed = (flowCounter + 31) % 128;
    return false;
  }

  /**
   * Source bytes for decodeKeyString. The static initializer replaces null with the array set in
   * initKeys.
   */
  public static byte[] keyTable = null;
  public static int keySeed = 0;
  
  static {
      // Runs once when the class is initialized, before any static decode method can read
      // keyTable.
      initKeys();
  }

  // Decodes a protected string into result[0] using reflectively resolved helpers.
  private static void decryptCipherText(short argSeed, int seed, int salt, byte base, int offset, Object[] result) {
      // Every Throwable, checked or not, is rethrown unchanged through sneakyThrow, so this method
      // declares no exceptions.
      try {
          DecodeState state = new DecodeState();
          StringBuilder out = new StringBuilder();
          int loaded = keyB;
          int charCount;
          try {
              Object[] wrapped = new Object[2];
              wrapped[1] = loaded;
              wrapped[0] = offset;
              // Resolved Methods are cached in Registry.methodCache under int keys. The first call
              // pays for the class lookup and getMethod, and later calls reuse the result. The
              // later signed-index lookup uses the same key and shares this entry.
              Object methodOwner = Registry.methodCache.get(-958453006);
              if (methodOwner == null) {
                  Class moduleHolder = (Class) Registry.lookupClass((char) (TextUtils.getOffsetAfter("", 0) + 1829),
                          18 - (KeyEvent.getMaxKeyCode() >> 16), 998 - TextUtils.getCapsMode("", 0, 0));
                  byte padding = (byte) 0;
                  byte mask = padding;
                  Object[] label = new Object[1];
                  decodeKeyString(padding, mask, (byte) (mask + 3), label);
                  methodOwner = moduleHolder.getMethod((String) label[0], int.class, int.class);
                  Registry.methodCache.put(-958453006, methodOwner);
              }
              // The target is static, so the receiver is null. The Integer result is unboxed into
              // charCount.
              charCount = (Integer) ((Method) methodOwner).invoke(null, wrapped);
          } catch (Throwable error) {
              // Reflection wraps the target's own exception in InvocationTargetException.
              // Unwrapping it lets callers see the original exception.
              Throwable cause = error.getCause();
              if (cause != null) {
                  throw cause;
              }
              throw error;
          }
          // A helper result of -1 selects the fallback path, which derives charCount from the
          // static key arrays.
          boolean fallback = charCount == -1;
          if (fallback) {
              int step = guardB + 19;
              int next = step % 128;
              guardA = next;
              // byteKeys starts as an empty array and is never reassigned in this class, so this
              // branch sees a length of 0 and the loop body does not run.
              byte[] entries = byteKeys;
              if (entries != null) {
                  next += 47;
                  guardB = next % 128;
                  int size = entries.length;
                  byte[] mapped = new byte[size];
                  // The start index depends on the parity of next. When it starts at 1, mapped[0]
                  // keeps its default of 0.
                  int idx = next % 2 == 0 ? 1 : 0;
                  for (; idx < size; idx++) {
                      byte entry = entries[idx];
                      byte converted;
                      try {
                          Object[] ctorArgs = {(int) entry};
                          Object ctorOwner = Registry.methodCache.get(-1542514937);
                          if (ctorOwner == null) {
                              float pointLength = PointF.length(0.0F, 0.0F);
                              Class ctorHolder = (Class) Registry.lookupClass((char) (pointLength > 0.0F ? 1
                                      : pointLength == 0.0F ? 0 : -1),
                                      (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19,
                                      141 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                              byte seedA = (byte) 0;
                              byte seedB = seedA;
                              Object[] ctorLabel = new Object[1];
                              decodeKeyString(seedA, seedB, seedB, ctorLabel);
                              ctorOwner = ctorHolder.getMethod((String) ctorLabel[0], int.class);
                              Registry.methodCache.put(-1542514937, ctorOwner);
                          }
                          // Each byte is converted through a reflectively resolved static method
                          // taking an int and returning a Byte.
                          converted = (Byte) ((Method) ctorOwner).invoke(null, ctorArgs);
                      } catch (Throwable error) {
                          Throwable cause = error.getCause();
                          if (cause != null) {
                              throw cause;
                          }
                          throw error;
                      }
                      mapped[idx] = converted;
                  }
                  entries = mapped;
              }
              if (entries != null) {
                  byte[] staticKeys = byteKeys;
                  int signedKey = keyA;
                  int signedInt;
                  try {
                      Object[] signedArgs = new Object[2];
                      signedArgs[1] = signedKey;
                      signedArgs[0] = seed;
                      Object signedOwner = Registry.methodCache.get(-958453006);
                      if (signedOwner == null) {
                          char holderKey = (char) (1829 - (KeyEvent.getMaxKeyCode() >> 16));
                          float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                          Class signedHolder = (Class) Registry.lookupClass(holderKey,
                                  (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 18,
                                  Color.green(0) + 998);
                          byte rootA = (byte) 0;
                          byte rootB = rootA;
                          Object[] rootLabel = new Object[1];
                          decodeKeyString(rootA, rootB, (byte) (rootB + 3), rootLabel);
                          signedOwner = signedHolder.getMethod((String) rootLabel[0], int.class, int.class);
                          Registry.methodCache.put(-958453006, signedOwner);
                      }
                      signedInt = (Integer) ((Method) signedOwner).invoke(null, signedArgs);
                  } catch (Throwable error) {
                      Throwable cause = error.getCause();
                      if (cause != null) {
                          throw cause;
                      }
                      throw error;
                  }
                  // Narrowing to byte keeps charCount between -128 and 127, so values of 0 or
                  // below fall through to an empty result.
                  charCount = (byte) ((byte) (int) (staticKeys[signedInt] ^ 0xC09FD19B9000F616L)
                          + (int) (keyB ^ 0xC09FD19B9000F616L));
              } else {
                  // Same derivation from the short table, narrowed to short.
                  charCount = (short) ((short) (int) (shortKeys[seed
                          + (int) (keyA ^ 0xC09FD19B9000F616L)] ^ 0xC09FD19B9000F616L)
                          + (int) (keyB ^ 0xC09FD19B9000F616L));
              }
          }
          // A non-positive count skips all decoding, and result[0] becomes the empty string.
          if (charCount > 0) {
              // start is the first table index read. Later characters walk down from there.
              int start = seed + charCount - 2 + (int) (keyA ^ 0xC09FD19B9000F616L);
              int adjust;
              if (fallback) {
                  int step = guardA + 21;
                  guardB = step % 128;
                  if (step % 2 != 0) {
                      adjust = 1;
                  } else {
                      adjust = 0;
                  }
              } else {
                  adjust = 0;
              }
              // state.index must be set before the builder call, because state is passed to that
              // helper.
              state.index = start + adjust;
              int loadedC = keyC;
              Object builder;
              try {
                  Object[] builderArgs = new Object[4];
                  builderArgs[3] = out;
                  builderArgs[2] = loadedC;
                  builderArgs[1] = salt;
                  builderArgs[0] = state;
                  Object builderOwner = Registry.methodCache.get(-1750584537);
                  if (builderOwner == null) {
                      Class builderHolder = (Class) Registry.lookupClass((char) (1
                              - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)),
                              (ViewConfiguration.getLongPressTimeout() >> 16) + 35,
                              1242 - (android.os.Process.myTid() >> 22));
                      byte heapA = (byte) 0;
                      byte heapB = heapA;
                      Object[] heapLabel = new Object[1];
                      decodeKeyString(heapA, heapB, (byte) (heapB + 2), heapLabel);
                      builderOwner = builderHolder.getMethod((String) heapLabel[0], Object.class, int.class, int.class, Object.class);
                      Registry.methodCache.put(-1750584537, builderOwner);
                  }
                  // The helper receives the state, salt, keyC and the output builder. Its return
                  // value is cast to StringBuilder and gets the first character.
                  builder = ((Method) builderOwner).invoke(null, builderArgs);
              } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw error;
              }
              ((StringBuilder) builder).append(state.current);
              state.previous = state.current;
              // Only whether entries is null is used afterwards. The remapped bytes themselves are
              // not read again.
              byte[] entries = byteKeys;
              if (entries != null) {
                  int size = entries.length;
                  byte[] mapped = new byte[size];
                  for (int i = 0; i < size; i++) {
                      mapped[i] = (byte) (int) (entries[i] ^ 0xC09FD19B9000F616L);
                  }
                  entries = mapped;
              }
              boolean hasByteKeys = entries != null;
              state.count = 1;
              // Produces charCount - 1 further characters, each built from the previous one plus a
              // key entry. For example, a charCount of 3 gives one character from the helper and
              // two from this loop.
              while (state.count < charCount) {
                  if (hasByteKeys) {
                      int step = guardB + 121;
                      guardA = step % 128;
                      int next;
                      // The branch depends on the parity of the guard counter. Only the even
                      // branch steps state.index down by one per character.
                      if (step % 2 != 0) {
                          byte[] staticKeys = byteKeys;
                          int at = state.index;
                          state.index = at << 0;
                          byte entry = (byte) (int) (staticKeys[at] * -4566701031064275434L);
                          next = state.previous / ((byte) (entry % argSeed) | base);
                      } else {
                          byte entry = (byte) (int) (byteKeys[state.index--] ^ 0xC09FD19B9000F616L);
                          next = state.previous + ((byte) (entry + argSeed) ^ base);
                      }
                      state.current = (char) next;
                  } else {
                      short entry = (short) (int) (shortKeys[state.index--] ^ 0xC09FD19B9000F616L);
                      // Short-table path: the index decreases after each read, and the result is
                      // narrowed to char.
                      state.current = (char) (state.previous + ((short) (entry + argSeed) ^ base));
                  }
                  out.append(state.current);
                  state.previous = state.current;
                  state.count++;
              }
          }
          // The decoded text is handed back through the caller's one-element array rather than a
          // return value.
          result[0] = out.toString();
      } catch (Throwable error) {
          throw sneakyThrow(error);
      }
  }

  // Decodes a protected char sequence into result[0]; the first four chars are a prefix and are dropped.
  private static void decryptCharText(String text, int key, Object[] result) {
      try {
          char[] buffer;
          // A null text gives a null buffer, which is passed on to CharDecoder.decode unchanged.
          if (text != null) {
              buffer = text.toCharArray();
              guardB = (guardA + 73) % 128;
          } else {
              buffer = null;
          }
          CharDecoder engine = new CharDecoder();
          // The key passed is longKey XORed with a fixed constant. The same longKey is also passed
          // on to the per-character helper.
          char[] decoded = CharDecoder.decode(longKey ^ 0x9C08B85E60E493D3L, buffer, key);
          // The first four decoded chars act as a repeating mask and are not part of the output.
          engine.position = 4;
          while (engine.position < decoded.length) {
              guardB = (guardA + 103) % 128;
              engine.offset = engine.position - 4;
              int loadPos = engine.position;
              // Each char is XORed with one of the four mask chars. For example, position 9 uses
              // decoded[9 % 4], which is decoded[1].
              long combined = decoded[engine.position] ^ decoded[engine.position % 4];
              // engine.offset is the zero-based output position, which is position minus 4.
              long shift = engine.offset;
              long appMask = longKey;
              char charValue;
              try {
                  Object[] helperArgs = new Object[3];
                  helperArgs[2] = appMask;
                  helperArgs[1] = shift;
                  helperArgs[0] = combined;
                  Object helperOwner = Registry.methodCache.get(1302932073);
                  if (helperOwner == null) {
                      char holderKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 48301);
                      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                      helperOwner = ((Class) Registry.lookupClass(holderKey,
                              34 - Long.signum(zoomControlsTimeout),
                              Long.signum(packedPositionForChild) + 1593))
                              .getMethod("", long.class, long.class, long.class);
                      Registry.methodCache.put(1302932073, helperOwner);
                  }
                  charValue = (Character) ((Method) helperOwner).invoke(null, helperArgs);
              } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw error;
              }
              // Writes the transformed char back in place. The mask positions 0 to 3 are never
              // overwritten.
              decoded[loadPos] = charValue;
              try {
                  Object[] updateArgs = new Object[2];
                  updateArgs[1] = engine;
                  updateArgs[0] = engine;
                  Object updateOwner = Registry.methodCache.get(1298052070);
                  if (updateOwner == null) {
                      char holderKey = (char) Color.argb(0, 0, 0, 0);
                      int holderIndex = (ViewConfiguration.getTapTimeout() >> 16) + 39;
                      float maxVolume = AudioTrack.getMaxVolume();
                      updateOwner = ((Class) Registry.lookupClass(holderKey, holderIndex,
                              73 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                              .getMethod("", Object.class, Object.class);
                      Registry.methodCache.put(1298052070, updateOwner);
                  }
                  ((Method) updateOwner).invoke(null, updateArgs);
              } catch (Throwable error) {
                  Throwable cause = error.getCause();
                  if (cause != null) {
                      throw cause;
                  }
                  throw error;
              }
          }
          // Drops the four mask chars. A decoded array of exactly four chars yields the empty
          // string.
          result[0] = new String(decoded, 4, decoded.length - 4);
      } catch (Throwable error) {
          throw sneakyThrow(error);
      }
  }

  // Builds a reflective member name from keyTable into out[0].
  private static void decodeKeyString(int offset, int bound, short base, Object[] out) {
      // acc holds the running byte value, starting at base + 65. Each further byte adds the next
      // keyTable delta.
      int acc = base + 65;
      int pointer = 4 - offset * 3;
      byte[] source = keyTable;
      // Every caller here passes bound 0, so size is 1. One byte is written from acc and the
      // method returns before keyTable is read.
      int size = bound * 4 + 1;
      byte[] scratch = new byte[size];
      int written = -1;
      int top = size - 1;
      // With no table, acc is shifted by top and pointer moves forward by one.
      if (source == null) {
          pointer++;
          written = -1;
          acc = top + acc;
      }
      while (true) {
          written++;
          scratch[written] = (byte) acc;
          if (written == top) {
              // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each byte
              // to the char with the same low eight bits.
              out[0] = new String(scratch, 0);
              return;
          }
          byte delta = source[pointer];
          pointer++;
          acc = delta + acc;
      }
  }

  private static long longKey = 3025798567059572919L;
  private static byte[] byteKeys = new byte[] {};
  private static int keyA = -1420181829 ;
  private static int keyB = -1878985143 ;
  private static int keyC = -1262430682 ;
  /**
   * guardA and guardB are always set to a sum of non-negative values modulo 128, so they stay
   * between 0 and 127.
   */
  private static int guardA = 0 ;
  private static int guardB = 1 ;
  /**
   * flowCounter and flowSeed follow the same rule: each new value is the other counter plus a
   * positive constant, modulo 128.
   */
  private static int flowCounter = 0 ;
  private static int flowSeed = 1 ;
  private static short[] shortKeys = null;

  /**
   * Sets the static key table and seed. It is called from the static initializer.
   */
  static void initKeys(){
      keyTable = new byte[] {};
      keySeed = 229;
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable, checked or not, can be thrown without
   * a throws clause. The RuntimeException return type lets callers write throw sneakyThrow(error)
   * so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
