/*
 * Styling and masking helpers for TextView content. They set underline and strikethrough paint
 * flags, set a background colour parsed from text with a transparent fallback, and mask strings
 * for display. The masking methods work on plain strings and throw on null input.
 */
package com.obveren.myutils.tool;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextViewUtils {
    //为textView字体加下划线
    public static void setUnderline(TextView tv){
        TextPaint paint = tv.getPaint();
        // setFlags replaces every paint flag, so underline and strikethrough cannot be combined
        // through these helpers; whichever runs last wins.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);   //抗锯齿
    }

    /**
     * Sets the background from a colour string such as "#RRGGBB"; one that Color.parseColor does
     * not accept (missing, empty or bad) leaves the background transparent.
     */
    public static void setBackgroundColor(TextView tv, String color){
        try {
            tv.setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e) {
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    //为textview加中划线
    public static void setStrikethrough(TextView tv){
        TextPaint paint = tv.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * 返回前3位+**********
     * @param content
     * @return
     */
    public static String contentGone(String content){
        // Example: abcdef becomes abc**********, and ab becomes ab**********.
        int contentLength = content.length();
        String returnContent;
        if (contentLength <= 3) {
            returnContent = content +"**********";
        }else{
            String phoneTop = content.substring(0, 3);
            returnContent = phoneTop+"**********";
        }
        return returnContent;
    }

    /**
     * 去掉前endCount位
     * @param content
     * @return
     */
    public static String contentCutEnd(String content,int endCount){
        // Example: abcdef with 2 gives cdef. A count equal to or larger than the length gives an
        // empty string, and a negative count makes substring throw.
        int contentLength = content.length();
        String returnContent;
        if (contentLength >= endCount) {
            returnContent = content.substring(endCount, contentLength);
        }else{
            returnContent = "";
        }
        return returnContent;
    }

    /**
     * 手机号中间隐藏
     * @param phone
     * @return
     */
    public static String phoneNumberMidGone(String phone){
        // Only input of exactly 11 characters gets its middle masked, for example 12345678901
        // becomes 123****8901; any other length returns the whole string plus ****.
        int phoneLength = phone.length();
        String returnPhone;
        if (phoneLength != 11){
            returnPhone = phone+"****";
        }else{
            String phoneTop = phone.substring(0,3);
            String phoneBottom = phone.substring(phoneLength - 4, phoneLength);
            returnPhone = phoneTop+"****"+phoneBottom;
        }
        return returnPhone;
    }
}
