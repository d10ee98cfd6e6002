/*
 * Fills the five view fields of a PackageListFragment from the views with matching ids under the
 * given source, and sets the same fields back to null on unbind. Each view is looked up as
 * required, so a layout missing any of these ids makes bind fail with a message naming the field.
 * Each view is then cast to the type of the field it goes into.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;

public class PackageListFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.PackageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each pair of lines touches only its own field, so
    // the five pairs can run in any order.
    View view;
    view = finder.findRequiredView(source, R.id.rvEntries, "field 'rvEntries'");
    target.rvEntries = finder.castView(view, R.id.rvEntries, "field 'rvEntries'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ivCategoryIcon, "field 'ivCategoryIcon'");
    target.ivCategoryIcon = finder.castView(view, R.id.ivCategoryIcon, "field 'ivCategoryIcon'");
    view = finder.findRequiredView(source, R.id.ivCategoryImage, "field 'ivCategoryImage'");
    target.ivCategoryImage = finder.castView(view, R.id.ivCategoryImage, "field 'ivCategoryImage'");
  }

  /**
   * Only the fragment's references are cleared; the views stay in their hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.rvEntries = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivCategoryIcon = null;
    target.ivCategoryImage = null;
  }
}
