package ae.calreren.tripplan.communication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services for the JSON feeds and for Foursquare; the base URLs are settings
 * that runs and tests point elsewhere.
 */
public class ApiManager {

    /**
     * Not final, so it can be changed; each call builds a new service, so later calls use the new
     * value. Retrofit needs base URLs to end with "/".
     */
    public static String BASE_URL = "http://www.json-generator.com/";
    public static String FOURSQUARE_BASE_URL = "https://api.foursquare.com/";

    public static APIService getApi() {
        return create(BASE_URL);
    }

    public static APIService getFourSquareApi() {
        return create(FOURSQUARE_BASE_URL);
    }

    /**
     * A new Retrofit and service are built on every call; nothing is cached.
     */
    private static APIService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIService.class);
    }
}
