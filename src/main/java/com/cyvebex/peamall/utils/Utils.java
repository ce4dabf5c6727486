/*
 * Static helpers that take no shared state: app version and channel names, screen height,
 * dp-to-px, digit strings to Chinese numerals, and a timestamp to a relative time.
 */
package com.cyvebex.peamall.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.AnalyticsConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：版本名、渠道名、屏幕高度、单位换算、数字转汉字、相对时间
 */
public class Utils {

    /**
     * Indexed by digit value, so index = character − '0'.
     */
    private static final String[] CHINESE_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 当前应用的版本名称，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            // Reads this package's own info, so the lookup is expected to find it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 友盟统计配置的渠道名（清单里的 UMENG_CHANNEL），context 为 null 时返回 null
     */
    public static String getChannelName(Context context) {
        if (context == null) {
            return null;
        }
        // The channel comes from the Umeng analytics configuration.
        return AnalyticsConfig.getChannel(context);
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 数字转汉字。mode 1 逐位读（年份："2018" → "二零一八"）；
     * mode 2 按十位读（月、日："5" → "五"，"12" → "十二"，"21" → "二十一"），个位为 0 时照写 "零"（"20" → "二十零"）
     */
    public static String numToText(String num, int mode) {
        StringBuilder sb = new StringBuilder();
        // Only two-character strings take the tens form, so "05" gives "十五".
        if (mode == 2 && num.length() == 2) {
            int tens = num.charAt(0) - '0';
            // A leading 1 is dropped: "12" becomes "十二", while "21" becomes "二十一".
            if (tens > 1) {
                sb.append(CHINESE_DIGITS[tens]);
            }
            sb.append("十").append(CHINESE_DIGITS[num.charAt(1) - '0']);
            return sb.toString();
        }
        // Any non-digit character gives an index outside 0–9 and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < num.length(); i++) {
            sb.append(CHINESE_DIGITS[num.charAt(i) - '0']);
        }
        return sb.toString();
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 时间转成距现在的相对时间：刚刚、N分钟前、N小时前、N天前，
     * 超过 30 天（或在将来）显示 "yyyy-MM-dd HH:mm"；格式不对时原样返回
     */
    public static String getInterval(String createTime) {
        // A new formatter is made on each call, because SimpleDateFormat keeps state while
        // parsing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = format.parse(createTime);
        } catch (ParseException e) {
            return createTime;
        }
        // Age in whole seconds: 90 gives "1分钟前", 7200 gives "2小时前", 200000 gives "2天前".
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 0 || seconds >= 30 * 24 * 3600) {
            // Trimming to 16 characters drops the seconds from the original string.
            return createTime.substring(0, 16);
        }
        if (seconds < 60) {
            return "刚刚";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        }
        if (seconds < 24 * 3600) {
            return seconds / 3600 + "小时前";
        }
        return seconds / (24 * 3600) + "天前";
    }
}
