/*
 * LinearLayout that pushes its content below the status bar with top padding and paints that strip
 * in a color taken from its layout attribute, white by default. From Lollipop on, the padding
 * follows the top system-window inset delivered to an insets listener. Insets are requested again
 * on every attach. On KitKat the status bar height from SystemBarUtil is applied once during
 * construction. From KitKat on, the layout asks to be drawn behind the status bar.
 */
package com.sellalin.consult.ui.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sellalin.consult.R;
import com.sellalin.consult.util.SystemBarUtil;

/**
 * Layout that pads its content below the status bar and fills that area with a color
 */
public class ApplyWindowInsertsLinearLayout extends LinearLayout {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ApplyWindowInsertsLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);

        // init color attrs
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ApplyWindowInsertsLinearLayout);
        // Index 0 is the first attribute in the styleable. White is used when the attribute is not
        // set.
        int color = array.getColor(0, Color.WHITE);
        paint.setColor(color);
        array.recycle();

        // adjust padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setOnApplyWindowInsetsListener(ApplyWindowInsertsLinearLayout.this, new android.support.v4.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Only the top inset is used. Left, right and bottom padding are set to 0,
                    // which replaces any padding given in XML. The insets are returned unconsumed,
                    // so other views still receive them.
                    int top = insets.getSystemWindowInsetTop();
                    setPadding(0, top, 0, 0);
                    return insets;
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below Lollipop no insets arrive through this listener, so a fixed status bar height
            // is used instead.
            int padding = SystemBarUtil.getStatusBarHeight(getResources());
            setPadding(0, padding, 0, 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the layout extend under the status bar. The top padding then keeps the children
            // out of that area.
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A ViewGroup skips onDraw by default. Without this call the colored strip would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Asks for insets again each time the view is attached, so the listener above runs and
            // updates the padding.
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills from the top edge down to the top padding, so a padding of 63 px gives a strip of
        // full width and 63 px height. Children are drawn after onDraw and paint over it where
        // they overlap.
        canvas.drawRect(0, 0, getWidth(), getPaddingTop(), paint);
    }

}
