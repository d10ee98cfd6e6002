/*
 * Takes card details from three fields and, when all pass their format checks, charges them
 * through PaymentGateway and shows whether the charge was approved. pay runs validateInput, which
 * calls check once per field. check shows or hides that field's error label and returns its
 * verdict. Nothing is charged unless all three checks pass.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import payment.PaymentGateway;

/**
 * Card payment: checks the card's number, expiry and security code, then charges it through the
 * payment service and shows its answer.
 */
public class PaymentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.etCardNumber)
    EditText etCardNumber;
    @Bind(R.id.etExpiry)
    EditText etExpiry;
    @Bind(R.id.etSecurityCode)
    EditText etSecurityCode;
    @Bind(R.id.tvCardNumberError)
    TextView cardNumberError;
    @Bind(R.id.tvExpiryError)
    TextView expiryError;
    @Bind(R.id.tvSecurityCodeError)
    TextView securityCodeError;
    @Bind(R.id.btPay)
    Button btPay;
    @Bind(R.id.tvPaymentResult)
    TextView tvPaymentResult;
    private String mParam1;
    private String mParam2;
    private FragmentInteractionListener mListener;

    public static PaymentFragment newInstance(String param1, String param2) {
        PaymentFragment fragment = new PaymentFragment();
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
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btPay)
    void pay() {
        if (validateInput()) {
            // The raw field text goes to the gateway, and its true or false answer picks the
            // message shown below.
            boolean approved = PaymentGateway.charge(etCardNumber.getText().toString(),
                    etExpiry.getText().toString(), etSecurityCode.getText().toString());
            tvPaymentResult.setText(approved ? "Payment done" : "Payment declined");
        }
    }

    /**
     * Every check runs, so all failing fields show their errors together.
     */
    private boolean validateInput() {
        // String.matches must match the whole text. "1234567812345678" passes, while 15 digits or
        // the same digits with spaces fail.
        boolean valid = check(etCardNumber.getText().toString().matches("\\d{16}"),
                cardNumberError, "Card number must have 16 digits");
        // Accepts months 01 to 12 and any two-digit year. "09/27" passes, while "9/27" and "13/27"
        // fail. The date is not compared with today.
        valid &= check(etExpiry.getText().toString().matches("(0[1-9]|1[0-2])/\\d{2}"),
                expiryError, "Expiry must be MM/YY");
        // Exactly three digits: "123" passes and "1234" fails.
        valid &= check(etSecurityCode.getText().toString().matches("\\d{3}"),
                securityCodeError, "Security code must have 3 digits");
        return valid;
    }

    /**
     * The message is set even when the label is hidden, so the label already holds its text for a
     * later failure. valid is returned unchanged, so the results can be combined with &=.
     */
    private boolean check(boolean valid, TextView errorView, String message) {
        errorView.setVisibility(valid ? View.GONE : View.VISIBLE);
        errorView.setText(message);
        return valid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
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
