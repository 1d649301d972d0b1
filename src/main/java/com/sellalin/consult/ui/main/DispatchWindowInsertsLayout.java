/*
 * ViewPager that hands every page its own copy of the window insets. The standard ViewGroup
 * dispatch stops at the first child that consumes them, which would leave later pages with none.
 * Here, after a child consumes, the consumed result is kept as the return value and the next child
 * gets a fresh copy of the incoming insets.
 */
package com.sellalin.consult.ui.main;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.WindowInsets;

public class DispatchWindowInsertsLayout extends ViewPager{

    public DispatchWindowInsertsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // Insets that are already consumed are returned without being dispatched.
        if (!insets.isConsumed()) {
            final int count = getChildCount();
            WindowInsets lastInsets = new WindowInsets(insets);
            WindowInsets result = insets;
            for (int i = 0; i < count; i++) {
                // A child that does not consume passes its returned insets on to the next child.
                // For example, with three pages where the first consumes, the second and third
                // each receive the full original insets again.
                lastInsets = getChildAt(i).dispatchApplyWindowInsets(lastInsets);
                if (lastInsets.isConsumed()) {
                    //记录子View消费后的结果
                    result = lastInsets;
                    //为了将inset传递给每个子view
                    //重新生成一份
                    lastInsets = new WindowInsets(insets);
                }
            }
            // Returns the result of the last child that consumed, or the incoming insets if no
            // child did.
            return result;
        } else {
            return insets;
        }
    }
}
