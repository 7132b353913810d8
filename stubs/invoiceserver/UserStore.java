// Stand-in for the app's REST server (in-memory, for tests and local runs).
// One signed-in user's data: the tables and their id counters.
package invoiceserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

final class UserStore {

    final Models.User user;
    final List<Models.Company> companies = new ArrayList<>();
    final List<Models.Client> clients = new ArrayList<>();
    final List<Models.Product> products = new ArrayList<>();
    final List<Models.Tax> taxes = new ArrayList<>();
    final List<Models.Term> terms = new ArrayList<>();
    final List<Models.Shipping> shippings = new ArrayList<>();
    final List<Models.Signature> signatures = new ArrayList<>();
    final List<Models.Invoice> invoices = new ArrayList<>();
    final List<Models.Item> items = new ArrayList<>();
    final List<Models.Payment> payments = new ArrayList<>();
    final List<Models.PaymentMethod> paymentMethods = new ArrayList<>();
    final List<Models.Pivot> pivots = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();

    UserStore(Models.User user) {
        this.user = user;
        String[] labels = {"Bank", "PayPal", "Credit Card", "Check", "Cash"};
        for (int i = 0; i < labels.length; i++) {
            Models.PaymentMethod method = new Models.PaymentMethod();
            method.id = nextId("paymentMethods");
            method.type = i + 1;
            method.category = labels[i];
            method.method = labels[i];
            paymentMethods.add(method);
        }
    }

    /** Ids start at 1, one counter per table (0 means "none" to the app). */
    int nextId(String table) {
        return counters.merge(table, 1, Integer::sum);
    }

    /** Next INV-0001 / EST-0001 style number; never reused. */
    String nextNumber(int isEstimate) {
        String kind = isEstimate == 1 ? "EST" : "INV";
        return String.format("%s-%04d", kind, nextId(kind));
    }

    static <T extends Models.Row> T find(List<T> rows, int id) {
        for (T row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    /** The records of {@code all} whose invoice id, read by {@code invoiceIdOf}, is {@code invoiceId}. */
    private static <T> List<T> ofInvoice(List<T> all, ToIntFunction<T> invoiceIdOf, int invoiceId) {
        List<T> result = new ArrayList<>();
        for (T record : all) {
            if (invoiceIdOf.applyAsInt(record) == invoiceId) {
                result.add(record);
            }
        }
        return result;
    }

    List<Models.Item> itemsOf(int invoiceId) {
        return ofInvoice(items, item -> item.invoice_id, invoiceId);
    }

    List<Models.Pivot> pivotsOf(int invoiceId) {
        return ofInvoice(pivots, pivot -> pivot.invoice_id, invoiceId);
    }

    List<Models.Payment> paymentsOf(int invoiceId) {
        return ofInvoice(payments, payment -> payment.invoice_id, invoiceId);
    }

    /** Selects a method on an invoice; an existing pair is reused. */
    void select(int invoiceId, int methodId) {
        for (Models.Pivot pivot : pivots) {
            if (pivot.invoice_id == invoiceId && pivot.payment_method_id == methodId) {
                return;
            }
        }
        Models.Pivot pivot = new Models.Pivot();
        pivot.pivot_id = nextId("pivots");
        pivot.invoice_id = invoiceId;
        pivot.payment_method_id = methodId;
        pivots.add(pivot);
    }

    int count(int isEstimate) {
        int n = 0;
        for (Models.Invoice invoice : invoices) {
            if (invoice.is_estimate == isEstimate) {
                n++;
            }
        }
        return n;
    }
}
