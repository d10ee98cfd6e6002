/*
 * Callback pair for a venue search request, with the same two methods as Retrofit's Callback,
 * typed for VenueSearchResponse.
 */
package ae.calreren.tripplan.interfaces;

import ae.calreren.tripplan.model.foursquare.VenueSearchResponse;

import retrofit2.Call;
import retrofit2.Response;

public interface MyFourSquareListener {
    void onFailure(Call<VenueSearchResponse> call, Throwable t);

    void onResponse(Call<VenueSearchResponse> call, Response<VenueSearchResponse> response);
}
