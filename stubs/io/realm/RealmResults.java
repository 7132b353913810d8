// Stand-in for Realm's io.realm.RealmResults (see Realm.java): the live result of a query. It is a
// plain ArrayList (the app's list adapters take ArrayList), run again after every write transaction
// while it is reachable; its change listeners are then called on the main looper.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query, boolean async) {
        this.query = query;
        super.addAll(query.run());
        Realm.register(this);
        if (async) {
            Realm.postToMainLooper(this::notifyListeners);
        }
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    /** The sum of a numeric field over the results (0 when empty). */
    public Number sum(String fieldName) {
        // Always a Double here, unlike Realm, which gives a Long for an integer field.
        double sum = 0;
        for (E e : this) {
            Object v = Realm.readPath(e, fieldName);
            if (v instanceof Number) sum += ((Number) v).doubleValue();
        }
        return sum;
    }

    void refreshAndNotify() {
        List<E> found = query.run();
        super.clear();
        super.addAll(found);
        if (!listeners.isEmpty()) Realm.postToMainLooper(this::notifyListeners);
    }

    private void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }
}
