/*
 * Checks CategoryDataSource's single-match lookup and delete against the store that startApp
 * emptied. Two of the three categories share a title.
 */
package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;

import org.junit.Test;

public class DataSourceTest extends AppTestBase {

    /**
     * Builds an unsaved Category with only its id and title set.
     */
    private static Category category(int id, String title) {
        Category category = new Category();
        category.setId(id);
        category.setTitle(title);
        return category;
    }

    @Test
    public void getAndDeleteTakeOnlyASingleMatchAndDeleteAllRemovesWhatMatches() {
        CategoryDataSource categories = new CategoryDataSource();
        categories.create(category(1, "Beach"));
        categories.create(category(2, "Beach"));
        categories.create(category(3, "Hills"));

        assertEquals("Hills", categories.get("title", "Hills").getTitle());
        assertEquals("Beach", categories.get(2).getTitle());
        assertNull(categories.get("title", "Summer"));
        // Two rows match "Beach", so the single-match lookup returns null, not either row.
        assertNull(categories.get("title", "Beach"));
        categories.delete("title", "Summer");
        // Delete by field also needs exactly one match. Neither the absent title nor the shared
        // one removes a row, so three remain.
        categories.delete("title", "Beach");
        assertEquals(3, categories.getAllEntries().size());

        // deleteAll with a field removes every match, leaving only Hills.
        categories.deleteAll("title", "Beach");
        assertEquals(1, categories.getAllEntries().size());
        categories.deleteAll();
        assertEquals(0, categories.getAllEntries().size());
    }
}
