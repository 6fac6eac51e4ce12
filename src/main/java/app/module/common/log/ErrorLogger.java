/*
 * Sends the exception and its stack trace to Android's error log, with the place as the message.
 */
package app.module.common.log;

import android.util.Log;

/**
 * Writes an exception that the ad classes caught, with the place it was caught, to the log.
 */
public class ErrorLogger {

    public static void logException(Exception e, String where) {
        Log.e("ErrorLogger", where, e);
    }
}
