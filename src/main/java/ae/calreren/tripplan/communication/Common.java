package ae.calreren.tripplan.communication;

/**
 * Numeric category codes used inside the app, separate from the Foursquare category id strings in
 * MyFourSquare.
 */
public class Common {

    public static int CATEGORY_RESTAURANTS = 1;
    public static int CATEGORY_SHOPPING = 2;
    public static int CATEGORY_EVENTS = 3;
    public static int CATEGORY_MOVIES = 4;

}
