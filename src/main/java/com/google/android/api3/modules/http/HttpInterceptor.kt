package com.google.android.api3.modules.http

import okhttp3.Interceptor

/**
 * An interceptor the api3 HTTP sessions add to their clients.
 */
interface HttpInterceptor : Interceptor
