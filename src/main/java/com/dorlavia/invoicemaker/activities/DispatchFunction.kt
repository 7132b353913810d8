/*
 * Adapts many two-argument static callbacks to the one-argument Function1 shape. An instance binds
 * target, and kind picks which callback invoke forwards to, passing target first and the invoked
 * argument second. Kinds 0 to 16 route to members of activity and fragment classes, and kinds 17
 * to 22 and every other value route to utility and library members. Because the mapping is fixed
 * inside invoke, whoever creates an instance must pair each kind with a target of the matching
 * type; the number is the only link between creator and handler.
 */
package com.dorlavia.invoicemaker.activities

import android.content.res.Resources
import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager

import com.canhub.cropper.CropImageContractOptions
import com.dorlavia.invoicemaker.fragments.EstimateFragment
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.fragments.createInvoice.AddClientDetailF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddEditProductF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrEditShippingF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrUpdateCompanyInfoFragmentFrom
import com.dorlavia.invoicemaker.fragments.createInvoice.AddPaymentF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddSignatureF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTaxF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddUpdateTermConditionF
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentInfoF
import com.dorlavia.invoicemaker.fragments.createInvoice.SignatureListF
import com.dorlavia.invoicemaker.utils.Utils
import com.telriro.blytics.SessionManager
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator
import com.telriro.premiumhelper.ui.relaunch.`RelaunchCoordinator$handleRelaunchOnColdStart$1`
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.ui.settings.secret.`PhSecretSettingsActivity$initItems$1$1`
import com.telriro.premiumhelper.util.ActivityUtilsKt
import com.telriro.premiumhelper.util.PHResult

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/** Shared one-argument function whose behaviour is selected by [kind]; [target] is the bound first argument. */
class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and p1 at run time. A mismatched type throws ClassCastException,
     * and a null p1 fails the non-null cast, so a wrong kind/target pairing only shows up when the
     * function is invoked. The return value is whatever the chosen member returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> HomeA.onSubscriptionChanged(target as HomeA, p1 as Boolean)
        1 -> ItemEditA.onLoadingChanged(target as ItemEditA, p1 as Boolean)
        2 -> LanguageA.onLanguageSelected(target as LanguageA, p1 as String)
        3 -> TemplatesActivity.updateLoadingProgress(target as TemplatesActivity, p1 as Boolean)
        4 -> EstimateFragment.onLoadingChanged(target as EstimateFragment, p1 as Boolean)
        5 -> InvoiceFragment.updateLoadingState(target as InvoiceFragment, p1 as Boolean)
        6 -> AddClientDetailF.updateLoadingState(target as AddClientDetailF, p1 as Boolean)
        7 -> AddEditProductF.onLoadingChanged(target as AddEditProductF, p1 as Boolean)
        8 -> AddOrEditShippingF.onLoadingChanged(target as AddOrEditShippingF, p1 as Boolean)
        // Unlike its neighbours, this branch binds a Uri rather than a screen instance as target,
        // and it receives the crop options as the argument.
        9 -> AddOrUpdateCompanyInfoFragmentFrom.configureCropOptions(target as Uri, p1 as CropImageContractOptions)
        10 -> AddOrUpdateCompanyInfoFragmentFrom.onLoadingChanged(target as AddOrUpdateCompanyInfoFragmentFrom, p1 as Boolean)
        11 -> AddPaymentF.onLoadingChanged(target as AddPaymentF, p1 as Boolean)
        12 -> AddSignatureF.onLoadingChanged(target as AddSignatureF, p1 as Boolean)
        13 -> AddUpdateTaxF.onLoadingChanged(target as AddUpdateTaxF, p1 as Boolean)
        14 -> AddUpdateTermConditionF.onLoadingChanged(target as AddUpdateTermConditionF, p1 as Boolean)
        15 -> PaymentInfoF.updateProgressBar(target as PaymentInfoF, p1 as Boolean)
        16 -> SignatureListF.onLoadingChanged(target as SignatureListF, p1 as Boolean)
        // Only the one-argument function shape is checked by this cast, not its String and Unit
        // type arguments, so a function with other parameter types passes here and fails only
        // inside the call.
        17 -> Utils.invokeFunction(
            target as Function1<String, Unit>,
            p1 as String,
        )

        // Kinds 18 to 22 forward to library members in the same order as the screen branches,
        // target first and p1 second.
        18 -> SessionManager.b(
            target as OneTimeWorkRequest.Builder,
            p1 as RemoteWorkManager,
        )

        19 -> PhAdsAdapter.a(target as PhAdsAdapter, p1 as PurchaseResult)
        20 -> `RelaunchCoordinator$handleRelaunchOnColdStart$1`.a(
            target as RelaunchCoordinator,
            p1 as AppCompatActivity,
        )

        21 -> `PhSecretSettingsActivity$initItems$1$1`.a(
            target as PhSecretSettingsActivity,
            p1 as PHResult<Unit>,
        )

        // Any kind not matched above, including negatives and values past 22, falls to the
        // TypeReference branch after this one. An out-of-range kind therefore surfaces as a cast
        // failure rather than a missing branch.
        22 -> ActivityUtilsKt.a(target as ComponentActivity, p1 as Resources)
        else -> TypeReference.a(
            target as TypeReference,
            p1 as KTypeProjection,
        )
    }
}
