/*
 * Delivers a single successful value or, through ErrorCallback, an error message.
 */
package com.sellalin.consult.callback;

import com.sellalin.consult.callback.base.ErrorCallback;

public interface ValueCallback2<T> extends ErrorCallback {
    void onValue(T value);
}
