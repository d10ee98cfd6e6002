/*
 * Screen for one tour package. newInstance packs the package's id, day count, title, image URL,
 * price and joined location names into the argument bundle, onCreate reads them into fields, and
 * onCreateView inflates the layout, binds the views and fills them. Taps go either to the host
 * activity through mListener (itinerary day or booking screens) or to system intents for sharing,
 * calling and mailing. Sharing and calling check a runtime permission first and only request it
 * when it is missing. onAttach must run before onCreateView, because initValues uses mContext,
 * which onAttach sets.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.TourPackage;
import ae.calreren.tripplan.utils.AppUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PackageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PackageFragment extends Fragment {
    /**
     * Argument keys are read back in onCreate under the same names; param1, param2 and param5
     * hold ints, param3, param4 and param6 hold strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    /**
     * Request codes go to ActivityCompat.requestPermissions with the activity, so the grant result
     * is delivered to the activity's callback, not to this fragment.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 2;
    /**
     * Set in onAttach by casting the host, so it is the same object as mListener.
     */
    private MainActivity mContext;
    private int mId;
    private int mDays, mPrice;
    private String mTitle,mImage,mLocations;

    /**
     * The host activity as the listener; null after onDetach, so the click handlers assume the
     * fragment is attached.
     */
    private FragmentInteractionListener mListener;

    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and nulled again in
     * onDestroyView.
     */
    @Bind(R.id.ivImageMain)
    ImageView ivImageMain;

    @Bind(R.id.tvClimate)
    TextView tvClimate;

    @Bind(R.id.tvLikes)
    TextView tvLikes;

    @Bind(R.id.tvPackageTitle)
    TextView tvPackageTitle;

    @Bind(R.id.tvPackageLocation)
    TextView tvPackageLocation;

    @Bind(R.id.tvPackagePrice)
    TextView tvPackagePrice;

    @Bind(R.id.tvPackageDays)
    TextView tvPackageDays;

    @Bind(R.id.llPackageAppBar)
    RelativeLayout llPackageAppBar;

    @Bind(R.id.tvViewItineraries)
    TextView tvViewItineraries;

    @Bind(R.id.bookNow)
    ImageView bookNow;

    @Bind(R.id.rlDays)
    RelativeLayout rlDays;

    @Bind(R.id.layoutDay1)
    RelativeLayout layoutDay1;

    @Bind(R.id.layoutDay2)
    RelativeLayout layoutDay2;

    @Bind(R.id.layoutDay3)
    RelativeLayout layoutDay3;

    @Bind(R.id.layoutDay4)
    RelativeLayout layoutDay4;

    @Bind(R.id.ivDayImage1)
    RoundedImageView ivDayImage1;

    @Bind(R.id.ivDayImage2)
    RoundedImageView ivDayImage2;

    @Bind(R.id.ivDayImage3)
    RoundedImageView ivDayImage3;

    @Bind(R.id.ivDayImage4)
    RoundedImageView ivDayImage4;

    @Bind(R.id.ivCall)
    ImageView ivCall;

    @Bind(R.id.ivMail)
    ImageView ivMail;

    /**
     * The framework re-creates fragments through this constructor, so state comes only from the
     * argument bundle that newInstance sets.
     */
    public PackageFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment for the given package.
     *
     * @param tourPackage package to show.
     * @return A new instance of fragment PackageFragment.
     */
    public static PackageFragment newInstance(TourPackage tourPackage) {
        // Values travel in the arguments rather than in fields so they survive the fragment being
        // re-created.
        PackageFragment fragment = new PackageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, tourPackage.getId());
        args.putInt(ARG_PARAM2, tourPackage.getDays());
        args.putString(ARG_PARAM3, tourPackage.getTitle());
        args.putString(ARG_PARAM4, tourPackage.getImageUrl());
        args.putInt(ARG_PARAM5, tourPackage.getPrice());
        // The location list becomes a single string here, so the fragment keeps only the joined
        // text and not the list itself.
        args.putString(ARG_PARAM6, AppUtils.joinLocationNames(tourPackage.getLocationNames()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mId, mDays and mPrice stay 0 and mTitle, mImage and mLocations stay
        // null.
        if (getArguments() != null) {
            mId = getArguments().getInt(ARG_PARAM1);
            mDays = getArguments().getInt(ARG_PARAM2);
            mTitle = getArguments().getString(ARG_PARAM3);
            mImage = getArguments().getString(ARG_PARAM4);
            mPrice = getArguments().getInt(ARG_PARAM5);
            mLocations = getArguments().getString(ARG_PARAM6);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_package, container, false);
        // Must come before initValues, which writes into the bound fields.
        ButterKnife.bind(this, view);
        initViews();
        initValues();
        return view;
    }

    private void initValues() {
        // Derives nights as days minus one, for example title "Dubai" and 4 days give
        // "Dubai(4D/3N)".
        mContext.setTitle(mTitle+"("+mDays+"D/"+(mDays-1)+"N)");
        // Glide loads asynchronously, so ivImageMain may still be empty when the user taps share.
        Glide.with(mContext).load(mImage).into(ivImageMain);
        tvPackageTitle.setText(mTitle);
        tvPackageDays.setText(mDays + " Days");
        // For example, a price of 1500 shows as " AED 1500/-".
        tvPackagePrice.setText(" AED " + mPrice + "/-");
        tvPackageLocation.setText(mLocations);
        // Day images are fixed sample pictures
        Glide.with(mContext).load("https://www.citysightseeing-dubai.com/wp-content/uploads/2016/02/3N5A5809-500x500.jpg").asBitmap().placeholder(R.drawable.ww).into(ivDayImage1);
        // asBitmap with a placeholder shows the drawable ww in each tile until its download
        // completes.
        Glide.with(mContext).load("http://www.holidaysplease.co.uk/assets/images/18-36-dubai.jpg-BasicCrop-size-500x500.jpg").asBitmap().placeholder(R.drawable.ww).into(ivDayImage2);
        Glide.with(mContext).load("http://globotours.net/wp-content/uploads/2015/05/Centara-Ras-Maldives-Dubai-LS-Header-500x500.jpg").asBitmap().placeholder(R.drawable.ww).into(ivDayImage3);
        Glide.with(mContext).load("https://www.citysightseeing-dubai.com/wp-content/uploads/2016/02/3N5A5809-500x500.jpg").asBitmap().placeholder(R.drawable.ww).into(ivDayImage4);
    }

    private void initViews() {
    }

    @OnClick({R.id.tvViewItineraries, R.id.rlDays})
    void showItineraries() {
        mListener.showDayFragment(0);
    }

    @OnClick(R.id.bookNow)
    void showBooking() {
        mListener.showBookingFragment();
    }

    @OnClick(R.id.ivShare)
    void sharePackage(){
        // When the permission is missing, only the request is made and nothing is shared; the user
        // has to tap share again after granting it.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

        }else{
            shareFunction();
        }
    }

    private void shareFunction() {
        // Passes the main image, so the shared picture is whatever ivImageMain shows at the moment
        // of the tap.
        Uri bmpUri = getLocalBitmapUri(ivImageMain);
        Log.d("bitmapURI",""+bmpUri);
        // When saving the image fails, the method returns without starting any share.
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT,"I found an interesting package on MyTour " +
                    "\nTitle : "+mTitle+
                    "\nPrice : AED "+mPrice);
            // The wildcard type fits an intent that carries both an image stream and text.
            shareIntent.setType("*/*");
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, ""));
        }
    }

    /**
     * Turns the image view's current picture into a bitmap, saves it to the device's image store
     * and returns its content URI, or null if saving fails.
     */
    private Uri getLocalBitmapUri(ImageView ivImage){
        File file=new File("/sdcard/Pictures");
        // The result of mkdirs is not checked, and the bitmap itself is stored through MediaStore
        // below, not written into this directory.
        file.mkdirs();
        Bitmap mBitmap;
        Drawable mDrawable = ivImage.getDrawable();
        // A placeholder drawable for when no image is set yet: it draws nothing, is not a
        // BitmapDrawable and has no intrinsic size, so it leads to the 100x100 blank bitmap below.
        if(mDrawable == null)
            mDrawable = new Drawable() {
                @Override
                public void draw(Canvas canvas) {

                }

                @Override
                public void setAlpha(int i) {

                }

                @Override
                public void setColorFilter(ColorFilter colorFilter) {

                }

                @Override
                public int getOpacity() {
                    return 0;
                }
            };
        // Extract Bitmap from ImageView drawable
        if (mDrawable instanceof BitmapDrawable) {
            // Uses the drawable's own bitmap directly; any other drawable is drawn into a new
            // bitmap instead.
            mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
        } else {
            // Render the drawable into a new bitmap, 100x100 if it has no intrinsic size
            if (mDrawable.getIntrinsicWidth() > 0 && mDrawable.getIntrinsicHeight() > 0) {
                mBitmap = Bitmap.createBitmap(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(mBitmap);
            // Bounds must match the canvas, or draw would paint at the drawable's old bounds,
            // which may be empty.
            mDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            mDrawable.draw(canvas);
        }

        // insertImage returns the new entry's URI as a string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), mBitmap, "Image Description",null);
        if (path == null) {
            return null;
        }
        return Uri.parse(path);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejects a host that does not implement the listener, so mListener is never null while
        // the fragment is attached.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }
        // Throws ClassCastException if the host implements the listener but is not MainActivity.
        mContext = (MainActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen puts the window back into fullscreen
        // and shows the action bar again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    @OnClick({R.id.ivCall, R.id.ivMail})
    public void onClick(View view) {
        // Both buttons use this one handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it only the
            // permission request is shown, and the user taps call again after granting it.
            case R.id.ivCall:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    break;
                }
                //open dialer
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "000000"));
                startActivity(intent);
                //end dialer
                break;
            case R.id.ivMail:
                //open mailer
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"to@email.com"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Text");

                mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                //end mailer
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so a fragment kept on the back stack does not hold on to its
        // destroyed view hierarchy.
        ButterKnife.unbind(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @OnClick({R.id.layoutDay1, R.id.layoutDay2, R.id.layoutDay3, R.id.layoutDay4})
    void showDayFragment(View view) {
        switch (view.getId()) {
            case R.id.layoutDay1:
                mListener.showDayFragment(0);
                break;
            case R.id.layoutDay2:
                mListener.showDayFragment(1);
                break;
            case R.id.layoutDay3:
                mListener.showDayFragment(2);
                break;
            case R.id.layoutDay4:
                mListener.showDayFragment(3);
                break;
        }
    }

}
