/*
 * Connects BookingFragment's annotated fields and click handlers to the views of its inflated
 * layout, and disconnects them again. bind finds each required view by ID, casts it to the field's
 * type and assigns it. The date text and submit button also get click listeners that call the
 * fragment's showDatePicker and showPayment. ButterKnife.bind in the fragment's onCreateView leads
 * here, and ButterKnife.unbind in onDestroyView leads to unbind.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BookingFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.BookingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tvPaymentDate, "field 'tvDate' and method 'showDatePicker'");
    // castView casts to the declared field type, TextView here. A view of another type fails with
    // the field description.
    target.tvDate = finder.castView(view, R.id.tvPaymentDate, "field 'tvDate'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showDatePicker();
      }
    });
    view = finder.findRequiredView(source, R.id.spAdultCount, "field 'spAdultCount'");
    target.spAdultCount = finder.castView(view, R.id.spAdultCount, "field 'spAdultCount'");
    view = finder.findRequiredView(source, R.id.spChildrenCount, "field 'spChildrenCount'");
    target.spChildrenCount = finder.castView(view, R.id.spChildrenCount, "field 'spChildrenCount'");
    // The submit button gets the same debouncing, so a double tap does not run validation and the
    // payment request twice.
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'showPayment'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showPayment();
      }
    });
    view = finder.findRequiredView(source, R.id.spRooms, "field 'spRooms'");
    target.spRooms = finder.castView(view, R.id.spRooms, "field 'spRooms'");
    view = finder.findRequiredView(source, R.id.etPaymentName, "field 'paymentName'");
    target.paymentName = finder.castView(view, R.id.etPaymentName, "field 'paymentName'");
    view = finder.findRequiredView(source, R.id.etPaymentPhone, "field 'paymentPhone'");
    target.paymentPhone = finder.castView(view, R.id.etPaymentPhone, "field 'paymentPhone'");
    view = finder.findRequiredView(source, R.id.etPaymentEmail, "field 'paymentEmail'");
    target.paymentEmail = finder.castView(view, R.id.etPaymentEmail, "field 'paymentEmail'");
    // The error labels that validateInput shows and hides are bound the same way. Every one of
    // them must exist in the layout.
    view = finder.findRequiredView(source, R.id.tvDateError, "field 'dateError'");
    target.dateError = finder.castView(view, R.id.tvDateError, "field 'dateError'");
    view = finder.findRequiredView(source, R.id.tvCountError, "field 'countError'");
    target.countError = finder.castView(view, R.id.tvCountError, "field 'countError'");
    view = finder.findRequiredView(source, R.id.tvRoomError, "field 'roomError'");
    target.roomError = finder.castView(view, R.id.tvRoomError, "field 'roomError'");
    view = finder.findRequiredView(source, R.id.tvNameError, "field 'nameError'");
    target.nameError = finder.castView(view, R.id.tvNameError, "field 'nameError'");
    view = finder.findRequiredView(source, R.id.tvPhoneError, "field 'phoneError'");
    target.phoneError = finder.castView(view, R.id.tvPhoneError, "field 'phoneError'");
    view = finder.findRequiredView(source, R.id.tvEmailError, "field 'emailError'");
    target.emailError = finder.castView(view, R.id.tvEmailError, "field 'emailError'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no references to views that have been
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.spAdultCount = null;
    target.spChildrenCount = null;
    target.btSubmit = null;
    target.spRooms = null;
    target.paymentName = null;
    target.paymentPhone = null;
    target.paymentEmail = null;
    target.dateError = null;
    target.countError = null;
    target.roomError = null;
    target.nameError = null;
    target.phoneError = null;
    target.emailError = null;
  }
}
