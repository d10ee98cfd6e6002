/*
 * Holds the feed's categories as a mutable ArrayList and returns that list itself, not a copy.
 */
package ae.calreren.tripplan.model.response;

import ae.calreren.tripplan.model.Category;

import java.util.ArrayList;

/**
 * Body of the categories feed.
 */
public class CategoryResponse {
    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }
}
