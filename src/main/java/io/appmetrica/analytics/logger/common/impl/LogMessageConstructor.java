/*
 * Builds a log line as the tag, a space, then "[threadId-threadName] message", formatting the
 * message with its arguments in the US locale; a bad format string does not throw but is logged
 * through Android's error log and replaced by a notice.
 */
package io.appmetrica.analytics.logger.common.impl;

import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

public final class LogMessageConstructor {

    private static final String TAG = "[LogMessageConstructor]";

    public static String construct(String logTag, String message, Object... args) {
        String formattedMessage = null;
        // A null message becomes empty, and with no arguments the message is not formatted, so a
        // lone "%" stays literal.
        if (message == null) {
            formattedMessage = "";
        } else if (args == null || args.length == 0) {
            formattedMessage = message;
        } else {
            try {
                formattedMessage = String.format(Locale.US, message, args);
            } catch (Throwable e) {
                formattedMessage = "Attention!!! Invalid log format. See exception details above. Message: " +
                        message + "; arguments: " + Arrays.toString(args);
                Log.e(TAG, formattedMessage, e);
            }
        }
        return logTag + " " +
                String.format(
                        Locale.US,
                        "[%d-%s] %s",
                        Thread.currentThread().getId(),
                        Thread.currentThread().getName(),
                        formattedMessage
                );
    }
}
