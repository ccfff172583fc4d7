/*
 * Converts millisecond timestamps, given as long, int or numeric strings, into text through six
 * shared SimpleDateFormat patterns. Every overload funnels into getTime(long, SimpleDateFormat),
 * which wraps the value in a Date and formats it with the default locale and time zone. Three of
 * the four String overloads map null or the literal "null" to an empty string before parsing with
 * Long.parseLong.
 */
package com.evlato.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT1 = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_DATETIE = new SimpleDateFormat("yyyy年MM月dd日");
    public static final SimpleDateFormat DATE_FORMAT_DATETIE2 = new SimpleDateFormat("MM月dd日 HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATETIE3 = new SimpleDateFormat("HH:mm");

    /**
     * Throwing here blocks instantiation even through reflection, so the class only holds static
     * helpers.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    /**
     * 时间戳按指定格式转换成字符串
     *
     * @param timeInMillis 毫秒时间戳
     * @param format       日期格式
     * @return
     */
    public static String getTime(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }

    public static String getTime(long timeInMillis) {
        return getTime(timeInMillis * 1l, DATE_FORMAT_DATETIE);
    }

    public static String getTime2(long timeInMillis) {
        return getTime(timeInMillis * 1l, DATE_FORMAT_DATETIE2);
    }

    public static String getTime3(long timeInMillis) {
        return getTime(timeInMillis * 1l, DATE_FORMAT_DATETIE3);
    }

    public static String getTimeS(String timeInMillis) {
        // There is no null check here: a null or non-numeric string makes Long.parseLong throw
        // NumberFormatException instead of yielding an empty string.
        return getTime(Long.parseLong(timeInMillis) * 1l, DEFAULT_DATE_FORMAT);
    }

    public static String getTimeS(long timeInMillis) {
        return getTime(timeInMillis * 1l, DEFAULT_DATE_FORMAT);
    }

    /**
     * The multiplication widens the int to long, and the value is still read as milliseconds, so
     * the largest int, 2147483647, reaches only about 24.8 days after the epoch.
     */
    public static String getTime(int timeInMillis) {
        return getTime(timeInMillis * 1l, DATE_FORMAT_DATETIE);
    }

    public static String getTime1(long timeInMillis) {
        return getTime(timeInMillis * 1l, DEFAULT_DATE_FORMAT1);
    }

    public static String getTime(String timeInMillis) {
        // An empty string passes both checks and reaches Long.parseLong, which throws.
        return timeInMillis != null && !timeInMillis.equals("null") ? getTime(Long.parseLong(timeInMillis) * 1l, DATE_FORMAT_DATETIE) : "";
    }

    public static String getTimeBaby(String timeInMillis) {
        return timeInMillis != null && !timeInMillis.equals("null") ? getTime(Long.parseLong(timeInMillis) * 1l, DEFAULT_DATE_FORMAT1) : "";
    }

    /**
     * Unlike getTime2(long), which prints month, day and minutes, this String overload uses the
     * full yyyy-MM-dd HH:mm:ss pattern.
     */
    public static String getTime2(String timeInMillis) {
        return timeInMillis != null && !timeInMillis.equals("null") ? getTime(Long.parseLong(timeInMillis) * 1l, DEFAULT_DATE_FORMAT) : "";
    }
    /**
     * 获取当前时间的长整型表示
     *
     * @return
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间的字符串表示
     *
     * @return
     */
    public static String getCurrentTimeInString() {
        // Goes through getTime(long), so it uses the date-only yyyy年MM月dd日 pattern and drops the
        // time of day.
        return getTime(getCurrentTimeInLong());
    }

    /**
     * 获取当前时间的字符串表示
     *
     * @return
     */
    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }

}
