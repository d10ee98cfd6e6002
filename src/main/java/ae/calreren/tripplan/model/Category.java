/*
 * Stores one category as a Realm object, with a getter and setter for each field. id is the
 * primary key, so Realm keeps at most one stored Category per id.
 */
package ae.calreren.tripplan.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A trip category of the categories feed, stored by id.
 */
public class Category extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * parent and subcategory are plain ints. Nothing here ties them to another stored object.
     */
    private int parent;
    private String thumbnail;
    private String title;
    private int subcategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(int subcategory) {
        this.subcategory = subcategory;
    }
}
