/*
 * Checks the My creations screen, MySavedTemplateA. PDF and JPG files written under filesDir
 * become its data list, a tapped row opens in the PDFViewerF fragment, and the viewer's share,
 * email and print buttons do their work. saved writes the file pairs, openCreations walks from
 * HomeA's drawer to a chosen row, and started captures the intent one viewer click starts.
 * TestServer.start runs before each test.
 */
package com.dorlavia.invoicemaker.templates

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.MySavedTemplateA
import com.dorlavia.invoicemaker.fragments.PDFViewerF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyCreationsTest {
    /**
     * A getter, so it always returns the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() = TestServer.start()

    /** A download's PDF and its JPG thumbnail, as PdfUtil and saveJPGFromPDF name them. */
    private fun saved(name: String) {
        // Both files of a pair hold the same text, which the share test later reads back through
        // the content URI. mkdirs runs first because writeText fails when the folder does not
        // exist.
        for ((dir, ext) in listOf("MyPDF" to "pdf", "MyPDF JPGs" to "jpg")) {
            File(app.filesDir, "$dir/Invoice-$name.$ext").apply { parentFile!!.mkdirs() }.writeText("%PDF $name")
        }
    }

    /** My creations from the home drawer, with [open]'s row shown in the PDF viewer. */
    private fun openCreations(open: Int): MySavedTemplateA {
        val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
        home.findViewById<View>(R.id.tabMyCreation).performClick()
        val creations = next<MySavedTemplateA>(home)
        // Advances the main looper 200 ms so the list can load before it is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // measure(0, 0) uses unspecified specs and layout gives a 1000×2000 box, so holders exist;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        creations.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(open)!!.itemView.findViewById<View>(R.id.tabSelection).performClick()
        // Runs the work posted by the tap so the viewer fragment is in place before returning.
        shadowOf(Looper.getMainLooper()).idle()
        return creations
    }

    /**
     * The cast throws if the container holds any fragment other than the viewer.
     */
    private val MySavedTemplateA.viewer get() = supportFragmentManager.findFragmentById(R.id.myCreationContainerId) as PDFViewerF

    @Test
    fun drawerListsSavedPdfsEachWithItsOwnThumbnailAndOpensTheTappedOne() {
        listOf("7-1-100", "7-2-200", "8-1-300").forEach { saved(it) }
        // Leaves a JPG without its PDF; the expected size of 2 shows that such orphans are not
        // listed.
        File(app.filesDir, "MyPDF/Invoice-8-1-300.pdf").delete() // a JPG whose PDF is gone
        val creations = openCreations(1)
        assertEquals(2, creations.dataList.size)
        creations.dataList.forEach { assertEquals(it.pdfFile.nameWithoutExtension, it.jpgFile.nameWithoutExtension) }
        // Row 1 was tapped, so the viewer must hold dataList[1]'s PDF path.
        assertEquals(creations.dataList[1].pdfFile.absolutePath, creations.viewer.pdfFilePath)
    }

    /** The activity [click] starts from the viewer (intents already queued are dropped). */
    private fun MySavedTemplateA.started(click: Int): Intent {
        // Clears the queue so the intent returned belongs to this click alone.
        shadowOf(app).clearNextStartedActivities()
        viewer.requireView().findViewById<View>(click).performClick()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun viewerSharesMailsAndPrintsThePdf() {
        saved("9-1-100")
        val creations = openCreations(0)
        val share = creations.started(R.id.tabShare)
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading the stream back through contentResolver shows the URI resolves to the saved
        // PDF's contents.
        assertEquals("%PDF 9-1-100", app.contentResolver.openInputStream(uri)!!.reader().readText())

        // Registers a compose activity that accepts ACTION_SEND of application/pdf, giving the
        // email button a target. The intent must then name that package and carry the same URI as
        // the share.
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.Compose")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(gmail)
            addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_SEND, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val mail = creations.started(R.id.tabEmail)
        assertEquals(gmail.packageName to uri, mail.`package` to mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        creations.viewer.requireView().findViewById<View>(R.id.tabPrint).performClick()
        // the host hands the file to PrintManager, which has no print service under Robolectric
        assertTrue(ShadowLog.getLogsForTag("PrintManager").any { it.msg.contains("print not available") })
    }
}
