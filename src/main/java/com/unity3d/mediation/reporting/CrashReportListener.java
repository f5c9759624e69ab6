/*
 * Declares a crash report listener type with no methods to implement.
 */
package com.unity3d.mediation.reporting;

public interface CrashReportListener {
}
