/*
 * Connects a DayFragment to its inflated layout. bind looks up the tab strip and the pager by
 * their ids, casts each view to the field's type and stores it in the fragment. unbind nulls both
 * fields, so the fragment stops holding views once its own view is destroyed.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class DayFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.DayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tlDayTabs, "field 'tlDayTabs'");
    target.tlDayTabs = finder.castView(view, R.id.tlDayTabs, "field 'tlDayTabs'");
    view = finder.findRequiredView(source, R.id.vpDayPager, "field 'vpDayPager'");
    target.vpDayPager = finder.castView(view, R.id.vpDayPager, "field 'vpDayPager'");
  }

  @Override
  public void unbind(T target) {
    target.tlDayTabs = null;
    target.vpDayPager = null;
  }
}
