/*
 * Thin static wrapper that looks up a view by id under a given root.
 */
package com.sellalin.consult.util;

import android.view.View;

public class ViewUtil {

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
