/*
 * Shows the tour packages of one category. newInstance stores the category's id, title, image url,
 * icon and banner in the arguments, and onCreate reads them back. onCreateView binds the views,
 * opens a Realm and fills the header. The list first shows packages cached in Realm for that
 * category; then a Retrofit request for all packages writes every result to the cache and refills
 * the list with those whose categoryId matches. onAttach must run before the views are built,
 * since the view setup uses the host it stores, and onDestroyView cancels the request and closes
 * the Realm.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.adapter.PackageListAdapter;
import ae.calreren.tripplan.communication.ApiManager;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.TourPackage;
import ae.calreren.tripplan.model.response.PackageResponse;
import ae.calreren.tripplan.utils.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link PackageListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PackageListFragment extends Fragment {
    /**
     * Argument keys: param1 to param5 hold the title, image url, icon resource, banner resource
     * and category id, in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private String title;
    private String imageUrl;

    /**
     * The host activity, cast in onAttach; used for resources and to hide its pager and indicator
     * on resume.
     */
    private MainActivity mContext;
    /**
     * Opened in onCreateView and closed in onDestroyView; the cache read and the cache write in
     * the response both run on it.
     */
    private Realm realm;
    @Bind(R.id.rvEntries)
    RecyclerView rvEntries;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.ivCategoryIcon)
    ImageView ivCategoryIcon;
    @Bind(R.id.ivCategoryImage)
    ImageView ivCategoryImage;


    private FragmentInteractionListener mListener;
    private FragmentInteractionListener interactionListener;
    private PackageListAdapter adapter;
    /**
     * The adapter is given this same list, so its contents are cleared and refilled in place and
     * the adapter is then told through notifyDataSetChanged.
     */
    private final RealmList<TourPackage> entryList = new RealmList<>();
    private int categoryIcon;
    private int categoryBanner;
    private int categoryId;
    /**
     * Kept so onDestroyView can cancel it; stays null if loadData stops at the connectivity check.
     */
    private Call<PackageResponse> packagesCall;

    public PackageListFragment() {
    }


    /**
     * Arguments are kept by the system when the fragment is recreated, unlike constructor
     * parameters. categoryId comes first here but is stored under param5.
     */
    public static PackageListFragment newInstance(int categoryId, String title, String thumbnail, int categoryIcon, int categoryBanner) {
        PackageListFragment fragment = new PackageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, thumbnail);
        args.putInt(ARG_PARAM3, categoryIcon);
        args.putInt(ARG_PARAM4, categoryBanner);
        args.putInt(ARG_PARAM5, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: null strings and zero ints, so the
        // cache query and the response filter both look for categoryId 0.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            imageUrl = getArguments().getString(ARG_PARAM2);
            categoryIcon = getArguments().getInt(ARG_PARAM3);
            categoryBanner = getArguments().getInt(ARG_PARAM4);
            categoryId = getArguments().getInt(ARG_PARAM5);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_list, container, false);
        ButterKnife.bind(this, view);
        // Opened after binding and before initViews, because loadFromCache queries it.
        realm = Realm.getDefaultInstance();
        initViews();
        return view;
    }

    /**
     * The cache is read before the adapter is built, so the first layout already shows cached
     * packages; loadData runs last because its callback uses the adapter.
     */
    private void initViews() {
        mContext.getResources().getDrawable(R.drawable.ww);
        ivCategoryIcon.setImageResource(categoryIcon);
        ivCategoryImage.setImageResource(categoryBanner);
        tvTitle.setText(title);
        loadFromCache();
        initRecyclerView();
        loadData();
    }

    private void loadFromCache() {
        entryList.clear();
        // Only cached packages of this category are added, so with three cached packages in
        // category 4 and one in category 2, a fragment for category 4 starts with three entries.
        entryList.addAll(realm.where(TourPackage.class).equalTo("categoryId", categoryId).findAll());
    }

    private void initRecyclerView() {
        Log.i("size", "" + entryList.size());
        adapter = new PackageListAdapter(entryList, mListener, getContext());
        rvEntries.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEntries.setAdapter(adapter);
    }

    private void loadData() {
        // When offline, the cached list stays on screen, only an error is shown and no request is
        // made.
        if (!AppUtils.isConnectedToInternet(getContext())) {
            mListener.showSnackbarError(getString(R.string.error_msg_internet));
            return;
        }
        packagesCall = ApiManager.getApi().listPackages();
        packagesCall.enqueue(new retrofit2.Callback<PackageResponse>() {
            @Override
            public void onResponse(Call<PackageResponse> call, Response<PackageResponse> response) {
                // A missing response or empty body leaves the cached list as it is.
                if (response == null || response.body() == null) {
                    return;
                }

                try {
                    final List<TourPackage> tourPackages = response.body().getPackages();
                    // The cache is written with every package before the list is replaced by
                    // this category's. Any exception is only printed, which can leave the old
                    // list showing.
                    addtoCache(tourPackages);
                    entryList.clear();
                    // Example: a response with packages in categories 1, 2 and 2, for categoryId
                    // 2, leaves two entries here while all three were written to the cache.
                    for (TourPackage tourPackage : tourPackages) {
                        if (tourPackage.getCategoryId() == categoryId) {
                            entryList.add(tourPackage);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("size pp", "" + entryList.size());
            }

            // executeTransaction runs the write at once on the calling thread, and
            // copyToRealmOrUpdate overwrites stored packages that share a primary key instead of
            // adding duplicates.
            private void addtoCache(final List<TourPackage> tourPackages) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(tourPackages);
                    }
                });
            }

            @Override
            public void onFailure(Call<PackageResponse> call, Throwable t) {
                // A request cancelled with the view shows nothing.
                if (!call.isCanceled()) {
                    mListener.showSnackbarError(getString(R.string.error_msg_internet));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so the fragment's later calls on mListener are made without a type
        // check.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;

        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }

        // A context that implements the listener but is not a MainActivity throws a
        // ClassCastException here.
        mContext = (MainActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; they must not be touched after this point. A request still
        // running is cancelled, as its answer would use the closed Realm.
        ButterKnife.unbind(this);
        if (packagesCall != null) {
            packagesCall.cancel();
        }
        // Pairs with getDefaultInstance in onCreateView, so each view creation opens one Realm
        // instance and each view destruction closes it.
        realm.close();
    }

    @Override
    public void onResume() {
        // Runs each time the fragment comes back to the front, such as after back navigation, so
        // the title and the hidden pager and indicator are set again every time.
        super.onResume();
        Log.i("title", title);
        mListener.setTitle(title);
        mContext.pager.setVisibility(View.GONE);
        mContext.indicator.setVisibility(View.GONE);

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
