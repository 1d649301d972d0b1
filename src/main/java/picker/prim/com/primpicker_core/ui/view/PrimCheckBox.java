/*
 * Draws a round, animated check box in two off-screen bitmaps: a filled disc whose hollow centre
 * closes, and a check icon uncovered as an erased ring shrinks. progress runs from 0 (unchecked
 * look) to 1 (checked look). setChecked animates it over 300 ms when the view is attached and
 * otherwise jumps straight to the end value. Every setChecked call also reports to the listener,
 * even when the state is unchanged.
 */
package picker.prim.com.primpicker_core.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import picker.prim.com.primpicker_core.R;

public class PrimCheckBox extends View implements Checkable {
    public OnCheckedChangeListener listener;
    /**
     * A dp default, turned into pixels in initAttributes and treated as pixels from then on.
     */
    private int size = 22;
    private int backgroundColor = 0xff3f51b5;
    private int borderColor = 0xffffffff;
    private Paint fillPaint;
    private Paint clearPaint;
    private Paint ringClearPaint;
    private Paint borderPaint;
    private float progress;
    private ObjectAnimator animator;
    private boolean checked;
    /**
     * Drawing in these bitmaps lets the CLEAR paints erase pixels without cutting through whatever
     * lies under the view.
     */
    private Bitmap fillBitmap;
    private Canvas fillCanvas;
    private boolean attached;
    private Bitmap checkBitmap;
    private Canvas checkCanvas;
    private Drawable checkIcon;

    public PrimCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public PrimCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.CheckBox_Prim);
        // The default is converted from dp here; an attribute value replaces it.
        size = attr.getDimensionPixelSize(R.styleable.CheckBox_Prim_size, dpToPx(size));
        backgroundColor = attr.getColor(R.styleable.CheckBox_Prim_color_background, backgroundColor);
        borderColor = attr.getColor(R.styleable.CheckBox_Prim_color_border, borderColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(0x00000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        ringClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringClearPaint.setColor(0x00000000);
        ringClearPaint.setStyle(Paint.Style.STROKE);
        ringClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dpToPx(2f));

        checkIcon = context.getResources().getDrawable(R.drawable.check);
        setVisibility(VISIBLE);
        attr.recycle();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // The bitmaps are created only the first time the view becomes visible and are reused
        // afterwards.
        if (visibility == VISIBLE && fillBitmap == null) {
            fillBitmap = Bitmap.createBitmap(dpToPx(size), dpToPx(size), Bitmap.Config.ARGB_8888);
            fillCanvas = new Canvas(fillBitmap);

            checkBitmap = Bitmap.createBitmap(dpToPx(size), dpToPx(size), Bitmap.Config.ARGB_8888);
            checkCanvas = new Canvas(checkBitmap);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the mode comes from the smaller packed spec; both sides become size pixels, so the
        // view is square.
        int widthHeightSize = Math.min(widthMeasureSpec, heightMeasureSpec);
        int widthHeight = MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthHeightSize));
        super.onMeasure(widthHeight, widthHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() != VISIBLE) {
            return;
        }
        ringClearPaint.setStrokeWidth(size);
        fillBitmap.eraseColor(Color.TRANSPARENT);
        float radius = getMeasuredWidth() / 2;
        // p1 runs 0 to 1 over the first half of progress and p2 over the second: at 0.25, p1 = 0.5
        // and p2 = 0; at 0.75, p1 = 1 and p2 = 0.5.
        float p1 = progress >= 0.5f ? 1.0f : progress / 0.5f;
        float p2 = progress < 0.5f ? 0.0f : (progress - 0.5f) / 0.5f;
        // offsetProgress starts near 0 whether checking or unchecking. At density 2, dpToPx(2f) is
        // 4, so the radius drops 0.4 px at 0.1 and 4 - 1.2 = 2.8 px at 0.3. From 0.4 on it is
        // unchanged.
        float offsetProgress = checked ? progress : 1.0f - progress;
        if (offsetProgress < 0.2f) {
            radius -= dpToPx(2f) * offsetProgress;
        } else if (offsetProgress < 0.4f) {
            radius -= dpToPx(2f) - dpToPx(2f) * offsetProgress;
        }
        // ring
        borderPaint.setColor(borderColor);
        // Centring the 2 dp stroke 1 dp inside the radius keeps the ring from extending past the
        // radius.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius - dpToPx(1f), borderPaint);
        // fill circle
        fillPaint.setColor(backgroundColor);
        // A full disc is painted, then its centre is erased with radius (1 - p1) * radius, so the
        // fill closes inward until p1 reaches 1.
        fillCanvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius, fillPaint);
        // clear center
        fillCanvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, (1.0f - p1) * radius, clearPaint);
        canvas.drawBitmap(fillBitmap, 0, 0, null);
        // draw check and clear ring
        checkBitmap.eraseColor(Color.TRANSPARENT);
        int w = checkIcon.getIntrinsicWidth();
        int h = checkIcon.getIntrinsicHeight();
        int x = (getMeasuredWidth() - w) / 2;
        int y = (getMeasuredHeight() - h) / 2;
        checkIcon.setBounds(x, y, x + w, y + h);
        checkIcon.draw(checkCanvas);
        // A stroke as wide as size, on a circle that shrinks as p2 rises, erases part of the icon
        // just drawn.
        checkCanvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() / 2, radius * (1.0f - p2), ringClearPaint);
        canvas.drawBitmap(checkBitmap, 0, 0, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    public void setProgress(float progress) {
        if (this.progress == progress) return;
        this.progress = progress;
        invalidate();
    }

    /**
     * Set size of the checkbox
     */
    public void setSize(int size) {
        // Takes effect at the next measure; bitmaps that already exist keep their side.
        this.size = size;
    }

    /**
     * Return the progress
     */
    public float getProgress() {
        return progress;
    }

    /**
     * Set checked color
     */
    public void setCheckedColor(int color) {
        this.backgroundColor = color;
    }

    /**
     * Set ring color
     */
    public void setBorderColor(int color) {
        this.borderColor = color;
        borderPaint.setColor(this.borderColor);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void animateTo(boolean checked) {
        // ObjectAnimator finds setProgress and getProgress by this name, so renaming them stops
        // the animation.
        animator = ObjectAnimator.ofFloat(this, "progress", checked ? 1.0f : 0.0f);
        animator.setDuration(300);
        animator.start();
    }

    public void setCheckedAnimated(boolean animated, boolean isUserAction) {
        if (animated == checked) return;
        checked = animated;
        // Without animation, any running animator is cancelled so it cannot overwrite the progress
        // set next.
        if (attached && isUserAction) {
            animateTo(checked);
        } else {
            cancelAnimation();
            setProgress(checked ? 1.0f : 0.0f);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckedAnimated(checked, true);
        OnCheckedChangeListener listener = this.listener;
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Convert DP to pixels
     *
     * @param dp The DP to be converted
     */
    public int dpToPx(float dp) {
        if (dp == 0) {
            return 0;
        }
        // Rounds up: density 2.625 and 22 dp give 57.75, returned as 58.
        return (int) Math.ceil(getContext().getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Set the Listener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public static interface OnCheckedChangeListener {
        public void onCheckedChanged(boolean isChecked);
    }
}
