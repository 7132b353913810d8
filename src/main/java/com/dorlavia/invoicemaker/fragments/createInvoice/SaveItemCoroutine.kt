/*
 * Performs the same save steps as ItemAddOrEdit.addItem, but reaches everything through the
 * fragment reference it is given. It copies the form's view values into the fragment's item, hands
 * that item to the fragment's view model and pops the back stack.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

import androidx.navigation.Navigation

import com.dorlavia.invoicemaker.utils.Util

internal class SaveItemCoroutine(edit: ItemAddOrEdit) {
    private val edit: ItemAddOrEdit

    init {
        this.edit = edit
    }

    /**
     * Touches views and the nav controller, so it must run on the main thread.
     */
    suspend fun save() {

        edit.item.itemName = edit.binding.itemNameEdit.text.toString()
        edit.item.itemPrice = edit.binding.itemPriceEdit.text.toString().toDouble()
        edit.item.itemQuantity = edit.binding.itemQuantity.text.toString().toDouble()
        edit.item.itemDiscount = Util.parseDouble(edit.binding.discountEdit.text.toString())
        edit.item.itemTaxRate = Util.parseDouble(edit.binding.taxRateEdit.text.toString())
        edit.item.itemDetail = edit.binding.itemDescription.text.toString()
        edit.item.itemAmount = Util.parseDouble(edit.binding.amount.text.toString())
        edit.item.itemDiscountType = edit.discountType
        edit.sharedViewModel.addItem(edit.item)
        Navigation.findNavController(edit.binding.saveBtn).popBackStack()

    }
}
