/*
 * Maps Android layout resource ids and view tag strings to binding objects for the data binding
 * library. getDataBinder first turns an R.layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one exact string
 * expected for that layout and builds the matching binding class, or returns null for an id it
 * does not know. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The static tables are filled
 * once when their classes load, the methods here only read them, and collectDependencies hands
 * back one further mapper.
 */
package com.dorlavia.invoicemaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.databinding.ActivityAppUpdateBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityNewPremiumBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityTermOfUseBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityCreateInvoiceBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityDownloadTemplateBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityHomeBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityItemEditBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityLanguageBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityMySavedTemplateBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityOnBoardingBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityProfileBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityReceiptBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivitySettingsBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivitySpashBindingImpl;
import com.dorlavia.invoicemaker.databinding.ActivityTemplatesInvoicesBindingImpl;
import com.dorlavia.invoicemaker.databinding.AddNoteLayoutBindingImpl;
import com.dorlavia.invoicemaker.databinding.AllFragmentRowBindingImpl;
import com.dorlavia.invoicemaker.databinding.BottomSheetLayoutBindingImpl;
import com.dorlavia.invoicemaker.databinding.CustomDropdownItemViewBindingImpl;
import com.dorlavia.invoicemaker.databinding.CustomHomeItemTabsBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentAddPaymentBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentAddSignatureBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentBillToAddOrUpdateBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentBillToBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentBusinessTabBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentClientTabBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentCompanyInfoFromBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentCurrencyBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentEstimateBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentInvoiceInfoBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentMainHostBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentOnBoardingBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentPDFViewerBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentPaymentBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentPremiumBannerItemBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentProductAddOrEditBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentShippingAddOrEditBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentShippingFeeBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentTaxAddOrUpdateBindingImpl;
import com.dorlavia.invoicemaker.databinding.FragmentTermConditionAddOrUpdateBindingImpl;
import com.dorlavia.invoicemaker.databinding.FurtherItemsLayoutBindingImpl;
import com.dorlavia.invoicemaker.databinding.InvoiceDeleteConfirmDialogLayoutBindingImpl;
import com.dorlavia.invoicemaker.databinding.InvoicePaymentDetailDialogLayoutBindingImpl;
import com.dorlavia.invoicemaker.databinding.MainTopItemBindingImpl;
import com.dorlavia.invoicemaker.databinding.PopupDropdownBindingImpl;
import com.dorlavia.invoicemaker.databinding.RowItemCartBindingImpl;
import com.dorlavia.invoicemaker.databinding.RowItemLanguageBindingImpl;
import com.dorlavia.invoicemaker.databinding.RowItemPdfBindingImpl;
import com.dorlavia.invoicemaker.databinding.TaxItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel tables must list the same 50 layouts: the LAYOUT_* constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder and InnerLayoutIdLookup.sKeys. If a
 * layout is missing from the lookup, getDataBinder returns null for it. If it is missing from the
 * switch, the lookup hit falls out of the switch and also returns null. If it is missing from
 * sKeys, getLayoutId returns 0 for its tag. None of these gaps throws, so a missing entry shows up
 * only as an absent binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 50 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYCREATEINVOICE = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADTEMPLATE = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYITEMEDIT = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYMYSAVEDTEMPLATE = 6;

  private static final int LAYOUT_ACTIVITYONBOARDING = 7;

  private static final int LAYOUT_ACTIVITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYRECEIPT = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  /**
   * This constant pairs with R.layout.activity_spash and the tag "layout/activity_spash_0". The
   * spelling has to be identical in the lookup, the switch and sKeys, because every match below is
   * an exact comparison.
   */
  private static final int LAYOUT_ACTIVITYSPASH = 11;

  private static final int LAYOUT_ACTIVITYTEMPLATESINVOICES = 12;

  private static final int LAYOUT_ADDNOTELAYOUT = 13;

  private static final int LAYOUT_ALLFRAGMENTROW = 14;

  private static final int LAYOUT_BOTTOMSHEETLAYOUT = 15;

  private static final int LAYOUT_CUSTOMDROPDOWNITEMVIEW = 16;

  private static final int LAYOUT_CUSTOMHOMEITEMTABS = 17;

  private static final int LAYOUT_FRAGMENTADDPAYMENT = 18;

  private static final int LAYOUT_FRAGMENTADDSIGNATURE = 19;

  private static final int LAYOUT_FRAGMENTBILLTO = 20;

  private static final int LAYOUT_FRAGMENTBILLTOADDORUPDATE = 21;

  private static final int LAYOUT_FRAGMENTBUSINESSTAB = 22;

  private static final int LAYOUT_FRAGMENTCLIENTTAB = 23;

  private static final int LAYOUT_FRAGMENTCOMPANYINFOFROM = 24;

  private static final int LAYOUT_FRAGMENTCURRENCY = 25;

  private static final int LAYOUT_FRAGMENTESTIMATE = 26;

  private static final int LAYOUT_FRAGMENTINVOICE = 27;

  private static final int LAYOUT_FRAGMENTINVOICEINFO = 28;

  private static final int LAYOUT_FRAGMENTMAINHOST = 29;

  private static final int LAYOUT_FRAGMENTONBOARDING = 30;

  /**
   * This constant's resource is R.layout.fragment_p_d_f_viewer. Both the tag string in the switch
   * and the key in sKeys use that underscored form, so a tag written as
   * "layout/fragment_pdf_viewer_0" would not match.
   */
  private static final int LAYOUT_FRAGMENTPDFVIEWER = 31;

  private static final int LAYOUT_FRAGMENTPAYMENT = 32;

  private static final int LAYOUT_FRAGMENTPRODUCTADDOREDIT = 33;

  private static final int LAYOUT_FRAGMENTSHIPPINGADDOREDIT = 34;

  private static final int LAYOUT_FRAGMENTSHIPPINGFEE = 35;

  private static final int LAYOUT_FRAGMENTTAXADDORUPDATE = 36;

  private static final int LAYOUT_FRAGMENTTERMCONDITIONADDORUPDATE = 37;

  private static final int LAYOUT_FURTHERITEMSLAYOUT = 38;

  private static final int LAYOUT_INVOICEDELETECONFIRMDIALOGLAYOUT = 39;

  private static final int LAYOUT_INVOICEPAYMENTDETAILDIALOGLAYOUT = 40;

  private static final int LAYOUT_MAINTOPITEM = 41;

  private static final int LAYOUT_POPUPDROPDOWN = 42;

  private static final int LAYOUT_ROWITEMCART = 43;

  private static final int LAYOUT_ROWITEMLANGUAGE = 44;

  private static final int LAYOUT_ROWITEMPDF = 45;

  private static final int LAYOUT_TAXITEMVIEW = 46;

  /**
   * Constants 47 to 50 keep the numbering gap-free even though their names break the alphabetical
   * order of the rest. A newly bound layout would take 51 and need a put in the static block, a
   * case in the switch and an entry in sKeys.
   */
  private static final int LAYOUT_ACTIVITYAPPUPDATE = 47;

  private static final int LAYOUT_ACTIVITYNEWPREMIUM = 48;

  private static final int LAYOUT_ACTIVITYTERMOFUSE = 49;

  /**
   * This is the highest internal number, and it equals the initial capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and sKeys, one slot per bound layout.
   */
  private static final int LAYOUT_FRAGMENTPREMIUMBANNERITEM = 50;

  /**
   * Maps each R.layout id to its internal LAYOUT_* constant. The capacity of 50 matches the number
   * of bound layouts, and an entry is needed for every case in the switch of getDataBinder or that
   * layout can never be bound.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any getDataBinder call can read it. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so the order of these puts has no effect on lookups. After this line,
    // get(R.layout.activity_create_invoice) yields 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_invoice, LAYOUT_ACTIVITYCREATEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_template, LAYOUT_ACTIVITYDOWNLOADTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_edit, LAYOUT_ACTIVITYITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_saved_template, LAYOUT_ACTIVITYMYSAVEDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receipt, LAYOUT_ACTIVITYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spash, LAYOUT_ACTIVITYSPASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_templates_invoices, LAYOUT_ACTIVITYTEMPLATESINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_note_layout, LAYOUT_ADDNOTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_fragment_row, LAYOUT_ALLFRAGMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_layout, LAYOUT_BOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dropdown_item_view, LAYOUT_CUSTOMDROPDOWNITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_home_item_tabs, LAYOUT_CUSTOMHOMEITEMTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment, LAYOUT_FRAGMENTADDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_signature, LAYOUT_FRAGMENTADDSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_to, LAYOUT_FRAGMENTBILLTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_to_add_or_update, LAYOUT_FRAGMENTBILLTOADDORUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_business_tab, LAYOUT_FRAGMENTBUSINESSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_tab, LAYOUT_FRAGMENTCLIENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_company_info_from, LAYOUT_FRAGMENTCOMPANYINFOFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency, LAYOUT_FRAGMENTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_estimate, LAYOUT_FRAGMENTESTIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice, LAYOUT_FRAGMENTINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_info, LAYOUT_FRAGMENTINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_host, LAYOUT_FRAGMENTMAINHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_p_d_f_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_add_or_edit, LAYOUT_FRAGMENTPRODUCTADDOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_add_or_edit, LAYOUT_FRAGMENTSHIPPINGADDOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_fee, LAYOUT_FRAGMENTSHIPPINGFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_add_or_update, LAYOUT_FRAGMENTTAXADDORUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_condition_add_or_update, LAYOUT_FRAGMENTTERMCONDITIONADDORUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.further_items_layout, LAYOUT_FURTHERITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_delete_confirm_dialog_layout, LAYOUT_INVOICEDELETECONFIRMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_payment_detail_dialog_layout, LAYOUT_INVOICEPAYMENTDETAILDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_top_item, LAYOUT_MAINTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_dropdown, LAYOUT_POPUPDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_cart, LAYOUT_ROWITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_language, LAYOUT_ROWITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_item_pdf, LAYOUT_ROWITEMPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tax_item_view, LAYOUT_TAXITEMVIEW);
    // The last four puts register the layouts numbered 47 to 50. Each still needs its own case
    // near the end of the switch, or a lookup hit for it falls out of the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_premium, LAYOUT_ACTIVITYNEWPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_of_use, LAYOUT_ACTIVITYTERMOFUSE);
    // Leaving out any put here makes get return 0 for that resource id, so getDataBinder skips it
    // and returns null instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_banner_item, LAYOUT_FRAGMENTPREMIUMBANNERITEM);
  }

  /**
   * Builds a binding for one root view. Example: with layoutId R.layout.activity_home, the lookup
   * gives 3. If the view's tag is "layout/activity_home_0", the call returns a new
   * ActivityHomeBindingImpl. If the tag is "layout/activity_profile_0", it throws
   * IllegalArgumentException with that tag in the message. An id that is not in the table gets 0
   * and returns null without ever reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The result is a number from 1 to 50 for a registered layout. The switch then uses only that
    // number, never the raw resource id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every internal number is positive, so testing for greater than zero here is the same as
    // testing for a lookup hit.
    if(localizedLayoutId > 0) {
      // The tag is read once, and every case compares against this same object.
      final Object tag = view.getTag();
      // The null check comes before the switch. So a registered layout whose root view carries no
      // tag fails with this RuntimeException rather than with the IllegalArgumentException that a
      // wrong tag gets.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so control never falls through to the
      // next case. No default is needed because the lookup only yields 1 to 50, each with its own
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEINVOICE: {
          // Example: layoutId R.layout.activity_create_invoice maps to 1. A tag equal to
          // "layout/activity_create_invoice_0" builds the binding, and any other value, including
          // a non-String tag, fails this test. That is because String.equals returns false for
          // objects that are not strings.
          if ("layout/activity_create_invoice_0".equals(tag)) {
            // The component and view are passed to the constructor as given. A new binding object
            // is created on every call, and this class caches none.
            return new ActivityCreateInvoiceBindingImpl(component, view);
          }
          // The received tag is concatenated into the message. It is known to be non-null here, so
          // the message shows its toString value.
          throw new IllegalArgumentException("The tag for activity_create_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADTEMPLATE: {
          if ("layout/activity_download_template_0".equals(tag)) {
            return new ActivityDownloadTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMEDIT: {
          if ("layout/activity_item_edit_0".equals(tag)) {
            return new ActivityItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSAVEDTEMPLATE: {
          if ("layout/activity_my_saved_template_0".equals(tag)) {
            return new ActivityMySavedTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_saved_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIPT: {
          if ("layout/activity_receipt_0".equals(tag)) {
            return new ActivityReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // This case compares against "layout/activity_spash_0", the same spelling as the lookup
        // key and the sKeys entry.
        case  LAYOUT_ACTIVITYSPASH: {
          if ("layout/activity_spash_0".equals(tag)) {
            return new ActivitySpashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATESINVOICES: {
          if ("layout/activity_templates_invoices_0".equals(tag)) {
            return new ActivityTemplatesInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_templates_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDNOTELAYOUT: {
          if ("layout/add_note_layout_0".equals(tag)) {
            return new AddNoteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_note_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLFRAGMENTROW: {
          if ("layout/all_fragment_row_0".equals(tag)) {
            return new AllFragmentRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_fragment_row is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLAYOUT: {
          if ("layout/bottom_sheet_layout_0".equals(tag)) {
            return new BottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDROPDOWNITEMVIEW: {
          if ("layout/custom_dropdown_item_view_0".equals(tag)) {
            return new CustomDropdownItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dropdown_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHOMEITEMTABS: {
          if ("layout/custom_home_item_tabs_0".equals(tag)) {
            return new CustomHomeItemTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_home_item_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPAYMENT: {
          if ("layout/fragment_add_payment_0".equals(tag)) {
            return new FragmentAddPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSIGNATURE: {
          if ("layout/fragment_add_signature_0".equals(tag)) {
            return new FragmentAddSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLTO: {
          if ("layout/fragment_bill_to_0".equals(tag)) {
            return new FragmentBillToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLTOADDORUPDATE: {
          if ("layout/fragment_bill_to_add_or_update_0".equals(tag)) {
            return new FragmentBillToAddOrUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_to_add_or_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUSINESSTAB: {
          if ("layout/fragment_business_tab_0".equals(tag)) {
            return new FragmentBusinessTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_business_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIENTTAB: {
          if ("layout/fragment_client_tab_0".equals(tag)) {
            return new FragmentClientTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_tab is invalid. Received: " + tag);
        }
        // This case compares against "layout/fragment_company_info_from_0", the same spelling as
        // the resource name fragment_company_info_from and its sKeys key.
        case  LAYOUT_FRAGMENTCOMPANYINFOFROM: {
          if ("layout/fragment_company_info_from_0".equals(tag)) {
            return new FragmentCompanyInfoFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_info_from is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENCY: {
          if ("layout/fragment_currency_0".equals(tag)) {
            return new FragmentCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESTIMATE: {
          if ("layout/fragment_estimate_0".equals(tag)) {
            return new FragmentEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_estimate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICE: {
          if ("layout/fragment_invoice_0".equals(tag)) {
            return new FragmentInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEINFO: {
          if ("layout/fragment_invoice_info_0".equals(tag)) {
            return new FragmentInvoiceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOST: {
          if ("layout/fragment_main_host_0".equals(tag)) {
            return new FragmentMainHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_host is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new FragmentOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        // This case compares against the underscored tag "layout/fragment_p_d_f_viewer_0", while
        // the binding class is named FragmentPDFViewerBindingImpl.
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_p_d_f_viewer_0".equals(tag)) {
            return new FragmentPDFViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_p_d_f_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTADDOREDIT: {
          if ("layout/fragment_product_add_or_edit_0".equals(tag)) {
            return new FragmentProductAddOrEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_add_or_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPPINGADDOREDIT: {
          if ("layout/fragment_shipping_add_or_edit_0".equals(tag)) {
            return new FragmentShippingAddOrEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipping_add_or_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPPINGFEE: {
          if ("layout/fragment_shipping_fee_0".equals(tag)) {
            return new FragmentShippingFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipping_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXADDORUPDATE: {
          if ("layout/fragment_tax_add_or_update_0".equals(tag)) {
            return new FragmentTaxAddOrUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_add_or_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMCONDITIONADDORUPDATE: {
          if ("layout/fragment_term_condition_add_or_update_0".equals(tag)) {
            return new FragmentTermConditionAddOrUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_term_condition_add_or_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FURTHERITEMSLAYOUT: {
          if ("layout/further_items_layout_0".equals(tag)) {
            return new FurtherItemsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for further_items_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEDELETECONFIRMDIALOGLAYOUT: {
          if ("layout/invoice_delete_confirm_dialog_layout_0".equals(tag)) {
            return new InvoiceDeleteConfirmDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_delete_confirm_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INVOICEPAYMENTDETAILDIALOGLAYOUT: {
          if ("layout/invoice_payment_detail_dialog_layout_0".equals(tag)) {
            return new InvoicePaymentDetailDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invoice_payment_detail_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTOPITEM: {
          if ("layout/main_top_item_0".equals(tag)) {
            return new MainTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDROPDOWN: {
          if ("layout/popup_dropdown_0".equals(tag)) {
            return new PopupDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMCART: {
          if ("layout/row_item_cart_0".equals(tag)) {
            return new RowItemCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMLANGUAGE: {
          if ("layout/row_item_language_0".equals(tag)) {
            return new RowItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWITEMPDF: {
          if ("layout/row_item_pdf_0".equals(tag)) {
            return new RowItemPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_TAXITEMVIEW: {
          if ("layout/tax_item_view_0".equals(tag)) {
            return new TaxItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_item_view is invalid. Received: " + tag);
        }
        // This case and the three after it handle internal numbers 47 to 50, whose lookup entries
        // come last in the static block.
        case  LAYOUT_ACTIVITYAPPUPDATE: {
          if ("layout/activity_app_update_0".equals(tag)) {
            return new ActivityAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPREMIUM: {
          if ("layout/activity_new_premium_0".equals(tag)) {
            return new ActivityNewPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMOFUSE: {
          if ("layout/activity_term_of_use_0".equals(tag)) {
            return new ActivityTermOfUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term_of_use is invalid. Received: " + tag);
        }
        // This is the last case. A lookup value above 50 would have no case here and would fall
        // through to the null return.
        case  LAYOUT_FRAGMENTPREMIUMBANNERITEM: {
          if ("layout/fragment_premium_banner_item_0".equals(tag)) {
            return new FragmentPremiumBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_banner_item is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the resource id is not registered, because every registered
    // id either returns or throws inside the switch.
    return null;
  }

  /**
   * This variant takes an array of root views, but it never returns a binding: every path through
   * it returns null or throws. For a registered layout it still rejects an untagged first view.
   * Example: two views with layoutId R.layout.activity_home, where the first is tagged
   * "layout/activity_home_0", gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method gives 0 for unregistered ids, and those skip the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are never read.
      final Object tag = views[0].getTag();
      // A registered layout with an untagged first view throws here, even though the method would
      // otherwise return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id. Example: "layout/row_item_pdf_0" returns
   * R.layout.row_item_pdf, and passing that id to getDataBinder selects internal number 45.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The key must match exactly and is case-sensitive. "layout/activity_home_0" is found, while
    // "layout/activity_home_1" or "activity_home" give null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing of the Integer. 0 stands for "unknown", the same
    // convention as the internal lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only BR id 0 has a name in InnerBrLookup, and it returns "_all". Any other id returns null,
   * because SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The stored name is returned as is, with no fallback text for unknown ids.
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding a new instance of the base adapters mapper.
   * The capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the dependency's simple name,
    // DataBinderMapperImpl, is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from BR ids to names that convertBrIdToString reads. It is a static nested
   * class, so the table is initialised on first use, independently of the outer class.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, and its name is "_all".
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps the class a holder for its static table, with no instances.
     */
    private InnerBrLookup() {}
  }

  /**
   * Every key here must be exactly one of the tag strings compared in the switch of getDataBinder.
   * Every value must be an R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP, so that a tag
   * passed through getLayoutId and then getDataBinder reaches the right case.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity matches the 50 entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // This block runs on the first access to sKeys, which normally happens in getLayoutId, not
      // when the outer class loads. Each key ends in "_0" to match the strings the switch expects.
      sKeys.put("layout/activity_create_invoice_0", com.dorlavia.invoicemaker.R.layout.activity_create_invoice);
      sKeys.put("layout/activity_download_template_0", com.dorlavia.invoicemaker.R.layout.activity_download_template);
      sKeys.put("layout/activity_home_0", com.dorlavia.invoicemaker.R.layout.activity_home);
      sKeys.put("layout/activity_item_edit_0", com.dorlavia.invoicemaker.R.layout.activity_item_edit);
      sKeys.put("layout/activity_language_0", com.dorlavia.invoicemaker.R.layout.activity_language);
      sKeys.put("layout/activity_my_saved_template_0", com.dorlavia.invoicemaker.R.layout.activity_my_saved_template);
      sKeys.put("layout/activity_on_boarding_0", com.dorlavia.invoicemaker.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_profile_0", com.dorlavia.invoicemaker.R.layout.activity_profile);
      sKeys.put("layout/activity_receipt_0", com.dorlavia.invoicemaker.R.layout.activity_receipt);
      sKeys.put("layout/activity_settings_0", com.dorlavia.invoicemaker.R.layout.activity_settings);
      sKeys.put("layout/activity_spash_0", com.dorlavia.invoicemaker.R.layout.activity_spash);
      sKeys.put("layout/activity_templates_invoices_0", com.dorlavia.invoicemaker.R.layout.activity_templates_invoices);
      sKeys.put("layout/add_note_layout_0", com.dorlavia.invoicemaker.R.layout.add_note_layout);
      sKeys.put("layout/all_fragment_row_0", com.dorlavia.invoicemaker.R.layout.all_fragment_row);
      sKeys.put("layout/bottom_sheet_layout_0", com.dorlavia.invoicemaker.R.layout.bottom_sheet_layout);
      sKeys.put("layout/custom_dropdown_item_view_0", com.dorlavia.invoicemaker.R.layout.custom_dropdown_item_view);
      sKeys.put("layout/custom_home_item_tabs_0", com.dorlavia.invoicemaker.R.layout.custom_home_item_tabs);
      sKeys.put("layout/fragment_add_payment_0", com.dorlavia.invoicemaker.R.layout.fragment_add_payment);
      sKeys.put("layout/fragment_add_signature_0", com.dorlavia.invoicemaker.R.layout.fragment_add_signature);
      sKeys.put("layout/fragment_bill_to_0", com.dorlavia.invoicemaker.R.layout.fragment_bill_to);
      sKeys.put("layout/fragment_bill_to_add_or_update_0", com.dorlavia.invoicemaker.R.layout.fragment_bill_to_add_or_update);
      sKeys.put("layout/fragment_business_tab_0", com.dorlavia.invoicemaker.R.layout.fragment_business_tab);
      sKeys.put("layout/fragment_client_tab_0", com.dorlavia.invoicemaker.R.layout.fragment_client_tab);
      sKeys.put("layout/fragment_company_info_from_0", com.dorlavia.invoicemaker.R.layout.fragment_company_info_from);
      sKeys.put("layout/fragment_currency_0", com.dorlavia.invoicemaker.R.layout.fragment_currency);
      sKeys.put("layout/fragment_estimate_0", com.dorlavia.invoicemaker.R.layout.fragment_estimate);
      sKeys.put("layout/fragment_invoice_0", com.dorlavia.invoicemaker.R.layout.fragment_invoice);
      sKeys.put("layout/fragment_invoice_info_0", com.dorlavia.invoicemaker.R.layout.fragment_invoice_info);
      sKeys.put("layout/fragment_main_host_0", com.dorlavia.invoicemaker.R.layout.fragment_main_host);
      sKeys.put("layout/fragment_on_boarding_0", com.dorlavia.invoicemaker.R.layout.fragment_on_boarding);
      // The key uses the underscored resource name, matching the tag compared in the
      // fragment_p_d_f_viewer case of the switch.
      sKeys.put("layout/fragment_p_d_f_viewer_0", com.dorlavia.invoicemaker.R.layout.fragment_p_d_f_viewer);
      sKeys.put("layout/fragment_payment_0", com.dorlavia.invoicemaker.R.layout.fragment_payment);
      sKeys.put("layout/fragment_product_add_or_edit_0", com.dorlavia.invoicemaker.R.layout.fragment_product_add_or_edit);
      sKeys.put("layout/fragment_shipping_add_or_edit_0", com.dorlavia.invoicemaker.R.layout.fragment_shipping_add_or_edit);
      sKeys.put("layout/fragment_shipping_fee_0", com.dorlavia.invoicemaker.R.layout.fragment_shipping_fee);
      sKeys.put("layout/fragment_tax_add_or_update_0", com.dorlavia.invoicemaker.R.layout.fragment_tax_add_or_update);
      sKeys.put("layout/fragment_term_condition_add_or_update_0", com.dorlavia.invoicemaker.R.layout.fragment_term_condition_add_or_update);
      sKeys.put("layout/further_items_layout_0", com.dorlavia.invoicemaker.R.layout.further_items_layout);
      sKeys.put("layout/invoice_delete_confirm_dialog_layout_0", com.dorlavia.invoicemaker.R.layout.invoice_delete_confirm_dialog_layout);
      sKeys.put("layout/invoice_payment_detail_dialog_layout_0", com.dorlavia.invoicemaker.R.layout.invoice_payment_detail_dialog_layout);
      sKeys.put("layout/main_top_item_0", com.dorlavia.invoicemaker.R.layout.main_top_item);
      sKeys.put("layout/popup_dropdown_0", com.dorlavia.invoicemaker.R.layout.popup_dropdown);
      sKeys.put("layout/row_item_cart_0", com.dorlavia.invoicemaker.R.layout.row_item_cart);
      sKeys.put("layout/row_item_language_0", com.dorlavia.invoicemaker.R.layout.row_item_language);
      sKeys.put("layout/row_item_pdf_0", com.dorlavia.invoicemaker.R.layout.row_item_pdf);
      sKeys.put("layout/tax_item_view_0", com.dorlavia.invoicemaker.R.layout.tax_item_view);
      sKeys.put("layout/activity_app_update_0", com.dorlavia.invoicemaker.R.layout.activity_app_update);
      sKeys.put("layout/activity_new_premium_0", com.dorlavia.invoicemaker.R.layout.activity_new_premium);
      sKeys.put("layout/activity_term_of_use_0", com.dorlavia.invoicemaker.R.layout.activity_term_of_use);
      // This is the last of 50 puts, matching the map's initial capacity and the 50 cases in the
      // switch.
      sKeys.put("layout/fragment_premium_banner_item_0", com.dorlavia.invoicemaker.R.layout.fragment_premium_banner_item);
    }

    /**
     * The private constructor means this holder is never instantiated, and sKeys is reached only
     * through the class name.
     */
    private InnerLayoutIdLookup() {}
  }
}
