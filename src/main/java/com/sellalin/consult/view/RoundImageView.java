/*
 * Draws the image as a rounded rectangle. It turns the current drawable into a bitmap and paints
 * it through a BitmapShader with a center-crop matrix, then draws an optional tag drawable and a
 * stroked border on top. Image, size, padding and border changes go through updateBitmap and
 * updateShader, which rebuild the shader, the padded rectangles and the matrix, then invalidate.
 * Calls made before the constructor finishes only set pendingUpdate, and initialize() replays them
 * once. The view can also measure itself to a fixed width-to-height ratio, and on API 21+ it
 * supplies a rounded outline built from the same padded area.
 */
package com.sellalin.consult.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.sellalin.consult.R;

/***
 * 圆角和圆形都可以
 */
@SuppressWarnings("all")
public class RoundImageView extends AppCompatImageView {
    /**
     * Area that the image and the border are drawn into: viewRect, shrunk by half the border width
     * unless the border overlays the image.
     */
    private final RectF drawableRect = new RectF();
    /**
     * Padded content bounds, set in updateShader and also read by OutlineProvider.
     */
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderColor;
    private int borderWidth;
    /**
     * One radius serves as both the x and y corner radius, for drawing and for the outline.
     */
    private int cornerRadius;
    private Drawable tagDrawable;
    private boolean borderOverlay;//边框是否覆盖图片
    private int tagWidth;
    private int tagHeight;
    private int bitmapWidth;
    private int bitmapHeight;
    private int tagGravity;
    private Bitmap bitmap;
    private BitmapShader shader;
    private ColorFilter colorFilter;
    private boolean tagVisible;
    /**
     * Set by every change that can move the tag; onDraw recomputes the tag bounds once and then
     * clears it.
     */
    private boolean tagNeedsLayout;
    /**
     * Width divided by height used by onMeasure; 0 means normal ImageView measuring.
     */
    private float aspectRatio;
    private boolean initialized;
    /**
     * Records that updateShader was requested before initialize() ran.
     */
    private boolean pendingUpdate;
    private boolean disableCircularTransformation;
    private static final Bitmap.Config BITMAP_CONFIG =
            Bitmap.Config.ARGB_8888;

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderColor = -16777216;
        this.borderWidth = 0;
        this.cornerRadius = 0;
        this.tagVisible = true;
        tagNeedsLayout = true;
        aspectRatio = 0f;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);
        this.borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_border_width, 0);
        this.borderColor = a.getColor(R.styleable.RoundImageView_border_color, -16777216);
        this.borderOverlay = a.getBoolean(R.styleable.RoundImageView_border_overlay, false);
        this.cornerRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_radius, 0);
        // getLayoutDimension can also return the negative layout values that resolveTagSize
        // handles specially.
        this.tagWidth = a.getLayoutDimension(R.styleable.RoundImageView_tagWidth, 60);
        this.tagHeight = a.getLayoutDimension(R.styleable.RoundImageView_tagHeight, 60);
        this.tagGravity = a.getInt(R.styleable.RoundImageView_tagGravity, 51);
        this.tagDrawable = a.getDrawable(R.styleable.RoundImageView_tagDrawable);
        this.tagVisible = a.getBoolean(R.styleable.RoundImageView_tagVisible, true);
        this.aspectRatio = a.getFloat(R.styleable.RoundImageView_ratio, 0f);
        // The TypedArray is recycled before initialize(), which needs none of its values.
        a.recycle();
        this.initialize();
    }

    private void initialize() {
        this.initialized = true;
        // Outlines exist only from API 21, so older versions get no outline provider.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setOutlineProvider(new OutlineProvider());
        }
        // Replays the one deferred shader update now that fields are ready.
        if (this.pendingUpdate) {
            this.updateShader();
            this.pendingUpdate = false;
        }
    }

    /**
     * 无用操作
     */
    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.disableCircularTransformation) {
            super.onDraw(canvas);
        } else {
            // Without a bitmap nothing is drawn at all, including the tag and the border.
            if (this.bitmap == null) {
                return;
            }
            //画图片
            canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, this.imagePaint);
            /*************************画Tag*************************/
            if (tagNeedsLayout && tagDrawable != null) {
                // Bounds are worked out only on the first draw after a change, and later draws
                // reuse them.
                tagNeedsLayout = false;
                int width = resolveTagSize(tagWidth, tagDrawable.getIntrinsicWidth());
                int height = resolveTagSize(tagHeight, tagDrawable.getIntrinsicHeight());
                // Both start at the padded top-left corner and keep those values if the gravity
                // matches none of the tested flags.
                int left = getPaddingLeft();
                int top = getPaddingTop();
                //判断靠上，还是靠下
                if ((tagGravity & Gravity.TOP) == Gravity.TOP) {
                    top = getPaddingTop();
                } else if ((tagGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                    // Vertical flags are tested in order TOP, BOTTOM, CENTER_VERTICAL, so the
                    // first match wins; horizontal flags follow the same pattern with LEFT, RIGHT,
                    // CENTER_HORIZONTAL.
                    top = getHeight() - getPaddingBottom() - height;
                } else if ((tagGravity & Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL) {
                    // Example: height 200, no padding and a 60 px tag give top = (200 - 60) / 2 =
                    // 70.
                    top = (getPaddingTop() + getHeight() - getPaddingBottom() - height) / 2;
                }
                //判断靠左还是靠右还是居中
                if ((tagGravity & Gravity.LEFT) == Gravity.LEFT) {
                    left = getPaddingLeft();
                } else if ((tagGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                    left = getWidth() - getPaddingRight() - width;
                } else if ((tagGravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
                    left = (getPaddingLeft() + getWidth() - getPaddingRight() - width) / 2;
                }
                tagDrawable.setBounds(left, top, left + width, top + height);
            }
            if (tagDrawable != null && tagVisible) {
                tagDrawable.draw(canvas);
            }
            /*************************画边框*************************/
            if (this.borderWidth > 0) {
                //画边框
                canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, this.borderPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes viewRect and the matrix, so the shader is rebuilt and the tag is
        // placed again.
        this.updateShader();
        tagNeedsLayout = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding moves viewRect, so the shader and rectangles must be recomputed.
        this.updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        this.updateShader();
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        // Only the color changes, so repainting is enough; width and overlay changes alter
        // drawableRect and need updateShader.
        this.borderPaint.setColor(this.borderColor);
        this.invalidate();
    }

    @Deprecated
    public void setBorderColorResource(@ColorRes int borderColorRes) {
        this.setBorderColor(this.getContext().getResources().getColor(borderColorRes));
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // The image inset depends on the border width, so the geometry is rebuilt.
        this.updateShader();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }
        this.borderOverlay = borderOverlay;
        this.updateShader();
    }

    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }
        this.disableCircularTransformation = disableCircularTransformation;
        // When true, updateBitmap drops the bitmap and onDraw falls back to plain ImageView
        // drawing, with no rounding, tag or border.
        this.updateBitmap();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each setImage override lets ImageView store the drawable first, then rebuilds the bitmap
        // from getDrawable().
        this.updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.updateBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        this.updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.updateBitmap();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by identity, so setting the same filter instance again does nothing.
        if (cf == this.colorFilter) {
            return;
        }
        this.colorFilter = cf;
        this.updateColorFilter();
        this.invalidate();
    }

    @Override
    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    private void updateColorFilter() {
        // imagePaint is set by a field initializer, so it is still null if this runs from the
        // superclass constructor.
        if (this.imagePaint != null) {
            this.imagePaint.setColorFilter(this.colorFilter);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used directly instead of being redrawn.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            try {
                Bitmap e;
                if (drawable instanceof ColorDrawable) {
                    // A ColorDrawable has no intrinsic size, so a 2x2 bitmap is filled and the
                    // shader matrix scales it to fill the view.
                    e = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
                } else {
                    // createBitmap throws for a width or height of 0 or less; the catch below then
                    // returns null and the view draws nothing.
                    e = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                }
                Canvas canvas = new Canvas(e);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return e;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }

    private void updateBitmap() {
        if (this.disableCircularTransformation) {
            this.bitmap = null;
        } else {
            this.bitmap = this.drawableToBitmap(this.getDrawable());
        }

        this.updateShader();
    }

    private void updateShader() {
        if (!this.initialized) {
            // Before initialize() the update is only recorded, because the paints and rectangles
            // may not exist yet.
            this.pendingUpdate = true;
        } else if (this.getWidth() != 0 || this.getHeight() != 0) {
            if (this.bitmap == null) {
                this.invalidate();
            } else {
                this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                this.imagePaint.setAntiAlias(true);
                this.imagePaint.setShader(this.shader);
                // The border paint is fully configured only here, so border width and overlay take
                // effect through updateShader.
                this.borderPaint.setStyle(Paint.Style.STROKE);
                this.borderPaint.setAntiAlias(true);
                this.borderPaint.setColor(this.borderColor);
                this.borderPaint.setStrokeWidth((float) this.borderWidth);
                this.bitmapHeight = this.bitmap.getHeight();
                this.bitmapWidth = this.bitmap.getWidth();
                this.viewRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

                drawableRect.set(this.viewRect);
                //分情况考虑
                if (!this.borderOverlay && this.borderWidth > 0) {
                    // Example: a 4 px border insets each side by 2, so the 4 px stroke, centered
                    // on drawableRect, runs from the viewRect edge 4 px inward.
                    float borderWidthHalf = (float) this.borderWidth / 2.0F;
                    //图片矩形坐标缩小
                    this.drawableRect.inset(borderWidthHalf, borderWidthHalf);
                }
                this.updateColorFilter();
                this.updateShaderMatrix();
                this.invalidate();
            }
        }
    }

    /**
     * 等比例配置图片在View中显示
     */
    private void updateShaderMatrix() {
        this.shaderMatrix.set((Matrix) null);
        float bareProduct = (float) this.bitmapWidth * this.drawableRect.height();
        float viewProduct = this.drawableRect.width() * (float) this.bitmapHeight;
        float scale;
        float dx = 0.0F;
        float dy = 0.0F;
        // Compares the bitmap's and the rectangle's aspect ratios by cross-multiplying. Example: a
        // 200x100 bitmap in a 100x100 rect gives 20000 > 10000, so the scale is 100/100 = 1 and dx
        // = (100 - 200) * 0.5 = -50, centering the bitmap and cropping it left and right.
        if (bareProduct > viewProduct) {
            scale = this.drawableRect.height() / (float) this.bitmapHeight;
            dx = (this.drawableRect.width() - (float) this.bitmapWidth * scale) * 0.5F;
        } else {
            scale = this.drawableRect.width() / (float) this.bitmapWidth;
            dy = (this.drawableRect.height() - (float) this.bitmapHeight * scale) * 0.5F;
        }
        this.shaderMatrix.setScale(scale, scale);
        // The offsets are rounded to whole pixels, then shifted to drawableRect's corner, because
        // shader coordinates are canvas coordinates.
        this.shaderMatrix.postTranslate((float) ((int) (dx + 0.5F)) + this.drawableRect.left, (float) ((int) (dy + 0.5F)) + this.drawableRect.top);
        // shader is non-null here because the only caller has just created it.
        this.shader.setLocalMatrix(this.shaderMatrix);
    }

    public void setTagDrawable(Drawable tagDrawable) {
        this.tagDrawable = tagDrawable;
        this.tagNeedsLayout = true;
        this.invalidate();
    }

    public void setTagVisible(boolean visible) {
        if (this.tagVisible != visible) {
            this.tagVisible = visible;
            this.invalidate();
        }
    }

    public void setTagGravity(int gravity) {
        this.tagGravity = gravity;
        this.tagNeedsLayout = true;
        this.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout can change size or padding, so the tag is placed again on the next draw.
        tagNeedsLayout = true;
    }

    /**
     * A size of -2 uses the drawable's intrinsic size, -1 uses the padded view width (for the
     * height too), and any other value is taken as pixels. Example: -1 in a 300 px view with 10 px
     * padding on each side gives 280.
     */
    private int resolveTagSize(int size, int defaultSize) {
        int resolvedSize;
        switch (size) {
            case -2:
                resolvedSize = defaultSize;
                break;
            case -1:
                resolvedSize = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                break;
            default:
                resolvedSize = size;
        }
        return resolvedSize;
    }

    @RequiresApi(
            api = 21
    )
    private class OutlineProvider extends ViewOutlineProvider {
        private OutlineProvider() {
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect bounds = new Rect();
            // Uses viewRect as last set by updateShader; until a bitmap has been processed it is
            // empty, so the outline is empty too.
            RoundImageView.this.viewRect.roundOut(bounds);
            outline.setRoundRect(bounds, (float) RoundImageView.this.cornerRadius);
        }
    }

    public void setRatio(final float ratio) {
        // Negative ratios are ignored; 0 switches back to normal measuring.
        if (ratio < 0.0f) {
            return;
        }
        if (Float.compare(aspectRatio, ratio) != 0) {
            aspectRatio = ratio;
            // The measured size depends on the ratio, so a new layout pass is requested, not only
            // a redraw.
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (Float.compare(aspectRatio, 0.0f) == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int newWidthSpec;
        int newHeightSpec;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            // With a fixed width the height is width / aspectRatio, rounded: 300 px at ratio 1.5
            // gives 200.
            float ratio = aspectRatio != 0.0f ? 1.0f / aspectRatio : 0.0f;
            int width = widthSize;
            int height = widthSize == 0 ? 0 : (int) (width * ratio + 0.5f);
            newWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            float ratio = aspectRatio;
            int height = heightSize;
            int width = height == 0 ? 0 : (int) (height * ratio + 0.5f);
            newWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            // If neither side is exact, the view is measured as exactly 0 by 0.
            newWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            newHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        }
        super.onMeasure(newWidthSpec, newHeightSpec);
    }
}
