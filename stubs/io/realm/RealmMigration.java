// Stand-in for Realm's io.realm.RealmMigration (see Realm.java), for realm/DBMigrationHelper.kt.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
