// Stand-in for RealmObjectSchema (io.realm): Realm's engine is a native Android library that cannot
// load on the JVM; this records the fields a migration adds.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** The schema of one stored class: its field names and types. */
public class RealmObjectSchema {

    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Attributes are ignored here.
        fields.put(fieldName, fieldType);
        return this;
    }
}
