/*
 * Checks with regular expressions whether a string is a mainland mobile number or a landline
 * number, treating null as invalid.
 */
package com.obveren.myutils.tool;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtils {

    //大陆手机号：1 开头，第二位 3-9，共 11 位数字
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    //固定电话：可带 3-4 位区号（0 开头，可用 - 连接），号码 7-8 位
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");

    /**
     * 是否为手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        if (mobiles == null) {
            return false;
        }
        // matches() requires the whole string to match, so spaces around the number fail. For
        // example, "13812345678" passes and "12812345678" fails on the second digit.
        return MOBILE.matcher(mobiles).matches();
    }

    /**
     * 是否为固定电话号码
     */
    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        // For example, "010-12345678" and "1234567" pass. "0123456" fails: without an area code
        // the first digit may not be 0, and with "012" taken as the area code only four digits
        // remain.
        return PHONE.matcher(phone).matches();
    }
}
