/*
 * Save outcomes reported through OnResultCallback: already saved, succeeded or failed.
 */
package com.dorlavia.invoicemaker.listeners

enum class SavedFileStatus {
    AlREADY_SAVED,
    SUCCESS,
    FAILED
}
