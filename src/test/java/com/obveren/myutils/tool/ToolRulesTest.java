/*
 * Plain JUnit checks, without Android, of the static helpers: money formatting in MoneyUtils,
 * phone masking and cutting in TextViewUtils, and day parsing in DateUtil. Each test calls the
 * helpers directly and compares the returned text or number.
 */
package com.obveren.myutils.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obveren.myutils.tool.money.MoneyUtils;

import org.junit.Test;

import java.util.Locale;

/** The money, text and date rules that prices, phone labels and date ranges rest on. */
public class ToolRulesTest {

    @Test
    public void moneyIsShownWithTwoDecimalsOrAsWholeYuan() {
        // getDoubleMoney always gives two places: 0.5 becomes 0.50 and 1234.567 becomes 1234.57.
        // getDoubleMoneyInt gives a whole number: 0.4 becomes 0 and 99.999 becomes 100.
        assertEquals("0.50", MoneyUtils.getDoubleMoney("0.5"));
        assertEquals("1234.57", MoneyUtils.getDoubleMoney("1234.567"));
        assertEquals("0", MoneyUtils.getDoubleMoneyInt("0.4"));
        assertEquals("100", MoneyUtils.getDoubleMoneyInt("99.999"));
        assertEquals("12.3", MoneyUtils.getMoneyIntOrDouble("12.345"));
        assertEquals("12.34", MoneyUtils.getMoneyIntOrDouble("12.34"));
        assertEquals("0.5", MoneyUtils.getMoneyIntOrDouble(".5"));
        assertEquals("120", MoneyUtils.getMoneyIntOrDouble("120"));
        assertEquals("50%", MoneyUtils.getMoneyRate(0.5));
        assertEquals("12.5%", MoneyUtils.getMoneyRate(0.125));
    }

    @Test
    public void moneyKeepsItsDotOnADeviceThatWritesDecimalCommas() {
        // The default locale is set to Germany, which writes decimal commas. The finally block
        // restores it, so later tests in the same JVM keep the device locale even when an
        // assertion fails.
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("0.50", MoneyUtils.getDoubleMoney("0.5"));
            assertEquals("100", MoneyUtils.getDoubleMoneyInt("99.999"));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void phoneNumbersAreMaskedAndCut() {
        assertEquals("138****5678", TextViewUtils.phoneNumberMidGone("13812345678"));
        // A number too short to mask keeps all its digits and still gets the four stars appended.
        // contentCutEnd with 7 drops the first seven characters, so 11 digits leave 4. Asking to
        // cut more than the text holds gives an empty string.
        assertEquals("12345****", TextViewUtils.phoneNumberMidGone("12345"));
        assertEquals("5678", TextViewUtils.contentCutEnd("13812345678", 7));
        assertEquals("", TextViewUtils.contentCutEnd("123", 4));
    }

    @Test
    public void dateRangeBoundsCompareByDay() {
        assertTrue(DateUtil.getLongTimeForString2("2024-03-02") > DateUtil.getLongTimeForString2("2024-03-01"));
        assertEquals(24L * 60 * 60 * 1000,
                DateUtil.getLongTimeForString2("2024-01-02") - DateUtil.getLongTimeForString2("2024-01-01"));
    }
}
