/*
 * Booking form that collects a date, adult, child and room counts, a name, a phone number and an
 * email. Submitting runs validateInput, which sets each field's error label. The host is asked to
 * show payment only if every check passes. Lifecycle order matters: onAttach stores the host as
 * both the listener and the context. onCreateView then inflates the layout, binds the views and
 * fills the spinners. onDestroyView releases the bindings, and onDetach drops the listener. The
 * picked date is written into tvDate, and that text is what the date check inspects.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Patterns;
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

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class BookingFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.spAdultCount)
    Spinner spAdultCount;
    @Bind(R.id.spChildrenCount)
    Spinner spChildrenCount;
    @Bind(R.id.spRooms)
    Spinner spRooms;
    @Bind(R.id.etPaymentName)
    EditText paymentName;
    @Bind(R.id.etPaymentPhone)
    EditText paymentPhone;
    @Bind(R.id.etPaymentEmail)
    EditText paymentEmail;
    @Bind(R.id.tvDateError)
    TextView dateError;
    @Bind(R.id.tvCountError)
    TextView countError;
    @Bind(R.id.tvRoomError)
    TextView roomError;
    @Bind(R.id.tvNameError)
    TextView nameError;
    @Bind(R.id.tvPhoneError)
    TextView phoneError;
    @Bind(R.id.tvEmailError)
    TextView emailError;
    private String mParam1;
    private String mParam2;
    private FragmentInteractionListener mListener;
    /**
     * Host activity, set in onAttach. It serves as the context for the spinner adapter.
     */
    private MainActivity mContext;
    @Bind(R.id.tvPaymentDate)
    TextView tvDate;
    @Bind(R.id.btSubmit)
    Button btSubmit;


    /**
     * Values go into the arguments Bundle, so they are still available when Android recreates the
     * fragment.
     */
    public static BookingFragment newInstance(String param1, String param2) {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built directly instead of through newInstance.
        // Both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_booking, container, false);
        // Must run before initViews, which uses the spinner fields that this call assigns.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * One adapter with values 0 to 5 is shared by the three spinners, so each position equals its
     * count. For example, position 2 means 2.
     */
    private void initViews() {

        Integer[] items = new Integer[]{0, 1, 2, 3, 4, 5};

        // onAttach runs before onCreateView, so mContext is already set here.
        ArrayAdapter<Integer> countAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item,
                items);
        spAdultCount.setAdapter(countAdapter);
        spChildrenCount.setAdapter(countAdapter);
        spRooms.setAdapter(countAdapter);
    }

    @OnClick(R.id.tvPaymentDate)
    void showDatePicker() {
        // The picker opens at today's date. Calendar.MONTH is zero-based, the same convention
        // onDateSet receives.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.btSubmit)
    void showPayment() {
        // Payment is only requested when every field is valid. mListener is set while the fragment
        // is attached.
        if (validateInput()) {
            mListener.showPaymentFragment();
        }
    }

    /**
     * Every check runs even after one fails, so all error labels update in one pass. Any failure
     * sets error to "error", and the method then returns false. For example, an empty name plus a
     * bad phone number shows both labels and returns false.
     */
    private boolean validateInput() {
        String error = null;
        String name = paymentName.getText().toString();
        String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z]+\\.+[a-zA-Z]+";

        // tvDate still shows the placeholder string until onDateSet replaces it, so equal text
        // means no date was picked.
        if ((tvDate.getText().toString()).equals(getString(R.string.txt_date_format))) {
            error = "error";
            dateError.setVisibility(View.VISIBLE);
            dateError.setText("Choose Date");
        } else {
            dateError.setVisibility(View.GONE);
        }

        // The spinner selects its first item, 0, by default, so an untouched adult spinner fails
        // here. The child count is never checked.
        int adultCount = Integer.parseInt(spAdultCount.getItemAtPosition(spAdultCount.getSelectedItemPosition()).toString());
        if (adultCount == 0) {
            error = "error";
            countError.setVisibility(View.VISIBLE);
            countError.setText("No adults");
        } else {
            countError.setVisibility(View.GONE);
        }


        // The room count follows the same rule as adults: the default 0 is rejected.
        int roomCount = Integer.parseInt(spRooms.getItemAtPosition(spRooms.getSelectedItemPosition()).toString());

        if (roomCount == 0) {
            error = "error";
            roomError.setVisibility(View.VISIBLE);
            roomError.setText("No Rooms");
        } else {
            roomError.setVisibility(View.GONE);
        }


        // Only emptiness is checked, so a name of spaces passes.
        if (name.equals("")) {
            error = "error";
            nameError.setVisibility(View.VISIBLE);
            nameError.setText("Empty Name");
        } else {
            nameError.setVisibility(View.GONE);
        }

        // Emptiness is tested first so it gets its own message before the pattern check.
        if (paymentEmail.getText().toString().equals("")) {
            error = "error";
            emailError.setVisibility(View.VISIBLE);
            emailError.setText("Empty Email id");
        } else if (!paymentEmail.getText().toString().matches(emailPattern)) {
            error = "error";
            emailError.setVisibility(View.VISIBLE);
            emailError.setText("Invalid mail id");
        } else {
            emailError.setVisibility(View.GONE);
        }

        // matches() needs the whole text to fit Android's phone pattern, so empty input fails too.
        if (!Patterns.PHONE.matcher(paymentPhone.getText()).matches()) {
            error = "error";
            phoneError.setVisibility(View.VISIBLE);
            phoneError.setText("Invalid phone number");
        } else {
            phoneError.setVisibility(View.GONE);
        }

        return (error == "error") ? false : true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, or attaching throws. The same
        // object is also cast to MainActivity.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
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

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound view fields are cleared here.
        ButterKnife.unbind(this);
    }

    /**
     * monthOfYear is zero-based and indexes monthNames directly, so 0 picks the first name. The
     * formatted text no longer equals the placeholder, which lets the date check pass.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        String month = getResources().getStringArray(R.array.monthNames)[monthOfYear];
        tvDate.setText(getString(R.string.date_picker_result_value, year, month, dayOfMonth));

    }

    /**
     * Declares a single callback that takes a Uri. The fragment itself talks to its host through
     * FragmentInteractionListener instead.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
