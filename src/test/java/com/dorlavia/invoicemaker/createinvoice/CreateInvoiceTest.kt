/*
 * Drives the invoice editor under Robolectric through each of its panels (invoice info, sender
 * business, client, signature, terms, note and the mark-as menu) and checks both what the screen
 * shows and what the server then holds. Each test starts with open(), which signs in a fresh user
 * and opens a new draft, or reopens that draft from the home list with edit(). It acts on views,
 * waits on the main looper and the server with until or settle, and reads the stored invoice back
 * through server(). Sub-screens are found with shown, and a test that finishes the editor must let
 * it reach isFinishing before close() tears its controller down.
 */
package com.dorlavia.invoicemaker.createinvoice

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.fragments.createInvoice.AddClientDetailF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrUpdateCompanyInfoFragmentFrom
import com.dorlavia.invoicemaker.fragments.createInvoice.AddSignatureF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTermConditionF
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF
import com.dorlavia.invoicemaker.fragments.createInvoice.CurrencyListF
import com.dorlavia.invoicemaker.fragments.createInvoice.InvoiceInfoFragment
import com.dorlavia.invoicemaker.fragments.createInvoice.SignatureListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Every test calls open() first, so CreateInvoiceA.invoiceInfo points at that test's own invoice,
 * which is the one server() and the seed helpers work on.
 */
@RunWith(RobolectricTestRunner::class)
class CreateInvoiceTest {
    @Test
    fun addButtonOpensADraftWithTheServersNumber() {
        // open() returns only once the invoice has an id above 0 and its number contains a dash,
        // so the number is already assigned here.
        val editor = open()
        assertEquals("Invoice #INV-0001", text(binding(editor).invoiceNumber))
        // A new invoice starts with paidType 0, while a new estimate starts with 2, as the
        // estimate test checks.
        assertEquals(0, server().paidType)
    }

    /** Picks the date [days] from today in the date dialog that [field] opens. */
    private fun pickDate(field: View, days: Int): String {
        field.performClick()
        // Calendar.add rolls over months and years, so 31 days from the 15th of January gives the
        // 15th of February.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, days) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog and Calendar both count months from zero, so no offset is needed.
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            // Confirming through the positive button is what makes the dialog report the date to
            // the field.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle(600)
        // The return value is the expected stored string in yyyy/MM/dd form, with an English
        // locale so the digits do not change with the device locale.
        return SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(day.time)
    }

    @Test
    fun invoiceInfoChangesNumberDatesPoAndCurrency() {
        val editor = open()
        // The info screen opens in the editor's default container, which is where shown looks when
        // no container is given.
        binding(editor).invoiceCard.performClick()
        val info = shown<InvoiceInfoFragment>(editor).requireView()
        // the screen reloads the invoice and then fills every field from it
        until { text(info.findViewById(R.id.editInvoice)) == "INV-0001" }
        info.findViewById<EditText>(R.id.editInvoice).setText("A-7")
        info.findViewById<EditText>(R.id.editPo).setText("PO-9")
        val created = pickDate(info.findViewById(R.id.editCreationDate), 1)
        // Creation is today plus 1 and due is today plus 31, a gap of 30 days, which is the
        // dueTermsTag expected after saving.
        val due = pickDate(info.findViewById(R.id.editDueDate), 31)
        info.findViewById<View>(R.id.tabCurrencyEdit).performClick()
        // The currency list opens inside the info screen's own container, not the editor's.
        val currencies = shown<CurrencyListF>(editor, R.id.invoiceInfoContainer).requireView()
        // The abbreviation option is chosen before the lower-case search, and the only row
        // expected is GBP.
        currencies.findViewById<RadioButton>(R.id.abbrevation).isChecked = true
        currencies.findViewById<EditText>(R.id.etSearch).setText("gbp")
        settle(600)
        currencies.findViewById<RecyclerView>(R.id.recyclerView).tap(0, R.id.rootSelect)
        // Going back closes the currency list and leaves the info screen, whose currency field
        // should now read GBP.
        back(editor)
        assertEquals("GBP", text(info.findViewById(R.id.currencyEdit)))
        info.findViewById<View>(R.id.save).performClick()
        // Saving removes the info screen, so an empty editor container means the save has gone
        // through.
        until { editor.supportFragmentManager.findFragmentById(R.id.createInoviceContainer) == null }
        settle()
        with(server()) {
            assertEquals(listOf("A-7", "PO-9", created, due, 30, "GBP", 0),
                listOf(invoiceIdString, postBoxNo, creationDate, dueDate, dueTermsTag, currenciesItem?.abbreviation, currencyType))
        }
        assertEquals("Invoice #A-7", text(binding(editor).invoiceNumber))
        // With no items, the editor's total shows the chosen currency code followed by 0.0.
        assertEquals("GBP 0.0", text(binding(editor).itemsArea.totalItemsPrice))
    }

