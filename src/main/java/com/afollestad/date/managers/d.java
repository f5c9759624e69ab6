/*
 * Two-constant enum, PORTRAIT and LANDSCAPE, with a static c instance built with a null argument.
 */
package com.afollestad.date.managers;

public enum d {
    PORTRAIT,
    LANDSCAPE;

    public static final c d = new c(null);
}
