/*
 * Stand-in for Realm's RealmObject (io.realm 0.87 is not served; see README). It has no fields,
 * so Gson reads and writes model classes as plain objects.
 */
package io.realm;

public abstract class RealmObject {

    /** Deletes this object's row from the store. */
    public void removeFromRealm() {
        Realm.remove(this);
    }
}
