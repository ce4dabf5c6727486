/*
 * Checks Utils and PrincipalAndInterestEquals against fixed expectations. It covers Chinese
 * numerals for date parts, relative-time labels measured against the current clock, and
 * equal-instalment loan figures given in units of 10,000 yuan.
 */
package com.cyvebex.peamall.utils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class UtilsTest {

    @Test
    public void numToTextReadsYearsDigitByDigitAndDaysByTens() {
        // Mode 1 maps each digit to its own numeral, so 2018 gives four characters; mode 2 reads
        // the value as tens and units.
        assertEquals("二零一八", Utils.numToText("2018", 1));
        assertEquals("五", Utils.numToText("5", 2));
        assertEquals("十二", Utils.numToText("12", 2));
        assertEquals("三十一", Utils.numToText("31", 2));
        // Callers cut the trailing 零 of whole tens themselves.
        assertEquals("十零", Utils.numToText("10", 2));
        assertEquals("二十零", Utils.numToText("20", 2));
    }

    @Test
    public void getIntervalGivesTimeRelativeToNow() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", Utils.getInterval(ago(now, 20 * 1000L)));
        // Each timestamp comes from one captured now and sits ten seconds past its boundary, so
        // the time taken before getInterval reads the clock cannot pull it below that boundary.
        assertEquals("5分钟前", Utils.getInterval(ago(now, (5 * 60 + 10) * 1000L)));
        assertEquals("3小时前", Utils.getInterval(ago(now, (3 * 3600 + 10) * 1000L)));
        assertEquals("2天前", Utils.getInterval(ago(now, (2 * 24 * 3600 + 10) * 1000L)));
        // Forty days ago lies past the day labels, so the expected result is the timestamp itself
        // with its seconds cut: its first 16 characters, yyyy-MM-dd HH:mm.
        String old = ago(now, 40 * 24 * 3600 * 1000L);
        assertEquals(old.substring(0, 16), Utils.getInterval(old));
        // A string that does not parse as a timestamp comes back unchanged.
        assertEquals("不是时间", Utils.getInterval("不是时间"));
    }

    /**
     * Formats now minus millis in the same pattern that getInterval is given.
     */
    private static String ago(long now, long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(now - millis));
    }

    @Test
    public void principalAndInterestEqualsMatchesWorkedExample() {
        // 1万 at 12% a year over 2 months: monthly rate 1%, payment = 1 × 0.01 × 1.01² ÷ (1.01² − 1)
        // = 0.0102010 ÷ 0.0201 = 0.50751244万 (5075.12 yuan). Interest: month 1 pays 0.01, month 2
        // pays (1 − 0.49751244) × 0.01 = 0.00502488, together 0.01502488万 (150.25 yuan).
        assertEquals(5075.12, PrincipalAndInterestEquals.getPerMonthPrincipalInterest(1, 0.12, 2) * 10000, 0.005);
        assertEquals(150.25, PrincipalAndInterestEquals.getInterestCount(1, 0.12, 2) * 10000, 0.005);
        assertEquals(1, PrincipalAndInterestEquals.getPrincipalInterestCount(1, 0.12, 2), 1e-9);
    }
}
