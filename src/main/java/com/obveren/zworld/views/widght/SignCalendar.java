/*
 * Draws a month grid as a custom View: a weekday header row, then six rows of dates whose columns
 * start from the weekday of the 1st. Its state is the shown year and month plus a map of marked
 * dates. showCalendar, addMark and removeAllMarks change that state and call invalidate, and
 * onDraw rebuilds the whole grid from it. A GestureDetector turns horizontal flings into nextMonth
 * or lastMonth, which are the only path that notifies the listener.
 */
package com.obveren.zworld.views.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 签到日历：显示一个月的日期表格，已签到（addMark）的日期画上标记；左右滑动切换上一月 / 下一月，
 * 切换后回调 OnCalendarDateChangedListener。
 */
public class SignCalendar extends View {

    /**
     * Starts on Sunday to match the column index DAY_OF_WEEK - 1 used in onDraw.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows suffice: a 31-day month starting in column 6 ends at index 36, which is row 5.
     */
    private static final int ROWS = 6;

    private int calendarYear;
    //1-12
    private int calendarMonth;
    //日期 "yyyy-MM-dd" -> 标记图片资源 id（0 为默认的圆点标记）
    private Map<String, Integer> marks = new HashMap<>();
    /**
     * Called only after a swipe; showCalendar changes the month without notifying it.
     */
    private OnCalendarDateChangedListener onCalendarDateChangedListener;
    private GestureDetector gestureDetector;

    private Paint textPaint;
    private Paint markPaint;
    private int colorText = Color.parseColor("#333333");
    private int colorWeek = Color.parseColor("#999999");
    private int colorToday = Color.parseColor("#009e9f");
    private int colorMark = Color.parseColor("#009e9f");

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Calendar c = Calendar.getInstance();
        calendarYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1.
        calendarMonth = c.get(Calendar.MONTH) + 1;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the size follows the user's font-size setting.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(colorMark);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // Counts only a mostly horizontal swipe longer than a tenth of the width, e.g.
                // over 108 px on a 1080 px view.
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > getWidth() / 10f) {
                    // A finger moving left (dx < 0) shows the next month, and moving right shows
                    // the previous one.
                    if (dx < 0) {
                        nextMonth();
                    } else {
                        lastMonth();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * 显示某年某月（month 为 1-12）
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        invalidate();
    }

    /**
     * 给日期加标记
     *
     * @param date "yyyy-MM-dd"
     * @param id   标记图片资源 id，0 为默认圆点
     */
    public void addMark(String date, int id) {
        marks.put(date, id);
        invalidate();
    }

    public void removeAllMarks() {
        marks.clear();
        invalidate();
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.onCalendarDateChangedListener = listener;
    }

    private void nextMonth() {
        // December wraps to January of the next year, and lastMonth mirrors this.
        if (calendarMonth == 12) {
            calendarMonth = 1;
            calendarYear++;
        } else {
            calendarMonth++;
        }
        onMonthChanged();
    }

    private void lastMonth() {
        if (calendarMonth == 1) {
            calendarMonth = 12;
            calendarYear--;
        } else {
            calendarMonth--;
        }
        onMonthChanged();
    }

    private void onMonthChanged() {
        // The listener sees the already updated year and month.
        invalidate();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 一行星期 + 6 行日期，格子接近正方形
        int height = (int) (width / 7f * 0.8f * (ROWS + 1));
        // An exact height from the parent replaces the computed one, and the cells then stretch to
        // fit.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) (ROWS + 1);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically on the given y.
        float textOffset = -(fm.ascent + fm.descent) / 2;

        textPaint.setColor(colorWeek);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, cellHeight / 2 + textOffset, textPaint);
        }

        Calendar c = Calendar.getInstance();
        // Day 1 of the shown month; month - 1 converts back to Calendar's 0-based months.
        c.set(calendarYear, calendarMonth - 1, 1);
        int firstColumn = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        boolean isThisMonth = today.get(Calendar.YEAR) == calendarYear && today.get(Calendar.MONTH) + 1 == calendarMonth;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;

        for (int day = 1; day <= days; day++) {
            // E.g. for a month starting on Wednesday (firstColumn 3), day 10 gets index 12, which
            // is column 5 and row 12 / 7 + 1 = 2, where the +1 skips the header.
            int index = firstColumn + day - 1;
            float cx = cellWidth * (index % 7) + cellWidth / 2;
            float cy = cellHeight * (index / 7 + 1) + cellHeight / 2;
            // Locale.US keeps Latin digits so the key has the same form as the dates given to
            // addMark.
            String date = String.format(Locale.US, "%04d-%02d-%02d", calendarYear, calendarMonth, day);
            Integer mark = marks.get(date);
            if (mark != null) {
                // A mark id of 0 skips the drawable and falls back to the filled circle.
                Drawable drawable = mark != 0 ? ContextCompat.getDrawable(getContext(), mark) : null;
                if (drawable != null) {
                    drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                    drawable.draw(canvas);
                } else {
                    canvas.drawCircle(cx, cy, radius, markPaint);
                }
                // White text keeps the day readable over the mark, so a marked today gets this
                // colour, not colorToday.
                textPaint.setColor(Color.WHITE);
            } else if (isThisMonth && today.get(Calendar.DAY_OF_MONTH) == day) {
                textPaint.setColor(colorToday);
            } else {
                textPaint.setColor(colorText);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    /**
     * 切换月份的回调，month 为 1-12
     */
    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
