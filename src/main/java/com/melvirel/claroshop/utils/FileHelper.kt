package com.melvirel.claroshop.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.InputStream

/**
 * Files for the photos the user picks, kept where the camera screen writes its own photos so that
 * ImageUtil.checkUserImage finds both.
 */
object FileHelper {

    fun createTempFile(context: Context, fileName: String): File {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
        file.parentFile?.mkdirs()
        if (file.exists()) file.delete()
        file.createNewFile()
        return file
    }

    fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        outputFile.outputStream().use { output -> inputStream.copyTo(output) }
    }
}
