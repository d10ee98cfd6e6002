/*
 * Stand-in for Realm's RealmQuery (io.realm 0.87 is not served; see README): filters the stored
 * rows of one class by field values.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return filter(fieldName, value);
    }

    public RealmResults<E> findAll() {
        // A copy taken at where(); Realm's results stay live.
        return new RealmResults<>(rows);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            if (value.equals(Realm.fieldValue(row, fieldName))) {
                matches.add(row);
            }
        }
        return new RealmQuery<>(matches);
    }
}
