/*
 * Binds CurrencyConvertorFragment's six view fields to the layout views with matching ids, and
 * clears them again on unbind. findRequiredView fails at bind time if an id is missing, and
 * castView checks each view against its field's type.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CurrencyConvertorFragment$$ViewBinder<T extends ae.calreren.tripplan.fragment.CurrencyConvertorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etAmount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.etAmount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tvAmountError, "field 'amountError'");
    target.amountError = finder.castView(view, R.id.tvAmountError, "field 'amountError'");
    view = finder.findRequiredView(source, R.id.spFromCurrency, "field 'spFromCurrency'");
    target.spFromCurrency = finder.castView(view, R.id.spFromCurrency, "field 'spFromCurrency'");
    view = finder.findRequiredView(source, R.id.spToCurrency, "field 'spToCurrency'");
    target.spToCurrency = finder.castView(view, R.id.spToCurrency, "field 'spToCurrency'");
    view = finder.findRequiredView(source, R.id.btConvert, "field 'btConvert' and method 'convert'");
    target.btConvert = finder.castView(view, R.id.btConvert, "field 'btConvert'");
    // The convert button also gets a click listener. DebouncingOnClickListener drops a click that
    // follows another too closely, so one tap runs convert once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.convert();
      }
    });
    view = finder.findRequiredView(source, R.id.tvResult, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tvResult, "field 'tvResult'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after the view is destroyed lets those views be collected.
    target.etAmount = null;
    target.amountError = null;
    target.spFromCurrency = null;
    target.spToCurrency = null;
    target.btConvert = null;
    target.tvResult = null;
  }
}
