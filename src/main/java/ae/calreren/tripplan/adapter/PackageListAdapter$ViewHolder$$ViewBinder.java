/*
 * Fills the package row holder's five view fields by looking up each id in the row view and
 * casting it to the field's type, and nulls them on unbind. A row layout that lacks any of these
 * ids makes bind fail with the field's name in the message.
 */
package ae.calreren.tripplan.adapter;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;

public class PackageListAdapter$ViewHolder$$ViewBinder<T extends PackageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so onBindViewHolder can use every field
    // without checks.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDays, "field 'tvDays'");
    target.tvDays = finder.castView(view, R.id.tvDays, "field 'tvDays'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDays = null;
    target.tvPrice = null;
    target.tvLocation = null;
  }
}