    @Test
    fun fromPicksABusinessAddedWithALogo() {
        val editor = open()
        // The From row opens the business list in the editor's main container.
        binding(editor).forwardFrom.performClick()
        val list = shown<BusinessListF>(editor)
        settle(300)
        // The add button opens the company form in the list's own container,
        // settingDetailContainer.
        list.binding.addIcon.performClick()
        val form = shown<AddOrUpdateCompanyInfoFragmentFrom>(editor, R.id.settingDetailContainer).requireView()
        form.type(R.id.business_name_edit_text, "Acme")
        form.type(R.id.phone_number_edit_text, "555")
        form.type(R.id.email_edit_text, "acme@example.com")
        // The image-read permission is granted before the logo is tapped, so the tap starts an
        // activity whose result can be handed back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A 4 by 4 PNG written to the cache serves as the picked logo.
        val logo = File(editor.cacheDir, "logo.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        form.click(R.id.profile_image)
        // The first activity the tap started gets back the logo file's URI.
        shadowOf(editor).receiveResult(shadowOf(editor).peekNextStartedActivity(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        // the cropped file's path under a scheme the ImageView does not open (a file: URI needs
        // java.io opened to Robolectric, which the surefire argLine does not do)
        val cropped = Uri.Builder().scheme("cropped").path(logo.path).build()
        // The next started activity, the cropper, gets back a CropImage.ActivityResult that
        // carries the cropped URI.
        shadowOf(editor).receiveResult(shadowOf(editor).peekNextStartedActivity(), Activity.RESULT_OK, Intent().putExtra(
            CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(null, cropped, null, FloatArray(0), null, 0, null, 1)))
        form.click(R.id.save_btn)
        // Saving adds the business, so the list gains its one row.
        until { list.binding.recyclerView.adapter!!.itemCount == 1 }
        list.binding.recyclerView.tap(0, R.id.rootSelect)
        until { server().fromCompanyBusinessInfo != null }
        back(editor)
        assertEquals("Acme", text(binding(editor).fromDetails))
        val company = server().fromCompanyBusinessInfo!!
        // The logo is fetched from the server under images/company/ and must match the original
        // file byte for byte.
        val stored = URL(editor.getString(R.string.BASE_URL) + "images/company/" + company.businessLogo).readBytes()
        assertArrayEquals(logo.readBytes(), stored)
    }

    @Test
    fun billToPicksAClientAdded() {
        val editor = open()
        // The Bill To row opens the client list, and its add button opens the client form in
        // settingDetailContainer.
        binding(editor).billTo.performClick()
        val list = shown<ClientListF>(editor)
        settle(300)
        list.binding.addIcon.performClick()
        val form = shown<AddClientDetailF>(editor, R.id.settingDetailContainer).requireView()
        form.type(R.id.name_edit_text, "Bob")
        form.type(R.id.phone_number_edit_text, "123")
        form.type(R.id.email_edit_text, "bob@example.com")
        form.click(R.id.save_btn)
        until { list.binding.recyclerView.adapter!!.itemCount == 1 }
        list.binding.recyclerView.tap(0, R.id.rootSelect)
        until { server().clientInfo != null }
        back(editor)
        assertEquals("Bob", text(binding(editor).billToDes))
        // The name is checked on the editor and the email on the server.
        assertEquals("bob@example.com", server().clientInfo!!.clientEmail)
    }

    @Test
    fun signatureDrawnOnThePadIsUploadedAndPicked() {
        val editor = open()
        // The signature button opens the signature list, and its add button opens the drawing pad
        // in settingDetailContainer.
        binding(editor).containerFurther.signatureMoveToBtn.performClick()
        val list = shown<SignatureListF>(editor)
        list.binding.addIcon.performClick()
        val pad = shown<AddSignatureF>(editor, R.id.settingDetailContainer).binding
        pad.lottie.performClick()
        // One stroke is drawn: down at (10, 5), move to (60, 30), up at (90, 45), with y always
        // half of x.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f))
            pad.signaturePad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0))
        pad.saveBtn.performClick()
        until { list.binding.recyclerView.adapter!!.itemCount == 1 }
        // The signature row is picked by tapping its image view rather than rootSelect.
        list.binding.recyclerView.tap(0, R.id.ivSignature)
        until { server().signature != null }
        settle()
        // the editor under the list shows the picked signature's frame before the list closes
        assertEquals(ContextCompat.getDrawable(editor, R.drawable.ractengle_stroke_black)!!.constantState,
            binding(editor).containerFurther.ivSignature.background.constantState)
        back(editor)
        val stored = URL(editor.getString(R.string.BASE_URL) + "images/signature/" + server().signature!!.signatureLogo).readBytes()
        // A PNG file starts with one byte and then the letters PNG, so bytes 1 to 3 show that the
        // upload stored a PNG.
        assertEquals("PNG", String(stored, 1, 3))
    }

    @Test
    fun termsAddedAndPicked() {
        val editor = open()
        // The terms row opens the terms list, and its add button opens the form in
        // settingDetailContainer.
        binding(editor).containerFurther.termsNCondition.performClick()
        val list = shown<TermAndConditionF>(editor).requireView()
        list.click(R.id.add_icon)
        val form = shown<AddUpdateTermConditionF>(editor, R.id.settingDetailContainer).binding
        form.etTermsAndCondition.setText("Net 30")
        form.saveBtn.performClick()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        until { rows.adapter!!.itemCount == 1 }
        rows.tap(0, R.id.rootSelect)
        until { server().termCondition != null }
        back(editor)
        assertEquals("Net 30", text(binding(editor).containerFurther.termsValue))
    }

    @Test
    fun noteIsSaved() {
        val editor = open()
        // The note opens in a dialog rather than a fragment, so the dialog is found with
        // ShadowDialog.
        binding(editor).containerFurther.tabNote.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.itemDescription).setText("Thanks")
        dialog.findViewById<View>(R.id.save).performClick()
        until { server().note == "Thanks" }
        settle()
        assertEquals("Thanks", text(binding(editor).containerFurther.tvNote))
    }

