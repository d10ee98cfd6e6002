/*
 * Drives the day screens through MainActivity: the day-tab pager, a single day's image grid and
 * its full-screen pager, the nearby-venue map dialog, the call button and the page indicator.
 * showDay builds a Day1Fragment with a chosen number of placeholder image URLs, so the grid's
 * layout can be read back for each count. Venues come from the shared feeds server, except in one
 * test, where a local HttpServer replaces the venue base URL. The map fragment's view is a
 * TextView that lists its centre, its zoom and one line per marker, and mapText reads it after
 * idling.
 */
package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.calreren.tripplan.communication.ApiManager;
import ae.calreren.tripplan.communication.Common;
import ae.calreren.tripplan.communication.MyFourSquare;
import ae.calreren.tripplan.customUi.CirclePageIndicator;
import ae.calreren.tripplan.fragment.Day1Fragment;
import ae.calreren.tripplan.fragment.DayFragment;
import ae.calreren.tripplan.fragment.ImageFullScreenFragment;
import ae.calreren.tripplan.fragment.NearByFragment;
import ae.calreren.tripplan.interfaces.MyFourSquareListener;
import ae.calreren.tripplan.model.DayDetail;
import ae.calreren.tripplan.model.foursquare.VenueSearchResponse;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.Shadows;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DayTest extends AppTestBase {

    /**
     * The URLs differ only by index, so only the count shapes the grid. commitNow runs the
     * transaction at once, so shown() finds the new fragment in the container.
     */
    private View showDay(int imageCount) {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < imageCount; i++) {
            images.add("http://images.example/" + i + ".jpg");
        }
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, Day1Fragment.newInstance(new DayDetail(), images)).commitNow();
        return shown().getView();
    }

    /** Taps an image slot and gives the image that the full-screen pager opens at. */
    private int openedImage(View day, int slot) {
        click(day, slot);
        ImageFullScreenFragment full = shown();
        int opened = ((ViewPager) full.getView().findViewById(R.id.pager)).getCurrentItem();
        // Back returns to the day page. Later taps in the tests re-read that page through shown()
        // after each return.
        activity.onBackPressed();
        return opened;
    }

    private static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    private String mapText() {
        // Idles first, so any marker posted from a network callback has reached the view.
        idle();
        return ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.mapg).getView())
                .getText().toString();
    }

    @Test
    public void dayTabsShowTheDaysAndAnImageOpensFullScreenAtThatImage() {
        activity.showDayFragment(0);
        DayFragment days = shown();
        TabLayout tabs = (TabLayout) days.getView().findViewById(R.id.tlDayTabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Day 3", tabs.getTabAt(2).getText().toString());
        // Pager pages are found by the support pager's "android:switcher:<pager id>:<position>"
        // tag, here position 0.
        Day1Fragment first = (Day1Fragment) days.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpDayPager + ":0");
        View page = first.getView();
        assertEquals("Arrival in Dubai and Desert Safari with Dinner", text(page, R.id.tvTitle));
        assertEquals("+2", text(page, R.id.tvAdditionalCount1));

        // The tapped slot opens the full-screen pager over the day's four images, at index 1.
        click(page, R.id.ivPosition6);
        ImageFullScreenFragment full = shown();
        ViewPager pager = (ViewPager) full.getView().findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void dayGridFollowsTheImageCountAndEachSlotOpensItsImage() {
        View two = showDay(2);
        // Two images use the compact rlLayout and hide the five-slot llLayout2. No overflow count
        // is shown.
        assertEquals(View.VISIBLE, visibility(two, R.id.rlLayout));
        assertEquals(View.GONE, visibility(two, R.id.llLayout2));
        assertEquals(View.GONE, visibility(two, R.id.tvAdditionalCount1));
        // Slot 6 holds the second image here, so it opens at index 1.
        assertEquals(1, openedImage(two, R.id.ivPosition6));

        View three = showDay(3);
        assertEquals(View.VISIBLE, visibility(three, R.id.rlLayout));
        // The count is the number of images past the two that the compact layout shows: 3 gives
        // +1, and the first test's 4 gives +2.
        assertEquals("+1", text(three, R.id.tvAdditionalCount1));

        // Five images switch to llLayout2, with llBackground hidden. Slots 1, 3, 4 and 5 open
        // images 0, 2, 3 and 4.
        View five = showDay(5);
        assertEquals(View.GONE, visibility(five, R.id.rlLayout));
        assertEquals(View.VISIBLE, visibility(five, R.id.llLayout2));
        assertEquals(View.GONE, visibility(five, R.id.llBackground));
        assertEquals(0, openedImage(five, R.id.ivPosition1));
        assertEquals(2, openedImage(shown().getView(), R.id.ivPosition3));
        assertEquals(3, openedImage(shown().getView(), R.id.ivPosition4));
        assertEquals(4, openedImage(shown().getView(), R.id.ivPosition5));

        // Seven images show llBackground, and the two images past the fifth read as +2.
        View seven = showDay(7);
        assertEquals(View.VISIBLE, visibility(seven, R.id.llBackground));
        assertEquals("+2", text(seven, R.id.tvAdditionalCount));
    }

    @Test
    public void nearbyRestaurantsShowAMarkerPerVenueNearThePoint() throws Exception {
        click(showDay(2), R.id.llRestaurants);
        NearByFragment nearBy = (NearByFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // Venues arrive from another thread, so the test waits until the last expected marker
        // appears.
        waitFor(() -> mapText().contains("Fort Street Cafe"));
        assertEquals("Restaurants", Shadows.shadowOf(nearBy.getDialog()).getTitle().toString());
        // The centre is the point the day page passed, and the zoom is 10, with one bullet line
        // per venue in the order listed.
        assertEquals("Map centre 9.931233,76.267304, zoom 10.0\n\u25CF Harbour Spice Kitchen"
                + "\n\u25CF Backwater Grill\n\u25CF Fort Street Cafe", mapText());

        // The device turns with the dialog open over the day page: both come back, with the map.
        activity.recreate();
        idle();
        // The activity field still points at the old instance, so the resumed one is taken from
        // the lifecycle monitor.
        MainActivity turned = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag("") instanceof NearByFragment);
        assertNotNull(turned.getSupportFragmentManager().findFragmentById(R.id.mapg));
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Day1Fragment);
    }

    @Test
    public void aVenueWithoutCategoriesStillGetsItsMarker() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is then read back into the base
        // URL.
        HttpServer foursquare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        foursquare.createContext("/v2/venues/search", exchange -> {
            // One venue has an empty categories array and the other has one category. Both must
            // still get a marker.
            byte[] body = ("{\"meta\":{\"code\":200},\"response\":{\"venues\":["
                    + "{\"name\":\"Quay Market\",\"location\":{\"lat\":9.94,\"lng\":76.26},\"categories\":[]},"
                    + "{\"name\":\"Spice Bazaar\",\"location\":{\"lat\":9.95,\"lng\":76.25},\"categories\":"
                    + "[{\"id\":\"4bf58dd8d48988d1fd941735\",\"icon\":{\"prefix\":\"p_\",\"suffix\":\".png\"}}]}"
                    + "]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        foursquare.start();
        // This override lasts for this test only, because startApp sets the URL again before each
        // test.
        ApiManager.FOURSQUARE_BASE_URL = "http://127.0.0.1:" + foursquare.getAddress().getPort() + "/";
        try {
            activity.showNearByFragment(Common.CATEGORY_SHOPPING, 9.931233, 76.267304);
            waitFor(() -> mapText().contains("Spice Bazaar"));
            assertEquals("Map centre 9.931233,76.267304, zoom 10.0\n\u25CF Quay Market\n\u25CF Spice Bazaar",
                    mapText());
        } finally {
            // stop(0) shuts the server at once, even when an assertion above has failed.
            foursquare.stop(0);
        }
    }

    @Test
    public void dayCallAsksForTheCallPermissionFirst() {
        View day = showDay(2);
        click(day, R.id.ivCall);
        // The first tap only starts the permission prompt. grant answers it, and the second tap
        // places the call.
        grant(Manifest.permission.CALL_PHONE);
        click(day, R.id.ivCall);
        assertEquals(Intent.ACTION_CALL, nextStartedActivity().getAction());
    }

    @Test
    public void venueSearchKeepsTheCategoryWithinReachNearestFirstAndRefusesABadPoint() throws Exception {
        activity.showNearByFragment(Common.CATEGORY_MOVIES, 9.931233, 76.267304);
        waitFor(() -> mapText().contains("Regal Screens"));
        assertEquals("Map centre 9.931233,76.267304, zoom 10.0\n\u25CF Island Cinema\n\u25CF Regal Screens",
                mapText());
        NearByFragment movies = (NearByFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        // Dismissing this dialog first leaves only the shopping dialog under that tag.
        movies.dismiss();
        idle();

        // The dialog gets the NaN point, and the same point goes directly to fetchVenue so the raw
        // answer can be checked.
        activity.showNearByFragment(Common.CATEGORY_SHOPPING, Double.NaN, Double.NaN);
        final List<Response<VenueSearchResponse>> answers = new ArrayList<>();
        MyFourSquare.fetchVenue("NaN,NaN", MyFourSquare.CATEGORY_SHOPPING_MALL, new MyFourSquareListener() {
            @Override
            public void onFailure(Call<VenueSearchResponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<VenueSearchResponse> call, Response<VenueSearchResponse> response) {
                answers.add(response);
            }
        });
        // The answer comes back on another thread, so the test waits for the listener to record
        // it.
        waitFor(() -> !answers.isEmpty());
        assertEquals(400, answers.get(0).code());
        // The server refuses the point with 400, and a non-2xx Retrofit response has no body.
        assertNull(answers.get(0).body());
        // With no venues, the map shows only its centre line.
        assertEquals("Map centre NaN,NaN, zoom 10.0", mapText());
    }

    /** Draws the indicator and gives the index of its filled circle among the circles drawn. */
    private static int filledCircle(CirclePageIndicator indicator, int circles) {
        final List<Paint.Style> styles = new ArrayList<>();
        // The Canvas subclass records each circle's paint style instead of drawing it. The small
        // bitmap only gives it a surface.
        indicator.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                styles.add(paint.getStyle());
            }
        });
        assertEquals(circles, styles.size());
        // Gives the first FILL circle, or -1 if no circle was filled.
        return styles.indexOf(Paint.Style.FILL);
    }

    @Test
    public void indicatorFollowsThePagerAndPassesPageChangesOn() {
        ArrayList<String> images = new ArrayList<>();
        images.add("http://images.example/a.jpg");
        images.add("http://images.example/b.jpg");
        images.add("http://images.example/c.jpg");
        activity.showImageFragment(images, 1);
        View full = ((ImageFullScreenFragment) shown()).getView();
        ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
        CirclePageIndicator indicator = (CirclePageIndicator) full.findViewById(R.id.indicator);
        // Opening at index 1 of three images fills the second circle.
        assertEquals(1, filledCircle(indicator, 3));

        final List<Integer> selected = new ArrayList<>();
        // The listener is set on the indicator, not on the pager, so this checks that the
        // indicator passes the pager's changes on.
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        // One move to page 2 refills the third circle and also reaches the listener with position
        // 2.
        pager.setCurrentItem(2);
        assertEquals(2, filledCircle(indicator, 3));
        assertEquals(2, (int) selected.get(0));
    }
}
