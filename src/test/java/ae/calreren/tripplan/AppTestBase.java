package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ae.calreren.tripplan.communication.ApiManager;
import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.TourPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import feeds.FeedsServer;
import io.realm.Realm;
import payment.PaymentGateway;

/**
 * Starts MainActivity as the app does, with the feeds server from stubs/ as the network and an
 * empty store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test in the JVM; it starts on first use and is not
     * stopped here.
     */
    private static FeedsServer server;
    protected MainActivity activity;

    @Before
    public void startApp() throws IOException {
        if (server == null) {
            server = FeedsServer.start();
        }
        // Both APIs point at the stub server; a test may repoint Foursquare afterwards, as DayTest
        // does.
        ApiManager.BASE_URL = server.baseUrl();
        ApiManager.FOURSQUARE_BASE_URL = server.baseUrl();
        // The store is emptied before the activity starts, so each test sees only what it loads.
        new CategoryDataSource().deleteAll();
        Realm.getDefaultInstance().where(TourPackage.class).findAll().clear();
        // Payments are declined unless a test turns approving on.
        PaymentGateway.setApproving(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work, so the first fragment is shown before the test reads it.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; network answers come from other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A deadline of 10 seconds, in nanoseconds.
        long end = System.nanoTime() + 10_000_000_000L;
        idle();
        while (!condition.call() && System.nanoTime() < end) {
            Thread.sleep(20);
            idle();
        }
        // Checks once more after the deadline, so a timeout fails with this message.
        assertTrue("condition not met in time", condition.call());
    }

    /** The OS's part for the service that the app started. */
    protected void runStartedService() {
        Intent intent = shadowOf(activity).getNextStartedService();
        // Flags 0 and start id 1, as for the first start of the service.
        Robolectric.buildService(CategoryService.class, intent).create().startCommand(0, 1);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown() {
        idle();
        // Idles first, so a pending transaction is committed before the lookup.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits for the list to lay out the item, then gives its view. */
    protected static View item(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    protected Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the permission prompt that the app started last, granting the permission. */
    protected void grant(String permission) {
        // The prompt must be for this permission; only the first permission requested is checked.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        Intent prompt = nextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        // The grant comes before the result, so the app sees the permission held when the result
        // arrives.
        shadowOf(activity.getApplication()).grantPermissions(permission);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent());
    }

    /** The intent that a chooser offers. */
    protected static Intent chosen(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
