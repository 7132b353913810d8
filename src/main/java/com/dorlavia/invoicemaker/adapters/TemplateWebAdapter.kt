/*
 * Fills HTML invoice templates with the current invoice and shows each one in a WebView row of a
 * RecyclerView. For each bound position, onBindViewHolder reads the template's index.html from the
 * app's external files folder with Jsoup, appends one table row per stored SelectedItem and a
 * block of totals rows, then serializes the document and swaps sample text for business, client,
 * date, number, signature and terms values. Item rows and totals come from the static
 * CreateInvoice.invoiceInfo, while tax, shipping, party details and dates come from
 * template.invoiceInfo, so both must describe the same invoice. The finished HTML is stored back
 * on the TemplatePoJo and loaded into the row's WebView.
 */
package com.dorlavia.invoicemaker.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.recyclerview.widget.RecyclerView

import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.databinding.RowItemWebTemplateBinding
import com.dorlavia.invoicemaker.fragments.createInvoice.CreateInvoiceFragment
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.templates.TemplatePoJo
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel

import io.realm.Realm
import io.realm.Sort

import java.io.File
import java.io.IOException

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * One row per entry in templateList; invoiceInfo is kept as a public property but binding reads
 * invoice data through template.invoiceInfo and CreateInvoice.invoiceInfo instead.
 */
