/*
 * Each getter moves the current date by whole days in the default time zone. Calendar.add carries
 * over month and year ends, so a month's last day plus one gives the next month's first day.
 */
package com.ralnevio.zhangshangshouzhou.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Dates as yyyy-MM-dd. */
public class DateUtils {

    public static String getTodayDate() {
        return getDate(0);
    }

    public static String getTomorrowDate() {
        return getDate(1);
    }

    public static String getDayAfterTomorrowDate() {
        return getDate(2);
    }

    private static String getDate(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
