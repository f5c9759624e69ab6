package com.google.android.api3.modules.http

/**
 * The process-wide HTTP settings (HttpDefaults.defaults); it holds none of its own yet.
 */
class HttpSettings
