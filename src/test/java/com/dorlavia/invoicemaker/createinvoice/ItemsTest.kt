/*
 * Tests the item editor, ItemEditA, as the invoice editor reaches it: adding a new item, picking a
 * stored product, editing and deleting existing rows, the amount formula, and the checks that
 * block saving. ItemEditA is its own activity, so a test takes it with child(), fills its fields,
 * saves, and then hands its result back to the editor with result(). Only after that does it check
 * the editor's item list, its total, and invoiceItem on the server. Existing rows and products are
 * posted through the API before the editor is opened.
 */
package com.dorlavia.invoicemaker.createinvoice

import android.content.Intent
import android.view.View
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.ItemEditA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.fragments.createInvoice.ProductsListF
import com.dorlavia.invoicemaker.realm.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ItemsTest {
    /** ItemEditA as the items list's add button opens it, with the intent for its result. */
    private fun addItem(editor: CreateInvoiceA): Pair<ItemEditA, Intent> {
        // The add button opens the products list, and the list's add button starts ItemEditA
        // empty.
        binding(editor).itemsArea.itemAdd.performClick()
        shown<ProductsListF>(editor).binding.addIcon.performClick()
        return child(editor)
    }

    @Test
    fun newItemIsSavedWithItsAmount() {
        val editor = open()
        val (item, intent) = addItem(editor)
        // A new item's screen is titled with add_item.
        assertEquals(item.getString(R.string.add_item), text(item.binding.title))
        item.binding.itemNameEdit.setText("Desk")
        item.binding.itemDescription.setText("oak")
        item.binding.itemQuantity.setText("2")
        item.binding.itemPriceEdit.setText("100")
        item.binding.tvSpinnerPercentage.performClick()
        // Popup row 1 switches the discount to flat and stores itemDiscountType 1: 2 × 100 = 200,
        // minus 10 gives 190, and 5% tax gives 199.5.
        popupRow(item, 1)
        item.binding.discountEdit.setText("10")
        item.binding.taxRateEdit.setText("5")
        assertEquals("199.5", text(item.binding.amount))
        item.binding.saveBtn.performClick()
        until { item.isFinishing }
        // The editor only learns of the item once ItemEditA's result is handed back to it.
        result(item, editor, intent)
        until { binding(editor).itemsArea.recyclerView.adapter?.itemCount == 1 }
        settle()
        val saved = server().invoiceItem.single()
        assertEquals(listOf("Desk", "oak", 2.0, 100.0, 10.0, 1, 5.0, 199.5),
            with(saved) { listOf(itemName, itemDetail, itemQuantity, itemPrice, itemDiscount, itemDiscountType, itemTaxRate, itemAmount) })
        // The editor's default currency shows as a $ prefix.
        assertEquals("\$199.5", text(binding(editor).itemsArea.totalItemsPrice))
        // Saving a new item also creates a product with its name.
        assertEquals(listOf("Desk"), RetrofitClient.api.getAllProducts().blockingFirst().body()!!.data.map { it.productName })
    }

    @Test
    fun pickedProductBecomesAnItem() {
        open()
        // The product is posted before the editor is reopened with edit().
        RetrofitClient.api.postSingleProducts(Product(productName = "Pen", itemPrice = 2.5)).blockingFirst()
        binding(edit()).itemsArea.itemAdd.performClick()
        // rotated while the products list shows: the list re-created without its callback
        val editor = recreate()
        val products = shown<ProductsListF>(editor)
        // Tapping a product starts ItemEditA already filled with the product's name and price.
        products.binding.recyclerView.tap(0, R.id.card)
        val (item, intent) = child<ItemEditA>(editor)
        assertEquals(listOf("Pen", "2.5"), listOf(text(item.binding.itemNameEdit), text(item.binding.itemPriceEdit)))
        item.binding.itemQuantity.setText("4")
        item.binding.saveBtn.performClick()
        until { item.isFinishing }
        result(item, editor, intent)
        until { binding(editor).itemsArea.recyclerView.adapter?.itemCount == 1 }
        settle()
        // 4 × 2.5 = 10.0, and picking the product does not create a second one.
        assertEquals("\$10.0", text(binding(editor).itemsArea.totalItemsPrice))
        assertEquals(listOf("Pen", 10.0), server().invoiceItem.single().run { listOf(itemName, itemAmount) })
        assertEquals(1, RetrofitClient.api.getAllProducts().blockingFirst().body()!!.data.size)
    }

    @Test
    fun tappedItemIsEditedAndDeleted() {
        open()
        // A and B, each costing 10.0, are seeded in that order and show as rows 0 and 1.
        for (name in listOf("A", "B")) seedItem(10.0, name)
        val editor = edit()
        val rows = binding(editor).itemsArea.recyclerView
        rows.tap(1, R.id.rootSelect)
        var (item, intent) = child<ItemEditA>(editor)
        item.binding.itemQuantity.setText("3")
        item.binding.saveBtn.performClick()
        until { item.isFinishing }
        result(item, editor, intent)
        // Row 1 is B, so setting its quantity to 3 makes its amount 3 × 10 = 30.0.
        until { server().invoiceItem[1].itemQuantity == 3.0 }
        assertEquals(30.0, server().invoiceItem[1].itemAmount, 0.0)

        rows.tap(0, R.id.rootSelect)
        child<ItemEditA>(editor).let { item = it.first; intent = it.second }
        // Delete asks for confirmation in a dialog, and tvDelete confirms it.
        item.binding.del.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        until { item.isFinishing }
        result(item, editor, intent)
        // Once A is deleted, B moves up to row 0.
        assertEquals("B", text(rows.row(0).findViewById(R.id.itemName)))
        settle()
        assertEquals(listOf("B"), server().invoiceItem.map { it.itemName })
    }

    @Test
    fun itemAmountTakesTheDiscountInPercentOrFlatThenAddsTax() {
        val item = addItem(open()).first
        with(item.binding) {
            itemPriceEdit.setText("10")
            itemQuantity.setText("3")
            discountEdit.setText("10")
            taxRateEdit.setText("5")
            // With a percent discount: 10 × 3 = 30, minus 10% gives 27, and 5% tax gives 28.35.
            assertEquals("28.35", text(amount))
            tvSpinnerPercentage.performClick()
            popupRow(item, 1)
            // After switching to a flat discount: 30 minus 10 gives 20, and 5% tax gives 21.0.
            assertEquals("21.0", text(amount))
            // A lone dot as the price has no assertion, so the test only requires that setting it
            // does not throw.
            itemPriceEdit.setText(".")
        }
    }

    @Test
    fun itemIsNotSavedWithoutANameOrWithADiscountOverItsBound() {
        val editor = open()
        val item = addItem(editor).first
        with(item.binding) {
            itemPriceEdit.setText("10")
            itemQuantity.setText("2")
            saveBtn.performClick()
            // Saving without a name leaves the activity open and puts the required-name error on
            // the name field.
            assertEquals(item.getString(R.string.item_name_required), itemNameEdit.error)
            itemNameEdit.setText("Pen")
            // In the default percent mode, 101 is over 100 and is rejected with a toast.
            discountEdit.setText("101")
            Thread.sleep(800)
            saveBtn.performClick()
            assertEquals(item.getString(R.string.discount_should_greater_than), ShadowToast.getTextOfLatestToast())
            tvSpinnerPercentage.performClick()
            popupRow(item, 1)
            // In flat mode, 21 is more than both the price of 10 and the line total of 20.
            discountEdit.setText("21")
            Thread.sleep(800)
            saveBtn.performClick()
            assertEquals(item.getString(R.string.flat_discount_should_smaller_than_price), ShadowToast.getTextOfLatestToast())
        }
        settle()
        assertFalse(item.isFinishing)
        // None of the rejected saves reached the server, and the activity stays open.
        assertTrue(server().invoiceItem.isEmpty())
    }
}
