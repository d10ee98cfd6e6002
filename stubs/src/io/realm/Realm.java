/*
 * Stand-in for Realm (io.realm 0.87 is not served; io.realm 10 lacks the API the app calls and
 * cannot run on the JVM; see README). An in-memory store that lives as long as the process:
 * rows are kept per class and matched by their @PrimaryKey field.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>(new ArrayList<>((List<E>) rows(clazz)));
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            // Changes made before an exception stay; Realm cancels the whole transaction.
            transaction.execute(this);
        }
    }

    /** Stores a new row; a row whose primary key is already stored is refused. */
    public <E extends RealmObject> E copyToRealm(E object) {
        synchronized (STORE) {
            if (find(object) >= 0) {
                throw new IllegalArgumentException("Primary key value already exists");
            }
            rows(object.getClass()).add(object);
            // Returns the object itself, not a managed copy as Realm does, so later changes to it
            // change the stored row.
            return object;
        }
    }

    /** Stores a row, replacing the one with the same primary key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (STORE) {
            int index = find(object);
            if (index >= 0) {
                rows(object.getClass()).set(index, object);
            } else {
                rows(object.getClass()).add(object);
            }
            return object;
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    public void close() {
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            int index = find(object);
            if (index >= 0) {
                rows(object.getClass()).remove(index);
            }
        }
    }

    private static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    /** The index of the stored row with the object's primary key, or of the object itself. */
    private static int find(RealmObject object) {
        List<RealmObject> rows = rows(object.getClass());
        Field key = primaryKey(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            RealmObject row = rows.get(i);
            if (key == null ? row == object
                    : Objects.equals(fieldValue(object, key.getName()), fieldValue(row, key.getName()))) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object fieldValue(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Field not found: " + fieldName, e);
        }
    }
}
