/*
 * Interface declaring no methods, so implementing it adds no obligations.
 */
package androidx.room;

public interface m2{}
