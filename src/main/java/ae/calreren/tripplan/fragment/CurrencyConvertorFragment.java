/*
 * Converts an amount between two currencies picked from spinners. onCreateView fills both spinners
 * from R.array.currency_codes through one shared adapter. convert runs on the button and reads the
 * amount, looks up both rates in R.array.currency_rates by the spinners' positions, and writes the
 * result with two decimals and the target code. onAttach must run before onCreateView, because the
 * spinner adapter is built with mContext.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

/**
 * Currency converter: converts an amount with the rates in R.array.currency_rates, each the value
 * of one unit in AED.
 */
public class CurrencyConvertorFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.etAmount)
    EditText etAmount;
    @Bind(R.id.tvAmountError)
    TextView amountError;
    @Bind(R.id.spFromCurrency)
    Spinner spFromCurrency;
    @Bind(R.id.spToCurrency)
    Spinner spToCurrency;
    @Bind(R.id.btConvert)
    Button btConvert;
    @Bind(R.id.tvResult)
    TextView tvResult;
    private String mParam1;
    private String mParam2;
    private FragmentInteractionListener mListener;
    private MainActivity mContext;

    public static CurrencyConvertorFragment newInstance(String param1, String param2) {
        CurrencyConvertorFragment fragment = new CurrencyConvertorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_currency_convertor, container, false);
        ButterKnife.bind(this, view);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item,
                getResources().getStringArray(R.array.currency_codes));
        spFromCurrency.setAdapter(adapter);
        spToCurrency.setAdapter(adapter);
        return view;
    }

    @OnClick(R.id.btConvert)
    void convert() {
        String amount = etAmount.getText().toString();
        // An empty field shows the error and returns before any parsing.
        if (amount.equals("")) {
            amountError.setVisibility(View.VISIBLE);
            amountError.setText("Enter an amount");
            return;
        }
        // Hides an error left from an earlier empty attempt.
        amountError.setVisibility(View.GONE);
        // Both rates are in AED, so AED is the step between the two currencies.
        String[] rates = getResources().getStringArray(R.array.currency_rates);
        // currency_rates must list currencies in the same order as currency_codes, since each
        // spinner's position indexes it. Example: 10 from a currency at rate 2 to one at rate 0.5
        // gives 10 × 2 / 0.5 = 40. The same currency on both sides returns the amount unchanged.
        double result = Double.parseDouble(amount)
                * Double.parseDouble(rates[spFromCurrency.getSelectedItemPosition()])
                / Double.parseDouble(rates[spToCurrency.getSelectedItemPosition()]);
        // Locale.US keeps the decimal point a dot on any device. The result 40 shows as "40.00"
        // followed by the selected currency code.
        tvResult.setText(String.format(Locale.US, "%.2f %s", result, spToCurrency.getSelectedItem()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
            // The host must implement FragmentInteractionListener and also be a MainActivity,
            // since the same object is cast to both.
            mContext = (MainActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
