package com.sellalin.consult.view.gallery.touchview;

import android.view.MotionEvent;

/**
 * Reads the pointer coordinates of one touch event. Subclasses decide how a pointer index maps to
 * a position.
 */
public abstract class TouchPointerBase {
    protected MotionEvent event;

    protected TouchPointerBase(MotionEvent event) {
        this.event = event;
    }

    public abstract float getX(int index);

    public abstract float getY(int index);
}
