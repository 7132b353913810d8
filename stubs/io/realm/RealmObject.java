// Stand-in for Realm's io.realm.RealmObject (Realm's native database does not run on the JVM):
// the base class of the older version's stored models, kept in memory by the Realm stand-in.
package io.realm;

public abstract class RealmObject {
    /** Removes this object from the store; only inside a write transaction, as in Realm. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
