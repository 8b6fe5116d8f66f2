/*
 * Static helpers that turn millisecond or second timestamps into display strings with
 * SimpleDateFormat, and parse date strings back to epoch milliseconds. Each call builds its own
 * formatter, except getStringToDate and getDateToString2, which overwrite the shared static sf
 * field. twoDateDistance builds its relative labels from isYeaterday and getLongTimeForString2.
 * The millisecond DAY and second DAY_SCEONDS constants set the day spans used by the relative-time
 * and expiry checks. Methods that take a numeric timestamp as a String read it with
 * Long.parseLong, so non-numeric text throws NumberFormatException.
 */
package com.obveren.myutils.tool;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Every formatter here uses the device default time zone, except the dated branch of
 * twoDateDistance, which pins GMT+08:00, and getCountdown, which uses UTC.
 */
public class DateUtil {
    public static final String DATE_FULL = "yyyy年MM月dd日";

    public static final String DATE_FULL_STR = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat sf = null;

    private static Context context;

    /**
     * If parsing fails, the stack trace is printed and an IllegalArgumentException carrying the
     * parse error is thrown.
     */
    public static long getStringToDate(String time, String parseString) {
        // The text is read in the default time zone. SimpleDateFormat is lenient by default, so an
        // out-of-range field such as month 13 rolls over instead of failing.
        sf = new SimpleDateFormat(parseString);
        Date date = null;
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return date.getTime();
    }

    public static String getDateToString2(long time) {
        sf = new SimpleDateFormat(DATE_FULL_STR);
        return sf.format(time);
    }

