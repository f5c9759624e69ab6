/*
 * Value type wrapping a non-null encoding name, with equality, hashing and text form based only on
 * that name.
 */
package com.google.android.datatransport;

public final class Encoding {
    public final String name;

    /**
     * Static factory; a null name makes the constructor throw NullPointerException.
     */
    public static Encoding a(String name) {
        return new Encoding(name);
    }

    private Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // XOR with 1000003 mixes the name hash; equal names still give equal hashes.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        return new StringBuilder("Encoding{name=\"").append(this.name).append("\"}").toString();
    }
}
