/*
 * Runs a Foursquare venue search in the background and hands the outcome to a listener supplied by
 * the caller. The static credential, version and category ID fields feed the query that fetchVenue
 * builds through ApiManager.getFourSquareApi.
 */
package ae.calreren.tripplan.communication;

import ae.calreren.tripplan.interfaces.MyFourSquareListener;
import ae.calreren.tripplan.model.foursquare.VenueSearchResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFourSquare {

    public static String CLIENT_ID = "YOUR_FOURSQUARE_CLIENT_ID";
    public static String CLIENT_SECRET = "YOUR_FOURSQUARE_CLIENT_SECRET";
    public static String VERSION = "20130815";

    // Venues categories
    public static String CATEGORY_FOOD = "4d4b7105d754a06374d81259";
    public static String CATEGORY_EVENTS = "4d4b7105d754a06373d81259";
    public static String CATEGORY_MOVIES = "4bf58dd8d48988d17f941735";
    public static String CATEGORY_GENERAL_ENTERTAINMENT = "4bf58dd8d48988d1f1931735";
    public static String CATEGORY_SHOPPING_MALL = "4bf58dd8d48988d1fd941735";

    /**
     * latLng is passed as Foursquare's ll parameter, in "lat,lng" form. category is usually one of
     * the CATEGORY_ IDs above. mListener must not be null, because both callbacks call it.
     */
    public static void fetchVenue(final String latLng, final String category, final
    MyFourSquareListener mListener) {
        final Call<VenueSearchResponse> venueCall = ApiManager.getFourSquareApi()
                .getVenues(CLIENT_ID, CLIENT_SECRET, VERSION, latLng, category);

        // enqueue returns at once and reports the result later. HTTP error statuses still reach
        // onResponse. onFailure only fires when no usable response arrived, such as on network
        // errors.
        venueCall.enqueue(new Callback<VenueSearchResponse>() {
            @Override
            public void onResponse(Call<VenueSearchResponse> call, Response<VenueSearchResponse>
                    response) {
                mListener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VenueSearchResponse> call, Throwable t) {
                mListener.onFailure(call, t);
            }
        });
    }

}
