/*
 * Item decoration that reserves a thin strip after each item in getItemOffsets and paints it in
 * onDraw: below items in vertical mode, to the right in horizontal mode. The values 0 and 1 match
 * LinearLayoutManager.HORIZONTAL and VERTICAL.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 为 1（VERTICAL）时在每项下方画一条横线，为 0（HORIZONTAL）时在每项右侧画一条竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL_LIST = 0;
    private static final int VERTICAL_LIST = 1;

    private int mOrientation;
    private int mDividerSize;
    private Paint mPaint;

    public DividerItemDecoration(Context context, int orientation) {
        // Any other orientation value is rejected at construction.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
        // Half the screen density, truncated, with a floor of one pixel: density 3 gives 1,
        // density 4 gives 2, density 1.5 gives 0 and so 1.
        mDividerSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density / 2));
        mPaint = new Paint();
        mPaint.setColor(0xffe5e5e5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // The strip begins past the child's bottom margin, inside the space getItemOffsets
                // reserved, and spans the width between the list's paddings.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // Horizontal mode mirrors this: past the right margin, spanning the height between
                // paddings.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
