/*
 * Packs two byte arrays into one text payload and takes them back out. Each array is
 * Base64-encoded, the two are joined with a separator, a caller string is spliced in at a random
 * index, and that index is appended as two digits. The static decoders read that trailing index,
 * cut the splice back out, split on the separator and Base64-decode one side. Key bytes come from
 * a numeric seed expanded by SeedExpander, with the first 16 characters encoded by a charset.
 * Every literal (separator, random algorithm, pad, charset) is produced at run time by
 * decryptString from the static tables set in the static initializer, so that initializer must
 * finish before any of these methods can work.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.a.b.CipherState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The decoders, randomBytes and keyFromSeed are static and need no instance; padding goes through
 * instance methods because it reads MAX_CHUNK_LENGTH.
 */
public class SecurePayloadCodec {

  /**
   * Step values that decodeMethodName reads, starting at index 4, whenever it builds a name longer
   * than one character.
   */
  public static byte[] keyBytes;
  public static int keyMarker;
  /**
   * Substitution table. decryptString maps each entry through a reflected method before use and
   * never changes this array itself.
   */
  private static char[] keyChars;
  /**
   * decryptString passes this through the same reflected method to get the table width used for
   * row and column arithmetic.
   */
  private static char keyChar;

  /**
   * Branch counters used only inside decryptString.
   */
  private static int stateA;
  private static int stateB;

  /**
   * Up to this many missing characters, single-character padding is built directly by repeatChar.
   */
  private final int MAX_CHUNK_LENGTH;

  private String chunk1;
  private String chunk2;

  /**
   * Counters that most methods rewrite modulo 128. They are static and shared by every instance,
   * so which branch a method takes depends on the order of all earlier calls in the process.
   */
  private static int flagA;
  private static int flagB;

