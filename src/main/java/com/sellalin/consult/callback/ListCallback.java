/*
 * Delivers a successful list result or, through ErrorCallback, an error message.
 */
package com.sellalin.consult.callback;

import com.sellalin.consult.callback.base.ErrorCallback;

import java.util.List;

public interface ListCallback<T> extends ErrorCallback {
    void onList(List<T> data);
}
