/*
 * Keeps the locally stored categories in step with the remote categories feed. Each start command
 * runs fetchCategory, which queues an asynchronous Retrofit call through ApiManager. When a
 * response has a body, updateCategoryList empties CategoryDataSource and adds a copy of each
 * received category through AppUtils.createCategoryItem, and only then is the broadcast sent. A
 * missing body or a network failure changes nothing in the store and sends no broadcast.
 */
package ae.calreren.tripplan;

import ae.calreren.tripplan.communication.ApiManager;
import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;
import ae.calreren.tripplan.model.response.CategoryResponse;
import ae.calreren.tripplan.utils.AppUtils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started service that fetches the categories feed, replaces the stored categories with it and
 * announces the refresh by broadcast; it has no binding interface.
 */
public class CategoryService extends Service {
    public CategoryService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients reach this service only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The fetch is only queued here, so this returns at once; every start command queues a
        // fresh request, even while an earlier one is still pending.
        fetchCategory();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fetches the categories feed and stores it, then sends MainActivity's category action with no
     * extras, so receivers reload the categories from the store.
     */
    private void fetchCategory() {
        ApiManager.getApi().listCategories().enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // A response without a body, for example an error status, keeps the old stored
                // list and skips the broadcast.
                if (response.body() == null) {
                    return;
                }
                // The store is rewritten before the broadcast goes out, so receivers that reload
                // on the broadcast read the new list.
                updateCategoryList(response.body().getCategories());
                Log.i("test", "here");
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction(MainActivity.mBroadcastCategoryStringAction);
                sendBroadcast(broadcastIntent);
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                // On failure the stack trace is the only trace left; the stored list stays as it
                // was.
                t.printStackTrace();
            }
        });
    }

    /**
     * Deleting first means the store ends up holding exactly the received list, and an empty
     * response leaves it empty. Each item is rebuilt from five fields (id, parent, thumbnail,
     * title, subcategory), so any other field on the received object is not stored.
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
