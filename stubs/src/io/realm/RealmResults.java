/*
 * Stand-in for Realm's RealmResults (io.realm 0.87 is not served; see README): the rows that a
 * query found; clear() deletes them from the store as well.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    @Override
    public void clear() {
        for (E row : this) {
            Realm.remove(row);
        }
        super.clear();
    }
}
