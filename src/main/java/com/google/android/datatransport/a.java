/*
 * Immutable Event implementation: the constructor rejects a null payload or priority but accepts a
 * null code and product data, and equals, hashCode and toString cover all four fields. Equality
 * compares against any Event through its getters, so another Event subclass with the same values
 * compares equal.
 */
package com.google.android.datatransport;

public final class a extends Event {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public a(Integer code, Object payload, Priority priority, ProductData productData) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        // productData may be null; equals and hashCode both handle that case.
        this.productData = productData;
    }

    @Override // com.google.android.datatransport.Event
    public final Integer getCode() {
        return this.code;
    }

    @Override // com.google.android.datatransport.Event
    public final Object getPayload() {
        return this.payload;
    }

    @Override // com.google.android.datatransport.Event
    public final Priority getPriority() {
        return this.priority;
    }

    @Override // com.google.android.datatransport.Event
    public final ProductData getProductData() {
        return this.productData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            Integer num = this.code;
            // A null code matches only a null code; otherwise Integer.equals compares values.
            if (num == null ? event.getCode() == null : num.equals(event.getCode())) {
                // payload and priority need no null check, since the constructor guarantees both.
                if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                    ProductData productData = this.productData;
                    if (productData == null ? event.getProductData() == null : productData.equals(event.getProductData())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.code;
        // Each field hash is XORed in and the running value multiplied by 1000003; for a null code
        // it starts at 0 ^ 1000003 = 1000003, which is then multiplied by 1000003 before the
        // payload hash is XORed in.
        int hashCode = ((((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return hashCode ^ (productData != null ? productData.hashCode() : 0);
    }

    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
