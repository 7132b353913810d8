/*
 * Implements Realm's migration hook, with two private helpers that each edit one named class in a
 * RealmSchema: add an indexed String field phoneNumber, rename it to phoneNo, then remove phoneNo.
 */
package com.dorlavia.invoicemaker.realm

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmSchema

class DBMigrationHelper: RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
    private fun migration1to2(schema: RealmSchema){
        val invoiceInfoSchema = schema.get("InvoiceInfo")
        // RealmSchema.get returns null for an unknown class name, and ?.let then skips all three
        // edits.
        invoiceInfoSchema?.let {
            it.addField("phoneNumber", String::class.java, FieldAttribute.INDEXED)
            it.renameField("phoneNumber","phoneNo")
            it.removeField("phoneNo")
        }
    }

    private fun migration2to3(schema: RealmSchema){
        val paymentMethod = schema.get("PaymentMethod")
        paymentMethod?.let {
            it.addField("phoneNumber", String::class.java, FieldAttribute.INDEXED)
            it.renameField("phoneNumber","phoneNo")
            it.removeField("phoneNo")

        }
    }
}
