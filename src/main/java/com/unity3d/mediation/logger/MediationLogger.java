package com.unity3d.mediation.logger;

import android.support.v4.media.f;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * Used to log the various information within the SDK.
 */
public final class MediationLogger {
  // To disable logging, change the log level to Level.OFF.
  public final Logger logger = Logger.getLogger("com.unity3d.mediation.logger");

  /**
   * Get an instance of this class. Creates a new one if necessary.
   *
   * @return an instance of this class.
   */
  public static MediationLogger getInstance() {
    // Unsynchronized lazy creation, so concurrent first calls may each build an instance; both
    // wrap the same named Logger.
    if (instance == null) {
      instance = new MediationLogger();
    }
    return instance;
  }

  // shared instance, created on first use
  public static MediationLogger instance;

  /**
   * Logs a fatal message.
   *
   * @param s the message to log.
   */
  public static void logError(String s, Exception e) {
    // A null message becomes empty, so the output is the stack trace alone.
    String throwableInfo = "";
    if (s == null) {
      s = "";
    }

    if (e != null) {
      // The message is followed directly by the full printed stack trace, with no separator added.
      StringBuilder sb = f.t(s);
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      e.printStackTrace(printWriter);
      printWriter.flush();
      throwableInfo += stringWriter.toString();
      sb.append(throwableInfo);
      s = sb.toString();
    }
    getInstance().logger.severe(s);
  }

  /**
   * Log a warning
   *
   * @param s the warning message.
   */
  public static void warn(String s) {
    getInstance().logger.warning(s);
  }

  /**
   * Logs an informational message.
   *
   * @param s the message to log.
   */
  public static void info(String s) {
    getInstance().logger.info(s);
  }

  /**
   * Logs a debug level message.
   *
   * @param s the message to log.
   */
  public static void debug(String s) {
    // Logged at FINE, which is below the default INFO threshold, so it is hidden unless the level
    // is lowered.
    getInstance().logger.fine(s);
  }
}
