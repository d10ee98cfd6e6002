/*
 * onCreateView binds the layout, fills categoryList from CategoryDataSource and hands that same
 * list to CategoryAdapter. It then registers categoryReceiver and starts CategoryService. Each
 * broadcast reruns loadCategories, which refills the list in place and notifies the adapter. The
 * receiver lives only as long as the view, registered in onCreateView and unregistered in
 * onDestroyView. onAttach must run first, since it sets mContext, which every later step uses.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.CategoryService;
import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.adapter.CategoryAdapter;
import ae.calreren.tripplan.db.CategoryDataSource;
import ae.calreren.tripplan.model.Category;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.realm.RealmList;

/**
 * Home screen: the grid of categories. Shows the stored categories at once, starts
 * CategoryService to fetch the feed, and reloads the grid from the store when the service
 * broadcasts that it is done.
 */
public class CategoryFragment extends Fragment {
    @Bind(R.id.rvCategories)
    RecyclerView rvCategories;

    private OnMainListFragmentInteractionListener mListener;
    private MainActivity mContext;
    private CategoryDataSource categoryDataSource;
    private CategoryAdapter adapter;
    /**
     * The adapter keeps this one list instance, so it is cleared and refilled, never replaced.
     */
    private final RealmList<Category> categoryList = new RealmList<>();

    private final BroadcastReceiver categoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCategories();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        categoryDataSource = new CategoryDataSource();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        adapter = new CategoryAdapter(screenWidth, mContext, categoryList, mListener);
        rvCategories.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvCategories.setAdapter(adapter);
        // The stored entries load before the receiver is registered and the service starts, so the
        // grid is filled at once and is reloaded when the broadcast arrives.
        loadCategories();
        mContext.registerReceiver(categoryReceiver,
                new IntentFilter(MainActivity.mBroadcastCategoryStringAction));
        mContext.startService(new Intent(mContext, CategoryService.class));
        return view;
    }

    private void loadCategories() {
        categoryList.clear();
        categoryList.addAll(categoryDataSource.getAllEntries());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // PackageListFragment hides the header pager and sets a title; the home screen undoes both.
        mContext.pager.setVisibility(View.VISIBLE);
        mContext.indicator.setVisibility(View.VISIBLE);
        mContext.setTitle("");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener and also be a MainActivity, since the same object
        // is cast to both.
        if (context instanceof OnMainListFragmentInteractionListener) {
            mListener = (OnMainListFragmentInteractionListener) context;
            mContext = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMainListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreateView. The view can be rebuilt while the fragment
        // lives, and each build registers the receiver again.
        mContext.unregisterReceiver(categoryReceiver);
        ButterKnife.unbind(this);
    }

    /**
     * The host's callback, handed to CategoryAdapter. onAttach throws if the host does not
     * implement it.
     */
    public interface OnMainListFragmentInteractionListener {
        void onListFragmentInteraction(int id, String title, String imageUrl, int categoryIcon, int categoryBanner);
    }
}
