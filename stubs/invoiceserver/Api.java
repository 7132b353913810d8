// Stand-in for the app's REST server (in-memory, for tests and local runs).
// The endpoints of the app's ApiInterface that the app calls, working on the users' stores.
package invoiceserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Api {

    /** One request to an api/ path, with the signed-in user's store (null before sign-in). */
    static final class Request {
        String method;
        String resource;
        Integer id;
        Map<String, String> query;
        String contentType;
        byte[] body;
        UserStore store;
    }

    static final int TEMPLATE_COUNT = 3;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<Integer, UserStore> stores = new HashMap<>();
    final Map<String, UserStore> tokens = new HashMap<>();
    final List<Models.Currency> currencies = currencyList();
    /** Uploaded and generated files by their path under images/. */
    final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;
    private int nextFile = 1;

    /** The store that owns this token, or null when it is unknown or superseded. */
    UserStore byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    Object handle(Request r) {
        UserStore s = r.store;
        String route = r.method + " " + r.resource + (r.id != null ? "/{id}" : "");
        switch (route) {
            case "GET user_profile":
                return ok("User profile", s.user);
            case "POST user_profile":
                return updateProfile(s, Body.parse(r.body));

            case "GET signatures":
                return ok("Signatures", s.signatures);
            case "POST signatures":
                return postSignature(s, r);
            case "DELETE signatures/{id}":
                Models.Signature signature = remove(s.signatures, r.id, "Signature");
                files.remove("signature/" + signature.images);
                return deleted();

            case "GET products":
                return ok("Products", s.products);
            case "POST products":
            case "POST products/{id}":
                return postProduct(s, r.id, Body.parse(r.body));
            case "DELETE products/{id}":
                remove(s.products, r.id, "Product");
                return deleted();

            case "GET taxes":
                return ok("Taxes", s.taxes);
            case "POST taxes":
                return postTax(s, Body.parse(r.body));
            case "DELETE taxes/{id}":
                remove(s.taxes, r.id, "Tax");
                return deleted();

            case "GET clients":
                return counted("Clients", s.clients);
            case "POST clients":
            case "POST clients/{id}":
                return postClient(s, r.id, Body.parse(r.body));
            case "DELETE clients/{id}":
                remove(s.clients, r.id, "Client");
                return deleted();

            case "GET companies":
                return counted("Companies", s.companies);
            case "POST companies":
            case "POST companies/{id}":
                return postCompany(s, r);
            case "DELETE companies/{id}":
                Models.Company company = remove(s.companies, r.id, "Company");
                files.remove("company/" + company.images);
                return deleted();

            case "GET term_and_conditions":
                return ok("Terms and conditions", s.terms);
            case "POST term_and_conditions":
                return postTerm(s, Body.parse(r.body));
            case "DELETE term_and_conditions/{id}":
                remove(s.terms, r.id, "Term and condition");
                return deleted();

            case "GET shippings":
                return ok("Shippings", s.shippings);
            case "POST shippings":
                return postShipping(s, Body.parse(r.body));
            case "DELETE shippings/{id}":
                remove(s.shippings, r.id, "Shipping");
                return deleted();

            case "GET currencies":
                return ok("Currencies", currencies);

            case "GET invoices":
                return listInvoices(s, r.query);
            case "POST invoices":
                return createInvoice(s, intParam(r.query, "is_estimate", 0), Body.parse(r.body));
            case "POST invoices/{id}":
                return updateInvoice(s, r.id, Body.parse(r.body));
            case "DELETE invoices/{id}":
                return deleteInvoice(s, r.id);
            case "POST duplicate":
                return duplicate(s, Body.parse(r.body));

            case "POST invoiceitems":
            case "POST invoiceitems/{id}":
                return postItem(s, r.id, Body.parse(r.body));
            case "DELETE invoiceitems/{id}":
                remove(s.items, r.id, "Invoice item");
                return deleted();

            case "GET paymentMethods":
                return ok("Payment methods", s.paymentMethods);
            case "POST paymentMethods":
            case "POST paymentMethods/{id}":
                return postPaymentMethod(s, r.id, Body.parse(r.body));
            case "DELETE paymentMethods/{id}":
                remove(s.paymentMethods, r.id, "Payment method");
                s.pivots.removeIf(p -> p.payment_method_id == r.id);
                return deleted();

            case "POST invoicepaymentmethods":
                return selectPaymentMethod(s, Body.parse(r.body));
            case "DELETE invoicepaymentmethods/{id}":
                return unselectPaymentMethod(s, r.id);

            case "GET payments":
                return listPayments(s, r.query);
            case "POST payments":
                return postPayment(s, Body.parse(r.body));
            case "DELETE payments/{id}":
                remove(s.payments, r.id, "Payment");
                return deleted();

            case "POST getTemplates":
                return templates(s, Body.parse(r.body));

            default:
                throw ApiError.notFound("Endpoint " + r.method + " api/" + r.resource);
        }
    }

    // ---------------------------------------------------------------- envelopes

    JsonObject ok(String message, Object data) {
        JsonObject o = general(message);
        o.add("data", gson.toJsonTree(data));
        return o;
    }

    private JsonObject counted(String message, List<?> rows) {
        JsonObject o = ok(message, rows);
        o.addProperty("total_count", rows.size());
        return o;
    }

    private JsonObject general(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject deleted() {
        return general("Deleted");
    }

    private static <T extends Models.Row> T existing(List<T> rows, int id, String what) {
        T row = UserStore.find(rows, id);
        if (row == null) {
            throw ApiError.notFound(what);
        }
        return row;
    }

    private static <T extends Models.Row> T remove(List<T> rows, int id, String what) {
        T row = existing(rows, id, what);
        rows.remove(row);
        return row;
    }

    private static String required(Body b, String key) {
        String value = b.str(key, "").trim();
        if (value.isEmpty()) {
            throw ApiError.invalid(key + " is required");
        }
        return value;
    }

    private static int intParam(Map<String, String> query, String key, int otherwise) {
        String value = query.getOrDefault(key, "").trim();
        if (value.isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiError.invalid(key + " must be a number");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // ---------------------------------------------------------------- users

    /** api/sign-data: finds or creates the user and issues a token that supersedes older ones. */
    JsonObject signIn(Body b) {
        String googleId = b.str("google_id", "");
        String email = b.str("email", "");
        if (googleId.isEmpty() && email.isEmpty()) {
            throw ApiError.invalid("google_id or email is required");
        }
        UserStore store = findUser(googleId, email);
        if (store == null) {
            Models.User user = new Models.User();
            user.id = nextUserId++;
            user.google_id = googleId;
            user.name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            user.last_creation_date = String.valueOf(System.currentTimeMillis());
            user.created_at = now();
            user.updated_at = user.created_at;
            store = new UserStore(user);
            stores.put(user.id, store);
        }
        Models.User user = store.user;
        user.email = pick(b, "email", user.email);
        user.fcm_token = pick(b, "fcm_token", user.fcm_token);
        user.os = pick(b, "os", user.os);
        user.is_google = pick(b, "is_google", user.is_google);
        tokens.remove(user.token);
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        user.token = HexFormat.of().formatHex(bytes);
        tokens.put(user.token, store);
        return ok("Signed in", user);
    }

    /**
     * The user with this google_id (one at most: a user is only made when none matches), else the
     * first with this email, case ignored; an empty value matches no one.
     */
    private UserStore findUser(String googleId, String email) {
        for (UserStore candidate : stores.values()) {
            if (!googleId.isEmpty() && googleId.equals(candidate.user.google_id)) {
                return candidate;
            }
        }
        for (UserStore candidate : stores.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(candidate.user.email)) {
                return candidate;
            }
        }
        return null;
    }

    /** Partial update: empty strings mean "not sent"; limits, id and token stay the server's. */
    private JsonObject updateProfile(UserStore s, Body b) {
        Models.User user = s.user;
        user.status = pick(b, "status", user.status);
        user.subscription_device = pick(b, "subscription_device", user.subscription_device);
        user.plan = pick(b, "plan", user.plan);
        user.fcm_token = pick(b, "fcm_token", user.fcm_token);
        user.name = pick(b, "name", user.name);
        user.os = pick(b, "os", user.os);
        if (b.integer("limit", -1) >= 0) {
            user.limit = b.integer("limit", 0);
        }
        if (b.integer("estimate_limit", -1) >= 0) {
            user.estimate_limit = b.integer("estimate_limit", 0);
        }
        if (b.str("last_creation_date", "").matches("\\d+")) {
            user.last_creation_date = b.str("last_creation_date", "");
        }
        user.updated_at = now();
        return ok("Profile updated", user);
    }

    /** The body's value when it is sent and not empty, else the current one. */
    private static String pick(Body b, String key, String current) {
        String value = b.str(key, "");
        return value.isEmpty() ? current : value;
    }

    // ---------------------------------------------------------------- catalogues

    private JsonObject postClient(UserStore s, Integer id, Body b) {
        Models.Client c = id == null ? new Models.Client() : existing(s.clients, id, "Client");
        c.client_name = required(b, "client_name");
        c.email = b.str("email", "");
        c.phone = b.str("phone", "");
        c.address_1 = b.str("address_1", "");
        c.address_2 = b.str("address_2", "");
        c.description = b.str("description", "");
        if (id == null) {
            c.id = s.nextId("clients");
            s.clients.add(c);
        }
        return counted("Client saved", s.clients);
    }

    private JsonObject postCompany(UserStore s, Request r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r.contentType, r.body);
        Models.Company c = r.id == null ? new Models.Company() : existing(s.companies, r.id, "Company");
        String name = text(parts, "business_name").trim();
        if (name.isEmpty()) {
            throw ApiError.invalid("business_name is required");
        }
        c.business_name = name;
        c.email = text(parts, "email");
        c.phone = text(parts, "phone");
        c.address_1 = text(parts, "address_1");
        c.address_2 = text(parts, "address_2");
        c.website_url = text(parts, "website_url");
        Multipart.Part logo = parts.get("images");
        if (logo != null && logo.data.length > 0) {
            files.remove("company/" + c.images);
            c.images = saveFile("company", logo);
        }
        if (r.id == null) {
            c.id = s.nextId("companies");
            s.companies.add(c);
        }
        return counted("Company saved", s.companies);
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part part = parts.get(name);
        return part == null ? "" : part.text();
    }

    private JsonObject postSignature(UserStore s, Request r) {
        Multipart.Part image = Multipart.parse(r.contentType, r.body).get("images");
        if (image == null || image.data.length == 0) {
            throw ApiError.invalid("images is required");
        }
        Models.Signature signature = new Models.Signature();
        signature.id = s.nextId("signatures");
        signature.images = saveFile("signature", image);
        s.signatures.add(signature);
        return ok("Signature saved", s.signatures);
    }

    /** Keeps the bytes under images/folder/ and returns the stored file name. */
    private String saveFile(String folder, Multipart.Part part) {
        String name = System.currentTimeMillis() + "_" + nextFile++ + (isPng(part.data) ? ".png" : ".jpg");
        files.put(folder + "/" + name, part.data);
        return name;
    }

    /** Whether the bytes start with the PNG signature (its "PNG" letters are enough here). */
    static boolean isPng(byte[] data) {
        return data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
    }

    private JsonObject postProduct(UserStore s, Integer id, Body b) {
        Models.Product p = id == null ? new Models.Product() : existing(s.products, id, "Product");
        p.product_name = required(b, "product_name");
        p.product_tag = pick(b, "product_tag", p.product_name);
        p.price = b.num("price", 0);
        p.description = b.str("description", "");
        if (id == null) {
            p.id = s.nextId("products");
            s.products.add(p);
        }
        return ok("Product saved", s.products);
    }

    private JsonObject postTax(UserStore s, Body b) {
        Models.Tax t = new Models.Tax();
        t.tax_name = required(b, "tax_name");
        t.tax_tag = pick(b, "tax_tag", t.tax_name);
        t.rate = b.num("rate", 0);
        t.id = s.nextId("taxes");
        s.taxes.add(t);
        return ok("Tax saved", s.taxes);
    }

    private JsonObject postTerm(UserStore s, Body b) {
        Models.Term t = new Models.Term();
        t.detail = required(b, "detail");
        t.termConditionCreationDate = b.number("termConditionCreationDate", System.currentTimeMillis());
        t.id = s.nextId("terms");
        s.terms.add(t);
        return ok("Term and condition saved", s.terms);
    }

    private JsonObject postShipping(UserStore s, Body b) {
        Models.Shipping f = new Models.Shipping();
        f.shipping_amount = b.num("shipping_amount", 0);
        f.shippingFeeCreationDate = b.number("shippingFeeCreationDate", System.currentTimeMillis());
        f.id = s.nextId("shippings");
        s.shippings.add(f);
        return ok("Shipping saved", s.shippings);
    }

    /** The JDK's currencies by code, numbered from 1, with USD at id 110 as the app's default. */
    private static List<Models.Currency> currencyList() {
        TreeMap<String, java.util.Currency> byCode = new TreeMap<>();
        for (java.util.Currency c : java.util.Currency.getAvailableCurrencies()) {
            byCode.put(c.getCurrencyCode(), c);
        }
        java.util.Currency usd = byCode.remove("USD");
        List<java.util.Currency> ordered = new ArrayList<>(byCode.values());
        ordered.add(Math.min(109, ordered.size()), usd);
        List<Models.Currency> result = new ArrayList<>();
        for (java.util.Currency c : ordered) {
            Models.Currency item = new Models.Currency();
            item.id = result.size() + 1;
            item.abbreviation = c.getCurrencyCode();
            item.currency = c.getDisplayName(Locale.ENGLISH);
            item.symbol = c.getSymbol(Locale.US);
            item.mDefault = c == usd ? 1 : 0;
            result.add(item);
        }
        return result;
    }

    // ---------------------------------------------------------------- invoices and estimates

    /** The invoice as the app reads it: every *_detail resolved from its id, items and selected methods joined. */
    JsonObject expand(UserStore s, Models.Invoice inv) {
        JsonObject o = gson.toJsonTree(inv).getAsJsonObject();
        o.add("currency_detail", gson.toJsonTree(UserStore.find(currencies, inv.currency_id)));
        o.add("company_detail", gson.toJsonTree(UserStore.find(s.companies, inv.company_id)));
        o.add("client_detail", gson.toJsonTree(UserStore.find(s.clients, inv.client_id)));
        o.add("tax_detail", gson.toJsonTree(UserStore.find(s.taxes, inv.tax_id)));
        o.add("shipping_detail", gson.toJsonTree(UserStore.find(s.shippings, inv.shipping_id)));
        o.add("signature_detail", gson.toJsonTree(UserStore.find(s.signatures, inv.signature_id)));
        o.add("term_and_condition_detail", gson.toJsonTree(UserStore.find(s.terms, inv.term_and_condition_id)));
        o.add("invoice_items", gson.toJsonTree(s.itemsOf(inv.id)));
        JsonArray methods = new JsonArray();
        for (Models.Pivot pivot : s.pivotsOf(inv.id)) {
            // the method's own keys plus its pivot_id, as InvoicePaymentMethod reads them
            JsonObject m = gson.toJsonTree(UserStore.find(s.paymentMethods, pivot.payment_method_id)).getAsJsonObject();
            m.addProperty("pivot_id", pivot.pivot_id);
            methods.add(m);
        }
        o.add("invoice_payment_methods", methods);
        return o;
    }

    /** Copies the scalar fields the app sends; a field the body leaves out keeps its value. */
    private static void apply(Models.Invoice inv, Body b) {
        inv.is_draft = b.integer("is_draft", inv.is_draft);
        inv.currency_id = b.integer("currency_id", inv.currency_id);
        inv.currency_type = b.integer("currency_type", inv.currency_type);
        inv.invoice_number = pick(b, "invoice_number", inv.invoice_number);
        inv.creation_date = b.str("creation_date", inv.creation_date);
        inv.due_date = b.str("due_date", inv.due_date);
        inv.due_term = b.str("due_term", inv.due_term);
        inv.due_term_tag = b.integer("due_term_tag", inv.due_term_tag);
        inv.note = b.str("note", inv.note);
        inv.is_company_visible = b.str("is_company_visible", inv.is_company_visible);
        inv.po_box = b.str("po_box", inv.po_box);
        inv.mark_as = b.integer("mark_as", inv.mark_as);
        inv.company_id = b.integer("company_id", inv.company_id);
        inv.client_id = b.integer("client_id", inv.client_id);
        inv.tax_id = b.integer("tax_id", inv.tax_id);
        inv.shipping_id = b.integer("shipping_id", inv.shipping_id);
        inv.signature_id = b.integer("signature_id", inv.signature_id);
        inv.term_and_condition_id = b.integer("term_and_condition_id", inv.term_and_condition_id);
        inv.discount = b.num("discount", inv.discount);
        inv.discount_type = b.integer("discount_type", inv.discount_type);
        inv.discounted_percentage_price = b.num("discounted_percentage_price", inv.discounted_percentage_price);
        inv.total_amount = b.num("total_amount", inv.total_amount);
        inv.total_tax = b.num("total_tax", inv.total_tax);
        inv.paid_amount = b.num("paid_amount", inv.paid_amount);
        inv.balance_due = b.num("balance_due", inv.balance_due);
    }

    private JsonObject listInvoices(UserStore s, Map<String, String> q) {
        // -1: that filter is not sent or empty (kinds, statuses and ids are never negative)
        int kind = intParam(q, "is_estimate", -1);
        int status = intParam(q, "status", -1);
        int client = intParam(q, "clientId", -1);
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        boolean byDueDate = "due_date".equals(q.get("dateType"));
        String start = q.getOrDefault("start_date", "");
        String end = q.getOrDefault("end_date", "");
        JsonArray data = new JsonArray();
        for (int i = s.invoices.size() - 1; i >= 0; i--) {
            Models.Invoice inv = s.invoices.get(i);
            String date = byDueDate ? inv.due_date : inv.creation_date;
            if (kind >= 0 && inv.is_estimate != kind
                    || status >= 0 && inv.mark_as != status
                    || client >= 0 && inv.client_id != client
                    || !start.isEmpty() && date.compareTo(start) < 0
                    || !end.isEmpty() && date.compareTo(end) > 0
                    || !search.isEmpty() && !matches(s, inv, search)) {
                continue;
            }
            data.add(expand(s, inv));
        }
        JsonObject o = ok("Invoices", data);
        o.addProperty("created_invoice_count", s.count(0));
        o.addProperty("created_estimation_count", s.count(1));
        return o;
    }

    private static boolean matches(UserStore s, Models.Invoice inv, String search) {
        Models.Client client = UserStore.find(s.clients, inv.client_id);
        Models.Company company = UserStore.find(s.companies, inv.company_id);
        return inv.invoice_number.toLowerCase(Locale.ROOT).contains(search)
                || client != null && client.client_name.toLowerCase(Locale.ROOT).contains(search)
                || company != null && company.business_name.toLowerCase(Locale.ROOT).contains(search);
    }

    /**
     * A new draft gets an id and, when the body has none, the next number. Items and selected
     * methods in the body (an estimate being made an invoice) are copied onto the new record.
     */
    private JsonObject createInvoice(UserStore s, int isEstimate, Body b) {
        Models.Invoice inv = new Models.Invoice();
        inv.is_estimate = isEstimate == 1 ? 1 : 0;
        apply(inv, b);
        inv.id = s.nextId("invoices");
        if (inv.invoice_number.isEmpty()) {
            inv.invoice_number = s.nextNumber(inv.is_estimate);
        }
        s.invoices.add(inv);
        for (Body itemBody : b.list("invoice_items")) {
            addItem(s, inv.id, itemBody);
        }
        for (Body method : b.list("invoice_payment_methods")) {
            if (UserStore.find(s.paymentMethods, method.integer("id", 0)) != null) {
                s.select(inv.id, method.integer("id", 0));
            }
        }
        return ok(inv.is_estimate == 1 ? "Estimate created" : "Invoice created", expand(s, inv));
    }

    /** Items and payment methods have their own endpoints, so the body's lists are not read here. */
    private JsonObject updateInvoice(UserStore s, int id, Body b) {
        Models.Invoice inv = existing(s.invoices, id, "Invoice");
        apply(inv, b);
        return ok("Invoice updated", expand(s, inv));
    }

    private JsonObject deleteInvoice(UserStore s, int id) {
        remove(s.invoices, id, "Invoice");
        s.items.removeIf(item -> item.invoice_id == id);
        s.payments.removeIf(payment -> payment.invoice_id == id);
        s.pivots.removeIf(pivot -> pivot.invoice_id == id);
        return deleted();
    }

    /** Same kind, fields, items and selected methods; a new number, no payments, status reset. */
    private JsonObject duplicate(UserStore s, Body b) {
        Models.Invoice source = existing(s.invoices, b.integer("invoiceId", 0), "Invoice");
        Models.Invoice copy = gson.fromJson(gson.toJson(source), Models.Invoice.class);
        copy.id = s.nextId("invoices");
        copy.invoice_number = s.nextNumber(copy.is_estimate);
        copy.mark_as = copy.is_estimate == 1 ? 2 : 0;
        copy.paid_amount = 0;
        copy.balance_due = copy.total_amount;
        s.invoices.add(copy);
        for (Models.Item item : s.itemsOf(source.id)) {
            Models.Item itemCopy = gson.fromJson(gson.toJson(item), Models.Item.class);
            itemCopy.id = s.nextId("items");
            itemCopy.invoice_id = copy.id;
            s.items.add(itemCopy);
        }
        for (Models.Pivot pivot : s.pivotsOf(source.id)) {
            s.select(copy.id, pivot.payment_method_id);
        }
        return ok("Duplicated", expand(s, copy));
    }

    // ---------------------------------------------------------------- items and payments

    private static void fillItem(Models.Item item, Body b) {
        item.item_name = b.str("item_name", "");
        item.price = b.num("price", 0);
        item.quantity = b.num("quantity", 0);
        item.amount = b.num("amount", 0);
        item.discount = b.num("discount", 0);
        item.discount_type = b.integer("discount_type", 0);
        item.description = b.str("description", "");
        item.tax_rate = b.num("tax_rate", 0);
        item.is_copy_to_product = b.integer("is_copy_to_product", 0);
    }

    private static Models.Item addItem(UserStore s, int invoiceId, Body b) {
        Models.Item item = new Models.Item();
        fillItem(item, b);
        item.id = s.nextId("items");
        item.invoice_id = invoiceId;
        s.items.add(item);
        return item;
    }

    /** A new item with is_copy_to_product 1 is also kept as a product. */
    private JsonObject postItem(UserStore s, Integer id, Body b) {
        required(b, "item_name");
        if (id != null) {
            fillItem(existing(s.items, id, "Invoice item"), b);
            return general("Item updated");
        }
        Models.Invoice inv = existing(s.invoices, b.integer("invoice_id", 0), "Invoice");
        Models.Item item = addItem(s, inv.id, b);
        if (item.is_copy_to_product == 1) {
            Models.Product product = new Models.Product();
            product.id = s.nextId("products");
            product.product_name = item.item_name;
            product.product_tag = item.item_name;
            product.price = item.price;
            product.description = item.description;
            s.products.add(product);
        }
        return general("Item added");
    }

    private JsonObject listPayments(UserStore s, Map<String, String> q) {
        Models.Invoice inv = existing(s.invoices, intParam(q, "invoiceId", 0), "Invoice");
        return ok("Payments", s.paymentsOf(inv.id));
    }

    private JsonObject postPayment(UserStore s, Body b) {
        Models.Invoice inv = existing(s.invoices, b.integer("invoice_id", 0), "Invoice");
        Models.Payment p = new Models.Payment();
        if (!b.has("amount")) {
            throw ApiError.invalid("amount is required");
        }
        p.amount = b.num("amount", 0);
        p.id = s.nextId("payments");
        p.invoice_id = inv.id;
        p.date = b.number("date", System.currentTimeMillis());
        p.payment_method = b.integer("payment_method", 0);
        p.note = b.str("note", "");
        p.cheque_no = b.str("cheque_no", "");
        s.payments.add(p);
        return general("Payment added");
    }

    // ---------------------------------------------------------------- payment methods

    private JsonObject postPaymentMethod(UserStore s, Integer id, Body b) {
        Models.PaymentMethod m = id == null ? new Models.PaymentMethod() : existing(s.paymentMethods, id, "Payment method");
        m.type = b.integer("type", id == null ? 7 : m.type);
        m.category = b.str("category", m.category);
        m.method = b.str("method", m.method);
        m.bank = b.str("bank", m.bank);
        m.paypal = b.str("paypal", m.paypal);
        if (m.type == 7 && m.method.trim().isEmpty()) {
            throw ApiError.invalid("method is required");
        }
        if (id == null) {
            m.id = s.nextId("paymentMethods");
            s.paymentMethods.add(m);
        }
        return general("Payment method saved");
    }

    private JsonObject selectPaymentMethod(UserStore s, Body b) {
        Models.Invoice inv = existing(s.invoices, b.integer("invoice_id", 0), "Invoice");
        Models.PaymentMethod m = existing(s.paymentMethods, b.integer("payment_method_id", 0), "Payment method");
        s.select(inv.id, m.id);
        return selection(s, inv.id);
    }

    private JsonObject unselectPaymentMethod(UserStore s, int pivotId) {
        for (Models.Pivot pivot : s.pivots) {
            if (pivot.pivot_id == pivotId) {
                s.pivots.remove(pivot);
                return selection(s, pivot.invoice_id);
            }
        }
        throw ApiError.notFound("Selected payment method");
    }

    /** Every method now selected on the invoice, as PaymentMethodF rebuilds the invoice's list from it. */
    private JsonObject selection(UserStore s, int invoiceId) {
        List<Models.SelectionRow> rows = new ArrayList<>();
        for (Models.Pivot pivot : s.pivotsOf(invoiceId)) {
            Models.SelectionRow row = new Models.SelectionRow();
            row.pivot_id = pivot.pivot_id;
            row.invoice_id = pivot.invoice_id;
            row.payment_method_id = pivot.payment_method_id;
            row.invoice_payment_methods = UserStore.find(s.paymentMethods, pivot.payment_method_id);
            rows.add(row);
        }
        return ok("Selected payment methods", rows);
    }

    // ---------------------------------------------------------------- templates

    /** The app loads BASE_URL + "api/" + download_url + language, so download_url ends with "lang=". */
    private JsonObject templates(UserStore s, Body b) {
        Models.Invoice inv = existing(s.invoices, b.integer("invoiceId", 0), "Invoice");
        List<Models.Template> result = new ArrayList<>();
        for (int t = 1; t <= TEMPLATE_COUNT; t++) {
            Models.Template template = new Models.Template();
            template.image_name = "templates/template" + t + ".png";
            template.download_url = "invoice-template?invoiceId=" + inv.id + "&templateId=" + t
                    + "&userId=" + s.user.id + "&lang=";
            result.add(template);
        }
        return ok("Templates", result);
    }

    /** api/invoice-template: the page the WebView renders (no auth header is sent there). */
    String templatePage(Map<String, String> q) {
        UserStore s = stores.get(intParam(q, "userId", 0));
        Models.Invoice inv = s == null ? null : UserStore.find(s.invoices, intParam(q, "invoiceId", 0));
        int templateId = intParam(q, "templateId", 1);
        if (inv == null || templateId < 1 || templateId > TEMPLATE_COUNT) {
            throw ApiError.notFound("Invoice template");
        }
        return TemplatePage.render(s, inv, UserStore.find(currencies, inv.currency_id), templateId);
    }
}
