package ae.calreren.tripplan.utils;

import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small helpers shared by the service and the fragments.
 */
public class AppUtils {

    public static void createCategoryItem(Category category) {
        new CategoryDataSource().create(category);
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
