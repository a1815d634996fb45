// Stand-in for RealmQuery (io.realm): Realm's engine is a native Android library that cannot load
// on the JVM; this filters the in-memory store by field values read through reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A query over the stored objects of one class; conditions are joined with AND. */
public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> table;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(List<RealmObject> table) {
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(table);
        for (RealmObject object : table) {
            if (matches(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(values.get(i), Realm.valueOf(object, fieldNames.get(i)))) {
                return false;
            }
        }
        return true;
    }
}
