/*
 * Adapts a MotionEvent to TouchPointerBase by passing each indexed X and Y query straight to the
 * wrapped event's pointer coordinates.
 */
package com.sellalin.consult.view.gallery.touchview;

import android.view.MotionEvent;

public class MotionPointerWrapper extends TouchPointerBase {
    protected MotionPointerWrapper(MotionEvent event) {
        super(event);
    }

    @Override
    public float getX(int index) {
        return event.getX(index);
    }

    @Override
    public float getY(int index) {
        return event.getY(index);
    }
}
