package ae.calreren.tripplan;

import static org.robolectric.Shadows.shadowOf;

import ae.calreren.tripplan.communication.ApiManager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import feeds.FeedsServer;

/**
 * The app's start here (mvn -B test -Pstart): serves the feeds from stubs/, starts MainActivity
 * under Robolectric, does the OS's part for the service it starts, and writes a screenshot to
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        FeedsServer server = FeedsServer.start();
        ApiManager.BASE_URL = server.baseUrl();
        ApiManager.FOURSQUARE_BASE_URL = server.baseUrl();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(activity).getNextStartedService();
        Robolectric.buildService(CategoryService.class, service).create().startCommand(0, 1);
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        AppTestBase.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        server.stop();
    }
}
