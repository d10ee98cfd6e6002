/*
 * Static helpers. One stores a category through a new CategoryDataSource, one reports whether a
 * network is connected, and one formats location names for display.
 */
package ae.calreren.tripplan.utils;

import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;
import ae.calreren.tripplan.model.LocationNames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.realm.RealmList;

/**
 * Small helpers shared by the service, the adapters and the fragments.
 */
public class AppUtils {

    public static void createCategoryItem(Category category) {
        new CategoryDataSource().create(category);
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, which PackageTest forces, counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String joinLocationNames(RealmList<LocationNames> locations) {
        String locationNames = "";
        for(LocationNames location: locations){
            // Each name gets a trailing ", ", so the last one does too. Kochi, Alleppey and Munnar
            // give "Kochi, Alleppey, Munnar, ", and an empty list gives an empty string.
            locationNames = locationNames + location.getName() +", ";
        }
        return locationNames;
    }
}
