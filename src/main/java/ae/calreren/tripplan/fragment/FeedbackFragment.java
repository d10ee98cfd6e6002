/*
 * Collects a feedback message and hands it to a mail app. sendFeedback runs on the send button and
 * rejects an empty message with an inline error. Otherwise it builds an ACTION_SEND intent with
 * recipient, subject and body and starts it through a chooser from the host activity. onAttach
 * must have set mContext before the button can fire.
 */
package ae.calreren.tripplan.fragment;

import ae.calreren.tripplan.MainActivity;
import ae.calreren.tripplan.R;
import ae.calreren.tripplan.interfaces.FragmentInteractionListener;

import android.content.Context;
import android.content.Intent;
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

/**
 * Feedback form: sends the message through a mail chooser.
 */
public class FeedbackFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.etFeedback)
    EditText etFeedback;
    @Bind(R.id.tvFeedbackError)
    TextView feedbackError;
    @Bind(R.id.btSend)
    Button btSend;
    private String mParam1;
    private String mParam2;
    private FragmentInteractionListener mListener;
    private MainActivity mContext;

    public static FeedbackFragment newInstance(String param1, String param2) {
        FeedbackFragment fragment = new FeedbackFragment();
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
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btSend)
    void sendFeedback() {
        String message = etFeedback.getText().toString();
        // Only the exact empty string is rejected here, so a message of spaces goes through.
        if (message.equals("")) {
            feedbackError.setVisibility(View.VISIBLE);
            feedbackError.setText("Empty message");
            return;
        }
        // Clears an error left from an earlier empty attempt.
        feedbackError.setVisibility(View.GONE);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        // EXTRA_EMAIL takes an array of addresses, even for one recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"to@email.com"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // createChooser shows the app picker on each send, even when a default app is set for this
        // kind of intent.
        mContext.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener and also be a MainActivity, since
        // the same object is cast to both.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
