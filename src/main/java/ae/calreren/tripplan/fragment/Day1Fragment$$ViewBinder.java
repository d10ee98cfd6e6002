/*
 * Binds the day screen's views from the fragment_day1 layout into Day1Fragment's fields and routes
 * their clicks back to the fragment. bind() looks up each view by id in the source, casts it to
 * the field's type, assigns it, and for clickable views installs a listener that calls onClick or
 * showZoomable on the fragment. unbind() sets the same fields back to null. ButterKnife.bind and
 * ButterKnife.unbind in Day1Fragment drive this pair, so bind runs after the layout is inflated
 * and unbind runs when the fragment's view is destroyed.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife finds this class by the fragment's class name, so the name must stay in step with
 * Day1Fragment, and every field it assigns must be non-private there.
 */
public class Day1Fragment$$ViewBinder<T extends Day1Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here,
   * before initViews runs. It does not go on with partly bound fields. The listeners capture the
   * final target, so each click reaches the fragment instance that was bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error message when the id is absent. castView then
    // checks that the found view fits the field's declared type, for example ImageView for
    // ivDayImage.
    view = finder.findRequiredView(source, R.id.ivDayImage, "field 'ivDayImage'");
    target.ivDayImage = finder.castView(view, R.id.ivDayImage, "field 'ivDayImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    // The same local view is reused for each lookup. The listener must be attached right after the
    // cast, before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.llRestaurants, "field 'llRestaurants' and method 'onClick'");
    target.llRestaurants = finder.castView(view, R.id.llRestaurants, "field 'llRestaurants'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled.
    // This keeps a fast double tap from opening the same nearby, call or mail screen twice. The
    // clicked view is passed through, so the fragment's switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llEvents, "field 'llEvents' and method 'onClick'");
    target.llEvents = finder.castView(view, R.id.llEvents, "field 'llEvents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llShopping, "field 'llShopping' and method 'onClick'");
    target.llShopping = finder.castView(view, R.id.llShopping, "field 'llShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMovies, "field 'llMovies' and method 'onClick'");
    target.llMovies = finder.castView(view, R.id.llMovies, "field 'llMovies'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onClick'");
    target.ivCall = finder.castView(view, R.id.ivCall, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMail, "field 'ivMail' and method 'onClick'");
    target.ivMail = finder.castView(view, R.id.ivMail, "field 'ivMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bookNow, "field 'bookNow' and method 'onClick'");
    target.bookNow = finder.castView(view, R.id.bookNow, "field 'bookNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llImageContainer, "field 'llImageContainer'");
    target.llImageContainer = finder.castView(view, R.id.llImageContainer, "field 'llImageContainer'");
    // The six position images all call showZoomable, which maps the clicked id to an index in the
    // image list. The four category rows and the call, mail and book buttons call onClick instead.
    view = finder.findRequiredView(source, R.id.ivPosition1, "field 'ivPosition1' and method 'showZoomable'");
    target.ivPosition1 = finder.castView(view, R.id.ivPosition1, "field 'ivPosition1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPosition2, "field 'ivPosition2' and method 'showZoomable'");
    target.ivPosition2 = finder.castView(view, R.id.ivPosition2, "field 'ivPosition2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPosition3, "field 'ivPosition3' and method 'showZoomable'");
    target.ivPosition3 = finder.castView(view, R.id.ivPosition3, "field 'ivPosition3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPosition4, "field 'ivPosition4' and method 'showZoomable'");
    target.ivPosition4 = finder.castView(view, R.id.ivPosition4, "field 'ivPosition4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPosition5, "field 'ivPosition5' and method 'showZoomable'");
    target.ivPosition5 = finder.castView(view, R.id.ivPosition5, "field 'ivPosition5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivPosition6, "field 'ivPosition6' and method 'showZoomable'");
    target.ivPosition6 = finder.castView(view, R.id.ivPosition6, "field 'ivPosition6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZoomable(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAdditionalCount, "field 'tvAdditionalCount'");
    target.tvAdditionalCount = finder.castView(view, R.id.tvAdditionalCount, "field 'tvAdditionalCount'");
    view = finder.findRequiredView(source, R.id.llBackground, "field 'llBackground'");
    target.llBackground = finder.castView(view, R.id.llBackground, "field 'llBackground'");
    view = finder.findRequiredView(source, R.id.llLayout2, "field 'llLayout2'");
    target.llLayout2 = finder.castView(view, R.id.llLayout2, "field 'llLayout2'");
    view = finder.findRequiredView(source, R.id.tvAdditionalCount1, "field 'tvAdditionalCount1'");
    target.tvAdditionalCount1 = finder.castView(view, R.id.tvAdditionalCount1, "field 'tvAdditionalCount1'");
    view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rlLayout, "field 'rlLayout'");
  }

  /**
   * Called from Day1Fragment.onDestroyView. Nulling every bound field lets the old view tree be
   * released while the fragment itself may live on, for example on the back stack. bind must run
   * again before any of these fields are used.
   */
  @Override
  public void unbind(T target) {
    target.ivDayImage = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llRestaurants = null;
    target.llEvents = null;
    target.llShopping = null;
    target.llMovies = null;
    target.ivCall = null;
    target.ivMail = null;
    target.bookNow = null;
    target.llImageContainer = null;
    target.ivPosition1 = null;
    target.ivPosition2 = null;
    target.ivPosition3 = null;
    target.ivPosition4 = null;
    target.ivPosition5 = null;
    target.ivPosition6 = null;
    target.tvAdditionalCount = null;
    target.llBackground = null;
    target.llLayout2 = null;
    target.tvAdditionalCount1 = null;
    target.rlLayout = null;
  }
}
