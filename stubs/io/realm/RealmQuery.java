// Stand-in for Realm's io.realm.RealmQuery (see Realm.java): the conditions the older screens use,
// evaluated by reflection on the stored objects. Conditions are joined by AND; or() joins the next
// condition by OR, and AND binds tighter than OR, as in Realm's query language; beginGroup() and
// endGroup() bracket conditions that count as one.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

public class RealmQuery<E> {
    interface Condition {
        boolean matches(Object object);
    }

    private final Class<E> clazz;
    /** OR of groups, each group an AND of conditions. */
    private List<List<Condition>> groups = new ArrayList<>();
    /** The enclosing conditions of each open beginGroup(). */
    private final Deque<List<List<Condition>>> outer = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Condition condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private void checkField(String fieldName) {
        // Only the first segment of a dotted path is checked here; Realm rejects an unknown field
        // anywhere in the path.
        String first = fieldName.split("\\.")[0];
        Realm.field(clazz, first);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        checkField(fieldName);
        return add(o -> {
            Object v = Realm.readPath(o, fieldName);
            // A non-string field matches by its toString() here, whereas Realm rejects a String
            // value for such a field.
            if (v == null || value == null) return v == value;
            return v.toString().equals(value);
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        checkField(fieldName);
        return add(o -> Realm.equal(Realm.readPath(o, fieldName), value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        checkField(fieldName);
        return add(o -> {
            Object v = Realm.readPath(o, fieldName);
            if (v == null || value == null) return false;
            return casing == Case.INSENSITIVE
                    ? v.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : v.toString().contains(value);
        });
    }

    /** Inclusive on both ends. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        checkField(fieldName);
        return add(o -> {
            Object v = Realm.readPath(o, fieldName);
            if (!(v instanceof Number)) return false;
            long n = ((Number) v).longValue();
            return n >= from && n <= to;
        });
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        outer.push(groups);
        groups = new ArrayList<>();
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Condition>> inner = groups;
        groups = outer.pop();
        return add(o -> matches(inner, o));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        checkField(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** The largest value of a numeric field, or null when nothing matches. */
    public Number max(String fieldName) {
        checkField(fieldName);
        Number max = null;
        for (E e : run()) {
            Object v = Realm.readPath(e, fieldName);
            if (v instanceof Number && (max == null || ((Number) v).doubleValue() > max.doubleValue())) {
                max = (Number) v;
            }
        }
        return max;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    /**
     * The query runs at once; as with Realm's asynchronous queries, the change listeners are
     * called once it has "loaded" (on the main looper), and again after each change.
     */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(this, true);
    }

    List<E> run() {
        List<E> found = new ArrayList<>();
        for (Object o : Realm.table(clazz)) {
            if (matches(groups, o)) found.add(clazz.cast(o));
        }
        if (sortField != null) {
            Comparator<E> comparator = (a, b) -> compare(Realm.readPath(a, sortField), Realm.readPath(b, sortField));
            Collections.sort(found, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return found;
    }

    private static boolean matches(List<List<Condition>> groups, Object o) {
        for (List<Condition> group : groups) {
            boolean all = true;
            for (Condition c : group) {
                if (!c.matches(o)) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        return a.toString().compareTo(b.toString());
    }
}
