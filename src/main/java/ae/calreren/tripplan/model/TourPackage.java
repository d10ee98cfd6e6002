/*
 * Stores one tour package as a Realm object whose primary key is id, so at most one is kept per
 * id. It has only getters, so nothing here sets its fields.
 */
package ae.calreren.tripplan.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A tour package of the packages feed, stored by id.
 */
public class TourPackage extends RealmObject {
    @PrimaryKey
    private int id;
    private int categoryId;
    private int days;
    private String title;
    private String imageUrl;
    private int price;
    /**
     * A RealmList, so the visited places are stored as LocationNames objects linked from this
     * package.
     */
    private RealmList<LocationNames> locationNames;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getDays() {
        return days;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public RealmList<LocationNames> getLocationNames() {
        return locationNames;
    }
}
