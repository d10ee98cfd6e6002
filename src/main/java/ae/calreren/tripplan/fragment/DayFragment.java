/*
 * Shows a fixed three-day itinerary as swipeable pages with a tab strip above them. newInstance
 * packs the starting page into the arguments, and onCreate reads it back. onCreateView binds the
 * views, attaches SectionsPagerAdapter to the pager, links the tabs to the pager and then jumps to
 * the starting page. The adapter builds each day's content in code and hands it to
 * Day1Fragment.newInstance. The host activity must implement FragmentInteractionListener, or
 * attaching throws.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.DayDetail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Shows the trip days as tabs with one page per day.
 */
public class DayFragment extends Fragment {

    /**
     * Argument key for the page to open first, read into position in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.tlDayTabs)
    TabLayout tlDayTabs;
    @Bind(R.id.vpDayPager)
    ViewPager vpDayPager;

    /**
     * Stays 0, which opens the first day, when the fragment has no arguments.
     */
    private int position = 0;
    private String mParam2;

    private ViewPager viewPager;
    private SectionsPagerAdapter sectionsPagerAdapter;

    private FragmentInteractionListener mListener;

    public DayFragment() {
    }

    /**
     * Arguments are stored in a Bundle rather than in fields so they come back when the system
     * recreates the fragment through the empty constructor.
     */
    public static DayFragment newInstance(int position, String param2) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the container to the fragment manager;
        // attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_day, container, false);
        // Must run before any use of tlDayTabs or vpDayPager, which are null until bound.
        ButterKnife.bind(this, view);

        vpDayPager.setPageMargin(0);

        // The child fragment manager is used because the day pages are fragments nested inside
        // this one, so their lifecycle follows this fragment rather than the activity.
        sectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        vpDayPager.setAdapter(sectionsPagerAdapter);
        // Runs after setAdapter so that the tabs are built from the adapter's getPageTitle values,
        // giving "Day 1", "Day 2" and "Day 3".
        tlDayTabs.setupWithViewPager(vpDayPager);

        // Selecting the page after the adapter is set lets the pager open at the requested day.
        // For example, newInstance(2, ...) opens "Day 3", and the linked tab strip highlights the
        // matching tab.
        vpDayPager.setCurrentItem(position);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time when the host lacks the listener, rather than failing later
        // when mListener is used.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
        // Nulls the bound view fields so that the fragment, which may outlive its view, does not
        // hold on to the old views.
        ButterKnife.unbind(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Inner (non-static) class, so each adapter is tied to its DayFragment instance.
     * FragmentPagerAdapter keeps the fragments it creates in the child fragment manager and calls
     * getItem only for positions it has not created yet.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a DayDetail with a title, description and thumbnail, plus a list of image URLs,
         * for the given position and wraps them in a Day1Fragment. Positions 0, 1 and 2 each have
         * a branch, and the gallery sizes are 4, 2 and 5 images respectively.
         */
        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 to 2. getCount keeps the pager from asking
            // for those positions.
            Day1Fragment fragment = null;
            if (position == 0) {
                DayDetail dayDetail = new DayDetail();
                ArrayList<String> images = new ArrayList<>();
                images.add("http://student-images.example/desert%20safari.jpg");
                images.add("http://www.shortlistdubai.com/sites/default/files/images/2016/03/30/Dubai-Skyline.jpg");
                images.add("https://pbs.twimg.com/profile_images/378800000033492030/dafc86584c7bb695d8439ccaf9b07e90.jpeg");
                images.add("http://www.greenlandtourism.ae/homepage-background/background4_06212013085313.jpg");
                dayDetail.setThumbnail("http://triphackr.com/wp-content/uploads/2014/11/Google_Maps.png");
                dayDetail.setTitle("Arrival in Dubai and Desert Safari with Dinner");

                dayDetail.setDescription("Arrival: Upon arrival in Dubai, " +
                        "you will be transferred to your hotel in a luxury car (BMW/Audi). \n" +
                        "\n" +
                        "Desert Safari and BBQ: You will get picked up from your hotel for the desert safari," +
                        "a ride over the sand dunes followed by a barbeque dinner and belly dance performance in the desert-Another Dubai Essential! The Desert Safari begins early evening with dune bashing and is followed by barbeque dinner at a traditional bedouin campsite.");

                fragment = Day1Fragment.newInstance(dayDetail, images);
            } else if (position == 1) {
                DayDetail dayDetail = new DayDetail();
                ArrayList<String> images = new ArrayList<String>();
                images.add("http://student-images.example/desert%20safari.jpg");
                images.add("http://www.shortlistdubai.com/sites/default/files/images/2016/03/30/Dubai-Skyline.jpg");
                dayDetail.setThumbnail("https://maps.googleapis.com/maps/api/staticmap?zoom=15&size=440x380&maptype=roadmap&markers=25.119432,55.203085&key=YOUR_GOOGLE_MAPS_API_KEY&sensor=false");
                dayDetail.setTitle("City Tour");
                dayDetail.setDescription("City Tour: Take a half day city tour of Dubai on seat in-coach basis. " +
                        "Visit the Dubai Museum and stop to take pictures at Burj Al Arab, Jumeirah Mosque, " +
                        "Burj Khalifa and Dubai Mall among others");

                fragment = Day1Fragment.newInstance(dayDetail, images);
            } else if (position == 2){
                DayDetail dayDetail = new DayDetail();
                ArrayList<String> images = new ArrayList<>();
                images.add("http://student-images.example/desert%20safari.jpg");
                images.add("http://www.shortlistdubai.com/sites/default/files/images/2016/03/30/Dubai-Skyline.jpg");
                images.add("https://pbs.twimg.com/profile_images/378800000033492030/dafc86584c7bb695d8439ccaf9b07e90.jpeg");
                images.add("http://www.greenlandtourism.ae/homepage-background/background4_06212013085313.jpg");
                images.add("https://images.trvl-media.com/media/content/shared/images/travelguides/destination/1079/Dubai-48863.jpg");
                dayDetail.setThumbnail("http://maps.googleapis.com/maps/api/staticmap?key=YOUR_GOOGLE_MAPS_API_KEY&center=25.0738579,55.2298444&zoom=12&size=318x200&markers=25.0738579,55.2298444");
                dayDetail.setTitle("Dhow Cruise");
                dayDetail.setDescription("Dhow Cruise: Cruising down Dubai creek " +
                        "is a novel experience, one which you cannot miss when in Dubai. " +
                        "Imagine yourself on having dinner on a Dhow Cruise with the facinating lights " +
                        "of Dubai creek with Music and Tanura Dance show with a sip of your favorite drink and BBQ buffet dinner.");
                fragment = Day1Fragment.newInstance(dayDetail, images);
            }
            return fragment;
        }

        /**
         * Must match the number of branches in getItem and getPageTitle. A larger count would make
         * getItem return null and getPageTitle return a null title.
         */
        @Override
        public int getCount() {
            // Show 3 total pages
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 maps to "Day 1", and so on. Any position outside 0 to 2 falls through the
            // switch and returns null.
            String title = null;
            switch (position) {
                case 0:
                    title = "Day 1";
                    break;
                case 1:
                    title = "Day 2";
                    break;
                case 2:
                    title = "Day 3";
                    break;
            }
            return title;
        }
    }
}
