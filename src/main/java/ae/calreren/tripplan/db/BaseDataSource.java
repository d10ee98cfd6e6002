/*
 * Generic Realm data access for one RealmObject type, with rows addressed by a named primary-key
 * field. The constructor opens the default Realm, and every read and write goes through that
 * shared instance. Writes run inside executeTransaction, which commits on success and cancels if
 * the block throws. Single-row lookups return an object only when exactly one row matches.
 * Subclasses supply two hooks: saveFieldFix adjusts objects before they are stored, and
 * fetchFieldFix adjusts objects after they are read.
 */
package ae.calreren.tripplan.db;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

public abstract class BaseDataSource<T extends RealmObject> {

    /**
     * Field name used by the one-argument get, getAll and delete overloads.
     */
    private String primaryKey;

    public Realm realm;

    private Class<T> type;

    /**
     * Realm.getDefaultInstance needs the default configuration to be set up before any data source
     * is built.
     */
    public BaseDataSource(Class<T> type, String primaryKey) {
        this.type = type;
        this.primaryKey = primaryKey;
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * The object returned by saveFieldFix, not the argument itself, is copied into Realm.
     */
    public void create(final T object) {
        final T nObject = saveFieldFix(object);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(nObject);
            }
        });
    }

    /**
     * Unlike create, a row that already has the same primary key is updated in place instead of
     * inserted again.
     */
    public void createOrUpdate(final T object) {
        final T realmObject = saveFieldFix(object);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.copyToRealmOrUpdate(realmObject);
            }
        });
    }

    /**
     * Results are live Realm results tied to this instance's realm.
     */
    public RealmResults<T> getAll() {
        return realm.where(type).findAll();
    }

    public RealmResults<T> getAll(String arg, String parameter) {
        return realm.where(type).equalTo(arg, parameter).findAll();
    }

    public RealmResults<T> getAll(String parameter) {
        return getAll(primaryKey, parameter);
    }

    /**
     * Returns a row only when exactly one matches. For example, two rows with the same value give
     * null. The result, null included, always passes through fetchFieldFix, so that hook must
     * accept null.
     */
    public T get(String arg, String parameter) {
        T retValue = null;
        RealmResults<T> result = realm.where(type).equalTo(arg, parameter).findAll();
        if (result != null && result.size() == 1) retValue = result.get(0);
        return fetchFieldFix(retValue);
    }

    /**
     * Same as the String version, for integer fields.
     */
    public T get(String arg, int parameter) {
        T retValue = null;
        RealmResults<T> result = realm.where(type).equalTo(arg, parameter).findAll();
        if (result != null && result.size() == 1) retValue = result.get(0);
        return fetchFieldFix(retValue);
    }

    public T get(String parameter) {
        return get(primaryKey, parameter);
    }

    public T get(int parameter) {
        return get(primaryKey, parameter);
    }

    /**
     * The query runs before the transaction. Clearing the results inside it removes every matched
     * row from Realm.
     */
    public void deleteAll(String arg, String parameter) {
        final RealmResults<T> results = getAll(arg, parameter);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                results.clear();
            }
        });
    }

    public void deleteAll() {
        final RealmResults<T> results = getAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                results.clear();
            }
        });
    }

    /**
     * Deletes the single matching row; get() returns null when nothing matches or several rows
     * match, and then nothing is deleted.
     */
    public void delete(String arg, String parameter) {
        final T result = get(arg, parameter);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                if (result != null) {
                    result.removeFromRealm();
                }
            }
        });
    }

    public void delete(String parameter) {
        delete(primaryKey, parameter);
    }

    /**
     * Realm only allows removal inside a write transaction, so even this single removal is wrapped
     * in one.
     */
    public void delete(final T object) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                object.removeFromRealm();
            }
        });
    }

    private RealmList<T> prepareFieldFixList(RealmList<T> ts) {
        for (T t : ts) {
            fetchFieldFix(t);
        }
        return ts;
    }


    /**
     * Applied to each object returned by get. It receives null when no single row matched.
     */
    protected abstract T fetchFieldFix(T object);

    /**
     * Applied to the argument of create and createOrUpdate before the copy; its return value is
     * what gets stored.
     */
    protected abstract T saveFieldFix(T object);
}
