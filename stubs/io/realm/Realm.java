// Stand-in for Realm (io.realm): Realm's engine is a native Android library that cannot load on the
// JVM; this keeps objects in memory, one shared store per model class for every instance.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An in-memory Realm. Stored objects are copies of what was handed in; queries hand out the
 * stored objects and copyFromRealm detached copies. Transactions only mark the calls: writes apply
 * at once and nothing is rolled back.
 */
public class Realm implements Closeable {

    /**
     * Static: every Realm instance sees the same objects, and close or a new instance keeps them.
     */
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    /** Nothing to load in memory; kept for the app's start. */
    public static void init(Context context) {
    }

    /** The store is never on disk, so there is no older schema and the migration is not run. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        // No init or configuration is needed here; real Realm throws without Realm.init.
        return new Realm();
    }

    /**
     * Nothing is checked: writes outside a transaction succeed here, whereas real Realm throws
     * IllegalStateException.
     */
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void cancelTransaction() {
    }

    @Override
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /** Stores a copy; throws if an object with the same primary key value is stored already. */
    public <E extends RealmObject> E copyToRealm(E object) {
        List<RealmObject> table = table(object.getClass());
        if (indexOfKey(table, object) >= 0) {
            throw new IllegalArgumentException("Primary key value already exists: " + keyValue(object));
        }
        E copy = copy(object);
        table.add(copy);
        return copy;
    }

    /** Stores a copy, replacing the object with the same primary key value if there is one. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> table = table(object.getClass());
        // A class without @PrimaryKey is simply appended; real Realm throws for it.
        int index = indexOfKey(table, object);
        E copy = copy(object);
        if (index >= 0) {
            table.set(index, copy);
        } else {
            table.add(copy);
        }
        return copy;
    }

    /** A copy that no longer belongs to the store. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    /** Deletes every stored object of every class. */
    public void deleteAll() {
        STORE.clear();
    }

    private static List<RealmObject> table(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static int indexOfKey(List<RealmObject> table, RealmObject object) {
        Field key = keyField(object.getClass());
        if (key == null) {
            return -1;
        }
        Object value = keyValue(object);
        for (int i = 0; i < table.size(); i++) {
            if (Objects.equals(value, valueOf(table.get(i), key.getName()))) {
                return i;
            }
        }
        return -1;
    }

    private static Object keyValue(RealmObject object) {
        Field key = keyField(object.getClass());
        return key == null ? null : valueOf(object, key.getName());
    }

    private static Field keyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored (non-static, non-transient) fields of a model class and its model superclasses. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Object valueOf(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    /** Field-by-field copy; linked model objects and byte arrays are copied too. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            for (Field field : fields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copy(value);
                } else if (value instanceof byte[]) {
                    value = ((byte[]) value).clone();
                }
                field.set(copy, value);
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + object.getClass().getSimpleName(), e);
        }
    }
}
