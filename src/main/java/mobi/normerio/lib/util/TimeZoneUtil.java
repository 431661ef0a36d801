/*
 * Converts between the default time zone's current offset from UTC, in minutes, and a signed
 * "hh:mm" string.
 */
package mobi.normerio.lib.util;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeZoneUtil {
    public static int minutesDiff () {
        
        long now = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // getOffset includes daylight saving in force at this instant; UTC-8 gives -480.
        int minutesDiff = tz.getOffset(now) / (1000 * 60);
        
        return minutesDiff;
    }
    
    public static String minutesOffset2String(int minutesDiff) {
        int absoluteValue = Math.abs(minutesDiff);
        int minutesRemainder = (absoluteValue % 60);
        int hours = absoluteValue / 60;
        
        // For -330, the absolute value 330 splits into 5 hours and 30 minutes, giving "05:30" and
        // then "-05:30".
        String result = String.format("%02d:%02d", hours, minutesRemainder);
        
        if (minutesDiff < 0) {
            result = "-" + result;
        }
        return result;
    }
    
    /*
     * A leading '-' on the hours marks a negative offset.
     * 
     * @param offsetString the gmt offset string in the format hh:mm
     * 
     * @return int the converted integer minutes, or 0 if the string cannot be parsed
     */
    public static int gmtOffsetString2Minutes(String offsetString) {
      try {
            String offSetTokens[] = offsetString.split(":");
            // A wrong token count or a non-number both yield 0, the same as "00:00".
            if (offSetTokens.length != 2)
                return 0;
            String hours = offSetTokens[0];
            String minutes = offSetTokens[1];
            
            int iHours = Integer.parseInt(hours);
            int iMinutes = Integer.parseInt(minutes);
            
            int absHours = Math.abs(iHours);
            int minutesFromHours = absHours * 60;
            
            int total = minutesFromHours + iMinutes;
            
            // The sign comes from the text, not from iHours, because "-00:30" parses hours as 0;
            // it gives 30 then -30, and "-05:30" gives 330 then -330.
            if(hours.startsWith("-")) {
                total = 0-total;
            }
            
            return total;
            
        } catch (NumberFormatException e) {
           return 0;
        }
    }
    
}
