// Stand-in for the joybar CalendarView library, modified fork (not served): only the members this app calls.
package com.joybar.librarycalendar.view;

import android.content.Context;

/**
 * Obfuscated name of SchedulePopup.
 */
public class a_2 extends SchedulePopup {

    public a_2(Context context, String content, long startMillis, long endMillis) {
        super(context, content, startMillis, endMillis);
    }
}
