/*
 * Makes each page built by CustomPagerAdapter pinch-zoomable by overriding its createImageView
 * hook. A ScaleGestureDetector fed from the view's touch listener scales the view itself on both
 * axes, kept between 1x and MAX_SCALE. Each view gets its own detector and listener, so zoom state
 * belongs to one page and starts at 1x on a newly built page.
 */
package ae.calreren.tripplan.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The pages of CustomPagerAdapter, each zoomable with a pinch.
 */
public class ZoomableImageAdapter extends CustomPagerAdapter {

    private static final float MAX_SCALE = 5f;

    public ZoomableImageAdapter(Context context, ArrayList<String> images) {
        super(context, images);
    }

    @Override
    protected ImageView createImageView(Context context) {
        final ImageView imageView = super.createImageView(context);
        final ScaleGestureDetector detector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    private float scale = 1f;

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The running scale is multiplied by each step's factor and then clamped:
                        // 4 × 1.5 = 6 becomes 5, and 1.2 × 0.5 = 0.6 becomes 1.
                        scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                        imageView.setScaleX(scale);
                        imageView.setScaleY(scale);
                        return true;
                    }
                });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch event is passed to the detector, which needs the whole event stream
                // to recognise a pinch.
                return detector.onTouchEvent(event);
            }
        });
        return imageView;
    }
}
