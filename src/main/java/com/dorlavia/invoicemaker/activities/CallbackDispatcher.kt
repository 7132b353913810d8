/*
 * Groups small stateless helpers, each exposed to Java through @JvmStatic. They join strings, get
 * a Context from a fragment binding's root view, unwrap a binder read from a Parcel, format with
 * an explicit Locale, store packed RGB colours in a map, and connect an Rx observable to a
 * LiveData target through the repository.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import com.dorlavia.invoicemaker.api.MainRepository
import com.dorlavia.invoicemaker.api.Resource
import com.dorlavia.invoicemaker.databinding.FragmentEstimateBinding
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceBinding
import com.google.android.gms.dynamic.IObjectWrapper

import io.reactivex.Observable

import retrofit2.Response

import java.util.HashMap
import java.util.Locale

/** Shared callback implementation whose behaviour is selected by [kind]. */
class CallbackDispatcher(
    val kind: Int,
) {

    companion object {
        @JvmStatic
        fun appendBuilder(text: String, builder: StringBuilder): String = "$text$builder"

        @JvmStatic
        fun appendChar(text: String, suffix: Char): String = "$text$suffix"

        @JvmStatic
        fun getEstimateContext(binding: FragmentEstimateBinding, message: String): Context = binding.root.context

        @JvmStatic
        fun editTextLength(editText: EditText): Int = editText.text.toString().length
        @JvmStatic
        fun getInvoiceContext(binding: FragmentInvoiceBinding, message: String): Context = binding.root.context

        @JvmStatic
        fun readBinderWrapper(source: Parcel): IObjectWrapper? = run {
            val parcel = source
            val asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            asInterface
        }

        /**
         * args.copyOf(length) truncates or pads with nulls. With three args, length 2 passes only
         * the first two, and length 4 adds a trailing null, which a %s conversion prints as
         * "null".
         */
        @JvmStatic
        fun formatLocalized(
            args: Array<out Any?>,
            length: Int,
            locale: Locale,
            format: String,
            message: String,
        ): String = String.format(locale, format, *args.copyOf(length))

        @JvmStatic
        fun putRgbColor(red: Int, green: Int, blue: Int, colors: HashMap<String, Int>, key: String) {
            // Color.rgb packs the three channels with alpha 255 into one int, and any entry
            // already stored under key is replaced.
            colors.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun <T> subscribeLiveData(
            source: MutableLiveData<*>?,
            repository: MainRepository,
            target: MutableLiveData<Resource<T>>,
            observable: Observable<Response<T>>,
        ) {
            // Throws NullPointerException when source is null, and in that case nothing is
            // subscribed.
            source!!
            // Subscribes with the observer that repository.forRXLiveDataWithLoader builds for
            // target, so each result of the observable reaches target through that observer.
            observable.subscribe(repository.forRXLiveDataWithLoader(target))
        }
    }
}
