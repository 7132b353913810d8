// Stand-in for Realm's io.realm.Case (see Realm.java): string comparison casing in queries.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
