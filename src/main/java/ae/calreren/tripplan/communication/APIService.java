/*
 * Declares the Retrofit GET endpoints the app calls. Two fixed paths return the category and
 * package lists. The venue search takes its credentials, version, position and category as query
 * parameters. Each path is resolved against the base URL of the Retrofit instance that creates the
 * service.
 */
package ae.calreren.tripplan.communication;

import ae.calreren.tripplan.model.foursquare.VenueSearchResponse;
import ae.calreren.tripplan.model.response.CategoryResponse;
import ae.calreren.tripplan.model.response.PackageResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIService {

    @GET("/api/json/get/cgycGCBolK?indent=2")
    Call<CategoryResponse> listCategories();

    @GET("/api/json/get/bLyEabomHm?indent=2")
    Call<PackageResponse> listPackages();

    /**
     * Each argument is sent as the query parameter named in its annotation. For example, latLng
     * becomes ll and categoryId becomes categoryId.
     */
    @GET("/v2/venues/search")
    Call<VenueSearchResponse> getVenues(@Query("client_id") String clientId,
                                        @Query("client_secret") String clientSecret,
                                        @Query("v") String version,
                                        @Query("ll") String latLng,
                                        @Query("categoryId") String categoryId
    );
}
