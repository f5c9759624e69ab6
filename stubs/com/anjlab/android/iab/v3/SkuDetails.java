// Stand-in for anjlab's SkuDetails (com.anjlab.android.iab.v3, not served): a product listing.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String priceText;

    public SkuDetails(String productId, String title, String priceText) {
        this.productId = productId;
        this.title = title;
        this.priceText = priceText;
    }
}
