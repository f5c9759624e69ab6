// Stand-in for anjlab's PurchaseInfo (com.anjlab.android.iab.v3, not served): a completed purchase.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
