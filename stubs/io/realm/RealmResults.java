// Stand-in for RealmResults (io.realm): Realm's engine is a native Android library that cannot load
// on the JVM; this is a plain list of the matching stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** The objects a query matched, as they are in the store. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final List<RealmObject> table;

    RealmResults(List<RealmObject> table) {
        this.table = table;
    }

    /** Removes these objects from the store and empties this list; false if it was empty. */
    public boolean deleteAllFromRealm() {
        // Skips Realm's check that throws outside a write transaction.
        if (isEmpty()) {
            return false;
        }
        for (E object : this) {
            table.removeIf(stored -> stored == object);
        }
        clear();
        return true;
    }
}
