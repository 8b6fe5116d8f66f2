/*
 * Vertical letter bar beside a list. setmSourceDatas derives each item's pinyin key and letter
 * tag; the next invalidate() then sorts the caller's list in place (unless marked sorted) and
 * rebuilds the shown letters, either all 27 or only those present in the data. onDraw splits the
 * padded height into equal slots, one per letter, and onTouchEvent maps a touch's y to a slot,
 * shows that letter in the optional popup view and scrolls the LinearLayoutManager to the first
 * item with that tag, shifted by the header count. Data changes only take effect after
 * invalidate() is called.
 */
package com.obveren.myutils.indexbar.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obveren.myutils.indexbar.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 侧边字母索引栏。
 * <p>
 * 数据的索引字母取 getTarget() 拼音（汉字经 pinyin4j 转成拼音）的第一个字母，不是字母的归入 "#"。
 * 按下或滑过某个字母时，在 mPressedShowTextView 中显示该字母，并让列表滚到该字母的第一条数据。
 */
public class IndexBar extends View {

    /**
     * This order is the sort order: "A" is 0, "Z" 25, "#" 26, and indexOrder puts any other tag
     * after "#".
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    //当前显示的索引字母
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    //是否只显示数据中出现的字母
    private boolean isNeedRealIndex;
    //数据源
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    //数据是否已排好序
    private boolean isSourceDatasAlreadySorted;
    //数据变化后尚未整理
    private boolean isDatasDirty;
    //RecyclerView 中数据之前的 header 数量
    private int mHeaderViewCount;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private Paint mPaint;
    private int mPressedBackground = 0x39000000;
    /**
     * Slot height for one letter, set in onDraw; it stays 0 until the first draw, which
     * onTouchEvent covers by computing it itself.
     */
    private float mGapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Multiplying by scaledDensity gives a 12sp size that follows the user's font scale.
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        // Marks the letter list stale; the change only shows after the next invalidate().
        isDatasDirty = true;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * Must equal the number of header rows before the data, or scrolling lands that many rows off.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sourceDatasAlreadySorted) {
        isSourceDatasAlreadySorted = sourceDatasAlreadySorted;
        return this;
    }

    /**
     * 设置数据源并算出每条数据的索引字母。排序（setSourceDatasAlreadySorted(false) 时）和索引栏的刷新在 invalidate() 时进行。
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas != null) {
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (bean.isNeedToPinyin()) {
                    // A null target is treated as empty, which yields tag "#".
                    String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
                    String pinyin = toPinyin(target);
                    bean.setBaseIndexPinyin(pinyin);
                    // Example: target "Beijing" gives pinyin "BEIJING" and tag "B"; target "3D"
                    // gives "3D" and tag "#".
                    bean.setBaseIndexTag(getTag(pinyin));
                } else if (bean.getBaseIndexTag() == null) {
                    bean.setBaseIndexTag("#");
                }
            }
        }
        isDatasDirty = true;
        return this;
    }

    /**
     * 汉字转成大写拼音（不带声调），其他字符取其大写
     */
    private static String toPinyin(String target) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : target.toCharArray()) {
            // pinyin4j gives null for characters that are not Han; for a Han character only the
            // first reading is used, so characters with several readings always take the first.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            // Stripping non-letters drops the tone digit, e.g. a reading "bei3" becomes "bei".
            pinyin.append(readings != null && readings.length > 0
                    ? readings[0].replaceAll("[^a-zA-Z]", "") : String.valueOf(c));
        }
        // Locale.US keeps upper-casing independent of the device locale.
        return pinyin.toString().toUpperCase(Locale.US);
    }

    /**
     * 拼音的索引字母：首字符为英文字母时取其大写，否则为 "#"
     */
    private static String getTag(String target) {
        if (target.length() > 0) {
            char c = Character.toUpperCase(target.charAt(0));
            // Only ASCII A to Z count; digits, symbols and other letters fall to "#".
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    @Override
    public void invalidate() {
        // The flag is cleared first, so prepareDatas runs once per data change and repeated calls
        // only redraw.
        if (isDatasDirty) {
            isDatasDirty = false;
            prepareDatas();
        }
        super.invalidate();
    }

    private void prepareDatas() {
        if (mSourceDatas == null) {
            return;
        }
        if (!isSourceDatasAlreadySorted) {
            // Sorts the caller's list in place, so an adapter or SuspensionDecoration holding the
            // same list sees the new order, and onIndexPressed's positions match it.
            Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                    // Letter slot is the primary key, so "#" items follow "Z"; ties compare pinyin
                    // strings, e.g. "BAOTOU" before "BEIJING".
                    int byTag = indexOrder(a.getBaseIndexTag()) - indexOrder(b.getBaseIndexTag());
                    if (byTag != 0) {
                        return byTag;
                    }
                    String pa = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
                    String pb = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
                    return pa.compareTo(pb);
                }
            });
        }
        if (isNeedRealIndex) {
            List<String> real = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                // Keeps each tag once and skips null tags.
                if (tag != null && !real.contains(tag)) {
                    real.add(tag);
                }
            }
            // Puts the letters found back in bar order, e.g. "S", "#", "B" become "B", "S", "#".
            Collections.sort(real, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return indexOrder(a) - indexOrder(b);
                }
            });
            mIndexDatas = real;
        } else {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
        }
        // The letter count may have changed, so a new layout is requested besides the redraw.
        requestLayout();
    }

    //"A".."Z" 在前，"#" 与其他在后
    private static int indexOrder(String tag) {
        // Example: "A" gives 0, "#" gives 26, null or "@" gives 27, the array length.
        int i = tag == null ? -1 : Arrays.asList(INDEX_STRING).indexOf(tag);
        return i < 0 ? INDEX_STRING.length : i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Example: height 540, no padding and 27 letters give slots of 20, so letter 3 ("D") is
        // centred at y 70.
        mGapHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = getPaddingTop() + mGapHeight * i + mGapHeight / 2;
            // Subtracting half of ascent plus descent (ascent is negative) centres the glyph
            // vertically on centerY.
            canvas.drawText(mIndexDatas.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press background is set on down only; down then runs the move code so the
                // first touch already selects a letter.
                setBackgroundColor(mPressedBackground);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float gap = mGapHeight > 0 ? mGapHeight
                        : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Example: slots of 20 and y 65 give index 3, "D"; a y above or below the bar is
                // clamped to the first or last letter.
                int index = gap > 0 ? (int) ((event.getY() - getPaddingTop()) / gap) : 0;
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                onIndexPressed(mIndexDatas.get(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Up, cancel and any other action clear the background and hide the popup.
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Returning true keeps the gesture's later move and up events coming here.
        return true;
    }

    /**
     * 显示按下的字母，并把列表滚到该字母的第一条数据
     */
    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager != null && mSourceDatas != null) {
            // Finds the first item with this tag, which after sorting is the start of the letter's
            // group; with no match only the popup changes.
            for (int i = 0; i < mSourceDatas.size(); i++) {
                if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                    // Offset 0 puts that item at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                    return;
                }
            }
        }
    }
}
