package ae.calreren.tripplan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (mvn -B test -Pstart): serves the feeds from stubs/, starts MainActivity
 * under Robolectric (as AppTestBase does), does the OS's part for the service it starts, and
 * writes a screenshot to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The app only asks for the service; until it runs here, the grid stays empty.
        runStartedService();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rvCategories);
        // The feed answers on other threads, so the grid is polled rather than read once.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, in full colour with alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
