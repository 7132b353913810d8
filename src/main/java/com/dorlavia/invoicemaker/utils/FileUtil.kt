/*
 * Copies files into a directory or into the shared Downloads collection, and lists, deletes and
 * locates files under the app's private files directory. Both copy methods report their outcome
 * through OnResultCallback with a SavedFileStatus value. copyFile reports AlREADY_SAVED rather
 * than overwriting a file of the same name. getPrivateAppFolder builds the path strings that the
 * list and delete methods take.
 */
package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.dorlavia.invoicemaker.listeners.OnResultCallback
import com.dorlavia.invoicemaker.listeners.SavedFileStatus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.channels.FileChannel

object FileUtil {

    /**
     * Copies a file from source to destination directory.
     */
    fun copyFile(sourceFile: File, destDir: File, callback: OnResultCallback) {
        // The result of mkdirs is ignored; the isDirectory check below catches both a failed
        // create and a path that is an existing plain file.
        if (!destDir.exists()) destDir.mkdirs()
        if (!destDir.isDirectory) {
            Log.d("InvoiceMaker_", "Destination is not a directory")
            callback.onResult(SavedFileStatus.FAILED)
            return
        }

        // The copy keeps the source's name, e.g. a.pdf copied into /x becomes /x/a.pdf.
        val destinationFile = File(destDir, sourceFile.name)
        if (destinationFile.exists()) {
            callback.onResult(SavedFileStatus.AlREADY_SAVED)
            return
        }

        var inputChannel: FileChannel? = null
        var outputChannel: FileChannel? = null
        try {
            inputChannel = FileInputStream(sourceFile).channel
            outputChannel = FileOutputStream(destinationFile).channel
            // Copies the whole source, from position 0 up to its size, in one channel transfer.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size())
            callback.onResult(SavedFileStatus.SUCCESS)
        } catch (e: Exception) {
            Log.d("InvoiceMaker_", "File copy exception: $e")
            callback.onResult(SavedFileStatus.FAILED)
        } finally {
            // Closing in finally releases the channels even after a failed copy; either may still
            // be null if opening failed.
            inputChannel?.close()
            outputChannel?.close()
        }
    }

    /**
     * Copies a PDF to the public Downloads folder.
     */
    fun copyPDFOnLatestDevice(activity: Activity, pdfFile: File, callback: OnResultCallback) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, pdfFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
        }

        // On Android 10 (Q) and later the row is placed under Downloads through RELATIVE_PATH;
        // older versions insert into the generic external files collection with no path.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            MediaStore.Downloads.EXTERNAL_CONTENT_URI
        } else {
            MediaStore.Files.getContentUri("external")
        }

        val resolver = activity.contentResolver
        val insertedUri = resolver.insert(collection, values)
        try {
            // A null insert result throws here and is reported as FAILED by the catch.
            val uri = insertedUri!!
            val outStream: OutputStream? = resolver.openOutputStream(uri)
            val inStream: FileInputStream = FileInputStream(pdfFile)
            val buf = ByteArray(4096)
            var len: Int
            // Reads 4096-byte chunks until read returns -1, e.g. a 10000-byte file is written as
            // 4096, 4096 and 1808 bytes.
            while (inStream.read(buf).also { len = it } != -1) {
                outStream?.write(buf, 0, len)
            }
            callback.onResult(SavedFileStatus.SUCCESS)
            outStream?.close()
            inStream.close()
        } catch (e: Exception) {
            callback.onResult(SavedFileStatus.FAILED)
            e.printStackTrace()
            Log.d("InvoiceMaker_", "Exception: $e")
        }
    }

    /**
     * Deletes all files in the given directory.
     */
    fun deleteFilesInDirectory(directoryPath: String) {
        val directory = File(directoryPath)
        if (directory.exists() && directory.isDirectory) {
            // Only plain files are deleted; subdirectories and their contents stay, and the result
            // of each delete is ignored.
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    }
                }
            } else {
                Log.d("InvoiceMaker_", "No files found in the directory.")
            }
        } else {
            Log.d("InvoiceMaker_", "Directory does not exist or is not a directory.")
        }
    }

    /**
     * Returns a list of all files in a directory.
     */
    fun getAllFilesInDirectory(directoryPath: String): ArrayList<File> {
        // A missing path or a non-directory gives an empty list.
        val directory = File(directoryPath)
        val filesList: ArrayList<File> = ArrayList<File>()
        filesList.clear()

        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            // The list holds the direct children, subdirectories included, in the order listFiles
            // returns them.
            filesList.addAll(files!!)
        }

        return filesList
    }

    /**
     * Returns a private directory path in app-specific storage.
     */
    fun getPrivateAppFolder(context: Context, dirName: String): String {
        // For example, a files directory of /data/app/files and "MyPDF" gives
        // /data/app/files/MyPDF; the directory is not created here.
        return context.filesDir.path + "/" + dirName
    }

}
