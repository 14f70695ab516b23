/*
 * Reports the device's offset from GMT in minutes, including daylight saving, and converts whole
 * hours to minutes.
 */
package et.android.library.helper.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class GMT {

    public final static String Key_TimeOffset = "timeOffset";

    public static long getGMTOffsetMinute(){
        Calendar calendar = new GregorianCalendar();
        // Both offsets are in milliseconds; UTC+5:30 without daylight saving gives 330.
        return calendar.get(Calendar.ZONE_OFFSET)/60000 + calendar.get(Calendar.DST_OFFSET)/60000;
    }

    public static String getGMTOffset(){
        // The sign is flipped, so 330 becomes "-330".
        return String.valueOf(getGMTOffsetMinute()*-1);
    }

    public static long getGMTOffsetMinute(int gtm_number){
        return gtm_number * 60;
    }
}
