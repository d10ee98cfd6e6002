/*
 * Shows one day of a trip: a header image, title, description, a grid of up to five photos with a
 * "+N" overlay, and buttons for nearby places, calling, mailing and booking. newInstance packs a
 * DayDetail and an image URL list into arguments. onCreate unpacks them, onCreateView binds views
 * and fills them, and clicks go either to the host's FragmentInteractionListener or to call and
 * mail intents. The host must be a MainActivity that implements FragmentInteractionListener, and
 * it is captured in onAttach before any view work. The support action bar is hidden while this
 * fragment is shown.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.adapter.ZoomableImageAdapter;
import ae.calreren.tripplan.communication.Common;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.DayDetail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;

public class Day1Fragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate. Renaming one side without the other leaves
     * that value null after creation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String TAG = "MainActvty";
    /**
     * Request code sent with the call-phone permission request. The result comes back to the
     * activity passed to requestPermissions, not to this fragment.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;

    /**
     * The attached host, set in onAttach. It serves as the Glide context for the header image and
     * as the activity for permission checks and the mail chooser.
     */
    private MainActivity mContext;
    private String mTitle;
    private String mDescription;
    private String mThumbnail;
    private FragmentInteractionListener mListener;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private ZoomableImageAdapter zoomableImageAdapter;
    private ArrayList<String> mImages;

    @Bind(R.id.ivDayImage)
    ImageView ivDayImage;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvDescription)
    TextView tvDescription;

    @Bind(R.id.llRestaurants)
    LinearLayout llRestaurants;

    @Bind(R.id.llEvents)
    LinearLayout llEvents;

    @Bind(R.id.llShopping)
    LinearLayout llShopping;

    @Bind(R.id.llMovies)
    LinearLayout llMovies;

    @Bind(R.id.ivCall)
    ImageView ivCall;

    @Bind(R.id.ivMail)
    ImageView ivMail;

    @Bind(R.id.bookNow)
    ImageView bookNow;

    @Bind(R.id.llImageContainer)
    LinearLayout llImageContainer;

    @Bind(R.id.ivPosition1)
    ImageView ivPosition1;

    @Bind(R.id.ivPosition2)
    ImageView ivPosition2;

    @Bind(R.id.ivPosition3)
    ImageView ivPosition3;

    @Bind(R.id.ivPosition4)
    ImageView ivPosition4;

    @Bind(R.id.ivPosition5)
    ImageView ivPosition5;

    @Bind(R.id.ivPosition6)
    ImageView ivPosition6;

    @Bind(R.id.tvAdditionalCount)
    TextView tvAdditionalCount;

    @Bind(R.id.llBackground)
    LinearLayout llBackground;

    @Bind(R.id.llLayout2)
    LinearLayout llLayout2;

    @Bind(R.id.tvAdditionalCount1)
    TextView tvAdditionalCount1;

    @Bind(R.id.rlLayout)
    RelativeLayout rlLayout;


    public Day1Fragment() {
        // Required empty public constructor
    }

    /**
     * dayDetail must be non-null, since its getters are called at once. Values go into the
     * arguments bundle rather than fields, so the framework keeps them when it recreates the
     * fragment.
     */
    public static Day1Fragment newInstance(DayDetail dayDetail, ArrayList<String> images) {
        Day1Fragment fragment = new Day1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, dayDetail.getTitle());
        args.putString(ARG_PARAM2, dayDetail.getDescription());
        args.putString(ARG_PARAM3, dayDetail.getThumbnail());
        args.putStringArrayList(ARG_PARAM4, images);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM1);
            mDescription = getArguments().getString(ARG_PARAM2);
            mThumbnail = getArguments().getString(ARG_PARAM3);
            mImages = getArguments().getStringArrayList(ARG_PARAM4);
        }
        // A fragment restored with a recreated activity (rotation) is created inside the
        // activity's onCreate, before its content and action bar are set; onResume hides it then.
        if (savedInstanceState == null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves the fragment manager to add the view. Binding
        // must come before initViews, whose view fields are null until ButterKnife fills them.
        View view = inflater.inflate(R.layout.fragment_day1, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Requires that mImages be set from the arguments; size() is read with no null check.
     */
    private void initViews() {
        Glide.with(mContext).load(mThumbnail).into(ivDayImage);
        tvTitle.setText(mTitle);
        tvDescription.setText(mDescription);

        // The branches pick a layout by list size. Five or more use the five-slot grid, three or
        // four use the two-image rlLayout with a count, and two use two images without a count.
        // With zero or one image no branch runs, and the views keep their inflated visibility with
        // no grid image loaded.
        int size = mImages.size();

        // Six or more images fill the five grid slots from the first five entries and show the
        // rest as a count overlay; with 8 images the overlay reads "+3".
        if (size > 5) {
            llBackground.setVisibility(View.VISIBLE);
            int additionalCount = mImages.size() - 5;
            tvAdditionalCount.setText("+" + additionalCount);
            rlLayout.setVisibility(View.GONE);
            llLayout2.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(mImages.get(0)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition1);
            Glide.with(getContext()).load(mImages.get(1)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition2);
            Glide.with(getContext()).load(mImages.get(2)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition3);
            Glide.with(getContext()).load(mImages.get(3)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition4);
            Glide.with(getContext()).load(mImages.get(4)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition5);
        } else if (size == 5) {
            llBackground.setVisibility(View.GONE);
            llLayout2.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.GONE);
            Glide.with(getContext()).load(mImages.get(0)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition1);
            Glide.with(getContext()).load(mImages.get(1)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition2);
            Glide.with(getContext()).load(mImages.get(2)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition3);
            Glide.with(getContext()).load(mImages.get(3)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition4);
            Glide.with(getContext()).load(mImages.get(4)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition5);
        } else if (size == 4 || size == 3) {
            llBackground.setVisibility(View.GONE);
            llLayout2.setVisibility(View.GONE);
            rlLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mImages.get(0)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition1);
            Glide.with(getContext()).load(mImages.get(1)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition6);
            int additionalCount = mImages.size() - 2;
            tvAdditionalCount1.setText("+" + additionalCount);
        } else if (size == 2) {
            llBackground.setVisibility(View.GONE);
            llLayout2.setVisibility(View.GONE);
            tvAdditionalCount1.setVisibility(View.GONE);
            Glide.with(getContext()).load(mImages.get(0)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition1);
            Glide.with(getContext()).load(mImages.get(1)).asBitmap().placeholder(R.drawable.bg_splash).
                    into(ivPosition6);
        }
    }

    @OnClick({R.id.ivPosition1, R.id.ivPosition2, R.id.ivPosition4, R.id.ivPosition3,
            R.id.ivPosition5, R.id.ivPosition6})
    void showZoomable(View view) {
        // The index matches the slot each view was loaded from in initViews. For example, a tap on
        // ivPosition4 opens the viewer at index 3, the fourth image.
        int position = 0;
        switch (view.getId()) {
            case R.id.ivPosition1:
                position = 0;
                break;
            case R.id.ivPosition2:
                position = 1;
                break;
            case R.id.ivPosition4:
                position = 3;
                break;
            case R.id.ivPosition3:
                position = 2;
                break;
            case R.id.ivPosition5:
                position = 4;
                break;
            case R.id.ivPosition6:
                // ivPosition6 always shows the second image
                position = 1;
                break;
        }
        // The whole list is passed with the start index, so the viewer can page through every
        // image, including ones hidden behind the "+N" count.
        mListener.showImageFragment(mImages, position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast to MainActivity follows the listener check. A host that implements the listener
        // but is another activity type fails with a ClassCastException rather than this message.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
            mContext = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity alive.
        // Clicks can only arrive while attached.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Triggers the binder's unbind, nulling every view field while the fragment may survive
        // without a view.
        ButterKnife.unbind(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @OnClick({R.id.llRestaurants, R.id.llEvents, R.id.llShopping, R.id.llMovies,
            R.id.ivCall, R.id.ivMail, R.id.bookNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llRestaurants:
                // All four category rows send the same fixed coordinates; only the category
                // constant differs between them.
                mListener.showNearByFragment(Common.CATEGORY_RESTAURANTS, 9.931233, 76.267304);
                break;
            case R.id.llEvents:
                mListener.showNearByFragment(Common.CATEGORY_EVENTS, 9.931233, 76.267304);
                break;
            case R.id.llShopping:
                mListener.showNearByFragment(Common.CATEGORY_SHOPPING, 9.931233, 76.267304);
                break;
            case R.id.llMovies:
                mListener.showNearByFragment(Common.CATEGORY_MOVIES, 9.931233, 76.267304);
                break;
            case R.id.ivCall:
                // ACTION_CALL places the call directly rather than opening the dialer, so it needs
                // the call-phone permission at run time; without it only the request is shown.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    // The call is not placed after the request. The user must tap again once
                    // permission is granted.
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:15550100"));
                startActivity(intent);
                break;
            case R.id.ivMail:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The chooser lists the apps that accept this type.
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL takes a String array of recipients, not a single String.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"to@email.com"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Text");
                // A chooser is shown each time, even when a default app exists for text/plain.
                mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                break;
            case R.id.bookNow:
                mListener.showBookingFragment();
                break;
        }
    }

    @Override
    public void onResume() {
        // Hiding runs on every resume as well as in onCreate. This covers the restored case noted
        // there and a return to this fragment from the back stack.
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }
}
