/*
 * Holds one venue from a venue search: its name, a latitude/longitude pair in the nested Location,
 * and its category list. There are only getters, so each field keeps its default unless it is
 * filled reflectively.
 */
package ae.calreren.tripplan.model.foursquare;

import java.util.List;

/**
 * A place that Foursquare's venue search found.
 */
public class Venue {
    private String name;
    private Location location;
    private List<FourSquareCategory> categories;

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Can be an empty list. DayTest serves such a venue and expects it to get a marker anyway.
     */
    public List<FourSquareCategory> getCategories() {
        return categories;
    }

    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
