/*
 * Fills and submits the booking, payment, converter and feedback forms through their views, then
 * checks the error labels of each field and where each submit leads. type sets an EditText
 * directly and click taps and then idles. payWith opens a fresh payment form for each attempt.
 * startApp sets PaymentGateway to decline, so a test that needs an approval turns it on itself.
 */
package ae.calreren.tripplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ae.calreren.tripplan.fragment.BookingFragment;
import ae.calreren.tripplan.fragment.PaymentFragment;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;

import payment.PaymentGateway;

public class FormsTest extends AppTestBase {

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    private static boolean shows(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Runs the drawer menu item as a tap would, then returns the view of the fragment placed in
     * the container.
     */
    private View openFromDrawer(int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return shown().getView();
    }

    private View payWith(String card, String expiry, String code) {
        activity.showPaymentFragment();
        View form = shown().getView();
        type(form, R.id.etCardNumber, card);
        type(form, R.id.etExpiry, expiry);
        type(form, R.id.etSecurityCode, code);
        // Returns the form after Pay, so its error and result labels can be read.
        click(form, R.id.btPay);
        return form;
    }

    @Test
    public void bookingWithEveryFieldFilledOpensPayment() {
        activity.showBookingFragment();
        BookingFragment booking = shown();
        View form = booking.getView();
        click(form, R.id.tvPaymentDate);
        // The date picker lives in the platform fragment manager, not the support one, under the
        // tag "Datepickerdialog".
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        // The month is zero-based, so 2 gives March and the label reads 5 March 2027.
        booking.onDateSet(picker, 2027, 2, 5);
        assertEquals("5 March 2027", text(form, R.id.tvPaymentDate));
        ((Spinner) form.findViewById(R.id.spAdultCount)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spRooms)).setSelection(1);
        type(form, R.id.etPaymentName, "Asha");
        type(form, R.id.etPaymentEmail, "asha@mail.com");
        type(form, R.id.etPaymentPhone, "0501234567");
        // With every field valid, submit moves on to the payment form.
        click(form, R.id.btSubmit);
        assertTrue(shown() instanceof PaymentFragment);
    }

    @Test
    public void bookingShowsEveryFailingFieldAtOnce() {
        activity.showBookingFragment();
        BookingFragment booking = shown();
        View form = booking.getView();
        // An empty submit shows all six error labels together, instead of stopping at the first.
        click(form, R.id.btSubmit);
        for (int error : new int[]{R.id.tvDateError, R.id.tvCountError, R.id.tvRoomError,
                R.id.tvNameError, R.id.tvEmailError, R.id.tvPhoneError}) {
            assertTrue(shows(form, error));
        }
        // An empty email gets its own message, separate from the malformed-address message checked
        // below.
        assertEquals("Empty Email id", text(form, R.id.tvEmailError));

        // onDateSet is called with a null picker here and still sets the date.
        booking.onDateSet(null, 2027, 0, 1);
        type(form, R.id.etPaymentName, "Asha");
        // asha@mail is rejected as malformed, while the date and name errors clear.
        type(form, R.id.etPaymentEmail, "asha@mail");
        click(form, R.id.btSubmit);
        assertTrue(!shows(form, R.id.tvDateError) && !shows(form, R.id.tvNameError));
        assertEquals("Invalid mail id", text(form, R.id.tvEmailError));
        // Any field still failing keeps the booking form on screen.
        assertTrue(shown() instanceof BookingFragment);
    }

    @Test
    public void paymentOfAValidCardIsDeclinedByDefault() {
        // A well-formed card is still declined because startApp left the gateway declining.
        View form = payWith("4111111111111111", "12/29", "123");
        assertEquals("Payment declined", text(form, R.id.tvPaymentResult));
    }

    @Test
    public void paymentChecksEachCardFieldOnItsOwn() {
        // All three fields fail together, and the result label stays empty while any field is
        // invalid.
        View form = payWith("4111", "1/29", "12");
        assertTrue(shows(form, R.id.tvCardNumberError) && shows(form, R.id.tvExpiryError)
                && shows(form, R.id.tvSecurityCodeError));
        assertEquals("", text(form, R.id.tvPaymentResult));

        // 13/29 fails on the expiry alone, while the card number and code pass.
        form = payWith("4111111111111111", "13/29", "123");
        assertTrue(!shows(form, R.id.tvCardNumberError) && shows(form, R.id.tvExpiryError)
                && !shows(form, R.id.tvSecurityCodeError));

        // With approval turned on, the next valid card is answered with Payment done.
        PaymentGateway.setApproving(true);
        form = payWith("4111111111111111", "01/29", "123");
        assertEquals("Payment done", text(form, R.id.tvPaymentResult));
    }

    @Test
    public void converterConvertsWithTheShippedRatesAndRefusesAnEmptyAmount() {
        View form = openFromDrawer(R.id.nav_convertor);
        // An empty amount shows its error and leaves the result blank.
        click(form, R.id.btConvert);
        assertTrue(shows(form, R.id.tvAmountError));
        assertEquals("", text(form, R.id.tvResult));

        type(form, R.id.etAmount, "100");
        ((Spinner) form.findViewById(R.id.spFromCurrency)).setSelection(1);
        click(form, R.id.btConvert);
        assertEquals("367.25 AED", text(form, R.id.tvResult));
        assertTrue(!shows(form, R.id.tvAmountError));
    }

    @Test
    public void feedbackIsSentThroughAMailChooserAndNeedsAMessage() {
        View form = openFromDrawer(R.id.nav_feedback);
        click(form, R.id.btSend);
        assertTrue(shows(form, R.id.tvFeedbackError));
        // No chooser starts while the message is empty.
        assertNull(nextStartedActivity());

        type(form, R.id.etFeedback, "Lovely trip");
        click(form, R.id.btSend);
        // The mail intent is read from inside the chooser.
        Intent mail = chosen(nextStartedActivity());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Lovely trip", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
