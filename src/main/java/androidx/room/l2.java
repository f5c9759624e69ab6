/*
 * Abstract class declaring no members, so it can only be subclassed.
 */
package androidx.room;

public abstract class l2
{
}
