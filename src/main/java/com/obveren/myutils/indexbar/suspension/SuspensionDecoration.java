/*
 * Item decoration that groups list items by getSuspensionTag. getItemOffsets reserves a title
 * strip above the first item of each group, onDraw paints the title there, and onDrawOver paints
 * the current group's title pinned at the list top, pushed upward as the next group arrives.
 * Header rows are skipped by subtracting mHeaderViewCount from positions, so it must equal the
 * wrapper's header count, and mDatas must be the same list, in the same order, that the adapter
 * shows.
 */
package com.obveren.myutils.indexbar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 分组标题的 ItemDecoration：每组第一条数据上方画出组标题（如 "A"），列表顶部悬停当前组的标题，
 * 下一组的标题到达时把它顶上去。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> mDatas;
    private Paint mPaint;
    private Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg = 0xffeeeeee;
    private int mColorTitleFont = Color.parseColor("#999999");
    private int mPaddingLeft;
    //RecyclerView 中数据之前的 header 数量
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        // The 30dp strip height and 16dp text inset are converted to pixels once; the text is
        // 16sp.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * 数据位置 dataPos 的条目上方是否要画组标题
     */
    private boolean isGroupStart(int dataPos) {
        if (mDatas == null || dataPos < 0 || dataPos >= mDatas.size()) {
            return false;
        }
        ISuspensionInterface bean = mDatas.get(dataPos);
        if (!bean.isShowSuspension() || bean.getSuspensionTag() == null) {
            return false;
        }
        // Example: tags A, A, B give group starts at positions 0 and 2 only; header rows have
        // negative positions and never start a group.
        return dataPos == 0 || !bean.getSuspensionTag().equals(mDatas.get(dataPos - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserving space above the item pushes the item itself down by mTitleHeight.
        int dataPos = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        if (isGroupStart(dataPos)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int dataPos = params.getViewLayoutPosition() - mHeaderViewCount;
            if (isGroupStart(dataPos)) {
                // The title fills the reserved strip ending just above the child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, mDatas.get(dataPos).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Pinning needs a LinearLayoutManager; with any other manager no title is pinned.
        if (mDatas == null || mDatas.isEmpty() || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int firstPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int dataPos = firstPos - mHeaderViewCount;
        // Nothing is pinned while a header row, or no row, is first visible.
        if (firstPos == RecyclerView.NO_POSITION || dataPos < 0 || dataPos >= mDatas.size()) {
            return;
        }
        ISuspensionInterface bean = mDatas.get(dataPos);
        if (!bean.isShowSuspension() || bean.getSuspensionTag() == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(firstPos);
        // No holder means the first visible row is not laid out yet, so this frame draws nothing
        // pinned.
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        // 本组最后一条正在离开顶部、下一组即将到来时，把悬停标题向上顶
        if (isGroupStart(dataPos + 1) && child.getBottom() < top + mTitleHeight) {
            // Example: top padding 0, title 90px and the group's last item ending at y 60 give a
            // title from -30 to 60, sliding out as the next title arrives.
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                top, top + mTitleHeight, bean.getSuspensionTag());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String tag) {
        // One Paint serves background and text, so its colour is reset before each use.
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline at mid-strip plus half the text bounds height centres the glyphs
        // vertically; mBounds is reused on every call.
        c.drawText(tag, left + mPaddingLeft, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }
}
