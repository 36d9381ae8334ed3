package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/** Free space where the recognition libraries can be stored. */
public final class StorageUtils {

    private StorageUtils() {
    }

    /** Bytes free in the app's internal files folder. */
    public static long getAvailableInternalMemory(Context context) {
        return availableBytes(context.getFilesDir());
    }

    /** Bytes free in the app's external files folder; 0 when there is no external storage. */
    public static long getAvailableExternalMemory(Context context) {
        return availableBytes(context.getExternalFilesDir(null));
    }

    private static long availableBytes(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        return new StatFs(dir.getPath()).getAvailableBytes();
    }
}
