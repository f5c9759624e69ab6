/*
 * ProductData implementation holding a nullable Integer id; it equals any ProductData whose id
 * matches by value.
 */
package com.google.android.datatransport;

public final class b extends ProductData {
    public final Integer productId;

    public b(Integer productId) {
        this.productId = productId;
    }

    @Override // com.google.android.datatransport.ProductData
    public final Integer getProductId() {
        return this.productId;
    }

    public final boolean equals(Object obj) {
        // Starts true so the null-versus-null case needs no assignment.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            ProductData productData = (ProductData) obj;
            Integer num = this.productId;
            Integer productId = productData.getProductId();
            // Two null ids are equal; a null id never equals a non-null one.
            if (num == null) {
                if (productId != null) {
                    z = false;
                }
            } else {
                z = num.equals(productId);
            }
            return z;
        }
        return false;
    }

    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003, consistent with the null case in equals.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
