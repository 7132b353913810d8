// Stand-in for the app's REST server (in-memory, for tests and local runs).
// The rows it keeps, with field names exactly as the app's @SerializedName models.
package invoiceserver;

final class Models {

    private Models() {
    }

    /** Every stored row has a server-assigned id. */
    static class Row {
        int id;
    }

    static final class User extends Row {
        String name = "";
        String email = "";
        String google_id = "";
        String apple_id = "";
        String is_google = "";
        String os = "";
        String fcm_token = "";
        String token = "";
        String status = "";
        String subscription_device = "";
        String plan = "";
        int max_invoice_limit = 5;
        int max_estimate_limit = 5;
        int max_company_limit = 1;
        int max_client_limit = 2;
        int limit;
        int estimate_limit;
        String last_creation_date = "";
        String created_at = "";
        String updated_at = "";
    }

    static final class Company extends Row {
        String business_name = "";
        String email = "";
        String phone = "";
        String address_1 = "";
        String address_2 = "";
        String website_url = "";
        String images;
    }

    static final class Client extends Row {
        String client_name = "";
        String email = "";
        String phone = "";
        String address_1 = "";
        String address_2 = "";
        String description = "";
    }

    static final class Product extends Row {
        String product_name = "";
        String product_tag = "";
        double price;
        String description = "";
    }

    static final class Tax extends Row {
        String tax_name = "";
        String tax_tag = "";
        double rate;
    }

    static final class Term extends Row {
        String detail = "";
        long termConditionCreationDate;
    }

    static final class Shipping extends Row {
        double shipping_amount;
        long shippingFeeCreationDate;
    }

    static final class Signature extends Row {
        String images;
    }

    static final class Currency extends Row {
        String abbreviation = "";
        String currency = "";
        String symbol = "";
        int mDefault;
    }

    static final class Item extends Row {
        int invoice_id;
        String item_name = "";
        double price;
        double quantity;
        double amount;
        double discount;
        int discount_type;
        String description = "";
        double tax_rate;
        int is_copy_to_product;
    }

    static final class PaymentMethod extends Row {
        int type;
        String category = "";
        String method = "";
        String bank = "";
        String paypal = "";
    }

    static final class Payment extends Row {
        int invoice_id;
        long date;
        double amount;
        int payment_method;
        String note = "";
        String cheque_no = "";
    }

    /** One table for invoices and estimates; the *_detail objects are resolved at read time. */
    static final class Invoice extends Row {
        int is_estimate;
        int is_draft = 1;
        int currency_id = 110;
        int currency_type = 1;
        String invoice_number = "";
        String creation_date = "";
        String due_date = "";
        String due_term = "";
        int due_term_tag;
        String note = "";
        String is_company_visible = "1";
        String po_box = "";
        int mark_as;
        int company_id;
        int client_id;
        int tax_id;
        int shipping_id;
        int signature_id;
        int term_and_condition_id;
        double discount;
        int discount_type;
        double discounted_percentage_price;
        double total_amount;
        double total_tax;
        double paid_amount;
        double balance_due;
    }

    /** A payment method selected on an invoice. */
    static final class Pivot {
        int pivot_id;
        int invoice_id;
        int payment_method_id;
    }

    /** A selection row as PaymentMethodF reads it (ResponseSelectionPaymentMethod). */
    static final class SelectionRow {
        int pivot_id;
        int invoice_id;
        int payment_method_id;
        PaymentMethod invoice_payment_methods;
    }

    static final class Template {
        String image_name;
        String download_url;
    }
}
