/*
 * Shows a dialog with a map of nearby venues for one category around a given location. newInstance
 * stores the category and coordinates, and onCreate reads them back. onCreateView asks the
 * activity's map fragment for its map. onMapReady turns the category into a Foursquare category
 * and a dialog title, then fetchVenue centres the camera and requests venues asynchronously,
 * adding a marker for each venue in a successful response. When the view is destroyed, the
 * activity's map fragment is removed. The host must be a MainActivity that implements
 * FragmentInteractionListener.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.communication.Common;
import ae.calreren.tripplan.communication.MyFourSquare;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.interfaces.MyFourSquareListener;
import ae.calreren.tripplan.model.foursquare.FourSquareCategory;
import ae.calreren.tripplan.model.foursquare.Icon;
import ae.calreren.tripplan.model.foursquare.Venue;
import ae.calreren.tripplan.model.foursquare.VenueSearchResponse;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NearByFragment extends DialogFragment implements OnMapReadyCallback {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * One of the Common.CATEGORY_* values, picked in onMapReady to choose the search category and
     * the title.
     */
    private int mCategory;
    private double mLatitude;
    private double mLongitude;
    /**
     * Log tag used for the venue details written in fetchVenue.
     */
    private String TAG = "";

    private FragmentInteractionListener mListener;
    private MainActivity mContext;
    /**
     * Set only in onMapReady. It stays null until the map is ready, which is why fetchVenue checks
     * it.
     */
    private GoogleMap mMap;

    public NearByFragment() {
        // Required empty public constructor
    }

    /**
     * Keys 1 to 3 hold the category, latitude and longitude in that order, matching the reads in
     * onCreate.
     */
    public static NearByFragment newInstance(int category, double latitude, double longitude) {
        NearByFragment fragment = new NearByFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, category);
        args.putDouble(ARG_PARAM2, latitude);
        args.putDouble(ARG_PARAM3, longitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategory = getArguments().getInt(ARG_PARAM1);
            mLatitude = getArguments().getDouble(ARG_PARAM2);
            mLongitude = getArguments().getDouble(ARG_PARAM3);
        }
    }

    /**
     * Relies on onAttach having set mContext, since onAttach runs earlier in the lifecycle. The
     * map fragment is looked up in the activity's fragment manager, not in this dialog's child
     * manager. If no fragment with that id exists, mapFragment is null and getMapAsync throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_by, container, false);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) mContext.getSupportFragmentManager()
                .findFragmentById(R.id.mapg);
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the map fragment from the activity when the view goes, so a later showing of
        // this dialog does not find a leftover map with the same id. When the activity goes
        // (rotation, finish) its fragments go with it, and its state may already be saved.
        FragmentManager fm = mContext.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.mapg);
        // Skipping the removal once the manager is destroyed avoids starting a transaction on a
        // dead manager. commitAllowingStateLoss lets the removal go through even after the
        // activity state has been saved.
        if (fragment != null && !fm.isDestroyed()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
            mContext = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        String category = "";

        switch (mCategory) {
            case Common.CATEGORY_RESTAURANTS:
                category = MyFourSquare.CATEGORY_FOOD;
                getDialog().setTitle("Restaurants");
                break;
            case Common.CATEGORY_SHOPPING:
                category = MyFourSquare.CATEGORY_SHOPPING_MALL;
                getDialog().setTitle("Shopping Mall");
                break;
            case Common.CATEGORY_EVENTS:
                category = MyFourSquare.CATEGORY_EVENTS;
                getDialog().setTitle("Events");
                break;
            case Common.CATEGORY_MOVIES:
                category = MyFourSquare.CATEGORY_MOVIES;
                getDialog().setTitle("Movies");
                break;
        }

        fetchVenue(category);
    }

    /**
     * Joins the coordinates into the "lat,lng" form passed to the search. For example, 25.2 and
     * 55.3 become "25.2,55.3".
     */
    private void fetchVenue(String category) {
        String latLng = mLatitude + "," + mLongitude;

        // Move the camera to the requested location
        if (mMap != null) {
            LatLng cameraPos = new LatLng(mLatitude, mLongitude);
            // Jumps to the location first, then animates the zoom to level 10 over 2000 ms,
            // passing no completion callback.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(cameraPos));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
        }

        // The request is asynchronous, so the callbacks below run after this method has returned.
        MyFourSquare.fetchVenue(latLng, category, new MyFourSquareListener() {
            @Override
            public void onResponse(Call<VenueSearchResponse> call, Response<VenueSearchResponse> response) {
                // Venues are handled only when the response has a body and its meta code is 200.
                // Any other reply is ignored silently.
                if (response.body() != null && response.body().getMeta().getCode() == 200) {
                    List<Venue> venues = response.body().getResponse().getVenues();
                    Log.d(TAG, "-------------------------------------------");
                    Log.d(TAG, "onResponse: " + venues.size());
                    for (Venue venue : venues) {
                        Log.d(TAG, "**************************");
                        Log.d(TAG, "Name: " + venue.getName());
                        Log.d(TAG, "Lat: " + venue.getLocation().getLat());
                        Log.d(TAG, "Long: " + venue.getLocation().getLng());

                        // Takes the venue's first category; a venue with an empty category list
                        // has no icon.
                        if (!venue.getCategories().isEmpty()) {
                            // The icon URL is the icon's prefix, then "bg_32", then its suffix.
                            // For now it is only logged.
                            FourSquareCategory category = venue.getCategories().get(0);
                            Icon icon = category.getIcon();
                            String iconUrl = icon.getPrefix() + "bg_32" + icon.getSuffix();
                            Log.d(TAG, "Icon: " + iconUrl);
                        }

                        // Add a marker for the venue
                        if (mMap != null) {
                            LatLng markerPosition = new LatLng(venue.getLocation().getLat(), venue.getLocation().getLng());
                            mMap.addMarker(new MarkerOptions().position(markerPosition).title(venue.getName()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VenueSearchResponse> call, Throwable t) {
                // A failed request only prints the stack trace, so the map simply shows no
                // markers.
                t.printStackTrace();
            }
        });


    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
