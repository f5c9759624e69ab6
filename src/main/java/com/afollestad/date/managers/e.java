/*
 * Mutable width and height pair with value semantics: equals compares both ints, and hashCode
 * combines them so equal sizes hash alike.
 */
package com.afollestad.date.managers;

/**
 * A simple data structure to represent two-dimensional width/height data.
 */
public final class e {
    /**
     * Both fields are public and mutable, so changing them on an instance used as a hash key
     * changes its hashCode.
     */
    public int a;
    public int b;

    public e(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public final String toString() {
        return "Size(width=" + a + ", height=" + b + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof e) {
                e size = (e) other;
                if (this.a == size.a && this.b == size.b) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 give 2*31+3 = 65. Large values overflow and wrap, and
        // equal sizes still get equal hashes.
        return this.a * 31 + this.b;
    }
}
