/*
 * Shared error path for the callbacks: the failure arrives as one message string.
 */
package com.sellalin.consult.callback.base;

public interface ErrorCallback {
    void onError(String msg);
}
