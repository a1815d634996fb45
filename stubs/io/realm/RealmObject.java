// Stand-in for RealmObject (io.realm): Realm's engine is a native Android library that cannot load
// on the JVM; here it only marks classes the in-memory Realm stand-in may store.
package io.realm;

/** Base class of storable model classes. */
public abstract class RealmObject {
}
