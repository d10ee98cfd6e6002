/*
 * Follows a user from the home grid into a category's package list and then a package's detail
 * page. It checks the rows, the Realm copy of the feed, the offline list and the detail page's
 * day, booking, call, mail and share actions. openHolidayList runs the started service and taps
 * the second tile, and openKeralaPackage builds on it by tapping the second row. Call and share
 * need a granted permission before their second tap starts anything.
 */
package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.calreren.tripplan.fragment.BookingFragment;
import ae.calreren.tripplan.fragment.DayFragment;
import ae.calreren.tripplan.fragment.PackageFragment;
import ae.calreren.tripplan.fragment.PackageListFragment;
import ae.calreren.tripplan.model.TourPackage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import io.realm.Realm;

public class PackageTest extends AppTestBase {

    /** Opens the Holiday tile of the home grid, as a user does once the feed has landed. */
    private PackageListFragment openHolidayList() throws Exception {
        // The grid fills only once the service has run, so the tap waits for all six tiles.
        runStartedService();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // Position 1 is the Holiday tile.
        item(grid, 1).performClick();
        return shown();
    }

    private static RecyclerView rows(PackageListFragment list) {
        return (RecyclerView) list.getView().findViewById(R.id.rvEntries);
    }

    private PackageFragment openKeralaPackage() throws Exception {
        final RecyclerView rows = rows(openHolidayList());
        // Holiday has two packages, and position 1 is Kerala Backwaters.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        item(rows, 1).performClick();
        return shown();
    }

    @Test
    public void packageListShowsTheFeedAndStoresIt() throws Exception {
        PackageListFragment list = openHolidayList();
        assertEquals("Holiday", text(list.getView(), R.id.tvTitle));
        // The home pager is hidden while the list is shown.
        assertEquals(View.GONE, activity.pager.getVisibility());
        final RecyclerView rows = rows(list);
        // Only the Holiday packages of the feed's four.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        View row = item(rows, 1);
        assertEquals("Kerala Backwaters", text(row, R.id.tvTitle));
        assertEquals("6", text(row, R.id.tvDays));
        // The price label starts with a space.
        assertEquals(" AED 3500/-", text(row, R.id.tvPrice));
        // Same format as AppUtils.joinLocationNames, with a trailing ", " after each name.
        assertEquals("Kochi, Alleppey, Munnar, ", text(row, R.id.tvLocation));
        // All four packages of the feed are stored, not only the two shown.
        assertEquals(4, Realm.getDefaultInstance().where(TourPackage.class).findAll().size());
    }

    @Test
    public void offlineTheCachedListStaysAndASnackbarTellsWhy() throws Exception {
        final RecyclerView online = rows(openHolidayList());
        waitFor(() -> online.getAdapter().getItemCount() == 2);
        // Back returns to the grid, whose tiles remain from the earlier feed.
        activity.onBackPressed();
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what AppUtils.isConnectedToInternet reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        // Tile 0 opens a list that can come only from the store, since the network is now off.
        item(grid, 0).performClick();
        PackageListFragment list = shown();
        // The stored Honeymoon package alone.
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("Maldives Escape", text(item(rows(list), 0), R.id.tvTitle));
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_msg_internet), snackbar.getText().toString());
    }

    @Test
    public void packageDetailOpensDaysBookingAndSharesCallsAndMails() throws Exception {
        View page = openKeralaPackage().getView();
        // The title adds days and nights: 6 days give 6D/5N.
        assertEquals("Kerala Backwaters(6D/5N)", activity.toolbar.getTitle().toString());
        assertEquals("6 Days", text(page, R.id.tvPackageDays));
        assertEquals(" AED 3500/-", text(page, R.id.tvPackagePrice));
        assertEquals("Kochi, Alleppey, Munnar, ", text(page, R.id.tvPackageLocation));

        // layoutDay3 opens the day pager at index 2, the third day.
        click(page, R.id.layoutDay3);
        DayFragment day = shown();
        assertEquals(2, ((ViewPager) day.getView().findViewById(R.id.vpDayPager)).getCurrentItem());
        activity.onBackPressed();
        page = shown().getView();
        // View itineraries opens the pager at the first day.
        click(page, R.id.tvViewItineraries);
        day = shown();
        assertEquals(0, ((ViewPager) day.getView().findViewById(R.id.vpDayPager)).getCurrentItem());
        activity.onBackPressed();
        page = shown().getView();
        click(page, R.id.bookNow);
        assertTrue(shown() instanceof BookingFragment);
        activity.onBackPressed();
        // Each back rebuilds the detail page, so its view is read again before the next tap.
        page = shown().getView();

        // Call and share first ask for their permissions; only the prompt is started.
        click(page, R.id.ivCall);
        grant(Manifest.permission.CALL_PHONE);
        click(page, R.id.ivCall);
        Intent call = nextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000000", call.getDataString());
        // Mail needs no permission and goes straight to a chooser.
        click(page, R.id.ivMail);
        Intent mail = chosen(nextStartedActivity());
        assertEquals("to@email.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(page, R.id.ivShare);
        // Share first asks for the storage permission, then sends a stream with text that names
        // the package.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page, R.id.ivShare);
        Intent share = chosen(nextStartedActivity());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Kerala Backwaters"));
        // The share text ends with the price line, with no trailing dash.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nPrice : AED 3500"));
    }
}
