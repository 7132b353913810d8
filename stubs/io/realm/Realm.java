// Stand-in for Realm (io.realm.Realm, realm-android-library), whose native database does not run on
// the JVM. A plain in-memory store for what the older, Realm-based screens call: getDefaultInstance,
// where, executeTransaction, copyToRealmOrUpdate, close; queries are in RealmQuery, live results in
// RealmResults. The stored models are the app's plain classes (realm/*), read and written by
// reflection on their fields. One store per process, shared by every instance, as Realm's default
// file is; objects are kept as given (the stored instance is the "managed" object).
// Primary key: the field annotated @io.realm.annotations.PrimaryKey, else the model's "id" field.
// Writes need a transaction, as in Realm; after each transaction every live RealmResults is run
// again and its change listeners are called on the main looper, as Realm notifies.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {
    private static final Realm INSTANCE = new Realm();
    private static final Map<Class<?>, List<Object>> TABLES = new LinkedHashMap<>();
    private static final List<WeakReference<RealmResults<?>>> LIVE_RESULTS = new ArrayList<>();
    private static boolean inTransaction;

    private Realm() {}

    /** Realm keeps one instance per thread with a reference count; here one shared instance. */
    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        // The flag is shared by all threads, so a transaction started on another thread also
        // throws here, where Realm would wait for the running one to end.
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
        // A throw from the transaction leaves its changes in the store, unlike Realm, which
        // cancels the transaction and rolls them back.
        try {
            transaction.execute(this);
        } finally {
            inTransaction = false;
        }
        refreshLiveResults();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Inserts the object, or, when an object with the same primary key is stored, copies the given
     * object's fields onto it; returns the stored object.
     */
    public <E> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        List<Object> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        Object keyValue = read(object, key);
        for (Object stored : table) {
            if (stored == object) return object;
            if (equal(read(stored, key), keyValue)) {
                // Linked objects and lists are shared by reference, not copied into the store as
                // Realm copies them.
                copyFields(object, stored);
                @SuppressWarnings("unchecked") E managed = (E) stored;
                return managed;
            }
        }
        table.add(object);
        return object;
    }

    /** Realm's reference count is never balanced by the callers; the store stays open. */
    @Override
    public void close() {
    }

    // --- used by RealmQuery, RealmResults and RealmObject ---

    static List<Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    static Iterable<Class<?>> storedClasses() {
        return TABLES.keySet();
    }

    static void remove(Object object) {
        checkInTransaction();
        List<Object> table = table(object.getClass());
        for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
                return;
            }
        }
        throw new IllegalStateException("This object is not stored in Realm.");
    }

    static void register(RealmResults<?> results) {
        LIVE_RESULTS.add(new WeakReference<>(results));
    }

    static void postToMainLooper(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void refreshLiveResults() {
        for (Iterator<WeakReference<RealmResults<?>>> it = LIVE_RESULTS.iterator(); it.hasNext(); ) {
            RealmResults<?> results = it.next().get();
            if (results == null) {
                it.remove();
            } else {
                results.refreshAndNotify();
            }
        }
    }

    private static void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException(
                    "Cannot modify managed objects outside of a write transaction.");
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    /** Reads a field, following a dotted path through linked objects ("clientInfo.clientName"). */
    static Object readPath(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) return null;
            value = read(value, field(value.getClass(), name));
        }
        return value;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        try {
            return field(clazz, "id");
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
