/*
 * Fills MainActivity's annotated view fields by looking up each view id in the given source and
 * casting it to the field's type, and clears them again on unbind. A layout that lacks any of the
 * seven ids makes bind fail, with the field name in the error message.
 */
package ae.calreren.tripplan;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every field is non-null once bind has
    // returned.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.app_bar_pager, "field 'appBarPagerLayout'");
    target.appBarPagerLayout = finder.castView(view, R.id.app_bar_pager, "field 'appBarPagerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; using them after unbind
    // throws a NullPointerException.
    target.toolbar = null;
    target.container = null;
    target.navView = null;
    target.drawerLayout = null;
    target.pager = null;
    target.indicator = null;
    target.appBarPagerLayout = null;
  }
}
