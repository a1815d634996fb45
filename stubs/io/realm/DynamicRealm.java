// Stand-in for DynamicRealm (io.realm): Realm's engine is a native Android library that cannot load
// on the JVM; this only carries the schema a migration edits.
package io.realm;

/** A Realm seen through its schema, as handed to a migration. */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
