/*
 * Turns the current on-screen picture of a WebView into a one-page PDF for the print framework.
 * onLayout reports a document named pdfFileName. onWrite then draws the view into a bitmap of the
 * view's size, paints it onto a single page of the same pixel size, and writes the PDF to the
 * descriptor the framework supplies. The requested page ranges are not consulted; the one page is
 * reported as all pages.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import java.io.FileOutputStream

class WebViewPdfGenerator(
    private val context: Context,
    private val webView: WebView,
    private val pdfFileName: String
) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback?.onLayoutCancelled()
        } else {
            val info = PrintDocumentInfo.Builder(pdfFileName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            // Passing true says the layout changed, so the framework goes on to call onWrite.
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

        val pdfDocument = PdfDocument()
        // The page takes the view's pixel size, not the chosen paper size. A view not yet laid out
        // has width 0, and createBitmap below throws for zero sizes.
        val pageInfo = PdfDocument.PageInfo.Builder(webView.width, webView.height, 1)
            .create()
        val page = pdfDocument.startPage(pageInfo)

        val canvas = page.canvas
        // Page width equals view width, so the scale works out to 1, for example 1080 / 1080.
        val scale = page.info.pageWidth.toFloat() / webView.width.toFloat()
        val translateX = 0f
        val translateY = 0f

        canvas.save()
        canvas.translate(translateX, translateY)
        canvas.scale(scale, scale)

        val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        // Only what the view currently shows is drawn, so content scrolled out of view is not in
        // the PDF.
        webView.draw(bitmapCanvas)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        pdfDocument.finishPage(page)

        // Errors while writing are caught and passed to onWriteFailed instead of reaching the
        // print framework.
        destination?.fileDescriptor?.let {
            try {
                FileOutputStream(it).use { outputStream ->
                    pdfDocument.writeTo(outputStream)
                    callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onWriteFailed(null)
            }
        }
        // The document is closed after the write attempt, whether it succeeded or failed.
        pdfDocument.close()
    }
}
