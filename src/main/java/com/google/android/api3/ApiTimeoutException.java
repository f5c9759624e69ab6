/*
 * Checked exception holding no message or cause; callers match it by type.
 */
package com.google.android.api3;

public final class ApiTimeoutException extends Exception { }
