/*
 * Checked exception whose only content is a wrapped Throwable cause.
 */
package com.google.android.api3;

public final class ApiWrappedException extends Exception {
    public ApiWrappedException(Throwable cause) {
        super(cause);
    }
}
