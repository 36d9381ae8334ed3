package com.melvirel.claroshop.utils

import android.content.Context
import android.os.Environment
import android.util.Base64
import java.io.File

/**
 * The photos of the help and return flows: where they are stored and how they are sent.
 */
object ImageUtil {

    /** The full path of the stored photo named [name], or "" when there is none. */
    fun checkUserImage(context: Context, name: String): String {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name)
        return if (file.exists()) file.absolutePath else ""
    }

    /** The file's bytes as Base64 without line breaks; "" when the file cannot be read. */
    fun convertImageToBase64(path: String): String {
        val file = File(path)
        if (!file.isFile) return ""
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }
}
