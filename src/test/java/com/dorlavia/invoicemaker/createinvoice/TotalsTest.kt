/*
 * Checks how discount, tax and shipping change an invoice's totals in the editor and on the
 * server. Each test starts with open() and one 200 item added by seedItem. Some tests set the
 * charges through the editor's list screens and discount dialog. Others, through charge, write
 * them straight into the invoice through the API and reopen it with edit(). The last test traces
 * the order the charges apply in: discount first, then tax on the discounted amount, then
 * shipping, with the balance being the total less what was paid.
 */
package com.dorlavia.invoicemaker.createinvoice

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrEditShippingF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTaxF
import com.dorlavia.invoicemaker.fragments.createInvoice.ShippingListF
import com.dorlavia.invoicemaker.fragments.createInvoice.TaxListF
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.realm.TaxInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TotalsTest {
    /**
     * valueSubTotal holds the grand total, labelled "Total", not the items' sum.
     */
    private fun total(editor: com.dorlavia.invoicemaker.activities.CreateInvoiceA) = text(binding(editor).itemsArea.valueSubTotal)

    /** The label at the start of [value]'s row. */
    private fun label(value: View) = text((value.parent as ViewGroup).getChildAt(0))

    @Test
    fun taxAddedAndPickedIsChargedOnTheTotal() {
        val editor = open()
        seedItem(200.0)
        binding(editor).itemsArea.taxCard.performClick()
        val list = shown<TaxListF>(editor)
        list.requireView().click(R.id.add_icon)
        // The add form opens in settingDetailContainer, not the editor's main container.
        val form = shown<AddUpdateTaxF>(editor, R.id.settingDetailContainer)
        form.binding.taxName.setText("VAT")
        form.binding.taxRate.setText("10")
        form.binding.saveBtn.performClick()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { rows.adapter!!.itemCount == 1 }
        // Tapping the row picks the tax; the wait ends once the server's invoice has a taxInfo.
        rows.tap(0, R.id.rootSelect)
        until { server().taxInfo != null }
        back(editor)
        // 10% of 200 is 20, so the total is 220.
        assertEquals("\$20.0", text(binding(editor).itemsArea.taxValue))
        assertEquals("\$220.0", total(editor))
    }

    @Test
    fun shippingAddedAndTakenOffAgain() {
        val editor = open()
        seedItem(200.0)
        binding(editor).itemsArea.shippingCard.performClick()
        var list = shown<ShippingListF>(editor)
        list.requireView().click(R.id.add_icon)
        val form = shown<AddOrEditShippingF>(editor, R.id.shippingContainerId).requireView()
        form.type(R.id.shippingFee, "15")
        form.click(R.id.save_btn)
        var rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { rows.adapter!!.itemCount == 1 }
        rows.tap(0, R.id.rootSelect)
        until { server().shippingId != 0 }
        back(editor)
        // 200 + 15 shipping.
        assertEquals("\$215.0", total(editor))

        Thread.sleep(800)
        binding(editor).itemsArea.shippingCard.performClick()
        list = shown(editor)
        rows = list.requireView().findViewById(R.id.recyclerView)
        until { rows.adapter!!.itemCount == 1 }
        // Tapping the already-picked row unpicks it, so shippingId goes back to 0 and the total
        // back to 200.
        rows.tap(0, R.id.rootSelect)
        until { server().shippingId == 0 }
        back(editor)
        assertEquals("\$0.0", text(binding(editor).itemsArea.shippingValue))
        assertEquals("\$200.0", total(editor))
    }

    @Test
    fun discountDialogTakesPercentOrFlatOffTheTotal() {
        open()
        seedItem(200.0)
        val discounted = edit()
        binding(discounted).itemsArea.discountCard.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog starts on per cent: 10% of 200 takes 20 off, giving 180, and the server
        // stores the rate 10, not the amount.
        dialog.findViewById<EditText>(R.id.editDiscount).setText("10")
        dialog.findViewById<View>(R.id.save).performClick()
        settle()
        assertEquals("-\$20.0", text(binding(discounted).itemsArea.discountValue))
        assertEquals("\$180.0", total(discounted))
        assertEquals(10.0, server().discount, 0.0)

        Thread.sleep(800)
        binding(discounted).itemsArea.discountCard.performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvSpinnerPercentage).performClick()
        // Row 1 of the type drop-down switches to flat: 50 off 200 gives 150, and discountType
        // becomes 1.
        popupRow(discounted, 1)
        dialog.findViewById<EditText>(R.id.editDiscount).setText("50")
        dialog.findViewById<View>(R.id.save).performClick()
        settle()
        assertEquals("-\$50.0", text(binding(discounted).itemsArea.discountValue))
        assertEquals("\$150.0", total(discounted))
        assertEquals(listOf(50.0, 1), server().run { listOf(discount, discountType) })
    }

    @Test
    fun discountOverItsBoundIsRefused() {
        open()
        seedItem(200.0)
        val editor = edit()
        binding(editor).itemsArea.discountCard.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.editDiscount)
        // 101 is refused while the type is per cent.
        field.setText("101")
        dialog.findViewById<View>(R.id.save).performClick()
        assertEquals("Discount cannot be more than 100%", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.tvSpinnerPercentage).performClick()
        popupRow(editor, 1)
        // After switching to flat, 201 is refused because it exceeds the 200 total.
        field.setText("201")
        Thread.sleep(800)
        dialog.findViewById<View>(R.id.save).performClick()
        assertEquals(editor.getString(R.string.flat_discount_should_smaller_than_total_price), ShadowToast.getTextOfLatestToast())
        settle()
        // Neither refused value reaches the server, so discount stays 0.
        assertEquals(0.0, server().discount, 0.0)
    }

    /** Puts [discount] of [type] (0 per cent, 1 flat), a 10% tax, a shipping fee of 5 and 50 paid on the open invoice. */
    private fun charge(discount: Double, type: Int) {
        // Creates a 10% tax and a 5 shipping fee through the API and takes the last entry of each
        // reply's data.
        val api = RetrofitClient.api
        val tax = api.postSingleTax(TaxInfo(taxInfoDetail = "VAT", taxInfoRate = 10.0)).blockingFirst().body()!!.data!!.last()
        val fee = api.postSingleShippingFee(ShippingFee(shippingFeeValue = 5.0)).blockingFirst().body()!!.data!!.last()
        // Reads the invoice back from the server, sets every charge on it and posts the whole
        // record, so earlier fields are kept.
        val invoice = server().apply {
            tax_id = tax.id; shippingId = fee.id; this.discount = discount; discountType = type; paidAmount = 50.0
        }
        api.postSingleInvoice(invoice, invoice.id).blockingFirst()
    }

    @Test
    fun totalIsDiscountedThenTaxedThenShippedAndBalanceIsWhatIsNotPaid() {
        open()
        seedItem(200.0)
        // 10% off 200 leaves 180. Tax is 10% of 180 = 18, and shipping adds 5, so the total is
        // 203. With 50 paid, the balance is 153.
        charge(10.0, 0)
        var editor = edit()
        with(binding(editor).itemsArea) {
            assertEquals(listOf("-\$20.0", "\$18.0", "\$5.0", "\$203.0", "-\$50.0", "\$153.00"),
                listOf(discountValue, taxValue, shippingValue, valueSubTotal, paidAmountValue, balanceValue).map { text(it) })
            // Sub total (the items' sum) is a shown row above Total (the grand total).
            assertEquals(listOf("Sub total", "\$200.0", "Total", "\$203.0", true, View.VISIBLE),
                listOf(label(totalItemsPrice), text(totalItemsPrice), label(valueSubTotal), text(valueSubTotal),
                    root.indexOfChild(totalItemsPrice.parent as View) < root.indexOfChild(valueSubTotal.parent as View),
                    subTotalLayout.visibility))
        }
        // A flat 30 leaves 170. Tax is 17, and with shipping the total is 192, leaving a balance
        // of 142.
        charge(30.0, 1)
        editor = edit()
        with(binding(editor).itemsArea) {
            assertEquals(listOf("-\$30.0", "\$17.0", "\$192.0", "\$142.00"),
                listOf(discountValue, taxValue, valueSubTotal, balanceValue).map { text(it) })
        }
        // Finishing and closing the editor lets it write the totals it shows back to the server.
        editor.finish()
        close(editor)
        // The server's subTotal holds the grand total of 192, matching the editor's "Total" row.
        assertEquals(listOf(192.0, 17.0, 50.0, 142.0), server().run { listOf(subTotal, totalTax, paidAmount, balanceTotal) })
    }
}
