package dateutils;

import java.util.Calendar;

/** Calendar days. */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Moves {@code calendar} to the start of its day (00:00:00.000), keeping date and time zone. */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
