package ae.calreren.tripplan.model;

import io.realm.RealmObject;

/**
 * One place that a tour package visits.
 */
public class LocationNames extends RealmObject {
    /**
     * No setter, so only code that writes the field directly can fill it.
     */
    private String name;

    public String getName() {
        return name;
    }
}
