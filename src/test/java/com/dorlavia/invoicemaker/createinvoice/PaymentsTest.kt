/*
 * Drives the editor's payment screens as a user would: it taps views, fills Robolectric dialogs
 * and popups, then checks both the editor's own fields and server(). open() gives a fresh user
 * with a new invoice. For the payment test, seedItem adds a 200 item through the API, and edit()
 * reopens the invoice from the home list so the editor loads that item. until polls wherever a
 * save goes to the server, because the screens update only after the reply arrives.
 */
package com.dorlavia.invoicemaker.createinvoice

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.ReceiptActivity
import com.dorlavia.invoicemaker.fragments.createInvoice.AddPaymentF
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentInfoF
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentMethodF
import com.dorlavia.invoicemaker.realm.Payment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {
    /** Fills the fields of the dialog that opened last, then saves it. */
    private fun dialog(vararg fields: Pair<Int, String>) {
        // Takes the dialog opened most recently, so this must be called right after the tap that
        // opens it.
        val dialog = ShadowDialog.getLatestDialog()
        for ((id, value) in fields) dialog.findViewById<EditText>(id).setText(value)
        dialog.findViewById<View>(R.id.save).performClick()
    }

    @Test
    fun paymentMethodsAreCheckedWithTheirDetails() {
        val editor = open()
        binding(editor).itemsArea.paymentMethodDiv.performClick()
        val methods = shown<PaymentMethodF>(editor)
        val rows = methods.binding.recyclerView
        rows.tap(0, R.id.edit)
        dialog(R.id.AccountHolder to "Ann", R.id.IBAN to "DE00 1234")
        // The bank row's details update only once the save has gone through, hence the polling.
        until { methods.list[0].bank!!.contains("DE00 1234") }
        rows.tap(1, R.id.edit)
        dialog(R.id.receiverName to "Ann", R.id.email to "ann@pay.example")
        until { methods.list[1].paypal!!.isNotEmpty() }
        methods.binding.addIcon.performClick()
        dialog(R.id.editTextMethod to "Venmo")
        // One add brings the list to six, so the new "Venmo" method is row 5.
        until { methods.list.size == 6 }
        // Rows 0, 1 and 5 are picked, then row 1 is tapped again to unpick it, leaving Bank and
        // Venmo.
        for (i in listOf(0, 1, 5)) {
            rows.tap(i, R.id.shippingCard)
            until { methods.list[i].isSelected }
        }
        rows.tap(1, R.id.shippingCard)
        until { !methods.list[1].isSelected }
        back(editor)
        assertEquals("[Bank, Venmo]", text(binding(editor).itemsArea.selectedPaymentMethod))
        // The server keeps only the two picked methods, in list order.
        assertEquals(listOf(1, 7), server().paymentMethod.map { it.type })
        assertTrue(server().paymentMethod[0].bank!!.contains("DE00 1234"))
    }

    @Test
    fun paymentsReceivedGivePaidAndBalance() {
        open()
        seedItem(200.0)
        val editor = edit()
        binding(editor).itemsArea.enterAmount.performClick()
        val payments = shown<PaymentInfoF>(editor).requireView()
        payments.click(R.id.add_icon)
        val form = shown<AddPaymentF>(editor, R.id.paymentListContainerId).binding
        // A lone "." is not an amount, so the save is refused with the amount_required error on
        // the field.
        form.amount.setText(".")
        form.saveBtn.performClick()
        assertEquals(editor.getString(R.string.amount_required), form.amount.error)
        // Real time, not the looper clock, passes before the fields are filled and saved again.
        Thread.sleep(800)
        form.amount.setText("50")
        form.tvSpinnerPaymentMethod.performClick()
        // Row 1 of the method drop-down; the receipt below carries paymentMethod 1.
        popupRow(editor, 1)
        form.chequeNo.setText("77")
        form.itemDescription.setText("first")
        form.saveBtn.performClick()
        val rows = payments.findViewById<RecyclerView>(R.id.recyclerView)
        until { rows.adapter!!.itemCount == 1 }
        // 200 − 50 = 150, shown with two decimals.
        assertEquals("\$150.00", text(payments.findViewById(R.id.balanceValue)))
        rows.tap(0, R.id.download)
        val receipt = shadowOf(editor).nextStartedActivity
        assertEquals(ReceiptActivity::class.java.name, receipt.component!!.className)
        val paid = receipt.getSerializableExtra("payment") as Payment
        // The receipt gets the saved payment as a serializable extra, with the amount, method,
        // cheque number and description entered.
        assertEquals(listOf(50.0, 1, "77", "first"), listOf(paid.paymentAmount, paid.paymentMethod, paid.ChequeNo, paid.paymentMethodDetail))
        back(editor)
        settle()
        // Back on the editor, the paid amount shows with one decimal and a minus sign, while the
        // balance keeps two decimals.
        assertEquals("-\$50.0", text(binding(editor).itemsArea.paidAmountValue))
        assertEquals("\$150.00", text(binding(editor).itemsArea.balanceValue))
        // The server's record matches: 50 paid and 150 left.
        assertEquals(listOf(50.0, 150.0), server().run { listOf(paidAmount, balanceTotal) })
    }
}
