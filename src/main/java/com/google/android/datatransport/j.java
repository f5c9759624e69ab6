/*
 * Single-method interface that receives an Exception through b.
 */
package com.google.android.datatransport;

public interface j {
    void b(Exception exc);
}
