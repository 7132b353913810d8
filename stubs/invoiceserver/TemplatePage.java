// Stand-in for the app's REST server (in-memory, for tests and local runs).
// The invoice page a template renders from the invoice's data; the app turns it into PDF/JPG.
package invoiceserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

final class TemplatePage {

    private static final String[] STYLES = {
        "body{font-family:sans-serif;color:#222;margin:24px}.head{display:flex;justify-content:space-between;"
                + "background:#333;color:#fff;padding:16px}th{background:#333;color:#fff}",
        "body{font-family:sans-serif;color:#123;margin:24px}.head{display:flex;flex-direction:row-reverse;"
                + "justify-content:space-between;border-bottom:4px solid #1e6fd9;padding:16px}"
                + "h1,h3{color:#1e6fd9}th{background:#e8f0fc}",
        "body{font-family:serif;color:#000;margin:24px}.head{display:flex;justify-content:space-between;"
                + "border:1px solid #000;padding:16px}td,th{border:1px solid #000}",
    };

    private TemplatePage() {
    }

    static String render(UserStore s, Models.Invoice inv, Models.Currency currency, int templateId) {
        String prefix = currency == null ? "" : inv.currency_type == 1 ? currency.symbol : currency.abbreviation + " ";
        Models.Company company = UserStore.find(s.companies, inv.company_id);
        Models.Client client = UserStore.find(s.clients, inv.client_id);
        Models.Tax tax = UserStore.find(s.taxes, inv.tax_id);
        Models.Shipping shipping = UserStore.find(s.shippings, inv.shipping_id);
        Models.Signature signature = UserStore.find(s.signatures, inv.signature_id);
        Models.Term term = UserStore.find(s.terms, inv.term_and_condition_id);
        boolean estimate = inv.is_estimate == 1;

        StringBuilder h = new StringBuilder();
        h.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(esc(inv.invoice_number)).append("</title><style>")
                .append("table{width:100%;border-collapse:collapse;margin-top:16px}td,th{padding:6px;text-align:left}")
                .append(".totals td:last-child,.items td:last-child{text-align:right}img{max-height:80px}")
                .append(STYLES[templateId - 1]).append("</style></head><body><div class=\"head\"><div>");
        if (company != null && "1".equals(inv.is_company_visible)) {
            if (company.images != null) {
                h.append("<img src=\"/images/company/").append(esc(company.images)).append("\"><br>");
            }
            h.append("<b>").append(esc(company.business_name)).append("</b>");
            lines(h, company.address_1, company.address_2, company.email, company.phone, company.website_url);
        }
        h.append("</div><div><h1>").append(estimate ? "ESTIMATE" : "INVOICE").append("</h1>")
                .append("No. ").append(esc(inv.invoice_number))
                .append("<br>Date: ").append(esc(inv.creation_date));
        if (!estimate) {
            h.append("<br>Due: ").append(esc(inv.due_date));
        }
        if (!inv.po_box.isEmpty()) {
            h.append("<br>PO: ").append(esc(inv.po_box));
        }
        h.append("<br>").append(status(inv.mark_as, estimate)).append("</div></div>");

        if (client != null) {
            h.append("<h3>Bill to</h3><b>").append(esc(client.client_name)).append("</b>");
            lines(h, client.address_1, client.address_2, client.email, client.phone);
        }

        h.append("<table class=\"items\"><tr><th>Item</th><th>Qty</th><th>Price</th><th>Discount</th>")
                .append("<th>Tax</th><th>Amount</th></tr>");
        double subtotal = 0;
        for (Models.Item item : s.itemsOf(inv.id)) {
            subtotal += item.amount;
            h.append("<tr><td>").append(esc(item.item_name));
            if (!item.description.isEmpty()) {
                h.append("<br><small>").append(esc(item.description)).append("</small>");
            }
            h.append("</td><td>").append(plain(item.quantity))
                    .append("</td><td>").append(money(prefix, item.price))
                    .append("</td><td>").append(item.discount_type == 0 ? plain(item.discount) + "%" : money(prefix, item.discount))
                    .append("</td><td>").append(plain(item.tax_rate)).append("%")
                    .append("</td><td>").append(money(prefix, item.amount)).append("</td></tr>");
        }
        h.append("</table><table class=\"totals\">");
        row(h, "Subtotal", money(prefix, subtotal));
        if (inv.discount > 0) {
            row(h, inv.discount_type == 0 ? "Discount (" + plain(inv.discount) + "%)" : "Discount",
                    "-" + money(prefix, inv.discount_type == 0 ? inv.discounted_percentage_price : inv.discount));
        }
        if (tax != null) {
            row(h, esc(tax.tax_name) + " (" + plain(tax.rate) + "%)", money(prefix, inv.total_tax));
        }
        if (shipping != null) {
            row(h, "Shipping", money(prefix, shipping.shipping_amount));
        }
        row(h, "<b>Total</b>", "<b>" + money(prefix, inv.total_amount) + "</b>");
        if (!estimate) {
            row(h, "Paid", "-" + money(prefix, inv.paid_amount));
            row(h, "<b>Balance due</b>", "<b>" + money(prefix, inv.mark_as == 1 ? 0 : inv.total_amount - inv.paid_amount) + "</b>");
        }
        h.append("</table>");

        StringBuilder methods = new StringBuilder();
        for (Models.Pivot pivot : s.pivotsOf(inv.id)) {
            methods.append("<li>").append(method(UserStore.find(s.paymentMethods, pivot.payment_method_id))).append("</li>");
        }
        if (methods.length() > 0) {
            h.append("<h3>Payment methods</h3><ul>").append(methods).append("</ul>");
        }
        if (!inv.note.isEmpty()) {
            h.append("<h3>Note</h3><p>").append(esc(inv.note)).append("</p>");
        }
        if (term != null) {
            h.append("<h3>Terms and conditions</h3><p>").append(esc(term.detail)).append("</p>");
        }
        if (signature != null && signature.images != null) {
            h.append("<h3>Signature</h3><img src=\"/images/signature/").append(esc(signature.images)).append("\">");
        }
        return h.append("</body></html>").toString();
    }

