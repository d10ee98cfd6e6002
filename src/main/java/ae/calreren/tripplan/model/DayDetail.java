/*
 * Holds one itinerary day's title, description and thumbnail as plain fields. Unlike Category and
 * TourPackage it does not extend RealmObject, so Realm does not store it.
 */
package ae.calreren.tripplan.model;

/**
 * One day of an itinerary.
 */
public class DayDetail {
    private String title;
    private String description;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
