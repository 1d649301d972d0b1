/*
 * RelativeLayout that keeps its children below the status bar with top padding and fills that band
 * with a color from its layout attribute, white if none is given. From Lollipop on, the padding
 * equals the top system-window inset received by an insets listener. onAttachedToWindow requests
 * insets again so the listener runs. On KitKat the padding is the status bar height from
 * SystemBarUtil, applied once when the view is created. From Jelly Bean on, it also requests a
 * layout that reaches under the status bar.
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
import android.widget.RelativeLayout;

import com.sellalin.consult.R;
import com.sellalin.consult.util.SystemBarUtil;

/**
 * Layout that pads its content below the status bar and fills that area with a color
 */
public class ApplyWindowInsertsRelativeLayout extends RelativeLayout {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ApplyWindowInsertsRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);

        // init color attrs
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ApplyWindowInsertsRelativeLayout);
        // Reads the first attribute of the styleable. If the attribute is absent, the color falls
        // back to white.
        int color = array.getColor(0, Color.WHITE);
        paint.setColor(color);
        array.recycle();

        // adjust padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setOnApplyWindowInsetsListener(ApplyWindowInsertsRelativeLayout.this, new android.support.v4.view.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // The top inset becomes the only padding, so any XML padding on the other
                    // three sides is reset to 0. The insets are passed on unconsumed.
                    int top = insets.getSystemWindowInsetTop();
                    setPadding(0, top, 0, 0);
                    return insets;
                }
            });
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // No insets listener is installed before Lollipop, so the height is looked up once
            // here.
            int padding = SystemBarUtil.getStatusBarHeight(getResources());
            setPadding(0, padding, 0, 0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These flags let the content sit behind the status bar. The padding set above moves
            // the children back below it.
            setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Enables onDraw on this ViewGroup so the colored band gets painted.
        setWillNotDraw(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A new inset pass on each attach makes the padding match the current window.
            ViewCompat.requestApplyInsets(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The band covers the full width from y = 0 to the top padding, for example 0 to 72 px
        // when the inset is 72. Children are drawn afterward, on top of it.
        canvas.drawRect(0, 0, getWidth(), getPaddingTop(), paint);
    }

}
