/*
 * Abstract type that exposes a product id as an Integer.
 */
package com.google.android.datatransport;

public abstract class ProductData {
    public abstract Integer getProductId();
}
