package ae.calreren.tripplan.model.foursquare;

/**
 * A venue's category, with its icon.
 */
public class FourSquareCategory {
    private Icon icon;

    /**
     * Gson fills this field by name, so it must match the feed's key.
     */
    public Icon getIcon() {
        return icon;
    }
}
