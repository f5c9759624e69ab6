/*
 * Abstract static holder whose only member is the HttpSettings field below.
 */
package com.google.android.api3.modules.http;

public abstract class HttpDefaults {

    /**
     * 进程内单例，只初始化一次。
     */
    public static final HttpSettings defaults = new HttpSettings();
}