class TemplateWebAdapter(
    private val mActivity: Activity,
    private val templateList: ArrayList<TemplatePoJo>,
    val invoiceInfo:InvoiceInfo,
    private val sharedViewModel: SharedViewModel
) : RecyclerView.Adapter<TemplateWebAdapter.HolderBinding>() {
    /**
     * Overwritten on every bind, so it only holds the document of the most recently bound
     * position; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var docJsoup:Document
    override fun getItemCount(): Int {
        return templateList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderBinding {
        return HolderBinding(
            RowItemWebTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Each call re-reads the template file and rebuilds its rows from scratch, so a rebound row
     * never shows rows appended during an earlier bind.
     */
    override fun onBindViewHolder(holder: HolderBinding, position: Int) {
        val template = templateList[position]

        try {

            // The path is joined without a separator after baseURL, so baseURL must end with a
            // slash for a subfolder, e.g. "t1/" gives ".../t1/index.html".
            val file = File(mActivity.getExternalFilesDir(null).toString() + "/" + template.baseURL + "index.html")
            // A missing or unreadable file throws IOException, which skips all filling and loading
            // below and goes straight to the WebView settings.
            val document: Document = Jsoup.parse(file, "UTF-8", template.baseURL)
            docJsoup=document

            var itemTax=0.00
            val realm = Realm.getDefaultInstance()
            val query = realm.where(SelectedItem::class.java)
            // The rows are filtered by CreateInvoice.invoiceInfo, not template.invoiceInfo, so every
            // template lists the items of the invoice held there. Ascending selectedId keeps the
            // row order stable between templates.
            val results = query.equalTo("invoiceId",CreateInvoice.invoiceInfo?.id)
                    .sort("id",Sort.ASCENDING)
               .findAll()
            var index = 0

            for(item in results) {
                // key is zero-based and printed as key + 1, so the first item shows as row 1.
                var key = index++
                var itemAmountModule = item.itemPrice * item.itemQuantity
                // A flat discount is the amount itself; otherwise the discount amount comes from the
                // discount percentage. For example, price 50 × quantity 2 = 100, and a 10 discount gives 10.0.
                var value=if (item.itemDiscountType != 0) item.itemDiscount else itemAmountModule*item.itemDiscount/100.00
                // tax is applied to the amount after the item discount
                itemTax=item.itemTaxRate*(itemAmountModule-value)/100.00
                // For a percentage discount of 10 on an amount of 100 with symbol S this reads
                // "10.0% (S 10.0)"; a flat discount shows only "S" and the stored amount.
                val aDiscount = if (item.itemDiscountType != 0) "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} " + item.itemDiscount.toString() else item.itemDiscount.toString() + "% (" + "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} " + value + ")"
                 // The tax cell shows itemTax from the line above, e.g. rate 5 on 100 less a 10
                 // discount gives 5 × 90 / 100 = 4.5, while the last cell shows the stored
                 // itemAmount rather than a value computed here.
                 docJsoup.select("#tableItem").append("<tr style=\"border-top: 1px solid #5D6975;\">" +
                         "<td class=\"border service\">" +
                         key.plus(1) +
                         "</td>" +
                         "<td class=\"border service\">" +
                        item.itemName+

                         "</td>" +
                         "<td class=\"border desc\">" +
                        "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} " + (Util.getValue(item.itemPrice)) +
                      "</td>" +
                         "<td class=\"border qty\">" +
                                item.itemQuantity+

                         "</td>" +
                         "<td class=\"border unit\">" +
                        aDiscount +
                         "</td>" +
                         "<td class=\"border total\">" +
                         "${item.itemTaxRate}% (${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} ${itemTax})"+

                         "</td>"+
                         "<td class=\"border total\">" +
                         "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} "+(Util.getValue(item.itemAmount)) +

                         "</td>" +
                         "</tr>")



}

            var tax=0.0;
            var taxName=""
            var appliedAmount=0.0
            var discountStatus = "%"
            // Without taxInfo the rate stays 0.0 and the name empty, so the tax row reads "TAX (
            // 0.0%)" with a zero amount.
            if (template.invoiceInfo.taxInfo!=null){
                tax = template.invoiceInfo.taxInfo!!.taxInfoRate
                appliedAmount = template.invoiceInfo.totalTax
                taxName = template.invoiceInfo.taxInfo!!.taxInfoDetail
            }
            var discountValue:Double = 00.0
            // The !! calls can throw when a value is null; the catch then leaves discountValue at
            // 0.0. If CreateInvoice.invoiceInfo itself is null, discountType?.compare gives null
            // != 0, so the label becomes "Flat" before discount!! throws.
            try {
                 if (CreateInvoice.invoiceInfo?.discountType != 0) {
                    discountStatus = "Flat"
                    discountValue = CreateInvoice.invoiceInfo?.discount!!
                } else {
                    discountStatus =
                        "${CreateInvoice.invoiceInfo?.discount}" + "%"
                    discountValue = CreateInvoice.invoiceInfo?.discountedPercentagePrice!!

                }
            }catch (e:Exception){
                e.printStackTrace()

            }
            var shippingPriceValue = ""
            // With no shipping fee the value stays empty, but the shipping row is still appended
            // with a blank amount cell.
            if (template.invoiceInfo.shippingFee != null) {
                shippingPriceValue = "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol}" +
                        " " + Util.getValue(template.invoiceInfo.shippingFee!!.shippingFeeValue)
            }
            val shippingFee = "<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font\" colspan=\"2\">" +
                    "SHIPPING FEE" +
                    "</td>" +
                    "<td class=\"inf-font\">" +
                    "$shippingPriceValue"+
                    "</td>" +
                    "</tr>"
            // subTotal, paidAmount and balanceTotal are read with !!, so a null among them throws
            // a NullPointerException, which the IOException catch does not handle.
            docJsoup.select("#totalTable").append("<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font\" colspan=\"2\">" +
                    "DISCOUNT ($discountStatus)" +
                    "</td>" +
                    "<td class=\"inf-font\">" +
                   "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol}"+
                    " "+ (Util.getValue(discountValue)) +
                    "</td>" +
                    "</tr>" +
                    "<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font\" colspan=\"2\">" +
                    "TAX (${taxName} ${tax}%)" +
                    "</td>"+
                    "<td class=\"inf-font\">" +
                    "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} " +
                    "${Util.getValue(appliedAmount)}"+
                    "</td>" +
                    "</tr>"+shippingFee+
                    "<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font\" colspan=\"2\">" +
                    "TOTAL" +
                    "</td>" +
                    "<td class=\"inf-font\">" +
                    "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} "+(Util.getValue(CreateInvoice.invoiceInfo?.subTotal!!))+
                    "</td>" +
                    "</tr>" +
                    "<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font\" colspan=\"2\">" +
                    "PAID AMOUNT" +
                    "</td>" +
                    "<td class=\"inf-font\">" +
                    "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} "+(Util.getValue(CreateInvoice.invoiceInfo?.paidAmount!!))+
                    "</td>" +
                    "</tr>" +
                    "<tr class=\"border-0\">" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>" +
                    "<td></td>"+
                    "<td class=\"inf-font bg-brown mt-2 ps-3\" colspan=\"2\">" +
                    "BALANCE DUE" +
                    "</td>" +
                    "<td class=\"inf-font bg-brown mt-2 pe-5\">" + "${CreateInvoice.invoiceInfo?.currenciesItem?.symbol} "+ (Util.getValue(CreateInvoice.invoiceInfo?.balanceTotal!!)) +
                    "</td>" +
                    "</tr>")




            // From here on the work is on this serialized string; replace with ignoreCase true
            // swaps every match of a sample phrase, whatever its letter case.
            var htmlSorce = docJsoup.html();
            if (template.invoiceInfo.fromCompanyBusinessInfo != null) {
                htmlSorce= htmlSorce.replace("Sample Business","${template.invoiceInfo.fromCompanyBusinessInfo!!.businessName}",true)
                // The two address parts are tested together, so the address block is removed only
                // when both are empty; if either has text, both are written with a line break
                // between.
                htmlSorce=if ((template.invoiceInfo.fromCompanyBusinessInfo!!.businessAddressOne+template.invoiceInfo.fromCompanyBusinessInfo!!.businessAddressTwo) != "") {
                    htmlSorce.replace("12 Sample Street Sample City", "${template.invoiceInfo.fromCompanyBusinessInfo!!.businessAddressOne}"+"<br>"+"${template.invoiceInfo.fromCompanyBusinessInfo!!.businessAddressTwo}", true)
                }else{
                    // To remove an element, the current string is loaded back into docJsoup, the
                    // element with that id is dropped, and the result is serialized again, so
                    // earlier replacements survive. The template must contain that id, or the !!
                    // throws.
                    docJsoup.html(htmlSorce)
                    docJsoup.getElementById("business_address")!!.remove()
                    docJsoup.html()
                }
                htmlSorce=if (template.invoiceInfo.fromCompanyBusinessInfo!!.businessUrl != "") {
                    htmlSorce.replace("www.business.example", "${template.invoiceInfo.fromCompanyBusinessInfo!!.businessUrl}", true)
                }else{
                    docJsoup.html(htmlSorce)
                    docJsoup.getElementById("business_website")!!.remove()
                    docJsoup.html()
                }
                // Phone and email are replaced unconditionally, so empty values leave those fields
                // blank rather than removing them.
                htmlSorce= htmlSorce.replace("00000000001","${template.invoiceInfo.fromCompanyBusinessInfo!!.businessPhone}",true)
                htmlSorce= htmlSorce.replace("business@business.example","${template.invoiceInfo.fromCompanyBusinessInfo!!.businessEmail}",true)
                htmlSorce=if (template.invoiceInfo.fromCompanyBusinessInfo!!.businessLogo != null) {
                    // The logo is written as a base64 JPEG data URI in place of the logo file
                    // name, so businessLogo must already hold base64 text.
                    htmlSorce.replace("logo.svg", "data:image/jpeg;base64,${template.invoiceInfo.fromCompanyBusinessInfo!!.businessLogo}", true)
                }else{
                    docJsoup.html(htmlSorce)
                    docJsoup.getElementById("logo")!!.remove()
                    docJsoup.html()
                }

            }

            //get client information

            if (template.invoiceInfo.clientInfo != null) {
                htmlSorce= htmlSorce.replace("Sample Client","${template.invoiceInfo.clientInfo!!.clientName}",true)
                htmlSorce= htmlSorce.replace("00000000002","${template.invoiceInfo.clientInfo!!.clientPhone}",true)

                htmlSorce=if (template.invoiceInfo?.clientInfo?.clientAddressOne != "") {
                    htmlSorce.replace("34 Sample Road", "${template.invoiceInfo!!.clientInfo!!.clientAddressOne}", true)
                }else{
                    docJsoup.html(htmlSorce)
                    docJsoup.getElementById("client_address")!!.remove()
                    docJsoup.html()
                }
                htmlSorce=if (template.invoiceInfo?.clientInfo?.clientEmail != "") {
                    htmlSorce.replace("client@client.example", "${template.invoiceInfo!!.clientInfo!!.clientEmail}", true)
                }else{
                    docJsoup.html(htmlSorce)
                    docJsoup.getElementById("client_mail")!!.remove()
                    docJsoup.html()
                }

            }

            // creationDate is parsed with the "yyyy/MM/dd" pattern into milliseconds and then
            // formatted by timeStampFormat; dueDate below follows the same path.
            htmlSorce= htmlSorce.replace("8/7/2022","${CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(mActivity, template.invoiceInfo.creationDate, "yyyy/MM/dd"))}",true)
            htmlSorce= htmlSorce.replace("8/8/2022","${CreateInvoiceFragment.timeStampFormat(Utils.getDateInMilliSecond(mActivity, template.invoiceInfo.dueDate, "yyyy/MM/dd"))}",true)
            htmlSorce= htmlSorce.replace("254626142","${template.invoiceInfo.invoiceIdString}",true)
            // Same data URI swap as the logo, using signatureLogo; with no signature the element
            // with id "signature" is removed.
            htmlSorce=if (template.invoiceInfo.signature != null) {
                htmlSorce.replace("sign.svg", "data:image/jpeg;base64,${template.invoiceInfo.signature!!.signatureLogo}", true)
            }else{
                docJsoup.html(htmlSorce)
                docJsoup.getElementById("signature")!!.remove()
                docJsoup.html()
            }

            htmlSorce=if (template.invoiceInfo.termCondition != null) {
                htmlSorce.replace("Lorem ipsum, dolor sit amet consectetur adipisicing elit. Doloribus", "${template.invoiceInfo.termCondition!!.termConditionDetail}", true)
            }else{
                docJsoup.html(htmlSorce)
                docJsoup.getElementById("notices")!!.remove()
                docJsoup.html()
            }
            // Keeps the filled HTML on the list entry so it can be read from templateList later
            // without going through the WebView.
            template.html = htmlSorce

            // The HTML was read from external storage, but the base URL points at the app assets
            // folder for the same baseURL, so relative stylesheets and images resolve from assets.
            holder.binding.web.loadDataWithBaseURL("file:///android_asset/${template.baseURL}", htmlSorce, "text/html", "utf-8", "file:///android_asset/${template.baseURL}")


        } catch (e: IOException) {
            e.printStackTrace()
        }
        // These settings are applied after the load call and on every bind, including when reading
        // the file failed and nothing was loaded.
        holder.binding.web.settings.loadWithOverviewMode = true
        holder.binding.web.settings.useWideViewPort = true
        holder.binding.web.isScrollbarFadingEnabled = true
        holder.binding.web.settings.domStorageEnabled = true
        holder.binding.web.isVerticalScrollBarEnabled = true
        holder.binding.web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        holder.binding.web.isHorizontalScrollBarEnabled=true
        holder.binding.web.isScrollContainer=true
        holder.binding.web.settings.builtInZoomControls = true
        holder.binding.web.settings.displayZoomControls = false
    }



    /**
     * Holds the row binding so onBindViewHolder can reach the WebView through binding.web.
     */
    class HolderBinding(val binding: RowItemWebTemplateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
