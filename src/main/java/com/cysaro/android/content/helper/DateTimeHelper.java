/*
 * Formats and parses timestamps for display in the device's default time zone and locale.
 * readableTimeDifference picks a label in a fixed order: "just now" for zero, the caller's text
 * for today, "yesterday", and then a numeric or short date. The day tests compare calendar year
 * and day-of-year, not a 24-hour span, and the parse and format helpers both use 0 or "" for
 * anything they cannot handle.
 */
package com.cysaro.android.content.helper;

import android.content.Context;
import android.text.format.DateUtils;

import com.cysaro.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelper {

    /**
     * Numeric date with the year.
     */
    private static final int FULL_DATE_FLAGS = DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_SHOW_YEAR
            | DateUtils.FORMAT_NUMERIC_DATE;

    /**
     * Abbreviated date without the year, which the final fallback of readableTimeDifference uses.
     */
    private static final int SHORT_DATE_FLAGS = DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_NO_YEAR
            | DateUtils.FORMAT_ABBREV_ALL;

    /**
     * @param readableTimeExtra time text returned when the timestamp is today
     * @param timestampExtra timestamp in long
     * @param dateFormat SLASH_D_M_Y 20/01/2020
     */
    public static String readableTimeDifference(Context context, String readableTimeExtra, long timestampExtra, boolean dateFormat) {
        // Zero is treated as a message that has no server time yet, so it is labelled "just now"
        // instead of being formatted as the epoch.
        if (timestampExtra == 0) {
            return context.getString(R.string.general_just_now);
        }

        Date timestamp = new Date(timestampExtra);
        // Today's check comes first because the caller's time text is wanted for same-day items;
        // anything older falls through to yesterday and then to a date.
        if (today(timestamp)) {
            return readableTimeExtra;
        }
        if (yesterday(timestamp)) {
            return context.getString(R.string.general_yesterday);
        }
        // When dateFormat is true, items older than yesterday show "dd/MM/yyyy" through
        // longToSlashD_M_Y, and otherwise the short date without a year.
        if (dateFormat) {
            return longToSlashD_M_Y(timestampExtra);
        }

        return DateUtils.formatDateTime(
                context,
                timestamp.getTime(),
                SHORT_DATE_FLAGS);
    }

    private static boolean today(Date input) {
        Date today = new Date(System.currentTimeMillis());
        return sameDay(input, today);
    }

    public static boolean sameDay(long s1, long s2) {
        Date d1 = new Date(s1);
        Date d2 = new Date(s2);
        return sameDay(d1, d2);
    }

    /**
     * Days are compared on the default-time-zone calendar, so 23:59 and 00:01 of the next day
     * count as different days even though they are two minutes apart.
     */
    private static boolean sameDay(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(d1);
        cal2.setTime(d2);
        return (cal1.get(Calendar.YEAR) == cal2
                .get(Calendar.YEAR) && cal1
                .get(Calendar.DAY_OF_YEAR) == cal2
                .get(Calendar.DAY_OF_YEAR));
    }
    private static boolean yesterday(Date input) {
        Calendar calInput = Calendar.getInstance();
        Calendar calNow = Calendar.getInstance();
        calInput.setTime(input);
        calNow.setTime(new Date(System.currentTimeMillis()));
        // step back one day so the comparison also works across a year boundary
        calNow.add(Calendar.DAY_OF_YEAR, -1);
        // Example: with now at 1 Jan 2021 the shifted calendar is 31 Dec 2020, year 2020 day 366,
        // so an input on 31 Dec 2020 matches.
        return (calInput.get(Calendar.YEAR) == calNow
                .get(Calendar.YEAR) && calInput
                .get(Calendar.DAY_OF_YEAR) == calNow
                .get(Calendar.DAY_OF_YEAR));

    }

    public static long getLongFromDateStringY_M_D___H_M_S_S(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()); // 2010-10-12 17:44:54.586
        // A string that does not match "yyyy-MM-dd HH:mm:ss.SSS" returns 0, which
        // readableTimeDifference then shows as "just now".
        long returnValue = 0;
        try {
            returnValue = dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return returnValue;
    }

    public static String longToSlashD_M_Y(long date) {
        // Zero and negative values give an empty string instead of a date near the epoch.
        if (date > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            return formatter.format(date);
        }
        return "";
    }
}
