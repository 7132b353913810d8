/*
 * Turns a Retrofit Observable<Response<T>> into LiveData updates. forRXLiveDataWithLoader returns
 * an RxJava Observer that posts each reply into the caller's MutableLiveData as a Resource holding
 * either success data or an ErrorResponse. The shared isLoading LiveData is set true when the
 * observer is built with a network available. It goes false on every reply, error or completion. A
 * 400 reply while App.isUserLogoutShow is set clears the stored session and limits and restarts
 * HomeA instead of posting to the target.
 */
package com.dorlavia.invoicemaker.api

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Const
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.Response

object MainRepository {
    private val TAG = MainRepository::class.java.simpleName
    /**
     * Holds only the latest subscription, because every new subscribe overwrites it.
     */
    private var disposable: Disposable? = null
    /**
     * Shared by all requests, so with overlapping calls the first one to finish turns it off.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()


    fun <T> forRXLiveDataWithLoader(target: MutableLiveData<Resource<T>>): Observer<Response<T>> {
        val context: Context = App.instance.applicationContext
        // Checked once, when the observer is created. With no network the loader is never turned
        // on.
        if (Util.isNetworkAvailable(context)) {
            isLoading.postValue(true)
        }
        return object : Observer<Response<T>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(response: Response<T>) {
                isLoading.postValue(false)

                // Only 200 and 201 count as success. Other 2xx codes such as 204 fall through to
                // error parsing.
                if (response.code() == 201) {
                    target.postValue(Resource.successBody(response.body()))
                } else if (response.code() == 200) {
                    target.postValue(Resource.successBody(response.body()))
                } else if (response.code() == 400 && App.isUserLogoutShow) {
                    // The session is no longer valid: reset the stored user and limits, then go back home
                    try {
                        // This branch posts nothing to target, so its observers get no update.
                        val appInstance: Context = App.instance
                        val instance = Prefs.getInstance(appInstance)
                        instance.putString("token", "")
                        instance.putString("USER", "")
                        instance.putBoolean(Const.IsMyLimitUpdate, false)
                        // Resets to the logged-out defaults: 5 invoices, 5 estimates, 1 business
                        // and 2 clients, with both created counts back at 0.
                        instance.putInt("max_invoice_limit", 5)
                        instance.putInt("max_estimate_limit", 5)
                        instance.putInt("max_business_limit", 1)
                        instance.putInt("max_client_limit", 2)
                        instance.putInt("my_created_invoice_limit", 0)
                        instance.putInt("my_created_estimate_limit", 0)
                        App.API_TOKEN = ""
                        // Cleared so that later 400 replies go to the error branch instead of
                        // triggering another logout.
                        App.isUserLogoutShow = false
                        val intent = Intent(appInstance, HomeA::class.java)
                        intent.putExtra("logoutUser", true)
                        // NEW_TASK is required to start an activity from the application context,
                        // and CLEAR_TASK drops the existing back stack.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        appInstance.startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        // An empty or non-JSON error body makes this null or throws; the !! then
                        // fails into the catch, which posts the exception message as the error.
                        val convertedError: ErrorResponse? =
                            App.gson
                                .fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                        target.postValue(Resource.errorBody(convertedError!!))
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        // If e.message is null, toString yields the text "null", and that becomes
                        // the error message.
                        target.postValue(Resource.errorBody(ErrorResponse(e.message.toString())))
                    }
                }
            }

            override fun onError(t: Throwable) {
                isLoading.postValue(false)
                // Network and conversion failures arrive here rather than in onNext, and the
                // throwable's text is stored in ErrorResponse.message.
                val errorResponse = ErrorResponse(t.message.toString())
                target.postValue(Resource.errorBody(errorResponse))
            }

            override fun onComplete() {
                isLoading.postValue(false)
            }


        }
    }

}
