/*
 * Turns a year and month into first-day and last-day strings, and parses such strings back into
 * epoch seconds or number parts. getMonthData and getYearData take the device's current date and
 * build on getMonthOne. getMonthOne sets a cleared Calendar to the first of the month, then moves
 * it to the month's last day. Output is zero-padded, while parsing accepts both padded and
 * unpadded forms.
 */
package com.cyvebex.peamall.plan.shell9;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期工具：日期串都是"年-月-日"（如 2018-07-08，读的时候也认 2018-7-8）。
 * 记录的 id 是当天零点的秒数乘 1000 再加序号，所以按天、按月查都用 getTime。
 */
public class CalendarUtil {

    /**
     * Single M and d letters parse both "07" and "7". This pattern is used only for parsing;
     * format writes its own padded form.
     */
    private static final String PATTERN = "yyyy-M-d";

    /**
     * 某月（1 到 12）的第一天和最后一天
     */
    public static List<String> getMonthOne(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so the set fields start from midnight.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        List<String> list = new ArrayList<>();
        list.add(format(calendar));
        // getActualMaximum follows the month and leap years: February 2020 gives 29 and February
        // 2019 gives 28.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        list.add(format(calendar));
        return list;
    }

    /**
     * 日期当天零点的秒数；认不出的日期返回 0
     */
    public static long getTime(String date) {
        try {
            // Parses in the default time zone, so the result is local midnight. Milliseconds are
            // divided down to seconds.
            return new SimpleDateFormat(PATTERN).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 本月的第一天和最后一天
     */
    public static List<String> getMonthData() {
        Calendar calendar = Calendar.getInstance();
        return getMonthOne(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * 今年的第一天和最后一天
     */
    public static List<String> getYearData() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        list.add(getMonthOne(year, 1).get(0));
        list.add(getMonthOne(year, 12).get(1));
        return list;
    }

    /**
     * 日期串拆成 {年, 月(1 到 12), 日}
     */
    public static int[] StrToDate(String date) {
        String[] parts = date.split("-");
        // Expects exactly three dash-separated numbers. Fewer parts or non-numeric parts throw.
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private static String format(Calendar calendar) {
        return String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
