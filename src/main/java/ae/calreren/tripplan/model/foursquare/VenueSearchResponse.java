/*
 * Mirrors the two parts of a search body: meta, whose code carries the status, and response, which
 * wraps the venue list. Each getter returns its stored field directly.
 */
package ae.calreren.tripplan.model.foursquare;

import java.util.List;

/**
 * Body of Foursquare's venue search.
 */
public class VenueSearchResponse {
    private Meta meta;
    private Response response;

    public Meta getMeta() {
        return meta;
    }

    public Response getResponse() {
        return response;
    }

    public static class Meta {
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Response {
        private List<Venue> venues;

        public List<Venue> getVenues() {
            return venues;
        }
    }
}
