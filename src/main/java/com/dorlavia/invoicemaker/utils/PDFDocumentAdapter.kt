/*
 * Passes a PDF file that is already on disk to Android's print framework. onLayout reports a
 * document whose page count is unknown. onWrite copies the file's bytes into the descriptor the
 * framework supplies and reports every page as written. Both methods check the cancellation signal
 * first.
 */
package com.dorlavia.invoicemaker.utils

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Print adapter that hands an existing PDF file to the print framework unchanged; the page count
 * is left to the framework to read from the file.
 */
class PDFDocumentAdapter(private val file: File) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // A null signal counts as not cancelled, because null == true is false.
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
        } else {
            val info = PrintDocumentInfo.Builder(file.name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build()
            // true reports the content as changed on every layout, whatever the new attributes
            // are.
            callback?.onLayoutFinished(info, true)
        }
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback?.onWriteCancelled()
            return
        }
        destination?.fileDescriptor?.let {
            try {
                // use closes both streams, the output one first, even when the copy throws.
                FileInputStream(file).use { input ->
                    FileOutputStream(it).use { output -> input.copyTo(output) }
                }
                // ALL_PAGES is reported whatever pages were asked for, since the whole file is
                // copied.
                callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                e.printStackTrace()
                // e.message may be null, and onWriteFailed takes a nullable text.
                callback?.onWriteFailed(e.message)
            }
        }
    }
}
