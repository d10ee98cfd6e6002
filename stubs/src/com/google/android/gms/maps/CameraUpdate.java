/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps is not served, and a map renderer is not
 * rebuilt; see README). It carries a new centre, a new zoom, or both.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
