package com.dorlavia.invoicemaker.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.Editable
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData

import com.dorlavia.invoicemaker.api.MainRepository
import com.dorlavia.invoicemaker.databinding.FragmentEstimateBinding
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceBinding
import com.dorlavia.invoicemaker.utils.App
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.ads.zzgya
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzjl
import com.google.android.gms.internal.play_billing.zzby
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent

import io.reactivex.Observable

import java.util.HashMap
import java.util.Locale

/** Shared callback implementation whose behaviour is selected by [kind]. */
class CallbackDispatcher(
    val kind: Int,
) : ShapeAppearanceModel.CornerSizeUnaryOperator,
    ActivityResultCallback<ActivityResult>,
    OnCompleteListener<Unit>,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>,
    Transformer<CrashlyticsReport, Any?> {

    override fun apply(size: CornerSize): CornerSize = MaskableFrameLayout.a(size)

    /**
     * Kind 0 routes to the language result handler; every other kind goes to the premium result
     * handler.
     */
    override fun onActivityResult(result: ActivityResult) = when (kind) {
        0 -> HomeA.onLanguageResult(result)
        else -> TemplatesActivity.onPremiumResult(result)
    }

    override fun onComplete(task: Task<Unit>) = (null as App.Companion).handleTaskResult(task)

    override fun countLength(editable: Editable?): Int = TextInputLayout.b(editable)

    /**
     * Kinds 24, 25 and 26 each pick their own extractor. Any other kind, including kinds meant for
     * other callbacks, falls through to the default extractor.
     */
    override fun extract(applicationContext: Context?): String? = when (kind) {
        24 -> FirebaseCommonRegistrar.c(applicationContext)
        25 -> FirebaseCommonRegistrar.b(applicationContext)
        26 -> FirebaseCommonRegistrar.d(applicationContext)
        else -> FirebaseCommonRegistrar.a(applicationContext)
    }

    override fun apply(report: CrashlyticsReport?): Any? =
        DataTransportCrashlyticsReportSender.a(report)

    companion object {
        @JvmStatic
        fun sumWithFourTerms(value: Int, first: Int, second: Int, third: Int): Int =
            zzjl.zzA(value) + first + second + third

        @JvmStatic
        fun sumWithTwoTerms(value: Int, first: Int, second: Int): Int = zzjl.zzA(value) + first + second

        // The builder is appended through its toString at call time; later changes to it are not
        // reflected.
        @JvmStatic
        fun appendBuilder(text: String, builder: StringBuilder): String = "$text$builder"

        @JvmStatic
        fun sumWithDelta(value: Int, first: Int, second: Int): Int = zzgya.zzD(value) + first + second

        @JvmStatic
        fun sumWithByteTerms(value: Int, first: Int, second: Int): Int = zzby.zzw(value) + first + second

        @JvmStatic
        fun appendChar(text: String, suffix: Char): String = "$text$suffix"

        @JvmStatic
        fun getEstimateContext(binding: FragmentEstimateBinding, message: String): Context = binding.root.context

        // This counts UTF-16 chars, so a character outside the BMP counts as 2.
        @JvmStatic
        fun editTextLength(editText: EditText): Int = editText.text.toString().length
        @JvmStatic
        fun getInvoiceContext(binding: FragmentInvoiceBinding, message: String): Context = binding.root.context

        @JvmStatic
        fun readBinderWrapper(source: Parcel): IObjectWrapper? = run {
            // The strong binder is read before the parcel is recycled. Callers must not touch the
            // parcel after this returns.
            val parcel = source
            val asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            asInterface
        }

        // Only the first length args are formatted. copyOf truncates when length is smaller than
        // the array and pads with nulls when it is larger: with three args and length 2, two are
        // passed. A negative length throws.
        @JvmStatic
        fun formatLocalized(
            args: Array<out Any?>,
            length: Int,
            locale: Locale,
            format: String,
            message: String,
        ): String = String.format(locale, format, *args.copyOf(length))

        // The operation name and count are passed to the check before the element is read. An
        // index outside args throws IndexOutOfBoundsException.
        @JvmStatic
        fun getListItemChecked(operation: zzbl, count: Int, args: List<Any?>, index: Int): Any? {
            zzh.zzh(operation.name, count, args)
            return args[index]
        }

        @JvmStatic
        fun logWithCount(count: Int, prefix: String, label: String) = zzea.zzf(label, "$prefix$count")

        // Color.rgb packs the channels with alpha fixed at 255, so (255, 0, 0) gives 0xFFFF0000.
        // An existing entry under key is replaced.
        @JvmStatic
        fun putRgbColor(red: Int, green: Int, blue: Int, colors: HashMap<String, Int>, key: String) {
            colors.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun putCurrentTime(bundle: Bundle, key: String) = bundle.putLong(key, zzv.zzD().currentTimeMillis())

        @JvmStatic
        fun <T> subscribeLiveData(
            source: MutableLiveData<*>?,
            repository: MainRepository,
            target: MutableLiveData<T>,
            observable: Observable<T>,
        ) {
            // This throws NullPointerException on a null source before any subscription is made,
            // so nothing is observed in that case.
            source!!
            observable.subscribe(repository.forRXLiveDataWithLoader(target))
        }

        @JvmStatic
        fun logConcatenated(suffix: String, prefix: String, label: String) = zzea.zzf(label, prefix + suffix)

        @JvmStatic
        fun logDebug(measurement: zzfy, message: String) = measurement.zzay().zzd().zza(message)

        @JvmStatic
        fun logWarning(measurement: zzfy, message: String) = measurement.zzay().zzk().zza(message)

        @JvmStatic
        fun logInfo(measurement: zzfy, message: String) = measurement.zzay().zzj().zza(message)
    }
}
