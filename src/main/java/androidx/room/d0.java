/*
 * Two constants, ASC and DESC, naming ascending and descending sort order.
 */
package androidx.room;

public enum d0
{
    ASC, 
    DESC
}
