/*
 * Reports an operation's outcome as a success flag plus a message.
 */
package com.sellalin.consult.callback;

public interface ResultCallback {
    void onResult(boolean success, String message);
}
