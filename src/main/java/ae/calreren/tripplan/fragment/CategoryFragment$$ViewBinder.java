/*
 * Wires CategoryFragment's rvCategories field to the R.id.rvCategories view of the bound layout.
 * Binding fails if that view is missing, and unbind clears the field so the destroyed view can be
 * released.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;

public class CategoryFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvCategories, "field 'rvCategories'");
    target.rvCategories = finder.castView(view, R.id.rvCategories, "field 'rvCategories'");
  }

  @Override
  public void unbind(T target) {
    target.rvCategories = null;
  }
}
