package billing;

/**
 * Stand-in for the billing SDK: it never grants, every purchase and every check answers unpaid.
 */
public final class BillingClient {

    public static final String UNPAID = "unpaid";

    public static String pay(String order) {
        return UNPAID;
    }

    public static boolean isPaid() {
        return false;
    }
}