    /**
     * Builds a Chinese relative label for an epoch-millisecond startTime, or returns null when
     * startTime is 0. The yesterday check runs first, so a time from the previous calendar day
     * prints as 昨天 H:mm even if it is under an hour old. Otherwise the gap to now picks just-now,
     * minutes, hours, days (under ten) or a full date.
     */
    public static String twoDateDistance(long startTime) {
        Date endDate = Calendar.getInstance().getTime();
        if (startTime == 0 || endDate == null) {
            return null;
        }
        String timeString = null;
        final long min = 60 * 1000;// 1分钟
        final int hour = 60 * 60 * 1000;// 1小时
        final long day = 24L * 60L * 60L * 1000L;// 1天
        // A future startTime gives a negative diff; isYeaterday returns -1 for it, so it falls
        // through to the 刚刚 branch.
        long diff = endDate.getTime() - startTime;


        if (isYeaterday(startTime, null) == 0) {
            Date date = new Date(startTime);

            // getHours and getMinutes read the default zone. Only the minutes are zero-padded, so
            // 9:05 yesterday gives 昨天 9:05.
            int times = date.getHours();

            int fenzhong = date.getMinutes();
            String fz = String.valueOf(fenzhong);
            if (fz.length() == 1) {
                fz = "0" + fz;

            }
            timeString = "昨天 " + times + ":" + fz;
            return timeString;

        }

        if (diff < min) {
            timeString = "刚刚";
            return timeString;
        }
        if (diff < hour) {
            // Integer division rounds down: a diff of 150,000 ms is 150 s, which gives 2分钟前.
            timeString = (diff / 1000) / 60 + "分钟前";
            return timeString;
        }
        if (diff < day) {

            // Only times earlier today reach this branch, because yesterday was handled above; for
            // example 7,300,000 ms gives 2小时前.
            timeString = diff / 60 / 60 / (1000) + "小时前";
        } else if (diff < 24 * 60 * 60 * 1000 * 10) {
            // Counts days back from today's local midnight and rounds up, since adding day - 1
            // before dividing gives a ceiling. Example: a startTime 2.5 days before midnight gives
            // 3, so 3天前.
            timeString = (getLongTimeForString2(getCurrentTime()) - startTime + day - 1) / day + "天前";
        }

        else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            timeString = format.format(startTime);
        }
        return timeString;
    }

    /**
     * Finds local midnight of newTime's day (now when newTime is null) by formatting to yyyy-MM-dd
     * and parsing back. Returns 0 when oldTime lies in the DAY milliseconds before that midnight,
     * -1 when it is at or after midnight, and 1 when it is older.
     */
    public static int isYeaterday(long oldTime, Date newTime) {
        Date nowDate = newTime == null ? new Date() : newTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = format.format(nowDate);
        Date today = null;
        try {
            today = format.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ((today.getTime() - oldTime) > 0 && (today.getTime() - oldTime) <= DAY) ? 0
                : ((today.getTime() - oldTime) <= 0 ? -1 : 1);
    }

    /**
     * True only when year, month and day of month match in the default calendar; each check builds
     * on the previous one.
     */
    private static boolean isSameDate(Date date1, Date date2) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }

    /**
     * Takes epoch milliseconds as text; note the two spaces between the date and time parts of the
     * pattern.
     */
    public static String formatTime(String date) {
        Long i = Long.parseLong(date);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(i);
        String str = formatter.format(curDate);
        return str;
    }

    public static String formatTime2(String date) {
        Long i = Long.parseLong(date);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "MM-dd  HH:mm");
        Date curDate = new Date(i);
        String str = formatter.format(curDate);
        return str;
    }

    public static String formatTimeNYR(String date) {
        Long i = Long.parseLong(date);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(i);
        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Today's local date as yyyy-MM-dd; twoDateDistance parses it back to get today's midnight.
     */
    public static String getCurrentTime() {

        long l = System.currentTimeMillis();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        Date curDate = new Date(l);// 获取当前时间

        String str = formatter.format(curDate);
        return str;
    }

    /**
     * Unlike the no-argument overload, this formats only HH:mm of the millisecond value passed in.
     */
    public static String getCurrentTime(String datet) {
        long l = Long.parseLong(datet);

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

        Date curDate = new Date(l);

        String str = formatter.format(curDate);
        return str;
    }


    /**
     * The input is epoch seconds. It is scaled to ms for formatting, while the gap stays in
     * seconds. A gap of up to 86,400 s inclusive, or any future time, shows HH:mm. A gap strictly
     * between one and two days shows 昨天 HH:mm, and two days or more shows yyyy-MM-dd HH:mm.
     */
    public static String getTimeAgo(String createTimeStr) {
        long createTime = Long.parseLong(createTimeStr) * 1000;
        String returnTime = "";
        long currentTime = System.currentTimeMillis();
        long spacTime = (currentTime - createTime) / 1000;
        if (spacTime <= DAY_SCEONDS) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(createTime);
            returnTime = sdf.format(date);
        } else if (spacTime < 2 * DAY_SCEONDS && spacTime > DAY_SCEONDS) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date(createTime);
            returnTime = "昨天 " + sdf.format(date);
        } else if (spacTime <= 0) {
            returnTime = "未知";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(createTime);
            returnTime = sdf.format(date);
        }
        return returnTime;
    }

    /**
     * Expects yyyyMMdd. A parse failure throws IllegalArgumentException carrying the parse
     * error.
     */
    public static Long stringDataToLong(String datae) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(datae);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
        return date1.getTime();
    }


    /**
     * Each String/Long pair of field getters gives the same result; the String form first parses
     * millis with Long.parseLong. Fields are read in the device zone.
     */
    public static String getYear(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getYear(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getMonth(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getMonth(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getDays(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getDays(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getHour(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getHour(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getMinute(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getMinute(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getyuetian(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getfenmiao(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String time = simpleDateFormat.format(s);
        return time;
    }

    public static String getSecond(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        String time = simpleDateFormat.format(Long.parseLong(s));
        return time;
    }

    public static String getSecond(Long s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss");
        String time = simpleDateFormat.format(s);
        return time;
    }

    /**
     * A null or 0 value gives an empty string; the String.valueOf/parseLong round trip yields the
     * same millisecond value.
     */
    public static String formatNewsData(Long pdate){
        String times;
        if (pdate == null || pdate == 0)
            return "";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        times = sf.format(new Date(Long.parseLong(String.valueOf(pdate))));
        return times;
    }

    public static String formatCommentData(Long pdate){
        String times;
        if (pdate == null || pdate == 0)
            return "";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
        times = sf.format(new Date(Long.parseLong(String.valueOf(pdate))));
        return times;
    }

    public static String getCommentTimer(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String sd = sdf.format(new Date(time));
        return sd;
    }

    public static String getTimer(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sd = sdf.format(new Date(time));
        return sd;
    }

    /**
     * Null or empty text gives an empty string; otherwise the result is HH:mm of the millisecond
     * value.
     */
    public static String formatReceiveTime(String times){
        String times1 = "";
        if (times == null || times.isEmpty()){
            return times1;
        }
        Long pdate = Long.parseLong(times);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        times1 = sdf.format(new Date(pdate));
        return times1;
    }

    /**
     * Takes milliseconds as text and returns true when the text is missing or more than
     * MAX_LIVE_TIME has passed. A gap of exactly 24 h, or a future time, returns false.
     */
    public static boolean isOutTime(String times){
        if (times == null || times.isEmpty()){
            return true;
        }
        Long pdate = Long.parseLong(times);
        Long timeNow = System.currentTimeMillis();
        if (timeNow - pdate > MAX_LIVE_TIME){
            return true;
        }
        return false;
    }

    /**
     * Takes epoch seconds, unlike the String overload, and compares against DAY_SCEONDS; a value
     * of 0 counts as expired.
     */
    public static boolean isOutTime(long times){
        if (times == 0){
            return true;
        }
        Long timeNow = System.currentTimeMillis()/1000;
        if (timeNow - times> DAY_SCEONDS){
            return true;
        }
        return false;
    }

    /**
     * 最大直播时间间隔
     */
    private static final int MAX_LIVE_TIME = 24 * 60 * 60 * 1000;
    /**
     * Seconds per day (86,400), used by the second-based getTimeAgo and isOutTime(long);
     * MAX_LIVE_TIME and DAY hold the same span in milliseconds.
     */
    private static final long  DAY_SCEONDS = 24*60*60;



    /**
     * Returns local midnight of a yyyyMMdd string in ms. On a parse failure the trace is printed
     * and the current time is returned, because date starts as new Date().
     */
    public static long getLongTimeForString(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        try {
            date = sdf.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Same as getLongTimeForString, but for yyyy-MM-dd; twoDateDistance uses it to get today's
     * midnight.
     */
    public static long getLongTimeForString2(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = sdf.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Treats time as a duration, and pinning UTC keeps the zone offset out, so 125,000 ms gives
     * 02:05. Minutes roll over at 60, so 3,725,000 ms also gives 02:05.
     */
    public static String getCountdown(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(time);

    }
    /**
     * Returns the two-digit seconds field of time, read in the device zone.
     */
    public static String getMillisecond(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        return sdf.format(time);

    }

    public static String getAuctionTimer(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = sdf.format(new Date(time));
        return sd;
    }


    /**
     * Millisecond units. DAY is 86,400,000, computed in int where it fits, then widened to long
     * for isYeaterday.
     */
    private final static int SECOND = 1000;
    private final static int MINUTE = 60*SECOND;
    private final static int HOUR = 60*MINUTE;
    private final static long DAY = 24*HOUR;

    /**
     * Splits a millisecond duration into zero-padded H:M:S after truncating to whole seconds.
     * Example: 3,725,000 ms is 3725 s, then 62 min 5 s, then 1 h 2 min, giving 01:02:05. Hours are
     * not capped, so 100 h prints three digits. intValue narrows ms to int, and a null ms throws.
     */
    public  static String formatLiveTime(Long ms){
        int hour = 0;
        int minute = 0;
        int second = ms.intValue() / 1000;
        if (second >= 60){
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60){
            hour = minute / 60;
            minute = minute % 60;
        }
        String strHour = getTwoLength(hour);
        String strMinute = getTwoLength(minute);
        String strSecond = getTwoLength(second);
        return strHour+":"+strMinute+":"+strSecond;
    }

    /**
     * Pads 0–9 with a leading zero; values of 10 and above pass through unchanged.
     */
    private static String getTwoLength(final int data){
        if (data < 10){
            return "0"+data;
        }else{
            return ""+data;
        }
    }
}
