/*
 * A vertical wheel picker. position is a fractional item index shared by touch handling, animation
 * and drawing. Dragging moves it directly, releasing starts a ValueAnimator that snaps it to a
 * whole index, and onDraw places each item by its distance from position. When a snap ends,
 * onStopped fixes selectedItem and notifies the listener. setItems and setInitPosition change the
 * selection without notifying.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或快速滑动，松手后停在最近的一项，并回调 OnItemSelectedListener
 */
public class LoopView extends View {

    //可见的条目数（奇数，中间一项为选中项）
    private static final int ITEMS_VISIBLE = 7;
    //行高与字号之比
    private static final float LINE_SPACING = 2.0f;

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private Paint paintCenter;
    private Paint paintOuter;
    private Paint paintLine;
    private float density;
    private float textSize;
    /**
     * Pixel height of one row, equal to textSize times LINE_SPACING. All conversions between
     * pixels and rows use it.
     */
    private float itemHeight;
    //当前位置（条目下标，可为小数），停止时为整数
    private float position;
    /**
     * Updated only when the wheel is at rest, so during a drag it still holds the previous
     * selection.
     */
    private int selectedItem;
    /**
     * Y of the previous touch event, used to get the distance moved per event.
     */
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenter.setColor(0xff313131);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuter.setColor(0xffafafaf);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintLine = new Paint();
        paintLine.setColor(Color.LTGRAY);
        paintLine.setStrokeWidth(density);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据（保留列表引用，列表内容变化后调用 invalidate 即可刷新）
     */
    public void setItems(List<String> items) {
        // A null list is replaced by an empty one, and position is rounded and clamped to the new
        // range. For example, position 8 with a new list of 5 items becomes 4.
        this.items = items != null ? items : new ArrayList<String>();
        position = clamp(Math.round(position));
        selectedItem = (int) position;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        stopAnimation();
        position = clamp(initPosition);
        selectedItem = (int) position;
        invalidate();
    }

    /**
     * @param size 字号，单位 dp
     */
    public void setTextSize(float size) {
        // Zero or negative sizes are ignored. For example, 16dp at density 3 gives 48px centre
        // text, 38.4px outer text and 96px rows.
        if (size > 0) {
            textSize = size * density;
            paintCenter.setTextSize(textSize);
            paintOuter.setTextSize(textSize * 0.8f);
            itemHeight = textSize * LINE_SPACING;
            requestLayout();
            invalidate();
        }
    }

    /**
     * 当前选中项下标（数据变短后取最后一项）
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Clamped again because the caller may shorten the list in place after setItems.
        return Math.max(0, Math.min(selectedItem, items.size() - 1));
    }

    /**
     * Does not round. An empty list or a negative value gives 0; anything past the end is capped
     * at the last index.
     */
    private float clamp(float pos) {
        if (items.isEmpty() || pos < 0) {
            return 0;
        }
        return Math.min(pos, items.size() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The default height is seven rows; for example, 96px rows give 672px. EXACTLY uses the
        // given height and AT_MOST caps the default.
        int height = (int) (itemHeight * ITEMS_VISIBLE);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the centre row, one itemHeight apart.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        if (items.isEmpty()) {
            return;
        }
        // 数据可能在外部被改短
        if (position > items.size() - 1) {
            // Pulls position back if the list was shortened from outside.
            position = items.size() - 1;
        }
        int current = Math.round(position);
        // Four rows either side of current, one more than the three visible, so that an item
        // sliding in at the edge is already drawn.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int i = current - half; i <= current + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            // Each item is offset from the centre by its distance from position. For example, with
            // position 2.5, item 3 sits half a row below centre.
            float y = centerY + (i - position) * itemHeight;
            Paint paint = i == current ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the text vertically on y.
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(items.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over vertical drags on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Dragging down (dy > 0) lowers position, showing earlier items. Dividing by
                // itemHeight turns pixels into rows.
                position = clamp(position - dy / itemHeight);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // 快速滑动时按速度多滚若干项
                float target = position - velocity * 0.3f / itemHeight;
                smoothScrollTo(Math.round(clamp(target)));
                break;
        }
        // Once there are items, every event is consumed so the gesture stays with this view.
        return true;
    }

    private void smoothScrollTo(final int index) {
        stopAnimation();
        // Already on the index: select it at once without animating.
        if (position == index) {
            onStopped(index);
            return;
        }
        animator = ValueAnimator.ofFloat(position, index);
        // Duration is 100ms plus 60ms per row, capped at 600ms. For example, 3 rows take 280ms.
        animator.setDuration((long) Math.min(600, 100 + Math.abs(position - index) * 60));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator still calls onAnimationEnd after a cancel. This flag keeps a touch
            // that interrupts the snap from selecting its target.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    onStopped(index);
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;
    }

    /**
     * The only place the listener is called. It fires after a snap ends, or at once when no
     * movement is needed.
     */
    private void onStopped(int index) {
        position = index;
        selectedItem = index;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
