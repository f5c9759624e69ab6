/*
 * Abstract event exposing a code, payload, priority and product data.
 */
package com.google.android.datatransport;

public abstract class Event {
    public abstract Integer getCode();

    public abstract Object getPayload();

    public abstract Priority getPriority();

    public abstract ProductData getProductData();
}
