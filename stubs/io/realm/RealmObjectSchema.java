// Stand-in for Realm's io.realm.RealmObjectSchema (see Realm.java): a class's field names, which a
// migration adds, renames and removes.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) fields.put(f.getName(), f.getType());
            }
        }
    }

    /**
     * The attributes are ignored in this stub, unlike Realm, where INDEXED, PRIMARY_KEY and
     * REQUIRED index the new field, make it the key or require it.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Class<?> type = fields.remove(checkField(currentFieldName));
        fields.put(newFieldName, type);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(checkField(fieldName));
        return this;
    }

    private String checkField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object: " + fieldName);
        }
        return fieldName;
    }
}
