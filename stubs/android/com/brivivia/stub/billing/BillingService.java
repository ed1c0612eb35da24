package com.brivivia.stub.billing;

import android.util.Log;

/**
 * Stand-in for the billing service (charge, VIP, save-money card): nothing is charged and every
 * purchase answers unpaid.
 */
public class BillingService {

    public interface Callback {
        void onResult(boolean paid);
    }

    public static void pay(String product, Callback callback) {
        Log.d("Billing", "unpaid: " + product);
        callback.onResult(false);
    }
}
