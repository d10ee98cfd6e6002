/*
 * Holds the feed's packages of every category. The getter returns the list itself.
 */
package ae.calreren.tripplan.model.response;

import ae.calreren.tripplan.model.TourPackage;

import java.util.List;

/**
 * Body of the packages feed.
 */
public class PackageResponse {
    private List<TourPackage> packages;

    public List<TourPackage> getPackages() {
        return packages;
    }
}
