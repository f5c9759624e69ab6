/*
 * Pairs a validity flag with a message, both fixed at construction.
 */
package androidx.room;

public final class t2
{
    public final boolean a;
    public final String b;
    
    public t2(final boolean valid, final String message) {
        this.a = valid;
        this.b = message;
    }
}
