/*
 * Binds FeedbackFragment's etFeedback, feedbackError and btSend fields to their layout views,
 * failing at bind time if one is missing, and hooks the send button to sendFeedback. unbind nulls
 * the three fields once the view is gone.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FeedbackFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etFeedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.etFeedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.tvFeedbackError, "field 'feedbackError'");
    target.feedbackError = finder.castView(view, R.id.tvFeedbackError, "field 'feedbackError'");
    view = finder.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'sendFeedback'");
    target.btSend = finder.castView(view, R.id.btSend, "field 'btSend'");
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendFeedback();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etFeedback = null;
    target.feedbackError = null;
    target.btSend = null;
  }
}
