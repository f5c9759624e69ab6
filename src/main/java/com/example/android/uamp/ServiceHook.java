/*
 * Marker interface with no methods for implementers to provide.
 */
package com.example.android.uamp;

public interface ServiceHook { }
