/*
 * Preset LineDecoration: a 0.5 dp line in the divider colour, inset marginLeft dp at the start
 * only, kept at least one pixel thick by LineDecoration.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.sellalin.consult.R;

/**
 * 1px 的灰色分割线，左侧缩进 marginLeft dp。
 */
public class DividerDecoration extends LineDecoration {

    public DividerDecoration(Context context, int marginLeft) {
        super(context, 0.5f, ContextCompat.getColor(context, R.color.divider), marginLeft, 0);
    }
}
