/*
 * Request body contract: raw bytes, their length and a content type string.
 */
package com.google.android.api3;

public interface ApiPayload {
    byte[] toBytes();
    int getLength();
    String getContentType();
}