    /** Marks the open editor's invoice with menu item [status] and saves it; the editor closes as Android closes it. */
    private fun markAndSave(editor: CreateInvoiceA, status: Int) {
        // The mark-as card opens a popup menu, and menuItem picks the entry at index status.
        binding(editor).containerFurther.markAsCard.performClick()
        menuItem(editor, status)
        binding(editor).save.performClick()
        // close() asserts isFinishing, so the test waits for the save to finish the editor before
        // tearing it down.
        until { editor.isFinishing }
        close(editor)
    }

    @Test
    fun invoiceMarkedPartlyPaidIsSavedAndListed() {
        // open() only creates the draft and sets invoiceInfo; the seed calls then post the
        // business, client and item straight to the API.
        open()
        seedParties()
        seedItem(200.0)
        // The draft is reopened from the home list so that the editor loads the seeded data.
        val editor = edit()
        markAndSave(editor, 2)
        // For an invoice, menu index 2 stores paidType 4 and isDraft 0, and the 200.0 item gives a
        // subTotal of 200.0.
        with(server()) { assertEquals(listOf(4, 0, 200.0, 1), listOf(paidType, isDraft, subTotal, invoiceItem.size)) }
        // A fresh home activity is built so that its list reflects the saved status.
        val row = list(home()).row(0)
        assertEquals(listOf("Invoice #INV-0001", editor.getString(R.string.partial)), listOf(text(row.findViewById(R.id.invoice_number)), text(row.findViewById(R.id.status))))
    }

    @Test
    fun estimateMarkedApprovedIsSavedAndListed() {
        assertEquals("Estimate #EST-0001", text(binding(open(estimate = true)).invoiceNumber))
        // A new estimate is numbered EST-0001 and stored with paidType 2.
        assertEquals(2, server().paidType)
        seedParties()
        val editor = edit(estimate = true)
        markAndSave(editor, 1)
        // For an estimate, menu index 1 stores paidType 3, and the list shows it as approved.
        assertEquals(listOf(3, 0), server().run { listOf(paidType, isDraft) })
        assertEquals(editor.getString(R.string.approved), text(list(home(true), true).row(0).findViewById(R.id.status)))
    }

    @Test
    fun declinedEstimateReopensDeclinedAndStaysSo() {
        open(estimate = true)
        seedParties()
        // For an estimate, menu index 2 stores paidType 4, the same value that partly paid gives
        // an invoice.
        markAndSave(edit(estimate = true), 2)
        assertEquals(4, server().paidType)
        val editor = edit(estimate = true)
        // On reopening, the estimate's mark-as label reads declined and is visible.
        assertEquals(editor.getString(R.string.declined), text(binding(editor).containerFurther.markAsValueEstimate))
        assertEquals(View.VISIBLE, binding(editor).containerFurther.markAsValueEstimate.visibility)
        // The editor is saved without choosing a new status, and paidType must still be 4.
        binding(editor).save.performClick()
        until { editor.isFinishing }
        close(editor)
        assertEquals(4, server().paidType)
    }
}
