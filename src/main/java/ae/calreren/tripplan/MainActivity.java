/*
 * Hosts the app's single screen: a navigation drawer, a header image pager with a page indicator,
 * and a container that holds one content fragment at a time. Fragments never switch screens
 * themselves; they call the FragmentInteractionListener and list-listener methods here, and nearly
 * all of these build a fragment and pass it to showFragment, which replaces the container's
 * contents. The header pager is rebuilt by initViews from onCreate and again from every onResume.
 * The public action string is the one CategoryService broadcasts after it refreshes the stored
 * categories.
 */
package ae.calreren.tripplan;

import ae.calreren.tripplan.adapter.CustomPagerAdapter;
import ae.calreren.tripplan.customUi.CirclePageIndicator;
import ae.calreren.tripplan.fragment.BookingFragment;
import ae.calreren.tripplan.fragment.CategoryFragment;
import ae.calreren.tripplan.fragment.CurrencyConvertorFragment;
import ae.calreren.tripplan.fragment.DayFragment;
import ae.calreren.tripplan.fragment.FeedbackFragment;
import ae.calreren.tripplan.fragment.ImageFullScreenFragment;
import ae.calreren.tripplan.fragment.NearByFragment;
import ae.calreren.tripplan.fragment.PackageFragment;
import ae.calreren.tripplan.fragment.PackageListFragment;
import ae.calreren.tripplan.fragment.PaymentFragment;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.TourPackage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FragmentInteractionListener,
        CategoryFragment.OnMainListFragmentInteractionListener {
    /**
     * Receivers of the category refresh must register an intent filter with exactly this value,
     * since CategoryService sets it as the action.
     */
    public static String mBroadcastCategoryStringAction = "ae.calreren.tripplan.category.list";
    /**
     * The annotated view fields stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.pager)
    public ViewPager pager;
    @Bind(R.id.indicator)
    public CirclePageIndicator indicator;
    @Bind(R.id.app_bar_pager)
    public RelativeLayout appBarPagerLayout;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Image URLs for the header pager; initViews clears and refills this list on each call, so it
     * holds three entries rather than growing.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private GoogleMap mMap;
    private String TAG = "Main Activity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title keeps the toolbar from showing the app name.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setElevation(0);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        initViews();
        // After a recreation the fragment manager restores the fragment that was showing, so
        // adding the category list again would stack a duplicate. The first fragment is kept off
        // the back stack, so Back from it leaves the activity.
        if (savedInstanceState == null) {
            showFragment(new CategoryFragment(), false);
        }
    }

    private void initViews() {
        // initViews runs in onCreate and again in onResume, so at launch it runs twice; the pager
        // gets a fresh adapter each time.
        appBarPagerLayout.setVisibility(View.VISIBLE);

        mImages.clear();
        mImages.add("http://www.centratravels.com/wp-content/uploads/2016/03/places-to-visit-in-Goa.jpg");
        mImages.add("http://www.sfu.ca/medicaltourism/images_layout/stock_photos/iStock_000002738246Small.jpg");
        mImages.add("https://pbs.twimg.com/media/CTG7gIsUkAAy4ZG.jpg");

        customPagerAdapter = new CustomPagerAdapter(getBaseContext(), mImages);
        pager.setAdapter(customPagerAdapter);
        indicator.setViewPager(pager);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when the drawer is closed does it pop the
        // fragment back stack or finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The converter and feedback screens go on the back stack, share opens a system chooser,
        // and any other item id only closes the drawer. Returning true marks the item as selected.
        if (id == R.id.nav_convertor) {
            CurrencyConvertorFragment fragment = CurrencyConvertorFragment.newInstance("1", "1");
            showFragment(fragment, true);
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "www.tripplanner.example");
            startActivity(Intent.createChooser(shareIntent, "Share using..."));
        } else if (id == R.id.nav_feedback) {
            FeedbackFragment fragment = FeedbackFragment.newInstance("1", "1");
            showFragment(fragment, true);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void showPackageListFragment(int categoryId, String title, String thumbnail, int categoryIcon, int categoryBanner) {
        PackageListFragment fragment = PackageListFragment.newInstance(categoryId, title, thumbnail, categoryIcon, categoryBanner);
        showFragment(fragment, true);
    }

    /**
     * Clicks in the category list take the same path as a direct request to open a package list.
     */
    @Override
    public void onListFragmentInteraction(int id, String title, String imageUrl, int categoryIcon, int categoryBanner) {
        showPackageListFragment(id, title, imageUrl, categoryIcon, categoryBanner);
    }

    @Override
    public void showSnackbarError(String errorMessage) {
        Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPackageFragment(TourPackage tourPackage) {
        PackageFragment fragment = PackageFragment.newInstance(tourPackage);
        showFragment(fragment, true);
    }

    @Override
    public void setActionbarColor(String color) {
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // for any string it cannot parse.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
    }

    @Override
    public void showDayFragment(int position) {
        DayFragment fragment = DayFragment.newInstance(position, "");
        showFragment(fragment, true);
    }

    @Override
    public void showBookingFragment() {
        BookingFragment fragment = BookingFragment.newInstance("", "");
        showFragment(fragment, true);
    }

    @Override
    public void showPaymentFragment() {
        PaymentFragment fragment = PaymentFragment.newInstance("", "");
        showFragment(fragment, true);
    }

    @Override
    public void showMapFragment(int category, double latitude, double longitude) {
    }

    @Override
    public void showNearByFragment(int category, double latitude, double longitude) {
        // Unlike the other screens, this one is shown on its own through show instead of through
        // showFragment, so it appears over the current content and the container is not replaced.
        NearByFragment fragment = NearByFragment.newInstance(category, latitude, longitude);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setTitle(String title) {
        // Any exception from setting the title is printed and not passed on to the calling
        // fragment.
        try {
            toolbar.setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPackageActivity(int categoryId, String title, String thumbnail, int categoryIcon, int categoryBanner) {
    }

    @Override
    public void showImageFragment(ArrayList<String> mImages, int position) {
        ImageFullScreenFragment fragment = ImageFullScreenFragment.newInstance(mImages, position);
        showFragment(fragment, true);
    }


    /**
     * replace removes whatever fragment is currently in the container. With addToBackStack, Back
     * restores that previous fragment; without it, the previous fragment cannot be returned to.
     * commit only schedules the change.
     */
    private void showFragment(Fragment fragment, Boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        if (addToBackStack)
            fragmentTransaction.addToBackStack("");
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the header pager whenever the activity comes back to the foreground.
        initViews();
    }
}
