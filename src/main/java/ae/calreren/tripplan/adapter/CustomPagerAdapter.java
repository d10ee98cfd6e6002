/*
 * Shows a list of image URLs as swipeable pages. instantiateItem builds each page through the
 * overridable createImageView hook, has Glide load the URL into it and adds it to the container,
 * and destroyItem removes it again. The page view is itself the key object returned to the pager,
 * which is why isViewFromObject compares by identity.
 */
package ae.calreren.tripplan.adapter;

import ae.calreren.tripplan.R;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pager of images, one page per image URL, loaded with Glide.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * The list is held by reference, not copied, and getCount reads its size on each call, so the
     * pager sees later changes once notifyDataSetChanged is called.
     */
    private ArrayList<String> mImages;

    public CustomPagerAdapter(Context context, ArrayList<String> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = createImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background drawable shows behind the image until Glide has loaded it.
        imageView.setBackgroundResource(R.drawable.bg_splash);
        Glide.with(mContext).load(mImages.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    /**
     * The view of one page; subclasses give it more behaviour.
     */
    protected ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
