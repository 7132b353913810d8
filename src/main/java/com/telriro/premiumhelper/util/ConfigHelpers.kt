/*
 * Reads an array resource into a String array, dropping entries that have no string value.
 */
package com.telriro.premiumhelper.util

import android.content.Context

fun resourceArrayToTypedArray(context: Context, resourceId: Int): Array<String> {
    val typedArray = context.resources.obtainTypedArray(resourceId)
    val list = mutableListOf<String?>()
    for (i in 0 until typedArray.length()) {
        list.add(typedArray.getString(i))
    }
    // Recycled before filtering, and the TypedArray is not touched again after this.
    typedArray.recycle()
    return list.filterNotNull().toTypedArray()
}
