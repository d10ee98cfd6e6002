/*
 * Fills the category row holder's four view fields by looking up each id in the row view and
 * casting it to the field's type, and nulls them on unbind. A row layout that lacks any of these
 * ids makes bind fail with the field's name in the message.
 */
package ae.calreren.tripplan.adapter;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;

public class CategoryAdapter$ViewHolder$$ViewBinder<T extends CategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so the holder never gets a null view.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    // Cast failures name the field, so a view type change in the layout must match
    // the holder's RoundedImageView field.
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.categoryName, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.categoryName, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.ivCategoryIcon, "field 'ivCategoryIcon'");
    target.ivCategoryIcon = finder.castView(view, R.id.ivCategoryIcon, "field 'ivCategoryIcon'");
    view = finder.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rlLayout, "field 'rlLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.ivImage = null;
    target.categoryName = null;
    target.ivCategoryIcon = null;
    target.rlLayout = null;
  }
}
