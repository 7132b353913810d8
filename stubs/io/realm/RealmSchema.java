// Stand-in for Realm's io.realm.RealmSchema (see Realm.java): the stored classes by simple name,
// each with its field names, for the migrations in realm/DBMigrationHelper.kt.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** The schema of a stored class (one that has been written), or null. */
    public RealmObjectSchema get(String className) {
        RealmObjectSchema schema = classes.get(className);
        if (schema == null) {
            for (Class<?> clazz : Realm.storedClasses()) {
                if (clazz.getSimpleName().equals(className)) {
                    schema = new RealmObjectSchema(clazz);
                    classes.put(className, schema);
                }
            }
        }
        return schema;
    }
}
