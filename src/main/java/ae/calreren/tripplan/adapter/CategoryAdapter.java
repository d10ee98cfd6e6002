/*
 * Shows one tile per stored category in a RecyclerView. The item count and each click's category
 * id come from the RealmList, while the title, corner icon, tile image, package icon and banner
 * come from fixed six-entry tables indexed by position modulo six, so tile seven looks like tile
 * one. A click sends the id and the chosen title and drawables to the list listener, which
 * MainActivity uses to open that category's package list. Tile height is computed once and shared
 * across bindings through a field.
 */
package ae.calreren.tripplan.adapter;

import ae.calreren.tripplan.R;
import ae.calreren.tripplan.fragment.CategoryFragment;
import ae.calreren.tripplan.model.Category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.RealmList;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty default, so the adapter shows whatever list the caller
     * passes in.
     */
    private RealmList<Category> mValues = new RealmList<>();
    private CategoryFragment.OnMainListFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * Screen width in pixels, used for the tile height until a tile has been measured.
     */
    private int screenWidth;
    /**
     * Shared across bindings, so each tile takes the most recently computed height, not a value of
     * its own.
     */
    private int dimension = 0;

    public CategoryAdapter(int width, Context context, RealmList<Category> categoryList, CategoryFragment.OnMainListFragmentInteractionListener listener) {
        mListener = listener;
        mValues = categoryList;
        mContext = context;
        screenWidth = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The tables are rebuilt on every bind, and their order must match: the same index in each
        // list has to describe the same category look.
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("Honeymoon");
        titleList.add("Holiday");
        titleList.add("Summer");
        titleList.add("Beach");
        titleList.add("Adventure");
        titleList.add("Hills");

        ArrayList<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.ic_honeymoon);
        iconList.add(R.drawable.ic_holiday);
        iconList.add(R.drawable.ic_summer);
        iconList.add(R.drawable.ic_beach);
        iconList.add(R.drawable.ic_adventure);
        iconList.add(R.drawable.ic_hills);

        ArrayList<Integer> packageIcons = new ArrayList<>();
        packageIcons.add(R.drawable.ic_honeymoon_1);
        packageIcons.add(R.drawable.ic_holiday_1);
        packageIcons.add(R.drawable.ic_summer_1);
        packageIcons.add(R.drawable.ic_beach_1);
        packageIcons.add(R.drawable.ic_adventure_1);
        packageIcons.add(R.drawable.ic_hills_1);

        ArrayList<Integer> categoryIcons = new ArrayList<>();
        categoryIcons.add(R.drawable.honeymoon);
        categoryIcons.add(R.drawable.holiday);
        categoryIcons.add(R.drawable.summer);
        categoryIcons.add(R.drawable.beach);
        categoryIcons.add(R.drawable.adventure);
        categoryIcons.add(R.drawable.hills);

        ArrayList<Integer> categoryBanners = new ArrayList<>();
        categoryBanners.add(R.drawable.banner_honeymoon);
        categoryBanners.add(R.drawable.banner_holiday);
        categoryBanners.add(R.drawable.banner_summer);
        categoryBanners.add(R.drawable.banner_beach);
        categoryBanners.add(R.drawable.banner_adventure_2);
        categoryBanners.add(R.drawable.banner_hill);

        // The title is chosen by position, not by the stored category; position 7 gives 7 % 6 = 1,
        // so "Holiday".
        final String title = titleList.get(position % titleList.size());
        // The id sent on click is the only value taken from the stored category itself.
        final int categoryId = mValues.get(position).getId();
        holder.categoryName.setText(title);
        holder.ivCategoryIcon.setImageResource(iconList.get(position % iconList.size()));
        Log.i("height", "" + holder.ivImage.getMeasuredWidth());

        final int categoryIcon = packageIcons.get(position % iconList.size());
        final int categoryBanner = categoryBanners.get(position % categoryBanners.size());
        holder.ivImage.setImageResource(categoryIcons.get(position % categoryIcons.size()));
        // Before the first layout pass the image has no width yet, so fall back to a third of the screen
        if (holder.ivImage.getMeasuredWidth() == 0) {
            dimension = ((screenWidth / 3) - 3);
            Log.i("height", "" + dimension);
        } else if (position == 0) {
            dimension = holder.ivImage.getMeasuredWidth();
        }
        // Setting the height on each bind matters because recycled holders still carry the height
        // from their earlier binding.
        holder.ivImage.getLayoutParams().height = dimension;

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing when no listener was given; the image URL argument is always
                // an empty string.
                if (null != mListener)
                    mListener.onListFragmentInteraction(categoryId, title, "", categoryIcon, categoryBanner);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list, even though the tables hold only six looks.
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @Bind(R.id.ivImage)
        RoundedImageView ivImage;
        @Bind(R.id.categoryName)
        TextView categoryName;
        @Bind(R.id.ivCategoryIcon)
        ImageView ivCategoryIcon;
        @Bind(R.id.rlLayout)
        RelativeLayout rlLayout;
        public Category category;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
            // Copies the layout's width value into the height; if the width is MATCH_PARENT or
            // WRAP_CONTENT, those negative constants are copied, not a pixel size.
            // onBindViewHolder later sets the height again.
            ivImage.getLayoutParams().height = ivImage.getLayoutParams().width;
        }
    }
}
