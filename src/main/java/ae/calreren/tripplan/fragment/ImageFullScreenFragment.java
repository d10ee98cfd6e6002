/*
 * Shows a list of image URLs full screen in a swipeable pager with a circular page indicator,
 * opening at a chosen image. newInstance stores the URL list and the start index in the arguments.
 * onCreateView binds the views, reads those arguments and calls initPager, which builds a
 * ZoomableImageAdapter over the URLs. The host must be a MainActivity that implements
 * FragmentInteractionListener.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.adapter.ZoomableImageAdapter;
import ae.calreren.tripplan.customUi.CirclePageIndicator;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ImageFullScreenFragment extends Fragment {

    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMAGE_ARRAY = "image_array";

    @Bind(R.id.pager)
    ViewPager pager;

    @Bind(R.id.indicator)
    CirclePageIndicator indicator;

    /**
     * Image URLs shown by the pager, filled from the arguments each time the view is created.
     */
    ArrayList<String> mResources;

    /**
     * Index of the image to open first, for example 2 to start on the third URL.
     */
    int position;

    ZoomableImageAdapter zoomableImageAdapter;
    private MainActivity mContext;

    private FragmentInteractionListener interactionListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_image_full_screen, container, false);
        ButterKnife.bind(this, view);

        // Assumes the fragment was created through newInstance; without arguments, getArguments()
        // is null and this line throws.
        position = getArguments().getInt(EXTRA_POSITION); // get selected position
        mResources = getArguments().getStringArrayList(EXTRA_IMAGE_ARRAY); // get array of images url

        initPager();

        return view;
    }

    public static ImageFullScreenFragment newInstance(ArrayList<String> mResources, int position) {

        ImageFullScreenFragment fragment = new ImageFullScreenFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_POSITION, position);
        args.putStringArrayList(EXTRA_IMAGE_ARRAY, mResources);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs mResources and position to be read first, and the views to be bound. The indicator is
     * attached after the adapter and the start page are set on the pager.
     */
    private void initPager() {

        zoomableImageAdapter = new ZoomableImageAdapter(getContext(), mResources);
        pager.setAdapter(zoomableImageAdapter);

        pager.setCurrentItem(position);
        indicator.setViewPager(pager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentInteractionListener) {
            interactionListener = (FragmentInteractionListener) context;
            // The cast throws ClassCastException if the host implements the listener but is not a
            // MainActivity.
            mContext = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls pager and indicator so that the views can be released while the fragment instance
        // lives on.
        ButterKnife.unbind(this);
    }
}
