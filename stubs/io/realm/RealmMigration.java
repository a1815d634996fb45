// Stand-in for RealmMigration (io.realm): Realm's engine is a native Android library that cannot
// load on the JVM; the in-memory store has no older on-disk version, so it never runs a migration.
package io.realm;

/** Brings an older schema version up to the current one. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
