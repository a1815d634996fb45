// Stand-in for FieldAttribute (io.realm): Realm's engine is a native Android library that cannot
// load on the JVM; kept so migrations compile.
package io.realm;

/** Extra properties of a schema field. */
public enum FieldAttribute {
    REQUIRED
}
