package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/** Reading, writing, encoding and reshaping the images the capture screens work with. */
public final class BitmapUtils {

    private static final int JPEG_QUALITY = 90;

    /** One working copy per screen class, so a screen's previous frame is freed when it takes a new one. */
    private static final Map<String, Bitmap> protectedBitmaps = new HashMap<>();

    private BitmapUtils() {
    }

    public static Bitmap getBitmapFromFile(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    public static Bitmap getBitmapFromFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** The image as JPEG, base64 without line breaks; null for no image. */
    public static String getBase64FromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Writes the image as JPEG; false when it could not be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Timber.e(e, "Could not write %s", file);
            return false;
        }
    }

    public static File saveBitmapToFile(Bitmap bitmap, File directory, String fileName) {
        File file = new File(directory, fileName);
        saveBitmapToFile(bitmap, file);
        return file;
    }

    /**
     * Writes an image received as base64 to the folder under the given name; null (and a log line)
     * when the file could not be written.
     */
    public static File saveBase64ImageToFile(String base64, File directory, String fileName) {
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
        return file;
    }

    /**
     * The image of the file, turned upright as its EXIF orientation says and scaled down, keeping
     * its proportions, until it fits in maxWidth x maxHeight.
     */
    public static Bitmap getScaledRotatedBitmapThatFitsBounds(File file, int maxWidth, int maxHeight) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return null;
        }
        int orientation = new ExifInterface(file.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            bitmap = rotateBitmap(bitmap, 90f);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            bitmap = rotateBitmap(bitmap, 180f);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            bitmap = rotateBitmap(bitmap, 270f);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Draws the (vector) drawable into a bitmap of its own size. */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The image on a background of the given color, for images with transparent parts. */
    public static Bitmap getNewColorBitmap(Bitmap bitmap, int color) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        return result;
    }

    /**
     * A copy of the frame held for the screen class; the copy the class held before is recycled,
     * so frames do not pile up while the camera runs.
     */
    public static synchronized Bitmap getMemoryLeakProtectedBitmap(Bitmap bitmap, String className) {
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        Bitmap previous = protectedBitmaps.put(className, copy);
        if (previous != null && previous != copy && !previous.isRecycled()) {
            previous.recycle();
        }
        return copy;
    }

    /** Frees the copy held for the screen class, when the screen closes. */
    public static synchronized void deleteMemoryLeakProtectedBitmap(String className) {
        Bitmap previous = protectedBitmaps.remove(className);
        if (previous != null && !previous.isRecycled()) {
            previous.recycle();
        }
    }
}