    private static String status(int markAs, boolean estimate) {
        if (estimate) {
            return markAs == 3 ? "Approved" : markAs == 4 ? "Declined" : "Pending";
        }
        return markAs == 1 ? "Paid" : markAs == 4 ? "Partially paid" : "Unpaid";
    }

    /** Bank and PayPal details arrive as JSON strings inside the method. */
    private static String method(Models.PaymentMethod m) {
        try {
            if (m.type == 1 && !m.bank.isEmpty()) {
                JsonObject bank = JsonParser.parseString(m.bank).getAsJsonObject();
                return "Bank transfer" + details(bank, "bankName", "", "accountHolder", "account holder ",
                        "accountNumber", "account ", "iban", "IBAN ", "swiftCode", "SWIFT ", "bankCode", "bank code ");
            }
            if (m.type == 2 && !m.paypal.isEmpty()) {
                JsonObject paypal = JsonParser.parseString(m.paypal).getAsJsonObject();
                return "PayPal" + details(paypal, "email", "", "receiverName", "receiver ", "invoice", "");
            }
        } catch (RuntimeException e) {
            // details that are not JSON are shown by the method's name below
        }
        return esc(m.method);
    }

    /** ": label value, label value" for the keys (key, label pairs) that have a value. */
    private static String details(JsonObject o, String... keysAndLabels) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < keysAndLabels.length; i += 2) {
            String key = keysAndLabels[i];
            String value = o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
            if (!value.isEmpty()) {
                text.append(text.length() == 0 ? ": " : ", ").append(keysAndLabels[i + 1]).append(esc(value));
            }
        }
        return text.toString();
    }

    private static void lines(StringBuilder h, String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                h.append("<br>").append(esc(value));
            }
        }
    }

    private static void row(StringBuilder h, String label, String value) {
        h.append("<tr><td>").append(label).append("</td><td>").append(value).append("</td></tr>");
    }

    private static String money(String prefix, double value) {
        return esc(prefix) + String.format(Locale.US, "%,.2f", value);
    }

    private static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
