/*
 * Handles date strings in the form yyyy-MM-dd HH:mm that are read as GMT+8 wall-clock times. One
 * method checks whether such a time is still ahead of now, and the other shifts it by the offset
 * difference that AppGlobal reports.
 */
package com.cysaro.android.content.helper;

import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class MemberHelper {

    public ArrayList<Member> mMembers;


    /**
     * Returns true only when the parsed time lies after the current moment. Null, blank or
     * unparseable input gives false.
     */
    public static boolean isVIP(String date) {
        try {

            if (date == null || date.trim().isEmpty()) {
                return false;
            }

            TimeZone theFinalTimeZone = TimeZone.getTimeZone("GMT+8");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateFormat.setTimeZone(theFinalTimeZone);

            String vipDateString = date.trim();

            Calendar cal = new GregorianCalendar();
            cal.setTimeZone(theFinalTimeZone);
            // A Date holds an absolute instant, so the calendar's zone does not change the
            // comparison below.
            Date currentSystemDate = cal.getTime();

            Date vipTime = dateFormat.parse(vipDateString);

            if (currentSystemDate.before(vipTime)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String toCurrentTimeZoneDate(String date) {


        if (date == null || date.trim().isEmpty()) {
            return "";
        }

        try {
            // The shift is the difference between the two offsets from AppGlobal. With a
            // difference of 60, 10:30 becomes 11:30 and 23:30 rolls over to 00:30 on the next day.
            // The result is formatted with the same GMT+8 formatter, so only the wall-clock value
            // moves.
            long totalCurrentTimeZoneMinute = AppGlobal.getGMTOffsetMinute();
            long totalGMT8TimeZoneMinute = AppGlobal.getGMTOffsetMinute(8);
            long currentTimeZoneMinute = totalCurrentTimeZoneMinute - totalGMT8TimeZoneMinute;

            if (currentTimeZoneMinute == 0) {
                // A zero shift returns the input unchanged, without trimming it.
                return date;
            }

            TimeZone fromTimeZone = TimeZone.getTimeZone("GMT+8");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateFormat.setTimeZone(fromTimeZone);
            String vipDateString = date.trim();
            Date vipTime = dateFormat.parse(vipDateString);

            Calendar cal = new GregorianCalendar();
            cal.setTimeZone(fromTimeZone);
            cal.setTime(vipTime);
            cal.add(Calendar.MINUTE, (int) currentTimeZoneMinute);
            return dateFormat.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input ends here and yields an empty string.
        return "";
    }

}
