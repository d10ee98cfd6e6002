/*
 * Binds PaymentFragment's eight view fields to the views with matching ids: three inputs, three
 * error labels, the pay button and the result label. Binding fails if an id is missing or a view
 * has the wrong type. The pay button also gets a click listener that calls pay, and unbind nulls
 * every field once the view is destroyed.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaymentFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.PaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etCardNumber, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.etCardNumber, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.etExpiry, "field 'etExpiry'");
    target.etExpiry = finder.castView(view, R.id.etExpiry, "field 'etExpiry'");
    view = finder.findRequiredView(source, R.id.etSecurityCode, "field 'etSecurityCode'");
    target.etSecurityCode = finder.castView(view, R.id.etSecurityCode, "field 'etSecurityCode'");
    view = finder.findRequiredView(source, R.id.tvCardNumberError, "field 'cardNumberError'");
    target.cardNumberError = finder.castView(view, R.id.tvCardNumberError, "field 'cardNumberError'");
    view = finder.findRequiredView(source, R.id.tvExpiryError, "field 'expiryError'");
    target.expiryError = finder.castView(view, R.id.tvExpiryError, "field 'expiryError'");
    view = finder.findRequiredView(source, R.id.tvSecurityCodeError, "field 'securityCodeError'");
    target.securityCodeError = finder.castView(view, R.id.tvSecurityCodeError, "field 'securityCodeError'");
    view = finder.findRequiredView(source, R.id.btPay, "field 'btPay' and method 'pay'");
    target.btPay = finder.castView(view, R.id.btPay, "field 'btPay'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs pay, and so the charge, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.pay();
      }
    });
    view = finder.findRequiredView(source, R.id.tvPaymentResult, "field 'tvPaymentResult'");
    target.tvPaymentResult = finder.castView(view, R.id.tvPaymentResult, "field 'tvPaymentResult'");
  }

  @Override
  public void unbind(T target) {
    // Cleared so the fragment holds no views after its view is gone.
    target.etCardNumber = null;
    target.etExpiry = null;
    target.etSecurityCode = null;
    target.cardNumberError = null;
    target.expiryError = null;
    target.securityCodeError = null;
    target.btPay = null;
    target.tvPaymentResult = null;
  }
}
