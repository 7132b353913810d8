package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.webkit.WebView
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import java.io.File
import java.io.FileOutputStream

/**
 * Utility object for PDF operations such as converting and sharing.
 */
object PdfUtil {

    const val PDFDirectory = "MyPDF"
    const val PDFJPGDirectory = "MyPDF JPGs"

    /**
     * Notifies that a PDF has been saved successfully.
     *
     * @param callback The callback to notify.
     * @param path The path of the saved PDF.
     */
    @JvmStatic
    fun notifyPdfSaved(callback: FragmentCallback, path: String?) {
        // Saved and shared notifications send the same bundle keys, so the receiver cannot tell
        // them apart by content.
        callback.onCallbackResult(
            Bundle().apply {
                putBoolean("isShow", true)
                // A null path becomes the string "null" through toString rather than a missing
                // entry.
                putString("path", path.toString())
            }
        )
    }

    /**
     * Notifies that a PDF has been shared successfully.
     *
     * @param callback The callback to notify.
     * @param path The path of the shared PDF.
     */
    @JvmStatic
    fun notifyPdfShared(callback: FragmentCallback, path: String?) {
        callback.onCallbackResult(
            Bundle().apply {
                putBoolean("isShow", true)
                putString("path", path.toString())
            }
        )
    }

    /**
     * Converts a WebView to a PDF and saves it in the specified directory.
     *
     * @param mActivity The activity context.
     * @param web The WebView to convert to PDF.
     * @param invoiceId The unique invoice ID.
     * @param callback Callback invoked after the PDF is created.
     */
    fun convertWebviewToPdfAndJPGInSaveDirectory(
        mActivity: Activity,
        web: WebView,
        invoiceId: String,
        callback: FragmentCallback
    ) {
        // PDFs go to files/MyPDF in app-private storage, created on first use.
        val pdfFile = File(FileUtil.getPrivateAppFolder(mActivity, PDFDirectory))
        if (!pdfFile.exists()) pdfFile.mkdirs()
        Utils.createMyWebPrintJob(
            mActivity,
            web,
            pdfFile,
            "Invoice-$invoiceId.pdf",
            { path -> notifyPdfSaved(callback, path) }
        )
    }

    /**
     * Converts the first page of a PDF file to a JPG image written to the output file.
     *
     * @param pdfFile The PDF file to convert.
     * @param outputFile The output file for the JPG.
     */
    fun pdfToJpg(pdfFile: File, outputFile: File) {
        val renderer = PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
        // Only the first page is rendered: the JPG is the PDF's thumbnail.
        for (index in 0 until minOf(renderer.pageCount, 1)) {
            val page = renderer.openPage(index)
            // ARGB_8888 takes 4 bytes per pixel, so a 595x842 page needs about 2 MB per bitmap.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // Painted white first because render leaves unfilled areas transparent, which JPEG
            // would lose.
            Canvas(bitmap).drawColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The page is closed before the next openPage, since the renderer allows only one open
            // page at a time.
            page.close()
            try {
                val output = FileOutputStream(outputFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Recycled per page so only one page bitmap is held at a time.
            bitmap.recycle()
        }
        renderer.close()
    }

    /**
     * Converts a WebView to a shareable PDF and triggers the share callback.
     *
     * @param mActivity The activity context.
     * @param web The WebView to convert to PDF.
     * @param invoiceId The unique invoice ID.
     * @param callback Callback invoked after the PDF is created.
     */
    fun sharePDF(
        mActivity: Activity,
        web: WebView,
        invoiceId: String,
        callback: FragmentCallback
    ) {
        // Shared PDFs use their own SharedPDF folder, kept apart from saved invoices.
        val pdfFile = File(FileUtil.getPrivateAppFolder(mActivity, "SharedPDF"))
        if (!pdfFile.exists()) {
            pdfFile.mkdirs()
        } else {
            // Earlier shared files are cleared before each new one, so the folder holds only the
            // latest share.
            FileUtil.deleteFilesInDirectory(pdfFile.absolutePath)
        }
        Utils.createMyWebPrintJob(
            mActivity,
            web,
            pdfFile,
            "Invoice-$invoiceId.pdf",
            { path -> notifyPdfShared(callback, path) }
        )
    }

}
