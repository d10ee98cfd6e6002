/*
 * Page-change listener contract for an indicator bound to a ViewPager, with an optional start
 * page, a forwarded listener and a refresh.
 */
package ae.calreren.tripplan.customUi;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

}