  static {
    // Both tables must be set before any decryptString or decodeMethodName call.
    initKeyBytes();
    stateA = 0;
    stateB = 1;
    flagA = 0;
    flagB = 1;
    initKeyChars();
    ViewConfiguration.getLongPressTimeout();
    TypedValue.complexToFloat(0);
    // With flagA at 0 the sum is 81, which is odd, so the conditional below compares 8 with 8 and
    // its body is skipped.
    int i = flagA + 81;
    flagB = i % 128;
    if ((i % 2 == 0 ? (char) 53 : (char) 8) != 8) {
      try {
        ((Object) (null)).hashCode();
        throw null;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
  }

  public SecurePayloadCodec() {
    MAX_CHUNK_LENGTH = 8192;
    // TextUtils.indexOf returns -1 when nothing matches, so length is 1.
    int length = -TextUtils.indexOf("", '0', 0, 0);
    byte offset = (byte) (KeyEvent.getDeadChar(0, 0) + 36);
    Object[] valueHolder = new Object[1];
    // decryptString writes its String into slot 0 of the holder array instead of returning it.
    decryptString(length, offset, "", valueHolder);
    chunk1 = ((String) valueHolder[0]).intern();
    chunk2 = "";
  }

  // Joins both encoded parts with a separator, inserts the extra string at a random
  // position and appends that position as two digits.
  public final String buildPayload(byte[] paramsA, byte[] paramsB, String prefix)
      throws NoSuchAlgorithmException {
    // Base64 flag 0 is DEFAULT, which wraps lines and ends with a newline, so the joined text can
    // contain line breaks. paramsB is encoded first and therefore ends up before the separator.
    StringBuilder sb = new StringBuilder(Base64.encodeToString(paramsB, 0));
    Object[] separatorHolder = new Object[1];
    // For typical framework values the shifted call returns 0, so this asks for length 1 and
    // offset 104. decodeParts and decodeSecondPart request the same pair, which gives all three
    // the same separator.
    decryptString(
        1 - ExpandableListView.getPackedPositionType(0L),
        (byte) (104 - (ViewConfiguration.getScrollBarSize() >> 8)),
        "",
        separatorHolder);

    String joined = sb.append(((String) separatorHolder[0]).intern()).append(Base64.encodeToString(paramsA, 0)).toString();
    // The bound never exceeds the joined length, so both substrings below stay in range. For
    // example, a joined length of 40 gives an index from 0 to 39, and index 7 puts the prefix
    // after the first 7 characters.
    String position = randomDigits(Math.min(99, joined.length()));
    String head = joined.substring(0, Integer.valueOf(position).intValue());
    String tail = joined.substring(Integer.valueOf(position).intValue());
    String result =
        new StringBuilder()
            .append(head)
            .append(prefix)
            .append(tail)
            .append(position)
            .toString();
    // Only the shared counters change here; the result is already built.
    int i = flagB + 41;
    flagA = i % 128;
    int k = i % 2;
    return result;
  }

  // Strips the inserted marker and the trailing position, then returns the part before the separator.
  public static byte[] decodeParts(String str) {
    // The last two characters hold the splice index written by buildPayload.
    int position = Integer.valueOf(str.substring(str.length() - 2)).intValue();
    // Skips exactly two characters at the index plus the trailing two-digit index. The original
    // joined text therefore comes back only when the spliced prefix was two characters long.
    String joined = new StringBuilder().append(str.substring(0, position)).append(str.substring((position + 2), str.length() - 2)).toString();
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    Object[] separatorHolder = new Object[1];
    // getPackedPositionForChild sets the top bit, so the value is negative and the negated sign
    // gives length 1, matching the separator lookup in buildPayload.
    decryptString(-(packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 104), "", separatorHolder);
    String separator = ((String) separatorHolder[0]).intern();
    // split treats the separator as a regular expression.
    String[] parts = joined.split(separator);
    // parts[0] is the paramsB encoding, the side that buildPayload wrote first.
    byte[] decoded = Base64.decode(parts[0], 0);
    int k = flagB + 107;
    flagA = k % 128;
    if (k % 2 == 0) {
      return decoded;
    }
    try {
      ((Object) (null)).hashCode();
      throw null;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Same unwrapping as decodeParts but returns parts[1], the paramsA encoding. It throws
   * ArrayIndexOutOfBoundsException if the separator is not found.
   */
  public static byte[] decodeSecondPart(String str) {
    int position = Integer.valueOf(str.substring(str.length() - 2)).intValue();
    String joined =
        new StringBuilder()
            .append(str.substring(0, position))
            .append(str.substring(position + 2, str.length() - 2))
            .toString();
    Object[] separatorHolder = new Object[1];
    decryptString(
        1 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
        (byte) (104 - (ViewConfiguration.getPressedStateDuration() >> 16)),
        "",
        separatorHolder);
    String separator = ((String) separatorHolder[0]).intern();
    String[] parts = joined.split(separator);
    byte[] decoded = Base64.decode(parts[1], 0);
    int j = flagB + 95;
    flagA = j % 128;
    int k = j % 2;
    return decoded;
  }

  public static byte[] decodeKey(String str) {
    int start;
    int end;
    int k = flagB + 59;
    flagA = k % 128;
    if (k % 2 != 0) {
      start = Integer.valueOf(str.substring(str.length() << 5)).intValue();
      end = start - 4;
    } else {
      // Reads the two-digit index from the end, then parses the two characters at that index as
      // the seed. A payload ending in "12" takes characters 12 and 13.
      start = Integer.valueOf(str.substring(str.length() - 2)).intValue();
      end = start + 2;
    }
    // Runs the same seed-to-key derivation as createPayload, so a seed read back here reproduces
    // that key.
    byte[] key = keyFromSeed(Integer.valueOf(str.substring(start, end)).intValue());
    int m = flagA + 71;
    flagB = m % 128;
    if (m % 2 != 0) {
      return key;
    }
    try {
      throw null;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Fills the array from a SecureRandom obtained through a decoded algorithm name, and throws
   * NoSuchAlgorithmException if no provider supplies it. The array length depends on the parity of
   * the shared counter.
   */
  public static byte[] randomBytes()
      throws NoSuchAlgorithmException {
    byte[] bytes;
    int i = flagA + 15;
    flagB = i % 128;
    if (i % 2 != 0) {
      bytes = new byte[16];
      // indexOf on the empty string gives -1 and complexToFraction of 0 gives 0, so this is length
      // 10 and offset 25, the same request randomDigits makes.
      int length = TextUtils.indexOf("", '0', 0) + 11;
      float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
      byte offset = (byte) (25 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)));
      Object[] algorithmHolder = new Object[1];
      decryptString(length, offset, "", algorithmHolder);
      String algorithm = ((String) algorithmHolder[0]).intern();
      SecureRandom.getInstance(algorithm).nextBytes(bytes);
    } else {
      bytes = new byte[6];
      int length = 47 - TextUtils.indexOf("", '5', 1);
      float fraction = TypedValue.complexToFraction(1, 1.0f, 2.0f);
      byte offset = (byte) (94 >> (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)));
      Object[] algorithmHolder = new Object[1];
      decryptString(length, offset, "", algorithmHolder);
      String algorithm = ((String) algorithmHolder[0]).intern();
      SecureRandom secureRandom = SecureRandom.getInstance(algorithm);
      secureRandom.nextBytes(bytes);
    }
    int l = flagA + 69;
    flagB = l % 128;
    int m = l % 2;
    return bytes;
  }

  /**
   * Pairs the seed text with the key derived from it. The seed is below 99 and padded to two
   * characters, the same form decodeKey later parses.
   */
  public final SeededKey createPayload()
      throws NoSuchAlgorithmException {
    // Two characters are enough for every value below 99.
    String seed = randomDigits(99);
    byte[] key = keyFromSeed(Integer.valueOf(seed).intValue());
    SeededKey seededKey = new SeededKey(seed, key);
    int i = flagB + 49;
    flagA = i % 128;
    int j = i % 2;
    return seededKey;
  }

  private String randomDigits(int bound)
      throws NoSuchAlgorithmException {
    int i = flagB + 45;
    flagA = i % 128;
    int j = i % 2;
    // Color.argb(0,0,0,0) is 0 and indexOf gives -1, so the algorithm lookup uses length 10 and
    // offset 25.
    int length = 10 - Color.argb(0, 0, 0, 0);
    byte offset = (byte) (24 - TextUtils.indexOf((CharSequence) "", '0'));
    Object[] algorithmHolder = new Object[1];
    decryptString(length, offset, "", algorithmHolder);
    String algorithm = ((String) algorithmHolder[0]).intern();
    SecureRandom secureRandom = SecureRandom.getInstance(algorithm);
    // nextInt throws IllegalArgumentException unless bound is positive. buildPayload passes at
    // least 1 only when the joined text is not empty.
    String digits = String.valueOf(secureRandom.nextInt(bound));
    // Color.green(0) and View.resolveSize(0, 0) are both 0, so the pad lookup uses length 1 and
    // offset 75.
    int padLength = Color.green(0) + 1;
    byte padOffset = (byte) (View.resolveSize(0, 0) + 75);
    Object[] padHolder = new Object[1];
    decryptString(padLength, padOffset, "", padHolder);
    String pad = ((String) padHolder[0]).intern();
    String padded = padTo(digits, 2, pad);
    int k = flagB + 69;
    flagA = k % 128;
    if (k % 2 == 0) {
      return padded;
    }
    try {
      throw null;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Expands the seed and encodes the first 16 characters. The expansion must be at least 16
   * characters long, or substring throws.
   */
  private static byte[] keyFromSeed(int seed) {
    int i = flagB + 119;
    flagA = i % 128;
    int j = i % 2;
    String expanded = SeedExpander.expand(seed);
    String keyText = expanded.substring(0, 16);
    // Color.rgb(0,0,0) is 0xFF000000, which is -16777216, so length comes out as 5.
    // getDefaultSize(0, 0) is 0, so offset is 11.
    int length = (-16777211 - Color.rgb(0, 0, 0));
    byte offset = (byte) (View.getDefaultSize(0, 0) + 11);
    Object[] charsetHolder = new Object[1];
    decryptString(length, offset, "", charsetHolder);
    String charsetName = ((String) charsetHolder[0]).intern();
    // Charset.forName throws if the decoded name is not supported. The byte count follows that
    // charset's encoding of the 16 characters.
    Charset charset = Charset.forName(charsetName);
    byte[] bytes = keyText.getBytes(charset);
    int k = flagA + 101;
    flagB = k % 128;
    if (k % 2 == 0) {
      try {
        int m = 23 / 0;
        return bytes;
      } catch (Throwable throwable) {
        throw throwable;
      }
    }
    return bytes;
  }

  // Left-pads the value with the pad string up to the requested size.
  private String padTo(String value, int size, String pad) {
    int i = flagA + 33;
    int next = i % 128;
    flagB = next;
    int j = i % 2;
    // A null value returns null without looking at the pad.
    if (value == null) {
      next += 55;
      flagA = next % 128;
      int k = next % 2;
      return null;
    }
    // An empty or null pad is replaced by a decoded default. getMaxVolume returns 1.0, so length
    // is 1; the zoom timeout is positive, so offset is 36, the same request the constructor makes.
    if (TextUtils.isEmpty(pad)) {
      float maxVolume = AudioTrack.getMaxVolume();
      int length = maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1);
      long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
      byte offset = (byte) (37 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)));
      Object[] padHolder = new Object[1];
      decryptString(length, offset, "", padHolder);
      pad = ((String) padHolder[0]).intern();
    }
    int padLength = pad.length();
    int missing = size - value.length();
    // A value that already fills size is returned unchanged, even when it is longer.
    if (missing <= 0) {
      int k = flagA + 31;
      int counter = flagB = k % 128;
      int m = k % 2;
      int n = counter + 81;
      flagA = n % 128;
      int p = n % 2;
      return value;
    }
    // Short single-character padding is handed to padWith. Longer runs fall through to the loop
    // below, which prevents padWith and padTo from calling each other forever.
    if (padLength == 1 && missing <= MAX_CHUNK_LENGTH) {
      return padWith(value, size, pad.charAt(0));
    }
    if (missing == padLength) {
      return pad.concat(value);
    }
    // Uses only the leading part of a multi-character pad. With pad "abc" and 2 missing, the
    // result starts with "ab".
    if (missing < padLength) {
      return pad.substring(0, missing).concat(value);
    }
    // Repeats the pad cyclically, so pad "ab" with 5 missing gives "ababa" before the value.
    char[] padding = new char[missing];
    char[] padChars = pad.toCharArray();
    for (int index = 0; index < missing; index++) {
      padding[index] = padChars[index % padLength];
    }
    return new String(padding).concat(value);
  }

  /**
   * Prepends missing copies of padChar. It returns null for a null value and returns the value
   * unchanged when nothing is missing.
   */
  private String padWith(String value, int size, char padChar) {
    int i = flagA + 71;
    flagB = i % 128;
    if (i % 2 != 0) {
      if (value != null) {
        int missing = size - value.length();
        if (missing <= 0) {
          int k = flagB + 31;
          flagA = k % 128;
          if (k % 2 == 0) {
            return value;
          }
          try {
            throw null;
          } catch (Throwable throwable) {
            throw throwable;
          }
        }
        if (missing <= MAX_CHUNK_LENGTH) {
          return repeatChar(padChar, missing).concat(value);
        }
        // Back in padTo the missing count exceeds MAX_CHUNK_LENGTH, so the cyclic loop handles it
        // instead of calling back here.
        return padTo(value, size, String.valueOf(padChar));
      }
      return null;
    }
    try {
      throw null;
    } catch (Throwable throwable) {
      throw throwable;
    }
  }

  /**
   * Builds a string of count copies, filled from the last slot down. Zero or a negative count
   * gives the empty string.
   */
  private static String repeatChar(char repeated, int count) {
    if (count > 0) {
      char[] chars = new char[count];
      int position = count - 1;
      int k = flagA + 15;
      flagB = k % 128;
      int m = k % 2;
      while (position >= 0) {
        int n = flagA + 11;
        int counter = flagB = n % 128;
        int p = n % 2;
        chars[position] = repeated;
        position--;
        int q = counter + 93;
        flagA = q % 128;
        int r = q % 2;
      }
      String result = new String(chars);
      int s = flagB + 35;
      flagA = s % 128;
      int t = s % 2;
      return result;
    }
    return "";
  }

  // Decodes an obfuscated string: char pairs are substituted through the key table by
  // row and column, then every char is XORed with a fixed mask.
  private static void decryptString(int length, byte offset, String encoded, Object[] result) {
    try {
      Object source;
      // A non-null encoded string becomes a char array; null is passed through, so input is then
      // null.
      if ((encoded != null ? 10 : 63) != 63) {
        int k = stateB + 87;
        stateA = k % 128;
        if (k % 2 != 0) {
          encoded.toCharArray();
          try {
            ((Object) (null)).hashCode();
            throw null;
          } catch (Throwable throwable) {
            throw throwable;
          }
        }
        source = encoded.toCharArray();
      } else {
        source = encoded;
      }
      char[] input = (char[]) source;
      CipherState state = new CipherState();
      // The table is copied entry by entry through a reflected static method that is looked up
      // once and kept in ReflectionCache.methods under an integer key, so later calls reuse it.
      char[] table = keyChars;
      if (table != null) {
        int tableLength = table.length;
        char[] decodedTable = new char[tableLength];
        int position = 0;
        while (true) {
          // When the loop reaches the end, table switches to the decoded copy and keyChars is left
          // as it was.
          if ((position < tableLength ? 0 : 1) != 0) {
            table = decodedTable;
            break;
          }
          char encodedChar = table[position];
          char decodedChar;
          try {
            Object[] args = {(int) encodedChar};
            Object cached = ReflectionCache.methods.get(-1665934710);
            if (cached == null) {
              Class targetClass = (Class) ReflectionCache.loadClass(
                  (char) (android.os.Process.myPid() >> 22),
                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19,
                  1293 - TextUtils.indexOf("", '0', 0, 0));
              byte nameBase = (byte) 0;
              byte nameCount = (byte) nameBase;
              Object[] nameHolder = new Object[1];
              decodeMethodName(nameBase, nameCount, (byte) nameCount, nameHolder);
              cached = targetClass.getMethod((String) nameHolder[0], int.class);
              ReflectionCache.methods.put(-1665934710, cached);
            }
            decodedChar = (Character) ((Method) cached).invoke(null, args);
          } catch (Throwable throwable) {
            // Reflective calls wrap failures in InvocationTargetException, so the underlying cause
            // is rethrown when present.
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          decodedTable[position] = decodedChar;
          position++;
        }
      }
      // This uses the same cache key as the table loop, so whichever block runs first loads the
      // method and the other reuses it.
      char tableKey = keyChar;
      char width;
      try {
        Object[] args = {(int) tableKey};
        Object cached = ReflectionCache.methods.get(-1665934710);
        if (cached == null) {
          float maxVolume = AudioTrack.getMaxVolume();
          Class targetClass = (Class) ReflectionCache.loadClass(
              (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) - 1),
              KeyEvent.keyCodeFromString("") + 19,
              TextUtils.getOffsetAfter("", 0) + 1294);
          byte nameBase = (byte) 0;
          byte nameCount = (byte) nameBase;
          Object[] nameHolder = new Object[1];
          decodeMethodName(nameBase, nameCount, (byte) nameCount, nameHolder);
          cached = targetClass.getMethod((String) nameHolder[0], int.class);
          ReflectionCache.methods.put(-1665934710, cached);
        }
        width = (Character) ((Method) cached).invoke(null, args);
      } catch (Throwable throwable) {
        Throwable cause = throwable.getCause();
        if (cause != null) {
          throw cause;
        }
        throw throwable;
      }
      // For an odd length the last character is decoded alone by subtracting offset, and only the
      // even-length front is handled in pairs.
      char[] output = new char[length];
      int pairLength;
      if (length % 2 != 0) {
        int k = stateA + 69;
        stateB = k % 128;
        int m = k % 2;
        pairLength = length - 1;
        output[pairLength] = (char) (input[pairLength] - offset);
      } else {
        pairLength = length;
      }
      // CipherState carries the pair position, the two characters, and the row and column fields
      // read below. It is passed to the reflected helpers, which supply those fields.
      if (pairLength > 1) {
        state.index = 0;
        while ((state.index < pairLength ? 0 : 1) == 0) {
          state.first = input[state.index];
          state.second = input[state.index + 1];
          // A pair of equal characters skips the table, and each character is shifted by offset.
          if (state.first == state.second) {
            int k = stateA + 23;
            stateB = k % 128;
            if (k % 2 == 0) {
              output[state.index] = (char) (state.first << offset);
              output[state.index - 0] = (char) (state.second / offset);
            } else {
              output[state.index] = (char) (state.first - offset);
              output[state.index + 1] = (char) (state.second - offset);
            }
          } else {
            int lookup;
            try {
              Object[] args = new Object[13];
              args[12] = state;
              args[11] = (int) width;
              args[10] = state;
              args[9] = state;
              args[8] = (int) width;
              args[7] = state;
              args[6] = state;
              args[5] = (int) width;
              args[4] = state;
              args[3] = state;
              args[2] = (int) width;
              args[1] = state;
              args[0] = state;
              Object cached = ReflectionCache.methods.get(378437852);
              if (cached == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(
                    (char) (android.os.Process.myPid() >> 22),
                    ExpandableListView.getPackedPositionGroup(0L) + 19,
                    1091 - TextUtils.getOffsetBefore("", 0));
                byte nameBase = (byte) 1;
                byte nameCount = (byte) (nameBase - 1);
                Object[] nameHolder = new Object[1];
                decodeMethodName(nameBase, nameCount, (byte) nameCount, nameHolder);
                cached = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class, int.class,
                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                    Object.class, Object.class, int.class, Object.class);
                ReflectionCache.methods.put(378437852, cached);
              }
              // The integer result is compared with state.secondColumn to pick one of the table
              // rules below.
              lookup = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
            if ((lookup == state.secondColumn ? 30 : 12) != 30) {
              if ((state.firstRow == state.secondRow ? 63 : 54) != 63) {
                // For different rows, each character takes its own row and the other's column.
                // With width 5, rows 1 and 3 and columns 2 and 4, this gives indices 9 and 17.
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              } else {
                // For the same row, both columns step one to the left and wrap around; with width
                // 5, column 0 becomes 4.
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                output[state.index] = table[firstIndex];
                output[state.index + 1] = table[secondIndex];
              }
            } else {
              int firstIndex;
              try {
                Object[] args = new Object[11];
                args[10] = state;
                args[9] = (int) width;
                args[8] = state;
                args[7] = (int) width;
                args[6] = (int) width;
                args[5] = state;
                args[4] = state;
                args[3] = (int) width;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                Object cached = ReflectionCache.methods.get(1198302090);
                if (cached == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(
                      (char) KeyEvent.normalizeMetaState(0),
                      33 - (ViewConfiguration.getScrollBarSize() >> 8),
                      456 - Color.argb(0, 0, 0, 0));
                  byte nameBase = (byte) 3;
                  byte nameCount = (byte) (nameBase - 3);
                  Object[] nameHolder = new Object[1];
                  decodeMethodName(nameBase, nameCount, (byte) nameCount, nameHolder);
                  cached = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class, int.class,
                      int.class, Object.class, Object.class, int.class, int.class, Object.class,
                      int.class, Object.class);
                  ReflectionCache.methods.put(1198302090, cached);
                }
                // In this case a second reflected method computes the first index, and the second
                // index comes straight from state.
                firstIndex = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw throwable;
              }
              int secondIndex = state.secondRow * width + state.secondColumn;
              output[state.index] = table[firstIndex];
              output[state.index + 1] = table[secondIndex];
            }
          }
          state.index += 2;
        }
      }
      // The mask covers every character, including a lone odd last character.
      for (int position = 0; (position < length ? 1 : 0) != 0; position++) {
        output[position] ^= 0x359a;
      }
      result[0] = new String(output);
    } catch (Throwable undeclared) {
      // Any Throwable, checked ones included, leaves through sneakyThrow, so the method needs no
      // throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a method name from the key bytes, each byte stepping down from the previous one.
  private static void decodeMethodName(byte paramByte, int paramInt, short paramShort, Object[] result) {
    // All callers pass 0 for the last two arguments, so size is 1 and the name is a single
    // character whose code is 121 minus the first argument.
    int value = 121 - paramByte;
    int size = paramInt * 2 + 1;
    int position = paramShort * 2 + 4;
    byte[] source = keyBytes;
    byte[] decoded = new byte[size];
    int last = size - 1;
    decode: {
      int step;
      int next;
      if (source == null) {
        step = position;
        next = 0;
      } else {
        int current = 0;
        decoded[current] = (byte) value;
        next = current + 1;
        if (current == last) {
          break decode;
        }
        step = source[position];
      }
      while (true) {
        position++;
        value += -step;
        int current = next;
        decoded[current] = (byte) value;
        next = current + 1;
        if (current == last) {
          break;
        }
        step = source[position];
      }
    }
    // This constructor uses 0 as the high byte, so each char is the byte value masked to 0 to 255.
    result[0] = new String(decoded, 0);
  }

  static void initKeyBytes() {
    keyBytes = new byte[]{};
    keyMarker = 138;
  }

  static void initKeyChars() {
    keyChars = new char[]{};
    keyChar = '\u2679';
  }

  /**
   * The cast to T is erased at run time, so a checked throwable escapes without being wrapped. The
   * method never returns, and its return type lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
