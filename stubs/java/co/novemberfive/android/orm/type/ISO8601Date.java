// Stand-in for the private co.novemberfive ORM: ISO-8601 date strings as Calendars.
package co.novemberfive.android.orm.type;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ISO8601Date {
    ISO8601;

    private static final Pattern FORMAT = Pattern.compile(
            "(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?");

    /**
     * Parses "2026-07-10T20:30:00+02:00", "...Z", forms without seconds or with fractions, and plain
     * dates "2026-07-10"; without an offset the time is local. Throws IllegalArgumentException otherwise.
     */
    public Calendar toCalendar(String text) {
        Matcher m = FORMAT.matcher(text == null ? "" : text.trim());
        if (!m.matches())
            throw new IllegalArgumentException("Not an ISO-8601 date: " + text);
        String zone = m.group(8);
        Calendar calendar = new GregorianCalendar(zone == null ? TimeZone.getDefault()
                : TimeZone.getTimeZone(zone.equals("Z") ? "UTC" : "GMT" + zone));
        calendar.clear();
        calendar.set(number(m.group(1)), number(m.group(2)) - 1, number(m.group(3)),
                number(m.group(4)), number(m.group(5)), number(m.group(6)));
        String fraction = m.group(7);
        calendar.set(Calendar.MILLISECOND, fraction == null ? 0 : number((fraction + "00").substring(0, 3)));
        return calendar;
    }

    private static int number(String digits) {
        return digits == null ? 0 : Integer.parseInt(digits);
    }
}
