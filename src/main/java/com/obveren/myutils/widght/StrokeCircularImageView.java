/*
 * Draws the image clipped to the largest circle centred in the view, then strokes a white ring
 * over its edge. The constructor fixes the ring width at 2dp and replaces FIT_CENTER with
 * CENTER_CROP. onDraw rebuilds the circular path on every draw from the current size.
 */
package com.obveren.myutils.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带白色描边的圆形 ImageView（头像）
 */
public class StrokeCircularImageView extends ImageView {

    private Path mClipPath = new Path();
    private Paint mStrokePaint;
    private float mStrokeWidth;

    public StrokeCircularImageView(Context context) {
        this(context, null);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 2dp to pixels; for example, density 3 gives 6px.
        mStrokeWidth = 2 * context.getResources().getDisplayMetrics().density;
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        // Only FIT_CENTER is replaced, so any other scale type given in XML is kept.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 100x80 view gets radius 40, centred at (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before the view has a size, it draws unclipped instead.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image, so the ring drawn afterwards is not
        // cut off.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Insets the radius by half the stroke so the whole ring lies inside the circle: radius 40
        // and stroke 6 centre the ring at 37, spanning 34 to 40.
        canvas.drawCircle(cx, cy, radius - mStrokeWidth / 2, mStrokePaint);
    }
}
