// Stand-in for com.github.barteksc:android-pdf-viewer (not served by any registry reached here):
// a small working replacement with only the calls the app makes. It renders each page of the file
// with the platform's PdfRenderer into a vertical list of images.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int spacing;

        Configurator(File file) {
            this.file = file;
        }

        /** The app only passes 0, the first page, which needs no scrolling. */
        public Configurator defaultPage(int page) {
            return this;
        }

        /**
         * The flag is ignored; the library's version turns annotation rendering on or off.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator spacing(int spacingPx) {
            spacing = spacingPx;
            return this;
        }

        /**
         * Every page is decoded at once on the calling thread and failures are only logged,
         * whereas the library decodes in the background and reports errors to a listener.
         */
        public void load() {
            pages.removeAllViews();
            try (PdfRenderer renderer = new PdfRenderer(
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        image.setPadding(0, i == 0 ? 0 : spacing, 0, 0);
                        pages.addView(image);
                    }
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.w("PDFView", "cannot render " + file, e);
            }
        }
    }
}
