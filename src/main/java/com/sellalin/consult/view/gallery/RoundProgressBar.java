package com.sellalin.consult.view.gallery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Round loading indicator: a faint ring with a turning coloured arc, shown while a picture loads.
 * The picture loader reports no byte progress, so the arc turns instead of filling up; max is
 * only kept.
 */
public class RoundProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private float startAngle;

    public RoundProgressBar(Context context) {
        super(context);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(80, 255, 255, 255));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.rgb(47, 223, 189));
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2f + half, (getHeight() - size) / 2f + half,
                (getWidth() + size) / 2f - half, (getHeight() + size) / 2f - half);
        canvas.drawOval(oval, ringPaint);
        // A quarter of the ring, turned a little further on every frame while visible.
        canvas.drawArc(oval, startAngle, 90f, false, arcPaint);
        startAngle = (startAngle + 6f) % 360f;
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
