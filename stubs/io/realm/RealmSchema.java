// Stand-in for RealmSchema (io.realm): Realm's engine is a native Android library that cannot load
// on the JVM; this records class schemas by name in memory.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** The class schemas of a Realm, by class name. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        // Unknown names get a new schema; Realm returns null.
        return classes.computeIfAbsent(className, name -> new RealmObjectSchema());
    }
}
