// Stand-in for anjlab's BillingProcessor (com.anjlab.android.iab.v3, not served): there is no Play Store here, so everything answers unpaid; only a test's own markOwned call makes a product owned.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {

    /** Billing response code for "billing unavailable". */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private static final Set<String> ownedForTest = new HashSet<>();

    private final IBillingHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Context and license key are ignored in this stub, whereas the library uses the key to verify
     * purchase signatures.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: the product counts as owned from now on. */
    public static void markOwned(String productId) {
        ownedForTest.add(productId);
    }

    public void initialize() {
        mainHandler.post(() -> {
            if (handler != null) handler.onBillingInitialized();
        });
    }

    public boolean isPurchased(String productId) {
        return ownedForTest.contains(productId);
    }

    /** No store to buy from: reports billing unavailable and returns false. */
    public boolean purchase(Activity activity, String productId) {
        mainHandler.post(() -> {
            if (handler != null) {
                handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            }
        });
        return false;
    }

    /** No store to ask: the listener hears that billing is unavailable. */
    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        mainHandler.post(() -> {
            if (listener != null) listener.onSkuDetailsError("Billing service unavailable");
        });
    }
}
