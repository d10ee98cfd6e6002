/*
 * Checks the home screen. The category grid stays empty until the service that the activity
 * started is run and its broadcast fills the grid from the feed. Back closes an open drawer before
 * it pops a screen, and the drawer's share item opens a chooser.
 */
package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.fragment.CategoryFragment;
import ae.calreren.tripplan.fragment.CurrencyConvertorFragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

public class HomeTest extends AppTestBase {

    @Test
    public void homeGridFillsFromTheFeedThroughTheServiceBroadcast() throws Exception {
        assertTrue(shown() instanceof CategoryFragment);
        assertEquals(3, activity.pager.getAdapter().getCount());
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        // startApp emptied the store and the service has not run yet, so the grid starts empty.
        assertEquals(0, grid.getAdapter().getItemCount());

        // The service is run by hand as the OS would run it. Its broadcast brings the grid to the
        // feed's six categories.
        runStartedService();
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        // The store also holds the feed's categories by id. Id 6 is Hills.
        assertEquals("Hills", new CategoryDataSource().get(6).getTitle());
        TextView name = (TextView) item(grid, 1).findViewById(R.id.categoryName);
        assertEquals("Holiday", name.getText().toString());
    }

    @Test
    public void backClosesTheOpenDrawerFirstThenGoesBackOneScreen() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        // Opening the converter first gives back a screen to return to.
        nav.getMenu().performIdentifierAction(R.id.nav_convertor, 0);
        assertTrue(shown() instanceof CurrencyConvertorFragment);

        // false opens the drawer without animation, so it is open after a single idle.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        // The drawer slides shut as frames are drawn; computeScroll is a frame's part of that.
        for (int frame = 0; frame < 50; frame++) {
            // 50 frames of 20 ms advance one second of looper time for the closing slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer, so the converter is still shown.
        assertTrue(shown() instanceof CurrencyConvertorFragment);

        // The second back pops to the home grid.
        activity.onBackPressed();
        assertTrue(shown() instanceof CategoryFragment);
    }

    @Test
    public void drawerShareOpensAChooserWithTheAppLink() {
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        Intent share = chosen(nextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app link alone.
        assertEquals("www.tripplanner.example", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
