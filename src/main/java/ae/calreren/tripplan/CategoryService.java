package ae.calreren.tripplan;

import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;
import ae.calreren.tripplan.utils.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;

/**
 * Started service that only announces a category refresh by broadcast; it has no binding
 * interface.
 */
public class CategoryService extends Service {
    public CategoryService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        fetchCategory();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends MainActivity's category action with no extras, so receivers get only the signal and no
     * data.
     */
    private void fetchCategory() {
        Log.i("test", "here");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(MainActivity.mBroadcastCategoryStringAction);
        sendBroadcast(broadcastIntent);
    }

    /**
     * Replaces the stored categories wholesale: everything is deleted first, then each item is
     * copied field by field and saved, so an empty list leaves the store empty.
     */
    private void updateCategoryList(ArrayList<Category> categoryList) {
        CategoryDataSource categoryDataSource = new CategoryDataSource();
        categoryDataSource.deleteAll();
        for (Category categoryItem : categoryList) {
            Category category = new Category();
            category.setId(categoryItem.getId());
            category.setParent(categoryItem.getParent());
            category.setThumbnail(categoryItem.getThumbnail());
            category.setTitle(categoryItem.getTitle());
            category.setSubcategory(categoryItem.getSubcategory());
            AppUtils.createCategoryItem(category);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
