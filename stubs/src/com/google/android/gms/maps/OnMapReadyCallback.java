/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps is not served, and a map renderer is not
 * rebuilt; see README).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
