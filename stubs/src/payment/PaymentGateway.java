/*
 * Stand-in for a card payment service (a billing service is not rebuilt; see README). It declines
 * every charge unless a test's own call has set it to approve; the app never sets it.
 */
package payment;

public final class PaymentGateway {

    private static boolean approving = false;

    /** For tests only. */
    public static void setApproving(boolean approve) {
        approving = approve;
    }

    /** Returns whether the charge to this card was approved. */
    public static boolean charge(String cardNumber, String expiry, String securityCode) {
        return approving;
    }
}
