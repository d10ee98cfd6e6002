/*
 * Holds fixed integer codes, one through four, that identify the app's content categories.
 */
package ae.calreren.tripplan.communication;

public class Common {

    public static final int CATEGORY_RESTAURANTS = 1;
    public static final int CATEGORY_SHOPPING = 2;
    public static final int CATEGORY_EVENTS = 3;
    public static final int CATEGORY_MOVIES = 4;

}
