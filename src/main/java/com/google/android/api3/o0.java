package com.google.android.api3;

/**
 * ApiPayload under the member names a(), b(), c() that some payloads implement.
 */
public interface o0 extends ApiPayload {
    byte[] a();

    int b();

    String c();

    @Override
    default byte[] toBytes() {
        return a();
    }

    @Override
    default int getLength() {
        return b();
    }

    @Override
    default String getContentType() {
        return c();
    }
}
