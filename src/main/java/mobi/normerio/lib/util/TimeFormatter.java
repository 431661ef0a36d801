package mobi.normerio.lib.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter {
    public static String formatDateTime(long timeMillis) {
        Date date = new Date(timeMillis);
        // SimpleDateFormat uses the default locale and time zone. It is not thread-safe, so each
        // call builds its own instance.
        DateFormat df = new SimpleDateFormat("EEE, MMM d - HH:mm");
        return df.format(date);
    }

    public static String formatDateTimeMultiLine(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat df = new SimpleDateFormat("EEE, MMM d\nHH:mm");
        return df.format(date);
    }

    public static String formatDate(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return df.format(date);
    }

    public static String formatDateNoYear(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat df = new SimpleDateFormat("MMM d");
        return df.format(date);
    }

    public static String formatHourMin(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(date);
    }

    public static String formatMinSecFromSeconds(long durationInSeconds) {
        // Formats the duration as an instant in UTC, so an hour or more wraps: 3725 seconds shows
        // "02:05".
        Date date = new Date(durationInSeconds * 1000);
        DateFormat df = new SimpleDateFormat("mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    /**
     * Formats the delta in time between the current time, and time supplied. currentTimeMillis and
     * timeMillis must have the same time zone.
     * 
     * 12 hours or less => "HH:mm"
     * 
     * more than 12 hours up to 24 hours => "hoursAgoTemplate" => "HH hours ago" more than 24 hours =>
     * "daysAgoTemplate" => "DD days ago"
     * 
     * @param currentTimeMillis
     *            Time to compare against
     * @param timeMillis
     *            Time that is the basis of this "ago" formatted string
     * @param hoursAgoTemplate
     *            Template for the string that is returned when the elapsed time is more than 12
     *            hours and at most 24 hours. Must have an integer wildcard
     * @param daysAgoTemplate
     *            Template for the string that is returned when the elapsed time is more than 24
     *            hours. Must have an integer wildcard
     * @return the formatted relative time
     */
    public static String formatRelativeDateTime(long currentTimeMillis, long timeMillis,
            String hoursAgoTemplate, String daysAgoTemplate) {

        // Both fit in int: 43,200,000 and 86,400,000.
        final long millis12Hours = 12 * 60 * 60 * 1000;
        final long millis24Hours = 24 * 60 * 60 * 1000;

        String relativeDateString;
        long timeElapsed = currentTimeMillis - timeMillis;

        // Future times (negative elapsed) also take this branch and show HH:mm.
        if (timeElapsed <= millis12Hours) {
            relativeDateString = TimeFormatter.formatHourMin(timeMillis);
        } else {
            // Truncates: 13.9 hours becomes 13. Exactly 24 hours still uses the hours template.
            long hoursAgo = timeElapsed / (60 * 60 * 1000);
            if (timeElapsed <= millis24Hours) {
                relativeDateString = String.format(hoursAgoTemplate, hoursAgo);
            } else {
                // 47 hours gives 1 day.
                long daysAgo = hoursAgo / 24;
                relativeDateString = String.format(daysAgoTemplate, daysAgo);
            }
        }
        return relativeDateString;
    }

    public static long getTimeMillisFromFacebookDate(String date) {
        long timeMillis = 0;
        // Z accepts RFC 822 offsets such as +0000. A parse failure returns 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date jdkDate = new Date(0);
        try {
            jdkDate = df.parse(date);
        } catch (ParseException e) {
            return timeMillis;
        }

        timeMillis = jdkDate.getTime();
        return timeMillis;
    }

}
