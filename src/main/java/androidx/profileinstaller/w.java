/*
 * Pairs a FileSectionType with a byte array and a boolean flag, all assigned once in the
 * constructor.
 */
package androidx.profileinstaller;

public final class w {
    public final FileSectionType a;
    public final byte[] b;
    public final boolean c;

    public w(final FileSectionType value, final int unused, final byte[] bytes, final boolean flag) {
        this.a = value;
        this.b = bytes;
        this.c = flag;
    }
}
