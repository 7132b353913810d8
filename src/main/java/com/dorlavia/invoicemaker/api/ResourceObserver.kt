package com.dorlavia.invoicemaker.api

import androidx.lifecycle.Observer

object ResourceObserver {

    fun <T : Any> decorateWithErrorHandling(
        decorated: Observer<T>,
        errorView: ErrorView
    ): Observer<Resource<T>> =
        Observer { resource ->
            resource.errorData?.let {
                // Errors take priority, and the decorated observer is skipped.
                errorView.showError(it)
                return@Observer
            }
            // Skipped if the success body was null, for example an empty 200 reply.
            resource.successData?.let { decorated.onChanged(it) }
        }
}
