package com.dorlavia.invoicemaker.api

/**
 * Resource is a wrapper class for collecting the return value of every single service request.
 *
 * @property successData actual response object to be returned after HTTP call.
 * @property errorData custom response object to be returned after HTTP call, holding all error response details.
 */
data class Resource<T>(var successData: T?, var errorData: ErrorResponse?) {
    /**
     * Exactly one of the two fields is set by these builders.
     */
    companion object {
        /**
         * Creator function for building a resource with success data.
         *
         * @param responseData success data value.
         *
         * @return a resource with success data.
         */
        fun <T> successBody(responseData: T?): Resource<T> {
            // Success may carry null data when the response body was empty.
            return Resource(responseData, null)
        }

        /**
         * Creator function for building a resource with error data.
         *
         * @param errorBody error data value.
         *
         * @return a resource with error data.
         */
        fun <T> errorBody(errorBody: ErrorResponse): Resource<T> {
            return Resource(null, errorBody)
        }
    }
}
