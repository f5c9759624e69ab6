/*
 * Holds a fixed pair of styleable attribute resource ids; the private constructor blocks
 * instances.
 */
package com.unity3d.mediation;

public final class AttributeIds {
    private AttributeIds() {
    }

    // styleable attribute resource ids
    public static final int[] attributeIds = new int[]{2130968623, 2130968729};
}
