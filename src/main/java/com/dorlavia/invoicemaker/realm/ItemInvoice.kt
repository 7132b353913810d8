/*
 * Realm model of one invoice line; defaults on every field give Realm the no-argument constructor
 * it needs, and itemCreationDate defaults to construction time in epoch milliseconds.
 */
package com.dorlavia.invoicemaker.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ItemInvoice(@PrimaryKey
var itemId: Int = 1,
var itemName: String = "",
var itemPrice: Double = 0.0,
var itemQuantity: Double = 0.0,
var itemAmount: Double = 0.0,
var itemDiscount: Double = 0.0,
var itemDiscountType: Int = 0,
var itemDetail: String = "",
var itemTaxRate: Double = 0.0,
var itemCreationDate: Long = System.currentTimeMillis()): RealmObject() {
}
