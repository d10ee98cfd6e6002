/*
 * Realm access for Category objects keyed by their "id" field, built on BaseDataSource. Both hooks
 * return the object they receive after setting its id to its current value.
 */
package ae.calreren.tripplan.db;

import ae.calreren.tripplan.model.Category;

import io.realm.RealmResults;

public class CategoryDataSource extends BaseDataSource<Category> {
    public CategoryDataSource(Class<Category> type, String primaryKey) {
        super(type, primaryKey);
    }

    public CategoryDataSource() {
        super(Category.class, "id");
    }

    @Override
    protected Category fetchFieldFix(Category object) {
        // get() passes null when no single match was found
        if (object == null) {
            return null;
        }
        object.setId(object.getId());
        return object;
    }

    /**
     * Unlike fetchFieldFix, this has no null check. Callers of create or createOrUpdate must pass
     * a non-null Category, or getId throws NullPointerException.
     */
    @Override
    protected Category saveFieldFix(Category object) {
        object.setId(object.getId());
        return object;
    }

    public RealmResults<Category> getAllEntries() {
        return getAll();
    }

}
