/*
 * Provides static helpers for files on Android: checking external storage state, copying a raw
 * resource into a directory, writing and reading byte arrays, deleting files and directory trees,
 * and saving an input stream through a temporary file. Log messages and some text fragments are
 * not literals; they come from decodeShifted and decodeKeyed, which rebuild strings from static
 * char tables and return them through a one-element Object array. Both routines resolve helper
 * methods by reflection on first use and keep them in ReflectionCache.methodCache under fixed
 * integer keys, so later calls reuse the cached Method. The static initializer must run
 * initDecodeTable before anything reads decodeTable, because decodeFromTable indexes into it when
 * it names reflective methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.WorkerThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Date;

import com.a.b.DecodeCounter;
import com.decoder.runtime.IndexCounter;
import com.a.b.ReflectionCache;

import timber.log.Timber;

public final class FileUtils {

    /**
     * Returns true only when the current external storage state equals the decoded string; intern
     * only swaps in the canonical instance and does not change what equals returns.
     */
    public static boolean isStorageMounted() {
        String externalStorageState = Environment.getExternalStorageState();
        Object[] mountedState = new Object[1];
        // decodeShifted returns nothing itself, so the one-element array is the only way the
        // decoded value comes back.
        decodeShifted("", true, new int[]{}, mountedState);
        return ((String) mountedState[0]).intern().equals(externalStorageState);
    }

    /**
     * Returns dir/fileName, copying the raw resource resId there first when the file is missing or
     * override is true; an existing file with override false is returned untouched. Copy errors
     * are only logged inside copyRawResource, so the returned File may be absent or partial, and
     * callers needing certainty must check it.
     */
    public static File getOrCopyFile(@NonNull Application application, @NonNull final File dir, @NonNull String fileName, @RawRes int resId, boolean override) {
        final File resultFile = new File(dir, fileName);
        final String resultFilePath = resultFile.getPath();
        if (!resultFile.exists() || override) {
            Object[] message = new Object[1];
            decodeShifted("", true, new int[]{}, message);
            // The decoded text is the Timber format string, and fileName fills its argument.
            Timber.d(((String) message[0]).intern(), fileName);
            copyRawResource(application, resId, resultFilePath);
        }
        return resultFile;
    }

    /**
     * Only builds the path; nothing on disk is touched or created.
     */
    @NonNull
    public static File getFile(@NonNull File dir, @NonNull String fileName) {
        return new File(dir, fileName);
    }

    /**
     * Concatenates a decoded prefix, the current time in whole ten-second units, and a decoded
     * suffix. For example, a getTime() of 123,456 ms divides to 12, so any two calls within the
     * same ten-second window produce the same middle part.
     */
    @NonNull
    public static String buildTag() {
        StringBuilder builder = new StringBuilder();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] prefix = new Object[1];
        // The decodeKeyed arguments are computed from ViewConfiguration values at run time; the
        // middle expression maps the zoom timeout to -1, 0 or 1 by its sign and subtracts 1,
        // giving an offset of -2, -1 or 0, and changing any of these expressions changes which
        // slice of keyedChars is read.
        decodeKeyed((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5, prefix);
        builder.append(((String) prefix[0]).intern()).append(new Date().getTime() / 10000L);
        Object[] suffix = new Object[1];
        decodeKeyed((char) TextUtils.indexOf("", "", 0, 0),
                5 - (ViewConfiguration.getLongPressTimeout() >> 16),
                ExpandableListView.getPackedPositionType(0L) + 5, suffix);
        return builder.append(((String) suffix[0]).intern()).toString();
    }

    /**
     * Deletes any existing file first, then writes all of data in a single call.
     * FileNotFoundException and IOException are only logged, and the same File is returned whether
     * or not the write succeeded.
     */
    @WorkerThread
    public static File writeBytes(@NonNull byte[] data, @NonNull File file) {
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        try {
            OutputStream outputStream = new FileOutputStream(file.getPath());
            outputStream.write(data);
            outputStream.close();
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } catch (IOException e) {
            Timber.e(e);
        }

        return file;
    }

    /**
     * Streams the resource into path in 1 KB chunks; a 2,500-byte resource is written as 1024,
     * 1024 and 452 bytes before read returns -1 and ends the loop. Any exception is logged and
     * swallowed. The finally block checks outputStream for null because the FileOutputStream
     * constructor may have thrown before it was assigned.
     */
    private static void copyRawResource(@NonNull Context context, int resId, @NonNull String path) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(path);
            byte[] buff = new byte[1024];
            int read;
            while ((read = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, read);
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Copies all of src, from position 0 for inChannel.size() bytes, in one transferTo call.
     * Returns false after logging any IOException, including one thrown by flush or close in the
     * finally block, and true otherwise.
     */
    private static boolean copyFile(@NonNull File src, @NonNull File dst) {
        try {
            FileInputStream inStream = new FileInputStream(src);
            FileOutputStream outStream = new FileOutputStream(dst);
            try {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                // Output is flushed and closed before input so the destination is released even
                // when transferTo throws.
                outStream.flush();
                outStream.close();
                inStream.close();
            }
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
        return true;
    }

    /**
     * Short-circuits: a missing file returns false without calling delete, and true means it
     * existed and delete succeeded.
     */
    public static boolean deleteFile(@NonNull File dir, @NonNull String fileName) {
        final File resultFile = new File(dir, fileName);
        return resultFile.exists() && resultFile.delete();
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * directory that still has entries. A null from listFiles skips the loop, and failures of
     * individual deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }

        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }

    /**
     * Empties dir but keeps dir itself; when listFiles returns null, for a non-directory or an
     * unreadable one, nothing is deleted.
     */
    public static void clearDirectory(File dir) {
        File filesArray[] = dir.listFiles();
        if (filesArray != null) {
            for (int i = 0, filesArrayLength = filesArray.length; i < filesArrayLength; i++) {
                deleteRecursively(filesArray[i]);
            }
        }
    }

    /**
     * Called by downloadTo once per chunk written, with that chunk's byte count rather than a
     * running total.
     */
    public interface ProgressListener {

        void onBytesDownloaded(long bytesRead);
    }

    /**
     * Reads the supplied inputStream, not the network; url only names the target file under
     * dstDirPath. Data goes first to a temporary file named url plus a decoded suffix, then
     * copyFile copies it to the final name, and tmp is deleted in finally whatever happens.
     * inputStream is closed here too, so the caller gives up ownership of it. Returns true only
     * when the final copy succeeds.
     */
    public static boolean downloadTo(@NonNull String url, @NonNull String dstDirPath, @NonNull InputStream inputStream, @NonNull ProgressListener progressListener) {
        // PointF.length(0, 0) and complexToFraction(0, 0, 0) both evaluate to 0, so the sign
        // expressions below are 0, giving an offset of 10 and a length of 22.
        float pointLength = PointF.length(0.0F, 0.0F);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] startPrefix = new Object[1];
        decodeKeyed((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 22, startPrefix);
        Object[] startSeparator = new Object[1];
        decodeShifted("", false, new int[]{}, startSeparator);
        Timber.d(((String) startPrefix[0]).intern() + url + ((String) startSeparator[0]).intern() + dstDirPath);
        // Despite its name this is the destination file, dstDirPath/url, not a directory.
        File dstDir = new File(dstDirPath, url);
        Object[] tmpSuffix = new Object[1];
        decodeShifted("", false, new int[]{}, tmpSuffix);
        File tmp = new File(dstDirPath, url + ((String) tmpSuffix[0]).intern());
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tmp);
            byte[] buff = new byte[1024];
            int bytesRead;
            // The loop ends only on -1, so unlike copyRawResource, a zero-length read does not
            // stop the transfer.
            while ((bytesRead = inputStream.read(buff)) != -1) {
                outputStream.write(buff, 0, bytesRead);
                // progressFraction is always 0, so the offset below is 32; a debug line of prefix,
                // chunk size and suffix is logged for every chunk.
                float progressFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] progressPrefix = new Object[1];
                decodeKeyed((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        32 - (progressFraction > 0.0F ? 1 : progressFraction == 0.0F ? 0 : -1),
                        18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), progressPrefix);
                Object[] progressSuffix = new Object[1];
                decodeShifted("", true, new int[]{}, progressSuffix);
                Timber.d(((String) progressPrefix[0]).intern() + bytesRead + ((String) progressSuffix[0]).intern());

                // A 2,500-byte stream reports 1024, 1024 and 452 to the listener.
                progressListener.onBytesDownloaded(bytesRead);
            }
            // When the copy fails, whatever reached the destination is deleted so no partial file
            // remains under the final name.
            if (!copyFile(tmp, dstDir)) {
                //noinspection ResultOfMethodCallIgnored
                dstDir.delete();
                return false;
            }
            return true;
        } catch (IOException e) {
            Object[] errorPrefix = new Object[1];
            // normalizeMetaState(0) and makeMeasureSpec(0, 0) are both 0, so the char key is 0 and
            // the offset is 50.
            decodeKeyed((char) KeyEvent.normalizeMetaState(0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 50,
                    21 - ImageFormat.getBitsPerPixel(0), errorPrefix);
            Timber.e(((String) errorPrefix[0]).intern() + e);
            return false;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (IOException e) {
                Timber.e(e);
            }
            //noinspection ResultOfMethodCallIgnored
            tmp.delete();
        }
    }

    /**
     * A null stream yields null rather than an empty array. The whole stream is buffered in memory
     * until read returns -1; the stream is left open for the caller, and IOException propagates.
     */
    public static byte[] readBytes(@Nullable InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        java.io.ByteArrayOutputStream byteBuffer = new java.io.ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Read by decodeFromTable, and its element at index 2 seeds the names of reflective methods;
     * set by initDecodeTable.
     */
    public static byte[] decodeTable;
    public static int decodeSeed;
    /**
     * Source chars for decodeShifted; decodeKeyed reads keyedChars, and charKey is the secret long
     * passed to its mixing step.
     */
    private static char[] shiftedChars;
    private static char[] keyedChars;
    private static long charKey;

    static {
        // Runs once on class load, so the tables and key exist before the first decode is
        // requested.
        initDecodeTable();
        shiftedChars = new char[]{};
        keyedChars = new char[]{};
        charKey = -5223271003852838125L;
    }

    // Decodes an obfuscated string from shiftedChars; layout holds offset, length, shift and rotation.
    private static void decodeShifted(String source, boolean reverse, int[] layout, Object[] out) {
        // Steps, in order: map every char of shiftedChars through a cached method, take the slice
        // from offset for length chars, and when source is non-null transform each char using the
        // previous result. After that the slice is rotated left by rotation, optionally reversed,
        // and each char is lowered by shift.
        try {
            Object data = source;
            if (source != null) {
                // The bytes of source act as one flag per position; a null source skips the
                // chained pass entirely.
                data = source.getBytes("");
            }
            byte[] flags = (byte[]) data;
            IndexCounter counter = new IndexCounter();
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = shiftedChars;
            if (table != null) {
                int tableLength = table.length;
                char[] converted = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char encoded = table[i];
                    char value;
                    try {
                        Object[] args = {(int) encoded};
                        // On a cache miss the method is resolved once through
                        // ReflectionCache.resolveClass and stored under the same key, so later
                        // chars reuse it.
                        Object method = ReflectionCache.methodCache.get(1641158699);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.resolveClass(classKey,
                                    28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    1378 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(1641158699, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                table = converted;
            }
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                counter.index = 0;
                char previous = '\0';
                while (counter.index < length) {
                    // A flag of exactly 1 selects the second transform, and any other byte selects
                    // the first; both receive the current and previous chars.
                    if (flags[counter.index] != 1) {
                        int index = counter.index;
                        char current = chars[counter.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1415100984);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass((char) (MotionEvent.axisFromString("") + 1),
                                        android.os.Process.getGidForName("") + 40,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1440))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1415100984, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                    } else {
                        int index = counter.index;
                        char current = chars[counter.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(1351367547);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1
                                        : maxVolume == 0.0F ? 0 : -1) + 48300), View.getDefaultSize(0, 0) + 33,
                                        1592 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(1351367547, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                    }
                    // Each char is chained to the one decoded just before it, so the positions
                    // must be processed in ascending order.
                    previous = decoded[counter.index];
                    // The loop has no increment of its own; counter.index only changes through the
                    // method invoked here, which receives the counter object in both arguments.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = ReflectionCache.methodCache.get(169816153);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 34851), TextUtils.indexOf("", '0', 0) + 44,
                                    694 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte seed = decodeTable[2];
                            Object[] name = new Object[1];
                            decodeFromTable(seed, seed, seed, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(169816153, method);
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
            // Rotates left: with length 5, rotation 2 and chars abcde, split is 3, ab moves to
            // positions 3 and 4, and cde moves to 0 through 2, giving cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                counter.index = 0;
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1];
                    counter.index++;
                }
                chars = reversed;
            }
            // Subtracts shift from every char; for example, shift 3 turns d into a.
            if (shift > 0) {
                counter.index = 0;
                while (counter.index < length) {
                    chars[counter.index] = (char) (chars[counter.index] - shift);
                    counter.index++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape although the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from keyedChars using charKey and the given key.
    private static void decodeKeyed(char key, int offset, int length, Object[] out) {
        // For each position, reads keyedChars[offset + position], converts it to a long through
        // one cached method, then mixes that long with the position, charKey and key through a
        // four-argument method. A second loop narrows each long to a char. Both loops advance the
        // counter only through the method cached under 1575965699, so whichever loop resolves it
        // first supplies it for both.
        try {
            DecodeCounter counter = new DecodeCounter();
            long[] values = new long[length];
            counter.position = 0;
            while (counter.position < length) {
                int position = counter.position;
                char encoded = keyedChars[offset + counter.position];
                long base;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(809665822);
                    if (method == null) {
                        char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.resolveClass(classKey,
                                28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (ViewConfiguration.getTapTimeout() >> 16) + 507);
                        byte seed = decodeTable[2];
                        Object[] name = new Object[1];
                        // The method name comes from decodeFromTable; the second argument, seed
                        // with bits 0x11 set, picks its starting value.
                        decodeFromTable(seed, (byte) (seed | 0x11), seed, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(809665822, method);
                    }
                    base = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.position;
                long secret = charKey;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = secret;
                    args[1] = index;
                    args[0] = base;
                    Object method = ReflectionCache.methodCache.get(-477442310);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((char) (android.os.Process.myTid()
                                >> 22), View.resolveSize(0, 0) + 25, Color.alpha(0) + 431);
                        byte seed = decodeTable[2];
                        Object[] name = new Object[1];
                        decodeFromTable(seed, (byte) (seed | 0xe), seed, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-477442310, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // values is indexed by the position captured before the counter call, so the
                // advance below cannot shift where the result lands.
                values[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        char classKey = (char) View.combineMeasuredStates(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(classKey,
                                43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                Color.rgb(0, 0, 0) + 16778766)).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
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
            char[] chars = new char[length];
            counter.position = 0;
            while (counter.position < length) {
                // The cast through int keeps only the low 16 bits of each mixed long.
                chars[counter.position] = (char) (int) values[counter.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object method = ReflectionCache.methodCache.get(1575965699);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (-1 - android.os.Process.getGidForName("")),
                                42 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                1550 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(1575965699, method);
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
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from running sums over decodeTable.
    private static void decodeFromTable(byte first, int second, int third, Object[] out) {
        // Output length is 1 - 4 * first, the first byte is second + 99, and each later byte adds
        // table[index] to the one before, with index starting at 4 - 2 * third and rising by one.
        // Example: first -1, second 0 and third 0 give size 5, a first byte of 99 and reads
        // starting at table[4].
        byte[] table = decodeTable;
        int index = 4 - third * 2;
        int value = second + 99;
        int size = 1 - first * 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int position = 0;
        // With no table, the start value becomes last + index and index moves up one.
        if (table == null) {
            value = last + index;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // The high-byte constructor with 0 maps each byte to the char with the same
                // unsigned value, 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value = table[index] + value;
            index++;
            position++;
        }
    }

    /**
     * Package-private and called by the static initializer; calling it again resets both fields.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 41;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the compiler requires no throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(...),
        // although this method never returns normally.
        throw (T) thrown;
    }
}
