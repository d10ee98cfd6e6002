/*
 * Callbacks a host activity implements so fragments can ask it to open other screens, set the
 * title and action bar colour, and show errors. PackageListFragment needs its host to implement
 * it: it calls setTitle on resume and showSnackbarError when offline or when a request fails.
 */
package ae.calreren.tripplan.interfaces;

import ae.calreren.tripplan.model.TourPackage;

import java.util.ArrayList;

public interface FragmentInteractionListener {

    void showImageFragment(ArrayList<String> images, int position);

    void showDayFragment(int position);

    void showMapFragment(int day, final double latitude, final double longitude);

    void showPackageListFragment(int id, String title, String imageUrl, int categoryIcon, int categoryBanner);

    void showPackageFragment(TourPackage model);

    void showPaymentFragment();

    void showNearByFragment(int id, double latitude, double longitude);

    void showBookingFragment();

    void setTitle(String title);

    void showPackageActivity(int id, String title, String imageUrl, int categoryIcon, int categoryBanner);

    void setActionbarColor(String hexColor);

    void showSnackbarError(String message);
}
