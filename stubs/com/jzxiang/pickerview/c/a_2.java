// Stand-in for the jzxiang TimePickerDialog library (not served): only the members this app calls.
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Obfuscated form of listener.OnDateSetListener: a(dialog, millis) = onDateSet.
 */
public abstract class a_2 implements OnDateSetListener {

    public abstract void a(TimePickerDialog timePickerView, long millseconds);

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        a(timePickerView, millseconds);
    }
}
