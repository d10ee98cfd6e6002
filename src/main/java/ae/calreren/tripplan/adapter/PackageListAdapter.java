/*
 * Shows one row per tour package from a RealmList, each with its image, title, length in days,
 * price and joined location names. Glide loads each image into the row from the package's URL, and
 * AppUtils.joinLocationNames builds the location line. Clicking a row passes that package to the
 * FragmentInteractionListener, which MainActivity uses to open the package's detail screen. The
 * list and listener are fixed when the adapter is built; the row count follows the list's size.
 */
package ae.calreren.tripplan.adapter;

import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;
import ae.calreren.tripplan.model.TourPackage;
import ae.calreren.tripplan.utils.AppUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.ViewHolder> {

    private final RealmList<TourPackage> mValues;
    private final FragmentInteractionListener mListener;
    private Context context;

    public PackageListAdapter(RealmList<TourPackage> entryList, FragmentInteractionListener listener, Context context) {
        mValues = entryList;
        mListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final TourPackage tourPackage = mValues.get(position);
        // Glide loads the bitmap asynchronously, and targeting the holder's ImageView lets a
        // recycled row drop its pending load in favour of the new one.
        Glide.with(context).load(tourPackage.getImageUrl()).asBitmap().into(holder.ivImage);
        holder.tvTitle.setText(tourPackage.getTitle());
        // Concatenating with "" turns the day count into text; passing an int straight to setText
        // would make it look up a string resource with that id.
        holder.tvDays.setText("" + tourPackage.getDays());
        // A price of 1500 is shown as " AED 1500/-".
        holder.tvPrice.setText(" AED " + tourPackage.getPrice() + "/-");
        holder.tvLocation.setText(AppUtils.joinLocationNames(tourPackage.getLocationNames()));

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The listener gets the same TourPackage object that was bound to the row, not
                    // a copy.
                    mListener.showPackageFragment(tourPackage);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so rows appear or disappear as the list
        // changes.
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @Bind(R.id.ivImage)
        ImageView ivImage;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvDays)
        TextView tvDays;
        @Bind(R.id.tvPrice)
        TextView tvPrice;
        @Bind(R.id.tvLocation)
        TextView tvLocation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }
    }
}
