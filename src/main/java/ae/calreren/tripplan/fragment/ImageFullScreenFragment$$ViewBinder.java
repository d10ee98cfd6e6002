/*
 * Connects an ImageFullScreenFragment to its layout. bind finds the pager and the page indicator
 * by id, casts them and stores them in the fragment's fields. unbind nulls both fields so the
 * fragment releases its views when the view is torn down.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;
import ae.calreren.tripplan.customUi.CirclePageIndicator;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class ImageFullScreenFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.ImageFullScreenFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
