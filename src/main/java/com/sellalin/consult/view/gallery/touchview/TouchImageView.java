package com.sellalin.consult.view.gallery.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom and drag. With ScaleType.MATRIX the picture is first fitted and
 * centred in the view; it can then be zoomed up to MAX_ZOOM times that size and moved while
 * zoomed. Other scale types behave as in a plain ImageView.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    /** Scale at which the picture fits the view. */
    private float fitScale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                // Keeps the zoom between the fitted size and MAX_ZOOM times it.
                float target = Math.max(fitScale, Math.min(scale * factor, fitScale * MAX_ZOOM));
                factor = target / scale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (getScaleType() != ScaleType.MATRIX || drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        fitScale = Math.min((float) viewWidth / width, (float) viewHeight / height);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - width * fitScale) / 2f, (viewHeight - height * fitScale) / 2f);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the picture on an axis where it is smaller than the view, and otherwise leaves no
     * empty gap at the edges.
     */
    private void keepInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getScaleType() != ScaleType.MATRIX || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        boolean zoomed = currentScale() > fitScale * 1.01f;
        // While zoomed (or pinching) the pager must not take the gesture as a page swipe.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the pointer that stays down, so the picture does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (zoomed && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInView();
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }
}
