/*
 * Converts between epoch times, Date objects and display strings, and splits or renders durations.
 * Most formatting helpers take epoch seconds, multiply by 1000 and hand the milliseconds to
 * formatTime, which wraps them in a Date and applies one of the shared pattern constants below.
 * The parsing helpers print a ParseException and return null or -1 instead of throwing it. The
 * duration helpers do their own integer arithmetic on millisecond counts, and isToday compares a
 * timestamp against day bounds fixed to UTC+8. Every caller uses the same single instance of each
 * format constant.
 */
package qsch.qtech.qtech.user;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * Each pattern uses Locale.CHINA and the JVM default time zone, and its CJK characters are
     * printed as literal text.
     */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);
    private static final DateFormat dateMinuteFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final DateFormat dateMMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final DateFormat dateSSecondFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
    private static final DateFormat dotDateFormat = new SimpleDateFormat("yy-MM-dd", Locale.CHINA);
    private static final DateFormat dotDateMinuteFormat = new SimpleDateFormat("yy.MM.dd HH:mm", Locale.CHINA);
    private static final DateFormat dateTodayFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final DateFormat dateHasTimeWithoutYearFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    public static final DateFormat dateWithoutTimeWithDotFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final DateFormat dateWithoutTimeAndYearWithDotFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm", Locale.CHINA);
    private static final DateFormat dateBirthMonthDayFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private static final DateFormat dateBirthYearMonthDayFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    public static final DateFormat dateBirthYearAndMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    private static final DateFormat dateBirthYearAndMonthAndDayFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final DateFormat dateSecondFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
    public static final DateFormat shortMinuteFormat = new SimpleDateFormat("MM.dd HH:mm", Locale.CHINA);
    public static final DateFormat slashMinuteFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);

    /**
     * Returns the parsed Date, or null when f cannot parse the start of str; the exception is only
     * printed, so callers must check for null.
     */
    public static Date parseDate(String str, DateFormat f) {
        Date d = null;
        try {
            d = f.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Reads a "yyyy-MM-dd" string as midnight of that day in the default time zone and returns
     * epoch milliseconds, or -1 when parsing fails.
     */
    public static long parseDateMillis(String str) {
        return parseMillis(str, dateFormat);
    }

    /**
     * -1 is the failure value; the ParseException is printed and not rethrown.
     */
    public static long parseMillis(String str, DateFormat f) {
        long times = -1;
        try {
            times = f.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * time is in epoch milliseconds; the seconds-based helpers below convert to milliseconds
     * before calling here.
     */
    public static String formatTime(long time, DateFormat format) {
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * Takes epoch seconds, so 60 formats the instant one minute after the epoch as "yyyy-MM-dd
     * HH:mm" in the default zone.
     */
    public static String formatDateTime(long second) {
        return formatTime(second * 1000, dateMMinuteFormat);
    }

    public static String formatDotDate(long second) {
        return formatTime(second * 1000, dateWithoutTimeWithDotFormat);
    }

    public static String formatDotMinute(long second) {
        return formatTime(second * 1000, dateWithoutTimeAndYearWithDotFormat);
    }

    /**
     * Converts seconds to hours rounded half up to three decimals; the division is done in float
     * before BigDecimal sees it. For example, 5400 gives 1.5 and "1.5", and 4000 gives about
     * 1.1111112 and then "1.111".
     */
    public static String formatHours(long seconds) {
        BigDecimal b = new BigDecimal(seconds / 3600.0f);
        return String.valueOf(b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static String formatChineseDateTime(Date date) {
        return formatWith(date, dateTimeFormat);
    }

    public static String formatDay(long second) {
        return formatTime(second * 1000, dateFormat);
    }

    /**
     * Splits milliseconds into [days, hours, minutes, seconds, millis] strings. For example,
     * 90061001 gives 1 day with 3661001 left, then 1 hour with 61001 left, then 1 minute, 1 second
     * and 1 ms. The result is ["1","1","1","1","1"], or ["1","01","01","01","01"] with isAddZero.
     */
    public static String[] splitDuration(long allServerMillis, boolean isAddZero) {
        String[] times = new String[5];
        // Negative input gives all zeros; with padding the millisecond slot becomes "0000", not
        // the two characters produced below.
        if (allServerMillis < 0) {
            times[0] = "0";
            if (isAddZero) {
                times[1] = "0" + "0";
                times[2] = "0" + "0";
                times[3] = "0" + "0";
                times[4] = "0" + "0" + "0" + "0";
            } else {
                times[1] = "0";
                times[2] = "0";
                times[3] = "0";
                times[4] = "0";
            }
            return times;
        }
        long day = allServerMillis / (24 * 3600 * 1000);
        long leave1 = allServerMillis - (day * (24 * 3600 * 1000));

        long hour = leave1 / (3600 * 1000);
        long leave2 = leave1 - (hour * (3600 * 1000));

        long minute = leave2 / (60 * 1000);
        long leave3 = leave2 - (minute * (60 * 1000));

        long second = leave3 / 1000;
        long leave4 = leave3 - second * 1000;

        if (day > 0) {
            times[0] = day + "";
        } else {
            times[0] = "0";
        }
        if (hour > 0) {
            times[1] = hour + "";
        } else {
            times[1] = "0";
        }
        if (minute > 0) {
            times[2] = minute + "";
        } else {
            times[2] = "0";
        }
        if (second > 0) {
            times[3] = second + "";
        } else {
            times[3] = "0";
        }
        if (leave4 > 0) {
            times[4] = leave4 + "";
        } else {
            times[4] = "0";
        }
        // Padding adds one leading zero only to single-digit values. Days are never padded, so a
        // millisecond value of 5 becomes "05".
        if (isAddZero) {
            if (times[1].length() == 1) {
                times[1] = "0" + times[1];
            }
            if (times[2].length() == 1) {
                times[2] = "0" + times[2];
            }
            if (times[3].length() == 1) {
                times[3] = "0" + times[3];
            }
            if (times[4].length() == 1) {
                times[4] = "0" + times[4];
            }
        }
        return times;
    }

    /**
     * Renders milliseconds as an optional "N天" prefix followed by HH:mm:ss of the remainder, so
     * 90061000 gives "1天01:01:01". Zero or negative input returns an empty string.
     */
    public static String formatDuration(long totalTime) {
        StringBuffer time = new StringBuffer();
        if (totalTime > 0) {
            int days = (int) (totalTime / (1000 * 60 * 60 * 24));
            //剩余天数所占的毫秒数
            long leave1 = totalTime % (1000 * 60 * 60 * 24);
            if (days > 0) {
                time.append(String.format("%d天", days));
            }
            SimpleDateFormat myFormatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            // Formatting the remainder as a GMT instant makes HH:mm:ss read as elapsed time; with
            // the default zone the hours would be shifted by the zone offset.
            myFormatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            time.append(formatTime(leave1, myFormatter));
        }

        return time.toString();
    }

    public static String formatWith(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Returns true when time, in epoch milliseconds, falls within the current calendar day of
     * UTC+8, whatever the device's zone.
     */
    public static boolean isToday(long time) {
        long now = System.currentTimeMillis();
        long today;
        long tomorrow;
        long offset = 8 * 3600 * 1000;
        // Adding the 8-hour offset, truncating to whole days and subtracting the offset again
        // gives the latest UTC+8 midnight. Tomorrow is 24 hours later, so the range includes its
        // start and excludes its end.
        today = (offset + now) / (24 * 3600 * 1000) * (24 * 3600 * 1000) - offset;
        tomorrow = today + (24 * 3600 * 1000);
        return time >= today && time < tomorrow;
    }

    /**
     * Formats milliseconds as mm:ss, or as HH:mm:ss when at least an hour has passed or
     * showLongerUnits is set. For example, 3725000 gives 3725 s, which splits into 1 hour and 125
     * s left, then 2 minutes and 5 seconds: "01:02:05". 65000 gives "01:05", or "00:01:05" with
     * showLongerUnits. Leftover milliseconds are truncated, and hours above 99 print in full.
     */
    public static String formatElapsed(long millis, boolean showLongerUnits) {
        int seconds = (int) (millis / 1000);
        int minutes;
        int hours;
        int less;

        // From one hour upward, whole 3600-second units become hours and the rest is split into
        // minutes and seconds; below an hour, hours stay 0.
        if (seconds >= 3600) {
            hours = seconds / 3600;
            less = seconds % 3600;
            if (less == 0) {
                minutes = 0;
                less = 0;
            } else if (less >= 60) {
                minutes = less / 60;
                less = less % 60;
                if (less == 0) {
                    less = 0;
                }
            } else {
                minutes = 0;
            }
        } else {
            hours = 0;
            minutes = seconds / 60;
            less = seconds % 60;
            if (less == 0) {
                less = 0;
            }
        }
        boolean hasHours = hours > 0;
        return (hasHours || showLongerUnits ? (hours < 10 ? "0" + hours : hours) + ":" : "") + ((minutes < 10 ? "0" + minutes : minutes) + ":" + (less < 10 ? "0" + less : less));
    }

    public static String formatShortDateTime(long second) {
        return formatTime(second * 1000, shortMinuteFormat);
    }

    /**
     * Takes epoch seconds and renders them with dateSecondFormat, "MM-dd HH:mm:ss".
     */
    public static String formatSlashDateTime(long second) {
        return formatTime(second * 1000, dateSecondFormat);
    }
}
