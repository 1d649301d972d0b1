// Stand-in for the jzxiang TimePickerDialog library (not served): only the members this app calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Called when the user confirms, with the picked time in epoch milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
