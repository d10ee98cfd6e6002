/*
 * Stand-in for Google Maps' GoogleMap (play-services-maps is not served, and a map renderer is not
 * rebuilt; see README). It keeps the camera's centre and zoom and the
 * markers, and lists them in its view as text, so that a look at the screen shows them.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;

    GoogleMap(TextView view) {
        this.view = view;
        render();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        render();
    }

    /** There is no animation here: the camera is where the update puts it at once. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            // onFinish runs before animateCamera returns; Google Maps calls it later, when the
            // animation ends.
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        render();
        return marker;
    }

    private void render() {
        StringBuilder text = new StringBuilder("Map centre " + target + ", zoom " + zoom);
        for (Marker marker : markers) {
            text.append("\n\u25CF ").append(marker.getTitle());
        }
        view.setText(text);
    }
}
